// Stand-in for the host IDE's dependency on another deployment profile's archive.
package oracle.jdeveloper.deploy.common;

import oracle.ide.model.Dependable;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * A dependency on the archive of a profile.
 */
public interface ProfileDependable extends Dependable {
    /** The profile, or null when it is not of that class. */
    Profile getProfile(Class profileClass);
}

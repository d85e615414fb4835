// Stand-in for the host IDE's dependency on the archive of a project's deployment profile.
package oracle.jdeveloper.deploy.common;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.dt.AbstractHashDependable;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * Names a profile of a project; its source is that profile.
 */
public class ArchiveDependable extends AbstractHashDependable implements ProfileDependable {
    public ArchiveDependable(Project project, String profileName) {
        hash.put("project", project);
        hash.put("profile", profileName);
    }

    public Object getSource() {
        for (Profile p : ((Project) hash.get("project")).getProfiles()) {
            if (p.getName().equals(hash.get("profile"))) {
                return p;
            }
        }
        return null;
    }

    public Profile getProfile(Class profileClass) {
        Object p = getSource();
        return profileClass.isInstance(p) ? (Profile) p : null;
    }

    public String toString() {
        return hash.get("profile") + " (" + hash.get("project") + ")";
    }
}

// Stand-in for the host IDE's deployment utilities.
package oracle.jdeveloper.deploy;

import oracle.jdeveloper.deploy.dt.Profile;

/**
 * Static helpers over a {@link DeployShell}.
 */
public class DeployUtil {
    private DeployUtil() {
    }

    public static Profile getProfile(DeployShell shell) {
        return shell.getProfile();
    }
}

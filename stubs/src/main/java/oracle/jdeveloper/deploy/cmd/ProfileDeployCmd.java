// Stand-in for the host IDE's command that deploys a profile.
package oracle.jdeveloper.deploy.cmd;

import oracle.jdeveloper.deploy.dt.Profile;

/**
 * Deploys the profile its context was started on.
 */
public abstract class ProfileDeployCmd extends DeployCommand {
    public Profile getProfile() {
        return (Profile) getContext().getElement();
    }
}

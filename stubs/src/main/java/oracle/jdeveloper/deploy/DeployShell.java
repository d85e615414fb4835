// Stand-in for the host IDE's deploy shell: the profile being deployed and the deployment log.
package oracle.jdeveloper.deploy;

import java.io.PrintWriter;

import oracle.jdeveloper.deploy.dt.Profile;

/**
 * The state one deployment shares between its deployers and listeners.
 */
public class DeployShell {
    private final Profile profile;
    private final PrintWriter log;

    public DeployShell(Profile profile, PrintWriter log) {
        this.profile = profile;
        this.log = log;
    }

    public Profile getProfile() {
        return profile;
    }

    public PrintWriter getLog() {
        return log;
    }
}

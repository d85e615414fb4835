// Stand-in for the host IDE's command that deploys a profile to its archive.
package oracle.jdeveloper.deploy.cmd;

import java.io.PrintWriter;

import oracle.jdeveloper.deploy.DeploymentManager;

/**
 * Deploys the profile of its context through the DeploymentManager.
 */
public class DeployToArchive extends ProfileDeployCmd {
    public boolean doit(PrintWriter log) {
        return DeploymentManager.deploy(getProfile(), log);
    }
}

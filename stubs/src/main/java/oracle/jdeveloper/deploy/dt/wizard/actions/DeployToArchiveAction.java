// Stand-in for the host IDE's deploy wizard action that deploys to an archive.
package oracle.jdeveloper.deploy.dt.wizard.actions;

import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.cmd.DeployToArchive;

/**
 * A deploy wizard action over a {@link DeployToArchive} command.
 */
public class DeployToArchiveAction {
    private DeployCommand command;

    public DeployToArchive getDeployCommand() {
        return (DeployToArchive) command;
    }

    public void setDeployCommand(DeployCommand command) {
        this.command = command;
    }

    public String getDescription() {
        return getShortLabel();
    }

    public String getShortLabel() {
        return "Deploy to Archive";
    }

    public String getDeployCommandName() {
        return "ArchiveProfile.deployToJarFile";
    }
}

/*
 * Wraps a DeployToArchive command as a wizard action, with its description and short label taken
 * from the resource bundle.
 */
package oracle.adfdt.common.deploy.impl.wizard;

import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.Context;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.cmd.DeployToArchive;

public class DeployToArchiveAction extends oracle.jdeveloper.deploy.dt.wizard.actions.DeployToArchiveAction
{
    /**
     * Sets no deploy command; only the Context constructor installs one.
     */
    protected DeployToArchiveAction()
    {
    }

    public DeployToArchiveAction(Context context)
    {
        DeployCommand cmd = new DeployToArchive();
        // The context is set before the command is handed to the action.
        cmd.setContext(context);
        setDeployCommand(cmd);
    }

    /**
     * Narrows the return type so callers get a DeployToArchive without casting.
     */
    @Override
    public DeployToArchive getDeployCommand()
    {
        return super.getDeployCommand();
    }

    public String getDescription()
    {
        return Bundle.get(Bundle.DEPLOY_TO_ARCHIVE_ACTION_DESC);
    }

    public String getShortLabel() {
        return Bundle.get(Bundle.DEPLOY_TO_ARCHIVE_ACTION_SHORT_LABEL);
    }

    public String getDeployCommandName()
    {
        // AdfLibraryActionsProvider stores the action under this constant.
        return "Deployment.deployToFile";
    }
}

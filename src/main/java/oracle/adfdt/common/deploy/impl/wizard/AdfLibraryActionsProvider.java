/*
 * Adds a deploy-to-archive action to the deployment wizard's action toolkit, but only for ADF
 * Library profile elements. The framework checks shouldCreateFor first, then calls updateActions,
 * which builds the action from the toolkit context's IDE context.
 */
package oracle.adfdt.common.deploy.impl.wizard;

import oracle.adfdt.common.deploy.impl.AdfLibraryProfile;
import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeployActionProvider;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

public class AdfLibraryActionsProvider extends AbstractDeployActionProvider
{
    /**
     * Tells whether this provider applies to the given element.
     *
     * @return true if the element is an ADF Library profile.
     */
    protected boolean shouldCreateFor(Element element, ToolkitContext context,
                                      Class classOrIntf)
    {
        return element instanceof AdfLibraryProfile;
    }


    protected void updateActions(DeployActionsToolkit tk, Element element,
                                 ToolkitContext tkContext, Class classOrIntf)
    {
        // Each call creates a new action that wraps its own DeployToArchive command.
        DeployToArchiveAction action =
            new DeployToArchiveAction(tkContext.getIdeContext());
        // The key is the action's fixed command name.
        tk.putAction(action.getDeployCommandName(), action);
    }
}

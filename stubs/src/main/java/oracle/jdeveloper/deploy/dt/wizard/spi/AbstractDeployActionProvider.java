// Stand-in for the host IDE's provider of deploy wizard actions.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

/**
 * Puts its actions into the toolkit for the elements it accepts.
 */
public abstract class AbstractDeployActionProvider {
    protected abstract boolean shouldCreateFor(Element element, ToolkitContext context, Class classOrIntf);

    protected abstract void updateActions(DeployActionsToolkit tk, Element element, ToolkitContext context,
                                          Class classOrIntf);

    /** What the wizard calls for the selected element. */
    public void createActions(DeployActionsToolkit tk, Element element, ToolkitContext context, Class classOrIntf) {
        if (shouldCreateFor(element, context, classOrIntf)) {
            updateActions(tk, element, context, classOrIntf);
        }
    }
}

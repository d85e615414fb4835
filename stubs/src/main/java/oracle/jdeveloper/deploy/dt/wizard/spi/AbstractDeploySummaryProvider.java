// Stand-in for the host IDE's provider of a deploy wizard's summary page.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import javax.swing.tree.TreeNode;

import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

/**
 * Builds the summary tree for the commands it accepts.
 */
public abstract class AbstractDeploySummaryProvider {
    protected abstract boolean shouldCreateFor(Element element, ToolkitContext context, Class classOrIntf);

    protected abstract TreeNode buildSummary(DeployCommand cmd, TraversableContext tc);

    /** What the wizard calls for a command: its summary, or null when this provider declines it. */
    public TreeNode createSummary(DeployCommand cmd, ToolkitContext context, TraversableContext tc) {
        return shouldCreateFor(cmd, context, cmd.getClass()) ? buildSummary(cmd, tc) : null;
    }
}

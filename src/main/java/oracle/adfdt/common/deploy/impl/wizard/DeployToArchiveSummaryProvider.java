package oracle.adfdt.common.deploy.impl.wizard;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.adfdt.common.deploy.impl.AdfLibraryProfile;
import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.cmd.ProfileDeployCmd;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeploySummaryProvider;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

/**
 * Summary provider for ADF Library profile deployments; shouldCreateFor returns false, so the
 * wizard never uses it.
 */
public class DeployToArchiveSummaryProvider extends AbstractDeploySummaryProvider
{
    /**
     * 
     * @param element
     * @param context
     * @param classOrIntf
     * @return always false; this provider is currently never created
     */
    protected boolean shouldCreateFor(Element element, ToolkitContext context,
                                      Class classOrIntf)
    {
        return false;
    }

    /**
     * Populate the Summary Details tree.
     *
     * @param cmd The ProfileDeploy command
     * @param tc TraversableContext
     * @return The populated root node.
     */
    protected TreeNode buildSummary(DeployCommand cmd, TraversableContext tc)
    {
        // Callers must pass a ProfileDeployCmd whose profile is an AdfLibraryProfile. With
        // assertions disabled, any other type fails at the casts with ClassCastException.
        assert (cmd instanceof ProfileDeployCmd);

        ProfileDeployCmd pcmd = (ProfileDeployCmd)cmd;

        assert (pcmd.getProfile() instanceof AdfLibraryProfile);
        AdfLibraryProfile profile = (AdfLibraryProfile)pcmd.getProfile();
        return createRootNode(profile, cmd, tc);
    }

    /**
     * Returns a root node labelled "ADF Library Details" with no children; the profile, command
     * and traversable context do not affect it.
     */
    private TreeNode createRootNode(AdfLibraryProfile profile, DeployCommand cmd, TraversableContext tc) {
        return new DefaultMutableTreeNode("ADF Library Details");
    }


}

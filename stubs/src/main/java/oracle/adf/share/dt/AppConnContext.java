// Replacement for the ADF runtime's application connection context: the workspace's .adf/META-INF/connections.xml.
package oracle.adf.share.dt;

import java.io.File;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

/**
 * The connections of a workspace.
 */
public class AppConnContext {
    private static final AppConnContext instance = new AppConnContext();

    private Node workspace;

    public static AppConnContext getInstance() {
        return instance;
    }

    public void setCurrentWorkspace(Node workspace) {
        this.workspace = workspace;
    }

    private static File getConnectionsFile(Node workspace) {
        return new File(((Workspace) workspace).getDirectory(), ".adf/META-INF/connections.xml");
    }

    /** Whether the active workspace has a connections file. */
    public boolean isAdfConnFileExists() {
        return getConnectionsFile(Ide.getActiveWorkspace()).isFile();
    }

    /** The connections of the workspace set. */
    public RescatContext getRescatContext() {
        return new RescatContext(getConnectionsFile(workspace));
    }
}

// Stand-in for the host IDE's resource catalog node of one connection.
package oracle.jdeveloper.rescat2.nodes;

import oracle.ide.model.Node;

/**
 * A connection, labelled with its id.
 */
public class RepositoryRootNode extends Node {
    RepositoryRootNode(String connectionId) {
        super(connectionId);
    }

    public String getConnectionId() {
        return getShortLabel();
    }
}

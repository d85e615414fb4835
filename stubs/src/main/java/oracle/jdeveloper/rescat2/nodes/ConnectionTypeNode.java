// Stand-in for the host IDE's resource catalog node of one connection type.
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;

/**
 * A connection type; its children are its connections.
 */
public class ConnectionTypeNode extends Node {
    /** A connection type, identified by its class name. */
    public static final class ConnectionType {
        private final String id;

        ConnectionType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private final ConnectionType type;
    private final List<String> connectionIds;

    ConnectionTypeNode(String typeId, List<String> connectionIds) {
        super(typeId.substring(typeId.lastIndexOf('.') + 1));
        this.type = new ConnectionType(typeId);
        this.connectionIds = connectionIds;
    }

    public ConnectionType getConnectionType() {
        return type;
    }

    public Iterator getChildren() {
        List<RepositoryRootNode> nodes = new ArrayList<RepositoryRootNode>();
        for (String id : connectionIds) {
            nodes.add(new RepositoryRootNode(id));
        }
        return nodes.iterator();
    }
}

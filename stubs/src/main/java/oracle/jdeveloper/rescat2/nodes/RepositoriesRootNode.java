// Stand-in for the host IDE's resource catalog node of all connections.
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;

/**
 * The root of the connections; its children are the connection types.
 */
public class RepositoriesRootNode extends Node {
    private final RescatContext context;

    public RepositoriesRootNode(RescatContext context, String label) {
        super(label);
        this.context = context;
    }

    public Iterator getChildren() {
        List<ConnectionTypeNode> types = new ArrayList<ConnectionTypeNode>();
        context.getConnections().forEach((type, ids) -> types.add(new ConnectionTypeNode(type, ids)));
        return types.iterator();
    }
}

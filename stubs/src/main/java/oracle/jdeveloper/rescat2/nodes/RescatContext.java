// Stand-in for the host IDE's resource catalog context: the connections of a connections.xml file.
package oracle.jdeveloper.rescat2.nodes;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the Reference elements of a connections.xml: name is the connection id, className the
 * connection type id.
 */
public class RescatContext {
    private final Map<String, List<String>> connections = new LinkedHashMap<String, List<String>>();

    public RescatContext(File connectionsXml) {
        try {
            NodeList refs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(connectionsXml)
                .getElementsByTagName("Reference");
            for (int i = 0; i < refs.getLength(); i++) {
                Element ref = (Element) refs.item(i);
                connections.computeIfAbsent(ref.getAttribute("className"), k -> new ArrayList<String>())
                    .add(ref.getAttribute("name"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + connectionsXml, e);
        }
    }

    /** The connection ids by connection type id, in the order of the file. */
    public Map<String, List<String>> getConnections() {
        return connections;
    }
}

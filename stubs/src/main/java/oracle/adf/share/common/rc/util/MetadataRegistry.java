// Replacement for the ADF runtime's metadata registry: it reads and updates the registry elements of an adfm.xml.
package oracle.adf.share.common.rc.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * An adfm.xml: a MetadataDirectory root holding registry elements, each with a path attribute.
 */
public class MetadataRegistry {
    private static final String NAMESPACE = "http://xmlns.oracle.com/adfm/metainf";

    public static MetadataRegistry newInstance() {
        return new MetadataRegistry();
    }

    /** The paths of the registry elements of that name and namespace; "*" matches any. */
    public Iterator<String> getRegistryPaths(URL adfmXml, String elementName, String namespaceURI)
        throws IOException, SAXException, ParserConfigurationException {
        List<String> paths = new ArrayList<String>();
        NodeList found = parse(adfmXml.toString()).getElementsByTagNameNS(namespaceURI, elementName);
        for (int i = 0; i < found.getLength(); i++) {
            Element e = (Element) found.item(i);
            if (e.hasAttribute("path")) {
                paths.add(e.getAttribute("path"));
            }
        }
        return paths.iterator();
    }

    /**
     * Removes the elements of the removed paths, adds one for each added path, the element named
     * by the path's extension in the xref ({@code ext=Element ...}), writes the file and puts the
     * number of registry elements left into {@code remaining[0]}. A missing file starts empty.
     */
    public void updateElementsInMetadataRegistryEx(Set<String> additions, Set<String> removals, String elementXref,
                                                   URL file, int[] remaining)
        throws IOException, SAXException, ParserConfigurationException, TransformerException {
        File f = URLFileSystem.toFile(file);
        Document doc;
        if (f.exists()) {
            doc = parse(file.toString());
        } else {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElementNS(NAMESPACE, "MetadataDirectory"));
        }
        Element root = doc.getDocumentElement();
        Map<String, String> tags = new HashMap<String, String>();
        for (String pair : elementXref.split(" ")) {
            tags.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        NodeList children = root.getChildNodes();
        // The file is indented afresh, so the old indentation goes with the removed elements.
        for (int i = children.getLength() - 1; i >= 0; i--) {
            Node n = children.item(i);
            if (n instanceof Element ? removals.contains(((Element) n).getAttribute("path"))
                : n.getNodeType() == Node.TEXT_NODE && n.getTextContent().isBlank()) {
                root.removeChild(n);
            }
        }
        for (String path : new TreeSet<String>(additions)) {
            String name = path.contains("#") ? path.substring(0, path.indexOf('#')) : path;
            Element e = doc.createElementNS(root.getNamespaceURI(), tags.get(name.substring(name.lastIndexOf('.') + 1)));
            e.setAttribute("path", path);
            root.appendChild(e);
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(f));
        remaining[0] = 0;
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element && ((Element) children.item(i)).hasAttribute("path")) {
                remaining[0]++;
            }
        }
    }

    private static Document parse(String uri) throws IOException, SAXException, ParserConfigurationException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(uri);
    }
}

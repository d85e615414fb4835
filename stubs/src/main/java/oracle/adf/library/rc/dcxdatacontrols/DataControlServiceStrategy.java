// Replacement for the ADF library runtime's resource strategy of data controls: it reads the application modules of a .xcfg.
package oracle.adf.library.rc.dcxdatacontrols;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.services.URLDescriptor;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Resource catalog strategy for the data controls of a library.
 */
public class DataControlServiceStrategy {
    /**
     * One descriptor per AppModuleConfigBag of the configuration file: named by the last segment
     * of its ApplicationName, labelled {@code <path>#<ApplicationName>}.
     */
    public static List<URLDescriptor> getAMDescriptors(URL entryURL, String path, URL baseURL) {
        List<URLDescriptor> found = new ArrayList<URLDescriptor>();
        try (InputStream in = entryURL.openStream()) {
            NodeList bags = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("AppModuleConfigBag");
            for (int i = 0; i < bags.getLength(); i++) {
                String am = ((Element) bags.item(i)).getAttribute("ApplicationName");
                found.add(new URLDescriptor(am.substring(am.lastIndexOf('.') + 1), path + "#" + am));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + entryURL, e);
        }
        return found;
    }
}

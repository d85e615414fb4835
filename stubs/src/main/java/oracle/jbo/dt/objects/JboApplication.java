// Replacement for the ADF Business Components design time's application: a project's .jpx file.
package oracle.jbo.dt.objects;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The business components of a project, described by its .jpx.
 */
public class JboApplication {
    private final URL jpx;

    public JboApplication(URL jpx) {
        this.jpx = jpx;
    }

    public URL getOutputXMLFileURL() {
        return jpx;
    }

    /** Whether the .jpx declares a BusLogicUnit. */
    public boolean hasBusLogicUnits() {
        try (InputStream in = jpx.openStream()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("BusLogicUnit").getLength() > 0;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + jpx, e);
        }
    }
}

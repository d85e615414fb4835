// Replacement for the ADF runtime's descriptor of a resource found at a URL.
package oracle.adf.share.services;

/**
 * A named resource and its long label.
 */
public class URLDescriptor {
    private final String name;
    private final String longLabel;

    public URLDescriptor(String name, String longLabel) {
        this.name = name;
        this.longLabel = longLabel;
    }

    public String getName() {
        return name;
    }

    public String getLongLabel() {
        return longLabel;
    }
}

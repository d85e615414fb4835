// Stand-in for the host IDE's name of a manifest element: a namespace and a local name.
package javax.ide.extension;

import java.util.Objects;

/**
 * A namespace-qualified element name.
 */
public final class ElementName {
    private final String namespaceURI;
    private final String localName;

    public ElementName(String namespaceURI, String localName) {
        this.namespaceURI = namespaceURI;
        this.localName = localName;
    }

    public boolean equals(Object o) {
        return o instanceof ElementName && Objects.equals(((ElementName) o).namespaceURI, namespaceURI)
            && ((ElementName) o).localName.equals(localName);
    }

    public int hashCode() {
        return Objects.hash(namespaceURI, localName);
    }

    public String toString() {
        return "{" + namespaceURI + "}" + localName;
    }
}

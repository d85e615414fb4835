// Stand-in for the host IDE's archive entry: an entry name and the URL its bytes come from.
package oracle.jdeveloper.deploy;

import java.net.URL;

/**
 * One entry of an {@link Archive}.
 */
public class ArchiveEntry {
    private final String name;
    private final URL url;

    public ArchiveEntry(String name, URL url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public URL getURL() {
        return url;
    }

    public String toString() {
        return name;
    }
}

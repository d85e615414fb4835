// Stand-in for the host IDE's deployment archive: the named entries a deployment writes.
package oracle.jdeveloper.deploy;

import java.io.IOException;
import java.util.Iterator;

/**
 * The entries of an archive being deployed, in the order they were contributed.
 */
public interface Archive {
    Iterator<ArchiveEntry> getArchiveEntries();

    /** Removes the entry of that name; answers it, or null when there was none. */
    ArchiveEntry removeEntry(String name);

    /** Adds the entry, replacing one of the same name. */
    void addContents(ArchiveEntry entry) throws IOException;

    /** A main attribute of the contributed META-INF/MANIFEST.MF, or null. */
    String getMainAttribute(String name);
}

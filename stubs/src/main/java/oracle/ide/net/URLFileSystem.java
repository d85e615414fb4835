// Stand-in for the host IDE's URL file system, over file: and jar: URLs.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File operations on URLs.
 */
public class URLFileSystem {
    private URLFileSystem() {
    }

    public static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(url.toString(), e);
        }
    }

    public static boolean exists(URL url) {
        if ("file".equals(url.getProtocol())) {
            return toFile(url).exists();
        }
        try (InputStream in = url.openStream()) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static InputStream openInputStream(URL url) throws IOException {
        return url.openStream();
    }

    public static boolean delete(URL url) {
        return toFile(url).delete();
    }

    /** A new empty file in the temporary folder, or in dir when one is given. */
    public static URL createTempFile(String prefix, String suffix, URL dir) throws IOException {
        return URLFactory.newFileURL(File.createTempFile(prefix, suffix, dir == null ? null : toFile(dir)));
    }

    public static void copy(URL from, URL to) throws IOException {
        try (InputStream in = from.openStream()) {
            Files.copy(in, toFile(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The folder holding the URL, ending with a slash. */
    public static URL getParent(URL url) {
        return URLFactory.newURL(url, ".");
    }
}

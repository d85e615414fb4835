// Stand-in for the host IDE's URL factory.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds file:, jar: and relative URLs without checked exceptions.
 */
public class URLFactory {
    private URLFactory() {
    }

    public static URL newURL(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(spec, e);
        }
    }

    /** Resolves the relative path against the base, as a link in a page would be. */
    public static URL newURL(URL base, String relative) {
        try {
            return new URL(base, relative);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(relative, e);
        }
    }

    public static URL newFileURL(File file) {
        try {
            return file.getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(file.toString(), e);
        }
    }

    /** The URL of an entry inside a JAR. */
    public static URL newJarURL(URL jar, String entryPath) {
        return newURL("jar:" + jar + "!/" + entryPath);
    }
}

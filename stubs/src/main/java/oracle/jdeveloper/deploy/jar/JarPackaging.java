// Stand-in for the host IDE's JAR packaging settings of a profile.
package oracle.jdeveloper.deploy.jar;

import java.net.URL;

/**
 * A profile that is written to a JAR file.
 */
public interface JarPackaging {
    URL getJarURL();
}

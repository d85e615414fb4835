// Stand-in for the host IDE's WAR deployment profile.
package oracle.jdeveloper.deploy.war;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

/**
 * Puts its project's output under WEB-INF/classes/.
 */
public class WarProfile extends ArchiveProfile {
    public String getEntryPrefix(URL contributor) {
        return contributor.equals(((Project) getDataContainer()).getOutputDirectory()) ? "WEB-INF/classes/" : "";
    }
}

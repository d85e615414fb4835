// Stand-in for the host IDE's EAR deployment profile.
package oracle.jdeveloper.deploy.ear;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

/**
 * Puts its project's output under APP-INF/classes/.
 */
public class EarProfile extends ArchiveProfile {
    public String getEntryPrefix(URL contributor) {
        return contributor.equals(((Project) getDataContainer()).getOutputDirectory()) ? "APP-INF/classes/" : "";
    }
}

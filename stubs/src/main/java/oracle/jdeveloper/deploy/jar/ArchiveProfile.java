// Stand-in for the host IDE's JAR deployment profile.
package oracle.jdeveloper.deploy.jar;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Packs the files of its contributor folders into a JAR; by default its project's output and,
 * where there is one, its HTML root.
 */
public class ArchiveProfile extends Profile implements JarPackaging {
    private List<URL> contributors;
    private URL jarURL;

    public List<URL> getContributors() {
        if (contributors != null) {
            return new ArrayList<URL>(contributors);
        }
        Project project = (Project) getDataContainer();
        List<URL> defaults = new ArrayList<URL>();
        defaults.add(project.getOutputDirectory());
        URL html = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        if (URLFileSystem.exists(html)) {
            defaults.add(html);
        }
        return defaults;
    }

    public void setContributors(List<URL> contributors) {
        this.contributors = new ArrayList<URL>(contributors);
    }

    /** The folder inside the archive that a contributor's files go to. */
    public String getEntryPrefix(URL contributor) {
        return "";
    }

    /** By default {@code <project>/deploy/<profile>.jar}. */
    public URL getJarURL() {
        return jarURL != null ? jarURL
            : URLFactory.newURL(((Project) getDataContainer()).getURL(), "deploy/" + getName() + ".jar");
    }

    public void setJarURL(URL jarURL) {
        this.jarURL = jarURL;
    }
}

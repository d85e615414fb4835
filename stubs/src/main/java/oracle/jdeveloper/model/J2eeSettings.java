// Stand-in for the host IDE's J2EE settings of a project.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/**
 * The web settings of a project: its HTML root is {@code <project>/public_html/}.
 */
public class J2eeSettings {
    private final Project project;

    private J2eeSettings(Project project) {
        this.project = project;
    }

    public static J2eeSettings getInstance(Project project) {
        return new J2eeSettings(project);
    }

    public URL getHtmlRootDirectory() {
        return URLFactory.newURL(project.getURL(), "public_html/");
    }
}

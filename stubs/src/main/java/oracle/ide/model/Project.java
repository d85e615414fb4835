// Stand-in for the host IDE's project: a .jpr file in its folder, its build output in classes/.
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * A project of a {@link Workspace}; its label is its file name.
 */
public class Project extends Node implements DataContainer {
    private final File jpr;
    private final Workspace workspace;
    private final List<Dependable> dependencies = new ArrayList<Dependable>();
    private final List<Profile> profiles = new ArrayList<Profile>();

    Project(File jpr, Workspace workspace) {
        super(jpr.getName());
        this.jpr = jpr;
        this.workspace = workspace;
    }

    public URL getURL() {
        return URLFactory.newFileURL(jpr);
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    /** The build output folder, {@code <project>/classes/}. */
    public URL getOutputDirectory() {
        return URLFactory.newURL(getURL(), "classes/");
    }

    /** The project's own dependency list, as its .jpr gives it. */
    public List<Dependable> getDependencies() {
        return dependencies;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }
}

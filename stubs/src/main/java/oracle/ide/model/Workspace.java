// Stand-in for the host IDE's workspace: a folder holding a <Name>.jws file and one folder per project.
package oracle.ide.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Opens a workspace folder: its projects are the {@code *}/{@code <Name>.jpr} files one folder
 * down, each a properties file whose key {@code dependencies} lists, comma-separated and relative
 * to the project folder, the .jpr files whose build output the project depends on.
 */
public class Workspace extends Node {
    private final File dir;
    private final Map<File, Project> projects = new LinkedHashMap<File, Project>();

    private Workspace(File jws) {
        super(jws.getName());
        this.dir = jws.getParentFile();
    }

    public static Workspace open(File folder) throws IOException {
        File[] jws = folder.getCanonicalFile().listFiles((d, n) -> n.endsWith(".jws"));
        if (jws == null || jws.length == 0) {
            throw new IOException("No .jws file in " + folder);
        }
        Workspace ws = new Workspace(jws[0]);
        File[] dirs = ws.dir.listFiles(File::isDirectory);
        Arrays.sort(dirs);
        for (File d : dirs) {
            File[] jprs = d.listFiles((x, n) -> n.endsWith(".jpr"));
            for (File jpr : jprs) {
                ws.projects.put(jpr.getCanonicalFile(), new Project(jpr.getCanonicalFile(), ws));
            }
        }
        for (Map.Entry<File, Project> e : ws.projects.entrySet()) {
            Properties props = new Properties();
            try (InputStream in = new FileInputStream(e.getKey())) {
                props.load(in);
            }
            for (String dep : props.getProperty("dependencies", "").split(",")) {
                Project p = ws.projects.get(new File(e.getKey().getParentFile(), dep.trim()).getCanonicalFile());
                if (p != null) {
                    e.getValue().getDependencies().add(new ProjectDependable(p));
                }
            }
        }
        return ws;
    }

    public File getDirectory() {
        return dir;
    }

    public List<Project> getProjects() {
        return new ArrayList<Project>(projects.values());
    }

    /** The project of that name, with or without its .jpr extension. */
    public Project getProject(String name) {
        for (Project p : projects.values()) {
            if (p.getShortLabel().equals(name) || p.getShortLabel().equals(name + ".jpr")) {
                return p;
            }
        }
        return null;
    }
}

package oracle.adfdt.common.deploy.impl;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;

import javax.ide.extension.ExtensionRegistry;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * Workspaces on disk as the stand-in host reads them, the plug-in started from its manifest, and
 * deployments with their log.
 */
public class Fixtures {
    private Fixtures() {
    }

    /** Writes the file below the root, making its folders. */
    public static File write(File root, String path, String content) throws IOException {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), content);
        return f;
    }

    /**
     * Demo.jws with Model and View, View depending on Model, one class file each; opened and
     * made active with View as the active project.
     */
    public static Workspace demo(File root) throws IOException {
        write(root, "Demo.jws", "");
        write(root, "Model/Model.jpr", "dependencies=\n");
        write(root, "View/View.jpr", "dependencies=../Model/Model.jpr\n");
        write(root, "Model/classes/model/Dept.class", "Dept");
        write(root, "View/classes/view/Page.class", "Page");
        Workspace ws = Workspace.open(root);
        Ide.setActiveWorkspace(ws);
        Ide.setActiveProject(ws.getProject("View"));
        return ws;
    }

    /** Reads the manifests, which starts the plug-in, once per JVM. */
    public static void start() {
        ExtensionRegistry.getExtensionRegistry();
    }

    /** A new library profile in the project, made through the registered design time. */
    public static AdfLibraryProfile newProfile(Project project) {
        start();
        return (AdfLibraryProfile) Deployment.getProfileDesignTime(AdfLibraryProfile.class).createProfile(project);
    }

    /** Deploys the profile; answers the log, led by "OK" or "FAILED". */
    public static String deploy(Profile profile) {
        start();
        StringWriter log = new StringWriter();
        boolean ok = DeploymentManager.deploy(profile, new PrintWriter(log));
        return (ok ? "OK\n" : "FAILED\n") + log;
    }

    /** The components of that type below the container, depth first. */
    public static <T> List<T> components(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                found.add(type.cast(k));
            }
            if (k instanceof Container) {
                found.addAll(components((Container) k, type));
            }
        }
        return found;
    }

    /** The entry names of the JAR. */
    public static List<String> entries(File jar) throws IOException {
        try (JarFile jf = new JarFile(jar)) {
            List<String> names = new ArrayList<String>();
            for (java.util.jar.JarEntry e : Collections.list(jf.entries())) {
                names.add(e.getName());
            }
            return names;
        }
    }
}

// Stand-in for the host IDE itself: the active workspace and project, and its main window.
package oracle.ide;

import java.awt.Frame;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The state of the running IDE.
 */
public class Ide {
    private static Node activeWorkspace;
    private static Project activeProject;
    private static Frame mainWindow;

    private Ide() {
    }

    public static Node getActiveWorkspace() {
        return activeWorkspace;
    }

    public static void setActiveWorkspace(Node workspace) {
        activeWorkspace = workspace;
    }

    public static Project getActiveProject() {
        return activeProject;
    }

    public static void setActiveProject(Project project) {
        activeProject = project;
    }

    /** Whether the IDE's window is up. */
    public static boolean isRunning() {
        return mainWindow != null;
    }

    public static Frame getMainWindow() {
        return mainWindow;
    }

    public static void setMainWindow(Frame window) {
        mainWindow = window;
    }
}

// Stand-in for the host IDE's dependency on a project's build output.
package oracle.ide.model;

/**
 * Depends on the build output of its project.
 */
public class ProjectDependable implements Dependable {
    private final Project project;

    public ProjectDependable(Project project) {
        this.project = project;
    }

    public Object getSource() {
        return project;
    }

    public boolean equals(Object o) {
        return o instanceof ProjectDependable && ((ProjectDependable) o).project == project;
    }

    public int hashCode() {
        return project.hashCode();
    }

    public String toString() {
        return project.toString();
    }
}

// Stand-in for the host IDE's walk over the projects a project depends on.
package oracle.jdevimpl.deploy.common;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;

/**
 * Every project the given one depends on, directly or not, each once, a dependency before the
 * projects that need it.
 */
public class DependencyIterator {
    private final Project start;
    private final Iterator<Project> projects;
    private Project current;

    public DependencyIterator(Project project) {
        this.start = project;
        Set<Project> order = new LinkedHashSet<Project>();
        collect(project, order);
        order.remove(project);
        this.projects = order.iterator();
    }

    private static void collect(Project project, Set<Project> order) {
        for (Dependable d : DependencyConfiguration.getInstance(project).getDependencyList()) {
            if (d.getSource() instanceof Project && !order.contains(d.getSource())) {
                collect((Project) d.getSource(), order);
            }
        }
        order.add(project);
    }

    public boolean hasNext() {
        return projects.hasNext();
    }

    public Project next() {
        current = projects.next();
        return current;
    }

    /** Whether the current project belongs to the workspace of the first one. */
    public boolean isOwnerWorkspace() {
        return current.getWorkspace() == start.getWorkspace();
    }

    public Project getProject() {
        return current;
    }
}

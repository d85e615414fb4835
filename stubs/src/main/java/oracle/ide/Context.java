// Stand-in for the host IDE's context: the workspace, project and element an action works on.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * What an action or editor was started on.
 */
public class Context {
    private final Node workspace;
    private final Project project;
    private final Element element;

    public Context(Node workspace, Project project, Element element) {
        this.workspace = workspace;
        this.project = project;
        this.element = element;
    }

    public Node getWorkspace() {
        return workspace;
    }

    public Project getProject() {
        return project;
    }

    public Element getElement() {
        return element;
    }
}

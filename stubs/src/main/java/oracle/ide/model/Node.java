// Stand-in for the host IDE's node: an element with a label, an icon and a tooltip.
package oracle.ide.model;

import javax.swing.Icon;

/**
 * A labelled element of the IDE's model.
 */
public class Node implements Element {
    private final String label;

    public Node(String label) {
        this.label = label;
    }

    public String getShortLabel() {
        return label;
    }

    public Icon getIcon() {
        return null;
    }

    public String getToolTipText() {
        return null;
    }

    public String toString() {
        return label;
    }
}

// Stand-in for the host IDE's navigable: one titled page of an editor.
package oracle.ide.panels;

/**
 * The title of an editor page and the class of its panel.
 */
public class Navigable {
    private final String label;
    private final Class panelClass;

    public Navigable(String label, Class panelClass) {
        this.label = label;
        this.panelClass = panelClass;
    }

    public String getLabel() {
        return label;
    }

    /** A new page; its class needs a public no-argument constructor. */
    public DefaultTraversablePanel newPanel() throws ReflectiveOperationException {
        return (DefaultTraversablePanel) panelClass.getDeclaredConstructor().newInstance();
    }
}

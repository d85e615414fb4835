// Stand-in for the host IDE's modal editor: a dialog with OK and Cancel around its content.
package oracle.jdevimpl.xml;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Shows its content in a modal dialog; OK commits it.
 */
public class ModalEditor {
    private final String title;

    protected ModalEditor(String title) {
        this.title = title;
    }

    protected JComponent createContent() {
        return new JPanel();
    }

    /** Called on OK; answers false to keep the dialog open. */
    protected boolean commit() {
        return true;
    }

    /** Shows the dialog until it is cancelled or committed; answers whether it was committed. */
    public boolean showDialog() {
        JComponent content = createContent();
        while (JOptionPane.showConfirmDialog(null, content, title, JOptionPane.OK_CANCEL_OPTION,
                                             JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            if (commit()) {
                return true;
            }
        }
        return false;
    }
}

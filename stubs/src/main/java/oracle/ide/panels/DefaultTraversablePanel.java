// Stand-in for the host IDE's editor page.
package oracle.ide.panels;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A page of an editor: entered with the editor's context, left to write it back.
 */
public class DefaultTraversablePanel extends JPanel {
    public void onEntry(TraversableContext tc) {
    }

    public void onExit(TraversableContext tc) throws TraversalException {
    }

    /** The help topic of the page, kept as its "helpID" client property. */
    public void setHelpID(String helpID) {
        putClientProperty("helpID", helpID);
    }

    protected static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                                            double weighty, int anchor, int fill, Insets insets) {
        return gbc(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, 0, 0);
    }

    protected static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                                            double weighty, int anchor, int fill, Insets insets, int ipadx,
                                            int ipady) {
        return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets,
                                      ipadx, ipady);
    }
}

// Stand-in for the host IDE's message dialogs.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows messages to the user.
 */
public class MessageDialog {
    private MessageDialog() {
    }

    /** Shows an information message; answers true once it is closed. */
    public static boolean optionalInformation(String prefKey, Component parent, String msg, String title,
                                              Object extra) {
        JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.INFORMATION_MESSAGE);
        return true;
    }
}

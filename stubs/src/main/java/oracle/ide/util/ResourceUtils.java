// Stand-in for the host IDE's resource utilities: '&' in a label marks its mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Sets texts whose '&' marks the mnemonic character.
 */
public class ResourceUtils {
    private ResourceUtils() {
    }

    public static void resButton(AbstractButton button, String text) {
        int i = text.indexOf('&');
        button.setText(i == -1 ? text : text.substring(0, i) + text.substring(i + 1));
        if (i != -1) {
            button.setMnemonic(text.charAt(i + 1));
            button.setDisplayedMnemonicIndex(i);
        }
    }

    public static void resLabel(JLabel label, Component target, String text) {
        int i = text.indexOf('&');
        label.setText(i == -1 ? text : text.substring(0, i) + text.substring(i + 1));
        if (i != -1) {
            label.setDisplayedMnemonic(text.charAt(i + 1));
            label.setDisplayedMnemonicIndex(i);
        }
        label.setLabelFor(target);
    }
}

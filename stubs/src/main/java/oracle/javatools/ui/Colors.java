// Stand-in for the host IDE's UI colours.
package oracle.javatools.ui;

import java.awt.Color;

/**
 * Colours shared by the IDE's panels.
 */
public interface Colors {
    Color HINT_TEXT = Color.DARK_GRAY;
}

// Stand-in for the host IDE's grid-bag layout constants.
package oracle.ide.controls;

import java.awt.GridBagConstraints;

/**
 * The grid-bag anchor and fill values, for a panel laid out with a GridBagLayout.
 */
public interface GridBagConstants {
    int NONE = GridBagConstraints.NONE;
    int CENTER = GridBagConstraints.CENTER;
    int NORTHWEST = GridBagConstraints.NORTHWEST;
}

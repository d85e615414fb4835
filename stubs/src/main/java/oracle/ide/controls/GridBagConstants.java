// Stand-in for the host IDE's grid-bag layout constants.
package oracle.ide.controls;

/**
 * Marks a panel laid out with a GridBagLayout.
 */
public interface GridBagConstants {
}

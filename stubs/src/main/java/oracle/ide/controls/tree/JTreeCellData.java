// Stand-in for the host IDE's tree cell: an icon, a text, a tooltip and a check box state.
package oracle.ide.controls.tree;

import javax.swing.Icon;

/**
 * The data of a check-box tree cell.
 */
public class JTreeCellData {
    /** The state of a cell's check box; a parent with checked and unchecked children is mixed. */
    public enum CheckBoxState {
        TRUE, FALSE, MIXED;

        public boolean isFalse() {
            return this == FALSE;
        }
    }

    private final Icon icon;
    private final String text;
    private String toolTipText;
    private CheckBoxState state = CheckBoxState.TRUE;

    public JTreeCellData(Icon icon, String text, boolean checkable) {
        this.icon = icon;
        this.text = text;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public void setToolTipText(String toolTipText) {
        this.toolTipText = toolTipText;
    }

    public CheckBoxState getCheckBoxState() {
        return state;
    }

    public void setCheckBoxState(boolean checked) {
        setCheckBoxState(checked ? CheckBoxState.TRUE : CheckBoxState.FALSE);
    }

    void setCheckBoxState(CheckBoxState state) {
        this.state = state;
    }
}

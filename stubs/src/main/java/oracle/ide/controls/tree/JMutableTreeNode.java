// Stand-in for the host IDE's check-box tree node over a JTreeCellData.
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.controls.tree.JTreeCellData.CheckBoxState;

/**
 * A tree node whose check box state follows its children.
 */
public class JMutableTreeNode extends DefaultMutableTreeNode {
    public JMutableTreeNode(JTreeCellData data) {
        super(data);
    }

    /** Adds a node over the data; answers it. */
    public JMutableTreeNode add(JTreeCellData data) {
        JMutableTreeNode child = new JMutableTreeNode(data);
        add(child);
        return child;
    }

    public JTreeCellData getModel() {
        return (JTreeCellData) getUserObject();
    }

    /** Sets each parent from its children: all checked, all unchecked, or mixed. */
    public void updateNodes() {
        if (isLeaf()) {
            return;
        }
        boolean checked = false;
        boolean unchecked = false;
        for (int i = 0; i < getChildCount(); i++) {
            JMutableTreeNode child = (JMutableTreeNode) getChildAt(i);
            child.updateNodes();
            CheckBoxState s = child.getModel().getCheckBoxState();
            checked |= s != CheckBoxState.FALSE;
            unchecked |= s != CheckBoxState.TRUE;
        }
        getModel().setCheckBoxState(!unchecked ? CheckBoxState.TRUE : !checked ? CheckBoxState.FALSE : CheckBoxState.MIXED);
    }

    /** What a click does: sets this cell and its children to the other state, then the parents. */
    public void toggle() {
        setAll(getModel().getCheckBoxState() != CheckBoxState.TRUE);
        ((JMutableTreeNode) getRoot()).updateNodes();
    }

    private void setAll(boolean checked) {
        getModel().setCheckBoxState(checked);
        for (int i = 0; i < getChildCount(); i++) {
            ((JMutableTreeNode) getChildAt(i)).setAll(checked);
        }
    }
}

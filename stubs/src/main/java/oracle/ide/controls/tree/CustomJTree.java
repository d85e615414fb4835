// Stand-in for the host IDE's check-box tree: a click on a cell toggles it and its children.
package oracle.ide.controls.tree;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree of {@link JMutableTreeNode}s drawn as check boxes.
 */
public class CustomJTree extends JTree {
    public CustomJTree() {
        super(new DefaultTreeModel(null));
        setCellRenderer(new CheckBoxRenderer());
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path != null && path.getLastPathComponent() instanceof JMutableTreeNode) {
                    ((JMutableTreeNode) path.getLastPathComponent()).toggle();
                    repaint();
                }
            }
        });
    }

    public void enableToolTips(boolean enable) {
        if (enable) {
            ToolTipManager.sharedInstance().registerComponent(this);
        } else {
            ToolTipManager.sharedInstance().unregisterComponent(this);
        }
    }

    public String getToolTipText(MouseEvent e) {
        TreePath path = getPathForLocation(e.getX(), e.getY());
        return path != null && path.getLastPathComponent() instanceof JMutableTreeNode
            ? ((JMutableTreeNode) path.getLastPathComponent()).getModel().getToolTipText() : null;
    }

    private static final class CheckBoxRenderer implements TreeCellRenderer {
        private final JCheckBox box = new JCheckBox();

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus) {
            JTreeCellData data = ((JMutableTreeNode) value).getModel();
            box.setText(data.getText());
            box.setSelected(!data.getCheckBoxState().isFalse());
            // A mixed cell is drawn checked and greyed.
            box.setEnabled(data.getCheckBoxState() != JTreeCellData.CheckBoxState.MIXED);
            box.setOpaque(selected);
            return box;
        }
    }
}

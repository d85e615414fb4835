// Stand-in for the host IDE's multi-page editor panel: page titles on the left, the page on the right.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the pages of its navigables; leaving a page calls its onExit, entering one its onEntry.
 */
public class MDDPanel extends JPanel {
    private final Navigable[] navigables;
    private final TraversableContext tc;
    private final DefaultTraversablePanel[] pages;
    private final String[] labels;
    private final JList<String> titles;
    private final CardLayout cards = new CardLayout();
    private final JPanel pageArea = new JPanel(cards);
    private int current = -1;

    public MDDPanel(Navigable[] navigables, TraversableContext tc) {
        super(new BorderLayout());
        this.navigables = navigables;
        this.tc = tc;
        this.pages = new DefaultTraversablePanel[navigables.length];
        this.labels = new String[navigables.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = navigables[i].getLabel();
        }
        titles = new JList<String>(labels);
        titles.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && titles.getSelectedIndex() != current && !select(titles.getSelectedIndex())) {
                titles.setSelectedIndex(current);
            }
        });
        add(new JScrollPane(titles), BorderLayout.WEST);
        add(pageArea, BorderLayout.CENTER);
        // The pages are built as they are entered, so the panel keeps one size for all of them.
        setPreferredSize(new Dimension(760, 420));
        titles.setSelectedIndex(0);
    }

    /** This stand-in shows no filter field over the page titles, so there is none to allow. */
    public void setFilterAllowed(boolean filterAllowed) {
    }

    public String[] getTitles() {
        return labels.clone();
    }

    /** Leaves the current page and enters page i; answers false when the current page stays. */
    public boolean select(int i) {
        try {
            exitPage();
            if (pages[i] == null) {
                pages[i] = navigables[i].newPanel();
                pageArea.add(pages[i], String.valueOf(i));
            }
        } catch (TraversalException e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        current = i;
        pages[i].onEntry(tc);
        cards.show(pageArea, String.valueOf(i));
        titles.setSelectedIndex(i);
        return true;
    }

    public DefaultTraversablePanel getPage(int i) {
        return pages[i];
    }

    /** Calls onExit of the page shown. */
    public void exitPage() throws TraversalException {
        if (current != -1) {
            pages[current].onExit(tc);
        }
    }
}

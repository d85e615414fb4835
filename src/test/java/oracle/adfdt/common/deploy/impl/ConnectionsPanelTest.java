/*
 * Checks the Connections page of the ADF Library profile editor against workspaces whose
 * .adf/META-INF/connections.xml declares typed connections. Each check enters a new
 * ConnectionsPanel on one shared TraversableContext that holds a single profile, reads the
 * check-box tree as text, then toggles nodes or clicks the second radio button. It leaves the page
 * through onExit, which stores the excluded-connection keys and the connection-details flag in the
 * profile. The writes counter shows when onExit actually stores the excluded set.
 */
package oracle.adfdt.common.deploy.impl;

import static oracle.adfdt.common.deploy.AdfLibraryUtils.encodeKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JTree;

import oracle.ide.Ide;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectionsPanelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final TraversableContext tc = new TraversableContext();
    private int writes;
    /**
     * The subclass counts every call to setExcludedConnections, including direct calls made to set
     * up a case, so writes is reset before the panel's own writes are measured.
     */
    private final AdfLibraryProfile profile = new AdfLibraryProfile() {
        public void setExcludedConnections(Set<String> excluded) {
            writes++;
            super.setExcludedConnections(excluded);
        }
    };

    /** Opens a workspace, with types a.Db (HR, Sales) and a.Url (Ws) when connections is set. */
    private void workspace(boolean connections) throws Exception {
        File root = tmp.newFolder();
        Fixtures.write(root, "W.jws", "");
        if (connections) {
            // Two a.Db connections and one a.Url give a root, two type nodes and three leaves; the
            // expected strings show each type labelled by the part after the dot.
            Fixtures.write(root, ".adf/META-INF/connections.xml", "<References>"
                + "<Reference name='HR' className='a.Db'/><Reference name='Sales' className='a.Db'/>"
                + "<Reference name='Ws' className='a.Url'/></References>");
        }
        Ide.setActiveWorkspace(Workspace.open(root));
    }

    /** The page as the editor enters it. */
    private ConnectionsPanel enter() {
        // Each entry builds a new panel, so a page entered again reads whatever the previous
        // onExit stored in the profile.
        tc.put(ArchiveEditor.PROFILE_KEY, profile);
        ConnectionsPanel panel = new ConnectionsPanel();
        panel.onEntry(tc);
        return panel;
    }

    private static <T> T find(ConnectionsPanel panel, Class<T> type, int n) {
        return Fixtures.components(panel, type).get(n);
    }

    private static JMutableTreeNode node(ConnectionsPanel panel, int... path) {
        // Each index picks a child of the node reached so far, and with no indices the root itself
        // is returned; node(panel, 0, 0) is HR, the first connection of the first type.
        JMutableTreeNode node = (JMutableTreeNode) find(panel, JTree.class, 0).getModel().getRoot();
        for (int i : path) {
            node = (JMutableTreeNode) node.getChildAt(i);
        }
        return node;
    }

    /** Each cell in tree order as label=state, the check boxes shown. */
    private static String tree(ConnectionsPanel panel) {
        StringBuilder s = new StringBuilder();
        // Preorder visits each type before its connections, which gives the order Connections, Db,
        // HR, Sales, Url, Ws.
        for (Enumeration<?> e = node(panel).preorderEnumeration(); e.hasMoreElements(); ) {
            JMutableTreeNode n = (JMutableTreeNode) e.nextElement();
            s.append(n.getModel().getText()).append('=').append(n.getModel().getCheckBoxState()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void userLeavesOutAConnectionAndReopensThePage() throws Exception {
        workspace(true);
        ConnectionsPanel panel = enter();
        assertEquals("Connections=TRUE Db=TRUE HR=TRUE Sales=TRUE Url=TRUE Ws=TRUE", tree(panel));

        // HR is unchecked and the second radio button chosen; onExit then stores only HR's key and
        // turns connection details off.
        node(panel, 0, 0).toggle();
        find(panel, JRadioButton.class, 1).doClick();
        panel.onExit(tc);
        assertEquals(Collections.singleton(encodeKey("HR", "a.Db")), profile.getExcludedConnections());
        assertFalse(profile.isConnectionDetails());

        panel = enter();
        assertTrue(find(panel, JRadioButton.class, 1).isSelected());
        // One unchecked connection makes both its type and the root MIXED, while the other type
        // stays TRUE.
        assertEquals("Connections=MIXED Db=MIXED HR=FALSE Sales=TRUE Url=TRUE Ws=TRUE", tree(panel));
    }

    @Test
    public void checkBoxStatesFollowTheExcludedKeys() throws Exception {
        workspace(true);
        // The root key unchecks all; a type key unchecks the type and its connections.
        profile.setExcludedConnections(Collections.singleton("|"));
        assertEquals("Connections=FALSE Db=FALSE HR=FALSE Sales=FALSE Url=FALSE Ws=FALSE", tree(enter()));
        // A type key has an empty connection id, so "|a.Url" is encodeKey("", "a.Url"), while
        // Sales is excluded on its own.
        profile.setExcludedConnections(new HashSet<String>(Arrays.asList("|a.Url", encodeKey("Sales", "a.Db"))));
        assertEquals("Connections=MIXED Db=MIXED HR=TRUE Sales=FALSE Url=FALSE Ws=FALSE", tree(enter()));
    }

    @Test
    public void exitSavesTheHighestUncheckedLevelsOnlyWhenChanged() throws Exception {
        workspace(true);
        profile.setExcludedConnections(Collections.singleton(encodeKey("HR", "a.Db")));
        // Reset so that the direct set just above is not counted as a write by the panel.
        writes = 0;
        ConnectionsPanel panel = enter();
        // Leaving the page without any change must not store the excluded set.
        panel.onExit(tc);
        assertEquals(0, writes);

        // Unchecking the rest of a type saves the type's key, not its connections'.
        node(panel, 0, 1).toggle();
        panel.onExit(tc);
        assertEquals(Collections.singleton("|a.Db"), profile.getExcludedConnections());
        // Once Url is unchecked as well, every type is unchecked, so the single root key "|"
        // replaces the type keys.
        node(panel, 1).toggle();
        panel.onExit(tc);
        assertEquals(Collections.singleton("|"), profile.getExcludedConnections());
        // One write for each exit that changed something.
        assertEquals(2, writes);

        // Without a connections file the page has no tree and saves only the radio choice.
        workspace(false);
        panel = enter();
        // The tree model has no root at all when no connections file exists.
        assertNull(find(panel, JTree.class, 0).getModel().getRoot());
        find(panel, JRadioButton.class, 1).doClick();
        panel.onExit(tc);
        assertEquals(2, writes);
        assertFalse(profile.isConnectionDetails());
    }
}

// Stand-in for the host IDE's editor of an archive profile.
package oracle.jdevimpl.deploy.jar;

import java.net.URL;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * Edits an archive profile in pages; its namespace holds the profile, the context and the
 * profile's contributors for the File Groups page.
 */
public class ArchiveEditor extends ModalEditor {
    public static final String PROFILE_KEY = "ArchiveEditor.profile";
    public static final String CONTRIBUTORS_KEY = "ArchiveEditor.contributors";

    private final TraversableContext tc = new TraversableContext();
    private MDDPanel panel;

    protected ArchiveEditor(String title, ArchiveProfile profile, Context context, boolean wizard, boolean readOnly) {
        super(title);
        tc.put(PROFILE_KEY, profile);
        tc.put(CommonEditor.CONTEXT_KEY, context);
    }

    public static ArchiveProfile getArchiveProfile(Namespace ns) {
        return (ArchiveProfile) ns.get(PROFILE_KEY);
    }

    protected MDDPanel createMDDPanel() {
        return new MDDPanel(getNavigables(), tc);
    }

    protected Navigable[] getNavigables() {
        return new Navigable[] { new Navigable("JAR Options", ArchiveOptionsPanel.class), new FileGroupsNavigable() };
    }

    /** Gathers the profile's data, then builds the pages. */
    protected JComponent createContent() {
        gatherData(tc);
        panel = createMDDPanel();
        return panel;
    }

    /** Leaves the page shown, then scatters the data back into the profile. */
    protected boolean commit() {
        try {
            panel.exitPage();
        } catch (TraversalException e) {
            JOptionPane.showMessageDialog(panel, e.getMessage());
            return false;
        }
        scatterData(tc);
        return true;
    }

    protected void gatherData(Namespace ns) {
        ns.put(CONTRIBUTORS_KEY, getArchiveProfile(ns).getContributors());
    }

    @SuppressWarnings("unchecked")
    protected void scatterData(Namespace ns) {
        getArchiveProfile(ns).setContributors((List<URL>) ns.get(CONTRIBUTORS_KEY));
    }
}

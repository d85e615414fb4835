// Stand-in for the host IDE's dependency page: for each other project of the workspace, what the storage's dependency list takes of it.
package oracle.jdeveloper.model;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectDependable;
import oracle.ide.model.Workspace;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.deploy.common.ArchiveDependable;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * Lists the other projects of the workspace ("Application"); each is left out, taken as build
 * output or as the archive of one of its profiles. The list is read from and, when the user
 * changed it, written to the storage's dependency configuration.
 */
public class DependencyPanel extends DefaultTraversablePanel {
    public static final String PROJECT_URL_KEY = "DependencyPanel.projectURL";
    public static final String PROPERTY_STORAGE_KEY = "DependencyPanel.propertyStorage";
    private static final String NONE = "(none)";

    private final JLabel instruction = new JLabel();
    private final JPanel rows = new JPanel(new GridLayout(0, 2));
    private final List<JComboBox<Object>> choices = new ArrayList<JComboBox<Object>>();
    private PropertyStorage storage;
    private List<Dependable> kept;
    private boolean changed;
    private String selectionHelpId;

    public DependencyPanel() {
        super();
        setLayout(new BorderLayout());
        add(instruction, BorderLayout.NORTH);
        add(rows, BorderLayout.CENTER);
    }

    public void setSelectionDialogInstruction(String text) {
        instruction.setText("<html>" + text + "</html>");
    }

    public void setSelectionDialogHelpId(String helpId) {
        this.selectionHelpId = helpId;
    }

    public void onEntry(TraversableContext tc) {
        storage = (PropertyStorage) tc.get(PROPERTY_STORAGE_KEY);
        rows.removeAll();
        choices.clear();
        changed = false;
        if (storage == null) {
            return;
        }
        kept = DependencyConfiguration.getInstance(storage).getDependencyList();
        URL self = (URL) tc.get(PROJECT_URL_KEY);
        for (Project p : ((Workspace) tc.get("Application")).getProjects()) {
            if (p.getURL().equals(self)) {
                continue;
            }
            JComboBox<Object> choice = new JComboBox<Object>();
            choice.addItem(NONE);
            choice.addItem(new ProjectDependable(p));
            for (Profile profile : p.getProfiles()) {
                choice.addItem(new ArchiveDependable(p, profile.getName()));
            }
            for (int i = 1; i < choice.getItemCount(); i++) {
                if (kept.remove(choice.getItemAt(i))) {
                    choice.setSelectedIndex(i);
                }
            }
            choice.addActionListener(e -> changed = true);
            rows.add(new JLabel(p.getShortLabel()));
            rows.add(choice);
            choices.add(choice);
        }
    }

    /** Writes the list back when the user changed it. */
    public void onExit(TraversableContext tc) {
        if (!changed) {
            return;
        }
        List<Dependable> list = new ArrayList<Dependable>(kept);
        for (JComboBox<Object> choice : choices) {
            if (choice.getSelectedItem() instanceof Dependable) {
                list.add((Dependable) choice.getSelectedItem());
            }
        }
        DependencyConfiguration.getInstance(storage).setDependencyList(list);
        changed = false;
    }
}

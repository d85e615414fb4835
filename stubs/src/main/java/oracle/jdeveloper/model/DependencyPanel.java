// Stand-in for the host IDE's dependency page: for each other project of the workspace, what the storage's dependency list takes of it.
package oracle.jdeveloper.model;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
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
    private final JPanel rows = new JPanel(new GridLayout(0, 2, 8, 4));
    private final List<JComboBox<Object>> choices = new ArrayList<JComboBox<Object>>();
    private final List<Object> read = new ArrayList<Object>();
    private PropertyStorage storage;
    private List<Dependable> kept;

    public DependencyPanel() {
        super();
        setLayout(new BorderLayout());
        add(instruction, BorderLayout.NORTH);
        JPanel top = new JPanel(new BorderLayout());
        top.add(rows, BorderLayout.NORTH);
        add(top, BorderLayout.CENTER);
    }

    public void setSelectionDialogInstruction(String text) {
        instruction.setText("<html><body style='width:400px'>" + text + "</body></html>");
    }

    /** The choices are made on the page itself; this stand-in has no selection dialog to help. */
    public void setSelectionDialogHelpId(String helpId) {
    }

    public void onEntry(TraversableContext tc) {
        storage = (PropertyStorage) tc.get(PROPERTY_STORAGE_KEY);
        rows.removeAll();
        choices.clear();
        read.clear();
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
            choice.setRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                              boolean selected, boolean focus) {
                    return super.getListCellRendererComponent(list, label(value), index, selected, focus);
                }
            });
            rows.add(new JLabel(p.getShortLabel()));
            rows.add(choice);
            choices.add(choice);
            read.add(choice.getSelectedItem());
        }
    }

    /** "Build Output", or the name of the profile whose archive is taken. */
    private static Object label(Object item) {
        if (item instanceof ProjectDependable) {
            return "Build Output";
        }
        return item instanceof ArchiveDependable ? ((Profile) ((ArchiveDependable) item).getSource()).getName() : item;
    }

    /** Writes the list back when the user changed a choice. */
    public void onExit(TraversableContext tc) {
        List<Object> chosen = new ArrayList<Object>();
        for (JComboBox<Object> choice : choices) {
            chosen.add(choice.getSelectedItem());
        }
        if (chosen.equals(read)) {
            return;
        }
        List<Dependable> list = new ArrayList<Dependable>(kept);
        for (Object c : chosen) {
            if (c instanceof Dependable) {
                list.add((Dependable) c);
            }
        }
        DependencyConfiguration.getInstance(storage).setDependencyList(list);
    }
}

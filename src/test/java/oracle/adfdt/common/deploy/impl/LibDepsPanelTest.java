/*
 * Drives the library dependencies page of an ADF library profile through entry and exit, as the
 * profile editor does, and checks three things: what the page shows, what it writes under the
 * profile's "LibraryDependencies" structure, and what a later deployment builds and packs. Each
 * test builds a workspace in a temporary folder through Fixtures. It then calls enter, which
 * replaces the shared tc field, and reads back either the page's list through shown or the saved
 * list through saved. shown and every onExit(tc) read the context of the latest enter, so each
 * must follow the enter it belongs to.
 */
package oracle.adfdt.common.deploy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JComboBox;

import oracle.ide.Context;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectDependable;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.deploy.common.ArchiveDependable;
import oracle.jdeveloper.deploy.dt.AbstractHashDependable;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.model.DependencyPanel;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.DependableContainer;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibDepsPanelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Context of the most recent enter. Each new enter replaces it, so an onExit on an older panel
     * would receive the newer context.
     */
    private TraversableContext tc;

    /** Enters a new page on the profile, as the editor does. */
    private LibDepsPanel enter(AdfLibraryProfile profile) {
        return enter(profile, new LibDepsPanel());
    }

    /**
     * Accepts an existing panel so one page instance can be entered on a second profile. The
     * profile's data container must be a Project or the cast fails. The IDE context is built from
     * that project and its workspace.
     */
    private LibDepsPanel enter(AdfLibraryProfile profile, LibDepsPanel panel) {
        Project project = (Project) profile.getDataContainer();
        tc = new TraversableContext();
        tc.put(ArchiveEditor.PROFILE_KEY, profile);
        tc.put(CommonEditor.CONTEXT_KEY, new Context(project.getWorkspace(), project, profile));
        panel.onEntry(tc);
        return panel;
    }

    /** The list the page was filled from. */
    private List<Dependable> shown() {
        // Works only after onEntry has put a PropertyStorage under
        // DependencyPanel.PROPERTY_STORAGE_KEY in tc. The dependency configuration over that
        // storage is the list the page's rows came from.
        return DependencyConfiguration.getInstance((PropertyStorage) tc.get(DependencyPanel.PROPERTY_STORAGE_KEY))
            .getDependencyList();
    }

    /**
     * Reads the saved list straight from the profile's hash structure, independent of any page, so
     * it shows what onExit actually wrote.
     */
    private static List<Dependable> saved(AdfLibraryProfile profile) {
        return new DependableContainer(profile.getHashStructure().getHashStructure("LibraryDependencies"))
            .getDependencyList();
    }

    /**
     * Replaces the whole structure under the key with one holding deps in the given order,
     * duplicates included.
     */
    private static void put(Profile profile, String key, Dependable... deps) {
        profile.getHashStructure().putHashStructure(key, DependableContainer.newStructure(List.of(deps)));
    }

    /**
     * Tests compare these by equals, so two calls for the same project stand for the same list
     * entry.
     */
    private static ProjectDependable out(Workspace ws, String name) {
        return new ProjectDependable(ws.getProject(name));
    }

    @Test
    public void takenBuildOutputIsSavedShownAgainAndPacked() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        AdfLibraryProfile profile = Fixtures.newProfile(ws.getProject("View"));
        LibDepsPanel panel = enter(profile);
        // The demo's View project gets exactly one row. Its item 1 is Model's build output, and
        // selecting that index takes it.
        List<JComboBox> rows = Fixtures.components(panel, JComboBox.class);
        assertEquals(1, rows.size());
        assertEquals(out(ws, "Model"), rows.get(0).getItemAt(1));
        rows.get(0).setSelectedIndex(1);
        panel.onExit(tc);
        assertEquals(List.of(out(ws, "Model")), saved(profile));

        // Entering the same profile again must preselect index 1, which shows the saved choice is
        // read back into the row.
        assertEquals(1, Fixtures.components(enter(profile), JComboBox.class).get(0).getSelectedIndex());
        // The deployment log must start with OK and show Model being built. Model's classes must
        // then end up in View's library jar.
        String log = Fixtures.deploy(profile);
        assertTrue(log, log.startsWith("OK") && log.contains("Building Model.jpr"));
        File jar = new File(tmp.getRoot(), "View/deploy/adflibDemo.jar");
        assertTrue(Fixtures.entries(jar).contains("model/Dept.class"));
    }

    @Test
    public void pageEnteredOnAnotherProfileSavesToThatOne() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        AdfLibraryProfile first = Fixtures.newProfile(ws.getProject("View"));
        AdfLibraryProfile second = Fixtures.newProfile(ws.getProject("View"));
        // The panel is entered on the first profile and left unchanged, then entered again on the
        // second profile, where row one is taken. The save must land on the second profile only,
        // and the first must gain no LibraryDependencies key.
        LibDepsPanel panel = enter(first);
        panel.onExit(tc);
        Fixtures.components(enter(second, panel), JComboBox.class).get(0).setSelectedIndex(1);
        panel.onExit(tc);
        assertEquals(List.of(out(ws, "Model")), saved(second));
        assertFalse(first.getHashStructure().containsKey("LibraryDependencies"));
    }

    @Test
    public void oldSourcesAreShownInOrderAndMigratedOnSave() throws Exception {
        // Lib depends on A and B through its project file. Further dependencies are added in code:
        // an anonymous dependable whose source is project D, one whose source is a plain string,
        // and A again.
        File root = tmp.getRoot();
        Fixtures.write(root, "W.jws", "");
        for (String p : new String[] { "A", "B", "C", "D" }) {
            Fixtures.write(root, p + "/" + p + ".jpr", "");
        }
        Fixtures.write(root, "Lib/Lib.jpr", "dependencies=../A/A.jpr,../B/B.jpr");
        Workspace ws = Workspace.open(root);
        Project lib = ws.getProject("Lib");
        lib.getDependencies().add(new AbstractHashDependable() {
            public Object getSource() {
                return ws.getProject("D");
            }
        });
        lib.getDependencies().add(() -> "not a project");
        lib.getDependencies().add(out(ws, "A"));
        AdfLibraryProfile profile = Fixtures.newProfile(lib);
        ArchiveDependable archiveC = new ArchiveDependable(ws.getProject("C"), "c");
        // The old profile-level list holds B, an archive of C, and B a second time.
        put(profile, Profile.PROFILE_DEPENDENCIES, out(ws, "B"), archiveC, out(ws, "B"));

        // With project dependencies off, only the old profile list is shown, and the second B is
        // dropped while order is kept.
        enter(profile);
        assertEquals(List.of(out(ws, "B"), archiveC), shown());
        // With the flag on, project dependencies follow the profile ones. Only A is added, once,
        // giving B, archiveC, A.
        profile.setProjectDependencies(true);
        LibDepsPanel panel = enter(profile);
        List<Dependable> all = List.of(out(ws, "B"), archiveC, out(ws, "A"));
        assertEquals(all, shown());

        // Saving migrates the settings. The list moves to LibraryDependencies, the old key is
        // removed and the flag is cleared. The build outputs are the projects B then A, without
        // the archive of C.
        panel.onExit(tc);
        assertEquals(all, saved(profile));
        assertFalse(profile.getHashStructure().containsKey(Profile.PROFILE_DEPENDENCIES));
        assertFalse(profile.isProjectDependencies());
        assertEquals(List.of(ws.getProject("B"), ws.getProject("A")), profile.getBuildOutputs());

        // Once LibraryDependencies exists the old sources are ignored. Adding D to them and
        // turning the flag back on leaves the page showing the saved list.
        put(profile, Profile.PROFILE_DEPENDENCIES, out(ws, "D"));
        profile.setProjectDependencies(true);
        enter(profile);
        assertEquals(all, shown());
    }

    @Test
    public void nothingIsSavedWhenNothingChanged() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        AdfLibraryProfile profile = Fixtures.newProfile(ws.getProject("View"));
        put(profile, Profile.PROFILE_DEPENDENCIES, out(ws, "Model"));
        profile.setProjectDependencies(true);
        HashStructure settings = profile.getHashStructure();
        // Both passes treat an unchanged old key and an unchanged flag after onExit as proof that
        // no save happened.
        for (int i = 0; i < 2; i++) {
            // Read from the old sources, then from LibraryDependencies; a save would drop the old.
            settings.markDirty(false);
            enter(profile).onExit(tc);
            assertTrue(settings.containsKey(Profile.PROFILE_DEPENDENCIES));
            assertTrue(profile.isProjectDependencies());
            put(profile, "LibraryDependencies", out(ws, "Model"));
        }
    }

    @Test
    public void webProjectTakenAsBuildOutputWarnsOnce() throws Exception {
        // B and C each have a web.xml under public_html/WEB-INF, while A and Lib do not.
        File root = tmp.getRoot();
        Fixtures.write(root, "W.jws", "");
        Fixtures.write(root, "A/A.jpr", "");
        for (String p : new String[] { "B", "C" }) {
            Fixtures.write(root, p + "/" + p + ".jpr", "");
            Fixtures.write(root, p + "/public_html/WEB-INF/web.xml", "<web-app/>");
        }
        Fixtures.write(root, "Lib/Lib.jpr", "");
        AdfLibraryProfile profile = Fixtures.newProfile(Workspace.open(root).getProject("Lib"));
        LibDepsPanel panel = enter(profile);
        // Takes every row, so A, B and C all become build outputs.
        for (JComboBox row : Fixtures.components(panel, JComboBox.class)) {
            row.setSelectedIndex(1);
        }

        // The warning goes to standard output, so it is captured around onExit. The finally block
        // restores System.out even if onExit throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            panel.onExit(tc);
        } finally {
            System.setOut(stdout);
        }
        assertEquals(3, profile.getBuildOutputs().size());
        String text = printed.toString();
        // The text must start with the warning for B. The equal first and last index of "web
        // project" proves it appears once, although C is a web project too.
        assertTrue(text, text.startsWith("B.jpr is a web project set for Build Output."));
        assertEquals(text, text.indexOf("web project"), text.lastIndexOf("web project"));
    }
}

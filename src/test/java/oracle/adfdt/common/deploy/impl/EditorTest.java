/*
 * Checks the ADF Library profile editor and its option pages through Swing components. Ed opens
 * the editor's MDDPanel and commits it as the host does. find picks a button by its text, or the
 * first component of a type when the text is null. Each case clicks through pages, then inspects
 * the profile or runs a real deployment: the validation choice against a DataBindings.cpx in
 * View's output, editor-stored contributors that leave out build outputs, and options
 * round-tripped through AdfOptionsPanel and TempOptionPanel.
 */
package oracle.adfdt.common.deploy.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.event.HyperlinkEvent;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.ui.RichHintLabel;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The editor as the host opens (gather, pages) and commits it (OK: page's onExit, scatter). */
    static class Ed extends AdfLibraryEditor {
        Ed(AdfLibraryProfile p) {
            // The editor's context takes the active workspace, the profile's project from its data
            // container, and the profile itself.
            super("t", p, new Context(Ide.getActiveWorkspace(), (Project) p.getDataContainer(), p));
        }

        MDDPanel open() {
            return (MDDPanel) createContent();
        }

        boolean ok() {
            return commit();
        }
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        // A null text matches the first component of the type, as the hint label and list lookups
        // use it; any non-null text casts the component to AbstractButton.
        return Fixtures.components(c, type).stream()
            .filter(k -> text == null || text.equals(((AbstractButton) k).getText())).findFirst().orElse(null);
    }

    @Test
    public void validationChoiceOfEditorDecidesDeployment() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        Fixtures.write(tmp.getRoot(), "View/classes/view/DataBindings.cpx", "<Application/>");
        AdfLibraryProfile profile = Fixtures.newProfile(ws.getProject("View"));

        Ed ed = new Ed(profile);
        MDDPanel mdd = ed.open();
        // Index 3 is ADF Validation and index 4 is File Groups, which the selections below rely
        // on.
        assertArrayEquals(new String[] { "Library Dependencies", "Connections", "JAR Options", "ADF Validation",
                                         "File Groups" }, mdd.getTitles());
        mdd.select(3);
        DefaultTraversablePanel page = mdd.getPage(3);
        // A new profile starts on Ignore Errors, matching isValidationAnError's default of false.
        assertTrue(find(page, AbstractButton.class, "Ignore Errors").isSelected());
        find(page, AbstractButton.class, "Stop Processing").doClick();
        assertTrue(ed.ok());
        String log = Fixtures.deploy(profile);
        // With Stop Processing chosen, the commonly named view/DataBindings.cpx fails the
        // deployment and is named in the log.
        assertTrue(log, log.startsWith("FAILED") && log.contains("view/DataBindings.cpx"));

        ed = new Ed(profile);
        mdd = ed.open();
        mdd.select(3);
        page = mdd.getPage(3);
        assertTrue(find(page, AbstractButton.class, "Stop Processing").isSelected());
        find(page, AbstractButton.class, "Ignore Errors").doClick();
        assertTrue(ed.ok());
        log = Fixtures.deploy(profile);
        // Ignore Errors lets the same deployment succeed, reporting a warning instead.
        assertTrue(log, log.startsWith("OK") && log.contains("WARNING: The commonly named"));

        RichHintLabel hint = find(page, RichHintLabel.class, null);
        Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(hint.getText());
        assertTrue(href.find());
        // System.out is swapped for a buffer and restored in finally, so the printed help topic
        // can be read without leaving the redirect in place.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            hint.fireHyperlinkUpdate(new HyperlinkEvent(hint, HyperlinkEvent.EventType.ACTIVATED, null, href.group(1)));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("f1_adflibjar_dep_valid_html"));
    }

    @Test
    public void editorKeepsBuildOutputsOutOfStoredContributors() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        AdfLibraryProfile profile = Fixtures.newProfile(ws.getProject("View"));
        profile.setProjectDependencies(true);
        URL view = ws.getProject("View").getOutputDirectory();
        URL model = ws.getProject("Model").getOutputDirectory();

        Ed ed = new Ed(profile);
        MDDPanel mdd = ed.open();
        mdd.select(4);
        JList<?> groups = find(mdd.getPage(4), JList.class, null);
        // Only View's own output folder is listed even with project dependencies on, because the
        // editor gathers the profile with _selfQuery raised.
        assertEquals(1, groups.getModel().getSize());
        assertEquals(view, groups.getModel().getElementAt(0));
        assertTrue(ed.ok());

        // After commit, getContributors adds Model's output after the stored View folder; with
        // _selfQuery raised, only the stored list remains.
        assertEquals(List.of(view, model), profile.getContributors());
        profile._selfQuery = true;
        assertEquals(List.of(view), profile.getContributors());
    }

    @Test
    public void optionPanelsRoundTripOnLibraryProfile() throws Exception {
        AdfLibraryProfile profile = new AdfLibraryProfile();
        TraversableContext tc = new TraversableContext();
        tc.put(ArchiveEditor.PROFILE_KEY, profile);
        profile.setIsValidationAnError(true);
        profile.setManifestClasspath(true);

        AdfOptionsPanel options = new AdfOptionsPanel();
        // The manifest class path box does not exist before onEntry, so find returns null.
        assertEquals(null, find(options, AbstractButton.class, "Generate manifest class path in archive"));
        options.onEntry(tc);
        AbstractButton ignore = find(options, AbstractButton.class, "Ignore inconsistencies, proceed to generate JAR");
        assertFalse(ignore.isSelected());
        ignore.doClick();
        options.onExit(tc);
        assertFalse(profile.isValidationAnError());
        // Clicking the ignore option clears isValidationAnError, while manifestClasspath, set
        // earlier, survives the exit.
        assertTrue(profile.isManifestClasspath());

        TempOptionPanel temp = new TempOptionPanel();
        temp.onEntry(tc);
        AbstractButton deps = find(temp, AbstractButton.class, "Include All Dependenct Project Outputs in the jar");
        // Project dependencies default to false, so one click turns them on.
        assertFalse(deps.isSelected());
        deps.doClick();
        temp.onExit(tc);
        assertTrue(profile.isProjectDependencies());
    }
}

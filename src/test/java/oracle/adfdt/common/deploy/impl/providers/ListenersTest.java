/*
 * Runs full deployments of a project that holds ADF metadata files. It checks the adfm.xml and
 * resource service file written into library jars, the exclusions, plain jar and war results, the
 * veto when validation is an error, and which condition fires for which profile and sequence.
 * project writes the files, Fixtures.deploy runs a deployment and returns its log, and entry reads
 * one entry back from the produced jar. HookListener's static records show the library listener
 * callbacks.
 */
package oracle.adfdt.common.deploy.impl.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;

import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.adfdt.common.deploy.impl.AdfLibraryProfile;
import oracle.adfdt.common.deploy.impl.Fixtures;
import oracle.adfdt.common.deploy.impl.LibrarySupport;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.war.WarProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListenersTest {
    private static final String SVA = "META-INF/services/oracle.adf.common.services.ResourceService.sva";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Project P: ADFM files, tester.xcfg, an adfm.xml listing a path not shipped, a web.xml. */
    private Project project() throws IOException {
        // The same configuration content goes into both bc4j.xcfg and tester.xcfg.
        File r = tmp.getRoot();
        String xcfg = "<C><AppModuleConfigBag ApplicationName='model.AppModule'/></C>";
        Fixtures.write(r, "A.jws", "");
        Fixtures.write(r, "P/P.jpr", "");
        Fixtures.write(r, "P/classes/model/Model.jpx", "<J><BusLogicUnit/></J>");
        Fixtures.write(r, "P/classes/model/DataControls.dcx", "<D/>");
        Fixtures.write(r, "P/classes/view/DataBindings.cpx", "<B/>");
        Fixtures.write(r, "P/classes/model/common/bc4j.xcfg", xcfg);
        Fixtures.write(r, "P/classes/tester.xcfg", xcfg);
        // This adfm.xml registers a cpx path that has no file behind it.
        Fixtures.write(r, "P/classes/META-INF/adfm.xml", "<MetadataDirectory xmlns='http://xmlns.oracle.com/adfm/metainf'>"
            + "<DataBindingRegistry path='old/Stale.cpx'/></MetadataDirectory>");
        Fixtures.write(r, "P/public_html/WEB-INF/web.xml", "<web-app/>");
        return Workspace.open(r).getProject("P");
    }

    private static String entry(Profile p, String name) throws IOException {
        // Casts to ArchiveProfile and opens the jar at its jar URL. Returns null for a missing
        // entry, otherwise the bytes decoded in the platform charset. Try-with-resources closes
        // the jar either way.
        try (JarFile jar = new JarFile(URLFileSystem.toFile(((ArchiveProfile) p).getJarURL()))) {
            return jar.getEntry(name) == null ? null : new String(jar.getInputStream(jar.getEntry(name)).readAllBytes());
        }
    }

    @Test
    public void deploymentsGetTheirAdfmXmlKeptRight() throws Exception {
        Project p = project();
        AdfLibraryProfile lib = Fixtures.newProfile(p);
        HookListener.events.clear();
        HookListener.finalEntries.clear();
        String log = Fixtures.deploy(lib);
        // The library deployment succeeds with a warning, and the log lists model/AppModule on a
        // line of its own.
        assertTrue(log, log.startsWith("OK") && log.contains("WARNING") && log.contains("\nmodel/AppModule\n"));
        String adfm = entry(lib, "META-INF/adfm.xml");
        // Every shipped metadata file must be registered, and the jpx is registered a second time
        // in its "#blu" form.
        for (String path : new String[] { "model/Model.jpx", "model/Model.jpx#blu", "model/DataControls.dcx",
                                          "view/DataBindings.cpx", "model/common/bc4j.xcfg" }) {
            assertTrue(adfm, adfm.contains("path=\"" + path + "\""));
        }
        // Neither the stale path nor tester is registered. tester.xcfg and web.xml are left out of
        // the library jar.
        assertFalse(adfm.contains("Stale") || adfm.contains("tester"));
        assertNull(entry(lib, "tester.xcfg"));
        assertNull(entry(lib, "WEB-INF/web.xml"));
        // Compared as sets, so the order of the strategy lines in the .sva does not matter.
        assertEquals(Set.of("oracle.adf.library.rc.dcxdatacontrols.DataControlServiceStrategy ADF_DataControl",
                            "oracle.adf.library.rc.bindingapp.BindingAppServiceStrategy ADF_BindingApp",
                            "oracle.adf.library.rc.buscomp.BusCompServiceStrategy ADF_BusComps"),
                     Set.of(entry(lib, SVA).split("\n")));
        // The second manifest's listener was called; the temporary adfm.xml and .sva are gone.
        assertEquals(List.of("prepared", "finished"), HookListener.events);
        // The entries the archive held at finish point at files that no longer exist.
        assertFalse(URLFileSystem.exists(HookListener.finalEntries.get("META-INF/adfm.xml")));
        assertFalse(URLFileSystem.exists(HookListener.finalEntries.get(SVA)));

        // Plain jar and war deployments of the same project also get a regenerated adfm.xml
        // without the stale path. The jar keeps web.xml, and the war places adfm.xml under
        // WEB-INF/classes.
        ArchiveProfile jar = new ArchiveProfile();
        WarProfile war = new WarProfile();
        for (ArchiveProfile plain : new ArchiveProfile[] { jar, war }) {
            plain.setName(plain.getClass().getSimpleName());
            plain.setDataContainer(p);
            assertTrue(Fixtures.deploy(plain).startsWith("OK"));
        }
        adfm = entry(jar, "META-INF/adfm.xml");
        assertTrue(adfm, adfm.contains("path=\"model/Model.jpx\"") && !adfm.contains("Stale"));
        assertNotNull(entry(jar, "WEB-INF/web.xml"));
        assertTrue(entry(war, "WEB-INF/classes/META-INF/adfm.xml").contains("path=\"view/DataBindings.cpx\""));
    }

    @Test
    public void validationAsErrorVetoesAndCleansUp() throws Exception {
        AdfLibraryProfile lib = Fixtures.newProfile(project());
        lib.setIsValidationAnError(true);
        // Cleared so the final check reads only this deployment's entries. Events are not checked
        // here.
        HookListener.finalEntries.clear();
        String log = Fixtures.deploy(lib);
        // The deployment fails but still lists model/AppModule. The log lacks the "WARNING: The"
        // text, no jar is left behind, and the temporary adfm.xml is gone.
        assertTrue(log, log.startsWith("FAILED") && log.contains("\nmodel/AppModule\n") && !log.contains("WARNING: The"));
        assertFalse(URLFileSystem.exists(lib.getJarURL()));
        assertFalse(URLFileSystem.exists(HookListener.finalEntries.get("META-INF/adfm.xml")));
    }

    @Test
    public void conditionsTellLibraryDeploymentsFromOthers() {
        IntegrationFactory f = IntegrationFactory.getInstance();
        // Evaluates both conditions on one event built from a profile and a sequence id. Index 0
        // holds the library condition's result and index 1 the non-library one's.
        class Support extends LibrarySupport {
            boolean[] fire(Profile p, int seq) {
                DeployEvent e = new DeployEvent(new DeployShell(p, null), null, seq);
                return new boolean[] { new AdfLibraryCondition(this).shouldFire(e),
                                       new NonAdfLibraryCondition(this).shouldFire(e) };
            }
        }
        Support s = new Support();
        // A library profile fires only the library condition, and only on the deployment sequence.
        // Other profiles fire the non-library condition on the deployment sequence and on
        // BUILD_DEPLOYER alike.
        assertArrayEquals(new boolean[] { true, false }, s.fire(new AdfLibraryProfile(), f.getDeploymentSequence()));
        assertArrayEquals(new boolean[] { false, false }, s.fire(new AdfLibraryProfile(), f.getBuildSequence()));
        assertArrayEquals(new boolean[] { false, true }, s.fire(new ArchiveProfile(), f.getDeploymentSequence()));
        assertArrayEquals(new boolean[] { false, true }, s.fire(new WarProfile(), DeploymentConstants.BUILD_DEPLOYER));
    }
}

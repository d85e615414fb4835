/*
 * Unit-level checks of AdfmDeployContext and RCContext on archives built from temporary folders,
 * without running a full deployment. archive prepares an ArchiveDeployer over a folder and refills
 * map with the entry table. scan then runs deployerPrepared for a chosen profile, sets ctx and
 * queues its temporary file for deletion. url and paths read back the result. All shells write to
 * the one log, so a test comparing it must do so before later scans add more.
 */
package oracle.adfdt.common.deploy.impl.providers.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.logging.Logger;

import oracle.adf.share.common.rc.util.MetadataRegistry;
import oracle.adfdt.common.deploy.impl.Fixtures;
import oracle.adfdt.common.deploy.rc.StrategyEntry;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.war.WarProfile;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdfmRulesTest {
    private static final String SVA = "META-INF/services/oracle.adf.common.services.ResourceService.sva";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every shell a test creates, so it accumulates output from all scans in that test.
     */
    private final StringWriter log = new StringWriter();
    /**
     * Replaced by each archive call, so it always describes the latest archive.
     */
    private Map<String, ArchiveEntry> map;
    private AdfmDeployContext ctx;
    private final List<URL> temps = new ArrayList<URL>();

    @After
    public void deleteTemps() {
        // Runs after each test, including failed ones, deleting the files that scans queued.
        temps.forEach(URLFileSystem::delete);
    }

    /** The archive of the folder's files, as an ArchiveDeployer prepares it, and its name table. */
    private Archive archive(File dir) throws Exception {
        ArchiveProfile source = new ArchiveProfile();
        source.setContributors(List.of(URLFactory.newFileURL(dir)));
        // Preparing is enough to get the archive and its entries, and no jar is written. The
        // deployer's constructor gets 0 and null.
        ArchiveDeployer d = new ArchiveDeployer(0, null);
        d.prepare(new DeployShell(source, null));
        Archive a = d.getDeploymentModule(null);
        map = new HashMap<String, ArchiveEntry>();
        for (Iterator<ArchiveEntry> i = a.getArchiveEntries(); i.hasNext();) {
            ArchiveEntry e = i.next();
            map.put(e.getName(), e);
        }
        return a;
    }

    /** Scans the folder's archive for a deployment of the profile; answers the archive. */
    private Archive scan(File dir, Profile profile) throws Exception {
        Archive a = archive(dir);
        // Every scan builds a fresh context and overwrites ctx, so ctx assertions always refer to
        // the latest scan.
        ctx = new AdfmDeployContext(false, Logger.getAnonymousLogger());
        ctx.deployerPrepared(map, a, new DeployEvent(new DeployShell(profile, new PrintWriter(log, true)), null, 0));
        temps.add(ctx.deleteMe);
        return a;
    }

    /**
     * Linear search by exact name, returning null when no entry matches.
     */
    private static URL url(Archive a, String name) {
        for (Iterator<ArchiveEntry> i = a.getArchiveEntries(); i.hasNext();) {
            ArchiveEntry e = i.next();
            if (e.getName().equals(name)) {
                return e.getURL();
            }
        }
        return null;
    }

    /**
     * The "*" selectors make MetadataRegistry return every path the adfm.xml registers.
     */
    private static List<String> paths(URL adfm) throws Exception {
        List<String> paths = new ArrayList<String>();
        MetadataRegistry.newInstance().getRegistryPaths(adfm, "*", "*").forEachRemaining(paths::add);
        return paths;
    }

    @Test
    public void entriesAreChosenByExtensionAndStrippedByProfile() throws Exception {
        File d = tmp.getRoot();
        // Also writes files that must never be registered: a cpx under WEB-INF/lib, a .dc file, a
        // .cpx.bak file, and tester.xcfg.
        for (String f : ("WEB-INF/classes/a/B.cpx APP-INF/classes/c/D.dcx adf/e/F.jpx h/L.xcfg WEB-INF/lib/G.cpx "
                         + "h/J.dc h/K.cpx.bak tester.xcfg").split(" ")) {
            Fixtures.write(d, f, "<x/>");
        }
        // A plain archive keeps full names and drops tester.xcfg. A war strips "WEB-INF/classes/"
        // and writes its adfm.xml under WEB-INF/classes/META-INF. An ear strips "APP-INF/classes/"
        // and "adf/".
        Archive a = scan(d, new ArchiveProfile());
        assertNull(url(a, "tester.xcfg"));
        assertEquals(Set.of("WEB-INF/classes/a/B.cpx", "APP-INF/classes/c/D.dcx", "adf/e/F.jpx", "h/L.xcfg"),
                     new TreeSet<String>(paths(url(a, "META-INF/adfm.xml"))));
        assertEquals(Set.of("a/B.cpx", "APP-INF/classes/c/D.dcx", "adf/e/F.jpx", "h/L.xcfg"),
                     new TreeSet<String>(paths(url(scan(d, new WarProfile()), "WEB-INF/classes/META-INF/adfm.xml"))));
        assertEquals(Set.of("WEB-INF/classes/a/B.cpx", "c/D.dcx", "e/F.jpx", "h/L.xcfg"),
                     new TreeSet<String>(paths(url(scan(d, new EarProfile()), "META-INF/adfm.xml"))));
    }

    @Test
    public void problemNamesAndDepthsAreFlagged() throws Exception {
        // Of the eleven paths, five are flagged: Root.dcx, plus the cpx files under model, VIEW,
        // Project12 and project-1. Root.jpx, project/E, projectX, project99999999999, other and
        // model/sub are not flagged.
        AdfmDeployContext c = new AdfmDeployContext(true, Logger.getAnonymousLogger());
        c.handleNonReusables(null);
        for (String p : ("Root.dcx Root.jpx model/A.cpx VIEW/B.cpx Project12/C.cpx project-1/D.cpx project/E.cpx "
                         + "projectX/F.cpx project99999999999/G.cpx other/H.cpx model/sub/I.cpx").split(" ")) {
            c.maybeAddNonReusableFile(null, p);
        }
        assertEquals(Set.of("Root.dcx", "model/A.cpx", "VIEW/B.cpx", "Project12/C.cpx", "project-1/D.cpx"), c.files);

        c = new AdfmDeployContext(false, Logger.getAnonymousLogger());
        for (String p : new String[] { "model/common/bc4j.xcfg", "model/a/b/deep.xcfg", "com/acme/common/bc4j.xcfg" }) {
            // The module package is taken from the first path segment, so the first file names
            // model.AppModule and the third com.AppModule.
            String pkg = p.substring(0, p.indexOf('/'));
            File f = Fixtures.write(tmp.getRoot(), p, "<C><AppModuleConfigBag ApplicationName='" + pkg + ".AppModule'/>"
                                    + "<AppModuleConfigBag ApplicationName='hr.DeptModule'/></C>");
            c.maybeAddNonReusableFile(new ArchiveEntry(p, URLFactory.newFileURL(f)), p);
        }
        // Only model/common/bc4j.xcfg is flagged, together with its module model/AppModule. The
        // deeper and com/acme files add nothing. The run sets busComp and dataControl but not
        // bindingApp.
        assertEquals(Set.of("model/AppModule", "model/common/bc4j.xcfg"), c.files);
        assertTrue(c.busComp && c.dataControl && !c.bindingApp);
    }

    @Test
    public void stalePathsAreRemoved() throws Exception {
        File d = tmp.newFolder("d");
        // Registers one cpx that exists and three paths that do not. The manifest's Class-Path
        // names lib.jar, which holds a/Gone.xcfg.
        Fixtures.write(d, "META-INF/adfm.xml", "<MetadataDirectory xmlns='http://xmlns.oracle.com/adfm/metainf'>"
            + "<DataBindingRegistry path='a/Kept.cpx'/><DataBindingRegistry path='a/Gone.cpx'/>"
            + "<BusinessComponentProjectRegistry path='a/Gone.jpx'/>"
            + "<BusinessComponentServiceRegistry path='a/Gone.xcfg'/></MetadataDirectory>");
        Fixtures.write(d, "META-INF/MANIFEST.MF", "Manifest-Version: 1.0\nClass-Path: lib.jar\n");
        File kept = Fixtures.write(d, "a/Kept.cpx", "<x/>");
        try (JarOutputStream lib = new JarOutputStream(new FileOutputStream(new File(tmp.getRoot(), "lib.jar")))) {
            lib.putNextEntry(new JarEntry("a/Gone.xcfg"));
        }
        ArchiveProfile profile = new ArchiveProfile();
        // The jar URL sits in the temporary root next to lib.jar.
        profile.setJarURL(URLFactory.newFileURL(new File(tmp.getRoot(), "x.jar")));

        Archive a = scan(d, profile);
        // Only Kept.cpx remains. The log holds exactly one warning, for Gone.cpx, so Gone.jpx and
        // Gone.xcfg are dropped without a line.
        assertEquals(List.of("a/Kept.cpx"), paths(url(a, "META-INF/adfm.xml")));
        assertEquals("WARNING: Removing unknown entry: a/Gone.cpx\n", log.toString().replace("\r", ""));
        // The stale configuration is reachable through the manifest class path.
        assertTrue(ctx.dataControl);
        // With Kept.cpx deleted nothing is left to register, and the scan produces no adfm.xml
        // entry.
        kept.delete();
        assertNull(url(scan(d, profile), "META-INF/adfm.xml"));
        // A shell without a profile is scanned as a plain archive.
        assertNull(url(scan(d, null), "META-INF/adfm.xml"));
    }

    @Test
    public void resourceServiceIsRewrittenOnlyWhenChanged() throws Exception {
        File d = tmp.newFolder("d");
        File sva = Fixtures.write(d, SVA, "s.A A\ns.B B");
        Archive a = archive(d);
        RCContext rc = new RCContext(a, map, new PrintWriter(log, true));
        // Adding a line already present and removing one that is absent change nothing, so the
        // entry keeps the original file's URL.
        rc.updateStrategy(new StrategyEntry("s.A A"), true);
        rc.updateStrategy(new StrategyEntry("s.C C"), false);
        rc.createSvaEntry();
        assertEquals(URLFactory.newFileURL(sva), url(a, SVA));

        // Removing B changes the content, so the entry moves to a new file holding only "s.A A".
        // finishedDeployment deletes that file.
        rc.updateStrategy(new StrategyEntry("s.B B"), false);
        rc.createSvaEntry();
        URL written = url(a, SVA);
        assertNotEquals(URLFactory.newFileURL(sva), written);
        assertEquals("s.A A\n", new String(written.openStream().readAllBytes()));
        rc.finishedDeployment();
        assertFalse(URLFileSystem.exists(written));

        // With no .sva in the folder, createSvaEntry still writes one starting with "# ". The log
        // then starts with the warning prefix.
        sva.delete();
        a = archive(d);
        rc = new RCContext(a, map, new PrintWriter(log, true));
        rc.createSvaEntry();
        assertTrue(new String(url(a, SVA).openStream().readAllBytes()).startsWith("# "));
        rc.finishedDeployment();
        assertTrue(log.toString().startsWith(Res.get(Res.WARNING_PREFIX)));
    }
}

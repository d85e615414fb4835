/*
 * Checks two things. Listeners registered through IntegrationFactory fire only for their kind of
 * profile and stop once removed. The deploy-to-archive summary provider returns no summary for an
 * ADF library profile. Deployments run through Fixtures.deploy on the demo workspace in a
 * temporary folder.
 */
package oracle.adfdt.common.deploy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.adfdt.common.deploy.impl.wizard.DeployToArchiveSummaryProvider;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.cmd.DeployToArchive;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OtherExtensionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each deployed event appends the tag and the deployed profile's name to seen. The list
     * therefore records which listener fired, for which profile, and in what order.
     */
    private static DefaultDeployerListener recorder(List<String> seen, String tag) {
        return new DefaultDeployerListener() {
            public void deployed(DeployEvent ev) {
                seen.add(tag + " " + DeployUtil.getProfile(ev.getShell()).getName());
            }
        };
    }

    @Test
    public void listenersAddedThroughLibrarySupportFireUntilRemoved() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        Project view = ws.getProject("View");
        AdfLibraryProfile lib = Fixtures.newProfile(view);
        // A plain archive profile on the same project, so both kinds of profile deploy from one
        // place.
        ArchiveProfile plain = new ArchiveProfile();
        plain.setName("plain");
        plain.setDataContainer(view);
        List<String> seen = new ArrayList<String>();
        DefaultDeployerListener libListener = recorder(seen, "library");
        DefaultDeployerListener otherListener = recorder(seen, "other");
        IntegrationFactory f = IntegrationFactory.getInstance();
        f.addAdfLibraryListener(libListener);
        f.addNonAdfLibraryListener(otherListener);
        Fixtures.deploy(lib);
        Fixtures.deploy(plain);
        // After removal, the second pair of deployments must add nothing to seen.
        f.removeListener(libListener);
        f.removeListener(otherListener);
        Fixtures.deploy(lib);
        Fixtures.deploy(plain);
        // A non-library listener fires at the build sequence too.
        assertEquals(List.of("library adflibDemo", "other plain", "other plain"), seen);
    }

    @Test
    public void summaryProviderDeclinesLibraryDeployment() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        DeployToArchive cmd = new DeployToArchive();
        // The command's context carries the library profile. createSummary gets null for its other
        // two arguments and must return null.
        cmd.setContext(new Context(ws, ws.getProject("View"), Fixtures.newProfile(ws.getProject("View"))));
        assertNull(new DeployToArchiveSummaryProvider().createSummary(cmd, null, null));
    }
}

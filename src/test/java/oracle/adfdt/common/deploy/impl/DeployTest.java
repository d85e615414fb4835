/*
 * Exercises ADF Library deployment on workspaces written to a temporary folder. It covers
 * deploying a new profile through the wizard's deploy-to-file action and how AdfLibraryFactory
 * hands out deployers for the build and deployment sequences. It also covers the build order that
 * library dependencies produce, the clearing of the deploying flags after a failure, and default
 * profile names. Fixtures writes and opens the projects, and profiles are created through the
 * registered design time.
 */
package oracle.adfdt.common.deploy.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.adfdt.common.deploy.impl.wizard.AdfLibraryActionsProvider;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectDependable;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.common.ArchiveDependable;
import oracle.jdeveloper.deploy.common.DynamicDeployer;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;
import oracle.jdevimpl.deploy.common.DependableContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeployTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void newProfileDeploysToJarThroughWizardAction() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        Project view = ws.getProject("View");
        AdfLibraryProfile profile = Fixtures.newProfile(view);
        // The expected name joins adflib with Demo, the name of the workspace Demo.jws.
        assertEquals("adflibDemo", profile.getName());

        DeployActionsToolkit tk = new DeployActionsToolkit();
        new AdfLibraryActionsProvider().createActions(tk, profile, new ToolkitContext(new Context(ws, view, profile)),
                                                      null);
        StringWriter log = new StringWriter();
        assertTrue(tk.getAction("Deployment.deployToFile").getDeployCommand().doit(new PrintWriter(log)));
        // The log must show Model built before View, since View.jpr depends on Model.jpr; (?s)
        // lets .* run across line breaks.
        assertTrue(log.toString(), log.toString().matches("(?s).*Building Model.jpr\\s+Building View.jpr.*"));
        File jar = new File(tmp.getRoot(), "View/deploy/adflibDemo.jar");
        assertTrue(Fixtures.entries(jar).contains("view/Page.class"));
        // With neither LibraryDependencies nor project dependencies, getBuildOutputs is empty, so
        // the dependency's classes stay out of the JAR.
        assertFalse(Fixtures.entries(jar).contains("model/Dept.class"));

        // With project dependencies on, getBuildOutputs returns Model, so its output folder
        // becomes a contributor and Dept.class is packed.
        profile.setProjectDependencies(true);
        assertTrue(Fixtures.deploy(profile).startsWith("OK"));
        assertTrue(Fixtures.entries(jar).contains("model/Dept.class"));
    }

    @Test
    public void factoryRoutesSequences() throws Exception {
        Fixtures.start();
        IntegrationFactory f = IntegrationFactory.getInstance();
        AdfLibraryFactory factory = new AdfLibraryFactory(() -> { });
        DeployShell plain = new DeployShell(new ArchiveProfile(), null);
        DeployShell library = new DeployShell(new AdfLibraryProfile(), null);

        // A plain archive that asks for the build deployer gets a deployer on the library build
        // sequence.
        assertEquals(f.getBuildSequence(),
                     ((DynamicDeployer) factory.newDeployer(DeploymentConstants.BUILD_DEPLOYER, plain)).getSequence());
        assertTrue(factory.newDeployer(f.getBuildSequence(), plain) instanceof AdfLibraryBuildDeployer);
        // A plain archive gets no deployer for the default sequence, while the library profile
        // below is redirected to the deployment sequence.
        assertNull(factory.newDeployer(DeploymentConstants.DEFAULT_SEQUENCE, plain));
        assertEquals(f.getDeploymentSequence(),
                     ((DynamicDeployer) factory.newDeployer(DeploymentConstants.DEFAULT_SEQUENCE, library)).getSequence());
        // Asking again with the returned sequence yields the library's own deployer class.
        assertTrue(factory.newDeployer(f.getDeploymentSequence(), library) instanceof AdfLibraryDeployer);
    }

    @Test
    public void buildOutputsOfLibraryDependenciesComeFirst() throws Exception {
        File root = tmp.getRoot();
        Fixtures.write(root, "W.jws", "");
        Fixtures.write(root, "A/A.jpr", "");
        Fixtures.write(root, "B/B.jpr", "dependencies=../A/A.jpr");
        Fixtures.write(root, "C/C.jpr", "");
        Fixtures.write(root, "D/D.jpr", "");
        Workspace ws = Workspace.open(root);
        Project a = ws.getProject("A");
        Project c = ws.getProject("C");
        // D's profile lists C before A as its LibraryDependencies, and B's profile depends only on
        // D's archive.
        AdfLibraryProfile other = Fixtures.newProfile(ws.getProject("D"));
        other.getHashStructure().putHashStructure("LibraryDependencies", DependableContainer.newStructure(
            Arrays.asList(new ProjectDependable(c), new ProjectDependable(a))));
        AdfLibraryProfile profile = Fixtures.newProfile(ws.getProject("B"));
        profile.getHashStructure().putHashStructure("LibraryDependencies", DependableContainer.newStructure(
            List.of(new ArchiveDependable(ws.getProject("D"), other.getName()))));

        DataContainer[] order = new AdfLibraryBuildDeployer(0, null).getBuildDataContainers(new DeployShell(profile, null));
        // The expected order is C, A, then B: D's library dependencies in their stored order, then
        // the profile's own project. D itself is absent, and so is a second copy of A, which B.jpr
        // also depends on.
        assertArrayEquals(new DataContainer[] { c, a, ws.getProject("B") }, order);
    }

    @Test
    public void deployingFlagsAreClearedAfterFailure() throws Exception {
        Workspace ws = Fixtures.demo(tmp.getRoot());
        AdfLibraryProfile profile = Fixtures.newProfile(ws.getProject("View"));
        // A folder sitting at the JAR's path makes writing the archive fail.
        profile.setJarURL(URLFactory.newFileURL(tmp.newFolder("taken.jar")));
        AdfLibraryDeployer deployer = new AdfLibraryDeployer(0, null);
        DeployShell shell = new DeployShell(profile, new PrintWriter(new StringWriter()));
        deployer.prepare(shell);
        try {
            deployer.deployImpl(0, shell);
            fail("a folder is in the JAR's place");
        } catch (DeployException expected) {
        }
        // Both the instance flag and the per-thread flag are checked, so the failure must leave
        // neither of them set.
        assertFalse(deployer.isDeploying());
        assertFalse(AdfLibraryDeployer.isDeployingTL());
    }

    @Test
    public void defaultNamesPassOverCommonLabels() throws Exception {
        File root = tmp.getRoot();
        Fixtures.write(root, "Application1.jws", "");
        Fixtures.write(root, "ViewController/ViewController.jpr", "");
        Fixtures.write(root, "hr.model/hr.model.jpr", "");
        Workspace ws = Workspace.open(root);
        Ide.setActiveWorkspace(ws);
        Ide.setActiveProject(ws.getProject("hr.model"));
        // The project hr.model gives adflibHr.model, with its first letter capitalised.
        assertEquals("adflibHr.model", Fixtures.newProfile(ws.getProject("hr.model")).getName());
        Ide.setActiveProject(ws.getProject("ViewController"));
        // For ViewController in Application1 the expected name is adflib followed by one to three
        // digits, so neither of those names is used.
        assertTrue(Fixtures.newProfile(ws.getProject("ViewController")).getName().matches("adflib\\d{1,3}"));
    }
}

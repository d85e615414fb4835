/*
 * Checks that loading the extension registers three things for the library profile. It registers
 * its design-time class and the library deployer hook. It also registers a deployer factory that,
 * asked for the default sequence, returns a deployer on the "AdfLibraryJarFile" sequence.
 */
package oracle.adfdt.common.deploy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.ide.extension.ExtensionRegistry;

import oracle.adfdt.common.deploy.impl.providers.LibraryDeployerHook;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.common.DynamicDeployer;
import oracle.jdeveloper.deploy.dt.Deployment;

import org.junit.Test;

public class StartTest {
    @Test
    public void readingTheManifestStartsThePlugIn() {
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();

        // Both registrations are checked by instance type only.
        assertTrue(Deployment.getProfileDesignTime(AdfLibraryProfile.class) instanceof AdfLibraryProfileDt);
        assertTrue(registry.getHook(LibraryDeployerHook.ADF_LIBRARY_HOOK) instanceof LibraryDeployerHook);
        // The library profile's deployments reach AdfLibraryFactory, which routes the default
        // sequence to the library one.
        DynamicDeployer routed = (DynamicDeployer) DeploymentManager.getDeployerFactory(AdfLibraryProfile.class)
            .newDeployer(DeploymentConstants.DEFAULT_SEQUENCE, new DeployShell(new AdfLibraryProfile(), null));
        // The factory's result is cast to DynamicDeployer, so the routed deployer must be of that
        // type. Its sequence is compared with the id looked up by name.
        assertNotNull(routed);
        assertEquals(DeploymentManager.getDeploymentSequenceId("AdfLibraryJarFile"), routed.getSequence());
    }
}

/*
 * Hands out deployers for ADF Library work, one call per deployment sequence. On the first request
 * it runs the runnable given to its constructor, which the add-in uses to register deployer
 * listeners. It then routes by sequence id. The generic build and default sequences get
 * DynamicDeployer instances carrying the ADF build and library sequence ids, and requests for
 * those two ids get the build and library deployers.
 */
package oracle.adfdt.common.deploy.impl;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdeveloper.deploy.DeployerFactory;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.common.DynamicDeployer;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * AdfLibraryFactory.java
 */
public class AdfLibraryFactory implements DeployerFactory {
    private Runnable lazyRunnable;
    private boolean initialized = false;
    private final int librarySequence = IntegrationFactory.getInstance().getDeploymentSequence();
    private final int buildSequence = IntegrationFactory.getInstance().getBuildSequence();
    private Logger logger = Logger.getLogger(this.getClass().getName());
    private boolean isLoggingFine = logger.isLoggable(Level.FINE);

    public AdfLibraryFactory(Runnable lazyRunnable) {
        super();
        this.lazyRunnable = lazyRunnable;
    }

    public Deployer newDeployer(int deploySequenceId, DeployShell shell) {
        // The flag is set only after the runnable returns, so if the runnable throws, the next
        // call runs it again.
        if (!initialized) {
            lazyRunnable.run();
            initialized = true;
        }
        Profile prof = DeployUtil.getProfile(shell);
        if (isLoggingFine) {
            logger.fine(DeploymentManager.getDeploymentSequenceName(deploySequenceId) + " (" + deploySequenceId +
                        ") called on " + prof.getClass().getName() + " named: " + prof.getName());
        }

        // Build ids are checked before the profile type, so every profile gets the extended build,
        // not only ADF Library profiles.
        if (deploySequenceId == DeploymentConstants.BUILD_DEPLOYER) {
            return new DynamicDeployer(buildSequence);
        }
        if (deploySequenceId == buildSequence) {
            return new AdfLibraryBuildDeployer(deploySequenceId, shell);
        }

        if (!(prof instanceof AdfLibraryProfile)) {
            logger.fine("Profile above ignored by ADF Library deployer");
            return null;
        }

        if (deploySequenceId == DeploymentConstants.DEFAULT_SEQUENCE) {
            return new DynamicDeployer(librarySequence);
        }

        if (deploySequenceId == librarySequence) {
            return new AdfLibraryDeployer(deploySequenceId, shell);
        }
        // Any other sequence id gets no deployer from this factory.
        return null;
    }
}

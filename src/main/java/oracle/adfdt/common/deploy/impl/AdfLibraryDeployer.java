package oracle.adfdt.common.deploy.impl;

import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;

/**
 * AdfLibraryDeployer.java
 *
 * Handles the Deploy event for ADF Library deployments.
 */
public class AdfLibraryDeployer extends ArchiveDeployer {
    /**
     * This is static and per thread, so code on the deploying thread can check it through
     * isDeployingTL without a deployer reference.
     */
    private static ThreadLocal<Boolean> deployingTL = new ThreadLocal<Boolean>();

    /**
     * Constructs an AdfLibraryDeployer instance
     * @param seqId DeployerSequence id
     * @param shell DeployShell instance
     */
    public AdfLibraryDeployer(int seqId, DeployShell shell) {
        super(seqId, shell);
    }

    public static boolean isDeployingTL() {
        return Boolean.TRUE.equals(deployingTL.get());
    }

    /**
     * This flag is per instance, unlike the thread-local above.
     */
    private boolean deploying = false;
    
    public boolean isDeploying() {
        return deploying;
    }

    /**
     * The main deploymentImpl method.  Calls super so the work happens in ArchiveDeployer.
     *
     * @param deploySequence
     * @param dsh
     * @throws DeployException
     */
    public void deployImpl(int deploySequence, DeployShell dsh) throws DeployException {
        // this does all the work
        try {
            // Both flags are set before the archive work starts. The finally block clears them
            // even when deployment throws, and remove() leaves no entry on the thread.
            deployingTL.set(true);
            deploying = true;
            super.deployImpl(deploySequence, dsh);
        } finally {
            deploying = false;
            deployingTL.remove();
        }
    }
}

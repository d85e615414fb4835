package oracle.adfdt.common.deploy;

import oracle.jdeveloper.deploy.DeployerListener;

/**
 * Entry point for other extensions: the ids of the ADF Library deployment sequences and the
 * registration of deployer listeners on ADF Library and on other deployments.
 */
public abstract class IntegrationFactory {
    private static final String IMPL_CLASS = "oracle.adfdt.common.deploy.impl.LibrarySupport";
    private static IntegrationFactory instance;

    protected IntegrationFactory() {
    }

    /**
     * The one instance, created on first use.
     */
    public static synchronized IntegrationFactory getInstance() {
        if (instance == null) {
            try {
                instance = (IntegrationFactory) Class.forName(IMPL_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public abstract int getDeploymentSequence();

    public abstract int getBuildSequence();

    /** Fires the listener on ADF Library deployments, at the default priority. */
    public abstract void addAdfLibraryListener(DeployerListener listener);

    public abstract void addAdfLibraryListener(DeployerListener listener, double priority);

    public abstract void removeListener(DeployerListener listener);

    /** Fires the listener on every deployment that is not an ADF Library one. */
    public abstract void addNonAdfLibraryListener(DeployerListener listener);
}

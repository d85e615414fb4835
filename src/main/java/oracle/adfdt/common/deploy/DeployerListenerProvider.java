package oracle.adfdt.common.deploy;

/**
 * A provider listed in META-INF/services; its listeners are created on the first deployment.
 */
public interface DeployerListenerProvider {
    void createListeners(IntegrationFactory integrator);
}

// Stand-in for the host IDE's deployer factory.
package oracle.jdeveloper.deploy;

/**
 * Gives the deployer for a sequence, or null when it has none.
 */
public interface DeployerFactory {
    Deployer newDeployer(int deploySequenceId, DeployShell shell);
}

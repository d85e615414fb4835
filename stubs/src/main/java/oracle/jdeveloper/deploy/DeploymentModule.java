// Stand-in for the host IDE's deployment module: the archive an ArchiveDeployer builds.
package oracle.jdeveloper.deploy;

/**
 * The archive a deployer prepares and then writes.
 */
public interface DeploymentModule extends Archive {
}

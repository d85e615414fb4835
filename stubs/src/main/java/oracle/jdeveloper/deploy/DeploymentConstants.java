// Stand-in for the host IDE's ids of the two standard deployment sequences.
package oracle.jdeveloper.deploy;

/**
 * The build sequence runs first, then the default one.
 */
public interface DeploymentConstants {
    int BUILD_DEPLOYER = 0;
    int DEFAULT_SEQUENCE = 1;
}

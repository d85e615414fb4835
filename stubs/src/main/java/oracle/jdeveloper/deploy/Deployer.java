// Stand-in for the host IDE's deployer: one step of a deployment sequence.
package oracle.jdeveloper.deploy;

/**
 * Prepares, then deploys, for one deployment sequence.
 */
public interface Deployer {
    /** Gathers what deployImpl writes; the prepared event follows it. */
    default void prepare(DeployShell shell) throws DeployException {
    }

    void deployImpl(int deploySequence, DeployShell shell) throws DeployException;
}

// Stand-in for the host IDE's deployer that sends a request on to another sequence.
package oracle.jdeveloper.deploy.common;

import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.Deployer;

/**
 * Answers a factory request with another sequence, which the factory is then asked for.
 */
public class DynamicDeployer implements Deployer {
    private final int sequence;

    public DynamicDeployer(int sequenceId) {
        this.sequence = sequenceId;
    }

    public int getSequence() {
        return sequence;
    }

    public void deployImpl(int deploySequence, DeployShell shell) {
    }
}

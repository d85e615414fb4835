// Stand-in for the host IDE's deployment event.
package oracle.jdeveloper.deploy;

/**
 * An event of a deployer run, at the sequence the deployer runs at.
 */
public class DeployEvent {
    private final DeployShell shell;
    private final Deployer deployer;
    private final int sequence;

    public DeployEvent(DeployShell shell, Deployer deployer, int sequence) {
        this.shell = shell;
        this.deployer = deployer;
        this.sequence = sequence;
    }

    public Deployer getDeployer() {
        return deployer;
    }

    public DeployShell getShell() {
        return shell;
    }

    public int getCurrentSequence() {
        return sequence;
    }

    public String toString() {
        return DeploymentManager.getDeploymentSequenceName(sequence) + " " + shell.getProfile();
    }
}

// Stand-in for the host IDE's veto of a deployment by one of its listeners.
package oracle.jdeveloper.deploy;

/**
 * Thrown by a deployer listener to stop the deployment.
 */
public class VetoableDeployException extends DeployException {
    private Object source;

    public VetoableDeployException(String message) {
        super(message);
    }

    public VetoableDeployException(Throwable cause) {
        super(cause);
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}

// Stand-in for the host IDE's deployment failure.
package oracle.jdeveloper.deploy;

/**
 * Stops a deployment; its message goes to the deployment log.
 */
public class DeployException extends Exception {
    public DeployException(String message) {
        super(message);
    }

    public DeployException(Throwable cause) {
        super(cause);
    }
}

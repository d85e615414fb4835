// Stand-in for the host IDE's deployer listener that ignores every event.
package oracle.jdeveloper.deploy;

/**
 * A {@link DeployerListener} to extend for the events one needs.
 */
public class DefaultDeployerListener implements DeployerListener {
    public void willPrepare(DeployEvent event) throws VetoableDeployException {
    }

    public void prepared(DeployEvent event) throws VetoableDeployException {
    }

    public void willDeploy(DeployEvent event) throws VetoableDeployException {
    }

    public void deployed(DeployEvent event) {
    }

    public void willFinish(DeployEvent event) {
    }

    public void finished(DeployEvent event) {
    }

    public void willCancel(DeployEvent event) {
    }

    public void cancelled(DeployEvent event) {
    }
}

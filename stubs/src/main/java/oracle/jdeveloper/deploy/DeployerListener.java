// Stand-in for the host IDE's deployer listener: the events of one deployer run.
package oracle.jdeveloper.deploy;

/**
 * Receives each event of a deployer run; a veto thrown from a "will" or "prepared" event stops
 * the deployment.
 */
public interface DeployerListener {
    void willPrepare(DeployEvent event) throws VetoableDeployException;

    void prepared(DeployEvent event) throws VetoableDeployException;

    void willDeploy(DeployEvent event) throws VetoableDeployException;

    void deployed(DeployEvent event) throws VetoableDeployException;

    void willFinish(DeployEvent event) throws VetoableDeployException;

    void finished(DeployEvent event) throws VetoableDeployException;

    void willCancel(DeployEvent event) throws VetoableDeployException;

    void cancelled(DeployEvent event) throws VetoableDeployException;
}

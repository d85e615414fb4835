// Stand-in for the host IDE's condition on a deployer listener.
package oracle.jdeveloper.deploy;

/**
 * Tells whether a listener receives an event.
 */
public interface ListenerCondition {
    boolean shouldFire(DeployEvent event);
}

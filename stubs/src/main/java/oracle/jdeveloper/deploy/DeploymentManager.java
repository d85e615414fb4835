// Stand-in for the host IDE's deployment manager: sequences, deployer factories, listeners and the run of a deployment.
package oracle.jdeveloper.deploy;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.deploy.common.BuildDeployer;
import oracle.jdeveloper.deploy.common.DynamicDeployer;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.meta.MetadataException;

/**
 * Deploys a profile: the build sequence, then the default one, each through the deployer its
 * profile class's factory gives.
 */
public class DeploymentManager implements DeploymentConstants {
    private static final List<String> sequences = new ArrayList<String>(List.of("Build", "Default"));
    private static final Map<Class, Class> baseClasses = new HashMap<Class, Class>();
    private static final Map<Class, DeployerFactory> factories = new HashMap<Class, DeployerFactory>();
    private static final List<Registration> listeners = new ArrayList<Registration>();

    static {
        factories.put(ArchiveProfile.class, (seq, shell) -> seq == BUILD_DEPLOYER ? new BuildDeployer(seq, shell)
            : seq == DEFAULT_SEQUENCE ? new ArchiveDeployer(seq, shell) : null);
    }

    private DeploymentManager() {
    }

    /** Answers the id of the named sequence, giving a new name the next id. */
    public static synchronized int getDeploymentSequenceId(String name) {
        if (!sequences.contains(name)) {
            sequences.add(name);
        }
        return sequences.indexOf(name);
    }

    public static synchronized String getDeploymentSequenceName(int id) {
        return sequences.get(id);
    }

    /** Registers a profile class; with a null factory it uses the one of its base class. */
    public static void registerDeployerFactory(Class profileClass, Class baseProfileClass, DeployerFactory f)
        throws MetadataException {
        baseClasses.put(profileClass, baseProfileClass);
        if (f != null) {
            factories.put(profileClass, f);
        }
    }

    /** Puts the factory in front of the one there, which answers where the new one gives null. */
    public static void upgradeDeployerFactory(Class profileClass, DeployerFactory f) throws MetadataException {
        DeployerFactory old = factories.get(profileClass);
        factories.put(profileClass, (seq, shell) -> {
            Deployer d = f.newDeployer(seq, shell);
            return d == null && old != null ? old.newDeployer(seq, shell) : d;
        });
    }

    public static DeployerFactory getDeployerFactory(Class profileClass) {
        for (Class c = profileClass; c != null; c = baseClasses.containsKey(c) ? baseClasses.get(c) : c.getSuperclass()) {
            if (factories.containsKey(c)) {
                return factories.get(c);
            }
        }
        return null;
    }

    /** Listeners are fired in ascending priority, where their condition says so. */
    public static void addDeployerListener(ListenerCondition condition, DeployerListener listener, double priority) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority <= priority) {
            i++;
        }
        listeners.add(i, new Registration(condition, listener, priority));
    }

    public static void removeDeployerListener(DeployerListener listener) {
        listeners.removeIf(r -> r.listener == listener);
    }

    /**
     * Runs the build sequence, then the default one; a DynamicDeployer sends the request on to
     * its sequence. Answers false when a deployer or listener stopped the deployment.
     */
    public static boolean deploy(Profile profile, PrintWriter log) {
        DeployShell shell = new DeployShell(profile, log);
        DeployerFactory factory = getDeployerFactory(profile.getClass());
        try {
            for (int seq : new int[] { BUILD_DEPLOYER, DEFAULT_SEQUENCE }) {
                Deployer d = factory.newDeployer(seq, shell);
                while (d instanceof DynamicDeployer) {
                    seq = ((DynamicDeployer) d).getSequence();
                    d = factory.newDeployer(seq, shell);
                }
                if (d != null && !run(d, seq, shell)) {
                    return false;
                }
            }
            return true;
        } finally {
            log.flush();
        }
    }

    private static boolean run(Deployer d, int seq, DeployShell shell) {
        DeployEvent ev = new DeployEvent(shell, d, seq);
        try {
            fire(ev, DeployerListener::willPrepare);
            d.prepare(shell);
            fire(ev, DeployerListener::prepared);
            fire(ev, DeployerListener::willDeploy);
            d.deployImpl(seq, shell);
            fire(ev, DeployerListener::deployed);
            return true;
        } catch (DeployException e) {
            shell.getLog().println(e.getMessage());
            fireAll(ev, DeployerListener::willCancel);
            fireAll(ev, DeployerListener::cancelled);
            return false;
        } finally {
            fireAll(ev, DeployerListener::willFinish);
            fireAll(ev, DeployerListener::finished);
        }
    }

    private interface Call {
        void on(DeployerListener listener, DeployEvent ev) throws VetoableDeployException;
    }

    private static void fire(DeployEvent ev, Call call) throws VetoableDeployException {
        for (Registration r : new ArrayList<Registration>(listeners)) {
            if (r.condition.shouldFire(ev)) {
                call.on(r.listener, ev);
            }
        }
    }

    /** Fires an event that cannot stop the deployment. */
    private static void fireAll(DeployEvent ev, Call call) {
        try {
            fire(ev, call);
        } catch (VetoableDeployException e) {
            ev.getShell().getLog().println(e.getMessage());
        }
    }

    private static final class Registration {
        final ListenerCondition condition;
        final DeployerListener listener;
        final double priority;

        Registration(ListenerCondition condition, DeployerListener listener, double priority) {
            this.condition = condition;
            this.listener = listener;
            this.priority = priority;
        }
    }
}

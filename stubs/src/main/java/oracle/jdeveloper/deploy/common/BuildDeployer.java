// Stand-in for the host IDE's build deployer: it logs the containers it would build; the stand-in compiles nothing.
package oracle.jdeveloper.deploy.common;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdevimpl.deploy.common.DependencyIterator;

/**
 * Builds the profile's project after the projects it depends on.
 */
public class BuildDeployer implements Deployer {
    public BuildDeployer(int sequenceId, DeployShell shell) {
    }

    /** The projects the profile's project depends on, then that project, as a build takes them. */
    protected DataContainer[] getBuildDataContainers(DeployShell shell) throws DeployException {
        Project project = (Project) DeployUtil.getProfile(shell).getDataContainer();
        List<DataContainer> containers = new ArrayList<DataContainer>();
        for (DependencyIterator it = new DependencyIterator(project); it.hasNext(); ) {
            containers.add(it.next());
        }
        containers.add(project);
        return containers.toArray(new DataContainer[0]);
    }

    /** The profile's dependency list filtered by type, as an array of that type. */
    public Object[] getDependables(DeployShell shell, Class type) throws DeployException {
        List<Dependable> found = new ArrayList<Dependable>();
        for (Dependable d : DeployUtil.getProfile(shell).getDependencyList()) {
            if (type.isInstance(d)) {
                found.add(d);
            }
        }
        return found.toArray((Object[]) Array.newInstance(type, 0));
    }

    public void deployImpl(int deploySequence, DeployShell shell) throws DeployException {
        for (DataContainer c : getBuildDataContainers(shell)) {
            shell.getLog().println("Building " + c);
        }
    }
}

// Stand-in for the host IDE's deployment profile: a named set of settings in a project.
package oracle.jdeveloper.deploy.dt;

import java.util.List;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.javatools.data.HashStructure;
import oracle.jdevimpl.deploy.common.DependableContainer;

/**
 * A deployment profile; its settings live in its HashStructure.
 */
public class Profile implements Element {
    /** Key of the dependencies of the profile, in the form a DependableContainer reads. */
    public static final String PROFILE_DEPENDENCIES = "profileDependencies";

    private final HashStructure hash = HashStructure.newInstance();
    private String name;
    private DataContainer container;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataContainer getDataContainer() {
        return container;
    }

    public void setDataContainer(DataContainer container) {
        this.container = container;
    }

    public HashStructure getHashStructure() {
        return hash;
    }

    /** What this profile's deployment depends on. */
    public List<Dependable> getDependencyList() {
        return new DependableContainer(hash.getHashStructure(PROFILE_DEPENDENCIES)).getDependencyList();
    }

    public String toString() {
        return name;
    }
}

// Stand-in for the host IDE's dependency configuration: a dependency list kept by a project or by a property storage.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.jdevimpl.deploy.common.DependableContainer;

/**
 * Reads and writes a dependency list: a project's own, or the one under {@link #DATA_KEY} of a
 * storage's properties.
 */
public class DependencyConfiguration {
    public static final String DATA_KEY = "dependencyConfiguration";

    private final Project project;
    private final PropertyStorage storage;

    private DependencyConfiguration(Project project, PropertyStorage storage) {
        this.project = project;
        this.storage = storage;
    }

    public static DependencyConfiguration getInstance(Project project) {
        return new DependencyConfiguration(project, null);
    }

    /** Over the storage's structure under DATA_KEY; an empty one is made, as no change, where there is none. */
    public static DependencyConfiguration getInstance(PropertyStorage storage) {
        HashStructure props = storage.getProperties();
        if (props.getHashStructure(DATA_KEY) == null) {
            boolean dirty = props.isDirty();
            props.putHashStructure(DATA_KEY, DependableContainer.newStructure(new ArrayList<Dependable>()));
            props.markDirty(dirty);
        }
        return new DependencyConfiguration(null, storage);
    }

    public List<Dependable> getDependencyList() {
        if (project != null) {
            return project.getDependencies();
        }
        return new DependableContainer(storage.getProperties().getHashStructure(DATA_KEY)).getDependencyList();
    }

    public void setDependencyList(List<Dependable> list) {
        if (project != null) {
            project.getDependencies().clear();
            project.getDependencies().addAll(list);
        } else {
            storage.getProperties().putHashStructure(DATA_KEY, DependableContainer.newStructure(list));
        }
    }
}

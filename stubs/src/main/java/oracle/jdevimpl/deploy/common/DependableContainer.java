// Stand-in for the host IDE's reader of a dependency list kept in a HashStructure.
package oracle.jdevimpl.deploy.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Dependable;
import oracle.javatools.data.HashStructure;

/**
 * A dependency list as a HashStructure holds it.
 */
public class DependableContainer {
    private static final String DEPENDABLES = "dependables";

    private final HashStructure hash;

    /** Reads the structure; a null one holds no dependencies. */
    public DependableContainer(HashStructure hash) {
        this.hash = hash;
    }

    public Iterator<Dependable> getDependencies() {
        return getDependencyList().iterator();
    }

    @SuppressWarnings("unchecked")
    public List<Dependable> getDependencyList() {
        Object list = hash == null ? null : hash.get(DEPENDABLES);
        return list == null ? new ArrayList<Dependable>() : new ArrayList<Dependable>((List<Dependable>) list);
    }

    /** A new structure holding the list. */
    public static HashStructure newStructure(List<? extends Dependable> list) {
        HashStructure h = HashStructure.newInstance();
        h.put(DEPENDABLES, new ArrayList<Dependable>(list));
        return h;
    }
}

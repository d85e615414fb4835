// Stand-in for the host IDE's dependable whose settings are kept in a HashStructure.
package oracle.jdeveloper.deploy.dt;

import oracle.ide.model.Dependable;
import oracle.javatools.data.HashStructure;

/**
 * A dependable described by the entries of a HashStructure; two are equal when their entries are.
 */
public abstract class AbstractHashDependable implements Dependable {
    protected final HashStructure hash = HashStructure.newInstance();

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && hash.equals(((AbstractHashDependable) o).hash);
    }

    public int hashCode() {
        return hash.hashCode();
    }
}

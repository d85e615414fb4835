// Stand-in for the host IDE's HashStructure: nested settings with a dirty flag.
package oracle.javatools.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values and nested structures; any change marks it dirty.
 */
public class HashStructure {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private boolean dirty;

    public static HashStructure newInstance() {
        return new HashStructure();
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
        dirty = true;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v == null ? defaultValue : (Boolean) v;
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public HashStructure getHashStructure(String key) {
        return (HashStructure) values.get(key);
    }

    public void putHashStructure(String key, HashStructure value) {
        put(key, value);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Object remove(String key) {
        dirty = true;
        return values.remove(key);
    }

    /** Copies every value into the target, or into a new structure, nested structures deeply. */
    public HashStructure copyTo(HashStructure target) {
        HashStructure copy = target != null ? target : newInstance();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            copy.put(e.getKey(), v instanceof HashStructure ? ((HashStructure) v).copyTo(null) : v);
        }
        return copy;
    }

    public void markDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean equals(Object o) {
        return o instanceof HashStructure && ((HashStructure) o).values.equals(values);
    }

    public int hashCode() {
        return values.hashCode();
    }
}

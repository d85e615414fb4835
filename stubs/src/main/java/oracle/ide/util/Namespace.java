// Stand-in for the host IDE's namespace: named values an editor shares with its pages.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map of named values.
 */
public class Namespace {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public Object get(String key) {
        return values.get(key);
    }

    public Object put(String key, Object value) {
        return values.put(key, value);
    }
}

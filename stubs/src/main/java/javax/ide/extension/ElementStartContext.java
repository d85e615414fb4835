// Stand-in for the host IDE's context of a hook element's start: it routes child elements to visitors.
package javax.ide.extension;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a hook registers the visitors of its child elements.
 */
public class ElementStartContext extends ElementContext {
    private final Map<ElementName, MetaClassVisitor> visitors = new HashMap<ElementName, MetaClassVisitor>();

    public void registerChildVisitor(ElementName name, MetaClassVisitor visitor) {
        visitors.put(name, visitor);
    }

    public MetaClassVisitor getChildVisitor(ElementName name) {
        return visitors.get(name);
    }
}

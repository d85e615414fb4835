// Stand-in for the host IDE's visitor of a manifest element that names a class.
package javax.ide.extension;

import javax.ide.util.MetaClass;

/**
 * Receives the class an element names, not yet loaded.
 */
public abstract class MetaClassVisitor {
    public abstract void metaClass(ElementContext context, MetaClass metaClass);
}

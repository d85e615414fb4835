// Stand-in for the host IDE's context of a manifest element being read.
package javax.ide.extension;

/**
 * The reading of one manifest element.
 */
public class ElementContext {
    private final ClassLoader loader;

    public ElementContext(ClassLoader loader) {
        this.loader = loader;
    }

    /** The loader of the extension whose manifest is read. */
    public ClassLoader getClassLoader() {
        return loader;
    }
}

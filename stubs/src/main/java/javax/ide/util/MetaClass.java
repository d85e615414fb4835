// Stand-in for the host IDE's meta class: a class named in a manifest, loaded on first use.
package javax.ide.util;

/**
 * A class name and the loader to load it with.
 */
public class MetaClass<T> {
    private final ClassLoader loader;
    private final String className;

    public MetaClass(ClassLoader loader, String className) {
        this.loader = loader;
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public T newInstance() throws ReflectiveOperationException {
        return (T) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
    }
}

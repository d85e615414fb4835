// Replacement for the ADF runtime's service loader: it hands on to java.util.ServiceLoader.
package oracle.adf.share.common.rc.util;

import java.util.Iterator;

/**
 * The providers of a service listed in META-INF/services files.
 */
public final class ServiceLoader<S> implements Iterable<S> {
    private final java.util.ServiceLoader<S> loader;

    private ServiceLoader(java.util.ServiceLoader<S> loader) {
        this.loader = loader;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<S>(java.util.ServiceLoader.load(service));
    }

    public static <S> ServiceLoader<S> load(Class<S> service, ClassLoader loader) {
        return new ServiceLoader<S>(java.util.ServiceLoader.load(service, loader));
    }

    public Iterator<S> iterator() {
        return loader.iterator();
    }
}

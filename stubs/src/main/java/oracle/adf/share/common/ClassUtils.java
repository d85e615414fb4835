// Replacement for the ADF runtime's class utilities.
package oracle.adf.share.common;

/**
 * Class loading helpers.
 */
public class ClassUtils {
    private ClassUtils() {
    }

    /** The thread's context class loader, or this class's own. */
    public static ClassLoader getClassLoader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClassUtils.class.getClassLoader();
    }
}

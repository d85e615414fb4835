// Replacement for the ADF runtime's services factory.
package oracle.adf.share.services;

/**
 * Names the files that describe services.
 */
public class ServicesFactory {
    private ServicesFactory() {
    }

    /** The archive entry of a service's strategy file. */
    public static String getServiceFileName(String serviceName) {
        return "META-INF/services/" + serviceName + ".sva";
    }
}

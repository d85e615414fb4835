// Stand-in for the host IDE's failure to register deployment metadata.
package oracle.jdeveloper.deploy.meta;

/**
 * Thrown when a profile class or deployer factory cannot be registered.
 */
public class MetadataException extends Exception {
    public MetadataException(String message) {
        super(message);
    }
}

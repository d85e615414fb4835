package oracle.adfdt.common.deploy;

/**
 * Helpers shared by the ADF Library deployment code.
 */
public class AdfLibraryUtils {
    private AdfLibraryUtils() {
    }

    /**
     * The key of a connection in the excluded connections: {@code connectionId|typeId}. A whole
     * type has an empty connection id, and "|" stands for all connections.
     */
    public static String encodeKey(String connectionId, String typeId) {
        return connectionId + "|" + typeId;
    }
}

// Stand-in for the host IDE's refusal to leave an editor page.
package oracle.ide.panels;

/**
 * Thrown by a page that cannot be left as it is.
 */
public class TraversalException extends Exception {
    public TraversalException(String message) {
        super(message);
    }
}

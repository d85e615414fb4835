// Stand-in for the host IDE's data container: what holds deployment profiles.
package oracle.ide.model;

/**
 * Holds profiles; a project is one.
 */
public interface DataContainer extends Element {
}

// Stand-in for the host IDE's element: anything the IDE can show or select.
package oracle.ide.model;

/**
 * Marks an object of the IDE's model.
 */
public interface Element {
}

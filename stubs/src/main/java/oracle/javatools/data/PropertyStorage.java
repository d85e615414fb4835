// Stand-in for the host IDE's property storage.
package oracle.javatools.data;

/**
 * Gives the HashStructure that holds some object's settings.
 */
public interface PropertyStorage {
    HashStructure getProperties();
}

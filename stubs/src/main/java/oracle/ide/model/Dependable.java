// Stand-in for the host IDE's dependable: one entry of a dependency list.
package oracle.ide.model;

/**
 * A dependency on the build output of a project, or on the archive of a profile.
 */
public interface Dependable {
    /** The project or profile depended on. */
    Object getSource();
}

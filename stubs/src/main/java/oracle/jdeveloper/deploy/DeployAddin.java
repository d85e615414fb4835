// Stand-in for the host IDE's deployment add-in: started once when its manifest is read.
package oracle.jdeveloper.deploy;

/**
 * An add-in named by an addin element of an extension manifest.
 */
public interface DeployAddin {
    void startup();
}

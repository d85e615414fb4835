// Stand-in for the host IDE's extension hook: the handler of one element of the manifests' hooks.
package javax.ide.extension;

/**
 * Started for each element of its name in a manifest's hooks.
 */
public abstract class ExtensionHook {
    public abstract void start(ElementStartContext context);
}

// Stand-in for the host IDE's context of a manifest element being read.
package javax.ide.extension;

/**
 * The reading of one manifest element.
 */
public class ElementContext {
}

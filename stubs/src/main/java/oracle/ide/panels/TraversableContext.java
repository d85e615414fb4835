// Stand-in for the host IDE's traversable context: the namespace an editor's pages are entered and left with.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

/**
 * The values an editor's pages share.
 */
public class TraversableContext extends Namespace {
}

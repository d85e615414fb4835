// Stand-in for the host IDE's deploy toolkit context.
package oracle.jdeveloper.deploy.tk.spi;

import oracle.ide.Context;

/**
 * The context a deploy wizard's toolkit works in.
 */
public class ToolkitContext {
    private final Context ideContext;

    public ToolkitContext(Context ideContext) {
        this.ideContext = ideContext;
    }

    public Context getIdeContext() {
        return ideContext;
    }
}

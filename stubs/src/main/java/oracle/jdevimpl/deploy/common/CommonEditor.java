// Stand-in for the host IDE's common deployment editor support.
package oracle.jdevimpl.deploy.common;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;

/**
 * Where an editor keeps the IDE context it was opened in.
 */
public class CommonEditor {
    public static final String CONTEXT_KEY = "CommonEditor.context";

    private CommonEditor() {
    }

    public static Context getContext(TraversableContext tc) {
        return (Context) tc.get(CONTEXT_KEY);
    }
}

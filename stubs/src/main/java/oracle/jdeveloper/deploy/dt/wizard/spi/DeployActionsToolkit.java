// Stand-in for the host IDE's deploy wizard toolkit: the actions offered, by command name.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.deploy.dt.wizard.actions.DeployToArchiveAction;

/**
 * Collects the actions the providers put in.
 */
public class DeployActionsToolkit {
    private final Map<String, DeployToArchiveAction> actions = new LinkedHashMap<String, DeployToArchiveAction>();

    public void putAction(String key, DeployToArchiveAction action) {
        actions.put(key, action);
    }

    public DeployToArchiveAction getAction(String key) {
        return actions.get(key);
    }
}

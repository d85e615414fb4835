/*
 * Records what library deployments pass to this listener in static collections. It logs a marker
 * per callback and, on finish, each archive entry's name and URL. The collections are static and
 * never cleared here, so each test clears them before deploying and reads them afterwards.
 */
package oracle.adfdt.common.deploy.impl.providers;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfdt.common.deploy.rc.LibraryDeployerListener;
import oracle.adfdt.common.deploy.rc.ResourceDeployerContext;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;

/**
 * Named by the test manifest; only records what library deployments show it: the events, and the
 * archive's entries when it finishes.
 */
public class HookListener implements LibraryDeployerListener {
    /**
     * One marker per callback in call order, so a single deployment should yield "prepared" then
     * "finished".
     */
    static final List<String> events = new ArrayList<String>();
    static final Map<String, URL> finalEntries = new HashMap<String, URL>();

    public void deployerPrepared(Map<String, ArchiveEntry> map, Archive archive, ResourceDeployerContext context,
                                 DeployEvent event) {
        events.add("prepared");
    }

    public void deployerFinished(DeployEvent event) {
        events.add("finished");
        // Casts the event's deployer to ArchiveDeployer. The stored URLs let a test check, after
        // deployment, whether the files they point to still exist.
        Archive a = ((ArchiveDeployer) event.getDeployer()).getDeploymentModule(event.getShell());
        for (Iterator<ArchiveEntry> i = a.getArchiveEntries(); i.hasNext();) {
            ArchiveEntry e = i.next();
            // An entry name seen again overwrites the earlier URL.
            finalEntries.put(e.getName(), e.getURL());
        }
    }
}

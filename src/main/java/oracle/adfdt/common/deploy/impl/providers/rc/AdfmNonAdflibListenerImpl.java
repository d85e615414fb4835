/*
 * Runs the same adfm.xml scan for archive deployments that are not ADF libraries. createListeners
 * registers a fresh instance with the integration factory. prepared skips any deployer other than
 * ArchiveDeployer, builds a name-to-entry map from the deployment module and hands both to
 * AdfmDeployContext, which may rewrite adfm.xml inside the archive. The temporary file the scan
 * leaves is remembered and deleted in finished, so prepared and finished must run in that order on
 * the same instance.
 */
package oracle.adfdt.common.deploy.impl.providers.rc;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.common.deploy.DeployerListenerProvider;
import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.VetoableDeployException;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;

/**
 *  AdfmNonAdflibListenerImpl listens on deployer events and updates the adfm.xml
 *  entries of archives that are not ADF libraries.
 */
public class AdfmNonAdflibListenerImpl extends DefaultDeployerListener implements DeployerListenerProvider {
    private Logger logger;
    private boolean isLoggingFine;

    // Temporary adfm.xml to delete once the deployment has finished
    private URL deleteMe = null;

    /**
     * Default constructor.
     */
    public AdfmNonAdflibListenerImpl () {
        super();
        logger = Logger.getLogger(getClass().getName());
        isLoggingFine = logger.isLoggable(Level.FINE);
    }
    
    @Override
    public void createListeners(IntegrationFactory integrator) {
        // A new instance is registered rather than this one, so each registered listener keeps its
        // own deleteMe.
        integrator.addNonAdfLibraryListener(new AdfmNonAdflibListenerImpl());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void prepared(final DeployEvent ev) throws VetoableDeployException {
        super.prepared(ev);

        // Only an archive deployer supplies the deployment module that the scan reads and edits.
        if(!(ev.getDeployer() instanceof ArchiveDeployer)) {
          if (isLoggingFine)
            logger.fine("Ignoring unrecognized deployer event:\n" + ev);
          return;
        }

        // The profile lookup here serves logging only; the scan looks the profile up again itself.
        if (isLoggingFine) {
            final Profile prof = DeployUtil.getProfile(ev.getShell());
            final String profClass = prof != null ? prof.getClass().getName() : "null";
            logger.fine(profClass + ": " + prof);
        }

        final DeploymentModule archive = ((ArchiveDeployer)ev.getDeployer()).getDeploymentModule(ev.getShell());
        // The scan uses this map to find adfm.xml by its standard name and to check whether each
        // path already registered in it still has an archive entry; if two entries share a name,
        // the later one wins.
        final Map<String, ArchiveEntry> arcMap = new HashMap<String, ArchiveEntry>();
        for( Iterator<ArchiveEntry> entries = archive.getArchiveEntries();
          entries.hasNext(); ) {
          ArchiveEntry entry = entries.next();
          arcMap.put(entry.getName(), entry);
        }

        // Passing false means flagged non-reusable files could only ever be warnings for this
        // deployment type.
        final AdfmDeployContext ctx = new AdfmDeployContext(false, logger);
        try {
          ctx.deployerPrepared(arcMap, archive, ev);
        } catch (Exception e) {
          // Every checked exception from the scan is wrapped so the deployment can be vetoed.
          throw new VetoableDeployException(e);
        } finally {
          // Pick up the temporary here in case one exists so it can be deleted in finished()
          this.deleteMe = ctx.deleteMe;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finished(final DeployEvent ev) {
      super.finished(ev);
      if(this.deleteMe != null) {
        if (isLoggingFine)
          logger.fine("Deleting temporary adfm.xml: "+this.deleteMe);
        URLFileSystem.delete(this.deleteMe);
        // Clearing the field keeps a later finished call from deleting the same file again.
        this.deleteMe = null;
      }
    }
}

/*
 * Lets every LibraryDeployerListener act on an ADF library archive during deployment. On prepared,
 * it maps each archive entry's name to the entry, creates an RCContext that lives until finished,
 * calls each listener's deployerPrepared and then has the context create its sva entry. On
 * finished, it tells the context that deployment is over and calls each listener's
 * deployerFinished. Listeners come from two sources, visited in order: service-loader providers,
 * then those declared through LibraryDeployerHook. The other deploy events are empty.
 */
package oracle.adfdt.common.deploy.impl.providers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ide.extension.ExtensionRegistry;

import oracle.adf.share.common.ClassUtils;
import oracle.adf.share.common.rc.util.ServiceLoader;
import oracle.adfdt.common.deploy.DeployerListenerProvider;
import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.adfdt.common.deploy.impl.providers.rc.RCContext;
import oracle.adfdt.common.deploy.rc.LibraryDeployerListener;
import oracle.adfdt.common.deploy.rc.ResourceDeployerContext;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployerListener;
import oracle.jdeveloper.deploy.VetoableDeployException;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;

public class ResourceCatalogListener 
    implements DeployerListener, DeployerListenerProvider
{
    /**
     * Set in prepared and cleared in finished, so it is non-null only between those two events.
     */
    private RCContext context= null;
    private ServiceLoader<LibraryDeployerListener> listenerLoader= null;
    /**
     * Service-loaded listeners, cached by visitListeners and reused for every later visit.
     */
    private ArrayList<LibraryDeployerListener> listenerInstances= null;
    private static Logger logger=null;

    public ResourceCatalogListener()
    {
        super();
    }

    public void willPrepare(DeployEvent event) throws VetoableDeployException
    {

    }

    public void prepared(DeployEvent event) throws VetoableDeployException
    {
        PrintWriter log= event.getShell().getLog();
        Archive archive= ((ArchiveDeployer) event.getDeployer()).
                getDeploymentModule(event.getShell());
        // construct map of entry name to entry (for listener use)
        Map<String, ArchiveEntry> arcMap= new HashMap<String, ArchiveEntry>();
	    // If two entries share a name, the later one replaces the earlier in the map.
	    for (Iterator<ArchiveEntry> entries = archive.getArchiveEntries(); entries.hasNext();) 
        {
            ArchiveEntry entry= entries.next();
            arcMap.put(entry.getName(), entry);
        }

        context= new RCContext(archive, arcMap, log);

        // Inside visit, the names arcMap, archive, context and event refer to the visitor's
        // inherited fields, set from these constructor arguments; they shadow the local variables
        // and the outer context field.
        visitListeners(new ListenerVisitor(arcMap, archive, context, event) 
            {
                public void visit(LibraryDeployerListener listener) throws VetoableDeployException
                {
                    listener.deployerPrepared(arcMap, archive, context, event);
                }
            });
        // Runs only after every listener's deployerPrepared has returned, and a
        // VetoableDeployException from any listener skips it.
        context.createSvaEntry();
    }

    public void willDeploy(DeployEvent event) throws VetoableDeployException
    {

    }

    public void deployed(DeployEvent event)
    {

    }

    public void finished(DeployEvent event)
    {
        // context is null if prepared never got as far as creating it. Clearing it here stops a
        // later finished from finishing it a second time.
        if (context != null) 
        {
            context.finishedDeployment();
            context= null ;
        }
        try 
        {
            // Only the event is used here, so the other arguments are null. One listener's failure
            // is printed to the deploy log and does not stop the rest; so is a failure to find them.
            visitListeners(new ListenerVisitor(null, null, null, event) 
                {
                    public void visit(LibraryDeployerListener listener)
                    {
                        try {
                            listener.deployerFinished(event);
                        }
                        catch (Exception e) {
                            e.printStackTrace(event.getShell().getLog());
                        }
                    }
                });
        } 
        catch (VetoableDeployException e) 
        { 
            e.printStackTrace(event.getShell().getLog());
        }
    }

    public void willFinish(DeployEvent event) 
    {
        
    }

    public void willCancel(DeployEvent event) 
    {
        
    }

    public void cancelled(DeployEvent event) 
    {
        
    }

    public void createListeners(IntegrationFactory integrator) 
    {
        integrator.addAdfLibraryListener(this, 0.502);
    }
    /**
     * Carries the arguments for one callback round; each subclass chooses which listener method
     * visit calls.
     */
    private abstract class ListenerVisitor
    {
        protected Map<String, ArchiveEntry> arcMap; 
        protected Archive archive; 
        protected ResourceDeployerContext context; 
        protected DeployEvent event;
        
        public abstract void visit(LibraryDeployerListener deployerListener) throws VetoableDeployException;

        public ListenerVisitor(Map<String, ArchiveEntry> arcMap, Archive archive, ResourceDeployerContext context, DeployEvent event)
        {
            this.arcMap = arcMap;
            this.archive = archive;
            this.context = context;
            this.event = event;
        }
    }

    /**
     * A veto thrown by a listener passes through unchanged. Any other Throwable, whether from
     * loading, the hook lookup or a listener, is logged with the service-file dump and rethrown
     * wrapped in a VetoableDeployException.
     */
    private void visitListeners(ListenerVisitor visitor) throws VetoableDeployException
    {
        try 
        {
            if (listenerInstances == null) 
            {
                if (listenerLoader == null) 
                {
                    // The loader is created once and kept even if iterating it fails.
                    listenerLoader = ServiceLoader.load(LibraryDeployerListener.class);
                }
                // Kept only once every provider has loaded, so a failure is tried again next time.
                ArrayList<LibraryDeployerListener> loaded= new ArrayList<LibraryDeployerListener>();
                // Iterating instantiates the providers, which can throw; in that case
                // listenerInstances stays null and loading is tried again on the next visit.
                for (LibraryDeployerListener listener : listenerLoader) 
                {
                    loaded.add(listener);
                }
                listenerInstances= loaded;
            }
            // 1) Loop through the Library deployer listeners
            for (LibraryDeployerListener listener : listenerInstances) 
            {
                visitor.visit(listener);
            }

            // 2) get the extension registry and look for Library deployer listeners
            // that were registered through the extension.xml file...
            ExtensionRegistry exRegistry = ExtensionRegistry.getExtensionRegistry();
            LibraryDeployerHook ldHook = 
                (LibraryDeployerHook) exRegistry.getHook
                    (LibraryDeployerHook.ADF_LIBRARY_HOOK);
            // The hook instantiates its listeners on its first call and returns the same instances
            // after that.
            for (LibraryDeployerListener listener : ldHook.getDeployerListeners())
            {
                visitor.visit(listener);
            }
        }
        catch (Throwable e) {
            if (e instanceof VetoableDeployException) {
                throw (VetoableDeployException)e;
            }
            if (logger == null) {
                logger= Logger.getLogger(getClass().getName());
            }
            logger.log(Level.WARNING, dumpListenerURLs());
            throw new VetoableDeployException(e);
        } 
    }

    /**
     * Builds a report of every META-INF/services file for the listener interface that the class
     * loader can see: each URL on its own line followed by its contents indented two spaces, for
     * example "\nurl:\n  line\n". Errors are appended as text instead of being thrown.
     */
    private String dumpListenerURLs()
    {
        StringBuilder buf= new StringBuilder();

        buf.append("\n");

        try {
        Enumeration<URL> urls= ClassUtils.getClassLoader().getResources(
            "META-INF/services/" + LibraryDeployerListener.class.getName());
            while (urls.hasMoreElements()) {
                URL url= urls.nextElement();
                buf.append(url.toString()+":\n");
                dumpURL(url, buf);
            }
        } catch (Throwable e) {
            buf.append("ERROR: "+e.getMessage()+"\n");
        }
        return buf.toString();
    }

    private void dumpURL(URL url, StringBuilder buf) 
    {
        InputStream closeMe=null;
        try {
            // Each line is read as UTF-8.
            closeMe= URLFileSystem.openInputStream(url);
            BufferedReader rdr= new BufferedReader(new InputStreamReader(closeMe,
                "UTF8"));
            String line= null;
            while ((line= rdr.readLine()) != null) {
                buf.append("  " + line + "\n");
            }
        } catch (Throwable e) {
            buf.append("ERROR: "+e.getMessage()+"\n");
        } finally {
            // A failure while closing is ignored so that the report is still returned.
            try { if (closeMe != null) closeMe.close(); } catch (Throwable ee){}
        }
    }
}

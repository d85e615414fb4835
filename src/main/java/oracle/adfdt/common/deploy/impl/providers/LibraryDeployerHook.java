/*
 * Gathers the listener classes declared as library-deployer-listener elements, in this hook's
 * namespace, in extension manifests, and turns them into listener instances the first time they
 * are requested. start registers a visitor for that child element, and the visitor appends each
 * declared class to a list while manifests are processed. getDeployerListeners then instantiates
 * every class once, caches the instances and discards the class list. All manifest processing must
 * therefore happen before the first call to getDeployerListeners.
 */
package oracle.adfdt.common.deploy.impl.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ide.extension.ElementContext;
import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ExtensionHook;
import javax.ide.extension.MetaClassVisitor;
import javax.ide.util.MetaClass;

import oracle.adfdt.common.deploy.rc.LibraryDeployerListener;
import oracle.ide.performance.PerformanceLogger;

public final class LibraryDeployerHook
    extends ExtensionHook
{
    public static final String NAMESPACE =
        "http://xmlns.oracle.com/adfdt/common/library";
    /**
     * Element name under which this hook is registered; ResourceCatalogListener looks the hook up
     * by this name.
     */
    public static final ElementName ADF_LIBRARY_HOOK=
        new ElementName(NAMESPACE, "adf-library-hook");

    public LibraryDeployerHook()
    {
        super();
    }


    /**
     * Runs for each library-deployer-listener element and only records the class, so no listener
     * code is loaded at manifest-parsing time.
     */
    private final class LibraryDeployerListenerVisitor
        extends MetaClassVisitor
    {
        public void metaClass(ElementContext context, MetaClass metaClass)
        {
            _libraryDeployerListeners.add(metaClass);
        }
    }

    public Collection<LibraryDeployerListener> getDeployerListeners()
    {
        // We lazily construct the listener instances the first time this method is
        // invoked. By this time it should be safe to instantiate client classes
        if (_libraryDeployerInstances == null)
        {
            // The timer key is the class name plus the method name, and the finally block stops it
            // even if instantiation throws.
            PerformanceLogger.get().startTiming(getClass().getName() + ".getDeployerListeners");
            try
            {
                // Sized to the number of declared classes, which is the count of instances when
                // none fail.
                _libraryDeployerInstances = new ArrayList<LibraryDeployerListener>(_libraryDeployerListeners.size());

                for (MetaClass<LibraryDeployerListener> listenerClass : _libraryDeployerListeners)
                {
                    try
                    {
                        // A class that fails to instantiate is logged at SEVERE and skipped, so
                        // the result can hold fewer listeners than were declared.
                        _libraryDeployerInstances.add(listenerClass.newInstance());
                    }
                    catch (Exception e)
                    {
                        _LOGGER.log(Level.SEVERE, e.getMessage(), e);
                    }
                }
                
                // we no longer need the meta class versions of the listeners
                // since we have the instances available
                _libraryDeployerListeners = null;
            }
            finally
            {
                PerformanceLogger.get().stopTiming(
                    getClass().getName() + ".getDeployerListeners",
                    "Loaded ADF library deployer hooks.");
            }
        }
   
        // Returns a read-only view of the cached list, so callers cannot add or remove listeners;
        // later calls return the same instances.
        return Collections.unmodifiableCollection(_libraryDeployerInstances);
    }

    @Override
    public void start(ElementStartContext context)
    {
        // Only library-deployer-listener children of the hook element are routed to the visitor.
        context.registerChildVisitor(_LIBRARY_DEPLOYER_LISTENER, _libraryDeployVisitor);
    }
    
    private static final ElementName _LIBRARY_DEPLOYER_LISTENER =
        new ElementName(NAMESPACE, "library-deployer-listener");

    private static final Logger _LOGGER = Logger.getLogger(LibraryDeployerHook.class.getName());

    private final LibraryDeployerListenerVisitor _libraryDeployVisitor =
        new LibraryDeployerListenerVisitor();

    /**
     * Filled by the visitor and set to null once the instances are built.
     */
    private Collection<MetaClass<LibraryDeployerListener>> _libraryDeployerListeners = 
        new ArrayList<MetaClass<LibraryDeployerListener>>();

    /**
     * Null until the first getDeployerListeners call, which uses null to mean "not yet
     * instantiated".
     */
    private Collection<LibraryDeployerListener> _libraryDeployerInstances;
}

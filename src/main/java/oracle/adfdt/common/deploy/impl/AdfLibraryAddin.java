package oracle.adfdt.common.deploy.impl;

import java.util.Iterator;

import oracle.adf.share.common.rc.util.ServiceLoader;
import oracle.adfdt.common.deploy.DeployerListenerProvider;
import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployAddin;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeployerFactory;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.meta.MetadataException;

/**
 * AdfLibraryAddin.java
 *
 * Startup class for integration with DeployAPI and General Deploy Page addin.
 */
public class AdfLibraryAddin implements DeployAddin {

    /**
     * Do not instantiate by hand, only as part of DeployAddin interface.
     */
    public AdfLibraryAddin() {
    }

    /**
     * Startup method.  Do not invoke directly.  Called as part of the DeployAddin interface.
     * <p>
     * The following are registered in this method.
     * <ol>
     *   <li>DeployerFactory instance, with the {@link oracle.jdeveloper.deploy.DeploymentManager}</li>
     *   <li>Profile DesignTime instance, with {@link oracle.jdeveloper.deploy.dt.Deployment}</li>
     * </ol>
     */
    public void startup() {
        Deployment.registerProfileDesignTime(AdfLibraryProfile.class, new AdfLibraryProfileDt());
        registerDeployerFactory();

        IntegrationFactory reg = IntegrationFactory.getInstance();
        // The listeners are added only when this system property parses as true. parseBoolean
        // ignores case, and anything else, including an unset property, keeps them off.
        if (Boolean.parseBoolean(System.getProperty("oracle.adfdt.common.deploy.showContentsOnDeploy", "false"))) {
            // Two separate logging listeners are registered, one with a value just above 0 and one
            // just below 1, so the archive contents are printed from both ends of that range.
            reg.addAdfLibraryListener(new LoggingListener(), 0.0000000001);
            reg.addAdfLibraryListener(new LoggingListener(), 0.9999999999);
        }
    }

    /**
     * Registers the deployer factory
     */
    protected void registerDeployerFactory() {
        try {
            // Listener providers are not loaded at startup. The runnable is handed to the factory,
            // which runs it on its first newDeployer call.
            DeployerFactory myFactory = new AdfLibraryFactory(new Runnable() {
                public void run() {
                    registerDeployerListeners();
                }
            });
            // AdfLibraryProfile is registered with no factory of its own, and the ArchiveProfile
            // factory is upgraded to myFactory. As a result, myFactory also receives plain
            // ArchiveProfile deployments and must ignore them itself.
            DeploymentManager.registerDeployerFactory(AdfLibraryProfile.class, ArchiveProfile.class, null);
            DeploymentManager.upgradeDeployerFactory(ArchiveProfile.class, myFactory);
        } catch (MetadataException e) {
            // A metadata failure is only printed, and startup goes on without the deployer
            // factory.
            e.printStackTrace();
        }
    }

    /**
     * Finds all DeployerListenerProviders on classpath and invokes
     * their createListeners method.
     */
    protected void registerDeployerListeners() {

        try {
            ClassLoader cl = getListenerClassLoader();

            ServiceLoader<DeployerListenerProvider> svcLoader =
                ServiceLoader.load(DeployerListenerProvider.class, cl);

            IntegrationFactory fact = IntegrationFactory.getInstance();

            for (DeployerListenerProvider dlp : svcLoader) {
                dlp.createListeners(fact);
            }
        } catch (Exception e) {
            // Any provider failure is wrapped and thrown out of the factory's first newDeployer
            // call.
            throw new RuntimeException(e);
        }
    }

    /**
     * getListenerClassLoader
     *
     * @return the thread context class loader, or this class's loader if there is none
     */
    protected ClassLoader getListenerClassLoader() {
        // The context loader is preferred, so providers visible to the calling thread are found.
        // This class's own loader is the fallback.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return ((cl != null) ? cl : this.getClass().getClassLoader());
    }

    /**
     * Prints contents of Archive during prepared event
     */
    protected static class LoggingListener extends DefaultDeployerListener {

        public LoggingListener() {
        }

        public void prepared(DeployEvent ev) {
            // This assumes the deployer is an ArchiveDeployer. Any other deployer fails the cast.
            Archive archive = ((ArchiveDeployer) ev.getDeployer()).getDeploymentModule(ev.getShell());

            StringBuilder buf = new StringBuilder();
            Iterator<ArchiveEntry> entries = archive.getArchiveEntries();
            while (entries.hasNext()) {
                ArchiveEntry entry = entries.next();
                buf.append(entry.getName() + " @ " + entry.getURL() + "\n");

            }
            ev.getShell().getLog().print("Archive.prepared(): " + DeployUtil.getProfile(ev.getShell()) +
                                         "\nContents:\n" + buf);
        }
    }
}

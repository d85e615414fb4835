/*
 * Removes WEB-INF/web.xml and WEB-INF/trinidad-config.xml from the ADF library archive once it has
 * been prepared. createListeners registers a new instance with the integration factory. prepared
 * removes each file by name and writes a note to the deploy shell's log only when that entry was
 * actually removed and this class's logger is enabled at FINE.
 */
package oracle.adfdt.common.deploy.impl.providers;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.common.deploy.DeployerListenerProvider;
import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.VetoableDeployException;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;

/**
 * A deployer listener that removes the web.xml file and any
 * trinidad-config.xml file from the ADF Library jar.
 *
 **/
public class WebInfCleanupListener extends DefaultDeployerListener 
    implements DeployerListenerProvider 
{
    private static final String WEBXML_NAME= "WEB-INF/web.xml";
    private static final String TRINI_NAME= "WEB-INF/trinidad-config.xml";
    private static Logger logger= Logger.getLogger(
        WebInfCleanupListener.class.getName());
    private static final String LOG_PATTERN=
        "{0} not included in ADF Library JAR";
    /**
     * Both messages are formatted once when the class loads, for example "WEB-INF/web.xml not
     * included in ADF Library JAR".
     */
    private static final String WEBXML_MSG= MessageFormat.format(LOG_PATTERN,
        WEBXML_NAME);
    private static final String TRINI_MSG= MessageFormat.format(LOG_PATTERN,
        TRINI_NAME);

    public void createListeners(IntegrationFactory integrator)
    {
        integrator.addAdfLibraryListener(new WebInfCleanupListener());
    }

    public WebInfCleanupListener()
    {
        super();
    }

    public void prepared(DeployEvent ev) throws VetoableDeployException 
    {
        // The default listener handles the event first, then the two entries are removed from the
        // deployment module.
        super.prepared(ev);
        DeploymentModule archive= ((ArchiveDeployer) ev.getDeployer()).
                getDeploymentModule(ev.getShell());
        // The logger is used only as a switch; the messages go to the deploy shell's log, not to
        // the logger.
        boolean logging= logger.isLoggable(Level.FINE);
        // A non-null result means the entry existed; if the file is absent, nothing is removed and
        // nothing is logged.
        if (archive.removeEntry(WEBXML_NAME) != null) {
            if (logging) {
                ev.getShell().getLog().println(WEBXML_MSG);
            }
        }
        if (archive.removeEntry(TRINI_NAME) != null) {
            if (logging) {
                ev.getShell().getLog().println(TRINI_MSG);
            }
        }
    }
}

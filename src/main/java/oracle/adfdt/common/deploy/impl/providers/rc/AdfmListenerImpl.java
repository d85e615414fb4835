/*
 * Adapts the ADF model deployment scan to the library deployer listener. deployerPrepared builds
 * an AdfmDeployContext whose strictness comes from the profile and runs its scan over the archive.
 * It then passes the scan's three flags to the resource context as strategy switches and reports
 * non-reusable files last. The temporary adfm.xml the scan may create is kept in a field and
 * deleted in deployerFinished, so deployerPrepared must run first for that cleanup to happen.
 */
package oracle.adfdt.common.deploy.impl.providers.rc;

import java.net.URL;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.library.rc.bindingapp.BindingAppServiceStrategy;
import oracle.adf.library.rc.buscomp.BusCompServiceStrategy;
import oracle.adf.library.rc.dcxdatacontrols.DataControlServiceStrategy;
import oracle.adfdt.common.deploy.AdfLibraryProfileOptions;
import oracle.adfdt.common.deploy.rc.LibraryDeployerListener;
import oracle.adfdt.common.deploy.rc.ResourceDeployerContext;
import oracle.adfdt.common.deploy.rc.StrategyEntry;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.VetoableDeployException;
import oracle.jdeveloper.deploy.dt.Profile;

public class AdfmListenerImpl
  implements LibraryDeployerListener
{

  private Logger logger;
  // Temporary adfm.xml to delete once the deployment has finished
  private URL deleteMe = null;

  /**
   * Default constructor.
   */
  public AdfmListenerImpl ()
  {
    super();
    this.logger = Logger.getLogger(this.getClass().getName());
    
    this.logger.fine("Initialized");
  }
  
  //
  // LibraryDeployerListener implementation
  //
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void deployerPrepared (final Map<String, ArchiveEntry> archiveMap,
    final Archive archive,
    final ResourceDeployerContext context,
    final DeployEvent event)
    throws VetoableDeployException
  {
    final Profile prof = DeployUtil.getProfile(event.getShell());
    // Validation problems become errors only for a profile that implements
    // AdfLibraryProfileOptions and asks for it; any other profile, including null, only gets
    // warnings.
    final boolean isValidationAnError = prof instanceof AdfLibraryProfileOptions && ((AdfLibraryProfileOptions) prof).isValidationAnError();
    final AdfmDeployContext ctx = new AdfmDeployContext(isValidationAnError, logger);
    try {
      ctx.deployerPrepared(archiveMap, archive, event);
    } catch (Exception e) {
      // Every checked exception from the scan (I/O, SAX, parser, transformer) is wrapped so the
      // deployment can be vetoed.
      throw new VetoableDeployException(e);
    } finally {
      // Copied in finally so that a temporary file created before a failure is still deleted by
      // deployerFinished.
      this.deleteMe = ctx.deleteMe;
    }
    
    // The scan sets these flags by extension: .xcfg turns on data control and business components,
    // .jpx business components, .dcx data control and .cpx binding app.
    context.updateStrategy(DATACONTROL, ctx.dataControl);
    context.updateStrategy(BINDINGAPP, ctx.bindingApp);
    context.updateStrategy(BUSCOMP, ctx.busComp);
    // Runs after the strategies are updated. If validation is an error and any file was flagged,
    // this throws and vetoes the deployment; otherwise the list goes to the shell log.
    ctx.handleNonReusables(event);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void deployerFinished (final DeployEvent event)
  {
    if( this.deleteMe != null ) {
      if (logger.isLoggable(Level.FINE))
        logger.fine("Deleting temporary adfm.xml: "+this.deleteMe);
      URLFileSystem.delete(this.deleteMe);
      // Clearing the field keeps a later call from deleting the same file again.
      this.deleteMe = null;      
    }
  }

  /**
   * Each strategy key is the strategy class name, a space, then a label.
   */
  private static final StrategyEntry DATACONTROL = 
    new StrategyEntry(DataControlServiceStrategy.class.getName()+" ADF_DataControl");
  private static final StrategyEntry BINDINGAPP =
    new StrategyEntry(BindingAppServiceStrategy.class.getName()+" ADF_BindingApp");
  private static final StrategyEntry BUSCOMP =
    new StrategyEntry(BusCompServiceStrategy.class.getName()+" ADF_BusComps");
}

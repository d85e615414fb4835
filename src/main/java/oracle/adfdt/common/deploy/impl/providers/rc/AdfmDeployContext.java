package oracle.adfdt.common.deploy.impl.providers.rc;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import oracle.adf.library.rc.dcxdatacontrols.DataControlServiceStrategy;
import oracle.adf.share.common.rc.util.MetadataRegistry;
import oracle.adf.share.services.URLDescriptor;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jbo.dt.jdevx.JdvApplication;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.mom.xml.JTXMLTags;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.VetoableDeployException;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.jar.JarPackaging;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.common.DependencyIterator;

import org.xml.sax.SAXException;

/**
 * Manages ADF model specific deployment rules.
 */
class AdfmDeployContext
{
  /**
   * Each extension is followed by a dot, so an indexOf with ext + "." matches whole extensions
   * only: ".dcx." is found, ".dc." is not.
   */
  private static final String ADFM_EXTS = ".cpx.dcx.jpx.xcfg.";
  private static final String TESTER_XCFG = "tester.xcfg";
  private static final String WAR_CLASSES = "WEB-INF/classes/";
  private static final int WAR_CLASSES_LEN = WAR_CLASSES.length();
  private static final String WAR_ADFMXML = WAR_CLASSES+"META-INF/adfm.xml";
  private static final String EAR_CLASSES = "APP-INF/classes/";
  private static final int EAR_CLASSES_LEN = EAR_CLASSES.length();
  private static final String WAR_LIB = "WEB-INF/lib/";
  private static final String ADF_EAR_PREFIX = "adf/";
  private static final int ADF_EAR_PREFIX_LEN = ADF_EAR_PREFIX.length();

  /**
   * Takes a ArchiveEntry name and answers whether it is a ADFM entry.
   * @param entryName ArchiveEntry name.
   * @return Whether it is a ADFM entry.
   */
  private static final boolean isAdfmEntry (final String entryName)
  {
    int i;
    String fileName;
    
    // Only the last path segment is examined, so a dot in a folder name is never taken as the
    // extension.
    i = entryName.lastIndexOf('/');
    fileName = (i == -1) ? entryName : entryName.substring(i + 1);
    
    i = fileName.lastIndexOf('.');
    // A name without a dot is never an ADFM entry; "model/Foo.cpx" gives ".cpx." and matches.
    return i != -1 && ADFM_EXTS.indexOf(fileName.substring(i) + ".") != -1;
  }
  
  //
  // "Global" variables
  //
  URL deleteMe;
  /**
   * Each flag is only ever turned on during a scan; the listeners read them to enable the matching
   * resource strategies.
   */
  boolean busComp, dataControl, bindingApp;
  /**
   * Stays null until the first flagged file; handleNonReusables treats null as nothing to report.
   * Being a TreeSet, the report is sorted and free of duplicates.
   */
  TreeSet<String> files;
  final boolean isValidationAnError;
  private Logger logger;
  private boolean isLoggingFine;
  
  //
  // Constructors
  //

  public AdfmDeployContext (final boolean isValidationAnError, final Logger logger)
  {
    deleteMe = null;
    busComp = false;
    dataControl = false;
    bindingApp = false;
    files = null;
    this.logger = logger;
    // Captured once here; some later calls ask the logger again instead.
    isLoggingFine = logger.isLoggable(Level.FINE);
    this.isValidationAnError = isValidationAnError;
  }

  /**
   * Collects ADFM files and ADFM.XML elements for later checking.
   * @param archiveMap name table for every entry in the archive
   * @param event DeployEvent. The shell will have all the deplyoment actions.
   * @exception IOException If there is any error in deployment.
   * @exception SAXException If there is any error in deployment.
   * @exception ParserConfigurationException If there is any error in deployment.
   * @exception TransformerConfigurationException If there is any error in deployment.
   * @exception TransformerException If there is any error in deployment.
   */
  public void deployerPrepared (final Map<String, ArchiveEntry> archiveMap,
    final Archive archive,
    final DeployEvent event)
    throws IOException, SAXException, ParserConfigurationException,
           TransformerConfigurationException, TransformerException {
      if (isLoggingFine) logger.fine("Scan started with: "+event);

    final Profile profile = DeployUtil.getProfile(event.getShell());
    final boolean isEar = profile instanceof EarProfile;
    // An EAR profile is never also treated as a WAR.
    final boolean isWar = !isEar && profile instanceof WarProfile;
    final String profileStr = profile != null ? profile.getClass().getName() : "null";
    final DataContainer dataContainer = profile != null ? profile.getDataContainer() : null;
    final Project project = dataContainer instanceof Project ? (Project) dataContainer : null;

    // Looking for new entries to add to adfm.xml
    final HashSet<String> adfmEntries = new HashSet<String>();
    String testerXcfgSeen = null, existingAdfmXml = null;
    URL existingAdfmURL = null;

    // For each entry in the archive, based on the deployment type
    // establish potential adfm.xml element names.  Looking for any
    // possible ADFM end resources, and any existing adfm.xml.  Defer
    // until later deciding whether an element is already there.
    final Iterator<ArchiveEntry> entries = archive.getArchiveEntries();
    while( entries.hasNext() ) {
      final ArchiveEntry entry = entries.next();
      String entryName = entry.getName();
      // tester.xcfg is never registered; it is remembered and taken out of the archive after the
      // scan.
      if( entryName.equals(TESTER_XCFG) ||
        entryName.equals(WAR_CLASSES+TESTER_XCFG) ) {
        testerXcfgSeen = entryName;
        continue;
      }

      // Pick up the URL of an adfm.xml already in the archive at its
      // standard location, so that it is updated instead of one created
      // from scratch.
      if( entryName.endsWith("META-INF/adfm.xml") ) {
        if( (isWar && WAR_ADFMXML.equals(entryName)) ||
            (!isWar && "META-INF/adfm.xml".equals(entryName)) ) {
          existingAdfmXml = entryName;
          existingAdfmURL = entry.getURL();
          if( logger.isLoggable(Level.FINE) ) logger.fine("Incorporating existing: "+entryName+" at "+existingAdfmURL);
        } else {
          if( logger.isLoggable(Level.FINE) ) logger.fine("Non-standard existing name ignored: "+entryName+" at "+entry.getURL());
        }
      }

      if( !isAdfmEntry(entryName) ) continue;
      if( entryName.startsWith(WAR_LIB) ) continue;

      // Names are made relative to the class root so they match registry paths:
      // "WEB-INF/classes/model/M.jpx" becomes "model/M.jpx"; in an EAR "APP-INF/classes/" or
      // "adf/" is stripped.
      if( isWar && entryName.startsWith(WAR_CLASSES) )
        entryName = entryName.substring(WAR_CLASSES_LEN);
      else if( isEar ) {
        if( entryName.startsWith(EAR_CLASSES) )
          entryName = entryName.substring(EAR_CLASSES_LEN);
        else if( entryName.startsWith(ADF_EAR_PREFIX) )
          entryName = entryName.substring(ADF_EAR_PREFIX_LEN);
      }

      if( logger.isLoggable(Level.FINE) ) 
        logger.fine(entryName+" in "+profile+" "+profileStr);

      adfmEntries.add(entryName);

      if (null != project) {
        // A project whose application has business logic units gets an extra element, e.g.
        // "model/M.jpx#blu".
        if (entryName.endsWith(".jpx")) {
          // Now the tricky part, make sure to add local bus logic units
          JboApplication app = findApplicationInstance(project, entry.getURL());
          if (app != null && app.hasBusLogicUnits()) {
            adfmEntries.add(entryName+"#blu");
          }
        }
      }

      // Gets the stripped name, so the depth checks there are relative to the class root.
      maybeAddNonReusableFile(entry, entryName);
    }

    // The tester.xcfg needs to be removed from the archive so it isn't deployed.
    if( testerXcfgSeen != null) {
      archive.removeEntry(testerXcfgSeen);
    }

    // ADFM entries to remove if already present in the adfm.xml
    final HashSet<String> removals = new HashSet<String>();
    final MetadataRegistry registry = MetadataRegistry.newInstance();
    // In a WAR adfm.xml lives under WEB-INF/classes, otherwise at the archive root.
    final String adfmEntryName = isWar ? WAR_ADFMXML : "META-INF/adfm.xml";

    // If adfm.xml is found in the archive+resources etc., then we can scan
    // for elements.  If not, we can assume we are done since we can't remove
    // elements that don't exist at this point in time.
    URL xml;
    // The adfm.xml found during the scan wins; otherwise it is looked up under the standard name.
    if( existingAdfmURL != null ) {
      xml = existingAdfmURL;
    } else {
      final ArchiveEntry adfm = archiveMap.get(adfmEntryName);
      xml = adfm != null ? adfm.getURL() : null;
    }
    if( xml != null ) {
      final Iterator<String> iter = registry.getRegistryPaths(xml, "*", "*");
      if( !iter.hasNext() && isLoggingFine ) logger.fine("Nothing to do. Empty "+adfmEntryName);
      while( iter.hasNext() ) {
        final String path = iter.next();
        // Already registered and still shipped, so it is dropped from the additions to avoid a
        // duplicate element.
        if( adfmEntries.contains(path) ) {
          adfmEntries.remove(path);
        } else {
          final ArchiveEntry entry = archiveMap.get(path);
          if( entry == null ) {
            // An element without a matching archive entry is a remnant
            // that needs to be removed.  A remnant data control reachable
            // through the manifest class path turns on the data control
            // strategy so that it gets cleaned up.
            if( !dataControl && path.endsWith(".xcfg") && isInMyClassPath(path, archive, event) ) {
              dataControl = true;
            }
            removals.add(path);
            // Stale .jpx and .xcfg elements are removed silently; any other kind is reported in
            // the deploy log.
            if( !path.endsWith(".jpx") && !path.endsWith(".xcfg") ) {
              final PrintWriter log = event.getShell().getLog();
              log.println("WARNING: Removing unknown entry: "+path);
            }
          }
        }
      }
    } else {
      if( isLoggingFine ) logger.fine(adfmEntryName+" not originally in the archive selection");
    }

    // Only modify the file if there are entries to handle
    if( adfmEntries.size() > 0 || removals.size() > 0 ) {
      // Create a temporary place for adfm.xml.  Initialize it with the
      // contents of the first match for the ADFM.XML we found
      deleteMe = URLFileSystem.createTempFile("adfmeta", ".xml", null);
      // The update starts from a copy of the existing file, and the original entry is removed so
      // the copy can replace it. With no existing file the temporary is deleted, so the update
      // starts from nothing.
      if( xml != null ) {
        URLFileSystem.copy(xml, deleteMe);
        archive.removeEntry(adfmEntryName);
      } else {
        URLFileSystem.delete(deleteMe);
      }

      // Keep track of the entry count remaining, if we remove the last entry
      // then we want to also remove adfm.xml from the archive we are creating.
      int[] remaining = new int[1];
      registry.updateElementsInMetadataRegistryEx(adfmEntries, removals,
        JTXMLTags.registryElementXref, deleteMe, remaining);

      // Only add the modified adfm.xml to the archive if any entries remain;
      // otherwise leaving it out cleans up.
      if (remaining[0] > 0) {
        archive.addContents(new ArchiveEntry(adfmEntryName, deleteMe));
        if (isLoggingFine) {
          logger.fine(adfmEntryName+" being (re)placed in the archive");
        }
      }
    }
    
    if( isLoggingFine ) logger.fine("Deployment complete, DataControl="+dataControl+" BindingApp="+bindingApp+" BusComp="+busComp+"\n");
  }

  /**
   * Adds a file name to an internal list of non-reusable or problem files.
   * @param fileName a file name to add to the list.
   */
  final void addFile (final String fileName)
  {
    if( files == null ) files = new TreeSet<String>();
    files.add(fileName);
  }

  /**
   * Flags files whose location is a problem for reuse: any root entry other than a .jpx, anything
   * one folder under a problem name, configurations two folders under one, and the AppModule of a
   * configuration under one. It also sets the strategy flags by extension. The path is relative
   * to the class root.
   */
  void maybeAddNonReusableFile (final ArchiveEntry entry, final String path)
  {
    int pathLength = 0;
    final String [] pathParts = path.split("/");
    
    if (null != pathParts) {
      pathLength = pathParts.length;
    }
    
    // "Foo.dcx" is flagged as a root entry; a root .jpx is checked by its whole file name.
    if (pathLength == 1) {
      // File was found as a root entry.

      if (!pathParts[0].toLowerCase().endsWith(".jpx")) {
        // Any root entry other than a JPX file is flagged.
        addFile(path);
      }
      // File is a JPX file.
      else if (isProblemName(pathParts[0])) {
        addFile(path);
      }
    } else if (pathLength == 2) {
      // File was found as in a folder one down.

      if (isProblemName(pathParts[0])) {
        addFile(path);
      }
    }
    
    if( path.endsWith(".xcfg") ) {
      // A configuration two folders down under a problem name is flagged too.
      if (pathLength == 3) {
        if (isProblemName(pathParts[0])) {
          addFile(path);
        }
      }
      // The relative path is cut off the entry URL to get the archive root, e.g.
      // "jar:file:/a.jar!/model/common/bc4j.xcfg" gives "jar:file:/a.jar!/". This relies on the
      // URL ending with the path.
      final String entryStr = entry.getURL().toString();
      final URL baseURL = URLFactory.newURL(entryStr.substring(0,
        entryStr.length()-path.length()));
      for (URLDescriptor descr : DataControlServiceStrategy.getAMDescriptors(
        entry.getURL(), path, baseURL)) {
        if (descr.getName().equals("AppModule") && isProblemName(pathParts[0])) {
          // Knocks off xcfg and other element data and converts the
          // dots by which it was in effect named to slashes for comparrison
          String amPath = descr.getLongLabel();
          // Keeps what follows '#' and turns dots into slashes: "x#model.AM" becomes "model/AM".
          // With no '#', indexOf gives -1 and the whole label is used.
          amPath = amPath.substring(amPath.indexOf("#")+1);
          amPath = amPath.replace('.','/');
          addFile(amPath);
        }
      }

      if( isLoggingFine && (!busComp || !dataControl) )
      {
        logger.fine("Turned on BusComp and DataControl on "+path);
      }
      // A configuration turns on both flags. The other branches are skipped for it, so each
      // remaining extension sets only its own flag.
      busComp = dataControl = true;
    } else if( !busComp && path.endsWith(".jpx") ) {
      if( isLoggingFine ) logger.fine("Turned on BusComp on "+path);
      busComp = true;
    } else if( !dataControl && path.endsWith(".dcx") ) {
      if( isLoggingFine ) logger.fine("Turned on DataControl on "+path);
      dataControl = true;
    } else if( !bindingApp && path.endsWith(".cpx") ) {
      if( isLoggingFine ) logger.fine("Turned on BindingApp on "+path);
      bindingApp = true;
    }
  }

  /**
   * Problem names are "model", "view" and "projectN", all case-insensitive.
   */
  private static final boolean isProblemName (final String name)
  {
    return isSequentialProject(name) ||
           "model".equalsIgnoreCase(name) ||
           "view".equalsIgnoreCase(name);
  }

  /**
   * Determines whether a given name is sequential (Project#).
   * @param name The passed name.
   * @return Whether it is.
   */
  private static final boolean isSequentialProject (final String name)
  {
    // At least one character must follow "project", so "project" alone is false.
    if ((name == null) || (name.length() < ("project".length() + 1))) {
      return false;
    }
    
    if (name.substring(0, "project".length()).equalsIgnoreCase("project")) {
      try {
        // parseInt accepts a sign, so "project-1" counts. A number too large for an int throws, so
        // "project99999999999" does not.
        Integer.parseInt(name.substring("project".length()));
        return true;
      } catch (NumberFormatException x) {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * If validation is an error, the flagged list is thrown as a VetoableDeployException, which
   * aborts the deployment. Otherwise it is printed to the deploy log as a warning, one file per
   * line.
   */
  void handleNonReusables (final DeployEvent event) throws VetoableDeployException
  {
    if (files == null) {
      return;
    }
    
    final StringBuilder buf = new StringBuilder();
    if( isValidationAnError ) {
      buf.append(Res.get(Res.NOT_REUSABLE_ERROR));
      buf.append("\n");
      buf.append(Res.get(Res.NOT_REUSABLE_ERROR_ACTION));
      buf.append("\n");
    } else {
      buf.append(MessageFormat.format(Res.get(Res.LOG_MSG), Res.get(Res.WARNING_PREFIX), Res.get(Res.NOT_REUSABLE_ERROR)));
      buf.append("\n");
      buf.append(Res.get(Res.NOT_REUSABLE_WARNING_ACTION));
      buf.append("\n");
    }
    
    for (final String fn : files) {
      buf.append(fn);
      buf.append("\n");
    }
    
    final String warnStr = buf.toString();
    
    if( isValidationAnError ) {
      final VetoableDeployException e = new VetoableDeployException(warnStr);
      e.setSource(this);
      throw e;
    } else {
      final PrintWriter log = event.getShell().getLog();
      log.print(warnStr);
    }
  }

  private static final String CLASSPATH_NAME = Attributes.Name.CLASS_PATH.toString();

  /**
   * Each space-separated Class-Path entry is resolved against the directory of the jar being
   * built, and the path is looked for inside it. Only JarPackaging profiles are checked.
   */
  private boolean isInMyClassPath (final String path, final Archive archive,
    final DeployEvent event)
  {
    final String cp = archive.getMainAttribute(CLASSPATH_NAME);
    if (cp != null && cp.length() > 0) {
      final Profile p = DeployUtil.getProfile(event.getShell());
      if( p instanceof JarPackaging ) {
        final URL jarURL = ((JarPackaging) p).getJarURL();
        final String parentDir = URLFileSystem.getParent(jarURL).toString();
        for( String fileName: cp.split(" ") ) {
          final URL elemURL = URLFactory.newJarURL(URLFactory.newURL(parentDir+fileName), path);
          if( URLFileSystem.exists(elemURL) ) return true;
        }
      }
    }

    return false;
  }
  
  /**
   * The project's own application is tried first, then those of dependency projects owned by the
   * workspace. A match means its output XML URL equals the entry URL; otherwise the result is
   * null.
   */
  private JboApplication findApplicationInstance(Project project, URL url) {
    JboApplication app = JdvApplication.findApplicationInstance(project);
    if (app != null)
    {
      URL projURL = app.getOutputXMLFileURL();
      if (projURL.equals(url))
        return app;
    }
    DependencyIterator iter = new DependencyIterator(project);
    // Iterator over project dependencies
    while (iter.hasNext()) {
      iter.next();
      if (iter.isOwnerWorkspace()) {
        project = iter.getProject();
        if (project != null) {
          app = JdvApplication.findApplicationInstance(project);
          if (app != null) {
            if (url.equals(app.getOutputXMLFileURL()))
            {
              return app;
            }
          }
        }
      }
    }
    return null;
  }
  
}

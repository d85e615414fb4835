/*
 * Edits the dependencies of an ADF library archive profile through the base dependency panel,
 * using a PropertyStorage that serves a working HashStructure. onEntry binds that storage to the
 * profile and its project and puts it into the traversal context before the base panel's entry
 * runs. The storage builds its hash once per profile. It copies the profile's LibraryDependencies
 * if they are present. Otherwise it merges the older profile dependencies with project-to-project
 * dependencies. onExit then saves a copy back as LibraryDependencies, dropping the older settings.
 * It warns when a build output is a web project.
 */
package oracle.adfdt.common.deploy.impl;

import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.deploy.dt.AbstractHashDependable;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.model.DependencyPanel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.DependableContainer;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

/** <p>Panel for the editing of library deployer dependencies.</p>
 */
public class LibDepsPanel
  extends DependencyPanel
{

  /**
   * Constructs a properties panel suitable to be added to a wizard.
   *
   */
  public LibDepsPanel()
  {
    setHelpID("f1_adflibjar_dep_depend_html");
  }

  /**
   * Hook method for traversable panel implementation to get
   * initialization data.
   *
   * @param tc Traversable context data.
   */
  public void onEntry(TraversableContext tc)
  {
    // The instruction and help id are set before any early return, so they hold even when no
    // profile or project is found.
    super.setSelectionDialogInstruction(Bundle.get(Bundle.LIBDEPS_PANEL_INSTR));
    super.setSelectionDialogHelpId("f1_adflibjar_edit_dep_html");

    ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
    if (profile == null)
    {
      // Clearing the binding also drops any cached hash, so a later entry with a profile starts
      // fresh.
      profileAccess.setProfile(null, null);
      return;
    }

    Context ctx = CommonEditor.getContext(tc);
    if (ctx == null || ctx.getProject() == null || ctx.getWorkspace() == null)
    {
      profileAccess.setProfile(null, null);
      return;
    }

    // The storage and project values are placed in the context before super.onEntry, so they are
    // in place when the base panel's entry runs.
    profileAccess.setProfile(profile, ctx.getProject());
    tc.put(DependencyPanel.PROJECT_URL_KEY, 
           ctx.getProject().getURL());
    tc.put("Application", 
             ctx.getWorkspace());
    tc.put(DependencyPanel.PROPERTY_STORAGE_KEY, 
           profileAccess);

    super.onEntry(tc);
  }

  /**
   * Hook method for traversable panel to put stuff back into the
   * profile for persistence.
   *
   * @param tc Traversable context information.
   */
  public void onExit(TraversableContext tc)
  {
    // The base exit runs first; the profile is then updated from panelHash as it stands
    // afterwards.
    super.onExit(tc);
    profileAccess.updateProfile();
  }

  /** The PropertyStorage for the profile. */
  private static class StorageAccessor
    implements PropertyStorage
  {

    public StorageAccessor()
    {
      super();
    }

    /** Associates profile and project with data for this panel. */
    public void setProfile(ArchiveProfile profile, Project project)
    {
      // A different profile, or none, rebinds and resets the cache; the same profile keeps it.
      if (this.profile != profile)
      {
        // When the profile is the same, the project given is ignored along with the rest.
        this.profile = profile;
        this.project = project;
        this.panelHash = null;
      }
    }

    /** Provides panel access. */
    public HashStructure getProperties()
    {
      //  Check for existing cache of the panel contents.
      if (panelHash != null)
      {
        return panelHash;
      }

      //  If there are library dependencies, use them.
      HashStructure profileHash = profile.getHashStructure();
      // Saved LibraryDependencies take precedence; the older profile and project sources are read
      // only when they are absent.
      HashStructure realHash = profileHash.getHashStructure(AdfLibraryProfile.LIBRARY_DEPENDENCIES);
      if (realHash != null)
      {
        logger.fine("Panel initialized from LibraryDependencies");
        panelHash = HashStructure.newInstance();
        panelHash.putHashStructure(DependencyConfiguration.DATA_KEY, realHash.copyTo(null));
        // Marked clean so that only real edits make updateProfile write back.
        panelHash.markDirty(false);
        return panelHash;
      }

      // Otherwise collect the dependencies in this order:
      // 1) Profile dependencies
      // 2) Project dependencies (if project dependencies is enabled)
      ArrayList<Dependable> panelList = new ArrayList<Dependable>();
      HashStructure oldHash = profileHash.getHashStructure(Profile.PROFILE_DEPENDENCIES);
      if (oldHash != null)
      {
        // Duplicates are dropped through List.contains, so equality is decided by the Dependable's
        // equals.
        for (Iterator<Dependable> iterOldDeps =
             new DependableContainer(oldHash).getDependencies();
             iterOldDeps.hasNext(); )
        {
          Dependable dep = iterOldDeps.next();
          if (!panelList.contains(dep))
          {
            panelList.add(dep);
          }
        }
      }
      int profileSize = panelList.size();
      if (profileSize != 0)
      {
        logger.fine("Panel initialized from profile dependencies: " + profileSize);
      }

      if (project != null && profile instanceof AdfLibraryProfile && 
          ((AdfLibraryProfile)profile).isProjectDependencies())
      {
        List<Dependable> deps =
          DependencyConfiguration.getInstance(project).getDependencyList();
        if (deps != null && deps.size() > 0)
        {
          for (Dependable dep : deps)
          {
            // Project dependencies are taken only when they point at another project and are not
            // hash-backed, and only if not already in the list.
            if (dep instanceof AbstractHashDependable)
            {
              continue;
            }
            if (!(dep.getSource() instanceof Project))
            {
              //  Only dependencies on projects are taken.
              continue;
            }
            if (panelList.contains(dep))
            {
              continue;
            }
            panelList.add(dep);
          }
        }
      }
      if (panelList.size() != profileSize)
      {
        logger.fine("Panel initialized from project dependencies: " + (panelList.size() - profileSize));
      }
      panelHash = HashStructure.newInstance();
      if (panelList.size() > 0)
      {
        // The anonymous storage lets DependencyConfiguration write the merged list straight into
        // panelHash.
        DependencyConfiguration dc =
          DependencyConfiguration.getInstance(new PropertyStorage()
          {
            public HashStructure getProperties() { return panelHash; }
          });
        dc.setDependencyList(panelList);
      }
      panelHash.markDirty(false);
      return panelHash;
    }

    /** Cleans up - saves the panel data to the profile. */
    public void updateProfile()
    {
      if (profile == null || panelHash == null)
      {
        return;
      }

      // A dirty profile hash also triggers the save, so migration happens even if the panel itself
      // was not edited.
      if (panelHash.isDirty() || profile.getHashStructure().isDirty())
      {
        HashStructure profileHash = profile.getHashStructure();
        if (profileHash.containsKey(Profile.PROFILE_DEPENDENCIES))
        {
          // Migration: the older profile dependencies are removed and project-dependency mode is
          // switched off, since both are now folded into LibraryDependencies.
          profileHash.remove(Profile.PROFILE_DEPENDENCIES);
          logger.fine("Migrated profiles to library dependencies");
        }
        if (profile instanceof AdfLibraryProfile && 
            ((AdfLibraryProfile)profile).isProjectDependencies())
        {
          ((AdfLibraryProfile)profile).setProjectDependencies(false);
          logger.fine("Migrated projects to library dependencies");
        }

        profileHash.putHashStructure(AdfLibraryProfile.LIBRARY_DEPENDENCIES,
                                     panelHash.getHashStructure(DependencyConfiguration.DATA_KEY)
                                              .copyTo(null));
        logger.fine("Panel list saved to LibraryDependencies");
        
        //  Warn about a web project among the build outputs.
        if (profile instanceof AdfLibraryProfile)
        {
          // Only the first web project found is reported; the method then returns.
          for (Project proj : ((AdfLibraryProfile)profile).getBuildOutputs())
          {
            if (isWebProject(proj))
            {
              warnUser(proj.toString());
              return;
            }
          }
        }
      }
    }

    private void warnUser(String projStr)
    {
      String msg = MessageFormat.format(Bundle.get(Bundle.MULTIPLE_WEB_MSG), 
                                        projStr);

      // With no display, no running IDE or no main window, the message goes to standard output
      // instead of a dialog.
      if (GraphicsEnvironment.isHeadless() ||
          !Ide.isRunning() || Ide.getMainWindow() == null)
      {
        System.out.println(msg);
        return;
      }

      MessageDialog.optionalInformation("adflib-multi-web-projects", Ide.getMainWindow(), 
                                        msg, Bundle.get(Bundle.MULTIPLE_WEB_TITLE), 
                                        null);
    }

    /**
     * A project counts as a web project when WEB-INF/web.xml exists under its HTML root directory.
     */
    private boolean isWebProject(Project project)
    {
      URL webAppURL =
        URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                          "WEB-INF/web.xml");
      return URLFileSystem.exists(webAppURL);
    }
    
    private ArchiveProfile profile = null;

    private Project project = null;

    private HashStructure panelHash = null;
  }

  /**
   * One accessor per panel instance, so its cache is shared across that panel's entries and exits.
   */
  private LibDepsPanel.StorageAccessor profileAccess =
    new LibDepsPanel.StorageAccessor();

  private static Logger logger = Logger.getLogger(LibDepsPanel.class.getName());
}

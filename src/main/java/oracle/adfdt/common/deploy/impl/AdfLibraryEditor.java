/*
 * Settings dialog for ADF Library profiles, built on the archive editor. It supplies its own list
 * of pages and adds the file-groups page only when a one-time check at class load finds the
 * adflib.loadFileGroups switch. It also turns off filtering in the page panel. Loading and saving
 * of profile data are wrapped so that the profile's _selfQuery flag is true only while the base
 * editor reads or writes it.
 */
package oracle.adfdt.common.deploy.impl;

import java.io.File;
import java.util.ArrayList;

import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.Context;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel;

public class AdfLibraryEditor extends ArchiveEditor {
    public AdfLibraryEditor(String title,
                            ArchiveProfile profile,
                            Context context) {
        super(title, profile, context, false, false);
    }

    @Override
    protected MDDPanel createMDDPanel() {
        MDDPanel panel = super.createMDDPanel();
        // Turns off filtering of the page list in the panel the base class builds.
        panel.setFilterAllowed(false);
        return panel;
    }

    protected Navigable[] getNavigables() {
        // A capacity of 5 fits the four fixed pages plus the optional file-groups page.
        ArrayList<Navigable> myNavs = new ArrayList<Navigable>(5);

        myNavs.add(new Navigable(Bundle.get(Bundle.LIBDEPS_PANEL_TITLE), LibDepsPanel.class));
        myNavs.add(new Navigable(Bundle.get(Bundle.CONNECTIONS_PANEL_TITLE), ConnectionsPanel.class));
        myNavs.add(new Navigable(Bundle.get(Bundle.JAROPTIONS_PANEL_TITLE), ArchiveOptionsPanel.class));
        myNavs.add(new Navigable(Bundle.get(Bundle.VALIDATION_PANEL_TITLE), ValidationPanel.class));

        if (loadFileGroups) {
            myNavs.add(new FileGroupsNavigable());
        }

        return myNavs.toArray(new Navigable[0]);
    }

    /**
     * Computed once when the class is loaded, so setting the switch afterwards has no effect on
     * later dialogs.
     */
    private static boolean loadFileGroups = initFileGroups();
    
    /**
     * Tries three switches in order and returns true at the first hit: the adflib.loadFileGroups
     * system property set to true, a resource of that name on the context class loader (or this
     * class's loader when there is none), or a file of that name in the current working directory.
     * An exception in one check is printed to standard error and the next check still runs.
     */
    private static boolean initFileGroups() {
        try {
            boolean loadIt = Boolean.getBoolean("adflib.loadFileGroups");
            if (loadIt) {
                return true; //early exit, found it
                }
            } catch (Exception e) {
                System.err.println(">>> " + e);
            }
        
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) {
                cl = AdfLibraryEditor.class.getClassLoader();
                }

            if (cl.getResource("adflib.loadFileGroups") != null) {
                return true; //early exit, found it
                }
            } catch (Exception e) {
                System.err.println(">>> " + e);
            }

        try {
            if (new File("adflib.loadFileGroups").exists()) {
                return true; //early exit, found it
                }
            } catch (Exception e) {
                System.err.println(">>> " + e);
            }

        return false;
    }

    @Override
    protected void gatherData(Namespace ns) {
        AdfLibraryProfile profile = (AdfLibraryProfile)getArchiveProfile(ns);
        try {
            // The flag is set before the super call and cleared in finally, so an exception while
            // gathering cannot leave the profile flagged.
            profile._selfQuery = true;
            super.gatherData(ns);
        } finally {
            profile._selfQuery = false;
        }
    }

    @Override
    protected void scatterData(Namespace ns) {
        AdfLibraryProfile profile = (AdfLibraryProfile)getArchiveProfile(ns);
        try {
            profile._selfQuery = true;
            super.scatterData(ns);
        } finally {
            profile._selfQuery = false;
        }
    }
}

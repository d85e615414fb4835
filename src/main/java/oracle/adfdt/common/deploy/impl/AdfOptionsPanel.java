/*
 * Options page of the ADF Library profile editor, holding four check boxes: connection details,
 * project dependencies, manifest classpath and ignoring validation errors. The constructor lays
 * out the boxes once. onEntry copies the profile's settings into them and onExit writes them back,
 * and both skip any profile that is not an AdfLibraryProfile. The ignore-errors box shows the
 * inverse of the profile's validation-is-an-error setting.
 */
package oracle.adfdt.common.deploy.impl;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.controls.GridBagConstants;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

/**
 * Implementation of the Options panel for the ADF Library Deployment editor dialog.
 */
public class AdfOptionsPanel extends DefaultTraversablePanel implements GridBagConstants {

    private JCheckBox ckConnectionDetails = new JCheckBox();
    private JCheckBox ckProjectDependencies = new JCheckBox();
    private JCheckBox ckManifestClasspath = new JCheckBox();
    private JCheckBox ckIgnoreErrors = new JCheckBox();
    private JPanel fillerPanel = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Only the first row gets the larger top margin (10 rather than 5), setting it off from the
     * top of the page.
     */
    private final Insets inTop = new Insets(10, 10, 5, 5);
    private final Insets inStd = new Insets(5, 10, 5, 5);
    private final Insets inPanel = new Insets(50, 20, 50, 20);
    /**
     * Used both as the system property name and as the marker file name that reveal the manifest
     * classpath box.
     */
    private static final String PROP_NAME = "adflib.showManifestClasspath";

    /**
     * Construct the AdfOptionsPanel instance
     */
    public AdfOptionsPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when a marker file named PROP_NAME sits in the directory given by ide.user.dir,
     * user.home or user.dir, checked in that order. Otherwise it falls back to the system property
     * of that name being "true".
     */
    private boolean showManifestClasspath() {
        String[] propNames = new String[] { "ide.user.dir", "user.home", "user.dir" };
        for (String propName : propNames) {
            if (propFileExists(propName)) {
                return true;
            }
        }
        return Boolean.getBoolean(PROP_NAME);
    }

    private boolean propFileExists(String propName) {
        // Any exception, including the one new File throws when the property is unset, makes the
        // check return false.
        try {
            String prop = System.getProperty(propName);
            URL propURL = URLFactory.newURL(URLFactory.newFileURL(new File(prop)), PROP_NAME);
            if (prop != null) {
                if (URLFileSystem.exists(propURL)) {
                    return true;
                }
            }
        } catch (Exception e) {}
        return false;
    }

    //Component initialization
    private void jbInit() throws Exception {
        setLayout(gridBagLayout1);

        // Row counter: with the manifest box shown, the boxes take rows 0 to 3 and the filler row
        // 4. When the box is hidden, the filler moves up to row 3, so no empty row is left.
        int y = 0;
        add(ckConnectionDetails, gbc(0, y++, 1, 1, 0d, 0d, NORTHWEST, NONE, inTop));
        add(ckProjectDependencies, gbc(0, y++, 1, 1, 0d, 0d, NORTHWEST, NONE, inStd));
        if (showManifestClasspath()) {
            add(ckManifestClasspath, gbc(0, y++, 1, 1, 0d, 0d, NORTHWEST, NONE, inStd));
        }
        add(ckIgnoreErrors, gbc(0, y++, 1, 1, 0d, 0d, NORTHWEST, NONE, inStd));
        // The filler is the only component given nonzero weights, so it takes up the spare space
        // and keeps the boxes packed at the top left.
        add(fillerPanel, gbc(0, y, 1, 5, 1d, 1d, CENTER, NONE, inPanel, 0, 0));

        ResourceUtils.resButton(ckConnectionDetails, Bundle.get(Bundle.OPTION_PANEL_CONN_TEXT));
        ResourceUtils.resButton(ckProjectDependencies, Bundle.get(Bundle.OPTION_PANEL_DEPS_TEXT));
        ResourceUtils.resButton(ckManifestClasspath, Bundle.get(Bundle.OPTION_PANEL_MANI_TEXT));
        ResourceUtils.resButton(ckIgnoreErrors, Bundle.get(Bundle.OPTION_PANEL_NONR_TEXT));

        fillerPanel.setMinimumSize(new Dimension(200, 100));
        fillerPanel.setPreferredSize(new Dimension(220, 200));
        setHelpID("f1_adflibjar_dep_adf_html");
    }

    public void onEntry(TraversableContext tc) {
        super.onEntry(tc);
        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        if (profile instanceof AdfLibraryProfile) {
            AdfLibraryProfile p = (AdfLibraryProfile)profile;
            ckConnectionDetails.setSelected(p.isConnectionDetails());
            ckProjectDependencies.setSelected(p.isProjectDependencies());
            // The manifest box is loaded here and saved in onExit even when hidden, so the
            // profile's value comes back unchanged.
            ckManifestClasspath.setSelected(p.isManifestClasspath());
            ckIgnoreErrors.setSelected(!p.isValidationAnError());
        }
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        super.onExit(tc);
        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        if (profile instanceof AdfLibraryProfile) {
            AdfLibraryProfile p = (AdfLibraryProfile)profile;
            p.setConnectionDetails(ckConnectionDetails.isSelected());
            p.setProjectDependencies(ckProjectDependencies.isSelected());
            p.setManifestClasspath(ckManifestClasspath.isSelected());
            // Inverted back: a checked ignore-errors box stores false for validation-is-an-error.
            p.setIsValidationAnError(!ckIgnoreErrors.isSelected());
        }
    }
}

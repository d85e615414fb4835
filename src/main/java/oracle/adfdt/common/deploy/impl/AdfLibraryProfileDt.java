package oracle.adfdt.common.deploy.impl;

import java.util.Random;

import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Node;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.ArchiveProfileDt;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * ADF Library Profile Design Time implementation.
 *
 * This is responsible for creating the module profiles of type ArchiveProfile.
 *
 * The default profile name is provided by the method {@link #getDefaultProfileName()}.  The name
 * is based on the current selected project, workspace, or a random number.
 * <p>
 * The profile dialog, used to load/edit the profile, is new'd with {@link #newDialog(oracle.ide.Context,
 *oracle.jdeveloper.deploy.jar.ArchiveProfile)}.
 */
public class AdfLibraryProfileDt extends ArchiveProfileDt {
    public AdfLibraryProfileDt() {
        super();
    }

    public Class getDataClass() {
        return AdfLibraryProfile.class;
    }

    public String getXMLRootElement() {
        return "adf-library-deployment";
    }

    public String getXMLNamespaceURI() {
        return "http://xmlns.oracle.com/adf/library/deploy";
    }

    // Label the deploy-to-jar command with the ADF Library deploy action text
    protected String getLabelForCommand(String commandName) {
        // The match is exact. Other commands keep the inherited label.
        if (commandName.equals("ArchiveProfile.deployToJarFile")) {
            return Bundle.get(Bundle.PROFILE_DEPLOY_ACTION);
        }
        return super.getLabelForCommand(commandName);
    }

    public String getMostRecentDeployTarget() {
        return Bundle.get(Bundle.PROFILE_DEPLOY_TO);
    }

    public String getShortLabel() {
        return Bundle.get(Bundle.PROFILE_ITEM_NAME);
    }

    public String getDisplayName() {
        return Bundle.get(Bundle.PROFILE_DISPLAY_NAME);
    }

    public String getLongLabel() {
        return Bundle.get(Bundle.PROFILE_ITEM_DESC);
    }

    protected String getSettingsDialogTitle() {
        return Bundle.get(Bundle.PROFILE_DIALOG_TITLE);
    }

    /**
     * The name suffix falls back in order: active project label, then active workspace label, then
     * a random number. For example, project "model.jpr" gives the bundle prefix followed by
     * "Model".
     */
    protected String getDefaultProfileName() {
        String addon = "";
        Node proj = Ide.getActiveProject();
        if (proj != null) {
            addon = getCleanName(proj.getShortLabel());
        }

        if (addon.length() == 0) {
            Node wksp = Ide.getActiveWorkspace();
            if (wksp != null) {
                addon = getCleanName(wksp.getShortLabel());
            }
        }

        if (addon.length() == 0) {
            // A single Random is created lazily and shared by all instances.
            if (random == null) {
                random = new Random(System.currentTimeMillis());
            }
            // nextInt(999) yields 0 to 998.
            addon = String.valueOf(random.nextInt(999));
        }
        return Bundle.get(Bundle.PROFILE_DEFAULT_PROFILE_NAME) + addon;
    }

    private static Random random = null;

    /**
     * Prefixes are separated by single spaces. A label starting with any of them is rejected.
     */
    private static final String[] prefixes = Bundle.get(Bundle.PROFILE_DEFAULT_NODE_NAMES).split(" ");

    private String getCleanName(String s) {
        // The literal "<null>" label is treated the same as a null label.
        if (s == null || s.equals("<null>")) {
            return "";
        }
        for (int p = 0; p < prefixes.length; p++) {
            if (s.startsWith(prefixes[p])) { return ""; }
        }

        // Only the last extension is removed, so "a.b.jpr" becomes "A.b".
        int i = s.lastIndexOf('.');
        if (i != -1) {
            s = s.substring(0, i);
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    protected ModalEditor newDialog(Context context, ArchiveProfile profile) {
        return new AdfLibraryEditor(getSettingsDialogTitle(), profile, context);
    }

    // make the container available as parent while the new profile is created
    protected Profile newProfileInstance(DataContainer container, String profileName) {
        try {
            // The container is available as parent only during creation. The finally block removes
            // it even if creation fails.
            ParentHolder.setParent(container);
            return super.newProfileInstance(container, profileName);
        } finally {
            ParentHolder.removeParent();
        }
    }
}

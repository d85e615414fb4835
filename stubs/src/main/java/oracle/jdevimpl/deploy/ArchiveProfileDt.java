// Stand-in for the host IDE's design time of an archive profile: it creates and edits profiles.
package oracle.jdevimpl.deploy;

import oracle.ide.Context;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * Creates a profile of its data class in a project, and edits it in its dialog.
 */
public class ArchiveProfileDt {
    public Class getDataClass() {
        return ArchiveProfile.class;
    }

    protected String getSettingsDialogTitle() {
        return "Edit JAR Deployment Profile Properties";
    }

    protected String getDefaultProfileName() {
        return "archive1";
    }

    protected String getLabelForCommand(String commandName) {
        return commandName;
    }

    /** A new profile of the data class, named as given. */
    protected Profile newProfileInstance(DataContainer container, String profileName) {
        try {
            Profile profile = (Profile) getDataClass().getDeclaredConstructor().newInstance();
            profile.setName(profileName);
            return profile;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates a profile with the default name and adds it to the project. */
    public Profile createProfile(DataContainer container) {
        Profile profile = newProfileInstance(container, getDefaultProfileName());
        ((Project) container).getProfiles().add(profile);
        return profile;
    }

    protected ModalEditor newDialog(Context context, ArchiveProfile profile) {
        return new ArchiveEditor(getSettingsDialogTitle(), profile, context, false, false) {
        };
    }

    /** Shows the profile's dialog; answers whether it was committed. */
    public boolean editProfile(Context context, ArchiveProfile profile) {
        return newDialog(context, profile).showDialog();
    }
}

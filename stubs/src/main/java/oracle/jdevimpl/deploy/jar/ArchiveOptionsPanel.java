// Stand-in for the host IDE's JAR Options page: where the profile's JAR is written.
package oracle.jdevimpl.deploy.jar;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

/**
 * Edits the JAR file of the profile.
 */
public class ArchiveOptionsPanel extends DefaultTraversablePanel {
    private final JTextField jarFile = new JTextField(40);

    public ArchiveOptionsPanel() {
        super();
        setLayout(new BorderLayout());
        JLabel label = new JLabel("JAR File:");
        label.setLabelFor(jarFile);
        add(label, BorderLayout.WEST);
        add(jarFile, BorderLayout.CENTER);
    }

    public void onEntry(TraversableContext tc) {
        jarFile.setText(URLFileSystem.toFile(ArchiveEditor.getArchiveProfile(tc).getJarURL()).getPath());
    }

    public void onExit(TraversableContext tc) {
        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        if (!jarFile.getText().equals(URLFileSystem.toFile(profile.getJarURL()).getPath())) {
            profile.setJarURL(URLFactory.newFileURL(new File(jarFile.getText())));
        }
    }
}

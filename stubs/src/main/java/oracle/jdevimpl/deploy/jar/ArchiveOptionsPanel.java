// Stand-in for the host IDE's JAR Options page: where the profile's JAR is written.
package oracle.jdevimpl.deploy.jar;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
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
        JPanel row = new JPanel(new BorderLayout(5, 0));
        JLabel label = new JLabel("JAR File:");
        label.setLabelFor(jarFile);
        row.add(label, BorderLayout.WEST);
        row.add(jarFile, BorderLayout.CENTER);
        add(row, BorderLayout.NORTH);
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

// Replacement for the ADF Business Components design time's lookup of a project's application.
package oracle.jbo.dt.jdevx;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jbo.dt.objects.JboApplication;

/**
 * Finds the business components of a project.
 */
public class JdvApplication {
    private JdvApplication() {
    }

    /** The application of the first .jpx in the project's output, or null when it has none. */
    public static JboApplication findApplicationInstance(Project project) {
        Path out = URLFileSystem.toFile(project.getOutputDirectory()).toPath();
        if (!Files.isDirectory(out)) {
            return null;
        }
        try (Stream<Path> files = Files.walk(out)) {
            Optional<Path> jpx = files.filter(p -> p.toString().endsWith(".jpx")).sorted().findFirst();
            return jpx.isPresent() ? new JboApplication(URLFactory.newFileURL(jpx.get().toFile())) : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

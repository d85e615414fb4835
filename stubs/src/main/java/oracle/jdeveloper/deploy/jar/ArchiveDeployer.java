// Stand-in for the host IDE's JAR deployer: builds the archive from the profile's contributors and writes it with java.util.jar.
package oracle.jdeveloper.deploy.jar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdeveloper.deploy.DeploymentModule;

/**
 * Prepares the archive of an {@link ArchiveProfile}, then writes it to the profile's JAR.
 */
public class ArchiveDeployer implements Deployer {
    private Module module;

    public ArchiveDeployer(int seqId, DeployShell shell) {
    }

    /** Every file under each contributor folder, named by its path below that folder. */
    public void prepare(DeployShell shell) throws DeployException {
        ArchiveProfile profile = (ArchiveProfile) DeployUtil.getProfile(shell);
        module = new Module();
        for (URL contributor : profile.getContributors()) {
            Path root = URLFileSystem.toFile(contributor).toPath();
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    String name = profile.getEntryPrefix(contributor) + root.relativize(p).toString().replace(File.separatorChar, '/');
                    module.addContents(new ArchiveEntry(name, URLFactory.newFileURL(p.toFile())));
                }
            } catch (IOException e) {
                throw new DeployException(e);
            }
        }
    }

    public DeploymentModule getDeploymentModule(DeployShell shell) {
        return module;
    }

    public void deployImpl(int deploySequence, DeployShell shell) throws DeployException {
        File jar = URLFileSystem.toFile(((JarPackaging) DeployUtil.getProfile(shell)).getJarURL());
        jar.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (ArchiveEntry entry : module.entries.values()) {
                out.putNextEntry(new JarEntry(entry.getName()));
                try (InputStream in = entry.getURL().openStream()) {
                    in.transferTo(out);
                }
            }
        } catch (IOException e) {
            throw new DeployException(e);
        }
        shell.getLog().println("Wrote " + jar);
    }

    private static final class Module implements DeploymentModule {
        final Map<String, ArchiveEntry> entries = new LinkedHashMap<String, ArchiveEntry>();

        public Iterator<ArchiveEntry> getArchiveEntries() {
            return new ArrayList<ArchiveEntry>(entries.values()).iterator();
        }

        public ArchiveEntry removeEntry(String name) {
            return entries.remove(name);
        }

        public void addContents(ArchiveEntry entry) {
            entries.put(entry.getName(), entry);
        }

        public String getMainAttribute(String name) {
            ArchiveEntry mf = entries.get("META-INF/MANIFEST.MF");
            if (mf == null) {
                return null;
            }
            try (InputStream in = mf.getURL().openStream()) {
                return new Manifest(in).getMainAttributes().getValue(name);
            } catch (IOException e) {
                return null;
            }
        }
    }
}

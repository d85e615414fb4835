package oracle.adfdt.common.deploy.impl;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.common.deploy.AdfLibraryProfileOptions;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.DependableContainer;

/**
 * ADF Library JAR deployment profile. Its options live in its HashStructure. The build outputs of
 * the projects its library dependencies take are packed into the library as well.
 */
public class AdfLibraryProfile extends ArchiveProfile implements AdfLibraryProfileOptions {
    static final String LIBRARY_DEPENDENCIES = "LibraryDependencies";
    private static final String CONNECTION_DETAILS = "connectionDetails";
    private static final String PROJECT_DEPENDENCIES = "projectDependencies";
    private static final String MANIFEST_CLASSPATH = "manifestClasspath";
    private static final String VALIDATION_AN_ERROR = "validationAnError";
    private static final String EXCLUDED_CONNECTIONS = "excludedConnections";

    /**
     * Raised while the editor gathers and scatters the profile's own data, so that the build
     * outputs are left out of its contributors and dependencies.
     */
    boolean _selfQuery = false;

    /**
     * Takes as its project the container it is being created in, if any.
     */
    public AdfLibraryProfile() {
        super();
        if (ParentHolder.getParent() != null) {
            setDataContainer(ParentHolder.getParent());
        }
    }

    public boolean isConnectionDetails() {
        return getHashStructure().getBoolean(CONNECTION_DETAILS, true);
    }

    public void setConnectionDetails(boolean connectionDetails) {
        getHashStructure().putBoolean(CONNECTION_DETAILS, connectionDetails);
    }

    public boolean isProjectDependencies() {
        return getHashStructure().getBoolean(PROJECT_DEPENDENCIES, false);
    }

    public void setProjectDependencies(boolean projectDependencies) {
        getHashStructure().putBoolean(PROJECT_DEPENDENCIES, projectDependencies);
    }

    public boolean isManifestClasspath() {
        return getHashStructure().getBoolean(MANIFEST_CLASSPATH, false);
    }

    public void setManifestClasspath(boolean manifestClasspath) {
        getHashStructure().putBoolean(MANIFEST_CLASSPATH, manifestClasspath);
    }

    public boolean isValidationAnError() {
        return getHashStructure().getBoolean(VALIDATION_AN_ERROR, false);
    }

    public void setIsValidationAnError(boolean validationAnError) {
        getHashStructure().putBoolean(VALIDATION_AN_ERROR, validationAnError);
    }

    /**
     * Keys made by AdfLibraryUtils.encodeKey of the connections left out of the library.
     */
    @SuppressWarnings("unchecked")
    public Set<String> getExcludedConnections() {
        Set<String> excluded = (Set<String>) getHashStructure().get(EXCLUDED_CONNECTIONS);
        return excluded == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(excluded);
    }

    public void setExcludedConnections(Set<String> excluded) {
        getHashStructure().put(EXCLUDED_CONNECTIONS, new LinkedHashSet<String>(excluded));
    }

    /**
     * The projects whose build output the LibraryDependencies take or, with no LibraryDependencies
     * and project dependencies on, the projects the profile's project depends on.
     */
    public List<Project> getBuildOutputs() {
        HashStructure libDeps = getHashStructure().getHashStructure(LIBRARY_DEPENDENCIES);
        List<Dependable> deps = new ArrayList<Dependable>();
        if (libDeps != null) {
            deps = new DependableContainer(libDeps).getDependencyList();
        } else if (isProjectDependencies()) {
            deps = DependencyConfiguration.getInstance((Project) getDataContainer()).getDependencyList();
        }
        List<Project> outputs = new ArrayList<Project>();
        for (Dependable dep : deps) {
            if (dep.getSource() instanceof Project && !outputs.contains(dep.getSource())) {
                outputs.add((Project) dep.getSource());
            }
        }
        return outputs;
    }

    /**
     * The profile's own contributors, then the output folders of its build outputs.
     */
    public List<URL> getContributors() {
        List<URL> contributors = super.getContributors();
        if (!_selfQuery) {
            for (Project project : getBuildOutputs()) {
                if (!contributors.contains(project.getOutputDirectory())) {
                    contributors.add(project.getOutputDirectory());
                }
            }
        }
        return contributors;
    }

    /**
     * The LibraryDependencies, where the profile has them.
     */
    public List<Dependable> getDependencyList() {
        HashStructure libDeps = getHashStructure().getHashStructure(LIBRARY_DEPENDENCIES);
        if (_selfQuery || libDeps == null) {
            return super.getDependencyList();
        }
        return new DependableContainer(libDeps).getDependencyList();
    }
}

package oracle.adfdt.common.deploy.rc;

import java.util.Map;

import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.VetoableDeployException;

/**
 * Checks and completes an ADF Library archive. Implementations are found through
 * META-INF/services and through library-deployer-listener elements of extension manifests.
 */
public interface LibraryDeployerListener {
    /**
     * The archive is prepared; the map gives its entries by name.
     */
    void deployerPrepared(Map<String, ArchiveEntry> archiveMap, Archive archive, ResourceDeployerContext context,
                          DeployEvent event) throws VetoableDeployException;

    void deployerFinished(DeployEvent event);
}

package oracle.adfdt.common.deploy.rc;

/**
 * The resource catalog of the archive being deployed.
 */
public interface ResourceDeployerContext {
    /**
     * Adds the strategy to the archive's resource service file, or takes it out.
     */
    void updateStrategy(StrategyEntry strategy, boolean shouldExistInArchive);
}

package oracle.adfdt.common.deploy.impl.providers.rc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.share.services.ServicesFactory;
import oracle.adfdt.common.deploy.rc.ResourceDeployerContext;
import oracle.adfdt.common.deploy.rc.StrategyEntry;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.VetoableDeployException;

/**
 * Capture the state of the <B>Resource Catalog</B> across multiple invocations
 * of various sub build processes.
 * 
 * @see oracle.adfdt.common.deploy.rc.ResourceDeployerContext
 */
public class RCContext implements ResourceDeployerContext {

    /** The fully qualified name of the resource catalog */
    private static final String RES_ENTRY = ServicesFactory
            .getServiceFileName("oracle.adf.common.services.ResourceService");

    /** The current logger. */
    private PrintWriter log;

    /** The archive being updated. */
    private Archive archive;

    /** Did we find an existing resource archive. */
    private boolean hadExistingEntry = false;

    /**
     * Has anything changed that requires the entry to be serialized back into
     * the archive
     */
    private boolean dirty = false;

    /** the current temporary sva file, if any */
    private File tempFile = null;

    /** Capture all the strategies that were discovered for the current deploy */
    private Map<StrategyEntry, StrategyEntry> strategies = new HashMap<StrategyEntry, StrategyEntry>();

    /**
     * Create an RCContext and initialize state based on the state of existing
     * archive.
     * 
     * @param archive
     *            The archive
     * @param arcMap
     *            A map of archive entry names to ArchiveEntry's
     * @param log
     *            The logger
     * @throws oracle.jdeveloper.deploy.VetoableDeployException
     *             if the existing .sva file could not be read.
     */
    public RCContext(Archive archive, Map<String, ArchiveEntry> arcMap,
            PrintWriter log) throws VetoableDeployException {
        // The logger receives both localized WARNING/SEVERE lines and the plain "SEVERE:" lines
        // from getExistingStrategies.
        this.log = log;
        this.archive = archive;

        // The archive entry is looked up under the service file name for ResourceService, the same
        // name createSvaEntry writes back.
        ArchiveEntry entry = arcMap.get(RES_ENTRY);

        // With no existing entry, strategies stays empty and dirty stays false, so createSvaEntry
        // still writes a placeholder entry because its early return needs a non-empty map.
        if (entry != null) {
            hadExistingEntry = true;
            // Remember all the existing strategies
            // We expect that any subsequent calls to ResourceDeployer will
            // adjust these strategies so that only those that should be
            // serialized are mutated.
            getExistingStrategies(entry.getURL(), log);
        }
    }

    /**
     * Add or remove the given strategy, marking this context dirty if the
     * collection of strategies changed.
     * 
     * @see ResourceDeployerContext
     */
    @Override
    public void updateStrategy(StrategyEntry strategy,
            boolean shouldExistInArchive) {
        if (shouldExistInArchive) {
            // this strategy should be serialized to the archive
            // add it to the collection of strategies if it doesn't exist
            StrategyEntry oldStrategy = strategies.get(strategy);
            // A strategy that is new, or that differs from the stored one, marks the context
            // dirty; re-adding an equal strategy leaves dirty unchanged.
            if (!strategy.equals(oldStrategy)) {
                strategies.put(strategy, strategy);
                /*
                 * some strategy properties have been added, or changed set the
                 * state of this context as being dirty.
                 */
                dirty = true;
            }
        } else {
            // this strategy should be pull from the collection if it is there
            Object previous = strategies.remove(strategy);
            // HashMap.remove returns null for an absent key, so removing a strategy that was never
            // present does not mark the context dirty.
            if (previous != null) {
                /*
                 * since we removed it and it was there, then some strategy
                 * properties was deleted set the state of this context as being
                 * dirty.
                 */
                dirty = true;
            }
        }

    }

    /**
     * Format the indicate string into a warning string
     * 
     * @param actualMsg
     *            The message to be displayed in the visible log
     * @return The actual message formatted into the standard for logging
     *         warnings
     */
    private String formatWarning(String actualMsg, Throwable t) {
        // Both patterns receive three arguments; LOG_MSG simply ignores {2}. For example,
        // "WARNING: msg" without a throwable, and "WARNING: msg: java.io.IOException: ..." with
        // one.
        return MessageFormat
                .format(t == null ? Res.get(Res.LOG_MSG) : Res.get(Res.LOG_MSG2),
                        Res.get(Res.WARNING_PREFIX), actualMsg, t);
    }

    /**
     * Format the indicate string into a severe string
     * 
     * @param actualMsg
     *            The message to be displayed in the visible log
     * @return The actual message formatted into the standard for logging errors
     */
    private String formatSevere(String actualMsg, Throwable t) {
        return MessageFormat.format(
                t == null ? Res.get(Res.LOG_MSG) : Res.get(Res.LOG_MSG2),
                Res.get(Res.SEVERE_PREFIX), actualMsg, t);
    }

    /**
     * We expect that this will be called only once per RCDeploy, at the end of
     * the deploy. At which point we would typically want to serialize all
     * accumulated strategy ids into the ResourceService (.sva) file.
     * 
     * @throws oracle.jdeveloper.deploy.VetoableDeployException
     *             if the .sva file could not be created.
     */
    public void createSvaEntry() throws VetoableDeployException {

        // This skips rewriting only when the context is clean and non-empty. An empty map always
        // rewrites, even if nothing changed.
        if (!dirty && strategies.size() > 0) {
            // nothing changed, we can safely not re-serialize anything back
            // into the archive.
            return;
        }

        // The capacity is a rough guess of 80 characters per entry; 3 strategies reserve 240. An
        // empty map gives 0, and the builder grows as needed.
        StringBuilder buf = new StringBuilder(80 * strategies.size());

        // With no strategies, the entry holds a single "# " line with no trailing newline.
        if (strategies.size() == 0) {
            // we arrive here if we have an empty resourceservice.sva file
            String actualMsg = Res.get(Res.NO_COMPONENTS_MSG);
            buf.append("# " + actualMsg);
            log.println(formatWarning(actualMsg, null));
        } else {
            // re-serialize the strategy ids, one per line
            for (StrategyEntry entry : strategies.keySet()) {
                // Each strategy's toString becomes one newline-terminated line;
                // getExistingStrategies rebuilds entries with new StrategyEntry(line). HashMap
                // order is unspecified, so line order can vary between runs.
                buf.append(entry + "\n");
            }
        }

        Writer w = null;
        try {
            // instead of directly operating on the archive entry, just spill
            // the
            // data to a tempfile, and then archive.addContents(); this might
            // save some virtual memory since it will allow the OS to manage
            // this
            tempFile = File.createTempFile("adfLib", ".sva");
            w = new FileWriter(tempFile, StandardCharsets.UTF_8);
            w.append(buf.toString());
            // add the .sva as a file: URL
            archive
                    .addContents(new ArchiveEntry(RES_ENTRY, tempFile.toURL()));
        } catch (IOException e) {
            // The failure is logged as SEVERE, then wrapped so the deployment can be vetoed.
            log.println(formatSevere(Res.get(Res.ABORTING_DEPLOYMENT_MSG), e));
            throw new VetoableDeployException(e);
        } finally {
            // A close failure only logs a warning and does not abort the deploy.
            if (w != null) {
                try {
                    w.close();
                } catch (IOException e) {
                    // do not abort the deployment, we wrote the data, but could
                    // not close the file properly
                    log.println(formatWarning(
                            Res.get(Res.SVA_FILE_CLOSE_MSG), e));
                }
            }
        }
    }

    /**
     * We expect that this will be called only once per RCDeploy, at the very
     * end of the deploy. At which point we want to clean up any temporary data
     * structures. For this class, we want to cleanup any temporary sva files
     * that were needed to satisfy deploytime checking.
     */
    public void finishedDeployment() {
        // The reference is cleared before deleting, so a second call does nothing. The result of
        // delete is ignored.
        if (tempFile != null) {
            // delete the temporary ResourceService file
            File deleteme = tempFile;
            // for good measure, null out the reference, before
            // deleting
            tempFile = null;
            deleteme.delete();
        }
    }

    /**
     * Parse the existing Resource Catalog, and keep track of all the strategy
     * ids that are currently mentioned in the catalog.
     * 
     * @param url
     *            The URL of the existing Resource Catalog
     * @param log
     *            The current logger
     * @throws VetoableDeployException
     *             If for some reason we could not read from url stream
     */
    private void getExistingStrategies(URL url, PrintWriter log)
            throws VetoableDeployException {
        BufferedReader rdr = null;

        try {
            // The existing entry is decoded as UTF-8.
            rdr = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
            // Every line, including blank ones, is handed to the StrategyEntry parser.
            for (String lin = rdr.readLine(); lin != null; lin = rdr
                    .readLine()) {
                // note that this could throw an IllegalStateException. This is
                // good, since such a parse failure would indicate that the
                // archive had a corrupted resource service
                StrategyEntry strategy = new StrategyEntry(lin);
                // Duplicate lines collapse into one map entry.
                strategies.put(strategy, strategy);
            }
            // since we had to parse it anyway, per invocation, lets set the
            // state of the resource as being cleaned
            dirty = false;
        } catch (IOException e) {
            // This message uses a literal prefix instead of the localized Res patterns.
            log.println("SEVERE: couldn't read: " + url + ": " + e);
            throw new VetoableDeployException(e);
        } finally {
            if (rdr != null) {
                try {
                    rdr.close();
                } catch (IOException e) {
                    // A close failure is logged and not rethrown, since the contents were already
                    // read.
                    log.println("Got: " + e + " closing " + url);
                }
            }
        }
    }

}

// Stand-in for the host IDE's performance logger: timings go to java.util.logging at FINE.
package oracle.ide.performance;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Times named pieces of work.
 */
public class PerformanceLogger {
    private static final PerformanceLogger instance = new PerformanceLogger();
    private static final Logger logger = Logger.getLogger(PerformanceLogger.class.getName());

    private final Map<String, Long> starts = new HashMap<String, Long>();

    public static PerformanceLogger get() {
        return instance;
    }

    public synchronized void startTiming(String key) {
        starts.put(key, System.nanoTime());
    }

    public synchronized void stopTiming(String key, String message) {
        Long start = starts.remove(key);
        if (start != null) {
            logger.fine(message + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        }
    }
}

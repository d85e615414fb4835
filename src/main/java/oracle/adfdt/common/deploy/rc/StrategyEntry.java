package oracle.adfdt.common.deploy.rc;

/**
 * One line of a resource service file: a strategy class name and its label, separated by the first
 * space.
 */
public class StrategyEntry {
    private final String line;

    /**
     * @throws IllegalStateException if the line holds no space
     */
    public StrategyEntry(String line) {
        if (line.indexOf(' ') == -1) {
            throw new IllegalStateException("Not a strategy entry: " + line);
        }
        this.line = line;
    }

    public boolean equals(Object o) {
        return o instanceof StrategyEntry && ((StrategyEntry) o).line.equals(line);
    }

    public int hashCode() {
        return line.hashCode();
    }

    public String toString() {
        return line;
    }
}

// Stand-in for the host IDE's help system: it prints the topic it would open.
package oracle.ide.help;

/**
 * Opens help topics.
 */
public class HelpSystem {
    private static final HelpSystem instance = new HelpSystem();

    public static HelpSystem getHelpSystem() {
        return instance;
    }

    public void goTo(String topicId) {
        System.out.println("Help topic: " + topicId);
    }
}

// Stand-in for the host IDE's hint label: HTML text whose links http:NAME run the action registered as NAME.
package oracle.javatools.ui;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

/**
 * A read-only HTML label with actions behind its links.
 */
public class RichHintLabel extends JEditorPane {
    private static final String LINK_PREFIX = "http:";

    private final Map<String, Action> actions = new HashMap<String, Action>();

    public RichHintLabel() {
        super("text/html", "");
        setEditable(false);
        setOpaque(false);
        putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        addHyperlinkListener(e -> {
            String link = e.getDescription();
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && link.startsWith(LINK_PREFIX)) {
                Action action = actions.get(link.substring(LINK_PREFIX.length()));
                if (action != null) {
                    action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, link));
                }
            }
        });
    }

    public void setHtmlText(String text) {
        setText("<html>" + text + "</html>");
    }

    public void registerAction(String name, Action action) {
        actions.put(name, action);
    }
}

// Stand-in for the host IDE's File Groups page of a profile editor: the folders the profile packs.
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

/**
 * The File Groups page, which lists the contributors the editor gathered.
 */
public class FileGroupsNavigable extends Navigable {
    public FileGroupsNavigable() {
        super("File Groups", Page.class);
    }

    /** Lists the contributor folders. */
    public static class Page extends DefaultTraversablePanel {
        private final JList<URL> list = new JList<URL>();

        public Page() {
            super();
            setLayout(new BorderLayout());
            add(new JScrollPane(list), BorderLayout.CENTER);
        }

        @SuppressWarnings("unchecked")
        public void onEntry(TraversableContext tc) {
            list.setListData(((List<URL>) tc.get(ArchiveEditor.CONTRIBUTORS_KEY)).toArray(new URL[0]));
        }
    }
}

/*
 * Lets the user of an ADF library profile choose between full connection details and names only,
 * and pick which application connections to leave out. onEntry copies the profile's flag into the
 * two radio buttons and its excluded-connection keys into onEntryExcl. On the first entry that
 * finds an active workspace and a connections file, it also builds a checkbox tree of root,
 * connection types and connections from those keys. onExit writes the flag back and walks the same
 * tree to rebuild the key set. It stores that set only when it differs from onEntryExcl.
 */
package oracle.adfdt.common.deploy.impl;

import java.awt.BorderLayout;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeModel;

import oracle.adf.share.dt.AppConnContext;
import oracle.adfdt.common.deploy.AdfLibraryUtils;
import oracle.adfdt.common.deploy.impl.res.Bundle;
import oracle.ide.Ide;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.model.Node;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.Colors;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;

/** <p>Panel to enter connections exclusions.</p>
 */
public class ConnectionsPanel
  extends DefaultTraversablePanel
{

  /**  The constructor for the panel. */
  public ConnectionsPanel()
  {
    Border topBorder = BorderFactory.createEmptyBorder(0, 0, 5, 5);
    Border stdBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
    Border treeBorder = BorderFactory.createEmptyBorder(3, 3, 5, 5);
    Border nolBorder = BorderFactory.createEmptyBorder(5, 0, 5, 5);

    // The hint is a wrapping JTextArea made to read like a label: it takes no focus or edits and
    // borrows a fresh JLabel's background colour.
    JTextArea hintText = new JTextArea();
    hintText.setText(Bundle.get(Bundle.CONNECTIONS_PANEL_PREAMBLE));
    hintText.setLineWrap(true);
    hintText.setWrapStyleWord(true);
    hintText.setRows(2);
    hintText.setFocusable(false);
    hintText.setEditable(false);
    hintText.setBackground(new JLabel().getBackground());
    hintText.setForeground(Colors.HINT_TEXT);
    hintText.setBorder(topBorder);

    JLabel radioGroupText = new JLabel();
    radioGroupText.setText(Bundle.get(Bundle.CONNECTIONS_PANEL_RADIO_LABEL));
    radioGroupText.setHorizontalAlignment(SwingConstants.LEFT);
    radioGroupText.setVerticalAlignment(SwingConstants.TOP);
    radioGroupText.setBorder(BorderFactory.createEmptyBorder(7, 0, 5, 5));

    JPanel radioPanel = new JPanel();
    radioPanel.setLayout(new BorderLayout());
    radioPanel.setBorder(nolBorder);
    radioPanel.add(btnConnectionDetails, BorderLayout.NORTH);
    radioPanel.add(btnNameOnly, BorderLayout.SOUTH);
    ResourceUtils.resButton(btnConnectionDetails, 
                            Bundle.get(Bundle.CONNECTIONS_PANEL_DETAILS));
    ResourceUtils.resButton(btnNameOnly, 
                            Bundle.get(Bundle.CONNECTIONS_PANEL_NAMEONLY));

    // The group makes the two buttons mutually exclusive; onEntry selects one of them from the
    // profile, and onExit reads only btnConnectionDetails.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(btnConnectionDetails);
    buttonGroup.add(btnNameOnly);

    JLabel treeText = new JLabel();
    // Ties the label text to _tree, which is added below inside the scroll pane, not beside the
    // label.
    ResourceUtils.resLabel(treeText, _tree, 
                           Bundle.get(Bundle.CONNECTIONS_PANEL_TREE_LABEL));

    JPanel treePanel = new JPanel();
    treePanel.setLayout(new BorderLayout());
    treePanel.setBorder(nolBorder);
    treePanel.add(treeText, BorderLayout.CENTER);

    JPanel upperPanel = new JPanel();
    upperPanel.setLayout(new BorderLayout());
    upperPanel.add(hintText, BorderLayout.NORTH);
    upperPanel.add(radioGroupText, BorderLayout.WEST);
    upperPanel.add(radioPanel, BorderLayout.CENTER);
    upperPanel.add(treePanel, BorderLayout.SOUTH);

    // The synthetic root is the first row, so hiding root handles leaves the type nodes as the
    // visible top level under it.
    _tree.setShowsRootHandles(false);
    _tree.setBorder(treeBorder);
    _tree.enableToolTips(true);

    JScrollPane scrollPane = new JScrollPane();
    scrollPane.getViewport().add(_tree);

    setLayout(new BorderLayout());
    setBorder(stdBorder);
    add(upperPanel, BorderLayout.NORTH);
    add(scrollPane, BorderLayout.CENTER);

    setHelpID("f1_adflibjar_dep_conn_html");
  }

  /** Helper method for panel entry of controllers. */
  public void onEntry(TraversableContext tc)
  {
    // A profile that is not an ADF library profile clears the tree root and the entry set, so
    // onExit skips the tree walk too.
    super.onEntry(tc);
    ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
    if (!(profile instanceof AdfLibraryProfile))
    {
      _root = null;
      onEntryExcl = Collections.emptySet();
      return;
    }

    AdfLibraryProfile p = (AdfLibraryProfile)profile;
    if (p.isConnectionDetails())
    {
      btnConnectionDetails.setSelected(true);
    }
    else
    {
      btnNameOnly.setSelected(true);
    }
    // Kept so onExit can tell whether the user changed anything, and passed to each cell to set
    // its starting checkbox.
    onEntryExcl = p.getExcludedConnections();

    //  Set up the tree on the first entry.
    if (_root == null)
    {
      AppConnContext appCtx = AppConnContext.getInstance();
      // Without an active workspace or a connections file, _root stays null, and onExit then saves
      // only the radio choice.
      if (Ide.getActiveWorkspace() != null && appCtx.isAdfConnFileExists())
      {
        // The resource catalog context is taken after pointing the shared AppConnContext at the
        // active workspace, so the tree lists that workspace's connections.
        appCtx.setCurrentWorkspace(Ide.getActiveWorkspace());
        RescatContext rescatCtx = appCtx.getRescatContext();

        RepositoriesRootNode rootNode =
          new RepositoriesRootNode(rescatCtx, Bundle.get(Bundle.CONNECTIONS_PANEL_ROOT_TEXT));
        // Each cell gets its parent cell so it can build its key and inherit an exclusion from its
        // connection type.
        JTreeCellData rootCell = new JTreeCellData(null, rootNode, onEntryExcl);
        rootCell.setToolTipText(Bundle.get(Bundle.CONNECTIONS_PANEL_ROOT_TTIP));
        _root = new JMutableTreeNode(rootCell);

        // The tree is three levels deep: children of the root must be ConnectionTypeNode and their
        // children RepositoryRootNode, as the casts require.
        for (Iterator typeNodes = rootNode.getChildren(); typeNodes.hasNext(); )
        {
          ConnectionTypeNode typeNode = (ConnectionTypeNode) typeNodes.next();
          JTreeCellData typeCell = new JTreeCellData(rootCell, typeNode, onEntryExcl);
          JMutableTreeNode typeChild = _root.add(typeCell);
          for (Iterator connNodes = typeNode.getChildren(); connNodes.hasNext(); )
          {
            RepositoryRootNode connNode = (RepositoryRootNode) connNodes.next();
            JTreeCellData connCell = new JTreeCellData(typeCell, connNode, onEntryExcl);
            typeChild.add(connCell);
          }
        }

        ((DefaultTreeModel) _tree.getModel()).setRoot(_root);
        // updateNodes runs after the whole tree is attached and its starting states are set; row 0
        // is then selected and expanded so the type nodes show.
        _root.updateNodes();
        _tree.setSelectionRow(0);
        _tree.expandRow(0);
      }
      else
      {
        // Because the tree is built only while _root is null, a later entry reuses it and does not
        // re-read exclusions into the checkboxes.
        _root = null;
      }
    }
  }

  /** Helper method for panel exit of controllers. */
  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    super.onExit(tc);
    ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
    if (!(profile instanceof AdfLibraryProfile))
    {
      return;
    }

    AdfLibraryProfile p = (AdfLibraryProfile)profile;
    // The radio choice is saved even when there is no tree to read.
    p.setConnectionDetails(btnConnectionDetails.isSelected());
    if (_root == null)
    {
      return;
    }

    // A LinkedHashSet keeps the keys in tree order; the equals check below compares contents only.
    LinkedHashSet<String> onExitExcl = new LinkedHashSet<String>();
    JTreeCellData rootData = (JTreeCellData) _root.getModel();
    // Only the highest unchecked level is recorded: an unchecked root gives just the root key, and
    // an unchecked type gives its type key without listing its connections.
    if (rootData.getCheckBoxState().isFalse())
    {
      onExitExcl.add(rootData.getKey());
    }
    else
    {
      for (int i = 0; i < _root.getChildCount(); ++i)
      {
        JMutableTreeNode nodeChild = (JMutableTreeNode) _root.getChildAt(i);
        JTreeCellData cellChild = (JTreeCellData) nodeChild.getModel();
        if (cellChild.getCheckBoxState().isFalse())
        {
          onExitExcl.add(cellChild.getKey());
        }
        else
        {
          for (int j = 0; j < nodeChild.getChildCount(); ++j)
          {
            JMutableTreeNode connNode = (JMutableTreeNode) nodeChild.getChildAt(j);
            JTreeCellData connChild = (JTreeCellData) connNode.getModel();
            if (connChild.getCheckBoxState().isFalse())
            {
              onExitExcl.add(connChild.getKey());
            }
          }
        }
      }
    }

    // If the collected set equals the one read on entry, the profile is not touched.
    if (!onExitExcl.equals(onEntryExcl))
    {
      p.setExcludedConnections(onExitExcl);
    }
  }

  /**
   * Tree cell holding one catalog node and its parent cell, from which it builds the exclusion key
   * that matches the node and sets its starting checkbox state.
   */
  private static class JTreeCellData extends oracle.ide.controls.tree.JTreeCellData
  {

    public JTreeCellData(JTreeCellData parent, Node node, Set<String> exclusions)
    {
      // The third argument true gives the cell a checkbox; icon and label are also read live from
      // the node by the overrides below.
      super(node.getIcon(), node.getShortLabel(), true);
      this.parent = parent;
      // Computed once: type cells and connection cells build their keys and starting states
      // differently.
      this.typeNode = node instanceof ConnectionTypeNode;
      this.node = node;
      initCheckBoxState(exclusions);
    }

    @Override
    public Icon getIcon()
    {
      Icon icon = node.getIcon();
      if (icon != null)
      {
        return icon;
      }
      return super.getIcon();
    }

    @Override
    public String getText()
    {
      String text = node.getShortLabel();
      if (text != null)
      {
        return text;
      }
      return super.getText();
    }

    /**
     * Looks in turn for a tooltip set on the cell, as onEntry does only for the root, then the
     * node's own tooltip, then the label text.
     */
    @Override
    public String getToolTipText()
    {
      String ttip = super.getToolTipText();
      if (ttip != null && ttip.length() > 0)
      {
        return ttip;
      }

      ttip = node.getToolTipText();
      if (ttip != null)
      {
        return ttip;
      }

      return getText();
    }

    /**
     * With an empty set every cell starts checked; if the set holds the root key every cell starts
     * unchecked.
     */
    private void initCheckBoxState(Set<String> exclusions)
    {
      if (exclusions.isEmpty())
      {
        setCheckBoxState(true);
      }
      else if (exclusions.contains(ROOT_KEY))
      {
        setCheckBoxState(false);
      }
      else if (typeNode)
      {
        // A type cell is unchecked only when its own key is listed; otherwise, like the root when
        // the set lacks the root key, no state is set here.
        if (exclusions.contains(getKey()))
        {
          setCheckBoxState(false);
        }
      }
      else if (parent != null)
      {
        // A connection starts unchecked when its type's key is listed, matching how onExit records
        // an unchecked type without its connections.
        if (exclusions.contains(parent.getKey()))
        {
          setCheckBoxState(false);
        }
        else
        {
          setCheckBoxState(!exclusions.contains(getKey()));
        }
      }
    }

    /**
     * Keys take three forms: ROOT_KEY for the root, encodeKey with an empty first part and the
     * type id for a type, and encodeKey with the connection id and its parent type's id for a
     * connection.
     */
    final String getKey()
    {
      if (parent == null)
      {
        return ROOT_KEY;
      }

      // Connection type
      if (typeNode)
      {
        return AdfLibraryUtils.encodeKey("", ((ConnectionTypeNode) node).getConnectionType().getId());
      }
      else
      // Connection.
      {
        // A connection's parent cell must wrap a ConnectionTypeNode, as built in onEntry, or this
        // cast fails.
        return AdfLibraryUtils.encodeKey(((RepositoryRootNode) node).getConnectionId(),
                                         ((ConnectionTypeNode) parent.node).getConnectionType().getId());
      }
    }

    private final JTreeCellData parent;
    private final boolean typeNode;
    private final Node node;
    /**
     * Stands for every connection; an exclusion set that holds it unchecks the whole tree.
     */
    private static final String ROOT_KEY = "|";
  }

  /**
   * JRadioButton for full connection details.
   */
  private JRadioButton btnConnectionDetails = new JRadioButton();

  /**
   * JRadioButton for connection names only.
   */
  private JRadioButton btnNameOnly = new JRadioButton();

  /**
   * Main UI tree.
   */
  private final CustomJTree _tree = new CustomJTree();

  /**
   * Root for the tree.
   */
  private JMutableTreeNode _root = null;

  /**
   * Set read from the profile on the last entry, or empty when the profile was not an ADF library
   * profile.
   */
  Set<String> onEntryExcl = Collections.emptySet();
}

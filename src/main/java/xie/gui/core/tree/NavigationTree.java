/*
 * Builds and drives a Swing tree for editing a site's navigation. makeTree puts the site at the
 * root, each navigation tree file under it, that file's container under the file, and the
 * container's nodes nested below, plus an uncategorized branch for pages no node reached. A mouse
 * listener selects the clicked row and then either shows a context menu chosen by the user
 * object's type and level, or opens a leaf node's page on double click. Menu items route to
 * actionPerformed, which edits the model through the navigation container and then asks the
 * application to refresh the navigation tab.
 */
package xie.gui.core.tree;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import xie.autogen.web.container.Container;
import xie.autogen.web.container.Node;
import xie.core.obj.xCatalog;
import xie.core.web.container.xNavigationContainer;
import xie.core.web.container.xTreeXmlFile;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.dnd.fileExportHandler;
import xie.gui.core.util.CustomTreeRenderer;
import xie.gui.core.util.TreeAccessHelper;

/**
 * Acts as the single ActionListener for every popup item, telling them apart by comparing the
 * event source against the item fields.
 */
public class NavigationTree implements ActionListener {

	Application app;
	xCatalog catalog;
	/**
	 * Model that add, remove and deletion checks go through; it is the same navigation container
	 * that makeTree reads its file list from.
	 */
	xNavigationContainer container;
	JTree navigationTree;
	xSite curSite;
	/**
	 * Root holding the site; makeTree replaces it with a new node on every build.
	 */
	DefaultMutableTreeNode top;

	/**
	 * Recreated on each popup trigger, while the menu items themselves are reused across menus.
	 */
	JPopupMenu popup;

	TreeAccessHelper tree_helper = new TreeAccessHelper();

	// popup items
	JMenuItem newFileItem = new JMenuItem("New File", Image
			.getImage("new-file"));

	JMenuItem newWebPageItem = new JMenuItem("New WebPage", Image
			.getImage("web_page"));

	JMenuItem newNodeItem = new JMenuItem("Add Node", Image
			.getImage("new-node"));

	JMenuItem removeChildNodesItem = new JMenuItem("Remove Child Nodes", Image
			.getImage("remove-all-nodes"));
	JMenuItem removeNodeItem = new JMenuItem("Remove Node", Image
			.getImage("remove-node"));

	JMenuItem removeWebFileItem = new JMenuItem("Remove File", Image
			.getImage("remove-file"));

	JMenuItem configLevelsItem = new JMenuItem("Configure Number Of Levels",
			Image.getImage("config-node-levels"));

	JMenuItem configTitleItem = new JMenuItem("Configure Title", Image
			.getImage("config-container-title"));

	JMenuItem configNodeStyleItem = new JMenuItem("Configure Style", Image
			.getImage("config-node-style"));

	JMenuItem configNodeNameItem = new JMenuItem("Configure Name", Image
			.getImage("config-node-name"));

	JMenuItem showXmlItem = new JMenuItem("Show XML");

	/**
	 * Style given to nodes created from the menu and offered as the first choice in the style
	 * dialog.
	 */
	public String str_default_style = "tree";

	/**
	 * Style given to the synthesized entries in the uncategorized branch.
	 */
	public String str_none = "none";

	CoreActions coreActions;

	/**
	 * Site, catalog and container must be assigned before makeTree, which reads curSite and the
	 * application's site; the listeners are registered after the tree exists.
	 */
	public NavigationTree(Application app) {

		this.app = app;
		coreActions = new CoreActions(app);
		curSite = app.getSite();
		catalog = curSite.getObjCatalog();
		container = app.getSite().getNavigationContainer();

		top = new DefaultMutableTreeNode(curSite);
		navigationTree = makeTree();
		preparePopupMenuItems();
	}

	public JTree getTree() {
		return navigationTree;
	}

	/**
	 * Each item gets this listener exactly once here; registering again whenever a popup is built
	 * would make actionPerformed run several times per click.
	 */
	private void preparePopupMenuItems() {
		newFileItem.addActionListener(this);
		showXmlItem.addActionListener(this);
		showXmlItem.setIcon(Image.getImage("show-xml"));

		newWebPageItem.addActionListener(this);
		newNodeItem.addActionListener(this);

		removeChildNodesItem.addActionListener(this);
		configLevelsItem.addActionListener(this);
		configTitleItem.addActionListener(this);

		removeNodeItem.addActionListener(this);
		removeWebFileItem.addActionListener(this);

		configNodeNameItem.addActionListener(this);
		configNodeStyleItem.addActionListener(this);
	}

	/*
	 * called in mouse handler to display appropriate menu depending on what
	 * object item was clicked on
	 */
	private boolean maybeShowPopup(MouseEvent e, DefaultMutableTreeNode selNode,
			Object userObj, xTreeXmlFile userfile) {

		// Returns false when the event is not a popup trigger, or when the selected object is none
		// of the handled types, such as the uncategorized branch, whose user object is a plain
		// string.
		if (!e.isPopupTrigger())
			return false;

		popup = new JPopupMenu();

		// Stays 0 when no tree file lies above the selection, so a Node then gets neither the
		// add-node nor the new-page item. With 3 levels, a level-1 node gets both, while a level-2
		// node gets only the new-page item.
		int maxlevel = 0;
		// check should we add newNodeItem?
		if (userfile != null)
			maxlevel = new Integer(userfile.getFastpath().getContainer()
					.getNumLevels());
		// A Node without a level counts as level 0.
		int curlevel = getLevelForNode(selNode);

		if (userObj instanceof xSite) {
			popup.add(newFileItem);
		} else if (userObj instanceof xTreeXmlFile) {
			popup.add(showXmlItem);
		} else if (userObj instanceof Container) {
			// display root
			popup.add(newNodeItem);
			popup.add(configLevelsItem);
			popup.add(configTitleItem);

		} else if (userObj instanceof Node) {
			if (curlevel < maxlevel - 1) { // should we add newNodeItem?
				popup.add(newNodeItem);
				popup.add(removeChildNodesItem);
			}

			if (curlevel < maxlevel) {
				popup.add(newWebPageItem);
			}

			popup.add(configNodeNameItem);
			popup.add(configNodeStyleItem);

			// Remove is offered only when the container allows deleting this node within its file.
			if (container.isDeletionPermitted((Node) userObj, userfile)) {
				popup.add(removeNodeItem);
			}
		} else {
			System.out.println("popup not handled");
			return false;
		}

		if (popup.getSubElements().length > 0)
			popup.show(e.getComponent(), e.getX(), e.getY());

		return true;
	}

	/**
	 * Walks up the parents recursively until it reaches a file node, which is returned, or the
	 * site root, which gives null. A node inside the uncategorized branch resolves through its
	 * container to the file.
	 */
	public xTreeXmlFile getTreeFileFromPath(DefaultMutableTreeNode selectedNode) {

		if (selectedNode.getUserObject() instanceof xTreeXmlFile)
			return (xTreeXmlFile) selectedNode.getUserObject();

		if (selectedNode.getUserObject() instanceof xSite)
			return null;

		return getTreeFileFromPath((DefaultMutableTreeNode) selectedNode
				.getParent());
	}

	/**
	 * Container and file nodes, and a Node without a level, count as level 0, so a node added
	 * under them becomes level 1. A non-numeric level throws NumberFormatException.
	 */
	public int getLevelForNode(DefaultMutableTreeNode selectedNode) {

		// The level is stored as a string and parsed here, so "2" gives 2.
		if (selectedNode.getUserObject() instanceof Node && ((Node) selectedNode.getUserObject()).getLevel() != null)
			return new Integer(((Node) selectedNode.getUserObject()).getLevel());
		else
			return 0;
	}

	/**
	 * Relies on a selection existing, which holds because the popup is only shown after a node was
	 * selected. The selected node is read twice, and both reads give the same component.
	 */
	public void actionPerformed(ActionEvent e) {

		DefaultMutableTreeNode selNodeDefMutableTreeNode = null;
		Object selNodeObject = null;

		selNodeDefMutableTreeNode = (DefaultMutableTreeNode) navigationTree
				.getLastSelectedPathComponent();
		selNodeObject = selNodeDefMutableTreeNode.getUserObject();
		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) navigationTree
				.getLastSelectedPathComponent();
		xTreeXmlFile userTreeFile = getTreeFileFromPath(selectedNode);

		int curlevel = getLevelForNode(selNodeDefMutableTreeNode);

		if (e.getSource() == newFileItem) {
			// Prompts for a path with the "-tree.xml" suffix and then rebuilds the tab.
			String filename = coreActions.promptAndGetFilePath(new JTextField(), new JTextField(),
					 "", "", new JButton(), "-tree.xml");

			app.refreshNavigationTab();
		} else if (e.getSource() == showXmlItem) {
			CoreActions.showXmlFile(app.getFrame(), userTreeFile.getFileName());
		} else if (e.getSource() == newWebPageItem) {
			// The "-web.xml" suffix and "smartPage" are passed to the prompt; a null result means
			// the user cancelled.
			String filename = coreActions.promptAndGetFilePath(new JTextField(), new JTextField(),
					 "smartPage", "", new JButton(), "-web.xml");
			if (filename == null)
				return;
			// The chosen path is split into its parent directory and file name for the page
			// creation; nothing is added to the navigation if creation fails.
			boolean retval = coreActions.performAddNewPage(new File(filename).getParent(), new File(filename).getName());
			if (!retval) 
				return;

			// The new node sits one level below the selection (a level-1 selection gives level
			// "2"), and its name and target are taken from app.openedPage after the page is added.
			Node node = new Node();
			node.setLevel(new Integer(curlevel + 1).toString());
			node.setStyle(str_default_style);
			node.setName(app.openedPage.getReadableName());
			node.setTarget(app.openedPage.getWebXmlName() + ".html");
			container.add(node, selNodeObject, userTreeFile, -1);
			app.refreshNavigationTab();
		} else if (e.getSource() == newNodeItem) {
			String nodename = promptAndGetNodeName();
			if (nodename == null)
				return;
			Node node = new Node();
			node.setName(nodename);
			// A container or file selection counts as level 0, so a node added under a container
			// gets level 1.
			node.setLevel(new Integer(getLevelForNode(selectedNode) + 1)
					.toString());
			node.setStyle(str_default_style);
			container.add(node, selNodeObject, userTreeFile, -1);
			app.refreshNavigationTab();
		} else if (e.getSource() == configLevelsItem) {
			// -1 marks "no valid number yet", so the dialog repeats after non-numeric input, and
			// an entry of -1 itself also repeats. Cancel leaves the level unchanged, and the raw
			// string, not the parsed value, is stored.
			int value = -1;
			String str = "";
			do {

				str = JOptionPane.showInputDialog(app.getFrame(),
						"Enter Value For Number of Levels ",
						((Container) selNodeObject).getNumLevels());
				if (str == null) {
					return;
				}
				try {
					value = new Integer(str);
				} catch (NumberFormatException ex) {
					app.setInfoMessage("Enter Integer Value !");
				}
			} while (value == -1);
			((Container) selNodeObject).setNumLevels(str);

			app.refreshNavigationTab();
		} else if (e.getSource() == configTitleItem) {
			// Cancel returns null and keeps the old title; an empty string is accepted as a title.
			String str = JOptionPane.showInputDialog(app.getFrame(),
					"Enter Text For Container Title ", ((Container) selNodeObject)
							.getTitle());
			if (str == null) {
				return;
			}
			((Container) selNodeObject).setTitle(str);
			app.refreshNavigationTab();
		} else if (e.getSource() == configNodeNameItem) {
			String str = JOptionPane.showInputDialog(app.getFrame(),
					"Enter Text For Node Name ", ((Node) selNodeObject)
							.getName());
			if (str == null) {
				return;
			}
			((Node) selNodeObject).setName(str);
			app.refreshNavigationTab();
		} else if (e.getSource() == configNodeStyleItem) {

			String[] items = { "tree", "tab", "none" };

			JLabel label = new JLabel("Select Node Style : " + "\n");

			JComboBox comboBox = new JComboBox(items);

			// Preselects the node's current style; if it matches none of the three, the combo box
			// keeps its first entry.
			for (int kk = 0; kk < items.length; kk++) {
				if (items[kk].equals(((Node) selNodeObject).getStyle())) {
					comboBox.setSelectedIndex(kk);
					break;
				}
			}

			JPanel pn = new JPanel(new FlowLayout(FlowLayout.LEFT));
			pn.add(label);
			pn.add(comboBox);

			String[] buttons = { "OK", "Cancel", "Default" };

			int retval = JOptionPane.showOptionDialog(app.getFrame(), pn, "Style Value",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, buttons, buttons[0]);

			// Option indices follow the buttons array: 0 applies the chosen style, 1 cancels, and
			// 2 clears the style to null. Closing the dialog returns -1, which matches none of
			// them.
			if (retval == 0) {
				((Node) selNodeObject).setStyle(items[comboBox
						.getSelectedIndex()]);
			}
			if (retval == 1)
				return;

			if (retval == 2) {
				((Node) selNodeObject).setStyle(null);
			}
		} else if (e.getSource() == removeNodeItem) {
			System.out.println(" TRY: Deleting This Node ");

			// The confirmation is asked only when the container reports the target is not
			// preserved; the short-circuit skips the dialog otherwise.
			if (!container.isTargetPreserved((Node) selNodeObject)
					&& JOptionPane.showConfirmDialog(app.getFrame(),
							"Deleting This Node will Delete the Target Page (Y/N)",
							"Delete Page", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
				return;
			}
			System.out.println(" Deleting This Node !!!");
			container.remove((Node) selNodeObject, userTreeFile);
			app.refreshNavigationTab();
		} else if (e.getSource() == removeChildNodesItem) {
			// The loop runs over a copy, so the node's own child list may change as each child is
			// removed.
			for (Node child : new ArrayList<Node>(((Node) selNodeObject).getNode()))
				container.remove(child, userTreeFile);
			app.refreshNavigationTab();
		}

	}

	/**
	 * Repeats until a non-empty name is entered or the dialog is cancelled, which gives null; a
	 * name made only of spaces is accepted.
	 */
	private String promptAndGetNodeName() {
		String title = "Enter Name for Node";
		String nodename = "";
		while (true) {
			nodename = JOptionPane.showInputDialog(title);
			if (nodename == null) {
				return null;
			}
			if (nodename.length() <= 0) {
				app.setInfoMessage("Node Name Cannot be Balnk!");
			} else {
				break;
			}
		}
		return nodename;
	}

	/**
	 * makeTree replaces both navigationTree and top, so a JTree obtained earlier from getTree is
	 * not the rebuilt one.
	 */
	public void rebuildNavigationTree() {
		makeTree();
	}

	/*
	 * builds a JTree of the site's navigation files, each holding its container
	 * and nodes; pages missing from the navigation are listed under an
	 * uncategorized node
	 */
	private JTree makeTree() {
		top = new DefaultMutableTreeNode(curSite);
		navigationTree = new JTree(top);
		for (xTreeXmlFile f : curSite.getNavigationContainer()
				.getContainerXmlFileList()) {

			DefaultMutableTreeNode treeXmlFile = new DefaultMutableTreeNode(f);
			treeXmlFile.setAllowsChildren(true);

			DefaultMutableTreeNode container_node = new DefaultMutableTreeNode(
					f.getFastpath().getContainer());
			container_node.setAllowsChildren(true);

			for (Node node : f.getFastpath().getContainer().getNode())
				attachChildNodes(container_node, node);

			// Called once per file after that file's nodes have been attached and their pages
			// marked, so every file gets its own uncategorized branch.
			ArrayList<xPage> al = app.getSite().findMissingNavigation();
			if (al.size() > 0) {
				DefaultMutableTreeNode uncategorizedNode = new DefaultMutableTreeNode(
						"__uncategorized__");
				container_node.add(uncategorizedNode);
				for (xPage p : al) {
					// add node of type web_page
					Node node = new Node();
					node.setLevel(new Integer(1).toString());
					node.setStyle(str_none);
					node.setName(p.getReadableName());
					node.setTarget(p.getWebXmlName() + ".html");
					DefaultMutableTreeNode tree_node_web_page = new DefaultMutableTreeNode(
							node);
					uncategorizedNode.add(tree_node_web_page);
				}
			}

			treeXmlFile.add(container_node);
			top.add(treeXmlFile);
		}

		setTreeUIProperties();

		return navigationTree;
	}

	/**
	 * Recurses once per nesting level, adding one tree node for each navigation node.
	 */
	private void attachChildNodes(DefaultMutableTreeNode parent, Node child) {
		DefaultMutableTreeNode child_node = new DefaultMutableTreeNode(child);
		parent.add(child_node);

		// The node passed in gets its page marked as shown; nested nodes are also marked after
		// their own subtree is attached.
		xPage childPage = findPage(app, child);
		if (childPage != null)
			childPage.navShown = true;
		for (Node n : child.getNode()) {
			attachChildNodes(child_node, n);

			xPage thisPage = findPage(app, n);
			if (thisPage != null)
				thisPage.navShown = true;
		}
	}

	/**
	 * Lowercases the target and strips ".html" before the lookup, so "About.html" is looked up as
	 * "about". Note that replace removes every occurrence, not only a trailing one. A null node or
	 * target gives null.
	 */
	private xPage findPage(Application app, Node n) {
		xPage retpage = null;

		if (n != null && n.getTarget() != null) {

			String str = n.getTarget();

			String modifiedString = str.toLowerCase().replace(".html", "");
			retpage = app.getSite().findPageSimple(modifiedString);

		}
		return retpage;
	}

	private void setTreeUIProperties() {
		// With single selection, getLastSelectedPathComponent is the only selected node, which the
		// listener and actionPerformed both depend on.
		navigationTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		navigationTree.setShowsRootHandles(true);

		navigationTree.setCellRenderer(new CustomTreeRenderer());

		/* mouse handler */
		MouseListener ml = new MouseAdapter() {
			// Both press and release are handled because platforms differ on which of the two
			// reports the popup trigger.
			public void mousePressed(MouseEvent e) {
				initPopupActions(e);
			}

			public void mouseReleased(MouseEvent e) {
				initPopupActions(e);
			}

			/*
			 * shows the popup on a popup trigger, opens the page on a double
			 * click
			 */
			public void initPopupActions(MouseEvent e) {
				DefaultMutableTreeNode selNodeDefMutableTreeNode = null;
				Object selNodeObject = null;

				// A right click selects the row under the pointer so the menu acts on it; clicking
				// empty space keeps the earlier selection.
				if (e.isPopupTrigger()) {
					TreePath clickedPath = navigationTree.getPathForLocation(e.getX(), e.getY());
					if (clickedPath != null)
						navigationTree.setSelectionPath(clickedPath);
				}

				selNodeDefMutableTreeNode = (DefaultMutableTreeNode) navigationTree
						.getLastSelectedPathComponent();
				if (selNodeDefMutableTreeNode == null) {
					return;
				}
				selNodeObject = selNodeDefMutableTreeNode.getUserObject();
				xTreeXmlFile usertreefile = getTreeFileFromPath(selNodeDefMutableTreeNode);
				if (e.isPopupTrigger()) {
					maybeShowPopup(e, selNodeDefMutableTreeNode, selNodeObject,
							usertreefile);
				} else if(e.getClickCount()==2 && e.getID() == MouseEvent.MOUSE_PRESSED) {
					// handle double click here (open page)
					if(selNodeObject instanceof Node) {
						
						Node n = (Node)selNodeObject;
						
						// Nodes with children are treated as groups and not opened.
						if(n.getNode().size()!=0)
							return;
						
						xPage page = findPage(app, n);
						if(page==null) {
							System.out.println("Unknown Error, Unable to show page");
							return;
						}
						
						app.showPage(page);
					}
				}
			}

		};
		navigationTree.addMouseListener(ml);

		// Drag and drop is wired to the file export handler, which receives the application.
		navigationTree.setDropMode(DropMode.ON_OR_INSERT);
		navigationTree.setDragEnabled(true);

		fileExportHandler handler = new fileExportHandler(app);
		navigationTree.setTransferHandler(handler);
	}

}

/*
 * Shows the site's CLI definition files as a Swing tree, with the site at the root, then one node
 * per CLI XML file, then its token containers and their nested tokens. makeTree builds a new JTree
 * over the shared root node and wires up tooltips, selection, the context popup, double-click
 * handling and drag-and-drop. A right-click first selects the row under the pointer, and showPopup
 * then offers items that depend on the selected node's user object. actionPerformed reads that
 * same selection to run the chosen item. Changing help text updates both the token and the node's
 * tooltip.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import xie.autogen.cli.Token;
import xie.autogen.cli.TokensContainer;
import xie.autogen.web.container.Node;
import xie.core.cli.xCliContainer;
import xie.core.cli.xCliXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.actions.CoreUiActions;
import xie.gui.core.dnd.fileExportHandler;
import xie.gui.core.util.CustomTreeRenderer;
import xie.gui.core.util.TreeAccessHelper;

public class CliTree implements ActionListener {

	Application app;
	xCatalog catalog;
	xCliContainer container;
	JTree cliTree;
	xSite curSite;
	/**
	 * Root node that holds the site; it is created once and reused, so each rebuild clears and
	 * refills its children instead of replacing it.
	 */
	SortedTreeNode top;
	JPopupMenu popup;
	TreeAccessHelper tree_helper = new TreeAccessHelper();
	
	JMenuItem editHelpItem = new JMenuItem("Edit Help", Image.getImage("edit-help"));
	
	JMenuItem newFileItem = new JMenuItem("New File", 	Image.getImage("new-file"));
	JMenuItem newWebPageItem = new JMenuItem("New WebPage",Image.getImage("web_page"));
	JMenuItem newNodeItem = new JMenuItem("Add Node",	   Image.getImage("new-node"));
	JMenuItem removeChildNodesItem = new JMenuItem("Remove Child Nodes", Image.getImage("remove-all-nodes"));
	JMenuItem removeNodeItem = new JMenuItem("Remove Node", Image.getImage("remove-node"));
	JMenuItem removeWebFileItem = new JMenuItem("Remove File", Image.getImage("remove-file"));
	JMenuItem configLevelsItem = new JMenuItem("Configure Number Of Levels", Image.getImage("config-node-levels"));
	JMenuItem configTitleItem = new JMenuItem("Configure Title",Image.getImage("config-container-title"));
	JMenuItem configNodeStyleItem = new JMenuItem("Configure Style",Image.getImage("config-node-style"));
	JMenuItem configNodeNameItem = new JMenuItem("Configure Name", Image.getImage("config-node-name"));
	JMenuItem showXmlItem = new JMenuItem("Show XML");
	public String str_default_style = "tree";
	public String str_none = "none";
	/**
	 * The root must exist before makeTree fills it; listeners are registered once here because
	 * every popup reuses the same menu item objects.
	 */
	public CliTree( Application refApp) {

		this.app = refApp;
		this.curSite = app.getSite();
		this.catalog = curSite.getObjCatalog();
		container = xSite.getSite().getObjCatalog().getCliContainer();
		top = new SortedTreeNode(curSite);
		makeTree();
		preparePopupMenuItems();
	}

	public JTree getTree() {
		return cliTree;
	}
	
	/**
	 * Splits the text on CR and LF characters, so blank lines produce no token, and prints each
	 * remaining line to standard output.
	 */
	public void addCliCommands( String capturedCommands) {

		StringTokenizer tokens = new StringTokenizer(capturedCommands, "\r\n");

		while (tokens.hasMoreTokens()) {

			String line = tokens.nextToken();
			System.out.println("LINE : " + line);
		}
	}
	private void preparePopupMenuItems() {
		
		newFileItem.addActionListener(this);
		
		showXmlItem.addActionListener(this);
		
		newWebPageItem.addActionListener(this);
		
		newNodeItem.addActionListener(this);
		editHelpItem.addActionListener(this);
		removeChildNodesItem.addActionListener(this);
		configLevelsItem.addActionListener(this);
		configTitleItem.addActionListener(this);
		removeNodeItem.addActionListener(this);
		removeWebFileItem.addActionListener(this);
		configNodeNameItem.addActionListener(this);
		configNodeStyleItem.addActionListener(this);
	}
	
	/**
	 * Builds a fresh popup on every call, holding the one item that matches the user object's
	 * type; for any other type it shows nothing and returns false, and otherwise it returns true.
	 */
	private boolean showPopup( MouseEvent e, SortedTreeNode node, Object userObject, xCliXmlFile currentFile) {

		popup = new JPopupMenu();

		if ( userObject instanceof xSite) {
			
			popup.add(newFileItem);
		}
		else if ( userObject instanceof xCliXmlFile) {

			popup.add(showXmlItem);
		}
		else if ( userObject instanceof Token) {
			
			popup.add(editHelpItem);
		}
		else {
			System.out.println("popup not handled");
			return false;
		}	
		if (  popup.getSubElements().length > 0 )
			popup.show(e.getComponent(), e.getX(), e.getY());

		return true;
	}
	
	/**
	 * Walks up parent links recursively until a CLI file node (returned) or the site root (null)
	 * is reached; so the node must have one of these as an ancestor.
	 */
	public xCliXmlFile getTreeFileFromPath( SortedTreeNode node) {

		if ( node.getUserObject() instanceof xCliXmlFile) 
			return  (xCliXmlFile)(node.getUserObject());

		else if ( node.getUserObject() instanceof xSite)    // Reached the top most node
			return null;
			
		return  getTreeFileFromPath( (SortedTreeNode)node.getParent());
	}

	/**
	 * Acts on the current selection, which the popup handler set to the right-clicked row; each
	 * cast relies on showPopup offering an item only for a node of the matching type.
	 */
	public void actionPerformed(ActionEvent event) {

		Object thisUserObject = ((SortedTreeNode) cliTree.getLastSelectedPathComponent()).getUserObject();
		SortedTreeNode treeNode = (SortedTreeNode) cliTree.getLastSelectedPathComponent();

		if (event.getSource() == newFileItem) {
			new CoreActions(app).promptAndGetFilePath(new JTextField(), new JTextField(), "", "", new JButton(), "-cli.xml");
			app.refreshCliTab(false);
		}
		else if (event.getSource() == showXmlItem) {
			CoreActions.showXmlFile(app.getFrame(), ((xCliXmlFile) thisUserObject).getFileName());
		}
		else if (event.getSource() == editHelpItem) {

			Token token = (Token)thisUserObject;
			String str_current_help = token.getHelp();
			
			String new_help = CoreUiActions.getLine(app.getFrame(), str_current_help, "Enter the new Help Message : \n", "Change the Help Message");
			
			// A null result from the prompt leaves the help text unchanged.
			if (new_help != null) {
			
				token.setHelp(new_help );
				// Keeps the hover text in step with the token without rebuilding the tree.
				treeNode.setToolTipText(new_help);
			}
		}
		else if ((event.getSource() == configNodeNameItem) || (event.getSource() == configNodeStyleItem) 
				     ||(event.getSource() == removeNodeItem) || (event.getSource() == removeChildNodesItem)) {

		}
	}		

	/**
	 * makeTree creates a new JTree each time, so callers holding an earlier getTree() result must
	 * fetch it again.
	 */
	public void rebuildCliTree() {
			
		makeTree();
	}
	/*
	 * Builds the tree of CLI files with their token containers and tokens
	 */
	private void makeTree() {

		cliTree = new JTree(top) {

			// Gives each row its own tooltip, taken from the node under the pointer rather than
			// one fixed text for the whole tree.
			public String getToolTipText(MouseEvent evt) {

				// Checking the row first avoids calling getLastPathComponent on a null path when
				// the pointer is over empty space.
				if (getRowForLocation(evt.getX(), evt.getY()) == -1)
					return null;

				TreePath curPath = getPathForLocation(evt.getX(), evt.getY());
				
				return ((SortedTreeNode) curPath.getLastPathComponent()).getToolTipText();
				
			}
		};

		// Setting any tooltip text registers the tree with Swing's tooltip manager, which is what
		// makes it call the per-row override above.
		cliTree.setToolTipText("");
		cliTree.setEditable(false);

		// Clears earlier children because the root is shared across rebuilds; without this, files
		// would appear twice.
		top.removeAllChildren();

		for (xCliXmlFile curFile : container.getCliXmlFileList() ) {
			
			SortedTreeNode fileNode = new SortedTreeNode(curFile);

			// Only TokensContainer entries become nodes; every other kind of entry in this list is
			// skipped.
			for ( Object cur : curFile.getFastPath().getClixml().getTokensContainerOrModeOrTokenGroup() ) {

				if ( cur instanceof  TokensContainer) {

					TokensContainer tcontainer = (TokensContainer)cur;
					SortedTreeNode MainNode = new SortedTreeNode(tcontainer);
					for ( Token tk: ((TokensContainer)cur).getToken()) {
					
						attachChildNodes( MainNode, tk);
					}	
					fileNode.add(MainNode);
				}
			}

			top.add(fileNode);
		}
				
		setTreeUIProperties(); 
	}
	
	/**
	 * Adds a node for the token, with its help text as the tooltip, then recurses depth-first into
	 * child tokens; entries of any other type are skipped.
	 */
	private void attachChildNodes( SortedTreeNode parentNode, Token token ) {

		SortedTreeNode newNode = new SortedTreeNode(token, token.getHelp());
		parentNode.add(newNode);
		
		for ( Object curChildToken: token.getTokenOrAction()) {
			
			if ( curChildToken instanceof Token)
				attachChildNodes(newNode, (Token)curChildToken);
		}
	}

	// Finds the page that the node's target points to, if any.

	private xPage findPage( Application app, Node listNode) {

		if ((listNode != null) && (listNode.getTarget() != null))

		{
			// For example, a target of "Home.HTML" becomes "home" before the page lookup.
			String str_target = listNode.getTarget().toLowerCase().replace(".html", "");

			xPage curPage = app.getSite().findPageSimple(str_target);
			return curPage;
		}
		return null;
	}

	private void setTreeUIProperties() {

		// Single selection keeps getLastSelectedPathComponent the only node that popup actions
		// work on.
		cliTree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Allow the root node to expand/collapse
		cliTree.setShowsRootHandles(true);
				
		cliTree.setCellRenderer(new CustomTreeRenderer());
		
		cliTree.addMouseListener(new MouseAdapter() {

			// Both press and release are handled because which one counts as the popup trigger
			// depends on the platform.
			public void mousePressed(MouseEvent p_evt) { initPopupActions(p_evt); }
			public void mouseReleased(MouseEvent p_evt) { initPopupActions(p_evt); }

			public void initPopupActions(MouseEvent p_evt) {

				if (p_evt.isPopupTrigger()) {
					TreePath clickedPath = cliTree.getPathForLocation(p_evt.getX(), p_evt.getY());
					if (clickedPath != null)
						cliTree.setSelectionPath(clickedPath);
				}
				// A popup trigger first selects the row under the pointer.
				final SortedTreeNode curSelectedNode = (SortedTreeNode) cliTree.getLastSelectedPathComponent();
				
				if ( curSelectedNode == null) return;
				
				Object curUserObject = curSelectedNode.getUserObject();
				xCliXmlFile currentFile = getTreeFileFromPath(  curSelectedNode);

				// The popup and the double-click action are exclusive for one event; only a
				// double-click on a Node user object opens a page.
				if (p_evt.isPopupTrigger()) {

					showPopup( p_evt, curSelectedNode, curUserObject, currentFile);
			
				} 
				else if (p_evt.getClickCount() == 2) {

					if ( curUserObject instanceof Node) {
						
						Node curListNode = ( (Node)curUserObject);
						
						// Do this only for leaf node
						if ( curListNode.getNode().size() != 0) return;
						
						xPage clickedPage = findPage(app, curListNode);
						
						// No page matching the target leaves the view unchanged and only prints a
						// message.
						if ( clickedPage == null) {
							
							System.out.println("Unknown Error, Unable to show page");

							return;
						}
						
						app.showPage( clickedPage);
					}
				}
			}
		});
		
		// Rows accept drops on or between nodes, and the transfer handler, built with the
		// application, handles the actual transfers.
		cliTree.setDropMode(  DropMode.ON_OR_INSERT);
		cliTree.setDragEnabled(true);
		cliTree.setTransferHandler(new fileExportHandler( app));
	}
}

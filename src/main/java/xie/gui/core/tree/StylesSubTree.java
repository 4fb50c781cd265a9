/*
 * Builds a "Styles" node, not a whole tree, for the owner to place inside parentTree: under it
 * each styles XML file gets a node with WebStyles and ButtonStyles groups holding that file's
 * styles. The owner forwards mouse events to maybeShowPopup, and the menu items then act through
 * actionPerformed on parentTree's current selection. New File prompts for a path ending in
 * "-styles.xml"; Configure opens the styles form for the file that contains the selected node.
 * Rebuilding clears and refills the same top node, which does not by itself notify parentTree's
 * model of the change.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import xie.autogen.web.styles.ButtonStyle;
import xie.autogen.web.styles.Style;
import xie.core.obj.xCatalog;
import xie.core.web.styles.xStyleXmlFile;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.forms.xStylesForm;
import xie.gui.core.util.TreeAccessHelper;

/**
 * utility class to take the site styles and render them as a sub tree
 * 
 */
public class StylesSubTree implements ActionListener {

	Application app;
	xCatalog catalog;
	xSite curSite;
	xStyleXmlFile typesFile;
	JTree parentTree;
	JPopupMenu popup;		
	JMenuItem newFileItem = new JMenuItem("New File",Image.getImage("new-file"));
	JMenuItem configItem = new JMenuItem("Configure",Image.getImage("config-item"));	
	TreeAccessHelper tree_helper = new TreeAccessHelper();
	
	String str_styles = "Styles";
	String str_config = "Configure";
	String str_properties = "Properties";
	String str_new_file = "New File";
	String str_none = "Empty";
	SortedTreeNode top;
	
	public StylesSubTree(Application app, JTree parentTree) {
		this.app = app;
		this.parentTree = parentTree;
		this.curSite = app.getSite();	
		this.catalog = curSite.getObjCatalog();
		this.top = new SortedTreeNode(str_styles);

		newFileItem.addActionListener(this);
		configItem.addActionListener(this);		
		makeTree();
	}

	public void setParentTree(JTree tree) {
		this.parentTree = tree;
	}

	/**
	 * Returns the same node that rebuilds refill in place, so a caller can keep this reference.
	 */
	public SortedTreeNode getStylesSubTree() {
		return this.top;
	}

	/**
	 * Returns true only for a popup trigger on a styles file node or on a String node equal to
	 * "Styles" ignoring case, so the owner can skip its own menu; Configure is offered only on
	 * file nodes.
	 */
	public boolean maybeShowPopup(MouseEvent e, Object comp) {				

		if (!e.isPopupTrigger()) return false;
		// A new popup is built per call, so the menu never carries items from the previous node.
		popup = new JPopupMenu();
		popup.add(newFileItem);
		if (comp instanceof xStyleXmlFile)
			popup.add(configItem);
		if (comp instanceof xStyleXmlFile ||
				(comp instanceof String && ((String)comp).equalsIgnoreCase(str_styles))) {
			if (popup.getSubElements().length > 0) {
				popup.show(e.getComponent(), e.getX(), e.getY());				
			}
			return true;
		}
		return false;
	}

	public void actionPerformed(ActionEvent e) {

		SortedTreeNode selectedNode = (SortedTreeNode) parentTree.getLastSelectedPathComponent();
		Object obj = selectedNode.getUserObject();
		// Walks up from the selected node to the styles file that contains it.
		xStyleXmlFile stylesFile = getStylesFileFromPath((SortedTreeNode) parentTree.getLastSelectedPathComponent());

		
		Object entry = null;
		
		if(e.getSource() == newFileItem) {
			// new styles file
			CoreActions ca = new CoreActions(app);
			ca.promptAndGetFilePath(new JTextField(),new JTextField(),"","",new JButton(),"-styles.xml");		
		}  else if(e.getSource() == configItem) {
			// Configure is offered only on file nodes, so the walk above finds that file itself.
			xStylesForm sf = new xStylesForm(app, stylesFile);
			sf.show(stylesFile);
		}
	}
	
	
	/**
	 * Acts only when the selection text equals "Styles" ignoring case; for example "styles"
	 * rebuilds, any other text does nothing.
	 */
	public void rebuildStylesTree(String selection) {
		
		if(!selection.equalsIgnoreCase(str_styles)) return;
		
		top.removeAllChildren();
		buildStyles();
	}
	/**
	 * Both group nodes are added for every file, even when empty; under a file they sort as
	 * ButtonStyles then WebStyles, and files sort by their string form.
	 */
	public void buildStyles() {
		top.removeAllChildren();
		
		System.out.println("styles files....." + curSite.getStylesContainer().getStylesXmlFileList().size());
		Iterator it = curSite.getStylesContainer().getStylesXmlFileList().iterator();
		while(it.hasNext()) {
			xStyleXmlFile file = (xStyleXmlFile) it.next();					
		
			SortedTreeNode ss = new SortedTreeNode(file);
			SortedTreeNode webStyleNode = new SortedTreeNode("WebStyles");
			SortedTreeNode buttonStyleNode = new SortedTreeNode("ButtonStyles");
			
			Iterator styleIt = file.getFastpath().getWebStyles().getStyle().iterator();
			while(styleIt.hasNext()) {
				Style style = (Style) styleIt.next();
				SortedTreeNode node = new SortedTreeNode(style);
				webStyleNode.add(node);
			}
			Iterator buttonStyleIt = file.getFastpath().getWebStyles().getButtonStyle().iterator();
			while(buttonStyleIt.hasNext()) {
				ButtonStyle style = (ButtonStyle) buttonStyleIt.next();
				SortedTreeNode node = new SortedTreeNode(style);
				buttonStyleNode.add(node);
			}			
			ss.add(webStyleNode);
			ss.add(buttonStyleNode);
			top.add(ss);
		}
	}
	private void makeTree() {
		top = new SortedTreeNode(str_styles);
		buildStyles();
	}


	/**
	 * Climbs parent links from the given node and returns the first styles file found, or null
	 * when none is found or the start is null; for example a selected style leads through its
	 * group node to its file.
	 */
	private xStyleXmlFile getStylesFileFromPath(SortedTreeNode path) {

		SortedTreeNode node;
		xStyleXmlFile xFile = null;
		

		while (path != null) {
			node = path;
			if (node.getUserObject() instanceof xStyleXmlFile) {
				xFile = (xStyleXmlFile) node.getUserObject();
				break;
			}
			path = (SortedTreeNode) path.getParent();
		}
		return xFile;
	}
}

/*
 * Builds and maintains the Swing tree that shows a site's miscellaneous definitions under one
 * root, with eight branches handled by helper subtree objects. makeTree creates the helpers once
 * and attaches their root nodes. rebuildMiscTree later clears the root, makes a fresh JTree,
 * points every helper at it and rebuilds only the branch for the given file type. A right-click
 * selects the node under the pointer, finds the nearest enclosing xMiscXmlFile, and dispatches on
 * the node's user object to the branch that owns it. A static remembered row is passed to
 * expandPath after every build.
 */
package xie.gui.core.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import xie.autogen.misc.And;
import xie.autogen.misc.CompileIf;
import xie.autogen.misc.CompileIfAnd;
import xie.autogen.misc.CompileIfOr;
import xie.autogen.misc.CompileIfUse;
import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.Feature;
import xie.autogen.misc.Level;
import xie.autogen.misc.Map;
import xie.autogen.misc.Or;
import xie.autogen.misc.ProductIf;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Regexpor;
import xie.autogen.misc.RunIf;
import xie.autogen.misc.RunIfAnd;
import xie.autogen.misc.RunIfOr;
import xie.autogen.misc.RunIfUse;
import xie.autogen.misc.Validation;
import xie.autogen.misc.ValueMap;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.util.CustomTreeRenderer;
import xie.gui.core.util.TreeAccessHelper;

public class MiscTree {
	Application app;
	xCatalog catalog;
	/**
	 * Root node whose user object is the current site; every rebuild reuses this node and only
	 * swaps its children.
	 */
	SortedTreeNode top;
	JTree miscTree;
	/**
	 * Static, so it is shared by all MiscTree instances and kept across rebuilds; it holds the row
	 * last read from the selection, which is -1 when nothing is selected.
	 */
	static int cur_editing_row = 1;

	TypesSubTree typesBranch;
	IfdefsSubTree ifdefsBranch;
	ValidationsSubTree validationsBranch;
	FeaturesSubTree featuresBranch;
	ErrorMapsSubTree errorMapsBranch;
	ErrorCodesSubTree errorCodesBranch;
	ValueMapsSubTree valueMapsBranch;
	LevelsSubTree levelsBranch;
	xSite curSite;
	xMiscXmlFile miscfile;
	
	/**
	 * One helper instance, registered as a model listener on every tree model that a build
	 * produces.
	 */
	TreeAccessHelper tree_helper = new TreeAccessHelper();

	/**
	 * These labels are compared against String user objects in maybeShowPopup to route a click on
	 * a branch header. All but str_features are passed to String.matches, so they are read as
	 * regular expressions; str_features is compared case-insensitively.
	 */
	String str_ifdefs = "Conditions";
	String str_errmaps = "Error Mappings";
	String str_valdefs = "Validations";
	String str_features = "Features";
	String str_errors = "Error Codes";
	String str_valmaps = "Value Mappings";
	String str_levels = "Levels";

	public MiscTree(Application app) {
		this.app = app;
		this.curSite = app.getSite();
		this.catalog = curSite.getObjCatalog();

		// top must exist before makeTree runs, because the JTree and every subtree helper are
		// created around it.
		top = new SortedTreeNode(curSite);

		miscTree = makeTree();
	}

	/**
	 * Returns the tree from the latest build; after rebuildMiscTree this is the newly created
	 * instance.
	 */
	public JTree getTree() {
		return miscTree;
	}

	/**
	 * userObj is the clicked node's user object, and file is the nearest xMiscXmlFile on its path,
	 * or null. The tests run top to bottom and the first match wins. Anything not caught goes to
	 * typesBranch, including an xMiscXmlFile whose type matches none of the listed types. Example:
	 * a Level node fails every earlier test and reaches levelsBranch.
	 */
	private void maybeShowPopup(MouseEvent e, Object userObj, xMiscXmlFile file) {
		if (!e.isPopupTrigger())
			return;
		
		// When userObj is an xMiscXmlFile, file is that same object, because getMiscFileFromPath
		// checks the starting node first, so file.getType() is not called on null here.
		if (userObj instanceof xMiscXmlFile
				&& file.getType().matches(xMiscXmlFile.TYPE_IFDEFXML)) {
			// ifdefs subtree
			ifdefsBranch.maybeShowIfdefPopup(e, ((xMiscXmlFile)userObj).getType(), file);
		} else if (userObj instanceof String
				&& ((String) userObj).matches(str_ifdefs)) {
			// ifdefs subtree
			ifdefsBranch.maybeShowIfdefPopup(e, (String)userObj, null);
		} else if (userObj instanceof ProductIf
				|| userObj instanceof CompileIf
				|| userObj instanceof RunIf
				|| userObj instanceof CompileIfAnd
				|| userObj instanceof CompileIfOr
				|| userObj instanceof CompileIfUse
				|| userObj instanceof RunIfAnd
				|| userObj instanceof RunIfOr
				|| userObj instanceof RunIfUse) {
			// ifdefs subtree
			ifdefsBranch.maybeShowIfdefPopup(e, userObj, file);
		} else if (userObj instanceof xMiscXmlFile
				&& file.getType().matches(xMiscXmlFile.TYPE_ERROR_MAP)) {
			// error mapping subtree
			errorMapsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof String
				&& ((String) userObj).matches(str_errmaps)) {
			// error mapping subtree
			errorMapsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof ErrorMap
				|| userObj instanceof Map) {
			// error mapping subtree
			errorMapsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof xMiscXmlFile
				&& file.getType().matches(xMiscXmlFile.TYPE_VALUE_MAP)) {
			// value mapping subtree
			valueMapsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof String
				&& ((String) userObj).matches(str_valmaps)) {
			// value mapping subtree
			valueMapsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof ValueMap ) {
			// value mapping subtree
			valueMapsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof xMiscXmlFile
				&& file.getType().matches(xMiscXmlFile.TYPE_LEVELSXML)) {
			// levels subtree
			levelsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof String
				&& ((String) userObj).matches(str_levels)) {
			// levels subtree
			levelsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof Level) {
			// levels subtree
			levelsBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof xMiscXmlFile
				&& file.getType().matches(xMiscXmlFile.TYPE_ERROR)) {
			// error codes subtree
			errorCodesBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof String
				&& ((String) userObj).matches(str_errors)) {
			// error codes subtree
			errorCodesBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof xie.autogen.misc.Error) {
			// error codes subtree
			errorCodesBranch.maybeShowPopup(e, userObj);
		} else if (userObj instanceof xMiscXmlFile
				&& file.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_FEATXML)) {
			// features subtree
			featuresBranch.maybeShowFeaturesPopup(e, userObj, file);
		} else if (userObj instanceof String
				&& ((String) userObj).equalsIgnoreCase(str_features)) {
			// features subtree
			featuresBranch.maybeShowFeaturesPopup(e, userObj, null);
		} else if (userObj instanceof Feature) {
			// features subtree
			featuresBranch.maybeShowFeaturesPopup(e, userObj, file);
		} else if (userObj instanceof xMiscXmlFile
				&& file.getType().matches(xMiscXmlFile.TYPE_VALIDATION)) {
			// validations subtree
			validationsBranch.maybeShowValdefPopup(e,
					((xMiscXmlFile)userObj).getType(), file);
		} else if (userObj instanceof String
				&& ((String) userObj).matches(str_valdefs)) {
			// validations subtree
			validationsBranch.maybeShowValdefPopup(e, (String)userObj, null);
		} else if ((userObj instanceof Validation || userObj instanceof And
				|| userObj instanceof Or || userObj instanceof Regexpand
				|| userObj instanceof Regexpor)) {
			// validations subtree
			validationsBranch.maybeShowValdefPopup(e, userObj, file);
		} else {
			// types subtree
			typesBranch.maybeShowPopup(e, userObj);
		}

	}

	/**
	 * Builds a new JTree on the same root and returns it; the helpers are repointed to it, so
	 * callers must display the returned instance. Only the branch matching filetype is rebuilt,
	 * and the others keep their existing subtree nodes.
	 */
	public JTree rebuildMiscTree(String filetype) {
		top.removeAllChildren();
		miscTree = new JTree(top);
		// Every helper receives the new tree before the rebuild call below runs.
		typesBranch.setPrentTree(miscTree);
		errorMapsBranch.setParentTree(miscTree);
		errorCodesBranch.setParentTree(miscTree);
		ifdefsBranch.setParentTree(miscTree);
		validationsBranch.setParentTree(miscTree);
		featuresBranch.setParentTree(miscTree);
		valueMapsBranch.setParentTree(miscTree);
		levelsBranch.setParentTree(miscTree);

		// Each type constant is the regular expression, and it must match the whole of filetype.
		// The first match picks the branch, and any unmatched value goes to the types branch.
		if (filetype.matches(xMiscXmlFile.TYPE_IFDEFXML)) {
			ifdefsBranch.rebuildIfdefsTree(filetype);
		} else if (filetype.matches(xMiscXmlFile.TYPE_ERROR_MAP)) {
			errorMapsBranch.buildErrorMaps();
		} else if (filetype.matches(xMiscXmlFile.TYPE_ERROR)) {
			errorCodesBranch.buildErrorCodes();
		} else if (filetype.matches(xMiscXmlFile.TYPE_FEATXML)) {
			featuresBranch.rebuildFeaturesTree(filetype);
		} else if (filetype.matches(xMiscXmlFile.TYPE_VALIDATION)) {
			validationsBranch.rebuildValidationsTree(filetype);
		} else if (filetype.matches(xMiscXmlFile.TYPE_VALUE_MAP)) {
			valueMapsBranch.buildValueMaps();
		} else if (filetype.matches(xMiscXmlFile.TYPE_LEVELSXML)) {
			levelsBranch.buildLevels();
		} else {
			typesBranch.rebuildTypesTree(filetype);
		}
		// Subtree roots are fetched after the rebuild, so a branch that replaced its root node
		// contributes the new one.
		SortedTreeNode ifdefs = ifdefsBranch.getIfdefsSubTree();

		SortedTreeNode valdefs = validationsBranch.getValidationsSubTree();

		SortedTreeNode types = typesBranch.getTypesSubTree();

		SortedTreeNode features = featuresBranch.getFeaturesSubTree();

		SortedTreeNode errmaps = errorMapsBranch.getErrorMapsSubTree();

		SortedTreeNode valmaps = valueMapsBranch.getValueMapsSubTree();

		SortedTreeNode levels = levelsBranch.getLevelsSubTree();

		SortedTreeNode errcodes = errorCodesBranch.getErrorCodesSubTree();
		
		// Added in the same sequence as in makeTree.
		top.add(types);
		top.add(ifdefs);
		top.add(errmaps);
		top.add(errcodes);
		top.add(features);
		top.add(valdefs);
		top.add(valmaps);
		top.add(levels);

		// The new JTree starts without the selection mode, renderer, model listener and mouse
		// listener, so all of them are applied again here.
		setTreeUIProperties();

		return miscTree;
	}

	/**
	 * Called once, from the constructor. Each helper is given the tree when it is constructed, so
	 * the JTree is created first.
	 */
	private JTree makeTree() {
		// create subtree
		// add typesBranch subtree to tree
		miscTree = new JTree(top);
		typesBranch = new TypesSubTree(app, miscTree);
		SortedTreeNode types = typesBranch.getTypesSubTree();
		
		// create subtree
		// add ifdefsBranch subtree to tree
		ifdefsBranch = new IfdefsSubTree(app, miscTree);
		SortedTreeNode ifdefs = ifdefsBranch.getIfdefsSubTree();

		// create subtree
		// add validationsBranch subtree to tree
		validationsBranch = new ValidationsSubTree(app, miscTree);
		SortedTreeNode valdefs = validationsBranch.getValidationsSubTree();

		// create subtree
		// add featuresBranch subtree to tree
		featuresBranch = new FeaturesSubTree(app, miscTree);
		SortedTreeNode features = featuresBranch.getFeaturesSubTree();

		// create subtree
		// add errorMapsBranch subtree to tree
		errorMapsBranch = new ErrorMapsSubTree(app, miscTree);
		SortedTreeNode errmaps = errorMapsBranch.getErrorMapsSubTree();

		// create subtree
		// add errorcodeBranch subtree to tree
		errorCodesBranch = new ErrorCodesSubTree(app, miscTree);
		SortedTreeNode errcodes = errorCodesBranch.getErrorCodesSubTree();

		// create subtree
		// add valueMapsBranch subtree to tree
		valueMapsBranch = new ValueMapsSubTree(app, miscTree);
		SortedTreeNode valmaps = valueMapsBranch.getValueMapsSubTree();

		// create subtree
		// add levelsBranch subtree to tree
		levelsBranch = new LevelsSubTree(app, miscTree);
		SortedTreeNode levels = levelsBranch.getLevelsSubTree();

		top.add(types);
		top.add(ifdefs);
		top.add(errmaps);
		top.add(errcodes);
		top.add(features);
		top.add(valdefs);
		top.add(valmaps);
		top.add(levels);
		
		// A freshly built tree has no selection, so the row becomes -1. getPathForRow(-1) then
		// returns null, and expandPath does nothing.
		cur_editing_row = miscTree.getRowForPath(miscTree.getSelectionPath());
		
		setTreeUIProperties();

		return miscTree;
	}

	/**
	 * Walks from the given node up through its parents and returns the first user object that is
	 * an xMiscXmlFile, counting the node's own. Returns null when the root is passed without one.
	 * Every parent is cast to DefaultMutableTreeNode.
	 */
	private xMiscXmlFile getMiscFileFromPath(DefaultMutableTreeNode path) {
		xMiscXmlFile miscfile = null;
		DefaultMutableTreeNode iter_node = path;

		while (iter_node != null) {
			if (iter_node.getUserObject() instanceof xMiscXmlFile) {
				miscfile = (xMiscXmlFile) iter_node.getUserObject();
				break;
			} else {
				iter_node = (DefaultMutableTreeNode) iter_node.getParent();
			}
		}
		return miscfile;
	}

	/**
	 * Recurses up the path to the component with no parent and expands only that root path.
	 * Example: for root/Levels/item it recurses twice and expands root; Levels and item are not
	 * expanded by this call.
	 */
	private void expandPath(TreePath path){
		if(path == null)
			return;
		
		// Prints on every call, including each recursive step.
		System.out.println("path component..........."+path.getLastPathComponent().getClass());
		
		TreePath parent_path = path.getParentPath();
		if(parent_path == null || parent_path.getPathCount()==0){
			// top level
			MiscTree.this.miscTree.expandPath(path);
		}else{
			expandPath(parent_path);
		}
	}
	
	private void setTreeUIProperties(){
		// With single selection, getLastSelectedPathComponent in the listener below is the one
		// selected node.
		miscTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		miscTree.setShowsRootHandles(true);
		miscTree.setCellRenderer(new CustomTreeRenderer());
		// new JTree(top) creates a fresh DefaultTreeModel, so the helper must be added to each new
		// model.
		miscTree.getModel().addTreeModelListener(tree_helper);
		
		System.out.println("cur_editing_row.........."+cur_editing_row);
		// Selecting a path via setSelectionPath expands its ancestors so the selected node is
		// visible.
		miscTree.setExpandsSelectedPaths(true);
		expandPath(miscTree.getPathForRow(cur_editing_row));
		
		// Adds one listener per call; every call targets a newly built JTree, so each tree carries
		// exactly one.
		miscTree.addMouseListener(new MouseAdapter() {
			// Both press and release are handled because platforms differ on which of them is the
			// popup trigger; maybeShowPopup ignores the other.
			public void mousePressed(MouseEvent e) {
				initPopupActions(e);
			}

			public void mouseReleased(MouseEvent e) {
				initPopupActions(e);
			}
			
			public void initPopupActions(MouseEvent e){
				// On the trigger event the node under the pointer is selected first, so the popup
				// acts on it and not on an earlier selection. A click on empty space keeps the old
				// selection.
				if (e.isPopupTrigger()) {
					TreePath clickedPath = miscTree.getPathForLocation(e.getX(), e.getY());
					if (clickedPath != null)
						miscTree.setSelectionPath(clickedPath);
				}
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) miscTree
						.getLastSelectedPathComponent();
				// Recorded before the null check, so a press or release with nothing selected still
				// replaces the remembered row.
				cur_editing_row = miscTree.getRowForPath(miscTree.getSelectionPath());
				if (node == null)
					return;

				Object nodeInfo = node.getUserObject();

				// file is null for nodes with no xMiscXmlFile at or above them.
				xMiscXmlFile file = getMiscFileFromPath(node);

				maybeShowPopup(e, nodeInfo, file);
			}
		});
	}
}

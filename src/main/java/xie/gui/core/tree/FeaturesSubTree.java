/*
 * Builds the "Features" branch of a Swing tree: a root label node, one node per feature file in
 * the catalog's feature container, and one Feature node under its file for each feature.
 * maybeShowFeaturesPopup picks menu items from the clicked user object. actionPerformed applies
 * the chosen item to the tree's current selection and finds the owning file by climbing parent
 * nodes. It then changes the feature container or the Feature's yes/no flag, saves where needed,
 * and calls app.refreshFeatures.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.autogen.misc.Feature;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.util.TreeAccessHelper;

public class FeaturesSubTree implements ActionListener {

	Application app;
	xCatalog catalog;
	JTree parentTree;
	xSite curSite;
	xMiscXmlFile miscfile;
	SortedTreeNode top;
	JPopupMenu popup;

	JMenuItem newFileItem = new JMenuItem("New File", Image
			.getImage("new-file"));
	JMenuItem showXmlItem = new JMenuItem("Show XML", Image
			.getImage("show-xml"));
	JMenuItem newFeatureItem = new JMenuItem("Add Feature", Image
			.getImage("new-feature"));
	JMenuItem defineItem = new JMenuItem("Define", Image
			.getImage("define-feature"));
	JMenuItem undefineItem = new JMenuItem("UnDefine", Image
			.getImage("undefine-feature"));
	JMenuItem deleteFeatureItem = new JMenuItem("Remove Feature", Image
			.getImage("delete-feature"));
	TreeAccessHelper tree_helper = new TreeAccessHelper();
	String str_new_file = "New File";
	String str_none = "Empty";
	String str_features = "Features";
	/**
	 * Flags are compared with these ignoring case; a null flag is treated the same as "No".
	 */
	String str_yes = "yes";
	String str_no = "No";

	public FeaturesSubTree(Application app, JTree parentTree) {

		this.app = app;
		this.parentTree = parentTree;
		curSite = app.getSite();
		catalog = curSite.getObjCatalog();

		top = new SortedTreeNode(str_features);
		makeTree();
		preparePopupMenuItems();

	}

	public void setParentTree(JTree parentTree) {
		this.parentTree = parentTree;
	}

	public SortedTreeNode getFeaturesSubTree() {
		return top;
	}

	/**
	 * Called once from the constructor; the same items are reused in every popup, so each carries
	 * exactly one listener.
	 */
	private void preparePopupMenuItems() {
		this.newFileItem.addActionListener(this);
		this.showXmlItem.addActionListener(this);
		this.newFeatureItem.addActionListener(this);
		this.defineItem.addActionListener(this);
		this.undefineItem.addActionListener(this);
		this.deleteFeatureItem.addActionListener(this);
	}

	public void maybeShowFeaturesPopup(MouseEvent e, Object userobject,
			xMiscXmlFile miscFile) {

		if (!e.isPopupTrigger())
			return;

		popup = new JPopupMenu();

		// The root label gets New File, tagged with the label as its action command; a file of
		// type TYPE_FEATXML gets Add Feature and Show XML. Any other object that is not a Feature
		// returns without showing anything.
		if (userobject instanceof String
				&& ((String) userobject).equalsIgnoreCase(str_features)) {
			newFileItem.setActionCommand(str_features);
			popup.add(newFileItem);
		} else if (userobject instanceof xMiscXmlFile
				&& ((xMiscXmlFile) userobject).getType().equalsIgnoreCase(
						xMiscXmlFile.TYPE_FEATXML)) {
			popup.add(newFeatureItem);
			popup.add(showXmlItem);
		} else if (!(userobject instanceof Feature)) {
			return;
		} else {

			// the popup of a feature item
			if (((Feature) userobject).getYesOrNo() == null
					|| ((Feature) userobject).getYesOrNo()
							.equalsIgnoreCase(str_no))
				popup.add(defineItem);
			else if (((Feature) userobject).getYesOrNo().equalsIgnoreCase(
					str_yes))
				popup.add(undefineItem);

			// A flag that is neither null, "No" nor "yes" (ignoring case) gets no toggle item,
			// which leaves only Remove Feature.
			popup.add(deleteFeatureItem);

		}

		if (popup.getSubElements().length <= 0)

			return;

		popup.show(e.getComponent(), e.getX(), e.getY());

	}

	public void actionPerformed(ActionEvent e) {

		// These widgets, the "userConfigFile" name and the user.catalog system property are used
		// only by the New File branch.
		JButton b = new JButton("Browse");
		JTextField field = new JTextField();
		JTextField fileChooserField = new JTextField();
		String attachField = "userConfigFile";
		String userCatlog2 = System.getProperty("user.catalog");

		// Nothing happens when no node is selected.
		if (parentTree.getLastSelectedPathComponent() == null) {
			return;
		}

		Object nodeInfo = ((SortedTreeNode) parentTree
				.getLastSelectedPathComponent()).getUserObject();

		// This is null for the root label node; only branches reached from file and feature nodes
		// use it.
		xMiscXmlFile messagesFile = getMiscFileFromPath((SortedTreeNode) parentTree
				.getLastSelectedPathComponent());

		app.getEnumpane().revalidate();
		popup.setVisible(false);
		JMenuItem parent = null;
		if (e.getSource() instanceof JMenuItem)
			parent = (JMenuItem) e.getSource();

		if (parent == newFileItem) {
			// Runs only when the command is the "Features" label set in maybeShowFeaturesPopup;
			// matches reads it as a pattern, which here has no special characters.
			if (parent.getActionCommand().matches(
					str_features)) {
				CoreActions actions = new CoreActions(app);
				actions.promptAndGetFilePath(field, fileChooserField,
						attachField, userCatlog2, b, "-feature.xml");
				app.refreshFeatures();
			}
		}

		else if (e.getSource() == showXmlItem) {

			CoreActions.showXmlFile(app.getFrame(), messagesFile.getFileName());
		}

		else if (e.getSource() == newFeatureItem) {

			String featureName = promptAndGetFeatureName();

			// A null name means the dialog was cancelled.
			if (featureName == null)
				return;
			Feature feature = new Feature();
			feature.setName(featureName);
			// New features start out defined.
			feature.setYesOrNo(str_yes);
			catalog.getFeatureContainer().add(feature, messagesFile);
			app.refreshFeatures();

		}

		else if (e.getSource() == defineItem) {
			Feature feature = (Feature) nodeInfo;
			// The flag is changed in place on the Feature object, and saving the owning file
			// writes it out.
			feature.setYesOrNo(this.str_yes);

			messagesFile.save();
			app.refreshFeatures();

		}

		else if (e.getSource() == undefineItem) {

			Feature feature = (Feature) nodeInfo;
			feature.setYesOrNo(this.str_no);
			messagesFile.save();
			app.refreshFeatures();
		}

		else if (e.getSource() == deleteFeatureItem) {
			Feature feature = (Feature) nodeInfo;
			catalog.getFeatureContainer().remove(feature, messagesFile);
			app.refreshFeatures();
		}

	}// action performed

	/**
	 * Keeps asking until it gets a non-empty name that the feature container cannot find, or
	 * returns null on cancel. For example, entering "" shows "Enter Valid Text!" and asks again,
	 * while a name containing only spaces passes the length check.
	 */
	private String promptAndGetFeatureName() {

		Object ret = null;
		String featureName;
		while (true) {

			ret = JOptionPane.showInputDialog(app.getFrame(),
					"Enter Text for Feature");
			if (ret == null)
				return null;
			featureName = (String) ret;
			if (featureName.length() <= 0) {
				app.setInfoMessage("Enter Valid Text!");
				continue;
			}
			Feature feature = (catalog.getFeatureContainer()
					.findFeature(featureName));
			if ((feature != null)) {
				app.setInfoMessage("Duplicate Feature Name!");
				continue;
			}

			return featureName;

		}

	}

	/**
	 * Rebuilds only when nodeName equals the feature-file type constant, ignoring case, rather
	 * than the "Features" label.
	 */
	public void rebuildFeaturesTree(String nodeName) {
		if (!nodeName.equalsIgnoreCase(xMiscXmlFile.TYPE_FEATXML))
			return;
		top.removeAllChildren();
		buildFeatures();

	}

	public void buildFeatures() {

		top.removeAllChildren();
		for (xMiscXmlFile file : catalog.getFeatureContainer()
				.getmiscXmlFileList()) {

			SortedTreeNode miscFileNode = new SortedTreeNode(file);

			// Each feature file is expected to have a misc element, because getMisc() is
			// dereferenced here without a check.
			for (Feature feature : file.getFastPath().getMisc().getFeature()) {
				SortedTreeNode featureNode = new SortedTreeNode(feature);
				miscFileNode.add(featureNode);
			}

			top.add(miscFileNode);

		}// for

	}// build features

	private void makeTree() {

		top = new SortedTreeNode(str_features);

		buildFeatures();

	}

	/**
	 * Checks the node itself, then its ancestors, and returns the first xMiscXmlFile found, or
	 * null if there is none.
	 */
	private xMiscXmlFile getMiscFileFromPath(DefaultMutableTreeNode selectedNode) {

		xMiscXmlFile miscFile = null;
		// in which misc file does selected node live ?
		DefaultMutableTreeNode tmp = selectedNode;
		while (tmp != null) {
			if (tmp.getUserObject() instanceof xMiscXmlFile) {
				miscFile = (xMiscXmlFile) tmp.getUserObject();
				break;
			}
			tmp = (DefaultMutableTreeNode) tmp.getParent();
		}

		return miscFile;
	}

}// class

/*
 * Builds the "Error Mappings" branch of a Swing tree from the catalog's error-map container and
 * handles the right-click menus on it. The root label node holds one node per xMiscXmlFile, each
 * file node holds its ErrorMap nodes, and each ErrorMap node holds its Map leaves. maybeShowPopup
 * fills a fresh menu according to the clicked node's user object. actionPerformed acts on the
 * tree's current selection, so that selection must be the node the menu was opened on. It finds
 * the owning file by climbing parent nodes, changes the container or the file, and then calls
 * app.refreshErrorMaps.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.Map;
import xie.core.misc.xErrorMapContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.util.TreeAccessHelper;

public class ErrorMapsSubTree implements ActionListener {

	Application app;
	xCatalog catalog;
	xSite curSite;
	/**
	 * Fetched once in the constructor from the site's catalog; every add, remove, save and lookup
	 * in actionPerformed goes through it.
	 */
	xErrorMapContainer container;
	xMiscXmlFile errorMapsFile;
	JTree parentTree;
	/**
	 * Rebuilt on every popup trigger; actionPerformed hides it, so a menu must have been shown
	 * before any item fires.
	 */
	JPopupMenu popup;

	JMenuItem newFileItem = new JMenuItem("New File", Image
			.getImage("new-file"));
	JMenuItem showXmlItem = new JMenuItem("Show XML", Image
			.getImage("show-xml"));
	JMenuItem addErrorMapItem = new JMenuItem("New Error-Map", Image
			.getImage("error-map"));
	
	
	JMenuItem removeErrorMapItem = new JMenuItem("Remove Error-Map", Image
			.getImage("error-map"));
	
	
	JMenuItem renameErrorMapItem = new JMenuItem("Rename", Image
			.getImage("error-map"));
	
	JMenuItem removeMapItem = new JMenuItem("Remove Map", Image
			.getImage("error-map"));

	TreeAccessHelper tree_helper = new TreeAccessHelper();;
	/**
	 * Label of the root node, and also the text that maybeShowPopup and rebuildErrorMapsTree
	 * compare against, ignoring case.
	 */
	String str_errorMaps = "Error Mappings";
	String str_new_file = "New File";
	String str_none = "Empty";
	/**
	 * These serve both as submenu titles and as action commands on the check-box items, which is
	 * how actionPerformed tells the two kinds of item apart.
	 */
	String str_addCode = " Add Code";
	String str_mapCode = " Map Code";

	SortedTreeNode top;

	public ErrorMapsSubTree(Application app, JTree parentTree) {

		this.app = app;
		this.parentTree = parentTree;
		curSite = app.getSite();
		catalog = curSite.getObjCatalog();
		container = catalog.getErrorMapContainer();
		// makeTree replaces this node with a new one carrying the same label before it fills it.
		top = new SortedTreeNode(str_errorMaps);
		// Listeners are registered once here; the same item objects are put into every new popup,
		// so each keeps exactly this listener.
		this.newFileItem.addActionListener(this);
		this.showXmlItem.addActionListener(this);
		this.addErrorMapItem.addActionListener(this);
		this.removeErrorMapItem.addActionListener(this);
		this.renameErrorMapItem.addActionListener(this);
		this.removeMapItem.addActionListener(this);
		makeTree();

	}

	public void setParentTree(JTree parentTree) {
		this.parentTree = parentTree;
	}

	public SortedTreeNode getErrorMapsSubTree() {
		return top;
	}

	/**
	 * Returns false only when the event is not a popup trigger; otherwise it returns true, even
	 * when obj matches no case and nothing is shown.
	 */
	public boolean maybeShowPopup(MouseEvent e, Object obj) {

		if (!e.isPopupTrigger())
			return false;
		popup = new JPopupMenu();

		if (obj instanceof xMiscXmlFile) {
			popup.add(addErrorMapItem);
			popup.add(showXmlItem);
		} else if (obj instanceof String
				&& ((String) obj).equalsIgnoreCase(str_errorMaps)) {
			popup.add(newFileItem);
		} else if (obj instanceof ErrorMap) {
			
			// Lists every catalog error whose name the container does not already map; checking
			// one adds a Map with that code under this ErrorMap. The items are created for each
			// popup, so each one registers this listener.
			JMenu menu = new JMenu(str_addCode);
			for (xie.autogen.misc.Error error : curSite.getObjCatalog().getErrorContainer()
					.getErrorsList()) {
	
				if(container.isCodeMapped(error.getName()))
						continue;
				JCheckBoxMenuItem item = new JCheckBoxMenuItem(error.getName());
				item.addActionListener(this);
				item.setActionCommand(str_addCode);
				menu.add(item);
				
					
			}
			popup.add(renameErrorMapItem);
			popup.add(menu);
			popup.add(removeErrorMapItem);
		
			
			
			
		} else if (obj instanceof Map) {
		
			
			Map map =(Map)obj;
			// Errors whose name matches the map's code, read as a regular expression, are left
			// out. An item starts checked when the map's MCode matches its name, read as a
			// pattern; for example, with code "E1" and MCode "E2", error E1 is hidden and E2 is
			// checked.
			JMenu menu = new JMenu(this.str_mapCode);
			for (xie.autogen.misc.Error error : curSite.getObjCatalog().getErrorContainer()
					.getErrorsList()) {
				if(error.getName().matches(map.getCode()))
					continue;
				JCheckBoxMenuItem item = new JCheckBoxMenuItem(error.getName());
				item.addActionListener(this);
				item.setActionCommand(str_mapCode);
				menu.add(item);
				if(map.getMCode()!=null)
					if (map.getMCode().matches(error.getName())) {
						item.setSelected(true);

					}
			}
		
			popup.add(menu);
			popup.add(removeMapItem);
	
		}

		// A user object that matches no case adds no items, so no empty menu is shown.
		if (popup.getSubElements().length > 0)
			popup.show(e.getComponent(), e.getX(), e.getY());
		return true;
	}

	public void actionPerformed(ActionEvent e) {

		// All three values come from the tree's current selection; parentNode is only used when
		// the selection is a Map, whose parent holds the owning ErrorMap.
		Object nodeInfo = ((SortedTreeNode) parentTree
				.getLastSelectedPathComponent()).getUserObject();

		SortedTreeNode selectedNode = (SortedTreeNode) parentTree
				.getLastSelectedPathComponent();

		SortedTreeNode parentNode = (SortedTreeNode) ((SortedTreeNode) parentTree
				.getLastSelectedPathComponent()).getParent();
		final xMiscXmlFile errorMapsFile;
		// This is null for the root label node, which offers only New File, the one branch that
		// does not use it.
		errorMapsFile = geterrorMapsFileFromPath(selectedNode);

		app.getEnumpane().revalidate();
		popup.setVisible(false);

		Object ret = null;

		if (e.getSource() == newFileItem) {

			CoreActions actions = new CoreActions(app);
			JTextField filenameField = new JTextField();
			JTextField folderField = new JTextField();
			JButton b = new JButton();
			String f = "";
			String s = "";
			String r = "-errmap.xml";
			actions.promptAndGetFilePath(filenameField, folderField, f, s, b, r);

			// Redraws the branch from the container after the prompt returns.
			app.refreshErrorMaps();

		} else if (e.getSource() == showXmlItem) {

			CoreActions.showXmlFile(app.getFrame(),
					errorMapsFile.getFileName());

		} else if (e.getSource() == this.addErrorMapItem) {
			ErrorMap map = new ErrorMap();
			// New ids are numbered from the current list size plus one, skipping ids already in
			// use. For example, with 2 error maps the new id is "ErrorMap3" unless that id is taken.
			int count = container.getErrorMapList()== null ? 0: container.getErrorMapList().size();
			while(container.findErrorMap("ErrorMap"+(count +1))!=null)
				count++;
			map.setId("ErrorMap"+(new Integer(count +1) .toString()));
			// The new map is attached to the file that owns the selected file node.
			container.add(errorMapsFile,map);
			app.refreshErrorMaps();
			
		}
		
		else if(e.getSource() ==this.renameErrorMapItem){
			
			
			ErrorMap oldMap = (ErrorMap)nodeInfo;
			String newId= JOptionPane.showInputDialog(app.getFrame(),
					"ErrorMapId  ", oldMap.getId());
			// dialog was cancelled
			if(newId == null)
				return;
			// Keeping the same id does nothing. The entered id is compared as plain text.
			if(oldMap.getId()!=null)
				if(oldMap.getId().equals(newId))
					return;
			// Any ErrorMap in the container that already has newId blocks the rename. This runs
			// after the equality test, so re-entering the same id is not reported as a duplicate.
			if(container.findErrorMap(newId)!=null){
				app.setError("Duplicate Id!");
				return;
			}
			
			oldMap.setId(newId);
			// The id is changed in place on the existing object, so the owning file has to be
			// saved through the container for the change to persist.
			container.save(errorMapsFile);
			app.refreshErrorMaps();
		}
		
		
		else if(e.getSource()== this.removeErrorMapItem){
			
			ErrorMap errorMap = (ErrorMap) nodeInfo;
			// Only an empty error map can be removed; its Maps must first be deleted one by one
			// with Remove Map.
			if(errorMap.getMap().size() > 0 ){
				app.setError("Error Map is Not Empty !");
				return;
			}
			container.remove(errorMapsFile,errorMap);
			app.refreshErrorMaps();
		}
		
		else if (e.getSource() == this.removeMapItem){
			Map map = (Map)nodeInfo;
			ErrorMap errorMapParent = (ErrorMap)parentNode.getUserObject();
			container.remove(errorMapsFile, errorMapParent, map);
			app.refreshErrorMaps();
			
		}
		
		else if(e.getSource() instanceof JCheckBoxMenuItem 
				&& e.getActionCommand().matches(this.str_addCode) ){
			
			ErrorMap oldMap =  (ErrorMap)nodeInfo;
			Map map = new Map();
			// The item's text is an error name, and it becomes the new Map's code. If the
			// container refuses the add, only a status message is set and the tree is not
			// refreshed.
			map.setCode(((JCheckBoxMenuItem)e.getSource()).getText());
			if( !container.add(errorMapsFile,oldMap,map))
				app.setStatus("Failed to add Map");
			else
				app.refreshErrorMaps();
			
		}
		else if(e.getSource() instanceof JCheckBoxMenuItem 
				&& e.getActionCommand().matches(this.str_mapCode) ){
			
			Map map =  (Map)nodeInfo;
			// The chosen error name becomes the mapped code, and the file is saved directly
			// instead of through the container.
			map.setMCode(((JCheckBoxMenuItem)e.getSource()).getText());
			errorMapsFile.save();
			app.refreshErrorMaps();
			
		}

	}// action performed

	/**
	 * Does nothing unless nodeName equals the root label, ignoring case.
	 */
	public void rebuildErrorMapsTree(String nodeName) {

		if (!nodeName.equalsIgnoreCase(str_errorMaps))
			return;
		top.removeAllChildren();
		buildErrorMaps();
	}

	/**
	 * Clears the root and rebuilds file, ErrorMap and Map nodes from the container. A file whose
	 * parsed content lacks a misc element is reported through app.setError and skipped, so the
	 * remaining files still appear.
	 */
	public void buildErrorMaps() {
		top.removeAllChildren();
		System.out.println("error map files....."+this.curSite.getObjCatalog()
				.getErrorMapContainer().getmiscXmlFileList().size());
		for (xMiscXmlFile file : curSite.getObjCatalog().getErrorMapContainer()
				.getmiscXmlFileList()) {

			System.out.println("error map file name "+file.getFileName());
			if(file.getFastPath().getMisc() == null){
				
				this.app.setError("misc node expected but not found");
				continue;
			}
			SortedTreeNode subTop = new SortedTreeNode(file);
			for (ErrorMap map : file.getFastPath().getMisc()
					.getErrorMap()) {

				SortedTreeNode subSubTop = new SortedTreeNode(map);

				// Map nodes are added without children, so they are always leaves.
				for (Map innerMap : map.getMap()) {
					SortedTreeNode innerSubTop = new SortedTreeNode(innerMap);
					subSubTop.add(innerSubTop);
				}
				subTop.add(subSubTop);
			}
			top.add(subTop);

		}
	}
	
	

	private void makeTree() {

		top = new SortedTreeNode(str_errorMaps);
		buildErrorMaps();

	}

	/**
	 * Checks the node itself, then each ancestor up to the root, and returns the first
	 * xMiscXmlFile it finds. It returns null if there is none, as happens for the root label node.
	 */
	private xMiscXmlFile geterrorMapsFileFromPath(SortedTreeNode selectedNode) {

		xMiscXmlFile errorMapsFile = null;
		// in which error map file does selected node live ?
		SortedTreeNode tmp = selectedNode;
		while (tmp != null) {
			if (tmp.getUserObject() instanceof xMiscXmlFile) {
				errorMapsFile = (xMiscXmlFile) tmp
						.getUserObject();
				break;
			}
			tmp = (SortedTreeNode) tmp.getParent();
		}

		return errorMapsFile;
	}
	
	
	

}// class

/*
 * Builds two Swing trees from the object catalog: a main tree of every non-private category with
 * its modules and their objects, and a second tree holding only the categories and modules that
 * contain at least one object. The constructor takes the catalog from the application's site, or
 * from the global site when that is null, wires the menu items, then calls makeTree, which fills
 * both trees and gives the main tree its renderer, drag export and PopupListener. PopupListener
 * builds a context menu for the type of node under the pointer from the shared menu items, and
 * actionPerformed acts on the main tree's current selection when one of them fires. The items that
 * create, delete or edit catalog entries are added to popups only when Application.envIsSP is
 * false.
 */
package xie.gui.core.tree;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import xie.core.obj.xCatagory;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.util.xeAccess;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.ActionComboList;
import xie.gui.core.actions.ActionNewCategory;
import xie.gui.core.actions.ActionNewModule;
import xie.gui.core.actions.ActionNewObject;
import xie.gui.core.actions.ActionProperties;
import xie.gui.core.actions.ActionRemoveCategory;
import xie.gui.core.actions.ActionRemoveModule;
import xie.gui.core.actions.ActionRemoveObject;
import xie.gui.core.actions.ActionViewProperties;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.dnd.ObjExportHandler;
import xie.gui.core.web.CoreUI;

/**
 * utility class to take a catalog object an render it in a JTree
 * 
 */
public class ObjectTree implements ActionListener {

	Application app;
	xCatalog catalog;
	JTree objTree;
	SortedTreeNode top;
	JTree buttonObjTree;
	SortedTreeNode buttonObjTreeRoot;
	/**
	 * Each menu item is created once and reused; every popup calls removeAll and re-adds these
	 * same instances, so their listeners are attached only once, in the constructor.
	 */
	JMenuItem copyObjMenuItem = new JMenuItem("Copy Object to Clipboard",Image.getImage("copy"));
	
	JMenuItem removeObjectItem = new JMenuItem("Delete Object",Image.getImage("remove"));
	JMenuItem removeModuleItem = new JMenuItem("Delete Module",Image.getImage("remove"));	
	JMenuItem modulePurposeMenuItem = new JMenuItem("Associate Purpose-Description",Image.getImage("obj-purpose"));	
	JMenuItem newCategoryItem = new JMenuItem("New Category",Image.getImage("category"));
	JMenuItem removeCategoryItem = new JMenuItem("Delete Category",Image.getImage("remove"));
	JMenuItem showXmlItem = new JMenuItem("Show XML",Image.getImage("show-xml"));
	JMenuItem showRefrences = new JMenuItem("Show References",Image.getImage("show-refrences"));
	JMenuItem newModuleItem = new JMenuItem("New Module",Image.getImage("module"));
	JMenuItem newObjectItem = new JMenuItem("New Object",Image.getImage("object"));
	JMenuItem comboListItem = new JMenuItem("Configure Key-Combo List",Image.getImage("Combo"));
	/**
	 * Refilled by CoreUI.collectIfs each time a module popup opens, so its entries match the
	 * module under the pointer.
	 */
	JMenu compileIfsMenu = new JMenu("Associate Compile-If");
	
	
	private String str_individual = "individual";
	/**
	 * Compared, ignoring case, with a check box's action command in actionPerformed to recognise a
	 * compile-if choice.
	 */
	private String str_compile_if = "CompileIf";
	private String str_combo = "combo";


	public ObjectTree(Application app) {
		this.app = app;
		// With no site on the application, the catalog comes from the global site instead.
		if (this.app.getSite() == null) {
			this.catalog = xSite.getSite().getObjCatalog();
		} else {
			this.catalog = app.getSite().getObjCatalog();
		}
		
		// In the SP environment the editing items get no listener, and PopupListener does not add
		// them to menus either.
		if (!Application.envIsSP) {
			newCategoryItem.addActionListener(new ActionNewCategory(this.app));
			comboListItem.addActionListener(new ActionComboList(this.app));
			removeCategoryItem.addActionListener(new ActionRemoveCategory(this.app));
			newModuleItem.addActionListener(new ActionNewModule(this.app));
			removeModuleItem.addActionListener(new ActionRemoveModule(this.app));
			newObjectItem.addActionListener(new ActionNewObject(this.app));
			removeObjectItem.addActionListener(new ActionRemoveObject(this.app));
			
			modulePurposeMenuItem.addActionListener(this);

		}
		copyObjMenuItem.addActionListener(this);
				
		showXmlItem.addActionListener(this);
		showRefrences.addActionListener(this);
		// makeTree assigns objTree, so it must run before objTree is used on the next line.
		makeTree();
		objTree.setDragEnabled(true);

	}

	protected ImageIcon createImageIcon(String path) {
		return new ImageIcon(path);
	}

	public JTree getTree() {
		return objTree;
	}

	/**
	 * makeTree creates new JTree instances for both trees rather than updating the old models, so
	 * callers must swap in the returned tree and call getButtonObjTree again for the other one.
	 */
	public JTree rebuildObjTree() {
		makeTree();
		return objTree;
	}

	public JTree getButtonObjTree() {
		return buttonObjTree;
	}
	
	public SortedTreeNode getButtonObjTreeRoot() {
		return buttonObjTreeRoot;
	}

	/**
	 * Children are handled before the parent path itself, so with expand true the whole subtree
	 * below parent ends up open, and with false it is collapsed from the leaves upward.
	 */
	private void expandNode(JTree tree, TreePath parent, boolean expand) {
		// Traverse children
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				expandNode(tree, path, expand);
			}
		}

		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}

	}

	/**
	 * Walks the whole subtree depth-first; every module node whose getModRef equals the given
	 * module's is expanded together with its descendants, so several matching nodes all open.
	 */
	private void visitAllNodes(JTree objTree, SortedTreeNode node,
			xModule mod) {
		Object o = node.getUserObject();
		if (o instanceof xModule) {
			if (((xModule) o).getModRef().equals(mod.getModRef())) {
				TreePath parent = new TreePath(node.getPath());
				expandNode(objTree, parent, true);
			}
		}

		// Traverse children
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				SortedTreeNode n = (SortedTreeNode) e.nextElement();
				visitAllNodes(objTree, n, mod);
			}
		}
	}

	/**
	 * Starts from the model root, so it always searches the tree built by the latest makeTree.
	 */
	public void showNode(xModule mod) {
		SortedTreeNode root = (SortedTreeNode) objTree.getModel().getRoot();
		visitAllNodes(objTree, root, mod);
	}

	/**
	 * Example: a category with two modules, one of them empty, shows both modules in the main
	 * tree, but the second tree gets only the module with objects, and the category itself appears
	 * there only once some module in it has an object.
	 */
	private void makeTree() {

		// Create a tree that allows one selection at a time.
		ArrayList catagories = catalog.getObjContainer().getCatagoryList();
		// Both roots wrap the same catalog but must be separate nodes, because a tree node can
		// have only one parent.
		top = new SortedTreeNode(catalog);
		
		buttonObjTreeRoot = new SortedTreeNode(catalog);

		// Enumerate the catagories
		for (Iterator cat_it = catagories.iterator(); cat_it.hasNext();) {
			// Reset for each category and created lazily on its first object, so categories
			// without objects never reach the second tree.
			SortedTreeNode buttonObjCatNode = null;	
			xCatagory cat = (xCatagory) cat_it.next();
			
			//we don't show private catagories
			if (cat.isPvt) {
				continue;
			}
			
			SortedTreeNode catNode = new SortedTreeNode(cat);

			// Enumerate the modules inside the catagories
			for (Iterator mod_it = cat.getModuleList().iterator(); mod_it
					.hasNext();) {
				// Reset per module for the same reason: empty modules are left out of the second
				// tree.
				SortedTreeNode buttonObjModNode = null;	
				xModule mod = (xModule) mod_it.next();
				SortedTreeNode modNode = new SortedTreeNode(mod);

				// Enumerate the objects inside the modules
				for (Iterator obj_it = mod.getObjects().iterator(); obj_it
						.hasNext();) {
					xObject obj = (xObject) obj_it.next();
					SortedTreeNode objNode = new SortedTreeNode(obj);
						
					// SortedTreeNode.add re-sorts after each insertion, so children appear in
					// order of their toString, not in catalog order.
					modNode.add(objNode);

					// The button objTree gets every object as well.
						if (buttonObjCatNode == null) {
							buttonObjCatNode = new SortedTreeNode(cat);
							buttonObjTreeRoot.add(buttonObjCatNode);
						}
						
						if (buttonObjModNode == null) {
							buttonObjModNode = new SortedTreeNode(mod);
							buttonObjCatNode.add(buttonObjModNode);
						}
						
						// A fresh node is needed because adding objNode here would remove it from
						// modNode in the main tree.
						SortedTreeNode buttonObjObjNode = new SortedTreeNode(obj);
						buttonObjModNode.add(buttonObjObjNode);
				}
				catNode.add(modNode);
			}
			top.add(catNode);
		}

		// Only the main tree gets tooltips, drag export and the popup listener; the second tree
		// gets just the renderer, single selection and root handles.
		objTree = new JTree(top);
		objTree.setCellRenderer(new objTreeRenderer());
		objTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		objTree.setShowsRootHandles(true);
			
		buttonObjTree = new JTree(buttonObjTreeRoot);
		buttonObjTree.setCellRenderer(new objTreeRenderer());
		buttonObjTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		buttonObjTree.setShowsRootHandles(true);

		// Without this registration the tooltips set by the renderer are never shown.
		ToolTipManager.sharedInstance().registerComponent(objTree);
		objTree.setDragEnabled(true);
		objTree.setTransferHandler(new ObjExportHandler());

		// Passes this as the client, which later serves as the listener for the compile-if check
		// boxes.
		objTree.addMouseListener(new PopupListener(this));
	}

	/**
	 * Every branch works on the main tree's last selected node and returns quietly when nothing is
	 * selected; a branch whose node type does not match does nothing, except Show References,
	 * which then shows an empty list.
	 */
	public void actionPerformed(ActionEvent e) {

		// copies selected xobject into application
		// for paste operations
		JMenuItem source = (JMenuItem) (e.getSource());

		SortedTreeNode s_node = (SortedTreeNode) objTree
				.getLastSelectedPathComponent();
		
		if (s_node == null) {
			return;
		} 
		
		Object node_data = s_node.getUserObject();		
		
		if (source == copyObjMenuItem) {
			
			// obtain selected node from objectTree
			if (node_data instanceof xObject) {
				xObject comp_object = (xObject) node_data;
				app.setCopiedObject(comp_object);
			}
		} else if (source == modulePurposeMenuItem) {
						
			// obtain selected node from objectTree
			if (node_data instanceof xModule) {
				xModule mod = (xModule) node_data;
				String purpose_descr;
				// A null purpose is offered as empty text. Cancelling the dialog returns null,
				// and the purpose is kept.
				if(mod.getPurpose() == null) {
					purpose_descr = "";
				} else {
					purpose_descr = mod.getPurpose();
				}
			
				// The dialog returns null on cancel, which the next check uses to leave the
				// purpose unchanged.
				purpose_descr = JOptionPane.showInputDialog(app.getFrame(),
						"Enter Text for Module Purpose",purpose_descr);
				if (purpose_descr != null)
					mod.setPurpose(purpose_descr);
			} 		
		} else if (e.getSource() == showXmlItem) {
			if (node_data instanceof xCatagory) {
				xCatagory cat_obj = (xCatagory) node_data;
				ArrayList catList = cat_obj.getFileList();
				String catName = cat_obj.getName();
				CoreActions.showCatagory(app.getFrame(), catList,catName);
			}			
		} else if (e.getSource() instanceof JCheckBoxMenuItem &&
				(((JCheckBoxMenuItem)e.getSource()).getActionCommand().equalsIgnoreCase(str_compile_if))) {
			
			// Ticking an entry sets the module's compile-if to that entry's text; unticking clears
			// it to null.
			if (node_data instanceof xModule) {
				xModule mod = (xModule) node_data;
				JCheckBoxMenuItem checker = (JCheckBoxMenuItem) e.getSource();
				mod.setCompileIf((checker.getState() ? checker.getText() : null));
			}
			
		} else if(e.getSource() == showRefrences) {
			// Collects the names of the pages that use the selected object or module.
			ArrayList list = new ArrayList();
			
			if (node_data instanceof xObject) {
				xObject obj = (xObject) node_data;
				Iterator it = obj.getxPageList().iterator();
				while(it.hasNext()) {
					xPage x = (xPage) it.next();
					list.add(x.getName());
				}
			   
		    } else if (node_data instanceof xModule) {
		    	xModule mod = (xModule) node_data;
		    	Iterator it = mod.getxPageList().iterator();
				while(it.hasNext()) {
					xPage x = (xPage) it.next();
					list.add(x.getName());
				}
		    }
			CoreActions.showRefrences(app.getFrame(),list);
		}
		
		
	}

	/**
	 * Handles both press and release because Swing reports the popup trigger on press on some
	 * platforms and on release on others.
	 */
	class PopupListener extends MouseAdapter {
		JPopupMenu popup = new JPopupMenu();
        Object client;

		PopupListener(Object client) {
			this.client = client;
		}

		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			
			maybeShowPopup(e);
		}

	
		private void maybeShowPopup(MouseEvent e) {
			Object comp;

			// The double-click test comes first, so a double-click opens the properties of the
			// current selection instead of a menu: editable unless envIsSP, read-only otherwise.
			if (e.getClickCount() == 2) {
				if (!Application.envIsSP) {
					(new ActionProperties(app)).showObjectProperties();
				} else {
					(new ActionViewProperties(app)).showObjectPropertiesRO();
				}
			} else {
				if (e.isPopupTrigger()) {
					if (e.isPopupTrigger()) {
						// Selects the node under the pointer before reading the selection, so the
						// menu and actionPerformed both refer to it; clicking empty space keeps
						// the previous selection.
						TreePath clickedPath = objTree.getPathForLocation(e.getX(), e.getY());
						if (clickedPath != null)
							objTree.setSelectionPath(clickedPath);
					}
					SortedTreeNode s_node = (SortedTreeNode) objTree
							.getLastSelectedPathComponent();
					// With nothing selected no menu is shown.
					if (s_node == null)
						return;
					comp = s_node.getUserObject();				
					
					if (comp instanceof xObject) {
						popup.removeAll();
						popup.add(copyObjMenuItem);
						if (!Application.envIsSP) {
							// Adding an Action makes the popup create a menu item for it; a new
							// action instance is made for each popup.
							popup.add(new ActionProperties(app));
							popup.add(removeObjectItem);
						} else {
							popup.add(new ActionViewProperties(app));
						}
						popup.add(showRefrences);
						popup.show(e.getComponent(), e.getX(), e.getY());

					} else if (comp instanceof xModule) {
						popup.removeAll();
						xModule x = (xModule)comp;
						if (!Application.envIsSP) {
							popup.add(newObjectItem);
							popup.add(modulePurposeMenuItem);
							popup.add(comboListItem);
							popup.add(removeModuleItem);
							popup.add(compileIfsMenu);
						}
						
						// Cleared and refilled on each popup so the ticked entry reflects this
						// module's current compile-if; the client is passed as listener so ticks
						// reach actionPerformed.
						compileIfsMenu.setIcon(Image.getImage("AssociateCompileIf"));
						compileIfsMenu.removeAll();
						CoreUI cui = new CoreUI(app);
						cui.collectIfs(compileIfsMenu,null,x.getCompileIf(),null,(ActionListener)client);
						popup.add(showRefrences);
						popup.show(e.getComponent(), e.getX(), e.getY());
					} else if (comp instanceof xCatagory) {
						popup.removeAll();
						popup.add(showXmlItem);
						if (!Application.envIsSP) {
							popup.add(newModuleItem);
								popup.add(removeCategoryItem);
							}
							popup.add(showXmlItem);
								popup.show(e.getComponent(), e.getX(), e.getY());
					} else if (comp instanceof xCatalog) {
						// The catalog root offers only New Category, and only when editable; in SP
						// the menu is shown empty.
						popup.removeAll();
						if (!Application.envIsSP) {

							popup.add(newCategoryItem);
						}
						popup.show(e.getComponent(), e.getX(), e.getY());
					}
				}
			}
		}
	}

	/* Used by objTree. */
	private class objTreeRenderer extends DefaultTreeCellRenderer {

		public objTreeRenderer() {
		}

		/**
		 * The superclass call sets the text and selection colours first; this then replaces the
		 * icon and tooltip according to the node's user object type, leaving other types with the
		 * defaults.
		 */
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {

			super.getTreeCellRendererComponent(tree, value, sel, expanded,
					leaf, row, hasFocus);
			SortedTreeNode node = (SortedTreeNode) value;
			Object o = node.getUserObject();
			

			if (o instanceof xCatalog) {
				xCatalog catalog = ((xCatalog) o);
				setIcon(Image.getImage("catalog"));
				setToolTipText("Catalog : " + catalog.getName() + ":");
			}

			if (o instanceof xObject) {
				xObject objItem = (xObject) o;
				String stuff = objItem.getObj().getCore().getAccess();
				xeAccess access = xeAccess.getAccess(stuff);
				// The key check comes first, so key objects get the key icon whatever their
				// access; an access other than read-only or write-only falls to the read-write
				// icon.
				if (objItem.isKey()) {
					setIcon(Image.getImage("object_key"));
				} else if (access == xeAccess.READONLY) {
					setIcon(Image.getImage("object"));
				} else if (access == xeAccess.WRITEONLY) {
					setIcon(Image.getImage("object_execute"));
				} else {
					setIcon(Image.getImage("object_read_write"));
				}
				setToolTipText("Object : " + objItem.getName() + " : " +
						objItem.getObj().getCore().getDescr());
				return this;
				
			}
			if (o instanceof xCatagory) {
				setIcon(Image.getImage("category"));
				setToolTipText("Category : " + o);
				return this;
			}
			if (o instanceof xModule) {
				xModule module = ((xModule) o);
				if (module.getObjects().size() == 0) {
					setIcon(Image.getImage("module"));
				} else {
					setIcon(Image.getImage("module"));
				}
				// Example tooltip: a module with three objects reads "Module : " plus its string
				// form plus " : 3 objects".
				setToolTipText("Module : " + module + " : " + module.getObjects().size()+ " objects");
				return this;
			}

			return this;
		}
	}
}

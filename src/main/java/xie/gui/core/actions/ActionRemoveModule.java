/*
 * Removes the module selected in the Objects tab tree from its category. The selection must hold
 * an xModule whose parent holds an xCatagory and whose grandparent holds an xCatalog; each failed
 * check is reported through setStatus. checkAndRemoveModule then decides. Unless an
 * IllegalArgumentException is caught, the Objects tab is refreshed and the object catalog marked
 * unsaved, whether or not the module was removed.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.autogen.obj.Objectxml;
import xie.core.obj.xCatagory;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.gui.core.Application;

public class ActionRemoveModule extends Action {

	/**
	 * Built once in the constructor from the inherited application and kept for the action's
	 * lifetime.
	 */
	CoreActions coreActions;

	public ActionRemoveModule(Application app) {
		super(app, "Remove Module ", "remove_module");
		coreActions = new CoreActions(application);
	}

	public void actionPerformed(ActionEvent arg0) {
		if (application.getSite() == null || application.getSite().getObjCatalog() == null) {
			setStatus("No catalog currently Open");
			return;
		}
		if (application.getCatpanel().getSelectedComponent() != application
				.getObjpane()) {
			setStatus("This operation is valid only in Objects tab");
			return;
		}
		DefaultMutableTreeNode selections = (DefaultMutableTreeNode) application
				.getObjTree().getTree().getLastSelectedPathComponent();
		if (selections == null) {
			setStatus("Please select a Module before deleting module");
			return;
		}
		Object obj = selections.getUserObject();
		if (!(obj instanceof xModule)) {
			setStatus("Module not selected to add a delete");
			return;
		}

		xModule modP = (xModule) obj;
		DefaultMutableTreeNode categoryNode = (DefaultMutableTreeNode) selections
				.getParent();
		Object oCategory = categoryNode.getUserObject();
		if (!(oCategory instanceof xCatagory)) {
			setStatus("Parent node for the selected module is not catagory");
			return;
		}
		DefaultMutableTreeNode catalogNode = (DefaultMutableTreeNode) categoryNode
				.getParent();
		Object oCatalog = catalogNode.getUserObject();
		if (!(oCatalog instanceof xCatalog)) {
			setStatus("Grand Parent for the selected module is not xCatalog");
			return;
		}

		xCatalog catalogP = (xCatalog) oCatalog;
		xCatagory catP = (xCatagory) oCategory;

		// An IllegalArgumentException message goes to the status bar and ends the action before
		// the refresh.
		try {
			boolean status = checkAndRemoveModule(catalogP, catP, modP);
		} catch (IllegalArgumentException e) {
			setStatus(e.getMessage());
			return;
		}
		application.refreshObjTab();
		Application.objCatalogSaved = false;
	}

	/**
	 * Scans the category's object XML list for the first entry whose module list contains this
	 * module's getMod value. In that entry, a module reporting isUsed is refused with an error and
	 * false, whether the entry lists one module or several. Otherwise catP.remove drops it and
	 * true is returned. The method returns within the first matching entry, so later entries are
	 * not looked at. When no entry lists the module, nothing is removed and false comes back.
	 */
	private boolean checkAndRemoveModule(xCatalog catalogP, xCatagory catP,
			xModule modP) {
		ArrayList xmlList = catP.getObjXmlList();
		Iterator itr = xmlList.iterator();
		while (itr.hasNext()) {
			Objectxml obj = (Objectxml) itr.next();
			if (obj.getModule().contains(modP.getMod())) {
				if (obj.getModule().size() == 1) {
					if (modP.isUsed()) {
						application
								.setError("Module \""
										+ modP.getName()
										+ "\" cannot be deleted as objects in module are used in web xml's");
						return false;
					}
					catP.remove(modP);
					return true;
				} else {
					if (modP.isUsed()) {
						application
								.setError("Module \""
										+ modP.getName()
										+ "\" cannot be deleted as objects in module are used in web xml's");
						return false;
					}
					catP.remove(modP);
					return true;
				}
			}
		}
		return false;
	}
}

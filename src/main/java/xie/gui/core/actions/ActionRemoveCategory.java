/*
 * Deletes the category selected in the Objects tab tree, but only when none of its modules report
 * isUsed. The node must hold an xCatagory whose parent node holds an xCatalog. Each name in the
 * category's file list is passed to CoreActions.deleteXmlFile. Past the selection checks, the
 * Objects tab is refreshed and the object catalog marked unsaved, even when deletion is refused.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.obj.xCatagory;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.gui.core.Application;

public class ActionRemoveCategory extends Action {

	Application app;
	CoreActions coreActions;

	public ActionRemoveCategory(Application app) {
		super(app, "Remove Category ", "remove_category");
		this.app = app;
		// One CoreActions is kept for the action's lifetime and reused for every file deletion.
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
			setStatus("Please select a Category to add a new Module");
			return;
		}
		Object obj = selections.getUserObject();
		if (!(obj instanceof xCatagory)) {
			setStatus("Please select a Category to remove");
			return;
		}

		xCatagory categoryNode = (xCatagory) obj;
		DefaultMutableTreeNode catalogNode = (DefaultMutableTreeNode) selections
				.getParent();
		Object oCatalog = catalogNode.getUserObject();
		xCatalog catalogP = (xCatalog) oCatalog;
		if (!(oCatalog instanceof xCatalog)) {
			return;
		}

		// categoryNode passed the instanceof test above, so it is never null here.
		if (categoryNode != null) {
			boolean flag = true;
			ArrayList moduleList = categoryNode.getModuleList();
			Iterator itr = moduleList.iterator();
			// Stops at the first module in use. One used module blocks the whole category, e.g.
			// with three modules and the second used, no file is deleted.
			while (itr.hasNext()) {
				xModule xMod = (xModule) itr.next();
				if (xMod.isUsed()) {
					flag = false;
					break;
				}
			}
			if (flag) {
				ArrayList fileList = categoryNode.getFileList();
				// Deletion goes file by file from the category's file list, not module by module.
				for (int f = 0; f < fileList.size(); f++) {
					coreActions.deleteXmlFile((String) fileList.get(f));
				}
			} else {
				app
						.setError("Category \""
								+ categoryNode.getName()
								+ "\" cannot be deleted  as the objects declared in this category are used in web XML's");
			}
		}
		application.refreshObjTab();
		Application.objCatalogSaved = false;
	}
}

/*
 * Removes the object selected in the Objects tab tree. The node must hold an xObject, with its
 * module in the parent node, its category in the grandparent and an xCatalog in the
 * great-grandparent. The removal is modP.remove(objP, false), and a false result is reported as
 * the object being used in web XMLs. Only after a successful removal is the object catalog marked
 * unsaved and the Objects tab refreshed.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.obj.xCatagory;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.gui.core.Application;

public class ActionRemoveObject extends Action {
	private JFrame parentFrame;
	private JDialog dialog;
	CoreActions coreActions;

	public ActionRemoveObject(Application app) {
		super(app, "Remove Object ", "remove_object");
		parentFrame = application.getFrame();
		// One CoreActions is built from the inherited application when the action is created.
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
		// Unlike the remove-category and remove-module actions, the two selection checks here
		// share one message.
		if (selections == null) {
			setStatus("Please select an object to modify");
			return;
		}
		Object obj = selections.getUserObject();
		if (!(obj instanceof xObject)) {
			setStatus("Please select an object to modify");
			return;
		}

		xObject objP = (xObject) obj;
		DefaultMutableTreeNode moduleNode = (DefaultMutableTreeNode) selections
				.getParent();
		Object oModule = moduleNode.getUserObject();
		DefaultMutableTreeNode categoryNode = (DefaultMutableTreeNode) moduleNode
				.getParent();
		Object oCategory = categoryNode.getUserObject();
		DefaultMutableTreeNode catalogNode = (DefaultMutableTreeNode) categoryNode
				.getParent();
		Object oCatalog = catalogNode.getUserObject();
		// A non-catalog great-grandparent ends the action silently, with no status set.
		if (!(oCatalog instanceof xCatalog))
			return;
		xModule modP = (xModule) oModule;
		xCatagory catP = (xCatagory) oCategory;
		xCatalog catalogP = (xCatalog) oCatalog;

		if (selections != null) {
			boolean status = checkReferencesAndRemove(catalogP, catP, modP,
					objP);
			if (status == false)
				return;
			Application.objCatalogSaved = false;
			application.refreshObjTab();
		}
	}

	/**
	 * Turns the boolean from modP.remove into the user's error message. Here it passes false as
	 * the second argument, where ActionProperties passes true when replacing an object.
	 */
	private boolean checkReferencesAndRemove(xCatalog catalogP, xCatagory catP,
			xModule modP, xObject objP) {
		boolean flag = modP.remove(objP, false);
		if (flag == false) {
			application
					.setError("Object \""
							+ objP.getName()
							+ "\" cannot be deleted as the object is used in web xml's");
			return false;
		}
		return true;
	}
}

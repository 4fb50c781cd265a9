/*
 * Edits the properties of the object selected in the Objects tab tree. The node must hold an
 * xObject, and its parent and grandparent nodes are read as its module and category.
 * ObjectForm.show gets all three. When it returns a bean, the old object is removed from the
 * module, the bean is added in its place and the Objects tab is refreshed.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.beans.xObjBean;
import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.gui.core.Application;
import xie.gui.core.forms.ObjectForm;

public class ActionProperties extends Action {

	public ActionProperties(Application app) {
		super(app, "EditProperties", "properties");
		putValue("ShortDescription", "Edit properties");
	}

	public void showObjectProperties() {
		if (application.getSite() == null) {
			setError("No catalog currently Open");
			return;
		}
		if (application.getCatpanel().getSelectedComponent() != application
				.getObjpane()) {
			setError("This operation is valid only in Objects tab");
			return;
		}
		DefaultMutableTreeNode selections = (DefaultMutableTreeNode) application
				.getObjTree().getTree().getLastSelectedPathComponent();

		if (selections == null) {
			setError("Please select an object to view properties");
			return;
		}
		Object obj = selections.getUserObject();
		if (!(obj instanceof xObject)) {
			setError("Please select an object to modify");
			return;
		}
		// The casts below assume the tree nests objects under modules and modules under
		// categories.
		DefaultMutableTreeNode moduleNode = (DefaultMutableTreeNode) selections
				.getParent();
		Object oModule = moduleNode.getUserObject();
		DefaultMutableTreeNode categoryNode = (DefaultMutableTreeNode) moduleNode
				.getParent();
		Object oCategory = categoryNode.getUserObject();
		xObject objP = (xObject) obj;
		xModule modP = (xModule) oModule;
		xCatagory catP = (xCatagory) oCategory;

		ObjectForm objForm = new ObjectForm(application);
		xObjBean newObj = objForm.show(catP, modP, objP);
		// A null result from the form leaves the module and the tree untouched.
		if (newObj != null) {
			// The old object goes out first, passing true, so the new bean is added to a module
			// that no longer holds it.
			modP.remove(objP, true);
			modP.add(newObj);
			application.refreshObjTab();
		}
	}

	public void actionPerformed(ActionEvent e) {
		showObjectProperties();
	}

}

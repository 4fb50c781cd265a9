/*
 * Creates an object inside the module selected in the Objects tree. It checks for an open object
 * catalog, the Objects tab and a selected node holding an xModule, and takes the category from the
 * parent node. It shows an empty ObjectForm; a non-null bean is added to the module, the catalog
 * is marked unsaved and the tab is refreshed.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.beans.xObjBean;
import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.gui.core.Application;
import xie.gui.core.forms.ObjectForm;

public class ActionNewObject extends Action
{
	Application app;

	public ActionNewObject(Application app)
	{
		super(app, "New Object ", "new_object");
		this.app = app;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (app.getSite() == null || app.getSite().getObjCatalog() == null)
		{
			setStatus("No catalog currently Open");
			return;
		}
		if (app.getCatpanel().getSelectedComponent() != app.getObjpane())
		{
			setStatus("This operation is valid only in Objects tab");
			return;
		}

		Object parentDirectory_node = null;
		javax.swing.tree.DefaultMutableTreeNode selected_node = (DefaultMutableTreeNode) app
				.getObjTree().getTree().getLastSelectedPathComponent();

		if (selected_node == null)
		{
			setStatus("Please select a Module to add an object");
			return;
		}

		Object object = selected_node.getUserObject();

		if (!(object instanceof xModule))
		{
			setStatus("Please select a Module to add an object");
			return;

		}

		// A module node's parent is expected to hold its xCatagory, which the cast below requires.
		DefaultMutableTreeNode parent_node = (DefaultMutableTreeNode) selected_node.getParent();

		parentDirectory_node = parent_node.getUserObject();
		xModule module = (xModule) object;
		xCatagory category = (xCatagory) parentDirectory_node;
		ObjectForm form = new ObjectForm(app);
		// Passing null instead of an existing object opens the form for a new object.
		xObjBean bean = form.show(category, module, null);

		// A null bean adds nothing and keeps the saved flag as it was.
		if (bean != null)
		{
			module.add(bean);
			Application.objCatalogSaved = false;
			app.refreshObjTab();
		}

	}
}

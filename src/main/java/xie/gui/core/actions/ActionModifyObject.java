/*
 * Edits the object selected in the Objects tree. It checks that an object catalog is open, that
 * the Objects tab is showing and that the selected node holds an xObject. It then reads the module
 * from the parent node and the category from the grandparent, and shows an ObjectForm filled from
 * the object. A non-null bean replaces the object in its module, marks the object catalog unsaved
 * and refreshes the tab.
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

public class ActionModifyObject extends Action
{
	public ActionModifyObject(Application app)
	{
		super(app, "Modify Object ", "modify_object");
	}

	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// A null site means no catalog is open either.
		if (application.getSite() == null || application.getSite().getObjCatalog() == null)
		{
			setStatus("No catalog currently Open");
			return;
		}
		if (application.getCatpanel().getSelectedComponent() != application.getObjpane())
		{
			setStatus("This operation is valid only in Objects tab");
			return;
		}
		javax.swing.tree.DefaultMutableTreeNode selected_node = (DefaultMutableTreeNode) application
				.getObjTree().getTree().getLastSelectedPathComponent();
		if (selected_node == null)
		{
			// envIsSP only changes the wording: view the properties rather than modify.
			if ((!Application.envIsSP))
				setStatus("Please select an object to modify");
			else
				setStatus("Please select an object to view its properties");
			return;
		}

		Object object = selected_node.getUserObject();
		if (!(object instanceof xObject))
		{
			if ((!Application.envIsSP))
				setStatus("Please select an object to modify");
			else
				setStatus("Please select an object to view its properties");
			return;
		}
		else
		{
			xModule module;
			xCatagory category;
			// Relies on the tree nesting category, then module, then object. The casts below
			// depend on it.
			DefaultMutableTreeNode module_node = (DefaultMutableTreeNode) selected_node.getParent();
			Object module_obj = module_node.getUserObject();
			DefaultMutableTreeNode cata_node = (DefaultMutableTreeNode) module_node.getParent();
			Object cata_obj = cata_node.getUserObject();
			xObject xobject = (xObject) object;
			module = (xModule) module_obj;
			category = (xCatagory) cata_obj;
			ObjectForm form = new ObjectForm(application);
			xObjBean bean = form.show(category, module, xobject);

			// A null result leaves the module unchanged.
			if (bean != null)
			{
				// Removes the old object and then adds the edited bean, so the module ends with
				// the edited version.
				module.remove(xobject, true);
				module.add(bean);
				Application.objCatalogSaved = false;
				application.refreshObjTab();
			}

		}

	}
}

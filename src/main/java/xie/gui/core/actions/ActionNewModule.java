/*
 * Adds a module to the category selected in the Objects tree. It checks for an open object
 * catalog, the Objects tab and a selected node holding an xCatagory. It then asks for a name that
 * must fit RegularExpressions.NAME_WITHOUT_UNDERSCORE, builds an xModule for that category and
 * adds it. On success it refreshes the tab and marks the object catalog unsaved.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.core.util.RegularExpressions;
import xie.gui.core.Application;

public class ActionNewModule extends Action
{
	public ActionNewModule(Application app)
	{
		super(app, "New Module ", "new_module");
	}

	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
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
			setStatus("Please select a Category to add a new Module");
			return;
		}
		Object object = selected_node.getUserObject();
		if (!(object instanceof xCatagory))
		{
			setStatus("Please select a Category to add a new Module (202)");
			return;
		}

		xModule module;
		xCatagory category = (xCatagory) object;
		String name = CoreUiActions.getNameRegex(application.getFrame(), null,	"Enter the new Module name : \n", "New Module",	RegularExpressions.NAME_WITHOUT_UNDERSCORE);
		// A null name is reported as invalid and nothing is created.
		if (name == null)
		{
			application.setError("Invalid Module name!");
			return;
		}
		Iterator iterator = category.getModuleList().iterator();
		while (iterator.hasNext())
		{
			module = (xModule) iterator.next();
			if (name.equals(module.getName()))
				application.setError("Module with this name already exists");
		}
		module = new xModule(name, category);
		// If category.add rejects the module with IllegalArgumentException, its message becomes
		// the status, and the tab is neither refreshed nor marked unsaved.
		try
		{
			category.add(module);
		}
		catch (IllegalArgumentException iae)
		{
			setStatus(iae.getMessage());
			return;
		}
		application.refreshObjTab();
		Application.objCatalogSaved = false;
		setStatus("Added new Module : " + name);
	}
}

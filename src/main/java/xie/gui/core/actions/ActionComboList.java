/*
 * Opens the combo-list form for a module selected in the Objects tree. The checks run in order: a
 * catalog is open, the Objects tab is showing, a node is selected, and the node holds an xModule.
 * The first failing check reports through the status bar rather than an error dialog. The Objects
 * tab is refreshed right after the form's show() call returns.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.gui.core.Application;
import xie.gui.core.forms.comboListForm;

public class ActionComboList extends Action {
	/**
	 * Holds the same Application as the inherited application field, since the constructor passes
	 * one reference to both.
	 */
	Application app;

	public ActionComboList(Application app) {
		super(app,"Add/Delete combo list","combo");
		this.app = app;
	}

	public void actionPerformed(ActionEvent e) {
		
		if(app.getSite() == null || app.getSite().getObjCatalog() == null) {
			setStatus("No catalog currently Open");
			return;
		}

		// Tab Selection should be only for Objects.
		if (app.getCatpanel().getSelectedComponent() != app
				.getObjpane()) {

			setStatus("This operation is valid only in Objects tab");
			return;
		}

		DefaultMutableTreeNode refNode = (DefaultMutableTreeNode) app
				.getObjTree().getTree().getLastSelectedPathComponent();

		if (refNode == null) {
			setStatus("Please select a Module to add an combo key list");
			return;
		}

		Object obj = refNode.getUserObject();
		if (!(obj instanceof xModule)) {
			setStatus("Please select a Module to add an objeccombo key list");
			return;
		}

		Object parObj = ((DefaultMutableTreeNode) refNode.getParent())
				.getUserObject();

		xModule mod = (xModule) obj;
		xCatagory catagory = (xCatagory) parObj;

		comboListForm associationFrm = new comboListForm(app, mod);
		associationFrm.show();
		app.refreshObjTab();
	}
}

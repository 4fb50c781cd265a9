/*
 * Records the xObject selected in the Objects tree as the application's copied object. An open
 * site, the Objects tab, a selected node and an xObject user object are each required in turn. The
 * confirmation is written to the status bar, using the object's toString value.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.obj.xObject;
import xie.gui.core.Application;

public class ActionCopy extends Action {

	public ActionCopy(Application app) {
		super(app, "Copy Object", "copy");
		putValue(Action.SHORT_DESCRIPTION, "Copy selected object to Clipboard");
	}

	public void actionPerformed(ActionEvent e) {		
		
		if (application.getSite() == null) {
			setError("No Web Catalogs currently open");
			return;
		}
		
		// Tab Selection should be only for Objects.
		if (application.getCatpanel().getSelectedComponent() != application
				.getObjpane()) {
			setError("Please traverse to Objects tab for selecting an object to be copied");
			return;
		}

		// Node Selection check
		DefaultMutableTreeNode refNode = (DefaultMutableTreeNode) application
				.getObjTree().getTree().getLastSelectedPathComponent();

		// An empty selection and a non-object node give the same message, so the user cannot tell
		// which check failed.
		if (refNode == null) {
			setError("Please select an object to copy into clipboard");
			return;
		}

		Object obj = refNode.getUserObject();
		if (!(obj instanceof xObject)) {
			setError("Please select an object to copy into clipboard");
			return;
		}

		xObject object = (xObject)obj;
		
		// Save the object into clipboard
		application.setCopiedObject(object);

		setStatus("Object " + obj + " copied to clipboard");

	}
}

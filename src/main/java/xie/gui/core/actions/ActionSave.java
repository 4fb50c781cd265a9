/*
 * Saves through CoreActions.performSave when a site with an object catalog is open, showing a
 * progress status first; otherwise reports that no catalog is open.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

public class ActionSave extends Action {

	Application app;

	public ActionSave(Application app) {
		super(app, "Save", "save");
		this.app = app;
		putValue("ShortDescription", "Save the web catalog");
	}

	public void actionPerformed(ActionEvent ae) {
		// A site alone is not enough; its object catalog must also be present, or the save is
		// refused.
		if (app.getSite() != null && app.getSite().getObjCatalog() != null) {
			app.setStatus("Save Catalog in Progress....");
			new CoreActions(app).performSave();
			return;
		}
		setStatus("No catalog currently Open");
		return;
	}
}

/*
 * Adds a new table to the page open in the editor, after checking that a web catalog and a page
 * are open, and marks the web catalog unsaved.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;
import xie.gui.core.web.uiPage;

public class ActionNewTable extends Action {

	public ActionNewTable(Application app) {
		super(app, "Add Table", "new-table");
		putValue("ShortDescription", "Add a new Table to this page");
	}

	public void actionPerformed(ActionEvent ae) {
		if (application.getSite() == null) {
			setError("No Web catalog currently open");
			return;
		}
		uiPage webPage = application.getCurrentUIPage();
		if (webPage == null) {
			setError("No Web page currently open");
			return;
		}
		// webCatalogSaved is static on Application, so this flag is shared with the other actions
		// here that edit pages.
		Application.webCatalogSaved = false;
		webPage.addNewTable();
	}
}

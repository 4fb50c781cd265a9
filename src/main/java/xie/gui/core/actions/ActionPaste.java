/*
 * Calls addObject on the current page once a web catalog is open, an object has been copied and a
 * page is open, then marks the web catalog unsaved.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;
import xie.gui.core.web.uiPage;

public class ActionPaste extends Action {

	public ActionPaste(Application app) {
		super(app, "Paste Object", "paste");
		putValue("ShortDescription", "Paste object from Clipboard");
	}

	public void actionPerformed(ActionEvent ae) {
		if (application.getSite() == null) {
			setError("No Web Catalogs currently open");
			return;
		}
		if (application.getCopiedObject() == null) {
			setError("No object copied to clipboard");
			return;
		}
		uiPage webPage = application.getCurrentUIPage();
		if (webPage == null) {
			setError("No page currently open");
			return;
		}
		webPage.addObject();

		Application.webCatalogSaved = false;

	}

}

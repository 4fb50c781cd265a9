/*
 * Reports an error message through the application and clears the static webCatalogSaved flag,
 * without reading any selection or touching any file.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

public class ActionDeleteXml extends Action {

	
	public ActionDeleteXml(Application app) {
		super(app, "Remove XML file", "remove-xml-file");
		putValue(Action.SHORT_DESCRIPTION, "Remove selected XML file fropm the catalog");
	}

	public void actionPerformed(ActionEvent e) {        
	        setError("Not Implemented");
			Application.webCatalogSaved = false;
	}
	
}

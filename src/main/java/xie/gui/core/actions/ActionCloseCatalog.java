/*
 * Closes the current catalog after an optional save. Outside xe mode it refuses while either
 * progress-monitor flag on the application is set.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

public class ActionCloseCatalog extends Action {

	public ActionCloseCatalog(Application app) {
		super(app, "Close Catalog", "close");
		putValue(Action.SHORT_DESCRIPTION, "Close Catalog");
	}

	public void actionPerformed(ActionEvent e) {
		
		if (!Application.getInance().xeMode) {
			if (application.progressMonitorOpenCreated
					|| (application.progressMonitorCreated)) {
				setInfoMessage("Cannot Close the catalog");
				return;
			}
		}

		if (application.getSite() != null) {
			
			if (application.getSite().anyUnsavedChanges()){
				
				// Only YES triggers a save. NO or dismissing the dialog still closes the catalog
				// and drops the unsaved changes.
				int status = JOptionPane.showConfirmDialog(application.getFrame(), 
						"Would you like to save any unsaved changes ?",
						"Confirm Save",
						JOptionPane.YES_NO_OPTION);

				if (status == JOptionPane.YES_OPTION) {
					new ActionSave(application).actionPerformed(e);
				}
			}	
		}
		
		// Runs even when no site is open, so closing is delegated to CoreActions in every case.
		CoreActions corActions = new CoreActions(application);
		corActions.closeCurrentCatalog();

	}
}

/*
 * Terminates the JVM, first offering to save when the open site reports unsaved changes.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

public class ActionExit extends Action {

	public ActionExit(Application app) {
		super(app,"Exit", "exit");
		putValue(Action.SHORT_DESCRIPTION, "Exit");
	}

	public void actionPerformed(ActionEvent e) {
		
		int status;
		
		if (application.getSite() != null) {
			if (application.getSite().anyUnsavedChanges()){
				 status = JOptionPane.showConfirmDialog(application.getFrame(), 
					"Would you like to save any unsaved changes ?",
						"Confirm Save",
						JOptionPane.YES_NO_OPTION);

				 // Only YES runs ActionSave. NO or closing the dialog falls through to exit
				 // without saving.
				 if (status == JOptionPane.YES_OPTION) {
					ActionSave actionSave = new ActionSave(application);
					actionSave.actionPerformed(e);
				 }
			}	
		}
		
		// Reached after every path, including after a save attempt, whatever its outcome.
		System.exit(0);
	}
}

/*
 * Opens the customization dialog for styles, types and branding, but only while a site is open.
 * The dialog gets the main frame, the flag true and the application.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;
import xie.gui.core.forms.CustomizationDialog;

public class ActionCustomize extends Action {

	Application app;

	public ActionCustomize(Application app) {
		super(app, "Customize", "tools-customize");
		this.app = app;
		putValue(Action.SHORT_DESCRIPTION, "Customize styles,types,Branding");
	}

	public void actionPerformed(ActionEvent e) {

		if (application.getSite() == null) {
			setError("No Web catalog currently open");
			return;
		}
		
		// Launch
		CustomizationDialog customizationDialog = new CustomizationDialog(
				app.getFrame(), true, app);
		// Positioned before setVisible so that it first appears centred over the main frame.
		customizationDialog.setLocationRelativeTo(app.getFrame());
		customizationDialog.setVisible(true);

	}
}

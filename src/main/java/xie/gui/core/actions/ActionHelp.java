/*
 * Shows a modal information dialog whose body is the version string followed directly by a fixed
 * note that points to the manual.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

/**
 * Action that opens "Help" dialog
 * 
 */
public class ActionHelp extends Action {

	public ActionHelp(Application app) {
		super(app,"Help", "help");
		putValue(Action.SHORT_DESCRIPTION, "View the help for this application");
	}

	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(application.getFrame(),
				Application.xuiVersionString +
				"Detailed help is available in the manual accompanying this software", 
				"Help", JOptionPane.INFORMATION_MESSAGE);
	}
}

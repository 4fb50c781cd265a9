/*
 * Shows a modal information dialog over the main frame with Application.xuiVersionString as its
 * body. The constructor overrides the tooltip that Action set from the label.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

/**
 * Action that opens "About" dialog
 * 
 */
public class ActionAbout extends Action {

	public ActionAbout(Application app) {
		super(app, "About", "about");
		putValue(Action.SHORT_DESCRIPTION, "About this application");
	}

	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(application.getFrame(),
				Application.xuiVersionString,
				"About SmartPATH\u00e2\u0084\u00a2 UI Builder",
				JOptionPane.INFORMATION_MESSAGE);
	}
}

/*
 * Help action that shows a warning dialog over the main frame telling the user where to send
 * problem reports; it reads and changes no other state.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

public class ActionReportProblem extends Action {

	Application app;

	public ActionReportProblem(Application app) {
		super(app, "Report a problem", "report-problem");
		putValue("ShortDescription", "Report an issue with this application");
		this.app = app;
	}

	public void actionPerformed(ActionEvent ae) {
		JOptionPane.showMessageDialog(app.getFrame(), "Please send an email to support@vendor.example \n", "Report Problem", JOptionPane.WARNING_MESSAGE);
	}
}

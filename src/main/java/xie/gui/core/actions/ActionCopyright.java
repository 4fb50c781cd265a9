/*
 * Shows a plain modal dialog, with no message icon, over the main frame. It lists the third-party
 * libraries and icon sets the application credits.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

/**
 * Action that opens "Credits" dialog
 * 
 */
public class ActionCopyright extends Action {

	public ActionCopyright(Application app) {
		super(app,"Credits", "copyright");
		putValue(Action.SHORT_DESCRIPTION, "Credits");
	}

	public void actionPerformed(ActionEvent e) {		
		
		  JOptionPane.showMessageDialog(application.getFrame(), 
					"This application uses libraries/images from : \n\t" +
					"JGoodies (http://www.jgoodies.com) \n\t" +
					"Tango Icon set (http://www.tango-project.org) \n\t" +
					"Silk Icon set (http://www.famfamfam.com/lab/icons/silk/) ",
					"Credits", 
				      JOptionPane.PLAIN_MESSAGE);

	}
}

/*
 * "Package" action under the "package" key with a tooltip; running it only sets the "Not
 * Implemented" error.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

public class ActionPackage extends Action {

	public ActionPackage(Application app) {
		super(app, "Package", "package");
		putValue("ShortDescription", "Package catalog for compilation");
	}

	public void actionPerformed(ActionEvent ae) {
		setError("Not Implemented");		
	}
}

/*
 * "Add Script" action under the "new-script" key with a tooltip; running it only sets the "Not
 * Implemented" error.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

public class ActionNewScript extends Action {

	public ActionNewScript(Application app) {
		super(app, "Add Script", "new-script");
		putValue("ShortDescription", "Add a new script");
	}

	public void actionPerformed(ActionEvent ae) {
		setError("Not Implemented");
	}
}

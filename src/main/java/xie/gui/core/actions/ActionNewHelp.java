/*
 * Defines the "Add Help" action and its tooltip. Its handler reports an error message and changes
 * nothing.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

public class ActionNewHelp extends Action
{
	public ActionNewHelp(Application app)
	{
		super(app, "Add Help", "new-help");
		putValue(SHORT_DESCRIPTION, "Add help to this page");
	}

	public void actionPerformed(ActionEvent e)
	{
		setError("Not Implemented");
	}
}

package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

public class ActionNewMessage extends Action
{

	Application app;

	public ActionNewMessage(Application app)
	{
		super(app, "Add a Message", "new-message");
		putValue(SHORT_DESCRIPTION, "Add a new Message");
		this.app = app;

	}

	public void actionPerformed(ActionEvent e)
	{
		// There is no site or page check: getCurrentUIPage() must return a page.
		app.getCurrentUIPage().addNewMessage();
	}
}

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
		// A message can only be added when a catalog and a page are open.
		if (app.getSite() == null)
		{
			setError("No Web catalog currently open");
			return;
		}
		if (app.getCurrentUIPage() == null)
		{
			setError("No Web page currently open");
			return;
		}
		app.getCurrentUIPage().addNewMessage();
	}
}

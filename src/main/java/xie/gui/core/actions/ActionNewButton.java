/*
 * Adds a button to the web page currently open. It needs an open site and a current uiPage, sets
 * an error otherwise, and marks the web catalog unsaved after adding.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;
import xie.gui.core.web.uiPage;

public class ActionNewButton extends Action
{
	public ActionNewButton(Application app)
	{
		super(app, "Add Button", "new-button");
		putValue(SHORT_DESCRIPTION, "Add a new button");
	}

	public void actionPerformed(ActionEvent e)
	{
		if (application.getSite() == null)
		{
			setError("No Web catalog currently open");
			return;
		}

		uiPage currentUI = application.getCurrentUIPage();

		if (currentUI == null)
		{
			setError("No Web page currently open");
			return;
		}
		currentUI.addNewButton();
		Application.webCatalogSaved = false;
	}
}

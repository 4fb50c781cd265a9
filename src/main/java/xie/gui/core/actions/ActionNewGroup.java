/*
 * Adds a group to the web page currently open by handing it to CoreActions.performAddNewGroup,
 * after checking that a site and a current uiPage exist; it sets no saved flag itself.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;
import xie.gui.core.web.uiPage;

public class ActionNewGroup extends Action
{
	public ActionNewGroup(Application app)
	{
		super(app, "Add Group", "new-group");
		putValue(SHORT_DESCRIPTION, "Add a new Group");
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

		new CoreActions(application).performAddNewGroup(currentUI);
	}
}

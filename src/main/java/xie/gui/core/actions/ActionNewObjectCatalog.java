/*
 * Starts a new object catalog. It refuses while any catalog is open and asks for a name. It
 * rejects an empty name or one containing a space. It then clears the shown page and hands the
 * name to CoreActions.MayBeSetCatalogInfo.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import xie.gui.core.Application;

public class ActionNewObjectCatalog extends Action {

	/**
	 * Field initialisers run after the super call, so this sees the application value the Action
	 * constructor left.
	 */
	CoreActions core = new CoreActions(application);

	public ActionNewObjectCatalog(Application app) {
		super(app, "New Object Catalog", "catalog");
	}

	private void setErrorStatus(String status) {
		application.setStatus(status);
		JOptionPane.showMessageDialog(application.getFrame(), status, "Error",
				JOptionPane.ERROR_MESSAGE);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if (application.getSite() != null) {
			application
					.setError("Close Current Catalog!!!");
			return;
		}

		String name = new CoreUiActions(application).promptAndGetCatName();
		// A null name means the prompt was dismissed, so the action ends quietly with no error.
		if (name == null) {
			return;
		}

		if (name.length() <= 0) {
			setErrorStatus("Invalid catalog name");
			return;
		}
		// Only the space character is tested, so "my cat" stops here while "my_cat" goes on.
		if (name.contains(" ")) {
			setErrorStatus("Invalid catalog name, Only Alpha Numeric Characters allowed");
			return;
		}
		application.showPage(null);
		core.MayBeSetCatalogInfo(name, false);
	}
}

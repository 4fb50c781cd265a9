/*
 * Handles Rename Page for the web catalog's file tree. With a catalog open and an xPage node
 * selected, it shows an input dialog prefilled with the page's current name. A cancelled, empty or
 * space-containing entry is rejected with "Invalid page name". Any other entry leads to
 * refreshCatalog.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.web.xPage;
import xie.gui.core.Application;

public class ActionRename extends Action {

	public ActionRename(Application app) {
		super(app, "Rename Page", "rename");
		putValue("ShortDescription", "Rename selected Web page");
	}

	public void actionPerformed(ActionEvent ae) {
		if (application.getSite() == null) {
			setError("No Web catalog currently open");
			return;
		}

		DefaultMutableTreeNode selections = (DefaultMutableTreeNode) application
				.getFileTree().getTree().getLastSelectedPathComponent();
		if (selections == null) {
			setError("Please select a Web page to renamed in the catalog");
			return;
		}
		Object obj = selections.getUserObject();
		if (obj instanceof xPage) {
			xPage selectedPage = (xPage) obj;
			String newPageName = (String) JOptionPane.showInputDialog(
					application.getFrame(),
					"Enter the new page name : \n",
					"Change the page name",
					JOptionPane.PLAIN_MESSAGE,
					null,
					null,
					selectedPage.getName());
			// Cancel makes showInputDialog return null, so cancelling shows the same error as an
			// empty entry, unlike ActionNewObjectCatalog, where null ends quietly.
			if (newPageName == null || newPageName.length() <= 0) {
				setError("Invalid page name");
				return;
			}
			// For example "home page" is rejected here while "home_page" passes.
			if (newPageName.contains(" ")) {
				setError("Invalid page name");
				return;
			}
			application.refreshCatalog();
		} else {
			setError("Only Web pages can be renamed in the catalog");
			return;
		}
	}
}

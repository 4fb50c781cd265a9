/*
 * Removes a web page from the open site after the user confirms. The page comes from the file
 * tree's selection, not the Objects tree, and its node must hold an xPage. After removal the
 * static webCatalogSaved flag is cleared and the catalog view is refreshed.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.web.xPage;
import xie.gui.core.Application;

public class ActionDelete extends Action {

	public ActionDelete(Application app) {
		super(app, "Delete Page", "delete");
		putValue(Action.SHORT_DESCRIPTION, "Delete selected Web page");
	}

	public void actionPerformed(ActionEvent e) {
		
		if (application.getSite() == null) {
			setError("No Web catalog currently open");
			return;
		}

		DefaultMutableTreeNode refNode = (DefaultMutableTreeNode) application
				.getFileTree().getTree().getLastSelectedPathComponent();

		if (refNode == null) {
			setError("Please select a Web page to remove from the catalog");
			return;
		}

		Object obj = refNode.getUserObject();
		if (!(obj instanceof xPage)) {
			setError("Only Web page can be removed from the catalog");
			return;
		}

		xPage page = (xPage) obj;

		int answer = JOptionPane.showConfirmDialog(application.getFrame(),
				"Do you wish to remove file " + page + " from the catalog ? \n",
				"Comfirm File Delete", JOptionPane.YES_NO_OPTION);
		// NO, or closing the dialog, returns before anything is removed or flagged.
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}

		application.getSite().removePage(page);
		// A static flag, so the unsaved state is shared across the whole application rather than
		// held by this site object.
		Application.webCatalogSaved = false;
		application.refreshCatalog();

	}
}

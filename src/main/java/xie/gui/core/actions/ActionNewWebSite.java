/*
 * Creates a web catalog bound to an object catalog. It refuses while a catalog is open and asks
 * for a name matching RegularExpressions.NAME_WITH_UNDERSCORE. It rejects a name whose .wct file
 * already exists, then has the user pick an .oct file. Only after both steps succeed does it close
 * the current site and call CoreActions.createWebCatalog with that path and name.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

import xie.core.util.RegularExpressions;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class ActionNewWebSite extends Action {

	public ActionNewWebSite(Application app) {
		super(app, "New Web Catalog", "new-web-site");
		putValue("ShortDescription", "Create a new web catalog");
	}

	public void actionPerformed(ActionEvent ae) {
		if (application.getSite() != null) {
			setError("Please close any open web catalogs");
			return;
		}
		String catName = CoreUiActions.getNameRegex(application.getFrame(),
				null, "Enter the new Web Catalog name : \n", "New Web Site",
				Image.getImage("new-web-site-big"),
				RegularExpressions.NAME_WITH_UNDERSCORE);
		// A null name means the prompt was dismissed, so nothing is reported.
		if (catName == null) {
			return;
		}

		// The duplicate test looks only in user.dir, e.g. name "shop" checks <user.dir>/shop.wct.
		File check = new File(System.getProperty("user.dir")
				+ System.getProperty("file.separator") + catName + ".wct");
		if (check.exists()) {
			setError("Duplicate Web Catalog Name!!!");
			return;
		}

		setStatus("Creating New Web catalog  ");
		String catSelect;
		catSelect = null;
		JFileChooser fc = new JFileChooser();
		fc.addChoosableFileFilter(new CatalogFilter(
				CatalogFilter.OBJECT_CATALOG));
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileView(new CustomView());
		fc.setCurrentDirectory(new File(System.getProperty("user.dir")));

		if (fc.showDialog(application.getFrame(), "Choose Object catalog") == JFileChooser.APPROVE_OPTION) {
			File f2 = fc.getSelectedFile();
			// This is a substring test, so both "a.oct" and "a.oct.bak" are accepted.
			if (f2.getName().contains(".oct")) {
				catSelect = f2.getAbsolutePath();
			}

			else {
				setError("Choose Object Catalog File");
				return;
			}
		} else {
			// Cancelling the chooser stops here, before any site is closed.
			setError("Web Catalog could not be created");
			return;
		}
		xSite.closeSite();
		new CoreActions(application).createWebCatalog(catSelect, catName);
		setStatus("Web Catalog : " + catName + " Created");
	}
}

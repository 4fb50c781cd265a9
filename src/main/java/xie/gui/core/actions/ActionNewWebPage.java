/*
 * Adds a page to the open web catalog. It asks CoreActions for a path under the user.catalog
 * system property, with a "-web.xml" suffix. It gives that path's folder and file name to
 * performAddNewPage, then marks the web catalog unsaved.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;

import xie.gui.core.Application;

public class ActionNewWebPage extends Action {

	String filePath;
	Application app;

	public ActionNewWebPage(Application app) {
		super(app, "New Web Page", "new-web-page");
		putValue("ShortDescription", "Create a new web page");
		this.app = app;
	}

	public void actionPerformed(ActionEvent ae) {
		if (application.getSite() == null) {
			setError("No Web catalog currently open");
			return;
		}
		String fs = System.getProperty("file.separator");
		File XielDirectory = new File(System.getProperty("user.catalog"));

		CoreActions core = new CoreActions(app);
		String res = core.promptAndGetFilePath(new JTextField(),
				new JTextField(), "smartPage", XielDirectory.getAbsolutePath(),
				new JButton(), "-web.xml");
		// The path is split for performAddNewPage, e.g. /cats/home-web.xml gives /cats and
		// home-web.xml.
		File resource = new File(res);
		core.performAddNewPage(resource.getParent(), resource.getName());
		Application.webCatalogSaved = false;
	}

}

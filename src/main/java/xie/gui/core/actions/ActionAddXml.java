/*
 * Adds a web page file to the open site. A fresh chooser is built on each run, with a custom file
 * view and no "all files" filter. Only a chosen name containing "-web.xml" is passed on. Any other
 * name is silently ignored.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFileChooser;

import xie.gui.core.Application;

public class ActionAddXml extends Action {

	public ActionAddXml(Application app) {
		super(app, "Add XML file", "add-xml-file");
		putValue(Action.SHORT_DESCRIPTION, "Add an XML file into the catalog");
	}

	public void actionPerformed(ActionEvent e) {
		
		File file;

		if (application.getSite() == null) {
			setError("No Web Catalogs currently open");
			return;
		}
		
		 //Create a file chooser
        JFileChooser fc = new JFileChooser();
        fc.addChoosableFileFilter(new xmlFilter());
        fc.setAcceptAllFileFilterUsed(false);
        
        fc.setFileView(new CustomView());

		// Shows the dialog with a custom approve-button label instead of the standard Open dialog.
		int returnVal = fc.showDialog(application.getFrame(), "Choose Web XML File");

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				file = fc.getSelectedFile();
				String fileName = file.getName();

				if (fileName.contains("-web.xml")) {
					// Only the bare file name reaches addPage, so the folder picked in the chooser
					// is not passed along.
					application.getSite().addPage(file.getName());
					application.refreshCatalog();
				}

			} catch (FileNotFoundException fne) {
				setError("Specified file not found: " + fne.getMessage());

			} catch (IOException ex) {
				setError("Specified file could not be opened: " + ex.getMessage());

			} catch (Exception ex) {
				setError("Specified file could not be created: " +  ex.getMessage());
			}
		}
	}
}

/*
 * Adds one chosen file to the open object catalog. It first checks that a site and its object
 * catalog exist. Files whose names contain "-object.xml" go to the object container together with
 * the File itself. Names containing "-enum.xml" are passed to addEnumerations by bare name only,
 * without their directory. It extends AbstractAction directly, so it builds its icon and keeps
 * application itself, without Action's helpers.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import xie.core.obj.xCatalog;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class ActionAddFile extends AbstractAction {

	Application application;
	private JFileChooser fc;
	
	public ActionAddFile(Application app) {
		super("Add File ", Image.getImage("add_file"));
		this.application = app;
		putValue(Action.SHORT_DESCRIPTION, "Add a file to the catalog");
	}

	public void actionPerformed(ActionEvent e) {
		
		if (application.getSite() == null || application.getSite().getObjCatalog() == null) {
			JOptionPane.showMessageDialog(application.getFrame(),
					"No Catalog currently Open ", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		 //Create a file chooser
        if (fc == null) {
            fc = new JFileChooser();
            fc.addChoosableFileFilter(new xmlFilter());
            fc.setAcceptAllFileFilterUsed(false);
        }
        
        int returnVal = fc.showOpenDialog(application.getFrame());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				File file = fc.getSelectedFile();
				String fileName = file.getName();

				xCatalog catalog = application.getSite().getObjCatalog();

				// Any other name adds nothing, yet the catalog view is still refreshed below.
				if (fileName.contains("-object.xml")) {
					catalog.getObjContainer().add(file, catalog);
				} else if (fileName.contains("-enum.xml")) {
					catalog.addEnumerations(fileName);
				}
				application.refreshCatalog();
			} catch (FileNotFoundException fne) {
				application.setError("Specified file not found: "
							+ fne.getMessage());

			} catch (IOException ex) {
				application.setError("Specified file could not be opened: "
							+ ex.getMessage());
			}
        }
	}
}

/*
 * Copies the open catalog's valid XML files into a user-chosen folder, keeping each file's
 * subfolder relative to the "user.catalog" system property. actionPerformed checks state, offers a
 * save and picks the folder. export() then hands each container's file list to exportList, which
 * maps every file's directory under that folder and calls exportFile. exportFile copies only when
 * isModified finds the target missing or different. The static importDir must be set by folder
 * selection before export() runs, because exportList reads it. The exportFailed flag is reset
 * before the run and read after it.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import xie.core.util.xLog;
import xie.core.util.xmlFile;
import xie.gui.core.Application;

public class ActionExport extends Action {

	/**
	 * Static, so every instance shares it. It holds the chooser's start folder, then the chosen
	 * export root that exportList reads.
	 */
	static File importDir;

	CoreActions core;
	Application app;

	int exportCount = 0;

	/**
	 * Set only by exportFile when a copy throws. A missing target subfolder in exportList reports
	 * an error but leaves it false.
	 */
	private boolean exportFailed;

	public ActionExport(Application app) {
		super(app, "Export", "export");
		this.app = app;
		putValue(Action.SHORT_DESCRIPTION, "Export to Distribution Folder");
		// Used only to save the catalog before exporting.
		this.core = new CoreActions(this.app);
	}

	public void actionPerformed(ActionEvent e) {

		// In normal mode, exporting is refused while an open or create progress monitor is marked
		// active.
		if (!Application.getInance().xeMode) {
			if (application.progressMonitorOpenCreated
					|| (application.progressMonitorCreated)) {
				setInfoMessage("Cannot Open a catalog");
				return;
			}
		}

		if (app.getSite() == null) {
			setError("No Web catalog currently open");
			return;
		}

		if (app.getSite().anyUnsavedChanges()) {
			// The default option set includes Cancel. Any answer except YES shows a notice and the
			// export continues, so files are copied as they are on disk.
			int status = JOptionPane.showConfirmDialog(
					app.getFrame(), "Save Changes to Catalog");
			if (status == JOptionPane.YES_OPTION) {
				this.core.performSave();
			} else {
				setInfoMessage("Catalog not Saved!");
			}
		}

		/*
		 * Select the Import directory using FileChooser
		 */
		importDir = null;
		// Starts the chooser in the application's import folder. When that is null,
		// setCurrentDirectory(null) falls back to the chooser's default directory.
		if (Application.importDir != null) {
			String path = Application.importDir.getAbsolutePath();
			importDir = new File(path);
		}

		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setCurrentDirectory(importDir);
		int returnVal = fc.showDialog(app.getFrame(), "Choose Export Folder");

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			importDir = new File(fc.getSelectedFile().getAbsolutePath());

			// A typed-in path that does not exist is rejected before any copying.
			if (!importDir.exists()) {
				setError( "Export Directory does not exists !");
				return;
			}

		} else {
			setError( "Export action is Cancelled");
			return;
		}

		// Export the validated catalog
		exportFailed = false;
		export();

		if (exportFailed) {
			setError("Some files could not be exported");
			return;
		}

		JOptionPane.showMessageDialog(application.getFrame(),
				" XML Files have been exported successfully",
				"Export Successful", JOptionPane.INFORMATION_MESSAGE);

		setStatus("Web catalog : Files exported");
	}

	/**
	 * Export a single File
	 */
	public void exportFile(String catPath, String exportPath, String fileName) {

		// "\" or "/"
		String sep = System.getProperty("file.separator");

		// Target File
		File targetFile = new File(exportPath + sep + fileName);
		// Makes an existing target writable so copyFile's output stream can overwrite it. For a
		// file that does not exist yet this has no effect.
		targetFile.setWritable(true);

		// Source File
		File sourceFile = new File(catPath + sep + fileName);

		try {
			// Receives directories rather than files, because isModified looks the name up in each
			// directory's listing.
			if (isModified(new File(catPath), new File(exportPath), fileName)) {
				// Copy the target file.
				copyFile(sourceFile, targetFile);
			}

		} catch (IOException ex) {
			exportFailed = true;
			xLog.error("Error copying : '" + sourceFile + "' "
					+ ex.getMessage());
		}

		// Logged for every file, including unchanged ones that were skipped and failed copies.
		xLog.trace("Exporting File : '" + sourceFile.getAbsolutePath()
				+ "' TO " + targetFile.getAbsolutePath());
	}

	/**
	 * Export the List of Files from catPath to exportPath
	 */
	public void exportList(ArrayList fileList) {

		// Must be set, since each file's parent path is searched for it below.
		String catPath = System.getProperty("user.catalog");
		String sep = System.getProperty("file.separator");

		// Export each file
		for (int i = 0; i < fileList.size(); i++) {

			xmlFile xmlFl = (xmlFile) fileList.get(i);

			// Files failing isValid("Export") are skipped without any message here.
			if (xmlFl.isValid("Export")) {
				File file = new File(xmlFl.getFileName());
				File parentFile = new File(file.getParent());

				String fullPath = parentFile.getAbsolutePath();

				int index = fullPath.indexOf(catPath);
				if (index != -1) {
					// Takes everything after the catalog root as the relative part. For example,
					// with root "/work/cat" and a parent of "/work/cat/objects", restPath is
					// "/objects", so the target becomes the export root plus "/objects".
					// Directories that do not contain the root are skipped.
					String restPath = fullPath.substring(catPath.length());
					File localPath = new File(importDir.getAbsolutePath() + sep
							+ restPath);
					// Export subfolders are never created. Each missing one produces its own error
					// for that file, and the loop moves on to the next file.
					if (!localPath.exists()) {
						setError(localPath.getAbsolutePath()
								+ " Does Not Exsits. And "
								+ restPath + " Can't be Exported");
					} else {
						exportFile(parentFile.getAbsolutePath(),
								localPath.getAbsolutePath(), file.getName());
					}
				}
			}
		}
	}

	/**
	 * Export all the List of Files from catPath to exportPath
	 */
	public void export() {

		// Walks the catalog's containers first, then the site's branding, layout, navigation and
		// styles lists, and last the web page list. Each list goes through the same exportList
		// checks.
		ArrayList fileList = null;
		fileList = app.getSite().getObjCatalog().getCliContainer()
				.getCliXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getConditionsContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getErrorContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getErrorMapContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getErrorLevelContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getGlobalMapContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getFeatureContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getLevelsContainer()
				.getmiscXmlFileList();
		exportList(fileList);
		
		fileList = app.getSite().getObjCatalog().getObjContainer()
				.getOXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getTypeContainer()
				.getDataTypeXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getValidationContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getObjCatalog().getValueMapContainer()
				.getmiscXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getBrandingContainer().getBrandingXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getLayoutContainer().getLayoutXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getNavigationContainer()
				.getContainerXmlFileList();
		exportList(fileList);

		fileList = app.getSite().getStylesContainer().getStylesXmlFileList();
		exportList(fileList);
		
		fileList = app.getSite().getWebXmlFileList();
		exportList(fileList);
	}

	/**
	 * Check if the file is modified.
	 */
	private boolean isModified(File src, File srcOutput, String filename)
			throws FileNotFoundException, IOException {
		// Get the Source File
		File srcFile = null;
		// The target is found by exact file name.
		File file[] = srcOutput.listFiles();
		// listFiles returns null for a missing or non-directory path, which the loop condition
		// treats as an empty folder.
		for (int j = 0; file != null && j < file.length; j++) {
			if (file[j].getName().equals(filename)) {
				srcFile = file[j];
			}
		}
		// New file being exported.
		if (srcFile == null) {
			// No copy in the export folder yet, so the file counts as changed.
			return true;
		}

		// Check if the target file Modified.
		// Take the files in the source directory
		File dstFile = null;
		file = src.listFiles();
		int currValue1 = 0;
		int currValue2 = 0;
		for (int j = 0; file != null && j < file.length; j++) {
			if (file[j].getName().equals(filename)) {
				dstFile = file[j];
			}
		}
		// Compare the files byte by byte
		if (dstFile != null && srcFile != null) {
			FileInputStream stream1 = new FileInputStream(dstFile);
			try {
				FileInputStream stream2 = new FileInputStream(srcFile);
				try {
					// Reading stops at the end of both streams. The method returns true when a
					// compared pair of bytes differs or one file is longer.
					do {
						currValue1 = stream1.read();
						currValue2 = stream2.read();
						// Stops at the first difference, including when only one stream has ended.
						// For example, "abc" against "ab" compares 'c' with -1 and returns true.
						if (currValue1 != currValue2) {
							return true;
						}
					} while (currValue1 != -1);
				} finally {
					stream2.close();
				}
			} finally {
				stream1.close();
			}
		}
		// Reached when both streams ended together with every byte equal, or when the source file
		// was not found.
		return false;
	}

	/**
	 * Copy the contents of the source file over the target file.
	 */
	private void copyFile(File sourceFile, File targetFile) throws IOException {
		InputStream in = new FileInputStream(sourceFile);
		try {
			// For Overwrite the file.
			OutputStream out = new FileOutputStream(targetFile);
			try {
				byte[] buf = new byte[1024];
				int len;

				// Copies in 1 KB chunks until read returns -1 at the end of the source.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
	
}

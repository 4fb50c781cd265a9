/*
 * Imports a distribution folder into a new catalog. actionPerformed shows a directory chooser
 * whose accessory button can pick a listing file, then prompts for a catalog name.
 * createDirStructure turns the chosen folder, or the entries named in the listing, into mirror
 * paths under the "user.catalog" directory. It records those paths in the shared
 * Application.dirList and dirListString, and adds up the source byte totals. A SwingWorker then
 * runs copyFiles, which walks dirList, maps each entry back to its source under
 * Application.importDir and copies it while updating the progress monitor. When the copy is not
 * cancelled, the worker registers the catalog.
 */
package xie.gui.core.actions;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.ProgressMonitor;
import javax.swing.SwingWorker;

import xie.core.util.xLog;
import xie.core.util.xmlFile;
import xie.gui.core.Application;

public class ActionImport extends Action
{
	/**
	 * Shown as the accessory of the directory dialog, with this action as its listener, so a press
	 * arrives through actionPerformed.
	 */
	JButton FileButton;
	/**
	 * Null means the whole import directory is taken. Otherwise it names a text file whose
	 * non-blank lines are paths relative to Application.importDir.
	 */
	File listingFile = null;
	File imagesDir;
	CoreActions core;
	ArrayList<String> fileListingTokens;
	public String importPath;
	public String cataLogName;
	/**
	 * Running total of source bytes measured in copyFiles; reset to 0 at the start of each import.
	 */
	public long bytesImported = 0;
	public long previousLength = 0;
	/**
	 * Sum of the sizes found by calculateFileOrDirectorySize, used as the 100% mark for progress.
	 */
	public long totalBytes = 0;
	/**
	 * Both kilobyte values use long division before Math.round, so they are truncated: 2047 bytes
	 * gives 1 kb.
	 */
	long kiloBytesCopied = 0;
	long totalKiloBytes = 0;
	public JFrame frame1;
	int webCount = 0;
	int brandingCount = 0;
	int styleCunt = 0;
	int treeCount = 0;
	int layoutCont = 0;
	int otherCount = 0;

	public ActionImport(Application app)
	{
		super(app, "Import", "import");
		FileButton = new JButton("Choose Import-Listing File");
		FileButton.addActionListener(this);
		core = new CoreActions(application);
		putValue(SHORT_DESCRIPTION, "Import from a Distribution Folder");
	}

	/**
	 * Fills listFiles with the sources to import, then gives each one a mirror entry through
	 * addDirectories when it holds or is an importable file.
	 */
	private void createDirStructure()
	{
		String delimiter = System.getProperty("file.separator");
		ArrayList<File> listFiles = new ArrayList<File>();
		if (listingFile == null)
			listFiles.add(Application.importDir);
		else
		{
			try
			{
				FileInputStream in = new FileInputStream(listingFile);
				// Each byte from read() becomes one char, so a buffer of length() chars holds the
				// whole file.
				char[] buffer = new char[(int) (listingFile.length())];
				int i = 0, nextChar;
				fileListingTokens = new ArrayList<String>();
				while ((nextChar = in.read()) != -1)
					buffer[i++] = (char) nextChar;

				String listing = new String(buffer);
				// Splitting on "\n" and trimming each line also drops a trailing "\r" from CRLF
				// lines. Blank lines are skipped.
				StringTokenizer t = new StringTokenizer(listing, "\n");
				ArrayList<String> stringListFiles = new ArrayList<String>();
				while (t.hasMoreTokens())
				{
					String temp = (t.nextToken()).trim();
					if (!temp.isEmpty())
						stringListFiles.add(temp);

				}
				for (int k = 0; k < stringListFiles.size(); k++)
				{
					String fileName = stringListFiles.get(k);
					// Entries resolve against the import directory. A name that is neither file
					// nor directory is logged and skipped, so the remaining entries are still
					// imported.
					File f1 = new File(Application.importDir.getAbsolutePath() + delimiter + fileName);
					if (!f1.isDirectory() && !f1.isFile())
					{
						xLog.error("Failed to find " + Application.importDir.getAbsolutePath() + delimiter
								+ fileName);
					}
					else
					{
						listFiles.add(f1);
					}
				}

			}
			catch (Exception ee)
			{
				// Reading the listing failed: an error is shown, but the loop below still runs
				// over whatever entries were added before the failure.
				System.out.println(ee);
				Application.getInance().setError("Failed to Import from  " + Application.importDir.getAbsolutePath());
			}
		}
		// size() is read on every pass, so entries appended to listFiles during the loop are
		// processed too.
		for (int i = 0; i < listFiles.size(); i++)
		{
			String importFileNames[] = { ".xml", ".htm", ".html", ".gif", ".jpg", ".png", ".css", ".js" };
			File f1 = listFiles.get(i);
			try
			{

				// A directory gets a mirror only if one of its direct children has an importable
				// extension; break keeps it to a single addDirectories call.
				if (f1.isDirectory())
				{
					for (String fname : importFileNames)
					{
						if (containFiles(f1, fname))
						{
							addDirectories(f1.getAbsolutePath(), f1);
							break;
						}
					}
					// Runs for every directory, whether or not it matched an extension.
					core.copyDirToList(f1, listFiles, true);
				}
				else if (f1.isFile())
				{
					for (String fname : importFileNames)
					{
						if (f1.getName().endsWith(fname))
						{
							// A file is passed with its parent path, and addDirectories adds the
							// file's own target path to dirList.
							addDirectories(f1.getParent(), f1);
							break;
						}
					}
				}
			}
			catch (Exception ex)
			{
				// A failure on one entry is printed and the loop moves on to the next.
				System.out.println(ex.getMessage() + " " + f1.getAbsolutePath());
			}

		}

	}

	/**
	 * Only looks at direct children, with no recursion. A null listFiles() result, for a
	 * non-directory or an I/O error, yields false.
	 */
	private boolean containFiles(File f1, String s1)
	{
		File f[] = f1.listFiles();
		for (int i = 0; f != null && i < f.length; i++)
		{
			if (f[i].getName().endsWith(s1))
				return true;

		}
		return false;

	}

	/**
	 * Maps a source path to the same relative path under "user.catalog". Example: importDir /src,
	 * dirName /src/web and catalog /cat give "/web", then the path /cat//web, which File reduces
	 * to /cat/web.
	 */
	private void addDirectories(String dirName, File f1)
	{
		String delimiter = System.getProperty("file.separator");
		String catalogPath = System.getProperty("user.catalog");
		// The import directory's length is cut from the front, treating it as a prefix of dirName.
		if (dirName.indexOf(Application.importDir.getAbsolutePath()) != -1)
			dirName = dirName.substring(Application.importDir.getAbsolutePath().length(), dirName.length());

		if (f1.isFile() && dirName.endsWith(f1.getName()))
			dirName = dirName.substring(0, dirName.indexOf(f1.getName()));

		// Removes a trailing separator so the joined path has no empty last segment.
		if (dirName.endsWith(delimiter))
			dirName = dirName.substring(0, dirName.length() - 1);

		File f2 = new File(catalogPath + delimiter + dirName);
		// mkdirs creates any missing parents. An existing directory is left as it is.
		f2.mkdirs();

		// Each directory is listed once, and only a newly listed one adds its children's sizes to
		// totalBytes. A file entry adds nothing to totalBytes.
		if (f1.isDirectory() && !Application.dirList.contains(f2))
		{
			Application.dirList.add(f2);
			// Semicolon-terminated list of absolute target paths, kept in step with dirList.
			Application.dirListString = Application.dirListString + f2.getAbsolutePath() + ";";
			calculateFileOrDirectorySize(f1);
		}
		else if (f1.isFile())
		{
			File f3 = new File(f2.getAbsolutePath() + delimiter + f1.getName());
			if (!Application.dirList.contains(f3))
			{
				Application.dirList.add(f3);
				Application.dirListString = Application.dirListString + f3.getAbsolutePath() + ";";
			}
		}

	}

	/**
	 * Import needs no open site. Outside xeMode, it also needs no progress monitor already
	 * running. It resets every size counter before asking for the folder.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (application.getSite() != null)
		{
			application.setError("Close the Current Catalog!!!");
			return;
		}
		if (Application.xeMode == false)
		{
			if (application.progressMonitorOpenCreated || application.progressMonitorCreated)
			{
				setInfoMessage("Cannot Import a catalog");
				return;
			}
		}
		application.objectCatalogSize = 0;
		application.webCatologSize = 0;
		application.brandingFilesSize = 0;
		application.webLayOutFileSize = 0;
		application.webStylesFilesSize = 0;
		application.webXmlFilesSize = 0;
		totalBytes = 0;
		bytesImported = 0;
		JFileChooser chooser = new JFileChooser();
		JFileChooser chooser1 = new JFileChooser();
		JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		// The dialog starts in the last import directory if there was one, otherwise in the
		// working directory.
		String defValue = System.getProperty("user.dir");
		if (Application.importDir != null)
			defValue = Application.importDir.getAbsolutePath();

		// Cleared here and set again only after the user approves a folder, so a cancelled dialog
		// leaves it null.
		Application.importDir = null;
		Application.dirListString = "";
		Application.dirList = new ArrayList<File>();
		fileListingTokens = null;
		// Pressing FileButton re-enters this method while chooser1 is still open. That call only
		// picks listingFile and returns to the directory dialog, which clears it before it opens.
		if (e.getSource() == FileButton)
		{
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			chooser.setCurrentDirectory(new File(defValue));
			int option = chooser.showOpenDialog(application.getFrame());
			if (option != JFileChooser.APPROVE_OPTION)
			{
				// Cancelling the listing dialog drops any earlier listing choice, so the whole
				// folder is imported.
				listingFile = null;
				return;
			}
			else
				listingFile = chooser.getSelectedFile();

		}
		else
		{
			chooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			chooser1.setCurrentDirectory(new File(defValue));
			sp.add(FileButton);
			sp.add(new JLabel("     "));
			FileButton.setBackground(Color.ORANGE);
			chooser1.setAccessory(sp);
			listingFile = null;

			// Modal dialog; a FileButton press while it is open can set listingFile before the
			// user approves.
			int option1 = chooser1.showDialog(application.getFrame(), "Import Files");
			if (option1 != JFileChooser.APPROVE_OPTION)
			{
				return;
			}
			// A null name stops the import before any directory is created.
			cataLogName = new CoreUiActions(application).promptAndGetCatName();
			if (cataLogName == null)
			{
				setError("Could not Create the Catalog ");
				return;
			}
			if (chooser1.getSelectedFile() != null)
				Application.importDir = new File(chooser1.getSelectedFile().getAbsolutePath());

			Application.getInance().setStatus(
					"Please Wait While The directory Structure is Being Created....");
			Properties prop = new Properties();
			if (application.progressMonitorCreated == false && application.progressMonitorOpenCreated == false)
			{
				// In xeMode no ProgressMonitor is created, and copyFiles copies nothing.
				if (Application.xeMode == false)
				{
					application.progressMonitor = new ProgressMonitor(frame1, "IMPORTING",
							"Creating Directory Structure ...", 0, 100);
					// Zero delays make the monitor appear at once instead of after Swing's default
					// wait.
					application.progressMonitor.setMillisToPopup(0);
					application.progressMonitor.setMillisToDecideToPopup(0);
					application.setProgressMonitorNote("Creating Directory Structure");
					application.progressMonitorCreated = true;
				}
				// Runs in this handler before the worker starts, so dirList and totalBytes are
				// complete when copyFiles reads them.
				createDirStructure();
				System.setProperty("dtdStore.dir", Application.dtdStore.getAbsolutePath());
				if (Application.xeMode == false)
				{
					application.setProgressMonitorNote("Copying Files");
					application.setProgressMonitorObj(0);
				}
				// Starts a worker only when none is marked as running.
				if (application.actionImportWorkerCreated == false)
				{
					// copy the files in the background, then register the new catalog
					application.actionImportWorker = new SwingWorker()
					{
						@Override
						protected Object doInBackground() throws Exception
						{
							// Both flags are cleared however copying and catalog registration end.
							// A cancelled import registers no catalog.
							application.actionImportWorkerCreated = true;
							try
							{
								copyFiles();
								if (!isCancelled())
									core.MayBeSetCatalogInfo(cataLogName, false);
							}
							finally
							{
								if (Application.xeMode == false)
									application.progressMonitorCreated = false;

								application.actionImportWorkerCreated = false;
							}
							return null;
						}

					};
					application.actionImportWorker.execute();
				}

			}
			else
			{
				setInfoMessage("Cannot Import a catalog");
			}
		}
	}

	/**
	 * Adds the size of each direct child of aFile to totalBytes, and to one per-kind size field
	 * chosen by the first name suffix that matches. Example: a 2000-byte "app-web.xml" adds 2000
	 * to both totalBytes and webXmlFilesSize.
	 */
	public void calculateFileOrDirectorySize(File aFile)
	{
		File fileList[] = aFile.listFiles();
		for (File file : fileList)
		{
			String targetName = file.getAbsolutePath();
			FileChannel out = null;
			try
			{
				// A subdirectory cannot be opened as a stream. The IOException is printed and its
				// size is not added.
				out = new FileInputStream(targetName).getChannel();
				totalBytes = totalBytes + out.size();
			}
			catch (IOException kk)
			{
				System.out.println("Exception caught: " + kk);
			}

			// These suffixes are all counted in objectCatalogSize.
			if (targetName.endsWith("-enum.xml") || targetName.endsWith("-row_status.xml")
					|| targetName.endsWith("-usrtype.xml") || targetName.endsWith("-type.xml")
					|| targetName.endsWith("-object.xml") || targetName.endsWith("-ifdef.xml")
					|| targetName.endsWith("-level.xml") || targetName.endsWith("-validation.xml")
					|| targetName.endsWith("-error_codes.xml") || targetName.endsWith("-feature.xml")
					|| targetName.endsWith("-valmap.xml") || targetName.endsWith("-errmap.xml"))
			{
				try
				{
					// The long size is cast to int before it is added to the field.
					application.objectCatalogSize = application.objectCatalogSize + (int) out.size();
				}
				catch (IOException e)
				{
					System.out.println("exception caught: " + e);
				}
			}
			else if (targetName.endsWith("-web.xml"))
			{
				try
				{
					application.webXmlFilesSize = application.webXmlFilesSize + (int) out.size();
				}
				catch (IOException e)
				{
					System.out.println("exception caught: " + e);
				}
			}
			else if (targetName.endsWith("styles.xml"))
			{
				try
				{
					application.webStylesFilesSize = application.webStylesFilesSize + (int) out.size();
				}
				catch (IOException e)
				{
					System.out.println("exception caught: " + e);
				}
			}
			else if (targetName.endsWith("branding.xml"))
				try
				{
					application.brandingFilesSize = application.brandingFilesSize + (int) out.size();
				}
				catch (IOException e)
				{
					System.out.println("exception caught: " + e);
				}
			else if (targetName.endsWith("-tree.xml"))
			{
				try
				{
					application.treeFileSize = application.treeFileSize + (int) out.size();
				}
				catch (IOException e)
				{
					System.out.println("exception caught: " + e);
				}
			}
			else if (targetName.endsWith("-layout.xml"))
			{
				try
				{
					application.webLayOutFileSize = application.webLayOutFileSize + (int) out.size();
				}
				catch (IOException e)
				{
					System.out.println("exception caught: " + e);
				}
			}
			// The channel stays open until classification is done, because each branch reads its
			// size again.
			xmlFile.close(out);
		}
	}

	/**
	 * For each dirList entry it finds the target directory and its matching source under
	 * importDir. It measures the source's direct children for progress, then copies the DTDs and
	 * the source into the target. A directory entry copies everything; a file entry copies only
	 * that name.
	 */
	public void copyFiles()
	{
		int percentage = 0;
		ArrayList<String> fileFilterList;
		String file1 = null;

		String delimiter = System.getProperty("file.separator");
		String catalogPath = System.getProperty("user.catalog");
		totalKiloBytes = Math.round(totalBytes / 1024);
		for (int i = 0; i < Application.dirList.size(); i++)
		{
			fileFilterList = null;
			File f1, f2;
			File f = Application.dirList.get(i);

			if (f.isDirectory())
			{
				f1 = new File(f.getAbsolutePath());
			}
			else
			{
				f1 = new File(f.getParent());
				fileFilterList = new ArrayList<String>();
				fileFilterList.add(f.getName());
			}
			// Strips the catalog root. Target /cat/web with root /cat leaves "/web", and the
			// source becomes importDir plus "/" plus "/web".
			String fileString = f1.getAbsolutePath().substring(catalogPath.length());
			f2 = new File(Application.importDir.getAbsolutePath() + delimiter + fileString);
			f1.setWritable(true);

			if (Application.xeMode == false)
			{
				// Every direct child of the source counts toward bytesImported, including siblings
				// a file entry will not copy.
				for (File aFile : f2.listFiles())
				{
					file1 = aFile.getAbsolutePath();
					FileChannel source = null;
					long fileSize = 0;

					try
					{
						source = new FileInputStream(file1).getChannel();
						fileSize = source.size();
						bytesImported = bytesImported + fileSize;
						// Progress updates only while it stays within the total and the total is
						// positive. Example: 1024 of 4096 bytes gives 25%. Past the total, the
						// last value is kept.
						if (bytesImported <= totalBytes && totalBytes > 0)
							percentage = ((int) ((bytesImported * 100) / totalBytes));
						kiloBytesCopied = Math.round(bytesImported / 1024);

						application.setProgressMonitorObj(percentage);
						String msg = "Importing Files: " + kiloBytesCopied + " of " + totalKiloBytes
								+ " kb copied; job " + percentage + "% complete.";
						if (percentage < 100)
						{
							application.setProgressMonitorNote(msg);
						}
						else
						{
							application.setProgressMonitorNote(msg);
						}
						// Cancelling the progress dialog cancels the worker and ends the copy.
						if (application.progressMonitor.isCanceled() || application.actionImportWorker.isDone())
						{
							if (application.progressMonitor.isCanceled())
							{
								// Progress is checked before this entry's copy, so returning here
								// also skips copyDtds and copyDir for this entry and all later
								// ones.
								application.actionImportWorker.cancel(true);
								return;
							}
						}
					}
					catch (IOException kk)
					{
						System.out.println("Exception caught: " + kk);
					}
					finally
					{
						xmlFile.close(source);
					}
				}

				// DTDs go into the target directory before the source files are copied in.
				core.copyDtds(Application.dtdStore, f1);

				// A null filter copies the whole directory. The single-name list copies only the
				// file entry.
				core.copyDir(f2, f1, fileFilterList);

			}
		}
	}
}

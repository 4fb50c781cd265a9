/*
 * Runs the catalog jobs of the File, Tools and Help menus on a program that TestApp.start brings
 * up before every test, and checks the files each job leaves in the workspace and the messages it
 * shows. A test gives TestApp.answer the replies for the prompts a job will raise before it runs
 * the job with TestApp.perform or a menu click, then reads back workspace files by name or by
 * saved content. Menu items are reached by walking the window's menu bar by their texts and
 * clicked on the event thread.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;


/** The catalog file jobs of the File, Tools and Help menus, run on the started program. */
public class CatalogJobsTest {
	/**
	 * Set anew before each test; every test reads the open site, current page and trees from it.
	 */
	Application app;

	@Before
	public void startProgram() throws Exception {
		app = TestApp.start();
	}

	/**
	 * Resolves a name against TestApp.workspace(), for catalog files such as Default.oct and
	 * catalog folders such as Demo/obj/object.dtd.
	 */
	static File inWorkspace(String name) {
		return new File(TestApp.workspace(), name);
	}

	/** A menu item of the window's menu bar, found by its path of texts. */
	JMenuItem menuItem(String... path) {
		// Starts at the menu bar and, for each text, scans the current container's children and
		// then steps into the item found; for ("Tools", "Logs", "Error Log") it goes menu bar,
		// Tools, Logs, Error Log.
		Container c = app.getFrame().getJMenuBar();
		JMenuItem item = null;
		for (String text : path) {
			// The bar's own children are its JMenus, while a JMenu's items are listed by
			// getMenuComponents, so the source depends on the container; if two items share a
			// text, the last one wins.
			for (java.awt.Component k : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents())
				if (k instanceof JMenuItem && text.equals(((JMenuItem) k).getText())) item = (JMenuItem) k;
			c = item;
		}
		return item;
	}

	void click(JMenuItem item) throws Exception {
		// invokeAndWait runs doClick on the event thread and holds the test until doClick has
		// returned.
		SwingUtilities.invokeAndWait(item::doClick);
	}

	/**
	 * An empty name gives a catalog named Default, with both its .oct and .wct files; the name
	 * 9lives is refused with a message and leaves no site open.
	 */
	@Test
	public void newObjectCatalogTakesDefaultForAnEmptyNameAndRefusesABadOne() throws Exception {
		// The reply is given before the job runs, since the job asks for the name while it runs.
		TestApp.answer("");
		TestApp.perform(app.fileNewObjectCatalog);
		assertTrue(inWorkspace("Default.oct").isFile());
		assertTrue(inWorkspace("Default.wct").isFile());
		assertNotNull(app.getSite());
		// Closed so the next job starts with no catalog open.
		TestApp.perform(app.fileCloseCatalog);

		TestApp.answer("9lives");
		TestApp.perform(app.fileNewObjectCatalog);
		TestApp.assertShown("Invalid Catalog Name : 9lives");
		assertNull(app.getSite());

		// after another catalog was open
		TestApp.importExample("First", null);
		// The second new catalog must take its own name and not the one that was open before it.
		TestApp.perform(app.fileCloseCatalog);
		TestApp.answer("Second");
		TestApp.perform(app.fileNewObjectCatalog);
		assertTrue(inWorkspace("Second.wct").isFile());
		assertEquals("Second", app.getSite().getName());
	}

	/**
	 * Importing with a listing takes only the files it names, importing with none takes the whole
	 * folder, and an import is refused while a catalog is open.
	 */
	@Test
	public void importTakesWhatTheListingNamesOrTheWholeFolder() throws Exception {
		// The listing names demo-object.xml but not demo-cli.xml, which the two checks below rely
		// on.
		TestApp.importExample("Part", new File("examples/listing.txt").getAbsoluteFile());
		String oct = TestApp.saved("Part.oct");
		assertTrue(oct.contains("demo-object.xml"));
		assertFalse(oct.contains("demo-cli.xml"));
		// Refused because Part is still open.
		TestApp.perform(app.toolsImport);
		TestApp.assertShown("Close the Current Catalog!!!");
		TestApp.perform(app.fileCloseCatalog);

		TestApp.importExample("Demo", null);
		// The example folder holds a single page.
		assertEquals(1, app.getSite().getPageList().size());
		assertTrue(TestApp.saved("Demo.oct").contains("demo-cli.xml"));
		// The object DTD is copied into the catalog's obj folder alongside the imported files.
		assertTrue(inWorkspace("Demo/obj/object.dtd").isFile());
		TestApp.perform(app.fileCloseCatalog);

		// a folder with a dot in its name keeps its place
		File folder = TestApp.example();
		new File(folder, "web/img.v2").mkdirs();
		Files.write(new File(folder, "web/img.v2/logo.png").toPath(), "png".getBytes());
		// With no listing, the non-XML file logo.png is taken too, under the same relative path.
		TestApp.importFolder(folder, "Dotted", null);
		assertTrue(inWorkspace("Dotted/web/img.v2/logo.png").isFile());
		TestApp.perform(app.fileCloseCatalog);

		// a listing of files alone, the first of them empty
		new File(folder, "notes").mkdirs();
		// An empty file, written first in the listing so that the import meets a zero-byte file
		// before any other.
		Files.write(new File(folder, "notes/blank.css").toPath(), new byte[0]);
		File listing = File.createTempFile("listing", ".txt");
		// Paths are relative to the folder, one per line, and name files only, with no folders.
		Files.write(listing.toPath(), "notes/blank.css\nobj/demo-object.xml\n".getBytes());
		TestApp.importFolder(folder, "Files", listing);
		// The import ran through, since the site took the name given.
		assertEquals("Files", app.getSite().getName());
		assertTrue(inWorkspace("Files/notes/blank.css").isFile());
	}

	@Test
	public void newWebCatalogOverAnObjectCatalog() throws Exception {
		// Importing Base leaves a catalog of that name, so asking for a web catalog named Base
		// clashes with it.
		TestApp.importExample("Base", null);
		TestApp.perform(app.fileCloseCatalog);
		TestApp.answer("Base");
		TestApp.perform(app.fileNewWeb);
		TestApp.assertShown("Duplicate Web Catalog Name");

		// Two replies: the new web catalog's name, then the object catalog file it is built on.
		TestApp.answer("Shop", inWorkspace("Base.oct"));
		TestApp.perform(app.fileNewWeb);
		assertTrue(inWorkspace("Shop.wct").isFile());
		assertEquals("Shop", app.getSite().getName());
		// The new web catalog refers to the imported object catalog rather than getting one of its
		// own.
		assertEquals("Base", app.getSite().getObjCatalog().getName());
	}

	@Test
	public void openFillsTheTreesAndShowsTheFirstPage() throws Exception {
		TestApp.importExample("Opened", null);
		// Saved before closing, so the catalog opened next is one that the program itself wrote.
		TestApp.perform(app.fileSave);
		TestApp.perform(app.fileCloseCatalog);
		// Closing clears the current page.
		assertNull(app.currentPage);
		TestApp.openCatalog("Opened");
		// The first page of the catalog is shown at once, and the object tree is filled beyond its
		// root row.
		assertTrue(app.currentPage.getName().endsWith("system-web.xml"));
		assertTrue(app.objTree.getTree().getRowCount() > 1);
		// the progress box of a catalog saved twice closes by itself
		for (java.awt.Window w : java.awt.Window.getWindows())
			assertFalse(w.isShowing() && w instanceof javax.swing.JDialog && TestApp.isProgress((javax.swing.JDialog) w));

		// over another open catalog
		TestApp.perform(app.fileCloseCatalog);
		// Another catalog is left open, so opening Opened asks first whether to save it.
		TestApp.importExample("Other", null);
		// "Save Changes": No, then the "Not Saved" notice
		TestApp.openCatalog("Opened", javax.swing.JOptionPane.NO_OPTION, javax.swing.JOptionPane.OK_OPTION);
		// Only the opened catalog's container file is there, with nothing taken from Other.
		assertEquals(1, app.getSite().getNavigationContainer().getContainerXmlFileList().size());
		TestApp.perform(app.fileSave);
		assertFalse(TestApp.saved("Opened.wct").contains("Other"));
		TestApp.perform(app.fileCloseCatalog);

		// a catalog file that fails to load is reported, and the next open goes ahead
		Files.write(inWorkspace("Broken.wct").toPath(), "catalog.name=Broken\n".getBytes());
		// Unlike Pages.wct below, this file has no CatalogType line.
		TestApp.answer(inWorkspace("Broken.wct"));
		TestApp.perform(app.fileOpen);
		while (!app.actionOpenWorker.isDone()) Thread.sleep(100);
		// The open runs in actionOpenWorker, so the loop above polls every 100 ms until the worker
		// is done before the message is checked.
		TestApp.assertShown("Failed to open the catalog Broken");
		// A failed open must not stop the next one.
		TestApp.openCatalog("Opened");

		// one with no object catalog opens and closes
		TestApp.perform(app.fileCloseCatalog);
		// A web catalog file with a name and type but no object catalog entry.
		Files.write(inWorkspace("Pages.wct").toPath(), "catalog.name=Pages\nCatalogType=wct\n".getBytes());
		TestApp.openCatalog("Pages");
		TestApp.perform(app.fileCloseCatalog);
		// Closing it still leaves no site.
		assertNull(app.getSite());
	}

	@Test
	public void saveSaveAsAndClose() throws Exception {
		// Changing a page title marks the site as changed, saving clears that mark and writes the
		// new title into the page file.
		TestApp.importExample("Saved", null);
		app.currentPage.setTitle("Renamed");
		assertTrue(app.getSite().anyUnsavedChanges());
		TestApp.perform(app.fileSave);
		assertFalse(app.getSite().anyUnsavedChanges());
		assertTrue(TestApp.saved("Saved/web/system-web.xml").contains("title=\"Renamed\""));

		// The Save As reply is a base path: the page is written to that path plus "-web.xml", and
		// web.dtd goes into the same folder.
		File copy = inWorkspace("copies/systemcopy");
		TestApp.answer(copy);
		TestApp.perform(app.fileSaveAs);
		assertTrue(new File(copy.getParentFile(), "web.dtd").isFile());
		assertTrue(new File(copy.getPath() + "-web.xml").isFile());

		TestApp.perform(app.fileCloseCatalog);
		assertNull(app.getSite());
	}

	/**
	 * Exit asks about unsaved changes, saves on Yes, then ends the program with status 0.
	 */
	@Test
	public void exitAsksToSaveThenEnds() throws Exception {
		TestApp.importExample("Exiting", null);
		app.currentPage.setTitle("Before exit");
		// This manager turns System.exit into a SecurityException so the test's JVM keeps running,
		// and its empty checkPermission lets every other check pass.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		// Yes to the save question.
		TestApp.answer(javax.swing.JOptionPane.YES_OPTION);
		try {
			// Called directly with a null event so the exception from exit reaches this try block.
			app.fileExit.actionPerformed(null);
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so later tests run with no manager, whether exit was reached or
			// not.
			System.setSecurityManager(null);
		}
		TestApp.assertShown("save any unsaved changes");
		// The title changed before exit was saved.
		assertTrue(TestApp.saved("Exiting/web/system-web.xml").contains("Before exit"));
	}

	@Test
	public void exportWritesChangedFilesIntoTheFolder() throws Exception {
		TestApp.importExample("Exported", null);
		app.currentPage.setTitle("Exported");
		// The export target is a fresh copy of the example folder; the replies are Yes to go
		// ahead, then that folder.
		File target = TestApp.example();
		TestApp.answer(javax.swing.JOptionPane.YES_OPTION, target);
		TestApp.perform(app.toolsExport);
		assertTrue(new String(Files.readAllBytes(new File(target, "web/system-web.xml").toPath())).contains("Exported"));
		// a folder file that holds only the start of the catalog's file is replaced too
		byte[] whole = Files.readAllBytes(new File(TestApp.workspace(), "Exported/web/system-web.xml").toPath());
		// The folder's copy is cut to its first half (a 1000-byte file becomes 500 bytes), and the
		// next export must write the whole file back, as the length check shows.
		Files.write(new File(target, "web/system-web.xml").toPath(), java.util.Arrays.copyOf(whole, whole.length / 2));
		TestApp.answer(javax.swing.JOptionPane.YES_OPTION, target);
		TestApp.perform(app.toolsExport);
		assertEquals(whole.length, new File(target, "web/system-web.xml").length());

		// A folder that does not exist is refused with a message.
		TestApp.answer(new File(target, "missing"));
		TestApp.perform(app.toolsExport);
		TestApp.assertShown("Export Directory does not exists");
	}

	@Test
	public void objectAndPageActionsWithNoCatalogOpenChangeNothing() throws Exception {
		// With no catalog open, each of these actions returns without opening or creating a site.
		TestApp.perform(app.objNewObject);
		TestApp.perform(app.objModifyObject);
		TestApp.perform(app.objNewModule);
		TestApp.perform(app.insMessage);
		assertNull(app.getSite());
	}

	@Test
	public void logsShowTheWorkspaceLogFiles() throws Exception {
		// A refused name puts an entry in the error log, which Error Log then shows and which is
		// kept in MyErrorLog.txt.
		TestApp.answer("9lives");
		TestApp.perform(app.fileNewObjectCatalog);
		click(menuItem("Tools", "Logs", "Error Log"));
		TestApp.assertShown("Invalid Catalog Name : 9lives");
		assertTrue(inWorkspace("MyErrorLog.txt").isFile());
		click(menuItem("Tools", "Logs", "Debug Log"));
		TestApp.assertShown("Application Start");
		click(menuItem("Tools", "Logs", "Warning Log"));
		TestApp.assertShown("Warning Log: ");
	}

	@Test
	public void helpMenuShowsItsMessages() throws Exception {
		// All four items are clicked first, then each message is checked.
		for (String item : new String[] { "Help", "Report a problem", "Credits", "About" })
			click(menuItem("Help", item));
		TestApp.assertShown("Help: " + Application.xuiVersionString);
		TestApp.assertShown("Version 1.2");
		TestApp.assertShown("Report Problem: Please send an email");
		TestApp.assertShown("Credits: This application uses");
		TestApp.assertShown("UI Builder: " + Application.xuiVersionString);
	}

	@Test
	public void doubleClickOnACatalogTabExpandsThenCollapsesItsTree() throws Exception {
		TestApp.importExample("Tree", null);
		int collapsed = app.objTree.getTree().getRowCount();
		// A click with a count of 2 at (5, 5) on the catalog tab panel; the first expands the
		// object tree, the same event again collapses it back to no more rows than before.
		MouseEvent twice = new MouseEvent(app.catpanel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false);
		SwingUtilities.invokeAndWait(() -> app.catpanel.dispatchEvent(twice));
		assertTrue(app.objTree.getTree().getRowCount() > collapsed);
		SwingUtilities.invokeAndWait(() -> app.catpanel.dispatchEvent(twice));
		assertTrue(app.objTree.getTree().getRowCount() <= collapsed);
	}
}

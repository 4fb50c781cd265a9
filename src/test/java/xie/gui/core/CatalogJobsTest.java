package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xie.gui.core.actions.CoreActions;

/** The catalog file jobs of the File and Tools menus, run on the started program. */
public class CatalogJobsTest {
	Application app;

	@Before
	public void startProgram() throws Exception {
		app = TestApp.start();
	}

	@After
	public void closeCatalog() throws Exception {
		if (app.getSite() != null) new CoreActions(app).closeCurrentCatalog();
		TestApp.idle();
	}

	@Test
	public void newObjectCatalogTakesDefaultForAnEmptyNameAndRefusesABadOne() throws Exception {
		TestApp.answer("");
		app.fileNewObjectCatalog.actionPerformed(null);
		assertTrue(new File(TestApp.workspace(), "Default.oct").isFile());
		assertTrue(new File(TestApp.workspace(), "Default.wct").isFile());
		assertNotNull(app.getSite());
		new CoreActions(app).closeCurrentCatalog();

		TestApp.answer("9lives");
		app.fileNewObjectCatalog.actionPerformed(null);
		assertTrue(TestApp.messages.toString(), TestApp.messages.toString().contains("Invalid Catalog Name : 9lives"));
		assertNull(app.getSite());
	}
}

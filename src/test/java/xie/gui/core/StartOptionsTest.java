/*
 * Tests that start options change the running program. restart clears the static main instance by
 * reflection and calls proxyMain again in the same folder. It then checks that exactly one more
 * frame is showing and that the workspace is unchanged. offers looks for a toolbar button by its
 * text. Both tests set static mode flags, and each resets them at its end because later tests run
 * in the same JVM.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

import org.junit.Test;

import xie.gui.core.actions.CoreActions;

/** The start options, each given as on the command line to a program already started once. */
public class StartOptionsTest {

	/** Starts the program again with these arguments in the same folder, as a user would. */
	static Application restart(String... args) throws Exception {
		System.setProperty("user.dir", TestApp.home.getAbsolutePath());
		java.lang.reflect.Field instance = Application.class.getDeclaredField("mainInstance");
		instance.setAccessible(true);
		instance.set(null, null); // a new process has none yet
		// Counted before the restart so the check after it can require exactly one new showing
		// frame.
		long before = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).count();
		Application.proxyMain(args);
		TestApp.idle();
		assertEquals("main windows", before + 1, Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).count());
		assertEquals(new File(TestApp.home, "workspace"), TestApp.workspace());
		return Application.getInance();
	}

	static boolean offers(Application app, String button) {
		// Only the first JToolBar found in the content pane is searched.
		for (Component c : TestApp.find(app.getFrame().getContentPane(), JToolBar.class).getComponents())
			if (c instanceof AbstractButton && button.equals(((AbstractButton) c).getText())) return true;
		return false;
	}

	@Test
	public void wctOpensTheCatalogAndShowsItsFirstPage() throws Exception {
		Application first = TestApp.start();
		TestApp.importExample("Demo", null);
		new CoreActions(first).closeCurrentCatalog();

		Application app = restart("-wct", "Demo", "-ximode", "SP");
		// The catalog opens after proxyMain returns, so this polls up to 300 × 100 ms, about 30
		// seconds, until a site appears.
		for (int i = 0; i < 300 && app.getSite() == null; i++) Thread.sleep(100);
		TestApp.idle();
		assertEquals("Demo", app.getSite().getName());
		assertTrue(app.currentPage.getName().endsWith("system-web.xml"));
		assertTrue(app.getFrame().getTitle().startsWith("SmartPATH"));
		assertFalse(offers(app, "EditProperties"));
		// This static flag is still set after the SP restart, and later tests expect the default
		// mode.
		Application.envIsSP = false;
	}

	@Test
	public void ximodeAndUserModeChangeWhatTheWindowOffers() throws Exception {
		Application fp = TestApp.start();
		assertTrue(fp.getFrame().getTitle().startsWith("FASTPATH"));
		assertTrue(offers(fp, "EditProperties"));
		assertTrue(Application.canModifyObjCatalog);

		Application sp = restart("-D", "O", "-ximode", "SP");
		assertTrue(sp.getFrame().getTitle().startsWith("SmartPATH"));
		TestApp.perform(sp.helpAbout);
		TestApp.assertShown(": SmartPATH");
		assertFalse(offers(sp, "EditProperties"));
		assertFalse(Application.canModifyObjCatalog);
		Application.envIsSP = false;
		Application.canModifyObjCatalog = true;
	}
}

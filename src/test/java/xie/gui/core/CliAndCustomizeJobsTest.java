/*
 * Drives the CLI tab of the UI editor and Tools > Customize on a started program. CLI jobs are
 * reached by selecting a node of cliTree and opening its popup with a right press, using the popup
 * lookup and click helpers of ElementJobsTest; typed commands go through cliCmdTextArea and its
 * add button. Each test then saves and checks the written XML and catalog files.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import xie.autogen.cli.Token;
import xie.core.util.xeControl;
import xie.gui.core.actions.CoreActions;

/** The CLI tab of the UI editor, and Tools > Customize. */
public class CliAndCustomizeJobsTest {
	/**
	 * Set anew before each test by TestApp.start.
	 */
	Application app;

	@Before
	public void startProgram() throws Exception {
		app = TestApp.start();
	}

	/** Right-clicks the CLI node of that object, or the token of that name, then picks the item from its popup. */
	void pick(Object node, String text) throws Exception {
		// Walks every tree node depth first and selects each match, so when several nodes match,
		// the last one stays selected, since setSelectionPath replaces the selection.
		JTree tree = app.cliTree.getTree();
		for (Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			Object o = n.getUserObject();
			// && binds tighter than ||, so a node matches when its user object is the given object
			// itself, or when it is a Token whose name equals the given value.
			if (o == node || o instanceof Token && node.equals(((Token) o).getName()))
				tree.setSelectionPath(new TreePath(n.getPath()));
		}
		// A button-3 press with the popup-trigger flag set, sent on the event thread, opens the
		// tree's popup at (5, 5).
		SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0,
				0, 5, 5, 1, true, MouseEvent.BUTTON3)));
		JMenuItem item = ElementJobsTest.item(app.cliTree, "popup", text);
		ElementJobsTest.click(item);
		// The popup is hidden after the click so the next pick opens a fresh one.
		item.getParent().setVisible(false);
	}

	@Test
	public void cliTabShowsTheTokensEditsTheirHelpAndTakesCommands() throws Exception {
		TestApp.importExample("Cli", null);
		int tab = app.webpanel.indexOfTab("CLI");
		assertSame(app.cliTabPane, app.webpanel.getComponentAt(tab));
		assertTrue(SwingUtilities.isDescendingFrom(app.cliTree.getTree(), app.cliTabPane));
		// Two replies for the two Edit Help picks below: an empty help text first, then the text
		// that is saved.
		TestApp.answer("", "Host name to set");
		pick("name", "Edit Help");
		pick("name", "Edit Help");
		pick(app.getSite().getObjCatalog().getCliContainer().getCliXmlFileList().get(0), "Show XML");
		TestApp.assertShown("demo-cli.xml: <?xml version='1.0'?>");
		// The reply for the new file's name, which comes back as extra-cli.xml in the object
		// catalog.
		TestApp.answer(NavigationJobsTest.fileName("extra"));
		pick(app.getSite(), "New File");
		// The new file adds a second child under the root of the CLI tree.
		assertEquals(2, app.cliTree.getTree().getModel().getChildCount(app.cliTree.getTree().getModel().getRoot()));

		// The typed lines are reported on System.out, so it is captured here and restored in
		// finally even if the click fails.
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(seen, true));
		try {
			app.cliCmdTextArea.setText("hostname demo\nshow hostname");
			ElementJobsTest.click(app.cliCmdAddButton);
		} finally {
			System.setOut(out);
		}
		assertTrue(seen.toString(), seen.toString().contains("LINE : hostname demo"));
		TestApp.perform(app.fileSave);
		String xml = TestApp.saved("Cli/obj/demo-cli.xml");
		assertTrue(xml, xml.contains("<token name=\"name\" help=\"Host name to set\""));
		assertTrue(TestApp.saved("Cli.oct").contains("extra-cli.xml"));

		// Closing the catalog leaves the CLI tab at the same index of webpanel.
		new CoreActions(app).closeCurrentCatalog();
		assertEquals(tab, app.webpanel.indexOfTab("CLI"));
	}

	@Test
	public void customizeChangesAStyleThatSaveWrites() throws Exception {
		// Customize needs an open web catalog, and says so when none is open.
		TestApp.perform(app.toolsCustomize);
		TestApp.assertShown("No Web catalog currently open");
		TestApp.importExample("Styled", null);
		// The first reply works the style tree dialog: it selects row 1, double-presses it and
		// then presses Close; the second reply answers the pane that asks for a control, choosing
		// TEXT_AREA, which is saved as control="textarea".
		TestApp.answer((Consumer<JDialog>) d -> {
			JTree styles = TestApp.find(d, JTree.class);
			styles.setSelectionRow(1);
			ElementJobsTest.pressNow(styles, 2);
			ElementJobsTest.button(d, "Close").doClick();
		}, (Consumer<JDialog>) d -> {
			JOptionPane pane = TestApp.find(d, JOptionPane.class);
			pane.setInputValue(xeControl.TEXT_AREA);
			pane.setValue(JOptionPane.OK_OPTION);
		});
		TestApp.perform(app.toolsCustomize);
		TestApp.perform(app.fileSave);
		String xml = TestApp.saved("Styled/web/demo-web-styles.xml");
		assertTrue(xml, xml.contains("<style name=\"inputLine\" control=\"textarea\"/>"));
	}
}

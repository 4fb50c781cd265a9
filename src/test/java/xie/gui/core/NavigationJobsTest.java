/*
 * Works the Navigation tree of an imported example through popup items, dialogs, drag and drop and
 * double clicks. Each result is checked in the saved demo-tree.xml or in the application's state.
 * Each test imports under a fresh name and switches to the catalog panel's third tab. path expands
 * every row and then finds the container or a named node. pickOn selects that node and
 * right-clicks it through PageEditorJobsTest.pick, and drag turns row points into screen points
 * for TestApp.drag. Answers to dialogs are queued before the action that opens them.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static xie.gui.core.PageEditorJobsTest.pick;
import static xie.gui.core.PageEditorJobsTest.tag;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import xie.autogen.web.container.Container;
import xie.autogen.web.container.Node;
import xie.gui.core.web.uiPage;

/** The Navigation tab jobs, on the example navigation Demo > Device > System. */
public class NavigationJobsTest {
	Application app;
	String name;

	@Before
	public void openExample() throws Exception {
		app = TestApp.start();
		// nanoTime gives each test its own catalog folder in the workspace.
		name = "Nav" + System.nanoTime();
		TestApp.importExample(name, null);
		SwingUtilities.invokeAndWait(() -> app.catpanel.setSelectedIndex(2));
	}

	JTree tree() {
		return app.getnavigationTree().getTree();
	}

	/** The expanded tree's path to the container (null) or to the node of that name. */
	TreePath path(String node) throws Exception {
		JTree tree = tree();
		SwingUtilities.invokeAndWait(() -> {
			// Expanding a row adds rows below it; getRowCount is read again on each pass, so those
			// new rows are expanded too.
			for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
		});
		// With null the first Container row matches; otherwise the first Node of that name. If
		// none matches, an AssertionError names the node.
		for (int i = 0; i < tree.getRowCount(); i++) {
			Object o = ((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
			if (node == null ? o instanceof Container : o instanceof Node && node.equals(((Node) o).getName()))
				return tree.getPathForRow(i);
		}
		throw new AssertionError("no node " + node);
	}

	/** Selects the node as a left click does, then right-clicks it and picks the item. */
	void pickOn(String node, String item) throws Exception {
		TreePath p = path(node);
		// The node is selected before pick presses 5 pixels inside its bounds.
		SwingUtilities.invokeAndWait(() -> tree().setSelectionPath(p));
		Rectangle r = tree().getPathBounds(p);
		pick(tree(), new Point(r.x + 5, r.y + 5), item);
	}

	String saved() throws Exception {
		TestApp.perform(app.fileSave);
		return TestApp.saved(name + "/web/demo-tree.xml");
	}

	@Test
	public void addNodeAsksAgainForABlankName() throws Exception {
		// A blank name, then OK on the refusal, then Network for the repeated prompt.
		TestApp.answer("", JOptionPane.OK_OPTION, "Network");
		pickOn(null, "Add Node");
		TestApp.assertShown("Node Name Cannot be Balnk!");
		String node = tag(saved(), "node name=\"Network\"", null);
		// A node added at the container gets level 1 and style tree.
		assertTrue(node, node.contains("level=\"1\"") && node.contains("style=\"tree\""));
	}

	@Test
	public void configureName() throws Exception {
		TestApp.answer("Hardware");
		pickOn("Device", "Configure Name");
		assertTrue(tag(saved(), "node name=\"Hardware\"", null).contains("target=\"system.html\""));
	}

	@Test
	public void configureStyle() throws Exception {
		TestApp.answer((Consumer<JDialog>) d -> {
			JOptionPane pane = TestApp.find(d, JOptionPane.class);
			TestApp.find(pane, JComboBox.class).setSelectedItem("tab");
			pane.setValue("OK");
		});
		pickOn("Device", "Configure Style");
		assertTrue(tag(saved(), "node name=\"Device\"", null).contains("style=\"tab\""));
	}

	@Test
	public void configureLevelsAsksAgainForANonNumber() throws Exception {
		// A non-number is refused, then OK on the message, then 3 for the repeated prompt.
		TestApp.answer("three", JOptionPane.OK_OPTION, "3");
		pickOn(null, "Configure Number Of Levels");
		TestApp.assertShown("Enter Integer Value !");
		assertTrue(tag(saved(), "container", null).contains("numLevels=\"3\""));
	}

	@Test
	public void removeNode() throws Exception {
		pickOn("System", "Remove Node");
		String xml = saved();
		assertFalse(xml.contains("System"));
		// The site's page list holds a single page afterwards.
		assertEquals(1, app.getSite().getPageList().size());
	}

	@Test
	public void removeNodeWithoutATarget() throws Exception {
		TestApp.answer("Spare");
		pickOn(null, "Add Node");
		// With No at the delete-target question the node stays; with Yes below it is removed.
		TestApp.answer(JOptionPane.NO_OPTION);
		pickOn("Spare", "Remove Node");
		TestApp.assertShown("Deleting This Node will Delete the Target Page (Y/N)");
		assertTrue(saved().contains("Spare"));
		TestApp.answer(JOptionPane.YES_OPTION);
		pickOn("Spare", "Remove Node");
		assertFalse(saved().contains("Spare"));
	}

	@Test
	public void removeChildNodesKeepsTheNode() throws Exception {
		// The first container file's level count is set to 3 before Remove Child Nodes drops
		// System under Device.
		app.getSite().getNavigationContainer().getContainerXmlFileList().get(0).getFastpath().getContainer().setNumLevels("3");
		pickOn("Device", "Remove Child Nodes");
		String xml = saved();
		assertTrue(xml.contains("Device"));
		assertFalse(xml.contains("System"));
	}

	@Test
	public void dragMovesANodeToAnother() throws Exception {
		TestApp.answer("Network");
		pickOn(null, "Add Node");
		drag("System", "Network");
		String xml = saved();
		// Network's opening tag, with no slash before its '>', is directly followed by the System
		// child.
		assertTrue(xml, xml.matches("(?s).*<node name=\"Network\"[^/]*>\\s*<node name=\"System\".*"));
		assertTrue(xml, xml.contains("<node name=\"Device\" target=\"system.html\" level=\"1\"/>"));
		// a top-level node leaves the container
		drag("Network", "Device");
		xml = saved();
		assertTrue(xml, xml.matches("(?s).*<node name=\"Device\"[^/]*>\\s*<node name=\"Network\".*"));
		// Network occurs once, so it was moved, not copied.
		assertEquals(xml, 1, PageEditorJobsTest.count(xml, "\"Network\""));
		// the moved nodes take the levels of their new depth
		assertTrue(xml, tag(xml, "node name=\"Network\"", null).contains("level=\"2\""));
		assertTrue(xml, tag(xml, "node name=\"System\"", null).contains("level=\"3\""));
	}

	@Test
	public void aDropOnNoNodeKeepsTheDraggedNode() throws Exception {
		Point below = screen(path("System"));
		// Three rows below System lies past the last row, where no node is.
		below.y += 3 * tree().getRowBounds(0).height;
		drag("Device", below);
		String xml = saved();
		assertTrue(xml, xml.matches("(?s).*<node name=\"Device\"[^/]*>\\s*<node name=\"System\".*"));
	}

	@Test
	public void aDropOnItsParentOrTheCopyKeyKeepsTheNode() throws Exception {
		drag("System", "Device");
		assertTrue(saved().contains("<node name=\"System\""));
		TreePath system = path("System");
		SwingUtilities.invokeAndWait(() -> {
			tree().setSelectionPath(system);
			// The tree's copy action must leave System where it is.
			TransferHandler.getCopyAction().actionPerformed(new ActionEvent(tree(), ActionEvent.ACTION_PERFORMED, "copy"));
		});
		assertTrue(saved().contains("<node name=\"System\""));
	}

	/** Drags one node onto another with the mouse. */
	void drag(String node, String onto) throws Exception {
		drag(node, screen(path(onto)));
	}

	void drag(String node, Point to) throws Exception {
		TestApp.drag(screen(path(node)), to);
	}

	Point screen(TreePath p) {
		Rectangle r = tree().getPathBounds(p);
		// The point is 10 pixels in from the left edge at mid-height, so it falls on the row's
		// label.
		Point at = new Point(r.x + 10, r.y + r.height / 2);
		// TestApp.drag is given screen points, so tree coordinates are converted.
		SwingUtilities.convertPointToScreen(at, tree());
		return at;
	}

	/** An answer to the New File form: the file name typed, then Yes. */
	static Consumer<JDialog> fileName(String text) {
		return d -> {
			JOptionPane pane = TestApp.find(d, JOptionPane.class);
			TestApp.find(pane, JTextField.class).setText(text);
			pane.setValue(JOptionPane.YES_OPTION);
		};
	}

	@Test
	public void newWebPageRefusesABadName() throws Exception {
		TestApp.answer(fileName("my page"));
		pickOn("Device", "New WebPage");
		TestApp.assertShown("Invalid File Name : my page");
		// After the bad name, a second New WebPage gets the file name ports and then the heading
		// "Port Settings".
		TestApp.answer(fileName("ports"), "Port Settings");
		pickOn("Device", "New WebPage");
		assertEquals("ports", app.currentPage.getWebXmlName());
		assertEquals("Port Settings", app.currentPage.getGroupList().get(0).getGroup().getHeading());
		File page = new File(TestApp.workspace(), name + "/ports-web.xml");
		assertTrue(new String(Files.readAllBytes(page.toPath())).contains("name=\"ports\""));
		String node = tag(saved(), "node name=\"ports\"", null);
		// The new node sits under Device, so it gets level 2, and it targets ports.html.
		assertTrue(node, node.contains("target=\"ports.html\"") && node.contains("level=\"2\""));
	}

	@Test
	public void doubleClickOnALeafOpensItsPage() throws Exception {
		uiPage before = app.getCurrentUIPage();
		// Device has the child System, so a double click on it leaves the current page in place.
		doubleClick("Device");
		assertSame(before, app.getCurrentUIPage());
		doubleClick("System");
		assertNotSame(before, app.getCurrentUIPage());
		assertEquals("system", app.currentPage.getWebXmlName());
	}

	void doubleClick(String node) throws Exception {
		TreePath p = path(node);
		JTree tree = tree();
		Rectangle r = tree.getPathBounds(p);
		SwingUtilities.invokeAndWait(() -> {
			tree.setSelectionPath(p);
			// One press event with a click count of 2 and popupTrigger false.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 2, false, MouseEvent.BUTTON1));
		});
	}
}

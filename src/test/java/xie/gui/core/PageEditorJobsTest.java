/*
 * Exercises the page editor on a freshly imported example for each test: a popup item is picked by
 * right-clicking the page, a group, a table's tab pane or its grid, with any dialog answered
 * ahead. Most tests then save and read system-web.xml back, checking one start tag through tag or
 * a count through count. Some tests close and reopen the catalog to check that the change survives
 * a reload. The catalog name is made unique for each test, so files from earlier tests in the
 * workspace do not clash.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

import xie.core.obj.xObject;
import xie.core.web.xRepeat;
import xie.gui.core.web.uiGroup;
import xie.gui.core.web.uiPage;
import xie.gui.core.web.uiTable;

/** The page popup, group and table jobs of the page editor, on the example page "system". */
public class PageEditorJobsTest {
	/**
	 * Started anew for each test; the page, groups and tables are all reached through it.
	 */
	Application app;
	/**
	 * The catalog name for this test, used in the workspace paths of saved.
	 */
	String name;

	@Before
	public void openExample() throws Exception {
		app = TestApp.start();
		// A nanoTime suffix gives each test a catalog name that no earlier test has used.
		name = "Pe" + System.nanoTime();
		TestApp.importExample(name, null);
	}

	/** Right-clicks c at p as a user does and picks the popup item at the path of texts. */
	static void pick(Component c, Point p, String... path) throws Exception {
		// A press flagged as a popup trigger with button 3 at p, as a right-click.
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, p.x, p.y, 1, true, MouseEvent.BUTTON3)));
		JPopupMenu popup = null;
		// The first showing window that contains a showing popup supplies it; unlike the invoker
		// check in the Objects tests, any showing popup is taken.
		for (Window w : Window.getWindows())
			if (popup == null && w.isShowing()) popup = shownPopup(w);
		assertNotNull("no popup on " + c, popup);
		Component[] items = popup.getComponents();
		JMenuItem item = null;
		for (String text : path) {
			// Reset for each text, so a missing text fails at assertNotNull instead of keeping the
			// item found one level up.
			item = null;
			for (Component k : items)
				if (k instanceof JMenuItem && text.equals(((JMenuItem) k).getText().trim())) item = (JMenuItem) k;
			assertNotNull("no item " + text, item);
			// The path can go on only through a JMenu, whose items are read from its own popup.
			items = item instanceof JMenu ? ((JMenu) item).getMenuComponents() : null;
		}
		JPopupMenu shown = popup;
		JMenuItem chosen = item;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
		// The popup is hidden in an earlier event-thread step, then doClick(0) presses with no
		// hold time, and idle lets the job finish.
		SwingUtilities.invokeAndWait(() -> chosen.doClick(0));
		TestApp.idle();
	}

	static void pick(Component c, String... path) throws Exception {
		// Point (3, 3) lies just inside the top-left corner of c.
		pick(c, new Point(3, 3), path);
	}

	static JPopupMenu shownPopup(Container c) {
		// A depth-first search of the component tree, returning the first showing popup it meets.
		for (Component k : c.getComponents()) {
			if (k instanceof JPopupMenu && k.isShowing()) return (JPopupMenu) k;
			JPopupMenu p = k instanceof Container ? shownPopup((Container) k) : null;
			if (p != null) return p;
		}
		return null;
	}

	/** An answer that types text into the pane's field and presses the button. */
	static Consumer<JDialog> press(String text, Object button) {
		return d -> {
			JOptionPane pane = TestApp.find(d, JOptionPane.class);
			// The pane's message is taken to be a container holding the text field to type into.
			TestApp.find((Container) pane.getMessage(), JTextComponent.class).setText(text);
			// The value may be a button label such as "OK" or a JOptionPane constant, as the tests
			// pass both.
			pane.setValue(button);
		};
	}

	/** An answer that presses the button of that text in a form. */
	static Consumer<JDialog> button(String text) {
		return d -> TestApp.button(d, text).doClick(0);
	}

	uiPage page() {
		return app.getCurrentUIPage();
	}

	uiGroup group(int i) {
		// Finds the first uiGroup and returns the i-th child of its parent, so the index counts
		// every child of that parent in order.
		return (uiGroup) TestApp.find(page(), uiGroup.class).getParent().getComponent(i);
	}

	uiTable table() {
		return TestApp.find(page(), uiTable.class);
	}

	/** Saves as File > Save does and reads the page file back. */
	String saved() throws Exception {
		TestApp.perform(app.fileSave);
		return TestApp.saved(name + "/web/system-web.xml");
	}

	/** The start tag of the first element of that name and heading (or any) in the XML. */
	static String tag(String xml, String element, String heading) {
		int i = xml.indexOf("<" + element + (heading == null ? "" : " heading=\"" + heading + "\""));
		assertTrue(element + " " + heading + " missing in " + xml, i >= 0);
		// The match needs heading to come right after the element name; the tag is returned up to
		// but not including '>', for example <group heading="Ports" id="3".
		return xml.substring(i, xml.indexOf('>', i));
	}

	JTabbedPane tab(uiTable t) {
		return TestApp.find(t, JTabbedPane.class);
	}

	xObject object(String name) {
		// Looked up in the catalog so a test can fill the clipboard directly, without the Objects
		// tab.
		return app.getSite().getObjCatalog().findObject(name);
	}

	@Test
	public void autoRefreshTime() throws Exception {
		TestApp.answer(press("30", "OK"));
		pick(page(), "Auto Refresh Time");
		assertTrue(tag(saved(), "webxml", null).contains("refresh=\"30\""));
	}

	@Test
	public void userDefinedJs() throws Exception {
		TestApp.answer(press("myScript", "OK"));
		pick(page(), "User Defined JS");
		assertTrue(tag(saved(), "webxml", null).contains("java-script=\"myScript\""));
	}

	@Test
	public void changeTitle() throws Exception {
		TestApp.answer("Device System");
		pick(page(), "Change Title");
		assertTrue(tag(saved(), "webxml", null).contains("title=\"Device System\""));
	}

	@Test
	public void renamePageRefusesABadName() throws Exception {
		TestApp.answer("bad name");
		pick(page(), "Rename Page");
		TestApp.assertShown("Rename Failed: Invalid name");
		TestApp.answer("device");
		pick(page(), "Rename Page");
		assertEquals("device", app.currentPage.getWebXmlName());
		assertTrue(tag(saved(), "webxml", null).contains("name=\"device\""));
	}

	@Test
	public void addGroupFromToolbarAndPagePopup() throws Exception {
		// An empty heading adds no group: the example's two groups stay two, then Ports and Vlans
		// make four.
		TestApp.answer("");
		TestApp.perform(app.insGroup);
		assertEquals(2, app.currentPage.getGroupList().size());
		TestApp.answer("Ports");
		TestApp.perform(app.insGroup);
		TestApp.answer("Vlans");
		pick(page(), "Add Group");
		app.setCopiedObject(object("demoSys_upTime"));
		// group(2) is the third child, Ports, the first group added.
		pick(group(2), "Paste Object from Clipboard");
		// Vlans stays empty
		String xml = saved();
		assertTrue(tag(xml, "group", "Ports").contains("id=\"3\""));
		assertTrue(tag(xml, "group", "Vlans").contains("id=\"4\""));
		assertTrue(TestApp.saved(name + ".wct").contains("system-web.xml"));
		TestApp.perform(app.fileCloseCatalog);
		TestApp.openCatalog(name);
		// After the reload all four groups are back, including the empty Vlans.
		assertEquals(4, app.currentPage.getGroupList().size());
	}

	@Test
	public void addButtonToThePage() throws Exception {
		TestApp.answer(button("OK"));
		pick(page(), "Add Button");
		assertEquals(2, count(saved(), "scope=\"page\""));
	}

	static int count(String text, String part) {
		// Example: count("a,b,", ",") splits into "a", "b" and "" because of the -1 limit, giving
		// 3 - 1 = 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void showXml() throws Exception {
		pick(page(), "Show XML");
		TestApp.assertShown("system-web.xml: <?xml");
	}

	@Test
	public void editXmlRefusesAnInvalidPage() throws Exception {
		// The page's file is read as it is on disk, to feed back an altered copy.
		File file = new File(app.currentPage.getPageXmlFile().getFileName());
		String xml = new String(Files.readAllBytes(file.toPath()));
		// An unknown attribute makes the edited XML invalid; the refusal shows "bogus" and the
		// title stays System.
		TestApp.answer(press(xml.replace("<webxml ", "<webxml bogus=\"1\" "), JOptionPane.OK_OPTION));
		pick(page(), "Edit XML");
		TestApp.assertShown("bogus");
		assertEquals("System", app.currentPage.getTitle());
		TestApp.answer(press(xml.replace("title=\"System\"", "title=\"Edited\""), JOptionPane.OK_OPTION));
		pick(page(), "Edit XML");
		assertEquals("Edited", app.currentPage.getTitle());
		assertTrue(tag(saved(), "webxml", null).contains("title=\"Edited\""));
	}

	@Test
	public void pageCompileIfRunIfAndLevel() throws Exception {
		// Each second text picks the entry in the submenu of the first.
		pick(page(), "Associate Compile-If", "timeoutSupported");
		pick(page(), "Associate Run-If", "onMaster");
		pick(page(), "Associate Level", "user");
		String webxml = tag(saved(), "webxml", null);
		assertTrue(webxml, webxml.contains("compile_if=\"timeoutSupported\""));
		assertTrue(webxml, webxml.contains("run_if=\"onMaster\""));
		assertTrue(webxml, webxml.contains("level=\"user\""));
		// the level chosen again clears it
		pick(page(), "Associate Level", "user");
		assertFalse(tag(saved(), "webxml", null).contains(" level="));
	}

	@Test
	public void deletePage() throws Exception {
		// The path is taken before the delete, while the page still exists.
		File file = new File(app.currentPage.getPageXmlFile().getFileName());
		pick(page(), "Delete Page");
		assertTrue(app.getSite().getPageList().isEmpty());
		assertFalse(file.exists());
		TestApp.perform(app.fileSave);
		assertFalse(TestApp.saved(name + ".wct")
				.contains("system-web.xml"));
	}

	@Test
	public void changeGroupHeading() throws Exception {
		TestApp.answer("Main Settings");
		pick(group(0), "Change Heading");
		// Only the heading changes; the group keeps its id settings.
		assertTrue(tag(saved(), "group", "Main Settings").contains("id=\"settings\""));
	}

	@Test
	public void groupCustomDiv() throws Exception {
		TestApp.answer("mainDiv");
		pick(group(0), "Add custom HTML DIV tag");
		assertTrue(tag(saved(), "group", "System Settings").contains("div-name=\"mainDiv\""));
	}

	@Test
	public void groupCompileIfRunIfAndLevel() throws Exception {
		pick(group(0), "Associate Compile-If", "timeoutSupported");
		pick(group(0), "Associate Run-If", "onMaster");
		pick(group(0), "Associate Level", "admin");
		String group = tag(saved(), "group", "System Settings");
		assertTrue(group, group.contains("compile_if=\"timeoutSupported\""));
		assertTrue(group, group.contains("run_if=\"onMaster\""));
		assertTrue(group, group.contains("level=\"admin\""));
	}

	@Test
	public void deleteGroup() throws Exception {
		pick(group(1), "Delete Group");
		assertEquals(1, app.currentPage.getGroupList().size());
		String xml = saved();
		assertFalse(xml.contains("Trusted Hosts"));
		assertTrue(xml.contains("System Settings"));
	}

	@Test
	public void addTableFromToolbarAndGroupPopup() throws Exception {
		TestApp.perform(app.insTable);
		pick(group(0), "Add Table");
		app.setCopiedObject(object("demoSys_upTime"));
		pick(tab((uiTable) group(1).getChildList().get(1)), "Paste Object from Clipboard");
		pick(tab((uiTable) group(0).getChildList().get(2)), "Paste Object from Clipboard");
		// a third table stays empty
		TestApp.perform(app.insTable);
		String xml = saved();
		assertEquals(4, count(xml, "<repeat "));
		assertEquals(3, count(xml, "obj-name=\"demoSys_upTime\""));
		TestApp.perform(app.fileCloseCatalog);
		TestApp.openCatalog(name);
		// After the reload, the second group has three nodes or tables.
		assertEquals(3, app.currentPage.getGroupList().get(1).getNodeOrRepeatList().size());
	}

	@Test
	public void addTableNeedsAGroup() throws Exception {
		pick(group(1), "Delete Group");
		pick(group(0), "Delete Group");
		TestApp.perform(app.insTable);
		TestApp.assertShown("Please create a group before adding a Table");
	}

	@Test
	public void changeTableHeadingKeepsItOnAnEmptyOne() throws Exception {
		TestApp.answer("");
		pick(tab(table()), "Change Heading");
		TestApp.answer("Hosts");
		pick(tab(table()), "Change Heading");
		assertTrue(tag(saved(), "repeat", null).contains("heading=\"Hosts\""));
	}

	@Test
	public void splitTableIgnoresANonNumber() throws Exception {
		TestApp.answer("abc");
		pick(tab(table()), "Split Table");
		// A non-number leaves the table's split unset.
		assertNull(((xRepeat) app.currentPage.getGroupList().get(1).getNodeOrRepeatList().get(0)).getRepeat().getSplit());
		TestApp.answer("3");
		pick(tab(table()), "Split Table");
		assertTrue(tag(saved(), "repeat", null).contains("split=\"3\""));
	}

	@Test
	public void tableOrientation() throws Exception {
		pick(tab(table()), "Change Orientation", "Horizontal");
		assertTrue(tag(saved(), "repeat", null).contains("present=\"htable\""));
	}

	@Test
	public void tablePagination() throws Exception {
		TestApp.answer("10");
		pick(tab(table()), "Pagination", "Add Page Size");
		TestApp.answer("5");
		pick(tab(table()), "Pagination", "Add MaxPageLinks");
		String repeat = tag(saved(), "repeat", null);
		assertTrue(repeat, repeat.contains("page_size=\"10\""));
		assertTrue(repeat, repeat.contains("max_page_links=\"5\""));
	}

	@Test
	public void tableEditMethod() throws Exception {
		pick(tab(table()), "Edit Method", "Inline");
		assertTrue(tag(saved(), "repeat", null).contains("edit=\"inline\""));
	}

	@Test
	public void columnDragReordersTheTable() throws Exception {
		JTable grid = table().getTable();
		// Moving column 0 to 1 on the column model is the same as a header drag.
		SwingUtilities.invokeAndWait(() -> grid.getColumnModel().moveColumn(0, 1));
		// a column pasted after the table's button, dragged one place left
		app.setCopiedObject(object("demoSys_upTime"));
		pick(tab(table()), "Paste Object from Clipboard");
		JTable wider = table().getTable();
		// The pasted column lands last at index 3 and is moved one place to the left.
		SwingUtilities.invokeAndWait(() -> wider.getColumnModel().moveColumn(3, 2));
		String xml = saved();
		assertTrue(xml.indexOf("\"demoHost_address\"") < xml.indexOf("\"demoHost_index\""));
		assertTrue(xml.contains("<element id=\"1\" obj-name=\"demoHost_address\""));
		assertTrue(xml, xml.contains("<element id=\"3\" obj-name=\"demoSys_upTime\""));
		// shown again the page keeps that order, and a second drag is saved and reopened as shown
		SwingUtilities.invokeAndWait(() -> app.showPage(app.currentPage));
		// Shown again, the grid is rebuilt from the model and still starts with Address.
		assertEquals("<HTML>Address", table().getTable().getColumnModel().getColumn(0).getHeaderValue());
		SwingUtilities.invokeAndWait(() -> table().getTable().getColumnModel().moveColumn(0, 1));
		assertTrue(saved().contains("<element id=\"1\" obj-name=\"demoHost_index\""));
		TestApp.perform(app.fileCloseCatalog);
		TestApp.openCatalog(name);
		assertEquals("<HTML>Index", table().getTable().getColumnModel().getColumn(0).getHeaderValue());
	}

	@Test
	public void deleteColumn() throws Exception {
		JTable grid = table().getTable();
		// Column 2 is selected first, and Delete in the grid's popup removes that column.
		SwingUtilities.invokeAndWait(() -> grid.setColumnSelectionInterval(2, 2));
		pick(grid, "Delete");
		// the page shown again builds its tables anew
		SwingUtilities.invokeAndWait(() -> app.showPage(app.currentPage));
		assertEquals(2, table().getTable().getColumnCount());
		assertFalse(saved().contains("demoHost_status"));
	}

	@Test
	public void deleteTable() throws Exception {
		// A second table is added to the second group and given a column by paste.
		pick(group(1), "Add Table");
		app.setCopiedObject(object("demoSys_upTime"));
		pick(tab((uiTable) group(1).getChildList().get(1)), "Paste Object from Clipboard");
		// table() finds the first table on the page, the example's host table, so afterwards one
		// table is left.
		pick(tab(table()), "Delete Table");
		String xml = saved();
		assertFalse(xml.contains("hostTable"));
		assertEquals(1, count(xml, "<repeat "));
	}
}

/*
 * Drives the Objects tab of the running program the way a user does: each test imports a named
 * example, switches to the objects pane, and selects tree nodes by their name. It then runs jobs
 * from toolbar actions, right-click popups or a drag, and checks the messages shown and the XML
 * written to the workspace. Every dialog's answer is registered with TestApp.answer before the job
 * that raises it. One test sets the static Application.envIsSP flag, so resetMode clears it after
 * each test.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xie.core.obj.xObject;
import xie.gui.core.web.uiGroup;
import xie.gui.core.web.uiNode;
import xie.gui.core.web.uiTable;

/** The Objects tab jobs, run on the started program through its popups, toolbar and menus. */
public class ObjectsTabJobsTest {
	/** The page editor's element panel, a class of its own package only. */
	static final Class<Component> ELEMENT = element();
	/**
	 * Set anew before each test by startProgram; every helper reads the tree, the panes and the
	 * actions from it.
	 */
	Application app;

	/**
	 * The unchecked cast is needed because Class.forName returns Class<?>.
	 */
	@SuppressWarnings("unchecked")
	static Class<Component> element() {
		try {
			return (Class<Component>) Class.forName("xie.gui.core.web.uiElement");
		} catch (ClassNotFoundException e) {
			// Turning the lookup failure into an AssertionError makes the class fail as it loads,
			// instead of failing later on a null.
			throw new AssertionError(e);
		}
	}

	@Before
	public void startProgram() throws Exception {
		app = TestApp.start();
	}

	@After
	public void resetMode() {
		Application.envIsSP = false;
	}

	void open(String name) throws Exception {
		// The example's files are imported first, and only then is the Objects pane selected, so
		// select and popup act on the objects tree.
		TestApp.importExample(name, null);
		// invokeAndWait switches the tab on the event thread and returns only once the switch is
		// done.
		SwingUtilities.invokeAndWait(() -> app.getCatpanel().setSelectedComponent(app.getObjpane()));
	}

	JTree tree() {
		return app.getObjTree().getTree();
	}

	/** Clicks the tree node of the object, module or category with this name. */
	DefaultMutableTreeNode select(String name) throws Exception {
		DefaultMutableTreeNode found = null;
		// Walks every node of the tree; xObject nodes match on getName, and categories and modules
		// match on the text of their user object.
		for (Enumeration<?> e = ((DefaultMutableTreeNode) tree().getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			Object o = n.getUserObject();
			// No break, so with duplicate names the last match in the enumeration's order wins.
			if (name.equals(o instanceof xObject ? ((xObject) o).getName() : String.valueOf(o))) found = n;
		}
		assertNotNull("no node " + name, found);
		TreePath path = new TreePath(found.getPath());
		// scrollPathToVisible also expands the parents, so getPathBounds and the drag in later
		// tests can find the row.
		SwingUtilities.invokeAndWait(() -> { tree().setSelectionPath(path); tree().scrollPathToVisible(path); });
		return found;
	}

	/** Right-clicks c as a user does and clicks the item of the popup found by its path of texts. */
	void popup(Component c, String... path) throws Exception {
		// The press is flagged as a popup trigger with button 3 at (5, 5), as a right-click that
		// triggers on press.
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
		JPopupMenu menu = null;
		// Of all the windows, the showing popup whose invoker is c is taken; if several match, the
		// last one wins.
		for (Window w : Window.getWindows())
			for (JPopupMenu p : TestApp.all(w, JPopupMenu.class))
				if (p.isShowing() && p.getInvoker() == c) menu = p;
		assertNotNull("no popup on " + c.getClass().getSimpleName(), menu);
		Container m = menu;
		JMenuItem item = null;
		// Each text is looked up one level deeper; a JMenu keeps its items in its own popup, so
		// getMenuComponents is read instead of getComponents.
		for (String text : path) {
			for (Component k : m instanceof JMenu ? ((JMenu) m).getMenuComponents() : m.getComponents())
				if (k instanceof JMenuItem && text.equals(((JMenuItem) k).getText())) item = (JMenuItem) k;
			m = item;
		}
		JPopupMenu shown = menu;
		JMenuItem chosen = item;
		// The popup is hidden before the click so it does not stay open over a dialog the item
		// raises; idle then lets the job finish before the caller checks its effects.
		SwingUtilities.invokeAndWait(() -> { shown.setVisible(false); chosen.doClick(); });
		TestApp.idle();
	}

	/** Answers ObjectForm: types into Name, Label, Description and Purpose (null keeps one) and presses Apply. */
	static Consumer<JDialog> objectForm(String... texts) {
		return d -> {
			List<JTextField> fields = TestApp.all(d, JTextField.class);
			// Fields are filled in the order TestApp.all returns them; for example
			// objectForm(null, "Site") leaves Name as it is and sets only the second field.
			for (int i = 0; i < texts.length; i++) if (texts[i] != null) fields.get(i).setText(texts[i]);
			TestApp.button(d, "Apply").doClick();
		};
	}

	/** Answers the "New File" prompt with a file name and a folder of the catalog, and presses Yes. */
	static Consumer<JDialog> newFile(String name, String folder) {
		return d -> {
			for (JTextField f : TestApp.all(d, JTextField.class))
				f.setText(f.getText().startsWith("objectFile") ? name : folder);
			TestApp.find(d, JOptionPane.class).setValue(JOptionPane.YES_OPTION);
		};
	}

	@Test
	public void browseAndViewAnObjectReadOnly() throws Exception {
		open("Browse");
		// A module, not an object, is selected, so viewProperties only shows the hint.
		select("Sys");
		TestApp.perform(app.viewProperties);
		TestApp.assertShown("Please select an object to view its properties");

		DefaultMutableTreeNode host = select("hostName");
		// Renders the node as a selected, collapsed leaf at row 0 without focus, just to read the
		// tooltip the renderer builds.
		Component cell = tree().getCellRenderer().getTreeCellRendererComponent(tree(), host, true, false, true, 0, false);
		assertEquals("Object : hostName : Name of the device", ((javax.swing.JComponent) cell).getToolTipText());
		AtomicReference<String> shown = new AtomicReference<String>();
		TestApp.answer((Consumer<JDialog>) d -> {
			JTextField name = TestApp.all(d, JTextField.class).get(0);
			shown.set(name.getText() + (name.isEditable() ? " editable" : " read-only"));
			TestApp.button(d, "Close").doClick();
		});
		// Set just before the double-click: in this mode the properties dialog must open with Name
		// not editable.
		Application.envIsSP = true;
		Rectangle row = tree().getPathBounds(new TreePath(host.getPath()));
		// A button-1 press with a click count of 2, five pixels inside the row, acts as a
		// double-click on hostName.
		SwingUtilities.invokeAndWait(() -> tree().dispatchEvent(new MouseEvent(tree(), MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, row.x + 5, row.y + 5, 2, false, MouseEvent.BUTTON1)));
		assertEquals("hostName read-only", shown.get());
	}

	@Test
	public void newObjectOnAModuleThenModifyIt() throws Exception {
		open("Edited");
		select("Sys");
		// Both forms are applied to the same dialog: Apply with the existing name "upTime" is
		// refused, and the dialog stays open for a second Apply that renames the object to
		// "location" and keeps the other fields.
		TestApp.answer((Consumer<JDialog>) d -> {
			objectForm("upTime", "Location", "Where the box stands", "Asset records").accept(d);
			objectForm("location").accept(d);
		});
		popup(tree(), "New Object");
		TestApp.assertShown("Another Object with the same name already exists");
		select("location");

		// A null first text keeps the name; only the label becomes "Site", and the node's text
		// follows it.
		TestApp.answer(objectForm(null, "Site"));
		TestApp.perform(app.objModifyObject);
		assertEquals("Site", select("location").toString());
		select("upTime");
		TestApp.answer(objectForm(null, null, "Seconds since the last start"));
		TestApp.perform(app.objModifyObject);
		TestApp.perform(app.fileSave);
		String xml = TestApp.saved("Edited/obj/demo-object.xml");
		// Only the upTime element is cut out, so the description check, and the absence of
		// validation and snmp, concern that object alone.
		String upTime = xml.substring(xml.indexOf("<object name=\"upTime\""));
		upTime = upTime.substring(0, upTime.indexOf("</object>"));
		assertTrue(upTime, upTime.contains("Seconds since the last start") && !upTime.contains("validation") && !upTime.contains("snmp"));
		// The purpose is saved with an escaped <HTML> prefix in front of the typed text.
		assertTrue(xml, xml.contains("<object name=\"location\" purpose=\"&lt;HTML&gt;Asset records\">"));
		assertTrue(xml, xml.contains("<ui name=\"Site\" style=\"inputLine\"/>"));
	}

	@Test
	public void newCategoryInAFolderOfTheCatalogAndNewModule() throws Exception {
		open("Grown");
		// A file name that starts with a digit is refused, and the same job runs again with a
		// valid name.
		TestApp.answer(newFile("9bad", "obj"));
		TestApp.perform(app.objNewCategory);
		TestApp.assertShown("Invalid File Name : 9bad");
		TestApp.answer(newFile("extra", "obj"));
		TestApp.perform(app.objNewCategory);
		// The category file is written at once under the chosen folder with the "-object.xml"
		// suffix, before any save.
		assertTrue(new File(TestApp.workspace(), "Grown/obj/extra-object.xml").isFile());

		select("extra");
		// An underscore makes the module name invalid.
		TestApp.answer("my_mod");
		TestApp.perform(app.objNewModule);
		TestApp.assertShown("Invalid Module name!");
		TestApp.answer("Fan");
		TestApp.perform(app.objNewModule);
		select("Fan");
		TestApp.answer(objectForm("speed", "Speed", "Fan speed", "Cooling"));
		TestApp.perform(app.objNewObject);
		select("extra");
		TestApp.answer("Pump");
		TestApp.perform(app.objNewModule);
		TestApp.perform(app.fileSave);
		String xml = TestApp.saved("Grown/obj/extra-object.xml");
		// Fan holds an object, so its tag is open; Pump is empty, so it is self-closed.
		assertTrue(xml, xml.contains("<module name=\"Fan\">") && xml.contains("<module name=\"Pump\"/>"));
		assertTrue(TestApp.saved("Grown.oct").contains("Grown/obj/extra-object.xml"));
	}

	@Test
	public void deleteAnObjectAModuleAndACategoryButNotWhatAPageUses() throws Exception {
		open("Pruned");
		TestApp.answer(newFile("junk", "obj"));
		TestApp.perform(app.objNewCategory);
		select("junk");
		TestApp.answer("Spare");
		TestApp.perform(app.objNewModule);
		select("Spare");
		TestApp.answer(objectForm("spare", "Spare", "Unused", "None yet"));
		TestApp.perform(app.objNewObject);
		select("hostName");
		popup(tree(), "Delete Object");
		// hostName is used by a page, so its deletion is refused and it is still saved at the end.
		TestApp.assertShown("Object \"hostName\" cannot be deleted as the object is used in web xml's");
		select("spare");
		popup(tree(), "Delete Object");
		assertEquals(0, select("Spare").getChildCount());
		popup(tree(), "Delete Module");
		assertEquals(0, select("junk").getChildCount());
		popup(tree(), "Delete Category");
		// Deleting the category removes its file right away, without a save.
		assertFalse(new File(TestApp.workspace(), "Pruned/obj/junk-object.xml").exists());
		TestApp.perform(app.fileSave);
		assertFalse(TestApp.saved("Pruned.oct").contains("junk-object.xml"));
		assertTrue(TestApp.saved("Pruned/obj/demo-object.xml").contains("<object name=\"hostName\">"));
	}

	@Test
	public void purposeCompileIfAndKeyComboListOfAModule() throws Exception {
		open("Configured");
		select("Host");
		TestApp.answer("Trusted hosts table");
		popup(tree(), "Associate Purpose-Description");
		// The second text picks the submenu entry under Associate Compile-If.
		popup(tree(), "Associate Compile-If", "timeoutSupported");
		// Key is pressed before the form is filled and applied.
		TestApp.answer((Consumer<JDialog>) d -> {
			TestApp.button(d, "Key").doClick();
			objectForm("slot", "Slot", "Slot of the host", "Second key").accept(d);
		});
		TestApp.perform(app.objNewObject);
		select("Host");
		// The first list entry is added twice, so the second Add Key is refused; slot is then
		// added before OK.
		TestApp.answer((Consumer<JDialog>) d -> {
			TestApp.all(d, JList.class).get(0).setSelectedIndex(0);
			TestApp.button(d, "Add Key").doClick();
			TestApp.button(d, "Add Key").doClick();
			TestApp.all(d, JList.class).get(0).setSelectedValue("slot", false);
			TestApp.button(d, "Add Key").doClick();
			TestApp.button(d, "OK").doClick();
		});
		popup(tree(), "Configure Key-Combo List");
		TestApp.assertShown("Invalid Action: Key index already added");
		// Deleting the key object slot leaves only index in the saved key-combo list.
		select("slot");
		popup(tree(), "Delete Object");
		TestApp.perform(app.fileSave);
		String xml = TestApp.saved("Configured/obj/demo-object.xml");
		assertTrue(xml, xml.contains("compile_if=\"timeoutSupported\" purpose=\"Trusted hosts table\">"));
		assertTrue(xml.contains("<key-combo list=\"index\"/>"));
	}

	@Test
	public void showXmlOfACategoryAndReferencesOfAnObjectOrModule() throws Exception {
		open("Shown");
		select("demo");
		popup(tree(), "Show XML");
		TestApp.assertShown("demo: <?xml version='1.0'?>");
		TestApp.assertShown("<module name=\"Host\"");
		select("hostName");
		popup(tree(), "Show References");
		TestApp.assertShown("Refrence Log: system-web.xml");
		select("demo");
		// A new module is used by no page, so its references log reports none.
		TestApp.answer("Spare");
		TestApp.perform(app.objNewModule);
		select("Spare");
		popup(tree(), "Show References");
		TestApp.assertShown("Refrence Log: References not found");
	}

	@Test
	public void copyAnObjectThenPasteItAndDragItOntoAGroup() throws Exception {
		open("Pasted");
		// With a module selected, Copy only shows the hint.
		select("Sys");
		TestApp.perform(app.editCopy);
		TestApp.assertShown("Please select an object to copy into clipboard");
		DefaultMutableTreeNode upTime = select("upTime");
		popup(tree(), "Copy Object to Clipboard");
		// The clipboard holds the very object of the tree node, not a copy.
		assertSame(upTime.getUserObject(), app.getCopiedObject());

		TestApp.perform(app.editPaste);
		// The same object is pasted on a group, a node, an element and a table's tab pane, each
		// through its own popup.
		popup(TestApp.find(app.getCurrentUIPage(), uiGroup.class), "Paste Object from Clipboard");
		popup(TestApp.find(app.getCurrentUIPage(), uiNode.class), "Paste Object from Clipboard");
		popup(TestApp.find(app.getCurrentUIPage(), ELEMENT), "Paste Object from Clipboard");
		popup(TestApp.find(TestApp.find(app.getCurrentUIPage(), uiTable.class), JTabbedPane.class), "Paste Object from Clipboard");

		// The second group of the page is the drop target; its element count is taken before the
		// drag.
		uiGroup hosts = TestApp.all(app.getCurrentUIPage(), uiGroup.class).get(1);
		int before = TestApp.all(hosts, ELEMENT).size();
		Rectangle row = tree().getPathBounds(new TreePath(upTime.getPath()));
		Point from = tree().getLocationOnScreen(), to = hosts.getLocationOnScreen();
		// The drag starts 10 px into the row at half its height and ends 20 px into the group at
		// half its height, both in screen coordinates.
		TestApp.drag(new Point(from.x + row.x + 10, from.y + row.y + row.height / 2), new Point(to.x + 20, to.y + hosts.getHeight() / 2));
		assertEquals(before + 1, TestApp.all(hosts, ELEMENT).size());

		TestApp.perform(app.fileSave);
		// Counts the occurrences: split with a limit of -1 keeps trailing empty pieces, so the
		// number of pieces minus one is the number of matches.
		assertEquals(7, TestApp.saved("Pasted/web/system-web.xml").split("obj-name=\"demoSys_upTime\"", -1).length - 1);
	}
}

/*
 * Drives page editor jobs on elements, buttons, messages and client-side actions through the
 * popups of the shown page, then checks what save writes to the page file. The helpers find shown
 * components by type, id or text, reach a panel's popup through its private field by reflection,
 * and press or click on the event thread, waiting with TestApp.idle after a click. The pressed and
 * buttonNamed replies are handed to TestApp.answer to fill in and close the dialogs that a job
 * opens.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import xie.gui.core.web.uiBase;
import xie.gui.core.web.uiButton;
import xie.gui.core.web.uiGroup;
import xie.gui.core.web.uiMessage;
import xie.gui.core.web.uiNode;

/** Page editor jobs on elements, buttons, messages and client-side actions, through their popups. */
public class ElementJobsTest {
	/**
	 * Set anew before each test by TestApp.start.
	 */
	Application app;

	@Before
	public void startProgram() throws Exception {
		app = TestApp.start();
	}

	/**
	 * Narrows TestApp.all, which gives every component of that type under the container, to those
	 * that pass the test.
	 */
	static <T> List<T> all(Container c, Class<T> type, Predicate<T> p) {
		return TestApp.all(c, type).stream().filter(p).collect(Collectors.toList());
	}

	/** The shown element, button or node of the given id. */
	static uiBase ui(Container c, String id) {
		// Takes the first match; with none, get(0) throws and the test fails.
		return all(c, uiBase.class, b -> id.equals(b.getId())).get(0);
	}

	/** The last button of that text: a dialog's own buttons come after the page it shows. */
	static JButton button(Container c, String text) {
		// For a dialog holding a page that has its own OK button, the dialog's OK comes last and
		// is the one returned.
		List<JButton> found = all(c, JButton.class, b -> text.equals(b.getText()));
		return found.get(found.size() - 1);
	}

	/** The item of a panel's popup (held in the named field), found by its path of texts. */
	static JMenuItem item(Object ui, String popupField, String... path) throws Exception {
		// Climbs from the panel's class through its superclasses until one declares a field of
		// that name, and opens it with setAccessible since these fields are not public.
		Field f = null;
		for (Class<?> k = ui.getClass(); f == null; k = k.getSuperclass())
			for (Field g : k.getDeclaredFields()) if (g.getName().equals(popupField)) f = g;
		f.setAccessible(true);
		Component[] items = ((JPopupMenu) f.get(ui)).getComponents();
		JMenuItem found = null;
		// For each text the last matching item is kept; when it is a submenu, the next text is
		// searched among its items, so ("Associate Level", "admin") finds admin inside Associate
		// Level.
		for (String text : path) {
			for (Component k : items)
				if (k instanceof JMenuItem && text.equals(((JMenuItem) k).getText())) found = (JMenuItem) k;
			if (found instanceof JMenu) items = ((JMenu) found).getMenuComponents();
		}
		// If a later text is not found, found still holds an earlier item, so comparing its text
		// with the last text of the path catches that case.
		assertEquals(path[path.length - 1], found.getText());
		return found;
	}

	static void click(AbstractButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
		// Waits for TestApp.idle so the work the click starts is finished before the test checks
		// its result.
		TestApp.idle();
	}

	static void press(Component c, int clicks) throws Exception {
		SwingUtilities.invokeAndWait(() -> pressNow(c, clicks));
	}

	/** A mouse press as a user makes it, from the event thread. */
	static void pressNow(Component c, int clicks) {
		// A press that is not a popup trigger at (5, 5); a click count of 2 makes it a double
		// click.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, clicks, false));
	}

	/** Answers a pane with the OK / Cancel / Default buttons of uiPromptObjVal. */
	static Consumer<JDialog> pressed(String button, String text) {
		// A null text leaves the field alone; setValue with a button's text picks that option and
		// closes the pane.
		return d -> {
			if (text != null) TestApp.find(d, JTextField.class).setText(text);
			TestApp.find(d, JOptionPane.class).setValue(button);
		};
	}

	/** Works ButtonPropertiesForm: types the name, then presses OK. */
	static Consumer<JDialog> buttonNamed(String name) {
		return d -> {
			TestApp.find(d, JTextField.class).setText(name);
			button(d, "OK").doClick();
		};
	}

	/**
	 * Sets associations, the control and the label of one element, deletes another, gives the node
	 * a clazz and a new element, then checks what save writes.
	 */
	@Test
	public void elementPropertiesControlsAndAssociationsAreSaved() throws Exception {
		TestApp.importExample("Elements", null);
		uiBase host = ui(app.getCurrentUIPage(), "settings_values_hostName");
		press(host, 1);
		click(item(host, "propertiesPopup", "Associate Validation", "printable"));
		click(item(host, "propertiesPopup", "Associate Level", "admin"));
		click(item(host, "propertiesPopup", "Associate Compile-If", "timeoutSupported"));
		click(item(host, "propertiesPopup", "Associate Run-If", "onMaster"));
		click(item(host, "propertiesPopup", "Arg Help and/or Format", "timeoutHelp"));
		click(item(host, "propertiesPopup", "change control", "TextArea"));
		// Pressed twice, so the element ends up not hidden and the saved file has no hidden
		// attribute.
		click(item(host, "propertiesPopup", "Set Hidden"));
		click(item(host, "propertiesPopup", "Set Hidden"));
		TestApp.answer(pressed("OK", "Device name"));
		click(item(host, "propertiesPopup", "Change Label"));
		// With the value prompt cancelled, the element cannot be made write-only and a message is
		// shown.
		TestApp.answer(pressed("Cancel", null));
		click(item(host, "propertiesPopup", "Make Write Only"));
		TestApp.assertShown("Value must be set force to write-only");
		uiBase upTime = ui(app.getCurrentUIPage(), "settings_values_upTime");
		press(upTime, 1);
		click(item(upTime, "propertiesPopup", "Delete"));

		uiNode node = (uiNode) host.getParent();
		// The reply for the clazz prompt of the Associate clazz item.
		TestApp.answer("wide");
		click(item(node, "popupMenu", "Associate clazz"));
		click(item(node, "popupMenu", "Add UI Element"));
		// A new element is added as the node's last child.
		uiBase added = node.getChildList().get(node.getChildList().size() - 1);
		press(added, 1);
		click(item(added, "propertiesPopup", "Associate UI Enum", "adminMode"));
		TestApp.perform(app.fileSave);
		// Rebuilding the page from its model must not bring the deleted element back.
		SwingUtilities.invokeAndWait(() -> app.showPage(app.getCurrentPage()));
		assertTrue(all(app.getCurrentUIPage(), uiBase.class, b -> "settings_values_upTime".equals(b.getId())).isEmpty());

		String xml = TestApp.saved("Elements/web/system-web.xml");
		assertFalse(xml, xml.contains("upTime"));
		assertFalse(xml, xml.contains("hidden"));
		assertTrue(xml, xml.contains("<node id=\"values\" clazz=\"wide\">"));
		assertTrue(xml, xml.contains("<element name=\"Device name\" id=\"hostName\" obj-name=\"demoSys_hostName\" level=\"admin\""
				+ " compile_if=\"timeoutSupported\" run_if=\"onMaster\" validation=\"printable\" errorMap=\"hostNameMap\""
				+ " arghelp=\"timeoutHelp\" control=\"textarea\""));
		// The added element is bound to xLibObjects_dummy and keeps its associated UI enum.
		assertTrue(xml, xml.contains("obj-name=\"xLibObjects_dummy\" uienum=\"adminMode\""));
	}

	@Test
	public void aCompiledOutElementHasItsPopup() throws Exception {
		TestApp.importExample("Missing", null);
		// Closed before editing the files on disk, so the reopen reads the changed files.
		TestApp.perform(app.fileCloseCatalog);
		// the feature switched off compiles out the object and the element bound to it
		GenerationJobsTest.edit(new File(TestApp.workspace(), "Missing/misc/demo-feature.xml"), "\"yes\"", "\"no\"");
		GenerationJobsTest.edit(new File(TestApp.workspace(), "Missing/web/system-web.xml"), "\"demoSys_timeout\"", "\"demoSys_timeout\" compile_if=\"timeoutSupported\"");
		TestApp.openCatalog("Missing");
		// The compiled-out element is still on the page, and its popup can rename and delete it.
		uiBase missing = ui(app.getCurrentUIPage(), "settings_values_timeout");
		press(missing, 1);
		TestApp.answer(pressed("OK", "Old timeout"));
		click(item(missing, "propertiesPopup", "Change Label"));
		TestApp.perform(app.fileSave);
		assertTrue(TestApp.saved("Missing/web/system-web.xml").contains("name=\"Old timeout\" id=\"timeout\""));
		click(item(missing, "propertiesPopup", "Delete"));
		TestApp.perform(app.fileSave);
		assertFalse(TestApp.saved("Missing/web/system-web.xml").contains("timeout"));
	}

	@Test
	public void doubleClickOnAnElementShowsItsObject() throws Exception {
		TestApp.importExample("Shown", null);
		int rows = app.objTree.getTree().getRowCount();
		// A double press on an element opens the object tree at the object the element is bound
		// to, so more rows show and one of them reads Sys.
		press(ui(app.getCurrentUIPage(), "settings_values_hostName"), 2);
		assertTrue(app.objTree.getTree().getRowCount() > rows);
		String shown = "";
		for (int i = 0; i < app.objTree.getTree().getRowCount(); i++)
			shown += app.objTree.getTree().getPathForRow(i).getLastPathComponent() + ";";
		assertTrue(shown, shown.contains("Sys;"));
	}

	@Test
	public void buttonsAreAddedAtPageGroupAndNodeScopeChangedAndDeleted() throws Exception {
		// Insert Button needs an open web catalog.
		TestApp.perform(app.insButton);
		TestApp.assertShown("No Web catalog currently open");
		TestApp.importExample("Buttons", null);
		// Reset goes in at page scope through the Insert menu, Clear at group scope through the
		// group's popup, and Go at node scope through the values node's popup.
		TestApp.answer(buttonNamed("Reset"));
		TestApp.perform(app.insButton);
		TestApp.answer(buttonNamed("Clear"));
		click(item(TestApp.find(app.getCurrentUIPage(), uiGroup.class), "popupMenu", "Add Button"));
		TestApp.answer(buttonNamed("Go"));
		click(item(ui(app.getCurrentUIPage(), "settings_values"), "popupMenu", "Add Button"));
		// The properties form of the apply button renames it Send.
		TestApp.answer(buttonNamed("Send"));
		click(item(ui(app.getCurrentUIPage(), "settings_buttons_apply"), "popupMenu", "Button Properties"));
		// The button found by its text sits inside the uiButton that holds its popup.
		uiButton go = (uiButton) button(app.getCurrentUIPage(), "Go").getParent();
		click(item(go, "popupMenu", "Delete Button"));
		TestApp.perform(app.fileSave);

		String xml = TestApp.saved("Buttons/web/system-web.xml");
		assertTrue(xml, xml.contains("name=\"Reset\" help=\"Submits the form on this page to the Switch\" type=\"buttonSubmit\" scope=\"page\""));
		assertTrue(xml, xml.contains("name=\"Clear\" help=\"Submits the form on this page to the Switch\" type=\"buttonSubmit\" scope=\"group\""));
		assertTrue(xml, xml.contains("<button id=\"apply\" name=\"Send\""));
		// Go was deleted, so its name is not in the saved file.
		assertFalse(xml, xml.contains("\"Go\""));
	}

	@Test
	public void messagesAreAddedChangedAndDeleted() throws Exception {
		TestApp.importExample("Messages", null);
		TestApp.perform(app.insMessage);
		uiMessage message = TestApp.find(app.getCurrentUIPage(), uiMessage.class);
		// Replies for the two Change Text clicks below: an empty text first, then the text that is
		// saved.
		TestApp.answer("", "Changes apply at once");
		click(item(message, "popupMenu", "Change Text"));
		click(item(message, "popupMenu", "Change Text"));
		uiNode values = (uiNode) ui(app.getCurrentUIPage(), "settings_values");
		click(item(values, "popupMenu", "Add Message"));
		// The new message is the last child of the values node.
		uiBase added = values.getChildList().get(values.getChildList().size() - 1);
		TestApp.answer("Temporary");
		click(item(added, "popupMenu", "Change Text"));
		TestApp.perform(app.fileSave);
		assertTrue(TestApp.saved("Messages/web/system-web.xml").contains("<message>Changes apply at once</message>"));
		assertTrue(TestApp.saved("Messages/web/system-web.xml").contains("<message>Temporary</message>"));

		// Deleting the message and saving again removes its text from the file.
		click(item(added, "popupMenu", "Delete Message"));
		TestApp.perform(app.fileSave);
		assertFalse(TestApp.saved("Messages/web/system-web.xml").contains("Temporary"));
	}

	@Test
	public void clientSideActionsOfAnElementAndAButtonAreSaved() throws Exception {
		TestApp.importExample("Actions", null);
		// Works the actions dialog: picks the combo box whose second entry is "default", tries to
		// delete it, which is refused with a message, then presses hostName in the dialog's own
		// copy of the page, and presses Apply and Cancel.
		TestApp.answer((Consumer<JDialog>) d -> {
			JComboBox<?> actions = all(d, JComboBox.class, c -> ((JComboBox<?>) c).getItemCount() > 1
					&& "default".equals(((JComboBox<?>) c).getItemAt(1))).get(0);
			actions.setSelectedItem("default");
			button(d, "Delete").doClick();
			pressNow(ui(d, "settings_values_hostName"), 1);
			button(d, "Apply").doClick();
			button(d, "Cancel").doClick();
		});
		uiBase timeout = ui(app.getCurrentUIPage(), "settings_values_timeout");
		press(timeout, 1);
		click(item(timeout, "propertiesPopup", "Add Actions"));
		TestApp.assertShown("Invalid input: value default cannot be deleted");

		TestApp.answer((Consumer<JDialog>) d -> {
			pressNow(ui(d, "settings_values_upTime"), 1);
			button(d, "Apply").doClick();
			button(d, "Cancel").doClick();
		});
		click(item(ui(app.getCurrentUIPage(), "settings_buttons_apply"), "popupMenu", "Add Actions"));
		TestApp.perform(app.fileSave);

		String xml = TestApp.saved("Actions/web/system-web.xml");
		// The element's action shows hostName with type default, while the button's action shows
		// upTime with type button.
		assertTrue(xml, xml.contains("<action show=\"settings_values_hostName\" discard=\"no\" type=\"default\""));
		assertTrue(xml, xml.contains("<action show=\"settings_values_upTime\" type=\"button\""));
	}
}

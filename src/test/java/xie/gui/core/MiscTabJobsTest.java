/*
 * Works each Miscellaneous tab job on a freshly imported example catalog, then saves it and checks
 * the written XML. The jobs cover data type files, conditions, validations, error codes and maps,
 * value maps, levels and features. The popup helper walks the Misc tree by the label texts its
 * renderer draws, raises the context menu with a synthetic right-button press, and clicks the
 * chosen item after closing the menu. Answers to the prompts and forms an item opens are queued
 * with TestApp.answer or form before the popup that opens them, and are used in queue order. The
 * static Application.canModifyObjCatalog flag is shared by all tests and is reset after each one.
 */
package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import xie.autogen.misc.CompileIfUse;

/**
 * The jobs of the Miscellaneous tab, each worked through the popup its tree node offers on a press
 * of the right button, as a user does, and saved with File > Save.
 */
public class MiscTabJobsTest {
	Application app;
	/**
	 * The imported catalog's name, used as the folder prefix by saved.
	 */
	String name;

	@Before
	public void startProgram() throws Exception {
		app = TestApp.start();
	}

	@After
	public void resetMode() {
		// The static flag outlives a test, so it is set back to true after each one;
		// defaultUserGetsTheFormFromProperties clears it.
		Application.canModifyObjCatalog = true;
	}

	void open(String catalog) throws Exception {
		name = catalog;
		TestApp.importExample(name, null);
	}

	/** File > Save, then the text of a file of the catalog. */
	String saved(String file) throws Exception {
		// Each call saves again, so the file read reflects every change made up to this point.
		TestApp.perform(app.fileSave);
		return TestApp.saved(name + "/" + file);
	}

	/**
	 * Selects the Misc tab node reached by the texts the tree shows, presses the right button on it
	 * and clicks the popup item at the end of the item path.
	 */
	void popup(String[] node, String... item) throws Exception {
		// A one-slot array lets the lambda on the event thread hand the found item to the second
		// invokeAndWait, since a lambda cannot assign a local variable.
		JMenuItem[] found = new JMenuItem[1];
		SwingUtilities.invokeAndWait(() -> {
			app.catpanel.setSelectedComponent(app.miscTabPane);
			JTree tree = app.miscTree.getTree();
			// For each text, the current node's children are rendered and their label texts
			// compared; the last match wins. A text with no match leaves n null, so a wrong path
			// fails with a NullPointerException rather than picking another node.
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) tree.getModel().getRoot();
			for (String text : node) {
				DefaultMutableTreeNode parent = n;
				n = null;
				for (int i = 0; i < parent.getChildCount(); i++) {
					DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
					// Texts are compared as drawn rather than as user objects, so paths read as
					// the user sees them, for example "Regexpand: ^[0-9a-f]+$". The renderer's
					// component is cast to a JLabel.
					Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, child, false, false, true, 0, false);
					if (text.equals(((JLabel) c).getText())) n = child;
				}
			}
			TreePath path = new TreePath(n.getPath());
			tree.setSelectionPath(path);
			Rectangle r = tree.getPathBounds(path);
			// A press with popupTrigger true, 2 pixels inside the node's bounds, with button 3 and
			// a click count of 1.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
					r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
			// The first element of the menu selection path is the popup that the press opened.
			Component menu = (Component) MenuSelectionManager.defaultManager().getSelectedPath()[0];
			// Each item text steps one level down. A JMenu's entries are its menu components, and
			// the popup's entries are its plain children; for example, ("Add CompileIfUse",
			// "hasSntp") finds the submenu and then hasSntp in it.
			for (String text : item) {
				for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : ((Container) menu).getComponents())
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) found[0] = (JMenuItem) c;
				menu = found[0];
			}
			// The menu is closed before the click, and the click runs in a later event-thread
			// task.
			MenuSelectionManager.defaultManager().clearSelectedPath();
		});
		SwingUtilities.invokeAndWait(() -> found[0].doClick(0));
		TestApp.idle();
	}

	static String[] at(String... texts) {
		return texts;
	}

	static void click(Container c, String text) {
		TestApp.button(c, text).doClick(0);
	}

	/** Queues the work on the next form the program opens. */
	static void form(Consumer<JDialog> work) {
		TestApp.answer(work);
	}

	/**
	 * The index counts the dialog's combo boxes in the order TestApp.all returns them, so the
	 * tests depend on each form's layout.
	 */
	static void set(JDialog d, int combo, String text) {
		TestApp.all(d, JComboBox.class).get(combo).setSelectedItem(text);
	}

	@Test
	public void dataTypesEnumFileIsCreatedConfiguredAndSaved() throws Exception {
		open("Types");
		// Fills the New File prompt with the file name "ports" and confirms it.
		TestApp.answer((Consumer<JDialog>) d -> {
			TestApp.find(d, JTextField.class).setText("ports");
			TestApp.find(d, JOptionPane.class).setValue(JOptionPane.YES_OPTION);
		});
		popup(at("DataTypes", "Enumerations"), "New File");
		// This form is used by the Configure popup on the new ports file. It adds noOptions with
		// no option, then linkState with one option on the second tab.
		form(d -> {
			click(d, "Add New Enum");
			set(d, 0, "noOptions");
			click(d, "Edit");
			click(d, "Add New Enum");
			set(d, 0, "linkState");
			click(d, "Edit");
			TestApp.find(d, JTabbedPane.class).setSelectedIndex(1);
			click(d, "Add New Option");
			set(d, 3, "up");
			set(d, 6, "DEMO_LINK_UP");
			click(d, "Edit");
			// closed by its window, not OK, which writes the file itself: only Save writes the enums
			d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		});
		popup(at("DataTypes", "Enumerations", "ports"), "Configure");
		// The demo file cannot be deleted; the refusal is shown and the file stays on disk, which
		// is checked below.
		popup(at("DataTypes", "Enumerations", "demo"), "Delete File");
		TestApp.assertShown("Enum file \"demo\" cannot be deleted");

		String xml = saved("ports-enum.xml");
		assertTrue(xml, xml.contains("<enum name=\"linkState\">") && xml.contains("<option name=\"up\" macro=\"DEMO_LINK_UP\"/>"));
		// The catalog's .oct file must list the new enum file.
		assertTrue(TestApp.saved(name + ".oct").contains("ports-enum.xml"));
		assertTrue(new File(TestApp.workspace(), name + "/types/demo-enum.xml").isFile());
		assertTrue(xml, xml.contains("<enum name=\"noOptions\"/>"));
		// Closing and reopening reads ports-enum.xml back, so the option-less enum must survive
		// the round trip.
		TestApp.perform(app.fileCloseCatalog);
		TestApp.openCatalog(name);
		assertNotNull(app.getSite().getObjCatalog().getTypeContainer().findEnum("noOptions"));
	}

	@Test
	public void typeUserTypeAndRowStatusFormsAddWhatTheyAreGiven() throws Exception {
		open("Forms");
		// Used by the Configure popup on Types > demo below.
		form(d -> {
			click(d, "Add New Type");
			set(d, 0, "counter");
			set(d, 1, "unsigned long");
			click(d, "Apply");
			click(d, "OK");
		});
		popup(at("DataTypes", "Types", "demo"), "Configure");
		// Removing the selected usertype is refused for displayString, which stays in the saved
		// file, and hostName is added.
		form(d -> {
			click(d, "Remove UsrType");
			click(d, "Add New UsrType");
			set(d, 0, "hostName");
			click(d, "Apply");
			click(d, "OK");
		});
		popup(at("DataTypes", "UserTypes", "demo"), "Configure");
		TestApp.assertShown("User Type: displayString cannot be removed");
		List<String> shown = new ArrayList<String>();
		// Picks "delete" in the second combo and removes that option. It then records the item
		// count and first item of combos 1, 3, 5 and 7, for example "1:add", before adding the
		// ifStatus profile with one option.
		form(d -> {
			set(d, 1, "delete");
			click(d, "Remove Option");
			List<JComboBox> combos = TestApp.all(d, JComboBox.class);
			for (int i = 1; i < 8; i += 2) shown.add(combos.get(i).getItemCount() + ":" + combos.get(i).getItemAt(0));
			click(d, "Add New Profile");
			set(d, 0, "ifStatus");
			click(d, "Add New Option");
			set(d, 1, "active");
			set(d, 2, "DEMO_ROW_ACTIVE");
			click(d, "Edit");
			// closed by its window, not OK, which writes the file itself: only Save writes the option
			d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		});
		popup(at("DataTypes", "RowStatus-Profiles", "demo"), "Configure");

		assertTrue(saved("types/demo-type.xml").contains("<type name=\"counter\" value=\"unsigned long\"/>"));
		String xml = saved("types/demo-usrtype.xml");
		assertTrue(xml, xml.contains("<usrtype name=\"hostName\" model=\"string\"") && xml.contains("name=\"displayString\""));
		// Whitespace is collapsed so the checks match however the writer breaks and indents lines.
		xml = saved("types/demo-row_status.xml").replaceAll("\\s+", " ");
		assertTrue(xml, xml.contains("<row-status name=\"ifStatus\"> <row-status-option name=\"active\" macro=\"DEMO_ROW_ACTIVE\"/>"));
		assertTrue(xml, xml.contains("DEMO_ROW_ADD") && !xml.contains("DEMO_ROW_DELETE"));
		assertEquals("option, CLI, WEB and SNMP option lists", "[1:add, 1:add, 1:add, 1:add]", shown.toString());
	}

	@Test
	public void defaultUserGetsTheFormFromProperties() throws Exception {
		open("Properties");
		// With the flag cleared, each type file is opened from Properties, a change is started and
		// applied, and OK is pressed; the file's text must then equal its text from before.
		Application.canModifyObjCatalog = false;
		List<String> opened = new ArrayList<String>();
		// each type form, with a button that starts a change and the one that applies it
		for (String[] type : new String[][] { { "Enumerations", "enum", "Add New Enum", "Edit" },
				{ "Types", "type", "Add New Type", "Apply" }, { "UserTypes", "usrtype", "Add New UsrType", "Apply" },
				{ "RowStatus-Profiles", "row_status", "Add New Option", "Edit" } }) {
			String xml = TestApp.saved(name + "/types/demo-" + type[1] + ".xml");
			form(d -> {
				opened.add(d.getTitle());
				click(d, type[2]);
				click(d, type[3]);
				click(d, "OK");
			});
			popup(at("DataTypes", type[0], "demo"), "Properties");
			assertEquals(xml, TestApp.saved(name + "/types/demo-" + type[1] + ".xml"));
		}
		// The titles, in order, show that each Properties item opened the matching configuration
		// form.
		assertEquals("[Enum Configuration, Types Configuration, Usertype Configuration, Rowstatus-Profile Configuration]", opened.toString());
	}

	@Test
	public void conditionsGetCompileAndRunIfsAndTheirConditions() throws Exception {
		open("Conditions");
		String[] productIf = at("Conditions", "demo", "Product-If");
		form(d -> {
			click(d, "Add New CompileIfCondition");
			set(d, 0, "hasSntp");
			set(d, 1, "DEMO_FEAT_SNTP");
			click(d, "Apply");
			click(d, "OK");
		});
		popup(productIf, "Configure Compile-If-Cond");
		// The first name clashes and is refused with Duplicate Name; the prompt then asks again
		// and takes sntpSupported.
		TestApp.answer("timeoutSupported", "sntpSupported");
		popup(productIf, "Add Compile-If");
		TestApp.assertShown("Duplicate Name");
		popup(at("Conditions", "demo", "Product-If", "sntpSupported"), "Add compile-If-And");
		// The submenu lists the compile-if condition hasSntp added by the form above.
		popup(at("Conditions", "demo", "Product-If", "sntpSupported", "And"), "Add CompileIfUse", "hasSntp");
		popup(at("Conditions", "demo", "Product-If", "onMaster"), "Delete");

		// The first Apply has no argument and gives "Arguments Cannot be Empty!". After the last
		// text field is set to "port", the second Apply stores it.
		form(d -> {
			click(d, "Add New RunIfCondition");
			set(d, 0, "isLinkUp");
			set(d, 1, "demoIsLinkUp");
			click(d, "Apply");
			List<JTextField> fields = TestApp.all(d, JTextField.class);
			fields.get(fields.size() - 1).setText("port");
			click(d, "Apply");
			click(d, "OK");
		});
		popup(productIf, "Configure Run-If-Cond");
		TestApp.assertShown("Arguments Cannot be Empty!");
		assertEquals("port", app.getSite().getObjCatalog().getConditionsContainer().getRunCond("isLinkUp").getArg());
		// Removing isLinkUp, together with the earlier deletion of onMaster, leaves neither name
		// in the saved file.
		form(d -> {
			set(d, 0, "isLinkUp");
			click(d, "Remove RunIfCondition");
			click(d, "OK");
		});
		popup(productIf, "Configure Run-If-Cond");

		String xml = saved("misc/demo-ifdef.xml").replaceAll("\\s+", " ");
		assertTrue(xml, xml.contains("<compile_if_cond name=\"hasSntp\" macro=\"DEMO_FEAT_SNTP\"/>"));
		assertTrue(xml, xml.contains("<compile_if name=\"sntpSupported\"> <compile_if_and> <compile_if_use cond=\"hasSntp\"/>"));
		assertFalse(xml, xml.contains("isLinkUp") || xml.contains("onMaster"));
	}

	@Test
	public void validationsGetGroupsRegularExpressionsAndErrorCodes() throws Exception {
		open("Validations");
		// digits is refused as a duplicate, and the prompt asks again for hex.
		TestApp.answer("digits", "hex");
		popup(at("Validations", "demo"), "Add New Validation");
		TestApp.assertShown("Duplicate Name");
		popup(at("Validations", "demo", "hex"), "Add And");
		// hex already has its And child, so Add Or is refused.
		popup(at("Validations", "demo", "hex"), "Add Or");
		TestApp.assertShown("Validation node can have only one child");
		TestApp.answer("^[0-9a-f]+$");
		popup(at("Validations", "demo", "hex", "And"), "Configure regular expression for and group");
		// The error code is picked from the Add Error Code submenu.
		popup(at("Validations", "demo", "hex", "And", "Regexpand: ^[0-9a-f]+$"), "Add Error Code", "ERROR_DIGITS");

		String xml = saved("misc/demo-validation.xml").replaceAll("\\s+", " ");
		assertTrue(xml, xml.contains("<validation name=\"hex\"> <and> <regexpand error=\"ERROR_DIGITS\">^[0-9a-f]+$</regexpand>"));
	}

	@Test
	public void errorCodesGetNameMessageAndArguments() throws Exception {
		open("Errors");
		// The new code starts as ErrorCode6. Unlike Add Compile-If, a refused rename does not ask
		// again, so the second name goes to a second Rename.
		popup(at("Error Codes", "demo"), "New Error-Code");
		TestApp.answer("ERROR_BUSY");
		popup(at("Error Codes", "demo", "ErrorCode6"), "Rename");
		TestApp.assertShown("Duplicate Error Code!");
		TestApp.answer("ERROR_TIMEOUT");
		popup(at("Error Codes", "demo", "ErrorCode6"), "Rename");
		TestApp.answer("Timed out after %s seconds.");
		popup(at("Error Codes", "demo", "ERROR_TIMEOUT"), "Add Message");
		TestApp.answer("secs");
		popup(at("Error Codes", "demo", "ERROR_TIMEOUT"), "Add Arguments");
		// Cancel keeps the message and the arguments
		TestApp.answer(JOptionPane.CANCEL_OPTION);
		popup(at("Error Codes", "demo", "ERROR_TIMEOUT"), "Add Message");
		TestApp.answer(JOptionPane.CANCEL_OPTION);
		popup(at("Error Codes", "demo", "ERROR_TIMEOUT"), "Add Arguments");

		assertTrue(saved("misc/demo-error_codes.xml").contains(
				"<error name=\"ERROR_TIMEOUT\" output=\"Timed out after %s seconds.\" args=\"secs\"/>"));
	}

	@Test
	public void errorMappingsGetMapsAndCodes() throws Exception {
		open("ErrorMaps");
		// The new map starts as ErrorMap2.
		popup(at("Error Mappings", "demo"), "New Error-Map");
		TestApp.answer("hostnamemap");
		popup(at("Error Mappings", "demo", "ErrorMap2"), "Rename");
		TestApp.assertShown("Duplicate Id!");
		TestApp.answer("timeoutMap");
		popup(at("Error Mappings", "demo", "ErrorMap2"), "Rename");
		// The leading space is part of the menu item's text.
		popup(at("Error Mappings", "demo", "timeoutMap"), " Add Code", "ERROR_MAX");
		// The earlier ErrorMap2 was renamed, so this new map is named ErrorMap2 again. Renaming it
		// to timeoutMap at the end is refused, and it is saved empty under that name.
		popup(at("Error Mappings", "demo"), "New Error-Map");
		popup(at("Error Mappings", "demo", "timeoutMap", "ERROR_MAX"), " Map Code", "ERROR_BUSY");
		// hostNameMap still holds codes, so it is not removed.
		popup(at("Error Mappings", "demo", "hostNameMap"), "Remove Error-Map");
		TestApp.assertShown("Error Map is Not Empty !");
		TestApp.answer("timeoutMap");
		popup(at("Error Mappings", "demo", "ErrorMap2"), "Rename");

		String xml = saved("misc/demo-errmap.xml").replaceAll("\\s+", " ");
		assertTrue(xml, xml.contains("<errorMap id=\"timeoutMap\"> <map code=\"ERROR_MAX\" mCode=\"ERROR_BUSY\"/> </errorMap> <errorMap id=\"ErrorMap2\"/>"));
		assertTrue(xml, xml.contains("<errorMap id=\"hostNameMap\">"));
	}

	@Test
	public void valueMappingsGetIdAndValue() throws Exception {
		open("ValueMaps");
		popup(at("Value Mappings", "demo"), "New Value-Map");
		// timeoutHelp is refused; the check at the end that it occurs once shows no second map
		// took the name.
		TestApp.answer("timeoutHelp");
		popup(at("Value Mappings", "demo", "ValueMap2"), "Rename");
		TestApp.answer("portHelp");
		popup(at("Value Mappings", "demo", "ValueMap2"), "Rename");
		TestApp.answer("Port %s");
		popup(at("Value Mappings", "demo", "portHelp"), "Map Value");

		String xml = saved("misc/demo-valmap.xml");
		assertTrue(xml, xml.contains("<valueMap id=\"portHelp\" value=\"Port %s\"/>"));
		assertEquals(xml, xml.indexOf("id=\"timeoutHelp\""), xml.lastIndexOf("id=\"timeoutHelp\""));
	}

	@Test
	public void levelsGetNameAndValue() throws Exception {
		open("Levels");
		popup(at("Levels", "demo"), "New Level");
		TestApp.answer("ADMIN");
		popup(at("Levels", "demo", "Level3"), "Rename");
		// Level3 is still found, so the ADMIN rename did not take effect.
		assertNotNull(app.getSite().getObjCatalog().getLevelsContainer().findLevel("Level3"));
		TestApp.answer("operator");
		popup(at("Levels", "demo", "Level3"), "Rename");
		TestApp.answer("7");
		popup(at("Levels", "demo", "operator"), "Map Value");

		assertTrue(saved("misc/demo-level.xml").contains("<level name=\"operator\" value=\"7\"/>"));
	}

	@Test
	public void featuresAreAddedUndefinedAndDefined() throws Exception {
		open("Features");
		// The lower-case name is refused against DEMO_FEAT_TIMEOUT. OK dismisses the message, and
		// the prompt then takes DEMO_FEAT_SNTP.
		TestApp.answer("demo_feat_timeout", JOptionPane.OK_OPTION, "DEMO_FEAT_SNTP");
		popup(at("Features", "demo"), "Add Feature");
		TestApp.assertShown("Duplicate Feature Name!");
		// checkFeat on a use of hasTimeout turns false after UnDefine of DEMO_FEAT_TIMEOUT and
		// true again after Define.
		CompileIfUse use = new CompileIfUse();
		use.setCond("hasTimeout");
		popup(at("Features", "demo", "DEMO_FEAT_TIMEOUT"), "UnDefine");
		assertFalse(app.getSite().getObjCatalog().getConditionsContainer().checkFeat(use));
		popup(at("Features", "demo", "DEMO_FEAT_TIMEOUT"), "Define");
		assertTrue(app.getSite().getObjCatalog().getConditionsContainer().checkFeat(use));

		String xml = saved("misc/demo-feature.xml");
		assertTrue(xml, xml.contains("<feature name=\"DEMO_FEAT_TIMEOUT\" YesOrNo=\"yes\"/>"));
		assertTrue(xml, xml.contains("<feature name=\"DEMO_FEAT_SNTP\" YesOrNo=\"yes\"/>"));
		// The feature is written once, not again for each change of its defined state.
		assertEquals(xml, xml.indexOf("DEMO_FEAT_TIMEOUT"), xml.lastIndexOf("DEMO_FEAT_TIMEOUT"));
	}
}

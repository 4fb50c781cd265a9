/*
 * Runs a modal dialog for editing the row-status profiles held in one XML data-type file. Each
 * profile has options, and each option carries a name, a macro, and an optional CLI label, web
 * label and SNMP value. show() collects the profile names and loads the first profile into five
 * parallel string lists. It then builds combos from those lists, wires the buttons, lays out four
 * tabs and blocks until the dialog is hidden. Picking a profile reloads the lists, and picking an
 * option syncs the related combos. The buttons change the loaded RowStatus in place, and OK writes
 * the file.
 */
package xie.gui.core.forms;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

import thirdparty.SimpleInternalFrame;

import xie.autogen.types.Cli;
import xie.autogen.types.RowStatus;
import xie.autogen.types.RowStatusOption;
import xie.autogen.types.Snmp;
import xie.autogen.types.Web;
import xie.core.obj.xCatalog;
import xie.core.types.xDataTypeXmlFile;
import xie.gui.core.Application;
import xie.gui.core.Image;

/**
 * A single instance listens to its own combos and buttons; both handlers tell events apart by
 * comparing the source with the widget fields.
 */
public class xRowStatusForm implements ActionListener, ItemListener {

	/**
	 * The profile being edited: set by initPropertyLists and createNewProfile, and null when the
	 * selected profile name matches nothing in the catalog.
	 */
	RowStatus rowStatusObj;

	/**
	 * Filled by collectProfiles, which only appends, and copied into the profile combo once by
	 * initComponents.
	 */
	ArrayList <String> rowStatusProfiles = new ArrayList <String> ();

	/**
	 * The current profile's option names in list order; entry i here and in the next four lists
	 * describes the same option.
	 */
	ArrayList <String> labels = new ArrayList <String> ();

	ArrayList <String> macros = new ArrayList <String> ();

	/**
	 * The CLI label of each option, or the option name when it has none.
	 */
	ArrayList <String> cliLabels = new ArrayList <String> ();

	ArrayList <String> webLabels = new ArrayList <String> ();

	/**
	 * The SNMP value of each option, or the option name when it has none.
	 */
	ArrayList <String> snmpValues = new ArrayList <String> ();

	// widgets

	private JComboBox rowStatusProfilesCombo;

	/**
	 * Its item positions match the CLI, web and SNMP option combos because all four are filled
	 * from labels in the same order; removal by index depends on this.
	 */
	private JComboBox rowStatusOptionCombo;

	/**
	 * Has no listener; choosing an option on the basic tab sets its text.
	 */
	private JComboBox rowStatusMacroCombo;

	/**
	 * Not editable, so only existing option names can be picked; a pick sets cliLabelCombo through
	 * updateCombos.
	 */
	private JComboBox cliOptionCombo;

	private JComboBox cliLabelCombo;

	private JComboBox webOptionCombo;

	private JComboBox webLabelCombo;

	private JComboBox snmpOptionCombo;

	private JComboBox snmpValueCombo;

	JTabbedPane tabbedPane = new JTabbedPane();

	String[] buttonSet = {"Apply", "Cancel", "Reset"};

	private JComboBox cButtonStyle=new JComboBox(buttonSet);

	private JButton bEdit=new JButton("Edit");

	private JButton bRemoveOption=new JButton("Remove Option");

	private JButton bRemoveProfile=new JButton("Remove Profile");

	private JButton bOK=new JButton("OK");

	private JButton bAddOption=new JButton("Add New Option");

	private JButton bAddProfile=new JButton("Add New Profile");

	private JButton bBrowse=new JButton("Browse");

	Application application;

	xCatalog catalog;

	/**
	 * Set by Add New Profile; cleared by Edit and by Add New Option when it refuses.
	 */
	private boolean isNewRowStatusProfile = false;

	private JFrame parentFrame;

	private JDialog dialog;

	/**
	 * The file that profiles are added to, removed from and written to; the constructor sets it
	 * and show replaces it.
	 */
	xDataTypeXmlFile rowStatusFile;

	/**
	 * Only stores references and builds no combos, so show must run before any listener can fire.
	 */
	public xRowStatusForm(Application application, xDataTypeXmlFile rowStatusFile2) {
		this.application = application;
		parentFrame = application.getFrame();
		rowStatusFile = rowStatusFile2;
		catalog = application.getSite().getObjCatalog();
	}

	private void initComponents() {

		// Each combo gets its own Vector copy, so later list replacement does not reach the
		// combos; refreshCombos refills them instead.
		rowStatusProfilesCombo = new JComboBox(new Vector < String > (rowStatusProfiles));
		rowStatusProfilesCombo.addItemListener(this);
		rowStatusProfilesCombo.setEnabled(true);
		// Editable so that a new profile name can be typed; createNewProfile reads the typed text.
		rowStatusProfilesCombo.setEditable(true);

		rowStatusOptionCombo = new JComboBox(new Vector < String > (labels));
		rowStatusOptionCombo.setEditable(true);
		rowStatusOptionCombo.setEnabled(true);
		rowStatusOptionCombo.addItemListener(this);

		rowStatusMacroCombo = new JComboBox(new Vector < String > (macros));
		rowStatusMacroCombo.setEditable(true);
		rowStatusMacroCombo.setEnabled(true);

		cliOptionCombo = new JComboBox(new Vector < String > (labels));
		cliOptionCombo.addItemListener(this);

		cliLabelCombo = new JComboBox(new Vector < String > (cliLabels));
		cliLabelCombo.setEditable(true);
		cliLabelCombo.setEnabled(true);

		webOptionCombo = new JComboBox(new Vector < String > (labels));
		webOptionCombo.addItemListener(this);

		webLabelCombo = new JComboBox(new Vector < String > (webLabels));
		webLabelCombo.setEditable(true);
		webLabelCombo.setEnabled(true);

		snmpOptionCombo = new JComboBox(new Vector < String > (labels));
		snmpOptionCombo.addItemListener(this);

		snmpValueCombo = new JComboBox(new Vector < String > (snmpValues));
		snmpValueCombo.setEditable(true);
		snmpValueCombo.setEnabled(true);

		cButtonStyle.setEnabled(false);

	}

	/**
	 * Does not check getStateChange, so one change runs this for both the deselect and the select
	 * event; both read the current selection.
	 */
	public void itemStateChanged(ItemEvent e) {

		if (e.getSource() == rowStatusProfilesCombo) {
			String rowStatusName = (String) rowStatusProfilesCombo.getModel().getSelectedItem();

			// initPropertyLists must run first: refilling the combos fires their item events,
			// which resolve names against the rowStatusObj it has just set.
			initPropertyLists(rowStatusName);
			refreshCombos();
		} else {
			// Only the four option combos reach here; the index argument is ignored by the select
			// path.
			updateCombos((JComboBox) e.getSource(), "select", null, 0);
		}

	}

	private boolean contains(JComboBox combo, String label) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			String str = (String) combo.getItemAt(i);
			// Case-insensitive, so "Up" and "up" count as one entry; a null label never matches.
			if (str.equalsIgnoreCase(label)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Updates the option and label combos for the given action: "remove", "edit" or "select".
	 */
	private boolean updateCombos(JComboBox combo, String action, RowStatusOption optObj, int index) {

		// matches takes a regex, but a plain word matches only exactly itself, so callers must
		// pass the word as written.
		if (action.matches("remove")) {
			if (combo == rowStatusOptionCombo) {
				// The same position is removed from all four option combos. Example: with options
				// [up, down, destroy], removing "down" drops entry 1 from each. The macro and
				// label combos keep their entries until the next refresh.
				rowStatusOptionCombo.removeItemAt(index);
				cliOptionCombo.removeItemAt(index);
				webOptionCombo.removeItemAt(index);
				snmpOptionCombo.removeItemAt(index);
			} else if (combo == rowStatusProfilesCombo) {
				rowStatusProfilesCombo.removeItemAt(index);
			}
		}
		else if (action.matches("edit")) {
			if (combo == rowStatusOptionCombo) {

				// New options have no CLI, web or SNMP part yet, so the label combos get the
				// option name, matching the fallback in initPropertyLists.
				if (!contains(rowStatusOptionCombo, optObj.getName())) {
					rowStatusOptionCombo.addItem(optObj.getName());
				}

				if (!contains(rowStatusMacroCombo, optObj.getMacro())) {
					rowStatusMacroCombo.addItem(optObj.getMacro());
				}

				if (!contains(cliOptionCombo, optObj.getName())) {
					cliOptionCombo.addItem(optObj.getName());
				}

				if (!contains(cliLabelCombo, optObj.getName())) {
					cliLabelCombo.addItem(optObj.getName());
				}

				if (!contains(webOptionCombo, optObj.getName())) {
					webOptionCombo.addItem(optObj.getName());
				}

				if (!contains(webLabelCombo, optObj.getName())) {
					webLabelCombo.addItem(optObj.getName());
				}

				if (!contains(snmpOptionCombo, optObj.getName())) {
					snmpOptionCombo.addItem(optObj.getName());
				}

				if (!contains(snmpValueCombo, optObj.getName())) {
					snmpValueCombo.addItem(optObj.getName());
				}

				// Returns true whatever the combos held, so the caller always adds the option to
				// the model on this path.
				return true;

			}
			else if (combo == cliLabelCombo || combo == webLabelCombo || combo == snmpValueCombo) {
				// The typed label comes from the combo itself, not from optObj; true is returned
				// only when it was newly added.
				String inputOptionLabel = (String) combo.getSelectedItem();
				if (!contains(combo, inputOptionLabel)) {
					combo.addItem(inputOptionLabel);
					return true;
				}

			}
		}

		else if (action.matches("select")) {

			String name = (String) combo.getSelectedItem();

			// Unknown or null names change nothing; this happens while the combos are being
			// cleared and refilled.
			RowStatusOption optionRowStatus = findOption(rowStatusObj, name);
			if (optionRowStatus == null) {
				return false;
			}
			if (combo == rowStatusOptionCombo) {
				rowStatusMacroCombo.getModel().setSelectedItem(optionRowStatus.getMacro());

				// Each of these selections, when it changes, fires that combo's item event and
				// runs select again. One pick on the basic tab therefore also updates the CLI, web
				// and SNMP label combos.
				cliOptionCombo.getModel().setSelectedItem(optionRowStatus.getName());
				webOptionCombo.getModel().setSelectedItem(optionRowStatus.getName());
				snmpOptionCombo.getModel().setSelectedItem(optionRowStatus.getName());

			}
			else if (combo == cliOptionCombo) {
				// Example: option "up" with a Cli named "enable" shows "enable"; without a Cli it
				// shows "up".
				String nameLabel = optionRowStatus.getName();
				if (optionRowStatus != null && optionRowStatus.getCli() != null) {
					if (optionRowStatus.getCli().getName() != null) {
						nameLabel = optionRowStatus.getCli().getName();
					}
				}
				cliLabelCombo.getModel().setSelectedItem(nameLabel);

			}
			else if (combo == webOptionCombo) {
				String nameLabel = optionRowStatus.getName();
				if (optionRowStatus != null && optionRowStatus.getWeb() != null) {
					if (optionRowStatus.getWeb().getName() != null) {
						nameLabel = optionRowStatus.getWeb().getName();
					}
				}
				webLabelCombo.getModel().setSelectedItem(nameLabel);

			}
			else if (combo == snmpOptionCombo) {
				// The SNMP value is preferred, with the option name as the fallback.
				String nameValue = optionRowStatus.getName();
				if (optionRowStatus != null && optionRowStatus.getSnmp() != null) {
					if (optionRowStatus.getSnmp().getValue() != null) {
						nameValue = optionRowStatus.getSnmp().getValue();
					}
				}
				snmpValueCombo.getModel().setSelectedItem(nameValue);

			}

		}

		return false;

	}

	/**
	 * Returns null when the profile or label is null or nothing matches. The label must equal the
	 * option name exactly, and when several options match, the last one wins.
	 */
	private RowStatusOption findOption(RowStatus rowStatus, String optionLabel) {

		RowStatusOption optionRowStatus = null;

		if (rowStatus == null || optionLabel == null) {
			return optionRowStatus;
		}

		List<RowStatusOption> optionList = rowStatus.getRowStatusOption();
		for (RowStatusOption item : optionList) {

			// Case-sensitive, unlike contains and the Remove Option search, which ignore case.
			if (item.getName().equals(optionLabel)) {
				optionRowStatus = item;
			}
		}

		return optionRowStatus;
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == bEdit) {

			// get selected options properties to create new RowStatusOption
			RowStatusOption newOption = new RowStatusOption();
			// Trimmed so that " up " and "up" find the same option; the macro is stored as typed.
			newOption.setName( ( (String) rowStatusOptionCombo.getSelectedItem()).trim());
			newOption.setMacro( (String) rowStatusMacroCombo.getSelectedItem());

			// create a new profile from the profile combo's text if no profile is loaded
			if (rowStatusObj == null) {
				// Creates and registers a profile named by the profile combo's text unless the
				// catalog already has one with that name.
				createNewProfile();
			}
			// Cleared here so that Add New Option after an Edit is not refused.
			isNewRowStatusProfile = false;
			// find the option for selected option
			RowStatusOption optionRowStatus = findOption(rowStatusObj, newOption.getName());

			// Tab indices follow addTab order in buildPanel: 0 basic, 1 CLI, 2 SNMP, 3 WEB, which
			// is why the web branch tests 3.
			if (tabbedPane.getSelectedIndex() == 0) {

				if (optionRowStatus != null) {
					// if option exists for given profile then check if given properties are in synch with objectModel
					if (!optionRowStatus.getMacro().trim().matches(newOption.getMacro())) {
						// The typed macro is used as a regex against the stored trimmed macro,
						// which for plain text is an exact comparison. Example: stored "RS_UP" and
						// typed "RS_DOWN" differ, so "RS_DOWN" is stored.
						optionRowStatus.setMacro(newOption.getMacro());
					}
					// else already profileName in combo and details on object are in sync. so, no need to change anything
				} else {
					// option doesn't exists for given profile, create one and add it to object model
					// add this option to all relevant fields; if not already exist there
					if (updateCombos(rowStatusOptionCombo, "edit", newOption, 0)) {
						// The option reaches the model only after the combos have been given its
						// name and macro.
						rowStatusObj.getRowStatusOption().add(newOption);} // updates only if not alredy exists in combo
					}

				}
				else if (tabbedPane.getSelectedIndex() == 1) {

					String cliName = (String) cliLabelCombo.getSelectedItem();
					Cli cli = new Cli();
					// The option comes from the CLI tab's own option combo, which can differ from
					// the basic tab's selection.
					optionRowStatus = findOption(rowStatusObj, (String) cliOptionCombo.getSelectedItem());
					if (optionRowStatus == null) {
						return;
					}
					cli.setName(cliName);
					// A new Cli holding only the name replaces any Cli the option had.
					optionRowStatus.setCli(cli);
					updateCombos(cliLabelCombo, "edit", optionRowStatus, 0);
				} // updates only if not alredy exists in combo
				else if (tabbedPane.getSelectedIndex() == 3) {
					String webName = (String) webLabelCombo.getSelectedItem();
					Web web = new Web();
					// Same steps as the CLI tab, applied to the option's Web part.
					optionRowStatus = findOption(rowStatusObj, (String) webOptionCombo.getSelectedItem());
					if (optionRowStatus == null) {
						return;
					}
					web.setName(webName);
					optionRowStatus.setWeb(web);
					updateCombos(webLabelCombo, "edit", optionRowStatus, 0);
				} // updates only if not alredy exists in combo
				else if (tabbedPane.getSelectedIndex() == 2) {
					String snmpValue = (String) snmpValueCombo.getSelectedItem();
					Snmp snmp = new Snmp();
					// Same steps as the CLI tab, applied to the option's Snmp value.
					optionRowStatus = findOption(rowStatusObj, (String) snmpOptionCombo.getSelectedItem());
					if (optionRowStatus == null) {
						return;
					}
					snmp.setValue(snmpValue);
					optionRowStatus.setSnmp(snmp);
					updateCombos(snmpValueCombo, "edit", optionRowStatus, 0);
				} // updates only if not alredy exists in combo

			} else if (e.getSource() == bRemoveOption) {

				// options are removed only from the first panel
				if (tabbedPane.getSelectedIndex() != 0 || rowStatusObj == null) {
					return;
				}

				// get name and find option for the selcted option
				RowStatusOption optionRowStatus;
				// Matches ignoring case and surrounding spaces, and acts on the first match only.
				List<RowStatusOption> optionList = rowStatusObj.getRowStatusOption();
				for (RowStatusOption item : optionList) {
					if (item.getName().trim().equalsIgnoreCase( ( (String) rowStatusOptionCombo.getSelectedItem()).trim())) {
						optionRowStatus = item;
						// remove option object from profile object
						int index = optionList.indexOf(optionRowStatus);
						rowStatusObj.getRowStatusOption().remove(optionRowStatus);
						// remove the given item from option and label combos, if exists
						updateCombos(rowStatusOptionCombo, "remove", optionRowStatus, index);
						// Returning at once means the loop never continues over the list it just
						// changed.
						return;
					}
				}

			} else if (e.getSource() == bRemoveProfile) {

				// profiles are removed only from the first panel
				if (tabbedPane.getSelectedIndex() != 0) {
					return;
				}

				// a profile may be removed only when it is not being used anywhere
				if (catalog.getTypeContainer().isRowStatusUsed(rowStatusObj) == false) {
					// remove entry for the choosen profile from object tree
					catalog.getTypeContainer().remove(rowStatusFile, rowStatusObj);

					// Removing the selected entry makes the combo select a neighbour, and that
					// item event reloads the lists for the neighbour.
					updateCombos(rowStatusProfilesCombo, "remove", null, rowStatusProfilesCombo.getSelectedIndex());
					application.refreshRowStatusProfiles();
				} else {
					// The profile stays in the file and the combo when it is still in use.
					application.setError("Row Status: " + rowStatusObj.getName() + " cannot be removed as Row-Status profile is being used");
				}

			} else if (e.getSource() == bOK) {
				try {
					// Saves to the file's own name. A failed write is reported, and the dialog
					// stays open.
					rowStatusFile.write(rowStatusFile.getFileName());
				} catch (Exception exp) {
				System.out.println("exp in bOK"+exp);
				application.setError("Row Status: file could not be saved: " + exp.getMessage());
				return;
				}
				// Hidden rather than disposed here; show() disposes it once the modal setVisible
				// call returns.
				dialog.setVisible(false);
				application.refreshRowStatusProfiles();
			} else if (e.getSource() == bAddOption) {

				// a new profile that was just added is refused here
				if (rowStatusObj != null && isNewRowStatusProfile) {
					application.setError("Profile With This Name Already Exists!");
					isNewRowStatusProfile = false;
					return;
				}

				// added to show up these fields without showing default fields
				rowStatusOptionCombo.setBackground(Color.PINK);
				rowStatusOptionCombo.getModel().setSelectedItem("new_option");
				rowStatusMacroCombo.getModel().setSelectedItem("new_macro");
				rowStatusMacroCombo.setBackground(Color.PINK);

			} else if (e.getSource() == bAddProfile) {
				System.out.println("add new item....................");
				// Selecting the placeholder fires the profile item event and reloads the lists for
				// that name. When no profile has it, rowStatusObj becomes null and the next Edit
				// goes through createNewProfile.
				rowStatusProfilesCombo.getModel().setSelectedItem("new_profile");
				rowStatusProfilesCombo.setBackground(Color.PINK);
				isNewRowStatusProfile = true;
				application.refreshRowStatusProfiles();
			}

		}

		/**
		 * On a duplicate name it reports an error and leaves rowStatusObj as it was. The name is
		 * taken untrimmed from the combo text.
		 */
		private void createNewProfile()
		{
			String rowStatusProfileName = (String)rowStatusProfilesCombo.getModel().getSelectedItem();
			RowStatus rsObj = catalog.getTypeContainer().findRowStatusProfile(rowStatusProfileName);
			if(rsObj != null)
			{
				application.setError("A Profile With This Name Already Exists!");
				return;
			}
			rowStatusObj = new RowStatus();
			rowStatusObj.setName(rowStatusProfileName);

			catalog.getTypeContainer().add(rowStatusObj, rowStatusFile);

		}

		/**
		 * tabbedPane is a field, so each call appends four more tabs; the order here fixes the
		 * indices that actionPerformed tests.
		 */
		private JPanel buildPanel()
		{

			// Place components on panel1
			SimpleInternalFrame sifPanel = new SimpleInternalFrame(Image.getImage("row-status"), "RowStatus-Profile Configuration");

			tabbedPane.addTab("Basic Properties", null, buildBasePanel(), "Label, Macro, .....");
			tabbedPane.addTab("CLI ", null, buildCliPanel(), "Label .....");
			tabbedPane.addTab("SNMP", null, buildSnmpPanel(), "Value .....");
			tabbedPane.addTab("WEB", null, buildWebPanel(), "Label, Image, .....");
			sifPanel.add(tabbedPane);

			sifPanel.add(buildButtonPanel(), BorderLayout.SOUTH);
			return sifPanel;
		}

		private JPanel buildButtonPanel() {

			// Only Edit and OK sit on this bar, Edit on the left in the help slot and OK on the
			// right; the other buttons are on the basic tab.
			JPanel buttonPanel = ButtonBarFactory.buildHelpOKBar(bEdit, bOK);
			buttonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory.createEmptyBorder(5, 4, 5, 4)));
			return buttonPanel;

		}

		/**
		 * A 15 by 15 grid: columns are at least 10 dlu and rows 14 dlu, and both grow. xyw(col,
		 * row, span), so xyw(1, 5, 5) covers columns 1 to 5 on row 5.
		 */
		private JPanel buildBasePanel() {

			//create column specs

			int fillSpec = 10;
			int maxGeneration = 15;
			ColumnSpec[] cs = new ColumnSpec[maxGeneration];
			RowSpec[] rs = new RowSpec[maxGeneration];
			for (int i = 0; i < maxGeneration; i++) {
				cs[i] = new ColumnSpec("fill:" + fillSpec + "dlu:g");
				rs[i] = new RowSpec("center:14dlu:g");
			}

			FormLayout layout = new FormLayout(cs, rs);
			PanelBuilder builder = new PanelBuilder(layout);
			builder.setDefaultDialogBorder();
			CellConstraints cc = new CellConstraints();

			builder.add(bAddProfile, cc.xyw(1, 2, 6));

			builder.addLabel("Profiles          ", cc.xyw(1, 4, 3));

			builder.add(rowStatusProfilesCombo, cc.xyw(1, 5, 5));
			// Columns 7 to 12, beside the profile combo, with column 6 left as a gap.
			builder.add(bRemoveProfile, cc.xyw(7, 5, 6));

			builder.add(bAddOption, cc.xyw(1, 7, 6));
			builder.addLabel("Option        ", cc.xyw(1, 9, 3));
			builder.add(rowStatusOptionCombo, cc.xyw(1, 10, 5));
			builder.add(bRemoveOption, cc.xyw(7, 10, 6));

			builder.addLabel("Macro         ", cc.xyw(1, 12, 5));
			builder.add(rowStatusMacroCombo, cc.xyw(1, 13, 10));

			return builder.getPanel();
		}

		/**
		 * Same grid as the basic tab: the option combo sits in columns 1 to 3 and the label in
		 * columns 5 to 9, with captions on the row above.
		 */
		private JPanel buildCliPanel() {

			//create column specs

			int fillSpec = 10;
			int maxGeneration = 15;
			ColumnSpec[] cs = new ColumnSpec[maxGeneration];
			RowSpec[] rs = new RowSpec[maxGeneration];
			for (int i = 0; i < maxGeneration; i++) {
				cs[i] = new ColumnSpec("fill:" + fillSpec + "dlu:g");
				rs[i] = new RowSpec("center:14dlu:g");
			}

			FormLayout layout = new FormLayout(cs, rs);
			PanelBuilder builder = new PanelBuilder(layout);
			builder.setDefaultDialogBorder();
			CellConstraints cc = new CellConstraints();

			builder.addLabel("Option        ", cc.xyw(1, 3, 3));
			builder.add(cliOptionCombo, cc.xyw(1, 4, 3));

			builder.addLabel("CLI Label       ", cc.xyw(5, 3, 5));
			builder.add(cliLabelCombo, cc.xyw(5, 4, 5));

			return builder.getPanel();
		}

		private JPanel buildWebPanel() {

			//create column specs
			int fillSpec = 10;
			int maxGeneration = 15;
			ColumnSpec[] cs = new ColumnSpec[maxGeneration];
			RowSpec[] rs = new RowSpec[maxGeneration];
			for (int i = 0; i < maxGeneration; i++) {
				cs[i] = new ColumnSpec("fill:" + fillSpec + "dlu:g");
				rs[i] = new RowSpec("center:14dlu:g");
			}

			FormLayout layout = new FormLayout(cs, rs);
			PanelBuilder builder = new PanelBuilder(layout);
			builder.setDefaultDialogBorder();
			CellConstraints cc = new CellConstraints();

			builder.addLabel("Option        ", cc.xyw(1, 3, 3));
			builder.add(webOptionCombo, cc.xyw(1, 4, 3));

			builder.addLabel("WEB Label       ", cc.xyw(5, 3, 5));
			builder.add(webLabelCombo, cc.xyw(5, 4, 5));

			return builder.getPanel();
		}

		/**
		 * Laid out like the CLI and web tabs, with the SNMP value in place of a label.
		 */
		private JPanel buildSnmpPanel() {

			// create column specs
			int fillSpec = 10;
			int maxGeneration = 15;
			ColumnSpec[] cs = new ColumnSpec[maxGeneration];
			RowSpec[] rs = new RowSpec[maxGeneration];
			for (int i = 0; i < maxGeneration; i++) {
				cs[i] = new ColumnSpec("fill:" + fillSpec + "dlu:g");
				rs[i] = new RowSpec("center:14dlu:g");
			}

			FormLayout layout = new FormLayout(cs, rs);
			PanelBuilder builder = new PanelBuilder(layout);
			builder.setDefaultDialogBorder();
			CellConstraints cc = new CellConstraints();

			builder.addLabel("Option        ", cc.xyw(1, 3, 3));
			builder.add(snmpOptionCombo, cc.xyw(1, 4, 3));

			builder.addLabel("SNMP Value       ", cc.xyw(5, 3, 5));
			builder.add(snmpValueCombo, cc.xyw(5, 4, 5));

			return builder.getPanel();
		}

		private void registerActions() {
			// A user who may not change the object catalog gets the form to look at: OK only closes it
			// and the buttons that change it are off.
			bOK.addActionListener(Application.canModifyObjCatalog ? this : e -> dialog.setVisible(false));
			for (JButton b : new JButton[] { bEdit, bAddOption, bAddProfile, bRemoveOption, bRemoveProfile, bBrowse }) b.setEnabled(Application.canModifyObjCatalog);
			// Disabled buttons fire no actions, so these listeners matter only when catalog
			// changes are allowed.
			bEdit.addActionListener(this);
			bAddOption.addActionListener(this);
			bAddProfile.addActionListener(this);
			bRemoveOption.addActionListener(this);
			bRemoveProfile.addActionListener(this);
			bBrowse.addActionListener(this);
		}

		/**
		 * Keeps file order, so show loads the first profile written in the file; it never clears
		 * the list first.
		 */
		public void collectProfiles() {
			List<RowStatus> rowStatusProfileList = rowStatusFile.getFastPath().getDataTypes().getRowStatus();
			for (RowStatus item : rowStatusProfileList) {
				rowStatusProfiles.add(item.getName());
			}
		}

		private void refreshCombos() {

			// clear the combos and feed them with the collected values
			rowStatusOptionCombo.removeAllItems();
			rowStatusMacroCombo.removeAllItems();

			cliLabelCombo.removeAllItems();
			cliOptionCombo.removeAllItems();
			webLabelCombo.removeAllItems();
			webOptionCombo.removeAllItems();
			snmpOptionCombo.removeAllItems();
			snmpValueCombo.removeAllItems();

			for (String item : labels) {
				rowStatusOptionCombo.addItem(item);
				cliOptionCombo.addItem(item);
				webOptionCombo.addItem(item);
				snmpOptionCombo.addItem(item);
			}

			for (String item : macros) {
				rowStatusMacroCombo.addItem(item);
			}

			for (String item : cliLabels) {
				cliLabelCombo.addItem(item);
			}

			for (String item : webLabels) {
				webLabelCombo.addItem(item);
			}

			for (String item : snmpValues) {
				snmpValueCombo.addItem(item);
			}

		}

		/**
		 * Fresh lists replace the old ones. On an unknown name they stay empty and rowStatusObj is
		 * null. Example: option "up" with Cli "enable", no Web and SNMP value "1" gives [up],
		 * [enable], [up] and [1].
		 */
		public void initPropertyLists(String profileName) {

			labels = new ArrayList <String> ();
			macros = new ArrayList <String> ();
			cliLabels = new ArrayList <String> ();
			webLabels = new ArrayList <String> ();
			snmpValues = new ArrayList <String> ();

			rowStatusObj = catalog.getTypeContainer().findRowStatusProfile(profileName);
			if (rowStatusObj == null) {
				return;
			}

			List<RowStatusOption> options = rowStatusObj.getRowStatusOption();
			System.out.println("enum   " + rowStatusObj.getName() + rowStatusObj.getRowStatusOption().size());
			// iterate through the profile's options
			for (RowStatusOption item : options) {
				labels.add(item.getName());
				macros.add(item.getMacro());

				if (item.getCli() != null && item.getCli().getName() != null) {
					cliLabels.add(item.getCli().getName());
				} else {
					cliLabels.add(item.getName());
				}

				if (item.getWeb() != null && item.getWeb().getName() != null) {
					webLabels.add(item.getWeb().getName());
				} else {
					webLabels.add(item.getName());
				}

				if (item.getSnmp() != null && item.getSnmp().getValue() != null) {
					snmpValues.add(item.getSnmp().getValue());
				}

				else {
					snmpValues.add(item.getName());
				}
			}

		}

		public void show(xDataTypeXmlFile rowStatusFile1) {
			// Modal, so setVisible(true) below blocks until OK hides the dialog.
			dialog = new JDialog(parentFrame, "Rowstatus-Profile Configuration", true);

			System.out.println("enumfile........" + rowStatusFile1.getFileName());
			rowStatusFile = rowStatusFile1;

			// collects all the existing profile names in xml file to a lsit for further reference
			collectProfiles();

			// initialize property lists with the first profile in the list

			if (rowStatusProfiles.size() > 0) {
				// initComponents copies the lists, so they must be filled before it runs.
				initPropertyLists(rowStatusProfiles.get(0));
			} else {
				// When the file has no profiles this name is looked up, and it loads nothing
				// unless a profile is named so.
				initPropertyLists("none");
			}

			// prepare components with contents of 'lists' and 'treeobjects'
			initComponents();
			// The combos exist only after initComponents, so listeners and layout must follow it.
			registerActions();

			// Place components on panel1
			dialog.add(buildPanel());

			dialog.pack();

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension labelSize = dialog.getSize();
			// Centres the packed dialog. Example: a 1920 by 1080 screen and a 600 by 400 dialog
			// give (660, 340).
			int x = (screenSize.width - labelSize.width) / 2;
			int y = (screenSize.height - labelSize.height) / 2;
			dialog.setLocation(x, y);
			dialog.setVisible(true);
			// Reached only after the modal dialog is hidden, so its resources are released once
			// editing ends.
			dialog.dispose();
		}

	}

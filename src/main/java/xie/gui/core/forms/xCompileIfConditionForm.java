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
import java.util.Iterator;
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

import xie.autogen.misc.CompileIfCond;
import xie.autogen.misc.ProductIf;
import xie.core.misc.xIfContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.gui.core.Application;
import xie.gui.core.Image;

/**
 * Modal editor for the CompileIfCond entries of the site's conditions container, the compile-if
 * twin of xRunIfConditionForm. A compile-if condition has a name and a macro, the macro being the
 * name of the Feature that decides it. Picking a condition fills the macro field, "Add New" offers
 * a fresh entry, Apply adds or updates the entry shown, and Remove deletes it.
 */
public class xCompileIfConditionForm implements ActionListener, ItemListener {
	xMiscXmlFile ifdefFile;
	ProductIf parentIf;
	ArrayList<String> conditions = new ArrayList<String>();
	ArrayList<String> macros = new ArrayList<String>();
	String macro = "";
	private JComboBox conditionsCombo;
	private JComboBox macrosCombo;

	JTabbedPane tabbedPane = new JTabbedPane();

	private JButton bEdit = new JButton("Apply");
	private JButton bRemove = new JButton("Remove CompileIfCondition");
	private JButton bOK = new JButton("OK");
	private JButton bAdd = new JButton("Add New CompileIfCondition");

	Application application;
	xCatalog catalog;
	xIfContainer ifContainer;

	private JFrame parentFrame;
	private JDialog dialog;

	public xCompileIfConditionForm(Application app, xMiscXmlFile file) {
		this.application = app;
		this.catalog = application.getSite().getObjCatalog();
		this.ifContainer = catalog.getConditionsContainer();
		this.parentFrame = app.getFrame();
		this.ifdefFile = file;
	}

	private void initComponents() {

		conditionsCombo = new JComboBox(new Vector(conditions));
		conditionsCombo.addItemListener(this);
		conditionsCombo.setEditable(true);
		conditionsCombo.setEnabled(true);

		macrosCombo = new JComboBox(new Vector(macros));
		macrosCombo.setEditable(true);
		macrosCombo.setEnabled(true);
		// The combo starts on the first condition, so its macro is shown with it.
		macrosCombo.getModel().setSelectedItem(macro);
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			updateCombos((JComboBox) e.getSource(), "select", null);
		}
	}

	/**
	 * Case-insensitive match over the combo's items.
	 */
	private boolean contains(JComboBox c, String item) {
		for (int i = 0; (i < c.getItemCount()) && (c.getItemAt(i) != null); i++) {
			if (((String) c.getItemAt(i)).equalsIgnoreCase(item))
				return true;
		}

		return false;
	}

	/**
	 * Applies one action to the combos. "remove" drops the given condition. "edit" adds a new
	 * name and its macro and returns true only when the name was absent. "select" copies the
	 * chosen condition's macro into the macro field. Every other path returns false.
	 */
	private boolean updateCombos(JComboBox source, String action, CompileIfCond cond) {

		//remove
		if (action.equals("remove") && source == conditionsCombo) {
			conditionsCombo.removeItem(cond.getName());
			// The model moves the selection only when the removed item is the selected object
			// itself, so the next condition is selected explicitly. Selecting it fires
			// itemStateChanged, which shows its macro.
			if (conditionsCombo.getItemCount() > 0) {
				conditionsCombo.setSelectedIndex(0);
			} else {
				conditionsCombo.getModel().setSelectedItem("");
				setBlankValues();
			}
		}
		//edit
		else if (action.equals("edit")) {
			if ((source == conditionsCombo) && !contains(conditionsCombo, cond.getName())) {
				conditionsCombo.addItem(cond.getName());
				if (!contains(macrosCombo, cond.getMacro())) {
					macrosCombo.addItem(cond.getMacro());
				}
				return true;
			}
		}
		//select
		else if (action.equals("select") && (source == conditionsCombo)) {
			CompileIfCond found = findCondition(getText(conditionsCombo));
			if (found == null) {
				setBlankValues();
				return false;
			}
			macrosCombo.getModel().setSelectedItem(found.getMacro());
		}

		return false;
	}

	private void setBlankValues() {
		macrosCombo.getModel().setSelectedItem("");
	}

	/**
	 * The trimmed text shown in a combo, or "" when there is none.
	 */
	private String getText(JComboBox combo) {
		Object item = combo.getModel().getSelectedItem();
		if (item == null)
			return "";
		return item.toString().trim();
	}

	/**
	 * Exact name lookup among the compile-if conditions. Returns null if none has this name.
	 */
	private CompileIfCond findCondition(String name) {
		if (name == null || name.length() == 0 || ifContainer.getCompileIfConditions() == null)
			return null;
		for (CompileIfCond cond : ifContainer.getCompileIfConditions()) {
			if (name.equals(cond.getName()))
				return cond;
		}
		return null;
	}

	private void resetBackgrounds() {
		conditionsCombo.setBackground(null);
		macrosCombo.setBackground(null);
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == bEdit) {
			// Only one tab is added, so index 0 is always the basic-properties tab.
			if (tabbedPane.getSelectedIndex() != 0)
				return;
			String name = getText(conditionsCombo);
			String macroName = getText(macrosCombo);
			if (name.length() <= 0) {
				application.setError("Condition Name Cannot be Empty!");
				return;
			}
			if (macroName.length() <= 0) {
				application.setError("Macro Cannot be Empty!");
				return;
			}
			CompileIfCond compileCond = new CompileIfCond();
			compileCond.setName(name);
			compileCond.setMacro(macroName);

			// findIf searches every kind of if, so a name used by a run-if or a compile-if is
			// found too.
			Object obj = ifContainer.findIf(name);
			if (obj != null) {
				if (obj instanceof CompileIfCond) {
					// updateIf copies the macro and keeps the name.
					ifContainer.updateIf(obj, compileCond, ifdefFile);
					if (!contains(macrosCombo, macroName)) {
						macrosCombo.addItem(macroName);
					}
					resetBackgrounds();
				} else {
					application.setError("If With This name Already Exists");
				}
			} else {
				// The condition is added to the container only when its name was newly added to
				// the combo. A name the combo already lists, in any case, is not stored again.
				if (updateCombos(conditionsCombo, "edit", compileCond)) {
					if (ifContainer.add(compileCond, this.parentIf, this.ifdefFile)) {
						resetBackgrounds();
					} else {
						application.setError("No Product-If to add the CompileIfCondition to");
					}
				} else {
					application.setError("A CompileIfCondition With This name Already Exists");
				}
			}
		}

		if (e.getSource() == bAdd) {
			// Only placeholders are offered; Apply stores the entry. The macro is set after the
			// condition on purpose, since changing the condition fires itemStateChanged, which
			// blanks the macro field for an unknown name.
			conditionsCombo.getModel().setSelectedItem("new_condition");
			conditionsCombo.setBackground(Color.PINK);
			macrosCombo.getModel().setSelectedItem("new_macro");
			macrosCombo.setBackground(Color.PINK);
		}

		if ((e.getSource() == bRemove) && (tabbedPane.getSelectedIndex() == 0)) {
			CompileIfCond compileCond = findCondition(getText(conditionsCombo));
			if (compileCond == null) {
				application.setError("No CompileIfCondition named " + getText(conditionsCombo));
				return;
			}
			this.ifContainer.remove(this.ifdefFile, compileCond, this.parentIf);
			updateCombos(conditionsCombo, "remove", compileCond);
		}

		if (e.getSource() == bOK) {
			this.dialog.dispose();
		}
	}

	private JPanel buildPanel() {
		SimpleInternalFrame simpleInternalFrame =
			new SimpleInternalFrame(
				Image.getImage("compile-if-cond"),
				"CompileIfCondition Configuration");
		tabbedPane.addTab("Basic Properties", null, buildBasePanel(), "Name, Macro .....");
		simpleInternalFrame.add(tabbedPane);
		simpleInternalFrame.add(buildButtonPanel(), BorderLayout.SOUTH);
		return simpleInternalFrame;
	}

	private JPanel buildButtonPanel() {
		JPanel panel;
		// Apply takes the help slot of the bar, and OK takes the OK slot.
		panel = ButtonBarFactory.buildHelpOKBar(/*help*/bEdit, bOK);
		panel.setBorder(
				BorderFactory.createCompoundBorder(
						BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
						BorderFactory.createEmptyBorder(5, 4, 5, 4)));

		return panel;
	}

	private JPanel buildBasePanel() {
		ColumnSpec colSpecs[] = new ColumnSpec[15];
		RowSpec rowSpecs[] = new RowSpec[12];

		for (int i = 0; i < 15; i++) {
			colSpecs[i] = new ColumnSpec("fill:10dlu:g");
		}
		for (int i = 0; i < 12; i++) {
			rowSpecs[i] = new RowSpec("center:14dlu:g");
		}
		FormLayout formLayout =
			new FormLayout(
				colSpecs, rowSpecs);
		PanelBuilder builder = new PanelBuilder(formLayout);
		builder.setDefaultDialogBorder();

		// An object used for referencing cells in the layout.
		CellConstraints cc = new CellConstraints();

		// Add components.
		builder.add(bAdd, cc.xyw(1, 3, 8));
		builder.addLabel("Condition        ", cc.xyw(1, 7, 4));
		builder.add(conditionsCombo, cc.xyw(1, 8, 6));
		builder.add(bRemove, cc.xyw(8, 8, 8));

		builder.addLabel("Macro (Feature)  ", cc.xyw(1, 10, 5));
		builder.add(macrosCombo, cc.xyw(1, 11, 10));

		return builder.getPanel();
	}

	private void registerActions() {
		bOK.addActionListener(this);
		bEdit.addActionListener(this);
		bAdd.addActionListener(this);
		bRemove.addActionListener(this);
	}

	public void show(xMiscXmlFile file, ProductIf parent) {
		dialog = new JDialog(parentFrame, "CompileIfCondition Configuration", true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.ifdefFile = file;
		this.parentIf = parent;
		// The combos are built from these lists in initComponents, so the lists must be filled
		// before that call.
		if (this.ifContainer.getCompileIfConditions() != null) {
			Iterator<CompileIfCond> iter = this.ifContainer.getCompileIfConditions().iterator();
			while (iter.hasNext()) {
				CompileIfCond compileCond = iter.next();
				conditions.add(compileCond.getName());
				if (compileCond.getMacro() != null && !macros.contains(compileCond.getMacro()))
					macros.add(compileCond.getMacro());
			}
			if (this.ifContainer.getCompileIfConditions().size() > 0) {
				macro = this.ifContainer.getCompileIfConditions().get(0).getMacro();
			}
		}
		initComponents();

		registerActions();
		dialog.add(buildPanel());

		dialog.pack();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim2 = dialog.getSize();
		int width = (dim.width - dim2.width) / 2;
		int height = (dim.height - dim2.height) / 2;
		dialog.setLocation(width, height);

		// The dialog is modal, so this call blocks until the dialog is closed.
		dialog.setVisible(true);
	}

}

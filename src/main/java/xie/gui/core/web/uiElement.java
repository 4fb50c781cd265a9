/*
 * A Swing panel that stands for one element of a web node or table in an editor, showing a label
 * and an input control and offering a right-click properties menu that edits the element's model.
 * The constructor finds the element's object in the site catalog, or falls back to the element
 * bean's object, then refreshUi and getUI pick the control and buildPanel lays it out. Menu
 * choices reach actionPerformed, which writes to the Element model and then calls redraw. redraw
 * looks the object up again, createUI rebuilds the bean, control and popup, and the owning node or
 * table is asked to redraw. actionPerformed tells menu items apart by identity against the fields,
 * so those fields must belong to the popup that is on screen.
 */
package xie.gui.core.web;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

import xie.autogen.web.Element;
import xie.core.beans.xElementBean;
import xie.core.obj.xCatalog;
import xie.core.obj.xObject;
import xie.core.util.xeAccess;
import xie.core.util.xeControl;
import xie.core.util.xieHelper;
import xie.core.web.styles.xStylesContainer;
import xie.core.web.xElement;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.web.forms.xCssForm;

/**
 * Panel for one element, owned by either a uiNode or a uiTable; it is also the listener for every
 * item of its own properties menu and of the submenus that CoreUI fills.
 */
class uiElement extends uiBase implements ActionListener {
	Application app;
	/**
	 * Rebuilt from xelement on every createUI, so it reflects changes that menu actions made to
	 * the element model.
	 */
	xElementBean elementBean;
	/**
	 * Looked up again by objName on each redraw; when the catalog has no such object, the bean's
	 * own object is used.
	 */
	xObject xobj;
	xSite  site;
	JComponent lui;
	String label;
	/**
	 * Owner id joined to the element id with an underscore; stays null when neither owner has an
	 * id.
	 */
	String Id;
	/**
	 * Model object that menu actions write into; the bean and the popup check states are rebuilt
	 * from it.
	 */
	Element element;
	xElement xelement;
	/**
	 * Owner link; add and remove try the node first and only fall back to the table when the node
	 * is null.
	 */
	uiNode unode;
	uiTable utbl;
	xie.autogen.obj.Object object;
	/**
	 * Kept so redraw can find the object in the catalog again after the element changes.
	 */
	String objName;
	
	CoreUI core_ui;
	
	/**
	 * Null until the mouse listener first builds it; createUI replaces it after every redraw.
	 */
	JPopupMenu propertiesPopup;
	
	JMenuItem changeLabelObj;
	JMenuItem maxLength;
	JMenuItem clazz;
	JMenuItem editStyleObj;
	JMenuItem changeHelpObj;
	JMenuItem remove;
	JMenuItem changeControlObj;
	
	JMenuItem associateCompileIfObj;
	JMenuItem associateRunIfObj;
	JMenuItem associateLevelObj;
	JCheckBoxMenuItem showRangeObj;
	JCheckBoxMenuItem showDefaultObj;
	JCheckBoxMenuItem forceReadOnlyMenuItem;
	JCheckBoxMenuItem forceWriteOnlyMenuItem;
	JCheckBoxMenuItem noNameMenuItem;
	JCheckBoxMenuItem setWriteValueMenuItem;
	JCheckBoxMenuItem hiddenMenuItem;
	JCheckBoxMenuItem iterateMenuItem;
	JCheckBoxMenuItem labelControlMenuItem;
	JCheckBoxMenuItem filterMenuItem;
	JCheckBoxMenuItem listMenuItem;
	JCheckBoxMenuItem collateMenuItem;
	
	JMenuItem addObject;
	JMenuItem addButton;
	JMenuItem addUiElement;
	JMenuItem addActionsMenuItem;
	/**
	 * Values handed to the actions prompt; set in createPropertiesPopup from the enum names or
	 * from a private category's UI enum.
	 */
	String[] actionMenuEnumVals = null;
	
	JMenu runIfsMenu;
	JMenu compileIfsMenu;
	JMenu valDefsMenu;
	JMenu levelsMenu;
	JMenu uiEnumMenu;
	JMenu argHelpMenu;
	JMenu errorMapMenu;
	JMenu changeControlPopup;
	
	/**
	 * Items of the change-control submenu; each one's action command is the control id it stands
	 * for, which is the same string the element stores and the fallback branch of actionPerformed
	 * writes back.
	 */
	JCheckBoxMenuItem defCntrl, button, label_control, image_control, combo, textbox, 
			textarea, combo_multiselect, textbox_passwd, url, radio, radio_left, radio_none,
			checkbox, checkboxNeg, file;

	/**
	 * Forwards to whichever owner is set, node or table, and returns its answer.
	 */
	public boolean add(xObject obj) {
		// The node takes precedence; false means neither owner is set.
		if (unode != null)
			return unode.add(obj);
		
		if (utbl != null)
			return utbl.add(obj);
		return false;
	}

	/**
	 * One pixel of empty margin outside a light gray line, on a white background; called again
	 * after each rebuild because the panel is reused.
	 */
	private void updateBorder() {
		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		
		setBorder((Border)BorderFactory.createCompoundBorder
			(BorderFactory.createEmptyBorder(1, 1, 1, 1), border));
		
		setBackground(Color.white);
	}

	/**
	 * Construct the uiElement class with an associated element
	 * element may be a node or an element of a table.
	 */
	uiElement(Application app, xElement xelement, uiNode unode,  uiTable utbl) {
		// Element is fetched first because the Id below is built from its id.
		this.app = app;
		
		element = xelement.getElement();
		this.xelement = xelement;
		this.unode = unode;
		this.utbl = utbl;
		
		core_ui = new CoreUI(app);
		
		elementBean = new xElementBean(app, this.xelement);
		
		// For example, a node id of n1 and an element id of e3 give the Id n1_e3.
		if (this.unode != null && this.unode.getId() != null)
			Id = this.unode.getId() + "_" + element.getId();
		else if (this.utbl != null && this.utbl.getId() != null)
			Id = this.utbl.getId() + "_" + element.getId();
		
		site = xSite.getSite();
		xCatalog objCatalog = site.getObjCatalog();
		objName = elementBean.getObjName();
		// Resolving by name ties this panel to the catalog's shared object for that name rather
		// than to a private copy.
		xobj = objCatalog.findObject(objName);
		
		if (xobj == null) {
			xieHelper h = xieHelper.getInstance();
			if (h.isCompileIf(this.xelement)) {
			}
			// The code below needs xobj to be non-null, so the bean's object is the last resort.
			xobj = elementBean.getXObj();
		}
		
		object = xobj.getObj();
		// The control has to exist before the border is set and the listener added, since
		// refreshUi fills the panel.
		refreshUi();
		// The listener gets this panel, so in action-dialog mode it is this panel's Id that gets
		// registered.
		addMouseListener(new PopupListener(this));
		updateBorder();
	}
	
	public String getId() {
		return Id;
	}
	
	public xElementBean getElementBean() {
		return elementBean;
	}
	
	/**
	 * A fresh bean is built from xelement so that edits just written to the element show up in the
	 * control, the label and the popup's check states.
	 */
	public void createUI(xObject xobj) {
		elementBean = new xElementBean(app, xelement);
		refreshUi();
		updateBorder();
		createPropertiesPopup();
	}
	
	/** 
	 * Rebuilds the control and the panel from the current element bean.
	 */
	public void refreshUi() {
		// The element's own name, wrapped by CoreUI.prefixHtml, overrides the object's label.
		// label must be set before getUI, because the button case reads it.
		label = new String(xobj.getLabel());
		if (elementBean.getName() != null)
			label = new String(CoreUI.prefixHtml(elementBean.getName()));
		
		lui = getUI(elementBean);
		// The object's description becomes the control's tooltip.
		lui.setToolTipText (xobj.getObj().getCore().getDescr());
		lui.setBackground(Color.white);
		buildPanel();
	}

	public void buildPanel() {
		// Five columns: a 10dlu margin, a left-aligned label column of at least 85dlu, a 4dlu gap,
		// a control column of at least 85dlu, and a 10dlu margin. There is one row with 3dlu
		// padding above and below.
		FormLayout layout = new FormLayout(
				"10dlu, left:max(85dlu;p), 4dlu, max(85dlu;p), 10dlu",	//columns
				"3dlu, p, 3dlu"); 										//rows

		CellConstraints cc = new CellConstraints();
		
		// Clearing first keeps repeated rebuilds from stacking old labels and controls in the same
		// cells.
		removeAll();
		setLayout(layout);
		// The label cell stays empty when the element is marked no-name or when the control is a
		// button, because a button shows the label on itself.
		if (label != null && ! elementBean.isNoname() && 
				!(lui instanceof JButton))
				add (new JLabel(label), cc.xy (2, 2));
		
		add (lui, cc.xy (4, 2));
		validate();
	}

	
	/**
	 * Builds the swing control for the element.
	 * @return the control matching the element's control type.
	 * Buttons carry their own label, so no label is put in the left-hand cell for them.
	 */
	private JComponent getUI(xElementBean xelem) {
		JComponent lui = null;
		
		xStylesContainer styles =  site.getStylesContainer();
		String [] items = null;
		
		// The object's enum names are the first choice for the items; a private UI enum or
		// extension action items can replace or extend them below.
		uiPromptObjVal prompt = new uiPromptObjVal(app, xobj);
		items = prompt.getEnumNames();
		xeControl control = xelem.getControl();
		// With no control set on the element, the control comes from the object's UI style through
		// the site's styles container.
		if (control == null) {
			String control_as_id = styles.getControl(xobj.getObj().getUi().getStyle());
			control = xeControl.getControl(control_as_id);
		}
		// For private categories, an element-level UI enum replaces the object's own enum names.
		if (xobj.getModule().getCatagory().isPvt && xelem.getUiEnum() != null)
			items = CoreActions.buildEnumArray(xelem.getUiEnum());
		
		items = CoreActions.buildExtnActionItemsArray(xelem.getXElement().getElement(), items);
		// An empty array is turned into null so that the combo and radio cases take their no-items
		// branch.
		if (items != null && items.length == 0)
			items = null;
		
		switch (control) {
		case TEXT_FIELD:
			lui = new JTextField();
			break;
		case TEXT_AREA:
			lui = new JTextArea();
			break;
		case BUTTON:
			lui = new JButton(label);
			break;
		// Both checkbox kinds use a plain JCheckBox; negation does not change the Swing control.
		case CHECK_BOX:
		case CHECK_BOX_NEG:
			lui = new JCheckBox();
			break;
		case COMBO_BOX:
			if (items == null)
				lui = new JComboBox();
			else
				lui = new JComboBox(items);
			break;
		case MULTISELECTABLE_COMBO_BOX:
			lui = new JList();
			break;
		case LABEL:
			lui = new JLabel();
			break;
		case PASSWD:
			lui = new JPasswordField();
			break;
		// With items, the radio group gets one button per item; without items it falls back to a
		// single JRadioButton.
		case RADIO_BUTTON:
		case RADIO_BUTTON_NONE:
			if (items == null)
				lui = new JRadioButton();
			else
				lui = new uiRadioButtonGroup(items);
			break;
		case RADIO_BUTTON_LEFT:
			if (items == null)
				lui = new JRadioButton();
			else
				lui = new uiRadioButtonGroup(items, true);
			break;
		case IMAGE:
			lui = new JButton(Image.getImage("enum-image"));
			break;
		case FILE:
			lui = new JButton("Browse..");
			break;
		default:
			lui = new JLabel("***Unknown Control***");
		}
		
		// Both a read-only flag on the element and a read-only object disable the control;
		// editable controls get a dark one-pixel border.
		if ((xElement.isForcedReadOnly(element)) || xobj.isReadOnly()) {
			lui.setEnabled(false);
		} else {
			lui.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 1));
			lui.setEnabled(true);
		}
		
		return lui;
	}
	
	/**
	 * Builds one check item for each control id and ticks the one that matches the element's
	 * stored control, so a stored radio-left ticks only Radio-left. addControls then decides which
	 * of them the style allows.
	 */
	void createChangeControlPopup() {
		changeControlPopup = new JMenu("change control");
		
		// Default is ticked exactly when the element stores no control.
		defCntrl = new JCheckBoxMenuItem("Default", element.getControl() == null);
		defCntrl.setActionCommand("default");
		defCntrl.addActionListener(this);
		changeControlPopup.add(defCntrl);
		
		changeControlPopup.setIcon(Image.getImage("property-label-control"));
		
		// When Default is ticked, xctl becomes an empty string instead of null so that the equals
		// calls below can run, and none of them matches.
		String xctl = (defCntrl.isSelected()) ? "" : element.getControl();
		
		button = new JCheckBoxMenuItem("Button", (xctl.equals("button") ? true : false));
		button.setActionCommand("button");
		button.addActionListener(this);

		label_control = new JCheckBoxMenuItem("Label", (xctl.equals("label") ? true : false));
		label_control.setActionCommand("label");
		label_control.addActionListener(this);

		image_control = new JCheckBoxMenuItem("Image", (xctl.equals("image") ? true : false));
		image_control.setActionCommand("image");
		image_control.addActionListener(this);

		combo = new JCheckBoxMenuItem("Combo", (xctl.equals("combo") ? true : false));
		combo.setActionCommand("combo");
		combo.addActionListener(this);

		textbox = new JCheckBoxMenuItem("Textbox", (xctl.equals("textbox") ? true : false));
		textbox.setActionCommand("textbox");
		textbox.addActionListener(this);

		textarea = new JCheckBoxMenuItem("TextArea", (xctl.equals("textarea") ? true : false));
		textarea.setActionCommand("textarea");
		textarea.addActionListener(this);

		combo_multiselect = new JCheckBoxMenuItem("Combo_Multiselect", (xctl.equals("combo-multiselect") ? true : false));
		combo_multiselect.setActionCommand("combo-multiselect");
		combo_multiselect.addActionListener(this);

		textbox_passwd = new JCheckBoxMenuItem("Textbox_Passwd", (xctl.equals("textbox-passwd") ? true : false));
		textbox_passwd.setActionCommand("textbox-passwd");
		textbox_passwd.addActionListener(this);

		url = new JCheckBoxMenuItem("Url", (xctl.equals("url") ? true : false));
		url.setActionCommand("url");
		url.addActionListener(this);

		radio = new JCheckBoxMenuItem("Radio", (xctl.equals("radio") ? true : false));
		radio.setActionCommand("radio");
		radio.addActionListener(this);

		radio_left = new JCheckBoxMenuItem("Radio-left", (xctl.equals("radio-left") ? true : false));
		radio_left.setActionCommand("radio-left");
		radio_left.addActionListener(this);

		radio_none = new JCheckBoxMenuItem("Radio-none", (xctl.equals("radio-none") ? true : false));
		radio_none.setActionCommand("radio-none");
		radio_none.addActionListener(this);

		checkbox = new JCheckBoxMenuItem("Checkbox", (xctl.equals("checkbox") ? true : false));
		checkbox.setActionCommand("checkbox");
		checkbox.addActionListener(this);

		checkboxNeg = new JCheckBoxMenuItem("Checkbox-neg", (xctl.equals("checkbox-neg") ? true : false));
		checkboxNeg.setActionCommand("checkbox-neg");
		checkboxNeg.addActionListener(this);

		file = new JCheckBoxMenuItem("File", (xctl.equals("file") ? true : false));
		file.setActionCommand("file");
		file.addActionListener(this);
		
		addControls();
	}

	/**
	 * Builds the whole right-click menu again from the current element. CoreUI fills the
	 * association submenus with items that report back here, and the flag items are created with
	 * their state taken from the element.
	 */
	void createPropertiesPopup() {
		String styleName = xobj.getObj().getUi().getStyle();
		
		xStylesContainer styles =  site.getStylesContainer();
		
		compileIfsMenu = new JMenu("Associate Compile-If");
		compileIfsMenu.setIcon(Image.getImage("AssociateCompileIf"));
		runIfsMenu = new JMenu("Associate Run-If");
		runIfsMenu.setIcon(Image.getImage("AssociateRunIf"));
		levelsMenu = new JMenu("Associate Level");
		levelsMenu.setIcon(Image.getImage("AssociateLevel"));
		valDefsMenu = new JMenu("Associate Validation");
		valDefsMenu.setIcon(Image.getImage("AssociateValidation"));
		uiEnumMenu = new JMenu("Associate UI Enum");
		uiEnumMenu.setIcon(Image.getImage("AssociateUIEnum"));
		argHelpMenu = new JMenu("Arg Help and/or Format");
		argHelpMenu.setIcon(Image.getImage("help"));
		errorMapMenu = new JMenu("Associate Error-Map");
		errorMapMenu.setIcon(Image.getImage("error-map"));
		
		// CoreUI receives the current values so it can tick them; the items carry action commands
		// such as CompileIf and RunIf, which actionPerformed matches on.
		core_ui.collectIfs(compileIfsMenu, runIfsMenu, element.getCompileIf(), element.getRunIf(), this);
		core_ui.collectLevels(levelsMenu, element.getLevel(), this);
		core_ui.collectEnums(uiEnumMenu, element.getUienum(), this);
		
		// The arg-help submenu is only filled and added for the inputLine style, compared without
		// regard to case.
		if (styleName != null && styleName.equalsIgnoreCase("inputLine".trim()))
			core_ui.collectValMaps(argHelpMenu, element.getArghelp(), this);
		
		core_ui.collectValidations(valDefsMenu, element.getValidation(), this);
		core_ui.collectErrorMaps(errorMapMenu, element.getErrorMap(), this);

		propertiesPopup = new JPopupMenu();
			
		editStyleObj = new JMenuItem("Edit Style");
		editStyleObj.addActionListener(this);
		// Edit Style only appears when the application allows style changes.
		if (Application.canChangeStyle)
			propertiesPopup.add(editStyleObj);
		
		changeLabelObj = new JMenuItem("Change Label", Image.getImage("new-message"));
		changeLabelObj.addActionListener(this);
		propertiesPopup.add(changeLabelObj);
		
		changeHelpObj = new JMenuItem("Change Help Message", Image.getImage("new-help"));
		changeHelpObj.addActionListener(this);
		propertiesPopup.add(changeHelpObj);
		
		remove = new JMenuItem("Delete", Image.getImage("remove"));
		remove.addActionListener(this);
		propertiesPopup.add(remove);
		
		// These check items are created here but placed in the menu later by addProperties, which
		// needs them to exist first.
		showDefaultObj = new JCheckBoxMenuItem("Show Default", Image.getImage("property-showDefault"),
				xElement.isShowDefaults(element));
		showDefaultObj.addActionListener(this);
		
		showRangeObj = new JCheckBoxMenuItem("Show Range", Image.getImage("property-showRange"),
				xElement.isShowRange(element));
		showRangeObj.addActionListener(this);
		
		filterMenuItem = new JCheckBoxMenuItem("Set Filter", Image.getImage("property-filter"), 
				xElement.isFilter(element));
		filterMenuItem.addActionListener(this);
		
		iterateMenuItem = new JCheckBoxMenuItem("Set Iterate", Image.getImage("property-iterate"), 
				xElement.isIterate(element));
		iterateMenuItem.addActionListener(this);
		
		listMenuItem = new JCheckBoxMenuItem("Set List", Image.getImage("property-list"), 
				xElement.isList(element));
		listMenuItem.addActionListener(this);
		
		collateMenuItem = new JCheckBoxMenuItem("Set Collate", Image.getImage("property-collate"), 
				xElement.isCollate(element));
		collateMenuItem.addActionListener(this);
		
		maxLength = new JMenuItem("Add MaxLength", Image.getImage("property-maxLength"));
		maxLength.addActionListener(this);
		
		// Max length is offered only when the style's control is a plain or password textbox.
		String controlStr = styles.getControl(styleName);
		if (controlStr.equals("textbox") || controlStr.equals("textbox-passwd"))
			propertiesPopup.add(maxLength);
		
		clazz = new JMenuItem("Associate clazz", Image.getImage("clazz"));
		clazz.addActionListener(this);
		propertiesPopup.add(clazz);
		
		labelControlMenuItem = new JCheckBoxMenuItem("Label Control", Image.getImage("property-label-control"), 
				xElement.isLabelControl(element));
		labelControlMenuItem.addActionListener(this);
		
		// Compile-if, run-if and level associations are hidden for key objects inside a table and
		// shown in every other case.
		if (utbl ==  null || !xelement.getXObj().isKey()) {
			propertiesPopup.add(compileIfsMenu, Image.getImage("property-compileIf"));
			
			propertiesPopup.add(runIfsMenu, Image.getImage("property-runIf"));
			
			propertiesPopup.add(levelsMenu, Image.getImage("property-level"));
		}
		
		propertiesPopup.add(valDefsMenu, Image.getImage("property-validation"));
		
		// UI enum association is offered only for objects in a private category, the same
		// condition getUI uses for the item list.
		if (xobj.getModule().getCatagory().isPvt)
			propertiesPopup.add(uiEnumMenu, Image.getImage("property-enum"));
		
		if (styleName != null && styleName.equalsIgnoreCase("inputLine".trim()))
			propertiesPopup.add(argHelpMenu, Image.getImage("property-valMap"));
		
		propertiesPopup.add(errorMapMenu, Image.getImage("property-errorMap"));
		
		forceReadOnlyMenuItem = new JCheckBoxMenuItem("Make Read Only", Image.getImage("property-readOnly"), 
				xElement.isForcedReadOnly(element));
		forceReadOnlyMenuItem.addActionListener(this);
		
		forceWriteOnlyMenuItem = new JCheckBoxMenuItem("Make Write Only", Image.getImage("property-writeOnly"), 
				xElement.isForcedWriteOnly(element));
		forceWriteOnlyMenuItem.addActionListener(this);
		
		noNameMenuItem = new JCheckBoxMenuItem("No Name", Image.getImage("property-noName"), 
				xElement.isNoName(element));
		noNameMenuItem.addActionListener(this);
		
		// Set Value starts ticked exactly when the bean already holds a write value.
		boolean isWriteValuePresent = elementBean.getValue() != null ? true : false;
		setWriteValueMenuItem = new JCheckBoxMenuItem("Set Value", Image.getImage("property-value"), 
				isWriteValuePresent);
		setWriteValueMenuItem.addActionListener(this);
		
		hiddenMenuItem = new JCheckBoxMenuItem("Set Hidden", Image.getImage("property-hidden"),
				elementBean.isHidden());
		hiddenMenuItem.addActionListener(this);

		// Adds the flag items whose visibility depends on style, access, key and dynamic state.
		addProperties();
		
		// addControls can set the submenu to null for styles it does not recognise, hence the
		// check.
		createChangeControlPopup();
		if (changeControlPopup != null)
			propertiesPopup.add(changeControlPopup);
		
		addObject = new JMenuItem("Paste Object from Clipboard", Image.getImage("new_object"));
		addObject.addActionListener(this);
		propertiesPopup.add(addObject);
		
		addButton = new JMenuItem("Add Button", Image.getImage("new-button"));
		addButton.addActionListener(this);
		propertiesPopup.add(addButton);
		
		addUiElement = new JMenuItem("Add UI Element", Image.getImage("ui-element"));
		addUiElement.addActionListener(this);
		propertiesPopup.add(addUiElement);
		
		addActionsMenuItem = new JMenuItem("Add Actions", Image.getImage("property-actions"));
		addActionsMenuItem.addActionListener(this);
		
		xeControl control = elementBean.getControl();
		if (control == null)
			control = xeControl.getControl(site.getStylesContainer().getControl(xobj.getObj().getUi().getStyle()));
		
		// Enum objects give their value names to the actions prompt; a private category's UI enum
		// replaces them, matching what getUI shows.
		if (xobj.isEnum()) {
			uiPromptObjVal prompt = new uiPromptObjVal(app, xobj);
			actionMenuEnumVals = prompt.getEnumNames();
		}
		
		if (xobj.getModule().getCatagory().isPvt && elementBean.getUiEnum() != null)
			actionMenuEnumVals = CoreActions.buildEnumArray(elementBean.getUiEnum());
		
		propertiesPopup.add(addActionsMenuItem);
	}
	
	/**
	 * Asks the user for the object's value. It returns true only when a value was entered; that
	 * value goes into both the bean and the element, so they agree until redraw rebuilds the bean.
	 * Choosing the default clears the value in both and returns false, and cancelling changes
	 * nothing.
	 */
	private boolean getValueFromUser() {
		boolean ret = false;
		uiPromptObjVal prompt = new uiPromptObjVal(app, xobj);
		String val = prompt.getValue();
		if (val != null) {
			elementBean.setValue(val);
			element.setValue(val);
			ret = true;
		} else if (prompt.getIsDefault()) {
			System.out.println("Setting to default value");
			elementBean.setValue(null);
			element.setValue(null);
			ret = false;
		} else {
			System.out.println("Not Setting the value for now");
			ret = false;
		}
		
		return ret;
	}

	/**
	 * Sends each menu event to the branch for its source and then redraws. Branches that hit a
	 * cancelled dialog return early and skip the redraw.
	 */
	public void actionPerformed(ActionEvent event) {
		final String compileIfStr = "CompileIf";
		final String runIfStr = "RunIf";
		final String valdefStr = "Validation";
		final String uiLevelStr = "Level";
		final String uiEnumStr = "Enum";
		final String errorMapStr = "ErrorMap";
		final String argHelpStr = "ValMap";
		String current;
		
		JMenuItem menuItem = null;
		JCheckBoxMenuItem checkBoxMenuItem = null;
		
		// JCheckBoxMenuItem is a subclass of JMenuItem, so it must be tested first; otherwise
		// check items would land in menuItem and the identity tests below would fail.
		if (event.getSource() instanceof JCheckBoxMenuItem)
			checkBoxMenuItem = (JCheckBoxMenuItem)event.getSource();
		else if (event.getSource() instanceof JMenuItem)
			menuItem = (JMenuItem)event.getSource();
		
		if (menuItem == remove) {
			if (unode != null)
				unode.remove(this);
			else if (utbl != null)
				utbl.remove(this);
			
		} else if (menuItem == addObject) {
			if (unode != null)
				unode.add_object_left(unode);
			
		} else if (menuItem == addButton) {
			if (unode != null)
				unode.add_button_left(unode);
			
		} else if (menuItem == addUiElement) {
			if (unode != null)
				unode.add_ui_element(unode);
		
		} else if (menuItem == addActionsMenuItem) {
			new uiPromptActions(app, actionMenuEnumVals, xelement, elementBean).prompt();
			
		} else if (menuItem == changeLabelObj) {
			// The prompt starts from the element's name when there is one, otherwise from the
			// object's label.
			String message = new String(xobj.getLabel());
			if (elementBean.getName() != null)
				message = new String(elementBean.getName());
			
			uiPromptObjVal prompt = new uiPromptObjVal(app);
			message = prompt.getInputText("Enter the new Label : \n",
				"Change the Element Label", message);
			
			// The name is saved when a default was chosen or text was entered; the stored text is
			// first passed through CoreUI.stripHtml.
			if (prompt.getIsDefault() == true || message != null) {
				message = CoreUI.stripHtml(message);
				element.setName(message);
			} else
				return;
		} else if (menuItem == editStyleObj) {
			System.out.println("OPEN CSS editor");
			xCssForm  form = new xCssForm(app.getFrame());
			new uiDialog(form.getContent(), app.getFrame(), "CSS");
		} else if (menuItem == changeHelpObj) {
			// Without an element-level help text, the prompt starts from the object's description.
			String message = element.getHelp();
			if (message == null)
				message = object.getCore().getDescr();

			uiPromptObjVal prompt = new uiPromptObjVal(app);
			message = prompt.getInputText("Enter the new Help Message : \n",
				"Change the Element Help Message", message);
			
			if (prompt.getIsDefault() == true || message != null) {
				element.setHelp(message);
			} else
				return;

		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(compileIfStr)) {
			boolean bstate = checkBoxMenuItem.getState();
			String message = (bstate) ? checkBoxMenuItem.getText() : null;
			element.setCompileIf(message);
			
		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(runIfStr)) {
			boolean bstate = checkBoxMenuItem.getState();
			String message = (bstate) ? checkBoxMenuItem.getText() : null;
			element.setRunIf(message);
			
		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(valdefStr)) {
			boolean bstate = checkBoxMenuItem.getState();
			String message = (bstate) ? checkBoxMenuItem.getText() : null;
			element.setValidation(message);
			
		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(uiLevelStr)) {
			// Choosing the level that is already set clears it, and any other choice replaces it,
			// with the match ignoring case. For example, with level basic, choosing Basic stores
			// null. toggleMenu then updates the ticks in the submenu.
			String message = checkBoxMenuItem.getText();
			current = element.getLevel();
			if ((current == null) || (message == null) || 
					!message.equalsIgnoreCase(current))
				element.setLevel(message);
			else
				element.setLevel(null);
			core_ui.toggleMenu(levelsMenu, current, message);
			
		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(uiEnumStr)) {
			boolean bstate = checkBoxMenuItem.getState();
			String message = (bstate) ? checkBoxMenuItem.getText() : null;
			element.setUienum(message);
		
		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(errorMapStr)) {
			boolean bstate = checkBoxMenuItem.getState();
			String message = (bstate) ? checkBoxMenuItem.getText() : null;
			element.setErrorMap(message);
		
		} else if (checkBoxMenuItem != null && 
				checkBoxMenuItem.getActionCommand().matches(argHelpStr)) {
			// The arg-help text is stored whether the item was ticked or unticked.
			String message = checkBoxMenuItem.getText();
			element.setArghelp(message);
		
		} else if (checkBoxMenuItem == showRangeObj) {
			xElement.setShowRange(element, showRangeObj.getState());
				
		} else if (checkBoxMenuItem == showDefaultObj) {
			xElement.setShowDefaults(element, showDefaultObj.getState());
				
		} else if (checkBoxMenuItem == labelControlMenuItem) {
			xElement.setLabelControl(element, labelControlMenuItem.getState());
				
		} else if (checkBoxMenuItem == forceReadOnlyMenuItem) {
			xElement.setForcedReadOnly(element, forceReadOnlyMenuItem.getState());
				
		} else if (checkBoxMenuItem == forceWriteOnlyMenuItem) {
			// Making an element write-only needs a value. If none is stored yet, the user is
			// asked, and the flag is set only if a value comes back; otherwise an error is shown.
			// Turning the flag off, or turning it on when a value already exists, sets it
			// directly.
			boolean state = forceWriteOnlyMenuItem.getState();
			if (state == true && elementBean.getValue() == null) {
				if (getValueFromUser() == true)
					xElement.setForcedWriteOnly(element, state);
				else
					app.setError("Value must be set force to write-only");
			}
			else
				xElement.setForcedWriteOnly(element, state);
		} else if (checkBoxMenuItem == noNameMenuItem) {
			xElement.setNoName(element, noNameMenuItem.getState());
				
		} else if (checkBoxMenuItem == hiddenMenuItem) {
			xElement.setHidden(element, hiddenMenuItem.getState());
		
		} else if (checkBoxMenuItem == listMenuItem) {
			xElement.setList(element, listMenuItem.getState());
			
		} else if (checkBoxMenuItem == filterMenuItem) {
			xElement.setFilter(element, filterMenuItem.getState());
			
		} else if (checkBoxMenuItem == collateMenuItem) {
			xElement.setCollate(element, collateMenuItem.getState());
			
		} else if (menuItem == maxLength) {
			// The dialog starts with the current max length; cancelling or entering an empty
			// string returns without storing or redrawing.
			String maxLengthStr = (String)JOptionPane.showInputDialog(app.getFrame(), 
					"Enter the MaxLength for the element : \n", "MaxLength", 
					JOptionPane.PLAIN_MESSAGE, null, null, element.getMaxLength());
			if (maxLengthStr != null && maxLengthStr.length() > 0)
				element.setMaxLength(maxLengthStr);
			else
				return;
		} else if (menuItem == clazz) {
			// Same flow for the clazz name, which the dialog describes as enabling custom styles
			// for the element.
			String clazzStr = (String)JOptionPane.showInputDialog(app.getFrame(), 
					"Enter the clazz to allow Custom Styles for element : \n", "clazz", 
					JOptionPane.PLAIN_MESSAGE, null, null, element.getClazz());
			if (clazzStr != null && clazzStr.length() > 0)
				element.setClazz(clazzStr);
			else
				return;
		} else if (checkBoxMenuItem == setWriteValueMenuItem) {
			// The check state of Set Value is not read; the user is simply asked for a value
			// again.
			getValueFromUser();
			
		} else if (checkBoxMenuItem != null) {
			String ac2 = checkBoxMenuItem.getActionCommand();
			  
			if (ac2 != null)
				System.out.println("action command is " + ac2);
			
			if (ac2.equals("default"))
				element.setControl(null);
			else	if (ac2.equals("radio") ||
						ac2.equals("radio-none") ||
						ac2.equals("radio-left") ||
						ac2.equals("combo") ||
						ac2.equals("checkbox") ||
						ac2.equals("checkbox-neg") ||
						ac2.equals("label") ||
						ac2.equals("textbox-passwd") ||
						ac2.equals("textbox") ||
						ac2.equals("textarea") ||
						ac2.equals("combo-multiselect") ||
						ac2.equals("url") ||
						ac2.equals("file") ||
						ac2.equals("image"))
					element.setControl(ac2);
			
		}
		
		// The redraw rebuilds the menu, so check states the user just toggled are replaced by
		// states read back from the element.
		redraw();
	}
	
	/**
	 * The object is looked up again because edits may change which object the bean resolves. The
	 * panel is rebuilt first and the owner redraws after it.
	 */
	public void redraw() {
		xobj = site.getObjCatalog().findObject(objName);
		if (xobj == null) xobj = elementBean.getXObj();
		object = xobj.getObj();
		createUI(xobj);
		
		if (utbl != null)
			utbl.redraw();
		if (unode != null)
			unode.redraw();
	}

	/**
	 * Adds the flag items in menu order. Which ones appear depends on the object's style, its
	 * access mode, whether it is a key, whether it is dynamic, and whether the owner is a table.
	 */
	void addProperties() {
		xStylesContainer styles =  site.getStylesContainer();

		propertiesPopup.add(noNameMenuItem);

		propertiesPopup.add(hiddenMenuItem);
		
		// Show Range needs a min or max on the object and Show Default needs a default, and both
		// only for inputLine styles.
		if (object.getUi().getStyle().indexOf("inputLine") != -1) {
			if (object.getCore().getMax() != null || object.getCore().getMin() != null)
				propertiesPopup.add(showRangeObj);
			
			if (object.getCore().getDefault() != null)
				propertiesPopup.add(showDefaultObj);
		}
		
		String clientAccess = object.getCore().getAccess();
		// For read-write non-key objects, a forced read-only element shows only its own toggle
		// plus Label Control, so it can be switched back. A forced write-only element shows its
		// toggle and Set Value. Otherwise all four items are offered.
		if (xeAccess.getAccess(clientAccess) == xeAccess.READWRITE &&
				!xobj.isKey()) {
			if (xElement.isForcedReadOnly(element)) {
				propertiesPopup.add(forceReadOnlyMenuItem);
				propertiesPopup.add(labelControlMenuItem);
			}
			else if (xElement.isForcedWriteOnly(element)) {
				propertiesPopup.add(forceWriteOnlyMenuItem);
				propertiesPopup.add(setWriteValueMenuItem);
			}
			else {
				propertiesPopup.add(forceReadOnlyMenuItem);
				propertiesPopup.add(forceWriteOnlyMenuItem);
				propertiesPopup.add(setWriteValueMenuItem);
				propertiesPopup.add(labelControlMenuItem);
			}
		} 
		else if (xeAccess.getAccess(clientAccess) == xeAccess.WRITEONLY &&
				!xobj.isKey())
			propertiesPopup.add(setWriteValueMenuItem);
		else if (xeAccess.getAccess(clientAccess) == xeAccess.READONLY)
			propertiesPopup.add(labelControlMenuItem);		
		
		String style = object.getUi().getStyle();
		// Filter applies to key objects, and Iterate to keys inside a table.
		if (xobj.isKey())
			propertiesPopup.add(filterMenuItem);
		
		if (utbl != null && xobj.isKey())
			propertiesPopup.add(iterateMenuItem);
		
		// Dynamic objects get Set List, but inside a table only while the element is not
		// iterating.
		if (xobj.isDynamic()) {
			if (utbl != null) {
				if (! xElement.isIterate(element))
					propertiesPopup.add(listMenuItem);
			}
			else
				propertiesPopup.add(listMenuItem);
		}
			
		propertiesPopup.add(collateMenuItem);

		String control = styles.getControl(object.getUi().getStyle());
		if (control.equals("textbox") || control.equals("textbox-passwd"))
			propertiesPopup.add(maxLength);
		
		propertiesPopup.add(clazz);

		return;
	}
	
	/**
	 * Fills the change-control submenu by searching the style name for substrings, in this order,
	 * so the first match wins. For most styles the two checkbox variants are added only when the
	 * element has exactly two undiscarded enum options.
	 */
	void addControls() {
		String style = object.getUi().getStyle();
		if (style.indexOf("plainText") != -1) {
			changeControlPopup.add(label_control);
			changeControlPopup.add(textarea);
			changeControlPopup.add(textbox_passwd);
			changeControlPopup.add(textbox);
			changeControlPopup.add(combo);
			changeControlPopup.add(combo_multiselect);
			changeControlPopup.add(radio);
			changeControlPopup.add(radio_left);
			changeControlPopup.add(radio_none);

			xieHelper cu = xieHelper.getInstance();
			if (cu.getUnDiscardedEnumOptions(xelement).size() == 2) {
				changeControlPopup.add(checkbox);
				changeControlPopup.add(checkboxNeg);
			}
		} else if (style.indexOf("inputLine") != -1) {
			changeControlPopup.add(label_control);
			changeControlPopup.add(textarea);
			changeControlPopup.add(textbox_passwd);
			changeControlPopup.add(textbox);
			changeControlPopup.add(combo);
			changeControlPopup.add(combo_multiselect);
			changeControlPopup.add(radio);
			changeControlPopup.add(radio_left);
			changeControlPopup.add(radio_none);

			xieHelper cu = xieHelper.getInstance();
			if (cu.getUnDiscardedEnumOptions(xelement).size() == 2) {
				changeControlPopup.add(checkbox);
				changeControlPopup.add(checkboxNeg);
			}
		} else if (style.indexOf("inputPara") != -1) {
			changeControlPopup.add(label_control);
			changeControlPopup.add(textarea);
			changeControlPopup.add(textbox_passwd);
			changeControlPopup.add(textbox);
			changeControlPopup.add(combo);
			changeControlPopup.add(combo_multiselect);
			changeControlPopup.add(radio);
			changeControlPopup.add(radio_left);
			changeControlPopup.add(radio_none);
			xieHelper cu = xieHelper.getInstance();
			if (cu.getUnDiscardedEnumOptions(xelement).size() == 2) {
				changeControlPopup.add(checkbox);
				changeControlPopup.add(checkboxNeg);
			}
		} else if (style.indexOf("inputPasswd") != -1) {
			changeControlPopup.add(label_control);
			changeControlPopup.add(textarea);
			changeControlPopup.add(textbox_passwd);
			changeControlPopup.add(textbox);
			changeControlPopup.add(combo);
			changeControlPopup.add(combo_multiselect);
			changeControlPopup.add(radio);
			changeControlPopup.add(radio_left);
			changeControlPopup.add(radio_none);
		} else if (style.indexOf("boolean") != -1 ||
				style.indexOf("choice2select1") != -1) {
			changeControlPopup.add(combo);
			changeControlPopup.add(radio);
			changeControlPopup.add(radio_left);
			changeControlPopup.add(radio_none);
			
			if (!xelement.getXObj().isEnum() && !xelement.getXObj().isKey() && !
					xelement.getXObj().isDynamic()) {
				changeControlPopup.add(label_control);
				changeControlPopup.add(textarea);
				changeControlPopup.add(textbox_passwd);
				changeControlPopup.add(textbox);
			}
			
			xieHelper cu = xieHelper.getInstance();
			if (cu.getUnDiscardedEnumOptions(xelement).size() == 2) {
				changeControlPopup.add(checkbox);
				changeControlPopup.add(checkboxNeg);
			}
		} else if (style.indexOf("choice3select1") != -1 ||
				style.indexOf("choiceNselect1") != -1) {
			changeControlPopup.add(combo);
			changeControlPopup.add(combo_multiselect);
			changeControlPopup.add(radio);
			changeControlPopup.add(radio_left);
			changeControlPopup.add(radio_none);
			if (!xelement.getXObj().isEnum() && !xelement.getXObj().isKey() && !
					xelement.getXObj().isDynamic()) {
				changeControlPopup.add(label_control);
				changeControlPopup.add(textarea);
				changeControlPopup.add(textbox_passwd);
				changeControlPopup.add(textbox);
			}
			
			// choice3select1 never gets the checkbox variants; choiceNselect1 gets them when
			// exactly two options remain.
			if (style.indexOf("choice3select1") == -1) {
				xieHelper cu = xieHelper.getInstance();
				if (cu.getUnDiscardedEnumOptions(xelement).size() == 2) {
					changeControlPopup.add(checkbox);
					changeControlPopup.add(checkboxNeg);
				}
			}
		} else if (style.indexOf("choiceMselectN") != -1) {
			changeControlPopup.add(combo_multiselect);
		} else if (style.indexOf("links") != -1) {
			changeControlPopup.add(url);
		} else if (style.indexOf("file") != -1) {
			changeControlPopup.add(file);
		} else {
			// For any other style there is nothing to change, and the null tells
			// createPropertiesPopup to leave the submenu out.
			changeControlPopup = null;
		}
	}
	
	/**
	 * Builds the menu again on every call before checking the trigger, unlike the listener's own
	 * version, which builds it once.
	 */
	public void maybeShowPopup(MouseEvent e) {
		 createPropertiesPopup();
		if (e.isPopupTrigger())
			propertiesPopup.show(e.getComponent(), e.getX(), e.getY());
	}
	
	/**
	 * Mouse handler placed on the panel itself. In action-dialog mode a press records this panel's
	 * Id with the shared actions helper; otherwise presses and releases are checked for the popup
	 * trigger, since platforms differ in which event carries it.
	 */
	class PopupListener extends MouseAdapter {
		JMenuItem item;
		JComponent component;
		/**
		 * The actions helper is fetched once, when the listener is created.
		 */
		uiPromptActions prompt_actions_helper = uiPromptActions.getUiPromptActions();
		
		PopupListener(JComponent component) {
			this.component = component;
		}

		public void mousePressed(MouseEvent e) {
			if (app.isActionDialog() == true)
				prompt_actions_helper.addAction(component, Id);
			else	
				maybeShowPopup(e, true);
		}
		
		public void mouseReleased(MouseEvent e) {
			if (app.isActionDialog() != true)
				maybeShowPopup(e, false);
		}

		public void maybeShowPopup(MouseEvent e, boolean isPressed) {
			// A double-click press opens the object's module in the application; the event source
			// is the panel because the listener is attached to it.
			if (e.getClickCount() == 2 && isPressed) {
				JComponent component = (JComponent) e.getSource();
				if (component instanceof uiElement) {
					uiElement  uielement = (uiElement)component;
					app.displayObject(uielement.xobj.getModule());
				}
			}
			
			// The menu is built only if it is still null; after that, createUI keeps it up to date
			// on each redraw.
			if (null == propertiesPopup)
				createPropertiesPopup();
			
			if (e.isPopupTrigger())
				propertiesPopup.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}

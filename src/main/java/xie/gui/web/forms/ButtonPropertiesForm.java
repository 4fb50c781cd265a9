/*
 * Presents a modal, tabbed dialog that edits one web-page button model in place, drawing its
 * choices from the site's object catalog. The constructor first collects level, condition and
 * value-map names from the catalog and resolves the button's associated object, then creates the
 * combo boxes and copies the button's current settings into the widgets. show() lays out four tabs
 * plus an Apply/Cancel/OK bar, registers the action listeners and blocks until the dialog is
 * hidden. While the dialog is open, item and tree-selection events keep dependent widgets in step,
 * and an Apply or OK press that passes validation writes every widget back into the button. The
 * button model, the associated catalog object and the cancel flag are the state these handlers
 * share.
 */
package xie.gui.web.forms;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import thirdparty.SimpleInternalFrame;

import xie.autogen.misc.CompileIf;
import xie.autogen.misc.Level;
import xie.autogen.misc.RunIf;
import xie.autogen.misc.ValueMap;
import xie.autogen.types.Option;
import xie.autogen.types.RowStatus;
import xie.autogen.types.RowStatusOption;
import xie.autogen.web.Button;
import xie.autogen.web.OptionPrompt;
import xie.autogen.web.Prompt;
import xie.core.obj.xCatalog;
import xie.core.obj.xObject;
import xie.core.web.xButton;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.tree.SortedTreeNode;
import xie.gui.core.util.TreeAccessHelper;

/**
 * One instance is both the form and the listener for all its widgets; each handler tells the
 * widgets apart by comparing the event source with the fields below.
 */
public class ButtonPropertiesForm implements ActionListener, ItemListener, TreeSelectionListener {

    /**
     * The button model being edited; Apply and OK change it directly, so nothing is copied and
     * nothing is restored on Cancel.
     */
    Button currentButton;
    JTree objTree;
    /**
     * Catalog object whose value the button carries, or null. It is set from the stored object
     * name during construction and replaced by each tree selection of an object node; while it is
     * null, Apply skips the value check and leaves the stored object name and value as they are.
     */
    xObject associatedObj;
    /**
     * Fixed type choices are added with Submit first, so Submit is the selection used when the
     * button has no stored type.
     */
    ArrayList<String> types = new ArrayList<String>();
    ArrayList<String> objects = new ArrayList<String>();
    ArrayList<String> scopes = new ArrayList<String>();
    ArrayList<String> levels = new ArrayList<String>();
    ArrayList<String> enumOptions = new ArrayList<String>();
    ArrayList<String> compileIfs = new ArrayList<String>();
    ArrayList<String> runIfs = new ArrayList<String>();
    ArrayList<String> prompts = new ArrayList<String>();
    /**
     * The combos backed by lists are created again in initComponents from the filled lists, so
     * these first instances are replaced before any panel is built. enumOptionsCombo and
     * targetPageField keep their first instances and are filled with addItem.
     */
    private JComboBox typesCombo = new JComboBox();
    private JComboBox levelsCombo = new JComboBox();
    private JComboBox enumOptionsCombo = new JComboBox();
    private JComboBox compileIfsCombo = new JComboBox();
    private JComboBox runIfsCombo = new JComboBox();
    private JComboBox promptCombo = new JComboBox();
    private JComboBox scopeCombo = new JComboBox();
    private JCheckBox optionOkCheck = new JCheckBox();
    private JCheckBox optionCancelCheck = new JCheckBox();
    private JTextField innerPromptOk = new JTextField(15);
    private JTextField innerPromptCancel = new JTextField(15);
    private JTextField nameField = new JTextField();
    private JTextField valueField = new JTextField();
    private JTextField helpField = new JTextField();
    private JComboBox targetPageField = new JComboBox();
    private JTextField baseImageField = new JTextField();
    private JTextField rollOverImageField = new JTextField();
    private JTextField disabledImageField = new JTextField();
    private JTextField promptArgs = new JTextField();
    JTabbedPane tabbedPane = new JTabbedPane();
    /**
     * Sentinel appended as the last entry of the level, condition and prompt lists, and saved as
     * null. The type list also holds a None entry, but there it is a real type that saves as
     * buttonNone.
     */
    String combo_item_none = "None";
    /**
     * Stays true unless a valid Apply or OK, or a Browse, is pressed. show() returns its negation.
     */
    boolean cancelFlag = true;
    /**
     * Scope shown when the button has no stored scope.
     */
    String page_scope = "Page";
    private JButton bApply = new JButton("Apply");
    private JButton bCancel = new JButton("Cancel");
    private JButton bOK = new JButton("OK");
    private JButton browseBaseImage = new JButton("Browse");
    private JButton browseRollOverImage = new JButton("Browse");
    private JButton browseDisabledImage = new JButton("Browse");
    Application application;
    xCatalog catalog;
    /**
     * Wrapper the model came from; its page is the page on which chosen objects are marked as
     * used.
     */
    xButton xbut;
    TreeAccessHelper tree_helper = new TreeAccessHelper();
    private JFrame parentFrame;
    /**
     * Created by show; OK and Cancel hide it, which ends the blocking setVisible call inside show.
     */
    private JDialog dialog;

    /**
     * The fields are set before the two init steps because initPropertyLists reads the catalog,
     * the button and xbut's page. initComponents must come second, since it builds its combos from
     * the lists the first step fills.
     */
    public ButtonPropertiesForm(Application application, xButton but) {
        this.application = application;
        this.catalog = this.application.getSite().getObjCatalog();
        parentFrame = application.getFrame();
        this.currentButton = but.getButton();
        this.xbut = but;
        initPropertyLists();
        initComponents();
    }

    /**
     * Builds the list-backed combos and copies each stored property into its widget, using a fixed
     * default or the None sentinel where the button has no value. Selections go through the combo
     * model, which takes the value even when it is not one of the listed names.
     */
    private void initComponents() {
        typesCombo = new JComboBox(new Vector(types));
        levelsCombo = new JComboBox(new Vector(levels));
        compileIfsCombo = new JComboBox(new Vector(compileIfs));
        runIfsCombo = new JComboBox(new Vector(runIfs));
        promptCombo = new JComboBox(new Vector(prompts));
        scopeCombo = new JComboBox(new Vector(scopes));
        optionOkCheck = new JCheckBox("ok");
        optionCancelCheck = new JCheckBox("cancel");

        // Missing help and name fall back to the Submit defaults, which match the Submit type
        // selected when no type is stored.
        if (currentButton.getHelp() != null) {
            helpField.setText(currentButton.getHelp());
        } else {
            helpField.setText("Submits the form on this page to the Switch");
        }
        if (currentButton.getName() != null) {
            nameField.setText(currentButton.getName());
        } else {
            nameField.setText("Submit");
        }
        if (currentButton.getPrompt() != null && currentButton.getPrompt().getArgs() != null) {
            promptArgs.setText(currentButton.getPrompt().getArgs());
        }
        if (currentButton.getValue() != null) {
            valueField.setText(currentButton.getValue());
        }
        // Example: with pages home and about and a target of home.html, the combo ends up as
        // about, the empty entry, then home, with home selected. A target that matches no page is
        // still appended and selected.
        String target = currentButton.getTargetPage();
        // The page that equals the current target (ignoring case and the ".html" suffix) is
        // skipped here, because it is appended again after the empty entry.
        for (xPage pg : xSite.getSite().getPageList()) {
            if (target != null && (target.equalsIgnoreCase(pg.getBaseName()) || target.equalsIgnoreCase(pg.getBaseName() + ".html"))) {
                continue;
            }
            targetPageField.addItem(pg.getBaseName());
        }
        // The empty entry stands for no target; Apply stores null when it is selected.
        targetPageField.addItem("");
        if (target != null && target.trim().length() > 0) {
            // the combo lists page names without the ".html" suffix
            if (target.endsWith(".html")) {
                String name = target.substring(0, target.length() - 5);
                targetPageField.addItem(name);
                targetPageField.setSelectedItem(name);
            } else {
                targetPageField.addItem(target);
                targetPageField.setSelectedItem(target);
            }
        } else {
            targetPageField.setSelectedItem("");
        }
        if (currentButton.getBaseImage() != null) {
            baseImageField.setText(currentButton.getBaseImage());
        }
        if (currentButton.getRolloverImage() != null) {
            rollOverImageField.setText(currentButton.getRolloverImage());
        }
        if (currentButton.getDisabledImage() != null) {
            disabledImageField.setText(currentButton.getDisabledImage());
        }
        // Stored condition and level names are shown as they are; null shows the None sentinel,
        // which Apply turns back into null.
        if (currentButton.getCompileIf() == null) {
            compileIfsCombo.getModel().setSelectedItem(combo_item_none);
        } else {
            compileIfsCombo.getModel().setSelectedItem(currentButton.getCompileIf());
        }
        if (currentButton.getRunIf() == null) {
            runIfsCombo.getModel().setSelectedItem(combo_item_none);
        } else {
            runIfsCombo.getModel().setSelectedItem(currentButton.getRunIf());
        }

        // Without a prompt, the option checkboxes and inner-prompt fields start disabled;
        // itemStateChanged enables them once a value map other than None is chosen.
        if (currentButton.getPrompt() == null) {
            promptCombo.getModel().setSelectedItem(combo_item_none);
            optionOkCheck.setEnabled(false);
            optionCancelCheck.setEnabled(false);
            innerPromptOk.setEnabled(false);
            innerPromptCancel.setEnabled(false);
        } else {
            promptCombo.getModel().setSelectedItem(currentButton.getPrompt().getValue());
            int size = currentButton.getPrompt().getOptionPrompt().size();
            if (size != 0) {
                // Only option prompts named exactly ok or cancel are shown; if several share a
                // name, the last one's inner prompt ends up in the field.
                for (int i = 0; i < size; i++) {
                    if (currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("ok")) {
                        optionOkCheck.setSelected(true);
                        innerPromptOk.setText(currentButton.getPrompt().getOptionPrompt().get(i).getInnerPrompt());
                    }
                    if (currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("cancel")) {
                        optionCancelCheck.setSelected(true);
                        innerPromptCancel.setText(currentButton.getPrompt().getOptionPrompt().get(i).getInnerPrompt());
                    }
                }
            }
        }
        if (currentButton.getLevel() == null) {
            levelsCombo.getModel().setSelectedItem(combo_item_none);
        } else {
            levelsCombo.getModel().setSelectedItem(currentButton.getLevel());
        }
        System.out.println("The scope of the button is " + currentButton.getScope());
        if (currentButton.getScope() == null) {
            scopeCombo.getModel().setSelectedItem(page_scope);
        } else {
            scopeCombo.getModel().setSelectedItem(currentButton.getScope());
        }
        // Listeners are attached before the type is selected. A type that differs from the combo's
        // initial first item therefore goes through itemStateChanged, which may reset the name and
        // help text. A stored help text is restored afterwards.
        objTree = new JTree(application.getObjTree().getButtonObjTreeRoot());
        objTree.addTreeSelectionListener(this);
        typesCombo.addItemListener(this);
        enumOptionsCombo.addItemListener(this);
        promptCombo.addItemListener(this);
        if (currentButton.getType() != null) {
            // The stored type must begin with the six-character prefix button, which is cut off:
            // buttonSubmit selects Submit, buttonNone selects None, and buttonClear is shown as
            // Refresh, which Apply saves as buttonClear again.
            String itemToSelect = currentButton.getType().substring("button".length());
            if (itemToSelect.equalsIgnoreCase("Clear")) {
                typesCombo.getModel().setSelectedItem("Refresh");
            } else {
                typesCombo.getModel().setSelectedItem(itemToSelect);
            }
        } else {
            // Index 0 is Submit, which the combo already shows, so no item event fires and the
            // name and help set above are kept.
            typesCombo.setSelectedIndex(0);
        }
        if (currentButton.getHelp() != null) {
            helpField.setText(currentButton.getHelp());
        }
    }

    /**
     * Fills the choice lists from the catalog and resolves the button's stored object name. It
     * runs before any listener is attached, so filling enumOptionsCombo here cannot reach
     * itemStateChanged.
     */
    private void initPropertyLists() {
        types = new ArrayList<String>();
        levels = new ArrayList<String>();
        compileIfs = new ArrayList<String>();
        runIfs = new ArrayList<String>();
        prompts = new ArrayList<String>();
        scopes = new ArrayList<String>();
        types.add("Submit");
        types.add("Refresh");
        types.add("None");

        scopes.add("Page");
        scopes.add("Group");
        scopes.add("Node");
        scopes.add("Repeat");
        for (Level lvl : catalog.getLevelsContainer().getLevels()) {
            levels.add(lvl.getName());
        }
        for (CompileIf cIf : catalog.getConditionsContainer().getCompileIfs()) {
            compileIfs.add(cIf.getName());
        }
        for (RunIf rIf : catalog.getConditionsContainer().getRunIfs()) {
            runIfs.add(rIf.getName());
        }
        for (ValueMap pr : catalog.getValueMapContainer().getValueMapList()) {
            prompts.add(pr.getId());
        }

        // The sentinel is appended after the catalog names, so it is the last entry of each of
        // these lists.
        levels.add(combo_item_none);
        compileIfs.add(combo_item_none);
        runIfs.add(combo_item_none);
        prompts.add(combo_item_none);

        // An object name with no catalog match leaves associatedObj null; associateObject then
        // only posts a not-found message, and later Apply presses skip the value check.
        if (currentButton.getObjName() != null) {
            this.associatedObj = catalog.findObject(currentButton.getObjName());
            if (associatedObj != null) {
                // The found object is marked as used on the button's page as soon as the form is
                // built, whether or not the dialog is later confirmed.
                associatedObj.setUsed(true,  xbut.page);
            }
            associateObject(this.associatedObj);
        }
    }

    /**
     * Fills enumOptionsCombo with the values the object's type allows and sets the value field to
     * match. Enum and row-status types list their option names from the catalog and lock the value
     * field to the first option; any other type shows a single (Empty) entry and an editable value
     * field preset to Edit Me. If the enum or row-status profile is not in the catalog, the method
     * returns with the combo left empty and the value field unchanged.
     */
    private void associateObject(xObject inputObj) {
        if (inputObj == null) {
            this.application.setInfoMessage("Object " + currentButton.getObjName() + " Not Found !");
            return;
        }
        xie.autogen.obj.Object obj = inputObj.getObj();

        // Once listeners are attached, clearing and refilling the combo can reach
        // itemStateChanged, which copies the selected option into valueField; the explicit setText
        // calls below then set the final value.
        enumOptionsCombo.removeAllItems();
        // matches tests the whole string, so here it works as an exact comparison with enum and
        // row-status.
        if (obj.getCore().getType().matches("enum")) {
            xie.autogen.types.Enum enumType = catalog.getTypeContainer().findEnum(obj.getCore().getXtype());
            if (enumType == null) {
                return;
            }
            for (Option opt : enumType.getOption()) {
                enumOptionsCombo.addItem(opt.getName());
            }
            this.valueField.setText(enumType.getOption().get(0).getName());
            this.valueField.setEditable(false);
        } else if (obj.getCore().getType().matches("row-status")) {
            RowStatus rowStatus = catalog.getTypeContainer().findRowStatusProfile(obj.getCore().getXtype());
            if (rowStatus == null) {
                return;
            }
            for (RowStatusOption opt : rowStatus.getRowStatusOption()) {
                enumOptionsCombo.addItem(opt.getName());
            }
            this.valueField.setText(rowStatus.getRowStatusOption().get(0).getName());
            this.valueField.setEditable(false);
        }
        else {
            enumOptionsCombo.addItem("(Empty)");
            this.valueField.setEditable(true);
            this.valueField.setText("Edit Me");
            this.valueField.setEnabled(true);
        }
        // The object's index in the button object tree is only printed; the tree selection is not
        // changed here.
        SortedTreeNode root = application.getObjTree().getButtonObjTreeRoot();
        int index = tree_helper.getIndex(root, inputObj);
        System.out.println("index of obj in tree...." + index);
    }

    /**
     * Routes item events from three combos: an enum option choice is copied into the value field,
     * a type choice updates the name and help text, and a prompt choice enables or disables the
     * option-prompt widgets.
     */
    public void itemStateChanged(ItemEvent e) {
        System.out.println("item state changed.........................");
        if (e.getSource() == enumOptionsCombo) {
            this.valueField.setText((String) enumOptionsCombo.getModel().getSelectedItem());
        } else if (e.getSource() == typesCombo) {
            String comboType = (String) typesCombo.getModel().getSelectedItem();
            // A name that still equals the stored name, ignoring case, is restored to the stored
            // spelling; any other text, including an empty field or a name the user typed, is
            // replaced by the type. Example: with stored name Go, field text go becomes Go, while
            // field text Submit becomes Refresh when Refresh is chosen.
            if (nameField.getText() != null && nameField.getText().length() > 0 && nameField.getText().equalsIgnoreCase(currentButton.getName())) {
                this.nameField.setText(currentButton.getName());
            } else {
                this.nameField.setText(comboType);
            }

            this.objTree.setEnabled(true);
            this.valueField.setEnabled(true);
            // Each type sets its own fixed help text, so switching types discards any help the
            // user typed.
            if (comboType.matches("Submit")) {
                helpField.setText("Submits the form on this page to the Switch");
            } else if (comboType.matches("Refresh")) {
                helpField.setText("Refreshes the form on this page from the Switch");
            }
            else if (comboType.matches("None")) {
                this.helpField.setText("Executes the associated actions if any.");
                // The "None" type disables the object tree and the value field; the other types
                // enable them again above.
                this.objTree.setEnabled(false);
                this.valueField.setEnabled(false);
            }
        }else if (e.getSource() == promptCombo) {
            // Any value map other than the None sentinel enables the ok and cancel checkboxes and
            // both inner-prompt fields; their checked state and text are left as they were.
            if (((String) promptCombo.getModel().getSelectedItem()).equalsIgnoreCase(combo_item_none)) {
                innerPromptOk.setEnabled(false);
                innerPromptCancel.setEnabled(false);
                optionOkCheck.setEnabled(false);
                optionCancelCheck.setEnabled(false);
            } else {
                innerPromptOk.setEnabled(true);
                innerPromptCancel.setEnabled(true);
                optionOkCheck.setEnabled(true);
                optionCancelCheck.setEnabled(true);
            }
        }
    }

    /**
     * Handles a node selection in the object tree. A cleared selection and nodes whose user object
     * is not an xObject are ignored. A chosen object is marked used on the button's page at once,
     * before any Apply, and becomes the associated object whose name and value Apply will store.
     */
    public void valueChanged(TreeSelectionEvent e) {
        System.out.println("value changed..................");
        if (this.objTree.getLastSelectedPathComponent() == null) {
            return;
        }
        Object userObject = ((DefaultMutableTreeNode) this.objTree.getLastSelectedPathComponent()).getUserObject();
        if (userObject instanceof xObject) {
            xObject selectedObj = (xObject) userObject;
            selectedObj.setUsed(true,  xbut.page);
            associateObject(selectedObj);
            associatedObj = selectedObj;
        }
    }

    /**
     * Only the value field is validated, and only while an object is associated. On failure the
     * error goes to the application, Apply writes nothing and OK leaves the dialog open.
     */
    public boolean checkForValidValue() {
        if (this.associatedObj == null) {
            return true;
        }
        if (this.valueField.getText() == null || this.valueField.getText().length() <= 0) {
            application.setError("Value is a Mandatory Field");
            return false;
        }
        return true;
    }

    /**
     * Returns the path unchanged, so image paths and target pages are stored exactly as entered;
     * Browse fills in absolute paths.
     */
    public String parseAndGetFileName(String path) {
        return path;
    }

    /**
     * Apply and OK save the widgets into the button, the Browse buttons fill an image field, and
     * any other source, the Cancel button here, hides the dialog without saving. Changes saved by
     * an earlier Apply stay in the button after Cancel, and show then still reports them as
     * accepted.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == bApply || e.getSource() == bOK) {
            if (checkForValidValue()) {
                currentButton.setHelp(helpField.getText());
                currentButton.setName(nameField.getText());
                // Type names map back to stored types: Submit to buttonSubmit, Refresh to
                // buttonClear, None to buttonNone.
                if ((((String) typesCombo.getModel().getSelectedItem()).matches("Submit"))) {
                    currentButton.setType("buttonSubmit");
                } else if ((((String) typesCombo.getModel().getSelectedItem()).matches("Refresh"))) {
                    currentButton.setType("buttonClear");
                } else if ((((String) typesCombo.getModel().getSelectedItem()).matches("None"))) {
                    currentButton.setType("buttonNone");
                }

                // An empty image field clears the stored image; any other text is stored as
                // entered.
                if (baseImageField.getText().length() > 0) {
                    currentButton.setBaseImage(parseAndGetFileName(baseImageField.getText()));
                } else {
                    currentButton.setBaseImage(null);
                }
                if (disabledImageField.getText().length() > 0) {
                    currentButton.setDisabledImage(parseAndGetFileName(disabledImageField.getText()));
                } else {
                    currentButton.setDisabledImage(null);
                }
                if (rollOverImageField.getText().length() > 0) {
                    currentButton.setRolloverImage(parseAndGetFileName(rollOverImageField.getText()));
                } else {
                    currentButton.setRolloverImage(null);
                }



                // The combo holds names without the suffix, so .html is appended: selecting about
                // stores about.html, and the empty entry stores null.
                String target = (String) targetPageField.getSelectedItem();
                if (target != null && target.trim().length() > 0) {
                    String name = target + ".html";
                    currentButton.setTargetPage(parseAndGetFileName(name));
                } else {
                    currentButton.setTargetPage(null);
                }

                // Non-empty arguments create a prompt if there is none yet; an empty field leaves
                // stored arguments untouched. The prompt step below runs next and drops the whole
                // prompt, arguments included, when the prompt combo shows None.
                if (promptArgs.getText().length() > 0) {
                    if (currentButton.getPrompt() == null) {
                        Prompt prompt = new Prompt();
                        prompt.setArgs(promptArgs.getText());
                        currentButton.setPrompt(prompt);
                    }
                    else
                        currentButton.getPrompt().setArgs(promptArgs.getText());
                }
                else
                    promptArgs.setText(null);
              
                // The sentinel test uses the trimmed selection, but the untrimmed selection is
                // what gets stored.
                if (!((String) levelsCombo.getModel().getSelectedItem()).trim().matches(combo_item_none)) {
                    currentButton.setLevel((String) levelsCombo.getModel().getSelectedItem());
                } else {
                    currentButton.setLevel(null);
                }
                if (!((String) compileIfsCombo.getModel().getSelectedItem()).trim().matches(combo_item_none)) {
                    currentButton.setCompileIf((String) compileIfsCombo.getModel().getSelectedItem());
                } else {
                    currentButton.setCompileIf(null);
                }
                if (!((String) runIfsCombo.getModel().getSelectedItem()).trim().matches(combo_item_none)) {
                    currentButton.setRunIf((String) runIfsCombo.getModel().getSelectedItem());
                } else {
                    currentButton.setRunIf(null);
                }
                // A choice other than None stores the chosen value-map id, creating the prompt if
                // the arguments step did not.
                if (!((String) promptCombo.getModel().getSelectedItem()).trim().matches(combo_item_none)) {
                    if (currentButton.getPrompt() == null) {
                        Prompt prompt = new Prompt();
                        prompt.setValue((String) promptCombo.getModel().getSelectedItem());
                        currentButton.setPrompt(prompt);
                    } else {
                        currentButton.getPrompt().setValue((String) promptCombo.getModel().getSelectedItem());
                    }
                } else {
                    currentButton.setPrompt(null);
                }
                // Inside this branch the button always has a prompt, since the step above created
                // or kept one for every choice other than None. The ok and cancel entries are then
                // synced to their checkboxes in turn.
                if (!((String) promptCombo.getModel().getSelectedItem()).trim().matches(combo_item_none)) {
                    if (optionOkCheck.isSelected()) {
                        // Example: with option prompts [cancel] and ok checked, the single-cancel
                        // case appends ok to give [cancel, ok]; with [ok] the existing entry only
                        // gets the new inner prompt; with an empty list ok is added directly.
                        if (currentButton.getPrompt().getOptionPrompt().size() == 0) {
                            OptionPrompt op = new OptionPrompt();
                            op.setName("ok");
                            op.setInnerPrompt(innerPromptOk.getText());
                            currentButton.getPrompt().getOptionPrompt().add(op);
                        } else {
                            for (int i = 0; i < currentButton.getPrompt().getOptionPrompt().size(); i++) {
                                if (currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("ok")) {
                                    currentButton.getPrompt().getOptionPrompt().get(i).setInnerPrompt(innerPromptOk.getText());
                                } else if (currentButton.getPrompt().getOptionPrompt().size() == 1 && currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("cancel")) {
                                    OptionPrompt op = new OptionPrompt();
                                    op.setName("ok");
                                    op.setInnerPrompt(innerPromptOk.getText());
                                    currentButton.getPrompt().getOptionPrompt().add(op);
                                }
                            }
                        }
                    }
                    // Unchecking ok removes the ok entry after clearing its name and inner prompt.
                    if (!optionOkCheck.isSelected()) {
                        for (int i = 0; i < currentButton.getPrompt().getOptionPrompt().size(); i++) {
                            if (currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("ok")) {
                                currentButton.getPrompt().getOptionPrompt().get(i).setName(null);
                                currentButton.getPrompt().getOptionPrompt().get(i).setInnerPrompt(null);
                                currentButton.getPrompt().getOptionPrompt().remove(i);
                            }
                        }
                    }
                    // Mirrors the ok handling: an existing cancel entry gets the new inner prompt,
                    // and a list holding only ok gets a cancel entry appended.
                    if (optionCancelCheck.isSelected()) {
                        if (currentButton.getPrompt().getOptionPrompt().size() == 0) {
                            OptionPrompt op = new OptionPrompt();
                            op.setName("cancel");
                            op.setInnerPrompt(innerPromptCancel.getText());
                            currentButton.getPrompt().getOptionPrompt().add(op);
                        } else {
                            for (int i = 0; i < currentButton.getPrompt().getOptionPrompt().size(); i++) {
                                if (currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("cancel")) {
                                    currentButton.getPrompt().getOptionPrompt().get(i).setInnerPrompt(innerPromptCancel.getText());
                                } else if (currentButton.getPrompt().getOptionPrompt().size() == 1 && currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("ok")) {
                                    OptionPrompt op = new OptionPrompt();
                                    op.setName("cancel");
                                    op.setInnerPrompt(innerPromptCancel.getText());
                                    currentButton.getPrompt().getOptionPrompt().add(op);
                                }
                            }
                        }
                    }
                    // Unchecking cancel removes the cancel entry in the same way as for ok.
                    if (!optionCancelCheck.isSelected()) {
                        for (int i = 0; i < currentButton.getPrompt().getOptionPrompt().size(); i++) {
                            if (currentButton.getPrompt().getOptionPrompt().get(i).getName().equals("cancel")) {
                                currentButton.getPrompt().getOptionPrompt().get(i).setName(null);
                                currentButton.getPrompt().getOptionPrompt().get(i).setInnerPrompt(null);
                                currentButton.getPrompt().getOptionPrompt().remove(i);
                            }
                        }
                    }
                } else {
                    currentButton.setPrompt(null);
                }
                // With no associated object, the stored object name and value are left as they
                // were; the value field is saved only together with an object.
                if (associatedObj != null) {
                    String strName = application.getSite().getObjCatalog().getObjName(associatedObj);
                    currentButton.setObjName(strName);
                    currentButton.setValue(this.valueField.getText());

                }

                // The combo's capitalised scopes are stored in lower case, so Page becomes page.
                if (((String) scopeCombo.getModel().getSelectedItem()).matches("Page")) {
                    currentButton.setScope("page");
                } else if (((String) scopeCombo.getModel().getSelectedItem()).matches("Group")) {
                    currentButton.setScope("group");
                } else if (((String) scopeCombo.getModel().getSelectedItem()).matches("Node")) {
                    currentButton.setScope("node");
                } else if (((String) scopeCombo.getModel().getSelectedItem()).matches("Repeat")) {
                    currentButton.setScope("repeat");
                }
                // A valid Apply or OK press, or any Browse press, marks the dialog as not
                // cancelled, and show returns that flag.
                cancelFlag = false;
                // Apply keeps the dialog open; OK hides it, which returns control from the modal
                // show call.
                if (e.getSource() == bOK) {
                    dialog.setVisible(false);
                }
            }
        } else if (e.getActionCommand().matches("Browse")) {
            JFileChooser fileChooser = new JFileChooser();
            // Only files can be picked; a cancelled chooser gives no file and leaves the field
            // unchanged.
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.showOpenDialog(this.application.getFrame());
            File file = fileChooser.getSelectedFile();
            if (file != null) {
                // The event source decides which of the three image fields receives the absolute
                // path.
                if (e.getSource() == browseBaseImage) {
                    this.baseImageField.setText(file.getAbsolutePath());
                } else if (e.getSource() == browseRollOverImage) {
                    this.rollOverImageField.setText(file.getAbsolutePath());
                } else if (e.getSource() == browseDisabledImage) {
                    this.disabledImageField.setText(file.getAbsolutePath());
                }
            }
            cancelFlag = false;
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * Accepts names ending in .png, .gif or .jpg; the test is case-sensitive, so photo.PNG is
     * rejected.
     */
    class CustomFileFilter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            if (pathname.getName().endsWith(".png") || pathname.getName().endsWith(".gif") || pathname.getName().endsWith(".jpg")) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assembles the dialog content: four tabs built from the widget fields, with the button bar at
     * the bottom. It must run after initComponents, because the builders add whatever combo
     * instances the fields hold at that moment.
     */
    private JPanel buildPanel() {
        SimpleInternalFrame siframe = new SimpleInternalFrame(Image.getImage("new-button"),
                "Button Configuration");
        tabbedPane.addTab("Basic Properties", null, buildBasePanel(), "Name, type,Help,Scope,Target,Level, .....");
        tabbedPane.addTab("Associate Object", null, buildObjPanel(), "Object,Value, .....");
        tabbedPane.addTab("Miscellaneous", null, buildMiscPanel(), "Compile If, Run If, Image.....");
        tabbedPane.addTab("Prompt Properties", null, buildPromptPanel(), "Option Prompt,InnerPrompt.....");
        siframe.add(tabbedPane);
        siframe.add(buildButtonPanel(), BorderLayout.SOUTH);
        return siframe;
    }

    private JPanel buildPromptPanel() {
        // Sixteen equal columns of at least 10 dialog units and sixteen rows of at least 14, all
        // growing with the panel; CellConstraints.xyw takes a one-based column, a row and a column
        // span, so the separator covers columns 1 to 15.
        ColumnSpec columns[] = new ColumnSpec[15 + 1];
        RowSpec rows[] = new RowSpec[15 + 1];
        for (int i = 0; i < 16; i++) {
            columns[i] = new ColumnSpec("fill:10dlu:g");
            rows[i] = new RowSpec("center:14dlu:g");
        }
        FormLayout formLayout = new FormLayout(columns, rows);
        PanelBuilder builder = new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();
        builder.addSeparator("Optional Attributes", cc.xyw(1, 2, 15));
        builder.addLabel("Dialog Prompt        ", cc.xyw(1, 3, 4));
        // Example: xyw(1, 4, 5) puts the prompt combo in row 4 over columns 1 to 5, while the args
        // field sits over columns 10 to 13 of the same row.
        builder.add(this.promptCombo, cc.xyw(1, 4, 5));
        builder.addLabel("Args        ", cc.xyw(10, 3, 3));
        builder.add(this.promptArgs, cc.xyw(10, 4, 4));
        
        builder.addLabel("Option Prompt        ", cc.xyw(1, 5, 6));
        builder.addLabel("Inner Prompt        ", cc.xyw(10, 5, 6));
        builder.add(this.optionOkCheck, cc.xyw(1, 6, 4));
        builder.add(this.innerPromptOk, cc.xyw(10, 6, 4));
        builder.add(this.optionCancelCheck, cc.xyw(1, 7, 4));
        builder.add(this.innerPromptCancel, cc.xyw(10, 7, 4));

        return builder.getPanel();
    }

    private JPanel buildButtonPanel() {
        // The factory arranges the three buttons in a bar; the compound border draws an etched
        // line around 5 pixels of top and bottom padding and 4 pixels of side padding.
        JPanel panel = ButtonBarFactory.buildOKCancelApplyBar(bApply,bCancel, bOK);
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(5, 4, 5, 4)));
        return panel;
    }

    /**
     * Lays out the required type, name, scope and help fields above the optional level and
     * target-page fields, on the same sixteen-by-sixteen grid as the prompt tab.
     */
    private JPanel buildBasePanel() {
        ColumnSpec columns[] = new ColumnSpec[15 + 1];
        RowSpec rows[] = new RowSpec[15 + 1];
        for (int i = 0; i < 16; i++) {
            columns[i] = new ColumnSpec("fill:10dlu:g");
            rows[i] = new RowSpec("center:14dlu:g");
        }
        FormLayout formLayout = new FormLayout(columns, rows);
        PanelBuilder builder = new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();

        builder.addSeparator("Required Attributes", cc.xyw(1, 2, 15));
        builder.addLabel("Type        ", cc.xyw(1, 3, 4));
        builder.add(this.typesCombo, cc.xyw(1, 4, 5));
        builder.addLabel("Name         ", cc.xyw(9, 3, 4));
        builder.add(this.nameField, cc.xyw(9, 4, 5));
        builder.addLabel("Scope         ", cc.xyw(1, 5, 5));
        builder.add(this.scopeCombo, cc.xyw(1, 6, 7));
        builder.addLabel("Help         ", cc.xyw(1, 7, 5));

        builder.add(this.helpField, cc.xyw(1, 8, 15));
        builder.addSeparator("Optional Attributes", cc.xyw(1, 10, 15));
        builder.addLabel("Level       ", cc.xyw(1, 11, 4));
        builder.add(this.levelsCombo, cc.xyw(10, 11, 5));
        builder.addLabel("TargetPage        ", cc.xyw(1, 13, 6));
        builder.add(this.targetPageField, cc.xyw(1, 14, 10));

        return builder.getPanel();
    }

    /**
     * Uses a fifteen-column grid; the tree spans all fifteen columns and rows 2 to 9 through xywh,
     * and the value field starting at column 10 with span 6 ends at the last column.
     */
    private JPanel buildObjPanel() {
        ColumnSpec columns[] = new ColumnSpec[15];
        RowSpec rows[] = new RowSpec[15];
        for (int i = 0; i < 15; i++) {
            columns[i] = new ColumnSpec("fill:10dlu:g");
            rows[i] = new RowSpec("center:14dlu:g");
        }
        FormLayout formLayout = new FormLayout(columns, rows);
        PanelBuilder builder = new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();

        
        builder.addLabel("Associate Object ", cc.xyw(1, 1, 8));

        builder.add(new JScrollPane(objTree), cc.xywh(1, 2, 15, 8));

        builder.addLabel("Value         ", cc.xyw(1, 11, 4));
        builder.add(this.enumOptionsCombo, cc.xyw(1, 12, 6));
        builder.add(this.valueField, cc.xyw(10, 12, 6));
        return builder.getPanel();
    }

    /**
     * Places the condition combos and the three image fields, each image field over columns 1 to
     * 10 with its Browse button over columns 11 to 14.
     */
    private JPanel buildMiscPanel() {
        ColumnSpec columns[] = new ColumnSpec[15];
        RowSpec rows[] = new RowSpec[15];
        for (int i = 0; i < 15; i++) {
            columns[i] = new ColumnSpec("fill:10dlu:g");
            rows[i] = new RowSpec("center:14dlu:g");
        }
        FormLayout formLayout = new FormLayout(columns, rows);
        PanelBuilder builder = new PanelBuilder(formLayout);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();

        builder.addSeparator("Conditions", cc.xyw(1, 2, 15));
        builder.addLabel("Complie_If ", cc.xyw(1, 4, 4));
        builder.add(this.compileIfsCombo, cc.xyw(1, 5, 5));
        builder.addLabel("Run_If ", cc.xyw(8, 4, 4));
        builder.add(this.runIfsCombo, cc.xyw(8, 5, 5));

        builder.addSeparator("Images", cc.xyw(1, 7, 15));
        builder.addLabel("BaseImage         ", cc.xyw(1, 8, 5));
        builder.add(this.baseImageField, cc.xyw(1, 9, 10));
        builder.add(this.browseBaseImage, cc.xyw(11, 9, 4));
        builder.addLabel("Roll-Over Image         ", cc.xyw(1, 10, 7));
        builder.add(this.rollOverImageField, cc.xyw(1, 11, 10));
        builder.add(this.browseRollOverImage, cc.xyw(11, 11, 4));
        builder.addLabel("DisabledImage         ", cc.xyw(1, 12, 6));
        builder.add(this.disabledImageField, cc.xyw(1, 13, 10));
        builder.add(this.browseDisabledImage, cc.xyw(11, 13, 4));

        return builder.getPanel();
    }

    /**
     * The Apply, Cancel, OK and Browse buttons all report to actionPerformed, which tells them
     * apart by source; the item and tree listeners are attached earlier, in initComponents.
     */
    private void registerActions() {
        bOK.addActionListener(this);
        bApply.addActionListener(this);
        bCancel.addActionListener(this);

        browseBaseImage.addActionListener(this);
        browseRollOverImage.addActionListener(this);
        browseDisabledImage.addActionListener(this);

    }

    /**
     * Builds and shows a modal dialog owned by the application frame. setVisible blocks until OK
     * or Cancel hides the dialog or the user closes it, and the result is read only after that.
     */
    public boolean show() {
        dialog = new JDialog(this.parentFrame,
                "Button Configuration", true);
        registerActions();
        dialog.add(buildPanel());
        dialog.pack();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frmSize = dialog.getSize();
        // Centres the dialog: for a 1920 by 1080 screen and a 600 by 400 dialog, x is 660 and y is
        // 340.
        int x = (dim.width - frmSize.width) / 2;
        int y = (dim.height - frmSize.height) / 2;
        dialog.setLocation(x, y);
        dialog.setVisible(true);
        return !this.cancelFlag;
    }

    /**
     * Focus listener that checks a combo's selected text against the catalog's standard type names
     * when focus leaves it. Built for a text field it keeps the field, but focusLost checks only a
     * combo.
     */
    class EditListener extends FocusAdapter {

        JComboBox combo;
        JTextField field;
        Application app;

        public EditListener(Application app, Component comp) {

            this.app = app;
            if (comp instanceof JComboBox) {
                combo = (JComboBox) comp;
            } else if (comp instanceof JTextField) {
                field = (JTextField) comp;
            }
        }

        /**
         * A name counts as checkable only if it is non-null, non-empty and has no space; my type
         * and the empty string both fail.
         */
        private boolean isItemValid(String item) {

            if (item == null || item.equals("")) {
                return false;
            }
            if (item.contains(" ")) {
                return false;
            }
            return true;
        }

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {

            if (combo != null) {
                String item = (String) combo.getModel().getSelectedItem();
                System.out.println("item............" + item);
                if (!isItemValid(item)) {
                    return;
                }
                // While the selected name matches a standard type, the error is reported, the
                // combo selection is set to a single space and the combo is tinted pink, and the
                // selection is then read again for the next check.
                while (xSite.getSite().getObjCatalog().getTypeContainer().findStdType(item) != null) {
                    app.setError("A Type With this Name Already Exists");
                    combo.setSelectedItem(" ");
                    combo.setBackground(Color.PINK);
                    item = (String) combo.getModel().getSelectedItem();
                }
            }
        }
    }
}

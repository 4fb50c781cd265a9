/*
 * Runs a modal Swing dialog for editing the actions attached to one element or one button. An
 * action lists which component ids it shows, hides, disables or enables, and which ids take values
 * from each value map. Existing actions are read from their Action objects, and their
 * pipe-separated strings are split into lists. Those lists are cached per action name in
 * mapActions, and per action name plus value-map id in mapActionValToIds. The public addAction
 * methods edit the cached lists in place, and every selection change repaints five preview tabs
 * from the cache. Apply and OK join the lists back into pipe-separated strings and pass them to
 * the element bean or to the button.
 */
package xie.gui.core.web;

import com.jgoodies.forms.factories.ButtonBarFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import thirdparty.SimpleInternalFrame;

import xie.autogen.misc.RunIf;
import xie.autogen.misc.ValueMap;
import xie.autogen.web.Action;
import xie.autogen.web.Element;
import xie.core.beans.xElementBean;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.gui.core.Application;

/**
 * Listens to its own buttons and combos. One instance backs one dialog and keeps all edits in
 * memory until Apply or OK writes them out.
 */
public class uiPromptActions implements ActionListener, ItemListener {
    private JFrame parentFrame;
    private Application app;
    private xElementBean elementBean;
    private xElement xelement;
    private xButton xbutton;
    private Element element;
    private JButton bOK = new JButton("OK");
    private JButton bApply = new JButton("Apply");
    private JButton bCancel = new JButton("Cancel");
    private JButton bHelp = new JButton("Help");
    /**
     * Option values of an enum element. When non-null they become the action combo's items, and
     * each one is matched to an element action by position.
     */
    private String enumVals[];
    private JTabbedPane contentPane;
    /**
     * Lists the action names being edited. Its selection decides which cached lists the tabs show
     * and edit.
     */
    private JComboBox holdCombo;
    /**
     * Value-map ids offered when adding a value-based action.
     */
    private JComboBox valMapCombo = new JComboBox();
    private JComboBox runIfsCombo = new JComboBox();
    /**
     * Value-map ids. The selected one, appended to the action name, picks the id list shown in the
     * setval_ids tab.
     */
    private JComboBox setValCombo = new JComboBox();
    private JComboBox invokeCombo = new JComboBox();
    private JComboBox discardcombo = new JComboBox();
    private JTextField newItemField = new JTextField("                     ");
    private JTextField webNameField = new JTextField("                     ");
    private JDialog dialog;
    private JButton valMapOK = new JButton("OK");
    private JButton newItemOK = new JButton("OK");
    private JButton DelAction = new JButton("Delete");
    /**
     * The most recently constructed instance, overwritten by each constructor and returned by
     * getUiPromptActions.
     */
    private static uiPromptActions prompt_obj;
    /**
     * Maps an action name to a five-entry list: the show, hide, disable and enable id lists, then
     * the action type string. The lists are the same objects the working list fields point to
     * while that action is selected, so edits made through addAction land in the cache directly.
     */
    private HashMap<String, ArrayList> mapActions = new HashMap<String,
            ArrayList>();
    /**
     * Maps a component id to the ids of its direct children. It is filled by prepareSummaryMap and
     * used to merge ids into their parent or split a parent back into its children.
     */
    private HashMap<String, ArrayList> summaryMap = new HashMap<String,
            ArrayList>();
    /**
     * The key is the action name followed directly by a value-map id, so "default" and "m1" give
     * "defaultm1". The value is the list of ids that this value map sets for that action.
     */
    private HashMap<String, ArrayList> mapActionValToIds = new HashMap<String,
            ArrayList>();
    /**
     * The five-entry cache entry most recently loaded or stored. removeAction reads the action
     * type from it.
     */
    private ArrayList actionListHolder = new ArrayList();
    /**
     * Working lists for the selected action, one each for tabs 0 to 3.
     */
    private ArrayList<String> showElemList = new ArrayList<String>();
    private ArrayList<String> hideElemList = new ArrayList<String>();
    private ArrayList<String> disableElemList = new ArrayList<String>();
    private ArrayList<String> enableElemList = new ArrayList<String>();
    /**
     * Values read from the web_name field and the run_if, invoke and discard combos at the moment
     * an action is written.
     */
    private String web_name = "";
    private String run_if = "";
    private String invoke = "";
    private String discard = "";
    private String setValValue = null;
    /**
     * Placeholder combo entries that open extra controls instead of naming an action. They are
     * never stored in mapActions.
     */
    private String str_extended_actions = "Add Extended Action";
    private String str_value_based_actions = "Add Value-Based Actions";
    private String str_vlaue_args_actions = "Set Value Actions";
    private String str_default_actions = "default";
    /**
     * Type of the selected action. It starts as "enum", is fixed to "button" for buttons, and is
     * then replaced by the cached type or by the mode chosen in itemStateChanged; validate reads
     * it.
     */
    private String action_type = "enum";
    /**
     * Shown in a combo that would otherwise be empty, and treated as meaning no value map.
     */
    private String str_empty = "(None)";
    private String str_button = "button";
    private String str_mandate = "mandate";

    /**
     * Order matters here: enumVals and element must be set before prepareActionsCombo reads them,
     * and every combo is filled before prompt cycles through the items. The three small buttons
     * get this listener here; the dialog buttons get it in prompt.
     */
    public uiPromptActions(Application app, String[] enumVals,
                           xElement xelement, xElementBean elementBean) {
        this.parentFrame = app.getFrame();
        this.app = app;
        this.enumVals = enumVals;
        this.elementBean = elementBean;
        this.element = xelement.getElement();
        this.xelement = xelement;
        this.contentPane = new JTabbedPane();
        prompt_obj = this;
        this.valMapOK.addActionListener(this);
        this.newItemOK.addActionListener(this);
        this.DelAction.addActionListener(this);
        prepareValMapsCombo();
        prepareActionsCombo(this.xelement);
        prepareSetValArgsCombo();
        prepareRunIfsCombo();
        prepareinvokeCombo();
        preparediscardCombo();
    }

    /**
     * Button variant. There is no element or bean, so the value-map and discard combos stay
     * unfilled and action_type is fixed to "button". The single action is cached under the name
     * "button".
     */
    public uiPromptActions(Application app, xButton xbutton) {
        this.parentFrame = app.getFrame();
        this.app = app;
        this.xbutton = xbutton;
        this.contentPane = new JTabbedPane();
        prompt_obj = this;
        this.valMapOK.addActionListener(this);
        this.newItemOK.addActionListener(this);
        this.DelAction.addActionListener(this);
        this.action_type = this.str_button;
        prepareActionsCombo(this.xbutton);
        prepareSetValArgsCombo();
        prepareRunIfsCombo();
        prepareinvokeCombo();
    }

    /**
     * Lists every value-map id from the site's catalog, or only "(None)" when there are none, so
     * the combo is never empty.
     */
    private void prepareValMapsCombo() {
        valMapCombo.setSize(10, 10);
        ValueMap map = null;
        for (Object obj :
                this.app.getSite().getObjCatalog().getValueMapContainer().getValueMapList()) {
            map = (ValueMap) obj;
            valMapCombo.addItem(map.getId());
        }
        if (valMapCombo.getItemCount() == 0)
            valMapCombo.addItem(str_empty);
    }

    /**
     * Uses the same source as the value-map combo. Every id listed here, "(None)" included, later
     * gets its own key in mapActionValToIds. The item listener added last switches the setval_ids
     * tab on or off as the selection moves.
     */
    private void prepareSetValArgsCombo() {
        setValCombo.setSize(10, 10);
        ValueMap map = null;
        for (Object obj :
                this.app.getSite().getObjCatalog().getValueMapContainer().getValueMapList()) {
            map = (ValueMap) obj;
            setValCombo.addItem(map.getId());
        }
        if (setValCombo.getItemCount() == 0)
            setValCombo.addItem(str_empty);

        setValCombo.addItemListener((ItemListener) this);
    }

    /**
     * Names of all run-if conditions in the catalog, or "(None)" when there are none.
     */
    private void prepareRunIfsCombo() {
        runIfsCombo.setSize(10, 10);
        RunIf ifs = null;
        for (Object obj :
                this.app.getSite().getObjCatalog().getConditionsContainer().getRunIfs()) {
            ifs = (RunIf) obj;
            runIfsCombo.addItem(ifs.getName());
        }
        if (runIfsCombo.getItemCount() == 0)
            runIfsCombo.addItem(str_empty);
    }

    /**
     * Fixed choices. "both" is added first, so it starts selected.
     */
    private void prepareinvokeCombo() {
        invokeCombo.setSize(10, 10);
        invokeCombo.addItem("both");
        invokeCombo.addItem("onLoad");
        invokeCombo.addItem("onChange");
    }

    /**
     * Starts on "no". prepareActionsCombo enables this combo for elements with option values and
     * disables it in the named-action cases.
     */
    private void preparediscardCombo() {
        discardcombo.setSize(10, 10);
        discardcombo.addItem("no");
        discardcombo.addItem("yes");
    }

    /**
     * Picks the combo items from the element's kind. With enum option values, the combo holds
     * exactly those values. A dynamic or key element gets its named actions plus the value-based,
     * extended, default and mandate entries. Any other non-enum element gets its named actions
     * plus the value-based and default entries. An enum element without option values gets an
     * empty combo.
     */
    private void prepareActionsCombo(xElement xelement) {
        this.holdCombo = new JComboBox();
        JSeparator bar = new JSeparator(0);
        bar.setBackground(Color.PINK);
        bar.setVisible(true);
        if (enumVals != null) {
            this.holdCombo = new JComboBox(enumVals);
            this.discardcombo.setEnabled(true);
            this.valMapOK.setEnabled(false);
            this.newItemOK.setEnabled(false);
            this.DelAction.setEnabled(false);
        } else if ((xelement.getXObj().isDynamic()) ||
                   (xelement.getXObj().isKey())) {
            this.discardcombo.setEnabled(false);
            // Actions whose value is null, empty or "default" are skipped, because "default" is
            // appended below as a fixed entry; this keeps every name listed once.
            for (Action act : element.getAction()) {
                if ((act.getValue() != null) && (act.getValue().length() > 0) &&
                    (!act.getValue().equals(this.str_default_actions)))
                    this.holdCombo.addItem(act.getValue());

            }
            // add inserts the separator as a child component of the combo, not as a list item, so
            // it never appears among the getItemAt results.
            this.holdCombo.add(bar);
            this.holdCombo.addItem(this.str_value_based_actions);
            this.holdCombo.addItem(this.str_extended_actions);
            this.holdCombo.addItem(this.str_default_actions);
            this.holdCombo.addItem(this.str_mandate);
            System.out.println("action2...........");
        } else if (!xelement.getXObj().isEnum()) {
            this.discardcombo.setEnabled(false);
            for (Action act : element.getAction()) {
                if ((act.getValue() != null) && (act.getValue().length() > 0) &&
                    (!act.getValue().equals(this.str_default_actions)))
                    this.holdCombo.addItem(act.getValue());

            }
            this.holdCombo.add(bar);
            this.holdCombo.addItem(this.str_value_based_actions);
            this.holdCombo.addItem(this.str_default_actions);
            this.newItemOK.setEnabled(false);
            System.out.println("action3...........");
        }
        // Attached after the items are added, so filling the combo does not already run
        // itemStateChanged.
        this.holdCombo.addItemListener((ItemListener) this);
    }

    /**
     * Button variant: the action combo is empty and disabled, and every control that adds, deletes
     * or names actions is disabled.
     */
    private void prepareActionsCombo(xButton xbutton) {
        this.holdCombo = new JComboBox();
        this.holdCombo.setEnabled(false);
        this.valMapOK.setEnabled(false);
        this.newItemOK.setEnabled(false);
        this.DelAction.setEnabled(false);
        this.webNameField.setEnabled(false);
        this.discardcombo.setEnabled(false);
    }

    /**
     * Loads the working lists and the setval id lists for the combo's current selection. Enum
     * elements look up the action by option position, other elements by action name, and a button
     * uses its single action under the name "button". setComponentBackground calls this for every
     * tab, so the lists are reloaded from the cache before each repaint.
     */
    private void initActionsParameters() {
        String actionName = null;
        Action action = null;
        int selected_index = -1;
        if (this.holdCombo.getItemCount() > 0) {
            selected_index = this.holdCombo.getSelectedIndex();
            // getSelectedIndex returns -1 when nothing is selected; the first item is used
            // instead.
            if (selected_index == -1)
                selected_index = 0;
            actionName = ((String) this.holdCombo.getItemAt(selected_index));
        }
        if ((this.xelement != null) && (this.xelement.getXObj().isEnum())) {
            action = this.elementBean.getAction(this.element,
                                                selected_index);
            System.out.println("action4...........");
        } else if (this.xelement != null) {
            action = this.elementBean.getAction(this.element,
                                                actionName);
            System.out.println("action5...........");
        } else if (this.xbutton != null) {
            action = this.xbutton.getAction();
            actionName = this.str_button;
        }
        initActionsParameters(action, actionName);
        initActionsSetValArgsSetValIdsParameters(action, actionName);
    }

    /**
     * A cached entry wins over the Action, so unsaved edits survive switching between actions.
     * Without a cache entry, the lists come from the action's pipe-separated strings; with no
     * action either, they start empty and action_type keeps its previous value. The result is then
     * stored back under the name, except for the two placeholder entries.
     */
    private void initActionsParameters(Action act, String actionName) {
        ArrayList list2 = null;

        if (this.mapActions.get(actionName) != null) {
            this.actionListHolder = this.mapActions.get(actionName);
            this.showElemList = ((ArrayList<String>) this.actionListHolder.get(0));
            this.hideElemList = ((ArrayList<String>) this.actionListHolder.get(1));
            this.disableElemList =
                    ((ArrayList<String>) this.actionListHolder.get(2));
            this.enableElemList =
                    ((ArrayList<String>) this.actionListHolder.get(3));
            this.action_type =
                    ((String) this.actionListHolder.get(4));
            System.out.println("action6...........");
        } else if (act != null) {
            // For example, a show string "0101|0102|0101" yields [0101, 0102], because prepareList
            // drops blanks and case-insensitive repeats.
            this.showElemList = prepareList(act.getShow());
            this.hideElemList = prepareList(act.getHide());
            disableElemList = prepareList(act.getDisable());
            enableElemList = prepareList(act.getEnable());
            this.action_type = act.getType();
            this.newItemField.setText("           ");
        } else {
            showElemList = new ArrayList<String>();
            hideElemList = new ArrayList<String>();
            disableElemList = new ArrayList<String>();
            enableElemList = new ArrayList<String>();
        }
        // The empty branch leaves placeholder names out of the cache, so updateActions never
        // writes them.
        if ((actionName.equalsIgnoreCase(this.str_value_based_actions)) ||
            (actionName.equalsIgnoreCase(this.str_extended_actions))) {
        } else {
            if (this.mapActions.get(actionName) != null) {
                System.out.println("action8...........");
                this.mapActions.remove(actionName);
            }
            // A new holder wrapping the current lists. For a name that was already cached these
            // are the same list objects as before, so only the wrapper changes.
            this.actionListHolder = new ArrayList();
            this.actionListHolder.add(showElemList);
            this.actionListHolder.add(hideElemList);
            this.actionListHolder.add(disableElemList);
            this.actionListHolder.add(enableElemList);
            this.actionListHolder.add(this.action_type);
            this.mapActions.put(actionName, this.actionListHolder);
        }
    }

    public static uiPromptActions getUiPromptActions() {
        return prompt_obj;
    }

    /**
     * For each value-map id in setValCombo, builds the list of ids that the action fills from that
     * map, stored under actionName plus the map id. Keys already present are kept. Otherwise the
     * action's setval args and setval ids are read as parallel lists, where position j means id j
     * takes its value from map j. For example, args "m1|m2|m1" and ids "a|b|c" give [a, c] under
     * m1, [b] under m2, and an empty list under any other map.
     */
    private void
    initActionsSetValArgsSetValIdsParameters(Action act, String actionName) {
        String setval = null;
        String setvalids = null;
        ArrayList local_setavals_list = new ArrayList();
        ArrayList local_setavalids_list = new ArrayList();
        for (int i = 0; i < this.setValCombo.getItemCount(); i++) {
            String valId = ((String) this.setValCombo.getItemAt(i));
            String item = actionName + valId;
            ArrayList list2 = new ArrayList();
            if (this.mapActionValToIds.get(item) != null) {
                list2 = this.mapActionValToIds.get(item);
            } else if (act != null) {
                setval = act.getSetvalArgs();
                setvalids = act.getSetvalIds();
                // Duplicates are kept so that the two lists stay aligned position by position; a
                // map name appears once for each id it sets.
                local_setavals_list = prepareListDuplicates(setval);
                local_setavalids_list = prepareListDuplicates(setvalids);
                for (int j = 0; j < local_setavals_list.size(); j++) {
                    if (((String) local_setavals_list.get(j)).equals(valId)) {
                        list2.add(local_setavalids_list.get(j));
                    }
                }
            }
            this.mapActionValToIds.put(item, list2);
        }
    }


    /**
     * Lays out the dialog body. The action combo and Delete button sit on top, the seven option
     * rows are stacked below them, and the preview tabs come last. JSplitPane orientation 0 is
     * VERTICAL_SPLIT, so each pane puts its first component above its second, and nesting the
     * panes stacks the rows in the order they are added.
     */
    private SimpleInternalFrame getActionsFrame() {
        JPanel mainPanel = new JPanel();
        mainPanel.add(new JLabel("Choose the Action "));
        // The name is used only in the frame title; for a button the title reads "Actions For
        // Button".
        String elementName = this.xbutton == null ? this.xelement.getLabel() :
                             "Button";

        // The value-map and new-item controls start disabled; itemStateChanged enables them when a
        // placeholder entry is selected.
        this.valMapCombo.setEnabled(false);
        this.newItemField.setName("New Item");
        this.newItemField.setEnabled(false);
        JPanel topPanel = new JPanel();
        topPanel.add(new JLabel("Value Map"));
        topPanel.add(this.valMapCombo);
        topPanel.add(this.valMapOK);
        JPanel topPanel1 = new JPanel();
        topPanel1.add(new JLabel("Extended-Action Item"));
        topPanel1.add(this.newItemField);
        topPanel1.add(this.newItemOK);
        JPanel topPanel2 = new JPanel();
        topPanel2.add(new JLabel("setval_args"));
        topPanel2.add(this.setValCombo);
        JPanel topPanel3 = new JPanel();
        topPanel3.add(new JLabel("Run_Ifs"));
        topPanel3.add(this.runIfsCombo);
        JPanel topPanel4 = new JPanel();
        topPanel4.add(new JLabel("web_name"));
        topPanel4.add(this.webNameField);
        JPanel topPanel5 = new JPanel();
        topPanel5.add(new JLabel("invoke"));
        topPanel5.add(this.invokeCombo);
        JPanel topPanel6 = new JPanel();
        topPanel6.add(new JLabel("discard"));
        topPanel6.add(this.discardcombo);
        mainPanel.add(this.holdCombo);
        mainPanel.add(this.DelAction);
        mainPanel.setBackground(Color.WHITE);
        JSplitPane splitPane = new JSplitPane(0, topPanel, topPanel1);
        JSplitPane splitPane1 = new JSplitPane(0, splitPane, topPanel2);
        JSplitPane splitPane2 = new JSplitPane(0, splitPane1, topPanel3);
        JSplitPane splitPane3 = new JSplitPane(0, splitPane2, topPanel4);
        JSplitPane splitPane4 = new JSplitPane(0, splitPane3, topPanel5);
        JSplitPane splitPane5 = new JSplitPane(0, splitPane4, topPanel6);
        splitPane.setBackground(Color.WHITE);
        JSplitPane splitPane6 = new JSplitPane(0, mainPanel, splitPane5);
        JSplitPane splitPane7 = new JSplitPane(0, splitPane6, this.contentPane);
        SimpleInternalFrame simpleInternalFrame =
            new SimpleInternalFrame("Actions For " + elementName);
        simpleInternalFrame.add(splitPane7);
        return simpleInternalFrame;
    }

    /**
     * Builds the five tabs and the dialog, primes the caches, then shows the dialog modally.
     * setVisible blocks until the dialog is hidden, so setActionDialog(false) runs only after the
     * user has finished.
     */
    public String[] prompt() {
        this.app.setActionDialog(true);
        String[] vals = null;
        // Tab order is fixed: indexes 0 to 4 are show, hide, disable, enable and setval_ids.
        // setComponentBackground and addAction depend on these positions.
        String[] tabNames =
            { "show", "hide", "disable", "enable", "setval_ids" };
        for (int i = 0; i < tabNames.length; i++) {
            JPanel panel = new JPanel();
            // Each tab holds its own panel, which is passed to a new uiPage for the current page.
            new uiPage(this.app, this.app.getCurrentXPage(), panel);
            this.contentPane.addTab(tabNames[i], panel);
        }

        SimpleInternalFrame simpleInternalFrame = getActionsFrame();
        this.bOK.addActionListener(this);
        this.bApply.addActionListener(this);
        this.bHelp.addActionListener(this);
        this.bCancel.addActionListener(this);
        JPanel buttonPanel =
            ButtonBarFactory.buildOKCancelApplyBar(this.bOK, this.bApply,
                                                   this.bCancel);
        buttonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(1),
                                                                 BorderFactory.createEmptyBorder(5,
                                                                                                 4,
                                                                                                 5,
                                                                                                 4)));
        simpleInternalFrame.add(buttonPanel, "South");
        this.dialog =
                new JDialog(this.parentFrame, "Actions Dialog", true);
        this.dialog.add(simpleInternalFrame);
        this.dialog.pack();
        // Centres the packed dialog. For example, a 1920x1080 screen and an 800x600 dialog give an
        // origin of (560, 240).
        Dimension scSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension d = this.dialog.getSize();
        int x = (scSize.width - d.width) / 2;
        int y = (scSize.height - d.height) / 2;
        this.dialog.setLocation(x, y);
        // Selecting each item in turn runs itemStateChanged for each action, so each one is loaded
        // and cached in mapActions and mapActionValToIds before the user edits anything. The
        // selection then returns to the first item. Setting the item that is already selected
        // fires no event.
        for (int i = 0; i < this.holdCombo.getItemCount(); i++) {
            this.holdCombo.getModel().setSelectedItem(this.holdCombo.getItemAt(i));
        }
        this.holdCombo.getModel().setSelectedItem(this.holdCombo.getItemAt(0));
        // Cycling the value-map combo repaints the previews and leaves the setval_ids tab enabled
        // or disabled to match the final selection.
        for (int i = 0; i < this.setValCombo.getItemCount(); i++) {
            this.setValCombo.getModel().setSelectedItem(this.setValCombo.getItemAt(i));
        }
        this.setValCombo.getModel().setSelectedItem(this.setValCombo.getItemAt(0));
        // A button's action combo is empty, so the first loop fires nothing; this call paints the
        // previews and caches the "button" entry directly.
        if (this.xbutton != null)
            setComponentBackground();
        this.dialog.setVisible(true);
        this.app.setActionDialog(false);
        return vals;
    }

    /**
     * Repaints all five previews for the selected action. Each pass reloads the working lists,
     * then walks the groups inside the first panel of the first panel of the tab. It records their
     * child ids and colours every leaf: tabs 0 to 3 use the matching list, and tab 4 passes null
     * so that leaves follow the setval ids instead.
     */
    public void setComponentBackground() {
        for (int actionIndex = 0; actionIndex < 5; actionIndex++) {
            JPanel pan = (JPanel) this.contentPane.getComponentAt(actionIndex);
            Component[] comp = pan.getComponents();
            // Reloading also re-caches the selection under its name, which is how prompt's priming
            // loop fills mapActions.
            initActionsParameters();
            Component c1[] = ((JPanel) comp[0]).getComponents();
            ArrayList actionList;
            if (actionIndex == 0) {
                actionList = showElemList;
            } else if (actionIndex == 1) {
                actionList = hideElemList;
            } else if (actionIndex == 2) {
                actionList = disableElemList;
            } else if (actionIndex == 3) {
                actionList = enableElemList;
            } else if (actionIndex == 4) {
                // null is the signal changeBackground uses to switch to setval id colouring.
                actionList = null;
            } else {
                actionList = new ArrayList<String>();
            }


            for (Component c2 : ((JPanel) c1[0]).getComponents()) {
                String lbl = "";
                if (c2 instanceof uiGroup) {
                    uiGroup group = (uiGroup) c2;
                    prepareSummaryMap(group);
                    changeBackground(group, actionList);
                }
            }

            pan.validate();
        }
    }

    /**
     * Ids nest two characters per level: "010203" has parent "0102", and ids of two characters or
     * fewer have no parent.
     */
    private String getParentId(String id) {
        if (id.length() <= 2)
            return null;
        System.out.println("Id...." + id);
        System.out.println("ParentId...." + id.substring(0, id.length() - 2));
        return id.substring(0, id.length() - 2);
    }

    /**
     * Returns a copy of the recorded children, or an empty list but never null, so callers can
     * change it freely.
     */
    private ArrayList<String> getChildList(String id) {
        ArrayList<String> children_list = summaryMap.get(id);
        ArrayList<String> list = new ArrayList<String>();
        if (children_list != null) {
            for (String c : children_list) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Appends to what dest already holds; a null on either side does nothing.
     */
    private void copyList(ArrayList<String> src_list,
                          ArrayList<String> dest_list) {
        if (src_list == null || dest_list == null)
            return;
        for (String c : src_list) {
            dest_list.add(c);
        }
    }

    /**
     * Walks the list from index, and whenever every recorded child of an entry's parent is
     * present, replaces those children with the parent id. For example, with 01 recorded as [0101,
     * 0102], the list [0101, 0102, 05] becomes [05, 01]; at index 1, "01" has no parent, which
     * ends the walk. If the parent has no recorded children, the sibling check passes trivially
     * and the entry alone is swapped for its parent.
     */
    private void summarizeToParentId(ArrayList<String> actionList, int index) {
        if (index >= actionList.size())
            return;
        String actionId = actionList.get(index);
        String parentId = getParentId(actionId);
        if (parentId == null) {
            System.out.println("1..........");
            return;
        }
        ArrayList<String> siblings = getChildList(parentId);
        ArrayList<String> tempcopy = new ArrayList<String>();
        copyList(actionList, tempcopy);
        boolean foundAll = true;
        for (String s : siblings) {
            if (!tempcopy.contains(s)) {
                foundAll = false;
                System.out.println("siblingxxxxxxxxxxxxxxxxxxx" + s);
                break;
            }
            tempcopy.remove(s);
        }
        // The swap is done on the copy even when a sibling is missing, but the copy replaces the
        // list only when every sibling was found.
        tempcopy.remove(actionId);
        tempcopy.add(parentId);
        if (foundAll) {
            System.out.println("all siblings added.................");
            actionList.clear();
            copyList(tempcopy, actionList);
        }
        index++;
        summarizeToParentId(actionList, index);
    }

    private void summarizeToParentId(ArrayList<String> actions) {
        summarizeToParentId(actions, 0);
    }

    /**
     * Records each node's direct child ids, depth first, so that sibling lookups work. A node
     * already recorded with children is skipped, which stops repeated repaints from rebuilding the
     * map. A node with no child list gets no entry.
     */
    private void prepareSummaryMap(uiBase base) {
        ArrayList<String> childrenList = summaryMap.get(base.getId());
        if (childrenList != null && childrenList.size() > 0) {
            return;
        } else if (base.getChildList() == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<String>();
        for (uiBase b : base.getChildList()) {
            prepareSummaryMap(b);
            list.add(b.getId());
        }
        summaryMap.put(base.getId(), list);
    }

    /**
     * Merging into parents happens only when Application.allowActionsOnlyOnElement is false, and
     * never for the null setval case. The list is changed in place, so the cached action list
     * shrinks as well.
     */
    private void summarize(ArrayList<String> actions, uiBase base) {
        if (!Application.allowActionsOnlyOnElement && actions != null)
            summarizeToParentId(actions);
    }

    /**
     * Leaves (elements, messages and buttons) turn orange when the list covers them and white
     * otherwise, or follow the setval ids when the list is null. Containers summarize the list
     * first, then recurse. A node visits only its element, button and message children, a group
     * visits all of its children, and a table marks the columns of listed elements instead of
     * colouring anything.
     */
    private void changeBackground(uiBase base, ArrayList<String> actionList) {
        if (base instanceof uiElement || base instanceof uiMessage ||
            base instanceof uiButton) {
            String id = base.getId();
            if (actionList == null) {
                setSetVal_idsFieldsBackground(base, id);
            } else if (contains(actionList, id)) {
                base.setBackground(Color.ORANGE);
            } else {
                base.setBackground(Color.WHITE);
            }
        } else if (base instanceof uiNode) {
            summarize(actionList, base);
            for (uiBase c : base.getChildList()) {
                if (c instanceof uiElement) {
                    changeBackground((uiElement) c, actionList);
                }
                if (c instanceof uiButton) {
                    changeBackground((uiButton) c, actionList);
                }
                if (c instanceof uiMessage) {
                    changeBackground((uiMessage) c, actionList);
                }
            }
        } else if (base instanceof uiTable) {
            summarize(actionList, base);
            uiTable table = (uiTable) base;
            JTable internalTable = table.getTable();
            internalTable.clearSelection();
            for (int i = 0; i < table.getChildList().size(); i++) {
                if (contains(actionList,
                             ((uiElement) table.getChildList().get(i)).getId())) {
                    // Column index i is taken to match child index i of the uiTable.
                    internalTable.getColumnModel().getSelectionModel().addSelectionInterval(i,
                                                                                            i);
                    internalTable.setRowSelectionInterval(0, 2);
                }
            }
        } else if (base instanceof uiGroup) {
            summarize(actionList, base);
            ArrayList<uiBase> children = ((uiGroup) base).getChildList();
            for (uiBase b : children) {
                changeBackground(b, actionList);
            }
        } else {
            base.setBackground(Color.WHITE);
        }
    }

    /**
     * OK path. Validates first, then writes every cached action whose name still matches a combo
     * item (ignoring case), passing that item's position. Cached names no longer in the combo,
     * such as deleted actions, are skipped. Returns false only when validate fails.
     */
    private boolean updateActions() {
        boolean returnVal = true;
        int i = 0;
        Set keySet = mapActions.keySet();

        Iterator it = keySet.iterator();
        boolean success = validate();
        if (!success)
            return false;
        boolean itemFound = false;
        String actionName;
        while (it.hasNext()) {
            actionName = ((String) it.next());
            i = 0;
            itemFound = false;
            while (i < this.holdCombo.getItemCount() && !itemFound) {

                String obj = ((String) this.holdCombo.getItemAt(i));
                if (obj.equalsIgnoreCase(actionName)) {
                    System.out.println("updating........." + actionName);
                    itemFound = true;
                    updateActions(actionName, i);
                } else {
                    System.out.println("combo item....." + obj);
                    System.out.println("action item....." + actionName);
                }
                i++;
            }

            actionName = null;
        }
        return returnVal;
    }

    /**
     * Writes the cached "button" entry back to the button, and does nothing if it was never
     * cached. The per-map id lists are flattened into two parallel strings, the reverse of
     * initActionsSetValArgsSetValIdsParameters. For example, m1 with [a, c] and m2 with [b] give
     * the ids "a|c|b" and the map names "m1|m1|m2".
     */
    private void updateActions(xButton xbutton) {
        String val_set_actions_IdsList = "";
        String langVals_10 = "";
        String showElemList_Vals = "";
        String hideElemList_Vals = "";
        String disableElemList_Vals = "";
        String enableElemList_Vals = "";
        String setValValue = "";
        ArrayList<String> valIdsList = new ArrayList<String>();
        ArrayList<String> valsList = new ArrayList<String>();
        ArrayList<String> langValsList = new ArrayList<String>();

        this.actionListHolder = this.mapActions.get(this.str_button);
        if ((this.actionListHolder != null) &&
            (this.actionListHolder.size() > 0)) {
            this.showElemList = ((ArrayList<String>) this.actionListHolder.get(0));
            this.hideElemList = ((ArrayList<String>) this.actionListHolder.get(1));
            this.disableElemList =
                    ((ArrayList<String>) this.actionListHolder.get(2));
            this.enableElemList =
                    ((ArrayList<String>) this.actionListHolder.get(3));
            this.action_type = this.str_button;
            this.run_if = ((String) this.runIfsCombo.getModel().getSelectedItem());
            this.invoke = ((String) this.invokeCombo.getModel().getSelectedItem());
            for (int j = 0; j < this.setValCombo.getItemCount(); j++) {
                String valId = ((String) this.setValCombo.getItemAt(j));
                String item = this.str_button + valId;
                ArrayList tempValIdsList;
                if (this.mapActionValToIds.get(item) != null) {
                    tempValIdsList = this.mapActionValToIds.get(item);
                    for (int i = 0; i < tempValIdsList.size(); i++) {
                        valsList.add(valId);
                        valIdsList.add((String) tempValIdsList.get(i));
                    }
                }
            }

            showElemList_Vals = prepareString(this.showElemList);
            hideElemList_Vals = prepareString(this.hideElemList);
            disableElemList_Vals = prepareString(this.disableElemList);
            enableElemList_Vals = prepareString(this.enableElemList);
            setValValue = prepareString(valIdsList);
            langVals_10 = prepareString(valsList);
            xbutton.modifyShedElemList(this.action_type, showElemList_Vals,
                                       hideElemList_Vals,
                                       disableElemList_Vals,
                                       enableElemList_Vals, setValValue,
                                       langVals_10, this.run_if, this.invoke);
        }
    }

    /**
     * Writes one cached action to the element through the bean. It passes the four id lists joined
     * with "|", the flattened setval pairs built as for buttons, the cached type, and the current
     * web_name, run_if, invoke and discard values. Nothing happens when actionName has no cache
     * entry.
     */
    private void updateActions(String actionName, int selected_index) {
        String langVals_10 = "";
        String showElemList_Vals = "";
        String hideElemList_Vals = "";
        String disableElemList_Vals = "";
        String enableElemList_Vals = "";
        String setValValue = "";
        ArrayList<String> valIdsList = new ArrayList<String>();
        ArrayList<String> valsList = new ArrayList<String>();
        ArrayList<String> langValsList = new ArrayList<String>();

        this.actionListHolder = this.mapActions.get(actionName);
        if ((this.actionListHolder != null) &&
            (this.actionListHolder.size() > 0)) {
            this.showElemList = ((ArrayList<String>) this.actionListHolder.get(0));
            this.hideElemList = ((ArrayList<String>) this.actionListHolder.get(1));
            this.disableElemList =
                    ((ArrayList<String>) this.actionListHolder.get(2));
            this.enableElemList =
                    ((ArrayList<String>) this.actionListHolder.get(3));
            this.action_type =
                    ((String) this.actionListHolder.get(4));
            // These controls are read at write time, so on OK the values currently on screen go to
            // every action written.
            this.web_name = this.webNameField.getText().trim();
            this.run_if = ((String) this.runIfsCombo.getModel().getSelectedItem());
            this.invoke = ((String) this.invokeCombo.getModel().getSelectedItem());
            this.discard = ((String) this.discardcombo.getModel().getSelectedItem());

            for (int j = 0; j < this.setValCombo.getItemCount(); j++) {
                String valId = ((String) this.setValCombo.getItemAt(j));
                String item = actionName + valId;
                ArrayList tempValIdsList;
                if (this.mapActionValToIds.get(item) != null) {
                    tempValIdsList = this.mapActionValToIds.get(item);
                    for (int i = 0; i < tempValIdsList.size(); i++) {
                        valsList.add(valId);
                        valIdsList.add((String) tempValIdsList.get(i));
                    }
                }
            }

            showElemList_Vals = prepareString(this.showElemList);
            hideElemList_Vals = prepareString(this.hideElemList);
            disableElemList_Vals = prepareString(this.disableElemList);
            enableElemList_Vals = prepareString(this.enableElemList);
            setValValue = prepareString(valIdsList);
            langVals_10 = prepareString(valsList);
            this.elementBean.modifyShedElemList(this.element,
                                                showElemList_Vals,
                                                hideElemList_Vals,
                                                disableElemList_Vals,
                                                enableElemList_Vals,
                                                setValValue, actionName,
                                                langVals_10, selected_index,
                                                this.action_type, this.web_name,
                                                this.run_if, this.invoke,
                                                this.discard);
        }
    }

    /**
     * Takes the type from actionListHolder. The Delete handler refreshes that holder through
     * setComponentBackground just before calling this, so the type belongs to the selected action.
     */
    private void removeAction(String val) {
        this.action_type = ((String) this.actionListHolder.get(4));
        this.elementBean.removeAction(this.element, this.action_type,
                                      val);
    }

    /**
     * Matches an id that equals a listed entry ignoring case, or that starts with a non-empty
     * listed entry, so listing a container covers all of its descendants. For example, with
     * ["01"], both "0103" and "010305" match. Both sides are trimmed, and the prefix test is
     * case-sensitive. A null list or item gives false.
     */
    private boolean contains(ArrayList<String> list, String item) {
        if (list == null || item == null)
            return false;
        item = item.trim();

        for (String s : list) {
            s = s.trim();
            if (s.equalsIgnoreCase(item) ||
                (item.startsWith(s) && !s.isEmpty())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handles both combos, then always repaints. For the action combo, default and mandate allow
     * editing with run-if and invoke. The value-based and extended entries disable the tabs and
     * enable only the controls for adding a new action. A named action also enables web_name.
     * Swing sends a deselect and a select event for each change, and both run this handler.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        int selected_index = 0;
        if ((itemEvent.getSource() == this.holdCombo) &&
            (this.holdCombo.getSelectedItem() instanceof String)) {
            String strVal = (String) this.holdCombo.getSelectedItem();
            if (strVal.equalsIgnoreCase(this.str_default_actions)) {
                this.valMapCombo.setEnabled(false);
                this.newItemField.setEnabled(false);
                this.contentPane.setEnabled(true);
                this.valMapOK.setEnabled(false);
                this.newItemOK.setEnabled(false);
                this.webNameField.setEnabled(false);
                this.runIfsCombo.setEnabled(true);
                this.invokeCombo.setEnabled(true);
                this.discardcombo.setEnabled(false);
                // Choosing a placeholder sets action_type directly; a named action keeps the type
                // loaded for it, which validate reads later.
                this.action_type = "default";
            } else if (strVal.equalsIgnoreCase(this.str_value_based_actions)) {
                this.valMapCombo.setEnabled(true);
                this.contentPane.setEnabled(false);
                this.newItemField.setEnabled(false);
                this.newItemOK.setEnabled(false);
                this.valMapOK.setEnabled(true);
                this.webNameField.setEnabled(false);
                this.runIfsCombo.setEnabled(false);
                this.invokeCombo.setEnabled(false);
                this.discardcombo.setEnabled(false);
                this.action_type = "value";
            } else if (strVal.equalsIgnoreCase(this.str_extended_actions)) {
                this.newItemField.setEnabled(true);
                this.contentPane.setEnabled(false);
                this.valMapCombo.setEnabled(false);
                this.valMapOK.setEnabled(false);
                this.newItemOK.setEnabled(true);
                this.webNameField.setEnabled(false);
                this.runIfsCombo.setEnabled(false);
                this.invokeCombo.setEnabled(false);
                this.discardcombo.setEnabled(false);
                this.action_type = "extn";
            } else if (strVal.equalsIgnoreCase(this.str_mandate)) {
                this.contentPane.setEnabled(true);
                this.webNameField.setEnabled(false);
                this.runIfsCombo.setEnabled(true);
                this.invokeCombo.setEnabled(true);
                this.action_type = "mandate";
            } else {
                this.contentPane.setEnabled(true);
                this.valMapCombo.setEnabled(false);
                this.newItemField.setEnabled(false);
                this.valMapOK.setEnabled(false);
                this.newItemOK.setEnabled(false);
                this.webNameField.setEnabled(true);
                this.runIfsCombo.setEnabled(true);
                this.invokeCombo.setEnabled(true);
            }
        } else if ((itemEvent.getSource() == this.setValCombo) &&
                   (this.setValCombo.getSelectedItem() instanceof String)) {
            String val_item = (String) this.setValCombo.getSelectedItem();
            // Tab 4 (setval_ids) is usable only while a real value map is selected.
            if (val_item.equalsIgnoreCase(this.str_empty)) {
                this.contentPane.setEnabledAt(4, false);
            } else {
                this.contentPane.setEnabledAt(4, true);
            }
        }
        // Runs for every event, including those fired by the priming loops in prompt.
        setComponentBackground();
    }

    /**
     * Apply writes only the selected action, without validation. OK validates and writes all
     * cached actions, and closes only on success; a button is written and closed either way.
     * Cancel only hides the dialog, so edits stay in this instance's caches but reach no bean.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == this.bApply) {
            // Repainting first reloads the working lists for the selection, so the entry written
            // next is up to date.
            setComponentBackground();

            if (this.xelement != null)
                updateActions((String) this.holdCombo.getSelectedItem(),
                              this.holdCombo.getSelectedIndex());
            if (this.xbutton != null)
                updateActions(this.xbutton);
        } else if (actionEvent.getSource() == this.bOK) {
            setComponentBackground();
            if (this.xelement != null && updateActions())
                this.dialog.setVisible(false);
            if (this.xbutton != null) {

                updateActions(this.xbutton);
                this.dialog.setVisible(false);
            }
        } else if (actionEvent.getSource() == this.bCancel) {
            this.dialog.setVisible(false);
        } else if (actionEvent.getSource() == this.valMapOK) {
            // Rejects empty input, "(None)" and any name already in the combo. A valid value-map
            // id becomes a new action item and is selected, which runs itemStateChanged for it.
            String strVal = (String) this.valMapCombo.getSelectedItem();
            if ((strVal == null) || (strVal.isEmpty())) {
                this.app.setError(
                                          "Value cannot be Empty for Value-Based Action");
                return;
            } else if (strVal.equalsIgnoreCase(this.str_empty) ||
                       strVal.contentEquals(" ")) {
                this.app.setError("Value cannot be Empty for Value-Based Action");
                return;
            }
            for (int i = 0; i < this.holdCombo.getItemCount(); i++) {
                String value = ((String) this.holdCombo.getItemAt(i));
                if (value.equals(strVal)) {
                    this.app.setError("Value based action is already added for the selected Val Map: " +
                                                        strVal);
                    return;
                }
            }
            this.holdCombo.addItem(strVal);
            this.holdCombo.getModel().setSelectedItem(strVal);
        } else if (actionEvent.getSource() == this.newItemOK) {
            // The text is trimmed, so blank input is caught by isEmpty. An accepted name is added
            // and selected, and the field is reset.
            String strVal = this.newItemField.getText().trim();
            if ((strVal == null) || (strVal.isEmpty()) ||
                (strVal.contentEquals(" "))) {
                this.app.setError(
                                          "New-Item Field cannot be Empty for Extended Action");
                return;
            }
            for (int i = 0; i < this.holdCombo.getItemCount(); i++) {
                String value = ((String) this.holdCombo.getItemAt(i));
                if (value.equals(strVal)) {
                    this.app.setError("Extended action is already added for entered value: " +
                                                        strVal);
                    return;
                }
            }
            this.holdCombo.addItem(strVal);
            this.holdCombo.getModel().setSelectedItem(strVal);
            this.newItemField.setText("          ");
        } else if (actionEvent.getSource() == this.DelAction) {
            setComponentBackground();
            // The value-based, extended and default entries cannot be deleted. Any other item is
            // removed through the bean and from the combo; its cache entry stays, but
            // updateActions skips it because the combo no longer lists it.
            if (this.xelement != null) {
                String strVal = (String) this.holdCombo.getSelectedItem();
                if (strVal.equals(this.str_extended_actions) ||
                    strVal.equals(this.str_value_based_actions) ||
                    strVal.equals(this.str_default_actions)) {
                    this.app.setError("Invalid input: value " + strVal +
                                                        " cannot be deleted");
                    return;
                }
                this.removeAction(strVal);
                this.holdCombo.removeItem(strVal);
            }
        } else if (actionEvent.getSource() == this.runIfsCombo) {
            this.run_if = ((String) this.runIfsCombo.getModel().getSelectedItem());
            this.runIfsCombo.setSelectedItem(this.run_if);
        } else if (actionEvent.getSource() == this.webNameField) {
            this.web_name = this.webNameField.getText().trim();
            this.webNameField.setText(this.web_name);
        } else if (actionEvent.getSource() == this.invokeCombo) {
            this.invokeCombo.setSelectedItem(this.invokeCombo.getModel().getSelectedItem());
        } else if (actionEvent.getSource() == this.discardcombo) {
            this.discardcombo.setSelectedItem(this.discardcombo.getModel().getSelectedItem());
        }
    }

    /**
     * Accepts valId only if it holds a non-space character and no entry of temp_list equals it
     * ignoring case. A leading or trailing "|" is stripped and the rest is checked again. For
     * example, "" and "  " fail, and "0101" passes on an empty list but fails once "0101" is
     * present.
     */
    private boolean validateId(ArrayList<String> temp_list, String valId) {
        boolean valid = true;
        if (valId == null || valId.isEmpty()) {
            return false;
        }
        // valid stays true only when every character is a space, so returning !valid means the id
        // has a non-space character.
        for (int i = 0; i < valId.length(); i++) {
            if (valId.charAt(i) != ' ')
                valid = false;
        }
        for (String s : temp_list) {
            if (s.equalsIgnoreCase(valId)) {
                return false;
            }
        }
        if (valId.startsWith("|")) {
            return validateId(temp_list, valId.substring(1));
        } else if (valId.endsWith("|")) {
            return validateId(temp_list,
                              valId.substring(0, valId.length() - 1));
        }
        return !valid;
    }

    /**
     * The same blank check, without the duplicate test. Only values with a leading or trailing "|"
     * reach validateId's duplicate test, and prepareListDuplicates never passes such values, so
     * repeats are kept.
     */
    private boolean validateIdDuplicates(ArrayList<String> temp_list,
                                         String valId) {
        boolean valid = true;
        if (valId == null || valId.isEmpty()) {
            return false;
        }
        for (int i = 0; i < valId.length(); i++) {
            if (valId.charAt(i) != ' ')
                valid = false;
        }
        if (valId.startsWith("|")) {
            return validateId(temp_list, valId.substring(1));
        } else if (valId.endsWith("|")) {
            return validateId(temp_list,
                              valId.substring(0, valId.length() - 1));
        }
        return !valid;
    }

    /**
     * Splits a pipe-separated id string into distinct, non-blank ids, keeping their order;
     * StringTokenizer skips the empty pieces between adjacent pipes. For example, "0101||0102|
     * |0101" gives [0101, 0102], and null gives an empty list.
     */
    private ArrayList<String> prepareList(String vals) {
        ArrayList<String> temp_list = new ArrayList<String>();
        if (vals != null) {
            if (vals.indexOf("|") != -1) {
                StringTokenizer st = new StringTokenizer(vals, "|");
                while (st.hasMoreTokens()) {
                    String nextToken = st.nextToken();
                    if (this.validateId(temp_list, nextToken)) {
                        temp_list.add(nextToken);
                    }
                }
            } else if (this.validateId(temp_list, vals)) {
                temp_list.add(vals);
            }
        }
        return temp_list;
    }

    /**
     * The same split, but repeats are kept so that positions in the setval args and setval ids
     * stay paired: "m1|m2|m1" gives [m1, m2, m1].
     */
    private ArrayList<String> prepareListDuplicates(String vals) {
        ArrayList<String> temp_list = new ArrayList<String>();
        if (vals != null) {
            if (vals.indexOf("|") != -1) {
                StringTokenizer st = new StringTokenizer(vals, "|");
                while (st.hasMoreTokens()) {
                    String nextToken = st.nextToken();
                    if (this.validateIdDuplicates(temp_list, nextToken)) {
                        temp_list.add(nextToken);
                    }
                }
            } else if (this.validateIdDuplicates(temp_list, vals)) {
                temp_list.add(vals);
            }
        }
        return temp_list;
    }


    /**
     * Joins with "|" between entries and none at the ends: [a, b, c] gives "a|b|c", a single entry
     * gives itself, and an empty list gives "".
     */
    private String prepareString(ArrayList<String> temp_list) {
        String res = "";
        for (int i = 0; i < temp_list.size(); i++) {
            res = res + temp_list.get(i);
            if (temp_list.size() > 1 && (i + 1) < temp_list.size()) {
                res += "|";
            }
        }
        return res;
    }

    /**
     * Builds one preview tab the same way prompt does and appends it to the given pane, so its
     * index is its position there.
     */
    protected JComponent buildActionTab(String name,
                                        JTabbedPane contentPane) {
        JPanel panel = new JPanel();
        new uiPage(this.app, this.app.getCurrentXPage(), panel);
        contentPane.addTab(name, panel);
        return panel;
    }

    /**
     * Removes the table's own id and each element column id, splitting any covering parents
     * through remove, so that the table part can be rebuilt from the column selection.
     */
    private void
    removeTableElementIdsFromActions(ArrayList<String> actionList, uiTable tab) {
        remove(actionList, tab.getId());
        for (Object base : tab.getChildList()) {
            if (base instanceof uiElement) {
                remove(actionList, ((uiElement) base).getId());
            }
        }
    }

    /**
     * Table entry point: there is no single id, so the selected tab's list is synced with the
     * column selection.
     */
    public void addAction(uiTable table) {
        addAction(table, "", -1);
    }

    /**
     * Uses the currently selected tab.
     */
    public void addAction(Object obj, String id) {
        addAction(obj, id, -1);
    }

    /**
     * Makes the list mirror the table's selected columns. Every table id is removed first, then
     * each selected column's element id is added unless an entry already covers it. Column p maps
     * to child p of the table.
     */
    private void
    handleTableColumnBackground(uiTable tab, ArrayList<String> actionList) {

        JTable internalTable = tab.getTable();
        removeTableElementIdsFromActions(actionList, tab);
        int[] selectedColumns =
            internalTable.getColumnModel().getSelectedColumns();
        ArrayList childList = tab.getChildList();
        System.out.println("temp list");
        for (String temp : actionList) {
            System.out.println(temp);
        }
        for (int index = 0; index < selectedColumns.length; index++) {
            int p = selectedColumns[index];
            if (childList.get(p) instanceof uiElement) {
                uiElement ui = (uiElement) childList.get(p);
                System.out.println("selected index........" + p);
                if (!contains(actionList, ui.getId())) {
                    System.out.println("adding Id....." + ui.getId());
                    actionList.add(ui.getId());
                }
            }
        }
    }

    /**
     * The checks depend on action_type, the type of the last loaded or chosen action. For "enum",
     * every option must be cached or have an element action at the same position, and only the
     * first missing option is reported. For "extn" and "value", a default action must exist in the
     * cache or among the element's actions with type "default". Errors go to app.setError and make
     * the result false.
     */
    private boolean validate() {
        boolean valid = true;
        System.out.println("action type.........." + this.action_type);
        if (this.action_type.equalsIgnoreCase("enum")) {
            for (int i = 0; i < this.holdCombo.getItemCount(); i++) {
                String value = ((String) this.holdCombo.getItemAt(i));
                if ((this.mapActions.get(value) == null) &&
                    (i >= this.element.getAction().size() ||
                        this.element.getAction().get(i) == null)) {
                    this.app.setError("Specify Actions for Option " +
                                                        value);
                    valid = false;
                    break;
                }
            }
        }
        if ((this.action_type.equalsIgnoreCase("extn")) ||
            (this.action_type.equalsIgnoreCase("value"))) {
            boolean defaultOptionFound = false;
            if (this.mapActions.get(this.str_default_actions) != null) {
                defaultOptionFound = true;
            }
            if (this.mapActions.get(this.str_default_actions) == null) {
                for (int i = 0; i < this.element.getAction().size(); i++) {
                    if (this.element.getAction().get(i).getType().equalsIgnoreCase(this.str_default_actions)) {
                        defaultOptionFound = true;
                        break;
                    }
                }
            }
            if (!defaultOptionFound) {
                this.app.setError("Specify Actions for Option " +
                                                    this.str_default_actions);
                valid = false;

            }
        }
        return valid;
    }

    /**
     * Removes id even when only an ancestor covers it, by splitting that ancestor into its
     * children minus the one on the path. For example, with ["01"] and 01 recorded as [0101, 0102,
     * 0103], removing "0102" leaves [0101, 0103]. The call then recurses on the parent.
     */
    private void remove(ArrayList<String> actionList, String id) {
        String parentId = getParentId(id);
        if (parentId == null) {
            return;
        }
        if (!actionList.contains(parentId) && contains(actionList, parentId)) {
            // A listed ancestor above the parent is expanded first, so the parent itself is listed.
            remove(actionList, parentId);
            actionList.add(parentId);
        }
        // validateId stops siblings from being added twice, and id itself is skipped so that it
        // ends up uncovered.
        ArrayList<String> list = getChildList(parentId);
        if (actionList.contains(parentId) && list != null) {
            for (String s : list) {
                if (s.equalsIgnoreCase(id)) {
                    continue;
                }
                if (validateId(actionList, s)) {
                    actionList.add(s);
                }
            }
            actionList.remove(parentId);
        }
        actionList.remove(id);
        // Recursing upward also removes a listed copy of the parent and splits grandparents that
        // still cover it.
        remove(actionList, parentId);
    }


    /**
     * Toggles id in the setval list for the selected action and value map; a button uses the key
     * "button". A white or light grey component turns orange and its id is added, and an orange
     * one turns white and its id is removed. Colours are compared by identity with the Color
     * constants, and the key must already exist in mapActionValToIds.
     */
    public void changeSetVal_idsFieldsBackground(Object obj, String id) {
        String val_item = (String) this.setValCombo.getSelectedItem();
        String mapName = null;
        ArrayList<String> elem_list = new ArrayList<String>();
        int res = -1;

        if (this.xbutton != null) {
            mapName = this.str_button;
        } else if (this.holdCombo.getItemCount() > 0) {
            int selected_index = this.holdCombo.getSelectedIndex();
            if (selected_index == -1)
                selected_index = 0;
            mapName = ((String) this.holdCombo.getItemAt(selected_index));
        }
        JComponent comp = ((JComponent) obj);
        String item = mapName + val_item;
        if ((comp.getBackground() == Color.WHITE) ||
            (comp.getBackground() == Color.lightGray)) {
            this.mapActionValToIds.get(item).add(id);
            comp.setBackground(Color.ORANGE);
        } else if (comp.getBackground() == Color.ORANGE) {
            this.mapActionValToIds.get(item).remove(id);
            comp.setBackground(Color.WHITE);
        }
    }

    /**
     * Paints the component orange when id is in the setval list for the selected action and value
     * map, and white otherwise. The match is exact and case-sensitive, unlike contains, and the
     * key must already exist.
     */
    public void setSetVal_idsFieldsBackground(Object obj, String id) {
        String val_item = (String) this.setValCombo.getSelectedItem();
        ArrayList<String> valIdsList = new ArrayList<String>();
        ArrayList idList = null;
        String mapName = null;
        int res = -1;
        boolean found = false;

        if (this.xbutton != null) {
            mapName = this.str_button;
        } else if (this.holdCombo.getItemCount() > 0) {
            int selected_index = this.holdCombo.getSelectedIndex();
            if (selected_index == -1)
                selected_index = 0;
            mapName = ((String) this.holdCombo.getItemAt(selected_index));
        }
        JComponent comp = ((JComponent) obj);
        String item = mapName + val_item;
        idList = this.mapActionValToIds.get(item);

        for (int i = 0; i < idList.size(); i++) {
            if (((String) idList.get(i)).equals(id)) {

                comp.setBackground(Color.ORANGE);
                found = true;
                break;
            }
        }
        if (!found) {

            comp.setBackground(Color.WHITE);
        }
    }

    /**
     * Edits the list of the given tab, or of the selected tab when index is -1, in place, so the
     * change lands in the selected action's mapActions entry. Tab 4 toggles a setval id instead,
     * and a table syncs the list with its column selection. Otherwise the background colour is the
     * toggle state, orange meaning included.
     */
    public void addAction(Object obj, String id, int index) {
        int tabIndex = -1;
        int currTabIndex = -1;
        if (index == -1)
            currTabIndex = this.contentPane.getSelectedIndex();
        else
            currTabIndex = index;
        // Stays a throwaway list for any tab index outside 0 to 4, so a table edit there changes
        // nothing cached.
        ArrayList actionList = new ArrayList();

        if (currTabIndex == 0) {
            actionList = this.showElemList;
        } else if (currTabIndex == 1) {
            actionList = this.hideElemList;
        } else if (currTabIndex == 2) {
            actionList = this.disableElemList;
        } else if (currTabIndex == 3) {
            actionList = this.enableElemList;
        } else if (currTabIndex == 4) {
            changeSetVal_idsFieldsBackground(obj, id);
            return;
        }

        if (obj instanceof uiTable) {
            System.out.println("action13...........");
            uiTable table = (uiTable) obj;
            handleTableColumnBackground(table, actionList);
            return;
        }
        // With an explicit index only table edits apply; single components are toggled only
        // through the selected tab.
        if (index != -1) {
            return;
        }
        if (obj instanceof JComponent || obj instanceof Component) {
            JComponent comp = ((JComponent) obj);
            if (comp.getBackground() == Color.ORANGE) {
                comp.setBackground(Color.WHITE);
                // remove also splits a covering parent, so deselecting one child of a listed
                // container leaves its siblings listed.
                if (contains(actionList, id)) {
                    remove(actionList, id);
                    System.out.println("action14...........");
                }
            } else if (comp.getBackground() == Color.WHITE ||
                       comp.getBackground() == Color.lightGray) {
                comp.setBackground(Color.ORANGE);

                comp.revalidate();

                // Skipped when a listed ancestor already covers id, so this path never lists a
                // child alongside its parent.
                if (!contains(actionList, id)) {
                    System.out.println("action15...........");
                    if (validateId(actionList, id)) {
                        actionList.add(id);
                    }
                }
            }
        }
    }
}

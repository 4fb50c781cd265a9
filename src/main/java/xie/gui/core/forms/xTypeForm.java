package xie.gui.core.forms;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import thirdparty.SimpleInternalFrame;

import xie.autogen.misc.Validation;
import xie.autogen.types.Type;
import xie.core.obj.xCatalog;
import xie.core.types.xDataTypeXmlFile;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

/**
 * <code>xTypeForm.java<code> Deals with providing the basic configuration
 * options in a Dialog-Box form.
 */

public class xTypeForm implements ActionListener, ItemListener {
    xDataTypeXmlFile typesFile;   // File containing the new types

    /**
     * The first four lists are filled in one pass over the standard types, so index i refers to
     * the same type in types, values, encFunctions and decFunctions.
     */
    ArrayList<String> types           = new ArrayList();
    ArrayList<String> values          = new ArrayList();
    ArrayList<String> validations     = new ArrayList();
    ArrayList<String> encFunctions    = new ArrayList();  // A list of all the Encode Functions
    ArrayList<String> decFunctions    = new ArrayList();  // A list of all the Decode Functions

    private JComboBox typesCombo;     // The combo box incorporating the types
    private JComboBox dupTypesCombo;  // The combo box incorporating the types for the Funtions Panel
    private JComboBox valuesCombo;    // The combo box incorporating the values
    private JComboBox encodeFuncCombo; // The combo box incorporating the encode function types
    private JComboBox decodeFuncCombo; // The combo box incorporating the decode function types
    private JComboBox valCombo;        // The combo box incorporating the validation function
    JTabbedPane tabbedPane = new JTabbedPane();
    String[] buttonSet = {"Apply", "Cancel", "Reset"};  // A set of options for the button style

    private JComboBox cButtonStyle = new JComboBox(buttonSet);  // The combobox used for button style
    private JButton bEdit = new JButton("Apply");               // The button used for editing
    private JButton bRemove = new JButton("Remove Type");       // The button used for removing (a) type
    private JButton bOK = new JButton("OK");                    // The button used for saving the parameters
    private JButton bAdd = new JButton("Add New Type");         // The button used to start adding a new type
    private JList liDepends = new JList();

    Application application; // Parent Application
    xCatalog catalog;        // The basic catalog instance

    private JFrame parentFrame;     // The parent frame of this Dialog-Box
    private JDialog dialog;      // The Dialog-Box



    /**
     * Creates the form; the catalog and the parent frame are taken from the
     * given application.
     *
     * @param application The parent application.
     *
     * @param typesFile File to append the information to 
     */
    public xTypeForm (Application application, xDataTypeXmlFile typesFile) {
        this.application = application;
        this.catalog       = this.application.getSite().getObjCatalog();
        this.parentFrame   = application.getFrame();
        this.typesFile     = typesFile;
    }



    /**
     * Gets the Standard Elements to the Arraylists
     */
    private void initComponents ()  {
        Iterator<Type> treeIterator;
        Type  standardType;

        for (treeIterator = catalog.getTypeContainer().getStdTypesList(null).iterator(); treeIterator.hasNext(); ) {
            standardType = treeIterator.next();
            types.add(standardType.getName()); // inizialising types array
            values.add(standardType.getValue());
            encFunctions.add(standardType.getEncode());
            decFunctions.add(standardType.getDecode());
        }
        // Validation names come from the validation container in its list order. They are not tied
        // to the type indices above.
        List valList = catalog.getValidationContainer().getValList();

        for (int i=0; i< valList.size(); i++){
            String name = ((Validation)valList.get(i)).getName();
            validations.add(name);
        }

        // Each combo gets its own Vector copy, so adding an item to one combo leaves the lists and
        // the other combos unchanged.
        typesCombo         = new JComboBox(new Vector(types));
        typesCombo.setEditable(true);
        typesCombo.setEnabled(true);
        typesCombo.addItemListener(this);
        valuesCombo        = new JComboBox(new Vector(values));
        valuesCombo.setEditable(true);
        dupTypesCombo      = new JComboBox(new Vector(types));
        dupTypesCombo.setEditable(false);
        dupTypesCombo.addItemListener(this);
        encodeFuncCombo    = new JComboBox(new Vector(encFunctions));
        encodeFuncCombo.setEditable(true);
        decodeFuncCombo    = new JComboBox(new Vector(decFunctions));
        decodeFuncCombo.setEditable(true);
        valCombo           = new JComboBox(new Vector(validations));
        valCombo.setEditable(false);
        // The Vector-backed model already selects the first item when non-empty, so this selection
        // usually fires no item event. The explicit "select" call below is what fills the encode,
        // decode and validation combos for that type. getItemAt(0) is null when there are no
        // standard types.
        String type = (String) dupTypesCombo.getItemAt(0);
        dupTypesCombo.getModel().setSelectedItem(type);
        updateCombos(dupTypesCombo, "select", null, 0);
        cButtonStyle.setEnabled(false);
    }



    /**
     * Swing fires this for both DESELECTED and SELECTED, so updateCombos runs twice per change.
     * The combo already holds the new selection both times.
     */
    public void itemStateChanged (ItemEvent e) {
        System.out.println("item state changed.........................");
        updateCombos((JComboBox) e.getSource(), "select", null, 0);
    }



    private boolean contains(JComboBox cbox, String item) {
        System.out.println("item......" + item);
        for (int i=0; i<cbox.getItemCount(); i++) {
             // The scan stops at the first null entry and reports not found, so items after a null
             // are never compared.
             if (cbox.getItemAt(i) == null)
                  return false;

             // Matching ignores case, so "Int" counts as already present when "int" is listed.
             if (((String)cbox.getItemAt(i)).equalsIgnoreCase(item))
                  return true;
        }
        return false;
    }



    /**
     * Returns true only for "edit" on typesCombo when a name or value was added. Edits to the
     * function and validation combos always return false. "edit" needs a non-null type.
     */
    private boolean updateCombos (JComboBox cb, String action, Type type, int pos) {
        Type localType;
        boolean modified = false;
        // matches() is a whole-string regular-expression test, so with these plain literals each
        // branch runs only when the action equals the word exactly.
        if (action.matches("remove")) {
            if ( cb == typesCombo) {
                typesCombo.removeItem(typesCombo.getModel().getSelectedItem());
            }
        }

        if (action.matches("edit")) {
            if (cb == typesCombo) {
                if (!contains(typesCombo, type.getName())) {
                    typesCombo.addItem(type.getName());
                    if (!contains(dupTypesCombo, type.getName()))
                        dupTypesCombo.addItem(type.getName());
                    modified = true;
                }
                if (!contains(valuesCombo, type.getValue())) {
                    valuesCombo.addItem(type.getValue());
                    modified = true;
                }
            }

            if ( cb == encodeFuncCombo) {
                if ((type.getEncode() != null) && (!contains(encodeFuncCombo, type.getEncode())))
                    encodeFuncCombo.addItem(type.getEncode());
            }
            if ( cb == decodeFuncCombo) {
                if ((type.getDecode() != null) && (!contains(decodeFuncCombo, type.getDecode())))
                    decodeFuncCombo.addItem(type.getDecode());
            }
            if ( cb == valCombo) {
                if ((type.getValidation() != null) && (!contains(valCombo, type.getValidation())))
                    valCombo.addItem(type.getValidation());
            }

        }
        else if (action.matches("select")) {
            String item = (String)cb.getSelectedItem();
            for (Iterator treeIterator = catalog.getTypeContainer().getStdTypesList(null).iterator(); treeIterator.hasNext(); ) {
                localType = (Type) treeIterator.next();
                if (localType.getName() != null) {
                // The selected text must equal the whole type name. The loop has no break, so if
                // several names match, the last one decides what the combos show.
                if (localType.getName().equals(item)) {
                    if ((cb == typesCombo) && (localType != null))
                        if ((localType.getValue()) != null )
                            valuesCombo.getModel().setSelectedItem(localType.getValue());
                    if (cb == dupTypesCombo) {
                       if ((localType != null) && (localType.getEncode() != null))
                             encodeFuncCombo.getModel().setSelectedItem(localType.getEncode());

                        if ((localType != null) && (localType.getDecode() != null))
                             decodeFuncCombo.getModel().setSelectedItem(localType.getDecode());

                       if ((localType != null) && (localType.getValidation()!= null))
                             valCombo.getModel().setSelectedItem(localType.getValidation());

                    }
                }
                }
             }
          }
          return modified;
    }


    /**
     * Waits and processes an action Event
     *
     * @param e The action event  passed in for processing
     */
    public void actionPerformed (ActionEvent e) {

        /* Actions to take if item was selected initially */
        if ((e.getSource() == bEdit) || e.getSource() == bAdd) {
            // Tab indices follow the addTab order in buildPanel: 0 is Basic Properties, 1 is
            // Encode/Decode. Reordering the tabs changes which branch runs.
            if (tabbedPane.getSelectedIndex() == 0) {
                if (typesCombo.getSelectedItem() != null) {
                Type newType = new Type();
                newType.setName(((String)typesCombo.getSelectedItem()).trim());
                newType.setValue((String)valuesCombo.getSelectedItem());
                Type hostType = catalog.getTypeContainer().findStdType(newType.getName());
                if (hostType != null) {
                   // Only the stored value is trimmed. The comparison ignores case, so a change of
                   // case alone is not treated as a new value.
                   if (!hostType.getValue().trim().equalsIgnoreCase(newType.getValue())) {
                       if (contains(typesCombo, newType.getName())) {
                       hostType.setValue(newType.getValue());
                       // Changing the value of an existing type only updates it in memory and
                       // returns. Neither updateCombos nor the file write at the end of this
                       // method runs.
                       return;
                       }
                   }
                }
                else {
                     if (contains(typesCombo, newType.getName())) {
                         application.setError("Type With Name " + newType.getName() + " Already Exists");
                         typesCombo.setSelectedItem("");
                         return;
                     }
                }

                // The type is added to the container and file only when updateCombos put a new
                // name or value into the combos. An unchanged name/value pair adds nothing.
                if (updateCombos(typesCombo, "edit", newType, 0)) {
                    catalog.getTypeContainer().add(newType, typesFile);
                    application.setInfoMessage("Add Encode and Decode Functions for "  + newType.getName());
                }
                }

            }
            // Add first stores whatever the Basic tab currently shows, then puts placeholder text
            // in both combos and marks them pink.
            if (e.getSource() == bAdd) {
                typesCombo.setSelectedItem("new_type");
                valuesCombo.setSelectedItem("new_value");
                typesCombo.setBackground(Color.PINK);
                valuesCombo.setBackground(Color.PINK);
            }
          }


        /* Actions to take, if item is selected for editting, after the first time */
        if (e.getSource() == bEdit) {
            if (tabbedPane.getSelectedIndex() == 1) {
                if (dupTypesCombo.getSelectedItem() != null) {
                Type exType = new Type();
                if (dupTypesCombo.getSelectedItem() == null)
                    return;
                exType.setName(((String)dupTypesCombo.getSelectedItem()).trim());
                if (encodeFuncCombo.getSelectedItem() != null)
                   exType.setEncode(((String)encodeFuncCombo.getSelectedItem()).trim());
                if (decodeFuncCombo.getSelectedItem() != null)
                   exType.setDecode(((String)decodeFuncCombo.getSelectedItem()).trim());
                if (valCombo.getSelectedItem() != null)
                   exType.setValidation(((String)valCombo.getSelectedItem()).trim());
                Type localType;
                localType = catalog.getTypeContainer().findStdType(exType.getName());
                // Only a type already known to the container is changed. For an unknown name
                // nothing is stored and the combos are not extended.
                if (localType != null) {
                  localType.setEncode(exType.getEncode());
                  localType.setDecode(exType.getDecode());
                  localType.setEncode(exType.getEncode());
                  localType.setDecode(exType.getDecode());
                  localType.setValidation(exType.getValidation());

                  // Newly typed function or validation names are added as choices so they can be
                  // selected again.
                  updateCombos(encodeFuncCombo, "edit", exType, 0);
                  updateCombos(decodeFuncCombo, "edit", exType, 0);
                  updateCombos(valCombo, "edit", exType, 0);
                }
                }
            }
         }

        /* Actions to take if item was selected for removal */
        if (e.getSource() == bRemove) {
          if (tabbedPane.getSelectedIndex() == 0){
            for (Iterator treeIterator = catalog.getTypeContainer().getStdTypesList(null).iterator(); treeIterator.hasNext(); ) {
                Type standardType = (Type) treeIterator.next();
                // The trimmed selection is compared with each standard type name. Only the first
                // match is removed, from both the types file and the combo.
                if ((standardType.getName()).equals(((String)typesCombo.getModel().getSelectedItem()).trim())) {
                    catalog.getTypeContainer().remove(typesFile, standardType);
                    updateCombos(typesCombo, "remove", standardType,typesCombo.getSelectedIndex());
                    // Returning here skips the file write and refreshStdTypes at the end of
                    // actionPerformed.
                    return;
                }
            }
          }
        }

        // The write and refresh below run after every button action that does not return early,
        // not only after OK. A failed write is reported and leaves the dialog open without a refresh.
        try {
            typesFile.write(typesFile.getFileName());
        }
        catch (Exception ex) {
            System.out.println("exp in bOK" + ex);
            application.setError("Types File Could Not Be Written: " + ex);
            return;
        }
        if (e.getSource() == bOK) {
            dialog.setVisible(false);
        }
        application.refreshStdTypes();
    }



    /**
     * Builds the main panel of the dialog with the property tabs and the buttons
     *
     * @return The Panel representing the type configuration dialog
     */
    private JPanel buildPanel ()  {
        SimpleInternalFrame customizerPanel = new SimpleInternalFrame(Image.getImage("new_object"), "Type Configuration");
        tabbedPane.removeAll();
        tabbedPane.addTab("Basic Properties", null, buildBasePanel(), "Name, Value, .....");
        tabbedPane.addTab("Encode/Decode", null, buildFuncPanel(), "Encode Function, Decode Function, ..... ");
        customizerPanel.add(tabbedPane);
        customizerPanel.add(buildButtonPanel(), "South");
        return customizerPanel;
    }



    private JPanel buildButtonPanel() {
        // Edit sits in the help slot and OK in the OK slot. Add and Remove are placed on the Basic
        // tab instead.
        JPanel buttonPanel = ButtonBarFactory.buildHelpOKBar(bEdit, bOK);
        buttonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(1), BorderFactory.createEmptyBorder(5,4,5,4) ));
        return buttonPanel;
    }



    /**
     * Creates the panel for entering the type name and value
     *
     * @return The panel for defining the type information
     */
    private JPanel buildBasePanel ()  {
        // Fifteen growing columns of at least 10dlu and fifteen rows of 14dlu. xyw(col,row,span)
        // is 1-based, so xyw(6,8,7) fills columns 6 to 12 of row 8.
        ColumnSpec columns[] = new ColumnSpec[15];
        RowSpec rows[] = new RowSpec[15];
        CellConstraints cc = new CellConstraints();

        new JLabel("Click On Edit Button To Add/Modify ").setEnabled(false);
        for (int i=0; i<15; i++) {
            columns[i] = new ColumnSpec("fill:10dlu:g");
            rows[i]    = new RowSpec("center:14dlu:g");
        }
        FormLayout layout = new FormLayout(columns, rows);
        PanelBuilder builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.add(bAdd, cc.xyw(1,3,7));
        builder.addLabel("Type        ", cc.xyw(1,7,4));
        builder.add(typesCombo, cc.xyw(1,8,5));
        builder.add(bRemove, cc.xyw(6,8,7));
        builder.addLabel("Value         ", cc.xyw(1,10,5));
        builder.add(valuesCombo, cc.xyw(1,11,10));
        JPanel test = new JPanel();
        test.add(new JLabel("Click On the Edit Button To Add/Modify Options"));
        test.add(new JLabel("The Options  After Editing Them In The Respective Combos"));
        test.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(1), BorderFactory.createEmptyBorder(5,4,5,4) ));
        return builder.getPanel();
    }



    private JPanel buildFuncPanel ()  {
        ColumnSpec columns[] = new ColumnSpec[15];
        RowSpec rows[] = new RowSpec[15];
        CellConstraints cc = new CellConstraints();

        new JLabel("Click On Edit Button To Add/Modify ").setEnabled(false);
        for (int i=0; i<15; i++) {
            columns[i] = new ColumnSpec("fill:10dlu:g");
            rows[i]    = new RowSpec("center:14dlu:g");
        }
        FormLayout layout = new FormLayout(columns, rows);
        PanelBuilder builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.addLabel("Type        ", cc.xyw(1,3,4));
        builder.add(dupTypesCombo, cc.xyw(1,5,5));
        builder.addLabel("Encode         ", cc.xyw(1,6,4));
        builder.add(encodeFuncCombo, cc.xyw(1,7,6));
        builder.addLabel("Decode         ", cc.xyw(8,6,4));
        builder.add(decodeFuncCombo, cc.xyw(8,7,6));
        builder.addLabel("Validation         ", cc.xyw(1,8,7));
        builder.add(valCombo, cc.xyw(1,9,6));
        return builder.getPanel();
    }


    /**
     * Adds this form as action listener to the 4 buttons
     */
    private void registerActions () {
        // A user who may not change the object catalog gets the form to look at: OK only closes it
        // and the buttons that change it are off.
        for (JButton b : new JButton[] { bOK, bEdit, bAdd, bRemove }) b.removeActionListener(this);
        bOK.addActionListener(Application.canModifyObjCatalog ? this : e -> dialog.setVisible(false));
        for (JButton b : new JButton[] { bEdit, bAdd, bRemove }) b.setEnabled(Application.canModifyObjCatalog);
        bEdit.addActionListener(this);
        bAdd.addActionListener(this);
        bRemove.addActionListener(this);
    }



    /**
     * Shows the modal types configuration dialog, centred on the screen.
     *
     * @param typesFile File to append the information to
     */
    public void show (xDataTypeXmlFile typesFile) {

        Dimension frameSize;
        Dimension screenDimension;
        // The dialog is modal, so setVisible(true) at the end blocks until OK hides it. It must
        // exist before any button can be pressed, because actionPerformed hides it.
        dialog = new JDialog(parentFrame, "Types Configuration", true);
        int x, y;


        System.out.println("typesfile........" + typesFile.getFileName());
        // The file given here replaces the one passed to the constructor, and all later writes and
        // additions go to it.
        this.typesFile = typesFile;
        // The combos are created here and buildPanel places them, so initComponents must run
        // first. Each call to show creates new combos, replaces the form's earlier registration on
        // the buttons and rebuilds the tabs of the shared tabbedPane.
        initComponents();
        registerActions();

        dialog.add(buildPanel());

        dialog.pack();   // Pack the screen components together to reduce their individual footprint.
        screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
        frameSize = dialog.getSize();
        // Centres the dialog, e.g. a 1280x1024 screen and a 400x300 dialog give x = 440, y = 362.
        x = (screenDimension.width - frameSize.width) / 2;
        y = (screenDimension.height - frameSize.height) / 2;
        dialog.setLocation(x, y);
        dialog.setVisible(true);
        dialog.dispose();
    }

 
    class EditListener extends FocusAdapter {
       JComboBox combo;
       JTextField field;
       Application app;
       public EditListener(Application app, Component o ) {
           this.app = app;
           if (o instanceof JComboBox)
               combo = (JComboBox) o;
              else
                  if (o instanceof JTextField)
                       field = (JTextField) o;
       }

        /**
         * Rejects null, empty text and any text containing a space, so the " " placeholder set in
         * focusLost never counts as a valid name.
         */
        private boolean isItemValid(String value) {
            if (value == null || value.equals(""))
               return false;
            if (value.contains(" "))
               return false;
            return true;
        }

       public void focusGained (FocusEvent e) { }
       /**
        * When focus leaves the combo holding a valid name that already names a standard type, an
        * error is shown and the text is replaced by a single space. The loop then checks the
        * replacement in the same way.
        */
       public void focusLost (FocusEvent e) {
         String item;
         if (combo != null) {
             item = (String) combo.getModel().getSelectedItem();
             System.out.println("item............" + item);
             if (!isItemValid(item))
                return;

             while(xSite.getSite().getObjCatalog().getTypeContainer().findStdType(item) != null) {
                   app.setError("A Type With this Name Already Exists");
                   combo.setSelectedItem(" ");
                   combo.setBackground(Color.PINK);
                   item = (String) combo.getModel().getSelectedItem();
             }
         }
       }
    }
}

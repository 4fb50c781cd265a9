/*
 * Shows a modal dialog for a module's key-combo lists. A combo box names the existing lists after
 * an add entry, and two lists let the user pick key objects for a new combo. show creates the
 * dialog, fills the data, wires the buttons, builds the form and then blocks until OK or Cancel
 * disposes it. Choosing the add entry enables key editing, and any other entry disables it. OK in
 * add mode joins the chosen keys with commas and passes them to the module, while Delete list
 * removes the chosen list from the module at once.
 */
package xie.gui.core.forms;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

import thirdparty.SimpleInternalFrame;

import xie.autogen.obj.KeyCombo;
import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.gui.core.Application;
import xie.gui.core.Image;

/**
 * Listens to the list combo box so that the key editing widgets follow its selection.
 */
public class comboListForm implements ItemListener{  
    
    /**
     * Holds the captions of comboList, with the add entry first.
     */
    private JComboBox list;
    /**
     * Keys picked for the new combo, in the order they were added. comboKeyList shows them and OK
     * reads them.
     */
    DefaultListModel model = new DefaultListModel();
    /**
     * Filled with the names of the module's key objects only.
     */
    private JList allKeysList = new JList();
    private JList comboKeyList;
    private static comboListForm cFormObj;
    
    private JButton bOK = new JButton("OK");
    private JButton bHelp = new JButton("Help");
    private JButton bCancel = new JButton("Cancel");
    private JButton bAddkey = new JButton("Add Key");
    private JButton bDeleteKey = new JButton("Remove Key");
    private JButton bDelEntry = new JButton("Delete list");
    /**
     * Captions for the combo box. Entry 0 is str_Add_New, then one entry per existing KeyCombo.
     */
    ArrayList<String> comboList = new ArrayList<String>();
    /**
     * Marks add mode. itemStateChanged compares it ignoring case; OK and Delete list compare it
     * exactly.
     */
    String str_Add_New = "Add Combo List";
    String dialog_title = "Combo List Configuration";
    
    xCatagory category;
    xModule mod;
    Application app;
    
    private JFrame parentFrame;
    private JDialog  dialog;
    
    
    /**
     * Only stores references; the widgets get their data in show.
     */
    public comboListForm(Application app, xModule mod){
        parentFrame = app.getFrame();
        this.mod = mod;
        this.app = app;
        cFormObj = this;
        comboKeyList = new JList(model);
        
    }
    
    /**
     * Must run before buildPanel, which places list. With two module combos "A,B" and "C", the
     * combo box holds "Add Combo List", "A,B", "C".
     */
    public void initComponents(){
        comboList.add(str_Add_New);
        for(KeyCombo keyCombo : mod.getMod().getKeyCombo()){
            comboList.add(keyCombo.getList());
        }
        
        list = new JComboBox(new Vector(comboList));
        list.addItemListener(this);
        
        
        if(mod!=null){
            DefaultListModel tmpListModel = new DefaultListModel();
            
            for(xObject obj : mod.getObjects()){
                if(obj.isKey()){
                    tmpListModel.addElement(obj.getName());
                }
            }
            allKeysList.setModel(tmpListModel);
        }
        
    }
    
    
    
    private void registerActions(){
        
        // The window's close button does nothing, so the modal show only returns through OK or
        // Cancel.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        
        bAddkey.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object selectedObj = allKeysList.getSelectedValue();
                // Nothing is added when no key is selected or the key is already in the combo.
                if(selectedObj != null && !checkKeyExistsInComboList(selectedObj)){
                    model.addElement(selectedObj);
                }
            }
        });
        
        bDeleteKey.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int selectedIndex = comboKeyList.getSelectedIndex();
                // An index of -1 means no key is selected in the combo list.
                if(selectedIndex == - 1){
                    app.setInfoMessage("Invalid Input: Select an key from key combo list before pressing button Delete");
                }else{
                    model.removeElementAt(selectedIndex);
                }
            }
        });
        
        
        bDelEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                
                Object comboListObject = list.getSelectedItem();
                String selectedComboList =(String)comboListObject;
                
                //the "Add Combo List" entry itself cannot be deleted
                if(!selectedComboList.equals(str_Add_New)){
                    // The list leaves the combo box and the module together, with no confirmation.
                    list.removeItem(comboListObject);
                    mod.removeKeyCombo(selectedComboList);
                    
                }
                
            }
        });
        
        
        bOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                
                int size = model.getSize();
                String forLoopString = "";
                Object selectedObject =  list.getSelectedItem();
                String selectedComboEntryCaption = (String)selectedObject;
                
                
                
                ArrayList <String>comboKeys = new ArrayList<String>();
                // Copies the chosen keys in display order, so they join in the order they were
                // added.
                for(int i=0; i < size; i++){
                    forLoopString = (String)model.getElementAt(i);
                    comboKeys.add(forLoopString);
                    
                }
                // Only add mode with at least one key saves anything; otherwise OK just closes the
                // dialog.
                if(selectedComboEntryCaption.equals(str_Add_New)){
                    String comboListString = prepareKeyComboList(comboKeys);
                    if(size > 0){
                        // A combo the module refuses only shows a message; the dialog still closes
                        // below.
                        if(!mod.addKeyCombo(mod.getMod(),comboListString)){
                            app.setInfoMessage("Invalid key combination "+"\""+comboListString+"\". hence cannot add Key_Combo List");
                        }
                        
                    }
                }
                dialog.dispose();
            }
        });
        
        
        bCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        
    }
    
    /**
     * Called for both the deselect and the select event. It reads the current selection, so both
     * events lead to the same enabled state.
     */
    public void itemStateChanged(ItemEvent itemEv) {
        String selectedComboEntryCaption = (String)list.getSelectedItem();
        if(selectedComboEntryCaption.equalsIgnoreCase(str_Add_New)){
            allKeysList.setEnabled(true);
            comboKeyList.setEnabled(true);
            bAddkey.setEnabled(true);
            bDeleteKey.setEnabled(true);
        }else{
            allKeysList.setEnabled(false);
            comboKeyList.setEnabled(false);
            bAddkey.setEnabled(false);
            bDeleteKey.setEnabled(false);
        }
    }
    
    /**
     * Scans the chosen keys in order and stops at the first equal string, showing a message. It
     * returns false for a key not yet present.
     */
    public boolean checkKeyExistsInComboList(Object obj) {
        
        boolean status = false;
        String insertString = (String)obj;
        
        for(int i = 0; i < model.size(); i++){
            String elementInModel = (String)model.get(i);
            if(insertString.equals(elementInModel)){
                status = true;
                app.setInfoMessage("Invalid Action: Key "+insertString+" already added  to the combo list");
                break;
            }
        }
        
        return status;
    }
    
    
    /**
     * Joins the values with commas and gives null for an empty list. For ["A","B","C"]: i=0 gives
     * "A", i=1 gives "A," then "A,B", and i=2 gives "A,B,C".
     */
    public String prepareKeyComboList(ArrayList <String>values){
        String comboList = null;
        String keys = null;
        
        boolean firstKey = true;
        boolean comma = false;
        
        
        if(values.size() > 0){
            for(int i = 0; i < values.size(); i++){
                keys = values.get(i);
                // A comma goes before every key but the first, so there is none at either end.
                if (comma == true){
                    comboList = comboList.concat(",") ;
                }
                if(firstKey == true){
                    comboList = keys;
                }else{
                    comboList = comboList.concat(keys);
                }
                comma  = true;
                firstKey = false;
                
            }
        }
        return comboList;
        
    }
    
    /**
     * Puts the tabbed form in a titled frame, with the OK/Cancel bar along the bottom.
     */
    private JPanel buildPanel(){
        SimpleInternalFrame ifrm = new SimpleInternalFrame(
                Image.getImage("combo_key"),
                "Configure Key-Combo List"
                );
        
        JTabbedPane tp = new JTabbedPane();
        tp.addTab("Add/Delete key-Combo List", null, buildBasePanel() ,"combo key......");
        ifrm.add(tp);
        ifrm.add( buildButtonPanel(),BorderLayout.SOUTH);
        return ifrm;
        
    }
    
    private JPanel buildBasePanel(){
        int totalNumColumn = 21;
        int totalNumRows = 21;
        ColumnSpec [] clspecArray = new ColumnSpec[totalNumColumn];
        RowSpec [] rowspecArray = new RowSpec[totalNumRows];
        
        // One loop fills both arrays, so totalNumRows must stay equal to totalNumColumn. Every
        // column starts at 10dlu and every row at 14dlu, and all of them may grow.
        for(int i = 0; i < totalNumColumn; i++){
            clspecArray[i] = new ColumnSpec("left:10dlu:g");
            rowspecArray[i] = new RowSpec("center:14dlu:g");
        }
        FormLayout layout = new FormLayout(clspecArray, rowspecArray);
        
        PanelBuilder builder = new PanelBuilder(layout);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();
        
        JScrollPane pane = new JScrollPane(allKeysList);
        pane.setPreferredSize(new Dimension(175, 80));
        
        JScrollPane Modelpane = new JScrollPane(comboKeyList);
        Modelpane.setPreferredSize(new Dimension(175, 80));
        
        // Rows run as follows: the separator is in row 1, list and Delete list share row 2, the
        // next separator is in row 5, the label in row 6, and from row 7 the two lists span five
        // rows each.
        int row_count = 0;
        builder.addSeparator("combo Key List", cc.xyw(1, ++row_count,20));
        builder.add(list, cc.xyw(1, ++row_count,15));
        builder.add(bDelEntry, cc.xyw(16, row_count,5));
        // Adding 3 leaves rows 3 and 4 empty as a gap.
        builder.addSeparator("Add new combo key list", cc.xyw(1, row_count+=3,15));
        builder.addLabel("All Keys in Module", cc.xyw(1, ++row_count, 4) );
        builder.add(pane, cc.xywh(1, ++row_count, 6, 5));
        builder.add(bAddkey, cc.xyw(8, row_count, 5));
        // Remove Key sits two rows below Add Key, between the two lists.
        builder.add(bDeleteKey, cc.xyw(8, row_count+2, 5));
        builder.add(Modelpane, cc.xywh(14, row_count, 6,5));
        
        return builder.getPanel();
        
    }
    
    
    private JPanel buildButtonPanel(){
        JPanel panel = ButtonBarFactory.buildOKCancelBar( bOK,bCancel );
        panel.setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), 
                        BorderFactory.createEmptyBorder(5, 4, 5, 4)
                        ));
        return panel;
    }
    
    
    /**
     * The order matters: the dialog must exist before registerActions, and initComponents must
     * fill list before buildPanel lays it out.
     */
    public String show(){
        dialog = new JDialog(parentFrame, dialog_title, true);
        
        initComponents();
        
        registerActions();
        
        // Starts on the add entry, the mode in which the key lists and their buttons are enabled.
        list.getModel().setSelectedItem(list.getItemAt(0));
        
        dialog.add(buildPanel());
        
        dialog.pack();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        Dimension dialogSize = dialog.getSize();
        // Centers the dialog on the screen. On a 1280 pixel wide screen a 400 pixel wide dialog
        // starts at x = 440.
        int xStart= (screenSize.width - dialogSize.width)/2;
        int yStart= (screenSize.height - dialogSize.height)/2;
        dialog.setLocation(xStart,yStart);
        
        // The dialog is modal, so this blocks until OK or Cancel disposes it; the method
        // always returns null.
        dialog.setVisible(true);
        return null;
    }
    
}

/*
 * Shows a modal Swing dialog that creates, edits or only displays one object of a module in the
 * object catalog, and hands the resulting bean back to the caller. The constructor reads enum,
 * user type, compile-if, row-status profile and validation names from the application's site
 * catalog once. show or showVProperties then reset the shared widgets for a new object or fill
 * them from an xObjBean, build the tabbed panel, and block until the dialog closes. Widget
 * listeners are attached on the first show only and react to type, style and checkbox changes.
 * Apply runs the validators and then updateBean copies the widgets into objBean, which show
 * returns; Cancel and Close set it to null.
 */
package xie.gui.core.forms;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import thirdparty.SimpleInternalFrame;

import xie.autogen.misc.CompileIf;
import xie.autogen.misc.Validation;
import xie.autogen.types.RowStatus;
import xie.autogen.types.Usrtype;
import xie.core.beans.xObjBean;
import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.util.RegularExpressions;
import xie.core.util.xeAccess;
import xie.core.util.xeStyle;
import xie.core.util.xeType;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.web.CoreUI;

public class ObjectForm
{
   /**
    * Bean loaded and returned by show and showVProperties. It is null for a new object until
    * updateBean creates one, wraps the given xObject when editing, and is set back to null by
    * Cancel or Close.
    */
   xObjBean objBean;

   private JTextField tObjName = new JTextField();
   private JTextField tObjDescr = new JTextField();
   private JTextField tObjPurpose = new JTextField();
   private JTextField tObjUiName = new JTextField();
   private JTextField tObjSnmpId = new JTextField();
   private JCheckBox cbObjKey = new JCheckBox("Key");
   private JCheckBox cbObjReadOnly = new JCheckBox("Read Only");
   private JCheckBox cbDynamicEnum = new JCheckBox("Dynamic list of values");
   private JCheckBox cbRangeObj = new JCheckBox("Range Of values");
   private JCheckBox cbPsuedoKeyObj = new JCheckBox("Pseudo Key");
   private JCheckBox cbObjWriteOnly = new JCheckBox("Write Only (Action Objects)");
   /**
    * Minimum, maximum and default value. The type listener enables them only for SINT and UINT,
    * but updateBean copies their text into the bean whatever the type.
    */
   private JTextField sMin = new JTextField();
   private JTextField sMax = new JTextField();
   private JTextField sDefault = new JTextField();
   /**
    * Offers every xeType constant. Its selection decides which of the enum, user type and
    * row-status combo boxes supplies the bean's xtype in updateBean.
    */
   private JComboBox cObjType = new JComboBox(xeType.values());
   /**
    * These combo boxes are rebuilt from the name lists on every init call, so a panel must be
    * built after init to hold the current instances.
    */
   private JComboBox cObjEnums ;
   private JComboBox cObjUsrTypes ;
   private JComboBox cObjStyle = new JComboBox(xeStyle.values());
   private JComboBox compileIfsCombo ;
   private JComboBox coreValCombo ;
   private JComboBox webValCombo ;
   private JComboBox cliValCombo ;
   private JComboBox rowStatusProfilesCombo ;
   /**
    * Choices for cButtonStyle, which every init method disables.
    */
   String[] buttonSet = { "Apply", "Cancel", "Reset"};
   private JComboBox cButtonStyle = new JComboBox(buttonSet);
   /**
    * Sentinel entry appended to the compile-if and validation combo boxes. When it is the
    * selection, updateBean stores no name for that field.
    */
   String str_none = "None";
   private JButton bCreateEnum = new JButton("New Set ...");
   private JButton bOK = new JButton("Apply");
   private JButton bCancel = new JButton("Cancel");
   private JButton bClose = new JButton("Close");
   private JButton bHelp = new JButton("Help");
   private JButton bClearList = new JButton("Clear Selection");
   /**
    * Holds the key objects of the parent module as xObject entries. Its selection becomes the
    * comma-joined dependsOn text.
    */
   private JList liDepends = new JList();
   /**
    * Filled by the constructor from the site catalog. Each init call copies them into new Vectors,
    * so appending None to a combo box never changes these lists.
    */
   ArrayList<String> enums = new ArrayList();
   ArrayList<String> usrtypes = new ArrayList();
   ArrayList<String> compileIfs = new ArrayList();
   ArrayList<String> validations = new ArrayList();
   ArrayList<String> rowStatusProfiles = new ArrayList();
   Application application ;

   /**
    * Owns each dialog and is the parent of the error message boxes; dialog itself is replaced on
    * every show call.
    */
   private JFrame parentFrame;
   private JDialog dialog;
   /**
    * Set by the first registerActions call so that later shows do not attach a second copy of each
    * widget listener, since the widgets outlive any one dialog.
    */
   private boolean actionsRegistered = false;
   /**
    * Supplies the key objects for liDepends and the getObject lookup that rejects duplicate names
    * for new objects. When it is null the dependency list keeps the model it already had.
    */
   xModule parentMod ;
   xCatagory category ;

   /**
    * Resets the widgets for entering a new object: type STRING, style INPUT_LINE, the three
    * property checkboxes enabled and cleared, the numeric fields disabled, and the name empty and
    * editable. Dependency candidates are every key object of parentMod, with none preselected.
    * Other text fields and checkboxes keep their current state.
    */
   private void initComponents()
   {
      this.cObjEnums = new JComboBox(new Vector(enums));
      this.cObjEnums.setEnabled(false);
      this.cObjUsrTypes = new JComboBox(new Vector(usrtypes));
      this.cObjUsrTypes.setEnabled(false);
      this.compileIfsCombo = new JComboBox(new Vector(compileIfs));
      this.compileIfsCombo.addItem(str_none);
      // Selecting None explicitly is needed because a combo box built from a non-empty list
      // preselects its first name. With None selected, updateBean leaves the field null unless the
      // user picks a name.
      this.compileIfsCombo.getModel().setSelectedItem(str_none);
      this.coreValCombo = new JComboBox(new Vector(validations));
      this.coreValCombo.addItem(str_none);
      this.coreValCombo.getModel().setSelectedItem(str_none);
      this.webValCombo = new JComboBox(new Vector(validations));
      this.webValCombo.addItem(str_none);
      this.webValCombo.getModel().setSelectedItem(str_none);
      this.cliValCombo = new JComboBox(new Vector(validations));
      this.cliValCombo.addItem(str_none);
      this.cliValCombo.getModel().setSelectedItem(str_none);
      this.rowStatusProfilesCombo = new JComboBox(new Vector(rowStatusProfiles));
      this.rowStatusProfilesCombo.setEnabled(false);
      // Nothing is selectable for now
      this.cButtonStyle.setEnabled(false);
      this.bCreateEnum.setEnabled(false);
      this.cObjType.setSelectedItem(xeType.STRING);
      this.cObjStyle.setSelectedItem(xeStyle.INPUT_LINE);
      this.cbDynamicEnum.setEnabled(true);
      this.cbDynamicEnum.setSelected(false);
      this.cbRangeObj.setEnabled(true);
      this.cbRangeObj.setSelected(false);
      this.cbPsuedoKeyObj.setEnabled(true);
      this.cbPsuedoKeyObj.setSelected(false);
      this.sMax.setEnabled(false);
      this.sMin.setEnabled(false);
      this.sDefault.setEnabled(false);
      this.tObjName.setText("");
      this.tObjName.setEditable(true);
      if (parentMod!= null)
      {
         DefaultListModel lstModel = new DefaultListModel();
         for (xie.core.obj.xObject obj : parentMod.getObjects())
         {
            if (obj.isKey())
            {
               lstModel.addElement(obj);
            }
         }
         this.liDepends.setModel(lstModel);
      }

   }
   /**
    * Prepares the read-only view when no object is given. It uses the same defaults as
    * initComponents, but also disables the property checkboxes, the type box and Clear Selection.
    * It does not select None, so each compile-if and validation box shows its first entry, which
    * is None only when the catalog list is empty.
    */
   private void initViewComponents()
   {
      this.cObjEnums = new JComboBox(new Vector(enums));
      this.cObjEnums.setEnabled(false);
      this.cObjUsrTypes = new JComboBox(new Vector(usrtypes));
      this.cObjUsrTypes.setEnabled(false);
      this.compileIfsCombo = new JComboBox(new Vector(compileIfs));
      this.compileIfsCombo.addItem(str_none);
      this.coreValCombo = new JComboBox(new Vector(validations));
      this.coreValCombo.addItem(str_none);
      this.webValCombo = new JComboBox(new Vector(validations));
      this.webValCombo.addItem(str_none);
      this.cliValCombo = new JComboBox(new Vector(validations));
      this.cliValCombo.addItem(str_none);
      this.rowStatusProfilesCombo = new JComboBox(new Vector(rowStatusProfiles));
      this.rowStatusProfilesCombo.setEnabled(false);
      // Nothing is selectable for now
      this.cButtonStyle.setEnabled(false);
      this.bCreateEnum.setEnabled(false);
      this.cObjType.setSelectedItem(xeType.STRING);
      this.cObjStyle.setSelectedItem(xeStyle.INPUT_LINE);
      this.cbDynamicEnum.setEnabled(false);
      this.cbDynamicEnum.setSelected(false);
      this.cbRangeObj.setEnabled(false);
      this.cbRangeObj.setSelected(false);
      this.cbPsuedoKeyObj.setEnabled(false);
      this.cbPsuedoKeyObj.setSelected(false);
      this.bClearList.setEnabled(false);
      this.cObjType.setEnabled(false);
      this.sMax.setEnabled(false);
      this.sMin.setEnabled(false);
      this.sDefault.setEnabled(false);
      if (parentMod!= null)
      {
         DefaultListModel lstModel = new DefaultListModel();
         for (xie.core.obj.xObject obj : parentMod.getObjects())
         {
            if (obj.isKey())
            {
               lstModel.addElement(obj);
            }
         }
         this.liDepends.setModel(lstModel);
      }
   }
   /**
    * Loads an existing object into the editable form. Numeric limits are filled only for SINT and
    * UINT; for other types those fields are disabled and keep their earlier text. Only the combo
    * box matching the type (ENUM, USER_DEFINED or ROW_STATUS) is enabled and set to the bean's
    * xtype. The name is shown locked, and validateObjName skips its duplicate check because
    * objBean is set.
    */
   private void initComponents(xObjBean obj)
   {
      // Nothing is selectable for now
      this.cButtonStyle.setEnabled(false);
      this.cbDynamicEnum.setEnabled(true);
      this.cbRangeObj.setEnabled(true);
      this.cbPsuedoKeyObj.setEnabled(true);
      this.cObjType.setSelectedItem(obj.getType());
      this.cObjEnums = new JComboBox(new Vector(enums));
      this.cObjEnums.setEnabled(false);
      this.cObjUsrTypes = new JComboBox(new Vector(usrtypes));
      this.cObjUsrTypes.setEnabled(false);
      this.compileIfsCombo = new JComboBox(new Vector(compileIfs));
      this.compileIfsCombo.addItem(str_none);
      this.coreValCombo = new JComboBox(new Vector(validations));
      this.coreValCombo.addItem(str_none);
      this.webValCombo = new JComboBox(new Vector(validations));
      this.webValCombo.addItem(str_none);
      this.cliValCombo = new JComboBox(new Vector(validations));
      this.cliValCombo.addItem(str_none);
      this.rowStatusProfilesCombo = new JComboBox(new Vector(rowStatusProfiles));
      this.rowStatusProfilesCombo.setEnabled(false);
      if (obj.getType() == xeType.SINT || obj.getType() == xeType.UINT)
      {
         this.sMax.setText(obj.getMax());
         this.sMin.setText(obj.getMin());
         this.sDefault.setText(obj.getDefaultValue());
      }
      else
      {
         this.sMax.setEnabled(false);
         this.sMin.setEnabled(false);
         this.sDefault.setEnabled(false);
      }
      if (obj.isDynamic())
      {
         this.cbDynamicEnum.setSelected(true);
      }
      if (obj.isRangeObj())
      {
         this.cbRangeObj.setSelected(true);
      }   
      if (obj.isPseudoKeyObj())
      {
         this.cbPsuedoKeyObj.setSelected(true);
      }
      xeType type = obj.getType();
      if (type == xeType.ENUM)
      {
         this.cObjEnums.setEnabled(true);
         this.cObjEnums.getModel().setSelectedItem(obj.getXtype());
      }
      else if (type == xeType.USER_DEFINED)
      {
         this.cObjUsrTypes.setEnabled(true);
         this.cObjUsrTypes.getModel().setSelectedItem(obj.getXtype());
      }
      else if (type == xeType.ROW_STATUS)
      {
         this.rowStatusProfilesCombo.setEnabled(true);
         this.rowStatusProfilesCombo.getModel().setSelectedItem(obj.getXtype());
      }
      this.cObjStyle.getModel().setSelectedItem(obj.getUiStyle().getName());
      // Purpose falls back to the description when the bean has none, so an object with a
      // description never shows an empty Purpose field.
      String myPurpose = obj.getPurpose();
      if (myPurpose == null)
      {
         myPurpose = obj.getDescr();   
      }
      this.tObjName.setText(obj.getName());
      this.tObjName.setEditable(false);
      this.tObjUiName.setText(obj.getUiName());
      //TODO : see if there is a cleaner way of doing this : this is needed because the values can be edited
      //and need to strip out after that.
      this.tObjDescr.setText(CoreUI.stripHtml(obj.getDescr()));
      this.tObjPurpose.setText(CoreUI.stripHtml(myPurpose));
      this.tObjSnmpId.setText(obj.getUiSnmpId());
      // Access is shown as two checkboxes. READWRITE, or any other access value, clears both.
      if (obj.getAccessType() == xeAccess.READONLY)
      {
         this.cbObjReadOnly.setSelected(true);
         this.cbObjWriteOnly.setSelected(false);
      }
      else if (obj.getAccessType() == xeAccess.WRITEONLY)
      {
         this.cbObjReadOnly.setSelected(false);
         this.cbObjWriteOnly.setSelected(true);
      }
      else
      {
         this.cbObjReadOnly.setSelected(false);
         this.cbObjWriteOnly.setSelected(false);
      }
      if (obj.getIsKey())
      {
         this.cbObjKey.setSelected(true);
      }
      if (parentMod != null)
      {
         Vector indexList = new Vector();
         DefaultListModel lstModel = new DefaultListModel();
         // j is the position the next candidate takes in lstModel, so it advances only when a
         // candidate is added and the collected indices match list rows.
         int j = 0;
         // Dependency candidates are the other key objects of the parent module; the object itself
         // is left out. A candidate is preselected when its name is an entry of getDependsOn(), the
         // comma-joined text that updateBean writes.
         for (xie.core.obj.xObject xobj : parentMod.getObjects())
         {
            String name = xobj.getName();
            if (xobj.isKey())
            {
               if (!name.equals(obj.getName()))
               {
                  String depends = obj.getDependsOn();
                  lstModel.addElement(xobj);
                  if (depends != null)
                  {
                     // Example: dependsOn "a,b," splits to [a, b] because split drops trailing
                     // empty strings, so candidates a and b are preselected.
                     if (Arrays.asList(depends.split(",")).contains(name))
                     {
                        indexList.add(new Integer(j));
                     }
                  }
                  j++;

               }
            }
         }
         this.liDepends.setModel(lstModel);
         // The Integer positions are unboxed into the int array that setSelectedIndices expects.
         // An empty array leaves nothing selected.
         int[] dependentIndices = new int[indexList.size()];
         for (int i = 0; i < dependentIndices.length; i++)
         {

            dependentIndices[i] = ((Integer)indexList.elementAt(i)).intValue();
         }
         this.liDepends.setSelectedIndices(dependentIndices);
      }
      // A stored compile-if name is selected directly in the model, and a null one maps to None.
      if (obj.getCompileIf() != null)
      {
         this.compileIfsCombo.getModel().setSelectedItem(obj.getCompileIf());
      }
      else
      {
         this.compileIfsCombo.getModel().setSelectedItem(str_none);
      }
      // Read-only objects take no validations, so these combo boxes are disabled and set to None,
      // which updateBean does not store; their stored values are not loaded.
      if( cbObjReadOnly.isSelected())
      {
         this.coreValCombo.setEnabled( false);
         this.webValCombo.setEnabled( false);
         this.cliValCombo.setEnabled( false);
         this.coreValCombo.getModel().setSelectedItem(str_none);
         this.webValCombo.getModel().setSelectedItem(str_none);
         this.cliValCombo.getModel().setSelectedItem(str_none);
      }
      else 
      {
         // Each stored validation name goes to its own combo box, and a null name selects None.
         if (obj.getCoreVal() != null)
         {
            this.coreValCombo.getModel().setSelectedItem(obj.getCoreVal());
         }
         else
         {
            this.coreValCombo.getModel().setSelectedItem(str_none);
         }
         if (obj.getUiCliVal() != null)
         {
            this.cliValCombo.getModel().setSelectedItem(obj.getUiCliVal());
         }
         else
         {
            this.cliValCombo.getModel().setSelectedItem(str_none);
         }
         if (obj.getUiWebVal() != null)
         {
            this.webValCombo.getModel().setSelectedItem(obj.getUiWebVal());
         }
         else
         {
            this.webValCombo.getModel().setSelectedItem(str_none);
         }
      }
   }
   /**
    * Loads an existing object into the read-only view. Widgets are filled as in
    * initComponents(xObjBean), then most inputs are disabled or made non-editable. For ENUM the
    * user type and row-status boxes are hidden; for USER_DEFINED only the row-status box is
    * hidden.
    */
   private void initViewComponents(xObjBean obj)
   {
      // Nothing is selectable for now
      this.cButtonStyle.setEnabled(false);
      this.cbDynamicEnum.setEnabled(false);
      this.cbRangeObj.setEnabled(false);
      this.cbPsuedoKeyObj.setEnabled(false);
      this.cObjType.setSelectedItem(obj.getType());
      this.cObjType.setEnabled(false);
      this.cObjEnums = new JComboBox(new Vector(enums));
      this.cObjEnums.setEnabled(false);
      this.cObjUsrTypes = new JComboBox(new Vector(usrtypes));
      this.cObjUsrTypes.setEnabled(false);
      this.compileIfsCombo = new JComboBox(new Vector(compileIfs));
      this.compileIfsCombo.addItem(str_none);
      this.coreValCombo = new JComboBox(new Vector(validations));
      this.coreValCombo.addItem(str_none);
      this.webValCombo = new JComboBox(new Vector(validations));
      this.webValCombo.addItem(str_none);
      this.cliValCombo = new JComboBox(new Vector(validations));
      this.cliValCombo.addItem(str_none);
      this.rowStatusProfilesCombo = new JComboBox(new Vector(rowStatusProfiles));
      this.rowStatusProfilesCombo.setEnabled(false);
      if (obj.getType() == xeType.SINT || obj.getType() == xeType.UINT)
      {
         this.sMax.setText(obj.getMax());
         this.sMin.setText(obj.getMin());
         this.sDefault.setText(obj.getDefaultValue());
      }
      // Unlike the edit form, the numeric fields are disabled whatever the type, even when they
      // were just filled.
      this.sMax.setEnabled(false);
      this.sMin.setEnabled(false);
      this.sDefault.setEnabled(false);
      this.cbDynamicEnum.setEnabled(false);
      this.cbRangeObj.setEnabled(false);
      this.cObjEnums.setEnabled(false);
      this.cObjUsrTypes.setEnabled(false);
      this.rowStatusProfilesCombo.setEnabled(false);
      this.bClearList.setEnabled(false);
      if (obj.isDynamic())
      {
         this.cbDynamicEnum.setSelected(true);
      }
      if (obj.isRangeObj())
      {
         this.cbRangeObj.setSelected(true);
      }   
      if (obj.isPseudoKeyObj())
      {
         this.cbPsuedoKeyObj.setSelected(true);
      }
      xeType type = obj.getType();
      if (type == xeType.ENUM)
      {
         this.cObjEnums.setEnabled(false);
         this.cObjEnums.getModel().setSelectedItem(obj.getXtype());
         // Hiding keeps unrelated xtype boxes out of view. The flag sits on these combo box
         // instances, which the next init call replaces.
         this.cObjUsrTypes.setVisible(false);
         this.rowStatusProfilesCombo.setVisible(false);
      }
      else if (type == xeType.USER_DEFINED)
      {
         this.cObjUsrTypes.setEnabled(false);
         this.cObjUsrTypes.getModel().setSelectedItem(obj.getXtype());
         this.rowStatusProfilesCombo.setVisible(false);
      }
      else if( type == xeType.ROW_STATUS)
      {
         this.rowStatusProfilesCombo.setEnabled( false);
         this.rowStatusProfilesCombo.getModel().setSelectedItem( obj.getXtype());
      }
      this.cObjStyle.getModel().setSelectedItem(obj.getUiStyle().getName());
      String myPurpose = obj.getPurpose();
      if (myPurpose == null)
      {
         myPurpose = obj.getDescr();   
      }
      this.tObjName.setText(obj.getName());
      this.tObjName.setEditable(false);
      this.tObjUiName.setText(obj.getUiName());
      //TODO : see if there is a cleaner way of doing this : this is needed because the values can be edited
      //and need to strip out after that.
      this.tObjDescr.setText(CoreUI.stripHtml(obj.getDescr()));
      this.tObjPurpose.setText(CoreUI.stripHtml(myPurpose));
      this.tObjSnmpId.setText(obj.getUiSnmpId());
      this.cObjStyle.setEnabled( false);
      this.tObjName.setEditable(false);
      this.tObjUiName.setEditable(false);
      this.tObjDescr.setEditable(false);
      this.tObjPurpose.setEditable(false);
      this.tObjSnmpId.setEditable(false);
      this.cbObjReadOnly.setEnabled( false);
      this.cbObjWriteOnly.setEnabled( false);
      this.cbObjKey.setEnabled( false);
      if (obj.getAccessType()== xeAccess.READONLY)
      {
         this.cbObjReadOnly.setSelected(true);
         this.cbObjWriteOnly.setSelected(false);
      }
      else if (obj.getAccessType() == xeAccess.WRITEONLY)
      {
         this.cbObjReadOnly.setSelected(false);
         this.cbObjWriteOnly.setSelected(true);
      }
      else
      {
         this.cbObjReadOnly.setSelected(false);
         this.cbObjWriteOnly.setSelected(false);
      }
      if (obj.getIsKey())
      {
         this.cbObjKey.setSelected(true);
      }
      if (parentMod != null)
      {
         Vector indexList = new Vector();
         DefaultListModel lstModel = new DefaultListModel();
         int j = 0;
         for (xie.core.obj.xObject xobj : parentMod.getObjects())
         {
            String name = xobj.getName();
            if (xobj.isKey())
            {
               if (!name.equals(obj.getName()))
               {
                  String depends = obj.getDependsOn();
                  lstModel.addElement(xobj);
                  if (depends != null)
                  {
                     if (Arrays.asList(depends.split(",")).contains(name))
                     {
                        indexList.add(new Integer(j));
                     }
                  }
                  j++;

               }
            }
         }
         this.liDepends.setModel(lstModel);
         int[] dependentIndices = new int[indexList.size()];
         for (int i = 0; i < dependentIndices.length; i++)
         {

            dependentIndices[i] = ((Integer)indexList.elementAt(i)).intValue();
         }
         this.liDepends.setSelectedIndices(dependentIndices);
      }
      if (obj.getCompileIf() != null)
      {
         this.compileIfsCombo.getModel().setSelectedItem(obj.getCompileIf());
      }
      else
      {
         this.compileIfsCombo.getModel().setSelectedItem(str_none);
      }
      this.compileIfsCombo.setEnabled( false);
      // Both branches disable the validation boxes. They differ only in whether the stored names
      // or None are displayed.
      if( cbObjReadOnly.isSelected())
      {
         this.coreValCombo.setEnabled( false);
         this.webValCombo.setEnabled( false);
         this.cliValCombo.setEnabled( false);
         this.coreValCombo.getModel().setSelectedItem(str_none);
         this.webValCombo.getModel().setSelectedItem(str_none);
         this.cliValCombo.getModel().setSelectedItem(str_none);
      }
      else 
      {
         this.coreValCombo.setEnabled( false);
         this.webValCombo.setEnabled( false);
         this.cliValCombo.setEnabled( false);
         if (obj.getCoreVal() != null)
         {
            this.coreValCombo.getModel().setSelectedItem(obj.getCoreVal());
         }
         else
         {
            this.coreValCombo.getModel().setSelectedItem(str_none);
         }
         if (obj.getUiCliVal() != null)
         {
            this.cliValCombo.getModel().setSelectedItem(obj.getUiCliVal());
         }
         else
         {
            this.cliValCombo.getModel().setSelectedItem(str_none);
         }
         if (obj.getUiWebVal() != null)
         {
            this.webValCombo.getModel().setSelectedItem(obj.getUiWebVal());
         }
         else
         {
            this.webValCombo.getModel().setSelectedItem(str_none);
         }
      }
   }
   /**
    * Lays out Help, Apply (bOK) and Cancel in a button bar framed by a lowered etched border with
    * 5 pixel top and bottom and 4 pixel side padding.
    */
   private JPanel buildButtonPanel()
   {
      JPanel panel = ButtonBarFactory.buildHelpOKCancelBar(this.bHelp, this.bOK, this.bCancel);
      panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory.createEmptyBorder(5, 4, 5, 4)));
      return panel;

   }
   /**
    * Close-only bar for the read-only view, with the same border as the edit bar.
    */
   private JPanel buildViewButtonPanel()
   {
      JPanel panel = ButtonBarFactory.buildCloseBar(this.bClose);
      panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory.createEmptyBorder(5, 4, 5, 4)));
      return panel;

   }   
   /**
    * Same tabs as buildPanel but ending with the Close bar, so the view has no Apply button and
    * updateBean is never reached from it.
    */
   private JPanel buildViewPanel()
   {
      SimpleInternalFrame panel = new SimpleInternalFrame(Image.getImage("object_read_write"), "Object Configuration");
      JTabbedPane propsSheet = new JTabbedPane();
      JPanel basePanel = buildBasePanel();
      JPanel advancedPanel = buildAdvancedPanel();
      propsSheet.addTab("Base Properties", null, basePanel, "Name, label, type ...");
      propsSheet.addTab("Advanced", null, advancedPanel, "Dependencies and others");
      panel.add(propsSheet);
      panel.add(buildViewButtonPanel(), BorderLayout.SOUTH);
      return panel;
   }
   /**
    * Wraps the Base Properties and Advanced tabs in a titled frame with the Help/Apply/Cancel bar
    * at the bottom. It must follow an init call, since it adds the combo box instances that call
    * created.
    */
   private JPanel buildPanel()
   {
      SimpleInternalFrame panel = new SimpleInternalFrame(Image.getImage("object_read_write"), "Object Configuration");
      JTabbedPane propsSheet = new JTabbedPane();
      JPanel basePanel = buildBasePanel();
      JPanel advancedPanel = buildAdvancedPanel();
      propsSheet.addTab("Base Properties", null, basePanel, "Name, label, type ...");
      propsSheet.addTab("Advanced", null, advancedPanel, "Dependencies and others");
      panel.add(propsSheet);
      panel.add(buildButtonPanel(), BorderLayout.SOUTH);
      return panel;
   }
   /**
    * Uses a 21 by 21 grid of growing 10 dlu columns and 14 dlu rows and places widgets by
    * advancing the row counter y. Trace: separator at row 1, write-only attribute at 3, dependency
    * separator at 5, label at 6, list across rows 7 to 11 with Clear Selection beside it at 7,
    * compile-if separator at 13, label 14, combo 15, validation separator 17, labels 18, and the
    * three boxes at 19, inside the 21 rows.
    */
   private JPanel buildAdvancedPanel()
   {
      int MAX = 21;
      ColumnSpec colSpecs[] = new ColumnSpec[MAX];
      RowSpec rowSpecs[] = new RowSpec[MAX];
      for (int i = 0; i < MAX; i++)
      {
         colSpecs[i] = new ColumnSpec("left:10dlu:g");
         rowSpecs[i] = new RowSpec("center:14dlu:g");
      }
      FormLayout layout = new FormLayout(colSpecs, rowSpecs);
      PanelBuilder builder = new PanelBuilder(layout);
      builder.setDefaultDialogBorder();
      CellConstraints cc = new CellConstraints();
      int y = 1;

      // A fixed 250 by 80 pixel preferred size keeps a module with many key objects from
      // stretching the tab; the scroll pane takes the overflow.
      JScrollPane scroller = new JScrollPane(liDepends);
      scroller.setPreferredSize(new Dimension(250, 80));

      builder.addSeparator("Special Properties", cc.xyw(1, y, MAX - 1));
      y += 2;
      builder.addLabel("Attributes ", cc.xyw(1, y, 3));
      builder.add(cbObjWriteOnly, cc.xyw(3, y, 7));
      y += 2;
      builder.addSeparator("Dependencies", cc.xyw(1, y, MAX - 6));
      y += 1;
      builder.addLabel("Required objects", cc.xyw(1, y, 4));
      y += 1;
      builder.add(scroller, cc.xywh(1, y, 9, 5));
      builder.add(bClearList, cc.xyw(11, y, 5));
      y += 6;
      builder.addSeparator("Ifdefs", cc.xyw(1, y, MAX - 1));
      y ++;
      builder.addLabel("CompileIfs", cc.xyw(1, y, 3));
      y ++;
      builder.add(compileIfsCombo, cc.xyw(1, y, 5));
      y += 2;
      builder.addSeparator("Validations", cc.xyw(1, y, MAX - 1));
      y++;
      builder.addLabel("Object Validation", cc.xyw(1, y, 6));
      builder.addLabel("Web Validation", cc.xyw(8, y, 6));
      builder.addLabel("Cli Validation", cc.xyw(14, y, 6));
      y++;
      builder.add(coreValCombo, cc.xyw(1, y, 5));
      builder.add(webValCombo, cc.xyw(8, y, 5));
      builder.add(cliValCombo, cc.xyw(14, y, 5));
      return builder.getPanel();
   }
   /**
    * Builds the base tab on a 21 by 21 grid of 15 dlu fill columns. Rows follow y: General
    * separator 1, name and Read Only 3, label 4, description 5, purpose 6, separator 7, Key and
    * dynamic 8, range and pseudo-key 9, separator 10, type labels 11 and type boxes 12,
    * min/max/default labels 14 and fields 15, UI separator 17, style and SNMP labels 18, and their
    * fields 19.
    */
   private JPanel buildBasePanel()
   {
      int MAX = 21;
      ColumnSpec colSpecs[] = new ColumnSpec[MAX];
      RowSpec rowSpecs[] = new RowSpec[MAX];
      for (int i = 0; i < MAX; i++)
      {
         colSpecs[i] = new ColumnSpec(ColumnSpec.FILL, Sizes.dluX(15), 0);
         rowSpecs[i] = new RowSpec("center:14dlu:g");
      }
      FormLayout layout = new FormLayout(colSpecs, rowSpecs);
      PanelBuilder builder = new PanelBuilder(layout);
      builder.setDefaultDialogBorder();
      CellConstraints cc = new CellConstraints();

      int y = 1;
      builder.addSeparator("General", cc.xyw(1, y, MAX - 1));
      y += 2;
      builder.addLabel("Name", cc.xyw(1, y, 3));
      builder.add(tObjName, cc.xyw(4, y, 7));
      builder.add(cbObjReadOnly, cc.xyw(12, y, 4));
      y++;
      builder.addLabel("Label", cc.xyw(1, y, 3));
      builder.add(tObjUiName, cc.xyw(4, y, 7));
      y++;
      builder.addLabel("Description", cc.xyw(1, y, 3));
      builder.add(tObjDescr, new CellConstraints(4, y, 10, 1));
      y++;
      builder.addLabel("Purpose", cc.xyw(1, y, 3));
      builder.add(tObjPurpose, new CellConstraints(4, y, 10, 1));
      y++;
      builder.addSeparator("Properties", cc.xyw(1, y, MAX - 1));
      y++;
      builder.add(cbObjKey, cc.xyw(1, y, 4));
      builder.add(cbDynamicEnum, cc.xyw(10, y, 7));
      y++;
      builder.add(cbRangeObj, cc.xyw(1, y, 7));
      builder.add(cbPsuedoKeyObj, cc.xyw(10, y, 7));
      y++;
      builder.addSeparator("Properties", cc.xyw(1, y, 20));
      y++;
      builder.addLabel("Type", cc.xyw(1, y, 4));
      y++;
      builder.add(cObjType, cc.xyw(1, y, 4));
      builder.addLabel("Enums", cc.xyw(5, y - 1, 4));
      builder.add(cObjEnums, cc.xyw(5, y, 6));
      // The user type and row-status widgets use fixed rows 11 and 12. These equal y - 1 and y at
      // this point, since y is 12 after the Type label, so moving earlier rows means changing
      // these numbers too.
      builder.addLabel("UserTypes", cc.xyw(11, 11, 4));
      builder.add(cObjUsrTypes, cc.xyw(11, 12, 5));
      
      builder.addLabel("Row-Status Profiles", cc.xyw(16, 11, 6));
      builder.add(rowStatusProfilesCombo, cc.xyw(16, 12, 5));
      
      y += 2;
      builder.addLabel("Minimum", cc.xyw(1, y, 4));
      y++;
      builder.add(sMin, cc.xyw(1, y, 5));
      builder.addLabel("Maximum", cc.xyw(7, y - 1, 4));
      builder.add(sMax, cc.xyw(7, y, 5));
      builder.addLabel("Default", cc.xyw(14, y - 1, 4));
      builder.add(sDefault, cc.xyw(14, y, 5));
      y += 2;
      builder.addSeparator("UI Properties", cc.xyw(1, y, MAX - 1));
      y++;
      builder.addLabel("Style", cc.xyw(1, y, 4));
      y++;
      builder.add(cObjStyle, cc.xyw(1, y, 5));
      builder.addLabel("SNMP ASN Id", cc.xyw(13, y - 1, 6));
      builder.add(tObjSnmpId, cc.xyw(13, y, 7));
      return builder.getPanel();

   }
   /**
    * Applies only when style CHOICEN_SELECT1 is chosen; the object must then be a key, be dynamic,
    * or be of type ENUM or ROW_STATUS. Example: a STRING object that is neither key nor dynamic
    * shows the message and returns false; checking Dynamic makes it pass. Runs on style changes
    * and again on Apply.
    */
   private boolean validateStyle()
   {
      if (cObjStyle.getSelectedItem().equals(xeStyle.CHOICEN_SELECT1))
      {
         if (!cbObjKey.isSelected())
         {
            if (!cbDynamicEnum.isSelected())
            {
               if (!cObjType.getSelectedItem().equals(xeType.ENUM) &&
                   !cObjType.getSelectedItem().equals(xeType.ROW_STATUS))
               {
                  showMessage("Object Should be of enum type or key/dynamic  for ChoiceNselect1");
                  return false;
               }
            }
         }
      }
      return true;
   }
   /**
    * A range object must also be dynamic and use style CHOICEM_SELECTN. The range checkbox
    * listener sets both when the box is checked, so a failure means one was changed afterwards or
    * came from the loaded bean.
    */
   private boolean validateRangeObj()
   {
      if (cbRangeObj.isSelected())
      {
         if (!cbDynamicEnum.isSelected())
         {
            showMessage("Object should be of Dynamic type to have a range of Values");
            return false;
         }
         if (!cObjStyle.getSelectedItem().equals(xeStyle.CHOICEM_SELECTN))
         {
            showMessage("Object should be of ChoiceMSelectN style to have a range of Values");
            return false;
         }
      }
      return true;
   }
   /**
    * Rejects an object marked both key and pseudo-key. The pseudo-key listener calls this on
    * checking to warn at once, but ignores the result, so the box stays checked.
    */
   private boolean validatePsuedokeyObj()
   {
      if (cbPsuedoKeyObj.isSelected() && cbObjKey.isSelected())
      {
         showMessage("Object cannot be both key and psuedo-key together");
         return false;
      }
      return true;
   }
   /**
    * Same test as validatePsuedokeyObj. It is used by the Key checkbox listener and by Apply,
    * where a failure stops the save.
    */
   private boolean validateKeyObj()
   {
      if (cbObjKey.isSelected() && cbPsuedoKeyObj.isSelected())
      {
         showMessage("Object cannot be both key and psuedo-key together");
         return false;
      }
      return true;
   }   
   /**
    * Checks the name with RegularExpressions.isValidWithoutUnderScore and reports a bad one
    * through application.setError rather than a message box. The duplicate lookup in parentMod
    * runs only for a new object, because objBean is set whenever an existing object is loaded.
    * Called both when the name field loses focus and by Apply.
    */
   private boolean validateObjName(String name)
   {
      if (!RegularExpressions.isValidWithoutUnderScore(name))
      {
         application.setError ( "Invalid Object Name : " + name );
         return false;
      }
      if (this.objBean != null )
      {
         return true;
      }
      if (parentMod.getObject (name) != null)
      {
         showMessage("Another Object with the same name already exists ");
         return false;
      }
      return true;
   }
   /**
    * Fails on null or empty text and, when nospaces is true, on text holding a space; name only
    * labels the message. With nospaces false, a string of spaces passes. Every call in
    * registerActions passes false.
    */
   private boolean isValid(String str, boolean nospaces, String name)
   {
      if (str == null || str.equals(""))
      {
         showMessage("Please enter a valid String for " + name);
         return false;
      }
      if (nospaces && str.contains(" "))
      {
         showMessage("Please enter a valid String for " + name + "\n" + "Hint : No spaces allowed");
         return false;
      }
      return true;
   }
   /**
    * Modal error box owned by parentFrame. It blocks until dismissed, so a validator returns only
    * after the user acknowledges the message.
    */
   private void showMessage(String message)
   {
      JOptionPane.showMessageDialog(parentFrame, message, "Invalid Configuration ", JOptionPane.ERROR_MESSAGE);
   }
   /**
    * Takes the parent frame from the application and copies the names of every enum, user type,
    * compile-if, row-status profile and validation in the site's object catalog into the name
    * lists. The lists are filled only here, so entries added to the catalog later appear only in a
    * new ObjectForm.
    */
   public ObjectForm (Application viewer )
   {
      this.application = viewer;
      this.parentFrame = viewer.getFrame();
      for (xie.autogen.types.Enum enm : this.application.getSite().getObjCatalog().getTypeContainer().getEnumsList(null))
      {
         enums.add(enm.getName());
      }
      for (Usrtype usr : this.application.getSite().getObjCatalog().getTypeContainer().getUsrTypesList(null))
      {
         usrtypes.add(usr.getName());
      }
      for (CompileIf iff : this.application.getSite().getObjCatalog().getConditionsContainer().getCompileIfs())
      {
         this.compileIfs.add(iff.getName());
      }
      for (RowStatus status : this.application.getSite().getObjCatalog().getTypeContainer().getRowStatusProfilesList(null))
      {
         this.rowStatusProfiles.add(status.getName());
      }
      for (Validation val : this.application.getSite().getObjCatalog().getValidationContainer().getValList() )
      {
         this.validations.add(val.getName());
      }
   }
   /**
    * Opens the editable dialog for obj, or for a new object when obj is null. Init runs first,
    * registerActions then needs the new dialog, and buildPanel adds the widgets init created.
    * Because the dialog is modal, setVisible blocks until it is disposed. The caller then gets the
    * bean updateBean filled, null after Cancel, or after a window close the bean as loaded, which
    * is null for a new object.
    */
   public xObjBean show(xCatagory cat, xModule mod, xObject obj)
   {
      this.dialog = new JDialog(this.parentFrame, "Object Configuration", true);
      this.category = cat;
      this.parentMod = mod;
      if (obj == null)
      {
         this.initComponents();
         this.objBean = null;
      }
      else
      {
         this.objBean = new xObjBean(obj);
         this.initComponents(this.objBean);
      }
      this.registerActions();
      this.dialog.add(this.buildPanel());
      this.dialog.pack();
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension size = dialog.getSize();
      // Centers the packed dialog. For example, a 600 by 400 dialog on a 1920 by 1080 screen
      // starts at (660, 340).
      int startX = (int)((dim.width - size.width) / 2.0);
      int startY = (int)((dim.height - size.height) / 2.0);
      dialog.setLocation(startX, startY);
      this.dialog.setVisible(true);
      return this.objBean;
   }
   /**
    * Read-only counterpart of show, using the same sequence with the view init methods and the
    * Close bar. Close sets objBean to null, so this returns null after Close. It returns the
    * loaded bean only when the window's own close button is used.
    */
   public xObjBean showVProperties(xCatagory cat, xModule mod, xObject obj)
   {
      this.dialog = new JDialog(this.parentFrame, "Object Configuration", true);
      this.category = cat;
      this.parentMod = mod;
     
      if (obj == null)
      {
         initViewComponents ();
         this.objBean = null;
      }
      else
      {
         this.objBean = new xObjBean(obj);
         this.initViewComponents(this.objBean);
      }
      this.registerActions();
      this.dialog.add(this.buildViewPanel());
      this.dialog.pack();
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension size = dialog.getSize();
      int startX = (int)((dim.width - size.width) / 2.0);
      int startY = (int)((dim.height - size.height) / 2.0);
      dialog.setLocation(startX, startY);
      this.dialog.setVisible(true);
      return this.objBean;
   }   
   /**
    * Copies every widget into objBean, creating a bean first for a new object. Apply calls it only
    * after all its checks pass.
    */
   private void updateBean()
   {
      // When the catalog cannot be modified, the bean stays exactly as loaded, or null for a new
      // object, and show returns it as it is.
      if (Application.canModifyObjCatalog == false)
      {
         //the fields retain the same values they had when visualised as a view.
         //Other functionality in this method is not required.
         return;
      }
      if (this.objBean == null)
      {
         this.objBean = new xObjBean();
      }
      this.objBean.setName(this.tObjName.getText());
      this.objBean.setUiName(this.tObjUiName.getText());
      // Write Only wins when both boxes are checked: both checked gives WRITEONLY, Read Only alone
      // gives READONLY, and neither gives READWRITE.
      if (this.cbObjWriteOnly.isSelected())
      {
         this.objBean.setAccessType(xeAccess.WRITEONLY);
      }
      else if (this.cbObjReadOnly.isSelected())
      {
         this.objBean.setAccessType(xeAccess.READONLY);
      }
      else
      {
         this.objBean.setAccessType(xeAccess.READWRITE);
      }
      // Text is stored through CoreUI.prefixHtml, and the init methods strip HTML when loading, so
      // each load and save passes the text through both.
      this.objBean.setDescr(CoreUI.prefixHtml(this.tObjDescr.getText()));
      this.objBean.setPurpose(CoreUI.prefixHtml(this.tObjPurpose.getText()));
      this.objBean.setIsKey(this.cbObjKey.isSelected());
      this.objBean.setType((xeType)this.cObjType.getSelectedItem());
      String selectedStyle = (String)this.cObjStyle.getSelectedItem();
      this.objBean.setUiStyle(xeStyle.getStyle(selectedStyle));
      this.objBean.setMax(this.sMax.getText());
      this.objBean.setMin(this.sMin.getText());
      this.objBean.setDefaultValue(this.sDefault.getText());
      // An empty SNMP id is stored as null rather than as an empty string.
      this.objBean.setUiSnmpId(this.tObjSnmpId.getText().isEmpty() ? null : this.tObjSnmpId.getText());
      // Example: selecting key objects a and b stores "a,b," with a trailing comma, which the init
      // methods read back by splitting on commas. An empty selection stores null.
      if (!this.liDepends.isSelectionEmpty())
      {
         Object[] selected = this.liDepends.getSelectedValues();
         StringBuilder depends = new StringBuilder();
         for (int i = 0; i < selected.length; i++)
         {
            depends.append(((xObject)selected[i]).getName());
            depends.append(",");
         }
         this.objBean.setDependsOn(depends.toString());
      }
      else
      {
         this.objBean.setDependsOn(null);
      }
      // Dynamic is stored only while its checkbox is enabled, so a checked but disabled box counts
      // as false.
      this.objBean.setDynamic(this.cbDynamicEnum.isSelected() && this.cbDynamicEnum.isEnabled());
      this.objBean.setRangeObj(this.cbRangeObj.isSelected());
      this.objBean.setPseudoKeyObj(this.cbPsuedoKeyObj.isSelected());
      // Only the combo box matching the type sets xtype. For any other type the bean keeps
      // whatever xtype it already had.
      xeType objType = (xeType)this.cObjType.getSelectedItem();
      if (objType == xeType.ENUM)
      {
         String xtype = (String)this.cObjEnums.getSelectedItem();
         this.objBean.setXtype(xtype);
      }
      else if (objType == xeType.USER_DEFINED)
      {
         String xtype = (String)this.cObjUsrTypes.getSelectedItem();
         this.objBean.setXtype(xtype);
      }
      else if (objType == xeType.ROW_STATUS)
      {
         String xtype = (String)this.rowStatusProfilesCombo.getSelectedItem();
         this.objBean.setXtype(xtype);
      }
      // "None" holds no regex metacharacters, so matches() acts as an exact comparison here.
      // Choosing None clears the bean's value for this field, but a disabled validation box
      // leaves it untouched.
      if (!((String)compileIfsCombo.getModel().getSelectedItem()).matches(str_none))
      {
         this.objBean.setCompileIf((String)compileIfsCombo.getModel().
            getSelectedItem());
      }
      else
      {
         this.objBean.setCompileIf(null);
      }
      if (!((String)coreValCombo.getModel().getSelectedItem()).matches(str_none))
      {
         String validation = (String)coreValCombo.getModel().
            getSelectedItem();
         this.objBean.setCoreVal(validation);
      }
      else if (coreValCombo.isEnabled())
      {
         this.objBean.setCoreVal(null);
      }
      if (!((String)cliValCombo.getModel().getSelectedItem()).matches(str_none))
      {
         this.objBean.setUiCliVal((String)cliValCombo.getModel().
            getSelectedItem());
      }
      else if (cliValCombo.isEnabled())
      {
         this.objBean.setUiCliVal(null);
      }
      if (!((String)webValCombo.getModel().getSelectedItem()).matches(str_none))
      {
         String validation = (String)webValCombo.getModel().
            getSelectedItem();
         this.objBean.setUiWebVal((String)webValCombo.getModel().
            getSelectedItem());
      }
      else if (webValCombo.isEnabled())
      {
         this.objBean.setUiWebVal(null);
      }
   }
   /**
    * Attaches the focus and close behaviour to the current dialog on every call, but the widget
    * listeners only once, guarded by actionsRegistered. The widget listeners read fields such as
    * cObjEnums when they fire, so they act on the combo boxes the latest init call created.
    */
   private void registerActions()
   {
      this.dialog.addComponentListener(new ComponentAdapter()
         {
            public void componentShown(ComponentEvent e)
            {
               // Puts the caret in the name field once the dialog becomes visible.
               tObjName.requestFocusInWindow();
            }
         });
      // Closing through the window frame disposes the dialog and runs none of the button
      // handlers, so objBean is not reset to null on that path.
      this.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      if (actionsRegistered)
      {
         return;
      }
      actionsRegistered = true;
      // On every type change it first disables the numeric fields and the xtype boxes and resets
      // the style to INPUT_LINE. It then enables what the new type uses: min, max and default for
      // SINT and UINT; the matching xtype box plus CHOICEN_SELECT1 for ENUM, USER_DEFINED and
      // ROW_STATUS; and the BOOLEAN style for BOOLEAN. Other types keep the reset state.
      this.cObjType.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               JComboBox cb = (JComboBox)e.getSource();
               if (cb != cObjType)
               {
                  System.out.println("Unknown Source " + e.getSource());
                  return;
               }
               bCreateEnum.setEnabled(false);
               sMin.setEnabled(false);
               sMax.setEnabled(false);
               sDefault.setEnabled(false);
               cObjStyle.setSelectedItem(xeStyle.INPUT_LINE);
               cObjEnums.setEnabled(false);
               cObjUsrTypes.setEnabled(false);
               rowStatusProfilesCombo.setEnabled (false );
               xeType type = (xeType)cb.getSelectedItem();
               switch (type)
               {
                  case SINT:
                  case UINT :
                     sMin.setEnabled(true);
                     sMax.setEnabled(true);
                     sDefault.setEnabled(true);
                     break;
                 case ENUM:
                     cObjEnums.setEnabled(true);
                     cObjStyle.setSelectedItem(xeStyle.CHOICEN_SELECT1);
                     break;
                 case USER_DEFINED:
                     cObjUsrTypes.setEnabled(true);
                     cObjStyle.setSelectedItem(xeStyle.CHOICEN_SELECT1);
                     break;
                 case BOOLEAN:
                     cObjStyle.setSelectedItem(xeStyle.BOOLEAN);
                     break;
                 case ROW_STATUS:
                     rowStatusProfilesCombo.setEnabled ( true);
                     cObjStyle.setSelectedItem(xeStyle.CHOICEN_SELECT1);
               }
            }
         });
      // Checking range also checks Dynamic and selects CHOICEM_SELECTN so that validateRangeObj
      // passes. Unchecking changes nothing else.
      this.cbRangeObj.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               if (cbRangeObj.isSelected())
               {
                  cbDynamicEnum.setSelected(true);
                  cObjStyle.getModel().setSelectedItem(xeStyle.CHOICEM_SELECTN);
               }
            }
         });
      this.cbPsuedoKeyObj.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               if (cbPsuedoKeyObj.isSelected())
               {
                  validatePsuedokeyObj();
               }
            }
         });
      
      // Each style selection reruns validateStyle, so its message appears right away when the
      // style rule fails for the current type and flags.
      this.cObjStyle.addActionListener (new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               validateStyle ();
            }
         });
      // Read Only disables the three validation boxes and unchecking enables them. A disabled box
      // showing None does not clear the stored validation in updateBean.
      this.cbObjReadOnly.addActionListener (new ActionListener()
         {
            public void actionPerformed( ActionEvent e)
            {
               if( cbObjReadOnly.isSelected())
               {
                  coreValCombo.setEnabled( false);
                  webValCombo.setEnabled( false);
                  cliValCombo.setEnabled( false);
                  
               }
               else
               {
                  coreValCombo.setEnabled( true);
                  webValCombo.setEnabled( true);
                  cliValCombo.setEnabled( true);
               }
            }
         });
      // Checking Key warns at once if pseudo-key is also checked and makes min, max and default
      // non-editable.
      this.cbObjKey.addActionListener (new ActionListener()
         {
            public void actionPerformed( ActionEvent e)
            {
               if( cbObjKey.isSelected())
               {
                  validateKeyObj ();
                  sDefault.setEditable( false);
                  sMin.setEditable( false);
                  sMax.setEditable( false);
               }
            }
         });
      // Cancel discards the edits by nulling objBean, which show then returns.
      this.bCancel.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               objBean = null;
               dialog.dispose();
            }
         });
      // Close in the view likewise makes showVProperties return null.
      this.bClose.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               objBean = null;
               dialog.dispose();
            }
         });
      
      this.bClearList.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               liDepends.clearSelection();
            }
         });
      
      // When the name field loses focus, a valid name is copied into an empty Label field. An
      // invalid name reports an error and leaves the label alone.
      this.tObjName.addFocusListener(new FocusListener()
         {
            public void focusGained(FocusEvent e)
            {
            }
            public void focusLost(FocusEvent e)
            {
               String objName = tObjName.getText();
               String uiName = tObjUiName.getText();
               if (!validateObjName (objName) )
               {
                  return;
               }
               if (uiName == null || uiName.equals (""))
               {
                  tObjUiName.setText (objName );
               } 
            }
         });
      // Checks run in this order and stop at the first failure, each showing its own message.
      // Name, label, description and purpose must be non-empty, then style and range rules must
      // hold, and the object must not be both key and pseudo-key.
      this.bOK.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               String objName = tObjName.getText();
               String uiName = tObjUiName.getText();
               String desc = tObjDescr.getText();
               String purpose = tObjPurpose.getText();
               if (!validateObjName (objName) )
               {
                  return;
               }
               if( !isValid (uiName, false, "Label"))
               {
                  return;
               }
               else if (!isValid ( desc, false, "Description"))
               {
                  return;
               }
               else if (!isValid ( purpose, false, "Purpose"))
               {
                  return;
               }
               else if ( !validateStyle ())
               {
                  return;
               }
               else if ( !validateRangeObj ())
               {
                  return;
               }
               else if ( !validateKeyObj ())
               {
                  return;
               }
            

               // updateBean runs before dispose, so the bean is already filled when the blocked
               // show call resumes.
               updateBean();
               dialog.dispose();
            }
         });
   }
}

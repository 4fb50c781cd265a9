/*
 * Runs a modal Swing dialog that creates or edits one object definition inside a module and
 * returns an xObjBean holding the entered values, or null when cancelled. show() records the
 * category and module, then fills the widgets either with defaults or from a bean built from the
 * existing object. It then registers the listeners, builds the two-tab panel and blocks until OK
 * or Cancel disposes the dialog. The OK listener validates the name and copies the widget state
 * into objBean through updateBean. The init methods replace the enum, user-type and compile-if
 * combo boxes with new instances, so they must run before buildPanel, which lays out whatever
 * those fields hold at that moment.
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
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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

/**
 * The widgets are fields shared by the init, layout, listener and updateBean methods, so the
 * widget state is the only channel between them.
 */
public class xObjectForm {


	//========================================================================
	// Variables Declarations - to allow Ouside access	
	xObjBean     objBean;
    //========================================================================
	// Variables Declarations - Internal
	private JTextField	  tObjName			   = new JTextField();
	private JTextField	  tObjDescr		       = new JTextField();
	private JTextField	  tObjUiName           = new JTextField();
	private JTextField    tObjSnmpId           = new JTextField();
	private JCheckBox     cbObjKey             = new JCheckBox("Index (Ex : an Interface)");
	private JCheckBox     cbObjReadOnly        = new JCheckBox("Read Only");
	private JCheckBox     cbDynamicEnum        = new JCheckBox("Dynamic list of values");
	private JCheckBox     cbObjWriteOnly       = new JCheckBox("Write Only (Action Objects)");
	private JTextField    sMin            = new JTextField();
	private JTextField    sMax            = new JTextField();
	private JTextField    sDefault            = new JTextField();
	/**
	 * The selected type drives which value fields are enabled, through the listener added in
	 * registerActions.
	 */
	private JComboBox     cObjType             = new JComboBox(xeType.values());   
	private JComboBox     cObjEnums            = new JComboBox();
	private JComboBox     cObjUsrTypes         = new JComboBox();
	private JComboBox     cObjStyle            = new JComboBox(xeStyle.values());
	private JComboBox compileIfs;
	private JComboBox rowStatusProfiles;
	String[] buttonSet = {"Apply","Cancel","Reset"};
	private JComboBox     cButtonStyle         = new JComboBox(buttonSet);
	/**
	 * Plain String entry appended to the compile-if and row-status combos; updateBean tells it
	 * apart from real CompileIf entries by its type.
	 */
	String noneItem = "None";
    private JButton		  bCreateEnum		   = new JButton("New Set ...");
	private JButton		  bOK				   = new JButton("OK");
	private JButton		  bCancel		       = new JButton("Cancel");
	private JButton	      bHelp				   = new JButton("Help");
    private JButton       bClearList           = new JButton("Clear Selection");
	/**
	 * Holds the parent module's key objects as xObject elements; the selected ones are turned into
	 * a comma-separated name list by updateBean.
	 */
	private JList         liDepends            = new JList();
    Application application;
	private JFrame parentFrame;
	private JDialog         dialog;
	/**
	 * Set on each show; when null the dependency list is left unfilled, while OK validation of a
	 * new object calls getObject on it.
	 */
	xModule parentMod;
	xCatagory category;
	
	///=========================================================================
	/**
	 * Set defaults in the components 
	 * used in dialog : new Object 
	 */
	
	private void initComponents()
	{
		// Listeners are not registered yet, so selecting STRING here fires nothing; the min, max
		// and default fields are disabled by hand to match that type.
		cButtonStyle.setEnabled(false);
		bCreateEnum.setEnabled(false);
		cObjType.setSelectedItem(xeType.STRING);
		cObjStyle.setSelectedItem(xeStyle.INPUT_LINE);
		cbDynamicEnum.setEnabled(true);
		cbDynamicEnum.setSelected(false);
		sMax.setEnabled(false);		
		sMin.setEnabled(false);
		sDefault.setEnabled(false);
		
		
		if (parentMod != null) {
			
			DefaultListModel mls = new DefaultListModel();
			
			// Only objects whose core key equals "yes", ignoring case, become candidate
			// dependencies; a null key is skipped.
			for (xObject obj: parentMod.getObjects())  {
			  	
			 String key = obj.getObj().getCore().getKey();
			 if ((key != null) && key.equalsIgnoreCase("yes"))
			    mls.addElement(obj);
			}	    
			liDepends.setModel(mls);
		}
		
		// These new combo instances replace the field-initialised ones; buildBasePanel runs later
		// and adds whichever instance the field then holds.
		cObjEnums  = new JComboBox(new Vector(application.getSite().getObjCatalog().getTypeContainer().getEnumsList(null)));
		cObjEnums.setEnabled(false);
		
		cObjUsrTypes  = new JComboBox(new Vector(application.getSite().getObjCatalog().getTypeContainer().getUsrTypesList(null)));
		cObjUsrTypes.setEnabled(false);
		
		
		
		
		// "None" is appended after the conditions. A combo box built from a non-empty list
		// preselects its first item, so "None" is selected explicitly for a new object.
		compileIfs = new JComboBox(new Vector(application.getSite().getObjCatalog().getConditionsContainer().getCompileIfs()));
		compileIfs.addItem(noneItem);
		compileIfs.setSelectedItem(noneItem);
		
	}

	///=========================================================================
	/**
	 * Set defaults in the components 
	 * used in dialog : edit  MObject
	 */	
	private void initComponents(xObjBean bean)
	{
		cButtonStyle.setEnabled(false);

		cbDynamicEnum.setEnabled(true);
		// No listener is attached yet, so this selection changes no enabled states; those are set
		// explicitly below.
		cObjType.setSelectedItem(bean.getType());
		
		cObjEnums  = new JComboBox(new Vector(application.getSite().getObjCatalog().getTypeContainer().getEnumsList(null)));
		cObjEnums.setEnabled(false);
		
		cObjUsrTypes  = new JComboBox(new Vector(application.getSite().getObjCatalog().getTypeContainer().getUsrTypesList(null)));
		cObjUsrTypes.setEnabled(false);

		
		// Text fields start enabled, so only SINT and UINT keep min, max and default editable and
		// filled from the bean.
		if ((bean.getType() == xeType.SINT) || (bean.getType() == xeType.UINT)) {
		
			sMax.setText(bean.getMax());
			sMin.setText(bean.getMin());
			
			sDefault.setText(bean.getDefaultValue());
			
		} 
		else {
				
			sMax.setEnabled(false);
		    sMin.setEnabled(false);
		    sDefault.setEnabled(false);
		}
		
		
		if (bean.isDynamic()) cbDynamicEnum.setSelected(true);
		
		// Every item is checked, so the last one whose name equals the bean's xtype ends up
		// selected; with no match the combo keeps its initial selection.
		if (bean.getType() == xeType.ENUM) 
		{
			cObjEnums.setEnabled(true);
			for (int i = 0; i < cObjEnums.getItemCount(); i++)
				if (((xie.autogen.types.Enum)cObjEnums.getItemAt(i)).getName().equals(bean.getXtype()))
					cObjEnums.setSelectedIndex(i);
		}
		else if (bean.getType() == xeType.USER_DEFINED) 
		{
			cObjUsrTypes.setEnabled(true);
			for (int i = 0; i < cObjUsrTypes.getItemCount(); i++)
				if (((Usrtype)cObjUsrTypes.getItemAt(i)).getName().equals(bean.getXtype()))
					cObjUsrTypes.setSelectedIndex(i);
		}
		
		
        cObjStyle.setSelectedItem(bean.getUiStyle());
		tObjName.setText(bean.getName());
		tObjName.setEditable(false);
		tObjUiName.setText(bean.getUiName());
		tObjDescr.setText(bean.getDescr());
		tObjSnmpId.setText(bean.getUiSnmpId());
		// WRITEONLY ticks both boxes, and updateBean tests write-only first, so a write-only
		// object stays write-only when saved again; any other access value clears both boxes.
		if (bean.getAccessType() == xeAccess.READONLY) {
		    cbObjReadOnly.setSelected(true);
			cbObjWriteOnly.setSelected(false);
		}
		else if (bean.getAccessType() == xeAccess.WRITEONLY) {
		    cbObjReadOnly.setSelected(true);
			cbObjWriteOnly.setSelected(true);
		}
		else {
		    cbObjReadOnly.setSelected(false);
			cbObjWriteOnly.setSelected(false);
		}
		
		
		// The key box is only ever ticked here; the fresh checkbox already starts unticked.
		if (bean.getIsKey())
		{
			cbObjKey.setSelected(true);
		}
        
		if (parentMod != null) {
			
			Vector v = new Vector();
			DefaultListModel mls = new DefaultListModel();
			int index = 0;
			
			// The edited object is excluded so it cannot list itself, and index counts only added
			// entries so it matches positions in mls. Example: A (key yes), B (key no), C (key
			// yes) with dependsOn "C," gives mls [A, C] and selects index 1.
			for (xObject obj: parentMod.getObjects())  {
			  	
			 String key = obj.getObj().getCore().getKey();
			 String n = obj.getName();
			 if ((key != null) && key.equalsIgnoreCase("yes") && (! n.equals(bean.getName())))
			 {
				String s = bean.getDependsOn();
		
				mls.addElement(obj);
				// The stored dependency list is split at commas, so only listed names that appear
				// in it as whole entries are preselected.
				if ((s != null) && (Arrays.asList(s.split(",")).contains(n)))
				  v.add(new Integer(index));
			    index++;
			 }
			}	    
			liDepends.setModel(mls);
			int count = v.size();
			// setSelectedIndices needs a plain int array, so the collected Integer positions are
			// unboxed here.
			int[]  r  = new int[count];
			for (int i=0;i<count;i++) {
			   r[i] = ((Integer)v.elementAt(i)).intValue();
			}
			 liDepends.setSelectedIndices(r);
		   
		}

		// The stored compile-if is a name String, so the model's selection becomes that String;
		// unless the user picks another entry, updateBean sees neither a CompileIf nor "None" and
		// leaves the bean's compile-if unchanged.
		compileIfs = new JComboBox(new Vector(application.getSite().getObjCatalog().getConditionsContainer().getCompileIfs()));
		compileIfs.addItem(noneItem);
		
		if (bean.getCompileIf() != null)
			compileIfs.getModel().setSelectedItem(bean.getCompileIf());
		else
			compileIfs.setSelectedItem(noneItem);
		
		rowStatusProfiles = new JComboBox(new Vector(application.getSite().getObjCatalog().getTypeContainer().getRowStatusProfilesList(null)));

		rowStatusProfiles.addItem(noneItem);
		
		
		
    }
	///=========================================================================
	/**
	 * Build button Bar of transaction button 
	 * 
	 */
	private JPanel buildButtonPanel() 
	{
		// Help, OK and Cancel are laid out as a standard button bar, framed by an etched border
		// with small inner padding.
		JPanel p = com.jgoodies.forms.factories.ButtonBarFactory.buildHelpOKCancelBar(bHelp,bOK,bCancel);	
		p.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), 
				BorderFactory.createEmptyBorder(5,4,5,4)));   
		return p;
		
	}

	private JPanel buildPanel()
	{
	   // The base and advanced tabs sit in a titled internal frame with the button bar along its
	   // bottom edge.
	   SimpleInternalFrame siframe         = new SimpleInternalFrame(Image.getImage("new_object"), "Object Configuration");
		
	   JTabbedPane tabbedPane = new JTabbedPane();
	     tabbedPane.addTab("Base Properties", null,  buildBasePanel(),
		     "Name, label, type ...");
	     
	      tabbedPane.addTab("Advanced", null,  buildAdvancedPanel(),
			     "Dependencies and others");
	   
	    siframe.add(tabbedPane);
        siframe.add(buildButtonPanel(), BorderLayout.SOUTH);
	    // ----------------------------------------
	    return siframe;

	    
	}
	
	private JPanel buildAdvancedPanel() 
	{
		// A 15 by 15 grid of equal growing cells; CellConstraints positions are 1-based column,
		// row and column span.
		int x = 15;
		int y = 15;
	    ColumnSpec[]   cS = new ColumnSpec[x];
	    RowSpec[]      rS = new RowSpec[y];
	     
	    for (int i=0;i<x;i++)  {
	    	  cS[i]= new ColumnSpec("fill:10dlu:g");
	    
	    }
	    for (int i=0;i<y;i++)  {
	    	  rS[i]= new RowSpec("center:14dlu:g");	 
	    }

	    FormLayout     fl = new FormLayout(cS, rS);    
	    PanelBuilder   pb = new PanelBuilder(fl); 
	    pb.setDefaultDialogBorder();
	    CellConstraints cc = new CellConstraints();
	    JScrollPane scrollPane = new JScrollPane(liDepends);
        // The preferred size fixes the visible area of the dependency list, which then scrolls.
        scrollPane.setPreferredSize(new Dimension(250, 80));
        
	    //-------------------------------------------------------------	   
	    
	    pb.addSeparator("Special Properties", cc.xyw(1, 1, x));

	    pb.addLabel("Attributes ",  cc.xyw(1, 3, 3));
	    pb.add(cbObjWriteOnly, cc.xyw(3, 3, 7));

	    
	    pb.addSeparator("Dependencies", cc.xyw(1, 5, x));
	    pb.addLabel("Required objects",  cc.xyw(1, 6, 4));
        // The list spans columns 1 to 9 and rows 7 to 11, leaving column 11 onward for the clear
        // button.
        pb.add(scrollPane, cc.xywh(1, 7, 9, 5));

	    pb.add(bClearList,  cc.xyw(11, 7, 5));
	    
	    pb.addSeparator("Ifdefs", cc.xyw(1, 13, x));
	    pb.addLabel("CompileIfs",  cc.xyw(1, 14, 3));
	    pb.add(compileIfs,  cc.xyw(1, 15, 5));
	    
		return pb.getPanel();
	}
	//===========================================================================
	///=========================================================================
	
	private JPanel buildBasePanel() 
	{
		// A 21 by 21 grid; separators span x - 1 = 20 columns, so the last column stays empty.
		int x = 21;
		int y = 21;
	    ColumnSpec[]   cS = new ColumnSpec[x];
	    RowSpec[]      rS = new RowSpec[y];
	     
	    for (int i=0;i<x;i++)  {
	    	  cS[i]= new ColumnSpec("fill:10dlu:g");
	    
	    }
	    for (int i=0;i<y;i++)  {
	    	  rS[i]= new RowSpec("center:14dlu:g");	 
	    }

	    FormLayout     fl = new FormLayout(cS, rS);    
	    PanelBuilder   pb = new PanelBuilder(fl); 
	    pb.setDefaultDialogBorder();

	    CellConstraints cc = new CellConstraints();

	    
	    //-------------------------------------------------------------  
	    
	    pb.addSeparator("General", cc.xyw(1, 1, x - 1));

	    
	    
	    pb.addLabel("Name",  cc.xyw(1, 3, 3));
	    pb.add(tObjName,  cc.xyw(4, 3, 7));
	    pb.add(cbObjReadOnly, cc.xyw(12, 3, 4));

	    

	    pb.addLabel("Label",  cc.xyw(1, 4, 3));
	    pb.add(tObjUiName,  cc.xyw(4, 4, 7));
	    // Spanning 9 columns from 12 places the key checkbox in columns 12 to 20, inside the grid.
	    pb.add(cbObjKey,  cc.xyw(12, 4, 9));
	    
	    
	    pb.addLabel("Description",  cc.xyw(1, 5, 3));
	    pb.add(tObjDescr,  cc.xyw(4, 5, 12));
	    
	    pb.addSeparator("Data Properties", cc.xyw(1, 7, x - 1));
	    	   
	    pb.addLabel("Type",  cc.xyw(1, 8, 4));
	    pb.add(cObjType, cc.xyw(1, 9, 4));
	    pb.add(cbDynamicEnum, cc.xyw(6, 9, 9));

	    pb.addLabel("Enums",   cc.xyw(1, 11, 4));
	    pb.add(cObjEnums, cc.xyw(1, 12, 5));
	    pb.addLabel("UserTypes", cc.xyw(7, 11, 4));
	    pb.add(cObjUsrTypes, cc.xyw(7, 12, 5));
	    
	    
	    pb.addLabel("Minimum",   cc.xyw(1, 14, 4));

	    
	    pb.add(sMin,  cc.xyw(1, 15, 5));
    	pb.addLabel("Maximum",   cc.xyw(7, 14, 4));

	    pb.add(sMax,  cc.xyw(7, 15, 5));
	    
	    pb.addLabel("Default",   cc.xyw(14, 14, 4));
	    pb.add(sDefault,  cc.xyw(14, 15, 5));
        
	    pb.addSeparator("UI Properties", cc.xyw(1, 17, x - 1));

	    pb.addLabel("Style",   cc.xyw(1, 18, 4));
	    pb.add(cObjStyle, cc.xyw(1, 19, 5));

	    pb.addLabel("SNMP ASN Id",   cc.xyw(13, 18, 6));
	    // The SNMP id field covers columns 13 to 19 of row 19.
	    pb.add(tObjSnmpId, cc.xyw(13, 19, 7));
	    
	    return pb.getPanel();
	    
	} 

		//=============================================================================
		// Constructor
		
    //=============================================================================
	public xObjectForm(Application _application)
	{
		// The application gives access to the site's object catalog and to error reporting; its
		// frame owns the dialog.
		application = _application;
  	    parentFrame = _application.getFrame();	
	}
 
   //=============================================================================
   public    xObjBean show(xCatagory cat,xModule mod,xObject obj)
   {
	    // The dialog is modal, so setVisible below blocks until OK or Cancel disposes it, and only
	    // then is objBean returned.
	    dialog = new JDialog(parentFrame,"Object Configuration", true);
	      
	    category = cat;
	    parentMod = mod;
	    
	   if (obj == null) {
		   	initComponents();
			objBean = null;
		}
		else
		 {
			// When editing, objBean is non-null from the start, so OK skips the duplicate-name
			// check and updateBean changes this same bean.
			objBean = new xObjBean(obj);
			initComponents(objBean);
		 }
		registerActions();
		dialog.add(buildPanel());
		dialog.pack();
		
		
		//Make in centre
		Dimension dim = Toolkit.getDefaultToolkit()
				.getScreenSize();
		Dimension dialogDim = dialog.getSize();
		// Centering example: a 1920-pixel-wide screen and a 600-pixel dialog give x = (1920 - 600)
		// / 2 = 660.
		dialog.setLocation((dim.width - dialogDim.width) / 2,
				 (dim.height - dialogDim.height) / 2);
		
		dialog.setVisible(true);
	   
	    return objBean;

	}

   //=============================================================================
   private void updateBean()
   {
     // For a new object the bean is created only here, on OK.
     if (objBean == null)
       objBean = new xObjBean();
	objBean.setName(tObjName.getText());
    objBean.setUiName(tObjUiName.getText());
    // Write-only takes precedence: with both boxes ticked the access becomes WRITEONLY, with only
    // read-only ticked READONLY, otherwise READWRITE.
    if (cbObjWriteOnly.isSelected())
		 objBean.setAccessType(xeAccess.WRITEONLY);
    else if (cbObjReadOnly.isSelected())
		 objBean.setAccessType(xeAccess.READONLY);
    else
		 objBean.setAccessType(xeAccess.READWRITE);
	objBean.setDescr(tObjDescr.getText());
	objBean.setIsKey(cbObjKey.isSelected());
	objBean.setType((xeType) cObjType.getSelectedItem());
	objBean.setUiStyle((xeStyle) cObjStyle.getSelectedItem());
	System.out.println("obj max........."+sMax.getText().length());
	System.out.println("obj min........."+sMin.getText().length());

	// Empty min, max or default fields leave the bean's existing values untouched rather than
	// clearing them.
	if ((sMax.getText() != null)&&(sMax.getText().length() > 0))
	      objBean.setMax(sMax.getText());
	if ((sMin.getText() != null)&&(sMin.getText().length() > 0))
        objBean.setMin(sMin.getText());
	if ((sDefault.getText() != null)&&(sDefault.getText().length() > 0))
        objBean.setDefaultValue(sDefault.getText());


	objBean.setUiSnmpId(tObjSnmpId.getText());
    // Each selected name is followed by a comma, e.g. A and C give "A,C,"; split in the edit path
    // drops the trailing empty entry again.
    if (liDepends.isSelectionEmpty() == false) 
	{
		    Object[] obs =  liDepends.getSelectedValues();
		    StringBuilder sb = new StringBuilder(); 
		    for (int i=0;i<obs.length;i++)  {
		    	sb.append(((xObject)obs[i]).getName());
		    	sb.append(",");
		    }
		    objBean.setDependsOn(sb.toString());
	}
	else {
		objBean.setDependsOn(null);
	}
	// Dynamic is stored only when the checkbox is both ticked and enabled.
	objBean.setDynamic(cbDynamicEnum.isSelected() &&  cbDynamicEnum.isEnabled());

	xeType type = (xeType)cObjType.getSelectedItem();	
	// xtype records the name of the chosen enum or user type; for other types it is left as it
	// was.
	if (type == xeType.ENUM) {
	    String key =  ((xie.autogen.types.Enum)cObjEnums.getSelectedItem()).getName();
        objBean.setXtype(key);
	}else if (type == xeType.USER_DEFINED)  {
	    String key =  ((Usrtype)cObjUsrTypes.getSelectedItem()).getName();
        objBean.setXtype(key);
		
	}
	
	// the "None" entry is a plain String, not a CompileIf
	Object selectedIf = compileIfs.getModel().getSelectedItem();
	// A CompileIf named "None" is not stored, and choosing the "None" String clears the
	// compile-if.
	if ((selectedIf instanceof CompileIf) && !(((CompileIf)selectedIf).getName().matches(noneItem)))
		objBean.setCompileIf(((CompileIf)selectedIf).getName());
	else if (noneItem.equals(selectedIf))
		objBean.setCompileIf(null);
   }
 
    //=============================================================================
	private void registerActions()
	{

		// Focus goes to the name field each time the dialog becomes visible.
		dialog.addComponentListener(new ComponentAdapter() {
			 public void componentShown(ComponentEvent e) {
				 tObjName.requestFocusInWindow();
			 }
		});
		
		 // Closing the window does nothing, so the dialog ends only through OK or Cancel.
		 dialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		 
		 //-----------------------------------------------------------------
         // Object type Listener
         //-----------------------------------------------------------------
		 cObjType.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox)e.getSource();
				if (cb != cObjType) {
					System.out.println("Unknown Source " + e.getSource());
					return;
				}

				 // Every type change first resets: min, max, default and the new-set button are
				 // disabled and the style returns to INPUT_LINE; the switch then enables what the
				 // chosen type needs.
				 xeType sel = (xeType) cObjType.getSelectedItem();
				 bCreateEnum.setEnabled(false);
				 sMin.setEnabled(false);
				 sMax.setEnabled(false);
				 sDefault.setEnabled(false);
				 cObjStyle.setSelectedItem(xeStyle.INPUT_LINE);
				 
				 

				 switch (sel) {
				    case SINT:
				    case UINT:
				    	sMin.setEnabled(true);
				    	sMax.setEnabled(true);
				    	sDefault.setEnabled(true);
				    	break;
				    case ENUM:
				    	cObjEnums.setEnabled(true);		    	
				    	cObjUsrTypes.setEnabled(false);
                        cObjStyle.setSelectedItem(xeStyle.CHOICEN_SELECT1);
				        break;
					case USER_DEFINED:
                        cObjUsrTypes.setEnabled(true);		    	
                        cObjEnums.setEnabled(false);
				    	cObjStyle.setSelectedItem(xeStyle.CHOICEN_SELECT1);
				    	break;
					// BOOLEAN falls through to default, which adds nothing after the style change.
					case BOOLEAN:
                        cObjStyle.setSelectedItem(xeStyle.BOOLEAN);
					default:

				}
			 }
		 });


		 //-----------------------------------------------------------------
         // DynamicEnum
         //-----------------------------------------------------------------
		 cbDynamicEnum.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				 if (cbDynamicEnum.isSelected());
			 }
		 });	 

         //-----------------------------------------------------------------
         // Cancel
         //-----------------------------------------------------------------
		 
		 bCancel.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				 // Clearing objBean makes show return null, even when an existing object was being
				 // edited.
				 objBean = null;
				 dialog.dispose();				 
			 }
		 });	
         //-----------------------------------------------------------------
         // Clear dependency selection
         //-----------------------------------------------------------------
		 bClearList.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				 liDepends.clearSelection();				 
			 }
		 });	

		 
         //-----------------------------------------------------------------
         // FOCUS LISTENER NAME
         //-----------------------------------------------------------------
	     tObjName.addFocusListener(new FocusListener() {
			
			@Override
			public void focusGained(FocusEvent e) {
				
			}
			
			@Override
			public void focusLost(FocusEvent e) {
				// An invalid name is reported through the application and the label is left alone;
				// a valid name fills an empty label, e.g. name "ifSpeed" with no label gives label
				// "ifSpeed".
				String n = tObjName.getText();
				String l =  tObjUiName.getText();

				if (RegularExpressions.isValidWithoutUnderScore(n) == false)
				{
					  application.setError("Invalid Object Name : " + n);
					  return;
				}
				if ((l == null) || (l.equals("")))  {				    
				  tObjUiName.setText(n);
				}
				
			}
		});
		 
         //-----------------------------------------------------------------
         // OK: validate the name and store the bean
         //-----------------------------------------------------------------
	     
	     bOK.addActionListener(new ActionListener() {

               private void showMessage(String message)
			   {					
					JOptionPane.showMessageDialog(parentFrame, message, "Invalid Configuration ",
						JOptionPane.ERROR_MESSAGE);					 
		       }

			   // The name pattern is checked first; the duplicate lookup in parentMod runs only
			   // for a new object, because an edited object's name field is not editable.
			   private boolean isValid(String name)
			   {
				   
				   if (RegularExpressions.isValidWithoutUnderScore(name) == false)
				   {
					  application.setError("Invalid Object Name : " + name);
					  return false;
				   }

					 if (objBean != null) {
							
					   return true;
					 }
					 else
					 {
							xObject xist = parentMod.getObject(name);
						    if (xist != null)   {
						    	showMessage("Another Object with the same name already exists ");
						    	return false;
						    }

						  	return true;
					 }
				  
			   }

			public void actionPerformed(ActionEvent evt) {
			   
			   String n = tObjName.getText();
			   String l = tObjUiName.getText();
			   String d = tObjDescr.getText();
			   
			   // On failure the dialog stays open so the user can correct the name.
			   if (isValid(n) == false) return;
			    
				// The bean is filled before dispose, so show, which resumes once the dialog
				// closes, returns the updated values.
				updateBean();
				dialog.dispose();
			   };
		 });
		 
	}   
}

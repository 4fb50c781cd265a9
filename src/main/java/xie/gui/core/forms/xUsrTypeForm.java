package xie.gui.core.forms;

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
import java.util.ArrayList;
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
import javax.swing.border.EtchedBorder;

import thirdparty.SimpleInternalFrame;

import xie.autogen.misc.Validation;
import xie.autogen.types.Type;
import xie.autogen.types.Usrtype;
import xie.core.obj.xCatalog;
import xie.core.types.xDataTypeXmlFile;
import xie.core.util.xeType;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class xUsrTypeForm implements ActionListener, ItemListener  {
	
	xDataTypeXmlFile usrTypeFile;                    // instance of the user type file.
	ArrayList<String> types = new ArrayList<String>();        //  list of types.
	ArrayList<String> models = new ArrayList<String>();
	ArrayList<Validation> valList = new ArrayList<Validation>();
	ArrayList<String> validations = new ArrayList<String>();
	
	
	private JComboBox typesCombo;
	private JComboBox modelsCombo;
	private JComboBox valCombo;
	
	JTabbedPane tabbedPane = new JTabbedPane();
	
	String[] buttonSet = { "Apply", "Cancel", "Reset" };
	private JComboBox cButtonStyle = new JComboBox(buttonSet);
	private JButton bEdit = new JButton("Apply");
	private JButton bRemove = new JButton("Remove UsrType");
	private JButton bOK = new JButton("OK");
	private JButton bAdd = new JButton("Add New UsrType");
	private JList liDepends = new JList();	
	Application application;
	xCatalog catalog;
	
	private JFrame parentFrame;
	private JDialog dialog;
	
    
    /**
     * constructor with an instance of the user type file and the application.
     * @param application the application providing the site catalog and parent frame
     * @param usrTypeFile the user type file
     */
	public xUsrTypeForm(Application application,xDataTypeXmlFile usrTypeFile){
		this.application = application;
		// The catalog must be set before the gather methods below read from it.
		catalog = this.application.getSite().getObjCatalog();
		this.parentFrame = application.getFrame();
		this.usrTypeFile = usrTypeFile;
		
		gatherModels();
		gatherValidations();
	}
	
	/**
	 * get all the models from the catalog.
	 */
	private void gatherModels(){
	
		// The built-in xeType names are used only when the catalog has no standard types.
		if(catalog.getTypeContainer().getStdTypesList(null).size() > 0){
			for(Type type : catalog.getTypeContainer().getStdTypesList(null)){
				models.add(type.getName());
			}
		}
		else{
			
			xeType array [] = xeType.values();
			for(int i=0;i<array.length;i++){
				models.add(array[i].getName());
			}
		}
	}
	
	/**
	 * get all the validations from the catlog.
	 */
	private void gatherValidations(){
		
		// The catalog's list replaces the empty list this field started with.
		valList = catalog.getValidationContainer().getValList();
		   
		for(int i=0;i<valList.size();i++){
		  validations.add(valList.get(i).getName()); 	
		}
	}
	/**
	 * initialize the list of gui components.
	 */
	
	private void initComponents() {	
		// The Vector is a copy, so names added to types later do not reach the combo.
		typesCombo = new JComboBox(new Vector<String>(types));		
		typesCombo.setEditable(true);
		typesCombo.setEnabled(true);
		typesCombo.addItemListener(this);
		
		modelsCombo = new JComboBox(new Vector<String>(models));
		modelsCombo.setEditable(false);
		
		valCombo = new JComboBox(new Vector<String>(validations));
		valCombo.setEditable(false);
				
		cButtonStyle.setEnabled(false);
		
		// On an empty list this is null, and nothing gets selected.
		String item = (String)typesCombo.getItemAt(0);
		typesCombo.getModel().setSelectedItem(item);
	
		// The combo is built from a Vector, so its first item is already selected, and setting the
		// same item again fires no item event. This call is what brings the model and validation
		// combos in line at start. If there are no types, the list walked in "select" is empty
		// too, since both come from the same file.
		updateCombos(typesCombo,"select",null,0);
	}
	
	public void itemStateChanged(ItemEvent ie){
		System.out.println("item state changed.........................");
		// Only typesCombo has this listener. Swing sends a deselect and a select event per change,
		// so this runs twice, and both runs set the same selection.
		updateCombos((JComboBox)ie.getSource(),"select",null,0);
	}
	
	/**
	 * returns true if the combo box contains the item, ignoring case.
	 * @param box the combo box to search
	 * @param item the item to look for
	 * @return true if the item is found
	 */
	private boolean contains(JComboBox box,String item){
		System.out.println("item......"+item);
		for(int k=0;k<box.getItemCount();k++){
		  // Items after the first null are never checked.
		  if(box.getItemAt(k) == null)
			  break;	
		  // Case is ignored, so "Foo" and "foo" count as one name, and an edit will not add the
		  // second.
		  if(((String)box.getItemAt(k)).equalsIgnoreCase(item))
			  return true;
		}
		return false;
	}	
	
	/**
	 * it updates the gui comboboxes on either adding or editing or removing types.
	 * returns true when a new item has been added to the types combo.
	 * @param box the combo box that triggered the update
	 * @param operation one of "remove", "edit" or "select"
	 */
	
	private boolean updateCombos(JComboBox box,String operation,Usrtype ut,int index){
		
		// With a plain word as the pattern, matches() is whole-string equality.
		if(operation.matches("remove")){
			if(box == typesCombo){				
				typesCombo.removeItem(typesCombo.getModel().getSelectedItem());
			}
		}
		
		if(operation.matches("edit")){
			
			if(box == typesCombo ){
				if(!contains(typesCombo,ut.getName())){
					typesCombo.addItem(ut.getName());
					if(!contains(modelsCombo,ut.getModel()))
						modelsCombo.addItem(ut.getModel());
					if(!contains(valCombo,ut.getValidation()))
						valCombo.addItem(ut.getValidation());
					return true;
					}
				}
		  }
		// for selection of an existing item in the box. copy the corresp model and val from the stored type, or from ut if given
		else if(operation.matches("select")){
			String val = (String)box.getSelectedItem();
			
			
				for(Usrtype tmp : catalog.getTypeContainer().getUsrTypesList(this.usrTypeFile)){
					// The selected name is compared as plain text with the whole stored name.
					// When ut is given, its model and validation
					// win over the stored type's, so a value just added by an edit is the one that
					// ends up selected.
					if(tmp.getName() != null  && tmp.getName().equals(val)){
						if(box == typesCombo){
						String model = tmp.getModel(); 
						if(ut != null && ut.getModel() != null) //if a new model has been added from ut to the modelsCombo, we need to set it in combo
							model = ut.getModel();	
						modelsCombo.getModel().setSelectedItem(model);
						
						String validation = tmp.getValidation();
						if(ut != null && ut.getValidation() != null) //if a new validation has been added from ut to the valCombo, we need to set it in combo
							validation = ut.getValidation();
						valCombo.getModel().setSelectedItem(validation);
					}
				}
			  }
			}
		
		return false;
	}

	public void actionPerformed(ActionEvent ae) {		
    int tabIndex = tabbedPane.getSelectedIndex();
    int index = 0;
       if((ae.getSource() == bEdit || ae.getSource() == bAdd) && tabIndex ==0){  
    	   Usrtype ut = new Usrtype();
    	   if(typesCombo.getSelectedItem() != null){
    		   ut.setName(((String)typesCombo.getSelectedItem()).trim());
    		   ut.setModel((String)modelsCombo.getSelectedItem());
    		   ut.setValidation((String)valCombo.getSelectedItem());
    		   
    		   Usrtype tmpUt;
    		   tmpUt = catalog.getTypeContainer().findUsrType(ut.getName());
    		   
    		   if(tmpUt != null){
    			   // The stored model is trimmed and then compared as plain text with the
    			   // selected model.
    			   if(!tmpUt.getModel().trim().equals(ut.getModel())){
    				   tmpUt.setModel(ut.getModel());
    			   }
    			   if(tmpUt.getValidation() != null){
    				   if(!tmpUt.getValidation().trim().equals(ut.getValidation())){
    					   tmpUt.setValidation(ut.getValidation());
    				   }
    			   }
    			   else{
    				   tmpUt.setValidation(ut.getValidation());
    			   }
    		   }
    		   }
    	
    	
    	    if (ae.getSource() == bAdd){
    		   // Add puts a placeholder name in the editable combo and marks it pink. The real
    		   // type is only created when Apply is pressed with the edited name.
    		   typesCombo.getModel().setSelectedItem("new_type");
    		   String model = (String)modelsCombo.getItemAt(0);
    		   modelsCombo.getModel().setSelectedItem(model);   		   
    	       typesCombo.setBackground(Color.PINK);    	       
    	       return;
    	    }
    	    
    	     //updateCombos returns true when a new item is added into the combo box.
    	     if(updateCombos(typesCombo,"edit",ut,0))
    	       catalog.getTypeContainer().add(ut,usrTypeFile);
		} 
		
		
       if(ae.getSource() ==  bRemove && tabIndex == 0){
    	   for(Usrtype usrType : catalog.getTypeContainer().getUsrTypesList(this.usrTypeFile)){
    	     if(typesCombo.getModel().getSelectedItem() != null && ((String)typesCombo.getModel().getSelectedItem()).trim().equals(usrType.getName())){
    	    	 // A type still in use is never removed, and an error is shown instead.
    	    	 if(!catalog.getTypeContainer().isUserTypeUsed(usrType)){
    	    		 catalog.getTypeContainer().remove(this.usrTypeFile,usrType);
    	    		//remove item from the list.
    	    		 updateCombos(typesCombo, "remove", usrType, typesCombo.getSelectedIndex());
    	    		 return;
    	    	 }
    	    	else{
    	    		application.setError("User Type: "+usrType.getName()+" cannot be removed as user type is being used");
    	    		return;
    	    	}
    	       }
     		} 
    	}
       //the existing list of usrTypes that are contained here is written to the file on every action.
       try{
    	   // Every action that gets this far writes the whole file, OK included. The returns above
    	   // skip the write and the refresh.
    	   this.usrTypeFile.write(this.usrTypeFile.getFileName());
       }
       catch(Exception e){
    	   System.out.println("exp in bOK"+e);
    	   application.setError("User types could not be saved: "+e.getMessage());
    	   return;
       }
       if(ae.getSource() == bOK){
    	   // The dialog is modal, so hiding it lets show() return.
    	   dialog.setVisible(false);
       }
       
       application.refreshUsrTypes();
	}
		
	private JPanel buildPanel(){
		SimpleInternalFrame sif = new SimpleInternalFrame(
				Image.getImage("new_object"),
				"UserType Configuration");
		tabbedPane.addTab("Basic Properties", null,buildBasePanel(),"Type, Model, Validation .....");
		sif.add(tabbedPane);
		sif.add(buildButtonPanel(),BorderLayout.SOUTH);
	    return sif;
	}
	
	private JPanel buildButtonPanel() {
		JPanel panel = ButtonBarFactory.buildHelpOKBar(bEdit, bOK);
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory
				.createEmptyBorder(5, 4, 5, 4)));
		return panel;	
    }
    
    private JPanel buildBasePanel(){
    	// The grid is 15 by 15, and every span must fit in it. For example, xyw(6,8,7) covers
    	// columns 6 to 12.
    	ColumnSpec []  cs = new ColumnSpec[15];
		RowSpec [] rs = new RowSpec[15];
		
		JLabel description = new JLabel("Click On Edit Button To Add/Modify ");
				
		description.setEnabled(false);
		
		for(int i=0;i<15;++i){
			
			cs[i] = new ColumnSpec("fill:10dlu:g");
			rs[i] = new RowSpec("center:14dlu:g");
			
		}
		
		FormLayout layoutTwo = new FormLayout(cs,rs);
		
		PanelBuilder builder = new PanelBuilder(layoutTwo);
		builder.setDefaultDialogBorder();
		CellConstraints cc = new CellConstraints();
		builder.add(this.bAdd,cc.xyw(1,3,7));
		
		builder.addLabel("UserType        ",cc.xyw(1,7,4));
		builder.add(typesCombo,cc.xyw(1,8,5));
		builder.add(this.bRemove,cc.xyw(6,8,7));
		
		
		builder.addLabel("Model         ",cc.xyw(1,10,5));
		builder.add(modelsCombo,cc.xyw(1,11,10));
		
		
		builder.addLabel("Validation         ",cc.xyw(1,13,4));
		builder.add(valCombo,cc.xyw(1,14,5));
			
		JPanel panel = new JPanel();
		panel.add(new JLabel("Click On the Edit Button To Add/Modify Options"));
		panel.add(new JLabel("The Options  After Editing Them In The Respective Combos"));
		panel.setBorder( BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
				BorderFactory.createEmptyBorder(5, 4, 5, 4)));
		
		return builder.getPanel();
    	
    }

	private void registerActions() {
		// A user who may not change the object catalog gets the form to look at: OK only closes it
		// and the buttons that change it are off.
		this.bOK.addActionListener(Application.canModifyObjCatalog ? this : e -> dialog.setVisible(false));
		for (JButton b : new JButton[] { bEdit, bAdd, bRemove }) b.setEnabled(Application.canModifyObjCatalog);
		this.bEdit.addActionListener(this);
		this.bAdd.addActionListener(this);
		this.bRemove.addActionListener(this);
	}
	
	/**
	 * The dialog, combos and listeners only exist after this runs, and every action depends on
	 * them. Types are appended to the list, which is not cleared first.
	 */
	public void show(xDataTypeXmlFile file){

		// Because the dialog is modal, setVisible(true) below blocks until OK hides it.
		dialog = new JDialog(this.parentFrame,"Usertype Configuration",true);
		this.usrTypeFile = file;
		for(Usrtype us : catalog.getTypeContainer().getUsrTypesList(file)){
			  types.add(us.getName());
		   }
		initComponents();
		registerActions();
		dialog.add(buildPanel());
		
		dialog.pack();
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		Dimension dialogSize = dialog.getSize();
		
		// This centers the dialog. For example, a 1920 wide screen and a 600 wide dialog give dx =
		// 660.
		int dx = (screenSize.width - dialogSize.width)/2;
		int dy = (screenSize.height - dialogSize.height)/2;
		
		dialog.setLocation(dx,dy);

		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * On focus loss, this rejects a combo name that already names a user type in the site catalog.
	 */
	class EditListener extends FocusAdapter{
		
		JComboBox combo;
		JTextField field;
		Application app;
		
		public EditListener(Application app,Component obj) {
			this.app = app; 
			// Any other component leaves both fields null, and focusLost then does nothing.
			if(obj instanceof JComboBox)
				combo = (JComboBox)obj;
			else if(obj instanceof JTextField)
				field = (JTextField)obj;
		}
		private boolean isItemValid(String item){
			// Null, empty names and names with a space are skipped without the duplicate check.
			if(item == null || item.equals("")){
				return false;
			}
			if(item.contains(" "))
				return false;
		
			return true;
		}

		public void focusGained(FocusEvent fe){
			
		}
		
		/**
		 * if the item  being added already exists, then reject it
		 */
			public void focusLost(FocusEvent fe){
				if(this.combo != null){
					String item = (String)combo.getModel().getSelectedItem();
					
					System.out.println("item............"+item);
					if(!isItemValid(item))
						return;
					while(xSite.getSite().getObjCatalog().getTypeContainer().findUsrType(item) != null){
						app.setError("A Type With this Name Already Exists");
						combo.setSelectedItem(" ");
						combo.setBackground(Color.PINK);
						item = (String)combo.getModel().getSelectedItem();
					}
				}
			}
		
		}
}

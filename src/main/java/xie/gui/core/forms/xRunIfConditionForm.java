/*
 * Runs a modal dialog for creating, editing and removing run-if conditions held in the catalog's
 * conditions container. show() copies each existing condition's name and function into lists, then
 * initComponents() turns them into editable combos and buildPanel() lays them out before the
 * dialog blocks. Selecting a condition fires itemStateChanged, which goes through updateCombos to
 * fill the function combo and arguments field from the container. Button presses reach
 * actionPerformed, which updates, adds or removes a RunIfCond against the current ifdefFile and
 * parentIf. It then keeps the condition combo in step through updateCombos.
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

import xie.autogen.misc.ProductIf;
import xie.autogen.misc.RunIfCond;
import xie.core.misc.xIfContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class xRunIfConditionForm implements ActionListener, ItemListener {
	xMiscXmlFile ifdefFile;
	ProductIf parentIf;
	/**
	 * Filled in show() as parallel lists, one name and one function per stored condition, and read
	 * only when initComponents builds the combos, so they must be loaded before it runs.
	 */
	ArrayList<String> conditions = new ArrayList<String>();
	ArrayList<String> functions= new ArrayList<String>();
	/**
	 * Set in show() to the first stored condition's argument and used as the starting text of the
	 * arguments field.
	 */
	String args = "";
    private JComboBox conditionsCombo;
    private JComboBox functionsCombo;
    /**
     * initComponents replaces this field with a new one holding args, so the instance created here
     * never reaches the panel.
     */
    JTextField argsField = new JTextField();
    
	JTabbedPane tabbedPane = new JTabbedPane();
	String[] buttonSet = {"Apply", "Cancel", "Reset" };
    private JComboBox cButtonStyle = new JComboBox(buttonSet);
    
    private  JButton bEdit = new JButton("Apply");
    private  JButton bRemove = new JButton("Remove RunIfCondition");
    private  JButton bOK = new JButton("OK");
    private  JButton bAdd = new JButton("Add New RunIfCondition");
    private  JList liDepends = new JList();
    
    Application application;
    xCatalog catalog;
    xIfContainer ifContainer;

	private JFrame parentFrame; 
	private JDialog dialog;
	
	/**
	 * Caches the catalog and its conditions container from the application's site. No Swing
	 * components are built until show() runs.
	 */
	public xRunIfConditionForm(Application app,xMiscXmlFile file){
		this.application = app;
		this.catalog = application.getSite().getObjCatalog();
		this.ifContainer = catalog.getConditionsContainer();
		this.parentFrame = app.getFrame();
		this.ifdefFile = file; 
	}
	
	private void initComponents(){

		// The Vector is a snapshot of the list, so later changes to conditions do not reach the
		// combo.
		conditionsCombo = new JComboBox(new Vector(conditions));
		// Only the condition combo has this listener, so only changing the condition refreshes the
		// other fields.
		conditionsCombo.addItemListener(this);
		conditionsCombo.setEditable(true);
		conditionsCombo.setEnabled(true);
		
		functionsCombo = new JComboBox(new Vector(functions));
		functionsCombo.setEditable(true);
		functionsCombo.setEnabled(true);
	
		argsField  = new JTextField(args);
		argsField.setEditable(true);

		cButtonStyle.setEnabled(false);
	}
	
	/**
	 * Swing sends one event for the deselected item and one for the newly selected item, and each
	 * re-reads the current selection rather than the event's item.
	 */
	public void itemStateChanged(ItemEvent e) {
		System.out.println("item state changed.........................");
		updateCombos((JComboBox)e.getSource(), "select", null,0);
	
	}
	
	/**
	 * Matches case-insensitively, so "Cond1" counts as present when "cond1" is listed. The scan
	 * stops at the first null entry.
	 */
	private boolean contains(JComboBox c, String item){
		System.out.println("item......"+item);
		for ( int i = 0;( i < c.getItemCount()) && (c.getItemAt(i)!=null); i++){
        	if (((String)c.getItemAt(i)).equalsIgnoreCase(item))
        		return true;
        }
        
		return false;
	}
	
	
	/**
	 * Returns true only on the edit path when a new name was added to the combo, and
	 * actionPerformed stores the condition in the container only then. Actions are compared with
	 * matches, a full-string regex test that the plain words "remove", "edit" and "select" pass
	 * exactly.
	 */
	private boolean updateCombos(JComboBox source,String action,RunIfCond runifcond,int selected){

		//remove
		if ( action.matches("remove") && source == conditionsCombo ) {
			// The removed entry is whatever the combo currently shows, which actionPerformed has
			// just matched against the stored condition.
			String oldCond = (String)conditionsCombo.getModel().getSelectedItem();
			conditionsCombo.removeItem(oldCond);
		}
		//edit
		if ( action.matches("edit") ) {
			// The name and function are added only when not already listed (case-insensitive). If
			// the name is already listed, false is returned and the container is left unchanged.
			if ( (source == conditionsCombo) && !contains(conditionsCombo, runifcond.getName()) ){
				conditionsCombo.addItem(runifcond.getName());
				if ( !contains(functionsCombo, runifcond.getFunc()) ) {
					functionsCombo.addItem(runifcond.getFunc());
				}
				return true;
			}
		}
		//select
		else if ( (action.matches("select"))    &&    (source == conditionsCombo) ){
			String condname = (String)conditionsCombo.getSelectedItem();
			if (condname == null ) {
				setBlankValues();
				return false;
			}
			// findIf can return an if of another kind under the same name. Only a RunIfCond fills
			// the fields, and anything else blanks them.
			Object obj=ifContainer.findIf(condname);
			if (( obj==null) || ( !(obj instanceof RunIfCond))) {
				setBlankValues();
				return false;
			}
			RunIfCond runifCond = (RunIfCond)obj;
	        functionsCombo.getModel().setSelectedItem(runifCond.getFunc());
	        argsField.setText(runifCond.getArg());
		}
		
		return false;

	}
	
	/**
	 * Used when the selection names no run-if condition, so stale values from the last selection
	 * are not left showing.
	 */
	private void setBlankValues() {
	    functionsCombo.setSelectedItem("");
	    argsField.setText("");
	}

	/**
	 * Apply and Add share the save path, and Add then also puts placeholder values into both
	 * combos. For example, pressing Add with "cond1" typed saves cond1 first, then shows
	 * "new_condition".
	 */
	public void actionPerformed(ActionEvent e) {
		int i = 0;
		String severity = "";
		
		
		if (    (e.getSource()==bEdit) || (e.getSource()==bAdd) ) {
			// Index 0 is the only tab buildPanel adds, so this holds whenever the dialog is built.
			if ( (tabbedPane.getSelectedIndex() == 0)    &&        (conditionsCombo.getSelectedItem()!=null) ){
				RunIfCond runCond = new RunIfCond();
				runCond.setName(((String)conditionsCombo.getSelectedItem()).trim());
				if (functionsCombo.getSelectedItem() != null)
					runCond.setFunc(((String)functionsCombo.getSelectedItem()).trim());
				// The arguments check runs before the function check, so with both empty only the
				// arguments error is shown.
				if ((argsField.getText() == null) || (argsField.getText().length()<=0)) {
					application.setError("Arguments Cannot be Empty!");
					return;
				}
				else if ((functionsCombo.getSelectedItem() == null) && (conditionsCombo.getSelectedItem()!=null)) {
					application.setError("Function Cannot be Empty!");
					return;
				}
				else {
					if (conditionsCombo.getSelectedItem()==null) {
						return;
					}
					runCond.setArg(argsField.getText().trim());
					Object obj;
					obj=ifContainer.findIf(runCond.getName());
					// A stored RunIfCond with this name is updated in place. A different kind of
					// if holding the name is left alone, and an error is shown only for Apply.
					if (obj!=null) {
						System.out.println("if present.........."+obj.getClass());
						if ((obj instanceof RunIfCond)) {
							ifContainer.updateIf(obj, runCond, ifdefFile);
						}
						else  {
							if (e.getSource() == bEdit)
								application.setError("If With This name Already Exists");
						}
					}
					else {
						// A new condition reaches the container only when its name was also new to
						// the combo, so both stay aligned.
						if (updateCombos(conditionsCombo,"edit",runCond,0))
							catalog.getConditionsContainer().add(runCond,this.parentIf,this.ifdefFile);
						else System.out.println("if not present.............."+runCond.getName());
					}
				}
			}
			
		}
		if (e.getSource() == bAdd) {
			// Placeholder values are set on the models and the combos turned pink to mark them as
			// unsaved, and they are stored only on a later Apply.
			conditionsCombo.getModel().setSelectedItem("new_condition");
			conditionsCombo.setBackground(Color.PINK);
			functionsCombo.getModel().setSelectedItem("new_func");
			functionsCombo.setBackground(Color.PINK);
		}
		
		if ( (e.getSource() == bRemove) && (tabbedPane.getSelectedIndex() == 0) ) {
			// Compares stored names with the exact trimmed selection, and case does matter here,
			// unlike contains().
			Iterator<?> iter = ifContainer.getRunIfConditions().iterator();
			while ( iter.hasNext() ) {
				RunIfCond runifCond = (RunIfCond)iter.next();
				// The name must equal the trimmed selection exactly. Only the first matching
				// condition is removed before returning.
				if ((conditionsCombo.getModel().getSelectedItem() != null) && runifCond.getName().equals(((String)conditionsCombo.getModel().getSelectedItem()).trim())) {
					this.ifContainer.remove(this.ifdefFile,runifCond,this.parentIf);
					updateCombos(conditionsCombo,"remove",runifCond,conditionsCombo.getSelectedIndex());
					return;
				}
				
			}
		}
	
		// Disposing the modal dialog lets the blocked setVisible call in show() return.
		if (e.getSource() == bOK) {
			this.dialog.dispose();
		}
		
		
	}
	
	private JPanel buildPanel(){
		SimpleInternalFrame simpleInternalFrame =
	        new SimpleInternalFrame(
	            Image.getImage("new_object"),
	               "RunIfCondition Configuration");
		// The only tab, and actionPerformed relies on it being at index 0.
		tabbedPane.addTab("Basic Properties", null,buildBasePanel(),"Name, Function,Args .....");
		simpleInternalFrame.add(tabbedPane);
	    simpleInternalFrame.add(buildButtonPanel(), BorderLayout.SOUTH);
		return simpleInternalFrame;
	}
	
	private JPanel buildButtonPanel(){
		JPanel panel;
		// bEdit goes in the bar's help slot on the left, with bOK on the right.
		panel = ButtonBarFactory.buildHelpOKBar(/*help*/bEdit,bOK);
        panel.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                        BorderFactory.createEmptyBorder(5, 4, 5, 4)));
    
        return panel;
	}

	private JPanel buildBasePanel(){
		JPanel panel;
		
		// A 15 by 15 grid of equal growing cells. For example, cc.xyw(1, 8, 6) places the
		// condition combo in row 8 across columns 1 to 6, and bRemove starts at column 8 of the
		// same row.
		ColumnSpec colSpecs[] = new ColumnSpec[15];
		RowSpec rowSpecs[] = new RowSpec[15];
    
		JLabel info = new JLabel("Click On Edit Button To Add/Modify ");
		info.setEnabled(false);
    
		for (int i = 0; i < 15; i++) {
			colSpecs[i] = new ColumnSpec("fill:10dlu:g");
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
		builder.add(bAdd,cc.xyw(1,3,8));
		builder.addLabel("Condition        ", 			cc.xyw(1, 7,4));
		builder.add(conditionsCombo, 					cc.xyw(1, 8,6));
		builder.add(bRemove,                            cc.xyw(8,  8,8));
		
		builder.addLabel("Function         ", 			cc.xyw(1, 10,5));
		builder.add(functionsCombo,                     cc.xyw(1, 11,10));
		
		builder.addLabel("Arguments         ", 			cc.xyw(1, 13,5));
		builder.add(argsField,                   cc.xyw(1, 14,10));
		
		JPanel panel1 = new JPanel();
		panel1.add(new JLabel("Click On the Edit Button To Add/Modify Options"));
		panel1.add(new JLabel("The Options  After Editing Them In The Respective Combos"));
		panel1.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                        BorderFactory.createEmptyBorder(5, 4, 5, 4)));
        panel = builder.getPanel();
		return panel;
	}
	
	private void registerActions(){
		bOK.addActionListener(this);
    bEdit.addActionListener(this);
    bAdd.addActionListener(this);
    bRemove.addActionListener(this);
	}
	
	/**
	 * Records the file and parent used by later saves and removals, then loads the stored
	 * conditions into the lists before any component is built.
	 */
	public void show(xMiscXmlFile file, ProductIf parent) {
		dialog = new JDialog(parentFrame,"RunIfCondition Configuration",true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		System.out.println("enumfile........"+file.getFileName());
		this.ifdefFile = file;
		this.parentIf = parent;
		Iterator<?> iter = this.ifContainer.getRunIfConditions().iterator();
		while ( iter.hasNext() ) {
			RunIfCond runifCond = (RunIfCond)iter.next();
			conditions.add(runifCond.getName());
			functions.add(runifCond.getFunc());
		}
		// Only the first condition's argument seeds the field. With no conditions, args keeps its
		// previous value.
		if ((ifContainer.getRunIfConditions()!=null) && (ifContainer.getRunIfConditions().size()>0)) {
			args = ifContainer.getRunIfConditions().get(0).getArg();
		}
		initComponents();
		  
		registerActions();
		dialog.add( buildPanel() );

		dialog.pack();
		Dimension dim  = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim2 = dialog.getSize();
		// Centers the dialog. For example, a 1920-pixel-wide screen and a 400-pixel dialog give x
		// = (1920 - 400) / 2 = 760.
		int width  = (dim.width  - dim2.width )  / 2;
		int height = (dim.height - dim2.height)  / 2;
		dialog.setLocation(width, height);
		

		// The dialog is modal, so this call blocks until OK closes it.
		dialog.setVisible(true);	  
		
	}

	/**
	 * A focus listener that keeps whichever of a combo or text field it is given. Only the combo
	 * case is acted on when focus leaves.
	 */
	class EditListener extends FocusAdapter{
		JComboBox combo;
		JTextField textField;
		Application application;
		
		public EditListener(Application app,Component comp){
			this.application = app;
			
			if (comp instanceof JComboBox) {
				combo = (JComboBox)comp;
			}
			else if (comp instanceof JTextField) {
				textField = (JTextField)comp;
			}
		}
		
		/**
		 * Rejects null, empty and any text containing a space. For example, "my cond" is invalid
		 * and "my_cond" is valid.
		 */
		private boolean isItemValid(String item) {
			if ((item == null) || (item.equals(""))) {
				return false;
			}
			else if (item.contains(" ")) {
				return false;
			}
			return true;
		}
		
		public void focusGained(FocusEvent arg0) {
			
		}

		public void focusLost(FocusEvent arg0) {
			
			
			if ( combo != null ) {
				String item = (String)combo.getModel().getSelectedItem();
				System.out.println("item............"+item);
				if ( !isItemValid(item)) {
					return;
				}
				
				// Keep rejecting the entry while it clashes with an existing type name
				while (xSite.getSite().getObjCatalog().getTypeContainer().findStdType(item) != null) {
					application.setError("A Type With this Name Already Exists");
					combo.setSelectedItem(" ");
					combo.setBackground(Color.PINK);
					item = (String)combo.getModel().getSelectedItem();
				}
			}
			
			
		}
	}
	
}

/*
 * Shows a modal Swing dialog for editing the enums of one data-type XML file held in the object
 * catalog. An enum's compile and run conditions can be edited, along with its options (macro and
 * conditions) and, per option, a CLI label, an SNMP value and a web label. show() fixes the setup
 * order: collectEnums gathers the file's enum names, initPropertyLists loads the first enum's
 * option lists, initComponents builds the combos from those lists, registerActions wires the
 * buttons, and buildPanel lays out five tabs. Combo selections flow through itemStateChanged into
 * updateCombos, which mirrors the chosen option across tabs. Edit writes the combo values into the
 * catalog's Enum and Option objects according to the selected tab, and OK writes the file. All
 * tabs share enumObj as the enum being edited.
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
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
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

import xie.autogen.misc.CompileIf;
import xie.autogen.misc.RunIf;
import xie.autogen.types.Cli;
import xie.autogen.types.Option;
import xie.autogen.types.Snmp;
import xie.autogen.types.Web;
import xie.core.obj.xCatalog;
import xie.core.types.xDataTypeXmlFile;
import xie.gui.core.Application;
import xie.gui.core.Image;

/**
 * One instance backs one dialog and serves as the listener for both button presses
 * (actionPerformed) and combo selection changes (itemStateChanged).
 */
public class xEnumForm implements ActionListener, ItemListener 
{
	    /**
	     * Assigned by initPropertyLists, by the enum "select" branch of updateCombos and by
	     * createNewEnum. It is null when the last looked-up name has no enum in the catalog.
	     */
	    xie.autogen.types.Enum    enumObj;	//The currently configurable Enum
		xie.autogen.types.Enum    initEnum; //The first Enum in the enums container used mainly for refreshing the combo boxes properly
		xDataTypeXmlFile enumFile;
	    /**
	     * Names gathered by collectEnums from enumFile, copied once into enumsCombo's model when
	     * that combo is built.
	     */
	    ArrayList<String> enums        			  = new ArrayList<String>();
	    /**
	     * The enum-level and option-level condition lists are filled the same way: "None" first,
	     * then every condition name from the catalog's conditions container. Each combo gets its
	     * own list.
	     */
	    ArrayList<String> compileIfs 	          = new ArrayList<String>();
	    ArrayList<String> runIfs		          = new ArrayList<String>();
	    ArrayList<String> eoptioncompileIfs 	  = new ArrayList<String>();
	    ArrayList<String> eoptionrunIfs		      = new ArrayList<String>();
	    /**
	     * Names of the current enum's options, shared by the four option combos. initPropertyLists
	     * replaces this list with a new object, so combos built from an earlier copy only change
	     * when refreshCombos reloads them.
	     */
	    ArrayList<String> labels                  = new ArrayList<String>();
	    /**
	     * Macro of each option, at the same index as its name in labels.
	     */
	    ArrayList<String> macros                  = new ArrayList<String>();
	    
	    /**
	     * Together with webLabels and snmpValues, this holds one entry per option in the order of
	     * labels. When an option has no matching sub-object or field, the entry falls back to the
	     * option name.
	     */
	    ArrayList<String> cliLabels               = new ArrayList<String>();
	    ArrayList<String> webLabels               = new ArrayList<String>();
	    ArrayList<String> webImages               = new ArrayList<String>();
	    ArrayList<String> snmpValues               = new ArrayList<String>();
	    List<String> images = new ArrayList<String>();

	    /**
	     * Editable, so a name typed here that the catalog does not know becomes a new enum when
	     * Edit is pressed.
	     */
	    private JComboBox enumsCombo; 
	    private JComboBox compileIfsCombo;
	    private JComboBox runIfsCombo;
	    private JComboBox eoptioncompileIfsCombo;
	    private JComboBox eoptionrunIfsCombo;
	    private JComboBox enumOptionCombo;
	    private JComboBox enumMacroCombo;
	    
	    private JComboBox cliOptionCombo;
	    private JComboBox cliLabelCombo;
	    private JComboBox webOptionCombo;
	    private JComboBox webLabelCombo;
	    private JComboBox webImageCombo;
	    private JComboBox snmpOptionCombo;
	    private JComboBox snmpValueCombo;
	    

	    /**
	     * The tab order set in buildPanel gives the indices actionPerformed branches on: 0 Enums,
	     * 1 Enum Options, 2 CLI, 3 SNMP, 4 WEB. Reordering the tabs changes what Edit and the
	     * remove buttons act on.
	     */
	    JTabbedPane tabbedPane = new JTabbedPane();
	    String[] buttonSet = { "Apply", "Cancel", "Reset"};

	    private JComboBox cButtonStyle = new JComboBox(buttonSet);

	    private JButton bEdit          = new JButton("Edit");
	    private JButton bRemoveOption  = new JButton("Remove Option");
	    private JButton bRemoveEnum    = new JButton("Remove Enum");
	    private JButton bOK            = new JButton("OK");
	    private JButton bAddOption     = new JButton("Add New Option");
	    private JButton bAddEnum       = new JButton("Add New Enum");
	    private JButton bBrowse        = new JButton("Browse");
	    Application application;
	    xCatalog catalog;
	    /**
	     * Set by Add New Enum and cleared by Edit and by the refusal path of Add New Option.
	     */
	    private boolean isNewEnum = false;
	    
	    /**
	     * Entry meaning "no condition". When a condition combo shows it, Edit stores null instead
	     * of a name.
	     */
	    String str_none = "None";
		 
	    /**
	     * The parent frame of the wizard
	     */
	    private JFrame parentFrame;


		
	    /**
	     * Created by show and hidden by the OK handlers.
	     */
	    private JDialog dialog;

	    
	    /**
	     * Constructs a wizard for the given application and enum file.
	     * 
	     * @param application
	     *            the application providing the parent frame and the catalog.
	     * @param enumFile
	     *            the file holding the enums.
	     */
	    public
	    xEnumForm(Application application, xDataTypeXmlFile enumFile)
	    {
	    	// The catalog is fetched once here. show replaces enumFile with its own argument.
	    	this.application = application;
	        parentFrame = application.getFrame();
	        this.enumFile = enumFile;
	        catalog     = application.getSite().getObjCatalog();
	    }

	    /**
	     * Must run after collectEnums and initPropertyLists, because each combo copies its list
	     * into a new Vector at this moment. Only enumsCombo and the four option combos get item
	     * listeners. The condition, macro and label combos change only when this code sets them.
	     */
	    private void
	    initComponents()
	    {
	    
	    	//The first combo box that lists all the enums available
	    	enumsCombo  = new JComboBox(new Vector(enums));
	    	// The listener is added after the constructor has already selected the first entry, so
	    	// building the combo fires no selection event.
	    	enumsCombo.addItemListener(this);
	    	enumsCombo.setEnabled(true);
	    	enumsCombo.setEditable(true);
	    	
	    	//Adding "none" for enums compile_if and run_if combos
	    	compileIfs.add(str_none);
	    	eoptioncompileIfs.add(str_none);
            // Condition names are appended in container order, to both the enum-level and the
            // option-level lists.
            for (CompileIf ci : catalog.getConditionsContainer().getCompileIfs()) 
            {
              compileIfs.add(ci.getName());
              eoptioncompileIfs.add(ci.getName());
            }
            
            runIfs.add(str_none);
            eoptionrunIfs.add(str_none);
            for (RunIf ri : catalog.getConditionsContainer().getRunIfs())
            {
            	runIfs.add(ri.getName());
            	eoptionrunIfs.add(ri.getName());
            }
	    	
	    	compileIfsCombo = new JComboBox(new Vector(compileIfs));
	    	compileIfsCombo.setEnabled(true);
	    	
            runIfsCombo = new JComboBox(new Vector(runIfs));
	    	runIfsCombo.setEnabled(true);
	    	
	        eoptioncompileIfsCombo = new JComboBox(new Vector(eoptioncompileIfs));
	        eoptioncompileIfsCombo.setEnabled(true);
	        
	        eoptionrunIfsCombo = new JComboBox(new Vector(eoptionrunIfs));
	        eoptionrunIfsCombo.setEnabled(true);

	    		    	
	    	// All four option combos start from the same labels in the same order. updateCombos
	    	// relies on this when it removes one position from all of them at once.
	    	enumOptionCombo = new JComboBox(new Vector(labels));
	    	enumOptionCombo.setEditable(true);
	    	enumOptionCombo.setEnabled(true);
	    	enumOptionCombo.addItemListener(this);

	    	enumMacroCombo   = new JComboBox(new Vector(macros));
	    	enumMacroCombo.setEditable(true);
	    	enumMacroCombo.setEnabled(true);
	    	
	    	// Not editable, so on the CLI, web and SNMP tabs only option names already listed can
	    	// be picked.
	    	cliOptionCombo = new JComboBox(new Vector(labels));
	    	cliOptionCombo.addItemListener(this);
	    	
	    	cliLabelCombo  = new JComboBox(new Vector(cliLabels));
	    	cliLabelCombo.setEditable(true);
	    	cliLabelCombo.setEnabled(true);
	    
	    	webOptionCombo = new JComboBox(new Vector(labels));
	    	webOptionCombo.addItemListener(this);

	    	webLabelCombo  = new JComboBox(new Vector(webLabels));
	    	webLabelCombo.setEditable(true);
	    	webLabelCombo.setEnabled(true);

	    	// Starts empty and is not filled from webImages.
	    	webImageCombo  = new JComboBox();
	    	webImageCombo.setEditable(true);
	    	webImageCombo.setEnabled(true);
	    	
	    	snmpOptionCombo = new JComboBox(new Vector(labels));
	    	snmpOptionCombo.addItemListener(this);
	    	
	    	snmpValueCombo  = new JComboBox(new Vector(snmpValues));
	    	snmpValueCombo.setEditable(true);
	    	snmpValueCombo.setEnabled(true);
	    	
	    	cButtonStyle.setEnabled(false);
	    	
	    	// Runs last, because it needs the finished enumsCombo and condition combos.
	    	initCombos(); //Initializing the compileif and runif combos according to the first enum object.
	    }

		/**
		 * This will set the compileIf and runIf for enums and its' options for the Selected enum object which in this case is the initEnum.
		 */
	    public void initCombos()
	    {
	    	// With no enum names the condition combos keep their default first entry, "None".
	    	if (enumsCombo.getItemCount() == 0) return; //No enums to initialize from
	   	    // The first name is expected to resolve to an enum. Its first option, if any,
	   	    // supplies the option-condition selections, matching the entry the option combo
	   	    // shows first.
	   	    initEnum = catalog.getTypeContainer().findEnum((String) enumsCombo.getModel().getElementAt(0));
	   	    // The four condition combos are set only when the found enum's name equals the first
	   	    // combo entry exactly. Example: compileIf "X" and no runIf give "X" and "None". The
	   	    // option-level combos follow option 0 the same way.
	   	    if (((String)enumsCombo.getModel().getElementAt(0)).equals(initEnum.getName())) 
	   	    {
	   	    	if(initEnum.getCompileIf() != null)
	   	    	{
	   	    		compileIfsCombo.getModel().setSelectedItem(initEnum.getCompileIf());
	   	    	}
	   	    	else 
	   	    	{
	   	    		compileIfsCombo.getModel().setSelectedItem(str_none);
	   	    	}
	   	    	if(initEnum.getRunIf() != null)
	   	    	{
	   	    		runIfsCombo.getModel().setSelectedItem(initEnum.getRunIf());
	   	    	}
	   	    	else 
	   	    	{
	   	    		runIfsCombo.getModel().setSelectedItem(str_none);
	   	    	}
	   	        // Checking isEmpty first avoids calling get(0) on an enum that has no options.
	   	        if(!initEnum.getOption().isEmpty() && initEnum.getOption().get(0).getCompileIf() != null)
	   	        {
		   	        eoptioncompileIfsCombo.getModel().setSelectedItem(initEnum.getOption().get(0).getCompileIf());    	    	
	   	        }
	   	        else 
	   	        {
	   	        	eoptioncompileIfsCombo.getModel().setSelectedItem(str_none);
	   	        }
	   	        if(!initEnum.getOption().isEmpty() && initEnum.getOption().get(0).getRunIf() != null)
	   	        {
	   	        	eoptionrunIfsCombo.getModel().setSelectedItem(initEnum.getOption().get(0).getRunIf());   	    	 
	   	        }
	   	        else
	   	        {
	   	        	eoptionrunIfsCombo.getModel().setSelectedItem(str_none);
	   	        }
	   	    }
	    }

	    /**
	     * getStateChange is not checked, and Swing sends one event for the deselected item and one
	     * for the selected item, so this work runs for each.
	     */
	    public void
	    itemStateChanged(ItemEvent event)
	    {
	    	JComboBox source = null;
	    	// On an enum change the order matters. initPropertyLists sets enumObj to the new enum
	    	// before refreshCombos refills the option combos. Their nested selection events then
	    	// look up options in the new enum, and finally the select branch sets the enum's
	    	// conditions.
	    	if(event.getSource() == enumsCombo) 
	    	{
	    		initPropertyLists((String)enumsCombo.getModel().getSelectedItem());
	    		refreshCombos();
	    	    source = (JComboBox)event.getSource();
	    		updateCombos(source,"select",null,0);
            }
	    	else
	    	{
	    		source = (JComboBox)event.getSource();
		 	    updateCombos(source,"select",null,0);
	    	}
	    }
	    
        /**
         * Comparison ignores case, so "Red" and "red" count as one entry. A null item never
         * matches.
         */
        private boolean
        contains(JComboBox comboBox, String item) 
        {
        	for(int i = 0; i < comboBox.getItemCount(); i++)
        	if (((String)comboBox.getItemAt(i)).equalsIgnoreCase(item)) return true;         
        	return false;
        }

	    /**
	     * Dispatches on command: "remove", "edit" or "select", each matched as a whole string. The
	     * method returns true only when an edit added entries or a selected enum name was found.
	     * Every remove, and every select on an option combo, returns false.
	     */
	    private boolean
	    updateCombos(JComboBox source, String command, Option option, int op)
	    {        
	    	if(command.matches("remove"))
	    	{
	    	      // op is the option's index in enumObj's list taken before removal. The same
	    	      // position is dropped from all four option combos, which stay aligned with that
	    	      // list. The macro combo is left as is.
	    	      if(source == enumOptionCombo)
	    	      {
	    	    	  enumOptionCombo.removeItemAt(op);
                      cliOptionCombo.removeItemAt(op);
                      webOptionCombo.removeItemAt(op);
                      snmpOptionCombo.removeItemAt(op);
	    	      }
	    	      else if(source == enumsCombo)
	    	      {
	    	    	  enumsCombo.removeItemAt(op);
	    	      }
	    	}
	    	else if(command.matches("edit"))
	  	    {
	    	  if(source == enumOptionCombo)
	    	  {
	        	  // For a new option, its name goes into every option and label combo, and its
	        	  // macro into the macro combo. Each value is skipped if already present, ignoring
	        	  // case. The label combos get the name because that is the default
	        	  // initPropertyLists gives an option with no CLI, web or SNMP entry.
	        	  if(!contains(enumOptionCombo, option.getName()))
	        	  {
	        		  enumOptionCombo.addItem(option.getName());
	        	  }
	        	  if(!contains(enumMacroCombo, option.getMacro()))            
	        	  {
	        		  enumMacroCombo.addItem(option.getMacro());
	        	  }
                  if(!contains(cliOptionCombo, option.getName()))
                  {
                	  cliOptionCombo.addItem(option.getName());
                  }
                  if(!contains(cliLabelCombo, option.getName()))
                  {
                	  cliLabelCombo.addItem(option.getName());
                  }
                  if(!contains(webOptionCombo, option.getName()))
                  {
                	  webOptionCombo.addItem(option.getName());
                  }
                  if(!contains(webLabelCombo, option.getName()))
                  {
                	  webLabelCombo.addItem(option.getName());
                  }                                    
            	  if(!contains(snmpOptionCombo, option.getName()))
            	  {
            		  snmpOptionCombo.addItem(option.getName());
            	  }
            	  if(!contains(snmpValueCombo, option.getName()))            
            	  {
            		  snmpValueCombo.addItem(option.getName());
            	  }
            	  return true;
	    	  }
	    	  else if(source == cliLabelCombo || source == webLabelCombo || source == webImageCombo || source == snmpValueCombo) 
	    	  {
	    		  // Keeps whatever the user typed into the editable combo in its list. The result
	    		  // is false when the text was already there.
	    		  String targetString = (String)source.getSelectedItem();
	    		  if(!contains(source,targetString))
	    		  {
	    			  source.addItem(targetString);
	    			  return true;
	    		  }
	    		  else return false;
	    	  }
		  }
	    	else if(command.matches("select"))
	    	{
	    		if(source == enumsCombo)
	    		{
	    			System.out.print("Entered in to enums combo\n");
	    			// The selected text may be a name typed by hand, such as the "new_enum"
	    			// placeholder.
	    			enumObj = catalog.getTypeContainer().findEnum((String) enumsCombo.getModel().getSelectedItem());
	    			if(enumObj == null) return false; //A new, not yet created enum name is selected
        		if(enumObj.getCompileIf() != null)
    	   	    	{
    	   	    		compileIfsCombo.getModel().setSelectedItem(enumObj.getCompileIf());
    	   	    	}
    	   	    	else 
    	   	    	{
    	   	    		compileIfsCombo.getModel().setSelectedItem(str_none);
    	   	    	}
    	   	    	if(enumObj.getRunIf() != null)
    	   	    	{
    	   	    		runIfsCombo.getModel().setSelectedItem(enumObj.getRunIf());
    	   	    	}
    	   	    	else 
    	   	    	{
    	   	    		runIfsCombo.getModel().setSelectedItem(str_none);
    	   	    	}
    	   	        return true;
	    		}
	    		// Any other source names an option of enumObj. Text such as the "new_option"
	    		// placeholder finds no option, and nothing else changes.
	    		String targetString = (String)source.getSelectedItem();
	    		Option tempOption = findOption(enumObj, targetString);
	    		if (tempOption == null) return false;
	    		// Setting the other option combos fires their own item events. That re-enters this
	    		// method, so the CLI label, web label and SNMP value combos follow the chosen
	    		// option too.
	    		if(source == enumOptionCombo)
	    		{
		    		  enumMacroCombo.getModel().setSelectedItem(tempOption.getMacro());
	                  cliOptionCombo.getModel().setSelectedItem(tempOption.getName());
	                  webOptionCombo.getModel().setSelectedItem(tempOption.getName());
	                  snmpOptionCombo.getModel().setSelectedItem(tempOption.getName());
              	  if(tempOption.getCompileIf() != null)
	   	    	  {
	   	    		eoptioncompileIfsCombo.setSelectedItem(tempOption.getCompileIf());
	   	    	  }
	   	    	  else 
	   	    	  {
	   	    		eoptioncompileIfsCombo.setSelectedItem(str_none);
	   	    	  }
	   	    	  if(tempOption.getRunIf() != null)
	   	    	  {
	   	    		eoptionrunIfsCombo.setSelectedItem(tempOption.getRunIf());
	   	    	  }
	   	    	  else 
	   	    	  {
	   	    		eoptionrunIfsCombo.setSelectedItem(str_none);
	   	    	  }
	    		}
	    		else if(source == cliOptionCombo)
	    		{
	    			// Same fallback as initPropertyLists: the option name stands in when no CLI
	    			// name is stored.
	    			String cliLabel = tempOption.getName();
	    			if(tempOption != null)
	    			{
	    				if(tempOption.getCli() != null && tempOption.getCli().getName() != null) cliLabel = tempOption.getCli().getName();
	    			}
	    			cliLabelCombo.getModel().setSelectedItem(cliLabel);
	    		}
	    		else if(source == webOptionCombo)
	    		{
	    			String webLabel = tempOption.getName();
	    			if(tempOption != null)
	    			{
	    				if(tempOption.getWeb() != null && tempOption.getWeb().getName() != null) webLabel = tempOption.getWeb().getName();
	    			}
	    			webLabelCombo.getModel().setSelectedItem(webLabel);
	    		}
	    		else if(source == snmpOptionCombo)
	    		{
	    			String snmpValue = tempOption.getName();
	    			if(tempOption != null)
	    			{
	    				if(tempOption.getSnmp() != null && tempOption.getSnmp().getValue() != null) snmpValue = tempOption.getSnmp().getValue();
	    			}
	    			snmpValueCombo.getModel().setSelectedItem(snmpValue);
	    		}
	    	}
	    	return false;
	    }
	    
	    private Option
	    findOption(xie.autogen.types.Enum enm, String targetOption)
	    {
	        Option foundOpt = null;
	        
	        if(enm!=null && targetOption!=null)
	        {
	           for(Option option : enm.getOption())            
	           {
	        	   // The target is compared exactly with each name, and the last
	        	   // match wins. The result is null when the enum or target is null or nothing
	        	   // matches.
	        	   if(option.getName().equals(targetOption))
	        		   foundOpt = option;
	           }
	        }
	        return foundOpt;
	    }
	    /**
	     * Invoked when a button is pressed.
	     * 
	     * @param event
	     *            the action event.
	     */
	    public void 
	    actionPerformed(ActionEvent event)
	    {
	        // Edit first makes sure enumObj exists and applies the enum-level conditions, whatever
	        // tab is showing. Then it applies the fields of the selected tab.
	        if (event.getSource() ==  bEdit)
	        {
	        	
	         	// enumObj is null when the last lookup of the selected name failed. createNewEnum
	         	// then adds an enum under that name.
	         	if (enumObj == null)
	         		createNewEnum();
	         	 isNewEnum = false;
	         	// Text that is "None" after trimming clears the condition. Otherwise the name is
	         	// stored only if the selected enum name appears exactly in the file's enum list.
	         	// Example: "X" selected while enum "color" is in the file gives
	         	// enumObj.setCompileIf("X").
	         	if (!((String) compileIfsCombo.getModel().getSelectedItem()).trim().matches(str_none)) {
					for (xie.autogen.types.Enum enumsComboItem : catalog.getTypeContainer().getEnumsList(enumFile)) {
						if(enumsComboItem.getName().equals((String) enumsCombo.getModel().getSelectedItem())) {
							enumObj.setCompileIf(((String) compileIfsCombo.getModel().getSelectedItem()));
							break;
						}
					} 
				}
				else enumObj.setCompileIf(null);
	         	if (!((String) runIfsCombo.getModel().getSelectedItem()).trim().matches(str_none)) {
					for (xie.autogen.types.Enum enumsComboItem : catalog.getTypeContainer().getEnumsList(enumFile)) {
						if(enumsComboItem.getName().equals((String) enumsCombo.getModel().getSelectedItem())) {
							enumObj.setRunIf(((String) runIfsCombo.getModel().getSelectedItem()));
							break;
						}
					} 
				}
				else enumObj.setRunIf(null);
	         	// On the Options tab, an existing option with the trimmed name gets its macro and
	         	// conditions overwritten. Otherwise a new option is made.
	         	if(tabbedPane.getSelectedIndex() == 1) 
	    	    {
	    	    	Option temp = new Option();
	    	    	temp.setName(((String)enumOptionCombo.getSelectedItem()).trim());
	    	    	temp.setMacro((String)(enumMacroCombo.getSelectedItem()));
	    	    	Option searchedOption = findOption(enumObj, temp.getName());
	    	    	 if(searchedOption != null) //Should be equal to the option the user wants to change otherwise check the impact of this
	    	    	 {
	    	    		 // The macro is replaced when none is stored or when the trimmed stored
	    	    		 // macro differs from the combo text.
	    	    		 if(searchedOption.getMacro() == null || !searchedOption.getMacro().trim().equals(temp.getMacro())) searchedOption.setMacro(temp.getMacro());//should check whether the macro can be duplicate
	                     if(!((String) eoptioncompileIfsCombo.getModel().getSelectedItem()).trim().matches(str_none)) searchedOption.setCompileIf(((String) eoptioncompileIfsCombo.getModel().getSelectedItem()));
	                     else searchedOption.setCompileIf(null);
	                     if(!((String) eoptionrunIfsCombo.getModel().getSelectedItem()).trim().matches(str_none)) searchedOption.setRunIf(((String) eoptionrunIfsCombo.getModel().getSelectedItem()));
	                     else searchedOption.setRunIf(null);
	    	    	 }
	    	    	 else 
	    	    	 {
	    	    	     // The edit branch always returns true for enumOptionCombo, so the new
	    	    	     // option is appended to the end of enumObj's list. Its name was appended
	    	    	     // to the end of the combos just before.
	    	    	     if(updateCombos(enumOptionCombo,"edit",temp,0))
	    	    	     {
	    	    	    	 enumObj.getOption().add(temp); 
                         if(!((String) eoptioncompileIfsCombo.getModel().getSelectedItem()).trim().matches(str_none)) temp.setCompileIf(((String) eoptioncompileIfsCombo.getModel().getSelectedItem()));
                         else temp.setCompileIf(null);
	                     if(!((String) eoptionrunIfsCombo.getModel().getSelectedItem()).trim().matches(str_none)) temp.setRunIf(((String) eoptionrunIfsCombo.getModel().getSelectedItem()));
	                     else temp.setRunIf(null);
	    	    	     }
	    	    	 }
	    	    }
	    	    else if(tabbedPane.getSelectedIndex() == 2)          
	    	    {
	  	    		// CLI tab (index 2): the label is the combo's current, possibly typed, text.
	  	    		String temp_label = (String) cliLabelCombo.getSelectedItem();
	  	    		Cli temp_cli = new Cli();
	  	    		Option option = findOption(enumObj,(String) cliOptionCombo.getSelectedItem());
	  	    		if(option == null) return;
	  	    		temp_cli.setName(temp_label);
	  	    		// The selected option's Cli is replaced by a new one
	  	    		// holding only this label.
	  	    		option.setCli(temp_cli);
	  	    		// Keeps a newly typed label listed in the combo.
	  	    		updateCombos(cliLabelCombo,"edit",option,0);
	    	    }
	    	    else if(tabbedPane.getSelectedIndex() == 4)
	            {
	    	    	// WEB tab (index 4): only the label is stored, and the image combo is not
	    	    	// read.
	    	    	String temp_label = (String) webLabelCombo.getSelectedItem();
	  	    		Web temp_web = new Web();
	  	    		Option option = findOption(enumObj,(String) webOptionCombo.getSelectedItem());
	  	    		if(option == null) return;
	  	    		temp_web.setName(temp_label);
	  	    		option.setWeb(temp_web);
	  	    		updateCombos(webLabelCombo,"edit",option,0);
	  	    	}
	    	    else if(tabbedPane.getSelectedIndex() == 3)
	            {
	    	    	// SNMP tab (index 3): the combo text becomes the option's SNMP value.
	    	    	String temp_three = (String) snmpValueCombo.getSelectedItem();
	  	    		Snmp temp_snmp = new Snmp();
	  	    		Option option = findOption(enumObj,(String) snmpOptionCombo.getSelectedItem());
	  	    		if(option == null) return;
	  	    		temp_snmp.setValue(temp_three);
	  	    		option.setSnmp(temp_snmp);
	  	    		updateCombos(snmpValueCombo,"edit",option,0);
	  	    	}
     	   }
	        else if (event.getSource() ==  bRemoveOption && tabbedPane.getSelectedIndex() == 1)
	        {
	        	//Finding the option object and removing it
	        	for(Option option : enumObj.getOption())
	        	{
	        		// The first option whose trimmed name matches the combo text, ignoring case,
	        		// is removed. Its index is taken before removal so the combos drop the same
	        		// position. The break leaves the for-each right after the list is changed, so
	        		// the loop never continues over a modified list.
	        		if((option.getName().trim()).equalsIgnoreCase(((String)enumOptionCombo.getSelectedItem()).trim()))
	        		{
	        			int index = enumObj.getOption().indexOf(option);
	        			enumObj.getOption().remove(option);
	        			updateCombos(enumOptionCombo,"remove",option,index);
	        			break;
	        		}
	         	}
	        } 
	        else if (event.getSource() ==  bRemoveEnum && tabbedPane.getSelectedIndex() == 0)
	        {	        	
	        	// Because enumsCombo has a default combo model, removing the selected entry
	        	// selects a neighbour. That selection fires the item listener, which loads the
	        	// neighbouring enum.
	        	catalog.getTypeContainer().remove(enumFile, enumObj);
	        	updateCombos(enumsCombo,"remove",null, enumsCombo.getSelectedIndex());
	        } 
            else if (event.getSource() ==  bOK)
	        {
	            	 try
	            	 {
	            		 // Writes to the file's own name.
	            		 enumFile.write(enumFile.getFileName());            
	            	 }
	            	 catch(Exception exp)
	            	 {
	            		 System.out.println("exp in bOK"+exp);
	            		 application.setError("Could not write the enum file: " + exp.getMessage());
	            		 return;
	            	 }
	            	 // A write failure is reported and the dialog stays open, and the
	            	 // catalog keeps the edits in memory.
	            	 dialog.setVisible(false);
	        }
	        else if (event.getSource() == bAddOption)
	        {
	        	// After Add New Enum, the lookup of the placeholder leaves enumObj null unless an
	        	// enum by that name already exists. In that case the option is refused and the
	        	// flag is cleared.
	        	if(enumObj!=null && isNewEnum)
	        	{
	        		application.setError("Enum With This Name Already Exists!");
	        		isNewEnum = false;
	        		return;
	        	}
	        	// The pink placeholders are not options of enumObj, so selecting them finds
	        	// nothing. Edit then adds an option under whatever name and macro the combos show.
	        	enumOptionCombo.setBackground(Color.PINK);
	        	enumOptionCombo.getModel().setSelectedItem("new_option");
	        	enumMacroCombo.getModel().setSelectedItem("new_macro");	         
	        	enumMacroCombo.setBackground(Color.PINK);
	        } 
	        else if (event.getSource() == bAddEnum)
	        {
	        	System.out.println("add new item....................");
	        	// Selecting the placeholder fires the item listener. If no enum has that name,
	        	// enumObj becomes null and the option combos empty. Edit then creates the enum
	        	// under the name shown in the combo.
	        	enumsCombo.getModel().setSelectedItem("new_enum");
	        	enumsCombo.setBackground(Color.PINK);
	 	        isNewEnum = true;
	        } 
	    }

	    /**
	     * If selected Enum Name doesn't exist in the enums file, this method creates a new enum and adds it to the file.
	     */
	    private void 
	    createNewEnum()
	    {
	    	// The name is used as shown in the combo, without trimming.
	    	String newEnumName = (String)enumsCombo.getModel().getSelectedItem();
           	xie.autogen.types.Enum selectedEnum = catalog.getTypeContainer().findEnum(newEnumName);

        	// For a duplicate, only an error is reported and enumObj is left unchanged.
        	if(selectedEnum!=null)
        	{
        		application.setError("Enum With This Name Already Exists!");
        		return;
        	}
           	xie.autogen.types.Enum newEnum = new xie.autogen.types.Enum();
           	newEnum.setName(newEnumName);
           	enumObj = newEnum;
			// The enum is registered in the catalog under this file and appended to the combo, so
			// later lookups and selections find it.
			catalog.getTypeContainer().add(newEnum, enumFile);
			enumsCombo.addItem(newEnumName);
	    }

	    private JPanel 
	    buildPanel()
	    {	        
	    	SimpleInternalFrame panel = new SimpleInternalFrame(Image.getImage("new_object"), "Enum Configuration");
	       
	    	// The order in which tabs are added sets the indices that actionPerformed tests.
	    	tabbedPane.addTab("Enums", null, buildEnumPanel(), "Label, Enums, .....");
	        tabbedPane.addTab("Enum Options", null, buildOptionPanel(), "Label, Macro, .....");
	        tabbedPane.addTab("CLI ", null, buildCliPanel(), "Label .....");	        
	        tabbedPane.addTab("SNMP", null, buildSnmpPanel(), "Value .....");
	        tabbedPane.addTab("WEB", null, buildWebPanel(), "Label, Image, .....");
	        

	        panel.add(tabbedPane);	        
	        
	        panel.add(buildButtonPanel(), BorderLayout.SOUTH);	        
	        
	        return panel;
	    }

	    /**
	     * The panel for the button step.
	     * 
	     * @return the panel in the button step.
	     */
	    private JPanel 
	    buildButtonPanel() 
	    {
	        // Edit sits in the help slot and OK in the OK slot. The add and remove buttons are
	        // placed inside the tab panels.
	        JPanel ButtonPanel = ButtonBarFactory.buildHelpOKBar(bEdit, bOK);
	        ButtonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
	                        .createEtchedBorder(EtchedBorder.LOWERED), BorderFactory
	                        .createEmptyBorder(5, 4, 5, 4)));
	        return ButtonPanel;
	    }

	    private JPanel 
	    buildEnumPanel()
	    {
	    	// A 15 by 15 grid of growing 10dlu columns and 14dlu rows, used the same way in all
	    	// five panel builders. xyw(column, row, width) is 1-based. Example: bRemoveEnum at
	    	// column 7 with width 5 covers columns 7 to 11, and every span stays within 15.
	    	ColumnSpec[] colSpec = new ColumnSpec[15];
		    RowSpec[]    rowSpec = new RowSpec[15];
		  
			for (int i = 0; i < 15; i++) {
				colSpec[i] = new ColumnSpec("fill:10dlu:g");
				rowSpec[i] = new RowSpec("center:14dlu:g");
			}
			FormLayout layout = new FormLayout(
					colSpec,
					rowSpec
			);
			
		 PanelBuilder builder = new PanelBuilder(layout);
		 builder.setDefaultDialogBorder();
		 CellConstraints cc = new CellConstraints();
	        
		 builder.add(bAddEnum,    cc.xyw(1, 2, 5));
		 
		 builder.addLabel("Enums          ",cc.xyw(1, 4, 3));
	     builder.add(enumsCombo,  cc.xyw(1, 5, 5));
	     builder.add(bRemoveEnum, cc.xyw(7, 5, 5));
	     builder.addLabel("CompileIfs          ",cc.xyw(1, 7,6));
	     builder.add(compileIfsCombo, cc.xyw(1, 8, 8));
	     builder.addLabel("RunIfs          ",cc.xyw(1, 10, 9));
	     builder.add(runIfsCombo, cc.xyw(1, 11, 11));
	     return builder.getPanel();   
	    }
	    private JPanel 
	    buildOptionPanel()
	    {
	    	ColumnSpec[] colSpec = new ColumnSpec[15];
		    RowSpec[]    rowSpec = new RowSpec[15];
		  
			for (int i = 0; i < 15; i++) {
				colSpec[i] = new ColumnSpec("fill:10dlu:g");
				rowSpec[i] = new RowSpec("center:14dlu:g");
			}
			FormLayout layout = new FormLayout(
					colSpec,
					rowSpec
			);
			
		 PanelBuilder builder = new PanelBuilder(layout);
		 builder.setDefaultDialogBorder();
		 CellConstraints cc = new CellConstraints();
		 
		 builder.add(bAddOption,   cc.xyw(1, 2, 5));

	     builder.addLabel("Option        ",cc.xyw(1, 4, 3));
	     builder.add(enumOptionCombo,   cc.xyw(1, 5, 5));
	     builder.add(bRemoveOption, cc.xyw(7, 5, 5));
	     builder.addLabel("CompileIfs          ",cc.xyw(1, 7,6));
	     builder.add(eoptioncompileIfsCombo, cc.xyw(1, 8, 8));
	     builder.addLabel("RunIfs          ",cc.xyw(1, 10, 9));
	     builder.add(eoptionrunIfsCombo, cc.xyw(1, 11, 11));
	     builder.addLabel("Macro         ",cc.xyw(1, 13, 12));
	     builder.add(enumMacroCombo,    cc.xyw(1, 14, 14));
	     return builder.getPanel();
	    }
	    
	    private JPanel 
	    buildCliPanel()
	    {
	    	ColumnSpec[] colSpec = new ColumnSpec[15];
		    RowSpec[]    rowSpec = new RowSpec[15];
		  
			for (int i = 0; i < 15; i++) {
				colSpec[i] = new ColumnSpec("fill:10dlu:g");
				rowSpec[i] = new RowSpec("center:14dlu:g");
			}
			FormLayout layout = new FormLayout(
					colSpec,
					rowSpec
			);
			
		 PanelBuilder builder = new PanelBuilder(layout);
		 builder.setDefaultDialogBorder();
		 CellConstraints cc = new CellConstraints();
		 
		 builder.addLabel("Option        ", cc.xyw(1, 3, 3));
	     // The option combo spans columns 1 to 3 and the label combo columns 5 to 9, so the label
	     // sits to the right of its option.
	     builder.add(cliOptionCombo,  cc.xyw(1, 4, 3));
	     builder.addLabel("CLI Label       ",cc.xyw(5, 3, 5));
	     builder.add(cliLabelCombo,  cc.xyw(5, 4, 5));
	     return builder.getPanel();   
	  	}

	    private JPanel 
	    buildWebPanel()
	    {
	    	ColumnSpec[] colSpec = new ColumnSpec[15];
		    RowSpec[]    rowSpec = new RowSpec[15];
		  
			for (int i = 0; i < 15; i++) {
				colSpec[i] = new ColumnSpec("fill:10dlu:g");
				rowSpec[i] = new RowSpec("center:14dlu:g");
			}
			FormLayout layout = new FormLayout(
					colSpec,
					rowSpec
			);
			
		 PanelBuilder builder = new PanelBuilder(layout);
		 builder.setDefaultDialogBorder();
		 CellConstraints cc = new CellConstraints();
		 
		 builder.addLabel("Option        ", cc.xyw(1, 3, 3));
	     builder.add(webOptionCombo,  cc.xyw(1, 4, 3));
	     builder.addLabel("WEB Label       ",cc.xyw(5, 3, 5));
	     builder.add(webLabelCombo,  cc.xyw(5, 4, 5));
	     builder.addLabel("WEB Image         ",cc.xyw(1, 6, 5));
	     // The image combo spans columns 1 to 12 and Browse spans 13 to 15, using the full width.
	     builder.add(webImageCombo,  cc.xyw(1, 7, 12));
	     builder.add(bBrowse,  cc.xyw(13, 7, 3));
	     return builder.getPanel();
	  	}
	    
	    private JPanel 
	    buildSnmpPanel()
	    {
	    	ColumnSpec[] colSpec = new ColumnSpec[15];
		    RowSpec[]    rowSpec = new RowSpec[15];
		  
			for (int i = 0; i < 15; i++) {
				colSpec[i] = new ColumnSpec("fill:10dlu:g");
				rowSpec[i] = new RowSpec("center:14dlu:g");
			}
			FormLayout layout = new FormLayout(
					colSpec,
					rowSpec
			);
			
		 PanelBuilder builder = new PanelBuilder(layout);
		 builder.setDefaultDialogBorder();
		 CellConstraints cc = new CellConstraints();
		 
		 builder.addLabel("Option        ", cc.xyw(1, 3, 3));
	     builder.add(snmpOptionCombo,  cc.xyw(1, 4, 3));
	     builder.addLabel("SNMP Value       ",cc.xyw(5, 3, 5));
	     builder.add(snmpValueCombo,  cc.xyw(5, 4, 5));
	     return builder.getPanel();   
	  	}  
	    
	    /**
	     * Registers the button actions with their listeners.
	     */
	    private void 
	    registerActions()
	    {
	    	// A user who may not change the object catalog gets the form to look at: OK only closes it
	    	// and the buttons that change it are off.
	    	bOK.addActionListener(Application.canModifyObjCatalog ? this : e -> dialog.setVisible(false));
	    	// Editing buttons follow the same flag as OK, so a user without catalog rights can
	    	// only look and close.
	    	for (JButton b : new JButton[] { bEdit, bAddOption, bAddEnum, bRemoveOption, bRemoveEnum, bBrowse }) b.setEnabled(Application.canModifyObjCatalog);
	    	bEdit.addActionListener(this);
	    	bAddOption.addActionListener(this);
	    	bAddEnum.addActionListener(this);	
	    	bRemoveOption.addActionListener(this);
	    	bRemoveEnum.addActionListener(this);
	    	// Browse is routed to actionPerformed too, which has no branch for it.
	    	bBrowse.addActionListener(this);
	    }
	    
	    public void
	    collectEnums()
	    {
	    	// Appends every enum name of enumFile, in catalog order, to enums. show calls this
	    	// once before the combos are built.
	    	for (xie.autogen.types.Enum e : this.catalog.getTypeContainer().getEnumsList(enumFile)) 
	        {
	           enums.add(e.getName());	    		
	        }

	    }
	    
	    private void refreshCombos()
	    {
	    	// Clearing and refilling the listener-bearing option combos fires their item events.
	    	// The first item added to an empty combo becomes selected, which cascades through
	    	// updateCombos to the label combos.
	    	enumOptionCombo.removeAllItems();
	    	enumMacroCombo.removeAllItems();
	    	cliLabelCombo.removeAllItems();
	    	cliOptionCombo.removeAllItems();
	    	webLabelCombo.removeAllItems();
	    	webOptionCombo.removeAllItems();
	    	snmpOptionCombo.removeAllItems();
	    	snmpValueCombo.removeAllItems();
	    	
	    	// All four option combos are refilled from labels in the same order, which keeps
	    	// index-based removal aligned.
	    	for(String option : labels)
	    	{
	    		enumOptionCombo.addItem(option);          
	    		cliOptionCombo.addItem(option);
	    		webOptionCombo.addItem(option);
	    		snmpOptionCombo.addItem(option);
	    	}

	    	for(String macro : macros)
	    	{       
	    		enumMacroCombo.addItem(macro);
	    	}
	    	
	    	for(String option : cliLabels)
	    	{
	    		cliLabelCombo.addItem(option);          	    		
	    	}
	    	
	    	for(String option : webLabels)
	    	{
	    		webLabelCombo.addItem(option);	    			    		
	    	}
	    	for(String option : snmpValues)
	    	{
	    		snmpValueCombo.addItem(option);	    			    		
	    	}
	    }
	    
	    public void 
	    initPropertyLists(String enmName)
	    {
	         // Each list is created anew, and entries are parallel by index. Example: option "red"
	         // with CLI name "r", no web entry and SNMP value "1" gives labels "red", cliLabels
	         // "r", webLabels "red" and snmpValues "1".
	         labels   = new ArrayList<String>();    //Label and option are used interchangeably
	         macros   = new ArrayList<String>();
	         cliLabels = new ArrayList<String>();
	         webLabels = new ArrayList<String>();
	         snmpValues = new ArrayList<String>();
	         //find enum with the name selected by the user
	         enumObj = catalog.getTypeContainer().findEnum(enmName);
	         // With no match, all five lists stay empty and enumObj is null.
	         if(enumObj == null) return;          //Did not find an enum with the given name
	         for (Option option : enumObj.getOption()) 
	         {
	        	 labels.add(option.getName());
	             macros.add(option.getMacro());
	               
	            if(option.getCli() != null && option.getCli().getName() != null) cliLabels.add(option.getCli().getName());
	            else cliLabels.add(option.getName());
	  		  
	            if(option.getWeb()!= null && option.getWeb().getName() != null) webLabels.add(option.getWeb().getName());
	            else webLabels.add(option.getName());
	            
	            if(option.getSnmp()!= null && option.getSnmp().getValue() != null) snmpValues.add(option.getSnmp().getValue());
	            else snmpValues.add(option.getName());
	         }       
	    }
	    
	    /**
	     * Creates a wizard dialog.
	     */
	    public void 
	    show(xDataTypeXmlFile enumFile)
	    {
	        // A modal dialog, so setVisible(true) below blocks until an OK handler hides it.
	        dialog = new JDialog(parentFrame, "Enum Configuration", true);
	        this.enumFile = enumFile;
	        collectEnums();
	        // With no enums in the file, a lookup for "none" is made. That leaves the lists empty
	        // unless an enum by that name exists.
	        if(enums.size() <= 0) initPropertyLists("none");
	        else initPropertyLists(enums.get(0));//Initial values of comboboxes
	        // The lists must be filled before the combos copy them, and the combos must exist
	        // before actions are wired and panels laid out.
	        initComponents();
	        registerActions();	        
	        dialog.add(buildPanel());
	        dialog.pack();

	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        Dimension frameSize = dialog.getSize();
	        // Centres the packed dialog. Example: a 1920-pixel screen and a 600-pixel dialog give
	        // x = (1920 - 600) / 2 = 660.
	        int x = (screenSize.width - frameSize.width)/2;
	        int y = (screenSize.height - frameSize.height)/2;
	        dialog.setLocation(x, y);	         
	        dialog.setVisible(true);
	        // Reached only after the modal dialog is hidden, and releases its window resources.
	        dialog.dispose();
	    }
}

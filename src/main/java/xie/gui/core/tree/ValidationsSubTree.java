/*
 * Builds a Swing subtree under a "Validations" root from the catalog's validation container and
 * turns context-menu picks on its nodes into edits of that container. The constructor builds the
 * tree and registers this object as listener on the shared menu items. On each right-click,
 * maybeShowValdefPopup fills a fresh popup according to the node's type and
 * app.canModifyObjCatalog. actionPerformed then reads the parent tree's current selection, walks
 * up to the enclosing xMiscXmlFile, applies the change through the container and calls
 * app.refreshValdefs. The popup field is shared between the two methods, so actionPerformed needs
 * maybeShowValdefPopup to have run first, because it hides that popup.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.autogen.misc.And;
import xie.autogen.misc.Or;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Regexpor;
import xie.autogen.misc.Validation;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.util.TreeAccessHelper;

public class ValidationsSubTree implements ActionListener { 

	Application app;
	xCatalog catalog;
	JTree parentTree;
	xSite curSite;
	xMiscXmlFile miscfile;
	/**
	 * Root node whose user object is the "Validations" label; after construction it is cleared and
	 * refilled in place, so the reference returned by getValidationsSubTree stays valid across
	 * rebuilds.
	 */
	SortedTreeNode top;
	
	/**
	 * Replaced on each popup trigger and hidden again by actionPerformed before the chosen action
	 * runs.
	 */
	JPopupMenu popup;
	
	JMenu runIfConditionsMenu	= new JMenu	("Add RunIfUse");
	
	
	/**
	 * These items are created once and reused in every popup; actionPerformed tells them apart by
	 * object identity, so a new item needs both a listener in preparePopupMenuItems and its own
	 * branch there.
	 */
	JMenuItem newFileItem			= new JMenuItem("New File",Image.getImage("new-file")); 
	JMenuItem showXmlItem			= new JMenuItem("Show XML",Image.getImage("show-xml"));
	JMenuItem newValidationItem		= new JMenuItem("Add New Validation",Image.getImage("product-if"));
	JMenuItem newAndItem			= new JMenuItem("Add And",Image.getImage("compile-if"));
	JMenuItem newOrItem				= new JMenuItem("Add Or",Image.getImage("compile-if-or"));
	JMenuItem newRegexpandItem		= new JMenuItem("Configure regular expression for and group",Image.getImage("compile-if-cond"));
	JMenuItem newRegexporItem		= new JMenuItem("Configure regular expression for or group",Image.getImage("run-if-cond"));
	JMenuItem editRegexp			= new JMenuItem("Edit existing Regular Expression");
	JMenuItem deleteValItem			= new JMenuItem("Delete",Image.getImage("delete"));
	
	TreeAccessHelper tree_helper	= new TreeAccessHelper();
	
	String str_new_file				= "New File";
	String str_none					= "Empty";
	/**
	 * Used both as the root label and as a regular expression in matches(); it has no
	 * metacharacters, so the match acts as whole-string equality.
	 */
	String str_valdefs				= "Validations";
	String str_Regexpand            = "Show regular expression for and Conditions";
	String str_Regexpor             = "Show regular expression for or conditions";
	String str_yes					= "Yes";
	String str_no					= "No";
	/**
	 * Serves as both the submenu label and the action command of each error checkbox, which is how
	 * actionPerformed recognises those picks.
	 */
	String str_addCode				= "Add Error Code";
	
	/**
	 * The site and catalog are captured once here, so every later edit goes to this catalog even
	 * if the application's site changes.
	 */
	public ValidationsSubTree(Application app,JTree parentTree){
		
		this.app            = app;
		this.parentTree		= parentTree;
		curSite				= app.getSite();
		catalog				= curSite.getObjCatalog();

		top					= new SortedTreeNode(str_valdefs);
		makeTree();
		preparePopupMenuItems();
	}
	
	
	/**
	 * actionPerformed reads the selection from whichever tree is set here, so it must be the tree
	 * that displays this subtree.
	 */
	public void	setParentTree(JTree parentTree){
		this.parentTree	= parentTree;
	}
	public SortedTreeNode getValidationsSubTree(){
		 return top;
	}
	
	/**
	 * Called once from the constructor; because the items are fields, each gets exactly one
	 * listener.
	 */
	private void preparePopupMenuItems(){

		newFileItem			.addActionListener(this);
		showXmlItem			.addActionListener(this);
		newValidationItem	.addActionListener(this);
		newAndItem			.addActionListener(this);
		newOrItem			.addActionListener(this);
		newRegexpandItem	.addActionListener(this);
		newRegexporItem		.addActionListener(this);
		editRegexp			.addActionListener(this);
		deleteValItem		.addActionListener(this);
	}

	/**
	 * Acts only on popup-trigger events; which items appear depends on the node's type and, for
	 * most types, on whether the catalog may be modified.
	 */
	public void maybeShowValdefPopup(MouseEvent e,Object node,xMiscXmlFile miscfile){
			
		if (e.isPopupTrigger()) {
			
			popup	= new JPopupMenu();
		
			// In read-only mode, And and Or nodes get a single view item and return early, while
			// Validation, Regexpand and Regexpor nodes get no menu at all; String nodes fall
			// through to the checks below.
			if(!app.canModifyObjCatalog && node instanceof And){
				
				JMenuItem editRegexpandItem	= new JMenuItem(str_Regexpand);
				editRegexpandItem.addActionListener(this);
				popup.add(editRegexpandItem);
				popup.show(e.getComponent(),e.getX(), e.getY());
				return ;
			}else if(!app.canModifyObjCatalog && node instanceof Or){
			        JMenuItem editRegexporItem	 = new JMenuItem(str_Regexpor);
			        editRegexporItem.addActionListener(this);
			        popup.add(editRegexporItem);
			        popup.show(e.getComponent(),e.getX(), e.getY());
			        return ;
		    }else if(!app.canModifyObjCatalog && (node instanceof Validation || node instanceof Regexpand || node instanceof Regexpor)){
				return ;
			}
			// The root gets only "New File"; its action command is set to the root label so
			// actionPerformed can confirm the pick came from the root.
			if(node instanceof String && ((String)node).matches(str_valdefs)
					){				
				popup.add(newFileItem);
				newFileItem.setActionCommand(str_valdefs);	
				popup.show(e.getComponent(),e.getX(), e.getY());	
				return ;
			}else if(node instanceof String && ((String)node).matches(xMiscXmlFile.TYPE_VALIDATION)){
				if (app.canModifyObjCatalog)
					popup.add(newValidationItem);
				popup.add(showXmlItem);
			}else if(node instanceof Validation){
				popup.add(newAndItem);
				popup.add(newOrItem);
				popup.add(deleteValItem);
			}else if(node instanceof And){
				popup.add(newAndItem);
				popup.add(newOrItem);
				popup.add(newRegexpandItem);
				popup.add(deleteValItem);
			}else if(node instanceof Or){
				
				// Adds a submenu with one checkbox per error in the catalog's error container. The
				// box is ticked when the Or's stored error matches the error's name used as a
				// pattern; for example, stored "E1" with errors E1 and E2 ticks only E1.
				Or theOrNode		= ( Or ) node;
				
				popup.add(newAndItem);
				popup.add(newOrItem);
				popup.add(newRegexporItem);				

				JMenu  addExcepJMenu= new JMenu( str_addCode );
				JCheckBoxMenuItem excepJCheckBoxMenuItem;
				for (xie.autogen.misc.Error er :curSite.getObjCatalog().getErrorContainer().getErrorsList()) {
					excepJCheckBoxMenuItem	= new JCheckBoxMenuItem( er.getName() );
					excepJCheckBoxMenuItem.addActionListener( this );
					excepJCheckBoxMenuItem.setActionCommand( str_addCode );
				    addExcepJMenu.add( excepJCheckBoxMenuItem );	
				    if( theOrNode.getError() != null && theOrNode.getError().matches(er.getName()) ){
				    	excepJCheckBoxMenuItem.setSelected(true);
				    }
				}
				popup.add(addExcepJMenu);
				popup.add(deleteValItem);
			}else if(node instanceof Regexpand){
				
				    // Builds the same error-code submenu as for Or, with the ticked box taken from
				    // this Regexpand's stored error.
				    Regexpand theAndNode	= ( Regexpand ) node;
				    JMenu    addExcepJMenu  = new JMenu( str_addCode );
				    JCheckBoxMenuItem excepJCheckBoxMenuItem;
				    for (xie.autogen.misc.Error er :curSite.getObjCatalog().getErrorContainer().getErrorsList()) {
						excepJCheckBoxMenuItem	= new JCheckBoxMenuItem( er.getName() );
					    excepJCheckBoxMenuItem.addActionListener( this );
					    excepJCheckBoxMenuItem.setActionCommand( str_addCode );
					    addExcepJMenu.add( excepJCheckBoxMenuItem );
					    if( theAndNode.getError() != null && theAndNode.getError().matches(er.getName()) ){
					    	excepJCheckBoxMenuItem.setSelected(true);
					    }	
				    }
					popup.add(addExcepJMenu);
					popup.add(editRegexp);
					popup.add(deleteValItem);
			}else if(node instanceof Regexpor){	
				popup.add(editRegexp);
				popup.add(deleteValItem);
			}

			// Node types with no branch above leave the popup empty, and then nothing is shown.
			if( popup.getSubElements().length <= 0 )
				
				return ;
				
			popup.show(e.getComponent(),e.getX(), e.getY());		
		}
		
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
	    // These scratch widgets are passed only to the new-file prompt below.
	    JButton bt2 = new JButton("Browse");
	    JTextField tf2 = new JTextField();
	    JTextField tf3 = new JTextField();
	    
	    String cfg				= "userConfigFile";
		// System.getProperty returns null when "user.catalog" is not set, and that null is passed
		// to the prompt unchanged.
		String profLabel		= System.getProperty("user.catalog");
		
		// With no selection there is no target node, so the action is dropped.
		if( ((DefaultMutableTreeNode)parentTree.getLastSelectedPathComponent()) == null )
			     
			 return;	

		
	    Object node 				= ((DefaultMutableTreeNode)parentTree.getLastSelectedPathComponent()).getUserObject();
		// This is null when neither the selected node nor any ancestor holds an xMiscXmlFile, for
		// example when the root itself is selected.
		xMiscXmlFile  miscfile		= getMiscFileFromPath((DefaultMutableTreeNode)parentTree.getLastSelectedPathComponent());
		JMenuItem sourceitem		= null;
		
		if(ae.getSource() instanceof JMenuItem){
			sourceitem	= (JMenuItem) ae.getSource();
		}
		
		// The enum pane is revalidated and the popup hidden before any branch runs, including
		// branches that return early after a cancelled prompt.
		app.getEnumpane().revalidate();
		popup.setVisible(false);
		
		if(sourceitem == newFileItem){
			
			if(sourceitem.getActionCommand().matches(str_valdefs)){
			    // Prompts for a new file path ending in "-validation.xml", then rebuilds the tree
			    // so the file appears.
			    new CoreActions(app).promptAndGetFilePath(tf2,tf3,cfg, profLabel,bt2 ,"-validation.xml");
				app.refreshValdefs();
			}
		}else if(ae.getSource() == showXmlItem){
			// Uses the file found by walking up from the selection, that is, the file node that
			// was right-clicked.
			CoreActions.showXmlFile(app.getFrame(), miscfile.getFileName());	
			
		}else if(ae.getSource() == newValidationItem){
			
			// The prompt loops until a name is unique or the dialog is cancelled; the new
			// Validation is added with a null parent into the enclosing file.
			String valName		= promptAndGetValName("Validations");
			if(valName == null) return;
			
			Validation val	= new Validation();
			val.setName(valName);
			catalog.getValidationContainer().add(val,null,miscfile);
			app.refreshValdefs();
			
		}else if(ae.getSource() == newAndItem){
			
			And and					= new And();
			// The And is attached only when the selected node has no child yet; otherwise an error
			// is reported and the catalog is unchanged.
			if( ! catalog.getValidationContainer().checkValHasChild(node)){
			catalog.getValidationContainer().add(and,node,miscfile);
			app.refreshValdefs();
		}else
			app.setError("!Error: Validation node can have only one child");
			
		}else if(ae.getSource() == newOrItem){
			
            Or or					= new Or();
            // Same single-child rule as for And, applied to a new Or.
            if( ! catalog.getValidationContainer().checkValHasChild(node)){
			catalog.getValidationContainer().add(or,node,miscfile);
			app.refreshValdefs();
		}else
			app.setError("!Error: Validation node can have only one child");
			
		}else if(ae.getSource() == newRegexpandItem){
			
			// The value is rejected when the selected And group already holds an identical
			// Regexpand.
			String regexpandValue	= promptAndGetRegExpValue("Regular Expression",node);
			if(regexpandValue == null) return;
			
			
			Regexpand regexpand		= new Regexpand();
			regexpand.setvalue(regexpandValue);
			catalog.getValidationContainer().add(regexpand,node,miscfile);
			app.refreshValdefs();
			
		}else if(ae.getSource() == newRegexporItem){
			
			// The value is rejected when the selected Or group already holds an identical
			// Regexpor.
			String regexporValue	= promptAndGetRegExpValue("Regular Expression",node);
			if(regexporValue == null) return;
            Regexpor regexpor       = new Regexpor();
            regexpor.setvalue(regexporValue);		
			catalog.getValidationContainer().add(regexpor,node,miscfile);
			app.refreshValdefs();
			
		}else if((ae.getSource() instanceof JCheckBoxMenuItem) &&  ae.getActionCommand().matches(str_addCode) ){
			
			
			if(node instanceof Regexpand ){
				
				Regexpand theAndNode	= ( Regexpand ) node ;
				theAndNode.setError( (( JCheckBoxMenuItem ) ae.getSource()).getText());
				app.refreshValdefs();
					
			}else if(node instanceof Or){
				
				Or theOrNode        = ( Or ) node ;
				theOrNode.setError( (( JCheckBoxMenuItem ) ae.getSource()).getText());
				app.refreshValdefs();
			}else{				
				app.setError("!Error: Cannot add error code to the selected node");				
			}				
		    
	    }else if(ae.getSource() == editRegexp){
			
		    // The prompt is prefilled with the current value, and duplicates are checked against
		    // the node's parent group; a cancelled or rejected prompt returns before the refresh.
		    if (node instanceof Regexpand) {
				Regexpand theRegexp	= ( Regexpand ) node;
				String exceptionName	= promptAndChangeRegexp("Regular Expression",theRegexp.getvalue(),node);
			    if(exceptionName == null) return;
			    theRegexp.setvalue(exceptionName);	
    
		    }else if(node instanceof Regexpor){
			
		        Regexpor theRegexp	= ( Regexpor ) node;
		        String exceptionName	= promptAndChangeRegexp("Regular Expression",theRegexp.getvalue(),node);
			    if(exceptionName == null) return;
			    theRegexp.setvalue(exceptionName);				
		    }
		    
		    System.out.println("Iam here before refresh");
		    app.refreshValdefs();
		    
	    }else if(ae.getSource() == deleteValItem){
		    // Removes the node from the enclosing file, giving the container the parent it finds
		    // for that node.
		    catalog.getValidationContainer().remove(miscfile,node,catalog.getValidationContainer().findParent(node));
			app.refreshValdefs();
		}

	}
	/**
	 * Prompts until a name not yet used by a validation is entered.
	 * @return the name, or null if cancelled or empty
	 */
	private String promptAndGetValName(String valName){
		
		String label;
		String inputStr 			= "Enter Name for "+valName;
		
		while( true ){
			
			label     				= JOptionPane.showInputDialog( inputStr );
			
			if( label == null || label.length() <= 0)
				
				return null;
			else if(catalog.getValidationContainer().findIf(label) == null)
				
				return label;
			
            inputStr=" Duplicate Name .\n Enter Another Name for "+valName;
           
		}
	}
	
	  /**
	   * Prompts for a new regular expression for the given group node.
	   * @return the value, or null if cancelled, empty or already present in the group
	   */
		private String promptAndGetRegExpValue(String valName,Object node){
			
			String label;
			String inputStr 			= "Enter Value For "+valName;
			
			label     					= JOptionPane.showInputDialog( inputStr );
		    if( label == null || label.length() <= 0)
					
			   return null;
			
            else if (node instanceof Or) {
	
				for (Object orglist : ((Or) node).getAndOrOrOrRegexpor()) {
					if (orglist instanceof Regexpor) {
						Regexpor or = (Regexpor) orglist;
						if (label.equals(or.getvalue())) {
							JOptionPane
									.showMessageDialog(null, " Regular Expression Already exsits");
							return null;
						}
					}
				}
			}  
            else if(node instanceof And){
					
					for(Object andlist : ((And)node).getAndOrOrOrRegexpand() ){
						if(andlist instanceof Regexpand){
							Regexpand and = (Regexpand) andlist;
							if(label.equals(and.getvalue())){
								JOptionPane.showMessageDialog(null, " Regular Expression Already exsits");
								return null ;
							}
						} 
					}
			}
			return label;
		}
		
       /**
        * Prompts for a replacement of an existing regular expression.
        * @return the new value, or null if cancelled, empty or already present in the parent group
        */
	     public String promptAndChangeRegexp(String valName,String ifName,Object node){
			
			String label;
			String inputStr 			= "Modify the existing"+valName;
			
			label     					= JOptionPane.showInputDialog( inputStr,ifName );
			
			if( label == null || label.length() <= 0)
				
				return null;
				
			    Object Parentnode            = catalog.getValidationContainer().findParent(node);
				if (Parentnode instanceof Or) {
					
					for (Object orglist : ((Or) Parentnode).getAndOrOrOrRegexpor()) {
						if (orglist instanceof Regexpor   ) {
							Regexpor or = (Regexpor) orglist;
							 if(label.equals(or.getvalue())) {
								JOptionPane.showMessageDialog(null, " Regular Expression Already exsits");
								return null;
								}
						}
					}
				}else if(Parentnode instanceof And){
						for(Object andlist : ((And)Parentnode).getAndOrOrOrRegexpand() ){
							if(andlist instanceof Regexpand){
								Regexpand and = (Regexpand) andlist;
								if(label.equals(and.getvalue()) ){
									JOptionPane.showMessageDialog(null, " Regular Expression Already exsits");
									return null;
								}
								
							} 
						}
						
				}
				
				return label;
			
		}
	/**
	 * @param str String takes a type of the file and update the display
	 */
	public void	rebuildValidationsTree(String str){
			
		if(!str.equalsIgnoreCase(xMiscXmlFile.TYPE_VALIDATION))
			return;
		
		top.removeAllChildren();
		buildValidations();
	}
	/**
	 * Walks the container's map in insertion order. For each key it reuses an existing node if
	 * tree_helper finds one, or else creates a node under the parent that tree_helper returns,
	 * falling back to top. It then adds one leaf per entry of the key's value list, and each value
	 * must be an ArrayList for the cast to succeed.
	 */
	public void buildValidations(){
		top.removeAllChildren();
		SortedTreeNode childerror		;
		LinkedHashMap	 hashForval		= catalog.getValidationContainer().getHashForVal();
		for (Object valObj : hashForval.keySet()) {

			 childerror =	 (SortedTreeNode) tree_helper.getNode(top, valObj);
		     SortedTreeNode parentval	= ((SortedTreeNode) tree_helper.getParent(top, valObj));
			 if( childerror == null ) {
				 childerror				= new SortedTreeNode(valObj);
						
						if( parentval == null )
							
							parentval	= top;
							
						parentval.add(childerror);
			}		
			for (Object orList : (ArrayList) hashForval.get(valObj)) {
					
					childerror.add(new SortedTreeNode(orList));
			}	
		}
	}
	
	/**
	 * Creates a fresh root and fills it; called once from the constructor.
	 */
	private void makeTree(){
		
		
		top			= new SortedTreeNode(str_valdefs);	

		buildValidations();
	}
	
	/**
	 * Walks up from the given node to the nearest enclosing xMiscXmlFile.
	 */
	private xMiscXmlFile getMiscFileFromPath(DefaultMutableTreeNode  lpnode){

		
		// Checks the given node first, then each ancestor in turn, so the nearest file wins; it
		// returns null if none holds an xMiscXmlFile.
		xMiscXmlFile miscfile		= null;
		
		DefaultMutableTreeNode node	= lpnode;
		
		while(node != null){
			if( node.getUserObject() instanceof xMiscXmlFile){
				
				miscfile			= (xMiscXmlFile)node.getUserObject();
				
				break;
			}
			
			node		= (DefaultMutableTreeNode)node.getParent();
		}
		

		return miscfile;
	}
	
}

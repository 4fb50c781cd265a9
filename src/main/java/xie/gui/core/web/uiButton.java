/*
 * Shows one core button model as a panel holding a JButton whose label and tooltip come from the
 * model, with defaults when they are unset. Dropping an object on the panel binds it to the button
 * after checking that it is write-only and asking the user for a value. A mouse press either
 * records the button for the actions dialog, when the application is in that mode, or opens a
 * popup whose entries edit properties, add actions or remove the panel from its parent uiNode.
 */
package xie.gui.core.web;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;

import xie.autogen.web.Button;
import xie.core.obj.xObject;
import xie.core.util.xeAccess;
import xie.core.web.xButton;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.web.forms.ButtonPropertiesForm;

/**
 * GUI panel for a Web Button object. It accepts write-only objects dropped on it,
 * shows the button help as tooltip and offers a popup menu for properties, actions and removal.
 */
public class uiButton extends uiBase implements ActionListener
{
	JButton jbutton;
	Application app;
	uiNode uparent;
	xButton corebutton;
	/**
	 * Parent id, an underscore and the button model's id; a parent id "0_0_0" and button id "2"
	 * give "0_0_0_2".
	 */
	String Id;
	private String but_name;
	private String but_type;
	private String but_help;
	JPopupMenu popupMenu;
	JMenuItem remove;
	JMenuItem properties;
	JMenuItem actions;
	
	public boolean add(xObject obj_name)
	{
		setObject(obj_name);
		return true;
	}

	@Override
	public String getId()
	{
		return Id;
	}
	
	/**
	 * Nothing changes when the object is not write-only (an error is shown instead) or when the
	 * value prompt returns null; otherwise the object's catalog name and the entered value are
	 * stored on the button model.
	 */
	private void setObject(xObject xobj)
	{
		// only objects of access type WriteOnly can be associated with this button
		if (xeAccess.getAccess(xobj.getObj().getCore().getAccess()) !=  xeAccess.WRITEONLY) 
		{
			app.setError("Only WRITE-ONLY objects can be associated with buttons");
			return;
		}
		
		String str_val = new uiPromptObjVal(app, xobj).getValue();
	    if (str_val == null) return;
		    
		String obj_name = app.getSite().getObjCatalog().getObjName(xobj);
		corebutton.getButton().setObjName(obj_name);
		corebutton.getButton().setValue(str_val);
	}

	
	private void updateBorder()
	{
		  Border empty_border1 = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		  super.setBorder(BorderFactory.createCompoundBorder(
				  BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 1,1,5),empty_border1),BorderFactory.createEmptyBorder(5, 20, 5, 20)));
		  setBackground(Color.white);
	}
	
	private void butNameInit()
	{
		String type="buttonSubmit", name="Apply";
		
		but_name = corebutton.getButton().getName();
		but_type = corebutton.getButton().getType();
		but_help = corebutton.getButton().getHelp();
		
		but_type = but_type != null ? but_type : type ;
		
	    // A missing type becomes "buttonSubmit"; a missing name or help then depends on that type,
	    // so type "buttonReset" with no name gives "Clear" and "Clears the form".
	    but_name = but_name != null ? but_name : 
	    							(but_type.equals("buttonSubmit") ? name :"Clear");
		
	    but_help = but_help != null ? but_help : 
	    		(but_type.equals("buttonSubmit") ? "Submits the form on this page to the Switch" : "Clears the form");		
	}
	
	
	/**
	 * Order matters: Id needs uparent and corebutton set first, and butNameInit must run before
	 * the JButton text and tooltip are taken from its results.
	 */
	private void buttonInit(Application appl, xButton corebut, uiNode parent)
	{
		jbutton = new JButton("Apply");
		app = appl;
		uparent = parent;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		corebutton = corebut;
		Id  =  uparent.getId() + "_" + corebutton.getButton().getId();
		
		butNameInit();
		jbutton.setText(but_name);
		jbutton.setToolTipText(but_help);
		super.add(jbutton);
		updateBorder();
		createPopup();
	}
	
	public uiButton(Application appl, xButton corebut, uiNode parent) 
	{			
		buttonInit(appl, corebut, parent);
	}


	/**
	 * Creates a new, empty Button model tied to the parent's xnode, so the labels fall back to the
	 * submit defaults.
	 */
	public uiButton(Application appl, uiNode parent) 
	{			
		buttonInit(appl, new xButton(new Button(), parent.xnode), parent);
	}

	void createPopup()
	{
		popupMenu = new JPopupMenu();
		properties =  new JMenuItem("Button Properties", Image.getImage("properties"));
		properties.addActionListener(this);            
		popupMenu.add(properties);
		actions =  new JMenuItem("Add Actions", Image.getImage("property-actions"));
		actions.addActionListener(this);            
		popupMenu.add(actions);
		remove =  new JMenuItem("Delete Button", Image.getImage("remove"));
		remove.addActionListener(this);
		popupMenu.add(remove);
		addMouseListener(new PopupListener(popupMenu, this));

	}
	
    /**
     * Handles mouse events on the button panel.
     * 
     */
    class PopupListener extends MouseAdapter 
    {
      JPopupMenu popup;
      JComponent component;
      uiPromptActions prompt_actions_helper = uiPromptActions.getUiPromptActions();

      PopupListener(JPopupMenu pop, JComponent component) 
      {
        popup = pop;
        this.component = component; 
      } 
      
     public void mousePressed(MouseEvent e) 
     {
    	// In action-dialog mode a press only hands this button's Id to the shared uiPromptActions
    	// instance, and maybeShowPopup also returns early, so no popup opens.
    	if(app.isActionDialog())
    	{
    		prompt_actions_helper.addAction(component, Id);
    		return;
    	}
    	 
        maybeShowPopup(e);
      }

      /**
       * Which mouse event is the popup trigger differs by platform, so both press and release are
       * checked.
       */
      public void mouseReleased(MouseEvent e) 
      {
        maybeShowPopup(e);
      }

      private void maybeShowPopup(MouseEvent e) 
      {
    	if(app.isActionDialog())
    		return;
        if (e.isPopupTrigger()) 
        {
            popup.show(e.getComponent(),e.getX(), e.getY());
        }
      }
    }    


	@Override
	public void actionPerformed(ActionEvent e) 
	{
	   JMenuItem source = (JMenuItem)(e.getSource());
	   if (source == properties)     	
	        new ButtonPropertiesForm(app, corebutton).show();
	   else if (source == actions)
	    	new uiPromptActions(app, corebutton).prompt();
	   else if (source == remove) 
	   {
		   // Removal returns before redraw; the other two entries redraw the current page after
		   // their dialog call returns.
		   uparent.remove(this);
		   return;
	   }
	   redraw();
	}
	
	public void redraw()
	{
		app.showPage(app.getCurrentPage());
	}


}

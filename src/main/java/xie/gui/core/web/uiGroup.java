/*
 * Shows one group of a page as a Swing panel, with a shaded title bar on top and a vertical stack
 * of child panels below: one uiNode per xNode and one uiTable per xRepeat. The xGroup model,
 * childList and iPanel are kept in step, so each add or remove updates the model, the list and the
 * panel together. A right-click popup menu drives all edits, and actionPerformed sends each menu
 * item to the matching handler (add, remove, heading, DIV, compile-if, run-if or level). Deleting
 * the whole group first takes every child out of the model, then asks the parent uiPage to drop
 * this group.
 */
package xie.gui.core.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;
import javax.swing.border.Border;

import xie.autogen.web.Button;
import xie.autogen.web.Message;
import xie.autogen.web.Repeat;
import xie.core.obj.xObject;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xMessage;
import xie.core.web.xNode;
import xie.core.web.xRepeat;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreUiActions;
import xie.gui.core.dnd.ObjImportHandler;
import xie.gui.web.forms.ButtonPropertiesForm;

public class uiGroup extends uiBase implements ActionListener {
	Application app;
	/**
	 * Children in display order; redraw rebuilds iPanel from this list, so the list order is the
	 * order shown on screen.
	 */
	ArrayList<uiBase> childList = new ArrayList<uiBase>();
	String title;
	String Id;
	xGroup xgroup;
	uiPage uparent;
	CoreUI core_ui;
	// GUI components
	GridBagConstraints c = new GridBagConstraints();
	JLabel titleLabel;
	JPanel iPanel;
	// menu items
	JPopupMenu popupMenu;
	JMenuItem setHeading,changeDiv,addTable,addNode,addButton,addUiElement,addMessage,remove;
	JMenu compileIfsMenu,runIfsMenu,levelsMenu;

	public String getTitle() {
		return title;
	}

	/**
	 * Builds the fixed layout with the title label in NORTH and iPanel in the NORTH of a white
	 * centre panel, so children keep their preferred height instead of stretching to fill the
	 * group.
	 */
	private void setupPanel () {
		//Set the Layout
		super.setLayout(new BorderLayout());
		super.setBackground(Color.white);

		// Set the Title
		JPanel tPanel = new JPanel(new GridLayout(1,1));
		Border padding = BorderFactory.createEmptyBorder(3,3,5,0);
		tPanel.setBackground(new Color(0xccccff));
		titleLabel = new JLabel();
		titleLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
		tPanel.add(titleLabel);
		tPanel.setBorder(padding);
		super.add(tPanel,BorderLayout.NORTH);

		JPanel bPanel = new JPanel(new BorderLayout());
		bPanel.setBackground(Color.white);
		super.add(bPanel,BorderLayout.CENTER);

		// Set the internal Component Panel
		iPanel = new JPanel(new GridBagLayout());
		iPanel.setBackground(Color.white);
		iPanel.setBorder(BorderFactory.createEmptyBorder(3,0,0,0));
		// These shared constraints give every child a whole row (REMAINDER), stretched across the
		// width, so children stack one per row from the top-left; setupPanel must run before any
		// child is added with c.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.NORTHWEST;
		bPanel.add(iPanel,BorderLayout.NORTH);

		Border lineBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY),
 				BorderFactory.createEmptyBorder(3,3,3,3));
		// An outer 5px empty margin surrounds a light gray line, which has 3px of inner padding.
		super.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(5,5,5,5)
      			,lineBorder)
		);
	}

	// set the Group Heading -- update both core and display object
	public void setTitle(String title) {
		this.title = title;
		// A null heading is stored as "", so the model and the label both get an empty string
		// rather than null.
		this.title = this.title == null ? "" : this.title;
		xgroup.getGroup().setHeading(this.title);
		titleLabel.setText(this.title);
	}

	public String getId() {
		return Id;
	}

	public xGroup getGroup() {
		return xgroup;
	}

	public ArrayList getChildList() {
		return childList;
	}

	/**
	 * Wraps an existing xGroup. setupPanel runs before setTitle and child creation because both
	 * use titleLabel and iPanel. Items in the node-or-repeat list that are neither xNode nor
	 * xRepeat are skipped.
	 */
	public uiGroup(Application app,xGroup xgroup,uiPage uparent) {
		super();
		this.app = app;
		this.xgroup = xgroup;
		this.uparent = uparent;
		this.Id = this.xgroup.getGroup().getId();

		this.core_ui = new CoreUI(this.app);
		setupPanel();
		this.setTitle(xgroup.getGroup().getHeading());
		for (Object obj : xgroup.getNodeOrRepeatList()) {
			if (obj instanceof xNode) {
				xNode recent = (xNode) obj;
				uiNode uchild = new uiNode(app,recent,this);
				childList.add(uchild);
				iPanel.add(uchild,c);					// place the panel on the Group UI
			} else if (obj instanceof xRepeat) {
				xRepeat recent = (xRepeat) obj;
				uiTable utable = new uiTable(app,recent,this);
				childList.add(utable);
				iPanel.add(utable,c);					// place the panel on the Group UI
			}
		}
		createPopup();
	}

	/**
	 * Builds a fresh xGroup on the parent's page with the given heading and no children; uparent
	 * must be non-null because its page is read here.
	 */
	public uiGroup (Application app, String heading, uiPage uparent) {
		this.app = app;
		this.uparent = uparent;
		this.title = heading == null ? null : new String(heading) ;

		xgroup = new xGroup(this.uparent.page);		// create the new xGroup
		xgroup.getGroup().setHeading(heading);

		this.core_ui = new CoreUI(this.app);
		setupPanel();
		this.setTitle(this.title);
		createPopup();
	}

	// used by dnd (and elsewhere)
	public xElement addElement(xObject newObject) {
		// add the element to the UI
		uiNode unode = new uiNode(app,newObject,this);
		childList.add(unode);
		// add the element to the group
		xgroup.add(unode.xnode);
		iPanel.add(unode,c);
		iPanel.revalidate();
		// return recent
		return unode.recent;
	}

	// used by dnd (and elsewhere)
	public boolean add(xObject newObject) {
		this.addElement(newObject);
		return true;
	}

	/**
	 * Clears iPanel and re-adds every child in childList order, so the screen matches the list
	 * after removals.
	 */
	private void redraw() {
		iPanel.removeAll();
		for (uiBase x : childList) {
			iPanel.add(x,c);
		}
		this.iPanel.revalidate();
		revalidate();
	}

	/**
	 * Empties the group from the front, one child at a time, calling the model removal that
	 * matches each child's type before dropping it from the list and the panel.
	 */
	private void removeAllChildren() {
		// a fresh iterator each pass, since the list shrinks inside the loop
		while (childList.iterator().hasNext()) {
			uiBase recent = childList.iterator().next();
			if (recent instanceof uiNode) {
				uiNode uchild = (uiNode) recent;
				xgroup.remove(uchild.xnode);
			} else if (recent instanceof uiTable) {
				uiTable uchild = (uiTable) recent;
				xgroup.remove(uchild.xrepeat);
			}
			childList.remove(recent);
			iPanel.remove(recent);
		}
		redraw();
	}

	/**
	 * The hard flag is passed through to xGroup.remove for the node; the table overload takes no
	 * such flag.
	 */
	public boolean remove(uiNode unode, boolean hard) {
		xgroup.remove(unode.xnode,hard);		// remove the xNode
		childList.remove(unode);					// remove the uiNode
		iPanel.remove(unode);							// remove it from the GUI
		redraw();
		return true;
	}

	public boolean remove(uiTable utable) {
		xgroup.remove(utable.xrepeat);
		childList.remove(utable);
		iPanel.remove(utable);
		redraw();
		return true;
	}

	/**
	 * Builds the group's right-click menu. CoreUI fills the compile-if, run-if and level submenus
	 * from the group's current settings, with this group passed in, and actionPerformed handles
	 * their check-box items by action command.
	 */
	void createPopup () {
		popupMenu = new JPopupMenu();
		compileIfsMenu = new JMenu("Associate Compile-If");
		compileIfsMenu.setIcon(Image.getImage("AssociateCompileIf"));
		runIfsMenu = new JMenu("Associate Run-If");
		runIfsMenu.setIcon(Image.getImage("AssociateRunIf"));
		levelsMenu = new JMenu("Associate Level");
		levelsMenu.setIcon(Image.getImage("AssociateLevel"));
		core_ui.collectIfs(compileIfsMenu,runIfsMenu,xgroup.getGroup().getCompileIf(),xgroup.getGroup().getRunIf(),this);
		core_ui.collectLevels(levelsMenu,xgroup.getGroup().getLevel(),this);
		setHeading = new JMenuItem("Change Heading",Image.getImage("change-title"));
		setHeading.addActionListener(this);
		popupMenu.add(setHeading);
		changeDiv = new JMenuItem("Add custom HTML DIV tag",Image.getImage("custom-div"));   
		changeDiv.addActionListener(this);
		popupMenu.add(changeDiv);
		addTable = new JMenuItem("Add Table",Image.getImage("new-table"));
		addTable.addActionListener(this);
		popupMenu.add(addTable);
		addNode = new JMenuItem("Paste Object from Clipboard",Image.getImage("new_object"));
		addNode.addActionListener(this);
		popupMenu.add(addNode);
		addButton = new JMenuItem("Add Button",Image.getImage("new-button"));
		addButton.addActionListener(this);
		popupMenu.add(addButton);
		addUiElement = new JMenuItem("Add UI Element",Image.getImage("ui-element"));
		addUiElement.addActionListener(this); 
		popupMenu.add(addUiElement);
		addMessage = new JMenuItem("Add Message",Image.getImage("new-message"));
		addMessage.addActionListener(this);
		popupMenu.add(addMessage);
		popupMenu.add(compileIfsMenu); 
		popupMenu.add(runIfsMenu); 
		popupMenu.add(levelsMenu); 
		remove = new JMenuItem("Delete Group",Image.getImage("remove"));
		remove.addActionListener(this);
		popupMenu.add(remove);
		// The listener sits on the group panel itself, so clicks that no child component takes
		// open this menu.
		addMouseListener(new PopupListener(popupMenu,this)); 
	}

	// process menu events.
	public void actionPerformed(ActionEvent e) {
		JCheckBoxMenuItem cmi = null;
		JMenuItem cmi2 = null;
		String menu_type = "Level";
		if (e.getSource() instanceof JCheckBoxMenuItem )
			cmi = (JCheckBoxMenuItem) e.getSource();
		else if (e.getSource() instanceof JMenuItem )
			cmi2 = (JMenuItem) e.getSource();

		if (cmi2 == remove) {
			// Children leave the model before the parent removes this group.
			removeAllChildren();
			uparent.remove(this);		// the group deletes itself
		} else if (cmi2 == setHeading) {
			// If the prompt returns null, the existing heading is kept.
			String heading = CoreUiActions.getLine(app.getFrame(),getTitle(),"Enter the new Heading : \n", "Change the Group Heading");
			if (heading != null)
				setTitle(heading);
		} else if (cmi2 == addMessage) {
			String message = CoreUiActions.getLine(app.getFrame(),null,
                            "Enter the text for the Message : \n",
								"Message Text");
			if (message != null) {
				xMessage xmsg = new xMessage(new Message(),xgroup);
				xmsg.getMessage().setvalue(message);
				uiNode unode = new uiNode(app,xmsg,this);
				childList.add(unode);
				xgroup.add(unode.xnode);
				iPanel.add(unode,c);					// place the panel on the Group UI
				iPanel.revalidate();
			}
		} else if (cmi2 == changeDiv) {
			String name = CoreUiActions.getName(app.getFrame(),xgroup.getGroup().getDivName(),
                            "Enter the custom DIV name for this group : \n",
								"Change the Group DIV");
			if (name != null)
				xgroup.getGroup().setDivName(name);
		}
		else if (cmi != null && cmi.getActionCommand().matches("CompileIf")) {
			String recent = cmi.getState() ? cmi.getText() : null;
			xgroup.getGroup().setCompileIf(recent);
		}
		else if (cmi != null && cmi.getActionCommand().matches("RunIf")) {
			String recent = cmi.getState() ? cmi.getText() : null;
			xgroup.getGroup().setRunIf(recent);
		}
		else if (cmi != null && cmi.getActionCommand().matches(menu_type)) {
			String newMenuText = cmi.getText();
			String oldMenuText = xgroup.getGroup().getLevel();
			if (oldMenuText != null && newMenuText != null && newMenuText.equalsIgnoreCase(oldMenuText))
				xgroup.getGroup().setLevel(oldMenuText);
			else xgroup.getGroup().setLevel(newMenuText);
			core_ui.toggleMenu(levelsMenu,oldMenuText,newMenuText);
		}
		else if (cmi2 == addNode ) {
			addObject();
		}
		else if (cmi2 == addTable ) {
			addTable();
		}
		else if (cmi2 == addButton ) {
			// Both the button and UI-element branches pass the scope "group".
			addButton("group");
		}
		else if (cmi2 == addUiElement ) {
			addUiElement("group");
		}
	}

	/**
	 * Pastes the application's copied object; with nothing copied, it reports an error and returns
	 * false without touching the group.
	 */
	public boolean addObject() {
		xObject recent = this.app.getCopiedObject();
		if (recent == null) {
			this.app.setError("No object available on clipbaord");
        	return false;
      	}
      	return this.add(recent);
	}

	// add a button object to the group
	public boolean addButton(String scope) {
		// The button is bound to this group and given its scope before the form opens; if show
		// returns false, nothing is added.
		xButton recent = new xButton(new Button(),this);
		recent.getButton().setScope(scope);
		ButtonPropertiesForm buttonForm = new ButtonPropertiesForm(app,recent);
    	boolean success = buttonForm.show();
    	if (!success) return false;

    	// if button properties form was successful then add the recent button
    	uiNode unode = new uiNode(app,recent,this);
    	childList.add(unode);
     	xgroup.add(unode.xnode);
     	iPanel.add(unode,c);					// place the panel on the Group UI
     	iPanel.revalidate();
    	return true;
	}

	/**
	 * Adds the object returned by xObject.getPvtObject through addElement; if there is none, it
	 * reports an error and returns false.
	 */
	public boolean addUiElement(String scope) {
		xObject pvtLib = xObject.getPvtObject();
      	if (pvtLib == null) {
        	this.app.setError("NO xLib Private Objects found");
        	return false;
      	}
		this.addElement(pvtLib);
		return true;
	}

	/**
	 * Same steps as the Add Message menu branch, but the text is passed in directly with no
	 * prompt.
	 */
	public boolean addMessage(String message) {
		xMessage xmsg = new xMessage(new Message(),xgroup);
		xmsg.getMessage().setvalue(message);
		uiNode unode = new uiNode(app,xmsg,this);
		childList.add(unode);
		xgroup.add(unode.xnode);
		iPanel.add(unode,c);					// place the panel on the Group UI
		iPanel.revalidate();
		return true;
	}

	public boolean addTable() {
		// New tables start non-editable, presented as a vtable and headed with the group's current
		// title. Unlike the other adds, this one calls redraw, which rebuilds the whole panel from
		// childList.
		xRepeat xrepeat = new xRepeat(new Repeat(),xgroup);
		xrepeat.getRepeat().setEdit("no");
		xrepeat.getRepeat().setPresent("vtable");
		xrepeat.getRepeat().setHeading(title);
      	uiTable utable = new uiTable(app,xrepeat,this);
        childList.add(utable);
		xgroup.add(xrepeat);
		redraw();
		return true;
	}

	/*
	 * Drop handler that adds a dragged xObject to the target group
	 */
	class GroupDropHandler extends ObjImportHandler {
		/**
		 * Accepts only real drops onto a uiGroup whose transferable yields an xObject under the
		 * JVM-local object-reference flavor, which passes the object itself within the same JVM.
		 * Any failure to fetch the data returns false, and nothing is added.
		 */
		public boolean importData(TransferHandler.TransferSupport info) {
			String mimeType = "application/x-java-jvm-local-objectref;class=xie.core.obj.xObject";
			DataFlavor objectFlavor = null;
			try {
				objectFlavor = new DataFlavor(mimeType);
			} catch (ClassNotFoundException e) {
				/* ignore */
			}
			if (! info.isDrop()) {
				return false;
			}

			// Get the group uiGroup that should receive the obj
			Component c = info.getComponent();
			if (! (c instanceof uiGroup)) {
				return false;
			}
			// cast to uiGroup type
			uiGroup uiGroupResource = (uiGroup) c;
			// Fetch the Transferable and its data
			Transferable t = info.getTransferable();
			xObject data;
			try {
				data = (xObject) t.getTransferData(objectFlavor);
			} catch (Exception e) {
				return false;
			}
			// Fetch the list and add the object
			uiGroupResource.add(data);
			return true;
		}
	}

	/**
	 * Opens the group menu at the mouse position.
	 */
	class PopupListener extends MouseAdapter {
		JPopupMenu popup;
		JComponent component;
		uiPromptActions prompt_actions_helper = uiPromptActions.getUiPromptActions();
		PopupListener(JPopupMenu popupMenu,JComponent component) {
			popup = popupMenu;
			this.component = component;
		}
		public void mousePressed(MouseEvent e) {
			// The popup trigger fires on press on some platforms and on release on others, so both
			// are checked. Both are suppressed while an action dialog is open.
			if (app.isActionDialog() == false) {
				maybeShowPopup(e);
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (app.isActionDialog() == false)
				maybeShowPopup(e);
		}

		/**
		 * isPopupTrigger is true only for the platform's menu gesture, so ordinary clicks show
		 * nothing.
		 */
		private void maybeShowPopup(MouseEvent e) {
			if (null == popup) createPopup();
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}


}

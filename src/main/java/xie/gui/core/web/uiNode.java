/*
 * Shows one node of a page group as a horizontal Swing row of element, button and message widgets,
 * and keeps the row, its child list and the backing xNode model in step. Each constructor either
 * wraps an existing xNode and builds widgets for what it already holds, or creates a fresh xNode
 * in the parent group's model seeded with one item. All of them then compute the id, install the
 * dashed border and build the context menu. Additions and removals go through elemList, and redraw
 * rebuilds the row from that list; when the last child is removed the node asks its uiGroup to
 * drop it. Menu choices arrive in actionPerformed and either add children or set the node's clazz,
 * compile-if, run-if and level.
 */
package xie.gui.core.web;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import xie.autogen.web.Button;
import xie.autogen.web.Element;
import xie.autogen.web.Message;
import xie.core.beans.xElementBean;
import xie.core.obj.xCatalog;
import xie.core.obj.xObject;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xMessage;
import xie.core.web.xNode;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.web.forms.ButtonPropertiesForm;

public class uiNode extends uiBase implements ActionListener {

	/**
	 * Display order of the child widgets; redraw re-adds components in this order, so this list,
	 * not the Swing child order, decides the row layout.
	 */
	ArrayList<uiBase> elemList = new ArrayList<uiBase>();
	xNode xnode;
	/**
	 * Set by add(xObject) to the xElement it created last; null until then.
	 */
	public xElement recent;
	String Id;
	Application app;
	uiGroup uparent;
	/**
	 * Spacer that redraw always places before the first child.
	 */
	JLabel emptyLabel = new JLabel("      ");
	DashBorder brdr_in;
	CoreUI core_ui;

	JPopupMenu popupMenu;
	JMenuItem addObject;
	JMenuItem addMessage;
	JMenuItem addButton;
	JMenuItem addUiElement;
	JMenuItem remove;
	JMenuItem clazz;
	JMenu compileIfsMenu;
	JMenu runIfsMenu;
	JMenu levelsMenu;

	private void updateBorder() {
		brdr_in = new DashBorder();
		setBorder(brdr_in);
	}

	public xNode getNode() {
		return xnode;
	}

	/**
	 * Returns the dashed border itself, which also carries the node's background color.
	 */
	public DashBorder getBorder() {
		return brdr_in;
	}

	public Color getBackground() {
		// Before updateBorder has created the border, as during construction, light gray is
		// reported instead.
		if (brdr_in != null) {
			return brdr_in.getBackground();
		} else {
			return Color.lightGray;
		}
	}

	public void setBackground(Color color) {
		// The == test matches only the shared Color.WHITE constant, so a separately built white
		// Color passes through unchanged. The color is applied to both panel and border, so this
		// needs updateBorder to have run first.
		if (color == Color.WHITE)
			color = Color.lightGray;
		super.setBackground(color);
		brdr_in.setBackground(color);
	}

	public ArrayList<uiBase> getChildList() {
		return elemList;
	}

	public uiNode(Application app, xNode xnode, uiGroup uparent) {

		this.app = app;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.xnode = xnode;
		this.uparent = uparent;
		recent = null;
		core_ui = new CoreUI(this.app);
		updateId();
		// Items already in the node are only wrapped in widgets here and are not added to xnode
		// again, unlike in the other constructors; items of any other type are skipped.
		for (Object element : this.xnode.getElemList()) {
			if (element instanceof xElement) {
				this.add((xElement) element);
			} else if (element instanceof xButton) {
				this.add((xButton) element);
			} else if (element instanceof xMessage) {
				this.add((xMessage) element);
			}
		}
		updateBorder();
		createPopup();
	}

	public uiNode(Application app, xObject object, uiGroup uparent) {

		this.app = app;
		this.uparent = uparent;
		recent = null;
		// The fresh model node belongs to the parent group's model, so uparent must be set and
		// non-null before this line.
		xnode = new xNode(this.uparent.xgroup);
		core_ui = new CoreUI(this.app);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// add(xObject) registers the new element with xnode itself, so no separate xnode.add
		// follows here.
		this.add(object);
		updateId();
		updateBorder();
		createPopup();
	}

	public uiNode(Application app, xButton button, uiGroup uparent) {

		this.app = app;
		this.uparent = uparent;
		recent = null;
		xnode = new xNode(this.uparent.xgroup);
		core_ui = new CoreUI(this.app);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.add(button);
		// The id is taken after the widget is added, so a node created from a button gives it the
		// id "1".
		Integer Id = new Integer(elemList.size());
		button.getButton().setId(Id.toString());
		xnode.add(button);
		updateId();
		updateBorder();
		createPopup();
	}

	public uiNode(Application app, xMessage message, uiGroup uparent) {

		this.app = app;
		this.uparent = uparent;
		recent = null;
		xnode = new xNode(this.uparent.xgroup);
		core_ui = new CoreUI(this.app);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.add(message);
		xnode.add(message);
		updateId();
		updateBorder();
		createPopup();
	}

	public String getId() {
		return this.Id;
	}

	public uiNode(Application app, xElement element, uiGroup uparent) {

		this.app = app;
		this.uparent = uparent;
		recent = null;
		xnode = new xNode(this.uparent.xgroup);
		core_ui = new CoreUI(this.app);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// The id is computed before the element is added because it depends only on the parent's
		// id and the node's own id, not on its children.
		updateId();
		xnode.add(element);
		this.add(element);
		updateBorder();
		createPopup();
	}

	private void updateId() {

		// For a parent id "g2" and a node id "5" this yields "g2_5".
		this.Id = uparent.getId() + "_" + xnode.getNode().getId();
	}

	public boolean add(xObject object) {

		// Builds a new Element named after the object's catalog name and wraps it in an xElement
		// bound to this node. Bean and element are registered with xnode together, then shown
		// through add(xElement); the method always returns true.
		xCatalog catalog = xSite.getSite().getObjCatalog();
		xElementBean bean = new xElementBean(app, object);
		String objname = catalog.getObjName(object);
		bean.setObjName(objname);
		Element obj = new Element();
		obj.setObjName(objname);
		xElement xelement = new xElement(obj, xnode);
		bean.setXElement(xelement);
		xnode.add(bean, xelement);
		this.add(xelement);
		recent = xelement;
		return true;
	}

	public boolean add(xMessage message) {
		// Each add appends to elemList and then calls refreshUi, whose rebuild places the new
		// widget last in the row, after the spacer.
		uiMessage muimessage = new uiMessage(app, this, message);
		elemList.add(muimessage);
		super.add(muimessage);
		refreshUi();
		return true;
	}

	public boolean add(xButton button) {
		uiButton mbutton = new uiButton(app, button, this);
		elemList.add(mbutton);
		super.add(mbutton);
		refreshUi();
		return true;
	}

	public boolean add(xElement element) {

		uiElement ui_element = new uiElement(app, element, this, null);
		elemList.add(ui_element);
		super.add(ui_element);
		refreshUi();
		return true;
	}

	/**
	 * Each remove takes the widget out of the row, its model item out of xnode and its entry out
	 * of elemList. An emptied node asks its group to remove it, passing false where the Delete
	 * Node menu item passes true.
	 */
	public boolean remove(uiElement ui_element) {
		super.remove(ui_element);
		xnode.remove(ui_element.xelement);
		elemList.remove(ui_element);
		if (elemList.isEmpty() == true) {
			uparent.remove(this, false);
		}
		refreshUi();
		return true;
	}

	public boolean remove(uiMessage ui_message) {
		super.remove(ui_message);
		xnode.remove(ui_message.coremessage);
		elemList.remove(ui_message);
		if (elemList.isEmpty() == true) {
			uparent.remove(this, false);
		}
		refreshUi();
		return true;
	}

	public boolean remove(uiButton ui_button) {
		super.remove(ui_button);
		xnode.remove(ui_button.corebutton);
		elemList.remove(ui_button);
		if (elemList.isEmpty() == true) {
			uparent.remove(this, false);
		}
		refreshUi();
		return true;
	}

	public void add_object_left(uiNode help) {

		// Pastes the object the application holds as copied; the help argument is not used.
		xObject object = app.getCopiedObject();
		if (object == null) {
			app.setError("No object available on clipbaord");
			return;
		}
		this.add(object);
	}

	public void add_ui_element(uiNode help) {

		xObject object = xObject.getPvtObject();
		if (object == null) {
			app.setError("NO xLib Private Objects found");
			return;
		}
		this.add(object);
	}

	public void add_message() {

		// The message starts with an empty value and is added to the row before it is registered
		// with xnode.
		xMessage msg = new xMessage(new Message(), xnode);
		msg.getMessage().setvalue("");
		this.add(msg);
		xnode.add(msg);
	}

	public void add_button_left(uiNode help) {

		xButton button = new xButton(new Button(), xnode);
		button.getButton().setScope("node");
		ButtonPropertiesForm btnform;
		btnform = new ButtonPropertiesForm(app, button);
		// Cancelling the properties form leaves both the row and the model untouched.
		if (btnform.show() == false) {
			return;
		}
		// Starts one past the child count and moves up past ids the node already uses; with two
		// children and "3" taken, the button gets "4".
		int n = elemList.size() + 1;
		while (xnode.idInUse(Integer.toString(n))) n++;
		button.getButton().setId(Integer.toString(n));
		this.add(button);
		// The list check keeps the button from being registered with xnode twice.
		if (xnode.getElemList().contains(button) == false) {
			xnode.add(button);
		}
		this.refreshUi();
	}

	public void refreshUi() {
		this.redraw();
	}

	public void redraw() {
		// Removing everything and re-adding from elemList keeps the row in list order; revalidate
		// then lays it out again.
		super.removeAll();
		super.add(emptyLabel);
		for (uiBase object : elemList) {
			super.add(object);
		}
		this.revalidate();
	}

	void createPopup() {
		compileIfsMenu = new JMenu("Associate CompileIf");
		compileIfsMenu.setIcon(Image.getImage("AssociateCompileIf"));
		runIfsMenu = new JMenu("Associate Run-If");
		runIfsMenu.setIcon(Image.getImage("AssociateRunIf"));
		levelsMenu = new JMenu("Associate Level");
		levelsMenu.setIcon(Image.getImage("AssociateLevel"));
		// CoreUI fills the submenus from the node's current compile-if, run-if and level, with
		// this node as listener, so their checkbox items come back through actionPerformed.
		core_ui.collectIfs(compileIfsMenu, runIfsMenu, xnode.getNode()
				.getCompileIf(), xnode.getNode().getRunIf(), this);
		core_ui.collectLevels(levelsMenu, xnode.getNode().getLevel(), this);

		popupMenu = new JPopupMenu();

		addObject = new JMenuItem("Paste Object from Clipboard",
				Image.getImage("new_object"));
		addObject.addActionListener(this);
		popupMenu.add(addObject);

		addButton = new JMenuItem("Add Button", Image.getImage("new-button"));
		addButton.addActionListener(this);
		popupMenu.add(addButton);

		addUiElement = new JMenuItem("Add UI Element",
				Image.getImage("ui-element"));
		addUiElement.addActionListener(this);
		popupMenu.add(addUiElement);

		addMessage = new JMenuItem("Add Message", Image.getImage("new-message"));
		addMessage.addActionListener(this);
		popupMenu.add(addMessage);

		clazz = new JMenuItem("Associate clazz", Image.getImage("clazz"));
		clazz.addActionListener(this);
		popupMenu.add(clazz);

		popupMenu.add(compileIfsMenu);
		popupMenu.add(runIfsMenu);
		popupMenu.add(levelsMenu);

		remove = new JMenuItem("Delete Node", Image.getImage("remove"));
		remove.addActionListener(this);
		popupMenu.add(remove);
		addMouseListener(new PopupListener(popupMenu, this));
	}

	class PopupListener extends MouseAdapter {
		JPopupMenu popup;
		JComponent component;
		uiPromptActions prompt_actions_helper = uiPromptActions
				.getUiPromptActions();

		PopupListener(JPopupMenu popupMenu, JComponent component) {
			popup = popupMenu;
			this.component = component;
		}

		/**
		 * While an action dialog is open, presses and releases are ignored.
		 */
		public void mousePressed(MouseEvent e) {
			if (app.isActionDialog() == true) {
				return;
			}
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			if (app.isActionDialog() == true) {
				return;
			}
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) {
			if (null == popup) {
				createPopup();
			}
			// Both press and release call this because platforms differ on which of the two
			// reports the popup trigger.
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	public void actionPerformed(ActionEvent e) {

		JMenuItem help = null;
		JCheckBoxMenuItem hcb = null;
		String levelStr = "Level";
		// JCheckBoxMenuItem extends JMenuItem, so it must be tested first; for checkbox items help
		// stays null, and only the hcb branches below can match.
		if (e.getSource() instanceof JCheckBoxMenuItem) {
			hcb = (JCheckBoxMenuItem) e.getSource();
			System.out.println("checkboxSource.getActionCommand() is " + hcb.getActionCommand());
		} else if (e.getSource() instanceof JMenuItem) {
			help = (JMenuItem) e.getSource();
		}
		

		if (help == remove) {
			uparent.remove(this, true);
		} else if (help == addObject) {
			add_object_left(this);
		} else if (help == addUiElement) {
			add_ui_element(this);
		} else if (help == addButton) {
			add_button_left(this);
		} else if (help == addMessage) {
			add_message();
		} else if (help == clazz) {
			String clazzStr = (String) JOptionPane.showInputDialog(
					this.app.getFrame(),
					"Enter the clazz to allow Custom Styles for node: \n",
					"clazz", JOptionPane.PLAIN_MESSAGE, null, null,
					xnode.getNode().getClazz());
			// A cancelled dialog returns null, and an empty entry is ignored too, so the clazz
			// cannot be cleared from this dialog.
			if (clazzStr != null && clazzStr.length() > 0) {
				xnode.getNode().setClazz(clazzStr);
			}
		} else if (hcb != null && hcb.getActionCommand().matches("CompileIf")) {
			String ifx = hcb.getState() == true ? hcb.getText() : null;
			xnode.getNode().setCompileIf(ifx);
		} else if (hcb != null && hcb.getActionCommand().matches("RunIf")) {
			String ifx = hcb.getState() == true ? hcb.getText() : null;
			xnode.getNode().setRunIf(ifx);
		} else if (hcb != null && hcb.getActionCommand().matches(levelStr)) {
			String level = hcb.getText();
			String cLevel = xnode.getNode().getLevel();
			// Choosing the level already set, compared ignoring case, clears it; any other choice
			// replaces it. toggleMenu then receives both the old and the new level.
			if (cLevel != null && level != null
					&& level.equalsIgnoreCase(cLevel) == true) {
				xnode.getNode().setLevel(null);
			} else {
				xnode.getNode().setLevel(level);
			}
			core_ui.toggleMenu(levelsMenu, cLevel, level);
		}
	}
}

/*
 * Shows one page of the site as a Swing panel: a centered title above a column of uiGroup panels,
 * one for each group of the xPage model. The column sits in iPanel, which is placed in this panel
 * or, when a host panel is given, in that panel, whose layout is switched to BorderLayout. Group
 * changes go to both groupList and the model. Adding works in place, while removal redisplays the
 * whole current page through the application. A context menu edits page settings, and the add
 * methods put new messages, buttons, tables and objects into the last group.
 */
package xie.gui.core.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import xie.autogen.web.FastPathXML;
import xie.core.util.RegularExpressions;
import xie.core.web.xGroup;
import xie.core.web.xPage;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.actions.CoreUiActions;

public class uiPage extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Groups in display order; the add methods use the last entry as their target.
	 */
	ArrayList<uiGroup> groupList = new ArrayList<uiGroup>();
	Application app;
	xPage page;
	JPanel iPanel;
	JLabel title;
	CoreUI core_ui;
	/**
	 * Shared by every group panel, so each one takes a full row (REMAINDER), is stretched across
	 * the width and is anchored at the top.
	 */
	GridBagConstraints c = new GridBagConstraints();

	JPopupMenu popupMenu;
	JMenuItem setTitle;
	JMenuItem refresh;
	JMenuItem userDefJs;
	JMenuItem renamePage;
	JMenuItem addGroup;
	JMenuItem addButton;
	JMenuItem remove;
	JMenuItem showXml;
	JMenuItem editXml;
	JMenu compileIfsMenu;
	JMenu runIfsMenu;
	JMenu levelsMenu;

	/**
	 * With a host panel, the group column goes into that panel instead of this one.
	 */
	public uiPage(Application app, xPage page, JPanel panel) {
		super();
		uiPageFunc(app, page, panel);
	}

	public uiPage(Application app, xPage page) {
		super(new BorderLayout());
		uiPageFunc(app, page, null);
	}

	/**
	 * Called by both constructors. It builds the title, fills the column from the model's groups
	 * in order, then builds the menu.
	 */
	public void uiPageFunc(Application app, xPage page, JPanel panel) {
		if (panel != null) {
			panel.setLayout(new BorderLayout());
		}
		this.app = app;
		this.page = page;
		core_ui = new CoreUI(this.app);

		// #Title Panel
		JPanel mainTitle = new JPanel(new GridLayout(1, 1));
		mainTitle.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		mainTitle.setBackground(Color.white);
		// A page without a title gets its readable name, and that name is written back to the
		// model.
		if (page.getTitle() == null) {
			page.setTitle(page.getReadableName());
		}
		title = new JLabel(page.getTitle(), SwingConstants.CENTER);
		title.setFont(new Font("Verdana", Font.BOLD, 14));
		title.setForeground(new Color(0x3399));
		mainTitle.add(title);

		// #List Panel
		iPanel = new JPanel();
		iPanel.setBackground(Color.white);
		iPanel.setLayout(new GridBagLayout());
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.NORTH;
		c.weightx = 1.0;
		super.add(mainTitle, BorderLayout.NORTH);
		JPanel tmpPanel = new JPanel(new BorderLayout());
		tmpPanel.setBackground(Color.white);
		// Placing the column at NORTH of a BorderLayout panel keeps the groups at their preferred
		// height, stacked from the top instead of stretched downward.
		tmpPanel.add(iPanel, BorderLayout.NORTH);
		if (panel == null) {
			super.add(tmpPanel, java.awt.BorderLayout.CENTER);
		} else {
			panel.add(tmpPanel, BorderLayout.CENTER);
		}
		for (xGroup group : this.page.getGroupList()) {
			uiGroup pan = new uiGroup(this.app, group, this);
			groupList.add(pan);
			iPanel.add(pan, c);
		}
		setBackground(Color.white);
		createPopup();
		panelRefresh();
	}

	public void panelRefresh() {
		// Hiding and showing the column makes Swing lay it out and repaint it after the groups
		// change.
		iPanel.setVisible(false);
		iPanel.setVisible(true);
	}

	public boolean addNewGroup(String gname) {
		uiGroup panel = new uiGroup(app, gname, this);
		groupList.add(panel);
		// The id starts at the count after adding and moves up past any id already in use.
		int n = groupList.size();
		while (idInUse(Integer.toString(n), panel)) {
			n++;
		}
		// With groups holding the ids "1" and "3", a third group starts at 3, finds it taken and
		// gets "4".
		Integer Id = new Integer(n);
		panel.xgroup.getGroup().setId(Id.toString());
		iPanel.add(panel, c);
		try {
			this.page.add(panel.xgroup, this.page.webxml);
		} catch (FileNotFoundException e) {
			groupList.remove(panel);
			iPanel.remove(panel);
			app.setError("Could not add the group: " + e.getMessage());
			panelRefresh();
			return false;
		}
		panelRefresh();
		return true;
	}

	/**
	 * The new group is already in groupList, so self is skipped to avoid matching its own id.
	 */
	private boolean idInUse(String id, uiGroup self) {
		for (uiGroup g : groupList) {
			if (g != self && id.equals(g.xgroup.getGroup().getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The group panel is not taken out of iPanel here; redraw asks the application to show the
	 * current page again, which rebuilds the view.
	 */
	public boolean remove(uiGroup help) {
		page.remove(help.xgroup);
		groupList.remove(help);
		redraw();
		return true;
	}

	public boolean addObject() {
		int size = groupList.size();
		if (size <= 0) {
			app.setError("Please create a group for adding the object");
			return false;
		}
		// Objects, messages, buttons and tables always go into the last group; with no groups, an
		// error is set and false is returned.
		uiGroup help = groupList.get(size - 1);
		help.addObject();
		return true;
	}

	public boolean addNewMessage() {
		int size = groupList.size();
		if (size <= 0) {
			app.setError("Please create a group before adding a Message");
			return false;
		}
		uiGroup help = groupList.get(size - 1);
		help.addMessage("");
		return true;
	}

	public boolean addNewButton() {
		int size = groupList.size();
		if (size <= 0) {
			app.setError("Please create a group before adding a button");
			return false;
		}
		uiGroup help = groupList.get(size - 1);
		help.addButton("page");
		return true;
	}

	public boolean addNewTable() {
		int size = groupList.size();
		if (size <= 0) {
			app.setError("Please create a group before adding a Table");
			return false;
		}
		uiGroup panel = groupList.get(size - 1);
		panel.addTable();
		return true;
	}

	public boolean rename() {
		// The name lives in the page's fast-path XML, and the prompt is prefilled with it and
		// limited to NAME_WITH_UNDERSCORE. A null result reports failure and changes nothing;
		// otherwise the file is saved and the page is shown again.
		FastPathXML xmlx = this.page.getPageXmlFile().getFastpath();
		String name = CoreUiActions.getNameRegex(app.getFrame(), xmlx
				.getWebxml().getName(), "Enter the new page name : \n",
				"Change the page name", RegularExpressions.NAME_WITH_UNDERSCORE);
		if (name == null) {
			app.setInfoMessage("Rename Failed: Invalid name");
			return false;
		}
		xmlx.getWebxml().setName(name);
		page.getPageXmlFile().save();
		app.showPage(page);
		return true;

	}

	private void redraw() {

		// Re-shows whichever page the application reports as current.
		this.app.showPage(this.app.getCurrentPage());
	}

	void createPopup() {

		// Create and populate the context menu.
		compileIfsMenu = new JMenu("Associate Compile-If");
		compileIfsMenu.setIcon(Image.getImage("AssociateCompileIf"));
		runIfsMenu = new JMenu("Associate Run-If");
		runIfsMenu.setIcon(Image.getImage("AssociateRunIf"));
		levelsMenu = new JMenu("Associate Level");
		levelsMenu.setIcon(Image.getImage("AssociateLevel"));
		// The submenus are filled from the page's current compile-if, run-if and level, with this
		// panel as listener, so their checkbox items come back through actionPerformed.
		core_ui.collectIfs(compileIfsMenu, runIfsMenu, page.getCompileIf(),
				page.getRunIf(), this);
		core_ui.collectLevels(levelsMenu, page.getLevel(), this);
		popupMenu = new JPopupMenu();

		refresh = new JMenuItem("Auto Refresh Time", Image
				.getImage("set-refresh"));
		refresh.addActionListener(this);
		popupMenu.add(refresh);
		userDefJs = new JMenuItem("User Defined JS", Image
				.getImage("user-def-js"));
		userDefJs.addActionListener(this);
		popupMenu.add(userDefJs);

		setTitle = new JMenuItem("Change Title", Image
				.getImage("change-title"));
		setTitle.addActionListener(this);
		popupMenu.add(setTitle);

		renamePage = new JMenuItem("Rename Page", Image.getImage("rename"));
		renamePage.addActionListener(this);
		popupMenu.add(renamePage);

		addGroup = new JMenuItem("Add Group", Image.getImage("new-group"));
		addGroup.addActionListener(this);
		popupMenu.add(addGroup);

		addButton = new JMenuItem("Add Button", Image.getImage("new-button"));
		addButton.addActionListener(this);
		popupMenu.add(addButton);

		remove = new JMenuItem("Delete Page", Image.getImage("remove"));
		remove.addActionListener(this);
		popupMenu.add(remove);
		showXml = new JMenuItem("Show XML", Image.getImage("show-xml"));
		showXml.addActionListener(this);
		popupMenu.add(showXml);

		editXml = new JMenuItem("Edit XML", Image.getImage("edit-page"));
		editXml.addActionListener(this);
		// The item is always created but added to the menu only when Application.canEditXML is
		// set.
		if (Application.canEditXML == true) {
			popupMenu.add(editXml);
		}

		popupMenu.add(compileIfsMenu);
		popupMenu.add(runIfsMenu);
		popupMenu.add(levelsMenu);
		addMouseListener(new PopupListener(popupMenu));
	}

	class PopupListener extends MouseAdapter {
		JPopupMenu popup;

		PopupListener(JPopupMenu popupMenu) {
			popup = popupMenu;
		}

		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) {
			// Because the check sits here, both press and release are ignored while an action
			// dialog is open; both events are handled since platforms differ on which one is the
			// popup trigger.
			if (app.isActionDialog() == true) {
				return;
			}
			if (null == popup) {
				createPopup();
			}
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	public void actionPerformed(ActionEvent e) {

		JMenuItem help = null;
		String levelStr = "Level";
		JCheckBoxMenuItem hcb = null;
		// Checkbox items are tested first because JCheckBoxMenuItem is also a JMenuItem; for them
		// help stays null.
		if (e.getSource() instanceof JCheckBoxMenuItem) {
			hcb = (JCheckBoxMenuItem) e.getSource();
		} else if (e.getSource() instanceof JMenuItem) {
			help = (JMenuItem) e.getSource();
		}

		if (help == setTitle) {
			String line = CoreUiActions.getLine(app.getFrame(), page.getTitle(),
					"Enter the new Title : \n", "Change the page title");
			// A cancelled prompt keeps the old title; otherwise both the model and the label
			// change.
			if (line != null) {
				page.setTitle(line);
				title.setText(line);
			}
		} else if (help == refresh) {
			String line = CoreUiActions.getLineDefault(app.getFrame(), page.webxml
					.getRefresh(), "Enter the Auto Refresh Interval : \n",
					"Set/Change the page refresh");
			// The result is stored without a null check, so whatever getLineDefault returns
			// replaces the refresh setting; the JavaScript name below is handled the same way.
			page.webxml.setRefresh(line);
		} else if (help == userDefJs) {
			String line = CoreUiActions.getNameDefault(app.getFrame(), page.webxml
					.getJavaScript(), "Enter the User Defined JavaScript Name : \n",
					"JavaScript Name");
			page.webxml.setJavaScript(line);
		} else if (help == renamePage) {
			rename();
		} else if (help == remove) {
			// Deletion goes by page name through CoreActions; this panel does not change its own
			// state.
			CoreActions.deleteXmlFile(page.getName());
		} else if (help == showXml) {
			CoreActions.showXmlFile(app.getFrame(), page.getPageXmlFile()
					.getFileName());
		} else if (help == editXml) {
			CoreActions.editXmlFile(app.getFrame(), page.getPageXmlFile()
					.getFileName());
		} else if (help == addButton) {
			addNewButton();
		} else if (help == addGroup) {
			String name = CoreUiActions.getName(app.getFrame(), "MyGroup",
					"Enter the new group name : \n", "New Group");
			// A null name from the prompt still adds a group, with an empty name.
			addNewGroup((name == null) ? "" : name);
		} else if (hcb != null && hcb.getActionCommand().matches("CompileIf")) {
			// A checked item sets its text as the compile-if and an unchecked one clears it;
			// run-if follows the same rule.
			String ifx = (hcb.getState() == true) ? hcb.getText() : null;
			page.setCompileIf(ifx);
		} else if (hcb != null && hcb.getActionCommand().matches("RunIf")) {
			String ifx = (hcb.getState() == true) ? hcb.getText() : null;
			page.setRunIf(ifx);
		} else if (hcb != null && hcb.getActionCommand().matches(levelStr)) {
			String level = hcb.getText();
			String cLevel = this.page.getLevel();
			// Picking the level already set, compared ignoring case, clears it; otherwise the new
			// level replaces it. toggleMenu then receives the old and new values.
			if (cLevel != null && level != null
					&& level.equalsIgnoreCase(cLevel) == true) {
				this.page.setLevel(null);
			} else {
				this.page.setLevel(level);
			}
			core_ui.toggleMenu(levelsMenu, cLevel, level);
		}
	}
}

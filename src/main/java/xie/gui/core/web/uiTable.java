/*
 * Shows one repeat of a web page spec as an editable Swing table. Each xElement in the xRepeat's
 * list becomes a uiElement and one column, the rows are three placeholder rows, and the headings
 * come from element names or object labels. Edits flow back into the spec: pasting an object
 * builds a new Element and xElement, and dragging a header reaches swapColoumns through
 * uiTableListener. The tab's popup menu writes heading, pagination, split, orientation, edit
 * method, compile-if, run-if, level and clazz onto the Repeat. Because refreshTable replaces the
 * JTable and tabbed pane each time, attachPopup must follow every refresh, and the popup menu must
 * exist before attachPopup runs.
 */
package xie.gui.core.web;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import xie.autogen.web.Button;
import xie.autogen.web.Element;
import xie.autogen.web.Repeat;
import xie.core.beans.xElementBean;
import xie.core.obj.xObject;
import xie.core.web.xElement;
import xie.core.web.xRepeat;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class uiTable extends uiBase implements ActionListener {

	/**
	 * Entries in the repeat's list that are not xElements are skipped and get no column. Each add
	 * already redraws, and the final refresh, popup build and attach also cover a repeat with no
	 * elements. Such a table shows five placeholder columns with the model's default headings.
	 */
	public  uiTable(Application app, xRepeat xrepeat, uiGroup uparent)	{
		this.app = app;
		this.xrepeat = xrepeat;
		this.uparent = uparent;

		repeat = this.xrepeat.getRepeat();
		core_ui = new CoreUI(app);

		// The id joins the parent's id and the repeat's id, so parent "g1" and repeat "3" give
		// "g1_3".
		Id = this.uparent.getId() + "_" + repeat.getId();
		
		this.setLayout(new BorderLayout());
		this.setBackground(Color.white);

		Iterator it = this.xrepeat.getElemList().iterator();
		while (it.hasNext())	{
			final Object elem = it.next();
			if (!(elem instanceof xElement))
				continue;
			// process xElements 
			xElement xelem = (xElement) elem;
			add(xelem);
		}

		refreshTable();
		createTablePopup();
		attachPopup();
	}

	// elements
	private void add(xElement element) {
		// The uiElement gets no row and this table as owner, and redraw then rebuilds the whole
		// table so the new column appears.
		uiElement uielement = new uiElement(app, element, null /* no uirow */, this);
		elemList.add(uielement);
		redraw();
	} 

	public void remove(uiElement element) {
		// The repeat's entry (spec and element list) goes first, then the UI entry; the remaining
		// ids are then renumbered so they stay contiguous from 1.
		xrepeat.remove(element.xelement);
		elemList.remove(element);
		regenerateIds();
		redraw();
	}

	public ArrayList getChildList() {
		return elemList;
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * Pastes a copied object as a new last column and returns true on every path. The bean
	 * supplies the catalog name and the filter, iterate, collate and list flags, which are copied
	 * onto the new xElement for its Element.
	 */
	public boolean add(xObject xobj) {
		xElementBean b = new xElementBean(app, xobj);
		// get a new name for this object
		xSite site = xSite.getSite();
		String name = site.getObjCatalog().getObjName(xobj);
		b.setObjName(name);

		// create a xElement xelem and finish
		Element element = new Element();
		element.setObjName(name);

		xElement xelem = new xElement(element, xrepeat);
		b.setXElement(xelem);
		if (b.isFilter())
			xelem.setFilter(element, true);
		else
			xelem.setFilter(element, false);
		if (b.isIterate())
			xelem.setIterate(element, true);
		else
			xelem.setIterate(element, false);
		if (b.isCollate())
			xelem.setCollate(element, true);
		else
			xelem.setCollate(element, false);
		if (b.isList())
			xelem.setList(element, true);
		else
			xelem.setList(element, false);

		// get the element count to set Id for this paste
		int size = xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().size();
		// The count includes buttons and other spec entries, so two elements and one button give
		// id "4". This provisional id is overwritten by regenerateIds once the xElement is in the
		// repeat.
		String id = new Integer(size + 1).toString();
		element.setId(id);

		xrepeat.add(xelem);
		// Renumbers every entry so the ids match positions after the insertion.
		regenerateIds();
		System.out.println("calling add elem............");

		// finally create the uielement on this pane and
		// re-render the pane with this elem added
		add(xelem);
		return true;		
	}

	/**
	 * Ids follow 1-based positions in the spec list. Entries that are neither Element nor Button
	 * keep their id but still use up a number, so [Element, Button, other, Element] gets "1", "2",
	 * unchanged, "4".
	 */
	private void regenerateIds() {
		List elems = xrepeat.getRepeat().getElementOrButtonOrRowSelectElement();
		for (int i = 0; i < elems.size(); i++) {
			String id = new Integer(i + 1).toString();
			Object o = elems.get(i);
			if (o instanceof Element) {
				Element element = (Element) o;
				element.setId(id);
				continue;
			}
			if (o instanceof Button) {
				Button button = (Button) o;
				button.setId(id);
			}
		}
	}

	/**
	 * Dragging a header swaps these entries in elemList and the repeat's list, and their Elements in the spec
	 * list, which also holds the buttons, then gives each moved Element its new 1-based position
	 * in the spec list as id. For example, moving column 0 to 1 gives the former first element
	 * id "2" and the former second id "1". Only indices past the end are rejected.
	 */
	public boolean swapColoumns(int from, int to) {
		if (from >= elemList.size() ||
				to >= elemList.size())
			return false;
		uiElement fromelem = elemList.get(from);
		uiElement toelem = elemList.get(to);
		elemList.set(from, toelem);
		elemList.set(to, fromelem);
		
		// swap id, at the columns' places in the spec list
		from = xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().indexOf(fromelem.element);
		to = xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().indexOf(toelem.element);
		Element elemFrom = (Element) xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().get(from);
		Element elemTo = (Element) xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().get(to);
		elemTo.setId(Integer.toString(from + 1));
		elemFrom.setId(Integer.toString(to + 1));

		// swap spec
		xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().set(from, elemTo);
		xrepeat.getRepeat().getElementOrButtonOrRowSelectElement().set(to, elemFrom);

		// swap the two xElements too, as a page shown again is built from them
		from = xrepeat.getElemList().indexOf(fromelem.xelement);
		to = xrepeat.getElemList().indexOf(toelem.xelement);
		xrepeat.getElemList().set(from, toelem.xelement);
		xrepeat.getElemList().set(to, fromelem.xelement);
		
		return true;
	}


	/**
	 * Placeholder model with one column per element, or five when there are none, and three rows
	 * that each read "dummy". The table shows layout only, not data.
	 */
	TableModel dataModel = new AbstractTableModel() {
		public int getColumnCount() {
			if (elemList.size() == 0)	
				return 5;	
			return elemList.size();
		}
		public int getRowCount() { 
			return 3;
		}

		public Object getValueAt(int row, int col) { 
			return "dummy";
		}
	};

	Repeat repeat;
	/**
	 * One uiElement per column, kept in column order. swapColoumns and remove keep it in step with
	 * the repeat's lists, and the element popup indexes it by table column.
	 */
	ArrayList<uiElement> elemList = new ArrayList<uiElement>();

	JPopupMenu tablePopupMenu;
	// table menuitems 
	JMenuItem setHeadingMenuItem;
	JMenuItem addObject;
	JMenuItem addMessage;
	JMenuItem removeTable;
	JMenu orientationMenu;
	JMenuItem paginationMenu;
	JRadioButtonMenuItem horizontalMenuItem;
	JRadioButtonMenuItem verticalMenuItem;
	JRadioButtonMenuItem normalMenuItem;
	JRadioButtonMenuItem plainMenuItem;
	JMenu editMenu;
	JRadioButtonMenuItem globalEditMenuItem;
	JRadioButtonMenuItem inlineEditMenuItem;
	JRadioButtonMenuItem hybridEditMenuItem;
	JRadioButtonMenuItem noEditMenuItem;
	// menuitems/common
	JMenuItem splitTable;
	JMenuItem pagesizeMenuItem;
	JMenuItem maxpagelinksMenuItem;
	JMenuItem clazz;
	JMenu compileIfsMenu; 
	JMenu runIfsMenu; 
	JMenu levelsMenu; 
	Application app;
	JTable table;
	JTabbedPane tabbedPane;
	uiGroup uparent;
	xRepeat xrepeat;
	String Id;
	CoreUI core_ui;

	/**
	 * Rebuilds the table, then the popup menu, then the listeners, because attachPopup needs both
	 * the new table and the new menu.
	 */
	public void redraw()	{
		refreshTable();
		createTablePopup();
		attachPopup();
	}

	private void refreshTable() {
		// Clears the old tabbed pane so only the rebuilt one stays in this panel.
		super.removeAll();
		System.out.println("refesh table.......................");
		table = new JTable(dataModel) {
			// Sizes the scroll pane's viewport to the whole table instead of JTable's fixed
			// default.
			public Dimension getPreferredScrollableViewportSize() {
				return getPreferredSize();
			}
		};

		// Setup headings
		if (elemList.size() != 0) {
			// Column i of the new model matches elemList index i, because the model's column count
			// is elemList's size.
			for (int i = 0; i < elemList.size(); i++)	{
				String headingName = elemList.get(i).element.getName();
				String labelName = elemList.get(i).xobj.getLabel();
				// An element without its own name shows the object's label.
				if (headingName == null)
					headingName = labelName;

				TableColumn newCol = table.getColumnModel().getColumn(i);
				newCol.setHeaderValue(CoreUI.prefixHtml(headingName));
			}
		}
		table.setRowHeight(24);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		uiTableListener tablistener = new uiTableListener(this);
		// The listener goes on each new table's column model, so header drags still reach
		// swapColoumns after a refresh.
		table.getColumnModel().addColumnModelListener(tablistener);

		table.setColumnSelectionAllowed(true);	
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setSelectionBackground(Color.ORANGE);

		JScrollPane scrollPane = new JScrollPane(table);
		tabbedPane = new JTabbedPane();
		// The tab title shows the repeat heading, so refreshing after Change Heading shows the new
		// text.
		tabbedPane.addTab(repeat.getHeading(), scrollPane);
		super.add(tabbedPane, BorderLayout.CENTER);
		super.setBorder(BorderFactory.createEmptyBorder(7, 1, 3, 1));
		super.revalidate();
	}

	private void attachPopup() {
		// Each new JTable and tabbed pane needs fresh listeners. The table popup listener captures
		// the menu present at this moment, so createTablePopup has to run first for a new menu to
		// show.
		ElementPopupListener elempopuplistener = new ElementPopupListener(this);
		table.addMouseListener(elempopuplistener);

		TablePopupListener tablepopuplistener = new TablePopupListener(tablePopupMenu, this);
		tabbedPane.addMouseListener(tablepopuplistener);
	}

	public String getId()    {
		return Id;
	}

	class ElementPopupListener extends MouseAdapter {
		uiTable uitable;

		ElementPopupListener(uiTable tabcomp) {
			uitable = tabcomp;
		}

		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) {
			// register this table as an action with uiPromptActions
			if (app.isActionDialog()) {
				if (e.getClickCount() == 2) {
					// perform only on double-click
					uitable.getTable().clearSelection();
				}
				uiPromptActions uipromptactions = uiPromptActions.getUiPromptActions();
				uipromptactions.addAction(uitable);
			}

			if (e.isPopupTrigger()) {
				if (elemList.size() > 0 && table != null) {
					// The selected column, not the clicked point, chooses the element, and it
					// indexes elemList directly, which the column swaps keep in view order. The
					// table is rebuilt afterwards so the headings reflect what the element's popup
					// changed.
					int col = table.getSelectedColumn();

					if (col >= 0) {
						uiElement ce = elemList.get(col);
						ce.maybeShowPopup(e);
						refreshTable();
						attachPopup();
					}
				}
			}
		}	
	}

	class TablePopupListener extends MouseAdapter {
		JPopupMenu tbl;
		JComponent component;
		uiPromptActions prompt_actions_helper = uiPromptActions.getUiPromptActions();

		TablePopupListener(JPopupMenu tbl, JComponent component) {
			this.tbl = tbl;
			this.component = component;
			if (app.isActionDialog()) {
			}
		}

		public void mousePressed(MouseEvent e) {
			// In the action dialog neither press nor release shows the table menu; maybeShowPopup
			// repeats the check for the release path.
			if (!app.isActionDialog())
				maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) { 
			if (app.isActionDialog())
				return;
			if (e.isPopupTrigger()) {
				// The popup trigger comes on press or on release depending on the platform, which
				// is why both handlers route here.
				tbl.show(e.getComponent(), e.getX(), e.getY());
			}
		}	
	}

	/**
	 * Dispatches on which menu item fired. Prompt branches return early on cancel or empty input
	 * and skip the refresh. Every other path ends in refreshTable and attachPopup, which rebuild
	 * the table but keep the current popup menu.
	 */
	public void actionPerformed(ActionEvent ae) {
		JMenuItem jmi = null;
		JCheckBoxMenuItem jcbmi = null;
		String levelCmd = "Level";

		// The check-box test comes first because a JCheckBoxMenuItem is also a JMenuItem; the
		// radio items land in jmi.
		if (ae.getSource() instanceof JCheckBoxMenuItem)
			jcbmi = (JCheckBoxMenuItem) ae.getSource();
		else if (ae.getSource() instanceof JMenuItem)
			jmi = (JMenuItem) ae.getSource();

		if (jmi == removeTable) {
			uparent.remove(this);
		}
		else if (jmi == setHeadingMenuItem)	{
			String val = (String) (JOptionPane.showInputDialog(app.getFrame(),
					"Enter the new Heading : \n", 
					"Change the Table Heading", JOptionPane.PLAIN_MESSAGE, 
					null, null, repeat.getHeading()));            
			if (val == null || val.length() <= 0)
				return;
			repeat.setHeading(val);
		}
		else if (jmi == pagesizeMenuItem)  {
			String val = (String) (JOptionPane.showInputDialog(app.getFrame(),
					"Enter the Page Size for pagination : \n", 
					"Add Page Size", JOptionPane.PLAIN_MESSAGE, 
					null, null, repeat.getPageSize()));            
			if (val == null || val.length() <= 0)
				return;
			repeat.setPageSize(val);
		}
		else if (jmi == maxpagelinksMenuItem)  {
			String val = (String) (JOptionPane.showInputDialog(app.getFrame(),
					"Enter the maxpagelinks for pagination : \n", 
					"Add MaxPageLinks", JOptionPane.PLAIN_MESSAGE, 
					null, null, repeat.getMaxPageLinks()));
			if (val == null || val.length() <= 0)
				return;
			repeat.setMaxPageLinks(val);
		}
		else if (jmi == clazz)  {
			String val = (String) (JOptionPane.showInputDialog(app.getFrame(),
					"Enter the clazz to allow Custom Styles for repeat:\n",
					"Associate clazz", JOptionPane.PLAIN_MESSAGE,
					null, null, repeat.getClazz()));
			if (val == null || val.length() <= 0)
				return;   
			repeat.setClazz(val);
		}
		else if (jmi == addObject)       {
			// get the object that was prepared by 
			// selecting it
			xObject xobj = app.getCopiedObject();
			if (xobj == null) {
				app.setError("No object available on clipbaord");
				return;
			}
			else {
				add(xobj);		
			}
		}
		else if (jmi == splitTable)  {
			String val = (String) (JOptionPane.showInputDialog(app.getFrame(),
					"Enter the value ( > 1) for split : \n",
					null, JOptionPane.PLAIN_MESSAGE,
					null, null, null));
			// Cancel gives null, which also throws NumberFormatException and leaves the split
			// unchanged. For example, "3" stores "3" and labels the item "Split Table  ( 3 )",
			// while "1" or "0" clears the split to null.
			int ival = 0;
			try   	{
				ival = (new Integer(val)).intValue();
			}
			catch (NumberFormatException ne)	{
				return;
			}   // else fall through
			if (ival <= 1)
				val = null;   // reset value
			repeat.setSplit(val);
			setSplitPopupName();
		}
		else if (jmi == horizontalMenuItem)  {
			applyOrientation("htable", horizontalMenuItem);
		}
		else if (jmi == verticalMenuItem)  {
			applyOrientation("vtable", verticalMenuItem);
		}
		else if (jmi == normalMenuItem)  {
			applyOrientation("normal", normalMenuItem);
		}
		else if (jmi == plainMenuItem)  {
			applyOrientation("plain", plainMenuItem);
		}
		else if (jmi == globalEditMenuItem)  {
			applyEditMethod("global", globalEditMenuItem);
		}
		else if (jmi == inlineEditMenuItem)  {
			applyEditMethod("inline", inlineEditMenuItem);
		}
		else if (jmi == hybridEditMenuItem)  {
			applyEditMethod("hybrid", hybridEditMenuItem);
		}
		else if (jmi == noEditMenuItem)  {
			applyEditMethod("no", noEditMenuItem);
		}
		else if (jcbmi != null && jcbmi.getActionCommand().matches("CompileIf")) {
			String compileIf = (jcbmi.getState() == true)? jcbmi.getText() : null;
			repeat.setCompileIf(compileIf);
		}
		else if (jcbmi != null && jcbmi.getActionCommand().matches("RunIf")) {
			String runIf = (jcbmi.getState() == true)? jcbmi.getText() : null;
			repeat.setRunIf(runIf);
		}
		else if (jcbmi != null && jcbmi.getActionCommand().matches(levelCmd)) {
			// selecting the current level again clears it
			String newlevel = jcbmi.getText();
			// The comparison ignores case, so with level "Admin", picking "admin" sets the level
			// to null.
			String oldlevel = repeat.getLevel();
			if (oldlevel != null && newlevel != null && newlevel.equalsIgnoreCase(oldlevel))
				repeat.setLevel(null);
			else
				repeat.setLevel(newlevel);
		}       
		refreshTable();
		attachPopup();
	}

	/**
	 * The label shows the split in brackets only when one is set.
	 */
	void setSplitPopupName() {
		String popupName = "Split Table  ";
		String val = repeat.getSplit(); 
		if (val == null)
			splitTable.setText(popupName);
		else
			splitTable.setText(popupName + "( " + val + " )");
	}

	void createTablePopup() {
		// CoreUI fills the compile-if, run-if and level submenus with the repeat's current values
		// and this table as listener, so their selections come back through actionPerformed.
		compileIfsMenu = new JMenu("Associate Compile-If");
		compileIfsMenu.setIcon(Image.getImage("AssociateCompileIf"));

		runIfsMenu = new JMenu("Associate Run-If");
		runIfsMenu.setIcon(Image.getImage("AssociateRunIf"));

		levelsMenu = new JMenu("Associate Level");
		levelsMenu.setIcon(Image.getImage("AssociateLevel"));

		core_ui.collectIfs(compileIfsMenu, runIfsMenu, repeat.getCompileIf(), repeat.getRunIf(), this);
		core_ui.collectLevels(levelsMenu, repeat.getLevel(), this);

    // Every call replaces all the item fields, which actionPerformed compares against by identity.
    tablePopupMenu = new JPopupMenu();
		setHeadingMenuItem = new JMenuItem("Change Heading", Image.getImage("change-title"));
		setHeadingMenuItem.addActionListener(this);
		tablePopupMenu.add(setHeadingMenuItem);

		addObject = new JMenuItem("Paste Object from Clipboard", Image.getImage("new_object"));
		addObject.addActionListener(this);
		tablePopupMenu.add(addObject);

		removeTable = new JMenuItem("Delete Table", Image.getImage("remove"));
		removeTable.addActionListener(this);
		tablePopupMenu.add(removeTable);

		// Created here but added as the last item of the menu.
		clazz = new JMenuItem("Associate clazz", Image.getImage("clazz"));
		clazz.addActionListener(this);

		splitTable = new JMenuItem();
		splitTable.addActionListener(this);
		splitTable.setIcon(Image.getImage("splittable"));
		tablePopupMenu.add(splitTable);
		// Needs splitTable, which is assigned just above.
		setSplitPopupName();                              

		createOrientationMenu();
		tablePopupMenu.add(orientationMenu);
		createpaginationMenu();
		tablePopupMenu.add(paginationMenu);
		createEditMethodMenu();
		tablePopupMenu.add(editMenu);

		// Add common submenu
		tablePopupMenu.add(compileIfsMenu);
		tablePopupMenu.add(runIfsMenu);
		tablePopupMenu.add(levelsMenu);

		tablePopupMenu.add(clazz);
	}

    public void createOrientationMenu()
  {
        //Create the orientation popup menu
        //      It determines the orientation 
        //      of the table of this repeat
        String present = repeat.getPresent();
        // A repeat with no presentation set shows Vertical as selected.
        String p = present == null ? "vtable" : present;

        orientationMenu = new JMenu("Change Orientation");
        orientationMenu.setIcon(Image.getImage("tableorient"));

        horizontalMenuItem = new JRadioButtonMenuItem("Horizontal");
        horizontalMenuItem.setSelected(p.equals("htable"));
        horizontalMenuItem.addActionListener(this);
        orientationMenu.add(horizontalMenuItem);

        verticalMenuItem = new JRadioButtonMenuItem("Vertical");
        verticalMenuItem.setSelected(p.equals("vtable"));
        verticalMenuItem.addActionListener(this);
        orientationMenu.add(verticalMenuItem);

        normalMenuItem = new JRadioButtonMenuItem("Normal");
        normalMenuItem.setSelected(p.equals("normal"));
        normalMenuItem.addActionListener(this);
        orientationMenu.add(normalMenuItem);

        plainMenuItem = new JRadioButtonMenuItem("Plain");
        plainMenuItem.setSelected(p.equals("plain"));
        plainMenuItem.addActionListener(this);
        orientationMenu.add(plainMenuItem);
   }

   public void createpaginationMenu()
  {
        //Create the pagination  popup menu
        //it is to determine the pagesize,maxpagelinks in a repeat

        paginationMenu = new JMenu("Pagination");
		paginationMenu.setIcon(Image.getImage("pagination"));
        
		pagesizeMenuItem = new JMenuItem("Add Page Size", Image.getImage("page_size"));
        pagesizeMenuItem.addActionListener(this);
        paginationMenu.add(pagesizeMenuItem);

        maxpagelinksMenuItem = new JMenuItem("Add MaxPageLinks" ,Image.getImage("max_page_links"));
        maxpagelinksMenuItem.addActionListener(this);
        paginationMenu.add(maxpagelinksMenuItem);
  }

    /**
     * The radio items share no ButtonGroup, so all four are cleared before the chosen one is
     * selected.
     */
    public void applyOrientation(String orientation, JRadioButtonMenuItem item)
  {
        repeat.setPresent(orientation);
        horizontalMenuItem.setSelected(false);
        verticalMenuItem.setSelected(false);
        normalMenuItem.setSelected(false);
        plainMenuItem.setSelected(false);
        item.setSelected(true);
  }

    public void createEditMethodMenu()
  {
        //Create the edit popup menu
        //      It determines the edit method
        //      of the table of this repeat
        String edit = xrepeat.getEdit();
        // The edit method is read from xrepeat but written through repeat.setEdit; a null value
        // selects No Edit.
        String ed = edit == null ? "no" : edit;
	editMenu = new JMenu("Edit Method");
	editMenu.setIcon(Image.getImage("tableedit"));

        globalEditMenuItem = new JRadioButtonMenuItem("Global");
        globalEditMenuItem.setSelected(ed.equals("global"));
        globalEditMenuItem.addActionListener(this);
        editMenu.add(globalEditMenuItem);

        inlineEditMenuItem = new JRadioButtonMenuItem("Inline");
        inlineEditMenuItem.setSelected(ed.equals("inline"));
        inlineEditMenuItem.addActionListener(this);
        editMenu.add(inlineEditMenuItem);

        hybridEditMenuItem = new JRadioButtonMenuItem("Hybrid");
        hybridEditMenuItem.setSelected(ed.equals("hybrid"));
        hybridEditMenuItem.addActionListener(this);
        editMenu.add(hybridEditMenuItem);

        noEditMenuItem = new JRadioButtonMenuItem("No Edit");
        noEditMenuItem.setSelected(ed.equals("no"));
        noEditMenuItem.addActionListener(this);
        editMenu.add(noEditMenuItem);
  }
    /**
     * Like applyOrientation, clears the four edit items by hand so that only the given item stays
     * selected.
     */
    public void applyEditMethod(String edit, JRadioButtonMenuItem item)
  {
        repeat.setEdit(edit);
        globalEditMenuItem.setSelected(false);
        inlineEditMenuItem.setSelected(false);
        hybridEditMenuItem.setSelected(false);
        noEditMenuItem.setSelected(false);
        item.setSelected(true);
  }


}

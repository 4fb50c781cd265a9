/*
 * Runs a two-tab modal dialog for viewing and changing styles from the site's styles container.
 * One tab pairs basic styles with their control, and the other pairs button styles with their
 * label. show() copies names into four lists, initComponents turns them into read-only combos,
 * buildPanel lays them out and setVisible blocks. Selecting a style goes through itemStateChanged
 * and updateCombos to select that style's control. Apply sends the current tab's two selections to
 * the container, and OK hides the dialog.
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
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

import thirdparty.SimpleInternalFrame;

import xie.autogen.misc.ProductIf;
import xie.autogen.web.styles.ButtonStyle;
import xie.autogen.web.styles.Style;
import xie.core.obj.xCatalog;
import xie.core.web.styles.xStyleXmlFile;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class xStylesForm implements ActionListener, ItemListener {
	xStyleXmlFile stylesFile;
	ProductIf parentIf;
	/**
	 * Parallel lists filled in show(), one entry per style for styles and controls and one per
	 * button style for the button lists, and read only by initComponents.
	 */
	ArrayList<String> styles = new ArrayList<String>();
	ArrayList<String> controls = new ArrayList<String>();
	ArrayList<String> buttonStyles = new ArrayList<String>();
	ArrayList<String> buttonLabels = new ArrayList<String>();
		
    private JComboBox stylesCombo;
    private JComboBox controlsCombo;
    
    private JComboBox buttonStylesCombo;
    private JComboBox buttonLabelsCombo;
    
	JTabbedPane tabbedPane = new JTabbedPane();
	String[] buttonSet = {"Apply", "Cancel", "Reset" };
    private JComboBox cButtonStyle = new JComboBox(buttonSet);
    
    private  JButton bEdit = new JButton("Apply");
    private  JButton bOK = new JButton("OK");
    
    Application application;
    xCatalog catalog;

	private JFrame parentFrame; 
	private JDialog dialog;
	
	/**
	 * Caches the catalog and owning frame. Components are built only when show() runs.
	 */
	public xStylesForm(Application app,xStyleXmlFile file){
		this.application = app;
		this.catalog = application.getSite().getObjCatalog();
		this.parentFrame = app.getFrame();
		this.stylesFile = file; 
	}
	
	private void initComponents(){

		stylesCombo = new JComboBox(new Vector(styles));
		stylesCombo.addItemListener(this);
		// Not editable, so selections are limited to the values loaded in show().
		stylesCombo.setEditable(false);
		
		controlsCombo = new JComboBox(new Vector(controls));
		controlsCombo.setEditable(false);
		
		buttonStylesCombo = new JComboBox(new Vector(buttonStyles));
		// Events from this combo also reach updateCombos, but it acts only when the source is
		// stylesCombo, so they change nothing.
		buttonStylesCombo.addItemListener(this);
		buttonStylesCombo.setEditable(false);
		
		buttonLabelsCombo = new JComboBox(new Vector(buttonLabels));
		buttonLabelsCombo.setEditable(false);
		
		cButtonStyle.setEnabled(false);
		
	}
	
	public void itemStateChanged(ItemEvent e) {
		System.out.println("item state changed.........................");
		updateCombos((JComboBox)e.getSource(), "select", null,0);
	
	}
	
	private boolean contains(JComboBox c, String item){
		System.out.println("item......"+item);
		for ( int i = 0;( i < c.getItemCount()) && (c.getItemAt(i)!=null); i++){
        	if (((String)c.getItemAt(i)).equalsIgnoreCase(item))
        		return true;
        }
        
		return false;
	}

	/**
	 * Looks up the selected style by name in the site's styles container and selects its control
	 * in the control combo. When nothing is selected or the name is not found, the control combo
	 * is asked to select an empty string.
	 */
	private void updateCombos(JComboBox source,String action,Style style,int selected){
	 	//select
		if ( (action.matches("select"))    &&    (source == stylesCombo) ){
			String stylename = (String)stylesCombo.getSelectedItem();
			if (stylename == null ) {
				controlsCombo.setSelectedItem("");
				return;
			}
			
			Style stl = application.getSite().getStylesContainer().findStyle(stylename);
			if ( stl==null ) {
				controlsCombo.setSelectedItem("");
				return;
			}
			controlsCombo.getModel().setSelectedItem(stl.getControl());
		}
		
		//select
		if ( (action.matches("select"))    &&    (source == stylesCombo) ){
			String stylename = (String)stylesCombo.getSelectedItem();
			if (stylename == null ) {
				controlsCombo.setSelectedItem("");
				return;
			}
			
			Style stl = application.getSite().getStylesContainer().findStyle(stylename);
			if ( stl==null ) {
				controlsCombo.setSelectedItem("");
				return;
			}
			controlsCombo.getModel().setSelectedItem(stl.getControl());
		}
		
	}
	
	/**
	 * The checks are independent, and OK hides the dialog without disposing it. The tab checks run
	 * on every event but act only for Apply.
	 */
	public void actionPerformed(ActionEvent e) {
	
		if (e.getSource() == bOK) {
			this.dialog.setVisible(false);
		}
		// Tab index 0 is "Basic Styles" and 1 is "Button Styles", following the addTab order in
		// buildPanel.
		if ( (tabbedPane.getSelectedIndex() == 0)    &&    (e.getSource() == bEdit) ) {
			String stylename = (String)stylesCombo.getSelectedItem();
			String control = (String)controlsCombo.getSelectedItem();
			// Sends the selected strings as they are, and either is null when its combo has no
			// items.
			this.application.getSite().getStylesContainer().updateStyle(stylename, control);
		}
		if ( (tabbedPane.getSelectedIndex() == 1)    &&    (e.getSource() == bEdit) ) {
			String btnstyle = (String)buttonStylesCombo.getSelectedItem();
			String btnlabel = (String)buttonLabelsCombo.getSelectedItem();
			this.application.getSite().getStylesContainer().updateButtonStyle(btnstyle,btnlabel);
		}
		
	}
	
	private JPanel buildPanel(){
		SimpleInternalFrame simpleInternalFrame =
	        new SimpleInternalFrame(
	            Image.getImage("new-style"),
	               "Styles Configuration");
		// The order of these two calls fixes the tab indexes that actionPerformed checks.
		tabbedPane.addTab("Basic Styles", null,buildStylesPanel(),"Style,Control .....");
		tabbedPane.addTab("Button Styles", null,buildButtonStylesPanel(),"Name,Label .....");
	
		
		simpleInternalFrame.add(tabbedPane);
	    simpleInternalFrame.add(buildButtonPanel(), BorderLayout.SOUTH);
		return simpleInternalFrame;
	}
	private JPanel buildButtonPanel(){
		JPanel panel;
		panel = ButtonBarFactory.buildHelpOKBar(/*help*/bEdit,bOK);
        panel.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                        BorderFactory.createEmptyBorder(5, 4, 5, 4)));
    
        return panel;
	}

	private JPanel buildStylesPanel(){
		JPanel panel;
		
		ColumnSpec colSpecs[] = new ColumnSpec[15];
		// A 15-column by 12-row grid. For example, cc.xyw(1, 3, 13) places the style combo in row
		// 3 across columns 1 to 13.
		RowSpec rowSpecs[] = new RowSpec[12];
    
		for (int i = 0; i < 15; i++) {
			colSpecs[i] = new ColumnSpec("fill:10dlu:g");
		}
		for (int i = 0; i < 12; i++) {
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
	
		builder.addLabel("Style        ", 			cc.xyw(1, 2,7));
		builder.add(stylesCombo, 					cc.xyw(1, 3,13));
		
		builder.addLabel("control         ", 			cc.xyw(1, 5,7));
		builder.add(controlsCombo,                     cc.xyw(1, 6,13));
		
		panel = builder.getPanel();
		
        return panel;
	}
	
	private JPanel buildButtonStylesPanel(){
		JPanel panel;
		
		// Same grid as the styles panel, so both tabs line up their label and combo rows.
		ColumnSpec colSpecs[] = new ColumnSpec[15];
		RowSpec rowSpecs[] = new RowSpec[12];
    
		for (int i = 0; i < 15; i++) {
			colSpecs[i] = new ColumnSpec("fill:10dlu:g");
		}
		for (int i = 0; i < 12; i++) {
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
	
		builder.addLabel("ButtonType        ", 			cc.xyw(1, 2,7));
		builder.add(buttonStylesCombo, 					cc.xyw(1, 3,13));
		
		builder.addLabel("Label         ", 			cc.xyw(1, 5,7));
		builder.add(buttonLabelsCombo,                     cc.xyw(1, 6,13));
		
		panel = builder.getPanel();
		
        return panel;
	}
	
	private void registerActions(){
		bOK.addActionListener(this);
        bEdit.addActionListener(this);
	}
	
	public void show(xStyleXmlFile file) {
		// Modal, and no close operation is set, so JDialog's default applies.
		dialog = new JDialog(parentFrame,"Styles Configuration",true);
		
		System.out.println("enumfile........"+file.getFileName());
		this.stylesFile = file;
		Style style;
		ButtonStyle buttonStyle;
		Iterator<?> iter = this.application.getSite().getStylesContainer().getStylesList().iterator();
		while ( iter.hasNext() ) {
			style = ((Style)iter.next());
			styles.add(style.getName());
			controls.add(style.getControl());
		}
		// The button styles are fetched for stylesFile, so it must be assigned above before this
		// call.
		iter = this.application.getSite().getStylesContainer().getButtonStylesList(this.stylesFile).iterator();
		while ( iter.hasNext() ) {
			buttonStyle =((ButtonStyle)iter.next());
			buttonStyles.add(buttonStyle.getName());
			buttonLabels.add(buttonStyle.getLabel());
		}
		
		initComponents();
		  
		registerActions();
		dialog.add( buildPanel() );

		dialog.pack();
		Dimension dim  = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim2 = dialog.getSize();
		// Centers the dialog. For example, a 1080-pixel-tall screen and a 300-pixel dialog give y
		// = (1080 - 300) / 2 = 390.
		int width  = (dim.width  - dim2.width )  / 2;
		int height = (dim.height - dim2.height)  / 2;
		dialog.setLocation(width, height);
		

		dialog.setVisible(true);	  
		
	}

}

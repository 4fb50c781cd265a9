/*
 * Builds a Swing panel with three tabs: a background color chooser, a text color chooser, and a
 * font picker that previews its choice on a sample text area. The font tab joins a list of
 * installed font families, a list of sizes and bold and italic checkboxes; any change to them
 * rebuilds a Font from all four controls through getCurrentFont and applies it to the sample.
 * setCurrentFont goes the other way, moving the controls to match a given font. The constructor
 * must create every control before that first sync, and it attaches the listeners only after it.
 */
package xie.gui.web.forms;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class xCssForm extends JPanel  implements ActionListener {
    private static final long serialVersionUID = 8211708607014956792L;
    private JFrame frame;
    private JColorChooser bgColorChooser;
    private JColorChooser  textColorChooser;
    private JList fontList;
    
    private JList sizeList;
    private JTextArea txtSample;
    private JCheckBox cbBold;
    private JCheckBox cbItalic;

    /**
     * Returns the same tabbed pane that the constructor adds to this panel; since a Swing
     * component has one parent, adding it to another container takes it out of this one.
     */
    public JComponent getContent(){
        return tabbedPane;

    }
    
    /**
    * @param container
	     */
	    public xCssForm(JFrame container) {
	        // The checkboxes, both lists and the sample must exist before setCurrentFont at the
	        // null call below, which reads all of them.
	        super(new BorderLayout());
	        frame = container;
	        cbBold = new JCheckBox("Bold");
	        cbItalic = new JCheckBox("Italic");

	        // Fills the list with the family names of the fonts installed on this machine, so its
	        // contents differ between systems.
	        fontList = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
	            public Dimension getPreferredScrollableViewportSize() {
	                return new Dimension(100,150);
	            }
	        };
	        fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        // Sizes are held as strings, and getCurrentFont turns the chosen one back into an int
	        // with Integer.parseInt.
	        sizeList = new JList(new String[] {"8", "9", "10", "11",
	                                           "12", "14", "16", "18",
	                                           "20", "22", "24", "26",
	                            "28", "36", "48", "72"}) {
	            public Dimension getPreferredScrollableViewportSize() {
	                return new Dimension(25,150);
	            }
	        };
	        sizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        txtSample = new JTextArea() {
	            public Dimension getPreferredScrollableViewportSize() {
	                return new Dimension(400,80);
	            }
	        };
	        txtSample.setText("Example Corp - Sample Text");
	        // Passing null makes setCurrentFont use the sample's own default font. The listeners
	        // are not attached yet, so this first sync does not rebuild the sample's font.
	        setCurrentFont(null); //Set initial font
	        // One listener serves both lists, so a change in either rebuilds the font from the
	        // selected family, size and both checkboxes.
	        ListSelectionListener fontListener = new ListSelectionListener() {
	            public void valueChanged(ListSelectionEvent e) {
	                txtSample.setFont(getCurrentFont());
	            }
	        };
	        fontList.addListSelectionListener(fontListener);
	        sizeList.addListSelectionListener(fontListener);
	        ActionListener styleListener = new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                txtSample.setFont(getCurrentFont());
	            }
	        };
	        cbBold.addActionListener(styleListener);
	        cbItalic.addActionListener(styleListener);

	        //Create the tabbed pane -------------------------
	        tabbedPane = new JTabbedPane();
	        fontSizeSamplePanel = new JPanel(new BorderLayout());
	        
	        // Font list takes the center and the narrower size list sits on the east edge; the
	        // sample goes below both.
	        foneSizePanel = new JPanel(new BorderLayout());
	        foneSizePanel.add(new JScrollPane(fontList), BorderLayout.CENTER);
	        foneSizePanel.add(new JScrollPane(sizeList), BorderLayout.EAST);
	        fontSizeSamplePanel.add(foneSizePanel, BorderLayout.CENTER);
	        fontSizeSamplePanel.add(new JScrollPane(txtSample), BorderLayout.SOUTH);
	        //---------------- Color Choosers
	        bgColorChooser = new JColorChooser(java.awt.Color.WHITE);
	        textColorChooser = new JColorChooser(java.awt.Color.BLACK);
	        
	        //-------------------Tabs
	        tabbedPane.addTab("Back Ground Color", 
	        		createPanelForComponent(bgColorChooser,"Choose the Back Ground Color..."));
	        tabbedPane.addTab("Text Color", 
	        		createPanelForComponent(textColorChooser, "Choose the Text Color..."));
	        tabbedPane.addTab("Choose Font", fontSizeSamplePanel);
	        add(tabbedPane, BorderLayout.CENTER);
	        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	    }
	    public void setCurrentFont(Font f) {
	        if (f == null) f = txtSample.getFont();
	        fontList.setSelectedValue(f.getName(), true);
	        fontList.ensureIndexIsVisible(fontList.getSelectedIndex());
	        // The size list holds strings, so the int size is turned into a matching string, for
	        // example 12 becomes "12". A size not in the list, such as 13, clears the selection
	        // and getCurrentFont then keeps the sample's current size.
	        sizeList.setSelectedValue(""+f.getSize(), true);
	        sizeList.ensureIndexIsVisible(sizeList.getSelectedIndex());
	        System.out.println("font.getSize() "+ f.getSize());
	        // setSelected does not fire an ActionEvent, so these two calls alone do not trigger
	        // styleListener.
	        cbBold.setSelected(f.isBold());
	        cbItalic.setSelected(f.isItalic());
	    }

	    /**
	     * Adds style flags to PLAIN (0). With family "Serif", size "14" and both boxes ticked,
	     * fstyle is 0 + BOLD (1) + ITALIC (2) = 3, giving new Font("Serif", 3, 14).
	     */
	    private Font getCurrentFont() {
	        // Null when no family is selected.
	        String fname = (String)fontList.getSelectedValue();
	        int fstyle = Font.PLAIN;
	        // If no size is selected, getSelectedValue returns null and the sample's current
	        // size is kept.
	        Object selSize = sizeList.getSelectedValue();
	        int fsize = selSize == null ? txtSample.getFont().getSize() : Integer.parseInt((String)selSize);

	        if (cbBold.isSelected()) fstyle += Font.BOLD;
	        if (cbItalic.isSelected()) fstyle += Font.ITALIC;

	        return new Font(fname, fstyle, fsize);
	    }
	    /**
	     * Wraps a component so it fills a BorderLayout panel; the titled border is added only when
	     * title is non-null.
	     */
	    public JPanel createPanelForComponent(JComponent comp, String title) {
    		JPanel panel = new JPanel(new BorderLayout());
    		panel.add(comp, BorderLayout.CENTER);
    		if (title != null) panel.setBorder(BorderFactory.createTitledBorder(title));
    		return panel;
    	}
		/**
		 * Set once in the constructor and read by getContent.
		 */
		JTabbedPane tabbedPane;
	    JPanel fontSizeSamplePanel;;
	    JPanel foneSizePanel;;

	    
	    

	    
	    /**
	     * The checkboxes and lists use their own anonymous listeners, not this method.
	     */
	    public void actionPerformed(ActionEvent e) {
	    }

	    /**
	     * Builds and shows the form on the event-dispatching thread, in a frame that exits the JVM
	     * when closed.
	     */
	    public static void main(String[] args) {
	        //Schedule a job for the event-dispatching thread:
	        //creating and showing this application's GUI.
	        javax.swing.SwingUtilities.invokeLater(new Runnable() {
	            public void run() {
	                //Create and set up the window.
	                final JFrame frame = new JFrame();
	                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	                //Create and set up the content pane.
	                JComponent newContentPane = new xCssForm(frame);
	                newContentPane.setOpaque(true); //content panes must be opaque
	                frame.setContentPane(newContentPane);

	                //Display the window.
	                frame.pack();
	                frame.setVisible(true);
	            }
	        });
	    }

	}

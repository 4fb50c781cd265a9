/*
 * Builds a white panel with one radio button per label in a single row, and selects the first
 * button at construction. It uses no ButtonGroup: the panel listens to every button itself. On
 * each click it finds the button whose text matches the action command and calls setSelectedIndex,
 * which selects that button alone. Labels should be distinct, since a click on a duplicate always
 * selects the first match. An empty label array fails, because GridLayout rejects zero rows with
 * zero columns.
 */
package xie.gui.core.web;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class uiRadioButtonGroup extends JPanel  implements ActionListener {

	JRadioButton[] buttons;
        uiRadioButtonGroup(String[] btnLabels)
        {
		// Zero rows with labels-length columns puts every button in one row, with 3-pixel gaps.
		JPanel pane = new JPanel (new GridLayout(0,btnLabels.length,3,3 ));
                pane.setBackground(Color.white);
                
                buttons = new JRadioButton[btnLabels.length];
                for( int i=0;i<buttons.length;i++ ) {
        		buttons[i] = new JRadioButton(btnLabels[i]);
        		buttons[i].setFocusPainted(false);
                        buttons[i].setActionCommand(btnLabels[i]);
                        buttons[i].setBackground(Color.white);
        		pane.add ( buttons[i] );
        		buttons[i].addActionListener(this);
                }
		buttons[0].setSelected(true);
                add(pane);
        }
        /**
         * Same as the other constructor, except reversePosition puts each label to the left of its
         * button.
         */
        uiRadioButtonGroup(String[] btnLabels, boolean reversePosition)
        {
		JPanel pane = new JPanel (new GridLayout(0,btnLabels.length,3,3 ));
                pane.setBackground(Color.white);
                
                buttons = new JRadioButton[btnLabels.length];
                for( int i=0;i<buttons.length;i++ ) {
        		buttons[i] = new JRadioButton(btnLabels[i]);
        		buttons[i].setFocusPainted(false);
                        buttons[i].setActionCommand(btnLabels[i]);
                        buttons[i].setBackground(Color.white);
        		pane.add ( buttons[i] );
        		buttons[i].addActionListener(this);
                        if ( reversePosition ) buttons[i].setHorizontalTextPosition(SwingConstants.LEFT);
                }
		buttons[0].setSelected(true);
                add(pane);
        }
        /**
         * An index outside 0..length-1 deselects every button, and getSelectedIndex then returns
         * -1.
         */
        public void setSelectedIndex( int index ) {
                for( int i=0;i<buttons.length; i++ ) {
                    buttons[i].setSelected( ( i == index ) );
                }
        }
        /**
         * Returns the first selected index, or -1 if none is selected.
         */
        public int getSelectedIndex( ) {
                for( int i=0;i<buttons.length; i++ ) {
                    if ( buttons[i].isSelected() ) return ( i );
                    
                }
                return ( -1 );
        }
        public JRadioButton[] getButtons() { return buttons; }
	public void actionPerformed(ActionEvent e) {

		String newSelection = e.getActionCommand();
                for( int i=0;i<buttons.length; i++ ) {
                    // Matching on text works because each button's action command was set to its
                    // label. A click on the already-selected button toggles it off, and this call
                    // turns it back on.
                    if ( newSelection.equals(buttons[i].getText() ) ) {
                        setSelectedIndex(i);
                        break;
                    }
                }
    }
}

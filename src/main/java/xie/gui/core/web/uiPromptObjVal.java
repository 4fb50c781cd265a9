/*
 * Prompts the user for an object's value in a modal option dialog with OK, Cancel and Default
 * buttons. If the object's core type is ENUM and a non-empty name list is built for its xtype,
 * getValue shows a combo box of those names. Otherwise it falls back to a free-text field through
 * getInputText. Both dialogs clear isDefault before showing and set it only when Default is
 * pressed, so a caller reads getIsDefault after a null return to tell Default apart from Cancel or
 * closing.
 */
package xie.gui.core.web;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import xie.core.obj.xObject;
import xie.core.util.xeType;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

public class uiPromptObjVal 
{
    private JFrame parentFrame;
    private Application app;
    private xObject xo;
    private String[] enumNames;
    private String enumName;
    private boolean isDefault = false;
    /**
     * Button order matters: with DEFAULT_OPTION and custom options, showOptionDialog returns the
     * chosen index, so OK (index 0) equals OK_OPTION and Default is index 2.
     */
    private String[] okCancelDefault = { "OK", "Cancel", "Default" };

    private void commonInit ( Application pframe ) 
    {
        app=pframe;
        xo = null;
        parentFrame=app.getFrame();
        isDefault = false;
        enumName = null;
        enumNames = null;
    }
    public uiPromptObjVal ( Application pframe )
    {
        commonInit ( pframe );
    }
    /**
     * The object must not be null because its core type is read at once; enumNames stays null
     * unless the type is ENUM.
     */
    public uiPromptObjVal ( Application pframe, xObject xo )
    {
        commonInit ( pframe );
        this.xo = xo;
        xeType xt = xeType.getType ( this.xo.getObj().getCore().getType() );
        if ( xt != xeType.ENUM ) return;
        enumName = this.xo.getObj().getCore().getXtype();
        String names[] = CoreActions.buildEnumArray( enumName );
        // An empty list leaves enumNames null, so getValue uses the text prompt instead of an
        // empty combo box.
        if ( names.length != 0 ) enumNames = names;
    } 
    public boolean getIsDefault ( ) { return isDefault; }
     
    public String  getInputText( String labelText, String title, String defaultValue )
    {
 
        JLabel statusLbl = new JLabel(labelText);
        JTextField qTextField = new JTextField(15);
        
        JPanel modPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		modPanel.add(statusLbl);
		modPanel.add(qTextField);
                
                
        if ( defaultValue != null ) qTextField.setText( defaultValue );
        
        isDefault = false;
        int qRet = JOptionPane.showOptionDialog( parentFrame, modPanel, title,
               JOptionPane.DEFAULT_OPTION,
               JOptionPane.QUESTION_MESSAGE, null,
               okCancelDefault, okCancelDefault[0] );
        // Closing the window returns CLOSED_OPTION (-1), which, like Cancel (1), yields null with
        // isDefault still false.
        if( qRet == JOptionPane.OK_OPTION ) {
            String val = qTextField.getText();
            // Only typed input goes through CoreUI.stripHtml; a Default press returns null rather
            // than any value.
            val = CoreUI.stripHtml(val);
            return ( val ); 
        }
        // index 2 is the "Default" button
        else if ( qRet == 2 ) {
            isDefault = true;
        }
        return ( null );
    }
    
    public String getValue()
    {
        if ( enumNames == null ) {
            return ( getInputText("Enter the Value for the Object : \n", "Object Value", null ) );
        }
        if ( xo == null ) return ( null );
        
        JLabel statusLbl = new JLabel("Select " + enumName + " Value for the Object : \n" );
        JComboBox optionList = new JComboBox( enumNames );
        JPanel modPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        modPanel.add(statusLbl);
        modPanel.add(optionList);
        
        isDefault = false;
        int qRet = JOptionPane.showOptionDialog( parentFrame, modPanel,  "Object Value" ,
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.QUESTION_MESSAGE, null,
            okCancelDefault, okCancelDefault[0] );
        if ( qRet == JOptionPane.OK_OPTION ) {
            // The combo box starts on the first name, so pressing OK without choosing returns
            // enumNames[0].
            return ((String) optionList.getSelectedItem());
        }
        // index 2 is the "Default" button
        else if ( qRet == 2 ) {
            isDefault = true;
        }
        return ( null );
    }

    public String[] getEnumNames() {return enumNames;}
    
}

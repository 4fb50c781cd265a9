package xie.gui.core.forms;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import xie.core.types.xDataTypeXmlFile;
import xie.core.web.xSite;
import xie.gui.core.Application;

//custom focus listener for enum field and combo box..
class EditListener extends FocusAdapter {
    
    /**
     * Only one of combo or field gets set, depending on the component type; only the text field
     * path acts on focus loss.
     */
    Application app;
    xie.autogen.types.Enum enumObj;
    JComboBox combo;
    JTextField field;
    xDataTypeXmlFile enumFile;
    
    public EditListener(Application app, Component comp,xie.autogen.types.Enum enumObj,xDataTypeXmlFile enumFile) {
        this.app = app;
        this.enumObj = enumObj;
        this.enumFile = enumFile;
        
        if (comp instanceof JComboBox) combo = (JComboBox) comp;
        else if (comp instanceof JTextField) field = (JTextField) comp;
    }
    
    /**
     * Rejects null, empty text and any name containing a space character.
     */
    private boolean isNameValid(String name) {
        if (name == null || name.equals("")) return false;
        else if (name.contains(" ")) return false;
        return true;
    }
    
    public void focusGained(FocusEvent e) {
        
    }
    
    //when user loses focus of a component, this function validates the enum name, verifies if it
    //already exists or not
    public void focusLost(FocusEvent e) {
        //enum name is typed in
        if (field != null) {
            String name = field.getText();
            // An invalid name is left in the field without feedback and nothing gets registered.
            if (!isNameValid(name)) return;
            // The field stays disabled while the name is checked against the type container.
            field.setEnabled(false);
            
            xie.autogen.types.Enum targetEnum = xSite.getSite().getObjCatalog().getTypeContainer().findEnum(name);
            while (targetEnum != null && targetEnum != enumObj) {
                app.setError("Enum With this Name Already Exists");
                field.setEnabled(true);
                field.setText("");//force the user to pick a unique name
                name = field.getText();
                targetEnum = xSite.getSite().getObjCatalog().getTypeContainer().findEnum(name);
                return;
            }
            
            // The enum is renamed and registered together, so it enters the container under the
            // name just checked.
            enumObj.setName(name);
            xSite.getSite().getObjCatalog().getTypeContainer().add(enumObj,enumFile);
            field.setEnabled(true);
            
            
        }
        
    }
}

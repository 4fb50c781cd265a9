package xie.gui.core.actions;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

import xie.gui.core.Image;

/**
 * Description: Custom Icons for catalog types
 * 
 * 
 */
public class CustomView extends FileView {

    /**
     * object catalog icon
     */
    ImageIcon octIcon = Image.getImage("object-catalog");

    
    /**
     * web catalog icon
     */
    ImageIcon wctIcon = Image.getImage("web_site");

    
    /**
     * xml file icon
     */
    ImageIcon xmlIcon = Image.getImage("file");

    /**
     * sets the icon
     * 
     * @param f
     *            File
     */
    public Icon getIcon(File f) {
        // The icon is picked by extension alone. Returning null lets the chooser use its default
        // icon.
        if (f.getName().endsWith(".wct"))
            return this.wctIcon;
        else if (f.getName().endsWith(".oct"))
            return this.octIcon;
        else if (f.getName().endsWith(".xml"))
            return this.xmlIcon;
        else
            return null;
    }
}

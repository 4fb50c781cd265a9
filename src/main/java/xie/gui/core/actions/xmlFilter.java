package xie.gui.core.actions;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Description: Custom Filter choosing XML files in a file chooser
 * 
 * 
 */
public class xmlFilter extends FileFilter {

    public xmlFilter() {
        super();
    }

    /**
     * getter method for the filter description
     * 
     */
    public String getDescription() {
        return "XML Files (*.xml)";
    }

    /**
     * checks the file extension
     * 
     * @param f
     *            File
     */
    public boolean accept(File f) {
        // Directories always pass so that the chooser can still navigate into them.
        if (f.isDirectory())
            return true;
        // Matched case-sensitively, like the "-web.xml", "-object.xml" and "-enum.xml" checks
        // the callers make on the chosen name.
        return f.getName().endsWith(".xml");
    }
}

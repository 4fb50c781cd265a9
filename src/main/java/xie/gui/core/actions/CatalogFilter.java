package xie.gui.core.actions;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Description: Custom Filter On Catalogs choosing catalogs with specific
 * extensions
 * 
 * 
 */
public class CatalogFilter extends FileFilter {

    /**
     * int value of object catalog
     */
    public static int OBJECT_CATALOG = 20;

    
    /**
     * int value of web catalog
     */
    public static int WEB_CATALOG = 30;

    
    /**
     * int value of object and web catalog
     */
    public static int OBJECT_WEB_CATALOG = 40;

    
    /**
     * int value that defines the type of catalog
     */
    int catalogType;

    /**
     * constructor that sets the type of catalog
     * 
     * @param type
     *            int
     */
    public CatalogFilter(int type) {
        super();
        this.catalogType = type;
    }

    /**
     * sets the the type to web catalog
     */
    public CatalogFilter() {
        super();
        // The no-argument form filters for web catalogs only.
        this.catalogType = CatalogFilter.WEB_CATALOG;
    }

    /**
     * getter method for the catalog description
     * 
     */
    public String getDescription() {
        if (this.catalogType == CatalogFilter.OBJECT_CATALOG) {
            return "Object Catalogs";
        } else if (this.catalogType == CatalogFilter.WEB_CATALOG) {
            return "Web Catalogs";
        }
        // Any type code other than 20 or 30, including 40, is described as both kinds.
        return "Object and Web Catalogs";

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
        if (this.catalogType == CatalogFilter.OBJECT_CATALOG) {
            if (f.getName().endsWith(".oct"))
                return true;
            return false;

        } else if (this.catalogType == CatalogFilter.WEB_CATALOG) {
            if (f.getName().endsWith(".wct"))
                return true;
            else
                return false;
        } else {
            // Type codes other than 20 and 30 land here and accept both ".oct" and ".wct".
            if (f.getName().endsWith(".oct") || f.getName().endsWith(".wct")) {

                return true;
            }
            return false;
        }

    }
}

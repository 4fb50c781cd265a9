/*
 * Loads or creates a web-styles XML document and answers lookups against its style list. The
 * no-argument constructor uses default-styles.xml under the styles.dir system property. It keeps
 * that file's contents when the file already existed and reads to a document, and otherwise writes
 * a fresh document whose WebStyles carries the application's web style version. The path
 * constructor only reads. getStyleList, getControl and save all work on the fastpath and xmlFile
 * fields that the constructors fill in.
 */
package xie.core.web.styles;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import xie.autogen.web.styles.FastPathXML;
import xie.autogen.web.styles.Style;
import xie.autogen.web.styles.WebStyles;
import xie.gui.core.Application;

public class xStyleMapper {
    
    /**
     * Parsed root of the styles document; it is null when the path constructor's read yields
     * nothing, and getStyleList returns an empty list in that case.
     */
    FastPathXML fastpath;
    xStyleXmlFile xmlFile;

    public List<Style> getStyleList(){
        if(fastpath!=null)
            return fastpath.getWebStyles().getStyle();  
        else
            return new ArrayList<Style>();
    }
   
    public String getName(){
        if(xmlFile!=null)
            return xmlFile.getFileName();
        else
            return null;
    }
    
    public xStyleMapper(){
        
            try {
                fastpath = new FastPathXML();
                File style = new File(System.getProperty("styles.dir") + System.getProperty("file.separator") + "default-styles.xml");
                // createNewFile returns true only when the file did not exist yet, so created
                // separates a brand-new empty file from an existing one.
                boolean created = style.createNewFile();
                System.out.println("style...." + style.getAbsolutePath());
                xmlFile = new xStyleXmlFile(style.getAbsolutePath());
                // An existing file is kept only when it reads to a non-null document; an existing
                // file that reads to null falls through and is overwritten with the default
                // document.
                if (!created && xmlFile.read() != null) {
                    fastpath = (FastPathXML)xmlFile.getObj();
                    return;
                }
                WebStyles tmp = new WebStyles();
                tmp.setVersion(Application.webStyleXmlVersion);
                fastpath.setWebStyles(tmp);
                // The new document is handed to the file object before write() is called.
                xmlFile.setObj(fastpath);
                xmlFile.write();
            } catch (FileNotFoundException ex) {
                Logger.getLogger("global").log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger("global").log(Level.SEVERE, null, ex);
            }
        
    }
    
    public xStyleMapper(String file){
        xmlFile = new xStyleXmlFile(file);
        // When read returns null, fastpath stays null and getStyleList returns an empty list.
        fastpath = xmlFile.read();           
    }
    
    public void save(){
        if(xmlFile == null)
            return;
        try {
            xmlFile.write();
        } catch (FileNotFoundException ex) {
            Logger.getLogger("global").log(Level.SEVERE, null, ex);
        }
    }

    public String getControl(String name){
        List<Style> styleList = fastpath.getWebStyles().getStyle();
        
        for(Style s : styleList){
            // Names are compared exactly and the first match wins, so with two styles named "x"
            // the first one's control is returned; null means no name matched.
            if(s.getName().equals(name)){
                return s.getControl();
            }
        }

        System.out.println("returning null for control.......................");
        return null;
    }
    
}

/*
 * Holds a named list of branding XML files, loads each path at most once, and answers edit-mode
 * and display-mode questions from the Branding object of the first file in the list. add checks
 * that the file exists, skips a path already in the list, and keeps a file only if its parsed
 * object is non-null. The query methods and updateBranding all go through the first list entry, so
 * add must succeed at least once before they are called. On an empty list getBrandingFile throws
 * and getBranding returns null, so every query then ends in a NullPointerException. save writes
 * every file back and adds each file's size to the application's running web catalog size.
 */
package xie.core.web.branding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import xie.autogen.branding.Branding;
import xie.autogen.branding.FastPathXML;
import xie.core.util.xLog;
import xie.gui.core.Application;

//Container for the xBranding files

public class xBrandingContainer
{
    /**
     * Used only in log messages.
     */
    String name;

    /**
     * Order matters: index 0 is the file that getBrandingFile, getBranding and updateBranding work
     * on.
     */
    ArrayList<xBrandingXmlFile> brandingFileList = new ArrayList<xBrandingXmlFile>();

    public xBrandingContainer(String name)
    {
        this.name = name;
    }

    /**
     * Returns true both when the file is newly kept and when the same path string is already
     * present. Returns false when parsing yields no object. Paths are compared as exact strings,
     * so "a/b.xml" and "./a/b.xml" count as different files.
     */
    public boolean add(String fileName)
        throws FileNotFoundException
    {
        xLog.trace("xBrandingContainer : add(filename) : " + name + " adding new misc xml file : " + fileName);
        xLog.response("Adding branding xml file :" + fileName);

        File file = new File(fileName);

        if (file.exists() == false) {
            xLog.error("xBrandingContainer : add(filename) : " + name + " file not found: " + fileName);
            throw new FileNotFoundException(fileName);
        }

        Iterator it = brandingFileList.iterator();

        while (it.hasNext()) {

            xBrandingXmlFile f = (xBrandingXmlFile) it.next();

            if (f.getFileName().equals(fileName)) {
                xLog.warn("xBrandingContainer : add(filename) : " + name + " file already added: " + fileName);
                return true;
            }
        }

        xBrandingXmlFile f = new xBrandingXmlFile(fileName);

        // A null parsed object means the file could not be read, so it is not kept.
        if (f.getFastPath() == null) {
            xLog.error("xMiscContainer : add(filename) : " + name + " error reading file : " + fileName);
            return false;
        }

        brandingFileList.add(f);

        return true;
    }

    public ArrayList<xBrandingXmlFile> getBrandingXmlFileList()
    {
        return brandingFileList;
    }

    //return first of the branding.xml
    public xBrandingXmlFile getBrandingFile()
    {
        return brandingFileList.get(0);
    }

    /**
     * The edit methods value is a comma-separated list, and each of the four edit checks looks for
     * its keyword as a whole token, ignoring case. For example, "inline,Global" makes both
     * isInlineEdit and isGlobalEdit true. Tokens are not trimmed, so in "inline, global" the
     * second token is " global", which does not match.
     */
    public boolean isInlineEdit()
    {
        String methods = getBranding().getEdit().getMethods();
        StringTokenizer st = new StringTokenizer(methods, ",");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.equalsIgnoreCase("inline"))
                return true;
        }
        return false;
    }

    public boolean isGlobalEdit()
    {
        String methods = getBranding().getEdit().getMethods();

        StringTokenizer st = new StringTokenizer(methods, ",");
        while (st.hasMoreTokens()) {

            String token = st.nextToken();

            if (token.equalsIgnoreCase("global"))
                return true;
        }
        return false;
    }

    public boolean isHybridEdit()
    {
        String methods = getBranding().getEdit().getMethods();

        StringTokenizer st = new StringTokenizer(methods, ",");
        while (st.hasMoreTokens()) {

            String token = st.nextToken();

            if (token.equalsIgnoreCase("hybrid"))
                return true;
        }
        return false;
    }

    public boolean isNoEdit()
    {
        String methods = getBranding().getEdit().getMethods();

        StringTokenizer st = new StringTokenizer(methods, ",");
        while (st.hasMoreTokens()) {

            String token = st.nextToken();

            if (token.equalsIgnoreCase("no"))
                return true;
        }
        return false;
    }
    
    /**
     * The display checks compare the whole value, ignoring case, not tokens. A value that is
     * neither word makes both the inline and the global check false.
     */
    public boolean isInlineErrorDisplay()
    {
        if (getBranding().getError().getDisplaymethod().equalsIgnoreCase("inline"))
            return true;
        return false;
    }

    public boolean isGlobalErrorDisplay()
    {
        if (getBranding().getError().getDisplaymethod().equalsIgnoreCase("global"))
            return true;
        return false;
    }

    public boolean isInlineButtonDisplay()
    {
        if (getBranding().getButtons().getDisplaymethod().equalsIgnoreCase("inline"))
            return true;
        return false;
    }

    public boolean isGlobalButtonDisplay()
    {
        if (getBranding().getButtons().getDisplaymethod().equalsIgnoreCase("global"))
            return true;
        return false;
    }

    public boolean isInlineHelpDisplay()
    {
        if (getBranding().getHelp().getDisplaymethod().equalsIgnoreCase("inline"))
            return true;
        return false;
    }

    public boolean isGlobalHelpDisplay()
    {
        if (getBranding().getHelp().getDisplaymethod().equalsIgnoreCase("global"))
            return true;
        return false;
    }

    /**
     * Returns false if the title or version is missing. Otherwise it copies each section onto the
     * first file's Branding and saves that file only.
     */
    public boolean updateBranding(Branding branding)
    {
        xBrandingXmlFile file = getBrandingFile();

        // verify the branding incoming
        if (branding.getTitle() == null || branding.getVersion() == null) {
            xLog.error("xBrandingContainer : updateBranding(Branding branding) : Invalid Branding :");
            return false;
        }

        Branding xmlBranding = file.getFastPath().getBranding();

        xmlBranding.setTitle(branding.getTitle());
        xmlBranding.setVersion(branding.getVersion());
        xmlBranding.setEdit(branding.getEdit());
        xmlBranding.setPreloadscreen(branding.getPreloadscreen());
        xmlBranding.setLanguage(branding.getLanguage());
        xmlBranding.setHelp(branding.getHelp());
        xmlBranding.setError(branding.getError());
        xmlBranding.setButtons(branding.getButtons());
        xmlBranding.setStyle(branding.getStyle());

        file.save();

        return true;
    }

    /**
     * Collects the Branding of each kept file in list order, relying on add having kept only files
     * with a parsed object.
     */
    public ArrayList<Branding> getBrandingList()
    {
        ArrayList<Branding> brandingList = new ArrayList<Branding>();

        Iterator it = brandingFileList.iterator();

        while (it.hasNext()) {
            xBrandingXmlFile file = (xBrandingXmlFile) it.next();
            FastPathXML fastPath = (FastPathXML) file.getObj();
            Branding brand = fastPath.getBranding();
            brandingList.add(brand);
        }
        return brandingList;
    }

    // Returns the branding of the first branding xml file, or null if none is loaded
    public Branding getBranding()
    {
        Iterator it = brandingFileList.iterator();

        while (it.hasNext()) {

            // The loop returns on its first pass, so only the first file is ever consulted.
            xBrandingXmlFile file = (xBrandingXmlFile) it.next();
            FastPathXML fastPath = (FastPathXML) file.getObj();
            Branding brand = fastPath.getBranding();
            return brand;
        }
        return null;
    }

    /**
     * Each file is written to its own path, then reopened to read its size, which is added to
     * webCatologSize. The size is added on every call, so saving twice counts the files twice.
     */
    public void save()
    {
        Iterator it = brandingFileList.iterator();

        while (it.hasNext()) {

            xBrandingXmlFile tf = (xBrandingXmlFile) it.next();

            try {
                // A FileNotFoundException from write is logged by the outer catch, and the loop
                // moves on to the next file.
                tf.write(tf.getFileName());

                File file = new File(tf.getFileName());
                String fileName = file.getAbsolutePath();

                FileChannel fc = null;
                try {
                    // Errors while opening, sizing or closing the file are printed, and the loop
                    // still continues.
                    fc = new FileInputStream(fileName).getChannel();
                    long size;
                    try {
                        size = fc.size();
                        Application app = Application.getInance();
                        app.webCatologSize += size;
                    } catch (IOException ioe) {
                        System.out.println("exception caught: " + ioe);
                    }
                } catch (FileNotFoundException e) {
                    System.out.println("File not found: " + file);
                } finally {
                    if (fc != null) {
                        try {
                            fc.close();
                        } catch (IOException ioe) {
                            System.out.println("exception caught: " + ioe);
                        }
                    }
                }
            } catch (FileNotFoundException ex) {
                Logger.getLogger("global").log(Level.SEVERE, null,
                    ex);
            }
        }
    }
    
    /**
     * Both error-name checks compare the whole name with a fixed label, ignoring case.
     */
    public boolean isObjectNameError()
    {
        if (getBranding().getError().getName().equalsIgnoreCase("Object Name"))
            return true;
        return false;
    }
    
    public boolean iselementWebName()
    {
        if (getBranding().getError().getName().equalsIgnoreCase("element Web Name"))
            return true;
        return false;
    }
    
}

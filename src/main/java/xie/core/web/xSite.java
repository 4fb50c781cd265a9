/*
 * Holds the one shared web site in memory: its pages, its style, branding, navigation and layout
 * containers, a token container and the object catalog. getSite builds the shared instance on
 * first use and closeSite drops it, so the next getSite starts a fresh site. openSite reads a wct
 * properties file, builds the object catalog and splits each semicolon-terminated file list into
 * pages or container entries, adding up file sizes against the stored catalog-open-size to drive
 * progress notes. saveSite first saves the containers and pages, then writes their file names back
 * as the same semicolon-terminated lists, together with the new total size that the next openSite
 * divides by. setWebCatalog empties the page list and the four file containers before calling
 * openSite, and anyUnsavedChanges checks the modified flag of every file the site holds.
 */
package xie.core.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import xie.autogen.web.Repeat;
import xie.core.generate.MapTokenContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.obj.xObjectXmlFile;
import xie.core.types.xDataTypeXmlFile;
import xie.core.util.xProject;
import xie.core.util.xieHelper;
import xie.core.web.branding.xBrandingContainer;
import xie.core.web.branding.xBrandingXmlFile;
import xie.core.web.container.xNavigationContainer;
import xie.core.web.container.xTreeXmlFile;
import xie.core.web.layout.xLayoutContainer;
import xie.core.web.layout.xLayoutXmlFile;
import xie.core.web.styles.xStyleXmlFile;
import xie.core.web.styles.xStylesContainer;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

/**
 * This class is for the Site
 *
 */
public class xSite extends xProject {

    /**
     * Stays null until openSite finds an ObjectCatalog entry or setObjCatalog is called;
     * anyUnsavedChanges checks for that null before it walks the catalog's containers.
     */
    public xCatalog objCatalog;
    /**
     * Only the accessors below read or write this field; no other method in this class uses it.
     */
    public xTree webpageCatalog;
    /**
     * The four file containers are created in the constructor and created again, empty, by
     * setWebCatalog; openSite then fills them from the wct lists.
     */
    xStylesContainer stylesContainer;
    xBrandingContainer brandingContainer;
    xNavigationContainer navigationContainer;
    xLayoutContainer layoutContainer;
    /**
     * Created only in the constructor; unlike the four containers above, setWebCatalog does not
     * replace it.
     */
    MapTokenContainer mapTokenContainer;
    /**
     * Pages in the order they were added; addPage keeps page names unique ignoring case, and
     * getFirstPage reads index 0.
     */
    ArrayList<xPage> pageList = new ArrayList<xPage>();

    /**
     * pageList
     *
     * @return page List
     */
    public ArrayList<xPage> getPageList() {
        // Returns the live list itself, so callers that add or remove entries change the site
        // directly.
        return pageList;
    }

    /**
     * Resets the page list
     */
    public void initPageList() {
        // Callers that kept the list returned earlier by getPageList still hold the old list, not
        // this new empty one.
        pageList = new ArrayList<xPage>();
    }

    public xTree getWebpageCatalog() {
        return webpageCatalog;
    }

    public void setWebpageCatalog(xTree webpageCatalog) {
        this.webpageCatalog = webpageCatalog;
    }

    /**
     * @return name of site
     */
    @Override
    public String toString() {
        // Strips any directory and a ".wct" suffix from the project name; with "/" as separator,
        // "sites/shop.wct" gives "shop.wct" and then "shop".
        String name = new String(super.getName());//From xProject
        int ix = name.lastIndexOf(System.getProperty("file.separator"));
        if (ix != -1) {
            name = name.substring(ix + 1);
        }
        // indexOf finds the first ".wct", so a name like "a.wct.wct" is cut to "a".
        if (name.endsWith(".wct")) {
            return name.substring(0, name.indexOf(".wct"));
        }

        return name;
    }
    /**
     * Site count
     */
    private static int siteCount = 0;
    /**
     * Object for the current site
     */
    static xSite mySite;

    /**
     * Private Constructor for the class xSite
     */
    private xSite() {
        // The project name is "test" until openSite sets it to the wct file name.
        super("test");

        // The container names given here are the same ones setWebCatalog uses when it recreates
        // the containers.
        stylesContainer = new xStylesContainer("Styles");
        brandingContainer = new xBrandingContainer("Branding");
        navigationContainer = new xNavigationContainer("Navigation");
        mapTokenContainer = new MapTokenContainer();
        layoutContainer = new xLayoutContainer("web-layout");


    }

    /**
     * Close the site
     */
    public static void closeSite() {
        // Resetting the counter makes the next getSite build a new instance instead of returning
        // the old one.
        siteCount = 0;
        mySite = null;
    }

    /**
     * get the site
     *
     * @return the current site, created on first use
     */
    public static xSite getSite() {
        // siteCount works as a created flag: only the first call after startup or after closeSite
        // constructs the site.
        if (siteCount == 0) {
            siteCount = 1;
            mySite = new xSite();
        }
        return mySite;
    }

    /**
     * Get the Object Catalog for the site
     *
     * @return the object catalog
     */
    public xCatalog getObjCatalog() {
        // Returns null when the opened wct had no ObjectCatalog entry.
        return this.objCatalog;
    }

    public void setObjCatalog(xCatalog objCatalog) {
        this.objCatalog = objCatalog;
        // The static helper is cleared whenever the catalog is replaced, so it is not kept across
        // catalogs.
        xieHelper.helper = null;
    }

    public xStylesContainer getStylesContainer() {
        return stylesContainer;
    }

    public xBrandingContainer getBrandingContainer() {
        return brandingContainer;
    }

    public xNavigationContainer getNavigationContainer() {
        return navigationContainer;
    }

    public MapTokenContainer getMapTokenContainer() {
        return mapTokenContainer;
    }

    public xLayoutContainer getLayoutContainer() {
        return layoutContainer;
    }

    /**
     * Creates a list of all xWebXmlFile's for the entire site.This is a list of
     * the xml files.
     *
     * @return list of all the pages in the site
     */
    public ArrayList<xWebXmlFile> getWebXmlFileList() {
        // One entry per page, in pageList order, taken from each page's own xml file object.
        ArrayList<xWebXmlFile> al = new ArrayList<xWebXmlFile>();

        for (xPage page : pageList) {
            al.add(page.getPageXmlFile());
        }

        return al;
    }

    /**
     * Add the page to the site
     *
     * @param name
     * @return boolean flag if page added or not
     * @throws FileNotFoundException
     */
    public boolean addPage(String name) throws FileNotFoundException {

        // An existing page with the same name is replaced by the new one.
        for (xPage p : pageList) {
            // Matching ignores case, so adding "Home" replaces an existing page named "home".
            if (name.equalsIgnoreCase(p.getName())) {
                // Remove the page; later I add
                pageList.remove(p);
                // The break is required: removing from pageList inside this for-each and then
                // continuing would throw ConcurrentModificationException on the next step.
                break;
            }
        }

        // If this constructor throws, the same-named page removed above stays removed and nothing
        // is added in its place.
        xPage page = new xPage(name); //This may throw a FileNotFoundException, but I rethrow it.
        pageList.add(page);

        // The method returns true whenever it returns at all; failures come out as the exception.
        return true;
    }

    /**
     * Checks any unsaved changes
     *
     * @return any changes other than saved ones
     */
    public boolean anyUnsavedChanges() {


        //XML pages
        for (xPage p : pageList) {
            // Checks run in this order: pages, branding, styles, navigation, layout, then the
            // object catalog; the first modified file ends the search.
            if (p.getPageXmlFile().isFileModified()) {
                return true;//Found a modified file we can stop looking.
            }
        }

        //Stuff used by the pages
        for (xBrandingXmlFile b : getBrandingContainer().getBrandingXmlFileList()) {
            if (b.isFileModified()) {
                return true;//Found a modified file we can stop looking.
            }
        }

        for (xStyleXmlFile s : getStylesContainer().getStylesXmlFileList()) {
            if (s.isFileModified()) {
                return true;//Found a modified file we can stop looking.
            }
        }

        for (xTreeXmlFile n : getNavigationContainer().getContainerXmlFileList()) {
            if (n.isFileModified()) {
                return true;//Found a modified file we can stop looking.
            }
        }
        for (xLayoutXmlFile n : getLayoutContainer().getLayoutXmlFileList()) {
            if (n.isFileModified()) {
                return true;//Found a modified file we can stop looking.
            }
        }

        // This is reached only when no web file is modified. A site opened from a wct with no
        // ObjectCatalog entry has no object catalog to check.
        if (getObjCatalog() == null) {
            return false;
        }
        // The object catalog's object, data type, conditions and levels files are checked in the
        // same way as the web files.
        for (xObjectXmlFile xOXmlFile : getObjCatalog().getObjContainer().getOXmlFileList()) {
            if (xOXmlFile.isFileModified()) {
                return true;
            }
        }

        for (xDataTypeXmlFile xOXmlFile : getObjCatalog().getTypeContainer().getDataTypeXmlFileList()) {
            if (xOXmlFile.isFileModified()) {
                return true;
            }
        }

        for (xMiscXmlFile xOXmlFile : getObjCatalog().getConditionsContainer().getmiscXmlFileList()) {
            if (xOXmlFile.isFileModified()) {
                return true;
            }
        }

        for (xMiscXmlFile xOXmlFile : getObjCatalog().getLevelsContainer().getmiscXmlFileList()) {
            if (xOXmlFile.isFileModified()) {
                return true;
            }
        }

        //We made it this far we have no modifications left.
        return false;
    }

    /**
     * Return entire list of repeats for this site.
     */
    public ArrayList<Repeat> getRepeatsList() {
        // Walks every page, each of its groups and each group's mixed node-or-repeat list,
        // collecting the Repeat behind every xRepeat in page and group order.
        ArrayList<Repeat> allRepeats = new ArrayList<Repeat>();

        //Get each of the repeats for the page
        for (xPage page : pageList) {
            for (xGroup group : page.getGroupList()) {
                for (Object obj : group.getNodeOrRepeatList()) {
                    // The list holds nodes as well as repeats, so only xRepeat entries are kept.
                    if (obj instanceof xRepeat) {
                        xRepeat thisRepeat = (xRepeat) obj;
                        allRepeats.add(thisRepeat.getRepeat());
                    }
                }
            }
        }

        return allRepeats;
    }

    /**
     * Opens the site from a web catalog (wct) file
     *
     * @param filename
     * @throws FileNotFoundException
     * @throws IOException
     */
    public boolean openSite(String filename) throws FileNotFoundException, IOException {

        // Nothing below changes this flag; a normal return always gives true, and problems come
        // out as exceptions.
        boolean retStatus = true;

        String xmlListStr;
        String stylesListStr;
        String brandingListStr;
        String navigationListStr;
        String layoutListStr;


        // First get the site name
        File f = new File(filename);
        // The name keeps its extension, for example "shop.wct"; toString strips it for display.
        super.setName(f.getName());

        // Process the wct file.
        Properties pwct = new Properties();

        FileInputStream inStr = new FileInputStream(filename);
        // The finally block closes the stream even when load throws.
        try { pwct.load(inStr); } finally { inStr.close(); }//load from the file


        String lName = pwct.getProperty("catalog.name");
        // A file without catalog.name is rejected before anything in the site is touched except
        // its name.
        if (lName == null) {
            throw new IllegalArgumentException("Invalid Web Catalog File :" + filename);
        }

        String catType = pwct.getProperty("CatalogType");
        // When the CatalogType property is absent, catType is null and this call throws
        // NullPointerException instead of the IllegalArgumentException below.
        if (!catType.equals("wct")) {
            throw new IllegalArgumentException("Invalid Web Catalog File :" + filename);
        }
        String ObjectCatalog = pwct.getProperty("ObjectCatalog");
        // Without an ObjectCatalog entry the method returns before reading any file list, so the
        // pages and containers stay empty after setWebCatalog.
        if (ObjectCatalog == null) {
            System.out.println(" No object catalog for this site ");
            return true;
        }
        CoreActions.setCatalogProperties(ObjectCatalog);


        Application.getInance();
        // Progress notes are shown only outside xeMode; the import monitor is used when it exists,
        // otherwise the open monitor if that exists.
        if (!Application.xeMode) {
            if (Application.getInance().progressMonitorCreated) {
                Application.getInance().progressMonitor.setNote("Preparing to Open Catalog");
            } else {
                if (Application.getInance().progressMonitorOpenCreated) {
                    Application.getInance().progressMonitorOpen.setNote("Preparing to Open Catalog");
                }
            }
        }
        // The object catalog is built from the path stored in the wct file before any web file is
        // read.
        objCatalog = new xCatalog(new File(ObjectCatalog));



        // Each list is a run of file names, each followed by ";", as saveSite writes them; an
        // absent property leaves that list null.
        xmlListStr = pwct.getProperty("web-xml-files");
        stylesListStr = pwct.getProperty("web-styles-files");
        brandingListStr = pwct.getProperty("branding-files");
        navigationListStr = pwct.getProperty("container-files");
        layoutListStr = pwct.getProperty("web-layout-files");

        int bytesRead = 0;
        int percentComplete = 0;
        int size = 0;
        int start;

        int catalogOpenSize;
        int catalogOpenSizeKB;
        String catalogOpenSizeStr;
        catalogOpenSizeStr = pwct.getProperty("catalog-open-size");
        // catalog-open-size must be present and numeric, or parseInt throws NumberFormatException;
        // a value of 0 makes the percentage division below throw ArithmeticException whenever
        // progress is shown.
        catalogOpenSize = Integer.parseInt(catalogOpenSizeStr);
        // The division is integer division, so the figure is truncated before rounding: 3000 bytes
        // gives 2 KB.
        catalogOpenSizeKB = Math.round(catalogOpenSize / 1024);
        String NoteText = "";
         int  bytesReadKB = 0;
        // bytesRead keeps growing across all five lists, so the percentage covers the whole open,
        // not one list.
        if (xmlListStr != null) {
            start = 0;
            size = 0;
            String xmlfilename;
            File xmlFile;
            // size marks where the next name starts; each name must end with ";" and any text
            // after the last ";" is ignored. For "a.xml;b-web.xml;" the loop yields "a.xml" and
            // then "b-web.xml".
            while ((start = xmlListStr.indexOf(";", size)) != -1) {
                percentComplete = 0;
                NoteText = "";

                xmlfilename = xmlListStr.substring(size, start);
                int c = -1;
                // The page name ends at "-web" if present, otherwise at ".xml": "home-web.xml"
                // gives "home" and "about.xml" gives "about". A name with neither leaves c at -1,
                // and the substring call throws StringIndexOutOfBoundsException.
                if (xmlfilename.contains("-web")) {
                    c = xmlfilename.indexOf("-web");
                } else {
                    c = xmlfilename.indexOf(".xml");
                }

                String pageName = xmlfilename.substring(0, c);
                // The page is added before its file size is read, so a missing file throws
                // FileNotFoundException out of openSite after the page is already in the list.
                addPage(pageName);

                xmlFile = new File(xmlfilename);
                FileChannel fc = null;
                // The file is opened only to read its size from the channel.
                fc = new FileInputStream(xmlFile.getAbsolutePath()).getChannel();
                bytesRead += fc.size();
                fc.close();
                // Moves past the ";" so the next search starts at the following name.
                size = start + 1;
                Application.getInance();
                if (!Application.xeMode) {
                    // Percent of the stored total read so far: 512 bytes read of a 2048
                    // catalog-open-size gives 25.
                    percentComplete = 100 * bytesRead / catalogOpenSize;
                    Application.getInance().setProgressMonitorObj(percentComplete);
                    bytesReadKB = Math.round(bytesRead / 1024);
                    NoteText = "Opening Files: " + bytesReadKB + " of " + catalogOpenSizeKB + " kb copied; job " + percentComplete + "% complete.";
                    if (Application.getInance().progressMonitorCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        }
                        // Only a canceled monitor cancels the worker; nothing in this loop checks
                        // for that, so parsing carries on here.
                        if ((Application.getInance().progressMonitor.isCanceled()) || (Application.getInance().actionImportWorker.isDone())) {
                            if (Application.getInance().progressMonitor.isCanceled()) {
                                Application.getInance().actionImportWorker.cancel(true);
                            }
                        }
                    } else if (Application.getInance().progressMonitorOpenCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitorOpen.isCanceled()) || (Application.getInance().actionOpenWorker.isDone())) {
                            if (Application.getInance().progressMonitorOpen.isCanceled()) {
                                Application.getInance().actionOpenWorker.cancel(true);
                            }
                        }
                    }
                }
            }
        }

        // Style names go straight to the styles container rather than becoming pages; sizes and
        // progress work as in the page loop.
        if (stylesListStr != null) {
            start = 0;
            size = 0;
            String stylesFilename;
            File StylesFile;
            while ((start = stylesListStr.indexOf(";", size)) != -1) {
                stylesFilename = stylesListStr.substring(size, start);
                StylesFile = new File(stylesFilename);
                // The container receives the name before the size is read, so a missing file
                // throws after the entry was added.
                stylesContainer.add(stylesFilename);
                FileChannel fc = null;
                fc = new FileInputStream(StylesFile.getAbsolutePath()).getChannel();
                bytesRead += fc.size();
                fc.close();
                size = start + 1;
                Application.getInance();
                if (!Application.xeMode) {
                    percentComplete = 100 * bytesRead / catalogOpenSize;
                    Application.getInance().setProgressMonitorObj(percentComplete);
                    bytesReadKB = Math.round(bytesRead / 1024);
                    NoteText = "Opening Files: " + bytesReadKB + " of " + catalogOpenSizeKB + " kb copied; job " + percentComplete + "% complete.";
                    if (Application.getInance().progressMonitorCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitor.isCanceled()) || (Application.getInance().actionImportWorker.isDone())) {
                            if (Application.getInance().progressMonitor.isCanceled()) {
                                Application.getInance().actionImportWorker.cancel(true);
                            }
                        }
                    } else if (Application.getInance().progressMonitorOpenCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitorOpen.isCanceled()) || (Application.getInance().actionOpenWorker.isDone())) {
                            if (Application.getInance().progressMonitorOpen.isCanceled()) {
                                Application.getInance().actionOpenWorker.cancel(true);
                            }
                        }
                    }
                }
            }
        }
        // Branding names are handled like the style names, each added to the branding container.
        if (brandingListStr != null) {
            start = 0;
            size = 0;
            String brandingFilename;
            File brandingFile;
            while ((start = brandingListStr.indexOf(";", size)) != -1) {
                brandingFilename = brandingListStr.substring(size, start);
                brandingFile = new File(brandingFilename);
                brandingContainer.add(brandingFilename);
                FileChannel fc = null;

                fc = new FileInputStream(brandingFile.getAbsolutePath()).getChannel();
                bytesRead += fc.size();
                fc.close();
                size = start + 1;
                Application.getInance();
                if (!Application.xeMode) {
                    percentComplete = 100 * bytesRead / catalogOpenSize;
                    Application.getInance().setProgressMonitorObj(percentComplete);
                    bytesReadKB = Math.round(bytesRead / 1024);
                    NoteText = "Opening Files: " + bytesReadKB + " of " + catalogOpenSizeKB + " kb copied; job " + percentComplete + "% complete.";
                    if (Application.getInance().progressMonitorCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitor.isCanceled()) || (Application.getInance().actionImportWorker.isDone())) {
                            if (Application.getInance().progressMonitor.isCanceled()) {
                                Application.getInance().actionImportWorker.cancel(true);
                            }
                        }
                    } else if (Application.getInance().progressMonitorOpenCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitorOpen.isCanceled()) || (Application.getInance().actionOpenWorker.isDone())) {
                            if (Application.getInance().progressMonitorOpen.isCanceled()) {
                                Application.getInance().actionOpenWorker.cancel(true);
                            }
                        }
                    }
                }
            }
        }

        // A missing navigation or layout list is reported on the console, while missing page,
        // style or branding lists are skipped without a message.
        if (navigationListStr == null) {
            System.out.println("navigation file list is null");
        } else {
            start = 0;
            size = 0;
            String navFilename;
            File navFile;
            while ((start = navigationListStr.indexOf(";", size)) != -1) {
                navFilename = navigationListStr.substring(size, start);
                navFile = new File(navFilename);
                navigationContainer.add(navFilename);
                FileChannel fc = null;

                fc = new FileInputStream(navFile.getAbsolutePath()).getChannel();
                bytesRead += fc.size();
                fc.close();
                size = start + 1;
                Application.getInance();
                if (!Application.xeMode) {
                    percentComplete = 100 * bytesRead / catalogOpenSize;
                    Application.getInance().setProgressMonitorObj(percentComplete);
                    bytesReadKB = Math.round(bytesRead / 1024);
                    NoteText = "Opening Files: " + bytesReadKB + " of " + catalogOpenSizeKB + " kb copied; job " + percentComplete + "% complete.";
                    if (Application.getInance().progressMonitorCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitor.isCanceled()) || (Application.getInance().actionImportWorker.isDone())) {
                            if (Application.getInance().progressMonitor.isCanceled()) {
                                Application.getInance().actionImportWorker.cancel(true);
                            }
                        }
                    } else if (Application.getInance().progressMonitorOpenCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitorOpen.isCanceled()) || (Application.getInance().actionOpenWorker.isDone())) {
                            if (Application.getInance().progressMonitorOpen.isCanceled()) {
                                Application.getInance().actionOpenWorker.cancel(true);
                            }
                        }
                    }
                }
            }
        }
        // Layout names are added to the layout container in the same way as the lists above.
        if (layoutListStr == null) {
            System.out.println("layout is null");
        } else {
            start = 0;
            size = 0;
            String layoutFilename;
            File layoutFile;
            while ((start = layoutListStr.indexOf(";", size)) != -1) {
                layoutFilename = layoutListStr.substring(size, start);
                layoutFile = new File(layoutFilename);
                layoutContainer.add(layoutFilename);
                FileChannel fc = null;

                fc = new FileInputStream(layoutFile.getAbsolutePath()).getChannel();
                bytesRead += fc.size();
                fc.close();
                size = start + 1;
                Application.getInance();
                if (!Application.xeMode) {
                    percentComplete = 100 * bytesRead / catalogOpenSize;
                    Application.getInance().setProgressMonitorObj(percentComplete);
                    bytesReadKB = Math.round(bytesRead / 1024);
                    NoteText = "Opening Files: " + bytesReadKB + " of " + catalogOpenSizeKB + " kb copied; job " + percentComplete + "% complete.";
                    if (Application.getInance().progressMonitorCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitor.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitor.isCanceled()) || (Application.getInance().actionImportWorker.isDone())) {
                            if (Application.getInance().progressMonitor.isCanceled()) {
                                Application.getInance().actionImportWorker.cancel(true);
                            }
                        }
                    } else if (Application.getInance().progressMonitorOpenCreated) {
                        if (percentComplete < 100) {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        } else {
                            Application.getInance().progressMonitorOpen.setNote(NoteText);
                        }
                        if ((Application.getInance().progressMonitorOpen.isCanceled()) || (Application.getInance().actionOpenWorker.isDone())) {
                            if (Application.getInance().progressMonitorOpen.isCanceled()) {
                                Application.getInance().actionOpenWorker.cancel(true);
                            }
                        }
                    }
                }

            }

        }

        return retStatus;
    }

    /**
     * Gets the first page from the page list
     *
     * @return the first page
     */
    public xPage getFirstPage() {
        // Throws IndexOutOfBoundsException when the site has no pages.
        return pageList.get(0);
    }

    /**
     * Saves each page and returns the file names of the pages that saved, each followed by ";",
     * adding each saved file's size to the application's webCatologSize that saveSite reset to 0.
     */
    public String updatePageList() throws FileNotFoundException {
        StringBuilder updatedPageList = new StringBuilder();
        xPage currentPage;

        Iterator<xPage> it = pageList.iterator();

        while (it.hasNext()) {
            currentPage = it.next();
            // A page whose save returns false is left out of both the returned list and the size
            // total, so the next openSite will not load it.
            boolean saveOk = currentPage.save();
            if (saveOk) {
                String xmlfilename = currentPage.getPageXmlFile().getFileName();
                File xmlFile = new File(xmlfilename);
                xmlfilename = xmlFile.getAbsolutePath();
                FileChannel fc = null;
                try {
                    fc = new FileInputStream(xmlfilename).getChannel();
                    try {
                        // A failure reading the size is only printed; the page name is still
                        // appended below.
                        Application.getInance().webCatologSize += fc.size();
                    } catch (IOException e) {
                        System.out.println("exception caught: " + e);

                    }
                } catch (FileNotFoundException ex) {
                    System.out.println("File not found: " + xmlFile);
                } finally {
                    if (fc != null) {
                        // The channel is closed in finally so a failed size read does not leave
                        // the file open.
                        try { fc.close(); } catch (IOException e) { System.out.println("exception caught: " + e); }
                    }
                }
                // The name is appended as getFileName returns it, with the ";" terminator that
                // openSite's parser expects.
                updatedPageList.append(currentPage.getPageXmlFile().getFileName() + ";");

            }
        }
        return updatedPageList.toString();
    }

    /**
     * Saves the site to its web catalog file
     *
     * @throws FileNotFoundException
     * @returns true if the save was successful
     */
    public boolean saveSite() throws FileNotFoundException {
        try {

            String oldObjectCatalog;
            // A missing obj.catalog only prints a stack trace. Saving continues without an
            // ObjectCatalog entry.
            oldObjectCatalog = System.getProperty("obj.catalog");
            if (oldObjectCatalog == null) {
                CoreActions.printStackTrace();
            }
            String separator;
            separator = System.getProperty("file.separator");

            // Containers and pages are saved before their file names are collected, so the lists
            // reflect the saved files. Each save adds the sizes of the files it writes.
            Application.getInance().webCatologSize = 0;
            stylesContainer.save();
            brandingContainer.save();
            navigationContainer.save();
            layoutContainer.save();

            // Pages are saved here, after the containers; only pages that saved appear in the
            // returned list.
            String updatePageList = updatePageList();

            StringBuilder updatedStylesList = new StringBuilder();
            // Names are read after the save; two files "a.xml" and "b.xml" give "a.xml;b.xml;",
            // and an empty container gives "", which openSite reads as no entries.
            for (Iterator<xStyleXmlFile> it = stylesContainer.getStylesXmlFileList().iterator(); it.hasNext();) {
                xStyleXmlFile currentStylesXmlFile = it.next();
                updatedStylesList.append(currentStylesXmlFile.getFileName());
                updatedStylesList.append(";");
            }

            StringBuilder updatedBrandingList = new StringBuilder();
            for (Iterator<xBrandingXmlFile> it =
                    brandingContainer.getBrandingXmlFileList().iterator(); it.hasNext();) {
                xBrandingXmlFile currentBrandingXmlFile = it.next();
                updatedBrandingList.append(currentBrandingXmlFile.getFileName());
                updatedBrandingList.append(";");
            }

            StringBuilder updatedNavigationList = new StringBuilder();
            for (Iterator<xTreeXmlFile> it =
                    navigationContainer.getContainerXmlFileList().iterator(); it.hasNext();) {
                xTreeXmlFile currentNavigationXmlFile = it.next();
                updatedNavigationList.append(currentNavigationXmlFile.getFileName());
                updatedNavigationList.append(";");
            }
            StringBuilder updatedLayoutList = new StringBuilder();
            for (Iterator<xLayoutXmlFile> it =
                    layoutContainer.getLayoutXmlFileList().iterator(); it.hasNext();) {
                xLayoutXmlFile currentLayoutXmlFile = it.next();
                updatedLayoutList.append(currentLayoutXmlFile.getFileName());
                updatedLayoutList.append(";");
            }
            // Paths come from user.dir plus the web.catalog and obj.catalog properties: with
            // user.dir "/work" and web.catalog "shop" the file is "/work/shop.wct". An unset
            // property becomes the text "null" in the path.
            String pathName = System.getProperty("user.dir") + separator;
            String filename = pathName + System.getProperty("web.catalog") + ".wct";
            String ObjectCatalogName = pathName + System.getProperty("obj.catalog") + ".oct";
            System.out.println("oct file path......." + ObjectCatalogName);
            System.out.println("wct file path......." + filename);

            String sizeString;
            File wctFile = new File(filename);
            // The old file is deleted and recreated empty, so loading it below yields no
            // properties and nothing from the previous wct is kept.
            if (wctFile.exists()) {
                wctFile.delete();
            }
            wctFile.createNewFile();
            FileInputStream inStr = new FileInputStream(filename);
            Properties pwct = new Properties();
            try { pwct.load(inStr); } finally { inStr.close(); }//load from the file

            // The total gathered during the saves becomes catalog-open-size, the divisor openSite
            // uses for its percentages.
            sizeString = Integer.toString(Application.getInance().webCatologSize);
            // getName gives the name openSite set, such as "shop.wct", or "test" if no site was
            // opened.
            pwct.setProperty("catalog.name", this.getName());
            pwct.setProperty("CatalogType", "wct");
            pwct.setProperty("web-xml-files", updatePageList);
            pwct.setProperty("web-styles-files", updatedStylesList.toString());
            pwct.setProperty("branding-files", updatedBrandingList.toString());
            pwct.setProperty("container-files", updatedNavigationList.toString());
            pwct.setProperty("web-layout-files", updatedLayoutList.toString());
            // ObjectCatalog is written only when obj.catalog is set; without it, the next openSite
            // returns before reading any of the file lists written here.
            if (oldObjectCatalog != null) {
                pwct.setProperty("ObjectCatalog", ObjectCatalogName);
            }
            pwct.setProperty("catalog-open-size", sizeString);

            FileOutputStream OutStr = new FileOutputStream(filename);
            // store writes the text as a header comment line, followed by every property.
            pwct.store(OutStr, "---Web Site Catalog---");
            OutStr.close();
            // A static flag on Application, set only after the file was written.
            Application.webCatalogSaved = true;
            return true;
        } catch (IOException ex) {
            // An IOException, including FileNotFoundException from updatePageList, is logged here.
            // The method then returns false and never throws.
            Logger.getLogger("global").log(Level.SEVERE, null, ex);
        }
        // Reached only after an IOException was logged in the catch above.
        return false;
    }

    /**
     * Set the web site for the choosen file
     *
     * @param application
     * @param wctfile
     * @return true if the file is a web catalog file
     * @throws FileNotFoundException
     * @throws IOException
     */
    public boolean setWebCatalog(Application application, File wctfile) throws FileNotFoundException,
            IOException {
        String fileName = wctfile.getAbsolutePath();
        // The test looks for "wct" anywhere in the absolute path, so a file inside a directory
        // named "wct" also passes.
        if (fileName.contains("wct")) {
            // The page list and the file containers start empty; openSite fills them.
            pageList = new ArrayList<xPage>();
            stylesContainer = new xStylesContainer("Styles");
            brandingContainer = new xBrandingContainer("Branding");
            navigationContainer = new xNavigationContainer("Navigation");
            layoutContainer = new xLayoutContainer("web-layout");
            // openSite fills this object's fields, but the application receives the shared
            // instance from getSite; the two are the same when this object came from getSite.
            if (openSite(fileName)) {
                application.setSite(getSite());
            }
            // Returns true once the name test passes, since openSite either returns true or
            // throws.
            return true;
        } else {
            return false;
        }
    }

    /**
     * finds the page
     *
     * @param filename
     * @return page corresponding to the filename
     */
    public xPage findPage(String filename) {
        // Matches when the page name appears anywhere in filename, and the first page in list
        // order wins: with "home" listed before "homepage", "homepage-web.xml" returns "home".
        for (xPage page : pageList) {
            if (filename.indexOf(page.getName()) != -1) {
                return page;
            }
        }
        return null;
    }

    /**
     * A very simple search for a page.
     *
     * @param pageFileName
     * @return the page whose lower-cased base name ends with the given name
     */
    public xPage findPageSimple(String pageFileName) {
        // Only the page's base name is lower-cased, so the argument must be lower case to match:
        // "index.html" matches a base name "Index.html", but "Index.html" does not.
        if (pageFileName == null) {
            return null;
        }
        for (xPage page : pageList) {
            String thisPageFileName = page.getBaseName();
            if (thisPageFileName != null && thisPageFileName.toLowerCase().endsWith(pageFileName)) {
                return page;
            }
        }
        return null;
    }

    /**
     * Returns the pages whose navigation is not shown.
     */
    public ArrayList<xPage> findMissingNavigation() {
        ArrayList<xPage> missing = new ArrayList<xPage>();
        for (xPage page : pageList) {
            // Reads the page's navShown field directly; every page with it false is returned, in
            // list order.
            if (!page.navShown) {
                missing.add(page);
            }
        }
        return missing;
    }

    /**
     * Removes the page from the site
     *
     * @param page
     * @return flag whether page removed from the site
     */
    public boolean removePage(xPage page) {
        // Pages are compared by identity, so an equal but different xPage object is not removed.
        for (xPage p : this.pageList) {
            if (p == page) {
                //Removing all groups from this page.
                ArrayList<xGroup> groupsList = new ArrayList<xGroup>();
                // Iterating a copy lets p.remove change p.groupList without disturbing this loop.
                groupsList.addAll(p.groupList);
                for (xGroup group : groupsList) {
                    p.remove(group);
                }

                // The method returns right after removing, so the for-each never resumes over the
                // changed list.
                pageList.remove(p);
                return true;
            }
        }
        return false;
    }
}

package xie.gui.core.actions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import thirdparty.ReadWriteTextFile;

import xie.autogen.misc.ValueMap;
import xie.autogen.types.Option;
import xie.autogen.web.Element;
import xie.core.obj.xCatalog;
import xie.core.obj.xObject;
import xie.core.util.XmlValidator;
import xie.core.util.xLog;
import xie.core.util.xeStyle;
import xie.core.util.xieHelper;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.web.uiPage;

/**
 * Instance methods report through the inherited application field and setError/setStatus, while
 * the static helpers reach the application through getApp(), so they can be called without an
 * instance.
 */
public class CoreActions extends Action  {
    
    
    /**
     * Platform file separator; every path in this class is built by string concatenation with it,
     * and stripFileName also uses it as the StringTokenizer delimiter set.
     */
    static String sep = System.getProperty("file.separator");
    /**
     * Only a click whose event source is this exact button starts a save in actionPerformed;
     * events from any other source are ignored.
     */
    JButton buttonOK;
    /**
     * Disabled just before performSave runs, so the frame can't take further input while the save
     * is in progress.
     */
    JFrame saveFrame;
	/**
	 * Static, so a single list is shared by every CoreActions instance.
	 */
	public static ArrayList<File> saveList=new ArrayList<File>();
	
	/**
	 * Static access to the application singleton, used by the static helpers to reach the site,
	 * the frame and the status and error display.
	 */
	public static Application getApp()
	{
		return Application.getInance();
	}
	
	public CoreActions(Application application) {
		super(application, "", "");	
	    
	}
	
	public CoreActions()
	{
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Identity comparison with buttonOK; promptAndGetFilePath also registers this object on
		// its browse button, and those browse clicks reach this method but fall through without
		// saving.
		if(e.getSource() == buttonOK) 
		{
	    	// The save runs synchronously on the calling thread right after the frame is disabled.
	    	saveFrame.setEnabled(false);
	        performSave();
	        
	    }
	       
	}
	
	
	public static boolean isCompileIf(Object obj)
	{
		return xieHelper.isCompileIf(obj);
	}
	
	/**
	 * Looks the name up in the object catalog of the current site singleton; a site and an object
	 * catalog must already be loaded.
	 */
	public static xObject findObject(String objName)
	{
		return xSite.getSite().getObjCatalog().findObject(objName);
	}
	
	public static boolean isAsnIdSupported(String asnId)
	{
		// Asks the SNMP container of the current object catalog, so the answer reflects only the
		// -snmp.xml files added to that catalog.
		return xSite.getSite().getObjCatalog().getSnmpContainer().isAsnIdSupported(asnId);
	}
	
	/**
	 * Linear scan over every value map of the current object catalog; returns the value of the
	 * first map whose id equals id, or null when none matches. id must not be null, since
	 * id.equals is called on it.
	 */
	public static String getValMapValue(String id)
	{
		String val=null;
		for(ValueMap valueMap :xSite.getSite().getObjCatalog().getValueMapContainer().getValueMapList())
		{
			if(id.equals(valueMap.getId()))
			{
				val=valueMap.getValue();
				break;
			}
		}
		return val;
	}
        
	/**
	 * Saves the object catalog first and the web catalog second, stopping at the first failure, so
	 * a failed object save leaves the web catalog unsaved; each stage shows its own status line
	 * and any exception becomes an error message.
	 */
	public void performSave()
    {
        xSite webCatalog = getApp().getSite();
        // Without an open site there is nothing to save, so the method stops before touching
        // either catalog.
        if(webCatalog == null)
        {
            setError("No web catalog currently open");
            return;
        }
        try
        {
            setStatus("Saving Object catalog");
            getApp().getSite().getObjCatalog().save();
        }
        catch(Exception e)
        {
            setError("Error Saving the Object catalog "+e.getMessage());
            return;
        }
        try
        {
            // web.catalog is set to the site's current name right before saveSite, so the property
            // always names the catalog being written.
            System.setProperty("web.catalog", getApp().getSite().getName());
            setStatus("Saving Web catalog");
            webCatalog.saveSite();
        }
        catch(Exception e)
        {
            setError("Error Saving  Web the Catalog "+e.getMessage());
            return;
        }
        setStatus("Object and  Web Catalogs Saved");
    }
    
    /**
     * Clears the GUI first, then drops the application's site reference and closes the site
     * singleton; the import list and the four catalog properties are reset afterwards so a later
     * open or import starts with no catalog names left over.
     */
    public void closeCurrentCatalog()
    {
        getApp().clearCatalog();	//Clear the gui last
        getApp().setSite(null);
        xSite.closeSite();
        
        //clear the drop down item for workspace
        Application.dirList= new ArrayList<File>();
        System.clearProperty("user.catalog");
        System.clearProperty("catalog.dir");
        System.clearProperty("obj.catalog");
        System.clearProperty("web.catalog");
        
        
    }
    
    /**
     * Derives the catalog name from the file name up to the first ".oct": "C:\ws\demo.oct" gives
     * "demo", so obj.catalog becomes "demo" and user.catalog becomes user.dir + sep + "demo". A
     * name without ".oct" makes indexOf return -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static void setCatalogProperties(String fileName)
    {
        String f = new File(fileName).getName();
        String catalog = f.substring(0, f.indexOf(".oct"));
        System.setProperty("obj.catalog", catalog);
        System.setProperty("user.catalog", System.getProperty("user.dir")+System.getProperty("file.separator")+catalog);
    }

    /**
     * Sets web.catalog and then opens the catalog named by webCatalog through the single-argument
     * overload.
     */
    public void performActionOpen(String objectCatalog, String webCatalog)
    {	
        System.setProperty("web.catalog", webCatalog);
        performActionOpen(webCatalog);
    }
        
    /**
     * Loads user.dir + sep + catalog + ".wct" into the site singleton, for example "demo" gives
     * user.dir/demo.wct. Styles are initialised before the load; a rejected file or an I/O failure
     * sets an error and returns before the GUI refresh, so only a successful open refreshes the
     * catalog view, shows the ready status and initialises the application parameters.
     */
    public void performActionOpen(String catalog)
    {
       
        xSite webCatalog;
         File wctFile;
        try
        {
            webCatalog = xSite.getSite();
            wctFile = new File(System.getProperty("user.dir")+sep+catalog+".wct");
                
            // Style data is initialised before setWebCatalog loads the file, so it is in place
            // when the catalog is read.
            initSupportingInfo();
   
            // The progress monitor is only touched outside xeMode; every progress update in this
            // class is guarded the same way.
            if(!Application.xeMode) this.application.setProgressMonitorNote("Opening Files...");
            // A false return means the file was not accepted as a web catalog; the method returns
            // without refreshing the GUI.
            if(!webCatalog.setWebCatalog(getApp(), wctFile))
            {
                setError("Please select web catalog files (*.wct) ");
                return;
            }
        }
        catch(FileNotFoundException fne)
        {
            getApp().setError("Specified file not found: "+fne.getMessage());
            return;
        }
        catch(IOException ioe)
        {
            getApp().setError("Specified file could not be opened: "+ioe.getMessage());
            return;
        }
        // Reached only after a successful open, since every failure path above returns.
        getApp().refreshCatalog();
        getApp().setStatus("Catalog '"+catalog+"' Ready for use!!");
        Application.initApplicationParams();


    }

    public void initSupportingInfo()
    {
        xeStyle.init();
    }

    
    /**
     * Asks for a group name with "MyGroup" prefilled and adds it to the given UI page; after a
     * change the web catalog is flagged as unsaved.
     */
    public void performAddNewGroup(uiPage index)
    {

        String newGroup = (String) JOptionPane.showInputDialog(getApp().getFrame(),
                "Enter the new group name : \n",
                "New Group",
                JOptionPane.PLAIN_MESSAGE,
                null, null, "MyGroup");

        // A null result comes from closing or cancelling the dialog; an empty name is treated the
        // same way and nothing is added.
        if (newGroup == null || newGroup.length() <= 0) //cancel the dialog
        {
            return;
        }

       
        index.addNewGroup(newGroup);

        //one of the xml file has been modified, hence the catalog
        //is out-of sync with the file system
        Application.webCatalogSaved = false;

    }
    
    /**
     * Validates the page id, adds the page file under webDir to the site, shows it and then
     * prompts for a group on it. Returns false for a null id without a message, for an empty id or
     * one containing a space with an error, and for any exception during creation; true otherwise.
     */
    public boolean performAddNewPage(String webDir, String pageId)
    {

        String pageName = pageId;

        if (pageName == null) {
            return false;
        } else if ((pageName != null) && (pageName.length() <= 0)) {
            setError("Invalid Web Page name");
            return false;
        }
        //do not allow any spaces
        else if (pageName.contains(" ")) {
            setError("Invalid page name, Only Alpha Numeric Characters allowed");
            return false;
        }

        getApp().setStatus("Creating New Web page : " + pageName);

        // Same location as the webDir + sep + pageName string used for addPage and findPage below;
        // this File is what gets recorded in Application.newWebPages.
        File newFile = new File(webDir, pageName);

        try {
            xSite webCat = getApp().getSite();
            // The page is added, the catalog view refreshed and the page then looked up again by
            // the same path string, so addPage and findPage must agree on that exact path.
            webCat.addPage(webDir + sep + pageName);
            getApp().refreshCatalog();
            xPage theNewPage = webCat.findPage(webDir + sep + pageName);
            Application.newWebPages.add(newFile);

            getApp().showPage(theNewPage);

            // Runs after showPage, so the group prompt applies to whichever UI page is current
            // once the new page has been shown.
            performAddNewGroup(getApp().getCurrentUIPage());

        } catch (Exception e) {
            getApp().setError("Unknown Error creating the new web page " + e.getMessage());
            return false;
        }

        
        return true;

    }
        
    /**
     * Copies the regular files directly inside srcDir into destDir; subdirectories are not
     * entered. A null fileList copies every file, otherwise only names contained in it, so a list
     * of ["a.dtd"] copies only a.dtd. A srcDir that is not a directory copies nothing.
     */
    public static void copyDir(File srcDir, File destDir, ArrayList<String> fileList) {
        if (srcDir.isDirectory()) {
            String[] fileNames = srcDir.list();
            for (int i = 0; i < fileNames.length; i++) {
                try {
                    File destFile = new File(destDir.getAbsolutePath() + sep + fileNames[i]);
                    File srcFile = new File(srcDir.getAbsolutePath() + sep + fileNames[i]);
                    // Both sides must be non-directories: a source subdirectory is skipped, and so
                    // is a file whose destination name is already taken by a directory.
                    if ((fileList == null || fileList.contains(srcFile.getName())) && (!srcFile.isDirectory() && !destFile.isDirectory())) {
                        copyFile(srcFile, destFile);
                    }
                } catch (IOException ix) {
                    System.out.println("Error copying " + fileNames[i]);
                }
            }
        }
    }
    
    /**
     * Creates the destination when missing; opening it with FileOutputStream truncates any old
     * content, and transferFrom then writes source.size() bytes starting at position 0.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    
    /**
     * Strip away the importDir prefix from f: eg &lt;importDir&gt;\ISDN\IS2.xml
     * becomes \ISDN\IS2.xml
     * @param f path below the import directory
     * @return the part of f after the import directory
     */
    public static String stripImportDir(String f) {
        // Only the length of importDir's absolute path is used, so f must start with that path; an
        // f shorter than the prefix throws StringIndexOutOfBoundsException.
        return f.substring(Application.importDir.getAbsolutePath().length());
    }
    
    /**
     * Makes sure dir exists as a directory and then seeds it with the DTDs from
     * Application.dtdStore unless it already holds one.
     */
    public static void createXmlDirectory(String dir) {

        //create it if not there..
        createMissingDirectory(dir);

        //copy in dtds
        copyDtds(Application.dtdStore, new File(dir));
    }
    
    /**
     * Copies the contents of fromDir into intoDir only when intoDir holds no file ending in
     * ".dtd"; the scan stops at the first one found. When intoDir doesn't exist listFiles returns
     * null, so the scan finds nothing and the copy is attempted.
     */
    public static void copyDtds(File fromDir, File intoDir) {

        //check whether the target already holds dtds
        File[] files = intoDir.listFiles();
        boolean dtdPresent = false;
        for (int i = 0; (files != null) && (i < files.length) && !dtdPresent; i++) {
            if (files[i].getName().endsWith(".dtd")) {
                dtdPresent = true;
            }
        }

        if (!dtdPresent) {
            // A null list copies every regular file of fromDir, not only the .dtd files.
            copyDir(fromDir, intoDir, null);
        }

    }

    
    
    
    /**
     * Keeps the last path component and cuts it at the first '-': with "/" as separator,
     * "/ws/cat/ISDN-web.xml" gives "ISDN-web.xml" and then "ISDN". A name without '-', such as
     * "branding.xml", is returned whole.
     */
    public String stripFileName(String fname)  {

        StringTokenizer st = new StringTokenizer(fname,sep);

        String rc = fname;
        if(st != null)
        {
            while (st.hasMoreTokens())
                rc = st.nextToken();
        }
        if(rc.indexOf("-") != -1)
            rc = rc.substring(0,rc.indexOf("-"));

        return rc;
    }
    
    /**
     * Finds the Enum in the current object catalog
     * and returns the list of text values in this enum
     * @param theEnumName
     * @return
     */
    public static String[] buildEnumArray(String theEnumName) {

        // A missing enum sets an error and yields an empty array rather than null, so callers can
        // iterate the result either way.
        xie.autogen.types.Enum theEnum = getApp().getSite().getObjCatalog().getTypeContainer().findEnum(theEnumName);
        if(theEnum == null) {
            getApp().setError("Failed to find the enum information for "+theEnumName);
            return new String[0];
        }

        // One entry per option in catalog order; an option's web name is used when it has one,
        // otherwise its plain name, so an option named "up" with web name "Up" contributes "Up".
        int len =theEnum.getOption().size();
        String[] arr = new String[len];
        for(int i=0;i<len;i++) {
            
            if(((Option)theEnum.getOption().get(i)).getWeb() != null && ((Option)theEnum.getOption().get(i)).getWeb().getName() != null)
            arr[i] = ((Option)theEnum.getOption().get(i)).getWeb().getName();
            else 
            arr[i] = ((Option)theEnum.getOption().get(i)).getName();
        }

        return arr;
    }
    
    /**
     * Builds a new array holding existingItems first, followed by the value of every action whose
     * type equals "extn" ignoring case. Existing ["A","B"] and actions extn "x", link "y", EXTN
     * "z" give ["A","B","x","z"]; a null existingItems gives only the extn values.
     */
    public static String[] buildExtnActionItemsArray(Element element, String[] existingItems) {

        List extnAction = element.getAction();
        // First pass counts the matching actions so the array can be sized exactly; the second
        // pass fills it in the same order.
        int ext = 0;
        for(int i=0;i<extnAction.size();i++ )
        {
            if(((xie.autogen.web.Action)extnAction.get(i)).getType().equalsIgnoreCase("extn"))
              ext ++;
        }

        String[] arr = null;
        int place = 0;
        if(existingItems != null) {
            arr = new String[ext + existingItems.length];

            for(int i=0;i<existingItems.length;i++)
            arr[place++] = existingItems[i];
        }
        else
            arr = new String[ext];

        for(int i=0;i<extnAction.size();i++ ) {
            if(((xie.autogen.web.Action)extnAction.get(i)).getType().equalsIgnoreCase("extn"))
            {
                String key = ((xie.autogen.web.Action)extnAction.get(i)).getValue();
                arr[place++] = key;

            }
        }


        return arr;

    }
        
   /**
    * Creates an empty user.dir/<name>.oct, attaches a new xCatalog to the site singleton under
    * that name and feeds it every file reachable from Application.dirList through addToContainer,
    * updating the progress monitor by bytes read. The catalog is then saved, obj.catalog set and
    * the GUI refreshed. FileNotFoundException and IOException return false; exceptions of other
    * types propagate to the caller.
    */
   public boolean createObjCatalog(String catalogDetails) {

        try {
            File f;
            f = new File(System.getProperty("user.dir")+sep+catalogDetails+".oct");
            
            xLog.response("Creation Object Catalog - start");
            File catalogFile = new File(System.getProperty("user.dir")+sep+catalogDetails+".oct");
            // createNewFile returns false for an existing file without throwing, so an old .oct
            // file of the same name stays in place.
            catalogFile.createNewFile();

            xCatalog cat = new xCatalog(catalogDetails);

            xSite webCat = xSite.getSite();
            webCat.setObjCatalog(cat);
            webCat.setName(catalogDetails);

            getApp().setSite(webCat);


            //add the xml files

       

            int fldSize =0,fcur =0,kb=0,perc=0;

            // The expected byte total comes from the application and is the 100% mark; totalKb
            // uses integer division before rounding, so 3000 bytes shows as 2 kb.
            int totalSize=application.objectCatalogSize;
            int perValue=totalSize;
            int totalKb=0;
            totalKb = Math.round(totalSize/1024);
            for(int i=0;i<Application.dirList.size();i++)
            {
                f = Application.dirList.get(i);
                File[] files = new File[1];
                // Each dirList entry is either a file taken as is or a directory whose direct
                // children are taken, without recursion; an unlistable directory gives null and is
                // skipped by the loop guard.
                if(f.isFile()) {
                    files[0] = f;
                } else {
                    files = f.listFiles();
                }
                for(int j=0;files != null && j<files.length;j++) {

               
                    try {
                           // A file the containers reject is logged and skipped; its bytes are
                           // still counted for progress below.
                           addToContainer(files[j].getAbsolutePath(),cat);
                    }
                    catch(Exception ce) {
                        xLog.error("Create Obj Catalog : Error Adding file "+files[j].getAbsolutePath());
           
                    }
                    // The size is read through a new FileInputStream, so a child that is a
                    // directory or can't be opened throws FileNotFoundException, which ends the
                    // whole creation with false.
                    f = new File(files[j].getAbsolutePath());
                    FileChannel in = null;
                    in = new FileInputStream(f).getChannel();
                    fcur +=in.size();
                    in.close();
                    if(!Application.xeMode)
                    {
		    // kb and fcur are running totals over all files processed so far, not per-file values.
		    kb = Math.round(fcur/1024);

                    
                    // Percent is recomputed only while fcur stays within the estimate, so once the
                    // bytes exceed it perc keeps its last value, and a zero estimate leaves it at
                    // 0. The long cast keeps fcur*100 from overflowing int past about 21 MB; fcur
                    // 2500 of 10000 gives 25.
                    if(perValue > 0 && fcur <= perValue)
                        perc = (int) (((long)fcur*100)/perValue);

                    
                    String update = "Validating Object Files: "+kb+" of "+(totalKb)+" kb copied; "+"job "+perc+"% complete.";
                    
                    this.application.setProgressMonitorObj(perc);
                    if(perc < 100)
                    this.application.setProgressMonitorNote(update);
                    else
                    this.application.setProgressMonitorNote(update);
                    
                    // The import worker is cancelled with interruption only when the progress
                    // monitor reports cancellation; this loop itself keeps processing the
                    // remaining files.
                    if(this.application.progressMonitor.isCanceled() || this.application.actionImportWorker.isDone())
                    
                    if(this.application.progressMonitor.isCanceled()){
                          this.application.actionImportWorker.cancel(true);
                          }
                    
                    }
                }

            }
          // The monitor is reset to 0 with a new note before the web stage starts its own
          // percentage.
          if(!Application.xeMode)
          {
          this.application.setProgressMonitorObj(0);
          this.application.setProgressMonitorNote("Validating web-xmls");
          }
            // Saved only after every file has been offered to the containers; obj.catalog is set
            // only once the save has succeeded.
            cat.save();  //Save the file
            xLog.response("cataLogName : '" + catalogDetails+"'");
            System.setProperty("obj.catalog", catalogDetails);
        

            getApp().refreshCatalog();
        } catch (FileNotFoundException ex) {
            setError("Error creating the Object catalog: "+ex.getMessage());
            return false;
          
        } catch (IOException ex) {
            setError("Error creating the Object catalog: "+ex.getMessage());
            return false;
           
        }
        xLog.response("creation of Object Catalog: end");
        
        // FileNotFoundException and IOException from the steps above return false before this
        // line is reached.
        return true;

    }
   
   
   /**
    * Routes one XML file to a container of the catalog chosen by its filename suffix; the first
    * matching branch wins. "/ws/ISDN-enum.xml" goes to the type container and
    * "/ws/ISDN-object.xml" to the object container. Web-side files are left for createWebCatalog,
    * any other .xml is logged as unhandled, and non-XML paths are ignored.
    */
   public static void addToContainer(String uri,xCatalog cat) {
            
        // Enum, row status, user type and type files all share the type container.
        if(uri.endsWith("-enum.xml") || uri.endsWith("-row_status.xml") || uri.endsWith("-usrtype.xml") || uri.endsWith("-type.xml"))  
        {
            cat.getTypeContainer().add(uri,cat);
        }
        else if(uri.endsWith("-object.xml"))  
        {   
            cat.getObjContainer().add(uri,cat);
        }
        else if(uri.endsWith("-uiobject.xml"))  
        {   
            cat.getUiObjContainer().add(uri,cat);
        }
        else if(uri.endsWith("-ifdef.xml"))  
            cat.getConditionsContainer().add(uri,cat);
        else if(uri.endsWith("-level.xml"))  
        {
        	cat.getLevelsContainer().add(uri,cat);
        }
        else if(uri.endsWith("-validation.xml"))  
            cat.getValidationContainer().add(uri,cat);
        else if(uri.endsWith("-error_codes.xml"))  
            cat.getErrorContainer().add(uri,cat);
        
        else if(uri.endsWith("-feature.xml"))  
            cat.getFeatureContainer().add(uri,cat);
        else if(uri.endsWith("-valmap.xml"))  
            cat.getValueMapContainer().add(uri,cat);
        else if(uri.endsWith("-errmap.xml"))  
            cat.getErrorMapContainer().add(uri,cat);

    
    else if(uri.endsWith("-error_levels.xml"))  
            cat.getErrorLevelContainer().add(uri,cat);
    else if(uri.endsWith("-global_map.xml"))  
        cat.getGlobalMapContainer().add(uri,cat);
    else if(uri.endsWith("-cli.xml"))
        cat.getCliContainer().add(uri,cat);
    else if(uri.endsWith("-snmp.xml"))
        cat.getSnmpContainer().add(uri,cat);
    else if(uri.endsWith("-refProfiles.xml"))
        cat.getRefreshProfileContainer().add(uri,cat);
             
    else if(uri.endsWith("-web.xml") || uri.endsWith("branding.xml") || uri.endsWith("-tree.xml") || 
       
    		uri.endsWith("web-layout.xml") || uri.endsWith("web-styles.xml"))
    {
       // do nothing...
    }
    else if(uri.endsWith(".xml"))
    {   
        xLog.warn(" XML file not handled "+uri);
    }
        
            
        
    }    
        
   /**
    * Creates Styles and Images under user.dir/<obj.catalog>, seeds Styles with DTDs when it has
    * none, and publishes both absolute paths as styles.dir and images.dir. obj.catalog must be set
    * first; an unset property is concatenated as the text "null".
    */
   public void createGuestDirs() {

        String objCatalog = System.getProperty("user.dir")+sep+System.getProperty("obj.catalog");

        File styles = new File(objCatalog + sep + "Styles");
        File images = new File(objCatalog + sep + "Images");

  
        if (!styles.exists()) {
            styles.mkdirs();
        }

        copyDtds(Application.dtdStore, styles);

        if (!images.exists()) {
            images.mkdirs();
        }

       
        System.setProperty("styles.dir",styles.getAbsolutePath());
        System.setProperty("images.dir",images.getAbsolutePath());
    }
     
     
   /**
    * Sets obj.catalog and user.catalog from the .oct file name before building the web catalog, so
    * fileName must contain ".oct".
    */
   public boolean createWebCatalog(String fileName,String catalog) {
        
       setCatalogProperties(fileName);
        
       return createWebCatalog(catalog);
    }
        
        
   /**
    * Creates an empty user.dir/<catalogName>.wct, resets the site's page list and walks
    * Application.dirList as createObjCatalog does, adding web pages, styles, branding, navigation
    * trees and layouts to the site. It then sets web.catalog, saves the site and reopens the
    * catalog by name; a failure to save or any exception escaping the loop returns false.
    */
   public boolean createWebCatalog(String catalogName)
   {        
       xLog.trace("createWebCatalog: start");
       xLog.response("creation of Web Catalog: start");
       File f;

       xSite webCat = xSite.getSite();
       webCat.initPageList();
       try {
                f = new File(System.getProperty("user.dir")+sep+catalogName+".wct");
                f.createNewFile();
               
                int fldSize =0,fcur =0,objFldSize=0,perc=0;
                
            // The 100% mark is the sum of the five web-file size totals kept by the application.
            int totalSize = application.webXmlFilesSize+application.webStylesFilesSize+application.brandingFilesSize+
        							application.webLayOutFileSize+application.treeFileSize;
           
        int perValue=totalSize;
        int kb=0,totalKb=0;
        totalKb = Math.round(totalSize/1024);
            
            for(int i=0;i<Application.dirList.size();i++)
            {
                f = Application.dirList.get(i);
                File[] files = new File[1];
                if(f.isFile()) {
                    files[0] = f;
                } else {
                    files = f.listFiles();
                }
                for(int j=0;files != null && j<files.length;j++) {
                    String fname =  files[j].getName();
                  
                    f =  new File(files[j].getAbsolutePath());
                    FileChannel in = null;
                    in = new FileInputStream(f).getChannel();
                    
                    try{
                        // Object-catalog files are only counted into fldSize; they are neither
                        // added to the site nor counted in fcur, so they don't advance the
                        // progress bar.
                        if(fname.endsWith("-enum.xml") || fname.endsWith("-row_status.xml") || fname.endsWith("-usrtype.xml") 
                        		|| fname.endsWith("-type.xml") || fname.endsWith("-object.xml") || fname.endsWith("-ifdef.xml") || 
                       
                        		fname.endsWith("-level.xml") || fname.endsWith("-validation.xml") || 
                        		fname.endsWith("-error_codes.xml") || fname.endsWith("-feature.xml") || fname.endsWith("-valmap.xml") 
                        		|| fname.endsWith("-errmap.xml") || fname.endsWith("-error_levels.xml") ||
                        		fname.endsWith("-global_map.xml")) 
                        fldSize +=in.size();
                        // Checked in order and only the first match applies. The broad suffixes
                        // "styles.xml" and "branding.xml" match any name ending that way, such as
                        // "web-styles.xml", while "-layout.xml" covers "web-layout.xml".
                        if(fname.endsWith("-web.xml")) 
                            {
                               fcur+=in.size();  
                                xLog.trace("createWebCatalog: Add : "+fname);
                                webCat.addPage(files[j].getAbsolutePath());
                            }
                            else if(fname.endsWith("styles.xml")) 
                            {
                              fcur+=in.size();  
                                xLog.trace("createWebCatalog: Add : "+fname);
                                webCat.getStylesContainer().add(files[j].getAbsolutePath());
                            }
                            else if(fname.endsWith("branding.xml")) 
                            {
                              fcur+=in.size();  
                                xLog.trace("createWebCatalog: Add : "+fname);
                                webCat.getBrandingContainer().add(files[j].getAbsolutePath());
                            }
                            else if(fname.endsWith("-tree.xml")) 
                            {
                              fcur+=in.size();  
                                xLog.trace("createWebCatalog: Add : "+fname);
                                webCat.getNavigationContainer().add(files[j].getAbsolutePath());
                            }
                            else if(fname.endsWith("-layout.xml")) 
                            {
                              fcur+=in.size();  
                                xLog.trace("createWebCatalog: Add : "+fname);
                                webCat.getLayoutContainer().add(files[j].getAbsolutePath());
                            }
                    
                        if(!Application.xeMode)
                        {
                       // Same progress arithmetic as the object stage: cumulative kb, and a
                       // percent held at its last value once fcur exceeds the estimate.
                       kb = Math.round(fcur/1024);

                    if(perValue > 0 && fcur <= perValue)
                        perc = (int) (((long)fcur*100)/perValue);	//Calculating percentage

                    String update = "Validating web Files: "+kb+" of "+(totalKb)+" kb copied; "+"job "+perc+"% complete.";
                    this.application.setProgressMonitorObj(perc);
                    if(perc < 100)
                    this.application.setProgressMonitorNote(update);
                    else
                    this.application.setProgressMonitorNote(update);
                    
                    /*
                     * Cancels the import worker when the user aborts the progress monitor.
                     */
                    if(this.application.progressMonitor.isCanceled() || this.application.actionImportWorker.isDone())
                        if(this.application.progressMonitor.isCanceled()){
                            this.application.actionImportWorker.cancel(true);
                            }
                        
                    }
                    
                       
                    }
                    catch(Exception fe) {
                        xLog.error("Create Web Catalog: Error Adding file "+files[j].getAbsolutePath());
                        fe.printStackTrace();
                      
                    }
                    finally {
                        // Each file's stream is closed here whether or not adding it succeeded.
                        in.close();
                    }
                     
                }
            }
            System.out.println("added files....");
           
            // web.catalog is set before saveSite, matching the order used in performSave.
            System.setProperty("web.catalog", catalogName);
            // A failed save returns false before the catalog is reopened.
            try{
            webCat.saveSite();
            }
            catch(Exception e)
            {
                setError("Unknown error creating the catalog: "+e.getMessage());
                return false;
            }
            System.out.println("saved site.......");
            if(!Application.xeMode)
            {
            this.application.setProgressMonitorNote("Opening Catalog...");
            this.application.setProgressMonitorObj(5);
            }
            
            // performActionOpen loads user.dir/<catalogName>.wct and refreshes the GUI; it reports
            // its own open failures and returns normally, so such a failure does not change the
            // true result here.
            performActionOpen(catalogName);
            System.out.println("opened site........");
       }
       catch(Exception e) {
         setError("Unknown error creating the catalog: "+e.getMessage());
           return false;
       }
       
       
       xLog.trace("createWebCatalog: end");
       xLog.response("creation of Web Catalog: end");
       return true;

   }
        
   
    /**
     * Deletes the user.dir/<catalogName> directory tree and <catalogName>.oct, but the .wct named
     * by the current web.catalog property rather than by catalogName. With both set to "demo" it
     * removes demo/, demo.oct and demo.wct; the three properties are then set to empty strings
     * rather than cleared.
     */
    public void removeCatalog(String catalogName)
    {
        String dir = System.getProperty("user.dir");
        
       File f =new File(dir+sep+catalogName);
        
        if(f.exists())
            recurDelete(f);
       
        f = new File(dir+sep+catalogName+".oct");
        
        if(f.exists())
        {
            f.delete();
        }
        
        f = new File(dir+sep+System.getProperty("web.catalog")+".wct");
        
        if(f.exists())
        {
            f.delete();
        }
        
        
        System.setProperty("obj.catalog", "");
        System.setProperty("user.catalog", "");
        System.setProperty("web.catalog", "");
      
    }
    
      /**
       * Walks the tree breadth first by appending each directory's children to delList while
       * iterating it by index; regular files are deleted as they are reached, while directories
       * are only expanded and remain on disk.
       */
      public  void deleteFileDir(File fileOrDir, boolean delete) {
       
        
        ArrayList<File> delList = new ArrayList<File>();
        delList.add(fileOrDir);
        
        for(int i=0;i<delList.size();i++) {
            
            if(delList.get(i).isFile()) 
            {
               delList.get(i).delete();
                
            }    
            if(delList.get(i).isDirectory()) {
                
                // list() returns null for an unreadable directory; such a directory contributes no
                // children.
                if(delList.get(i).list() == null)
                {
                        //do nothing
                }
                else
                {
                    File[] files = delList.get(i).listFiles();
                    delList.addAll(Arrays.asList(files));
                }
            }
         
        }
        
    }

    
    /**
     * Depth first: the children of a directory are removed before the directory itself, since
     * File.delete fails on a non-empty directory. For a plain file listFiles returns null, the
     * loop is skipped and the file is deleted directly.
     */
    public static void recurDelete(File fileOrDir) {
       
        File[] files = fileOrDir.listFiles();
        
        for(int i=0;files != null && i<files.length;i++) {
            
            if(files[i].isFile())
                files[i].delete();
            else
                recurDelete(files[i]);
        }
            fileOrDir.delete();
        }
    
    
    /**
     * A useful method for logging in response to obscure error conditions.
     * @return Name of this function
     */
    public static String getThisFuncion() {
        // Element 0 of the trace is getStackTrace itself and element 1 this method, so element 2
        // is the method that called it.
        return Thread.currentThread().getStackTrace()[2].getMethodName();
    }
    
    public static String getCallerFunction(){
        // One frame further up than getThisFuncion: element 3 is the caller of the method that
        // invoked this one.
        return Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    /**
     * Prints the current call stack to standard error by throwing and catching an exception
     * locally; nothing reaches the caller.
     */
    public static void printStackTrace() {
        try {
            throw new Exception("Dummy Exception to check the stack trace");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Shows the file in an editable modal dialog and, however the dialog is closed, writes the
     * text back and validates it against web.dtd. Valid text makes the site drop the page and add
     * it again from the same path before showing it; invalid text, or a page the site doesn't
     * know, restores the previous content and shows an error.
     */
    public static void editXmlFile(JFrame aFrame, String path )
    {
        File file = new File(path);
        JTextArea xmlText = new JTextArea();
        String content = ReadWriteTextFile.getContents(file);
        
        xmlText.setText(content);
        xmlText.setEditable(true);
        xmlText.setColumns(80);
        xmlText.setRows(20);
        JScrollPane scrollPane = new JScrollPane(xmlText);
        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        
        JOptionPane.showMessageDialog(aFrame, scrollPane, file.getName(), JOptionPane.PLAIN_MESSAGE );
        
        // Read after the dialog returns but before anything is written, so it still holds the text
        // on disk and serves as the restore copy.
        String oldContent = ReadWriteTextFile.getContents(file);
        
        try
        {
                ReadWriteTextFile.setContents(file, xmlText.getText());
                XmlValidator validator = new XmlValidator("validate", "web.dtd");
            
                if( validator.isXmlValid(file) )
                {                   
                   xPage currentPage = xSite.getSite().findPage(file.getAbsolutePath());
                   
                   if(currentPage == null)
                   {
                       getApp().setError("could not find page......."+file.getAbsolutePath());
                       ReadWriteTextFile.setContents(file, oldContent);
                       return ;
                   }
                   // The page is removed and then added again from the same path, and looked up
                   // afresh, so the site holds the edited version; the file is written a second
                   // time in between with the same text.
                   xSite.getSite().removePage(currentPage);
                   ReadWriteTextFile.setContents(file, xmlText.getText());
                   xSite.getSite().addPage(file.getAbsolutePath());
                   xPage newPage = xSite.getSite().findPage(file.getAbsolutePath());
                   
                    
                   // At this point the edited text stays on disk even though the page can't be
                   // shown; only an error is reported.
                   if(newPage == null)
                   {
                       getApp().setError("Failed to Find Page "+file.getAbsolutePath());
                       return ;
                   }
                   getApp().showPage(newPage);
                  
                   
                }
                else
                {
                	ReadWriteTextFile.setContents(file, oldContent);
                	getApp().setError(validator.getMessage());
                	
                }
        }
        catch(Exception ex)
        {
            getApp().setError("Unknown error editing file : "+ex.getMessage());
            return ;
        }
    }
    
    /**
     * Same dialog as editXmlFile but read-only, and nothing is written back.
     */
    public static void showXmlFile(JFrame aFrame, String path )
    {
        File file = new File(path);
        JTextArea xmlText = new JTextArea();
        String content = ReadWriteTextFile.getContents(file);
        
        xmlText.setText(content);
        xmlText.setEditable(false);
        xmlText.setColumns(80);
        xmlText.setRows(20);
        JScrollPane scrollPane = new JScrollPane(xmlText);
        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        
        JOptionPane.showMessageDialog(aFrame, scrollPane, file.getName(), JOptionPane.PLAIN_MESSAGE );
      
    }
    
    
    /**
     * Joins the contents of every listed file, each followed by a newline, in list order, and
     * shows them read-only under the given title; an empty list shows an empty text area.
     */
    public static void showCatagory( JFrame aFrame, ArrayList<String> list, String title ) {
        
    	String contents = "";
    	
        for( int i = 0; i < list.size(); i++ )
        {
        	File file = new File(list.get(i));
            contents += ReadWriteTextFile.getContents(file) + "\n";
        }
    	
    	JTextArea xmlText = new JTextArea();
        
        xmlText.setText( contents );
        xmlText.setEditable(false);
        xmlText.setColumns(80);
        xmlText.setRows(20);
        JScrollPane scrollPane = new JScrollPane(xmlText);
        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        
        JOptionPane.showMessageDialog(aFrame, scrollPane, title, JOptionPane.PLAIN_MESSAGE );
    	
    }
    
    
    /**
     * Lists only the file name of each path, one per line, in list order; an empty list shows a
     * fixed placeholder text instead.
     */
    public static void showRefrences( JFrame aFrame, ArrayList<String> list ) {
        
        JTextArea xmlText = new JTextArea();
        String refs = "";
        
       for( int i = 0; i < list.size(); i++ )
        {
           String name = new File(list.get(i)).getName();
            refs += name + "\n";
        }
       
       if(refs.equals(""))
    	   refs = "References not found";
        
        xmlText.setText(refs);
        xmlText.setEditable(false);
        xmlText.setColumns(80);
        xmlText.setRows(20);
        JScrollPane scrollPane = new JScrollPane(xmlText);
        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        JOptionPane.showMessageDialog(aFrame, scrollPane, "Refrence Log", JOptionPane.PLAIN_MESSAGE );
    }
    
    /**
     * Unlike the other viewers it turns line wrapping on, so long log lines wrap instead of
     * scrolling sideways.
     */
    public static void showLogFile( JFrame aFrame, String text, String title ) {
        
        JTextArea xmlText = new JTextArea();
        xmlText.setEditable(false);
        xmlText.setColumns(80);
        xmlText.setRows(20);
        xmlText.setLineWrap(true);
        xmlText.setText(text);
        JScrollPane scrollPane = new JScrollPane(xmlText);
        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        JOptionPane.showMessageDialog(aFrame, scrollPane, title, JOptionPane.PLAIN_MESSAGE );
        
    }
    
    
     /**
     * Returns the jar-file name from which the application is running from.
     * If the application is not running from a jar-file, returns null.
     * @return the jar-file name from which the application is running,
     * or <code>null</code> if the application is not running in a jar-file.
     */
    public static String getJarFileName() {
         // A null result means "not running from a jar", and the copyResource* methods then read
         // resources from the class path directory. When launched from /opt/app/xie.jar the code
         // source location resolves to "/opt/app/xie.jar".
         String retVal = null;

        // A null root resource is taken to mean the classes are packaged in a jar.
        if (CoreActions.class.getResource("/") == null)
        {
            // which also means we are running from a jar file...
            try {
                 retVal = new File(CoreActions.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsolutePath();
             }
             catch (Exception ex) {
                 // Any failure resolving the location leaves retVal null, which callers treat as
                 // running from a directory.
                 ex = null;
             }
        }
        return retVal;
     }
    
     
     /**
      * Scans the jar as a zip stream and copies the first non-directory entry whose name equals
      * innerJarFile, ignoring case, into outputFile, then stops. The output file is opened before
      * the scan, so when no entry matches it is left existing and empty. Errors are logged, never
      * thrown.
      */
     public static void copyJarResourceFile(String jarFile, String innerJarFile, String outputFile) {

        try {
            FileInputStream fis = new FileInputStream(jarFile);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ZipInputStream zis = new ZipInputStream(bis);
            ZipEntry ze = null;

            FileOutputStream fos = null;
            try {
            fos = new FileOutputStream(outputFile);

            while ((ze = zis.getNextEntry()) != null) {

                if (ze.isDirectory()) {
                    continue;
                } else {
                    // Zip entry names use '/' and carry no leading slash, for example
                    // "dtd/web.dtd", so innerJarFile must be given in that form.
                    if (ze.getName().equalsIgnoreCase(innerJarFile)) {
                        byte[] buffer = new byte[4096];
                        int len = 0;
                        // zis.read returns only the bytes of the current entry and -1 at its end,
                        // so exactly one entry is copied.
                        while((len = zis.read(buffer)) != -1) {
                            fos.write(buffer,0,len);
                        }
                        break;


                    }
                }

            }

            } finally {
                // Nested finally blocks close the zip streams even when closing the output file
                // throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    zis.close();
                    bis.close();
                    fis.close();
                }
            }

        }
        catch (Exception ex) {
            xLog.error(ex.getMessage());
        }
    }
     
     
     //jarFile is the resource path inside the jar or class path, outputFile the destination file
    public static void copyResourceFile(String jarFile, String outputFile) {

        // Chooses the source by packaging: from a directory the resource is resolved as "/" +
        // jarFile and copied as a file; from a jar the entry is extracted. A resource missing from
        // the directory gives a null URL, and the resulting exception is logged.
        String jarOrZip = getJarFileName();
        try {

            if (jarOrZip == null) {
                //we are running from a directory

                URL url = CoreActions.class.getResource("/" + jarFile);

                copyFile(new File(url.toURI()), new File(outputFile));

            } else {
                //running from jarfile
                copyJarResourceFile(jarOrZip, jarFile, outputFile);
                
            }


        } catch (Exception ex) {
            xLog.error(ex.getMessage());
        }
    }
    
     /**
      * Copies resources under jarDir into outputDir. From a directory only the top-level files of
      * jarDir are copied, flat; from a jar every entry whose name starts with jarDir is written
      * with its full entry path, so "dtd/sub/a.dtd" lands at outputDir/dtd/sub/a.dtd. A null
      * extension copies all files; errors are only logged.
      */
     public static void copyResourceTree(String jarDir, String outputDir, String extension)
     {
         String jarOrZip = getJarFileName();
         try
         {
             if(jarOrZip == null)
             {
                 //we are running from a directory
                 
                 URL url = CoreActions.class.getResource("/"+jarDir);
                 
                 // A resource directory that doesn't exist copies nothing and returns quietly.
                 if(url == null)
                 {
                     return;
                 }
                 
                 File file = new File(url.toURI());
                 String fileDirPath = file.getAbsolutePath();
                 //copy the files of the resource directory
                 for(String name : file.list())
                 {
                     File newSource = new File(fileDirPath + sep +name);
                     
                     if(!newSource.isDirectory())
                     {
                         if(extension != null && !name.endsWith(extension))
                         {
                             continue;
                         }
                         
                         File newDest = new File(outputDir + sep + newSource.getName());
                         copyFile(newSource, newDest);
                     }
                 }
                 
             }
             else
             {
                 FileInputStream fis = new FileInputStream(jarOrZip);
                 BufferedInputStream bis = new BufferedInputStream(fis);
                 ZipInputStream zis = new ZipInputStream(bis);
                 ZipEntry ze = null;
                 
                 while((ze = zis.getNextEntry()) != null)
                 {
                     String fileName = ze.getName();
                     
                     //every entry under jarDir is copied, keeping its sub path
                     
                     if(fileName.startsWith(jarDir))
                     {
                         //filter extension
                         if(extension != null && !fileName.endsWith(extension))
                         {
                             continue;
                         }
                         
                         if(ze.isDirectory())
                         {
                             createMissingDirectory(new File(outputDir + sep + fileName));
                             continue;
                         }
                         
                         String path = (new File(outputDir + sep + fileName)).getParent();
                         
                         // Creates every missing parent of the entry, since the jar may not list
                         // directory entries before the files inside them.
                         createMissingDirectory(new File(path));
                         
                         FileOutputStream fos = new FileOutputStream(outputDir + sep + fileName);
                         byte[] buffer = new byte[4096];
                         int len = 0;
                         while((len = zis.read(buffer)) != -1)
                         {
                             fos.write(buffer, 0, len);
                         }
                         
                         fos.close();
                     }
                     
                 }
                 
                 zis.close();
                 bis.close();
                 fis.close();
             }
             
         }
         catch(Exception ex)
         {
             xLog.error(ex.getMessage());
         }
     }
     
     
     /**
      * Same as copyResourceTree except that jar entries are written flat: only the last name
      * component is kept, so "favorites/x/a.xml" becomes outputDir/a.xml, and entries with the
      * same name in different subfolders overwrite one another, the later one winning.
      */
     public static void copyResourceDir(String jarDir, String outputDir, String extension)
     {
         String jarOrZip = getJarFileName();
         try
         {
             if(jarOrZip == null)
             {
                 //we are running from a directory
                 
                 URL url = CoreActions.class.getResource("/"+jarDir);
                 
                 if(url == null)
                 {
                     return;
                 }
                 
                 File file = new File(url.toURI());
                 String fileDirPath = file.getAbsolutePath();
                 //copy the files of the resource directory
                 for(String name : file.list())
                 {
                     File newSource = new File(fileDirPath+sep+name);
                     
                     if(!newSource.isDirectory())
                     {
                         if(extension != null && !name.endsWith(extension))
                         {
                             continue;
                         }
                         
                         File newDest = new File(outputDir + sep + newSource.getName());
                         copyFile(newSource, newDest);
                     }
                 }
                 
             }
             else
             {
                 FileInputStream fis = new FileInputStream(jarOrZip);
                 BufferedInputStream bis = new BufferedInputStream(fis);
                 ZipInputStream zis = new ZipInputStream(bis);
                 ZipEntry ze = null;
                 try {
                 
                 while((ze = zis.getNextEntry()) != null)
                 {
                     String fileName = ze.getName();
                     
                     //every entry under jarDir is copied flat into outputDir
                     
                     if(fileName.startsWith(jarDir))
                     {
                         
                         if(extension != null && !fileName.endsWith(extension))
                         {
                             continue;
                         }
                         
                             // getName drops every directory part of the entry path, leaving only
                             // the file name.
                             String path = (new File(outputDir + sep + fileName)).getName();
                         
                         
                          FileOutputStream fos = new FileOutputStream(outputDir + sep + path);
                         try {
                         byte[] buffer = new byte[4096];
                         int len = 0;
                         while((len = zis.read(buffer)) != -1)
                         {
                             fos.write(buffer, 0, len);
                         }
                         } finally {
                         fos.close();
                         }
                         
                         
                         
                     }
                     
                 }
                 
                 } finally {
                 zis.close();
                 bis.close();
                 fis.close();
                 }
             }
             
         }
         catch(Exception ex)
         {
             xLog.error(ex.getMessage());
         }
     }
            
   /**
    * Extracts the .dtd resources under "dtd/" into user.dir/<workspace.name>/JARDTDS and makes
    * that directory the DTD store. copyDtds and createXmlDirectory read Application.dtdStore, so
    * they use this directory once it is set here.
    */
   public static void extractDTDs() 
   {
            
        File jardtdDir = new File(System.getProperty("user.dir")+sep+System.getProperty("workspace.name")+sep+"JARDTDS");  
        createMissingDirectory(jardtdDir);
        copyResourceDir("dtd/", jardtdDir.getAbsolutePath(), ".dtd");
        Application.setDtdStore(jardtdDir);
    }
 
    /**
     * Rebuilds user.dir/JARXMLS from scratch: the old directory is deleted so stale files from an
     * earlier run are not loaded, DTDs are copied in, the .xml resources under "favorites/" are
     * extracted flat, and every .xml file found there is added to the given catalog by suffix.
     */
    public static void extractXMLs(xCatalog catalog) 
    {
        File jarXMLDir = new File(System.getProperty("user.dir")+sep+"JARXMLS");
        String jarPath = jarXMLDir.getAbsolutePath();
        recurDelete(jarXMLDir);
        
       createXmlDirectory(jarPath);
       copyResourceDir("favorites/", jarPath, ".xml");	//To copy all xml files in jar to new desired destination
       for(File file : jarXMLDir.listFiles())
       {
           String xmlFileName = file.getName();
           // The DTD files copied into the same directory are excluded by this suffix check.
           if(xmlFileName.endsWith(".xml"))
           {
               addToContainer(file.getAbsolutePath(),catalog);
           }
       }
    }
    
   public static void createMissingDirectory(String path)
   {
       createMissingDirectory(new File(path));
   }
   
    /**
     * Ensures f is a directory: a missing path, or a regular file occupying the name, is deleted
     * and recreated with all missing parents; a failure is only logged. An existing directory is
     * left as it is.
     */
    public static void createMissingDirectory(File f) 
    {
        if (!f.exists() || !f.isDirectory()) 
        {
            f.delete();
            if(!f.mkdirs())
            {
                xLog.error("Directory Creation Failed !!! "+f.getAbsolutePath());
            }
        } 
        else if (!f.canWrite()) 
        {
            
        }
    }
    
   
   /**
    * Flattens Application.dirList into single files and rebuilds it in a fixed suffix order:
    * feature, ifdef, validation, level, error codes, type, usrtype, enum, row status, errmap,
    * error levels, global map, valmap, refresh profiles, snmp, object, uiobject, cli, then the web
    * files. Files keep their encounter order within a group; names matching no suffix are dropped.
    */
   public static void sortDirList()
   {
       // sort the dirList based on xml files
        ArrayList<File> enumfileslist = new ArrayList<File>();
        ArrayList<File> ifdeflist = new ArrayList<File>();
        ArrayList<File> valilist = new ArrayList<File>();
        ArrayList<File> errmaplist = new ArrayList<File>();
        ArrayList<File> levelist = new ArrayList<File>();
        ArrayList<File> validationlist = new ArrayList<File>();
        ArrayList<File> rowstatuslist = new ArrayList<File>();
        ArrayList<File> objlist = new ArrayList<File>();
        ArrayList<File> usrtypelist = new ArrayList<File>();
        ArrayList<File> typelist = new ArrayList<File>();
        ArrayList<File> lerrlist = new ArrayList<File>();
        ArrayList<File> conditlist = new ArrayList<File>();
        ArrayList<File> globalmaplist = new ArrayList<File>();
        ArrayList<File> featurelist = new ArrayList<File>();
        ArrayList<File> uiobjlist = new ArrayList<File>();
        ArrayList<File> refreshProfileList = new ArrayList<File>();
        ArrayList<File> weblist = new ArrayList<File>();
        ArrayList<File> clilist = new ArrayList<File>();
        ArrayList<File> snmplist = new ArrayList<File>();

        File f = null;
            
         for(int i=0;i<Application.dirList.size();i++)
            {
                f = Application.dirList.get(i);
                File[] files = new File[1];
                // Directories are replaced by their direct children, so afterwards the list holds
                // only entries that matched a suffix.
                if(f.isFile()) {
                    files[0] = f;
                } else {
                    files = f.listFiles();
                }
                for(int j=0;files != null && j<files.length;j++) {
                    
                  String fname = files[j].getName();
                    
                  if(fname.endsWith("-enum.xml"))
                        enumfileslist.add(files[j]);
                  else if(fname.endsWith("-usrtype.xml"))
                        usrtypelist.add(files[j]);
                  else if(fname.endsWith("-type.xml"))
                        typelist.add(files[j]);
                  else if(fname.endsWith("-row_status.xml"))
                        rowstatuslist.add(files[j]);
                  else if(fname.endsWith("-object.xml"))
                        objlist.add(files[j]);
                  else if(fname.endsWith("-uiobject.xml"))
                        uiobjlist.add(files[j]);
                  else if(fname.endsWith("-ifdef.xml"))
                        ifdeflist.add(files[j]);
                  else if(fname.endsWith("-level.xml"))
                        levelist.add(files[j]);
                  else if(fname.endsWith("-validation.xml"))
                        validationlist.add(files[j]);
                  else if(fname.endsWith("-error_codes.xml"))
                        lerrlist.add(files[j]);
                    else if(fname.endsWith("-feature.xml"))
                        featurelist.add(files[j]);
                    else if(fname.endsWith("-valmap.xml"))
                        valilist.add(files[j]);
        
                    else if(fname.endsWith("-errmap.xml"))
                    errmaplist.add(files[j]);
                    else if(fname.endsWith("-error_levels.xml"))
                    conditlist.add(files[j]);
                    else if(fname.endsWith("-global_map.xml"))
                    globalmaplist.add(files[j]);
                    else if(fname.endsWith("-refProfiles.xml"))
                    refreshProfileList.add(files[j]);
                    else if(fname.endsWith("-cli.xml"))
                        clilist.add(files[j]);
                    else if(fname.endsWith("-snmp.xml"))
                        snmplist.add(files[j]);
                    else if(fname.endsWith("-web.xml") || fname.endsWith("branding.xml") || fname.endsWith("-tree.xml") || 
                            fname.endsWith("web-layout.xml") || fname.endsWith("web-styles.xml")) 
                   
                     weblist.add(files[j]);
                }
            
            }
          // The list is replaced with a new object rather than cleared, so any code still holding
          // the old list keeps the old contents.
          Application.dirList = new ArrayList<File>();

          Application.dirList.addAll(featurelist);
                    Application.dirList.addAll(ifdeflist);
                    Application.dirList.addAll(validationlist);
                    Application.dirList.addAll(levelist);
                    Application.dirList.addAll(lerrlist);
                    Application.dirList.addAll(typelist);
                    Application.dirList.addAll(usrtypelist);
                    Application.dirList.addAll(enumfileslist);
                    Application.dirList.addAll(rowstatuslist);
                    Application.dirList.addAll(errmaplist);
                    Application.dirList.addAll(conditlist);
                    Application.dirList.addAll(globalmaplist);
                    Application.dirList.addAll(valilist);
                    Application.dirList.addAll(refreshProfileList);
                    Application.dirList.addAll(snmplist);
                    Application.dirList.addAll(objlist);
                    Application.dirList.addAll(uiobjlist);
                    Application.dirList.addAll(clilist);
                    Application.dirList.addAll(weblist);
                
                }
   
   /**
    * Runs a whole import: sorts the file list, creates user.dir/<catalog>, builds the object
    * catalog and then, after an optional Yes/No confirmation, the web catalog. If the object
    * catalog fails, removeCatalog deletes what was created; declining the confirmation or a failed
    * web catalog leaves the object catalog in place and only updates the status.
    */
   public void MayBeSetCatalogInfo(String catalog, boolean confirmWebCatalog)
    {
       sortDirList();

        (new File(System.getProperty("user.dir")+sep+catalog)).mkdir();
        
        if(!Application.xeMode)
        {
        this.application.setProgressMonitorObj(0);
        this.application.setProgressMonitorNote("Validating object files...");
        }
        
        // sortDirList has already run, so createObjCatalog sees the files in the suffix order
        // built there.
        if(createObjCatalog(catalog))
        {
            if(confirmWebCatalog)
            {
                //User should confirms the creation of webcatalog
                if(JOptionPane.showConfirmDialog(getApp().getFrame(), "Do you wish to create a Web Catalog ?", "Comfirm Catalog Creation",JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                {
                    getApp().setStatus("Web catalog Not created");
                    return;
                }
            }
            
            if(createWebCatalog(catalog))
            {
                JOptionPane.showMessageDialog(getApp().getFrame(),
                "Web catalog is created and saved as '"+catalog+".wct' in the workspace folder \n ",
                "Catalog Import",
                JOptionPane.INFORMATION_MESSAGE);
                getApp().setStatus("Web catalog : "+catalog+" is created");
            }
            else
            {
                getApp().setStatus("Web catalog Not created");
            }
        }
        else
        {
            removeCatalog(catalog);
            JOptionPane.showMessageDialog(getApp().getFrame(),
                    "Catalog Not Created !!");
        }
            
    }
    
       /**
        * Appends the direct children of currDir to dirList, skipping entries already present. With
        * onlyFiles true, regular files are skipped, so only directories are added. A child
        * directory holding a ".no_xie_import" file (any case) stops the whole scan, so that
        * directory and all entries after it are left out.
        */
       public void copyDirToList(File currDir,
            ArrayList<File> dirList, boolean onlyFiles) {
        int currDirLength = 0;

        File[] files = currDir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile() && onlyFiles) {
                continue;
            } else if (dirList.contains(files[i])) {
                continue;
            } else if (files[i].isDirectory()) {
                boolean skip = false;
                String[] fnames = files[i].list();
                // An unreadable directory makes list() return null, and indexing fnames then
                // throws NullPointerException.
                for (int j = 0; j < fnames.length; j++) {
                   
                    if (fnames[j].equalsIgnoreCase(".no_xie_import")) {
                        
                        //dont even add this file / this subssequent dirs
                        xLog.warn("Skipping import from dir with .no_xie_import file");
                        skip = true;
                        break;
                    }
                }

                

                // return, not continue: the remaining siblings of the marked directory are not
                // examined either.
                if (skip == true) {
                    return;
                }
            }
            dirList.add(files[i]);
        }
    }
       
       /**
        * Shows a file name and file path panel with a browse button inside a Yes/No dialog until
        * the user picks a usable file. Returns null when the dialog is declined or browsing was
        * cancelled; otherwise returns the chosen name plus ext after any confirmed overwrite has
        * removed the old file from the catalog and disk and the new file has been created and
        * cached by the listener.
        */
       public String promptAndGetFilePath(JTextField requestedFile, JTextField requestedPath,
            String filename, String filepath,
            JButton browse, String ext) {

        JSplitPane p = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        JSplitPane[] p1 = new JSplitPane[] {
            new JSplitPane(JSplitPane.HORIZONTAL_SPLIT), new JSplitPane(JSplitPane.HORIZONTAL_SPLIT), new JSplitPane(JSplitPane.HORIZONTAL_SPLIT)
        };
        JLabel[] filenameFilepath = new JLabel[] {
            new JLabel(),
            new JLabel()
        };
        filenameFilepath[1].setText("File Path ");
        filenameFilepath[0].setText("File Name            ");

        requestedPath.setPreferredSize(new Dimension(450, 25));

       
        
        browse.setText("Browse");
        browse.setBackground(Color.GRAY);
        browse.setOpaque(true);
        browse.setPreferredSize(new Dimension(10, 25));
        browse.addActionListener(this);

        p1[2].add(requestedPath);
        p1[2].add(browse);


        p1[2].setPreferredSize(new Dimension(500, 25));
        filenameFilepath[0].setSize(new Dimension(50, 50));
        p1[1].add(filenameFilepath[0]);
        p1[1].add(requestedFile);

        p1[0].add(filenameFilepath[1]);
        p1[0].add(p1[2]);

        p.add(p1[1]);
        p.add(p1[0]);

        
        // The listener fills the name and path fields from a file chooser and keeps the selected
        // name that the Yes branch reads.
        NewFileRequestListener listener = new NewFileRequestListener(getApp(), p, requestedFile, requestedPath, browse, ext);
        browse.addActionListener(listener);

        String file = null;

        int retCode = -1;
        while (true) {
            //any other result shows the dialog again
            retCode = JOptionPane.showConfirmDialog(getApp().getFrame(), p, "New File", JOptionPane.YES_NO_OPTION);

            // OK_OPTION has the same value as YES_OPTION, so the Yes button lands in the next
            // branch; the close button returns CLOSED_OPTION and the loop shows the dialog again.
            if (retCode == JOptionPane.CANCEL_OPTION || retCode == JOptionPane.NO_OPTION) {
                //user has cancelled ..
                return null;
            } else if (retCode == JOptionPane.OK_OPTION) {
                if (listener.getSelectedFileName() == null) {
                    //user has cancelled browsing ..
                    return null;
                }

                // The selected name carries no extension; "/ws/ISDN" with ext "-enum.xml" gives
                // "/ws/ISDN-enum.xml".
                file = listener.getSelectedFileName() + ext;


                if ((new File(file)).exists()) {
                    
                    //file  exists somewhere on the file system
                    if (JOptionPane.showConfirmDialog(getApp().getFrame(),
                            "File Already Exists. Over-write it  ?") != JOptionPane.OK_OPTION) {
                        continue;
                    }

                    // The old file is detached from its container and deleted before
                    // createNewXmlFile creates it again.
                    deleteXmlFile(file);
                }

                createNewXmlFile(new File(file), ext);


                listener.cacheFileNameAndPath(new File(file), false);
                return file;

            }
        }
    }
       
       /**
        * Registers a newly created file with the container that matches the extension string, not
        * the file name, and reports it in the status bar. fName is the part of the name before the
        * first occurrence of extension and is used only in the status text; a name not containing
        * extension makes substring throw and the catch reports the error.
        */
       public void createNewXmlFile(File f, String extension) {
        
           System.out.println("file...."+f.getAbsolutePath()+"  extn..."+extension);
           
           try {
            //add this to corresponding container in catalog
            String fName = f.getName().substring(0, f.getName().indexOf(extension));
            xCatalog catalog = xSite.getSite().getObjCatalog();
            // Enum, user type, type and row status files share the type container, as in
            // addToContainer.
            if(extension.indexOf("-enum.xml") != -1 || extension.indexOf("-usrtype.xml") != -1 
            		|| extension.indexOf("-type.xml") != -1 || extension.indexOf("-row_status.xml") != -1) 
            {
                catalog.getTypeContainer().addNewFile(f, catalog);
            }
            else if(extension.indexOf("-ifdef.xml") != -1) 
                catalog.getConditionsContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-validation.xml") != -1) 
                catalog.getValidationContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-error_codes.xml") != -1) 
                catalog.getErrorContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-level.xml") != -1) 
            {
            	catalog.getLevelsContainer().addNewFile(f, catalog);
            }
            else if(extension.indexOf("-feature.xml") != -1) 
                catalog.getFeatureContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-errmap.xml") != -1) 
                catalog.getErrorMapContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-error_levels.xml") != -1) 
                catalog.getErrorLevelContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-global_map.xml") != -1) 
                catalog.getGlobalMapContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-cli.xml") != -1) 
                catalog.getCliContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-tree.xml") != -1) 
                getApp().getSite().getNavigationContainer().addNewFile(f);
            else if(extension.indexOf("-object.xml") != -1) 
            {
                catalog.getObjContainer().addNewFile(f, catalog);
               
            }
            else if(extension.indexOf("-web.xml") != -1) 
            {
                // Web pages are created through xPage from the parent directory and file name
                // instead of being added to a catalog container.
                xPage.createPage(f.getParent(), f.getName());
            }
            else if(extension.indexOf("-valmap.xml") != -1) 
                catalog.getValueMapContainer().addNewFile(f, catalog);
            else if(extension.indexOf("-refProfiles.xml") != -1) 
            catalog.getRefreshProfileContainer().addNewFile(f, catalog);

            getApp().setStatus("Created New File : " + fName);
        } catch (Exception ex) {
            getApp().setError("Could not Create File " + f.getName());
        }




    }
    
    /**
     * Detaches the file from the site or catalog according to its suffix and then deletes it from
     * disk. A removed web page makes the GUI show the first page. Suffixes other than web, object
     * and the type family are not detached but are still deleted.
     */
    public static void deleteXmlFile(String file){
		

		//remove the file from its container before deleting it
		
		xCatalog cat = xSite.getSite().getObjCatalog();
		String key="";
		 // findPage is called with the same path string that the page was added under; removePage
		 // receives whatever it returns.
		 if(file.endsWith("-web.xml")) {
                    getApp().getSite().removePage(getApp().getSite().findPage(file));
                    getApp().showFirstPage();

                }
		else if(file.endsWith("-object.xml")) {
		
			// A FileNotFoundException from the container is logged at SEVERE and does not stop the
			// deletion below.
			try {
				cat.getObjContainer().remove(file);
			} catch (FileNotFoundException ex) {
				Logger.getLogger(CoreActions.class.getName()).log(Level.SEVERE, null, ex);
			}
			
		}
		else if(file.endsWith("-enum.xml") || file.endsWith("-usrtype.xml") || file.endsWith("-type.xml") || file.endsWith("-row_status.xml")) 
		{
			try {
				cat.getTypeContainer().remove(file);
			} catch (FileNotFoundException ex) {
				Logger.getLogger(CoreActions.class.getName()).log(Level.SEVERE, null, ex);
			}
			
		}
		// Runs whether or not detaching succeeded; a failed delete is only traced.
		boolean deleted = (new File(file)).delete();
                
                if(!deleted)
                {
                    xLog.trace("CoreActions: deleteXmlFile(): Unable to delete file"+file);
                }
	}
    
       

}

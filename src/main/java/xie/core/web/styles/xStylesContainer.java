/*
 * Holds the web-styles XML files loaded for a site and answers style, layout, pagination,
 * mouse-rollover, landing-page, session-timeout and live-update queries across them. add reads and
 * validates a file before listing it, so every listed file has a parsed document behind
 * getFastpath. Some getters return the first match across the files and others keep the last. The
 * update methods, getStylesList, getControl and the pagination lookups act only on the first file.
 * save writes every file back and adds each saved file's size to the application's web catalog
 * size.
 */
package xie.core.web.styles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import xie.autogen.web.styles.ButtonStyle;
import xie.autogen.web.styles.FastPathXML;
import xie.autogen.web.styles.Grouplayout;
import xie.autogen.web.styles.Liveupdatelist;
import xie.autogen.web.styles.PaginationProperties;
import xie.autogen.web.styles.Style;
import xie.autogen.web.styles.Tag;
import xie.core.obj.xObject;
import xie.core.util.xLog;
import xie.core.util.xeControl;
import xie.core.util.xeStyle;
import xie.core.web.xSite;
import xie.gui.core.Application;

public class xStylesContainer {
    String name;
    /**
     * Kept in insertion order; index 0 is the primary file that getStylesFile returns and that
     * updates, getStylesList and pagination read from.
     */
    ArrayList<xStyleXmlFile> stylesFileList = new ArrayList();
    
    public xStylesContainer(String name){
     this.name = name;
    }

    /**
     * One name per xeControl constant, in the enum's declaration order.
     */
    public ArrayList<String> getControlsList(){
        ArrayList<String> list = new ArrayList();
        xeControl[] array = xeControl.values();
        for(int i=0; i< array.length; i++){
            list.add(array[i].getName());
           
        }
         
        return list;
    }

    /**
     * Every control name maps to "yes" and objectName is not consulted, so each object gets the
     * same full map.
     */
    public HashMap<String, String> getControlsMap(String objectName){
        HashMap<String,String> map = new HashMap();
        ArrayList<String> controlList = getControlsList();
        for(String control: controlList){
            map.put(control, "yes");
        }
        return map;
    }
    
    public xStyleXmlFile getStylesFile(){
        if(stylesFileList.size()>=1)
            return stylesFileList.get(0);
        else
            return null;
    }
  
    /**
     * Checks run in this order: a missing path throws FileNotFoundException; a path equal to a
     * listed file's getFileName() returns true without reloading; a file that reads to null
     * returns false; a file that fails isValid returns false. Only a file passing all checks is
     * appended.
     */
    public boolean add(String stylesFile)throws FileNotFoundException{
        xLog.trace("xStylesContainer : add(filename) : " + name + " adding new styles xml file :" + stylesFile);
        xLog.response("Adding styles xml file :" + stylesFile);
        File f = new File(stylesFile);
        if(!f.exists()){
            xLog.error("xStylesContainer : add(filename) : " + name + " file not found: " + stylesFile);
            throw new FileNotFoundException(stylesFile);
        }
  
        for(xStyleXmlFile file: stylesFileList){
            if(file.getFileName().equals(stylesFile)){
                xLog.warn("xStylesContainer : add(filename) : " + name + " file already added: " + stylesFile);
                return true;
            }
        }
  
        xStyleXmlFile tmp = new xStyleXmlFile(stylesFile);
        if(tmp.read()==null){
         xLog.error("xStylesContainer : add(filename) : " + name + " error reading file : " + stylesFile);
         return false;
        }

        if(isValid(tmp))
            stylesFileList.add(tmp);
        else{
            xLog.error("Invalid web styles xml file : " + stylesFile);
            return false;
        }
        return true;

    }
    
    /**
     * The file is read again and three rules are checked. Each button style whose style is "image"
     * in any case needs a base image. A rollover marked required "yes" needs both colors. A
     * landing page marked required "yes" needs both a custom and a default page. The first failing
     * rule is logged and gives false.
     */
    public boolean isValid(xStyleXmlFile file){
        FastPathXML fpXml = file.read();
        List<ButtonStyle> bStyles = fpXml.getWebStyles().getButtonStyle();
        for(ButtonStyle bStyle:bStyles){
            if(bStyle.getStyle().equalsIgnoreCase("image")&&bStyle.getBaseImage()==null){
                xLog.error("Base Image should be specified in web styles xml for button type :"+bStyle.getName());
                return false;
            }
        }
        
        // A missing rollover element or required attribute counts as not required, so the color
        // check is skipped.
        if(fpXml.getWebStyles().getMouserollOver()!=null&&fpXml.getWebStyles().getMouserollOver().getRequired()!=null&&(fpXml.getWebStyles().getMouserollOver().getRequired().equalsIgnoreCase("yes"))){
            if(!((fpXml.getWebStyles().getMouserollOver().getBackgroundColor()!=null)&&(fpXml.getWebStyles().getMouserollOver().getForegroundColor()!=null))){
            xLog.error("Foreground color and Background color should be specified if Mouserollover is required");
            return false;    
            }
        }
      
        
        // The same null guards apply to the landing page, so its check runs only when required is
        // "yes" in any letter case.
        if(fpXml.getWebStyles().getLandingPage()!=null && fpXml.getWebStyles().getLandingPage().getRequired()!=null && (fpXml.getWebStyles().getLandingPage().getRequired().equalsIgnoreCase("yes"))){
            if(!((fpXml.getWebStyles().getLandingPage().getCustomPage()!=null)&&(fpXml.getWebStyles().getLandingPage().getDefaultPage()!=null))){
            xLog.error("Custompage and Defaultpage should be specified if landing page is required");
            return false;     
            }
                     
        }
       return true;
    }
    
    public ArrayList<xStyleXmlFile>getStylesXmlFileList(){
        return stylesFileList;
    }

    /**
     * The style is searched in every file, but only the first file is saved. When no files are
     * listed, findStyle returns null and the null first file is never used.
     */
    public void updateStyle(String name, String selection){
        xStyleXmlFile xstylefile = getStylesFile();

        Style style = findStyle(name);
        if(style != null){
            // matches treats selection as a regular expression against the current control. For
            // example, with a current control of "aXb", a selection of "a.b" matches and causes no
            // update, while "a.c" is written.
            if(!style.getControl().matches(selection)){
                style.setControl(selection);

                xeStyle xstyle = new xeStyle();
                // The change is also passed to xeStyle before the file is saved.
                xstyle.update(name, selection);
                xstylefile.save();
            }
        }
    }

    public void updateButtonStyle(String name, String selection){
        xStyleXmlFile xstylefile = getStylesFile();

        ButtonStyle style = findButtonStyle(name);
        if(style != null){
            // Labels are compared exactly here, unlike the regex comparison in updateStyle.
            if(!style.getLabel().equals(selection)){
                style.setLabel(selection);
                xstylefile.save();
            }
        }
    }

    
    /**
     * Copies the first file's style list into a new list; changing the returned list leaves the
     * document untouched, but the Style objects themselves are shared.
     */
    public ArrayList<Style> getStylesList(){
        xStyleXmlFile xstylefile = getStylesFile();
       if(xstylefile ==null) return new ArrayList();
        ArrayList<Style> list = new ArrayList();
        Style stl;

        List<Style> style = xstylefile.getFastpath().getWebStyles().getStyle();
        Iterator<Style> stylelist = style.iterator();
        while(stylelist.hasNext()){
            stl = stylelist.next();
            list.add(stl);

        }
        return list;
    }

    public ArrayList<ButtonStyle> getButtonStylesList(){
        return getButtonStylesList(null);
    }

    /**
     * name is used as a regular expression against each style name, files in order, and the first
     * match wins; for example, "btn.*" finds "btnOk".
     */
    public Style findStyle(String name){
         Iterator iter = stylesFileList.iterator();
         while(iter.hasNext()){
             xStyleXmlFile file = (xStyleXmlFile)iter.next();
             List<Style> style = file.getFastpath().getWebStyles().getStyle();
             Iterator<Style> stylelist = style.iterator();
             while(stylelist.hasNext()){
                Style stl = stylelist.next();
                if(stl.getName().matches(name))
                    return stl;
             }
         }
        return null;
    }

    /**
     * Same regex-based first-match search as findStyle, over button styles.
     */
    public ButtonStyle findButtonStyle(String name){

         Iterator iter = stylesFileList.iterator();
         while(iter.hasNext()){
             xStyleXmlFile file = (xStyleXmlFile)iter.next();
             List<ButtonStyle> style = file.getFastpath().getWebStyles().getButtonStyle();
             Iterator<ButtonStyle> stylelist = style.iterator();
             while(stylelist.hasNext()){
                ButtonStyle stl = stylelist.next();
                if(stl.getName().matches(name))
                    return stl;
             }
         }
        return null;
    }

    /**
     * A null argument collects the button styles of every listed file in order; otherwise only the
     * given file is read, whether or not it is listed.
     */
    public ArrayList<ButtonStyle> getButtonStylesList(xStyleXmlFile tmp ){
        ArrayList<xStyleXmlFile> list = new ArrayList();
        ArrayList<ButtonStyle> blist = new ArrayList();

        if(tmp==null){
            // Here list refers to the field itself, and the loop below only reads it.
            list = stylesFileList;
        }else
            list.add(tmp);

        Iterator iter = list.iterator();
        while(iter.hasNext()){
            tmp = (xStyleXmlFile)iter.next();
            List<ButtonStyle> bstyle = tmp.getFastpath().getWebStyles().getButtonStyle();
            Iterator<ButtonStyle> buttonstyle = bstyle.iterator();
            while(buttonstyle.hasNext()){
                ButtonStyle btn = buttonstyle.next();
                blist.add(btn);
            }
        }
        return blist;
    }

    /**
     * Each file is written to its own name and then reopened to read its byte size. That size is
     * added to Application.webCatologSize on every call, not assigned, so each call adds the sizes
     * again.
     */
    public void save(){
        for(xStyleXmlFile f: stylesFileList){
            try {
                f.write(f.getFileName());
                File file = new File(f.getFileName());
		String path = file.getAbsolutePath();
		// The channel is declared outside the try so that finally can close it even when size()
		// throws.
		FileChannel ch = null;
		try {
		    ch = new FileInputStream(path).getChannel();
		    try {
                        Application app = Application.getInance();
			app.webCatologSize += ch.size();
		    } catch (IOException ex) {
			System.out.println("exception caught: " + ex);
		    }
		} catch (FileNotFoundException ex) {
		    System.out.println("File not found: " + file);
		} finally {
		    if (ch != null) {
			try {
			    ch.close();
			} catch (IOException ex) {
			    System.out.println("exception caught: " + ex);
			}
		    }
		}

            } catch (FileNotFoundException ex) {
                Logger.getLogger("global").log(Level.SEVERE, null, ex);
            }
        }

    }

    /**
     * Only the first file's styles are checked by exact name; when none matches, the default
     * control that xeStyle gives for the name is returned.
     */
    public String getControl(String styleName){
        ArrayList<Style> styles = getStylesList();

        for(Style style: styles){
            if(style.getName().equals(styleName))
                return style.getControl();
        }
        xeStyle stl = xeStyle.getStyle(styleName);
        return stl.getDefaultControl();
    }

     /**
      * Walks every layout tag of every file and keeps the last value seen, so the last tag of the
      * last file wins; "" means no tags were found.
      */
     public String getLayout(){
        String value = "";
     Iterator iter = stylesFileList.iterator();
     while(iter.hasNext()){
         xStyleXmlFile file = (xStyleXmlFile)iter.next();
         List<Tag> list = file.getFastpath().getWebStyles().getLayout().getTag();
        Iterator<Tag> iterator = list.iterator();
               while(iterator.hasNext()){
                   Tag tmp = iterator.next();
                   value = tmp.getvalue();
               }
     }

       return value;
    }

     /**
      * Two-step lookup: find the layout with the given id, take its vector reference id, then
      * return the html content of the layout with that id. Once vectorId is set it carries into
      * later files. So if file A has "g1" pointing to "v1" but no "v1", and file B has "v1" and no
      * "g1", B's "v1" content is returned.
      */
     public String getVectorRefGroupLayout(String id){
         String layout = "";
         String vectorId = null;
        Iterator iter = stylesFileList.iterator();
        while(iter.hasNext()){
            xStyleXmlFile file = (xStyleXmlFile)iter.next();
            List<Grouplayout> list = file.getFastpath().getWebStyles().getGrouplayout();
            for(Grouplayout tmp: list){
                if(tmp.getId().contentEquals(id))
                {
                    vectorId = tmp.getVectorRefId();
                    break;
                }
            }
            if(vectorId!=null){
                for(Grouplayout tmp: list){
                    if(tmp.getId().contentEquals(vectorId)){
                        return tmp.getHtmlcontent();
                    }
                }
            }
        }

        return null;
    }
 
    /**
     * Same two-step lookup as getVectorRefGroupLayout, following the scalar reference id instead.
     */
    public String getScalarRefGroupLayout(String id){
          String layout = "";
         String scalarId = null;
        Iterator iter = stylesFileList.iterator();
        while(iter.hasNext()){
            xStyleXmlFile file = (xStyleXmlFile)iter.next();
            List<Grouplayout> list = file.getFastpath().getWebStyles().getGrouplayout();
            for(Grouplayout tmp: list){
                if(tmp.getId().contentEquals(id))
                {
                    scalarId = tmp.getScalarRefId();
                    break;
                }
            }
            if(scalarId!=null){
                for(Grouplayout tmp: list){
                    if(tmp.getId().contentEquals(scalarId)){
                        return tmp.getHtmlcontent();
                    }
                }
            }
        }

        return null;
    }
 
    /**
     * Returns the html content of the first layout whose id has the same characters as id, files
     * in order; null when no layout has that id.
     */
    public String getGroupLayout(String id){
        String layout = "";
        Iterator iter = stylesFileList.iterator();
        while(iter.hasNext()){
            xStyleXmlFile file = (xStyleXmlFile)iter.next();
            List<Grouplayout> list = file.getFastpath().getWebStyles().getGrouplayout();
            for(Grouplayout tmp: list){
                if(tmp.getId().contentEquals(id))
                {
                    return tmp.getHtmlcontent();
                }
            }
        }

        return null;
    }

    /**
     * Reads only the first file and gives an empty map when none is listed. Any repeated id
     * returns null for the whole map; for example, ids "p1", "p2", "p1" give null rather than a
     * two-entry map.
     */
    public HashMap<String, PaginationProperties> getPaginationControlList(){
        int count =0;
             xStyleXmlFile file = getStylesFile();
             if(file == null) return new HashMap();
              HashMap<String,PaginationProperties> map = new HashMap();
        List<PaginationProperties> paginationlist = file.getFastpath().getWebStyles().getPaginationProperties();
        Iterator<PaginationProperties> paginationiterator = paginationlist.iterator();
        while(paginationiterator.hasNext()){
            PaginationProperties pagination = paginationiterator.next();
            if(!map.containsKey(pagination.getId()))
                map.put(pagination.getId(),pagination);
            else{
                xLog.error("Duplicate pagination Id exists please enter a unique ID");
                return null;
            }
        }
            
      
          return map;
    }
    
    /**
     * Rebuilds the map on each call. A null map, an unknown id or a null value all log or fall
     * through to null.
     */
    public PaginationProperties getPaginationListForID(String id){
              HashMap<String,PaginationProperties> map = new HashMap();
            
                map = getPaginationControlList();
                if(map!= null){
                PaginationProperties obj = map.get(id);
                    if(!map.containsKey(id)||obj==null)
                    {
                        xLog.error("pagination id do not exists please enter unique ID");
                        return null;
                    }
                return obj;
                }
                return null;
          
    }
    
    /**
     * Gives "yes" as soon as any file has a rollover whose required value is exactly "yes". This
     * check is case-sensitive, unlike the equalsIgnoreCase test in isValid.
     */
    public String isMouserollOverRequired(){
        Iterator stylesiter = stylesFileList.iterator();
        while(stylesiter.hasNext()){
            xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
        if(style.getFastpath().getWebStyles().getMouserollOver()!=null && style.getFastpath().getWebStyles().getMouserollOver().getRequired().contentEquals("yes")){
            return "yes";
        }
           
        }    
        return "no";
        
    }
    
    /**
     * Uses the same case-sensitive required "yes" test; the last qualifying file's foreground
     * color wins, and the result is null when no file qualifies.
     */
    public String getForeground(){
            
         String str = null;
         Iterator stylesiter = stylesFileList.iterator();
         while(stylesiter.hasNext()){
         xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
         if(style.getFastpath().getWebStyles().getMouserollOver()!=null && style.getFastpath().getWebStyles().getMouserollOver().getRequired().contentEquals("yes")){
           str = style.getFastpath().getWebStyles().getMouserollOver().getForegroundColor();
         }
    
         }
         return str;
    }
    
    /**
     * Mirrors getForeground for the background color; the last qualifying file wins.
     */
    public String getBackground(){
         String str = null;
         Iterator stylesiter = stylesFileList.iterator();
         while(stylesiter.hasNext()){
         xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
         if(style.getFastpath().getWebStyles().getMouserollOver()!=null && style.getFastpath().getWebStyles().getMouserollOver().getRequired().contentEquals("yes")){
         str = style.getFastpath().getWebStyles().getMouserollOver().getBackgroundColor();
         }
    
    }
    return str;
    }
    
    /**
     * Only the presence of a landing page is needed here, not its required flag; the last file
     * with a landing page wins.
     */
    public String getCustomPage(){
        
         String str = null;
         Iterator stylesiter = stylesFileList.iterator();
         while(stylesiter.hasNext()){
         xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
         if(style.getFastpath().getWebStyles().getLandingPage()!=null){
         str = style.getFastpath().getWebStyles().getLandingPage().getCustomPage();
         }
    
    }
    return str;
    }
    /**
     * Same rule as getCustomPage, returning the default page of the last file that has a landing
     * page.
     */
    public String getDefaultPage(){
            
         String str = null;
         Iterator stylesiter = stylesFileList.iterator();
         while(stylesiter.hasNext()){
         xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
         
         if(style.getFastpath().getWebStyles().getLandingPage()!=null){
         str = style.getFastpath().getWebStyles().getLandingPage().getDefaultPage();
         }
    
    
    }
    return str;
    }
    
     /**
      * Case-insensitive, so "YES" also counts; the first qualifying file ends the scan.
      */
     public String isLandingPageRequired(){
        Iterator stylesiter = stylesFileList.iterator();
        while(stylesiter.hasNext()){
        xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
        if(style.getFastpath().getWebStyles().getLandingPage()!=null && style.getFastpath().getWebStyles().getLandingPage().getRequired().equalsIgnoreCase("yes")){
            return "yes";
        }
           
        }    
        return "no";
        
    }
    
    /**
     * Returns the required attribute itself, so the result is "yes" in whatever case the file used
     * (e.g. "YES"), or null when no file qualifies.
     */
    public String getSessionTimeOut(){
    
    String str = null;
        Iterator stylesiter = stylesFileList.iterator();
        while(stylesiter.hasNext()){
        xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
        if(style.getFastpath().getWebStyles().getSessionTimeoutSupport()!=null && style.getFastpath().getWebStyles().getSessionTimeoutSupport().getRequired().equalsIgnoreCase("yes")){
         str = style.getFastpath().getWebStyles().getSessionTimeoutSupport().getRequired();   
        }
           
        }    
    return str;    
    }
    
    /**
     * For each file whose session timeout is required, a missing start page is logged when no file
     * needs a landing page. Otherwise the start page is taken, and it may be null when a landing
     * page is required. The last qualifying file wins.
     */
    public String getStartPage(){
        String str = null;
        Iterator stylesiter = stylesFileList.iterator();
        while(stylesiter.hasNext()){
        xStyleXmlFile style = (xStyleXmlFile)stylesiter.next();
        if(style.getFastpath().getWebStyles().getSessionTimeoutSupport()!=null && style.getFastpath().getWebStyles().getSessionTimeoutSupport().getRequired().equalsIgnoreCase("yes")){
            // isLandingPageRequired scans all listed files, so it is evaluated again for each
            // qualifying file.
            if(isLandingPageRequired().equalsIgnoreCase("no") && style.getFastpath().getWebStyles().getSessionTimeoutSupport().getStartPage()==null ){
            xLog.error("Start Page should be specified for SessionTimeOut");
            }
            else{
            str = style.getFastpath().getWebStyles().getSessionTimeoutSupport().getStartPage();    
            }
           }
        }    
    return str;    
    }
     /**
      * Each live-update entry's object name is looked up in the site's object catalog. The kept
      * objects appear in file order, and a name listed twice is added twice.
      */
     public ArrayList<xObject> getLiveUpdateObjectsList(){
          ArrayList<xObject> list = new ArrayList();
          Iterator iter = stylesFileList.iterator();
          while(iter.hasNext()){
            xStyleXmlFile tmp = (xStyleXmlFile)iter.next();
            List<Liveupdatelist> liveupdatelist = tmp.getFastpath().getWebStyles().getLiveupdatelist();
            for(Liveupdatelist up:liveupdatelist){
                xObject obj = xSite.getSite().getObjCatalog().findObject(up.getObjName());
                // Unknown names are logged and skipped, not treated as fatal.
                if(obj == null){
                    xLog.error("The Live Object"+up.getObjName()+" specified is not existing");
                    continue;
                }
                else {
                    // Key, range, pseudo-key, row-status, write-only and table-column objects are
                    // logged as non-scalar and left out.
                    if(obj.isKey()||obj.isRange()||obj.isPseudoKey()||obj.isRowStatus()||obj.isWriteOnly()||obj.isTableColumn()){
                    xLog.error("The Live Object"+up.getObjName()+" specified is not a scalar object.");
                    continue;
                   }
                    else
                    {
                    list.add(obj);
                    }
                }
                

            
            }
                          
          }
         
    return list;
    }
}

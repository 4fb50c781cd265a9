/*
 * Holds the UI object XML files loaded for a site and the categories read from them, and answers
 * lookups across them. add(file) checks the path, skips a path already loaded, reads and
 * type-checks the file, then merges each Uiobjectxml in it into an existing or new xuiCategory.
 * The file is recorded only after every category accepts its part. The flattened module list and
 * object lookups are cached on first use, so they are best read after loading is done. save writes
 * every recorded file back.
 */
package xie.core.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import xie.autogen.ui.FastPathXML;
import xie.autogen.ui.Uiobjectxml;
import xie.core.obj.xObject;
import xie.core.util.xContainer;
import xie.core.util.xLog;

@SuppressWarnings("all")

public class xuiObjContainer implements xContainer {

    String name;

    /**
     * Files in load order; size() counts these, not categories.
     */
    ArrayList < xuiObjectXmlFile > oXmlFileList=new ArrayList < xuiObjectXmlFile > ();
    ArrayList < xuiCategory > categoryList=new ArrayList < xuiCategory > ();

    xContainer container=null;
    /**
     * Modules of all categories, built on the first getuiModuleList call and not rebuilt when
     * later files add categories or modules.
     */
    ArrayList <xuiModule> allUiModules=null;
    
    /* Cache of objects already looked up by name */
    
     private HashMap xObjMap=new HashMap();

  public String getName() {
        return name;
    }
    public ArrayList < xuiObjectXmlFile > getOXmlFileList() {
        return oXmlFileList;
    }
    
    public ArrayList <xuiModule> getuiModuleList() {
       if(allUiModules==null) {
       
       allUiModules= new ArrayList <xuiModule> ();
      
       
       for (xuiCategory category : categoryList) {
           for (xuiModule module : category.getModuleList()) {
                allUiModules.add(module);
           }
       }
      return allUiModules;
    }
    return allUiModules;
    }
    
    public xuiObjContainer(String name) {
        this.name=new String(name);
    }

    /**
     * Returns false when the file is missing, unreadable or of unknown type, or when a category
     * rejects its content. A path already in the list returns true without being read again.
     */
    public boolean add(String file) {
        xLog.trace("xuiObjContainer : add(filename) : Container : " + name + " adding new object xml file :" + file);
        xLog.response("Adding ui object xml file :" + file);
        xuiObjectXmlFile objXmlFile;
        
        /* First we check ,if file exists */
        
        if (!new File(file).exists()) {
            xLog.error("xuiObjContainer : add(filename) : Container : " + name + " file not found:" + file);
       
            return false;
        }

        /* Second ,we check ,if the file is already added */
        
       for (xuiObjectXmlFile xmlFile : oXmlFileList) {
         // Paths are compared as exact strings, so the same file given by two different paths is
         // read twice.
         if (xmlFile.getFile().equals(file)) {
            xLog.warn("xuiObjContainer : add(filename) : Container : " + name + " file already exists :" + file);
           return true;
          }
       }
   
       objXmlFile=new xuiObjectXmlFile(file);
        
       FastPathXML objectxml=objXmlFile.read();
    
       /* Reject ,if file is invalid */
    
       if (objectxml == null) {
           xLog.error("xuiObjContainer : add(filename) : Container : " + name + " error reading file :" + file);
           return false;
       }

       if (objXmlFile.getType().equals(xuiObjectXmlFile.TYPE_UNKNOWN)) {
           xLog.error("xuiObjContainer : add(filename) : Container : " + name + "invalid file :" + file);
           return false;
       }

       /* Each uiobjectxml in file will have only one category */
       
       for (Uiobjectxml uiobjectXml : objectxml.getUiobjectxml()) {
           // Categories are matched by name, so a second file naming an existing category adds to
           // that category instead of creating a new one.
           xuiCategory cat=getCategory(uiobjectXml.getName());
           if (cat == null) {

               /* Create a new category link the file to thig category */
            
               cat=new xuiCategory(uiobjectXml.getName(),objXmlFile);
               categoryList.add(cat);
           }

           /* Valid the entire cat */
           
           if(!isValid(uiobjectXml)) {
           xLog.error("xuiObjContainer.add(file) : error adding objectxml");
           }
           
           
           // On this failure, categories created earlier in this loop stay in categoryList, while
           // the file itself is not recorded.
           if (!cat.add(uiobjectXml, this)) {
               xLog.error("xuiObjContainer.add(file) : error adding objectxml");
               return false;
           }
       }
       
       oXmlFileList.add(objXmlFile);
       return true;
    }
    
    /**
     * Rejects an underscore in the category name or in any module name already in that category.
     * The category must exist, which add ensures by creating it first.
     */
    public boolean  isValid(Uiobjectxml  uiobjectxml) {
    xuiCategory cat =getCategory(uiobjectxml.getName());  
      
      /* Category Name */
     if (!(uiobjectxml.getName().indexOf("_")==-1)) {
         xLog.error("Invalid Character _In Category name "+uiobjectxml.getName());
         return false;
       }
      
     /* Modules Name */
     for (xuiModule mod : cat.getModuleList()) {
         if (!(mod.getName().indexOf("_")==-1)) {
          xLog.error("Invalid Character _In Module name "+mod.getName());
          return false;
       }
     }
   
    return true;
    }
    
    public boolean add(String name,Object type) {
        // The type argument is ignored.
        return add(name);
    }
    
    public boolean remove(String name) {
        return true;
    }
    
     public xuiCategory getCategory(String name) {
        // Returns the first category whose name matches exactly, or null if none does.
        for (xuiCategory category : categoryList) {
           
            if (category.getName().equals(name)) {
                return category;
            }
        }
      return null;
    }
    public int size() {
        return oXmlFileList.size();
    }
    
     public boolean save() {
        
         // Each file is written in turn. A false from write or a FileNotFoundException is logged
         // and the loop goes on; the method returns true in every case.
         for (xuiObjectXmlFile oXmlFile : oXmlFileList) {
          
             try {
                 if (!oXmlFile.write())
                     xLog.error("xuiObjContainer : save() : Container : " + name+" Failed for file :"+oXmlFile.getFileName());
                    
             } catch (FileNotFoundException e) {
               xLog.error("xuiObjContainer : save() : Container : " + name+" Failed for file :"+oXmlFile.getFileName());
             }
        }
          return true;
    }
     
   
     public xuiObject findObject(String name) {
    
         if(xObjMap.containsKey(name))
             return  (xuiObject)xObjMap.get(name);
         else {

             // On a cache miss, the first Uiobjectxml of each file names the category to search,
             // in load order. The first hit is cached under the name it was requested by.
             for (xuiObjectXmlFile xuiobjxmlfile : oXmlFileList) {
                 Uiobjectxml uiobjectxml=xuiobjxmlfile.getFastpath().getUiobjectxml().get(0);
                 xuiCategory category=getCategory(uiobjectxml.getName());
                 xuiObject object=category.findObject(name);
             
                 if (object!=null) {
                     xObjMap.put(name,object);
                     return object;
                 }
             }
             return null;
        }
  }
 
      public xObject findRefObject(String objRef) {
   
      // Linear scan over the resolved reference objects of every module; the first exactly equal
      // objRef wins, unlike isRefObjHasListProperty, which ignores case.
      for (xuiModule module:getuiModuleList()) {
           
           for (xObject refObj:module.getRefObjects()) {
                     
                     if(refObj.getObjRef().equals(objRef))
                         return refObj;
                     
           }
       }
       return null;
     }
}

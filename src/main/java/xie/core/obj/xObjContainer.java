package xie.core.obj;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import xie.autogen.obj.FastPathXML;
import xie.autogen.obj.Objectxml;
import xie.core.beans.xObjBean;
import xie.core.util.xContainer;
import xie.core.util.xLog;

// a container class to help create/open/modify/save object xml and deal with xml list
// automatically takes care of all snmp objects in the xmls in the list
public class xObjContainer implements xContainer {
   String name;
   ArrayList<xObjectXmlFile> oXmlFileList = new ArrayList<>();
   ArrayList<xCatagory>      catagoryList = new ArrayList<xCatagory>();

   ArrayList<xObject>        snmpObjList  = new ArrayList<xObject>();
   public xCatalog           catalog      = null;
   private HashMap           xObjMap      = new HashMap();

   public String getName() {
      return name;
   }

   public ArrayList<xObjectXmlFile> getOXmlFileList() {
      return oXmlFileList;
   }

   public ArrayList<xCatagory> getCatagoryList() {
      return catagoryList;
   }

   public ArrayList<xModule> getModuleList() {
      // Builds a new list on each call; changing it does not change any category.
      ArrayList<xModule> modList = new ArrayList<>();
      for (xCatagory c : catagoryList) {
         for (xModule m : c.getModuleList()) {
            modList.add(m);
         }
      }
      return modList;
   }

   public ArrayList<xObject> getSnmpObjList() {
      snmpObjList.clear();
      for (xCatagory cat : catagoryList)
         for (xModule mod : cat.getModuleList())
            for (xObject obj : mod.getSnmpObjects())
               snmpObjList.add(obj);
      return snmpObjList;
   }

   public xObjBean getBeanForObj(xObject obj) {
      return new xObjBean(obj);

   }

   /*
    * xObjectContainer name
    */
   public xObjContainer(String name) {
      this.name = new String(name);
   }

   // find the catagory with given name
   private xCatagory getCatagory(String name) {
      for (xCatagory c : catagoryList) {
         if (c.getName().equals(name)) {
            return c;
         }
      }
      return null;
   }

   public boolean addNewFile(File file, Object caller) throws FileNotFoundException, IOException {
      // create Objectxml with default values
      FastPathXML xml = null;
      // The file name must contain "-object.xml", or substring gets -1 and throws;
      // "router-object.xml" gives the node name "router".
      String node = file.getName().substring(0, file.getName().indexOf("-object.xml"));

      // 1. created obj
      Objectxml obj = new Objectxml();
      obj.setName(node);

      // 2. create category with the new object
      xCatagory catagory = new xCatagory(obj, file.getAbsolutePath());

      // 3. create objecttxml which will contain the added object
      xml = new FastPathXML();
      xml.getObjectxml().add(obj);

      // create xObjectxmlfile with list of Objectxmls
      xObjectXmlFile xmlFile = new xObjectXmlFile(file.getAbsolutePath());
      xmlFile.setObj(xml);
      // The file is written before add() runs because add() checks that it exists and reads it
      // back; unsaved, add() would return false.
      xmlFile.save();

      // add objectxmlFile to list and xObj also to list
      return add(file.getAbsolutePath(), caller);
   }

   // get the xObjectXmlFile for the given catagory
   public xObjectXmlFile getObjXmlForCatagory(xCatagory catagory) {
      Objectxml oxObj = catagory.getObjXmlList().get(0);
      // Needs catalog, which is set only by add(); it matches the category's first objectxml
      // against each file's first objectxml.
      for (xObjectXmlFile cfile : catalog.getObjContainer().getOXmlFileList()) {
         if (oxObj.equals(cfile.getFastpath().getObjectxml().get(0))) {
            return cfile;
         }
      }
      return null;
   }

   /*
    * add a new file to thhe given container, if it is not already there.
    * if the catagory is already present then objectxml is added to it.
    * else a new catagory is created and objectxml added to it.
    */
   @Override
   public boolean add(String filename, Object caller) {
      // The caller must be an xCatalog or this cast throws; the stored catalog is what
      // getObjXmlForCatagory() searches.
      catalog = (xCatalog)caller;

      xLog.trace("xObjContainer : add(filename) : Container : " + name + " adding new object xml file :" + filename);
      xLog.response("Adding object xml file :" + filename);

      // verify existance of file
      File ofile = new File(filename);
      if (!ofile.exists()) {
         xLog.error("xObjContainer : add(filename) : Container : " + name + " file not found:" + filename);
         return false;
      }

      // check if file has already been added
      for (xObjectXmlFile ef : oXmlFileList) {
         // Files match by exact path string, so the same file under another path form counts as
         // new.
         if (ef.getFile().equals(filename)) {
            xLog.warn("xObjContainer : add(filename) : Container : " + name + " file already exists :" + filename);
            // A duplicate is reported as success and is not read again.
            return true;
         }

      }
      xObjectXmlFile xml = new xObjectXmlFile(filename);

      FastPathXML xobj = xml.read();
      if (xobj == null) {
         xLog.error("xObjContainer : add(filename) : Container : " + name + " error reading file :" + filename);
         return false;
      }

      // file does not have proper header etc.
      if (xml.getType().equals(xObjectXmlFile.TYPE_UNKNOWN)) {
         xLog.error("xObjContainer : add(filename) : Container : " + name + "invalid file :" + filename);
         return false;
      }

      // go through the list of sub-categories in the file
      for (Objectxml obj : xobj.getObjectxml()) {

         xCatagory cat = getCatagory(obj.getName());

         // catagory not found. create it and add it to the list
         if (cat == null) {
            cat = new xCatagory(obj.getName(), filename);
            catagoryList.add(cat);
         } else {
            // set file name to uodated one
            cat.setFileName(filename);
         }

         // A failed check is only logged; the objectxml is still added below.
         if(!isValid(obj))
            xLog.error("xObjContainer.add(file) : error adding objectxml");

         // add the objectxml to corresponding catagory
         if (!cat.add(obj, this)) {
            xLog.error("xObjContainer.add(file) : error adding objectxml");
            // Categories already updated from this file stay; the file itself is not listed.
            return false;
         }

      } // end of for category in the file

      // add file containing objectxml to the list
      oXmlFileList.add(xml);
      return true;
   }

   // validate the contents of objxml
   public boolean isValid(Objectxml obj) {
      // category and module names must not contain '_'
      xCatagory cat = getCatagory(obj.getName());
      // getObjName() joins the names with '_', so '_' here would make the object name part
      // unclear.
      if (obj.getName().indexOf("_") != -1) {
         xLog.error("Invalid Character _In Category name " + obj.getName());
         return false;
      }

      for (xModule mod : cat.getModuleList()) {
         if (mod.getName().indexOf("_") != -1) {
            xLog.error("Invalid Character _In Module name " + mod.getName());
            return false;
         }

      }

      return true;
   }

   public boolean add(File file, Object caller) throws FileNotFoundException, IOException {
      return add(file.getAbsolutePath(), caller);
   }

   @Override
   public boolean remove(String file) throws FileNotFoundException {
      xLog.trace("xObjContainer : remove(filename) : Container : " + name + " removing object xml file :" + file);
      xLog.response("Removing object xml file :" + file);
      int i = 0;
      while (i < oXmlFileList.size()) {
         if (oXmlFileList.get(i).getFile().equals(file))
            break;

         i++;

      }
      // filenot found
      if (i == oXmlFileList.size()) {
         xLog.error("xObjContainer : remove(filename) : Container : " + name + " file not found:" + file);
         throw new FileNotFoundException(file);
      }

      xObjectXmlFile ofile = oXmlFileList.get(i);

      // clear typedefs in the file and delete modules and category if they are empty
      for (Objectxml obj : ofile.getFastpath().getObjectxml()) {
         xCatagory cat = getCatagory(obj.getName());
         // This clears the flag on every object of the category, not only the ones from this file.
         for (int j = 0; j < cat.moduleList.size(); j++) {
            xModule mod = cat.moduleList.get(j);
            for (int k = 0; k < mod.xObjList.size(); k++) {
               xObject o = mod.xObjList.get(k);
               // if type of a reference is deleted then the type will not be identified
               o.setTypeRefrence(false);

            }

         }

         // remove the category if nothing is left in it
         if (cat.remove(obj)) {
            catagoryList.remove(cat);
         }

      } // for os objectxml

      oXmlFileList.remove(ofile);
      xObjMap.clear();

      return true;
   }

   public boolean remove(File file) throws FileNotFoundException {
      return remove(file.getAbsolutePath());
   }

   @Override
   public int size() {
      return oXmlFileList.size();
   }

   @Override
   public boolean save() {
      boolean ok = true;
      for (xObjectXmlFile x : oXmlFileList) {
         try {
            if (x.write() == false) {
               xLog.error("xObjContainer : save() : Container : " + name + " Failed for file :" + x.getFileName());
               ok = false;
            }
         } catch (FileNotFoundException e) {
            xLog.error("xObjContainer : save() : Container : " + name + " Failed for file :" + x.getFileName());
            ok = false;
         }
      }
      // False if any file failed to write; failures are also logged.
      return ok;
   }

   public xObject findObject(String name) {
      // Only hits are cached, so a missing name is searched again on each call.
      if (xObjMap.containsKey(name))
         return (xObject)xObjMap.get(name);
      for (xCatagory c : catagoryList) {
         xObject obj = c.findObject(name);
         if (obj != null) {
            xObjMap.put(name, obj);

            return obj;
         }

      }
      return null;
   }

   public String getObjName(xObject obj) {
      StringBuilder builder = new StringBuilder();
      xModule m = obj.getModule();
      // Category and module names are joined with no separator, then '_' and the object name:
      // category "sys", module "port", object "speed" gives "sysport_speed".
      builder.append(m.getCatagory().getName());
      builder.append(m.getName());
      builder.append("_");
      builder.append(obj.getName());
      return builder.toString();
   }
}

/*
 * Wraps one parsed UI module definition and checks it, then builds an xuiObject for each of its
 * objects and an xReferTo for each of its references, each tied back to this module. The
 * constructor throws IllegalArgumentException when the module's name or contents fail validation.
 * It also marks each enum type used by its objects as referenced in the site's type container.
 * Query methods then filter the object list (keys, dynamic, non-row-status) or resolve references
 * through the site object catalog, and two of them cache their result on the first call. A use
 * counter, driven by the module's objects through setUsed, tracks whether any of them is in use.
 */
package xie.core.ui;

import java.util.ArrayList;

import xie.autogen.ui.ReferTo;
import xie.autogen.ui.Uimodule;
import xie.autogen.ui.Uiobject;
import xie.core.obj.xObject;
import xie.core.types.xTypeContainer;
import xie.core.util.RegularExpressions;
import xie.core.util.XUIValidator;
import xie.core.util.xLog;
import xie.core.util.xeAccess;
import xie.core.web.xSite;

@SuppressWarnings("all")

public class xuiModule {

    xuiCategory category;
    Uimodule module;
    ArrayList < xuiObject > xuiObjList=new ArrayList<xuiObject> ();
    ArrayList < xReferTo > xRefList=new ArrayList<xReferTo> ();
    xTypeContainer typeContainer;
    ArrayList < xObject > refObjectsForGet;
    ArrayList < xObject > refObjectsForLoad;

    /**
     * Filled on the first getRefObjects call and returned unchanged after that; null means it is
     * not built yet.
     */
    ArrayList < xObject > allRefObjects;
    /**
     * Filled on the first getCopyObjects call in the same way.
     */
    ArrayList < xObject > allCopyObjects;

    String oid=null;
    boolean used=false;
     /**
      * Count of setUsed(true) calls not yet matched by setUsed(false); used only drops back to
      * false when this count goes from 1 to 0.
      */
     int ref=0;
    
    public xuiModule(Uimodule module,xuiCategory category) {

        // The name check comes before anything else; a failure is logged and ends construction.
        if (!RegularExpressions.isValidWithoutUnderScore(module.getName())) {
            xLog.error("Invalid Module Name : " + module.getName());
            throw new IllegalArgumentException();
        }

        // isValid has already logged the reason for a failure, so only the exception is raised
        // here.
        if (!isValid(module)) {
            throw new IllegalArgumentException();
        }

        xLog.trace("xuiModule(mod) Creating a new xuiModule : " + module.getName());
        // The module field must be set before the object loop, because each new xuiObject
        // validates itself through mod.getModule().
        this.module=module;
        this.category=category;
       
        /* Type container of the object catalog */
        
        typeContainer=xSite.getSite().getObjCatalog().getTypeContainer();

        /* Build all objects */
        
        for (int i=0; i < this.module.getUiobject().size(); i++) {

             Uiobject uiobj=this.module.getUiobject().get(i);
            
             /* If it's an enum, check whether it's declared; if so, mark it as referenced */

             if (uiobj.getCore().getType().contains("enum")) {
                               
                 String enumName=uiobj.getCore().getXtype();
                 typeContainer.findEnum(enumName);
                  
                  if (!XUIValidator.checkIfEnumExists(enumName)) {
                xLog.error(" Object "+uiobj.getName()+" is of type Enum.Enum "+enumName+" is not decalred,Include the Enum.");
                } else {
                                     
                 typeContainer.setEnumReference2(enumName,true);
               }
         }
            // Objects are kept in declaration order, and every list getter below keeps that order.
            xuiObject obj=new xuiObject(this.module.getUiobject().get(i),this);

            xuiObjList.add(obj);

        }

        for (int i=0; i < this.module.getReferTo().size(); i++) {

             ReferTo refTo=this.module.getReferTo().get(i);
              
            xReferTo r=new xReferTo(this.module.getReferTo().get(i),this);
          
            xRefList.add(r);
        }
    }

    public ArrayList < xReferTo > getReferences() {
        return xRefList;
    }

    public ArrayList < xuiObject > getObjects() {
        return xuiObjList;
    }

    /* Returns list of objects for set;excludes key and read-only objects */

    public ArrayList < xObject > getRefObjectsForSet() {
        // Rebuilt on every call, not cached. For example, references to a key, a read-only and a
        // writable object yield a one-element list.
        ArrayList < xObject > objlist=new ArrayList < xObject > ();

        for (xReferTo ref : xRefList) {
            xObject refObj=ref.getRefObject();

            // The access value must fully match the READONLY name, which matches() uses as a
            // regular expression.
            if (!(refObj.isKey() || refObj.getAccess().matches(xeAccess.READONLY.getName()))) 
                objlist.add(refObj);
            }
          return objlist;
    }

    public boolean hasObjectsForSet() {
        
        if (getRefObjectsForSet().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Recomputed on each call; row status objects are left out and all the others are kept in
     * order.
     */
    public ArrayList < xuiObject > getObjectsExcludeRowStatus() {
        ArrayList < xuiObject > objlist=new ArrayList < xuiObject > ();
        
        for (xuiObject obj : xuiObjList) {
            if (!obj.isRowStatus()) {
                objlist.add(obj);
            }
        }
        return objlist;
    }

    /* returns list of all key objects */

    public ArrayList < xuiObject > getKeyList() {
        ArrayList < xuiObject > keylist=new ArrayList < xuiObject > ();
        
        for (xuiObject obj : xuiObjList) {
            if (obj.isKey()) {
                keylist.add(obj);
            }
        }
        return keylist;
    }

    /**
     * Despite the variable name, this collects the dynamic objects, recomputed on each call.
     */
    public ArrayList < xuiObject > getDynamicObjList() {
        ArrayList < xuiObject > keylist=new ArrayList < xuiObject > ();
        
        for (xuiObject obj : xuiObjList) {
            
            if (obj.isDynamic()) {
                keylist.add(obj);
            }
        }
        return keylist;
    }

    /**
     * Returns the same cached list as getRefObjects; no separate get list is built.
     */
    public ArrayList < xObject > getRefObjectsForGet() {
        return getRefObjects();
    }
    public ArrayList < xObject > getRefObjects() {
        
        // Each reference is looked up in the catalog by object name. References whose object is
        // not found are skipped without a log, so the list can be shorter than xRefList. Catalog
        // changes made after the first call are not seen.
        if(allRefObjects==null) {
        
        allRefObjects=new ArrayList < xObject > ();
        
        for (xReferTo ref : xRefList) {
            
             xObject xobj=xSite.getSite().getObjCatalog().findObject(ref.reference.getObjName());
             if(xobj!=null)
                allRefObjects.add(xobj);
           }
           return allRefObjects;
       }
      return allRefObjects;
    }

    public ArrayList < xObject > getCopyObjects() {
        
        // Flattens the copy-to objects of every reference, in reference order, keeping duplicates,
        // and caches the result.
        if(allCopyObjects==null) {
          allCopyObjects=new ArrayList < xObject > ();
        
          for (xReferTo ref : xRefList) {
            
            for (xObject xobj : ref.getCopyToObjects()) {
                allCopyObjects.add(xobj);
            }
         
        }
        return allCopyObjects;
      }    
      return allCopyObjects;
    }

   
    public xuiCategory getCategory() {
       return category;
    }

    /**
     * Static so the constructor can run it before any field is set. The first problem found ends
     * the check. Names are compared pairwise: for objects named A, B, A, the pair at 0 and 2 is
     * reported as a duplicate.
     */
    static boolean isValid(Uimodule module) {
        xLog.trace("xuiModule:isValid() : Module : " + module.getName() +" has "+module.getUiobject().size()+ " objects");

        /* Check if all objects are valid and not duplicated */
        
        for (int i=0; i < module.getUiobject().size(); i++) {
            Uiobject uiobj=module.getUiobject().get(i);
            String name=uiobj.getName();
            if (!xuiObject.isValid(uiobj,module)) {
                xLog.error("xuiModule:isValid() : Module : " + module.getName() + "contains invalid object " + name);
          
                return false;
            }

            for (int j=i+1; j < module.getUiobject().size(); j++) {
                if (name.equals(module.getUiobject().get(j).getName())) {
                    xLog.error("xuiModule:isValid() : Module : " + module.getName() + " contains duplicate objects at " + i + "and " + j + " with the same name : " + name);
                    
                    return false;
                }
            }
        }

        /* Check if all refObjectsexists */
        for (int i=0; i < module.getReferTo().size(); i++) {
            // References are resolved by object name against the site catalog, the same lookup
            // that getRefObjects uses later.
            String refObj=module.getReferTo().get(i).getObjName();
            if (xSite.getSite().getObjCatalog().findObject(refObj) == null) {
                xLog.error("xuiModule:isValid() : Module : " + module.getName() + " contains reference to non exsiting object : " + refObj);
                
                return false;
            }    
        }
        return true;
    }

    public boolean hasRowStatusObject() {

        for (xuiObject obj : xuiObjList) {
            if (obj.isRowStatus()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasReferences() {
        
        // Uses the resolved list, so references whose objects are missing from the catalog do not
        // count.
        if (getRefObjects().size() > 0) {
            return true;
        }
        return false;
    }

    public boolean hasKeys() {
        
        if (getKeyList().size() > 0) {
            return true;
        }
        return false;
    }

    public int getKeyListSize() {
        return getKeyList().size();
    }
    
    public boolean hasDynamicObjects() {

        if (getDynamicObjList().size() > 0) {
            return true;
        }
        return false;
    }
  
    public boolean isRefObjHasListProperty(xObject refObj) {
           boolean result=false;
  
           for (xReferTo refTo : xRefList) {
               // Scans every reference without stopping early. The result is true if any
               // list-style reference points at an object whose objRef matches, ignoring case.
               if (refTo.isList()&&refTo.getRefObject().getObjRef().equalsIgnoreCase(refObj.getObjRef()))
                  result=true;
           }
           return result;
       }
     
    public Uimodule getModule(){
       return module;
    }

    public String getName() {
        return module.getName();
    }
    public String getModRef(){
       // Category name and module name are joined with no separator, so category "Net" and module
       // "Port" give "NetPort"; xuiObject appends "_" and its own name to this.
       return  (category.getName()+module.getName());
        
    }

  public String getOid() {
		return oid;
	}

  public void setOid(String oid) {
		this.oid = oid;
	}
  
  public boolean isUsed(){
	  return used;
  }
  
  public void setUsed(boolean used){
	  // Reference counted: two true calls make ref 2. One false call lowers it to 1 and used stays
	  // true. A second false call sets used to false and ref to 0.
	  if(used ==true) {
		  this.used=used;
		  ref++;
	  }else {
		  if(ref==1) {
			  this.used=used;
			  ref=0;
			  
		  }
		  else
			  ref--;
	  }
	    
  }
    
}

/*
 * Wraps one generated Module element of a category. It keeps xObject wrappers for the module's
 * compiled-in objects and edits the element as objects and key combinations are added, renamed or
 * removed. The element-based constructor first validates the whole module with isValid, then wraps
 * each compiled-in object, marks the enum, row-status or user types it refers to in the site's
 * type container, checks pseudo-key dependencies and collects SNMP objects. Object changes are
 * kept in step across xObjList, xObjMap, snmpObjList and the element's object list, and objects
 * removed together with their dependencies are parked in tempxObjList so add(xObjBean) can reuse
 * the same wrapper. A reference count paired with a page map tracks which pages use the module.
 */
package xie.core.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import xie.autogen.obj.Cli;
import xie.autogen.obj.Core;
import xie.autogen.obj.KeyCombo;
import xie.autogen.obj.Module;
import xie.autogen.obj.Snmp;
import xie.autogen.obj.Ui;
import xie.autogen.obj.Web;
import xie.autogen.types.RowStatus;
import xie.core.beans.xObjBean;
import xie.core.types.xTypeContainer;
import xie.core.util.RegularExpressions;
import xie.core.util.XUIValidator;
import xie.core.util.xLog;
import xie.core.util.xeType;
import xie.core.util.xieHelper;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

public class xModule  {
    /**
     * Backing generated element; getName, the key-combo list and the object list all read from it,
     * and addKeyCombo can replace it with another element.
     */
    Module mod;  
    xCatagory category;
    /**
     * Site-wide type catalog, used to look up referenced enum, row-status and user types and mark
     * them as referenced.
     */
    xTypeContainer typeContainer=null;
    xObjContainer container=null;
    /**
     * used and ref are kept by setUsed: ref counts setUsed(true) calls, and used stays true until
     * a false call arrives while ref is 1.
     */
    boolean used=false;
    int ref=0;
    
    /**
     * Wrappers for compiled-in objects only, in the order they were added; compiled-out objects
     * live only in mod's object list.
     */
    ArrayList<xObject> xObjList = new ArrayList<xObject>();
    /**
     * Object Map is a private member which stores the references to the xObject.
     * Data structure used is a hash map with keys being the xObject name and
     * values being the xObject.
     * 
     * Order : O(1)
     */
    private HashMap<String, xObject> xObjMap = new HashMap<String, xObject>();
    /**
     * Objects taken out by remove with removeDependencies true; add(xObjBean) searches here by
     * exact name so it can reuse the same wrapper.
     */
    ArrayList<xObject> tempxObjList = new ArrayList<xObject>();
    
    ArrayList<KeyCombo> keyComboList = new ArrayList<KeyCombo>();
    /**
     * Objects that carry an SNMP entry. The constructor adds an object only for entries with an
     * ASN id, while add(xObject) adds it for any SNMP entry, so an object with several such
     * entries appears once per entry.
     */
    ArrayList<xObject> snmpObjList = new ArrayList<xObject>();
    public String oid = null;

    public Module getMod() {
        return mod;
    }
    
    /**
     * Built from the category name; for example, category "net" gives "net-object.xml".
     */
    public String getXmlFile(){
        return this.category.getName()+"-object.xml";
    }
    // builds the module from an existing Module element
    public xModule(Module mod,xCatagory c) {
        // Rejects the module before any field is set: a bad name or a failed isValid throws
        // IllegalArgumentException. Type and pseudo-key problems found later are only logged, and
        // the object is still wrapped.
        if (!RegularExpressions.isValidWithoutUnderScore(mod.getName())) {
            xLog.error("Invalid Module Name : " + mod.getName());
            throw new IllegalArgumentException();
        }

        if (!isValid(mod))
            throw new IllegalArgumentException();

        xLog.trace("xModule(mod) Creating a new xModule : " + mod.getName());
        this.mod = mod;
        category = c;
        container=(xObjContainer)category.container;
        typeContainer=xSite.getSite().getObjCatalog().getTypeContainer();
        // Walks the element's objects by index. Compiled-out objects are skipped and never
        // wrapped; every other object gets an xObject even when its type checks fail.
        for (int i = 0; i < this.mod.getObject().size(); i++) {
            
            xie.autogen.obj.Object obj = this.mod.getObject().get(i);
            if(!xieHelper.isCompileIf(obj)){
                xLog.trace("xModule : Ignoring the compiled-out object " + obj.getName()+" in module "+this.mod.getName());
                continue;
            }  
            else if(obj.getCore().getType().contains("enum")){
            	String names = obj.getCore().getXtype();
            	xie.autogen.types.Enum enumObj = typeContainer.findEnum(names);
            	if(!xieHelper.isCompileIf(enumObj)){
            		xLog.error("Object "+ obj.getName()+" is of type "+obj.getCore().getType()+". "+names
            				+" is associated with compileIf returning false");
            	} else {
            		if(!XUIValidator.checkIfEnumExists(names)){
            			xLog.error(" Object " + obj.getName()+" is of type Enum."+
                                "Enum "+names+" is not decalred,Include the Enum.");

            		}
                    else{
                        	typeContainer.setEnumReference2(names,true);
                    }
                }
            }
            else if(obj.getCore().getType().contains("row-status")){
                String rowstatus = obj.getCore().getXtype();
                RowStatus rs = typeContainer.findRowStatusProfile(rowstatus);
                if(!xieHelper.isCompileIf(rs)){
                    xLog.error("Object "+ obj.getName()+" is of type "+obj.getCore().getType()+". "+rowstatus
                            +" is associated with compileIf returning false");
                } else {
                    if(!XUIValidator.checkisRowStatusExists(rowstatus)){
                        xLog.error("Object " + obj.getName()+" is of type "+obj.getCore().getType()+". "+rowstatus+
                                " is not declared, Include the row-status" );

                    }
                    else{
                        typeContainer.setRowStatusReference(rowstatus,true);
                    }
                }  }
            else if(obj.getCore().getType().contains("user")){
                String userDataType = obj.getCore().getXtype();
                if(typeContainer.findUsrType(userDataType) != null){
                    typeContainer.  setUserTypeReference(userDataType,true);
                }
                else{
                    xLog.error("Object "+ obj.getName()+" is of user defined data type "+obj.getCore().getXtype()+
                            ". " +userDataType+" is not declared, Include the user defined data type");
                }
            }
             
            // Check isPsuedoKey and depends
            xObject x =  new xObject(this.mod.getObject().get(i),this);
            xObjList.add(x);
            xObjMap.put(x.obj.getName(), x);
            // A pseudo-key must depend on exactly one key. A depends value containing a comma is
            // rejected, the named key must be a compiled-in object of this module, and that key
            // must itself have no depends value. Each of these failures is only logged.
            if (x.isPseudoKey()) {

                xie.autogen.obj.Object o = this.mod.getObject().get(i);
                if (o.getDepends() != null) {

                    // check if it has single key

                    if (o.getDepends().contains(",")) {

                        xLog.error("Pseudo-key '" + x.getObjRef()
                                + "' should have a single key ");
                    } else {// ok
                        // key is present??
                        xie.autogen.obj.Object key = null;
                        // The name match is exact and case-sensitive, and the first compiled-in
                        // match wins.
                        for (xie.autogen.obj.Object o2 : this.mod.getObject()) {
                            if (o2.getName().equals(o.getDepends())
                                    && xieHelper.isCompileIf(o2)) {
                                key = o2;
                                break;
                            }
                        }
                        if (key == null) {
                            xLog.error("Failed to Find key " + o.getDepends()
                                    + " for Pseudo-key '" + x.getObjRef());
                        }
                        // TODO: Finding depth of key

                        // key should not have any dependency
                        if (key != null && key.getDepends() != null) {
                            xLog.error("Pseudo-key '" + x.getObjRef()
                                    + "' should have a key object "
                                    + "that does not have dependency");
                        }

                    }
                }

            }
            // Each SNMP entry with an ASN id puts the object in snmpObjList. The object is also
            // marked used, with no page, when SNMP support is on and the ASN id is supported.
            for(Object o1:x.getObj().getUi().getWebOrCliOrSnmp()){
                if(o1 instanceof xie.autogen.obj.Snmp){
                    if(((Snmp)o1).getAsnId()!=null) {
                        if(!Application.envNoSnmpSupport){
                            if(CoreActions.isAsnIdSupported(((Snmp)o1).getAsnId())){
                                x.setUsed(true,null);
                            }
                        }
                        snmpObjList.add(x);
                    }
                }
            }
        }
    }
    
    /**
     * @return the category
     */
    public xCatagory getCatagory() {
        return category;
    }

    // creates an empty module with the given name
    public xModule(String name,xCatagory c) {
        // Starts an empty Module element with only the name set; unlike the other constructor, it
        // runs no isValid check.
        if (!RegularExpressions.isValidWithoutUnderScore(name)) {
            xLog.error("Invalid Module Name : " + name);
            throw new IllegalArgumentException();
        }

        xLog.trace("xModule(String) Creating a new xModule : " + name);
        mod = new Module();
        mod.setName(name);
        category=c;
        container=(xObjContainer)category.container;
        typeContainer=xSite.getSite().getObjCatalog().getTypeContainer();

    }

    @Override
    public String toString() {
        return getName();
    }

    public int size() {
        return xObjList.size();
    }

    public String getName() {
        return mod.getName();
    }

    public ArrayList<xObject> getObjects() {
        return xObjList;
    }
    public ArrayList<xObject> getSnmpObjects() {
        return snmpObjList;
    }
    

    public xObject objectAt(int i) {
        return xObjList.get(i);
    }

    /**
     * Compares with String.matches, so name acts as a regular expression that must match the whole
     * object name. The first match in list order is returned, or null if none matches; a name
     * without special characters behaves as an exact match.
     */
    public xObject getObject(String name) {
        xObject x;

        for (int i = 0; i < xObjList.size(); i++) {
            x = xObjList.get(i);
            if (x.getName().matches(name))
                return x;
        }

        return null;
    }

    
    public boolean isComboKeyMethod() {
        return false;
    }
    
    /**
     * Returns the first key-combo list whose text contains the object name anywhere, found with
     * lastIndexOf, or an empty string if none does. For example, object "port" with lists "vlan"
     * then "vlan,port" gives "vlan,port".
     */
    public String getKeyCombo(xObject obj){
        
        int comboSize = mod.getKeyCombo().size();
        String key;
        for(int i=0; i<comboSize;i++){
            key = mod.getKeyCombo().get(i).getList();
            if(key.lastIndexOf(obj.getObj().getName()) != -1)
                return key;
        }
        // key not found
        return "";
    }

    /**
     * Returns a new String copy, or null when the element has no purpose; getCompileIf works the
     * same way.
     */
    public String getPurpose() {
        return mod.getPurpose() == null ? null : new String(mod.getPurpose());
    }

    public void setPurpose(String purpose) {
        mod.setPurpose(purpose);
    }

    public String getCompileIf() {
        return mod.getCompileIf() == null ? null : new String(mod
                .getCompileIf());
    }

    public void setCompileIf(String compileIf) {
        mod.setCompileIf(compileIf);
    }
    public void setKeyMethod(String keyMethod){
        mod.setKeyMethod(keyMethod);
    }
    
    // validate module object content
    static boolean isValid(xModule inMod) {
        return isValid(inMod.getMod());
    }

    /**
     * A compiled-out module passes at once. Otherwise key combinations are checked first. Then
     * each compiled-in object is validated with xObject.isValid and compared with every later
     * object: a later object with the same name fails the module unless it is compiled out, in
     * which case it is only traced.
     */
    static boolean isValid(Module inMod) {
        int i, j;

        if(xieHelper.isCompileIf(inMod)==false){  
            xLog.trace("xModule : isValid()  Ignoring the compiled-out module "+inMod.getName());
            return true;
        }  

        xLog.trace("xModule:isValid() : Module : " + inMod.getName()
                + " has " + inMod.getObject().size() + " objects");

        // check for combo keys

        // Check if combo has valid key


        if (!validateKeyCombination(inMod))
            return false;


        // End of checking combo keys

        for (i = 0; i < inMod.getObject().size(); i++) {

            if(xieHelper.isCompileIf(inMod.getObject().get(i))==false) continue;

            // check obj validity
            String name = inMod.getObject().get(i).getName();

            if (xObject.isValid(inMod.getObject().get(i), inMod) != true) {
                xLog.error("xModule:isValid() : Module : "
                        + inMod.getName() + "contains invalid object " + name);
                return false;
            }

            // check duplication

            for (j = i + 1; j < inMod.getObject().size(); j++) {
                String dupName = inMod.getObject().get(j).getName();

                if (name.equals(dupName) && xieHelper.isCompileIf(inMod.getObject().get(j))==false)
                    xLog.trace("xModule.isValid() : Duplicate object "+dupName+"is compiled-out");
                else if (name.equals(dupName)) {
                    xLog.error("xModule:isValid() : Module : "
                            + inMod.getName() + " contains duplicate objects"
                            + " at " + i + "and " + j + " with the same name : "
                            + name);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Adds a wrapper once xObject.isValid passes. A name clash found through getObject fails only
     * when both objects are compiled in. A compiled-out object is appended to the element's object
     * list and the call still returns false. A compiled-in object goes into xObjList, xObjMap and,
     * once per SNMP entry, snmpObjList, but not into the element; add(xObjBean) appends it there
     * after a true result.
     */
    public boolean add(xObject obj) {

        xLog.trace("xModule:add() : Adding a new object " + obj.getName());

        if (xObject.isValid(obj, this) != true) {

            xLog.error("xModule:add() : Module : " + mod.getName()
                    + " adding invalid object " + obj.getName());
            return false;
        }

        xObject x;

        if ((x = getObject(obj.getName())) != null) {
            if(xieHelper.isCompileIf(x) && xieHelper.isCompileIf(obj)){
                xLog.error("xModule:add() : Module : " + mod.getName()
                            + " contains another object with the same name :"
                            + obj.getName());
                return false;
            } 
        }
        if(!xieHelper.isCompileIf(obj)){
            // the object is compiled-out, keep it only in the module element
            mod.getObject().add(obj.getObj());
            xLog.trace("Ignoring compiled-out object "+obj.getObj().getName()+" in module "+mod.getName());
            return false;
        }
        xObjList.add(obj);
        xObjMap.put(obj.obj.getName(), obj);
        for(Object o1:obj.getObj().getUi().getWebOrCliOrSnmp()){
            if(o1 instanceof xie.autogen.obj.Snmp){
                snmpObjList.add(obj);
            }
         }

        xLog.trace("xModule:add() : Added a new object " + obj.getName());
        return true;
    }
    /**
     * Fails when the object is not found here or newName is already taken, both checked through
     * getObject; otherwise the name is changed on the object itself.
     */
    public boolean rename(xObject obj, String newName) {

        xLog.trace("xModule:rename() : Renaming obj " + obj.getName() + " to " + newName);
        
        if (getObject(obj.getName()) == null) {
            xLog.error("xModule:rename() : Module : " + mod.getName()
                    + " the object :" + obj.getName() +" doesn't belong here");
            return false;
        }

        
        if (getObject(newName) != null) {
            xLog.error("xModule:rename : Module : " + mod.getName()
                        + " contains another object with the same proposed name :"
                        + newName);
                return false;
        }
        
        obj.setName(newName);

        return true;
    }
    /**
     * Sets the element name directly, with none of the name checks the constructors apply, and
     * always returns true.
     */
    public boolean rename(String newModName){
        mod.setName(newModName);
        return true;
    }
    
    // remove all 'req-dep' for the mod and object pair
    // which is specified in the 'req-dep' field of other object for this module
    public void removeDependencies(xObject obj){
        
        // Strips "<module>_<object>," from every depends value in this module. replaceAll treats
        // the prefix as a regular expression, and only occurrences followed by a comma are
        // removed; with module "m" and object "a", "m_a,m_b" becomes "m_b".
        String prefix = mod.getName()+"_"+obj.getName()+",";
        
        for(xObject object:xObjList){
            String dependsOn = object.getObj().getDepends();
            if(dependsOn!=null && dependsOn.contains(prefix)){
                // this string manipulation will not support pseudo key 
                String newDependsOn = dependsOn.replaceAll(prefix, "");
                // we are not checking if the new string contains all depend key combinations 
                object.getObj().setDepends(newDependsOn);
            }
        }
    }

    /**
     * Fails when the object is not found here. Unless removeDependencies is true, it also fails
     * when isUsed2 reports the object in use by web XML. For a key object, stripping its name from
     * other objects' depends values runs first.
     */
    public boolean remove(xObject obj,boolean removeDependencies) {

        xLog.trace("xModule:remove() : deleting obj " + obj.getName());
        

        if (getObject(obj.getName()) == null) {
            xLog.error("xModule:remove() : Module : " + mod.getName()
                    + " the object :" + obj.getName() +" doesn't belong here");
            return false;
        }
        if (obj.isKey()) {
            for (xie.autogen.obj.Object objet : mod.getObject()) {
                if (objet.getDepends() != null) {
                    if (objet.getDepends().contains(obj.getName())) {
                        // Only an occurrence followed by a comma is stripped, and replaceAll
                        // treats the name as a regular expression; for example, removing key "a"
                        // turns "a,b" into "b".
                        String ss = objet.getDepends().replaceAll(
                                obj.getName() + ",", "");
                        objet.setDepends(ss);
                    }
                }
            }
        }
            if(!removeDependencies && obj.isUsed2()) {
                xLog.error("xModuleremove() : Module : " + mod.getName()
                        + " the object :" + obj.getName()
                        + " is being used in web xml hence cannot be removed");
                return false;
            }
            // A deleted object also leaves the key-combo lists, and a list left empty goes, or the
            // module fails to load.
            if (!removeDependencies)
                for (KeyCombo combo : new ArrayList<KeyCombo>(mod.getKeyCombo())) {
                    ArrayList<String> keys = getKeyComboListArrayFromString(combo.getList());
                    if (keys.removeIf(key -> key.equalsIgnoreCase(obj.getName()))) {
                        combo.setList(String.join(",", keys));
                        if (keys.isEmpty()) mod.getKeyCombo().remove(combo);
                    }
                }
            // Clears the type reference, then drops the object from the element and from every
            // list and map. With removeDependencies true, the wrapper is parked in tempxObjList
            // for later reuse.
            obj.setTypeRefrence(false);
            mod.getObject().remove(obj.getObj());
            if(removeDependencies) tempxObjList.add(obj);
            xObjList.remove(obj);
            xObjMap.remove(obj.obj.getName());
            snmpObjList.remove(obj);
            return true;

    }

    /**
     * Builds a new generated Object from the bean: core fields, a Cli entry when CLI validation is
     * set, a Web entry when any web field is set, and an Snmp entry when an ASN id is set. A
     * parked wrapper with the same name is reused, and the object goes through add(xObject).
     * Referenced types are marked and the object is appended to the element only when that call
     * succeeds.
     */
    public boolean add(xObjBean x_bean) {
        xLog.trace("xModule:add(objBean) : adding objBean to Module "
                + this.getName());

        // Checked against the wrapped compiled-in objects before anything is built.
        if (getObject(x_bean.getName()) != null) {
            xLog.error("xModule:add(Bean) : Module : " + this.getName()
                    + " contains another object with the same name :"
                    + x_bean.getName());
            return false;
        }

        /* BUILD The xml object */
        xie.autogen.obj.Object obj = new xie.autogen.obj.Object();
        Core coreObj = new Core();
        Ui uiObj = new Ui();

        // setting object and associated object
        obj.setCore(coreObj);
        obj.setUi(uiObj);

        obj.setName(x_bean.getName());
        obj.setPurpose(x_bean.getPurpose());
        
        if(x_bean.getCompileIf() != null){
            obj.setCompileIf(x_bean.getCompileIf());
        }
        if(x_bean.getCoreVal() != null){
            coreObj.setValidation(x_bean.getCoreVal());
        }
        if(x_bean.getUiCliVal() != null) {
            Cli cliObj = new Cli();
            cliObj.setValidation(x_bean.getUiCliVal());
            uiObj.getWebOrCliOrSnmp().add(cliObj);
        }
        coreObj.setAccess(x_bean.getAccessType().getName());
        if(x_bean.getDescr() != null){
            coreObj.setDescr(x_bean.getDescr());
        }
        if (x_bean.getDependsOn() != null) {
            obj.setDepends(x_bean.getDependsOn());
        }
        coreObj.setType(x_bean.getType().getName());
        xObject.setKey(obj, x_bean.getIsKey());

        xObject.setDynamic(obj, x_bean.isDynamic());
        xObject.setRange(obj, x_bean.isRangeObj());
        xObject.setPseudoKey(obj, x_bean.isPseudoKeyObj());

        if(x_bean.getXtype() != null){
            coreObj.setXtype(x_bean.getXtype());
        }
        
        // min, max and default are copied only for SINT and UINT types; for any other type they
        // stay unset.
        if(x_bean.getType() == xeType.SINT || x_bean.getType() == xeType.UINT)
        {
            String max = x_bean.getMax() ;
            String min = x_bean.getMin() ;
            coreObj.setMax(max);
            coreObj.setMin(min);
            coreObj.setDefault(x_bean.getDefaultValue());
        }
        uiObj.setStyle(x_bean.getUiStyle().getName());
        
        uiObj.setName(x_bean.getUiName());
        if(x_bean.getUiWebName() != null || x_bean.getUiWebAccess() != null || 
                x_bean.getUiWebStyle() != null || x_bean.getUiWebVal() != null ){
            Web uiObjWeb = new Web();
            
            // setting web element
            if(x_bean.getUiWebName( ) != null)
                uiObjWeb.setName(x_bean.getUiWebName());
            if (x_bean.getUiWebStyle() != null)
                uiObjWeb.setStyle(x_bean.getUiWebStyle().getName());
            if(x_bean.getUiWebAccess() != null)
                uiObjWeb.setAccess(x_bean.getUiWebAccess().getName());
            if(x_bean.getUiWebVal() != null)
                uiObjWeb.setValidation(x_bean.getUiWebVal());
                uiObj.getWebOrCliOrSnmp().add(uiObjWeb);
            
        }
        
        if(x_bean.getUiSnmpId() != null){
            Snmp uiObjSnmp = new Snmp();
            
            // setting snmp element
            uiObjSnmp.setAsnId(x_bean.getUiSnmpId());
            uiObj.getWebOrCliOrSnmp().add(uiObjSnmp);
        }
        xObject x=null;
        
        // A wrapper parked by remove keeps its identity: it takes the new element and re-reads its
        // info through checkObjectInfo instead of being recreated.
        x=getxObjectIfAlreadyExists(obj);
        if(x==null)
            x = new xObject(obj, this);
        else{
            x.setObj(obj);
            x.checkObjectInfo();
        }
        
        if (add(x)) {
        	// Unlike the constructor, a missing enum or row-status profile is detected by a null
        	// lookup, and a compiled-out type is an error only when this object is compiled in.
        	String name = obj.getCore().getXtype();
        	String type = obj.getCore().getType();
    		if(type.contains("enum")){
    			xie.autogen.types.Enum enumObj = typeContainer.findEnum(name);
    			if(enumObj == null) {
    				xLog.error("Object "+ obj.getName()+" is of type Enum. "+
                            "Enum "+name+" is not decalred,Include the Enum.");
    			}
    			else {
    				if(!xieHelper.isCompileIf(enumObj) && xieHelper.isCompileIf(obj))
    					xLog.error("Object "+obj.getName()+" is of type "+ type +". "+ name
    							   +" is associated with compileIf returning false.");
    				else {
		        		typeContainer.setEnumReference2(name,true);
        			}
     			}
     		} else if(type.contains("row-status")) {
     			RowStatus rowstatus = typeContainer.findRowStatusProfile(name);
     			if(rowstatus == null) {
     				xLog.error("Object "+obj.getName() +" is of type "+type+". "+name+
     						  " is not declared, Include the row-status.");
     			} else {
		     		if(!xieHelper.isCompileIf(rowstatus) && xieHelper.isCompileIf(obj)){
		     			xLog.error("Object "+ obj.getName()+" is of type "+obj.getCore().getType()+". "+name
		     					  +" is associated with compileIf returning false.");
		     		} else {
		     			typeContainer.setRowStatusReference(name,true);
		     		}
     			}
     		}	
     		else if(type.contains("user")) {
     			if(typeContainer.findUsrType(name) == null) {
     				xLog.error("Object "+obj.getName()+" is of User defined data type. "+name+
							   " is not declared, Include the User Defined Data Type.");
     			} else {
     				typeContainer.setUserTypeReference(name,true);
     			}
     		}
            // The only place a compiled-in object reaches the element, because add(xObject) leaves
            // such objects out.
            this.mod.getObject().add(x.getObj());
            return true;
        }
        else 
            return false;
    }
    /**
     * Exact, case-sensitive name lookup in the parked list; returns null when nothing matches.
     */
    public xObject getxObjectIfAlreadyExists(xie.autogen.obj.Object obj){
            for (int i = 0; i < tempxObjList.size(); i++) {
                xObject xobj = tempxObjList.get(i);
                if (xobj.getName().equals(obj.getName()))
                    return xobj;
        }
            return null;
        }
    
   /**
    * Joins the category and module names with no separator; for example, "net" and "port" give
    * "netport".
    */
   public String getModRef(){
      return category.getName()+mod.getName();
    }
   public String getOid(){
       return oid;
    }
    public void setOid(String oid){
          this.oid=oid;
    }
    /**
     * @return the used
     */
    public boolean isUsed() {
        return used;
    }

    /**
     * @param used the used to set
     */
    public void setUsed(boolean used, xPage xpage) {
        // Reference-counted: each true call stores the page and adds one. A false call removes the
        // page and subtracts one, except when ref is 1, where used becomes false and ref is reset
        // to 0. For example, two true calls followed by two false calls take ref through 1, 2, 1,
        // 0 and leave used false.
        if(used){
            this.used = used;
            addPageToList(xpage);
            ref ++;
        }
        else{
            if(ref == 1){
                this.used = used;
                removePageFromList(xpage);
                ref = 0;
            }else{
                removePageFromList(xpage);
                ref --;
            }
        }
    }
    /**
     * Pages using this module, held as a set. The Boolean value is the used flag at insertion
     * time, which setUsed has already set to true.
     */
    HashMap<xPage,Boolean> pageMap = new HashMap<xPage,Boolean>();

    /**
     * Null pages are ignored, so setUsed(true, null) only counts; a page already present is not
     * added again.
     */
    public void addPageToList(xPage xPage) {
        if(xPage!=null && pageMap.get(xPage)==null)
                pageMap.put(xPage, this.used);
    }
    public void removePageFromList(xPage xPage) {
        if(xPage!=null && pageMap.get(xPage)!=null)
              pageMap.remove(xPage);
    }
    /**
     * Returns a fresh list of the pages, so callers that change it leave pageMap untouched; the
     * order follows the HashMap.
     */
    public ArrayList getxPageList(){
        ArrayList<xPage> l=new ArrayList<xPage>();
        Object[] keys = pageMap.keySet().toArray();
        for(Object key:keys) l.add((xPage)key);
        return l;
    }

    /**
     * For each key combination, first rejects it if any of its keys appears in another
     * combination; an identical list, ignoring case, is skipped as itself. Then every key must
     * name an object in the module, compared ignoring case, and compiled-out objects count. Stops
     * at the first failure.
     */
    static boolean validateKeyCombination(Module inMod) {
        int i, j;
        Object obj = null;

        for (KeyCombo comboObj : inMod.getKeyCombo()) {

            obj = comboObj;
            boolean found = false;
            ArrayList<String> comboKeys = new ArrayList<String>();
            String currComboKey;
            currComboKey = comboObj.getList();

            comboKeys = getKeyComboListArrayFromString(currComboKey);

            if (!validateKeyCombination(inMod, currComboKey, true))
                return false;

            for (j = 0; j < comboKeys.size(); j++) {
                found = false;
                String key = comboKeys.get(j).trim();
                for (i = 0; i < inMod.getObject().size(); i++) {
                    if (key.equalsIgnoreCase(inMod.getObject().get(i).getName())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    xLog.error("Module \"" + inMod.getName()
                            + "\" is invalid. Key \"" + key
                            + "\" used in Key-Combo list is not " +
                                    "added in the module");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Convert a comma separated string into an ArrayList
     */
    static ArrayList<String> getKeyComboListArrayFromString(String inputStr) {

        // Splits on commas with StringTokenizer, which drops empty tokens, and trims each token: "
        // a,,b " gives [a, b].
        ArrayList<String> comboKeys = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(inputStr, ",");
        while (st.hasMoreTokens()) {
            comboKeys.add(st.nextToken().trim());
        }
        return comboKeys;
    }

    /**
     * Validate that none of the keys of the input key combination
     * (like: assert_ids,ethernet_id) already exists in another key combination
     * of the module.
     * 
     * @param inMod
     *            : The module which is currently being validated
     * @param str
     *            : The key combination that needs to be validated
     * @param compare
     *            : if true, the key combination equal to str is skipped
     * @return - true or false
     */
    static boolean validateKeyCombination(Module inMod, String str, boolean compare) {

        // For each other combination, found ends true only when one of its keys equals one of
        // str's keys exactly and case-sensitively, because each miss resets it. For example, str
        // "a,b" against "c,b": c misses both keys, then b matches, so the error names b and the
        // method returns false. With compare true, a combination whose list equals str ignoring
        // case is skipped.
        int i, j, k;
        Object obj = null;
        boolean found = false;
        String invalidKey = null;
        ArrayList<String> comboKeys = new ArrayList<String>();
        ArrayList<String> comboKeys2 = new ArrayList<String>();
        comboKeys = getKeyComboListArrayFromString(str);

        String currComboKey = "";
        for (KeyCombo comboObj : inMod.getKeyCombo()) {
            obj = comboObj;
            found = true;

            currComboKey = comboObj.getList();
            if (compare && str.equalsIgnoreCase(currComboKey)) {
                continue;
            }
            comboKeys2 = getKeyComboListArrayFromString(currComboKey);

            for (j = 0; j < comboKeys2.size(); j++) {
                String key2 = comboKeys2.get(j).trim();
                for (k = 0; k < comboKeys.size(); k++) {
                    if (key2.equals(comboKeys.get(k).trim())) {
                        invalidKey = key2;
                        found = true;
                        break;
                    }
                    found = false;
                }
                if (found) {
                    break;
                }
            }
            if (found) {
                xLog.error(" Invalid key combination \"" + str
                        + "\", as corresponding key \"" + invalidKey
                        + "\" already exists in other key_Combo list \""
                        + currComboKey + "\" in the module \""
                        + inMod.getName() + "\"");
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces this module's element with mod before anything else. Validation runs with compare
     * false, so the new list is checked against every existing combination, and an identical list
     * already present is rejected too. A null string fails without validating.
     */
    public boolean addKeyCombo(Module mod, String string) {
        this.mod = mod;
        int i, j, k;
        Object obj = null;
        boolean found = false;
        if (string == null)
            return false;

        if (validateKeyCombination(this.mod, string, false)) {
            KeyCombo comboObj = new KeyCombo();
            comboObj.setList(string);
            if (addComboKeyObj(comboObj)) return true;
            else return false;
        } else
            return false;
    }

    /**
     * Appends without any validation and always returns true; addKeyCombo validates before calling
     * it.
     */
    public boolean addComboKeyObj(KeyCombo combo) {

        xLog.trace("xModule:addComboKeyObj() : Adding a new key Combo "
                + combo.getList());
        mod.getKeyCombo().add(combo);
        xLog
                .trace("xModule:addComboKeyObj() : Added a new key Combo "
                        + combo.getList());
        return true;
    }

    /**
     * Removes the first combination whose list equals list exactly and case-sensitively. Breaking
     * right after the removal stops the loop from continuing over the changed list. Returns
     * whether a combination was removed.
     */
    public boolean removeKeyCombo(String list) {
        boolean remove = false;
        for (KeyCombo combo : mod.getKeyCombo()) {
            if (combo.getList().equals(list)) {
                remove = true;
                mod.getKeyCombo().remove(combo);
                break;
            }
        }
        return remove;
    }

    

}

/*
 * Wraps one Uiobject of a module and derives from it what code generation needs: its object ref,
 * key and dynamic flags kept in a comma-separated properties string, and dependency lists resolved
 * through the site's UI object container. It also derives the type, compare, copy and clear names
 * used in generated stub code. Each instance is bound to its xuiModule at construction and
 * forwards use marks to it, so the module's counter rises and falls with its objects.
 * buildStubVars must run before the stub getters, which return null until it has run.
 */
package xie.core.ui;

import java.util.ArrayList;

import xie.autogen.ui.Uimodule;
import xie.autogen.ui.Uiobject;
import xie.core.types.xTypeContainer;
import xie.core.util.RegularExpressions;
import xie.core.util.xLog;
import xie.core.util.xeType;
import xie.core.web.xSite;
import xie.gui.core.Application;

@SuppressWarnings("all")

public class xuiObject {
     
	/**
	 * Starts true unless removal of unused objects is switched on; used2 below starts false in
	 * every case, so it only reflects explicit setUsed calls.
	 */
	public boolean    used=!Application.envRemoveUnusedObjects;
    public Uiobject   uiobj=null;
    public String      objRef=null;  
    public String    oid=null;
    public xuiModule  mod=null;
    xuiObjContainer   uiObjContainer=null;
    public boolean     used2=false;
    /**
     * Number of setUsed(true) calls not yet matched by setUsed(false).
     */
    int ref=0;
	/* Stub variables */ 
    private String  stubVarType;
    private String	stubVarModel;
    private String	stubVarPrefix;
	private String 	stubVarCmp;
	private String 	stubVarCpy;
	private String 	stubVarClear;
      
 /* Constructor */
    
 public xuiObject(Uiobject obj,xuiModule mod) {    
 if (!RegularExpressions.isValidWithoutUnderScore(obj.getName())) {
            xLog.error("Invalid Object Name : "+obj.getName());
            throw new IllegalArgumentException();
        }
 
            xLog.trace("xuiObject() :Creating an object : " + obj.getName());
            // Fetched once here; the dependency lookups below use it to resolve names.
            uiObjContainer=xSite.getSite().objCatalog.getUiObjContainer();
            // The module must be set before setObj, which validates through mod.getModule().
            this.mod=mod;
            setObj(obj); 
          }

 /* Validate Uiserobject, we skill keep the same name ,but override the definition */    
    
 public void setObj(Uiobject obj) {
       
     // On failure, any Uiobject set earlier stays in place.
     if (!isValid(obj,mod.getModule())) {
         xLog.error("xObject : setObj()Attempting to add invalid live object");
         throw new IllegalArgumentException();
      }
      this.uiobj=obj;
   }

 /* Get Uiobject */ 
    
 public Uiobject getObj() {
       return this.uiobj;
   }
 public String getName() {
        return this.uiobj.getName();
  }
 
 public String getObjRef() {
      // Cached after the first call, so a later setObj with a different name does not change it.
      // Example: category "Net", module "Port" and object "Speed" give "NetPort_Speed".
      if (objRef == null) {
            objRef=(mod.getCategory().getName() + mod.getName()+"_"+getName());
    }
      return objRef;
 }
 
 public String getAccess() {
    return uiobj.getCore().getAccess();
 }
 
 public boolean isUsed() {
  return this.used;
 }
 
 public boolean isEnum() {
     // Exact match with the enum type name, whereas the xuiModule constructor only checks whether
     // the type contains "enum".
     if(uiobj.getCore().getType().equals(xeType.ENUM.getName()))
       return true;
     else
      return false;
    }
 
 public boolean isRowStatus() {
     if(uiobj.getCore().getType().equals(xeType.ROW_STATUS.getName()))
           return true;
     else
           return false;
    }
 
 public void setUsed(boolean used) {
	 
	 // Every call is forwarded to the module. With objects A and B each marked once, the module's
	 // ref is 2; releasing A lowers it to 1 and the module stays used. A's own flags clear only
	 // when its ref goes from 1 to 0.
	 if(used ==true) {
		 mod.setUsed(true);
		 this.used=used;
		 this.used2=used;
		 ref++;
		
	 }else {
		 if(ref==1) {
			 mod.setUsed(false);
			 this.used=used;
			  this.used2=used;
			  ref=0;
		 }
		 else {
			 mod.setUsed(false);
			 ref--;
		 }
	 }
 }
 public boolean isUsed2() {
	 return this.used2;
 }
 
 
 
 public xuiModule getModule() {
    return mod;
 }
 
 public boolean isKey() {      
	return getProperty(uiobj,xuiObjectProperties.KEY);
 }
    
 public boolean isDynamic(){
      return getProperty(uiobj,xuiObjectProperties.DYNAMIC);  
 }
  
 public void setKey(boolean value){
     setProperty(uiobj,xuiObjectProperties.KEY,value);
 }
    
 public void setDynamic(boolean value){
     setProperty(uiobj,xuiObjectProperties.DYNAMIC,value);
 }

 /* used internally for manipulating properties string*/
 private static boolean getProperty(Uiobject obj, xuiObjectProperties property) {
       boolean result=false;
       String props=obj.getCore().getProperties();
     
       if(props!=null) {
           // True only when the first occurrence of the name is at the start of the string or
           // right after a comma. For props "x,y" and name "y", the index is 2 and the character
           // before it is a comma, so the result is true. For "xy" the index is 1 and the
           // character before is 'x', so the result is false.
           if(props.contains(property.getName())) {
              int index=props.indexOf(property.getName());
              if(index==0)
               result=true;
              else if (props.charAt(index-1)==',')
              result=true;
            }
          }
        return result;     
   }
    /*
     * Clears the properties string when only a separator or nothing is left.
     */
  public static void commitProperty(Uiobject obj) {
       
     String props=obj.getCore().getProperties();
        if (props==null)
           return;
        StringBuffer bf =new StringBuffer(props.toString().trim());
        // Only a lone comma or an all-blank string counts. The trimmed copy is used just for the
        // test, and any other string is left exactly as stored.
        if(bf.toString().equalsIgnoreCase(",") || bf.toString().isEmpty())
                 obj.getCore().setProperties(null);
                  
  }
  
 private static void setProperty(Uiobject obj,xuiObjectProperties property, boolean value){
	 
        StringBuffer bufferNew=null; 
        int index, length;        
        String oldProp=obj.getCore().getProperties();
        
        /* if oldprop is empty and value false no useful operation*/
        if( oldProp==null && value==false){
            commitProperty(obj);
            return;
         }
        
        /* if propety is equal to the new value  then no need to do any thing again*/        
        if( oldProp !=null) {
            // Early exits when the string is already in the wanted state; commitProperty still
            // runs to tidy it.
            if(value==false && !oldProp.contains(property.getName())){
                 commitProperty(obj);
                 return;
               } else if( value==true && oldProp.contains(property.getName())){
                commitProperty(obj);
               return; 
               }
            }
        
         if(value==false){
            StringBuffer bufferTemp = new StringBuffer(oldProp);
             
            index = bufferTemp.indexOf(property.getName());
            length = property.getName().length();
             
            if(index==-1) 
                  /* meaning old does not have the property*/
                 return; 
           
            // Only the name is cut, not its comma. Clearing "y" from "x,y" leaves "x,", which
            // commitProperty keeps. Clearing "y" from "y" leaves "", and the string becomes null.
            bufferNew = bufferTemp.delete(index,length+index);    
            obj.getCore().setProperties(bufferNew.toString());
            commitProperty(obj);
        }   else {          
            /* means we have to set value=true */
            
            if(oldProp ==null || oldProp.isEmpty()) {
                // With no previous properties, the string is just the new name.
                bufferNew = new StringBuffer();
               } else {
                 bufferNew = new StringBuffer(oldProp);
                // no need to add new obj twise
                 bufferNew.append(",");
                 index = bufferNew.indexOf(property.getName());
                 if(index!=-1){
                     /* meaning old has the property, which is incoming*/
                     commitProperty(obj);
                     return;
                    }
                }
               
                bufferNew.append(property.getName());
               //put the new value into  fast path again
               obj.getCore().setProperties(bufferNew.toString());
              
               commitProperty(obj);
           }     
 }

    /* Validate Uiobject */
    
 public static boolean isValid(Uiobject obj,Uimodule mod) {

         return true;
        }

  public String getOid() {
		return oid;
	}

  public void setOid(String oid) {
		this.oid = oid;
	}
  
public String getStubVarCmp() {
		return stubVarCmp;
	}
public String getStubVarCpy() {
		return stubVarCpy;
	}
public String getStubVarClear() {
		return stubVarClear;
	}
public String getStubVarType() {
		return stubVarType;
	}
public String getStubVarPrefix() {
		return stubVarPrefix;
	}
public String getStubVarSize(String str) {
    	// Gives the sizeof form unless buildStubVars has set a model, which it does only for
    	// strings. For "buf" this yields "strlen(buf)" for a string and "sizeof(buf)" otherwise.
    	String szStr="sizeof("+str+")";
    	if(stubVarModel!=null)
    		szStr="strlen("+str+")";
		return szStr;
	}
public void buildStubVars() {
	xeType 		xiType		= xeType.getType(getObj().getCore().getType());
	String 		xName 		= getObj().getCore().getXtype();
	xTypeContainer typeContainer= xSite.getSite().objCatalog.getTypeContainer();
    String 		oVarType	= null;
	// Every stub field is reset first, so a second call reflects only the current type.
	stubVarType = null;	
	stubVarCmp  	= null;
	stubVarCpy  	= null;
	stubVarClear 	= null;
	stubVarPrefix	="";
	stubVarModel	= null;
	// A user-defined type is mapped through its model to a built-in type. With no model, the type
	// becomes "unknown-model-" plus the xtype, and the table below is skipped.
	if(xiType == xeType.USER_DEFINED) {
		String xUserModel = typeContainer.getUserTypeModel(xName);
		if(xUserModel == null) {
			stubVarType = "unknown-model-"+xName;
		} else {
			xiType = xeType.getType( xUserModel);
		}
		// A dtype registered for the user type replaces the table's base name in the final type.
		oVarType =typeContainer.getUserTypeDType(xName);	
	}
	// Only SINT, ENUM, UINT, IPV6 and IPV4 get the "&" prefix; strings, MAC and unrecognised types
	// keep the empty prefix.
	if(stubVarType==null) {
	 if(xiType == xeType.STRING) {
		stubVarType = "xLibStr256";
		stubVarCmp  = "FPOBJ_CMP_STR256";
		stubVarCpy  = "FPOBJ_CPY_STR256";
		stubVarClear = "FPOBJ_CLR_STR256";
		stubVarModel="string";
	  }else if(xiType ==xeType.SINT ) {
		  stubVarType = "xLibS32";
		  stubVarCmp  = "FPOBJ_CMP_S32";
		  stubVarCpy  = "FPOBJ_CPY_S32";
		  stubVarClear = "FPOBJ_CLR_S32";		 
		  stubVarPrefix="&";
	  }else if(xiType ==xeType.ENUM ||xiType ==xeType.UINT ) {
		  stubVarType = "xLibU32";
		  stubVarCmp  = "FPOBJ_CMP_U32";
		  stubVarCpy  = "FPOBJ_CPY_U32";
		  stubVarClear = "FPOBJ_CLR_U32";		 
		  stubVarPrefix="&";
	  } else if(xiType ==xeType.MAC ) {
		  stubVarType = "xLibStr6";
		  stubVarCmp  = "FPOBJ_CMP_MAC";
		  stubVarCpy  = "FPOBJ_CPY_MAC";
		  stubVarClear = "FPOBJ_CLR_MAC";
			  
	  } else if(xiType ==xeType.IPV6 ) {
		  stubVarType = "xLibIpV6";
		  stubVarCmp  = "FPOBJ_CMP_IPV6";
		  stubVarCpy  = "FPOBJ_CPY_IPV6";
		  stubVarClear = "FPOBJ_CLR_IPV6";		 
		  stubVarPrefix="&";
	  } else if(xiType ==xeType.IPV4 ) {
		  stubVarType = "xLibIpV4";
		  stubVarCmp  = "FPOBJ_CMP_IPV4";
		  stubVarCpy  = "FPOBJ_CPY_IPV4";
		  stubVarClear = "FPOBJ_CLR_IPV4";	
		  stubVarPrefix="&";
	  } else {
		  // Any type not listed above, including one a user model maps to, gets these placeholder
		  // names.
		  stubVarType 	 = "unknown-var-type";
		  stubVarCmp  	= "FPOBJ_CMP_UNKNOWN";
		  stubVarCpy  	= "FPOBJ_CPY_UNKNOWN";
		  stubVarClear  = "FPOBJ_CLR_UNKNOWN";
	  }	
     }	
      // Every result ends in "_t". A plain string gives "xLibStr256_t", and a user type with dtype
      // "foo" gives "foo_t" whatever the table chose.
      if(oVarType==null)
    	oVarType= stubVarType;
      stubVarType = (oVarType+"_t");
	}

public String getLabel(){
    return uiobj.getUi().getName();}

    public ArrayList< xuiObject> getDependsList() {
     String depends= uiobj.getDepends();
     ArrayList< xuiObject > depList = new ArrayList< xuiObject>();
    
     
    if(depends !=null){
         // Depends is a comma-separated list of object names. Each is looked up as modRef plus "_"
         // plus the name, the same form getObjRef builds, and names that are not found are
         // dropped.
         String[] deps = depends.split("[,]");
         xuiObject dep=null;
         for(String str: deps){
             dep = uiObjContainer.findObject(mod.getModRef()+"_"+str);       
             if(dep !=null)
                 depList.add(dep);          
         }
     }
      return depList;
    }
    
    /* Module objects excluding row status objects and key objects that depend on this object */
    
    public ArrayList< xuiObject> getDynamicDepObjList() {
  
     ArrayList< xuiObject > dynamicList = new ArrayList< xuiObject>();
     
     for( xuiObject obj:mod.getObjects()) {
         // A key is left out only when its depends string equals this object's name exactly, so a
         // key whose depends is "a,b" stays in even when this object is "a".
         if(obj.isRowStatus() || (obj.isKey() && obj.uiobj.getDepends()!=null && obj.uiobj.getDepends().equals(this.uiobj.getName())))
             continue;
         else
             dynamicList.add(obj);    
          
     }
    return dynamicList;
    }
    
    /* True for a dynamic key object that has a depends list */
    public boolean  isDynamicObjKeyHasDepList() {    
      // Requires all three: key, dynamic, and a non-null depends string, which may still resolve
      // to no objects.
      if(isKey() && isDynamic() && uiobj.getDepends()!=null)
         return true;
      return false;
    }
    
  public int getDynamicDepObjListSize() {
      return  getDynamicDepObjList().size();
 }
  
    public ArrayList< xuiObject> getDependsListIncObj() {
     String depends= uiobj.getDepends();
     ArrayList< xuiObject > depList = new ArrayList< xuiObject>();
        
     if(depends !=null){
         String[] deps = depends.split("[,]");
         xuiObject dep=null;
         for(String str: deps){
             dep = uiObjContainer.findObject(mod.getModRef()+"_"+str);       
             if(dep !=null)
                 depList.add(dep);          
         }
     }
       /* always add the current object also */
      depList.add(this);
      return depList;
    }
    
    public boolean isKeyInDependsList() {
        
        boolean result=false;        
        String thisRef=this.getObjRef();
        
        // Non-key objects return false at once, without scanning.
        if (!isKey())
          return false;
    
        // Scans every object of the module, this one included, resolving each depends list, and
        // returns true on the first entry whose ref equals this object's ref.
        for (xuiObject obj : mod.getObjects()) {
            
           for (xuiObject dep: obj.getDependsList()) {
             
             if(dep.getObjRef().equals(thisRef))
                return true;
               
         }
          
        }
        return result;
  }
    
    public boolean hasDepends(){
       
        // Resolved entries are what count, so a depends string naming only unknown objects gives
        // false.
        ArrayList<xuiObject> depList=getDependsList();
        
      if(depList.size()>0)
            return true;      
        return false;
    }
   
  public  int getDepListSize() {
      
      return getDependsList().size();
  }
    
  public  int getDepListIncObjSize() {
      return getDependsListIncObj().size();
  }
}

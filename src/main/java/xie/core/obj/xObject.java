/*
 * Wraps one generated object definition of a module and gives its UI, CLI, web and SNMP views
 * along with the flags stored on it. Flags such as key, dynamic, range and pseudo-key live in a
 * comma-separated properties string on the definition's core. getProperty reads that string, and
 * setProperty edits it and normally tidies it with commitProperty; key and dynamic can also be
 * marked by a separate "yes" field. The constructor assigns the module before setObj, which
 * consults it, and then runs checkObjectInfo, which logs unresolved enum or row-status types.
 * setUsed keeps a reference count tied to the owning module and to the pages using the object, and
 * buildStubVars fills the stub names that the stub getters later return.
 */
package xie.core.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import xie.autogen.obj.Cli;
import xie.autogen.obj.Module;
import xie.autogen.obj.Snmp;
import xie.autogen.obj.Web;
import xie.core.types.xTypeContainer;
import xie.core.util.RegularExpressions;
import xie.core.util.xLog;
import xie.core.util.xeType;
import xie.core.util.xieHelper;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

public class xObject
 {
    /**
     * Generated definition that every accessor reads; setObj assigns it and setName renames it in
     * place.
     */
    xie.autogen.obj.Object obj ;
    /**
     * Web entry cached by setObj; if the UI list holds several, the last one is kept here, whereas
     * getWeb returns the first.
     */
    Web web;
    xModule mod;
    xCatalog catalog = xSite.getSite().getObjCatalog();
    xTypeContainer typeContainer = null;
    
    xObjContainer container = null;
    /**
     * Cache for getObjRef, filled on its first call.
     */
    String objRef=null;
    /**
     * Underscore-joined form of the depends list, set by AssignComboObjName.
     */
    String keyCombName=null;
    /**
     * Pages that use this object; only the keys are read back, by getxPageList, and the Boolean
     * values are not consulted.
     */
    HashMap< xPage, Boolean > pageMap = new HashMap<xPage, Boolean>();
    

    /**
     * Starts true when unused-object removal is switched off, so the object counts as used until
     * setUsed says otherwise.
     */
    boolean used = (!Application.envRemoveUnusedObjects);
    /**
     * Count of setUsed(true, ...) calls not yet matched by setUsed(false, ...).
     */
    int ref = 0;
    /**
     * Starts false whatever the environment setting; setUsed keeps it in step with used
     * afterwards.
     */
    boolean used2 = false;
    
    public String oid = null;
    /**
     * These stub fields stay null until buildStubVars fills them.
     */
    private String stubVarType ;
    private String stubVarModel;
    private String stubVarRangeType;
    private String stubVarPrefix;
    private String stubVarCmp;
    private String stubVarCpy;
    private String stubVarClear;
    
    public xie.autogen.obj.Object getObj() 
    {
        return this.obj;
    }

    /**
     * Built from the category name, the module name, "_" and the object name, then cached, so a
     * later setName does not change the returned reference.
     */
    public String getObjRef()
    {
        if( objRef == null )
        	objRef= mod.getCatagory().getName()+mod.getName()+"_"+getName();
        return objRef;
    }
    
    public xModule getModule()
    {
        return mod;
    }

	public void setComboName(String obj)
	{
		keyCombName = obj;
	}

	public String getComboName()
	{
		return keyCombName;
	}

    public void setObj( xie.autogen.obj.Object obj )
    {
        // Relies on mod already being set; the constructor assigns it before calling here.
        if (!isValid(obj, mod.getMod())) {
        	xLog.error("xObject : setObj()Attempting to add invalid live object ");
            throw new java.lang.IllegalArgumentException();
        }

        this.obj = obj;

        // set web cache
        {   
            // Walks the whole UI list, so the cached entry is the last Web found, or stays
            // unchanged if there is none.
            Iterator v = this.obj.getUi().getWebOrCliOrSnmp().iterator();
            while (v.hasNext()) {
                Object o = v.next();
                if (o instanceof Web) {
                    web = (Web)o;
                }
            }
        }
    }

    public xObject(xie.autogen.obj.Object obj, xModule mod)
    {
    	// The name check runs first, so a rejected name throws IllegalArgumentException before any
    	// field is set.
    	if(!RegularExpressions.isValidWithoutUnderScore(obj.getName()))
    	{
    	    xLog.error("Invalid Object Name : "+obj.getName());
    	    throw new java.lang.IllegalArgumentException();
    	}
    
        xLog.trace("xObject() :Creating an object : " + obj.getName());
        
        this.mod = mod;
        
        // The module's category container is expected to be an xObjContainer; the cast fails
        // otherwise.
        container = (xObjContainer)this.mod.category.container;
        typeContainer = xSite.getSite().getObjCatalog().getTypeContainer();

        // Must come after mod and typeContainer are set: setObj reads mod, and checkObjectInfo
        // reads obj and typeContainer.
        setObj(obj);
        checkObjectInfo();
    }

    public void checkObjectInfo()
    {
		// Objects whose compile condition fails are not checked at all.
		boolean isCompileIf = xieHelper.isCompileIf(this);
		if(!isCompileIf)
			return;
		String type2 = obj.getCore().getType();
		xeType type = xeType.getType(type2);
		String xtype = obj.getCore().getXtype();

		// Problems are only logged, so construction still succeeds with an unresolved type.
		if(type==xeType.ENUM)
		{
	        if(typeContainer.findEnum(xtype) == null)
	        	xLog.error("Object '"+getObjRef()+"' type is Enum '"+xtype+"' which is not found !!!");
		}
		if(type==xeType.ROW_STATUS)
		{
	        if(typeContainer.findRowStatusProfile(xtype) == null)
	        	xLog.error("Object '"+getObjRef()+"' type is Row Status "+" '"+xtype+"' which is not found !!!");
		}
		
		// A range object must be dynamic through either the "yes" field or the DYNAMIC property.
		if(isRange())
		{
			if(!isDynamic())
				xLog.error("Range object '"+getObjRef()+"' should also be dynamic " );
		}
		
	}

    /**
     * Returns whatever CoreActions.findObject gives for this reference string; getMissingObject
     * works the same way.
     */
    public static xObject getPvtObject()
    {
        return CoreActions.findObject("xLibObjects_dummy");
    }

    public static xObject getMissingObject()
    {
        return CoreActions.findObject("xLibObjects_missing");
    }

    public String getName() {
        return this.obj.getName();
    }
    
    public Cli getCli()
    {
        // Returns the first Cli in the UI list, or null when there is none; getWeb and getSnmp
        // scan in the same way for their own types.
        Iterator v = this.obj.getUi().getWebOrCliOrSnmp().iterator();
        while (v.hasNext()) {
            Object o = v.next();
            if (o instanceof Cli) {
                return (Cli)o;
            }
        }
        return null;
    }

    public Web getWeb()
    {
        Iterator v = this.obj.getUi().getWebOrCliOrSnmp().iterator();
        while (v.hasNext()) {
            Object o = v.next();
            if (o instanceof Web) {
                return (Web)o;
            }
        }
        return null;
    }

    public Snmp getSnmp()
    {
        Iterator v = this.obj.getUi().getWebOrCliOrSnmp().iterator();
        while (v.hasNext()) {
            Object o = v.next();
            if (o instanceof Snmp) {
                return (Snmp)o;
            }
        }
        return null;
    }

    public String getAsnIDIfAny()
    {

        Snmp snmp = this.getSnmp();

        // Two sentinels tell the cases apart: "unknown" means no SNMP entry, and "notspecified"
        // means an entry without an ASN id.
        if (snmp == null) return "unknown";
                    
        String asnID = snmp.getAsnId();

        if (asnID == null) return "notspecified";
            
        return asnID;
    }

    public String getLabel()
    {
        return  obj.getUi().getName(); 
    }
    
    public String toString()
    {
        return getLabel();
    }
    //---------------------------------------------------------
	
	public String getCliLabel() {
        Cli cli = getCli();
        // Falls back to the UI name when there is no CLI entry or it has no name; getWebLabel does
        // the same for the web entry.
        if ((cli == null) || (cli.getName() == null)) return this.obj.getUi().getName();
        return cli.getName();
    }

	//----------------------------------------------------------

    public String getWebLabel()
    {
        Web web = getWeb();
        if ( (web == null) || (web.getName() == null) ) return obj.getUi().getName();
        return web.getName();
    }

	//---------------------------------------------------------

    public String getAccess() {
        return this.obj.getCore().getAccess();
    }
 
	//---------------------------------------------------------
 
    public String getDescr() {
        return  obj.getCore().getDescr();
    }
   
    //---------------------------------------------------------
    
    public String getPurpose() {
        return  this.obj.getPurpose();
    }
	    
    //---------------------------------------------------------
    
    public void setPurpose(String s) {
        this.obj.setPurpose(s);
    }
    
    //---------------------------------------------------------

	public boolean setName(String s)
	{
		this.obj.setName(s);
		return true;
	}
	static boolean isValid(xObject obj , xModule mod )
    {
        // Delegates to the overload below, using the wrapped definition and the module's generated
        // definition.
        return isValid(obj.getObj(), mod.getMod());
    }
    
    //---------------------------------------------------------

    static boolean isValid(xie.autogen.obj.Object obj, Module mod )
    {
		boolean isValid = xieHelper.isCompileIf( obj) && xieHelper.isCompileIf(mod);
		if ( !isValid )
		{
            xLog.
                trace("xObject : isValid()  Ignoring the compiled-out object " + obj.getName() +
                    " in module " + mod.getName());
		}
		return true ;
    }
    
	//---------------------------------------------------------

    public boolean isKey( )
    {
    	// True when the core key field is exactly "yes"; otherwise it falls back to the KEY token
    	// in properties, so either store can mark a key.
    	if( obj.getCore().getKey() != null )
    	{
	    	String xKey = obj.getCore().getKey();
	    	if( xKey != null)
   	 		if( xKey.equals("yes")) 
    	 		return true;
    	}    		
    	return isKey2( );
    }
    
    /**
     * Looks for prop's token at the start of the string or right after a comma. Example:
     * "pseudo-key,key" with KEY first hits index 7, which follows '-', so the search moves on to
     * index 11, which follows ',', and the result is true.
     */
    private static boolean getProperty(xie.autogen.obj.Object obj, xeObjectProperties prop)
    {
    	String properties =  obj.getCore().getProperties();
    	if(properties == null)
    		return false;
    	if(properties.contains(prop.getName()))
    	{
    		int indexOf = properties.indexOf(prop.getName());
    		// Occurrences are examined in turn. "pseudo-key" therefore does not match KEY,
    		// because "key" there follows '-'.
    		while(indexOf > 0 && properties.charAt(indexOf-1) != ',')
    			indexOf = properties.indexOf(prop.getName(), indexOf+1);
    		// No later occurrence was preceded by a comma.
    		if(indexOf == -1)
    			return false;
    		// Index 0 means the token opens the string.
    		if(indexOf == 0)
    			return true;
    		else
    		{
    			char charAt = properties.charAt(indexOf-1);
    			if(charAt == ',')
    				return true;
    			else
    				return false;
    		}		
    		
    	}
    	else
    	{
    		return false;
    	}
    }
    
	/**
	 * Stores null when the trimmed string is empty or a lone comma. For example, removing "range"
	 * from "range" leaves "", which becomes null.
	 */
	public static void commitProperty(xie.autogen.obj.Object obj)
	{
		String properties = obj.getCore().getProperties();
		if(properties != null)
		{
			String trimed = properties.toString().trim();
			if(trimed.equalsIgnoreCase(",") || trimed.isEmpty())
			{
				obj.getCore().setProperties(null);
			}
		}
	}

	/**
	 * Adds or removes prop's token. Setting appends ",token" to a non-empty list, or writes the
	 * token alone: "key" with RANGE becomes "key,range". Clearing deletes only the token's
	 * characters: "key,range" without RANGE becomes "key,", and without KEY it becomes ",range".
	 */
	private static void setProperty(xie.autogen.obj.Object obj, xeObjectProperties prop, boolean state)
    {
    	String properties =  obj.getCore().getProperties();
    	StringBuffer buffer =  null;
    	// With no properties there is nothing to clear.
    	if(properties == null && !state)
    	{
    		commitProperty(obj);
    		return ;
    	}
    	if(properties != null)
    	{
    		// This uses contains, so text that appears only inside another token still goes on to
    		// the removal search below.
    		if(!state && ! properties.contains(prop.getName()))
    		{
    			// prop to be unset but not present in properties
    			commitProperty(obj);
    			return ;
    		}
    		if(state && getProperty(obj, prop))
    		{
    			// prop to be set but already present in properties
    			commitProperty(obj);
    			return ;
    		}
    	}
    	if(!state)
    	{
    			// properties is non-null here because null with !state returned earlier.
    			buffer = new StringBuffer(properties);
    			int indexOf = buffer.indexOf(prop.getName());
    			while(indexOf > 0 && buffer.charAt(indexOf-1) != ',')
    				indexOf = buffer.indexOf(prop.getName(), indexOf+1);
    			// Reached when the text occurs only inside another token, for example clearing KEY
    			// from "pseudo-key"; the string is left as it is and commitProperty is not called.
    			if(indexOf == -1)
    			{
    				return ;
    			}
    			// The neighbouring comma is kept; only the token's own span is deleted.
    			int deletionBound = indexOf+prop.getName().length();
    			
    			final StringBuffer delete = buffer.
  			                           delete(indexOf, deletionBound);
    			obj.getCore().setProperties(delete.toString());
    			commitProperty(obj);
    			return ;
    	}
    	// An empty string is treated like null, so the token is written with no leading comma.
    	if(properties != null && ! properties.isEmpty())
    	{
    		buffer = new StringBuffer(properties);
    		buffer.append(",");
    		if(getProperty(obj, prop))
    		{
    			commitProperty(obj);
    			return;
    		}
    	}
    	else
    		buffer = new StringBuffer();

    	buffer.append(prop.getName());    
    	
    	obj.getCore().setProperties(buffer.toString());
    	commitProperty( obj);
      
    }

    public boolean isPseudoKey( )
    {
    	// This and the instance accessors below pass the wrapped definition to the static property
    	// helpers.
    	return getProperty( this.obj, xeObjectProperties.PSEUDOKEY );
    	
    }
    public void setPseudoKey(boolean state)
    {
    	setProperty(this.obj ,xeObjectProperties.PSEUDOKEY, state);
    }

    // For range
    public boolean isRange( )
    {
    	return getProperty( this.obj, xeObjectProperties.RANGE );
    	
    }
	
	

    public void setRange( boolean state )
    {
        setProperty( this.obj, xeObjectProperties.RANGE, state);
    }
        
    public boolean isDynamic2( )
    {
    	return getProperty( this.obj, xeObjectProperties.DYNAMIC );
    	
    }
    
    public void setDynamic2( boolean state )
    {
    	setProperty(this.obj , xeObjectProperties.DYNAMIC, state );    	
    }
    
    public  boolean isKey2( )
    {
    	return getProperty( this.obj, xeObjectProperties.KEY );    	
    }
    
    public  void setKey2( boolean state )
    {
    	setProperty(this.obj , xeObjectProperties.KEY, state );    	
    }
    
        
    public boolean isDynamic( )
    {
    	// True on a "yes" dynamic field, otherwise true when the DYNAMIC token is present.
    	if( obj.getCore().getDynamic() != null )
    	{
	    	String isDynamic = obj.getCore().getDynamic();
	    	if( isDynamic != null)
   	 		if( isDynamic.equals("yes")) 
    	 		return true;
    	}    		
    	return isDynamic2( );
    }

    public static boolean isPseudoKey(xie.autogen.obj.Object obj)
    {
    	return getProperty( obj, xeObjectProperties.PSEUDOKEY );
    }
    
    public static void setPseudoKey(xie.autogen.obj.Object obj, boolean state)
    {
    	setProperty(obj ,xeObjectProperties.PSEUDOKEY, state);
    }

    // For range
    public static boolean isRange(xie.autogen.obj.Object obj)
    {
    	return getProperty( obj, xeObjectProperties.RANGE );
    }
	

    public static void setRange(xie.autogen.obj.Object obj, boolean state)
    {
        setProperty(obj, xeObjectProperties.RANGE, state);
    }
        
    public static boolean isDynamic2(xie.autogen.obj.Object obj)
    {
    	return getProperty( obj, xeObjectProperties.DYNAMIC );
    }
    
    public static void setDynamic2(xie.autogen.obj.Object obj, boolean state)
    {
    	setProperty(obj , xeObjectProperties.DYNAMIC, state );
    }
    
    public static boolean isKey(xie.autogen.obj.Object obj)
    {
    	if( obj.getCore().getKey() != null )
    	{
	    	String xKey = obj.getCore().getKey();
	    	if( xKey != null)
   	 		if( xKey.equals("yes")) 
    	 		return true;
    	}    		
    	return isKey2( obj);
    }
    
    public static boolean isKey2(xie.autogen.obj.Object obj)
    {
    	return getProperty( obj, xeObjectProperties.KEY );
    }
    
    /**
     * Writes both stores, "yes" or null in the key field and the KEY token, so isKey reads the new
     * state from either one.
     */
    public static void setKey(xie.autogen.obj.Object obj, boolean state)
    {
    	String keys = state? ("yes" ) : (null );
    	obj.getCore().setKey(keys);
    	
    	setKey2(obj , state );
    }
    
    public static void setDynamic(xie.autogen.obj.Object obj, boolean state)
    {
    	// Same two-store update as setKey, for the dynamic field and the DYNAMIC token.
    	String dynamic = state?("yes"):( null);
    	
    	obj.getCore().setDynamic(dynamic);
    	setDynamic2(obj , state );
    }
    
    public static void setKey2(xie.autogen.obj.Object obj, boolean state)
    {
    	setProperty(obj , xeObjectProperties.KEY, state );
    }
    
        
    public static boolean isDynamic(xie.autogen.obj.Object obj)
    {
    	if( obj.getCore().getDynamic() != null )
    	{
	    	String isDynamic = obj.getCore().getDynamic();
	    	if( isDynamic != null)
   	 		if( isDynamic.equals("yes")) 
    	 		return true;
    	}    		
    	return isDynamic2( obj);
    }
    
    
//---------------------------------------------------------
//---------------------------------------------------------


  
    public boolean isEnum()
    {
       
    	// The raw type string is mapped through xeType.getType; the type checks below follow the
    	// same pattern.
    	String type = obj.getCore().getType();
		xeType type2 = xeType.getType(type);
		if(type2 == xeType.ENUM)
			return true;
		return false;
    }

    public boolean isRowStatus()
    {
         
    	String type = obj.getCore().getType();
		xeType type2 = xeType.getType(type);
		if(type2 == xeType.ROW_STATUS)
			return true;
		return false;
    }

//---------------------------------------------------------
    public boolean isReadOnly()
    {
    	// Exact match on "read-only"; "read-write" is neither read-only nor write-only.
    	if(getObj().getCore().getAccess().equals("read-only"))    		
    		return true ;
    	
    	else    	
    		return false ;
    }
    
    public boolean isWriteOnly()
    {
    	if(getObj().getCore().getAccess().equals("write-only"))
    		return true ;
    	else
    		return false ;
    }
    
    
    public boolean isTableColumn()
    {
    	// Any non-null depends value marks a table column.
    	if(this.getObj().getDepends()==null)
    		return false ;
    	else    		
    		return true ;
    }
    
    
    public boolean isInt() {

    	// Only signed ints count here; isIntOrUint also accepts unsigned ones.
    	String type = obj.getCore().getType();
		xeType type2 = xeType.getType(type);
		if(type2 == xeType.SINT)
			return true;
        return false;

    }

    public boolean isIntOrUint() {
    	String type = obj.getCore().getType();
		xeType type2 = xeType.getType(type);
        if( type2==xeType.SINT ) return true;
        else if( type2==xeType.UINT) return true;
        else return false;
    }
    
    public boolean isUint() {
        String type = obj.getCore().getType();
		xeType type2 = xeType.getType(type);
		if(type2 == xeType.UINT)
			return true;    	
        return false;
    }
    
    public boolean isUsed() 
    {
        return this.used;
    }
    
    public boolean isUsed2() 
    {
        return this.used2;
    }
    
    /**
     * Example: two setUsed(true, p) calls give ref 2. The first setUsed(false, p) drops ref to 1
     * and removes p but leaves used set; the second clears used and used2 and resets ref to 0. The
     * module is told on every call.
     */
    public void setUsed(boolean flag, xPage page) 
    {
        if (flag) {
            mod.setUsed(true, page);
            this.used=flag;
            this.used2=flag;
            addPageToList(page);
            this.ref++;
        } else {
            if (this.ref == 1) {
                mod.setUsed(false, page);
                this.used=flag;
                this.used2=flag;
                removePageFromList(page);
                this.ref=0;
            } else {
                mod.setUsed(false, page);
                removePageFromList(page);
                this.ref--;
            }
        }
    }
    
    public void addPageToList(xPage page)
    {
       // A page is stored once, and repeats leave the map unchanged even though ref still counts
       // them.
       if(page !=null && pageMap.get(page) == null)
           pageMap.put(page, used);     
    }

    public void removePageFromList(xPage page)
    {
       if(page !=null && pageMap.get(page) != null)
           pageMap.remove(page);
    }
    
    public ArrayList getxPageList()
    {
        // Builds a fresh list in the map's key order, so callers can change it without touching
        // pageMap.
        ArrayList list =new ArrayList();
        Object[] obj1 = pageMap.keySet().toArray();
        for(Object obj: obj1)
            list.add((xPage)obj);
        return list;
    }
    
    /**
     * Passes state to typeContainer's reference tracking for the xtype name, chosen by the raw
     * type string "enum", "user" or "row-status"; for any other type it touches nothing and
     * returns false.
     */
    public boolean setTypeRefrence(boolean state)
    {
        if(this.obj.getCore().getType().equals("enum"))
        {
            String nameString = this.obj.getCore().getXtype();
            typeContainer.setEnumReference2(nameString,state);
            return true;
        }
        else if(this.obj.getCore().getType().equals("user"))
        {
            String nameString = this.obj.getCore().getXtype();
            typeContainer.setUserTypeReference(nameString, state);
            return true;
        }
        else if(this.obj.getCore().getType().equals("row-status"))
        {
            String nameString = this.obj.getCore().getXtype();
            typeContainer.setRowStatusReference(nameString, state);
            return true;
        }
        return false;
    }
    
	
	
	
	public String getOid() {
		return this.oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
	
	
	public String getStubVarCmp()
	{
		return this.stubVarCmp;
	}

	public String getStubVarCpy()
	{
		return this.stubVarCpy;
	}

	public String getStubVarClear()
	{
		return this.stubVarClear;
	}

	public String getStubVarRangeType()
	{
		return this.stubVarRangeType;
	}

	public String getStubVarType()
	{
		return this.stubVarType;
	}
	public String getStubVarPrefix()
	{
		return this.stubVarPrefix;
	}
    public String getStubVarSize(String s)
    {
        // stubVarModel is set only for strings by buildStubVars. For s = "x", a string object
        // gives "strlen(x)", and any other object, or one before buildStubVars has run, gives
        // "sizeof(x)".
        if (this.stubVarModel != null)
            return "strlen("+s+")";
        return "sizeof("+s+")";
    }
	/**
	 * Derives the stub type, range type, compare, copy and clear names and the prefix from the
	 * core type. A user-defined type is first resolved to its model type, and its DType, when
	 * present, becomes the base name.
	 */
	public void buildStubVars() {


		String xtype=null;


		xeType xe_type=null;
		xe_type = xeType.getType(this.getObj().getCore().getType());
		xtype = this.getObj().getCore().getXtype();

		String objrid_suffix = null;

		// Reset first so that a repeated call keeps nothing from an earlier type.
		this.stubVarType=null;
		this.stubVarCmp=null;
		this.stubVarCpy=null;
		this.stubVarClear=null;
		this.stubVarPrefix="";
		this.stubVarModel=null;

		if (xe_type == xeType.USER_DEFINED) {
			String xe_typemodel = null;
			String objrid_prefix = null;
			xe_typemodel = typeContainer.getUserTypeModel(xtype);
			objrid_prefix = typeContainer.getUserTypeDType(xtype);

			// With no model, the marker name set here skips the table below, so compare, copy and
			// clear stay null and the prefix stays "".
			if (xe_typemodel == null)
				this.stubVarType = "unknown-model-" + xtype;
			else
				xe_type = xeType.getType(xe_typemodel);

			// The DType becomes the base name whatever model was found, so DType "D" gives "D_t".
			objrid_suffix = objrid_prefix;

		}
		if (this.stubVarType == null)
		{
			if (xe_type == xeType.STRING) {
				// strings
				this.stubVarType = "xLibStr256";
				this.stubVarCmp = "FPOBJ_CMP_STR256";
				this.stubVarCpy = "FPOBJ_CPY_STR256";
				this.stubVarClear = "FPOBJ_CLR_STR256";
				this.stubVarModel="string";
			}
			else if (xe_type == xeType.SINT) {
				// ints
				this.stubVarType = "xLibS32";
				this.stubVarCmp = "FPOBJ_CMP_S32";
				this.stubVarCpy = "FPOBJ_CPY_S32";
				this.stubVarClear = "FPOBJ_CLR_S32";
				// Signed, unsigned, enum, row-status and address types get "&"; strings, MACs and
				// unknown types keep the empty prefix.
				this.stubVarPrefix = "&";
			}
			else if (xe_type == xeType.ENUM || xe_type == xeType.ROW_STATUS
					|| xe_type == xeType.UINT) {
				// uints
				this.stubVarType = "xLibU32";
				this.stubVarCmp = "FPOBJ_CMP_U32";
				this.stubVarCpy = "FPOBJ_CPY_U32";
				this.stubVarClear = "FPOBJ_CLR_U32";
				this.stubVarPrefix = "&";
			}
			else if (xe_type == xeType.MAC) {
				// macs
				this.stubVarType = "xLibStr6";
				this.stubVarCmp = "FPOBJ_CMP_MAC";
				this.stubVarCpy = "FPOBJ_CPY_MAC";
				this.stubVarClear = "FPOBJ_CLR_MAC";
			}
			else if (xe_type == xeType.IPV6) {
				// ipv6
				this.stubVarType = "xLibIpV6";
				this.stubVarCmp = "FPOBJ_CMP_IPV6";
				this.stubVarCpy = "FPOBJ_CPY_IPV6";
				this.stubVarClear = "FPOBJ_CLR_IPV6";
				this.stubVarPrefix = "&";
			}
			else if (xe_type == xeType.IPV4) {
				// ipv4
				this.stubVarType = "xLibIpV4";
				this.stubVarCmp = "FPOBJ_CMP_IPV4";
				this.stubVarCpy = "FPOBJ_CPY_IPV4";
				this.stubVarClear = "FPOBJ_CLR_IPV4";
				this.stubVarPrefix = "&";
			}
			else {
				// unknown var types
				this.stubVarType = "unknown-var-type";
				this.stubVarCmp = "FPOBJ_CMP_UNKNOWN";
				this.stubVarCpy = "FPOBJ_CPY_UNKNOWN";
				this.stubVarClear = "FPOBJ_CLR_UNKNOWN";
			}
		}

		// Without a DType the base is the stub type name. For example, a plain SINT gives
		// "xLibS32_t", and "xLibS32Range_t" when it is a range.
		if (objrid_suffix == null) {
			objrid_suffix = this.stubVarType;
		}

		this.stubVarType = objrid_suffix+"_t";

		if (this.isRange())
		{
			this.stubVarRangeType = objrid_suffix+"Range_t";
		}
		else
		{
			// Non-range objects use the plain type as their range type.
			this.stubVarRangeType = this.stubVarType;
		}
	}

	public void AssignComboObjName(xie.autogen.obj.Object object) 
	{
		// When there is no depends value, the combo name keeps whatever it held before.
		if(object.getDepends() != null)
		{
			String depends = object.getDepends();
			Object obj = null;
			// Commas become underscores, so "a,b" gives the combo name "a_b".
			String replace = depends.replace(',', '_');
			if(replace!=null)
				this.setComboName(replace);
			else
				this.setComboName(depends);		
		}
	}
}

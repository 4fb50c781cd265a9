/*
 * Flattens a catalog object's core definition, its UI description and its CLI, web and SNMP
 * entries into simple fields. It also resolves the objects that this object depends on and picks
 * the stub type and argument prefix used for generated code. The constructor fills every field in
 * one pass and ends with buildStubVars, which needs type and xtype already set. After that the
 * setters allow editing, and setType, setMin, setMax and setDefaultValue hold small rules on the
 * numeric range fields. A bean from the no-argument constructor has no stub type, so
 * getStubVarSize cannot be used on it.
 */
package xie.core.beans;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.StringTokenizer;

import xie.autogen.obj.Cli;
import xie.autogen.obj.Core;
import xie.autogen.obj.Snmp;
import xie.autogen.obj.Ui;
import xie.autogen.obj.Web;
import xie.core.obj.xObject;
import xie.core.util.xeAccess;
import xie.core.util.xeStyle;
import xie.core.util.xeType;
import xie.core.web.xSite;

/**
 * Missing core min, max and default values are kept as the string "-1" rather than null, so
 * callers can format them without null checks.
 */
public class xObjBean 
{
  String name;
  xeType type; 
  xeAccess accessType;
  String compileIf;
  String coreValidation;
  String min, max;
  String defaultValue;
  String descr, purpose;
  String xtype;
  /**
   * Copied from the xObject at construction, so later changes to the catalog object are not
   * reflected here.
   */
  boolean isKey, dynamic, isRange, isPseudoKey;
  boolean isReadOnly, isWriteOnly, isReadWrite;
  
  /*
   * Comma-separated names of the objects this object depends on, and the
   * matching objects found in the catalog.
   */
  String dependsOn = null;
  xObject xobj = null;
  /**
   * Holds only the dependencies that were found in the catalog; names that did not resolve are
   * left out silently.
   */
  ArrayList<xObject> dependsObjBeans = new ArrayList<xObject>();
  
  // ui
  String uiName;
  xeStyle uiStyle;
  xeAccess uiAccess;
  
  // ui-cli
  String uiCliName = null;
  xeStyle uiCliStyle = null;
  xeAccess uiCliAccess = null;
  String uiCliVal = null;

  // ui-web
  String uiWebName = null;
  xeStyle uiWebStyle = null;
  xeAccess uiWebAccess = null;
  String uiWebVal = null;

  // ui-snmp
  String uiSnmpName = null;
  String uiSnmpId = null;
  xeStyle uiSnmpStyle = null;
  xeAccess uiSnmpAccess = null;
  
  // Stub variable fields
  private String stubVarType;
  /**
   * Either "&" or "", chosen together with stubVarType in buildStubVars.
   */
  private String stubVarPrefix;

  /**
   * Leaves every field at its default, including a null stubVarType.
   */
  public xObjBean() 
  {
  }

  /**
   * Throws IllegalArgumentException when the object or its core or ui part is missing, so a
   * constructed bean always had both.
   */
  public xObjBean(xObject xobj) 
  {	    
    /*
     * If the object does not exist then we have a problem!
     */
    if (xobj.getObj() == null)
      throw new IllegalArgumentException ("No object found");

    /*
     * Read in pointers for the underlying core & ui elements if available
     */
    this.xobj = xobj;
    Core core = xobj.getObj().getCore();
    Ui ui = xobj.getObj().getUi();
    
    /*
     * No object found if either core or ui are missing
     */
    if (core == null || ui == null)
      throw new IllegalArgumentException ("No object found");

    name = new String (xobj.getName());
    type = xeType.getType(core.getType());
    accessType = xeAccess.getAccess(core.getAccess());
    compileIf = xobj.getObj().getCompileIf();
    coreValidation = core.getValidation();
    // Absent limits become "-1"; for example, a core with max "255" and no min gives min "-1" and
    // max "255".
    min = (core.getMin() != null) ? new String(core.getMin()) : "-1";
    max = (core.getMax() != null) ? new String(core.getMax()) : "-1";
    defaultValue = 
      (core.getDefault() != null) ? new String(core.getDefault()) : "-1";
    descr = (core.getDescr() != null) ? new String(core.getDescr()) : null;
    purpose = (xobj.getObj().getPurpose() != null) ? new String(xobj.getObj().getPurpose()) : null;
    xtype = (core.getXtype() != null) ? new String(core.getXtype()) : null;
    isKey = xobj.isKey();
    dynamic = xobj.isDynamic();
    isRange = xobj.isRange();
    isPseudoKey = xobj.isPseudoKey();

    // Set-up read-only, write-only & read-write indicators
    isReadOnly =  core.getAccess().matches(xeAccess.READONLY.getName());
    // String.matches treats each access name as a regular expression that must match the whole
    // access string, so at most one of the three flags is set for a plain name.
    isWriteOnly =  core.getAccess().matches(xeAccess.WRITEONLY.getName());
    isReadWrite =  core.getAccess().matches(xeAccess.READWRITE.getName());

    /*
     * The ui info
     */
    String uiStyleName = ui.getStyle(); 
    uiName = new String(ui.getName());
    uiStyle = xeStyle.getStyle(uiStyleName);
    // The UI access is looked up from the style name, not from a separate access attribute.
    uiAccess = (uiStyleName != null) ? xeAccess.getAccess(uiStyleName) : null;

    /*
     * Traverse the list of possible interfaces (CLI, WEB, SNMP)
     */
    Web web = null;
    Cli cli = null;
    Snmp snmp = null;
    // If the list holds several entries of one kind, the last one overwrites the earlier ones.
    ListIterator li = ui.getWebOrCliOrSnmp().listIterator();
    while (li.hasNext())
    {
      Object o = li.next();
      
      if (o instanceof Cli) 
        cli = (Cli) o;
      else if (o instanceof Web) 
        web = (Web) o;
      else if (o instanceof Snmp) 
        snmp = (Snmp) o;
    }
    
    // Only validation strings and the SNMP ASN id are read here; the per-interface name, style and
    // access fields stay null unless set later.
    if (web != null)
    {
      uiWebVal = (web.getValidation() != null) ?  new String(web.getValidation()) : null;
    }
    if (cli != null)
    {
      uiCliVal = (cli.getValidation() != null) ?  new String(cli.getValidation()) : null;
    }
    if (snmp != null)
    {
      uiSnmpId = (snmp.getAsnId() != null) ?  new String(snmp.getAsnId()) : null;
    }

    /*
     * Look up each dependent object in the catalog, prefixed with the
     * module's category and name
     */
    String depends;
    depends = xobj.getObj().getDepends();
    // Category and module name are joined with no separator; the dependency names are then added
    // after an underscore.
    String moduleName = xobj.getModule().getCatagory() + xobj.getModule().getName();
      
    if (depends != null)
    {
      dependsOn = new String(depends);
        
      xSite site = xSite.getSite();
      StringTokenizer st;
      for (st = new StringTokenizer(dependsOn, ","); st.hasMoreTokens(); )
      {
        // For example, category "sys", module "Port" and depends "speed,mode" look up
        // "sysPort_speed" and then "sysPort_mode".
        String objName = moduleName + "_" + st.nextToken();

        xObject xo = site.getObjCatalog().findObject(objName);
        
        if (xo != null)
          dependsObjBeans.add (xo);
      }
    }

    // Must run last, because it reads type and xtype set above.
    buildStubVars(xobj);

  }

  public xObject getXobj() 
  {
    return xobj;
  }

  public ArrayList getDependsObjBeans() 
  {
    return dependsObjBeans;
  }

  public String getDependsOn() 
  {
    return dependsOn;
  }

  public void setDependsOn(String dependsOn) 
  {
      this.dependsOn = dependsOn;
  }
  
  public boolean isDynamic() 
  {
      return dynamic;
  }

  public boolean isRangeObj() 
  {
      return isRange;
  }

  public boolean isPseudoKeyObj() 
  {
      return isPseudoKey;
  }
  
  public void setDynamic(boolean b) 
  {
      dynamic = b;
  }

  public void setRangeObj(boolean b) 
  {
      isRange = b;
  }

  public void setPseudoKeyObj(boolean b) 
  {
      isPseudoKey = b;
  }
  
  public String getCompileIf() 
  {
      return compileIf;
  }

  public void setCompileIf(String compileIf) 
  {
      this.compileIf = compileIf;
  }

  public String getCoreVal() 
  {
      return coreValidation;
  }

  public void setCoreVal(String coreValidation) 
  {
      this.coreValidation = coreValidation;
  }
  
  public String getName() {
    return name;
  }

  public boolean isIsKey() 
  {
    return isKey;
  }

  
  public String getUiSnmpId() 
  {
    return uiSnmpId;
  }

  public void setName(String name) 
  {
    this.name = name;
  }

  public xeType getType() 
  {
    return type;
  }
 
  public void setType(xeType type) 
  {
    // Only SINT and UINT keep their range and default; any other type resets min, max and default
    // to "-1".
    if (type == xeType.SINT || type == xeType.UINT)
    {
    }
    else
    {
      max = "-1";
      min = "-1";
      defaultValue = "-1";
    }
    this.type = type;
  }

  public xeAccess getAccessType() 
  {
    return accessType;
  }

  public void setAccessType(xeAccess accessType) {
    this.accessType = accessType;
  }

  public boolean getIsKey() 
  {
    return isKey;
  }

  public void setIsKey(boolean isKey) 
  {
    this.isKey = isKey;
  }

  public String getXtype() {
    return xtype;
  }

  public void setXtype(String xtype) 
  {
    this.xtype = xtype;
  }

  public String getMin() 
  {
    return min;
  }

  public void setMin(String min) 
  {
    // An empty string is ignored and the old min is kept, so the field never becomes "".
    if (min.length() > 0)
      this.min = min;
  }

  public String getMax() 
  {
    return max;
  }

  public void setMax(String max) 
  {
    if (max.length() > 0)
      this.max = max;
  }

  public String getDefaultValue() 
  {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) 
  {
    if (defaultValue.length() > 0)
      this.defaultValue = defaultValue;
  }

  public String getDescr() 
  {
    return descr;
  }

  public void setDescr(String descr) 
  {
    this.descr = descr;
  }

  public String getPurpose() 
  {
    return purpose;
  }

  public void setPurpose(String purpose) 
  {
    this.purpose = purpose;
  }

  public String getUiName() 
  {
    return uiName;
  }

  public void setUiName(String uiName) 
  {
    this.uiName = uiName;
  }

  public xeStyle getUiStyle() 
  {
    return uiStyle;
  }

  public void setUiStyle(xeStyle uiStyle) 
  {
    this.uiStyle = uiStyle;
  }

  public xeAccess getUiAccess() 
  {
    return uiAccess;
  }

  public void setUiAccess(xeAccess uiAccess) 
  {
    this.uiAccess = uiAccess;
  }

  public String getUiCliName() 
  {
      return uiCliName;
  }

  public void setUiCliName(String uiCliName) 
  {
      this.uiCliName = uiCliName;
  }

  public String getUiCliVal() 
  {
      return uiCliVal;
  }

  public void setUiCliVal(String uiCliVal) 
  {
      this.uiCliVal = uiCliVal;
  }
  
  public xeStyle getUiCliStyle() 
  {
    return uiCliStyle;
  }

  public void setUiCliStyle(xeStyle uiCliStyle) 
  {
    this.uiCliStyle = uiCliStyle;
  }

  public xeAccess getUiCliAccess() 
  {
    return uiCliAccess;
  }

  public void setUiCliAccess(xeAccess uiCliAccess) 
  {
    this.uiCliAccess = uiCliAccess;
  }

  public String getUiWebName() 
  {
    return uiWebName;
  }

  public void setUiWebName(String uiWebName) 
  {
    this.uiWebName = uiWebName;
  }

  public String getUiWebVal() 
  {
    return uiWebVal;
  }

  public void setUiWebVal(String uiWebVal) 
  {
    this.uiWebVal = uiWebVal;
  }
  
  public xeStyle getUiWebStyle() 
  {
    return uiWebStyle;
  }

  public void setUiWebStyle(xeStyle uiWebStyle) 
  {
    this.uiWebStyle = uiWebStyle;
  }

  public xeAccess getUiWebAccess() 
  {
    return uiWebAccess;
  }

  public void setUiWebAccess(xeAccess uiWebAccess) 
  {
    this.uiWebAccess = uiWebAccess;
  }

  public String getUiSnmpName() 
  {
    return uiSnmpName;
  }

  public void setUiSnmpName(String uiSnmpName) 
  {
    this.uiSnmpName = uiSnmpName;
  }
  
  public void setUiSnmpId(String uiSnmpId)
  {
    this.uiSnmpId = uiSnmpId;
  }
  
  public xeStyle getUiSnmpStyle() 
  {
    return uiSnmpStyle;
  }

  public void setUiSnmpStyle(xeStyle uiSnmpStyle) 
  {
    this.uiSnmpStyle = uiSnmpStyle;
  }

  public xeAccess getUiSnmpAccess() 
  {
    return uiSnmpAccess;
  }

  public void setUiSnmpAccess(xeAccess uiSnmpAccess) 
  {
    this.uiSnmpAccess = uiSnmpAccess;
  }
  
  public boolean isReadOnly() 
  {
    return isReadOnly;
  }

  public boolean isReadWrite() 
  {
    return isReadWrite;
  }

  public boolean isWriteOnly() 
  {
    return isWriteOnly;
  }
    
  /** 
     * Returns the stub variable type derived from the object type
     * (xLibStr256_t, xLibS32_t, xLibU32_t, xLibStr6_t or unknown)
     */
  public String getStubVarType() 
  {
    return stubVarType;
  }

  /**
   * Returns either & or an empty string
   */
  public String getStubVarPrefix() 
  {
      return stubVarPrefix;
  }

  /** 
   * Return varName's stub gen *Size argument.
   * 
   * @param varName
   */
  public String getStubVarSize(String varName) 
  {
    // Only the 256-character string type uses strlen; every other type, including "unknown", uses
    // sizeof. For example, "buf" gives "strlen(buf)" for a string and "sizeof(buf)" for an
    // integer.
    if (stubVarType.equalsIgnoreCase("xLibStr256_t"))
      return "strlen(" + varName + ")";
    else
      return "sizeof(" + varName + ")";
  }

  
  /**
   *  Build the stub vars
   */
  private void buildStubVars(xObject obj) 
  {
    // User-defined types are resolved to their base type first
    xeType type = this.type;
    // Both fields are reset first, so a non-null stubVarType later means it was already decided as
    // "unknown".
    stubVarType = null;
    stubVarPrefix = "";

    // A user-defined type is replaced by the base type from the catalog's type container; if none
    // is registered, the result is "unknown" and the mapping below is skipped.
    if (type == xeType.USER_DEFINED) 
    {
      String baseType = xSite.getSite().getObjCatalog().getTypeContainer().getUserTypeModel(xtype);
      if (baseType == null) 
      {
        stubVarType = "unknown";
      } 
      else 
      {
        type = xeType.getType(baseType);
      }
    }
    if (stubVarType == null) 
    {
      if (type == xeType.STRING) 
      {
        stubVarType = "xLibStr256_t";
      } 
      else if (type == xeType.SINT) 
      {
        stubVarType = "xLibS32_t";
        // Numeric types get "&" so that the generated stub takes the variable's address; string
        // and MAC types do not.
        stubVarPrefix = "&";
      } 
      else if (type == xeType.ENUM
            || type == xeType.ROW_STATUS
            || type == xeType.UINT
            || type == xeType.IPV4) 
      {
        stubVarType = "xLibU32_t";
        stubVarPrefix = "&";
      } 
      else if (type == xeType.MAC) 
      {
        stubVarType = "xLibStr6_t";
      } 
      else 
      {
        // Any type not listed above, such as an unresolved user type's base, ends up "unknown".
        stubVarType = "unknown";
      }
    }
  }

}

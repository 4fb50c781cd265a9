/*
 * Supplies helper methods that code-generation templates call while emitting CLI, web and SNMP
 * glue code. They resolve object names to model objects and turn optional attributes into C
 * literals, "NULL" or "0". They also build call strings such as error-map and validation setters.
 * Instance state links calls: cliActionFunctionSet and cliValidateFunctionSet record names per
 * token that later getters return. Static counters fed by codeFlowReport hold per-page maxima that
 * are only complete after every page has been reported, and branding, typeContainer,
 * mapTokenContainerobj and errMapContainer must be set before methods that read them run.
 */
package xie.core.generate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import xie.autogen.branding.Branding;
import xie.autogen.cli.Action;
import xie.autogen.cli.Element;
import xie.autogen.cli.Token;
import xie.autogen.misc.Map;
import xie.autogen.misc.ValueMap;
import xie.autogen.obj.Cli;
import xie.autogen.obj.Snmp;
import xie.autogen.obj.Ui;
import xie.autogen.obj.Web;
import xie.autogen.types.Usrtype;
import xie.autogen.web.RadioGroup;
import xie.autogen.web.Webxml;
import xie.core.misc.xErrorMapContainer;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.types.xTypeContainer;
import xie.core.ui.xCopyTo;
import xie.core.ui.xReferTo;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;
import xie.core.web.xSite;

/**
 * Helper methods used by the code-generation templates.
 */

public class xLibHelper {

	/**
	 * Literal pieces reused when building quoted lists; nullstr is the empty string that methods
	 * return to mean nothing to emit.
	 */
	private static String quote = "\"";
	private static String comma = ",";
	private static String nullstr = "";
	private static String dollar = "$";

	public Webxml web;


	/**
	 * These start null and are dereferenced without checks by getPrintFunc,
	 * IsNameForErrorElementName, isCopyObjValid, getErrOutputValue, cliObjUIEleValSet and
	 * getCliErrorMapBuffer, so they must be assigned first.
	 */
	Branding branding = null;
	xTypeContainer typeContainer = null;
	MapTokenContainer mapTokenContainerobj = null;
	xErrorMapContainer errMapContainer = null;



	private ArrayList cliChangeModeFuncList = new ArrayList();
	private HashMap cliChangeModeHash = new HashMap();

	private HashMap callFuncHash = new HashMap();

	/**
	 * Keyed by the token object passed to the setters; a second put with the same key replaces the
	 * earlier function name.
	 */
	private HashMap<Object,String> cliActionFuncHash = new HashMap<Object,String>();
	private HashMap<Object,String> cliValidateFuncHash = new HashMap<Object,String>();

	/**
	 * Static, so the counts are shared by every instance; the page pair holds the running count
	 * for the page being emitted, the xLibMax pair the largest seen so far.
	 */
	static int pageKeyCount = 0;
	static int pageObjCount = 0;
	static int xLibMaxKeyCount = 0;
	static int xLibMaxObjCount = 0;

	/**
	 * Resolves the module's comma-separated key-combo string for obj into objects, prefixing each
	 * name with the module reference and an underscore, e.g. mod ref "ip" and combo "ifIndex,addr"
	 * look up "ip_ifIndex" and "ip_addr". Missing names are logged as errors and compiled-out ones
	 * as warnings; both are skipped, so the list may be shorter than the combo and is empty when
	 * the module has no combo.
	 */
	public ArrayList<xObject> getKeyComboList(xObject obj) {
		xModule module = obj.getModule();
		String key_combo = module.getKeyCombo(obj);

		ArrayList<xObject> key_combo_list = new ArrayList<xObject>();

		if ( key_combo == null)
			return key_combo_list;

		String mod_ref = module.getModRef()+"_";

		StringTokenizer st = new StringTokenizer(key_combo,comma);
		while(st.hasMoreTokens())
		{
			String obj_with_mod_ref = mod_ref + st.nextToken();
			Object tobj = findObject(obj_with_mod_ref);
			if(tobj == null) {
				xLog.error("Object with name : " + obj_with_mod_ref + " in key-combo list not found."+
						"Module : "+ module.getModRef());
				continue;
			}
			if(!isCompileIf(tobj)) {
				xLog.warn("Object with name : " + obj_with_mod_ref + " in key-combo list is compiled-out."+
						"Module : "+ module.getModRef());
				continue;
			}
			key_combo_list.add((xObject ) tobj);
		}

		return key_combo_list;

	}
	/**
	 * Returns the C reference "XOBJ_" plus the cpval name of the object this element copies from,
	 * or "0" when there is no cpval, a lookup fails, the source is compiled out or the types do
	 * not match. Web xElement and CLI Element are handled; any other argument gives "0".
	 */
	public String copyKeyValue(Object obj)
	{
		if(obj instanceof xElement)
		{
			xElement elem = (xElement) obj;
			if(elem.element.getCpval() != null )
			{

				String cpvalstring = elem.element.getCpval();
				// The element's own object is resolved through the shared xieHelper, while the
				// copy source is looked up by name with this class's findObject.
				Object findobj = xieHelper.getInstance().findObject(elem);
				Object findcopyobj = findObject(cpvalstring);
				// A missing own object is an error only when the element is compiled in; otherwise
				// execution falls through to the remaining checks.
				if((findobj == null) && (isCompileIf(elem))) {
					xLog.error("Object with name " + elem.getObjName() + "Not found. File : " + elem.getFile());
					return "0";
				}
				if((findcopyobj == null) && (isCompileIf(elem))) {
					xLog.error("Copy Object with name " + cpvalstring + " Not found. File: " + elem.getFile());
					return "0";
				}
				if(!(isCompileIf(findcopyobj)) ) {
					xLog.error("Copy Object with name "+ cpvalstring  + " is Compiled-out. File: " + elem.getFile());
					return "0";
				}
				if(isCopyObjValid(findobj, findcopyobj)) {
					return "XOBJ_"+cpvalstring;
				}
				else
					return "0";

			}
		}
		else if(obj instanceof Element)
		{
			Element uielem  = (Element) obj;
			if(uielem.getCpval() != null)
			{
				String cpvalstring = uielem.getCpval();
				Object findobj = xieHelper.getInstance().findObject(uielem.getObjName());
				Object findcopyobj = findObject(cpvalstring);
				if((findobj==null) && (isCompileIf(uielem))){
					xLog.error("Object with name " + uielem.getObjName()+"Not found. ");
					return "0";
				}

				// Unlike the web branch, a missing copy source here is reported whether or not the
				// element is compiled in.
				if(findcopyobj == null) {
					xLog.error("Copy Object with name " + cpvalstring +"Not found. ");
					return "0";
				}
				if(!(isCompileIf(findcopyobj))) {
					xLog.error("Copy Object with name "+ cpvalstring  + " is Compiled-out. ");
					return "0";
				}
				if(isCopyObjValid(findobj, findcopyobj))
					return "XOBJ_"+cpvalstring;						
				else
					return "0";

			}
		}
		return "0";
	}
	/**
	 * Decides whether GetObj's value may be copied into SetObj; each may be an xObject or an
	 * xuiObject, and types are read from getObj().getCore() of whichever it is. A "user" setter
	 * type is accepted when its user type's model equals the getter's type, e.g. a user xtype
	 * whose model is "string" accepts a "string" getter. An unknown user type gives false.
	 */
	public boolean isCopyObjValid(Object SetObj, Object GetObj)
	{
		boolean result = true;

		xObject setxObj = null;
		xuiObject setuiObj = null;
		xObject getxObj = null;
		xuiObject getuiObj = null;
		if(SetObj instanceof xObject)
		{
			setxObj = (xObject) SetObj;
		}
		else if(SetObj instanceof xuiObject)
		{
			setuiObj = (xuiObject)SetObj;
		}
		if(GetObj instanceof xObject)
		{
			getxObj = (xObject) GetObj;
		}
		else if(GetObj instanceof xuiObject)
		{
			getuiObj = (xuiObject)GetObj;
		}

		String setObjType = setuiObj == null ? setxObj.getObj().getCore().getType() : setuiObj.getObj().getCore().getType();

		String setObjXtype = setuiObj == null ? setxObj.getObj().getCore().getXtype(): setuiObj.getObj().getCore().getXtype();

		String getObjType = getuiObj == null ? getxObj.getObj().getCore().getType() : getuiObj.getObj().getCore().getType();
		if(setObjType.equals("user"))
		{
			Usrtype ut = typeContainer.findUsrType(setObjXtype);
			if(ut == null) return false;
			String model = ut.getModel();
			if(model.equals(getObjType)) {
				return true;
			}
		}

		// Also reached for a user type whose model differs, so the plain base types then decide.
		if(!setObjType.equals(getObjType))
		{	xLog.error("Error! Object : "+setxObj.getObj().getName()+ " and copy object : "+getxObj.getObj().getName()+" are of different data types");
		return false;
		}

		return result;
	}

	/**
	 * True if any element of the node passes isButton; the loop does not stop early, so every
	 * element is visited.
	 */
	public boolean IsNodeHasChildButton(xNode node)
	{

		boolean result = false;

		for (Object obj : node.getElemList()) {

			if (isButton(obj))	result = true;
		}

		return result;
	}


	/**
	 * Returns the output value registered for errorName; an undefined name is logged and yields ""
	 * so generation continues.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public String getErrOutputValue(String errorName)
	{
		String value = mapTokenContainerobj.getErrOutputValue(errorName);
		if(value == null)
		{	xLog.error("Error '" + errorName + "' is not defined but used");
		return "";
		}

		return value;

	}


	/**
	 * Builds one xLibCli2ObjUIEleValSet(wap, obj, web, cli, snmp) call from an xObject's
	 * validation tokens, or "" when none exists. Each slot defaults to "0": the core validation
	 * fills obj, and web or CLI entries of the UI fill their slots, a later entry of the same kind
	 * overwriting an earlier one. The snmp slot is never assigned here, so it is always "0".
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public String cliObjUIEleValSet(Object obj)
	{
		int found = 0;

		String objValName = "0";
		String webValName = "0";
		String cliValName = "0";
		String snmpValName = "0";

		String buffer = "";

		if((obj instanceof xObject))
		{
			xObject xObj =  (xObject) obj;
			xie.autogen.obj.Object object = xObj.getObj();

			if(hasValidation(obj))
			{
				String objValidation = object.getCore().getValidation();

				objValName = mapTokenContainerobj.getValidationsValue(objValidation);
				found=1;
			}

			Ui ui = object.getUi();
			if(hasValidation(ui))
			{
				for(Object uiobj : ui.getWebOrCliOrSnmp()){

					if(uiIsWebObj(uiobj))
					{
						Web web = (Web) uiobj;
						if(web.getValidation() != null)
						{
							String webValidation = web.getValidation();
							webValName = mapTokenContainerobj.getValidationsValue(webValidation);
							found=1;
						}
					}
					if(uiIsCliObj(uiobj))
					{
						Cli cli = (Cli) uiobj;
						if(cli.getValidation() != null)
						{
							String cliValidation = cli.getValidation();
							cliValName = mapTokenContainerobj.getValidationsValue(cliValidation);
							found=1;
						}
					}
				}
			}

		}
		// One validation anywhere is enough to emit the call; slots without one stay "0".
		if (found == 1)	buffer = "xLibCli2ObjUIEleValSet(wap,"+objValName+","+webValName+","+cliValName+","+snmpValName+");";
		return buffer;

	}
	/**
	 * Walks str in chunks of num characters while more than num remain, inserting prefix and extra
	 * just before the last occurrence of less in each chunk, then appends the tail. E.g. "ab cd
	 * ef", num 4, less " ", prefix "P", extra "X": the first chunk "ab c" becomes "abPX c", 4
	 * characters remain so the loop stops, and the tail "d ef" gives "abPX cd ef". Strings of num
	 * or fewer characters come back unchanged.
	 */
	public String stringNotGreaterThan (String str, int num, String prefix, String less, String extra) {
		String tmp = "";
		String res = "";
		int start_index = 0;
		int string_len = str.length();
		int len = string_len;

		while (len > num) {
			try {
				tmp = str.substring(start_index, (start_index + num));
				int i = tmp.lastIndexOf(less);
				if (i != -1)
					res += tmp.substring(0, i) + prefix + extra + tmp.substring(i, num);

				len -= num;
				start_index += num;
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		res += str.substring(start_index, string_len);

		return res;
	}


	/**
	 * Empty string when the object carries no SNMP data.
	 */
	public String getSnmpId(xObject ixobj)
	{
		Snmp snmp = ixobj.getSnmp();
		String snmpId = "";

		if(snmp != null){
			snmpId = snmp.getAsnId();
		}
		return snmpId;
	}

	/**
	 * Exact, case-sensitive match against three stub type names; any other type gives false.
	 */
	public boolean isVarTypeString(xObject obj)
	{
		String varType = obj.getStubVarType();
		if(varType.compareTo("xLibStr256_t") == 0 
				|| varType.compareTo("xLibS32_t") == 0
				|| varType.compareTo("xLibStr6_t") == 0)
			return true;
		return false;
	}

	/* True for a collated element whose control is a textbox, textarea,
	 * label or multi-select combo. */
	public boolean isCollate(xElement XElement) {

		if(XElement.isCollate()) {
			String control = XElement.getControl();
			// matches needs the whole string to match and these patterns hold no special
			// characters, so each test is an exact comparison.
			if ( control.matches("textbox") ||
					control.matches("textarea") ||
					control.matches("label") ||
					control.matches("combo-multiselect"))
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * Returns the validate function recorded for the token by cliValidateFunctionSet, or the
	 * literal "NULL" for C output when the token has no argument object or nothing was recorded.
	 */
	public String cliGetArgDecode(Token token)
	{
		String ret =null;
		if(token.getArgobj() != null)
		{
			ret = cliValidateFunctionGet(token);

		}

		if(ret == null)
			return "NULL";
		else
			return ret;
	}

	/**
	 * Returns the field itself, so callers that modify the list modify this helper's state.
	 */
	public ArrayList cliChangeModeFuncListGet()
	{
		return cliChangeModeFuncList;
	}

	public  String cliChangeModeGet(String key)
	{
		return  (String) cliChangeModeHash.get(key);
	}


	/**
	 * Snapshot of callFuncHash's keys in hash order, not insertion order; the values are ignored.
	 */
	public  ArrayList cliCallFuncGet()
	{
		ArrayList list = new ArrayList();
		Object key[] = callFuncHash.keySet().toArray();
		for( int n=0 ; n<key.length ; n++)
			list.add(key[n]);

		return list;
	}

	/**
	 * A CLI Element's reference is built from its object name without lookup; a Token's argument
	 * is looked up and that object's own reference used. Any other argument, or a token whose
	 * argument does not resolve to an xObject, is logged and gives "unknown".
	 */
	public String getObjRef(Object obj)
	{
		if (obj instanceof Element){
			Element xcmd = (Element) obj;
			return "XOBJ_"+xcmd.getObjName();
		}
		else if (obj instanceof Token){
			Token xcmd = (Token) obj;
			String objname = xcmd.getArgobj();
			Object iobjobj = findObject(objname);
			if( iobjobj != null && iobjobj instanceof xObject){
				xObject ixobj = (xObject) iobjobj;
				return "XOBJ_"+ixobj.getObjRef();
			}
			else
			{
				xLog.error("object '" + objname + "' not found");
				return "unknown";
			}
		}else {
			xLog.error("Neither token nor action");
			return "unknown";
		}

	}

	/**
	 * Resolves the object named by an Element or Token and returns getObjTypeName of it; for other
	 * arguments the fallback name "unknown" is looked up like any other name, and a failed lookup
	 * returns "".
	 */
	public String getObjType(Object obj)
	{
		String objname = null;
		if (obj instanceof Element) {
			Element e = (Element) obj;
			objname = e.getObjName();
		} else if (obj instanceof Token) {
			Token t = (Token) obj;
			objname = t.getArgobj();
		} else {
			xLog.error("Neither token nor action");
			objname = "unknown";
		}

		Object iobjobj = findObject(objname);
		if (iobjobj == null) {
			xLog.error("object '" + objname + "' not found");
			return "";
		}
		return getObjTypeName(iobjobj);
	}

	/**
	 * Prefers the element's explicit name, else the CLI label of the object it refers to, else
	 * "unknown" when that is not an xObject.
	 */
	public String getElemName(Element e)
	{
		String name = e.getName();
		if (name != null) return name;

		String objname = e.getObjName();
		Object iobjobj = findObject(objname);
		if( iobjobj != null && iobjobj instanceof xObject){
			xObject ixobj = (xObject) iobjobj;
			return ixobj.getCliLabel();
		}
		else
		{
			xLog.error("object '" + objname + "' not found");
			return "unknown";
		}

	}

	/**
	 * Returns null when the element has no value.
	 */
	public String getElemValue(Element e)
	{
		String value = e.getValue();
		if (value != null) return value;
		return null;
	}

	/**
	 * Yields the prefix "XLIB_IS_KEY|" for elements isIterate accepts, to be joined before further
	 * flags, else "".
	 */
	public String getElemKeyFlag(Element e)
	{
		if (isIterate(e)) return "XLIB_IS_KEY|";
		return "";
	}
	/* Store the function name for a token. */
	public void cliActionFunctionSet(Object token,String actionfunctionName)
	{	cliActionFuncHash.put(token,actionfunctionName);
	}
	/**
	 * Same contract as cliActionFunctionSet but for validate functions, read back by
	 * cliValidateFunctionGet and cliGetArgDecode.
	 */
	public void cliValidateFunctionSet(Object token,String actionfunctionName)
	{	cliValidateFuncHash.put(token,actionfunctionName);
	}


	/**
	 * null when no name was stored for this token.
	 */
	public String cliActionFunctionGet(Object token)
	{
		return cliActionFuncHash.get(token);
	}

	public String cliValidateFunctionGet(Object token)
	{
		return cliValidateFuncHash.get(token);

	}
	public String int2string(int value) {
		return Integer.toString(value);
	}
	/* Print a trace message from a template to standard output */
	public void ftlTrace(String message) {
		System.out.println("FTL: " + message);
	}

	/**
	 * True whenever XIE_ENV_GENERATE_UT_CLI exists in the environment, even with an empty value.
	 */
	public boolean isUtCliEnvSet() {
		String test = System.getenv("XIE_ENV_GENERATE_UT_CLI");
		if(test != null)
			return true;
		else
			return false;
	}

	/**
	 * Only Token and Element can count as compiled in; anything else is false without consulting
	 * isCompileIf.
	 */
	public boolean isCliTokenCompileIf(Object cmd) {
		if (!(cmd instanceof Token) && !(cmd instanceof Element)) return false;
		return isCompileIf(cmd);
	}

	/**
	 * Picks the action's own print function, else a non-empty one from the CLI branding, else
	 * "NULL". E.g. no action value and branding "myPrint" gives "myPrint"; an empty branding value
	 * gives "NULL".
	 */
	public String getPrintFunc(Action act) {
		String func = null;
		String func_from_branding = branding.getCli() != null ? branding.getCli().getPrintFunc() : null;

		func = act.getPrintFunc() != null ? act.getPrintFunc() : (func_from_branding != null && !func_from_branding.isEmpty() ? func_from_branding : null);
		return func == null ? "NULL" : func;
	}

	/**
	 * Falls back to defaultName when the group has no div name.
	 */
	@SuppressWarnings("deprecation")
	public String getGroupDivName(xGroup xgroup, String defaultName) {
		String group_div_name = xgroup.getGroup().getDivName();
		return (group_div_name != null ? group_div_name : defaultName);
	}

	/**
	 * Reads the clazz of a repeat, node or element, giving "def" when it is unset; other child
	 * kinds get "" because only null maps to "def".
	 */
	public String getCssClass(Object ichild) {
		String css_class;
		String default_css_class = "";
		if (ichild instanceof xRepeat) {
			css_class = ((xRepeat )ichild).getRepeat().getClazz();
		} else if (ichild instanceof xNode) {
			css_class = ((xNode )ichild).getNode().getClazz();
		} else if (ichild instanceof xElement) {
			css_class = ((xElement )ichild).getElement().getClazz();
		} else
			css_class = default_css_class;
		return (css_class == null ? "def" : css_class);
	}

	/**
	 * Only elements carry a graph and theirs is returned as is, possibly null; every other child
	 * gets "bars".
	 */
	public String getGraph(Object ichild) {
		String graph;
		String default_graph = "bars";
		if (ichild instanceof xElement) {
			graph = ((xElement )ichild).getElement().getGraph();
		} else
			graph = default_graph;
		return (graph);
	}

	/**
	 * Emits error-map calls for a Token or Element that names an error map, else "". getObjRef
	 * runs before the map check, so an unresolved token is logged even when no map is named.
	 */
	public String checkAndPrintErrorMapSetFuncForCLI(Object cmd)
	{
		String ObjRefcli,errormapname;
		if(cmd instanceof Token)
		{  Token cmd_t=(Token)cmd;
		ObjRefcli=getObjRef(cmd_t);
		errormapname=cmd_t.getErrorMap();
		if(errormapname!=null)
		{

			return getCliErrorMapBuffer(errormapname,ObjRefcli);
		}

		}

		else if(cmd instanceof Element)
		{
			Element cmd_e=(Element)cmd;
			ObjRefcli=getObjRef(cmd_e);
			errormapname=cmd_e.getErrorMap();
			if(errormapname!=null)
			{
				return getCliErrorMapBuffer(errormapname,ObjRefcli);
			}

		}


		return "";

	}

	/**
	 * Emits one xLibCli2ErrorMap line per entry of the named map, each after a newline, mapping
	 * XLIBRC_ code to XLIBRC_ mcode for cliref; e.g. two entries give two lines and an empty list
	 * gives "".
	 */
	public String getCliErrorMapBuffer(String errname,String cliref)
	{
		String buff="";
		List<Map> ml =  errMapContainer.getMapList(errname);
		for(Map errmap_plist:ml)
			buff += "\n xLibCli2ErrorMap(wap,"+ cliref+", XLIBRC_"
					+ errmap_plist.getCode() + ", XLIBRC_"+ errmap_plist.getMCode() + ");";
		return buff;
	}


	/**
	 * Returns the page's configured help file, or "help_" plus the page name plus ".html" when
	 * none is set. A configured name containing "-" or a space is logged and rejected with "", and
	 * compiled-out pages also give ""; the default name is not checked for those characters.
	 */
	public String getThisPageHelp(xPage page)
	{
		if(isCompileIf(page)==false)
			return nullstr;
		String help_name;
		help_name=page.webxml.getHelpFile();
		if(help_name==null||help_name.isEmpty())
		{
			help_name="help_"+page.webxml.getName()+".html";
		}
		else
		{
			if((help_name.indexOf("-"))!=-1)
			{
				xLog.error("Help file name with invalid character \"-\" Check with file "+page.getPageXmlFile().getFileName());
				return "";
			}
			else if((help_name.indexOf(" "))!=-1)
			{
				xLog.error("Help file name with blank character."+"  Check with file "+page.getPageXmlFile().getFileName());
				return "";
			}
		}
		return help_name;
	}
	/**
	 * Web XML name with ".html" appended.
	 */
	public String getThisPageName(xPage page)
	{String pname=page.getWebXmlName()+".html";
	if(pname==null)
	{
		return nullstr;
	}

	return pname;
	}


	/**
	 * The element's max length attribute as text, or "" when unset.
	 */
	public String getMaxLength(xElement elem)
	{
		String max_length=elem.getElement().getMaxLength();
		return max_length != null ? max_length : "";
	}

	/**
	 * Builds an array literal for the page's radio groups: first a quoted comma-joined list of
	 * every id across all groups, then one bracketed array per group. Ids come from splitting each
	 * group's ids on "|", and an id found in the group's default is prefixed with "$$". E.g. one
	 * group "a|b" with default "b" gives ["a,b", ["a","$$b"]]; no groups give "".
	 */
	public String getRadioGroupsArray(xPage page)
	{
		List<RadioGroup> rg_list=page.webxml.getRadioGroup();
		String str_buf=nullstr;
		String res=nullstr;
		for(int i=0;i < rg_list.size();i++)
		{

			RadioGroup rg=rg_list.get(i);
			String default_value=rg.getDefault();

			List<String> list = new ArrayList<String>(Arrays.asList(rg.getIds().split("[|]")));

			for(int j=0;j<list.size();j++)
			{
				if(j==0)
				{
					str_buf+="[";
				}
				if(j>0)
				{
					str_buf+=comma;

				}
				// This is a substring test, so a default of "ab" marks both an id "a" and an id
				// "b".
				if(default_value!=null && (default_value.indexOf(list.get(j))!=-1))
				{
					str_buf+=quote+dollar+dollar+list.get(j)+quote;
				}
				else{
					str_buf+=quote+list.get(j)+quote;
				}
				res+=list.get(j)+comma;

			}
			str_buf+="]"+comma;
		}
		// Empty only when the page has no radio groups.
		if(str_buf.equals(nullstr))
			return nullstr;
		// Removes the comma after the last group's array; res loses its trailing comma the same
		// way below.
		if(str_buf.endsWith(comma))
		{
			str_buf=str_buf.substring(0,str_buf.length()-1);

		}
		if(res.endsWith(comma))
		{
			res=res.substring(0,res.length()-1);
		}
		str_buf="["+quote+res+quote+comma+ " "+str_buf+ "]";
		return str_buf;
	}


	/**
	 * The maxima cover only pages already closed through codeFlowReport.
	 */
	public int xLibMaxKeyCountGet()
	{
		return (xLibMaxKeyCount);
	}

	public int xLibMaxObjCountGet()
	{
		return (xLibMaxObjCount);
	}

	/**
	 * Counts keys and objects each emitted page adds and keeps the largest per-page counts. A
	 * start marker zeroes the page counters; an end, Get, Set or Finish marker folds them into the
	 * maxima and zeroes them; AddKey and the AddObj variants count up. E.g. html_start, AddKey,
	 * AddObj, AddObj, html_end leaves the maxima at least 1 and 2; unknown names are ignored and
	 * the result is always 0.
	 */
	public int codeFlowReport(String name, String file)
	{
		if (name.equals("html_start") || name.equals("form_start")) {
			pageKeyCount = pageObjCount = 0;
		} else if (name.equals("html_end") || name.equals("form_end") ||
				name.equals("xLibWeb2Get") || name.equals("xLibWeb2Set") ||
				name.equals("xLibWeb2FinishServe") || name.equals("xLibWeb2FinishSubmit") ||
				name.equals("xLibWeb2RepeatGet") || name.equals("xLibWeb2RepeatSet") ) {
			xLibMaxKeyCount = (pageKeyCount > xLibMaxKeyCount)?pageKeyCount:xLibMaxKeyCount;
			xLibMaxObjCount = (pageObjCount > xLibMaxObjCount)?pageObjCount:xLibMaxObjCount;
			pageKeyCount = pageObjCount = 0;
		} else if (name.equals("xLibWeb2AddKey")) {
			pageKeyCount++;
		} else if (name.equals("xLibWeb2AddObj") ||
				name.equals("xLibWeb2AddPseudoKeyObj") ||
				name.equals("xLibWeb2AddPrivObj")) {
			pageObjCount++;
		}

		return (0);
	}


	public String getWebFormName(xPage page)
	{
		return page.getWebXmlName();
	}

	/**
	 * Builds the element's ignored-values list: the ignoreVal value map becomes an EMWEB_STRING
	 * calling xLibOEMStringGet with the token number of the map's message, and an optional element
	 * gets "" first. E.g. optional with a map gives ["", <EMWEB_STRING ...>], optional without
	 * gives [""], neither gives "". An unknown map name is logged and returns "" even for optional
	 * elements.
	 */
	public String getIgnoreValues(xElement ele)
	{
		String iStr = nullstr;
		int msg;
		ValueMap vmap;
		if(ele.getElement().getIgnoreVal() != null)
		{
			vmap = xSite.getSite().getObjCatalog().getValueMapContainer().findValueMap(ele.getElement().getIgnoreVal());
			if(vmap==null)
			{
				xLog.error("Valmap for ignoreVal for element : " + ele.getLabel()+ " Not found in file "+ele.page.webxml.getName() );
				return nullstr;
			}
			msg = xSite.getSite().getMapTokenContainer().getTokenForValueMapMsg(vmap.getValue());
			iStr = "<EMWEB_STRING C=' return xLibOEMStringGet ("+msg+"); ' />";
		}
		if(ele.isOptional() && (iStr.equals(nullstr)==false))
		{
			iStr = "["+"\""+nullstr+"\""+comma+iStr+"]";
		}
		else if(ele.isOptional()) {
			iStr = "["+"\""+nullstr+"\""+"]";
		}
		else if(iStr.equals(nullstr)==false)
		{
			iStr = "["+iStr+"]";
		}
		return iStr;

	}

	/**
	 * True whenever a refresh profile is set, whatever its value.
	 */
	public boolean isElementForRefresh(xElement xe)
	{
		if(xe.element.getRefreshProfile() != null)
			return true;
		else
			return false;

	}
	/**
	 * Quoted name for C output, or bare NULL when absent; the name is inserted without escaping.
	 */
	public String getWebElementName(xElement xe)
	{
		String eleName;
		if(xe.getElement().getName()!=null)
		{
			eleName="\""+xe.getElement().getName()+"\"";
		}
		else
		{
			eleName="NULL";
		}
		return eleName;
	}
	/**
	 * Same quoting rule as getWebElementName, applied to the class attribute.
	 */
	public String getElementClazz(xElement xe)
	{
		String eleClass;
		if(xe.getElement().getClazz()!=null)
		{
			eleClass="\""+xe.getElement().getClazz()+"\"";
		}
		else
		{
			eleClass="NULL";
		}
		return eleClass;
	}



	/**
	 * True only when branding has an error section whose name is exactly "eleWebName".
	 */
	public Boolean IsNameForErrorElementName()
	{
		if(branding.getError()!=null)
		{
			if(branding.getError().getName().equals("eleWebName"))
				return true;
			else
				return false;
		}

		return false;
	}
	/**
	 * Cipher function name, or "" when the module names none; getDecipherFunc follows the same
	 * rule.
	 */
	public String getCipherFunc(xuiModule mod) {
		if(mod.getModule().getCipher() != null) {
			return mod.getModule().getCipher();
		}
		return nullstr;
	}

	public String getDecipherFunc(xuiModule mod) {
		if(mod.getModule().getDecipher() != null) {
			return mod.getModule().getDecipher();
		}
		return nullstr;
	}

	/**
	 * Distinct modules owning the UI module's referenced objects, in first-seen order; contains
	 * compares with equals.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList<xModule> getRefModules(xuiModule xmod) {
		ArrayList<xModule> modList = new ArrayList<xModule>();
		for (xObject obj : xmod.getRefObjects()){
			xModule mod = obj.getModule();

			if(!modList.contains(mod)){
				modList.add(mod);
			}
		}
		return modList;
	}

	/**
	 * Distinct modules that the UI module's copy-to entries copy into, in first-seen order; an
	 * entry is skipped when it or its copy object is compiled out.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList<xModule> getCompilationCopyToModules(xuiModule xmod){

		ArrayList<xModule> copySetMod = new ArrayList<xModule>();

		Iterator refIter = xmod.getReferences().iterator();
		while (refIter.hasNext()) {
			xReferTo refto = (xReferTo) refIter.next();
			for (xCopyTo xcopy_obj : refto.getxCopyList()) {
				if(!isCompileIf(xcopy_obj))
					continue;

				xObject obj = xcopy_obj.getCopyObject();
				xModule mod = obj.getModule();

				if(!copySetMod.contains(mod) && isCompileIf(obj))
					copySetMod.add(mod);
			}
		}
		return copySetMod;
	}


}

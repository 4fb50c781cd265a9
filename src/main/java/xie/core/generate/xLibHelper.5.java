/*
 * Supplies helper calls for code-generation templates over the web, CLI and object models. It
 * turns element actions into JavaScript array literals, gathers dependency names, resolves value
 * maps, levels and validation error lists, and formats names, dates and ids. Lookups go through
 * the type, validation, value map, error and level containers and the branding held in fields.
 * Nothing in this class assigns those fields, so they must be set before any method that reads
 * them runs. uniqHash is shared state: skipUniqNew must open a key before skipUniq is called with
 * it.
 */
package xie.core.generate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import xie.autogen.branding.Branding;
import xie.autogen.branding.UserDefinedJS;
import xie.autogen.cli.Action;
import xie.autogen.misc.Level;
import xie.autogen.misc.Or;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Validation;
import xie.autogen.misc.ValueMap;
import xie.autogen.obj.Cli;
import xie.autogen.obj.Objectxml;
import xie.autogen.obj.Ui;
import xie.autogen.obj.Web;
import xie.autogen.web.Webxml;
import xie.autogen.web.container.Node;
import xie.core.misc.xErrorContainer;
import xie.core.misc.xLevelContainer;
import xie.core.misc.xValidationContainer;
import xie.core.misc.xValueMapContainer;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.types.xTypeContainer;
import xie.core.ui.xuiModule;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;
import xie.core.web.xSite;
import xie.gui.core.actions.CoreActions;

public class xLibHelper {

	/**
	 * These are the building blocks for the JavaScript literals that getShed and eactionItems
	 * emit; nullstr is the empty string used as the blank for every missing attribute.
	 */
	private static String quote = "\"";
	private static String comma = ",";
	private static String nullstr = "";
	public Webxml web;
	
	/**
	 * Replaced with a new list at the start of each getDepList call.
	 */
	ArrayList<String> dependsList;
	Branding branding = null;
	xTypeContainer typeContainer = null;
	xValidationContainer valContainer = null;
	xValueMapContainer valMapContainer = null;
	xErrorContainer errContainer = null;
	xLevelContainer levelsContainer = null;
	
	/**
	 * Maps a key opened by skipUniqNew to the values that skipUniq has already handed out for that
	 * key.
	 */
	HashMap<String, HashMap> uniqHash = new HashMap<String, HashMap>();
	
	/**
	 * Builds a statement such as v = [default, mandate, others...]; each entry is nine quoted
	 * strings taken from one action of the element, or of its rowSelect element when one is set.
	 * Returns an empty string when the element is not compiled, or when there is neither a mandate
	 * nor any other non-default action.
	 */
	public String getShed(xElement elem, String varName){
		if (!isCompileIf(elem))
			return "";
		// Actions come either from the element itself or from its rowSelect.
		Boolean hasMandate = false;
		
		String actArgs2 = nullstr; // collects all actions that are neither default nor mandate
		String emptyArg = quote + quote;
		String emptyArgs = emptyArg + comma;
		// Placeholders used when no default or mandate action exists: nine empty strings, or
		// "mandate" followed by eight empty strings, matching the nine fields written per action
		// below.
		String dftArgs   = emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArg;
		String mandateArgs   = quote + "mandate" + quote + comma + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArgs + emptyArg;
		String type      = null;
		String showIds   = null;
		String hideIds   = null;
		String disableIds   = null;
		String enableIds   = null;
		String setValIds   = null;
		String setValArgs   = null;
		String invokeName   = null;
		String value       = null;
		String position    = null;
		String extnPosition = null;
		int enumCounter = 0;
		// An empty list means the object has no enum names, so enum actions cannot get a value.
		List enumList = xieHelper.getInstance().getEnumNames(elem);
		boolean hasEnum = (enumList.size() > 0 ? true:false);
		List actions = null;
		if (((xElement)elem).rowSelectElement == null)
			actions = (((xElement)elem).element.getAction());
		else
			actions = (((xElement)elem).rowSelectElement.getAction());
		
		for (int i=0; i < actions.size(); i++) {
			// When enum names exist, each enum action takes the next name, and the loop stops once
			// the names are used up. For example, with names [up, down] and actions enum, enum,
			// default, the default action is never read.
			if (hasEnum && (enumCounter >= enumList.size()))
				break;
			type      = ((xie.autogen.web.Action)actions.get(i)).getType();
			showIds   = ((xie.autogen.web.Action)actions.get(i)).getShow();
			hideIds   = ((xie.autogen.web.Action)actions.get(i)).getHide();
			disableIds   = ((xie.autogen.web.Action)actions.get(i)).getDisable();
			enableIds   = ((xie.autogen.web.Action)actions.get(i)).getEnable();
			setValIds   = ((xie.autogen.web.Action)actions.get(i)).getSetvalIds();
			setValArgs = ((xie.autogen.web.Action)actions.get(i)).getSetvalArgs();
			invokeName = ((xie.autogen.web.Action)actions.get(i)).getInvoke();
			value  = ((xie.autogen.web.Action)actions.get(i)).getValue();
			position = ((xie.autogen.web.Action)actions.get(i)).getPosition();
			if (position == null)
				position = nullstr;
			// Only extn actions carry their position into the output; every other type writes an
			// empty position.
			extnPosition = type.equals("extn")?position:nullstr;
				
			// Generating actArgs for the combo box
			String show = null;
			String hide = null;
			String disable = null;
			String enable = null;
			String setvalIds = null;
			String setvalArgs = null;
			String invoke = null;
			if (showIds == null)
				show = nullstr;
			else
				show =  showIds;
			
			if (hideIds == null)
				hide = nullstr;
			else
				hide = getSummarizedIds(elem, hideIds);
			
			if (disableIds == null)
				disable = nullstr;
			else
				disable = disableIds;
						
			if (enableIds == null)
				enable = nullstr;
			else
				enable = enableIds;
			
			if (setValIds == null)
				setvalIds = nullstr;
			else
				setvalIds = setValIds;
			
			if (setValArgs == null)
				setvalArgs = nullstr;
			else
				setvalArgs =  prepareSetValArgs(setValArgs);
			
			if (value == null)
				value = nullstr;
			
			if (invokeName == null)
				invoke = nullstr;
			else
				invoke = invokeName;
			
			
			// If prepareSetValArgs yields null, the setval ids are cleared as well, so both fields
			// are emitted empty together.
			if (setvalArgs == null) {
				setvalArgs = setvalIds = nullstr;
			}
			// An enum action with no enum names logs an error and keeps an empty value.
			if (type.equals("enum")) {
				if (hasEnum == false) {
					xLog.error("Either enum not defined or object '" +elem.getXObj().getObjRef() +
							"' is not of enum type. Check " +  elem.getFile());
					value = nullstr; 
				} else {
					value = (String)enumList.get(enumCounter);
					enumCounter++;
				}
			} else if (type.equals("value")) {
				// The value is first looked up as a value map name; if one is found it is replaced
				// by the map's value, otherwise the literal text is kept.
				ValueMap vm =  valMapContainer.findValueMap(value);
				value = (vm == null) ? value: vm.getValue();
			} else if (type.equals("extn")) { 
				// the extension position has to be an integer
				if (extnPosition != nullstr) {
					try{
						new Integer(extnPosition).intValue();
					} catch (NumberFormatException e){
						xLog.error("Not a valid inetger for extended action : "+value+" For element "+elem.getElement().getObjName());
					}
				}
			}
			else if (type.equals("mandate")) {
				value = "mandate"; 	
			}
			// With assertions enabled, every action must end up with a non-empty value.
			assert !value.equalsIgnoreCase(nullstr);
			String actStr = nullstr;
			// The field order per action is value, extension position, invoke, show, hide,
			// disable, enable, setval ids and setval args.
			actStr = actStr + quote + value + quote; 
			actStr = actStr + comma + quote + extnPosition + quote;
			actStr = actStr + comma + quote + invoke + quote;
			actStr = actStr + comma + quote + show + quote;  
			actStr = actStr + comma + quote + hide + quote;
			actStr = actStr + comma + quote + disable + quote;
			actStr = actStr + comma + quote + enable + quote;
			actStr = actStr + comma + quote + setvalIds + quote;
			actStr = actStr + comma + quote + setvalArgs + quote;
			
			// Default and mandate actions replace their placeholders, so a later one of the same
			// type wins; every other type is appended after them with a leading comma.
			if (type.equalsIgnoreCase("default")) {
				dftArgs = actStr;
			}
			else if (type.equalsIgnoreCase("mandate")) {
				hasMandate = true;
				mandateArgs = actStr;
			}
			else
				actArgs2 = actArgs2 + comma + actStr;
		}
		// For example, one default action with value x plus one enum action given the name up
		// yields v = ["x",...eight blanks,"mandate",...eight blanks,"up",...eight blanks]; a
		// default action alone yields "".
		if (hasMandate || !actArgs2.equalsIgnoreCase(nullstr))
			return varName + " = [" + dftArgs + comma + mandateArgs + actArgs2 + "];";
		else
			return nullstr; //null string
	}

	/**
	 * Returns true for an element whose object or UI object is a key, even when read-only;
	 * otherwise returns true only when access is not exactly "read-only".
	 */
	public boolean isGenerateSubmitHandler(xElement elem)
	{
		if(elem.getXObj() != null && elem.getXObj().isKey())
			return true;
		if( elem.getXuiObj() != null && elem.getXuiObj().isKey() )
			return true;
		if(false == elem.getObjAccess().equals("read-only"))
			return true;
		else
			return false;
	}
	/**
	 * Applies only the access test, without the key exceptions used by isGenerateSubmitHandler.
	 */
	public boolean isGenerateSubmitHandler2(xElement elem)
	{
		if(false == elem.getObjAccess().equals("read-only"))
			return true;
		else
			return false;
	}
	
	/**
	 * Requires both a configured object name on the button and a resolved xObject.
	 */
	public boolean hasObject(xButton button)
	{
		if(button.button.getObjName() == null)
			return false;
		if(null == button.getXObj())
			return false;
		return true;
	}
	
	
	/**
	 * A style set on the node itself takes precedence; otherwise the site layout supplies the
	 * style for the node's level.
	 */
	public String getStyle(xie.autogen.web.container.Node elem){
		String s = elem.getStyle();
		if (s == null)
			s = xSite.getSite().getLayoutContainer().getStyleForLevel(elem.getLevel());
		
		return s;
	}
	
	/**
	 * Returns "READONLY" for every page, whatever its contents.
	 */
	public String getAccessForPage(xPage page){
		return("READONLY");
	}

	/**
	 * Collects depends strings: for a repeat, from each element's object; for a node, from every
	 * object in each element's module; for a module, from its own objects. Any other argument
	 * returns null. The first value found is added directly; after that, a value is appended when
	 * the list holds any entry that compares unequal to it.
	 */
	public ArrayList getDepList(Object groupOrview){
		dependsList = new ArrayList<String>();
		Boolean hasDepends = false;
		
		if (groupOrview instanceof xRepeat){
			for(Object node : (((xRepeat) groupOrview).getElemList())){
				Boolean match = false;
				
				xObject xobj = ((xElement)node).getXObj();
				
				if (xobj.getObj().getDepends() != null){
					String dep = (xobj.getObj().getDepends());
					
					
					if (hasDepends){
						for (int i=0;i<dependsList.size(); i ++){
							if(dependsList.get(i).compareTo(dep) != 0) {
								match = true;
								break;
							}
						}
					} else
						dependsList.add(dep);
					
					if (match == true)
						dependsList.add(dep);
					
					hasDepends = true;
				}	
			}
		}else if (groupOrview instanceof xNode){ 
			for(Object node : (((xNode) groupOrview).getElemList())){
				Boolean match = false;
				
				for(xie.autogen.obj.Object xobj : 
					((xElement)node).getXObj().getModule().getMod().getObject()){
					if (xobj.getDepends() != null){
						String dep = (xobj.getDepends());
						
						
						if (hasDepends){
							for (int i=0;i<dependsList.size(); i ++){
								if(dependsList.get(i).compareTo(dep) != 0) {
									match = true;
									break;
								}
							}
						} else
							dependsList.add(dep);
						
						if (match == true)
							dependsList.add(dep);
						
						hasDepends = true;
					}
				}	
			}
		}else if (groupOrview instanceof xModule){ 
			for(xie.autogen.obj.Object node : (((xModule) groupOrview).getMod().getObject())){
				Boolean match = false;
					if (node.getDepends() != null){
						String dep = (node.getDepends());
						
						
						if (hasDepends){
							for (int i=0;i<dependsList.size(); i ++){
								if(dependsList.get(i).compareTo(dep) != 0) {
									match = true;
									break;
								}
							}
						} else
							dependsList.add(dep);
						
						if (match == true)
							dependsList.add(dep);
						
						hasDepends = true;
					}
				}	
			}
		else
			return null;
		
		return dependsList;
	}
	
	/**
	 * Walks only the node entries of the group and collects the depends values of element objects,
	 * skipping elements that isKey reports as keys.
	 */
	public ArrayList<String> getDepListGroup(xGroup group){
		ArrayList<String> dList = new ArrayList<String>();
		Boolean hasDepends = false;
		
		if (group instanceof xGroup){
			for(Object grp : (((xGroup) group).getNodeOrRepeatList())){
				
				if (isNode((Object)grp)){
					for(Object node : (((xNode) grp).getElemList())){
						
						if (node instanceof xElement){
							
							xElement elem = (xElement)node;
							
							// a control that holds a key object causes no dependency
							if(isKey(elem))
								continue;
							
							xObject xobj = elem.getXObj();
							xie.autogen.obj.Object obj = xobj.getObj();
							if (obj.getDepends() != null){
								String dep = (obj.getDepends());
								
								if (!hasDepends)
									dList.add(dep);
								else{
									for (int i=0;i<dList.size(); i ++){
										if(dList.get(i).compareTo(dep) != 0)
											dList.add(dep);
									}
								}
								
								hasDepends = true;
							}
						}
					}	
				}
			}
		}
				
		return dList;
	}
		
	/**
	 * Splits on commas only, so "a,b" gives ["a", "b"] and any spaces are kept.
	 */
	public String[] buildDepArray(String str){
		return(str.split(comma));
	}
	
	/**
	 * Turns a comma-separated dependency such as "a,b" into the single token "a_b".
	 */
	public String getDepName(String str){
		return(str.replace(',','_'));
	}
	
	/**
	 * Returns the module of the first element found in a repeat or node; returns null when there
	 * is no element or the argument is of another type.
	 */
	public xModule getModule(Object groupOrRepeat){
		if ((groupOrRepeat instanceof xRepeat)){
			for(Object node : (((xRepeat) groupOrRepeat).getElemList())){
				if (isElement(node))
					return (((xElement)node).getXObj().getModule());
			}
		}else if (groupOrRepeat instanceof xNode){ 
			for(Object node : (((xNode) groupOrRepeat).getElemList())){
				if (isElement(node))
					return((((xElement)node).getXObj().getModule()));
			}
		}else
			return null;
		
		return null;
	}
	
	public boolean isCombo(String str){
		if (str.equalsIgnoreCase("combo"))
			return true;
		else
			return false;
	}
	
	/**
	 * Only the first object XML of the module's category is used; an empty category gives null.
	 */
	public String getObjXmlName(xModule module){
		ArrayList<String> objList = new ArrayList<String>();
		ArrayList<Objectxml> list;
		
		list = module.getCatagory().getObjXmlList();
		
		// return the first object defined in the category
		if (list.size() > 0)
			return (list.get(0).getName());
		else
			return null;
	}
	
	public boolean hasComboName(xObject xobj){
		if (xobj.getComboName() != null)
			return true;
		else 
			return false;
	}
	
	/**
	 * This is a case-sensitive equality test; a null argument on either side throws
	 * NullPointerException.
	 */
	public boolean campareName(String str1, String str2){
		if (str1.compareTo(str2) == 0)
			return true;
		else
			return false;
	}

	/**
	 * Method to determine whether we need to generate client script
	 * code or not for a given object.
	 */
	public boolean isCompileIf(Object obj)
	{
		// Delegates to CoreActions, so the templates and the GUI actions make the same decision.
		return CoreActions.isCompileIf(obj);
	}
	
	/**
	 * Returns an empty string for every argument, xObject included.
	 */
	public String getPurpose(Object elem){
		if (elem instanceof xObject){
			
		}
		
		return "";
	}
	
	/**
	 * Produces "[name] description" from the object's core for an xObject; any other argument
	 * gives "LATER".
	 */
	public String getDescription(Object elem){
		if (elem instanceof xObject){
			xObject xobj = (xObject)elem;
			
			return "[" +xobj.getName() + "]" +" " + xobj.getObj().getCore().getDescr();
		}
		else
			return "LATER";
	}
	
	/**
	 * Reads the file from the module itself or from the category of a UI module; any other
	 * argument gives "Unknown".
	 */
	public String getXmlFile(Object elem){
		if (elem instanceof xModule)
			return (((xModule)elem).getXmlFile());
		else if (elem instanceof xuiModule)
			return (((xuiModule)elem).getCategory().getXmlFile().toString());
		else
			return "Unknown";
	}
	
	/**
	 * Joins the values of the element's extn actions as a quoted, comma-separated list, for
	 * example "a","b"; a comma is added only once something has been written.
	 */
	public String eactionItems(xElement elem){
		String actionItems= nullstr;
		String value;
		
		List list = elem.element.getAction();
		
		for (int i=0; i<list.size(); i++){
			if (((xie.autogen.web.Action)list.get(i)).getType().equalsIgnoreCase("extn")){
				value = ((xie.autogen.web.Action)list.get(i)).getValue();
				actionItems+=((actionItems.equalsIgnoreCase(nullstr)) ? nullstr : comma);
				actionItems+= quote + value + quote;
			}
				
		}
		
		return(actionItems);
	}
	
	/**
	 * Uses the default locale, giving the day, the full month name, the year and the full weekday
	 * name, separated as in the pattern.
	 */
	public String getDate(){
		Date date = new Date();
		
		return(new SimpleDateFormat("dd MMMM yyyy, EEEE").format(date));
	}
	
	public String getYear(){
		Date date = new Date();
		
		return(new SimpleDateFormat("yyyy").format(date));
	}
	
	//Returns true if the module has a keyless xObject with the given comboName.
	public boolean isIndiviual(xModule module, String comboName){
		Boolean hasIndividual = false;
		Iterator<xObject> it = module.getObjects().iterator();
		
		while (it.hasNext()){
			xObject dummy = null;
			
			// An object counts only when its core has no key and its comboName equals the argument
			// exactly; the scan continues past the first match.
			if ((dummy = it.next()).getObj().getCore().getKey() == null && dummy.getComboName() != null){
				if (dummy.getComboName().compareTo(comboName) == 0)
					hasIndividual = true;
			}
		}
		
		return hasIndividual;
	}
	
	/**
	 * Falls back to the page's own web XML name when no target page is configured.
	 */
	public String getTargetPage(xPage xpage){
		String str = xpage.webxml.getTargetPage();
		
		return (str != null ? str : xpage.getWebXmlName());
	}
	
	/**
	 * Returns an empty string rather than null when the button has no target page.
	 */
	public String getButtonTarget(xButton xbutton){
		String str = xbutton.getButton().getTargetPage();
		
		return (str != null ? str : nullstr);
	}
	
	public String removeNonAlnum(String line, boolean all) {
		// Removes whitespace runs only when they sit between two word characters, so "a b" becomes
		// "ab" but the space in "Up (fast)" stays, since "(" is not a word character.
		String newLine = line.replaceAll("\\b\\s{1,}\\b", "");
		
		// With all set, the listed punctuation and every remaining space are stripped, so "Up
		// (fast)" becomes "Upfast".
		if (all) {
			newLine = newLine.replaceAll("\\.", "");
			newLine = newLine.replaceAll("-","");
			newLine = newLine.replaceAll(",","");
			newLine = newLine.replaceAll(" ", "");
			newLine = newLine.replaceAll("\\(", "");
			newLine = newLine.replaceAll("\\)","");
			newLine = newLine.replaceAll("\\|","");
			newLine = newLine.replaceAll("<","");
			newLine = newLine.replaceAll(">", "");
			newLine = newLine.replaceAll("/", "");
		}
		return newLine;
	}

	/**
	 * removeDup is passed straight through as the all flag of removeNonAlnum.
	 */
	public String enumOption2Token(String opt, boolean removeDup) {
		 return removeNonAlnum(opt, removeDup);
	}
	
	/**
	 * Puts code in the upper 16 bits and index in the lower bits; for example, code 3 and index 5
	 * give 0x00030005. index is not masked, so values above 0xffff mix into the code bits.
	 */
	public	 String objIdHexString(int code, int index) {
		return (String.format("0x%08x", (code << 16 | index )));
	}
	
	
	/**
	 * Starts an empty value set for the key, replacing any earlier one, and always returns true so
	 * that it can be used inside a template condition.
	 */
	public boolean skipUniqNew(String key) {
		uniqHash.put(key, new HashMap<String, String>());
		return true;
	}
	/**
	 * Returns the value the first time it is seen under the key and "" on every later call. The
	 * key must have been opened by skipUniqNew, otherwise the map lookup yields null.
	 */
	public String skipUniq(String key, String value) {
		HashMap<String, String> h = uniqHash.get(key);
		String val = (String)h.get(value);
		if (val == null) {
			h.put(value, value);
			return value;
		} else {
			return "";
		}
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean hasValidation(Object ref) {
		if (ref instanceof xElement) {
		    if (((xElement)ref).getElement().getValidation() != null)
		    	return true;
		    
		} else if (ref instanceof xie.autogen.obj.Object) {
			if (((xie.autogen.obj.Object)ref).getCore().getValidation() != null)
				return true;

		} else if (ref instanceof Ui) {
			List list = ((Ui)ref).getWebOrCliOrSnmp();
			int i = 0;
			for (i=0; i < list.size(); i++) {
				if (((Object)list.get(i)) instanceof Web) {
					if (((Web)list.get(i)).getValidation() != null)
						return true;
				} else if (((Object)list.get(i)) instanceof Cli) {
					if (((Cli)list.get(i)).getValidation() != null)
						return true;
				}
			}
		}
		return false;
	}
	public boolean uiIsWebObj(Object obj) {
		if (obj instanceof Web)
			return true;
		return false;
	}
	public boolean uiIsCliObj(Object obj) {
		if (obj instanceof Cli)
			return true;
		return false;
	}
	
	/**
	 * Resolves the element's arghelp name through the value maps; an unknown name gives an empty
	 * string.
	 */
	public String getArgHelp(xElement elem){
		ValueMap vMap = valMapContainer.findValueMap(elem.element.getArghelp());
		
		return (vMap == null ? "" : vMap.getValue());
	}
	
	/**
	 * Gives the args of the arghelp value map, or an empty string when the map or its args are
	 * absent.
	 */
	public String getValMapArgs(xElement elem){
		ValueMap vMap = valMapContainer.findValueMap(elem.element.getArghelp());
		
		return (vMap == null ? "" : (vMap.getArgs() == null ? "" : vMap.getArgs()));
	}
	
	/**
	 * Unlike getArgHelp, an unknown name is returned as given rather than as an empty string.
	 */
	public String getValmapValue(String name){
		ValueMap vMap;
		
		if (name == null)
			return "";
		
		vMap = valMapContainer.findValueMap(name);
			
		return (vMap == null ? name : vMap.getValue());
	}

	/**
	 * Returns the name itself when no map matches; a matching map with no args gives null.
	 */
	public String getValmapArgs(String name){
		ValueMap vMap;
		
		if (name == null)
			return "";
		
		vMap = valMapContainer.findValueMap(name);
		
		return (vMap == null ? name : vMap.getArgs());
	}
	
	/**
	 * Returns null for an undefined level so that callers can tell it apart from a defined value.
	 */
	public String getLevel(String name){	
		Level level = levelsContainer.findLevel(name);
		
		if (level != null)
			return(level.getValue());
		else
			return null;
	}
	
	/**
	 * Both a null name and an undefined level give "0"; only the undefined case is logged.
	 */
	public String getCliLevel(String name){
		String str; 
		if (name == null)
			return "0";
		
		if ((str = getLevel(name)) != null)
			return(str);
		else {
			xLog.error("Level used is not defined : " + name);
			return "0";
		}
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList<xie.autogen.misc.Error> getElementValErrorList(xElement element){
		ArrayList<xie.autogen.misc.Error> errorList = new ArrayList();
		String valName;
		xObject xobj;
		
		if ((xobj = element.getXObj()) ==  null)
			return errorList;
		xie.autogen.obj.Object obj = xobj.getObj();
		
		// get error from type validation
		String type = obj.getCore().getType();
		// User types take their validation from the user type named by xtype; enum and row-status
		// contribute nothing here, and all other types use the standard type entry.
		if (type.equalsIgnoreCase("enum") || type.equalsIgnoreCase("user") || type.equalsIgnoreCase("row-status")) {
			if (type.equalsIgnoreCase("user")) {
				if ((valName = typeContainer.findUsrType(obj.getCore().getXtype()).getValidation()) != null) {
					Validation val;
					if ((val = valContainer.findVal(valName)) != null) { 
						errorList.addAll(getErrorList(val));
					}
				}
			}
		} else {
			// type is not user defined. derive from standard type
			if ((valName = typeContainer.findStdType(type).getValidation()) != null) {
				Validation val;
				if ((val = valContainer.findVal(valName)) != null) { 
					errorList.addAll(getErrorList(val));
				}
			}
		}

		// get error from core validation 
		if (obj.getCore().getValidation() != null){
			if ((valName = obj.getCore().getValidation()) != null){
				Validation val;
				
				if ((val = valContainer.findVal(valName)) != null){ 
					errorList.addAll(getErrorList(val));
				}
			}
		}
		
		// get errors from UI validation
		int i;
		List list;
		
		list = obj.getUi().getWebOrCliOrSnmp();
		
		for (i=0; i<list.size(); i++){
			if (((Object)list.get(i)) instanceof Cli){
				if ((valName = ((Cli)list.get(i)).getValidation()) != null) {
					Validation val;
					
					if ((val = valContainer.findVal(valName)) != null){
						errorList.addAll(getErrorList(val));
					}
				}
			}else if (((Object)list.get(i)) instanceof Web){
				if ((valName = ((Web)list.get(i)).getValidation()) != null) {
					Validation val;
					
					if ((val = valContainer.findVal(valName)) != null){
						errorList.addAll(getErrorList(val));
					}
				}
			}
		}
		
		// get errors in element level
		if (element.getElement().getValidation() != null) {
			if ((valName = element.getElement().getValidation()) != null) {
				Validation val;
				
				if ((val = valContainer.findVal(valName)) != null){
					errorList.addAll(getErrorList(val));
				}
			}
		}
		
		//get error from std type if its uint or int 
		if (element.getXObj().getObj().getCore().getType().equals("uint") || element.getXObj().getObj().getCore().getType().equals("int"))
			errorList.addAll(getMinMaxErrorList());

		return errorList;
	}
	
	/**
	 * Looks up ERROR_MIN and ERROR_MAX in that order and returns whatever the error container
	 * gives for each.
	 */
	public ArrayList<xie.autogen.misc.Error> getMinMaxErrorList(){
		ArrayList<xie.autogen.misc.Error> errorList = new ArrayList<xie.autogen.misc.Error>();
		
		errorList.add(errContainer.findErrorCode("ERROR_MIN"));
		errorList.add(errContainer.findErrorCode("ERROR_MAX"));
		
		return errorList;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList<xie.autogen.misc.Error> getErrorList(Validation val){
		List nodeList;
		String errCode;
		ArrayList<xie.autogen.misc.Error> errorList = new ArrayList<xie.autogen.misc.Error>();
		
		nodeList = valContainer.getNodes(val);
	
		for (int j=0; j<nodeList.size(); j++){
			if (((Object)nodeList.get(j)) instanceof Or){
				errCode = ((Or)nodeList.get(j)).getError();
				xie.autogen.misc.Error error;						
				
				if ((error = errContainer.findErrorCode(errCode)) != null)
					errorList.add(error);
			}else if (((Object)nodeList.get(j)) instanceof Regexpand){
				errCode = ((Regexpand)nodeList.get(j)).getError();
				xie.autogen.misc.Error error;						
				
				if ((error = errContainer.findErrorCode(errCode)) != null)
					errorList.add(error);
			}
		}
		
		return errorList;
	}
	
	/**
	 * The flags are ints where only 1 counts as true. A grid repeat, a plain repeat and an
	 * ordinary element each read the control name in their own way.
	 */
	public boolean controlIsTextbox(xElement element, int isRepeat, int isGrid){
		String str;
				
		if (isRepeat == 1){
			if (isGrid == 1){
				str = getRepeatElementGeControl(element);
			}else{
				str = getRepeatElementControl(element);
			}
		}else{
			str = element.getControl();
		}
		
		if (str.equals("textbox"))
			return true;
		else
			return false;
	}

	/**
	 * The page's own script name takes precedence, then the branding's user-defined script title,
	 * and otherwise an empty string is returned.
	 */
	public String getJsName(xPage xpage) {
		String name;
		// 1) from the page's webxml
		
		name = xpage.webxml.getJavaScript();
		if (name != null)
			return name;
			
		//2) default js name from Branding
		UserDefinedJS defUserDefinedJS = branding.getUserDefinedJS();
		if (defUserDefinedJS != null)
			return defUserDefinedJS.getJsTitle();
		
		return "";
	}
}

/*
 * Answers the questions asked while generating web pages from the site model: button values, names
 * and submit flags, element controls, enum or row-status references, option/value pairs and
 * client-side action arrays. Most methods take an xElement, xButton, xNode or xPage, look at the
 * xObject or xuiObject bound to it, and return a string that goes straight into the output, with
 * "" meaning nothing to emit. Object lookups go through the global xSite catalog, while enum and
 * value-map lookups use typeContainer and valMapContainer, which must be assigned before those
 * methods run. Each enum resolved by name is also recorded in usedEnumMap, which keeps growing
 * across calls.
 */
package xie.core.generate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import xie.autogen.cli.Element;
import xie.autogen.misc.ValueMap;
import xie.autogen.types.RowStatus;
import xie.autogen.web.Webxml;
import xie.core.misc.xValueMapContainer;
import xie.core.obj.xObject;
import xie.core.types.xTypeContainer;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xeType;
import xie.core.util.xieHelper;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xMessage;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;
import xie.core.web.xSite;
import xie.gui.core.actions.CoreActions;

public class xLibHelper {
	
	/**
	 * Pieces used by getShed to build its quoted, comma-separated array; nullstr is the "nothing
	 * to emit" result returned throughout the class.
	 */
	private static String quote = "\"";
	private static String comma = ",";
	private static String nullstr = "";
	
	public Webxml web;

	/**
	 * Stays null until assigned, and getEnumOrRowStatusName dereferences it without a check, so it
	 * must be set first.
	 */
	xTypeContainer typeContainer = null;
	/**
	 * Must be set before prepareSetValArgs runs, which dereferences it for every id.
	 */
	xValueMapContainer valMapContainer = null;
	
	/**
	 * Each enum is stored as both key and value, so the map works as a set of the enums that
	 * getEnumOrRowStatusName has resolved.
	 */
	private HashMap usedEnumMap = new HashMap();


	public String getButtonValue(xButton xBut)
	{
		// Buttons failing either guard produce "" and no error is logged.
		if ( !isCompileIf(xBut) ) return "";
		if ( !hasObject(xBut)) return "";
		
    	xObject xObj = xBut.getXObj();
    	String value = xBut.getButton().getValue();
    	if ( value == null )
    	{
    		xLog.error("Must specify a value to the button object '" + xObj.getObjRef() + "'");
    		return "";
    	} 
    	else if ( !searchCSV(xBut.getButton().getProperties(), "useValMap" ) )
    	{
    		if ( isCorrectObjectValue(xObj,value) )
    			return value;
    		else
    		{
    			xLog.error("Incorrect Value '" + value + "' for button object '" + 
    						xObj.getObjRef() + 
    						"', it should be one of enum/row_status web names");
    			// The value is still returned after logging, so generation goes on with the
    			// checked value.
    			return value;
    		}
    	} 
    	else
    	{
    		String valMapValue = CoreActions.getValMapValue(value);
    		if ( valMapValue != null)
    		{
        		if ( isCorrectObjectValue(xObj,valMapValue) )
        			return valMapValue;
        		else
        		{
        			xLog.error("Incorrect valMapValue '" + valMapValue + "' for button object '" + 
        						xObj.getObjRef() + 
        						"', it should be one of enum/row_status web names");
        			return valMapValue;
        		}
    		}
    		else
    		{
    			xLog.error("No ValMap found with Id : '" + value + "' for button object '" + xObj.getObjRef() + "'");
    			return "";
    		}
    	}
	}
  
	public String getButtonName(xButton xBut)
	{
    	// Falls back to getButtonType when the button has no object name.
    	String butObj = xBut.button.getObjName();
    	if ( butObj == null )
    	   	return getButtonType(xBut);
    	else
    		return butObj;
	}
	  
	public String getButtonSubmitFlag(xButton xBut)
	{
    	// Missing and unknown types both fall through to "8": for example type "buttonReset"
    	// yields "8", "buttonClear" yields "1" and "buttonNext" yields "2".
    	String submitFlag = "8";
    	String type = xBut.getButton().getType();
    	if ( type == null || type.equals("buttonSubmit") )
    		submitFlag = "8";
    	else if (type.equals("buttonClear") )
    		submitFlag = "1";
    	else if (type.equals("buttonNext") )
    		submitFlag = "2";
    	
    	return submitFlag;
	}
  
	public String getRepeatElementControl(xElement xElem)
	{
		// Checks run in priority order: plot presentation or hidden element, then an explicit
		// element control, then forced read-only, then key or read-only objects shown as label.
		// Only after all of these does the element's own control apply.
		if ( xElem.getRepeat().getRepeat().getPresent().equals("plot"))  return "hidden";
		if ( xElement.isHidden(xElem.element) ) return "hidden";
		
		Object obj = null;
		obj = xieHelper.getInstance().findObject(xElem);
		
		xObject xObj = null;
		xuiObject xuiObj = null;
		
		if ( obj instanceof xObject)
		{
			xObj = (xObject) obj;
		}
		if ( obj instanceof xuiObject)
		{
			xuiObj = (xuiObject) obj;
		}

		String control = null;
		String elemControl = xElem.element.getControl();
		
		if ( elemControl  != null )
		{
			// An explicit control on the element wins even over key and read-only objects.
			return elemControl;
		}
		
		control = xElem.getControl();
		
		if ( xElement.isForcedReadOnly(xElem.element) ) 
			return "label";
		
		if ( xObj != null )
		{
			if ( (xObj.isKey()) || ( xObj.getObj().getCore().getAccess().equals("read-only") ) )
			{
				return "label";
			}
		}
		
		if ( xuiObj != null )
		{
			if ( (xuiObj.isKey()) || (xuiObj.getObj().getCore().getAccess().equals("read-only") ) )
			{
				return "label";
			}
		}
		
		return control;
	}
	  
	public String getEnumOrRowStatusName(String enumName)
	{
		// Enums are searched before row-status profiles, so when a name matches both, the enum
		// wins and only the enum is recorded in usedEnumMap.
		xie.autogen.types.Enum ienum = typeContainer.findEnum(enumName);
		RowStatus ers = null;
	
		if ( ienum == null )
		{
			ers = typeContainer.findRowStatusProfile(enumName);
			if ( ers != null )
				return ers.getName();
			else 
				return nullstr;
		}
		else
		{
			if ( usedEnumMap.containsKey(ienum) == false)
				usedEnumMap.put(ienum,ienum);
		
			return ienum.getName();
		}
	}
	  
	public String getEnumOrRowStatusReference(xElement xElem, String url)
	{
		xObject xObj = null;
		xuiObject xuiObj = null;
		String type = null;
		String xtype = null;
		
		if ( xElem.getXObj() != null )
		{
			xObj = xElem.getXObj();
			type = xObj.getObj().getCore().getType();
			xtype = xObj.getObj().getCore().getXtype();
		}
		// When both objects are present, type and xtype come from the xuiObject because it is read
		// last.
		if ( xElem.getXuiObj() != null )
		{
			xuiObj = xElem.getXuiObj();
			type = xuiObj.getObj().getCore().getType();
			xtype = xuiObj.getObj().getCore().getXtype();
		}
		
		if ( xObj != null )
		{
			if ( isPrivate(xObj) )
			{
				// A private xObject takes its enum from the element's uienum attribute, never from
				// the object type.
				String uienumName = xElem.getElement().getUienum();
				if ( uienumName == null )
					return nullstr;
				else
					return getEnumOrRowStatusName(uienumName);
			}
		}

		if ( xObj != null )
		{
			if ( (xObj.isDynamic()) || (xObj.isKey()) || isPseudoKey(xElem) )
			{
				// Key, dynamic and pseudo-key objects all get a per-url name: for url "abc" the
				// result is "e_abc".
				return "e_" + url;
			}
		}
		
		if ( xuiObj != null )
		{
			if ( (xuiObj.isDynamic()) || (xuiObj.isKey()) )
			{
				return "e_" + url;
			}
		}
		
		// Only ENUM and ROW_STATUS types resolve through xtype; every other type yields "".
		if ( (xeType.getType(type) == xeType.ENUM) ||
		     (xeType.getType(type) == xeType.ROW_STATUS)	)
		{
			return getEnumOrRowStatusName(xtype);
		}
		
		return nullstr;
	}

	public boolean isKeyOrDynamic(xElement el)
	{
		xObject xObj = el.getXObj();
		if ( xObj != null )
		{
			if ( (xObj.isDynamic()) || (xObj.isKey()) )
				return true;
		}
		xuiObject xuiObj = el.getXuiObj();
		if ( xuiObj != null )
		{
			if ( (xuiObj.isDynamic()) || (xuiObj.isKey()) )
				return true;
		}
		return false;
	}
	
	public boolean isElgibleForAllWebEnum(xElement el)
	{
		//only key, dynamic or pseudo key elements qualify, and only when they are
		//filtered, listed or shown through a choice control
	
		if ( !isKeyOrDynamic(el) )
		{
			if ( !isPseudoKey(el) )
			{
				return false;
			}
		}
		
		String props = el.getElement().getProperties();
		// The filter and list properties qualify on their own, before the control is looked at.
		if ( searchCSV(props,"filter") ) return true;
		if ( searchCSV(props,"list") ) return true;
		
		String control = el.getControl();
		// Controls are compared ignoring case, so "Combo" qualifies just like "combo".
		if ( control.equalsIgnoreCase("combo") ||
			control.equalsIgnoreCase("combo-multiselect") ||
		    control.equalsIgnoreCase("choiceMselectN") ||
		    control.equalsIgnoreCase("choiceNselect1") ||
		    control.equalsIgnoreCase("choice2select1") ||
		    control.equalsIgnoreCase("choice3select1") ||
		    control.equalsIgnoreCase("boolean") ||
		    control.equalsIgnoreCase("radio") ||
		    control.equalsIgnoreCase("checkbox") )
		{
			return true;
		}
		
		return false;
	}

	public ArrayList<xRepeat> getPageRepeats(xPage page)
	{
		ArrayList list = new ArrayList();
      	ArrayList<xGroup> glist = page.getGroupList();
    	// Only repeats that are direct children of a page's groups are collected, in group order
    	// and then child order.
    	for (xGroup group : glist)
    	{
    		ArrayList glistRepeats = group.getGroupChildren();
    		for ( Object obj : glistRepeats )
    		{
    			if ( obj instanceof xRepeat)
    			{
    		    	list.add( (xRepeat) obj);
    			}
    		}
    	}     		
    	return list;
	}
	  
	public int getRepeatIndex(xRepeat xRep)
	{
    	int count = 0;

    	ArrayList prList = getPageRepeats(xRep.getGroup().getPage());
    	for (Object prObj : prList)
    	{
    		xRepeat pr = (xRepeat) prObj;
        			
    		// A repeat matches when its repeat id and its group id both equal those of xRep,
    		// ignoring case, so the result is its position in getPageRepeats order.
    		if ( pr.repeat.getId().equalsIgnoreCase(xRep.repeat.getId()) &&
    		     pr.group.getGroup().getId().equalsIgnoreCase(xRep.group.getGroup().getId()) ) 
       		{
       			return count;
    		}
       		count = count + 1;
    	}
       	// A repeat that is not found also yields 0, the same as the first repeat.
       	return 0;
	}
	  
	public boolean isAllElementsHidden(xNode xNod)
	{
  		int count=0;
  		int countHidden = 0;
  		int size = xNod.getElemList().size();
  		ArrayList pElems = xNod.getElemList();			  	 				
  		for ( Object pObj : pElems )
  		{
  			// Any message makes the node visible at once, whatever the other entries are.
  			if ( isMessage(pObj) )
  			{
  				return false;
  			}
  			
  			if ( pObj instanceof xElement )
  			{
  				if ( xElement.isHidden(((xElement) pObj).element)) countHidden++;
  			}
  			else if ( pObj instanceof xButton )
  			{
  				xButton xButt = (xButton) pObj;
  				if ( xButt.getButton().getProperties() != null )
  				{
  					// A button counts as hidden only when its whole properties string is "hidden",
  					// ignoring case.
  					if ( xButt.getButton().getProperties().equalsIgnoreCase("hidden"))
  					{
  						countHidden++;
  					}
  				}
  			}
  		}
  		
  		// An empty node gives 0 == 0 and so counts as all hidden; entries that are neither
  		// elements nor buttons never count as hidden, so they keep this false.
  		if ( size == countHidden )
  		{
  			return true;
  		}
   	    return false;
	}
	  
	
	public boolean isNodeHavingOnlyScopedButtons(xNode node)
	{
  		int count=0;

  		// An empty node counts as having only scoped buttons.
  		if ( node.getElemList().size() == 0 ) return true;
  		ArrayList pElems = node.getElemList();			  	 				
  		for ( Object pObj : pElems )
  		{
  			if ( pObj instanceof xMessage )
  			{
  				return false;
  			}
  			if ( pObj instanceof xElement )
  			{
  				return false;
  			}
  			else if ( pObj instanceof xButton )
  			{
  				xButton pButt = (xButton) pObj;
  				// Only buttons scoped to "group" or "page" are allowed; any element, message or
  				// other button scope ends the check with false.
  				if ( !pButt.getButton().getScope().contentEquals("group") 
  				     && !pButt.getButton().getScope().contentEquals("page"))
  				{
  					return false; 
  				}
  				
  			}
  		}
  		return true;
	}
	
	public String findCompilationKeyObjNameForPseudoKey( xElement xElem)
	{
		xObject xObj = xElem.getXObj();
		String pseudoDepends = xObj.getObj().getDepends();
		// Only a single dependency qualifies: for category "Cat", module "Mod" and depends "id"
		// the key is "CatMod_id"; depends "a,b" yields "".
		if ( pseudoDepends != null && pseudoDepends.contains(",") == false)
		{
			String key = xObj.getModule().getCatagory().getName() +
					xObj.getModule().getName() + 
					"_" +
					pseudoDepends; 
			Object keyobj =  getXobjForName(key);
			if ( isCompileIf((xObject) keyobj) == false)
				return nullstr;
			else
				return key;
		}
		else
		{
			return nullstr;
		}
	}
		
	public boolean isPseudoKey( Object obj )
	{
		if ( !(obj instanceof xElement) ) return false;

		xElement xElem = (xElement) obj;
		if (  xElem.getXuiObj() != null ) return false;
		
		String keyName = findCompilationKeyObjNameForPseudoKey(xElem);
	
		// Two cases qualify: inside a repeat the element must iterate or filter, and inside a node
		// it must filter. In both the object must be a pseudo key whose key object compiles.
		if ( xElem.getXObj().isPseudoKey() &&	keyName != nullstr && xElem.repeat != null &&
			 ( xElement.isIterate(xElem.element) || xElement.isFilter(xElem.element) ) )
		{
			return true;
		}
		else if  ( xElem.getXObj().isPseudoKey() &&	keyName != nullstr && xElem.node != null &&
				    xElement.isFilter(xElem.element) )
		{
			return true;
		}
	
		return false;
	}

	public Object getXobjForName(String objName)
	{
		if ( objName == null )
		{
			return null;
		}
		
		xObject obj = null;
		xuiObject uiobj = null;
		
		// Plain objects are searched before UI objects, so a name found in both catalogs resolves
		// to the xObject.
		obj = xSite.getSite().getObjCatalog().getObjContainer().findObject(objName);
		if ( obj != null) return obj;
		
		uiobj = xSite.getSite().getObjCatalog().getUiObjContainer().findObject(objName);
		if ( uiobj != null) return uiobj;

		return null;
	}

	public boolean isKey(Object obj)
	{
		if ( obj instanceof xElement )
		{
			xElement el = (xElement) obj;
			if ( el.getXuiObj() != null )
			{
				if ( el.getXuiObj().isKey() ) return true;
			}
			if ( el.getXObj() != null )
			{
				if ( el.getXObj().isKey() )
				{
					return true;
				}
			}
		}
		else if ( obj instanceof Element )
		{
			Element el = (Element) obj;
			// For a raw Element the object is looked up by name, and only an xObject key counts; a
			// matching xuiObject never makes it a key.
			Object dobj = getXobjForName(el.getObjName());
			if ( dobj != null )
			{
				if ( dobj instanceof xObject )
				{
					xObject xobj = (xObject) dobj;
					if ( xobj.isKey() ) return true;
				}
			}
		} 	   
		
		return false;
	}
		
	public boolean isNodeHtml(xNode node)
	{
		ArrayList elems = node.getElemList();
		for ( Object obj : elems )
		{
			// Any compiled element or button makes the node produce HTML. Failing that, a message
			// alone is enough.
			if ( ( (obj instanceof xElement) || (obj instanceof xButton) )  && isCompileIf(obj) )
			{
				return true;
			}
		}

		if ( node.hasMessage() )
		{
			return true;
		}

		return false;
	}
	  
	public String getShed(xButton xBut, String shedName)
	{
		try
		{
			String str=nullstr;
			String args="";
			String two_quotes=quote+quote;
			// Nine empty quoted strings joined by commas, written before the action fields.
			String eleven_quotes=two_quotes+comma+two_quotes+comma+two_quotes+comma+two_quotes+
			comma+two_quotes+comma+two_quotes+comma+two_quotes+comma+two_quotes+comma+two_quotes;
	
			xie.autogen.web.Action action = xBut.getAction();
			// Buttons with no action, or an action with no type, produce no array.
			if ( action == null || action.getType() == null)  return nullstr;
		        
			String show = action.getShow();
			String hide = action.getHide();
			String disable = action.getDisable();
			String enable = action.getEnable();
			String setval = action.getSetvalIds();
			String setvalArgs = action.getSetvalArgs();
		        
			String areaToReset = nullstr;
			String methodToExecute = nullstr;
			String actionClass = nullstr;
			
			String show2 = "";
			String hide2 = "";
			String disable2 = "";
			String enable2 = "";
			String setval2 = "";
			String setvalArgs2 = "";
		        
			if ( show == null ) show2 = nullstr;
			else
			{
				show2 = show;
			}
			if ( hide == null ) hide2 = nullstr;
			else 
			{
				// Only the hide list is reduced to node ids; the show, disable and enable lists
				// are copied verbatim.
				hide2 = getSummarizedIds(xBut,hide);
			}
		  	if ( disable == null ) disable2 = nullstr;
		  	else disable2 = disable;
		       	if ( enable == null ) enable2 = nullstr;
		       	else enable2 = enable;
		        if ( setval == null ) setval2 = nullstr;
		        else setval2 = setval;
		        if ( setvalArgs == null ) setvalArgs2 = nullstr;
		        else
		        {
		        	setvalArgs2 = prepareSetValArgs(setvalArgs);
		        	// An unknown value-map id blanks both setval and its arguments, so the ids
		        	// never go out without their values.
		        	if ( setvalArgs2 == null ) setval2 = setvalArgs2 = nullstr;
		        }
		        
		        args = str+quote+areaToReset+quote;
		        args = args+comma+quote+methodToExecute+quote;
		        args = args+comma+quote+actionClass+quote;
		        args = args+comma+quote+show2+quote;
		        args = args+comma+quote+hide2+quote;
		        args = args+comma+quote+disable2+quote;
		        args = args+comma+quote+enable2+quote;
		        args = args+comma+quote+setval2+quote;
		        args = args+comma+quote+setvalArgs2+quote;
		        
		        // The output has the form name = [nine empty strings, an empty field, then the
		        // nine quoted fields], with areaToReset, methodToExecute and actionClass always
		        // empty.
		        args = nullstr+comma+args;
		        
		        args = eleven_quotes+args;
		        str = shedName + " = ["+args+"];";
		        
		        return str;
  	
		}catch (Exception e)
		{
			System.out.println(e.toString());
		}
		return nullstr;
	}
	
	public int getExtendedActionsCount(xElement xElem)
	{
		int count = 0;
		List<xie.autogen.web.Action> actions = xElem.element.getAction();
		for ( int i=0; i < actions.size(); i++)
		{
			// Types are matched ignoring case, so "EXTN" counts too.
			if ( actions.get(i).getType().equalsIgnoreCase("extn"))
				count++;
		}
		return count;
	}
	
	public String prepareSetValArgs(String args)
	{
		StringTokenizer tok2 = new StringTokenizer(args, "|");
		String tmp = "";
		while (tok2.hasMoreTokens() == true)
		{
			// Each '|'-separated id is replaced by its value-map value and the results are joined
			// with '|': ids "a|b" with values 1 and 2 give "1|2". Empty input gives "".
			String sval = tok2.nextToken();
			ValueMap vmap = valMapContainer.findValueMap(sval);
			String value = null;
			if ( vmap == null )
			{
				xLog.error("No ValMap found with Id : " + sval );
				// One unknown id makes the whole result null, not a partial string.
				return null;
			}
			else
			{
				value = vmap.getValue();
				tmp += value;
				if (tok2.hasMoreTokens() == true) 
					tmp += "|";
			}
		}
		return tmp;
	}

	public List<String> getOptionValuePairs(String obj, String prefix, xElement el)
	{
		ArrayList list = new ArrayList();
		
		HashMap<String, String> map = null; 
		
		// An element uienum takes the enum path even when the object is not an enum.
		if ( el.getXObj() != null && el.getXObj().isEnum() ||
			 el.getElement().getUienum() != null )
		{
			map = getEnumValMap(el);
		}

		if ( el.getXuiObj() != null && el.getXuiObj().isEnum() ||
				 el.getElement().getUienum() != null )
		{
			map = getEnumValMap(el);
		}
		
		// Action values are used only when the enum path yields nothing.
		if ( map == null || map.size() == 0 )
		{
			map = getNonEnumValMap(el);
		}
		
		Set<String> keys = map.keySet();
		
		// Entries come out in HashMap order. Object "m", prefix "p", key "A" and value "x" give
		// m["p_A"] = "x".
		for (String key : keys )
		{
			String value = map.get(key);
			if ( key.equals(value) ) continue;
			
			String first = "";
			first += obj +"[";
			first += '"'+prefix+"_"+key+'"';
			first +="]";
			String second = " = ";
			second += '"'+value+'"';
			list.add(first+second);
		}
		
		return list;
	}
	
	public HashMap<String, String> getEnumValMap(xElement el)
	{
		HashMap map = new HashMap();
		List<String> list1 = xieHelper.getInstance().getEnumNames(el);
		List<String> list2 = xieHelper.getInstance().getEnumValues(el,list1);
		if ( list1.size() == 0 || list2.size() == 0) return map;
		
		// Names and values are paired by index up to the shorter list, and pairs whose name equals
		// their value are dropped.
		for ( int i=0; i< list2.size() && i < list1.size(); i++)
		{
			if ( list1.get(i).equals(list2.get(i)) == false)
			{
				map.put(list1.get(i), list2.get(i));
			}
		}
		return map;
	}

	public HashMap<String, String> getNonEnumValMap(xElement el)
	{
		HashMap map = new HashMap();
		
		List<xie.autogen.web.Action> list = el.getElement().getAction();
		Iterator itr = list.iterator();
		while ( itr.hasNext() )
		{
			xie.autogen.web.Action act = (xie.autogen.web.Action) itr.next();
			// Only "value" actions count; a later action with the same value overwrites the web
			// name of an earlier one.
			if ( !act.getType().equalsIgnoreCase("value") )
				continue;
			
			if ( act.getValue() != null && act.getWebName() != null &&
				 act.getValue().equals(act.getWebName()) == false )
			{
				map.put(act.getValue(),act.getWebName());
			}
		}
			
		return map;
	} 
	
	public String getSummarizedIds(Object xObj, String ids)
	{
		//ids of all compiled elements of a node are replaced by the id of that node

		Object ele = null;
		Object containor = null;
		xPage page = null;
		
		ArrayList candidateElements = new ArrayList();
		ArrayList localWebIds = new ArrayList();
		ArrayList summarizedIds = new ArrayList();
		String str = "";
		
		if ( xObj instanceof xElement) page = ((xElement) xObj).page;
		if ( xObj instanceof xButton)
		{
			xButton xBut = (xButton) xObj;
			if ( xBut.parent instanceof xNode)
				page = xBut.node.group.getPage();
			else
				page = xBut.repeat.group.getPage();
		}
		
		// '[', '|' and ']' all act as separators, so "[a|b]" gives the ids a and b.
		StringTokenizer tok = new StringTokenizer(ids,"[|]");
		while ( tok.hasMoreTokens() == true )
		{
			String id = tok.nextToken();
			ele = page.getElemForXid(id);
			
			// Ids with no element on the page are kept as they are. Elements that exist but do not
			// compile are dropped from the result.
			if ( ele != null )
			{
				if ( isCompileIf(ele) )
				{
					candidateElements.add(ele);
					localWebIds.add(id);
					summarizedIds.add(id);
				}
			}
			else
			{
				localWebIds.add(id);
				summarizedIds.add(id);
			}
		}
		
		//check internal nodes
		boolean found = false;
		ArrayList<xGroup> groupList = page.getGroupList();
		for (xGroup group : groupList)
		{
			ArrayList list = group.getNodeOrRepeatList();
			for (Object tmpObj : list )
			{
				// found is reset for each container and cleared when any element of the node was
				// not a compiled candidate, so only nodes fully covered by the ids get summarized.
				found = true;
				containor = tmpObj;

				String localid = null; 
				
				if ( containor instanceof xNode )
				{
					xNode xnode = (xNode) containor;
					localid = xnode.group.getGroup().getId() + "_" + xnode.getNode().getId();
					ArrayList nodeElems = xnode.getElemList();
					for ( Object nobj : nodeElems )
					{
						if ( (candidateElements.contains(nobj)) == false)
						{
							found=false;
						}
					}

					if ( (localid != null) && (found) )
					{
    					Iterator itr = localWebIds.iterator();
    					while ( itr.hasNext() )
    					{
   							String xid = (String) itr.next();
   							// Ids that start with groupId_nodeId are replaced by that one node id,
   							// which goes to the end: for "g_n_a|g_n_b|x", with node n of group g
   							// holding exactly a and b, the result is "x|g_n".
   							if ( xid.startsWith(localid) )
   							{
   								summarizedIds.remove(xid);
   							}
    					}
						summarizedIds.add(localid);
					}
				}
			}
		}

		Iterator itr = summarizedIds.iterator();
		while ( itr.hasNext() )
		{
			String xid = (String) itr.next();
			// The surviving ids are joined with '|' in list order.
			if ( str != "" )
			{
				str += "|" + xid;
			}
			else if ( str == "" )
			{
				str  += xid;
			}
		}

		return str;
	}
	
}

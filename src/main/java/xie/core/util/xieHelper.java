/*
 * Resolves enum option names, compile conditions, navigation targets and copy pairs for the
 * elements, buttons and pages of a web definition, and returns them as lists, booleans or small
 * bracketed strings. One shared instance reads the site, its object catalog and the catalog's type
 * container once, and then answers enum lookups from that container, trying an enum first and a
 * row status profile second. Object lookups by name are cached in two maps, split by the kind of
 * object found. The target and copy methods index an element's actions in parallel with its enum
 * values, so action i belongs to value i, and they skip actions whose discard is "yes". Each
 * target or copy entry is rendered as a string such as [ "page" , "id1|id2" ].
 */
package xie.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import xie.autogen.obj.Module;
import xie.autogen.types.Enum;
import xie.autogen.types.Option;
import xie.autogen.types.RowStatus;
import xie.autogen.types.RowStatusOption;
import xie.autogen.ui.CopyTo;
import xie.autogen.ui.Uimodule;
import xie.autogen.web.Action;
import xie.autogen.web.Button;
import xie.autogen.web.Element;
import xie.autogen.web.Group;
import xie.autogen.web.Node;
import xie.autogen.web.RadioGroup;
import xie.autogen.web.Repeat;
import xie.autogen.web.Target;
import xie.autogen.web.Webxml;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.types.xEnum;
import xie.core.types.xTypeContainer;
import xie.core.ui.xCopyTo;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;
import xie.core.web.xSite;

/**
 * xieHelper contains miscellaneous methods for UI
 */
public class xieHelper {

    public xCatalog objCatalog;
    public xTypeContainer typeContainer;
    public xSite site;
    /**
     * Null until the first getInstance call, which stores the instance here for reuse.
     */
    public static xieHelper helper = null;
    /**
     * Caches findObject results that are xObject instances, by name; nothing in this class removes
     * entries, so a name resolves to the same object for the helper's lifetime.
     */
    private HashMap name2XObjMap = new HashMap();
    /**
     * Same cache for results that are xuiObject instances; a name is put into only one of the two
     * maps.
     */
    private HashMap name2XuiObjMap = new HashMap();
    public xieHelper() {
        // Order matters: the catalog comes from the site and the type container from the catalog.
        site = xSite.getSite();
        objCatalog = site.getObjCatalog();
        typeContainer = objCatalog.getTypeContainer();
    }

    /**
     * Created lazily on first use and then shared. The site, catalog and type container are read
     * in the constructor; xSite.setObjCatalog drops the helper when another catalog registers.
     */
    public static xieHelper getInstance() {
        if (helper == null) {
            helper = new xieHelper();
        }
        return helper;
    }

    /**
     * Keeps option i unless action i exists and is discarded; options past the end of the action
     * list are always kept. Example: options A,B,C with actions discard no,yes gives A,C. An
     * action in range must have a non-null discard value here.
     */
    public List<String> getUnDiscardedEnumOptions(xElement e) {
        List<String> options = getEnumNames(e);
        List<Action> actions = e.getElement().getAction();

        List<String> unDiscard = new ArrayList<String>();
        for (int i = 0; i < options.size(); i++) {
            if (i >= actions.size() || !actions.get(i).getDiscard().equals("yes")) {
                unDiscard.add(options.get(i));
            }
        }
        return unDiscard;
    }

    /**
     * Unlike the previous method, an option with no matching action is dropped, so the result
     * lines up only with kept actions and holds each action's runIf, which may be null.
     */
    public List<String> getUnDiscardedEnumActionsRunIf(xElement e) {
        List<String> options = getEnumNames(e);
        List<Action> actions = e.getElement().getAction();

        List<String> unDiscard = new ArrayList<String>();
        for (int i = 0; i < options.size(); i++) {
            if (i < actions.size() && !actions.get(i).getDiscard().equals("yes")) {
                unDiscard.add(actions.get(i).getRunIf());
            }
        }
        return unDiscard;
    }
    /**
     * Returns the runIf of the enum type's own option i rather than the action's, for every option
     * whose action is kept.
     */
    public List<String> getUnDiscardedEnumOptionsRunIf(xElement e) {
        List<String> options = getEnumNames(e);
        List<Action> actions = e.getElement().getAction();

        List<String> unDiscard = new ArrayList<String>();
        // Stays empty when there is no uienum and neither a bound object nor a bound UI object.
        String enumName = "";
        // An explicit uienum on the element overrides the xtype of the bound object.
        if(e.element.getUienum() == null) {
            if(e.getXObj() != null) {
                enumName = e.getXObj().getObj().getCore().getXtype();
            } else if(e.getXuiObj() != null) {
                enumName = e.getXuiObj().getObj().getCore().getXtype();
            }
        } else {
            enumName = e.element.getUienum();
        }
        for (int i = 0; i < options.size(); i++) {
            if (i < actions.size() && !actions.get(i).getDiscard().equals("yes")) {
                Enum en = typeContainer.findEnum(enumName);
                if(en != null) {
                    // An action index past the enum's option count adds nothing, so the result can
                    // be shorter than the kept actions.
                    if(i < en.getOption().size()) {
                        unDiscard.add(en.getOption().get(i).getRunIf());
                    }
                }
            }
        }
        return unDiscard;
    }

    /**
     * Resolves the type name for an object or UI object and expands it through fillEnumNames; any
     * other argument reaches fillEnumNames with a null name.
     */
    public ArrayList<String> getEnumNames(Object obj) {
        ArrayList<String> result = new ArrayList<String>();

        String enumName = null;
        if (obj instanceof xObject) {
            xObject oxobj = (xObject) obj;
            String type = oxobj.getObj().getCore().getType();
            // Core objects may be ENUM or ROW_STATUS; UI objects below accept only ENUM. Any other
            // type returns the empty list.
            if ((xeType.getType(type) != xeType.ENUM) && (xeType.getType(type) != xeType.ROW_STATUS) ) {
                return result;
            }
            enumName = oxobj.getObj().getCore().getXtype();
        } else if (obj instanceof xuiObject) {
            xuiObject ouiobj = (xuiObject) obj;
            if ((xeType.getType(ouiobj.getObj().getCore().getType()) != xeType.ENUM)) {
                return result;
            }
            enumName = ouiobj.getObj().getCore().getXtype();
        }
        return fillEnumNames(result, enumName);
    }

    /**
     * Private means the owning module's category has isPvt set; an element is judged by the object
     * its name resolves to, and anything else, including a name that resolves to null, counts as
     * not private.
     */
    public boolean isPrivate(Object obj) {

	if (obj instanceof xObject) {
	    return ((xObject) obj).getModule().getCatagory().isPvt;
	} else if (obj instanceof xModule) {
	    return ((xModule) obj).getCatagory().isPvt;
	} else if (obj instanceof xElement) {
	    return isPrivate(findObject(((xElement) obj).getObjName()));
	}
	return false;
    }

    /**
     * Builds the key groupId_parentId_elementId, where the parent is the node or, when the element
     * has no node, its repeat. Example: group g1, node n2, element e3 gives "g1_n2_e3". The
     * element must have a node or a repeat.
     */
    public boolean isRadioGroupElement(xElement e) {
        String radioStr = "";
        xNode xn = e.getNode();
        xRepeat xr = e.getRepeat();
        xGroup xgroup = (xn == null) ? xr.getGorup() : xn.getGroup();
        radioStr = (xgroup.getGroup().getId() + "_" + ((xn == null) ? xr.getRepeat().getId() : xn.getNode().getId())
                + "_" + e.getId());

        // The element counts as a radio group member when any radio group on its page has ids
        // containing that key.
        List<RadioGroup> radioGroupList = xgroup.getPage().webxml.getRadioGroup();
        for (int i = 0; i < radioGroupList.size(); i++) {
            RadioGroup rg = radioGroupList.get(i);
            int indx = rg.getIds().indexOf(radioStr);
            if (indx != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Private elements take their options only from uienum; others go through their bound object.
     */
    public ArrayList<String> getEnumNames(xElement e) {
        if (isPrivate(e)) {
            ArrayList<String> result = new ArrayList<String>();
            if (e.element.getUienum() != null) {
                return fillEnumNames(result, e.element.getUienum());
            } else if (e.element.getRefreshProfile() != null) {
                return result;
            }
            String c = e.getControl();
            // Logs only when the element compiles in, is not in a radio group, and uses a
            // checkbox, radio or combo control, since those controls need a list of options.
            if (isCompileIf(e) && !isRadioGroupElement(e)
                    && (c.startsWith("checkbox") || c.startsWith("radio") || c.startsWith("combo"))) {
                xLog.error("uienum need to be set for UI element '" + e.getLabel() + "' control : " + e.getControl() + " in " + e.getFile());
            }
            return result;
        } else {
            // the element's own object: a compiled-out one has the missing object, which no name finds
            Object ob = e.getObj();
            // The variable's static type Object selects the Object overload here, so this call
            // does not recurse into the xElement overload.
            return getEnumNames(ob);
        }
    }

    /**
     * Checks both caches before asking the site's current catalog; a lookup that finds neither
     * kind, such as null, is not cached and is retried on the next call.
     */
    public Object findObject(String name) {

	if(name2XObjMap.containsKey(name)) {
	    return (xObject)name2XObjMap.get(name);
	}

	if(name2XuiObjMap.containsKey(name)) {
	    return (xuiObject)name2XuiObjMap.get(name);
	}

	Object ob = xSite.getSite().getObjCatalog().findObject2(name);

	if(ob instanceof xObject) {
	    name2XObjMap.put(name, ob);
	} else if(ob instanceof xuiObject) {
	    name2XuiObjMap.put(name, ob);
	}

	return ob;
    }

    public Object findObject(xElement e) {
        return findObject(e.element.getObjName());
    }

    /**
     * Output has the same length as options; value x is the web name of action x when that action
     * is of type "enum" and has one, else option x. Example: options A,B with action 0 of type
     * enum and web name "a1" gives a1,B.
     */
    public ArrayList<String> getEnumValues(xElement e, List<String> options) {
        ArrayList<String> result = new ArrayList<String>();

        List<Action> actionList = e.getElement().getAction();
        Action a;
        for (int x = 0; x < options.size(); x++) {
            if (x < actionList.size() && (a = actionList.get(x)).getType().equals("enum") && a.getWebName() != null) {
                result.add(a.getWebName());
            } else {
                result.add(options.get(x));
            }
        }
        return result;
    }

    /**
     * An enum with the given name wins over a row status profile of the same name; each option
     * contributes its web name when set, else its plain name. An unknown name returns the list
     * unchanged.
     */
    private ArrayList<String> fillEnumNames(ArrayList<String> result, String enumName) {
        Option option;
        Enum en = typeContainer.findEnum(enumName);
        if (en != null) {
            int count = en.getOption().size();
            for (int x = 0; x < count; x++) {
                option = en.getOption().get(x);
                if (option.getWeb() != null && option.getWeb().getName() != null) {
                    result.add(option.getWeb().getName());
                } else {
                    result.add(option.getName());
                }
            }
            return result;
        }
        RowStatus rs = typeContainer.findRowStatusProfile(enumName);
        if(rs != null) {
            int count = rs.getRowStatusOption().size();
            for (int x = 0; x < count; x++) {
                RowStatusOption rstatusOption = rs.getRowStatusOption().get(x);
                if (rstatusOption.getWeb() != null && rstatusOption.getWeb().getName() != null) {
                    result.add(rstatusOption.getWeb().getName());
                } else {
                    result.add(rstatusOption.getName());
                }
            }
            return result;
        }
        return result;

    }

    /**
     * Collects the compile condition of the object and of every container above it that the shown
     * branches reach, and returns true only when each non-null condition passes in the site's
     * conditions container. A null argument and an unrecognised type both yield true, the latter
     * after a warning.
     */
    public static boolean isCompileIf(Object ob) {

	ArrayList<String> compileIfValues = new ArrayList<String>();
	Object parent = null;
	if (ob instanceof Webxml) {
	    compileIfValues.add(((Webxml) ob).getCompileIf());
	} else if (ob instanceof Group) {
	    compileIfValues.add(((Group) ob).getCompileIf());
	} else if (ob instanceof Node) {
	    compileIfValues.add(((Node) ob).getCompileIf());
	} else if (ob instanceof Repeat) {
	    compileIfValues.add(((Repeat) ob).getCompileIf());
        } else if (ob instanceof Element) {
	    compileIfValues.add(((Element) ob).getCompileIf());
	} else if (ob instanceof Button) {
	    compileIfValues.add(((Button) ob).getCompileIf());
	} else if (ob instanceof xGroup) {
	    compileIfValues.add(((xGroup) ob).getGroup().getCompileIf());
	    compileIfValues.add(((xGroup) ob).getPage().getCompileIf());
	} else if (ob instanceof xRepeat) {
	    compileIfValues.add(((xRepeat) ob).getRepeat().getCompileIf());
	    compileIfValues.add(((xRepeat) ob).getGorup().getGroup().getCompileIf());
	    compileIfValues.add(((xRepeat) ob).getGorup().getPage().getCompileIf());
	} else if (ob instanceof xNode) {
	    compileIfValues.add(((xNode) ob).getNode().getCompileIf());
	    compileIfValues.add(((xNode) ob).getGroup().getGroup().getCompileIf());
	    compileIfValues.add(((xNode) ob).getGroup().getPage().getCompileIf());
	} else if (ob instanceof xElement) {
	    // An element with both a node and a repeat contributes the conditions of both chains, and
	    // its bound object and module are checked as well.
	    compileIfValues.add(((xElement) ob).getElement().getCompileIf());
	    if(((xElement) ob).getNode() != null) {
		compileIfValues.add(((xElement) ob).getNode().getNode().getCompileIf());
		compileIfValues.add(((xElement) ob).getNode().getGroup().getGroup().getCompileIf());
		compileIfValues.add(((xElement) ob).getNode().getGroup().getPage().getCompileIf());
	    }
	    if(((xElement) ob).getRepeat() != null) {
		compileIfValues.add(((xElement) ob).getRepeat().getRepeat().getCompileIf());
		compileIfValues.add(((xElement) ob).getRepeat().getGroup().getGroup().getCompileIf());
		compileIfValues.add(((xElement) ob).getRepeat().getGroup().getPage().getCompileIf());
	    }
	    xObject xobj = ((xElement) ob).getXObj();
	    if(xobj != null) {
		compileIfValues.add(xobj.getObj().getCompileIf());
		compileIfValues.add(xobj.getModule().getCompileIf());
	    }
	    xuiObject uiobj = ((xElement) ob).getXuiObj();
	    if (uiobj != null) {
		compileIfValues.add(uiobj.mod.getModule().getCompileIf());
	    }
	} else if (ob instanceof xButton) {
	    compileIfValues.add(((xButton) ob).getButton().getCompileIf());
	    if(((xButton) ob).getNode() != null) {
		compileIfValues.add(((xButton) ob).getNode().getNode().getCompileIf());
		compileIfValues.add(((xButton) ob).getNode().getGroup().getGroup().getCompileIf());
		compileIfValues.add(((xButton) ob).getNode().getGroup().getPage().getCompileIf());
	    }
	    if(((xButton) ob).getRepeat() != null) {
		compileIfValues.add(((xButton) ob).getRepeat().getRepeat().getCompileIf());
		compileIfValues.add(((xButton) ob).getRepeat().getGroup().getGroup().getCompileIf());
		compileIfValues.add(((xButton) ob).getRepeat().getGroup().getPage().getCompileIf());
	    }
	    xObject xobj = ((xButton) ob).getXObj();
	    if(xobj != null) {
		compileIfValues.add(xobj.getObj().getCompileIf());
		compileIfValues.add(xobj.getModule().getCompileIf());
	    }
	} else if (ob instanceof xPage) {
	    compileIfValues.add(((xPage) ob).getCompileIf());
	} else if (ob instanceof xie.autogen.obj.Object) {
	    compileIfValues.add(((xie.autogen.obj.Object) ob).getCompileIf());
	} else if (ob instanceof Module) {
	    compileIfValues.add(((Module) ob).getCompileIf());
	} else if (ob instanceof xObject) {
	    compileIfValues.add(((xObject) ob).getObj().getCompileIf());
	    compileIfValues.add(((xObject) ob).getModule().getCompileIf());
	} else if(ob instanceof xModule) {
	    compileIfValues.add(((xModule) ob).getMod().getCompileIf());
	} else if(ob instanceof Enum) {
	    compileIfValues.add(((Enum)ob).getCompileIf());
	} else if(ob instanceof xEnum) {
	    compileIfValues.add(((xEnum)ob).getEnum().getCompileIf());
	} else if(ob instanceof RowStatus) {
	    compileIfValues.add(((RowStatus)ob).getCompileIf());
	} else if(ob instanceof RowStatusOption) {
	    compileIfValues.add(((RowStatusOption)ob).getCompileIf());
	} else if(ob instanceof xie.autogen.web.container.Node) {
	    compileIfValues.add(((xie.autogen.web.container.Node)ob).getCompileIf());
	    xie.autogen.web.container.Node node = (xie.autogen.web.container.Node)ob;
	    // Walks up the navigation tree until getParent returns null, so each ancestor's condition
	    // must also pass.
	    while((parent = xSite.getSite().getNavigationContainer().getParent(node)) != null) {
		compileIfValues.add(((xie.autogen.web.container.Node)parent).getCompileIf());
                node = (xie.autogen.web.container.Node)parent;
	    }
        } else if(ob instanceof xuiObject) {
            compileIfValues.add(((xuiObject)ob).mod.getModule().getCompileIf());
        } else if(ob instanceof xuiModule) {
            compileIfValues.add(((xuiModule)ob).getModule().getCompileIf());
        } else if(ob instanceof Uimodule) {
            compileIfValues.add(((Uimodule)ob).getCompileIf());

        } else if(ob instanceof xCopyTo) {
            // A copy must pass its own condition, the referencing module's, and both the target
            // object's and its module's.
            xCopyTo cTo = (xCopyTo)ob;
            compileIfValues.add(cTo.copy.getCompileIf());
            compileIfValues.add(cTo.xref.xmod.getModule().getCompileIf());
            compileIfValues.add(cTo.xobj.getObj().getCompileIf());
            compileIfValues.add(cTo.xobj.getModule().getCompileIf());

        } else if(ob instanceof CopyTo) {
            compileIfValues.add(((CopyTo)ob).getCompileIf());

	} else if(ob != null) {
	    xLog.warn("xieHelper.isCompileIf() : called with object of type " + ob.getClass());
	}

	for(String comIf : compileIfValues) {
	    // A missing condition never excludes anything.
	    if(comIf == null) {
		continue;
	    }
	    // Returns false at the first failing condition; later conditions are not evaluated.
	    if(!xSite.getSite().getObjCatalog().getConditionsContainer().checkCompileIf(comIf)) {
		return false;
	    }
	}
	return true;
    }

    /**
     * True only when the page maps the xid to an xElement; missing ids and other kinds of entries
     * give false.
     */
    public boolean isElemXidValid(xPage page, String elemId) {
        Object o =  page.getElemForXid(elemId);
        if(o != null && (o instanceof xElement)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Has three outcomes. When both redirectIds and elemIds are set, elemIds is returned as
     * written after each pipe-separated id is checked. When redirectIds is ALLKEYS, in any case,
     * the key elements' xids are joined in compilation order. Anything else gives null. With btn
     * true, keys inside repeats are left out: keys a and b, where b is in a repeat, give "a".
     */
    public String  getRedirectIds( xPage page ,  Target t , boolean btn) {
        String elemXIds = "";
        if(t == null) {
            return null;
        }
        // Explicit element ids take priority over ALLKEYS; when redirectIds is null, elemIds is
        // ignored.
        if(t.getRedirectIds() != null && t.getElemIds() != null) {
                elemXIds = t.getElemIds();
                StringTokenizer st = new StringTokenizer(elemXIds, "|");
                while(st.hasMoreTokens()) {
                    String xid = st.nextToken();
                    // A single invalid id rejects the whole list, logs the page file, and returns
                    // null.
                    if(!isElemXidValid(page, xid)) {
                        xLog.error("Invalid element id " + xid + " for target in webxml " + page.getPageXmlFile());
                        return null;
                    }
                }
                return elemXIds;

        }

        else if(t.getRedirectIds() != null && t.getRedirectIds().equalsIgnoreCase(xuiUtilEnum.ALLKEYS.toString())) {
            Iterator itr = page.getCompilationElemList().iterator();
            while(itr.hasNext()) {
                xElement xelem = (xElement) itr.next();
                if(xElement.isKey(xelem.element)) {
                    // Skips an xid already present as a whole entry in the joined string.
                    if(("|" + elemXIds + "|").indexOf("|" + xelem.getXid() + "|") != -1) {
                continue;
                }
                    // For buttons don't get the keys in any of the repeat
                    // sections.
                    if(btn) {
                        if(xelem.repeat != null) {
                            continue;
                        }
                    }
                    // The first xid is appended without a leading separator, so the result never
                    // starts with "|".
                    if (elemXIds != "") {
                        elemXIds = elemXIds + "|" + xelem.getXid();
                    } else {
                        elemXIds = elemXIds + xelem.getXid();
                    }
                }
            }
            return elemXIds;                      

        }

        return null;                        
    }

    /**
     * Returns the first target of the page whose id matches the action's target, ignoring case;
     * null when the action has no target or nothing matches.
     */
    public Target getTargetForAction(xPage page, Action act) {
        Target t;            
        Iterator targetItr = page.webxml.getTarget().iterator();
        while(targetItr.hasNext()) {
            t = (Target)targetItr.next();
            if( act.getTarget() !=null && act.getTarget().equalsIgnoreCase(t.getId())) {
                return t;
            }
        }

        return null;
    }
    /**
     * Maps the enum value at index i to the rendered target of action i; only kept actions of type
     * "enum" with a resolvable target add an entry. Example: target page p2 with ids k1|k2 gives [
     * "p2" , "k1|k2" ] followed by a space. Duplicate values keep the later entry.
     */
    public HashMap<String ,String> getEnumTargets(xPage page, List<Action> actions,  List<String> values) {
        HashMap<String, String> enumToTarget = new HashMap<String, String>();

        Action act;
        Target t = null;            
        for(int i=0; i<values.size();i++) {
            if(i < actions.size() ) {
                if(!( act = actions.get(i)).getDiscard().equals("yes")) {
                    String target = "" ;
                    t = getTargetForAction(page, act);
                    if(t != null) {
                        // Passes false so keys inside repeats are still included for enum targets.
                        String elemXIds = getRedirectIds(page, t , false);
                        target = t.getRedirectTarget();
                        if(act.getType().equals("enum") && elemXIds != null ) {
                            target =   "[ \"" + target + "\"" + " , " + "\"" + elemXIds + "\"" +"] ";
                            enumToTarget.put(values.get(i),target);
                        } else if(act.getType().equals("enum") && elemXIds ==  null) {
                            // Null ids are rendered as an empty second string, so the entry keeps
                            // its two-part form.
                            target =   "[ \"" + target + "\"" + " , " + "\"" + "\"" +"] ";
                            enumToTarget.put(values.get(i),target); 
                        } 
                    }
                }
            }
        }
        return enumToTarget ;
    }

    /**
     * Here a null discard counts as kept. Value actions are keyed by their value; button, default
     * and mandate actions are keyed by the type name, so a later action of the same type replaces
     * the earlier one. A value action with no value and any other type add nothing.
     */
    public HashMap<String ,String> getNonEnumTargets(xPage page, List<Action> actions ) {
        HashMap<String, String> nonEnumToTarget = new HashMap<String, String>();
        Action act = null;
        Target t = null;      

        for( int i=0;i< actions.size(); i++) {
            if(((act = actions.get(i)).getDiscard() == null || !act.getDiscard().equals("yes"))) {
                String target = "" ;
                t = getTargetForAction(page, act);
                if(t != null ) {
                    String elemXIds = getRedirectIds(page, t , false);
                    target = t.getRedirectTarget();
                    if(act.getType().equals("value") && act.getValue() != null  && elemXIds != null) {
                        target =   "[ \"" + target + "\"" + " , " + "\"" + elemXIds + "\"" +"] ";
                        nonEnumToTarget.put(act.getValue(), target);
                    } else if(act.getType().equals("value") && act.getValue() != null  && elemXIds == null) {
                        target =   "[ \"" + target + "\"" + " , " + "\"" + "\"" +"] ";
                        nonEnumToTarget.put(act.getValue(), target);
                    } else if((act.getType().equals("button") || act.getType().equals("default") || act.getType().equals("mandate")) && elemXIds != null) {
                        target =   "[ \"" + target + "\"" + " , " + "\"" + elemXIds + "\"" +"] ";
                        nonEnumToTarget.put(act.getType(), target);
                    } else if( (act.getType().equals("button") || act.getType().equals("default") || act.getType().equals("mandate")) && elemXIds == null) {
                        target =   "[ \"" + target + "\"" + " , " + "\"" + "\"" +"] ";
                        nonEnumToTarget.put(act.getType(), target);
                    } 
                }
            }

        }

        return nonEnumToTarget;       

    }

    /**
     * Always returns a single entry keyed "button", whose ids are the page keys.
     */
    public HashMap<String ,String> getButtonTarget(xButton btn) {
        HashMap<String, String> btnToTarget = new HashMap<String, String> ();
        Target t = new Target();
        t.setRedirectTarget(btn.getButton().getTargetPage());
        t.setRedirectIds(xuiUtilEnum.ALLKEYS.toString());
        // Builds a temporary ALLKEYS target so the button always carries the page keys outside
        // repeats. The page is reached through the button's node, or its repeat when it has no
        // node.
        xPage btnPage = (btn.getNode() != null) ? btn.getNode().getGroup().getPage() : btn.getRepeat().getGroup().getPage();
        String elemXIds = getRedirectIds(btnPage, t, true); // true needed for discarding the keys in repeat section.
        String target = btn.getButton().getTargetPage();
        if( elemXIds != null ) {
            target =   "[ \"" + target + "\"" + " , " + "\"" + elemXIds + "\"" +"] ";
        } else {
            target =   "[ \"" + target + "\"" + " , " + "\"" + "\"" +"] ";
        }
        btnToTarget.put("button",target);
        return btnToTarget;

    }

    /**
     * Maps the enum value at index i to the copy pair [ "from" , "to" ] of kept action i. Example:
     * copyFrom x|y and copyTo p|q gives [ "x|y" , "p|q" ]. Both attributes must be set for an
     * entry.
     */
    public HashMap<String, String> getEnumCopyValuePairs(xPage page, List<Action> actions, List<String> values) {
        HashMap<String, String> enumCopyPairs = new HashMap<String, String>();

        Action objAction;
        String tmpAction = "";
        for (int i = 0; i < values.size(); i++) {
            if (i < actions.size()) {
                objAction = actions.get(i);
                if (!objAction.getDiscard().equals("yes")) {
                    String copyto = objAction.getCopyTo();
                    String copyfrom = objAction.getCopyFrom();
                    if (copyto != null && copyfrom != null) {
                        // The pattern is a character class, so it splits on a literal pipe; Java
                        // drops trailing empty strings, so "a|b|" counts as two ids.
                        String fromArr[] = copyfrom.split("[|]");
                        String toArr[] = copyto.split("[|]");
                        // A count mismatch discards every pair gathered so far and returns an
                        // empty map. The check runs before the type test, so even an action that
                        // would add no entry ends the whole call.
                        if (fromArr.length != toArr.length) {
                            xLog.error("Number of CopyTo Ids should  match with  copy From Ids . Check the file: " + page.getWebXmlName());
                            return new HashMap<String, String>();
                        }
                        if (objAction.getType().equals("enum")) {
                            tmpAction = "[ \"" + copyfrom + "\"" + " , " + "\"" + copyto + "\"" + "] ";
                            enumCopyPairs.put(values.get(i), tmpAction);
                        }
                    }
                }
            }
        }

        return enumCopyPairs;
    }


    /**
     * Non-enum copy pairs, keyed by value for value actions or by type for button, default and
     * mandate actions. Later actions of the same key win, and null discard counts as kept.
     */
    public HashMap<String, String> getNonEnumCopyValuePairs(xPage page, List<Action> actions) {

        HashMap<String, String> nonEnumActions = new HashMap<String, String>();
        Action objAction = null;
        String tmpAction = "";
        for (int i = 0; i < actions.size(); i++) {
            if ((objAction = actions.get(i)).getDiscard() == null || !objAction.getDiscard().equals("yes")) {
                String copyto = objAction.getCopyTo();
                String copyfrom = objAction.getCopyFrom();
                if (copyto != null && copyfrom != null) {
                    String fromArr[] = copyfrom.split("[|]");
                    String toArr[] = copyto.split("[|]");
                    // As in the enum version, a mismatch in any kept action empties the whole
                    // result, whatever that action's type.
                    if (fromArr.length != toArr.length) {
                        xLog.error("Number of CopyTo Ids should  match with  copy From Ids . Check the file: " + page.getWebXmlName());
                        return new HashMap<String, String>();
                    }
                    if (objAction.getType().equals("value") && objAction.getValue() != null) {
                        tmpAction = "[ \"" + copyfrom + "\"" + " , " + "\"" + copyto + "\"" + "] ";
                        nonEnumActions.put(objAction.getValue(), tmpAction);
                    } else if (objAction.getType().equals("button") || objAction.getType().equals("default") || objAction.getType().equals("mandate")) {
                        tmpAction = "[ \"" + copyfrom + "\"" + " , " + "\"" + copyto + "\"" + "] ";
                        nonEnumActions.put(objAction.getType(), tmpAction);
                    }
                }
            }
        }
        return nonEnumActions;
    }
}

/*
 * Provides helper queries for page generation: it tests how UI objects depend on each other within
 * a module and builds description text for them. It also turns element and button actions into
 * JavaScript map assignments keyed by element xids, and lays out multi-level extension headers for
 * repeats. Most lookups go through the xieHelper singleton, and xids are built as group id, node
 * or repeat id, and element id joined by underscores. The header layout must run in a fixed order:
 * calculateAllSpans first sets element spans and levels, then walks header levels from the deepest
 * upward so each child header's colspan is complete before its parent adds it.
 */
package xie.core.generate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.StringTokenizer;
import xie.autogen.web.Action;
import xie.autogen.web.GlobalElement;
import xie.autogen.web.Target;
import xie.core.obj.xObject;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xHeader;
import xie.core.web.xPage;
import xie.core.web.xRepeat;

/**
 * This class is helper class for the library for generating the static pages.
 */
public class xLibHelper {

    /**
     * Separator used to tokenize a global element's property list in getGeProOptional and
     * getGeProSelector.
     */
    private static String comma = ",";
    /**
     * Returned by getElemXid when an element has neither a node nor a repeat, and used as the
     * default result of getGeProOptional.
     */
    private static String nullstr = "";
    
    /**
     * Checks if is leaf obj.
     * 
     * @param obj
     *            the obj
     * @return true, if is leaf obj
     */
    public boolean isLeafObj(xuiObject obj) {
        // Row-status objects are never leaves; any other object is a leaf unless another object in
        // its module names it in its depends string.
        boolean status = true;
        if (obj.isRowStatus()){
            return false;
        }
        // The candidate list leaves out row-status objects, so their depends strings never make an
        // object a non-leaf. The match is a plain substring search on each depends string.
        List<xuiObject> objects = obj.getModule().getObjectsExcludeRowStatus();
        for (xuiObject xobj : objects) {
            if (xobj.getObj().getDepends() != null
                    && (xobj.getObj().getDepends().indexOf(obj.getObj().getName()) != -1)) {
                status = false;
                return status;
            }
        }
        return status;
    }
    
    /**
     * Checks if is dependent.
     * 
     * @param xobj
     *            the xobj
     * @param target
     *            the target
     * @return true, if is dependent
     */
    public boolean isDependent(xObject xobj, xObject target) {
        // True only when both objects are in the same module and the target's depends string
        // contains the source object's name as a substring.
        if(xobj.getModule().equals(target.getModule())  && (target.getObj().getDepends() != null
                && (target.getObj().getDepends().indexOf(xobj.getObj().getName()) != -1))) {
            return true;
        }
        return false;
    }

    /**
     * Returns the method of List based  on whether, if it is a dynamic list..
     * 
     * @param mod
     *            the mod
     * @param obj
     *            the obj
     * @return "fpObjGet_" + obj.getObjRef()
     */
    public String MaybeGetListHandler(xuiModule mod, xObject obj) {
        // Every path returns the same text; for example, an object ref of Cust gives fpObjGet_Cust
        // whether or not the module has dynamic objects.
        if(mod.getDynamicObjList().size() > 0) {
            if (obj.isDynamic()) {
                return "fpObjGet_" + obj.getObjRef();
            }
        }
        return  "fpObjGet_" + obj.getObjRef();
    }

    /**
     * Gets the descr.
     * 
     * @param suffix
     *            the suffix
     * @param obj
     *            the obj
     * @return the descr
     */
    public String getDescr(String suffix, Object obj) {
        // The text is built from the object's key flag and refs; for example, suffix Get with a
        // key object A in module M gives "Get For Key Object A In module M", and a module M alone
        // gives "Get For  Module M" with two spaces.
        String descr = "";
        xuiModule mod = null;
        if (obj instanceof xuiObject) {
            xuiObject o = (xuiObject) obj;
            mod = o.getModule();
            String key = "";
            if (o.isKey()) {
                key = "Key";
            } else {
                key = "Non Key";
            }
            descr = suffix + " For " + key + " Object " + o.getObjRef() + " In module " + mod.getModRef();
        }
        if (obj instanceof xuiModule) {
            mod = (xuiModule) obj;
            descr = suffix + " For  Module " + mod.getModRef();
        }

        // Referenced object refs are appended with no separator, so refs X and Y produce "
        // Referring  To [ XY ]".
        if (mod.hasReferences()) {
            descr += " Referring  To [ ";
            List<xObject> ref = mod.getRefObjects();
            for (xObject xo : ref) {
                descr += xo.getObjRef();
            }
            descr += " ]";
        }

        return descr;
    }

    /**
     * Check if the repeat elements contains any key fields.
     * 
     * @param repeat
     *            the repeat
     * @return true, if successful
     */
    public boolean repeatHasKeys(xRepeat repeat) {
        // Only entries that pass the compile condition are cast to xElement and checked; the first
        // key element ends the search.
        for (Object o : repeat.getElemList()) {
            boolean compileCondition = isElementCompileIf(o);
            if (compileCondition) {
                xElement elem = (xElement) o;
                if (xElement.isKey(elem.element)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one JavaScript assignment per redirection target of an element or button, each
     * mapping an xid-based key to a target value taken from xieHelper.
     */
    public List<String> getRedirectionTargets(String objName, String elemXId, Object obj) {
        List<String> outList = new ArrayList<String>();
        List<Action> actions = new ArrayList<Action>();
        String s = "";
        HashMap<String, String> targets = new HashMap<String, String>();
        xPage page = null;

        if (obj instanceof xElement) {
            xElement elem = (xElement) obj;
            // The page is reached through the node's group when the element sits in a node,
            // otherwise through its repeat's group.
            if (elem.node != null) {
                page = elem.node.group.getPage();
            } else {
                page = elem.repeat.group.getPage();
            }
            ArrayList<String> enumvalues = xieHelper.getInstance().getEnumNames(elem);
            // Enum targets are tried first, one per enum name; only when that map is empty are the
            // plain action targets used.
            targets = xieHelper.getInstance().getEnumTargets(page, elem.getElement().getAction(), enumvalues);
            if (targets.size() == 0) {
                targets = xieHelper.getInstance().getNonEnumTargets(page, elem.getElement().getAction());
            }
        } else if (obj instanceof xButton) {
            // A button contributes targets only when it has an action and that action has a
            // target; its single action is wrapped in a list for the lookup.
            if (((xButton) obj).getButton().getAction() != null) {
                if (((xButton) obj).getButton().getAction().getTarget() != null) {
                    xButton btn = (xButton) obj;
                    if (btn.node != null) {
                        page = btn.node.group.getPage();
                    } else {
                        page = btn.repeat.group.getPage();
                    }
                    actions.add(btn.getButton().getAction());
                    // get the target page map for this button
                    targets = xieHelper.getInstance().getNonEnumTargets(page, actions);
                }
            }
        }if (obj instanceof xButton) {
            // This check stands apart from the chain above, so a button with a target page
            // replaces whatever map its action produced.
            if (((xButton) obj).getButton().getTargetPage() != null) {
                // Load Page onclick of button
                targets = xieHelper.getInstance().getButtonTarget((xButton) obj);
            }
        }

        // Entries come from a HashMap, so the order of the returned lines is not fixed.
        for (Entry<String, String> e : targets.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            s = "";
            // For example, objName m, xid g_n_e, key Yes and value p2 give m["g_n_e_Yes"] = p2;
            // the keys button, default and mandate drop the suffix and give m["g_n_e"] = p2.
            if (key.equals("button") || key.equals("default") || key.equals("mandate")) {
                s = objName + "[" + "\"" + elemXId + "\"" + "]" + " = " + value;
            } else {
                s = objName + "[" + "\"" + elemXId + "_" + key + "\"" + "]" + " = " + value;
            }
            outList.add(s);
        }
        return outList;
    }

    public String getElemXid(xElement elem) {
        String elemId = "";
        // For example, group g1, node n1 and element e1 give g1_n1_e1; the node wins when both a
        // node and a repeat are set.
        if (elem.node != null) {
            elemId = elem.node.group.getGroup().getId() + "_" + elem.node.node.getId();
        }
        else if (elem.repeat != null) {
            elemId = elem.repeat.group.getGroup().getId() + "_" + elem.repeat.repeat.getId();
        }else{
            return nullstr;
        }
        elemId = elemId + "_" + elem.element.getId();
        return elemId;
    }

    /**
     * in a grp in pa and elements that are having actions which perform action on other page should be picked up for compiled pages
     * which are to be generated and their ids should be added to the relevant page map's
     * @param page the page
     * @return the elements that the page's actions redirect to
     */
    public List<xElement> getRedirectionElements(xPage page) {
        // The ids string holds every xid already added, separated by commas, so each target
        // element is listed once across both loops.
        List<xElement> e = new ArrayList<xElement>();
        String ids = "";

        // Each compiled element is scanned action by action; actions with no target or no redirect
        // ids are skipped.
        for (Object o : page.getCompilationElemList()) {
            xElement elem = (xElement) o;
            for (Action act : elem.getElement().getAction()) {
                Target t = xieHelper.getInstance().getTargetForAction(page, act);
                if (t == null) {
                    continue;
                }
                String sids = xieHelper.getInstance().getRedirectIds(page, t, false);
                if (sids == null) {
                    continue;
                }
                // The redirect ids are split on a literal pipe, and empty pieces, such as one
                // after a trailing pipe, are ignored.
                for (String s : sids.split("[|]")) {
                    if (s.equals("")) {
                        continue;
                    }
                    // Only xids the page recognizes are added, and the duplicate test is a
                    // substring search on the comma-joined list.
                    if (xieHelper.getInstance().isElemXidValid(page, s)){
                        if (ids.indexOf(s) == -1) {
                            ids += s + ",";
                            e.add((xElement) page.getElemForXid(s));
                        }
                    }
                }

            }
        }

        // Buttons get the same treatment as elements, but each button has at most one action.
        for (xButton button : page.getCompilationButtonList()) {

            if (button.getButton().getAction() == null) {
                continue;
            }
            Action act = (Action) button.getButton().getAction();
            Target t = xieHelper.getInstance().getTargetForAction(page, act);
            if (t == null) {
                continue;
            }
            String sids = xieHelper.getInstance().getRedirectIds(page, t, false);
            if (sids == null) {
                continue;
            }
            if (sids == null) {
                continue;
            }
            for (String s : sids.split("[|]")) {
                if (s.equals("")) {
                    continue;
                }
                if (xieHelper.getInstance().isElemXidValid(page, s)){
                    if (ids.indexOf(s) == -1) {
                        ids += s + ",";
                        e.add((xElement) page.getElemForXid(s));
                    }
                }
            }

        }

        return e;
    }

    /**
     * Function to check whether element's object is rowstatus or not
     * 
     * @param xel the element
     * @return true, if the element's ui object is a row status object
     */
    public boolean isUiObjRowStatus(xElement xel) {
        // An element with no UI object counts as not row status.
        if ((xel.getXuiObj() != null) && (xel.getXuiObj().isRowStatus())) {
            return true;
        }
        return false;
    }

    /**
     * Function to get the element information display attributes 
     * @param xel the element whose node is checked
     * @param type the css class
     * @return the class attribute if the node has a visible element, else a hiding style
     */
    public String getDisplayOrClazzInfoForNode(xElement xel, String type) {
        // The result starts as a hiding style. The first compiled entry in the node that is not a
        // hidden xElement switches it to a class attribute and ends the scan.
        String dispOrClazzInfo;
        boolean elemCompile = false;
        String clazz = "";
        String xsel = "style=\"display:none\"";
            List<Object> elems = xel.getNode().getElemList();
                for (Object e : elems) {
                    elemCompile = isCompileIf(e);
                    if (elemCompile) {
                        if (e instanceof xElement) {
                            xElement elem = (xElement) e;
                            if (xElement.isHidden(elem.element)) {
                                continue;
                            } else {
                                clazz = type;
                                // For example, type cell gives class=cell with no quotes; if every
                                // compiled entry is hidden, or none compile, the result stays
                                // style="display:none".
                                xsel = "class="+ clazz; 
                                break;
                            }
                        } else { // anything other than an xElement is rendered
                            clazz = type;
                            xsel = "class="+ clazz;
                            break;
                        }
                    }
            }
            dispOrClazzInfo = xsel;
            return dispOrClazzInfo;
    }

    /**
     * Function to generate the Element's events handling information in the form of Actions.
     * 
     * @param b the name of the js object
     * @param Uniqueid the unique id of the element
     * @param xel the element
     * @return the js assignments
     */
    public List<String> getElementActionJS(String b, String Uniqueid, xElement xel) {
        List<String> bs = new ArrayList<String>();
        List<Action> acts;
        Action act;
        // Counts only enum actions, so the nth enum action is paired with the nth enum name from
        // xieHelper.
        int cnt = 0;
        String s;
        
        // A row-select element's actions take the place of the element's own actions when one is
        // set.
        if(xel.rowSelectElement == null) {
            acts =  xel.element.getAction();
        }else{  // Generating Actions for RowSelectElement
            acts =  xel.rowSelectElement.getAction();
        }
        for (Action action : acts) {
            act = (Action) action;
            s = "";

            // Value and extn actions are keyed by the action's value and are emitted only when
            // both a value and a JS function are present.
            if (act.getType().equalsIgnoreCase("value") || act.getType().equalsIgnoreCase("extn")) {
                if (act.getValue() != null) {
                    if (act.getJsFunction() != null) {
                        if (act.getJsArgs() != null) {
                            // For example, b acts, id x, value v, function f and no args give
                            // acts["x_v"]=["f",""].
                            s = b + "[\"" + Uniqueid + "_" + act.getValue() + "\"]=[\"" + act.getJsFunction() + "\",\""
                                    + act.getJsArgs() + "\"]";
                        } else {
                            s = b + "[\"" + Uniqueid + "_" + act.getValue() + "\"]=[\"" + act.getJsFunction() + "\",\"\"]";
                        }
                        bs.add(s);
                    }
                }
            } else if (act.getType().equalsIgnoreCase("enum")) {
                // The enum names are fetched again for each enum action; get(cnt) needs at least
                // as many enum names as enum actions.
                ArrayList<String> enumvalues = xieHelper.getInstance().getEnumNames(xel);
                if (act.getJsFunction() != null) {
                    if (act.getJsArgs() != null) {
                        s = b + "[\"" + Uniqueid + "_" + enumvalues.get(cnt) + "\"]=[\"" + act.getJsFunction() + "\",\""
                                + act.getJsArgs() + "\"]";
                    } else {
                        s = b + "[\"" + Uniqueid + "_" + enumvalues.get(cnt) + "\"]=[\"" + act.getJsFunction() + "\",\"\"]";
                    }
                    bs.add(s);
                }
                // The counter advances even when the action has no JS function, which keeps later
                // enum actions aligned with their names.
                cnt++;
            } else if (act.getType().equalsIgnoreCase("default")) {
                if (act.getJsFunction() != null) {
                    if (act.getJsArgs() != null) {
                        // Default actions use the fixed key suffix _default, for example
                        // acts["x_default"]=["f","a"].
                        s = b + "[\"" + Uniqueid + "_" + "default\"" + "]=[\"" + act.getJsFunction() + "\",\""
                                + act.getJsArgs() + "\"]";
                    } else {
                        s = b + "[\"" + Uniqueid + "_" + "default\"" + "]=[\"" + act.getJsFunction() + "\",\"\"]";
                    }
                    bs.add(s);
                }
            } else if (act.getType().equalsIgnoreCase("mandate")) {
                if (act.getJsFunction() != null) {
                    if (act.getJsArgs() != null) {
                        // Mandate actions use the fixed key suffix _mandate.
                        s = b + "[\"" + Uniqueid + "_mandate\"" + "]=[\"" + act.getJsFunction() + "\",\""
                                + act.getJsArgs() + "\"]";
                    } else {
                        s = b + "[\"" + Uniqueid + "_mandate\"" + "]=[\"" + act.getJsFunction() + "\",\"\"]" + ",";
                    }
                    bs.add(s);
                }
            }
        }
        return bs;
    }
    
    /*
     * Builds the js assignment for the button's action of type "button", or an empty string if there is none.
     */
    public String getButtonActionJS(String b, String elemXid, xButton btn) {
        Action act;
        String s = "";
        act  = btn.getButton().getAction();
        if(act == null) { 
            return s; // No actions for button
        }
        
        // Only an action of type button yields text, keyed as xid_button; any other type, or a
        // missing JS function, returns the empty string.
        if (act.getType().equalsIgnoreCase("button")) {
            if (act.getJsFunction() != null) {
                if (act.getJsArgs() != null) {
                    s = b + "[\"" + elemXid + "_" + "button\"" + "]=[\"" + act.getJsFunction() + "\",\""
                            + act.getJsArgs() + "\"]";
                } else {
                    s = b + "[\"" + elemXid + "_" + "button\"" + "]=[\"" + act.getJsFunction() + "\",\"\"]";
                }
            }
        }      
        return s;
    }
    
    /**
     * Builds copy-value assignments for an element or button in the same way as
     * getRedirectionTargets, using xieHelper's copy-value pair lookups.
     */
    public List<String> getCopyValuePairs(String objName, String elemXId, Object obj) {
        List<String> outList = new ArrayList<String>();
        ArrayList actions = new ArrayList();
        String s = "";
        HashMap<String, String> targets = new HashMap<String, String>();
        xPage page = null;

        if (obj instanceof xElement) {
            xElement elem = (xElement) obj;
            if (elem.node != null) {
                page = elem.node.group.getPage();
            } else {
                page = elem.repeat.group.getPage();
            }
            ArrayList<String> enumvalues = xieHelper.getInstance().getEnumNames(elem);
            targets = xieHelper.getInstance().getEnumCopyValuePairs(page, elem.getElement().getAction(), enumvalues);
            // Enum copy-value pairs are tried first; only when they are empty are the plain pairs
            // used.
            if (targets.size() == 0) {
                targets = xieHelper.getInstance().getNonEnumCopyValuePairs(page, elem.getElement().getAction());
            }
            
        } else if (obj instanceof xButton) {
            // For a button, its action list from getAction() is wrapped in a list and looked up as
            // plain pairs.
            if (((xButton) obj).getAction() != null) {
                    xButton btn = (xButton) obj;
                    actions.add(btn.getAction());

                    targets = xieHelper.getInstance().getNonEnumCopyValuePairs(page, actions);
            }
        }

        for (Entry<String, String> e : targets.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            s = "";
        
            // Unlike redirection targets, every key is appended to the xid, so key v gives
            // objName["xid_v"] = value.
            s = objName + "[" + "\"" + elemXId + "_" + key + "\"" + "]" + " = " + value;
            
            outList.add(s);
        }
        return outList;
    }

    public String getRepeatElementGeControl(xElement ele) {
        Object err;
        xObject obj = null;
        xuiObject xObj = null;
        // Rules apply in this order: hidden gives "hidden"; forced read-only gives "label"; a key
        // or read-only object gives "label"; otherwise the global element's control is used, then
        // the element's own control.
        if (xElement.isHidden(ele.element)){
         return "hidden"; 
        }
        // findObject may return either kind of object, and whichever class it matches fills one of
        // the two locals while the other stays null.
        err = xieHelper.getInstance().findObject(ele);
        if (err instanceof xObject){
            obj = (xObject) err;
        }
        if (err instanceof xuiObject){
            xObj = (xuiObject) err;
        }
        if(xElement.isForcedReadOnly(ele.element)){
            return "label"; 
        } else{
            // Access is compared to the exact string read-only.
            if(obj != null && (obj.isKey() || obj.getObj().getCore().getAccess().equals("read-only"))){
                return "label"; 
            }else if(xObj != null && (xObj.isKey() || xObj.getObj().getCore().getAccess().equals("read-only"))){
                return "label";   
            }else{
             // The Global Element's control, if set, is used before the element's own control
                if (ele.element.getGlobalElement() != null){
                    if(ele.element.getGlobalElement().getControl() != null){
                        return ele.element.getGlobalElement().getControl();
                    }
                }
              return ele.getControl();  
            }
        } 
    }

    /**
     * The global element's own class is used when set. Otherwise, if it has properties, any
     * substring "selector" selects defGlobalSelCell and anything else selects defGlobalCell.
     */
    public String getGeCssClass(xElement ele) {
        String css = null;
        if (ele.element.getGlobalElement() != null) {
            css = ele.getElement().getGlobalElement().getClazz();
            if ( css == null) {
                if (ele.getElement().getGlobalElement().getProperties() != null){
                    if(ele.getElement().getGlobalElement().getProperties().contains("selector")){
                        css = "defGlobalSelCell";
                    }
                    else {
                        css = "defGlobalCell";
                    }
                }
            }
        }
       // Covers elements with no global element and global elements with neither a class nor
       // properties.
       if (css == null){
           css = "defGlobalCell";
       }           
       return css;
    }
    
    /**
     * Returns [""] when one comma-separated property equals optional, ignoring case; for example,
     * "selector,optional" gives [""], while "readonly" gives the empty string.
     */
    public String getGeProOptional(GlobalElement element){
      String optional = nullstr;
        if(element.getProperties() != null){
            StringTokenizer tokenizer = new StringTokenizer(element.getProperties(), comma);
            while (tokenizer.hasMoreTokens()){
                String token = tokenizer.nextToken();
                if(token.equalsIgnoreCase("optional")){
                    optional = "[\"" + nullstr + "\"" + "]";
                }
            }
        }
       return optional;
    }
    
    /**
     * True only when a comma-separated property equals selector, ignoring case, and the resolved
     * control is checkbox. Unlike getGeCssClass, this matches whole tokens rather than substrings.
     */
    public boolean getGeProSelector(xElement ele){
        String ge_selector = "selector";
        if (ele.getElement().getGlobalElement() != null){
          // The control comes from getRepeatElementGeControl, so hidden or read-only elements
          // resolve to hidden or label and never count as selectors.
          String control = getRepeatElementGeControl(ele);
          GlobalElement geRef = (GlobalElement) ele.getElement().getGlobalElement();
          if(geRef != null){
              if(geRef.getProperties() != null){
                  StringTokenizer tokenizer = new StringTokenizer(geRef.getProperties(), comma);
                  while (tokenizer.hasMoreTokens()){
                      String token = tokenizer.nextToken();
                      if(token.equalsIgnoreCase(ge_selector)){
                          if(control.equalsIgnoreCase("checkbox")){
                              return true;
                          }
                      }
                  }
              }
          }
        }
      return false;
    }
    
    
    /**
     * For the Extended Headers in Repeat XML
     */
    public boolean checkRepeatHasRunifsAndUserAccessConds(xRepeat xrep){
        
        // Non-xElement entries are skipped. The first compiled element with a runIf or a level
        // answers true.
        for (Object xo : xrep.getElemList()) {
            if(xo instanceof xElement){
                xElement xel = (xElement)xo;
                boolean elemCompile = isElementCompileIf(xo);
                if (elemCompile){
                    if(xel.getElement().getRunIf() != null || xel.getElement().getLevel() != null){
                    return true;}
                }
            }
        }
        return false;
    }
    
    /**
     * Acts as a flag rather than a count: it returns 1 as soon as one compiled, visible element
     * names an extension header, and 0 otherwise.
     */
    public int getExtHeaderElemsCount(xRepeat xrep){
        boolean elemCompile;
        for (Object xo : xrep.getElemList()) {
            xElement xel = (xElement)xo;
            elemCompile = isElementCompileIf(xo);
            if (elemCompile && isElementNotHidden(xel)){
                if(xel.getElement().getExtnHeader() != null){
                return 1;
                }
            }
        }
        return 0;
    }
    
    /**
     * Also a flag: it returns 1 when any compiled, visible element has a runIf, and 0 otherwise.
     */
    public int getRunifCount(xRepeat xrep){
        boolean elemCompile;
        for (Object xo : xrep.getElemList()) {
            xElement xel = (xElement)xo;
            elemCompile = isElementCompileIf(xo);
            if (elemCompile && isElementNotHidden(xel)){
                if(xel.getElement().getRunIf() != null){
                return 1;
                }
            }
        }
        return 0;
    }

    public boolean isElementNotHidden(xElement xel){
        if(xElement.isHidden(xel.element)){
                return false;
        }
        return true;
    }
    /**
     *  Returns the headers.
     *  
     * @param xrep the repeat
     * @return the extn headers of the repeat, or null if there are none
     */
    public List<xHeader> getHeadersList(xRepeat xrep){
        // When the repeat has no extension headers, an error is logged and null is returned.
        if(xrep.getExtnHeaders() != null){
            return xrep.getExtnHeaders().getHeaders();
        }else{
         xLog.error("Add the corresponding headers in extn headers tag");
        }
        return null;
    }
    
    /**
     * This function calculates the maximum levels of ExtnHeaders in the Repeat
     * 
     * @param xrep the repeat
     * @return the maximum level, or 0 if there are no headers
     */
    public int getMaxExtnLevels(xRepeat xrep){
        int max;
        // Levels are stored as strings and parsed each time; max starts at 1, so levels "1", "3"
        // and "2" give 3, and a level below 1 never lowers the result. A non-numeric level throws
        // NumberFormatException.
        max = 1;
        List<xHeader>hdrObj = new ArrayList<xHeader>();
        List<xHeader> headersV = getHeadersList(xrep);
        
        if(headersV.size() != 0){
            for(int i=0;i<headersV.size();i++){
                if(max < Integer.parseInt(headersV.get(i).getHeader().getLevel())){
                    max = Integer.parseInt(headersV.get(i).getHeader().getLevel());
                }
            }
            return max;
        }else{
            return 0;
        }
    }

    /**
     * Get the non hidden elements count in a Repeat Element
     */

    public int getNonHiddenElemCount(Object obj){
        // Counts compiled, visible entries in list order; any argument that is not a repeat gives
        // 0.
        int cnt = 0;
        xElement xel;
        boolean elemCompile;
        List<Object> v = new ArrayList<Object>();
        if (obj instanceof xRepeat) {
            xRepeat xrep = (xRepeat) obj;
            for (Object xo : xrep.getElemList()) {
                xel = (xElement)xo;
                elemCompile = isElementCompileIf(xo);
                if (elemCompile && isElementNotHidden(xel)){
                    cnt =  cnt + 1;
                    v.add(xo);    
                }
            }
        }
        return cnt;
    }

    /**
     * Get the id of the non hidden element at the given index in a Repeat Element
     */

    public String getNonHiddenElem(Object obj,int i){
        // Index i counts only compiled, visible entries, in the same order as
        // getNonHiddenElemCount; an index outside that range throws IndexOutOfBoundsException.
        xElement xel;
        boolean elemCompile;
        List<Object> v = new ArrayList<Object>();
        if (obj instanceof xRepeat) {
            xRepeat xrep = (xRepeat) obj;
            for (Object xo : xrep.getElemList()) {
                xel = (xElement)xo;
                elemCompile = isElementCompileIf(xo);
                if (elemCompile && isElementNotHidden(xel)){
                    v.add(xo);    
                }
            }
        }
        return ((xElement)v.get(i)).getId();
    }
    
    
    /**
     * This function returns the header object from the list
     * 
     * @param headerId the header id
     * @param xrep the repeat
     * @return the matching header, or null
     */
    public xHeader getHeaderObject(String headerId,xRepeat xrep){
            List<xHeader> headersV = new ArrayList<xHeader>();
            headersV = getHeadersList(xrep);
            // Header ids are compared ignoring case, and the first match wins.
            for(int i=0;i<headersV.size();i++){
                if(headersV.get(i).getHeader().getId().equalsIgnoreCase(headerId)){
                    return headersV.get(i);
                }
            }            
        return null;
    }
    
    
    public ArrayList<Object> getHeadersListBasedOnLevel(xRepeat xrep,int level){
        ArrayList<Object > vl = new ArrayList<Object>();
            List<xHeader> headersV = getHeadersList(xrep);
            // Matches on each header's hdrlevel field, not on its parsed level string.
            for(xHeader noh:headersV){
                if(noh.hdrlevel == level){
                    vl.add(noh);
                }
            }
        
        return vl;
    }
    /**
     * This functions calculates the rowspan and colspan of the ExtensionHeaders
     * 
     * @param xrep the repeat
     */
    public void calculateAllSpans(xRepeat xrep){
        int maxlevel;
        List<xHeader> hol;
        List<Object> depList;
        xHeader to;
        xElement eo;
        // The element pass must run first so that headers already hold their direct element
        // colspans before header totals are rolled up.
        maxlevel = getMaxExtnLevels(xrep);
        calculateSpansAndLevelOfElements(xrep);
        // Walking from the deepest level upward makes each child header's colspan final before its
        // parent adds it. For example, a level-1 header whose child header already has colspan 2
        // gains 2.
        for(int lav = maxlevel;lav > 0;lav--){
           hol = (List<xHeader>) (List) getHeadersListBasedOnLevel(xrep,lav);
           for(xHeader ho:hol){
             // header dependency Object list
             depList = getDepenedencyListForHeader(xrep,ho); 
             for(Object tdo:depList){
                 // Elements are passed over here because their colspans were already added by the
                 // element pass.
                 if(tdo instanceof xElement){
                     continue;
                 }else if(tdo instanceof xHeader){
                     to = (xHeader)tdo;
                     ho.colspan += to.colspan;
                 }
                 if(tdo instanceof xElement){
                     eo = (xElement)tdo;
                     ho.rowspan = eo.hdrlevel - ho.hdrlevel;
                 }else if(tdo instanceof xHeader){
                         to = (xHeader)tdo;
                         // The rowspan is reset for each dependent header, so the last one in the
                         // list decides it; it is the child's hdrlevel minus this header's
                         // hdrlevel.
                         ho.rowspan = to.hdrlevel - ho.hdrlevel;
                     }
                 }

           }
        }
    }
    
    /**
     * This function returns a dependentlist of header.
     * @param xrep the repeat
     * @param xh the header
     * @return the child headers and elements of the header
     */
    public ArrayList<Object> getDepenedencyListForHeader(xRepeat xrep,xHeader xh){
        
        // Child headers come first, matched on an exact, case-sensitive parentHead equal to this
        // header's id. Elements whose extension header equals the id follow, in repeat order.
        ArrayList<Object> v = new ArrayList<Object>();
        
        xHeader tempo;
        
        String hid = xh.getHeader().getId(); 
        List<xHeader> headersV = getHeadersList(xrep);
        for(Object o:headersV){
            tempo = (xHeader)o;
             if(tempo.getHeader().getParentHead() != null){
                if(tempo.getHeader().getParentHead().contentEquals(hid)){
                        v.add(tempo);
                }
             }
            }
        for(Object o1:xrep.getElemList()) {
            if(((xElement)o1).getElement().getExtnHeader() != null){
                if(((xElement)o1).getElement().getExtnHeader().contentEquals(hid)){
                    v.add(((xElement)o1));
                }
            }
        }
        return v;
    }
    
    /**
     * This function adds the rowspans and colspan counts of elements to the necessary headers
     * @param xrep the repeat
     */
    public void calculateSpansAndLevelOfElements(xRepeat xrep) {
        // Only compiled elements are processed. Visible ones get colspan 1 and add it to their
        // header; hidden ones keep their existing colspan.
        List<xHeader> al = new ArrayList<xHeader>();
        int maxLevels = getMaxExtnLevels(xrep);
        xHeader xh;
        List<xHeader> headersV;
        int level;
        headersV = getHeadersList(xrep);
        for (Object o : xrep.getElemList()) {
            xElement eo = (xElement) o;
            boolean elemCompile = isElementCompileIf(o);
            if (elemCompile) {
                if(isElementNotHidden(eo)){
                    eo.colspan = 1;
                }
                if (eo.getElement().getExtnHeader() != null) {
                    xh = getHeaderObject(eo.getElement().getExtnHeader(), xrep);
                    if (xh != null) {
                        xh.colspan = xh.colspan + eo.colspan;
                    }
                    // The level is read from the header's level string, so an element's header id
                    // must resolve for this step.
                    level = Integer.parseInt(xh.getHeader().getLevel());
                    // For example, with 3 levels and a header at level 2, the rowspan grows by 1
                    // and hdrlevel becomes 3. The rowspan is added to its existing value rather
                    // than set, so each call increases it again.
                    eo.rowspan = eo.rowspan + maxLevels - level;
                    eo.hdrlevel = level + 1;
                } else {
                    // An element with no header spans every header row and sits at level 1.
                    eo.rowspan = eo.rowspan + maxLevels;
                    eo.hdrlevel = 1;
                }
            }
        }
    }
    
    /**
     * This functions returns header's list of a element
     * @param xrep the repeat
     * @param xtele the element
     * @return the chain of headers above the element
     */
    public ArrayList<xHeader> getDependencyHeaderChainForElement(xRepeat xrep,xElement xtele) {
        // Follows parentHead links upward from the element's header, nearest first; for example,
        // element to H2 to H1 with no parent gives [H2, H1].
        ArrayList<xHeader> gv = new ArrayList<xHeader>();              
        xHeader xh;
        Object xto;
        xElement eo = xtele;
        String headerid = eo.getElement().getExtnHeader();
        while(headerid != null) {
            xto = getHeaderObject(headerid, xrep);
            // An id that matches no header ends the walk, as does a header with no parent.
            if(xto == null || xto instanceof xElement) {
                // an unknown header id ends the chain
                headerid = null;
            }else if(xto instanceof xHeader){
                xh = (xHeader)xto;
                gv.add(xh);
                headerid = xh.getHeader().getParentHead();
            }
        }
        return gv;
    }

}

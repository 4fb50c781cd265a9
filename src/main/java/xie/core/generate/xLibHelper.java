/*
 * Prepares the site model for code generation and then answers per-object questions for the
 * generators. Construction runs two passes. The first caches the catalog containers and stamps
 * every data and UI module and object with an OID built from its module and position numbers. The
 * second walks each valid page, gives private elements sequential cookie numbers and flags pages
 * that hold file controls. After that, its methods build XLIB type names, OIDs and quoted option
 * names, test whether buttons are compiled in for a given scope, build navigation breadcrumb
 * strings, and produce condition text for scoped buttons. The navigation map is built lazily on
 * the first request and is shared with buildChildPath.
 */
package xie.core.generate;
import java.util.ArrayList;
import java.util.HashMap;

import xie.autogen.branding.Branding;
import xie.autogen.cli.Action;
import xie.autogen.cli.Element;
import xie.autogen.cli.Mode;
import xie.autogen.cli.Token;
import xie.autogen.cli.TokensContainer;
import xie.autogen.types.Option;
import xie.autogen.types.RowStatusOption;
import xie.autogen.web.Button;
import xie.autogen.web.Webxml;
import xie.autogen.web.container.Node;
import xie.core.misc.xErrorContainer;
import xie.core.misc.xErrorLevelContainer;
import xie.core.misc.xErrorMapContainer;
import xie.core.misc.xLevelContainer;
import xie.core.misc.xValidationContainer;
import xie.core.misc.xValueMapContainer;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.types.xTypeContainer;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.util.XUIValidator;
import xie.core.util.xLog;
import xie.core.util.xeControl;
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
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

public class xLibHelper
{
    /**
     * Wraps CLI and web names in double quotes so they are emitted as string literals in the
     * generated output.
     */
    private static String quote = "\"";
    private static String comma = ",";
    /**
     * Empty string returned when no type name or navigation path applies.
     */
    private static String nullstr = "";
    private static String dollar = "$";

    public Webxml web;
    ArrayList<String> dependsList;// Stores Array to hold all the list of depends_on
    HashMap<xModule, ArrayList> depHash = new HashMap<xModule, ArrayList>();

    Branding branding = null;
    xTypeContainer typeContainer = null;
    xValidationContainer valContainer= null;
    xValueMapContainer valMapContainer= null;
    xErrorContainer errContainer= null;
    xLevelContainer levelsContainer= null;
    MapTokenContainer mapTokenContainerobj= null;
    private ArrayList<String> emwebIfStartList = new ArrayList<String>() ;
    xErrorMapContainer errMapContainer= null;
    xErrorLevelContainer errLevelContainer= null;
    /**
     * Stays null until the first getNavigationPathInfo call fills it. It maps a leaf node's target
     * to that leaf's full comma-joined path, and buildChildPath writes into it.
     */
    HashMap<String, String> mapNavigationPath;
    HashMap<String, String> mapErrorInfo;
    private HashMap xObjMap = new HashMap();
    private HashMap usedEnumMap = new HashMap();
    HashMap<String, HashMap> uniqHash = new HashMap<String, HashMap>();
    private ArrayList cliChangeModeFuncList = new ArrayList();
    private HashMap cliChangeModeHash = new HashMap();
    private HashMap callFuncHash = new HashMap();
    private HashMap cliActionFuncHash = new HashMap();
    private HashMap cliValidateFuncHash = new HashMap();
    static int pageKeyCount = 0;
    static int pageObjCount = 0;
    static int xLibMaxKeyCount = 0;
    static int xLibMaxObjCount = 0;
    private HashMap webFormNameMap = new HashMap();
    private int webFormIndex = 0;

    /**
     * Numbers modules from 1 and the objects inside each module from 1, passing each (module,
     * object) pair to objIdHexString. A module's own OID uses object number 0. UI modules continue
     * the module counter after the data modules so the numbers never collide. For example, with
     * three data modules the first compiled-in UI module becomes module 4 and its first object
     * becomes (4, 1).
     */
    public void generateOids()
    {
        xCatalog catalog = xSite.getSite().getObjCatalog();

        int module_count = 1;
        for (xModule next_module : catalog.getObjContainer().getModuleList())
        {
            String oid = objIdHexString(module_count, 0);
            next_module.setOid(oid);

            int obj_count = 1;
            for (xObject next_object : next_module.getObjects())
            {
                oid = objIdHexString(module_count, obj_count);
                next_object.setOid(oid);
                // The OID is stamped on the object before buildStubVars runs on it.
                next_object.buildStubVars();
                obj_count++;
            }
            // Advanced only after the inner loop finishes, and obj_count is re-declared per
            // module, so every module's objects restart at 1.
            module_count++;
        }

        for (xuiModule next_module : xSite.getSite().getObjCatalog().getUiObjContainer().getuiModuleList())
        {
            // A skipped module never reaches the increment, so it consumes no module number and
            // the compiled-in modules stay consecutive.
            if ( ! CoreActions.isCompileIf(next_module) )
            {
                // Don't do OID stamping for the objects defined in this module. The entire UI module is filtered out.
                continue;
            }

            String oid = objIdHexString(module_count, 0);
            next_module.setOid(oid);

            int obj_count = 1;
            for (xuiObject next_object : next_module.getObjects())
            {
                oid = objIdHexString(module_count, obj_count);
                next_object.setOid(oid);
                next_object.buildStubVars();
                obj_count++;
            }
            module_count++;
        }
    }

    /**
     * Walks every page that passes web XML validation, going group, then node or repeat, then
     * element. Private elements receive consecutive cookie numbers in document order, shared
     * across all the nodes and repeats of the page. For example, the first private element gets
     * 25000, the next 25001, and so on. Any element with a file control marks the page. Pages that
     * fail validation are skipped entirely, so their elements are neither numbered nor checked.
     */
    public void pageInfoFill()
    {

        ArrayList<xPage> pageList = Application.getInance().getSite().getPageList();

        for(xPage pg : pageList)
        {
            if(isWebXmlValid(pg))
            {
                // This local counter is separate from the static field of the same name. It
                // restarts at 25000 for every page, so cookie values are unique only within one
                // page.
                int pageObjCount = 25000; // Counter to store individual count of object cookie
                ArrayList<xGroup> grlist = pg.getGroupList(); // Returns the group list within page

                for(xGroup grp : grlist )
                {
                    ArrayList<Object> grpchalist = grp.getNodeOrRepeatList(); // Returns list of node and repeat within group
                    for(Object elem : grpchalist)
                    {
                        if(elem instanceof xNode)
                        {
                            ArrayList<Object> nodelist = ((xNode) elem).getElemList();
                            for(Object elmo : nodelist)
                            {
                                if(isElement(elmo)) // If element, generate cookie obj count and store it in the element.
                                {
                                    xElement elm = (xElement)elmo;
                                    if(isPrivate(elm)) // Internal objects not having the object.
                                    {
                                        // Post-increment: the element takes the current value and
                                        // the counter then advances for the next private element.
                                        elm.cookie = pageObjCount++;
                                    }
                                    // Checked for every element, private or not.
                                    if(xeControl.isFile(elm.getControl()))
                                    {
                                        pg.hasFileControlSet(true);
                                    }
                                }
                            }
                        }
                        else if(elem instanceof xRepeat)
                        {
                            // Repeat elements draw from the same per-page counter as node
                            // elements, so the numbering continues across both kinds.
                            ArrayList<Object> replist =  ((xRepeat) elem).getElemList();
                            for(Object elmo : replist)
                            {
                                if(isElement(elmo)) // If element, generate cookie obj count and store it in the element.
                                {
                                    xElement elm = (xElement)elmo;
                                    if(isPrivate(elm)) // Internal objects not having the object
                                    {
                                        elm.cookie = pageObjCount++;
                                    }
                                    if(xeControl.isFile(elm.getControl()))
                                    {
                                        pg.hasFileControlSet(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a new validator on each call and runs it on the page's XML file name and fastpath.
     * The result is the validator's verdict.
     */
    public boolean isWebXmlValid(xPage pg)
    {
        String inputfilename = pg.getPageXmlFile().getFileName();
        String fastpath      = pg.getPageXmlFile().getFastpath();
        XUIValidator validator;
        validator =  new XUIValidator();
        if (!validator.isWebXmlValid(inputfilename, fastpath)) return false;
        return true;
    }


    /**
     * Returns the value that pageInfoFill assigned. It is only set for private elements on valid
     * pages, and the constructor always runs that pass first.
     */
    public int getCookieCount(xElement elm) {
        return elm.cookie;
    }

    /**
     * In Constructor it will register all the required branding, typeContainer
     *
     */
    public xLibHelper()
    {
        // The containers are read once here. The helper keeps these references for the rest of its
        // life instead of looking them up again.
        branding = xSite.getSite().getBrandingContainer().getBranding();

        typeContainer = xSite.getSite().getObjCatalog().getTypeContainer();

        valContainer =xSite.getSite().getObjCatalog().getValidationContainer(); //To get CORE Validation list.

        errContainer= xSite.getSite().getObjCatalog().getErrorContainer(); //To get CORE Error list.

        valMapContainer= xSite.getSite().getObjCatalog().getValueMapContainer(); //To get CORE ValueMap list.

        levelsContainer=xSite.getSite().getObjCatalog().getLevelsContainer();

        mapTokenContainerobj=xSite.getSite().getMapTokenContainer();

        errMapContainer= xSite.getSite().getObjCatalog().getErrorMapContainer(); //To get CORE Errormap list.

        // Both passes run during construction, so any OID or cookie lookup on a finished instance
        // sees stamped values.
        generateOids();

        pageInfoFill();

    }

    /**
     * @return String - Return Object type Name.
     */
    public String getObjTypeName(Object oo)
    {
        // Reads the core type and xtype from either object kind. Enum, user-defined and row-status
        // types are named by their xtype, while every other type is named by its plain type. For
        // example, an enum with xtype Color gives XLIB_ETYPE_Color, and a plain type int gives
        // XLIB_DTYPE_int. For any other kind of argument both strings stay null, and the outcome
        // rests on how xeType classifies null.
        String type = null;
        String xtype = null;

        if ( oo instanceof xObject )
        {
            type = ((xObject)oo).getObj().getCore().getType();
        }
        else if ( oo instanceof xuiObject )
        {
            type = ((xuiObject)oo).getObj().getCore().getType();
        }

        if ( oo instanceof xObject )
        {
            xtype = ((xObject)oo).getObj().getCore().getXtype();
        }
        else if ( oo instanceof xuiObject )
        {
            xtype = ((xuiObject)oo).getObj().getCore().getXtype();
        }

        if ( xeType.getType(type) == xeType.ENUM )
        {
            return "XLIB_ETYPE_" + xtype;
        }
        else if ( xeType.getType(type) == xeType.USER_DEFINED )
        {
            return "XLIB_UTYPE_" + xtype;
        }
        else if ( xeType.getType(type) == xeType.ROW_STATUS )
        {
            return "XLIB_RTYPE_" + xtype;
        }
        else
        {
            return "XLIB_DTYPE_" + type;
        }
    }

    public String getObjTypeName(xElement ee)
    {
        // For private elements, a UI enum name takes precedence over a refresh profile. Both
        // produce an ETYPE name; for example, uienum Mode gives XLIB_ETYPE_Mode. If neither is
        // set, the element falls through to its objects.
        if (isPrivate(ee))
        {
            if ( ee.element.getUienum()!=null)
            {
                return "XLIB_ETYPE_" + ee.element.getUienum();
            }
            else if (ee.element.getRefreshProfile() != null)
            {
                // Pick up the type from the refresh profile.
                return "XLIB_ETYPE_" + ee.element.getRefreshProfile();
            }
        }

        // The UI object is checked before the data object, so it wins when both are set. With
        // neither set, the result is the empty string.
        if (ee.getXuiObj()!=null)
        {
            return getObjTypeName(ee.getXuiObj());
        }
        else if (ee.getXObj()!=null)
        {
            return getObjTypeName(ee.getXObj());
        }
        else
        {
            return nullstr;
        }
    }

    public Object findObject(String name)
    {
        return xieHelper.getInstance().findObject(name);
    }

    /**
     * Named after the button's data object, through the Object overload.
     */
    public String getObjTypeName(xButton bb)
    {
        return getObjTypeName(bb.getXObj());
    }

    /**
     * Prefers the UI object and uses the data object only when no UI object is attached.
     */
    public String getOid(xElement ee)
    {
        if (ee.getXuiObj() != null)
            return getOid(ee.getXuiObj());
        else
            return getOid(ee.getXObj());
    }

    /**
     * The oid field is the value generateOids stamped.
     */
    public String getOid(xObject oo)
    {
        return oo.oid;
    }

    public String getOid(xuiObject oo)
    {
        return oo.oid;
    }

    /**
     * Min, max and default all return an empty string instead of null, so callers always get
     * printable text.
     */
    public String getObjMin(xObject oo)
    {
        String min = oo.getObj().getCore().getMin();
        return (min != null) ? min : "";
    }

    public String getObjMax(xObject oo)
    {
        String max = oo.getObj().getCore().getMax();
        return (max != null) ? max : "";
    }

    public String getObjDefault(xObject oo)
    {
        String def = oo.getObj().getCore().getDefault();
        return (def != null) ? def : "";
    }

    public ArrayList<String> getEnumNames(xObject xl_oo)
    {
        return xieHelper.getInstance().getEnumNames(xl_oo);
    }

    /**
     * Uses the option's CLI-specific name when one is defined, otherwise the option's own name.
     */
    public String getEnumOptCliName(Option opt)
    {
        return (opt.getCli() != null) ? opt.getCli().getName() : opt.getName();
    }

    /**
     * When CLI support is off, returns the bare word NULL without quotes. Otherwise the name is
     * wrapped in double quotes, so an option named up with no CLI override becomes "up".
     */
    public String getEnumOptCliNameQuoted(Option opt)
    {
        if ( Application.envNoCliSupport )
        {
            return "NULL";
        }

        return (opt.getCli() != null) ? quote + opt.getCli().getName() + quote : quote + opt.getName() + quote;
    }

    public String getEnumOptWebName(Option opt)
    {
        return (opt.getWeb() != null) ? opt.getWeb().getName() : opt.getName();
    }

    /**
     * Same as the CLI form, but switched by web support and using the web-specific name.
     */
    public String getEnumOptWebNameQuoted(Option opt)
    {
        if ( Application.envNoWebSupport )
        {
            return "NULL";
        }

        return (opt.getWeb() != null) ? quote + opt.getWeb().getName() + quote : quote + opt.getName() + quote;
    }

    /**
     * The RowStatusOption overloads follow the same rules as the Option ones above.
     */
    public String getEnumOptCliName(RowStatusOption opt)
    {
        return (opt.getCli() != null) ? opt.getCli().getName() : opt.getName();
    }

    public String getEnumOptCliNameQuoted(RowStatusOption opt)
    {
        if ( Application.envNoCliSupport )
        {
            return "NULL";
        }

        return (opt.getCli() != null) ? quote + opt.getCli().getName() + quote : quote + opt.getName() + quote;
    }

    public String getEnumOptWebName(RowStatusOption opt)
    {
        return (opt.getWeb() != null) ? opt.getWeb().getName() : opt.getName();
    }

    public String getEnumOptWebNameQuoted(RowStatusOption opt)
    {
        if ( Application.envNoWebSupport )
        {
            return "NULL";
        }

        return (opt.getWeb() != null) ? quote + opt.getWeb().getName() + quote : quote + opt.getName() + quote;
    }

    public boolean isPage(Object xx)
    {
        return (xx instanceof xPage) ? true : false;
    }

    public boolean isGroup(Object xx)
    {
        return (xx instanceof xGroup) ? true : false;
    }

    public boolean isRepeat(Object xx)
    {
        return (xx instanceof xRepeat) ? true : false;
    }

    public boolean isNode(Object xx)
    {
        return (xx instanceof xNode) ? true : false;
    }

    /**
     * Performs the same test as isElement.
     */
    public boolean isElementHtml(Object xx)
    {
        return (xx instanceof xElement) ? true : false;
    }

    public boolean isElement(Object xx)
    {
        return (xx instanceof xElement) ? true : false;
    }

    /**
     * A row-select element is one whose element id has exactly the characters rs. Non-elements are
     * never row selects.
     */
    public boolean isRowSelectElement(Object xx)
    {
        if ( xx instanceof xElement  )
        {
            return  ((xElement)xx).getElement().getId().contentEquals("rs");
        }

        return false;
    }

    /**
     * Delegates to xElement.isFilter on the element's underlying definition.
     */
    public boolean isOnChangeRefresh(xElement xx)
    {
        return xElement.isFilter(xx.getElement());
    }

    public boolean isPrivate(Object xx)
    {
        return xieHelper.getInstance().isPrivate(xx);
    }

    public boolean isButton(Object tkn)
    {
        return (tkn instanceof xButton) ? true : false;
    }

    /**
     * Any button counts as inline whenever the branding display method is "inline", compared
     * case-insensitively. The answer depends on the branding, not on the button.
     */
    public boolean isInlineButton(Object obj)
    {
        return (obj instanceof xButton && branding.getButtons().getDisplaymethod().equalsIgnoreCase("inline")) ? true : false;
    }

    /**
     * A button with no scope is treated as page scope. For a matching button, the result is its
     * compile-in status. Non-buttons always give false.
     */
    public boolean isPageScopeButtonCompileIf(Object obj)
    {
        boolean isButton = (obj instanceof xButton && ( ((xButton)obj).getButton().getScope() == null || ((xButton)obj).getButton().getScope().equals("page")) ) ? true : false;
        if ( isButton )
        {
            //
            // Pass back the "ifdef" status.
            //
            return isCompileIf(obj);
        }
        else
        {
            return false;
        }
    }

    /**
     * For a group, it only searches when the group itself is compiled in, and it gathers the
     * elements of the group's compiled-in children. A node or repeat contributes its own element
     * list. The method returns true at the first compiled-in page-scope button found; anything
     * else returns false.
     */
    public boolean hasPageScopeButtonCompileIf(Object obj)
    {
        //
        // Collect the children of this group, node, or repeat.
        //
        ArrayList<Object> search_list = new ArrayList<Object>();

        if (obj instanceof xGroup && isCompileIf(obj) )
        {
            //
            // Collect the elements of the group's nodes.
            //
            for (Object node_obj : ((xGroup)obj).getNodeOrRepeatList())
            {
                // Only add child elements of a compile-in node
                if ( ! isNodeCompileIf(node_obj) )
                {
                    continue;
                }

                for (Object elem_obj : ((xNode)node_obj).getElemList())
                {
                    search_list.add(elem_obj);
                }
            }
        }
        else if ( isNodeCompileIf(obj) )
        {
            // This is the node's own list, not a copy. The loop below only reads it.
            search_list = ((xNode) obj).getElemList();
        }
        else if ( isRepeatCompileIf(obj) )
        {
            search_list = ((xRepeat) obj).getElemList();
        }
        else
        {
            // Not applicable.
            return false;
        }

        for (Object child_obj : search_list)
        {
            if ( isPageScopeButtonCompileIf(child_obj) )
            {
                return true;
            }
        }
        return false;
    }


    public boolean isGroupScopeButtonCompileIf(Object obj)
    {
        // A null scope also passes here, so a button with no scope satisfies the page, group, node
        // and repeat tests alike.
        boolean isButton = (obj instanceof xButton && ( ((xButton)obj).getButton().getScope() == null || ((xButton)obj).getButton().getScope().equals("group")) ) ? true : false;
        if ( isButton )
        {
            //
            // Pass back the "ifdef" status.
            //
            return isCompileIf(obj);
        }
        else
        {
            return false;
        }
    }

    public boolean isNodeScopeButtonCompileIf(Object obj)
    {
        boolean isButton = (obj instanceof xButton && ( ((xButton)obj).getButton().getScope() == null || ((xButton)obj).getButton().getScope().equals("node")) ) ? true : false;
        if ( isButton )
        {
            //
            // Pass back the "ifdef" status.
            //
            return isCompileIf(obj);
        }
        else
        {
            return false;
        }
    }

    public boolean isRepeatScopeButtonCompileIf(Object obj)
    {
        boolean isButton = (obj instanceof xButton && ( ((xButton)obj).getButton().getScope() == null || ((xButton)obj).getButton().getScope().equals("repeat")) ) ? true : false;
        if ( isButton )
        {
            //
            // Pass back the "ifdef" status.
            //
            return isCompileIf(obj);
        }
        else
        {
            return false;
        }
    }

    // Appends this node to the path and records the full path of each leaf under its target.
    public String buildChildPath(String pathinfo,Node node)
    {

        // Each segment has the form ["name","target"], and segments are joined by commas. For
        // example, a parent path ["Home","home.html"] plus a node Setup with target setup.html
        // gives ["Home","home.html"],["Setup","setup.html"]. The method requires mapNavigationPath
        // to exist already, and getNavigationPathInfo creates it first.
        String pathinfo1= pathinfo + "," + "[" +"\"" +node.getName() +"\""+ "," +"\"" +node.getTarget()+"\"" + "]";

        for(Node nd : node.getNode())
        {
            buildChildPath(pathinfo1,nd);
        }
        // Only leaves are recorded, keyed by target. If two leaves share a target, the one visited
        // later overwrites the earlier entry.
        if(node.getNode().size()==0)
        {
            mapNavigationPath.put(node.getTarget(), pathinfo1);
        }

        return pathinfo1;
    }

    /**
     * Builds the map once and looks up the page under its web XML name plus ".html". A hit is
     * wrapped in outer brackets, such as [ ["Home","home.html"],["Setup","setup.html"] ].
     * Top-level nodes are never stored themselves, so a page reached only from a childless
     * top-level node gets the empty string.
     */
    public String getNavigationPathInfo(xPage pg)
    {
        if (mapNavigationPath == null)
        {
            mapNavigationPath = new HashMap<String, String>();

            for (Node nd : xSite.getSite().getNavigationContainer().getTopLevelNodesList())
            {

                String pathinfo= "["+ "\"" + nd.getName() + "\"" + "," + "\"" + nd.getTarget() + "\"" + "]";

                for (Node snd : nd.getNode())
                {
                    buildChildPath(pathinfo,snd);
                }
            }

        }

        String ref = mapNavigationPath.get(pg.getWebXmlName()+".html");

        if(ref == null)
        {
            return nullstr;
        }
        else
        {
            return "[ "+ref+" ]";
        }
	}

    /**
     * Like isInlineButton, but this test uses the display method "global".
     */
    public boolean isGlobalButton(Object obj)
    {
        return (obj instanceof xButton && branding.getButtons().getDisplaymethod().equalsIgnoreCase("global")) ? true : false;
    }

    public boolean isMessage(Object tkn)
    {
        return (tkn instanceof xMessage) ? true : false;
    }

    public boolean isMode(Object tkn)
    {
        return (tkn instanceof Mode) ? true : false;
    }

    public boolean isTokens(Object tkn)
    {
        return (tkn instanceof TokensContainer) ? true : false;
    }


    public boolean isToken(Object tkn)
    {
        return (tkn instanceof Token) ? true : false;
    }

    public boolean isAction(Object tkn)
    {
        return (tkn instanceof Action) ? true : false;
    }

    /**
     * Returns true when "hidden" appears in the element's property string, as judged by searchCSV.
     * An element with no properties is never hidden.
     */
    public boolean isHidden(Element elem)
    {
        boolean hidden = false;

        String props = elem.getProperties();

        if ( props == null )
        {
            return false;
        }

        if ( searchCSV(props, "hidden") )
        {
            hidden = true;
        }

        return hidden;
    }

    /**
     * Same pattern as isHidden, but it looks for the "individual" property.
     */
    public boolean isIndividual(Element elem)
    {
        boolean isIndividual = false;

        String props = elem.getProperties();

        if ( props == null )
        {
            return false;
        }

        if ( searchCSV(props, "individual") )
        {
            isIndividual = true;
        }

        return isIndividual;
    }

    /**
     * Accepts either the CLI Element or the web Element. Any other argument has no properties and
     * gives false. When "iterate" is set, the named object must exist. A data object must also be
     * a key or a pseudo-key, and a UI object must be a key. Otherwise the method logs a warning
     * and returns false. A found object of any other kind passes.
     */
    public boolean isIterate(Object elem)
    {
        boolean isIndividual = false;

        String props = null;
        if ( elem instanceof Element )
        {
            props = ((Element)elem).getProperties();
        }
        else if ( elem instanceof xie.autogen.web.Element )
        {
            props = ((xie.autogen.web.Element)elem).getProperties();
        }

        if ( props == null )
        {
            return false;
        }

        if ( searchCSV(props, "iterate") )
        {
            isIndividual = true;

            String objname = null;
            if ( elem instanceof Element )
            {
                objname = ((Element)elem).getObjName();
            }
            else if ( elem instanceof xie.autogen.web.Element )
            {
                objname = ((xie.autogen.web.Element)elem).getObjName();
            }
            Object result = findObject(objname);
            if (result == null)
            {
                xLog.warn("object '" + objname + "' not found. can cause issues if not compiled-out.");
                return false;
            }
            else if (result instanceof xObject)
            {
                if ((!(((xObject) result).isKey())) && (!(((xObject)result).isPseudoKey())))
                {
                    xLog.warn("Element is iterate but object '" + objname + "' is not a key");
                    return false;
                }
            }
            else if (result instanceof xuiObject)
            {
                if (!(((xuiObject)result).isKey()))
                {
                    xLog.warn("Element is iterate but object '" + objname + "' is not a key");
                    return false;
                }
            }
        }

        return isIndividual;
    }

    /**
     * Buttons are collected in group, then child, then element order. Only the element lists of
     * nodes and repeats are scanned.
     */
    public ArrayList getButtonsForPage(xPage pg)
    {
        //
        // Enumerates all of the buttons in the nodes and repeats of a given page.
        //
        ArrayList ret = new ArrayList();

        for (xGroup crtGrp : pg.getGroupList())
        {
            for (Object crtChild : crtGrp.getNodeOrRepeatList())
            {
                if (crtChild instanceof xNode)
                {
                    for (Object crtElem : ((xNode)crtChild).getElemList())
                    {
                        if (crtElem instanceof xButton)
                        {
                            ret.add((xButton)crtElem);
                        }
                    }
                }

                if (crtChild instanceof xRepeat)
                {
                    for (Object crtElem : ((xRepeat)crtChild).getElemList())
                    {
                        if (crtElem instanceof xButton)
                        {
                            ret.add((xButton)crtElem);
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * True as soon as any group-level button has group, node or repeat scope. The scope string is
     * read directly for each button.
     */
    public boolean isPageHasScopedButtons(xPage pg)
    {
        for (xGroup crtGrp : pg.getGroupList())
        {
            for (xButton crtBtn : crtGrp.getButtonListForGroup())
            {
                String butnScope = crtBtn.getButton().getScope();
                if ( butnScope.equals("group") || butnScope.equals("node") || butnScope.equals("repeat"))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only buttons whose scope is exactly "page" are returned. The result holds the underlying
     * Button definitions, not the xButton wrappers.
     */
    public ArrayList<Button> getPageScopeButtons(xPage pg)
    {
        ArrayList<Button> ret = new ArrayList<Button>();

        for (xGroup crtGrp : pg.getGroupList())
        {
            for (xButton crtBtn : crtGrp.getButtonListForGroup())
            {
                Button pageButn = crtBtn.getButton();
                if ( pageButn.getScope().equals("page") )
                {
                    ret.add(pageButn);
                }
            }
        }

        return ret;
    }

    /**
     * The parent list holds the group at index 0 and the node or repeat at index 1. The control
     * name joins their ids and the button id with underscores. For example, group g1, node n2 and
     * button b3 give if(form->status.v_g1_n2_b3& EW_FORM_RETURNED). A button with no parents gives
     * the empty string.
     */
    public String printCheckScopeButton(xPage pg, xButton butn)
    {
        //
        // Locate our button, then walk the hierarchy from top down, constructing the name.
        //
        ArrayList parentlist = pg.getParentsListForButton(butn);

        String btnControlName;

        if(parentlist.isEmpty())
        {
            return "";
        }

        xGroup lastParentGroup = (xGroup)parentlist.get(0);
        btnControlName         = lastParentGroup.getGroup().getId();

        Object parent     = parentlist.get(1);
        if (parent instanceof xNode)
        {
            xNode crtParent = (xNode)parent;
            btnControlName = btnControlName + "_" + crtParent.getNode().getId();
        }
        else if (parent instanceof xRepeat)
        {
            xRepeat crtParent = (xRepeat)parent;
            btnControlName = btnControlName + "_" + crtParent.getRepeat().getId();
        }

        // Finally, do the button
        btnControlName  = btnControlName + "_" + butn.getButton().getId();
        return "if(form->status.v_" + btnControlName + "& EW_FORM_RETURNED)";
    }

    /**
     * Returns null when the button has no parents. Otherwise it returns the first entry, the
     * enclosing group.
     */
    public xGroup getGroupForScopedButton(xPage pg, xButton butn)
    {
        ArrayList parentlist = pg.getParentsListForButton(butn);

        if (parentlist.isEmpty())
        {
            return null ;
        }

        return (xGroup)parentlist.get(0);
    }

    /**
     * Returns the second parent only when it is a node. A repeat parent, or no parents at all,
     * gives null.
     */
    public xNode getNodeForScopedButton(xPage pg, xButton butn)
    {
        ArrayList parentlist = pg.getParentsListForButton(butn);

        if (parentlist.isEmpty())
        {
            return null;
        }

        Object parent = parentlist.get(1);
        if (parent instanceof xNode)
        {
            return (xNode)parent;
        }

        return null;
    }

    /**
     * The counterpart of getNodeForScopedButton for repeats: any other parent, or no parents at
     * all, gives null.
     */
    public xRepeat getRepeatForScopedButton(xPage pg, xButton butn)
    {
        ArrayList parentlist = pg.getParentsListForButton(butn);

        if (parentlist.isEmpty())
        {
            return null;
        }

        Object parent = parentlist.get(1);
        if (parent instanceof xRepeat)
        {
            return (xRepeat)parent;
        }

        return null;
    }
}

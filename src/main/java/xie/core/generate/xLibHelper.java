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
import xie.autogen.web.FastPathXML;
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
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import xie.autogen.types.RowStatus;
import xie.autogen.web.styles.ButtonStyle;
import java.util.Set;
import xie.autogen.misc.ValueMap;
import java.text.SimpleDateFormat;
import java.util.Date;
import xie.autogen.branding.UserDefinedJS;
import xie.autogen.misc.Level;
import xie.autogen.misc.Or;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Validation;
import xie.autogen.obj.Cli;
import xie.autogen.obj.Objectxml;
import xie.autogen.obj.Ui;
import xie.autogen.obj.Web;
import xie.autogen.web.Group;
import java.util.Arrays;
import xie.autogen.misc.Map;
import xie.autogen.obj.Snmp;
import xie.autogen.types.Usrtype;
import xie.autogen.web.RadioGroup;
import xie.core.ui.xCopyTo;
import xie.core.ui.xReferTo;
import java.util.Map.Entry;
import xie.autogen.web.GlobalElement;
import xie.autogen.web.Target;
import xie.core.web.xHeader;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import xie.autogen.branding.ErrDisplayStyles;
import xie.autogen.misc.ErrorLevel;
import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.Gmap;
import xie.autogen.web.styles.PaginationProperties;
import xie.core.web.styles.xStyleXmlFile;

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
	private HashMap<Object,String> cliActionFuncHash = new HashMap<Object,String>();
	private HashMap<Object,String> cliValidateFuncHash = new HashMap<Object,String>();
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
        FastPathXML fastpath = pg.getPageXmlFile().getFastpath();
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

    public ArrayList<String> getEnumNames(xObject oo)
    {
        return xieHelper.getInstance().getEnumNames(oo);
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

/*
 * Supports code generation from a model of pages, modules and objects. It resolves comma-separated
 * depends lists into objects by prefixing each name with a module reference and looking it up
 * through findObject. It filters the results with isCompileIf and logs warnings for names that are
 * missing or compiled out. It also builds text for the generated output, such as the quoted
 * element-id array for a button's scope and the bracketed enum option list with EMWEB_IF
 * conditions. canAddToDepList combines these pieces, expanding dependencies on UI modules into
 * their ordered keys. The only state is a per-instance cache of resolved depends lists keyed by
 * object.
 */
	/**
	 * Builds a bracketed list of quoted ids, each groupId_nodeId_elementId, for every xElement the
	 * button can reach. parentsList holds the group at 0, the node or repeat at 1 and the scope
	 * type at 2. For group scope every node and repeat in the group contributes; for node or
	 * repeat scope only that container does. Example: group g1 with node n1 holding e1 and e2
	 * gives ["g1_n1_e1","g1_n1_e2"]. No parents gives null.
	 */
	public String getElementsInScopeOfButton(xPage page, xButton xbtn) {
		String scope = "", underscore = "_";

		ArrayList parentsList = new ArrayList();
		parentsList = page.getParentsListForButton(xbtn);

		if (parentsList.isEmpty()) {
			return null;
		}
		String type = (String) parentsList.get(2);
		xGroup g = (xGroup) parentsList.get(0);
		Object o = parentsList.get(1);
		xRepeat r = null;
		xNode n = null;
		if (o instanceof xRepeat) {
			r = (xRepeat) o;
		} else {
			n = (xNode) o;
		}
		String groupId = new String();
		// nElements works as a first-item flag: the first id opens the bracket, and later ids are
		// appended after a comma.
		int nElements = 0;
		groupId = g.getGroup().getId();
		if (type.equals("group")) {
			ArrayList al = g.getNodeOrRepeatList();
			for (int i = 0; i < al.size(); i++) {
				Object mo = al.get(i);
				String refId;
				// Entries that are neither xNode nor xRepeat are skipped, as are entries inside
				// them that are not xElement.
				if (mo instanceof xNode) {
					xNode node = (xNode) mo;
					String nodeId = node.getNode().getId();
					ArrayList nodeElemList = node.getElemList();
					for (int j = 0; j < nodeElemList.size(); j++) {

						Object o1 = nodeElemList.get(j);

						if (o1 instanceof xElement) {
							xElement xe = (xElement) o1;
							refId = xe.getElement().getId();
							if (nElements == 1) {
								scope = scope + "," + quote + groupId
										+ underscore + nodeId + underscore
										+ refId + quote;
							} else {
								scope = "[" + quote + groupId + underscore
										+ nodeId + underscore + refId + quote;
								nElements = 1;
							}
						}
					}
				} else if (mo instanceof xRepeat) {
					xRepeat repeat = (xRepeat) mo;
					// For a repeat inside the group, the repeat's id takes the node id's place in
					// the composed name.
					String nodeId = repeat.getRepeat().getId();
					ArrayList nodeElemList = repeat.getElemList();
					for (int j = 0; j < nodeElemList.size(); j++) {
						Object o1 = nodeElemList.get(j);
						if (o1 instanceof xElement) {
							xElement xe = (xElement) o1;
							refId = xe.getElement().getId();
							if (nElements == 1) {
								scope = scope + "," + quote + groupId
										+ underscore + nodeId + underscore
										+ refId + quote;
							} else {
								scope = "[" + quote + groupId + underscore
										+ nodeId + underscore + refId + quote;
								nElements = 1;
							}
						}
					}

				}
			}
		} else if (type.equals("node")) {
			String nodeId = n.getNode().getId();
			ArrayList nodeElemList = n.getElemList();
			for (int j = 0; j < nodeElemList.size(); j++) {

				Object o1 = nodeElemList.get(j);

				if (o1 instanceof xElement) {
					xElement xe = (xElement) o1;
					String refId = xe.getElement().getId();
					if (nElements == 1) {
						scope = scope + "," + quote + groupId + underscore
								+ nodeId + underscore + refId + quote;
					} else {
						scope = "[" + quote + groupId + underscore + nodeId
								+ underscore + refId + quote;
						nElements = 1;
					}
				}
			}
		} else if (type.equals("repeat")) {
			String nodeId = r.getRepeat().getId();
			ArrayList nodeElemList = r.getElemList();
			for (int j = 0; j < nodeElemList.size(); j++) {

				Object o1 = nodeElemList.get(j);

				if (o1 instanceof xElement) {
					xElement xe = (xElement) o1;
					String refId = xe.getElement().getId();
					if (nElements == 1) {
						scope = scope + "," + quote + groupId + underscore
								+ nodeId + underscore + refId + quote;
					} else {
						scope = "[" + quote + groupId + underscore + nodeId
								+ underscore + refId + quote;
						nElements = 1;
					}
				}
			}
		} else if (type.equals("page")) {
			// Page scope returns here, before the closing-bracket step, so callers can tell it
			// apart from the no-elements case.
			return "";
		}
		// A type other than the four handled also reaches this point with scope unset and returns
		// the two characters "".
		if (scope.equals(""))
			return "\"\"";
		else
			return scope + "]";
	}

	// True when the button's scope is a group, node or repeat rather than the
	// page.
	public boolean isButtonScopeIsNotPage(xPage page, xButton xbtn) {
		ArrayList parentsList = new ArrayList();
		parentsList = page.getParentsListForButton(xbtn);
		if (parentsList == null || parentsList.isEmpty())
			return false;
		String type = (String) parentsList.get(2);
		if (type.equals("page"))
			return false;
		return true;
	}

	/**
	 * True when either the model object or the UI object bound to the element is flagged as a key.
	 * Either may be null; if both are null, the result is false.
	 */
	public boolean isGenerateKeyHandler(xElement elem) {
		if (elem.getXObj() != null)
			if (true == elem.getXObj().isKey())
				return true;

		if (elem.getXuiObj() != null)
			if (true == elem.getXuiObj().isKey())
				return true;

		return false;
	}

	/**
	 * Resolves the object's depends names within its own module, using category name plus module
	 * name plus an underscore as the prefix. It keeps only found xObject entries that pass
	 * isCompileIf. Example: depends "a,b" in category C, module M looks up CM_a and CM_b. A null
	 * depends returns a fresh list that is not cached. Otherwise the list is cached, and the same
	 * instance is returned on later calls, so callers must not modify it.
	 */
	public ArrayList<xObject> getCompilationDepObjList(xObject obj) {

		if (xObjMap.containsKey(obj)) {
			return (ArrayList<xObject>) xObjMap.get(obj);
		}

		String depends = obj.getObj().getDepends();
		ArrayList<xObject> objList = new ArrayList<xObject>();
		if (depends == null) {
			return objList;
		}
		xModule mod = obj.getModule();
		String prefix = mod.getCatagory().getName() + mod.getName() + "_";
		StringTokenizer st = new StringTokenizer(depends, comma);
		while (st.hasMoreTokens()) {
			String objName = prefix + st.nextToken();
			Object o = findObject(objName);
			// A found object that is not an xObject gets the same "not found" warning as a missing
			// one.
			if ((o != null) && (o instanceof xObject))
				if (isCompileIf(o)) {
					objList.add((xObject) o);
				} else
					xLog.warn("1: object in depends list '" + objName + "'"
							+ " is " + "compiled-out. " + "Module : "
							+ mod.getModRef());
			else
				xLog.warn("1: object in depends list '" + objName + "'"
						+ " not found. can cause issues if not compiled-out. "
						+ "Module : " + mod.getModRef());
		}
		xObjMap.put(obj, objList);
		return (objList);
	}

	// Resolves the depends list against the given module reference; results
	// are not cached.
	public ArrayList<xObject> getCompilationDepObjList(String depends,
			String modRef) {

		ArrayList<xObject> objList = new ArrayList<xObject>();
		if (depends == null) {
			return objList;
		}
		String prefix = modRef + "_";
		StringTokenizer st = new StringTokenizer(depends, comma);
		while (st.hasMoreTokens()) {
			String objName = prefix + st.nextToken();
			Object o = findObject(objName);
			if (o == null) {
				xLog.warn("2: object in depends list '" + objName + "'"
						+ " not found. "
						+ "Can cause issues if not compiled-out." + "Module : "
						+ modRef);
				continue;
			}
			// Objects that pass isCompileIf but are not xObject are dropped without a warning.
			if (isCompileIf(o)) {
				if (o instanceof xObject)
					objList.add((xObject) o);
			} else
				xLog.warn("2: object in depends list '" + objName + "'"
						+ "is compiled-out." + "Module : " + modRef);
		}
		return (objList);
	}

	/**
	 * Collects each distinct depends string of the module's objects, in first-seen order. Whole
	 * strings are compared exactly, not split: "a,b", "a,b" and "c" give ["a,b", "c"], while "b,a"
	 * would count as a separate entry.
	 */
	public ArrayList<String> getDepObjNamesList(xModule module) {

		ArrayList<String> objNamesList = new ArrayList<String>();
		ArrayList<xObject> objects = module.getObjects();

		for (xObject obj : objects) {
			boolean isPresent = false;
			String depends = obj.getObj().getDepends();
			if (depends != null) {
				int k = 0;
				// Linear scan; k reaching the list size means no match was found, so the string is
				// new.
				for (; k < objNamesList.size(); k++) {
					if (objNamesList.get(k).equals(depends)) {
						break;
					}
				}
				if (k == objNamesList.size()) {
					objNamesList.add(depends);
				}
			}
		}
		return (objNamesList);
	}

	/**
	 * Same as getDepObjNamesList, but only objects that pass isCompileIf contribute.
	 */
	public ArrayList<String> getCompilationDepObjNamesList(xModule module) {

		ArrayList<String> objNamesList = new ArrayList<String>();
		ArrayList<xObject> objects = module.getObjects();

		for (xObject obj : objects) {
			if (!isCompileIf(obj))
				continue;
			boolean isPresent = false;
			String depends = obj.getObj().getDepends();
			if (depends != null) {
				int k = 0;
				for (; k < objNamesList.size(); k++) {
					if (objNamesList.get(k).equals(depends)) {
						break;
					}
				}
				if (k == objNamesList.size()) {
					objNamesList.add(depends);
				}
			}
		}
		return (objNamesList);
	}

	/**
	 * As getCompilationDepObjNamesList, but write-only objects are also skipped, so only depends
	 * lists of readable objects are gathered.
	 */
	public ArrayList<String> getCompilationDepObjNamesListForRead(
			xModule module) {

		ArrayList<String> objNamesList = new ArrayList<String>();
		ArrayList<xObject> objects = module.getObjects();

		for (xObject obj : objects) {
			if (!isCompileIf(obj))
				continue;
			if (obj.isWriteOnly()) {
				continue;
			}
			String depends = obj.getObj().getDepends();
			if (depends == null) {
				continue;
			}
			boolean isPresent = false;
			int k = 0;
			for (; k < objNamesList.size(); k++) {
				if (objNamesList.get(k).equals(depends)) {
					break;
				}
			}
			if (k == objNamesList.size()) {
				objNamesList.add(depends);
			}
		}

		return (objNamesList);
	}

	/**
	 * Returns the module's key objects that pass isCompileIf, in module order.
	 */
	public ArrayList<xObject> getCompilationKeyList(xModule module) {

		ArrayList<xObject> objList = new ArrayList<xObject>();
		Iterator it = module.getObjects().iterator();
		while (it.hasNext()) {
			xObject obj = (xObject) it.next();
			if (obj.isKey() && (isCompileIf(obj)))
				objList.add(obj);
			else
				continue;
		}
		return objList;
	}

	/**
	 * True when the module uses a combo key method and obj appears, by exact objRef match, in some
	 * resolved depends list holding at least two compiled-in objects. Names come from
	 * getDepObjNamesList, so depends of compiled-out objects are checked too. Resolution through
	 * getCompilationDepObjList still drops compiled-out members. Example: depends "k1,k2"
	 * resolving to two objects, with obj being one of them, returns true; a list resolving to a
	 * single object is skipped.
	 */
	public boolean isComboKeyHandler(xObject obj) {

		if (!obj.getModule().isComboKeyMethod())
			return false;
		for (String depends : getDepObjNamesList(obj.getModule())) {
			ArrayList<xObject> objList = getCompilationDepObjList(depends, obj
					.getModule().getModRef());
			if (objList.size() <= 1)
				continue;
			for (xObject obj2 : objList)
				if (obj2.getObjRef().compareTo(obj.getObjRef()) == 0)
					return true;
		}

		return false;
	}

	/**
	 * Resolves each name with the module's modRef and an underscore as the prefix. It logs a
	 * warning for each name that is missing or fails isCompileIf.
	 */
	public ArrayList<xObject> getCompilationDepObjList(String depends,
			xModule mod) {

		ArrayList<xObject> objList = new ArrayList<xObject>();
		if (depends == null) {
			return objList;
		}
		String prefix = mod.getModRef() + "_";
		StringTokenizer st = new StringTokenizer(depends, comma);
		while (st.hasMoreTokens()) {
			String objName = prefix + st.nextToken();
			Object o = findObject(objName);
			if (null == o) {
				xLog.warn("3: object in depends list '" + objName + "'"
						+ " not found. "
						+ "Can cause issues if not compiled-out." + "Module : "
						+ mod.getModRef());
				continue;
			}
			if (!isCompileIf(o))
				xLog.warn("3: object in depends list '" + objName + "'"
						+ " is compiled-out." + "Module : " + mod.getModRef());
			else if (o instanceof xObject)
				objList.add((xObject) o);
		}
		return (objList);
	}

	/**
	 * Splits on commas with StringTokenizer, which drops empty tokens and keeps surrounding
	 * spaces: "a,,b " gives [a, b ]. A null input gives an empty list.
	 */
	public ArrayList expandCSV(String csv) {

		ArrayList list = new ArrayList();

		if (null == csv) {
			return list;
		}
		StringTokenizer st = new StringTokenizer(csv, comma);
		while (st.hasMoreTokens()) {
			list.add(st.nextToken());
		}
		return (list);
	}

	/**
	 * Tests whether value matches any comma-separated token, ignoring case. value must be non-null
	 * whenever csv has a token, since equalsIgnoreCase is called on it.
	 */
	public boolean searchCSV(String csv, String value) {

		if (null == csv) {
			return false;
		}
		StringTokenizer st = new StringTokenizer(csv, comma);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (value.equalsIgnoreCase(token))
				return true;
		}
		return false;
	}

	// Builds the list of undiscarded enum options, wrapping options that have
	// run-if conditions in EMWEB_IF tags.
	public String getUnDiscardedEnumOptions(xElement xEle) {
		List<String> enumOptions = xieHelper.getInstance().getEnumNames(xEle);
		List<String> undiscardedEnumOptions = xieHelper.getInstance()
				.getUnDiscardedEnumOptions(xEle);
		List<String> undiscardedEnumOptionsRunIfActionList = xieHelper
				.getInstance().getUnDiscardedEnumActionsRunIf(xEle);
		List<String> undiscardedEnumOptionsRunIfOptionList = xieHelper
				.getInstance().getUnDiscardedEnumOptionsRunIf(xEle);
		// discardedEnumSize counts the names missing from the undiscarded list; it decides the
		// bracket form at the end.
		int undiscardedEnumSize = undiscardedEnumOptions.size();
		int discardedEnumSize = enumOptions.size()
				- undiscardedEnumOptions.size();

		String enumOptionsString = nullstr;
		if (enumOptions.size() == 0) {
			return enumOptionsString;
		}
		String runIfTagStart = nullstr;
		int startTag = 0;
		// Both run-if lists are indexed in step with undiscardedEnumOptions. The option list gives
		// the outer EMWEB_IF condition, and the action list gives an inner one.
		for (int i = 0; i < undiscardedEnumOptions.size(); i++) {
			String typeHiddenWithInternalValue_start = nullstr;
			String typeVisibleWithInternalValue_start = nullstr;
			String currentType = null;

			// Every opened EMWEB_IF is closed with this tag plus a space (character 32). When both
			// conditions are present, it is appended twice.
			String typeHiddenWithInternalValue_end = "</EMWEB_IF>"
					+ ((char) (32));
			String endCommaTag = "";

			// When the option run-if list is shorter than i, startTag keeps its value from the
			// previous option.
			if (undiscardedEnumOptionsRunIfOptionList.size() > i) {
				if (undiscardedEnumOptionsRunIfOptionList.get(i) != null) {
					runIfTagStart = undiscardedEnumOptionsRunIfOptionList
							.get(i);
					typeHiddenWithInternalValue_start = "<EMWEB_IF ID = " + '"'
							+ runIfTagStart + '"' + " > ";
					startTag = 1;
				} else {
					startTag = 0;
				}
			}

			if ((undiscardedEnumOptionsRunIfActionList.size() > i && undiscardedEnumOptionsRunIfActionList
					.get(i) != null)
					|| (undiscardedEnumOptionsRunIfOptionList.size() > i && undiscardedEnumOptionsRunIfOptionList
							.get(i) != null)) {
				String runIfTagStart_New = undiscardedEnumOptionsRunIfActionList
						.get(i);
				if (runIfTagStart_New != null) {
					typeVisibleWithInternalValue_start = "<EMWEB_IF ID = "
							+ '"' + runIfTagStart_New + '"' + " > ";
				}
				// The last undiscarded option gets no trailing comma. Other options put the comma
				// inside the conditional tags, so it is emitted only together with its option.
				if (i == undiscardedEnumOptions.size() - 1) {
					endCommaTag = "";
					currentType = "LastContainer";
				} else {
					endCommaTag = ",";
					currentType = " ";
				}

				if (currentType.equals("LastContainer")) {
					if (startTag == 1)
					{
						if (runIfTagStart_New == null)
							enumOptionsString += typeHiddenWithInternalValue_start
									+ '"'
									+ undiscardedEnumOptions.get(i)
									+ '"'
									+ typeHiddenWithInternalValue_end;
						else
							enumOptionsString += typeHiddenWithInternalValue_start
									+ typeVisibleWithInternalValue_start
									+ '"'
									+ undiscardedEnumOptions.get(i)
									+ '"'
									+ typeHiddenWithInternalValue_end
									+ typeHiddenWithInternalValue_end;
					} else if (runIfTagStart_New != null)
						enumOptionsString += typeVisibleWithInternalValue_start
								+ '"' + undiscardedEnumOptions.get(i) + '"'
								+ typeHiddenWithInternalValue_end;

				}

				else {
					if (startTag == 1) {
						if (runIfTagStart_New == null)
							enumOptionsString += typeHiddenWithInternalValue_start
									+ '"'
									+ undiscardedEnumOptions.get(i)
									+ '"'
									+ endCommaTag
									+ typeHiddenWithInternalValue_end;
						else
							enumOptionsString += typeHiddenWithInternalValue_start
									+ typeVisibleWithInternalValue_start
									+ '"'
									+ undiscardedEnumOptions.get(i)
									+ '"'
									+ endCommaTag
									+ typeHiddenWithInternalValue_end
									+ typeHiddenWithInternalValue_end;
					} else if (runIfTagStart_New != null)
						enumOptionsString += typeVisibleWithInternalValue_start
								+ '"' + undiscardedEnumOptions.get(i) + '"'
								+ endCommaTag + typeHiddenWithInternalValue_end;
				}
			} else {
				// Options without conditions are written as a quoted name, followed by a comma
				// unless the option is last.
				if (i == undiscardedEnumOptions.size() - 1)
					enumOptionsString += '"' + undiscardedEnumOptions.get(i)
							+ '"';
				else
					enumOptionsString += '"' + undiscardedEnumOptions.get(i)
							+ '"' + comma;
			}
		}
		// With nothing discarded, the list is bracketed as it stands; with everything discarded,
		// the result is [ ]. In the mixed case, a trailing comma is trimmed first. Example: A and
		// B kept with no run-if give [ "A","B" ].
		if (undiscardedEnumSize == enumOptions.size())
			if (undiscardedEnumOptions.size() != 0)
				enumOptionsString = "[ " + enumOptionsString + " ]";
			else
				enumOptionsString = "";

		else if (discardedEnumSize == enumOptions.size())
			enumOptionsString = "[ ]";
		else {
			if (enumOptionsString.endsWith(comma)) {
				enumOptionsString = enumOptionsString.substring(0,
						enumOptionsString.length() - 1);
			}
			enumOptionsString = "[ " + enumOptionsString + " ]";
		}
		return enumOptionsString;

	}

	/**
	 * Appends obj only if no entry already has the same objRef, ignoring case, and obj passes
	 * isCompileIf. The passed list is changed in place and returned. Anything that is not an
	 * xObject is cast to xuiObject, so every entry and obj must be one of those two types.
	 */
	private ArrayList<Object> xObjectUniqueAdd(ArrayList<Object> objList,
			Object obj) {

		boolean possibleDup = false;

		String objRef = null;
		if (obj instanceof xObject) {
			objRef = ((xObject) obj).getObjRef();
		} else {
			objRef = ((xuiObject) obj).getObjRef();
		}

		for (int i = 0; i < objList.size(); i++) {
			String objRef2 = null;
			if (objList.get(i) instanceof xObject) {
				objRef2 = ((xObject) objList.get(i)).getObjRef();
			} else {
				objRef2 = ((xuiObject) objList.get(i)).getObjRef();
			}
			if (objRef.equalsIgnoreCase(objRef2)) {
				possibleDup = true;
				break;
			}
		}
		if (!possibleDup) {
			if (isCompileIf(obj)) {
				objList.add(obj);
			}
		}
		return objList;
	}

	/**
	 * Returns the distinct modules of the page's UI objects in first-seen order; contains compares
	 * them with equals.
	 */
	public ArrayList<xuiModule> getUiModulesInPage(xPage page) {
		ArrayList<xuiModule> moduleList = new ArrayList<xuiModule>();
		ArrayList<xuiObject> objList = page.getxuiObjList();
		for (xuiObject obj : objList) {
			if (!moduleList.contains(obj.getModule())) {
				moduleList.add(obj.getModule());
			}
		}
		return moduleList;
	}

	/**
	 * Same for a repeat, looking only at xElement entries that carry a UI object.
	 */
	public ArrayList<xuiModule> getUiModulesInRepeat(xRepeat rep) {
		ArrayList<xuiModule> moduleList = new ArrayList<xuiModule>();
		ArrayList elemList = rep.getElemList();
		Iterator i = elemList.iterator();
		while (i.hasNext()) {
			Object next = i.next();
			if (!(next instanceof xElement)) {
				continue;
			}
			xElement eleLocal = (xElement) next;
			if (eleLocal.getXuiObj() == null) {
				continue;
			}
			xuiObject obj = eleLocal.getXuiObj();
			if (!moduleList.contains(obj.getModule())) {
				moduleList.add(obj.getModule());
			}
		}
		return moduleList;
	}

	/**
	 * Adds the objects named in depends, each resolved as modRef_name, to objList. When a resolved
	 * object belongs, as a reference or copy object, to a UI module used by the page or repeat
	 * given as preDefinedObj, that module's ordered keys present there are added instead. A null
	 * objList, depends or modRef returns objList untouched. For any other preDefinedObj type the
	 * module list stays empty, so each found object is added directly.
	 */
	public ArrayList<Object> canAddToDepList(ArrayList<Object> objList,
			String depends, String modRef, Object preDefinedObj) {

		if ((objList == null) || (depends == null) || (modRef == null)) {
			return objList;
		}

		boolean preDef = false;
		xPage page = null;
		xRepeat repeat = null;
		ArrayList<Object> preDefObjList = null;
		ArrayList<xuiModule> moduleList = new ArrayList<xuiModule>();
		Object objectInDepList = null;

		if (preDefinedObj instanceof xPage) {
			page = (xPage) preDefinedObj;
			preDefObjList = new ArrayList<Object>(page.getxuiObjList());
			moduleList = getUiModulesInPage(page);
		} else if (preDefinedObj instanceof xRepeat) {
			repeat = (xRepeat) preDefinedObj;
			xPage pageUpper = repeat.group.getPage();
			preDefObjList = repeat.getObjList2();
			moduleList = getUiModulesInRepeat(repeat);
		}
		boolean isOrdKeyMet = false;
		StringTokenizer st = new StringTokenizer(depends, comma);
		while (st.hasMoreTokens()) {
			boolean isOrdKeyExist = false;
			String objName = st.nextToken();
			objectInDepList = findObject(modRef + "_" + objName);
			boolean duped = false;

			if (null != objectInDepList) {
				for (xuiModule mod : moduleList) {
					if ((mod.getRefObjects().contains(objectInDepList))
							|| (mod.getCopyObjects().contains(objectInDepList))) {
						// Ordering starts from nullstr, so the walk begins at keys without depends
						// and puts root keys before the keys that rely on them.
						ArrayList<xuiObject> ordKeyList = getOrderedKeyList(
								mod, new ArrayList<xuiObject>(), nullstr);
						for (xuiObject orderedKeyFromThisModule : ordKeyList) {
							if (preDefObjList.contains(orderedKeyFromThisModule)) {
								objList = xObjectUniqueAdd(objList,
										(Object) orderedKeyFromThisModule);
							}
						}
						// duped keeps the resolved object itself out of the list once its module's
						// keys have stood in for it.
						duped = true;
					}
				}
			}
			if ((objectInDepList != null) && (!duped)) {
				objList = xObjectUniqueAdd(objList, objectInDepList);
			}

		} // end while(st.hasMoreTokens())
		return objList;
	}

	// Orders the module's key objects so that each key follows the keys it
	// depends on.
	public ArrayList<xuiObject> getOrderedKeyList(xuiModule Module,
			ArrayList<xuiObject> objList, String orderedKeyName) {

		// On the first call, with orderedKeyName at nullstr, keys without depends become the
		// roots. Their objRefs are recorded in the accumulated name string.
		String modRef = Module.getModRef();
		if (orderedKeyName.equals(nullstr)) {
			for (xuiObject obj : Module.getObjects()) {
				if (obj.isKey()) {
					if (obj.getObj().getDepends() != null) {
						continue;
					}
					orderedKeyName += obj.getObjRef();
					objList.add(obj);
				}
			}
		} else {
			// Later calls add keys with some depends entry that, prefixed with modRef and an
			// underscore, occurs as a substring of the accumulated names and resolves to a
			// xuiObject.
			for (xuiObject obj : Module.getObjects()) {
				if (obj.isKey()) {
					if (obj.getObj().getDepends() == null) {
						continue;
					}
					String[] keys = obj.getObj().getDepends().split("[,]");
					for (String dep : keys) {
						String depKey = modRef + "_" + dep;
						if (orderedKeyName.indexOf(depKey) != -1) {
							Object tObject = findObject(depKey);
							if (tObject != null
									&& tObject instanceof xuiObject) {
								objList.add(obj);
								orderedKeyName += obj.getObjRef();
							} else {
								xLog
										.error("Object specified in depends list not found : "
												+ depKey);
							}
						}
					}
				}
			}
		}

		// Recurses with the grown list and name string while any key's objRef is not yet a
		// substring of it. Recursion stops only once every key's objRef has been recorded.
		for (xuiObject obj : Module.getObjects()) {
			if (!obj.isKey()) {
				continue;
			}
			if (orderedKeyName.indexOf(obj.getObjRef()) == -1) {
				objList = getOrderedKeyList(Module, objList, orderedKeyName);
				break;
			}
		}
		return objList;
	}


/*
 * Builds, for a generated web page or a repeat block, a dependency list, a list of key elements
 * and the key list filtered by those dependencies, and resolves enum, row-status and button text
 * and element values for code generation. prepareFinalKeyListWebPage drives the main path.
 * prepareDepListWebPage walks the page's groups and nodes, or the repeat's objects, gathering
 * depends strings, key combos and key objects, and checkWithUIObjects then appends UI key objects.
 * prepareKeyListWebPage collects the key elements, and the two lists are matched by object
 * reference. The enum and row-status lookups share the typeContainer field.
 */
/*
 *  Builds the dependency list (depends, key combos and key objects)
 *  for a page or a repeat block.
 */
  public ArrayList<Object> prepareDepListWebPage (Object obj) {
      
      // Holds mixed entries: whatever canAddToDepList adds for depends strings and key combos,
      // plus xObject and xuiObject entries added through xObjectUniqueAdd.
      ArrayList<Object> list = new ArrayList<Object>();
      
      String s = null;
      String t = null;
      String v = null;
      
      xObject xo = null;
      xuiObject xu = null;
      xModule mod = null;
      
      // Only an xPage or an xRepeat adds entries; any other object reaches checkWithUIObjects with
      // an empty list.
      if (obj instanceof xPage) {
          
      xPage page = (xPage)obj;

      Iterator<?> it = page.getGroupList().iterator();
      while (it.hasNext()) {
          
          xGroup xgr = (xGroup)it.next();
          // Only xNode entries of a group are scanned in this branch; repeat blocks inside the
          // page's groups are skipped here.
          for (Object ob3:xgr.getNodeOrRepeatList()) {
              
              if (ob3 instanceof xNode) {
                  for (Object ob : ((xNode)ob3).getElemList()) {
                      if (ob instanceof xElement) {
                          xElement xe = (xElement)ob;
                          // An xElement supplies both an xObject and an xuiObject, while an
                          // xButton supplies only an xObject; only the xObject drives the
                          // dependency checks below.
                          xo = xe.getXObj();
                          xu = xe.getXuiObj();
                      }
                      else if (ob instanceof xButton) {
                          xButton xb = (xButton)ob;
                          xo = xb.getXObj();
                      }
                      
                      
                      if (xo != null) {
                          mod = xo.getModule();
                          String modRef = mod.getModRef();
                          // The key combo comes from the object's module and, when non-null, goes
                          // through canAddToDepList with the module reference, just as the depends
                          // string does.
                          v = mod.getKeyCombo(xo);
                          
                          if (xo.getObj().getDepends() != null) {
                                 String u = xo.getObj().getDepends();
                              if (s == null || u.equalsIgnoreCase(s) == false) {
                                 list = canAddToDepList(list, u, modRef, obj);
                                 String.copyValueOf(u.toCharArray());
                              }
                          }
                
                          if (v != null && (v == null ||
                                          v.equalsIgnoreCase(t) == false)) {
                              list = canAddToDepList(list, v, modRef, obj);
                              String.copyValueOf(v.toCharArray());
                          }
                          
                          
  // If key, add refs of ALL key objs to dep list. This prevents missed
  // objs for String key combinations. NOTE DUPLICATES hence call with
  // unique version.
                          
                          if (xo.isKey() && (page.getxuiObjList().size() > 0)) {
                              
                              // Reached only for a key object on a page whose xuiObject list is
                              // non-empty; each UI module in the page that lists xo among its
                              // reference or copy objects then contributes every one of its
                              // objects.
                              ArrayList<xuiModule> uilist = new ArrayList<xuiModule>();
                              uilist = getUiModulesInPage (page);
                              for (xuiModule xm: uilist) {
                                  if (xm.getRefObjects().contains(xo) ||
                                      xm.getCopyObjects().contains(xo)) {
                                  
  // All objects of the module are added here, not the ordered key list.
                                  for (xuiObject xuo : xm.getObjects()) {
                                      list = xObjectUniqueAdd (list, xuo);
                                  }
                                  }
                              }
                          }
                          
                          // The key object itself is added after any UI module objects, through
                          // the same xObjectUniqueAdd call used above.
                          if (xo.isKey()) {
                              list = xObjectUniqueAdd (list, xo);
                          }
                      }
                      // Cleared so the next element does not start with the previous element's
                      // module.
                      mod = null;
                  }
              }
          }
      }
      
      
      
      } else if (obj instanceof xRepeat) {
          
          xRepeat xep = (xRepeat)obj;
          
          // The repeat's page is reached through its group; its xuiObject list size gates the key
          // expansion below.
          xPage page = xep.group.getPage();
          
          // The repeat's objects come from getObjList2; only xObject entries contribute
          // dependencies.
          for (Object op : xep.getObjList2()) {
              if (op instanceof xObject) {
                  xo = (xObject)op;
                  
                  String u = xo.getObj().getDepends();
                  mod = xo.getModule();
                  String modRef = mod.getModRef();
                  v = mod.getKeyCombo(xo);
                  
                  if (u != null &&
                      u.equalsIgnoreCase(s) == false) {
                          list = canAddToDepList(list, u, modRef, obj);
                          String.copyValueOf(u.toCharArray());
                      }
                  
                      if (v != null && (v == null ||
                                 v.equalsIgnoreCase(t) == false)) {
                          list = canAddToDepList(list, v, modRef, obj);
                          String.copyValueOf(v.toCharArray());
                      }
                      
                      // If key, add refs of ALL key objs to dep list. This prevents
                      // missed objs for String key combinations. NOTE DUPLICATES
                      
                      if (xo.isKey() && (page.getxuiObjList().size() > 0)) {
                          
                          ArrayList<xuiModule> uilist = new ArrayList<xuiModule>();
                          // UI modules are collected from the repeat rather than from the whole
                          // page.
                          uilist = getUiModulesInRepeat (xep);
                          for (xuiModule xm: uilist) {
                              if (xm.getRefObjects().contains(xo) == true ||
                                  xm.getCopyObjects().contains(xo) == true) {
  // Get a list of ORDERED objects from keyCombo...
  // This ensures they are in order of key objets and ALSO ensures that
  // ONLY object subset for repeat list is used here...
                                  for (xuiObject xuo : getOrderedKeyList (xm,
                                              new ArrayList<xuiObject>(),
                                              "")) {
                                      // A UI object outside this repeat's getObjList2 is dropped
                                      // even when its module holds the key object.
                                      if (xep.getObjList2().contains(xuo)) {
                                          list = xObjectUniqueAdd (list, xuo);
                                      }
                                  }

                              }
                          }
                      }
                      if (xo.isKey()) {
                          list = xObjectUniqueAdd (list, xo);
                      }
                  
                  
                  // Reset so the next entry starts without this object's values.
                  xo = null;
                  mod = null;
              }
              else if (op instanceof xuiObject) {
                  // xuiObjects are not added for a repeat block
              }
          }
      }
      
      // The dependencies gathered above stay first; checkWithUIObjects then appends the UI objects
      // that back ordered key objects in the same page or repeat.
      return checkWithUIObjects (obj, list);
  }

  /*
   * Adds the elements whose UI objects match the ordered key objects
   * of the UI modules used in the page or repeat block.
   */
  public ArrayList<Object> checkWithUIObjects (Object obj, ArrayList<Object> list) {
  
      xuiObject xu = null;
      
  
      // For a page, the ordered key objects of every UI module are gathered first, and each one is
      // then matched against every element of every node in the page's groups.
      if (obj instanceof xPage) {
          
          xPage page = (xPage)obj;
          ArrayList<xuiObject> xoblist = new ArrayList<xuiObject>();
          ArrayList<xuiModule> uilist = new ArrayList<xuiModule>();
          uilist = getUiModulesInPage (page);
          for (xuiModule xm: uilist) {
              ArrayList <xuiObject> olist = new ArrayList<xuiObject>();
              // getOrderedKeyList is seeded with an empty list and an empty prefix; the results
              // from all modules are concatenated in module order.
              olist = getOrderedKeyList (xm, new ArrayList<xuiObject>(), nullstr);
              xoblist.addAll(olist);
          }
          
          for (xuiObject xob: xoblist) {
              Iterator<?> it = page.getGroupList().iterator();
              while (it.hasNext()) {
                  xGroup xgr = (xGroup)it.next();
                  for (Object opr : xgr.getNodeOrRepeatList()) {
                      if (opr instanceof xNode) {
                          xNode xnd = (xNode) opr;
                          for (Object ob : xnd.getElemList()) {
                              if (ob instanceof xElement) {
                                  xElement xe = (xElement)ob;
                                  xu = xe.getXuiObj();
                                  if (xu != null) {
                                      // Matching is by objRef, ignoring case, and the element's
                                      // own xuiObject is what gets added.
                                      if (xu.getObjRef().equalsIgnoreCase(xob.getObjRef())) {
                                          xObjectUniqueAdd(list, xu);
                                      }
                                  }
                              }
                          }
                      }
                  }
              }           
          }
          
      } else if (obj instanceof xRepeat) {
          
          // For a repeat, only the repeat's own element list is searched.
          xRepeat xrp = (xRepeat)obj;
          xPage page = xrp.group.getPage();
          ArrayList <xuiObject> xoblist = new ArrayList<xuiObject>();
          ArrayList <xuiModule> uilist = new ArrayList<xuiModule>();
          uilist = getUiModulesInRepeat (xrp);
          for (xuiModule xm: uilist) {
              xoblist.addAll(getOrderedKeyList (xm,
                      new ArrayList<xuiObject>(),
                      nullstr));
          }
          for (xuiObject xob: xoblist) {
              for (Object ob : xrp.getElemList()) {
                  if (ob instanceof xElement) {
                      xElement xe = (xElement)ob;
                      xu = xe.getXuiObj();
                      if (xu != null) {
                          // This objRef comparison is case-sensitive, unlike the page branch, so
                          // references that differ only in case match on a page but not in a
                          // repeat.
                          if (xu.getObjRef().equals(xob.getObjRef())) {
                              xObjectUniqueAdd(list, xu);
                          }
                      }
                  }
              }
          }
      }
      return list;
  }

  
  public ArrayList<xElement> prepareKeyListWebPage (Object obj) {
      
      ArrayList<xElement> list = new ArrayList<xElement>();
      
      // A null argument yields null rather than an empty list; prepareFinalKeyListWebPage returns
      // before calling here on null.
      if (obj == null) return null;
      
      if (obj instanceof xPage) {
          xPage page = (xPage)obj;
          
          Iterator<?> it = page.getGroupList().iterator();
          while (it.hasNext()) {
              
              xGroup grp = (xGroup)it.next();
              for (Object ob3 : grp.getNodeOrRepeatList()) {
                  
                  if (ob3 instanceof xNode) {
                      xNode xnd = (xNode) ob3;
                      
                      for (Object ob : xnd.getElemList()) {
                          if (ob instanceof xElement) {
                              xElement xe = (xElement)ob;
                              xObject xo = xe.getXObj();
                              // The xuiObject is consulted only when the element has no xObject,
                              // so an element with a non-key xObject is left out even if its
                              // xuiObject is a key.
                              if (xo != null) {
                                  if (xo.isKey()) {
                                      list.add(xe);
                                  }
                              }
                              else {
                                  xuiObject xu = xe.getXuiObj();
                                  if (xu != null) {
                                      if (xu.isKey() == true) {
                                          list.add(xe);
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
          }
      }
      else if (obj instanceof xRepeat) {
          xRepeat xrp = (xRepeat)obj;
          // A repeat's elements are read directly, whereas the page branch reads only nodes and
          // passes over repeat blocks.
          for (Object op2 : xrp.getElemList()) {
              if (op2 instanceof xElement) {
                  xElement xe = (xElement)op2;
                  xObject xo = xe.getXObj();
                  if (xo != null) {
                      if (xo.isKey()) {
                          list.add(xe);
                      }
                  }
                  else {
                      xuiObject xu = xe.getXuiObj();
                      if (xu != null) {
                          if (xu.isKey() == true) {
                              list.add(xe);
                          }
                      }
                  }
              }
          }
      }
      return list;
  }
  

  /*
   * Returns the key elements whose objects are in the dependency list,
   * or all key elements when the dependency list is empty.
   */
  public ArrayList<xElement> prepareFinalKeyListWebPage (Object obj) {

      // Collects the matches; it is returned only when the dependency list has entries.
      ArrayList <xElement> dlist = new ArrayList<xElement>();
      
      if (obj == null) {return null;}

      ArrayList <Object> depList = prepareDepListWebPage (obj);
      ArrayList <xElement> keyList = prepareKeyListWebPage (obj);
      ArrayList <xElement> depKeyList = null;

      
      // With no dependencies, every key element is returned, as the same list object that
      // prepareKeyListWebPage built.
      if (depList.size() == 0) {
          depKeyList = keyList;
      }
      else {
          
          // Result order follows the dependency list, not the page layout. Example: dependencies
          // [B, A] and key elements [A, B], matched by objRef, give [element B, element A].
          for (int i = 0; i < depList.size(); i++) {

              xObject xo = null;
              xuiObject xu = null;
              // Entries that are neither xObject nor xuiObject leave both references null and
              // match nothing.
              if (depList.get(i) instanceof xObject) {
                  xo = (xObject)depList.get(i);
              }
              else if (depList.get(i) instanceof xuiObject) {
                  xu = (xuiObject)depList.get(i);
              }
        
              for (int j = 0; j < keyList.size(); j++) {
                  xElement xe = keyList.get(j);
                  xObject xo2 = xe.getXObj();
                  xuiObject xu2 = xe.getXuiObj();
                  // An xObject entry matches only an element's xObject, and an xuiObject entry
                  // only an element's xuiObject, each by objRef ignoring case; every match is
                  // added, so an element appears once per dependency entry that names it.
                  if (xo != null && xo2 != null &&
                          xo.getObjRef().equalsIgnoreCase(xo2.getObjRef())) {
                      dlist.add(xe);
                  }
                  else if (xu != null && xu2 != null &&
                          xu.getObjRef().equalsIgnoreCase(xu2.getObjRef())) {
                      dlist.add(xe);
                  }
              }
          }
          depKeyList = dlist;
      }
      return depKeyList;
  }

  /**
   * True when a key element of the repeat carries the object, comparing objRef without regard to
   * case: first against the element's xObject, then against its xuiObject.
   */
  public boolean isxElementPresent (xRepeat xep, Object obj) {
      String id = null;
      
      if (xep == null || obj == null) return false;
      
      // If obj is neither type, id stays null, equalsIgnoreCase(null) returns false, and the
      // result is false.
      if (obj instanceof xObject) {
          id = ((xObject)obj).getObjRef();
      } else if (obj instanceof xuiObject) {
          id = ((xuiObject)obj).getObjRef();
      }
      
      for (Object o : xep.getElemList()) {
          
          if (o instanceof xElement) {
              xElement xe = (xElement)o;
              if (isKey (xe)) {
                  if (xe.getXObj() != null && xe.getXObj().getObjRef().equalsIgnoreCase(id)) {
                      return true;
                  }
                  else if (xe.getXuiObj() != null && xe.getXuiObj().getObjRef().equalsIgnoreCase(id)) {
                      return true;
                  }
              }
          }
      }
      return false;
  }
  
  
  /**
   * Decides whether the object is available to the repeat: as a key element of the repeat,
   * anywhere in the page's node object lists, or, for an xObject, through its module's key combo.
   */
  public boolean isObjectPresent (xRepeat xep, Object obj) {
      
      if (xep == null || obj == null) return false;
      
      if (isxElementPresent (xep, obj)) return true;
      
      
      xPage page = xep.getGroup().getPage();
      String id = nullstr;
      xObject xo = null;
      xuiObject xu = null;
      if (obj instanceof xObject) {
          xo = (xObject)obj;
          id = ((xObject)obj).getObjRef();
      } if (obj instanceof xuiObject) {
          xu = (xuiObject)obj;
          id = ((xuiObject)obj).getObjRef();
      }
      
      // Every node object list in the page's groups is scanned by objRef, ignoring case; a match
      // anywhere on the page is enough.
      Iterator<?> it = page.getGroupList().iterator();
      while (it.hasNext()) {
          
          xGroup grp = (xGroup)it.next();
          for (Object op : grp.getNodeOrRepeatList()) {
              if (op instanceof xNode) {
                  xNode xnd = (xNode)op;
                  for (Object o2: xnd.getObjList()) {
                      // Entries of other types keep the empty id2, which matches only when id is
                      // empty as well.
                      String id2 = nullstr;
                      if (o2 instanceof xObject) {
                          id2 = ((xObject)o2).getObjRef();
                      } if (o2 instanceof xuiObject) {
                          id2 = ((xuiObject)o2).getObjRef();
                      }
                      if (id2.equalsIgnoreCase(id)) {
                          return true;
                      }
                  }
              }
          }
      }
      
      // An xuiObject not found above is still reported present; only xObjects go on to the
      // key-combo test.
      if (xu != null) return true;
      
      
      boolean comboInt = false;
      boolean key = false;
      
      xModule mod = xo.getModule();
      String keyCombo = mod.getKeyCombo (xo);
      
      if (keyCombo != null) {
          // Each comma-separated token is appended to one growing lookup string rather than
          // replacing the previous token. Example: module reference "M" and combo "a,b" look up
          // "M_a" and then "M_ab".
          StringTokenizer st = new StringTokenizer (keyCombo, comma);
          String tok = null;
          Object objz = null;
          String refLookup = mod.getModRef() + "_";
          comboInt = false;
          while (st.hasMoreTokens()) {
              
              // key is cleared for every token, so after the loop it reflects only the last token;
              // comboInt stays true once any token sets it.
              key = false;
              tok = st.nextToken();
              refLookup += tok;
              
              objz = findObject(refLookup);
              xo = null;
              if (objz instanceof xObject) {
                  xo = (xObject)objz;
              }
              
              if (xo != null) {
                  if (key == false && xo.getObjRef().equalsIgnoreCase(id)) {
                      key = true;
                  }
                  else if (isxElementPresent (xep, xo)) {
                      comboInt = true;
                  }
              }
          }
      }
      
      // True only when the last lookup resolved to this object and an earlier token's object is a
      // key element of the repeat. Example: combo "a,b" where "M_a" is a key element in the repeat
      // and "M_ab" is this object gives true.
      if (key == true && comboInt == true) {
          return true;
      }
      
      return false;
  }


  /**
   * Runs the same search as isxElementPresent but returns the matching key element, or null when
   * none matches; xep must be non-null.
   */
  public xElement getxElementForxObject (xRepeat xep, Object obj) {
      String id = null;
      
      if (obj instanceof xObject) {
          id = ((xObject)obj).getObjRef();
      } else if (obj instanceof xuiObject) {
          id = ((xuiObject)obj).getObjRef();
      }
      
      for (Object o : xep.getElemList()) {
          
          if (o instanceof xElement) {
              xElement xe = (xElement)o;
              if (isKey (xe)) {
                  if (xe.getXObj() != null && xe.getXObj().getObjRef().equalsIgnoreCase(id)) {
                      return xe;
                  }
                  else if (xe.getXuiObj() != null && xe.getXuiObj().getObjRef().equalsIgnoreCase(id)) {
                      return xe;
                  }
              }
          }
      }
      return null;
  }

  
  /**
   * Appends one name per option of the named enum, in option order, to the caller's list and
   * returns that same list.
   */
  private ArrayList<String> getEnumWebNames (ArrayList<String> list, String s) {

      // When the type container holds no enum of this name, the passed list comes back unchanged.
      xie.autogen.types.Enum en = typeContainer.findEnum(s);
      if (en == null) return list;
      

      for (int i = 0; i < en.getOption().size(); i++) {
          Option opt = en.getOption().get(i);
          
          // Check to see if there is a web name else use core enum option...
          if (opt.getWeb() != null
                  && opt.getWeb().getName() != null) {
              list.add(opt.getWeb().getName());
          }
          else {
              list.add(opt.getName());
          }
      }
      return list;
  }
  
  /**
   * Mirrors the enum variant for row-status profiles: each option contributes its web name when
   * set, otherwise its core name, appended in option order.
   */
  private ArrayList<String> getRowStatusWebNames (ArrayList<String> list, String s) {

      RowStatus rs = typeContainer.findRowStatusProfile(s);
      if (rs == null) return list;
      

      for (int i = 0; i < rs.getRowStatusOption().size(); i++) {
          RowStatusOption rso = rs.getRowStatusOption().get(i);
          
          // Check to see if there is a web name else use core option...
          if (rso.getWeb() != null
                  && rso.getWeb().getName() != null) {
              list.add(rso.getWeb().getName());
          }
          else {
              list.add(rso.getName());
          }
      }
      return list;
  }
  
  /*
   * Build a list of the web names of the object's enum options;
   * empty unless the object's type is ENUM.
   */
  public ArrayList<String> getEnumWebNames (xObject xo) {
      
      ArrayList<String> list = new ArrayList<String>();

      // Non-ENUM objects return before the type container is touched.
      if (xeType.getType(xo.getObj().getCore().getType()) != xeType.ENUM) return list;
      
      return getEnumWebNames (list, xo.getObj().getCore().getXtype());
  }
  /**
   * Returns the web names of the row-status profile named by the object's xtype, or an empty list
   * when its core type is not ROW_STATUS.
   */
  public ArrayList<String> getRowStatusWebNames (xObject xo) {
      ArrayList<String> list = new ArrayList<String>();

      if (xeType.getType(xo.getObj().getCore().getType()) != xeType.ROW_STATUS) return list;
      
      return getRowStatusWebNames (list, xo.getObj().getCore().getXtype());
  }
  
  /**
   * Returns the macro of the first row-status option whose type is "add" in any case.
   * Non-ROW_STATUS objects give null; when no such option exists, a warning is logged and an empty
   * string is returned.
   */
  public String getRowStatusAdd (xObject xo) {
      if (xeType.getType(xo.getObj().getCore().getType()) != xeType.ROW_STATUS) return null;
      
      String rr2 = null;
      // rs holds the profile name so the warning below can report it, and is replaced by the macro
      // only on a match.
      String rs = xo.getObj().getCore().getXtype();
      RowStatus rrs = typeContainer.findRowStatusProfile(rs);
      
      for (int i = 0; i < rrs.getRowStatusOption().size(); i++) {
          if (rrs.getRowStatusOption().get(i).getType() != null) {
              rr2 = rrs.getRowStatusOption().get(i).getType();
              if (rr2.equalsIgnoreCase("add")) {
                  rs = rrs.getRowStatusOption().get(i).getMacro();
                  return rs;
              }
          }
      }
      xLog.warn ("ROW status object doesn't contain the 'add' type option " +
          "obj name " + xo.getObjRef() + " row status type " + rs);
      return new String ("");
  }
  
  /**
   * Same search as getRowStatusAdd, but for the "delete" option type, with the same null and
   * empty-string results.
   */
  public String getRowStatusDelete (xObject xo) {
      if (xeType.getType(xo.getObj().getCore().getType()) != xeType.ROW_STATUS) return null;
      
      String rr2 = null;
      String rs = xo.getObj().getCore().getXtype();
      RowStatus rrs = typeContainer.findRowStatusProfile(rs);
      
      for (int i = 0; i < rrs.getRowStatusOption().size(); i++) {
          if (rrs.getRowStatusOption().get(i).getType() != null) {
              rr2 = rrs.getRowStatusOption().get(i).getType();
              if (rr2.equalsIgnoreCase("delete")) {
                  rs = rrs.getRowStatusOption().get(i).getMacro();
                  return rs;
              }
          }
      }
      xLog.warn ("ROW status object doesn't contain the 'delete' type option " +
          "obj name " + xo.getObjRef() + " row status type " + rs);
      return new String ("");
  }
  
  /**
   * Collects one name for each option of type add or delete, in option order. s picks the source:
   * "cli" uses the option's cli name and "web" its web name, each falling back to the core name
   * when that sub-element is absent; any other value uses the core name.
   */
  public ArrayList<String> getRowStatusAddDelete (xObject xo, String s) {
      
      ArrayList<String> list = new ArrayList<String>();

      if (xeType.getType(xo.getObj().getCore().getType()) != xeType.ROW_STATUS) {
          return list;
      }
      
      String rr2 = null;
      String rs = xo.getObj().getCore().getXtype();
      RowStatus rrs = typeContainer.findRowStatusProfile(rs);
      String name = null;
      
      for (int i = 0; i < rrs.getRowStatusOption().size(); i++) {
          RowStatusOption rso = rrs.getRowStatusOption().get(i);
          rr2 = rso.getType();
          if (rr2 !=null
                  && (rr2.equalsIgnoreCase("delete")
                          || rr2.equalsIgnoreCase("add"))) {
              
              // Add the add/delete's value to the list
              if (s.equalsIgnoreCase("cli")) {
                  // The else below pairs with this cli null check, so an option with no cli
                  // element falls back to its core name.
                  if (rso.getCli() != null) {
                      name = rso.getCli().getName();
                  }
              else {
                  name = rso.getName();
              }
          }
          else if (s.equalsIgnoreCase("web")) {
              if (rso.getWeb() != null) {
                 name = rso.getWeb().getName();
              }
              else {
                  name = rso.getName();
              }
          }
          else {
              name = rso.getName();
            }
          
          // Added once per matching option, so a profile with one add and one delete option yields
          // two entries.
          list.add(name);
          }
      }
      return list;
  }
  /*
   * Button type defaults to buttonSubmit; the label falls back to the
   * xSite button style label, then to "Submit".
   */
  public String getButtonType (xButton xb) {
      // A null type maps to buttonSubmit, the same default getButtonLabel uses for its style
      // lookup.
      String s = xb.getButton().getType();
      
      if (s == null) s = "buttonSubmit";
      return s;
  }

  /**
   * Example: a button with an empty name and a null type looks up the "buttonSubmit" style and
   * takes its label, and gets "Submit" when that label is missing or empty.
   */
  public String getButtonLabel (xButton xb) {
      String s2 = null;
      String s = xb.getButton().getType();
      String s1 = xb.getButton().getName();
      
      if (s == null) s = "buttonSubmit";
      
      if (s1 != null && s1.length() > 0) {
          s2 = s1;
      }
      else {
          ButtonStyle bs = xSite.getSite().getStylesContainer().findButtonStyle(s);
          if (bs != null) {
              s2 = bs.getLabel();
          }
      }
      if (s2 == null || s2.length() <= 0) {
          s2 = "Submit";
      }
      return s2;
  }

  /**
   * Radio group elements are accepted without checking the value against the object's names.
   */
  public boolean isCorrectObjectValue (xElement xel, Object obj, String val) {
      if (isRadioGroupElement (xel) == true) return true;

      return isCorrectObjectValue (obj, val);
  }
  /**
   * Objects that are neither enum nor row status accept any value; the others need an exact,
   * case-sensitive match with one of their names.
   */
  public boolean isCorrectObjectValue (Object obj, String val) {
      
      if (obj instanceof xObject) {
          xObject xo = (xObject)obj;
          if (xo.isEnum() == false && xo.isRowStatus() == false) return true;
          
          // Enum names come from xieHelper, while row-status names are the web names built in this
          // class; getRowStatusWebNames gives an empty list for a non-row-status object.
          ArrayList<String> Enames = xieHelper.getInstance().getEnumNames (xo);
          for (int i=0; i<Enames.size(); i++) {
              if (Enames.get(i).equals(val)) {
                  return true;
              }
          }
          Enames = getRowStatusWebNames (xo);
          for (int i=0; i<Enames.size(); i++) {
              if (Enames.get(i).equals(val)) {
                  return true;
              }
          }
      }
      else if (obj instanceof xuiObject) {
          // A UI object is checked against enum names only; any obj of another type returns false.
          xuiObject xuo = (xuiObject)obj;
          if (xuo.isEnum() == false) return true;
          
          ArrayList<String> Enames = xieHelper.getInstance().getEnumNames (xuo);
          for (int i=0; i<Enames.size(); i++) {
              if (Enames.get(i).equals(val)) {
                  return true;
              }
          }
      }
      
      return false;
  }
  
  public boolean isRadioGroupElement (xElement xe) {
      return xieHelper.getInstance().isRadioGroupElement (xe);
  }
  
  /**
   * Returns the element's value when it is a radio group element with a non-null value, and
   * otherwise the "$$" string built from dollar.
   */
  public String getRadioElementValue (xElement xe) {
      
      String str = null;
      
      if (isRadioGroupElement (xe)) {
          str = xe.getElement().getValue();
          
          if (str != null) {
              return str;
          }
      }
      
      return dollar+dollar;
  }

  /**
   * Resolves the value generated for an element. Elements failing isCompileIf give an empty
   * string, and a missing value is logged and also gives an empty string.
   */
  public String getElementValue (xElement xel) {
      
      if (isCompileIf (xel) == false) return new String ("");
      
      Object obj = null;
      String xref = null;
      if (xel.getXObj() != null) {
          obj = xel.getXObj();
          xref = xel.getXObj().getObjRef();
      } else if (xel.getXuiObj() != null) {
          obj = xel.getXuiObj();
          xref = xel.getXuiObj().getObjRef();
      }
      
      
      String valore = xel.getElement().getValue();
      if (valore == null) {
          xLog.error ("Must specify a value to the element object '"
                  + xref +
                  "' in file " + xel.getFile());
          return new String("");
      }
      
      //Check to see if this is an ENUM then value MUST reference an option!
      
      if (searchCSV (xel.getElement().getProperties(), new String("useValMap")) == true) {
      
          // When the element's properties list useValMap, the value is taken as a valMap id and
          // replaced by what CoreActions.getValMapValue returns for it.
          String valMapValue = CoreActions.getValMapValue (valore);
          if (valMapValue != null) {
              // A value that fails the enum or row-status check is still returned after the error
              // is logged, so generation goes on with it; only an unknown valMap id empties the
              // result.
              if (isCorrectObjectValue (xel, obj, valMapValue) == true) {
                  return valMapValue;
              }
              else {
                  xLog.error ("Incorrect valMapValue '"
                          + valMapValue +
                          "' for element object '"
                          + xref +
                      "', it should be " +
                      "one of enum/row_status web names " +
                      "in file " + xel.getFile());
                  return valMapValue;
              }
          }
          else {
              xLog.error ("No ValMap found with Id : '"
                  + valore +
                  "' for element object '"
                  + xref +
                  "' in file " + xel.getFile());
              return new String("");
          }
      }
      else {
          // Without valMap translation, the raw value is checked in the same way and returned
          // whether or not it passes.
          if (isCorrectObjectValue (xel, obj, valore) == true) {
              return valore;
          }
          else {
              xLog.error ("Incorrect Value '"
                      + valore +
                      "' for element object '"
                      + xref +
                      "', it should be " +
                      "one of enum/row_status web names " +
                      "in file " + xel.getFile());
              return valore;
          }
      }
  }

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
	

/*
 * Supplies helper calls for code-generation templates over the web, CLI and object models. It
 * turns element actions into JavaScript array literals, gathers dependency names, resolves value
 * maps, levels and validation error lists, and formats names, dates and ids. Lookups go through
 * the type, validation, value map, error and level containers and the branding held in fields.
 * Nothing in this class assigns those fields, so they must be set before any method that reads
 * them runs. uniqHash is shared state: skipUniqNew must open a key before skipUniq is called with
 * it.
 */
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
		if (elem.rowSelectElement == null)
			actions = (elem.element.getAction());
		else
			actions = (elem.rowSelectElement.getAction());
		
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
			for(Object grp : (group.getNodeOrRepeatList())){
				
				if (isNode(grp)){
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
		String val = h.get(value);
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
				if (list.get(i) instanceof Web) {
					if (((Web)list.get(i)).getValidation() != null)
						return true;
				} else if (list.get(i) instanceof Cli) {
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
			if (list.get(i) instanceof Cli){
				if ((valName = ((Cli)list.get(i)).getValidation()) != null) {
					Validation val;
					
					if ((val = valContainer.findVal(valName)) != null){
						errorList.addAll(getErrorList(val));
					}
				}
			}else if (list.get(i) instanceof Web){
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
			if (nodeList.get(j) instanceof Or){
				errCode = ((Or)nodeList.get(j)).getError();
				xie.autogen.misc.Error error;						
				
				if ((error = errContainer.findErrorCode(errCode)) != null)
					errorList.add(error);
			}else if (nodeList.get(j) instanceof Regexpand){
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

/*
 * Turns the generator's model objects into strings for its output templates. It supplies CLI
 * defaults from the branding settings, EMWEB_IF access-level and run-if tags for web markup,
 * C-style run-if blocks for CLI code, and true/false compile-if checks for each object kind. Level
 * lookups go through levelsContainer, enum lookups through typeContainer, and CLI and button
 * settings come from branding, so these fields must be set before the methods that read them are
 * called. The tag-printing start methods push each EMWEB_IF tag they emit onto emwebIfStartList
 * and the matching end methods pop one, so start and end calls must be paired and properly nested.
 */
/**
 * Builds generated markup and tag strings for CLI defaults, access levels,
 * run-if conditions and compile-if checks.
 */
	// Element refs

	// List to store EMWEB_IF starting tags. These tags have to get terminated
	// in reverse order.

	/**
	 * Resolves the branding's default CLI level name through getLevel. It falls back to "128" when
	 * branding, its CLI section or the default level is absent.
	 */
	public String getDefaultCliLevel() {
		if (branding != null && branding.getCli() != null) {
			if (branding.getCli().getDefaultLevel() != null)
				return getLevel(branding.getCli().getDefaultLevel());
			else
				return "128";
		} else {
			return "128";
		}
	}

	/**
	 * Each of the three null checks falls back to the same literal "privilaged", so a partly
	 * filled branding gives the same result as none.
	 */
	public String getDefaultCliMode() {
		if (branding != null && branding.getCli() != null) {
			if (branding.getCli().getDefaultMode() != null)
				return branding.getCli().getDefaultMode();
			else
				return "privilaged";
		} else {
			return "privilaged";
		}
	}

	/**
	 * Uses the same fallback chain as getDefaultCliMode, with "Privilaged#" as the fallback
	 * prompt.
	 */
	public String getDefaultCliPrompt() {
		if (branding != null && branding.getCli() != null) {
			if (branding.getCli().getDefaultPrompt() != null)
				return branding.getCli().getDefaultPrompt();
			else
				return "Privilaged#";
		} else {
			return "Privilaged#";
		}
	}

	/**
	 * Both objects are read in turn and XuiObj is checked second, so when both exist its type and
	 * xtype overwrite XObj's. With neither object, both stay null and the method returns null.
	 */
	public String getDataType(xElement element) {
		String mytype = null;
		String myxtype = null;

		if (element.getXObj() != null) {
			mytype = element.getXObj().getObj().getCore().getType();
			myxtype = element.getXObj().getObj().getCore().getXtype();
		}

		if (element.getXuiObj() != null) {
			mytype = element.getXuiObj().getObj().getCore().getType();
			myxtype = element.getXuiObj().getObj().getCore().getXtype();
		}

		// Xtype is preferred over type. For example, type "uint32" with a null xtype returns
		// "uint32", while any non-null xtype is returned as is.
		return (myxtype == null ? mytype : myxtype);
	}

	/**
	 * Answers two different questions depending on the argument types; any other pair of types
	 * falls through and returns true.
	 */
	public boolean canCloseDiv(Object o1, Object o2) {
		// Check if node can be closed
		// Check if this is last node in the page
		if (o1 instanceof xNode && o2 instanceof xPage) {
			xNode node = (xNode) o1;
			xPage page = (xPage) o2;
			// For a node and a page, every group is scanned. The result is false only when the
			// node is directly followed by another xNode in the same group. With a group [n1, n2,
			// r1], n1 gives false and n2 gives true, because its next entry is an xRepeat.
			for (xGroup group : page.getGroupList()) {
				for (int i = 0; i < group.getNodeOrRepeatList().size(); i++) {
					if (group.getNodeOrRepeatList().get(i).equals(node)) {
						if ((i + 1) < group.getNodeOrRepeatList().size() && group
								.getNodeOrRepeatList().get(i + 1) instanceof xNode) {
							// there is more nodes after me. dont close
							return false;
						}
						// Only the inner loop is left here, so the remaining groups of the page
						// are still scanned.
						break;
					}
				}
			}
		}

		// This flag is shared across every node and repeat of the group, so a button in any later
		// entry also counts as coming after the given one.
		boolean foundGlobalButton = false;
		// check if button can be closed
		if (o1 instanceof xButton && o2 instanceof xGroup) {
			xButton button = (xButton) o1;
			xGroup group = (xGroup) o2;
			for (Object o : group.getNodeOrRepeatList()) {
				if (o instanceof xNode) {
					for (Object element : ((xNode) o).getElemList()) {
						if (element instanceof xButton && element.equals(button)) {
							foundGlobalButton = true;
							// Skipping the check below keeps the matched button itself from
							// counting as a later button.
							continue;
						}
						if (foundGlobalButton == true && element instanceof xButton) {
							return false;
						}
					}
				}
				if (o instanceof xRepeat) {
					for (Object element : ((xRepeat) o).getElemList()) {
						if (element instanceof xButton && element.equals(button)) {
							foundGlobalButton = true;
							continue;
						}
						if (foundGlobalButton == true && element instanceof xButton) {
							return false;
						}
					}

				}

			}
		}
		return true;
	}

	private void emwebIfPush(String tag) {
		// Records a tag that has just been emitted, so emwebIfStart can reopen it after a split.
		emwebIfStartList.add(new String(tag));
	}

	/**
	 * Removes the most recently opened tag. An empty list is ignored, so an end call without a
	 * matching push does not throw.
	 */
	private void emwebIfPop() {
		if (emwebIfStartList.size() > 0) {
			emwebIfStartList.remove(emwebIfStartList.size() - 1);
		}
	}

	/**
	 * Emits one closing tag, each followed by the split marker, for every open condition. Two open
	 * tags give "</EMWEB_IF><!-- split -->\n" twice. The list is not changed, so the same
	 * conditions can be reopened afterwards.
	 */
	public String emwebIfEnd() {
		String tag = nullstr;
		for (int i = 0; i < emwebIfStartList.size(); i++) {
			tag += "</EMWEB_IF>";
			tag += "<!-- split -->\n";
		}
		return tag;
	}

	/**
	 * Re-emits the stored start tags in push order, outermost first, each followed by the split
	 * marker. Called after emwebIfEnd, this reopens exactly the conditions that were closed. The
	 * list itself is left unchanged.
	 */
	public String emwebIfStart() {
		String tag = nullstr;
		for (int i = 0; i < emwebIfStartList.size(); i++) {
			tag += emwebIfStartList.get(i);
			tag += "<!-- split -->\n";
		}
		return tag;
	}

	/**
	 * Reads the level name from whichever wrapper or model type is given and looks it up. It then
	 * builds an access tag from the level's condition and value. A level with condition "Greater"
	 * and value "15" gives <EMWEB_IF ID="XLIB_ACCESS_ALLOW_GREATER" VALUE="15">.
	 */
	public String checkAndPrintLevelTag(Object node) {
		String level = null;
		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			String tag;
			// The condition is compared case-insensitively, and a found level must have a non-null
			// condition for this comparison to run.
			if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("greater")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_GREATER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("lesser")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_LESSER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("equal")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_EQUAL\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else
				return " ";
			// The tag is pushed only when one is returned, keeping the stack in step with the
			// markup actually emitted.
			this.emwebIfPush(tag);

			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Builds the same tag as checkAndPrintLevelTag but leaves emwebIfStartList untouched. This is
	 * for output that must not be counted as an open condition.
	 */
	public String getLevelTag(Object node) {
		String level = null;

		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			String tag;
			if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("greater")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_GREATER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("lesser")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_LESSER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("equal")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_EQUAL\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else
				return " ";

			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Returns the configured value of the object's level, or a single space when the object has no
	 * level or the name is not found.
	 */
	public String getValueForLevel(Object node) {
		String level = null;

		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			if (xlevel != null)
				return xlevel.getValue();
			else
				return " ";
		} else {
			return " ";
		}
	}

	/**
	 * Produces a condition name joined to the level value instead of a full tag. For example,
	 * condition "lesser" with value "5" gives "XLIB_ACCESS_ALLOW_LESSER,5".
	 */
	public String getPrintLevelCondition(Object node) {
		String level = null;
		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			String tag;
			if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("greater")) {
				tag = "XLIB_ACCESS_ALLOW_GREATER," + xlevel.getValue();
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("lesser")) {
				tag = "XLIB_ACCESS_ALLOW_LESSER," + xlevel.getValue();
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("equal")) {
				tag = "XLIB_ACCESS_ALLOW_EQUAL," + xlevel.getValue();
			} else
				return " ";
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Maps a level name to an XLIB_WEB2_ACCESS_* name. EQUAL is returned for a null name, an
	 * unknown level or an unrecognised condition.
	 */
	public String getConditionForLevel(String level) {
		String conditionTag = "XLIB_WEB2_ACCESS_EQUAL";
		if (level == null)
			return conditionTag;
		Level xlevel = levelsContainer.findLevel(level);
		if (xlevel == null)
			return conditionTag;
		String condition = xlevel.getCondition();

		if (condition.equalsIgnoreCase("greater"))
			conditionTag = "XLIB_WEB2_ACCESS_GREATER";
		else if (condition.equalsIgnoreCase("equal"))
			conditionTag = "XLIB_WEB2_ACCESS_EQUAL";
		else if (condition.equalsIgnoreCase("lesser"))
			conditionTag = "XLIB_WEB2_ACCESS_LESSER";
		return conditionTag;
	}

	/**
	 * Most types pass their level through getLevel, but Node uses its raw user level. The pop and
	 * the closing tag depend only on that result being non-null, not on the level's condition.
	 */
	public String printLevelEndTag(Object node) {
		String level = null;
		if (node instanceof Group) {
			level = getLevel(((Group) node).getLevel());
		} else if (node instanceof xGroup) {
			level = getLevel(((xGroup) node).getGroup().getLevel());
		} else if (node instanceof xRepeat) {
			level = getLevel(((xRepeat) node).getRepeat().getLevel());
		} else if (node instanceof xNode) {
			level = getLevel(((xNode) node).getNode().getLevel());
		} else if (node instanceof xElement) {
			level = getLevel(((xElement) node).getElement().getLevel());
		} else if (node instanceof xPage) {
			level = getLevel(((xPage) node).getLevel());
		} else if (node instanceof xButton) {
			level = getLevel(((xButton) node).getButton().getLevel());
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			this.emwebIfPop();
			return "</EMWEB_IF>";
		} else {
			return " ";
		}
	}

	/**
	 * Prefers the element's own uienum name. Otherwise it uses the xtype of XuiObj, falling back
	 * to XObj, and resolves that name in typeContainer.
	 */
	public xie.autogen.types.Enum getEnumer(xElement element) {
		// First check local enum
		String str;

		if (element.element.getUienum() == null) {
			// When there is no uienum and no XuiObj, XObj must be present here, or this call
			// fails.
			str = (element.getXuiObj() == null ? element.getXObj().getObj().getCore().getXtype() : element
					.getXuiObj().getObj().getCore().getXtype());
		} else {
			str = element.element.getUienum();
		}
		return typeContainer.findEnum(str);
	}

	/**
	 * Uses the object's run-if name directly as the EMWEB_IF ID. For example, "featureOn" gives
	 * <EMWEB_IF ID = "featureOn" > with a trailing space. The tag is pushed so printRunIfEndTag
	 * can pop it.
	 */
	public String checkAndPrintRunIfTag(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runif != null) {
			String tag = "<EMWEB_IF ID = \"" + runif + "\"" + " > ";
			// Pushing here keeps the tag in emwebIfStartList until printRunIfEndTag pops it, so
			// emwebIfStart can reopen it after a split.
			this.emwebIfPush(tag);
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Builds the same run-if tag without touching the open-tag list.
	 */
	public String getRunIfTag(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}
		if (runif != null) {
			String tag = "<EMWEB_IF ID = \"" + runif + "\"" + " > ";
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Returns the raw run-if name, or a single space when the object has none.
	 */
	public String checkAndGetPrintRunIfCond(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runif != null)
			return runif;
		else
			return " ";
	}

	/**
	 * The closing tag carries a trailing space. The pop pairs with the push in
	 * checkAndPrintRunIfTag for the same node.
	 */
	public String printRunIfEndTag(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runif != null) {
			String tag = "</EMWEB_IF> ";
			this.emwebIfPop();
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Used for generated CLI code. Only CLI tokens and elements, actions, enums and options are
	 * recognised, and the run-if name is called as a function, so "featureOn" gives
	 * "if(featureOn()){".
	 */
	public String checkAndPrintRunIfStartTag(Object node) {
		String runIf = null;
		if (node instanceof Token) {
			runIf = ((Token) node).getRunIf();
		} else if (node instanceof Element) {
			runIf = ((Element) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runIf = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runIf = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runIf = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runIf != null) {
			return "if(" + runIf + "()){";
		} else {
			// Returns an empty string rather than the space the web-tag methods use, and nothing
			// is pushed, because these blocks close with a brace, not a tag.
			return "";
		}
	}

	/**
	 * Supplies the brace that closes the block opened by checkAndPrintRunIfStartTag for the same
	 * object.
	 */
	public String checkAndPrintRunIfEndTag(Object node) {
		String runIf = null;
		if (node instanceof Token) {
			runIf = ((Token) node).getRunIf();
		} else if (node instanceof Element) {
			runIf = ((Element) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runIf = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runIf = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runIf = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runIf != null) {
			return "}";
		} else {
			return "";
		}
	}

	/**
	 * Each of these type-specific checks returns false for any other type and otherwise delegates
	 * to isCompileIf.
	 */
	public boolean isRepeatCompileIf(Object node) {
		if (node instanceof xRepeat) {
			return isCompileIf(node);
		}
		return false;
	}

	/**
	 * A repeat must also be editable; a non-editable one gives false even when isCompileIf is
	 * true.
	 */
	public boolean isRepeatEditableCompileIf(Object node) {
		if (!(node instanceof xRepeat)) {
			return false;
		}

		if (isCompileIf(node)) {
			xRepeat r = (xRepeat) node;
			return r.isEditable();
		} else {
			return false;
		}
	}

	public boolean isNodeCompileIf(Object node) {
		if (node instanceof xNode) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isElementCompileIf(Object node) {
		if (node instanceof xElement) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isElementHtmlCompileIf(Object node) {
		if (node instanceof xElement) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isButtonCompileIf(Object node) {
		if (node instanceof xButton) {
			return isCompileIf(node);
		}
		return false;
	}

	/**
	 * isCompileIf is consulted only for buttons for which hasObject returns true.
	 */
	public boolean isButtonObjCompileIf(Object node) {
		if (node instanceof xButton) {
			xButton button = (xButton) node;
			if (hasObject(button))
				return isCompileIf(node);
			else
				return false;
		}
		return false;
	}

	public boolean isEnumCompileIf(Object node) {
		if (node instanceof xie.autogen.types.Enum) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isRowStatusCompileIf(Object node) {
		if (node instanceof RowStatus) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isEnumOptionCompileIf(Object node) {
		if (node instanceof Option) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isRowStatusOptionCompileIf(Object node) {
		if (node instanceof RowStatusOption) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isNavigationNodeCompileIf(Object node) {
		if (node instanceof Node) {
			return isCompileIf(node);
		}
		return false;
	}

	/**
	 * Case-insensitive comparison; getObjAccess must not return null.
	 */
	public boolean isObjWriteOnly(xElement element) {
		return element.getObjAccess().equalsIgnoreCase("write-only");
	}

	/**
	 * For any xButton, branding and its buttons section must be present. The display-method check
	 * runs first, so isCompileIf is skipped when the method is not "inline".
	 */
	public boolean isInlineButtonCompileIf(Object node) {
		if (node instanceof xButton) {
			return (branding.getButtons().getDisplaymethod().equalsIgnoreCase("inline") && isCompileIf(node));
		} else {
			return false;
		}
	}

	/**
	 * Mirrors the inline check with "global". Since there is only one display method, a button can
	 * pass at most one of the two checks.
	 */
	public boolean isGlobalButtonCompileIf(Object node) {
		if (node instanceof xButton) {
			return (branding.getButtons().getDisplaymethod().equalsIgnoreCase("global") && isCompileIf(node));
		} else {
			return false;
		}

	}


/*
 * Supplies helper methods that code-generation templates call while emitting CLI, web and SNMP
 * glue code. They resolve object names to model objects and turn optional attributes into C
 * literals, "NULL" or "0". They also build call strings such as error-map and validation setters.
 * Instance state links calls: cliActionFunctionSet and cliValidateFunctionSet record names per
 * token that later getters return. Static counters fed by codeFlowReport hold per-page maxima that
 * are only complete after every page has been reported, and branding, typeContainer,
 * mapTokenContainerobj and errMapContainer must be set before methods that read them run.
 */
/**
 * Helper methods used by the code-generation templates.
 */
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

			if(hasValidation(object))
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
				else
					res += tmp;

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



/*
 * Provides helper queries for page generation: it tests how UI objects depend on each other within
 * a module and builds description text for them. It also turns element and button actions into
 * JavaScript map assignments keyed by element xids, and lays out multi-level extension headers for
 * repeats. Most lookups go through the xieHelper singleton, and xids are built as group id, node
 * or repeat id, and element id joined by underscores. The header layout must run in a fixed order:
 * calculateAllSpans first sets element spans and levels, then walks header levels from the deepest
 * upward so each child header's colspan is complete before its parent adds it.
 */
/**
 * This class is helper class for the library for generating the static pages.
 */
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
        List<xie.autogen.web.Action> actions = new ArrayList<xie.autogen.web.Action>();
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
            for (xie.autogen.web.Action act : elem.getElement().getAction()) {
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
                    // Only xids the page recognizes are added, and the duplicate test looks for a
                    // whole entry of the comma-joined list.
                    if (xieHelper.getInstance().isElemXidValid(page, s)){
                        if (("," + ids).indexOf("," + s + ",") == -1) {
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
            xie.autogen.web.Action act = button.getButton().getAction();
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
                    if (("," + ids).indexOf("," + s + ",") == -1) {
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
        List<xie.autogen.web.Action> acts;
        xie.autogen.web.Action act;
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
        for (xie.autogen.web.Action action : acts) {
            act = action;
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
                        s = b + "[\"" + Uniqueid + "_mandate\"" + "]=[\"" + act.getJsFunction() + "\",\"\"]";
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
        xie.autogen.web.Action act;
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
          GlobalElement geRef = ele.getElement().getGlobalElement();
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


/*
 * Answers the code generator's presentation questions: which image a button shows, how a repeat is
 * sorted, how error levels are displayed, which layout a group uses, what kind of group it is,
 * where each column sits in a repeat, and which pagination controls appear. It also reads
 * site-wide style settings, file contents and a page's default-button settings. Most methods read
 * from the site returned by xSite.getSite(), through its styles container or object catalog.
 * Missing values become an empty string, "empty", -1 or false, so callers can emit output without
 * checking for null. The error-display methods need the branding and errContainer fields, which
 * nothing in this class assigns. formFirstAndLastColFlagsInRepeat must run on a repeat before
 * getElePositionInRepeatFlag reads the positions it writes.
 */
	/**
	 * Subpart of the button model.
	 * 	
<doc>
	Get image in case disabled.

Context
	Buttons
<doc>
	 * */
	public String getButtonDisabledImage(xButton btn)
	{
		// The button style list is shared by the whole site; the loop looks for the first style
		// whose type equals this button's type, ignoring case.
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		String disabledImage = "";
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;

			// With an "image" style, the button's own disabled image wins over the style's one.
			// With any other style, an image set on the button is ignored and only logged, and the
			// result stays "".
			if(btnstyle.getStyle().equalsIgnoreCase("image")
					&& btn.getButton().getDisabledImage()!= null){
				disabledImage = btn.getButton().getDisabledImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getDisabledImage()!= null){				
				disabledImage = btnstyle.getDisabledImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getDisabledImage()!= null){
				// The page XML file name is logged so the misconfigured page can be found; the
				// method still returns "".
				xLog.error("Buttonstyle should be image in web-styles xml to consider DisabledImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		// "" when no style has this button's type, or when neither the button nor its style names
		// a disabled image.
		return disabledImage;
		
	}

	/**
	 * 
	<doc>
	Get base image.

Context
	Buttons
	
<doc>
	 * */
	public String getButtonBaseImage(xButton btn)
	{
		// Same precedence as getButtonDisabledImage: button image first, then the style's image,
		// and only when the matching style is "image".
		String baseImage = "";
		
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;
			
			if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getBaseImage()!= null){
				baseImage = btn.getButton().getBaseImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getBaseImage()!= null){				
				baseImage = btnstyle.getBaseImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getBaseImage()!= null){
				xLog.error("Buttonstyle should be image in web-styles xml to consider BaseImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		// Backslashes become forward slashes, so "img\btn\ok.gif" is returned as "img/btn/ok.gif";
		// the other image getters in this class return their paths unchanged.
		if(!baseImage.equalsIgnoreCase(nullstr))
			baseImage = baseImage.replace('\\', '/');
		return baseImage;
		
		
	}
	/**
	 * 
<doc>
	Get image for Mouse rollover.

Context
	Buttons
<doc>
	 * */
	public String getMouseOverImage(xButton btn)
	{
		// Follows the same type match and image precedence as getButtonDisabledImage, using the
		// mouseover image fields.
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		String mouseOverImage = "";
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;

			if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMouseoverImage()!= null){
				mouseOverImage = btn.getButton().getMouseoverImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getMouseoverImage()!= null){				
				mouseOverImage = btnstyle.getMouseoverImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMouseoverImage()!= null){
				xLog.error("Buttonstyle should be image in web-styles xml to consider MouseoverImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		return mouseOverImage;


	}

	/**
	 *
	 * <doc>
	Get image while clicking button.
Context
	Buttons

	<doc>

	 * */
	public String getMousePressedImage(xButton btn)
	{
		// Follows the same type match and image precedence as getButtonDisabledImage, using the
		// mouse-pressed image fields.
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		String mousePressedImage = "";
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;

			if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMousepressedImage()!= null){
				mousePressedImage = btn.getButton().getMousepressedImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getMousepressedImage()!= null){				
				mousePressedImage = btnstyle.getMousepressedImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMousepressedImage()!= null){
				xLog.error("Buttonstyle should be image in web-styles xml to consider MousePressedImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		
		return mousePressedImage;

	}
	
	/**
	 * Subpart of the repeat model.
	<doc>
	Gets Sort ID List.
	Context
	Repeat
<doc>
	 * */
	public ArrayList<String> getSortIds(xRepeat rep)
	{
		// The default sort id list is pipe-separated, so "name|date" gives ["name", "date"];
		// StringTokenizer drops empty tokens, so "a||b" also gives two entries.
		String defaultSortidList= rep.repeat.getDefaultSortidList();
		ArrayList<String> sortidList = new ArrayList<String>();
		StringTokenizer strTok = new StringTokenizer(defaultSortidList,"|");
		while(strTok.hasMoreTokens()){
			sortidList.add(strTok.nextToken());
		}
		return sortidList;
	}
	
	/**
	 * Get the integer value of the sort order of each sort id in a Repeat.
	<doc>
	Get Sort order for a Sort ID
	Context
	Repeat
	<doc>
	 * */
	public int getSortOrder(String id, xRepeat rep )
	{
		ArrayList<String> sortidList = new ArrayList<String>();
		ArrayList<String> sortOrderList = new ArrayList<String>();
		String xSiteSortOrder = "";
		
		// -1 is returned when the order list is absent, when the id is not in the sort id list, or
		// when its order is neither "asc" nor "desc".
		int SortOrder = -1;
		String defaultSortorderList= rep.repeat.getDefaultSortorderList();
		if(defaultSortorderList == null){
			xLog.error("sort_id_order attribute is missing");
			return SortOrder;
		}
		// Orders are paired with sort ids by position: ids "name|date" with orders "asc|desc" make
		// getSortOrder("DATE", rep) return 1. The order list needs at least as many tokens as the
		// id list, or get throws IndexOutOfBoundsException for a later id.
		StringTokenizer strTok = new StringTokenizer(defaultSortorderList,"|");
		while(strTok.hasMoreTokens()){
			sortOrderList.add(strTok.nextToken());
		}
		sortidList = getSortIds(rep);
		
		for(int x=0; x<sortidList.size(); x++)
		{
			// Ids are compared ignoring case, and the first match decides.
			if(id.equalsIgnoreCase(sortidList.get(x))){
				xSiteSortOrder = sortOrderList.get(x);
				break;
			}
		}
		// 0 is ascending, 1 is descending
		if(xSiteSortOrder.equalsIgnoreCase("asc"))SortOrder = 0;
		else if(xSiteSortOrder.equalsIgnoreCase("desc"))SortOrder = 1;
		
		return SortOrder;
		
	}

	/**
	 * Subpart of the error model.
	 * */	
	public String getErrorLevel(String errLevel)
	{
		// "0" is returned when the container has no level for the given name.
		String errFlag = "0";
		String errlevel = errContainer.getErrLevel(errLevel);
		if(errlevel!= null)
			return errlevel;
		return errFlag;
	}

	public Integer getErrorLevelId(String errLevel)
	{
		if(errLevel == "0")
			return 0;

		// The map is built fresh on every call, so the null check below always passes and levels
		// are numbered from 1 in catalog order. For example, levels [error, warning, info] give
		// warning the number 2.
		HashMap <String, Integer> levelmap = new HashMap <String, Integer>();
		
		ArrayList<ErrorLevel> errorlevels = xSite.getSite().getObjCatalog().getErrorLevelContainer().getErrorLevelsList();
		
		Integer Levelid = 1;
		
		if(levelmap.get(errLevel) == null){
			for(ErrorLevel level: errorlevels)
				levelmap.put(level.getId(),Levelid++);
		}
		
		
		// The argument is matched against each id as a regular expression, but the number is then
		// looked up by the argument itself. An exact id therefore returns its number, and a
		// pattern that matches an id without equalling it returns null. 0 is returned when nothing
		// matches.
		for(ErrorLevel level: errorlevels){
			if(level.getId().matches(errLevel)){
				return levelmap.get(errLevel);
			}
		}
		
		return 0;
	}
	
	public ArrayList<Gmap> getGmapList(){
		// Returns the catalog's own list object.
		ArrayList<Gmap> gmapList = xSite.getSite().getObjCatalog().getGlobalMapContainer().getGlobalMapList();
		return gmapList;
		
		
	}
	public ArrayList<ErrorMap> getErrmapList(){
		// Returns the error map container's list, built anew.
		ArrayList<ErrorMap> errmapList = xSite.getSite().getObjCatalog().getErrorMapContainer().getErrorMapList();
		return errmapList;
		
		
	}
	public String getErrImage(String errorLevel){
		
		// The first display style whose error level matches the argument, taken as a regular
		// expression, supplies the image; null is returned when none matches.
		List<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			if(errdispstyles.getErrorLevel().matches(errorLevel))
				return errdispstyles.getErrDisplayImage();
		}
		return null;
	}
	public String getWindowTitle(String errorLevel){
		
		// Uses the same first-match lookup as getErrImage, returning the window title.
		List<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			if(errdispstyles.getErrorLevel().matches(errorLevel))
				return errdispstyles.getWindowTitle();
		}
		return null;
	}
	public String getErrIgnore(String errorLevel){
		
		// Uses the same first-match lookup as getErrImage, returning the ignore flag.
		List<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			if(errdispstyles.getErrorLevel().matches(errorLevel))
				return errdispstyles.getIgnore();
		}
		return null;
	}
	/*This is kind of 2 dimentional array, returned as a JavaScript array literal.*/
	public String getErrLevelInfo(){
		
		// The table is only scratch space; the output string is built from the locals. Its ten
		// rows limit this method to ten display styles, and an eleventh throws
		// ArrayIndexOutOfBoundsException.
		String [][] errorLevelInfo = new String[10][10];
		String errLevel = null;
		String imageName = null;
		String winTitle = null;
		String ignore = null;
		String winHeight = null;
		String winWidth = null;
		int j = 0;
		Object obj = null;
		String errInfo = "[ ";
		List<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			// The body runs twice, with i reaching 3 and then 6, and writes the same values both
			// times. When it ends, the locals hold this style's six fields.
			for(int i = 0;i < 6;){
				errorLevelInfo[j][i] = errdispstyles.getErrorLevel();
				errLevel = errorLevelInfo[j][i++];
				errorLevelInfo[j][i] = errdispstyles.getErrDisplayImage();
				imageName = errorLevelInfo[j][i++];
				errorLevelInfo[j][i] = errdispstyles.getWindowTitle();
				winTitle = errorLevelInfo[j][i++];
				errorLevelInfo[j][i] = errdispstyles.getIgnore();
				ignore = errorLevelInfo[j][i];
				/*winHeight and winWidth are taken from errdispstyles*/
				errorLevelInfo[j][i] = errdispstyles.getWindowHeight();
				winHeight = errdispstyles.getWindowHeight();;
				errorLevelInfo[j][i] = errdispstyles.getWindowWidth();
				winWidth = errdispstyles.getWindowWidth();
			}
			// Each style becomes one quoted six-field array, such as
			// ["error","err.gif","Error","no","200","300"]; a null field appears as the quoted
			// text "null".
			String infovalue = "[\""+errLevel+"\",\""+imageName+"\",\""+winTitle+"\",\""+ignore+"\""+",\""+winHeight+"\",\""+winWidth+"\"]";
			
			// The closing bracket is added only after the last style, so two styles give "[
			// [...],[...] ]".
			if(j == branding.getErrDisplayStyles().size()-1)
				{errInfo = errInfo + infovalue+ " ]";}
			else
				{errInfo = errInfo + infovalue+",";}
			j++;
		}
		// With no display styles only "[ " was built, so "" is returned instead of an unclosed
		// literal.
		if(errInfo.equalsIgnoreCase("[ ")){
			return "";
		}
		else
			return errInfo;
	}
	
	/**
	 * Get the key-in validation JavaScript function of an element.
		<doc>
		 It is used for element which has static validation message and java script function .
Context
	Element
		<doc>
	 * */
	public String getElementKeyinJS(xElement elem)
	{
		// "" is returned when the element has no key-in validation function.
		String jsFunction= elem.getElement().getKeyInValidationJsFunction();
		if(jsFunction != null)
			return jsFunction;

		return nullstr;
	}
	/**
	 * Prompt for unsaved data.
	 * */
	public String ispromptForUnsavedChanges() 
	{
		// "yes" is returned as soon as any styles file has a prompt setting whose required value
		// is "yes", ignoring case; "no" is returned when none does or the list is empty.
		ArrayList<xStyleXmlFile> styleFilesList = xSite.getSite().getStylesContainer().getStylesXmlFileList();
		for(xStyleXmlFile objStyleXmlFile : styleFilesList)
		{
			if(objStyleXmlFile.getFastpath().getWebStyles().getPromptForUnsavedChanges()!= null
					&& objStyleXmlFile.getFastpath().getWebStyles().getPromptForUnsavedChanges().getRequired().equalsIgnoreCase("yes")){
				
				
				return "yes";
			}

		}
		
		return "no";
	}
		
	/**
	 * The layout for scalar reference groups.
	 * */
	public String getScalarRefGroupLayout(xGroup grp, String layout) 
	{
		// The group's own layout id takes precedence. If it is absent or resolves to no layout,
		// the layout argument is looked up instead, and "" is returned when both fail.
		String grpLayout = null;
		//if a layout id is set on the group, look it up; otherwise look up the layout passed in.
		if(grp.getGroup().getGrouplayoutId()!= null){
			grpLayout = xSite.getSite().getStylesContainer().getScalarRefGroupLayout(grp.getGroup().getGrouplayoutId());
		}
		if(grpLayout == null){
			grpLayout = xSite.getSite().getStylesContainer().getScalarRefGroupLayout(layout);
		}
		if(grpLayout != null){
			return grpLayout;
		}
		
		return nullstr;
	}
	/**
	 * The layout for vector reference groups.
	 * */
	public String getVectorRefGroupLayout(xGroup grp, String layout) 
	{
		// Same fallback order as getScalarRefGroupLayout, using the vector layout lookup.
		String grpLayout = null;
		//if a layout id is set on the group, look it up; otherwise look up the layout passed in.
		if(grp.getGroup().getGrouplayoutId()!= null){
			grpLayout = xSite.getSite().getStylesContainer().getVectorRefGroupLayout(grp.getGroup().getGrouplayoutId());
		}
		if(grpLayout == null){
			grpLayout = xSite.getSite().getStylesContainer().getVectorRefGroupLayout(layout);
		}
		if(grpLayout != null){
			return grpLayout;
		}
		
		return nullstr;
	}
	/**
	 * The layout for rest of the groups.
	 * */
	public String getGroupLayout(xGroup grp, String layout) 
	{
		// Same fallback order as getScalarRefGroupLayout, using the general group layout lookup.
		String grpLayout = null;
		//if a layout id is set on the group, look it up; otherwise look up the layout passed in.
		if(grp.getGroup().getGrouplayoutId()!= null){
			grpLayout = xSite.getSite().getStylesContainer().getGroupLayout(grp.getGroup().getGrouplayoutId());
		}
		if(grpLayout == null){
			grpLayout = xSite.getSite().getStylesContainer().getGroupLayout(layout);
		}
		if(grpLayout != null){
			return grpLayout;
		}
		
		return nullstr;
	}

	/**
	 * Group Model.
	 * */
	public String getGroupTitle(xGroup grp) 
	{
		// "" is returned when the group has no title.
		String grpTitle= grp.getGroup().getGroupTitle();
		if(grpTitle != null)
			return grpTitle;
		return nullstr;
	}

	/**
	 * Checks if the group is a Vector Group.
	 * */
	public boolean isGroupVector(xGroup grp) 
	{
		// Nodes holding only scoped buttons are not counted. One repeat plus such a node is a
		// vector group, while one repeat plus any other node is not.
		int repeatCount = 0, nodeCount = 0;
		//a group which contains one repeat and NO nodes is a vector group.
		for(Object obj : grp.getNodeOrRepeatList()){
			if(grp.isRepeat(obj))
				repeatCount++;
			else{
				xNode node = (xNode)obj;
				if(!isNodeHavingOnlyScopedButtons(node))
				{
					nodeCount++;
				}
			}
		}

		// Only exactly one repeat with no counted nodes gives true; no repeats, two or more
		// repeats, or a mix of repeat and nodes all give false.
		if(repeatCount > 1
				|| (repeatCount > 0 && nodeCount > 0))
			return false;
		
		if(repeatCount == 1  
				&& nodeCount ==0)
			return true;		

		return false;
	}

	/**
	 * Checks for Scalar Group.
	 * */
	public boolean isGroupScalar(xGroup grp) 
	{
		// Any repeat makes the group non-scalar, so a group with no entries counts as scalar.
		for(Object obj : grp.getNodeOrRepeatList())
		{
			if(grp.isRepeat(obj))return false;
		}
		return true;

	}

	/**
	 * Checks if the group contains a repeat.
	 * */
	public boolean isGroupContainsRepeat(xGroup grp) 
	{
		// The result becomes true at the first repeat; counting continues only to print the page's
		// web XML name to standard output when a second repeat is found.
		int repeatCount = 0;
		boolean isGroupContainsRepeat = false;
		for(Object obj : grp.getNodeOrRepeatList()){
			if(grp.isRepeat(obj)){
				isGroupContainsRepeat = true;
				repeatCount++;
				if(repeatCount > 1){
					System.out.print("\nWEB XML: "+grp.getPage().getWebXmlName());
					break;
				}
			}
				
		}
		return isGroupContainsRepeat;
	}

	/**
	 * Checks if the MouseRollover is Required.
	 * */
	public boolean isMouseRolloverIsRequired(xRepeat rpt) 
	{
		// Returns true for every repeat, without reading it.
		return true;
	}

	/**
	 * Positions the element in the repeat.
	 * */
	public boolean formFirstAndLastColFlagsInRepeat(xRepeat rpt) 
	{
		// Only visible columns get a position: row-select elements always count, while other
		// elements count only if isElementHtmlCompileIf passes and their control is not "hidden".
		// Entries that are not elements are skipped.
		int repeatElementIndex = 0;
		xElement lastElemInRepeat = null, firstElemInRepeat = null;
		
		for(Object obj : rpt.getElemList()){
			xElement elem = null;
			
			if(isRowSelectElement(obj)){
				elem = (xElement)obj;				
			}
			else if(obj instanceof xElement){
				elem = (xElement)obj;
				
				
				if(!isElementHtmlCompileIf(elem)
						|| elem.getControl().contentEquals("hidden"))
				{
					elem = null;
					continue;
				}
			}
			else
				continue;
			// 1 marks the first element, 0 a middle one
			elem.eleposition = (repeatElementIndex == 0) ? 1 : 0;
			if(repeatElementIndex == 0)
				firstElemInRepeat = elem;
			lastElemInRepeat = elem;
			repeatElementIndex++;
		}
		
		// With visible elements A, B and C, A gets 1, B gets 0 and C gets 2, while a single
		// visible element gets 3. When nothing is visible, no element is changed, and the method
		// returns true in every case.
		if(firstElemInRepeat != null
				&& (firstElemInRepeat == lastElemInRepeat))
		{
			// the only element
			firstElemInRepeat.eleposition = 3;
		}
		else if(lastElemInRepeat != null)
		{
			// the last element
			lastElemInRepeat.eleposition = 2;
		}
		return true;
	}
	
	/**
	 * Get the number of the position elements.
	 - 1: first
	 - 0: middle
	 - 2: last
	 - 3: only
	 * */
	public int getElePositionInRepeatFlag(xElement elem) 
	{
		// Returns whatever formFirstAndLastColFlagsInRepeat last stored, so that method must run
		// on the element's repeat first.
		return elem.eleposition;
	}
	
	/**
	 * Get the object which defines the style of pagination.
	 - It also checks for the validity of the provided attributes.
	 * */
	
	public PaginationProperties getPaginationInfo(xRepeat rpt) 
	{
		// Every pagination getter below starts here, so a null result makes each of them fall back
		// to its default.
		PaginationProperties properties = null;
		String id =  rpt.getRepeat().getPaginationStylingID();
				
		// The styling entry is found by the repeat's pagination id. An error is logged and null
		// returned when that id is null or the entry lacks default rows per page.
		properties = xSite.getSite().getStylesContainer().getPaginationListForID(id);
		if(id == null){
			xLog.error("Enter the pagination id which is required");
			return null;
		}
		if(properties.getDefaultRowsPerPage() == null){
			xLog.error("Enter the default rows to be displayed per page which is required");
			return null;
		}
		return properties;
		
	}
		
		/**
		 * Get the default number of rows for each page.
		<doc>
		getPaginationDefaultRowsPerPage signifies the default number of rows that will appear in each page when pagination controls is on
		<doc>
		 * 
		 * */
		
		public int getPaginationDefaultRowsPerPage(xRepeat rpt) 
		{
			// This method bypasses getPaginationInfo, so it checks default rows itself and returns
			// -1 when they are missing. Integer.parseInt throws NumberFormatException on text that
			// is not a number.
			PaginationProperties properties = xSite.getSite().getStylesContainer().getPaginationListForID(rpt.getRepeat().getPaginationStylingID());
			if(properties.getDefaultRowsPerPage()== null)
			{
				xLog.error("Enter the default rows to be displayed per page which is required");
				return -1;
			}
			return Integer.parseInt(properties.getDefaultRowsPerPage());
		}
		
		/**
		 * Get the label for the item count on top of the repeat.
		<doc>
		 * */
		
		public String getItemCountListControlLabel(xRepeat rpt) 
		{
			PaginationProperties properties = getPaginationInfo(rpt); 
			
			// "empty" is the marker for no label; it is returned when no pagination info exists,
			// the item count control is not "yes", or no label is set.
			if(properties == null || (!properties.getItemCountListControl().equalsIgnoreCase("yes"))){
				return "empty";
			}
			else{
				 if(properties.getItemCountListLabel()!= null){		
					 return properties.getItemCountListLabel();	
				 }				
			}
			return "empty";			
		}
		
		/**
		 * Get the label for 'Rows per page' dropdown list.
		<doc>
		 * */
		
		public String getRowsPerPageControlLabel(xRepeat rpt) 
		{
			PaginationProperties properties = getPaginationInfo(rpt);
			
			// Any rows-per-page control other than "None", ignoring case, shows the label when one
			// is set.
			if(properties == null || (properties.getRowsPerPageControl().equalsIgnoreCase("None")))
			{
				return "empty";
			}
		    else
		    {
		    	if(properties.getRowsPerPageLabel()!= null){		
					 return properties.getRowsPerPageLabel();	
				 }
		    }
			return "empty";
		}
		
		/**
		 * Get the 'Rows per page' control flag.
		 * */
		
		public String getRPPControl(xRepeat rpt) 
		{
			// The control value, such as "combo", is returned as configured. For "combo", both the
			// maximum rows list and the default rows must be present, or an error is logged and ""
			// returned.
			String rPPControl = "";
			PaginationProperties properties = getPaginationInfo(rpt);
			
			 if(properties != null )
			 {
				 rPPControl = properties.getRowsPerPageControl();
				 if(rPPControl.equalsIgnoreCase("combo"))
				 {
					 if(properties.getMaxRowsPerPageList() == null){
							xLog.error("Enter MaxRowsPerPageList attribute which is required");
							return "";
					 }
					 if(properties.getDefaultRowsPerPage() == null){
							xLog.error("Enter Default Rows Per Page attribute which is required");
							return "";
					}
				 }
			}
			 return rPPControl;
		}
	
		/**
		 * If rows per page control is on , get the options for it.
		<doc>
		 * */
		
		public String getRPPComboList(xRepeat rpt) 
		{
			// The options string is passed through as configured and is null when that attribute
			// is absent.
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null){
				return properties.getMaxRowsPerPageList();
			}
			return "";
		}
		
		/**
		 * Get the flags to show the prev, next buttons flag.
		<doc>
		 * */
		
		public boolean getPrevNextControl(xRepeat rpt) 
		{
			// True only when pagination info exists and the control reads "yes", ignoring case.
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null 
					&& (properties.getPrevNextControl().equalsIgnoreCase("yes")))
			{
				return true;
			}
			
				return false;			 
		}
		
		/**
		 * Get the flags to show the first, last  buttons flag.
		 * */
		
		public boolean getFirstLastControl(xRepeat rpt) 
		{
			// Same rule as getPrevNextControl, using the first/last control flag.
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null 
					&& (properties.getFirstLastControl().equalsIgnoreCase("yes")))
			{
				return true;
			}
			
				return false;			 
		}
		
		/**
		 * Get the number of page links to be displayed along with pagination controls.
		 * */
		public int getPageLinksControl(xRepeat rpt) 
		{
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null  )
			{
				// "5" gives 5, while a missing value or exactly "0" gives -1; matches compares the
				// whole string, so "00" still parses and returns 0.
				if(properties.getPageLinksControl() != null 
						&& (!properties.getPageLinksControl().matches("0"))){
				
					return Integer.parseInt(properties.getPageLinksControl());
				}
				
			}
			
			return -1;			 
		}	
		
		/**
		 * If JumpToPage control is on the, gets the label for the prefix.
		<doc>
		 * */
		
		public String getJumpToPagePrefixLabel(xRepeat rpt) 
		{
			// When jump-to-page is "yes", the prefix label is returned, or "" if unset. Otherwise
			// "empty" is returned, with an error logged if either label was set without the
			// control.
			PaginationProperties properties = getPaginationInfo(rpt); 
			
			if(properties != null)
			{
				if(properties.getJumpToPageControl().equalsIgnoreCase("yes")){
					return (properties.getJumpToPagePrefixlabel()!= null ? properties.getJumpToPagePrefixlabel() : "");
				}
				else{
					if(properties.getJumpToPageSuffixlabel()!=null ||properties.getJumpToPagePrefixlabel()!=null)
						xLog.error("Enter JumpToPagecontrol which is required");
				}				
					return "empty";
			}
			return "empty";			 
		}
		
		
		/**
		 * If JumpToPage control is on , gets the label for the suffix.
		<doc>
		 * */
		
		public String getJumpToPageSuffixLabel(xRepeat rpt) 
		{
			// Mirrors getJumpToPagePrefixLabel for the suffix: a label or "" when the control is
			// "yes", otherwise "empty", with an error logged if any label is set.
			PaginationProperties properties = getPaginationInfo(rpt); 
			
			if(properties != null)
			{
				if(properties.getJumpToPageControl().equalsIgnoreCase("yes"))
				{
					return (properties.getJumpToPageSuffixlabel()!= null ? properties.getJumpToPageSuffixlabel() :"");
				}
				else {
					if(properties.getJumpToPagePrefixlabel()==null &&properties.getJumpToPageSuffixlabel()==null){
						
						return "empty";
					}
					else{
						
						xLog.error("Enter JumpToPageControl which is required");
						return "empty";
					}
				 }				
				
			}
			return "empty";
		}
		
		/**
		*Get whether mouse rollover is required or not.
		*/
		public String isMouserollOverRequired() {
			// Passed through unchanged, so unlike the getters below it may return null.
			return xSite.getSite().getStylesContainer().isMouserollOverRequired();	
		}		
			
		public String getForeground() {
			// The color getters and page getters below turn a null setting into "".
			String foreground = xSite.getSite().getStylesContainer().getForeground();
			if(foreground != null)
				return foreground;
			return nullstr;			
		}
		public String getBackground() {
			String background = xSite.getSite().getStylesContainer().getBackground();
			if(background != null)
				return background;
			return nullstr;			
		}
		public String getCustomPage() {
			String cstmPage = xSite.getSite().getStylesContainer().getCustomPage();
			if(cstmPage != null)
				return cstmPage;
			return nullstr;			
		}
		
		public String getDefaultPage() {
			String defPage = xSite.getSite().getStylesContainer().getDefaultPage();
			if(defPage != null)
				return defPage;
			return nullstr;			
		}
		public String getSessionTimeOut() {
			String sessionTimeOut = xSite.getSite().getStylesContainer().getSessionTimeOut();
			if(sessionTimeOut != null)
				return sessionTimeOut;
			return nullstr;			
		}
		
		/**
		 * Passed through unchanged and may return null.
		 */
		public String isLandingPageRequired() {
			return xSite.getSite().getStylesContainer().isLandingPageRequired();
					
		}
		public String getStartPage() {
			String startPage =  xSite.getSite().getStylesContainer().getStartPage();
			if(startPage != null)
				return startPage;
			return nullstr;
		}
		public ArrayList<xObject> getLiveUpdateObjectsList(){
			
			ArrayList<xObject> liveUpdateObjectsList = new ArrayList<xObject>();
			// The new list is replaced at once, so the caller receives the styles container's own
			// list.
			liveUpdateObjectsList = xSite.getSite().getStylesContainer().getLiveUpdateObjectsList();
			return liveUpdateObjectsList;

		}
		
		/**
		 * Get the content of the passed file as string.
		<doc>
		 * */
		public String getFileContent(String file)
		{
			// A missing file returns "" without logging. Each line read gets "\n" appended, so
			// Windows line endings come back as "\n" and any non-empty content ends with a
			// newline.
			String content = "";
			File f = new File(file);
			if(!f.exists())return "";
			BufferedReader fp;
			try
			{
				// FileReader decodes with the platform's default charset.
				fp = new BufferedReader(new FileReader(file));
				try
				{
					String line = null;
					while((line = fp.readLine()) != null)
					{
						content = content + line + "\n";
					}

				}
				finally
				{
					// a read failure still returns what was read so far
					fp.close();
					// Because the return sits in finally, the catch below is reached only when
					// opening or closing the file fails.
					return content;
				}
			}
			catch(IOException ioe)
			{
				xLog.error("Fail to read file: "+file);
				return "";
			}
		}
		
		/**
		 *This will tell whether the Default button IdList is provided in webxml as plugin
		<doc>
		 * */
		public boolean isDefButtonListProvided(xPage p_xPage)
		{
			// True when the page's web XML supplies a default button id list.
			if(p_xPage.webxml.getDefButtonIdList()== null)
				return false;
			else
			return true;
		}
		
		/*this will give the default button list */
		public String getDefButtonList(xPage p_xPage)
		{
			// "" when no default button id list is set, otherwise the list text.
			if(p_xPage.webxml.getDefButtonIdList()== null)
				return "";
			else
			return p_xPage.webxml.getDefButtonIdList();
		}
		
		/**
		 *This will tell whether the java script function specyfing the default button is provided in webxml as plugin
		<doc>
		 * */
		public boolean isDefButtonJSProvided(xPage p_xPage)
		{
			// True when the page's web XML names a default-button JavaScript function.
			if(p_xPage.webxml.getDefButtonFunc()== null)
				return false;
			else
			return true;
		}
		
		/*this will give the default button java script function */
		public String getDefButtonJsFunc(xPage p_xPage)
		{
			// "" when no such function is set, otherwise the function text.
			if(p_xPage.webxml.getDefButtonFunc()== null)
				return "";
			else
			return p_xPage.webxml.getDefButtonFunc();
		}
		
}

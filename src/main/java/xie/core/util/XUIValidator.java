/*
 * Checks parsed web XML definitions against a set of rules before they are saved, and offers
 * lookup helpers over the site object catalog. isXmlValid hands FastPathXML content to
 * isWebXmlValid, which walks groups, nodes, element groups and repeats, rejects forbidden
 * attribute combinations and collects the accepted elements. Those elements go to
 * checkWebElementList, which uses prepareDependentList and getDepObjList to find objects named in
 * depends lists that no element supplies as a key. The instance keeps two maps, so dependency
 * lists and name lookups are cached for as long as that instance lives. A rule that is broken is
 * reported through xLog.error and makes the check return false.
 */
package xie.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import xie.autogen.types.RowStatus;
import xie.autogen.web.Button;
import xie.autogen.web.Element;
import xie.autogen.web.Elemgroup;
import xie.autogen.web.FastPathXML;
import xie.autogen.web.Group;
import xie.autogen.web.Node;
import xie.autogen.web.Repeat;
import xie.autogen.web.styles.PaginationProperties;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.ui.xuiObject;
import xie.core.web.styles.xStyleXmlFile;
import xie.core.web.xSite;

/**
 * this helper class performs the most basic useful functions to either do
 * validation or to query
 */
public class XUIValidator {

    /**
     * Created lazily by getInstance; because the caches are instance fields, every caller going
     * through getInstance shares them.
     */
    public static XUIValidator validatorInstance = null;
    private static String comma = ",";
    /**
     * Cache from an xObject to the objects resolved from its depends CSV, filled by getDepObjList.
     */
    private HashMap xObjMap = new HashMap(); //keeps track of objects && its Depends
    /**
     * Cache from a full object name to the catalog lookup result, filled by findObject, including
     * names that resolved to null.
     */
    private HashMap name2XObjMap = new HashMap(); //keeps track of names && xObjects

    public static XUIValidator getInstance() {

        if (validatorInstance
                == null) {
            validatorInstance =

                    new XUIValidator();
        }
        return validatorInstance;
    }

    /**
     * Returns false only when the element has a cpval and its properties CSV also contains iterate
     * (compared ignoring case).
     */
    public boolean checkMutuallyExclusiveOptions(Element elmt) {

        if ((elmt.getCpval()
                != null)
                && (searchCSV(elmt.getProperties(), "iterate"))) {
            return false;
        }

        return true;
    }

    /**
     * Only FastPathXML content is checked; any other parsed object counts as valid.
     */
    public boolean isXmlValid(xmlFile xml) {
        Object o = xml.getObj();


        if (o instanceof FastPathXML) {

            if (!isWebXmlValid(xml.getFileName(), o)) {
                return false;
            }

        }

        return true;
    }

    /**
     * Returns true early when the object is not FastPathXML, has no web XML, or isCompileIf is
     * false for the web XML. Otherwise the first rule broken logs an error and returns false at
     * once. Groups, nodes, repeats and repeat children whose isCompileIf check is false are
     * skipped, so their content is never checked.
     */
    public boolean isWebXmlValid(String fName, Object obj) {

        // Becomes 1 once the first missing key is written, so each later key in the message is
        // preceded by a comma.
        int isFirst = 0;

        ArrayList<Element> eleList = new ArrayList();

        xSite.getSite().objCatalog.getUiObjContainer();

        ArrayList<xuiObject> uiObjList = new ArrayList();


        // Sort lists of the repeat being checked; they are reloaded at the start of each repeat,
        // before its child elements are examined.
        String defaultsortidList = null;
        String defaultsortorderList = null;

        if (!(obj instanceof FastPathXML)) {
            return true;
        }

        FastPathXML fpXml = (FastPathXML) obj;
        if (fpXml.getWebxml() == null) {
            return true;


        }
        if (!xieHelper.getInstance().isCompileIf(fpXml.getWebxml())) {
            return true;
        }

        for (Group group : fpXml.getWebxml().getGroup()) {
            if (!xieHelper.getInstance().isCompileIf(group)) {
                continue;
            }
            for (Object o : group.getNodeOrRepeat()) {
                if (!xieHelper.getInstance().isCompileIf(o)) {
                    continue;
                }
                // Node children are checked only when they are element groups or plain elements;
                // other kinds, buttons included, pass without checks.
                if (o instanceof Node) {
                    for (Object eleObj : ((Node) o).getViewOrMessageOrElementOrButtonOrElemgroup()) {

                        if (!xieHelper.getInstance().isCompileIf(eleObj)) {
                            continue;
                        }

                        if (eleObj instanceof Elemgroup) {
                            for (Object gO : ((Elemgroup) eleObj).getElementOrButton()) {
                                if (gO instanceof Element) {

                                    // A member element using the useinplot or individual property,
                                    // or a graph attribute, fails the whole file; any other
                                    // element is checked for cpval together with iterate and then
                                    // kept for the key check.
                                    if (!((searchCSV(((Element) gO).getProperties(), "useinplot")) || (searchCSV(((Element) gO).getProperties(), "individual")) || ((((Element) gO)).getGraph() != null))) {

                                        if (!checkMutuallyExclusiveOptions((Element) gO)) {
                                            xLog.error("Filename: " + fName + " element Name: " + ((Element) gO).getName() + " cpval and iterate cannot exist together ");
                                            return false;
                                        }
                                        eleList.add((Element) gO);

                                    } else {
                                        xLog.error("Filename: " + fName + " cannot be saved- As " + "The graph feature is depricated in the current release. The element properties cannot be set to either \"useinplot\" or \"individual\" or the \"graph\" attribute cannot be used for an element.Please avoid using the graph feature in web XMLs.");
                                        return false;

                                    }

                                }
                            }


                        } else if (eleObj instanceof Element) {

                            // Same rule as for element group members, applied to elements placed
                            // directly in a node.
                            if (!searchCSV(((Element) eleObj).getProperties(), "useinplot") && !searchCSV(((Element) eleObj).getProperties(), "individual") && (((Element) eleObj).getGraph() == null)) {
                                if (!checkMutuallyExclusiveOptions((Element) eleObj)) {
                                    xLog.error("Filename: " + fName + " element Name: " + ((Element) eleObj).getName() + " cpval and iterate cannot exist together ");
                                    return false;
                                }
                                eleList.add((Element) eleObj);
                            } else {
                                xLog.error("Filename: " + fName + " cannot be saved- As " + "The graph feature is depricated in the current release. The element properties cannot be set to either \"useinplot\" or \"individual\" or the \"graph\" attribute cannot be used for an element.Please avoid using the graph feature in web XMLs.");
                                return false;

                            }
                        }
                    }

            } else if (o instanceof Repeat) {
                // Repeat attributes are checked first, then its children. The branches exclude
                // each other, so the scroll bar and pagination checks run only for repeats that
                // none of the first three conditions catch, for example a plain repeat with edit
                // set to no and no split.
                Repeat rpt = (Repeat) o;
                defaultsortidList = rpt.getDefaultSortidList();
                defaultsortorderList = rpt.getDefaultSortorderList();

                if (rpt.getPresent().equals("graph")) {

                    xLog.error("Filename: " + fName + " cannot be saved- As " + "The graph feature is depricated in the current release. The attribute \"present\" cannot be set to \"graph\".");
                    return false;


                } else if (rpt.getPresent().equals("plain")
                        && !rpt.getEdit().equals("no")) {
                    xLog.error("Filename: " + fName + " cannot be saved- As " + "Repeat with present ATTRIBUTE is set to \"plain\" shall have edit ATTRIBUTE set to \"no\"");
                    return false;


                } else if (rpt.getPresent().equals("plain")
                        && (rpt.getSplit() != null)) {
                    // A split of 0 or less passes for a plain repeat; split text that is not an
                    // integer makes new Integer throw NumberFormatException out of this method.
                    if (new Integer(rpt.getSplit()).intValue() > 0) {
                        xLog.error("Filename: " + fName + " cannot be saved- As " + "Repeat with present ATTRIBUTE is set to \"plain\" cannot have split ATTRIBUTE set to value more than 0");
                        return false;
                    }

                } else {

                    // Scroll bar values are compared ignoring case: horizontal or vertical alone
                    // fails, both needs a table height and width, and any other value leads on to
                    // the pagination check.
                    if (((rpt.getScrollBars().equalsIgnoreCase("horizontal"))) || ((rpt.getScrollBars().equalsIgnoreCase("vertical")))) {
                        xLog.error("Horizontal and vertical scroll bars are not supported");
                        return false;
                    } else if (((rpt.getScrollBars().equalsIgnoreCase("both")))) {

                        if (rpt.getTableHeight() != null && rpt.getTableWidth() != null) {
                            // both dimensions are given, continue with the remaining checks
                        } else {
                            xLog.error("Tableheight and Tablewidth must be specified if the scroll bars is set to both");
                            return false;
                        }
                    } else {


                        // A non-empty pagination styling ID must match a pagination entry in the
                        // loaded web styles; a null or empty ID skips that check.
                        if (rpt.getPaginationStylingID() != null) {
                            if (!(rpt.getPaginationStylingID()).isEmpty()) {
                                String paginationStylingID = rpt.getPaginationStylingID();
                                if (rpt.getPaginationStylingID() != null) {
                                    if (!(ispaginationIdValid(paginationStylingID))) {
                                        return false;
                                    }

                                } else {
                                    xLog.error("Paginationstyling Id must be specified if pagination is required");
                                    return false;

                                }

                            }

                        }


                    }


                }

                // Repeat children are checked only after the repeat's own attributes have passed.
                for (Object o2 : rpt.getElementOrButtonOrRowSelectElement()) {
                    if (!xieHelper.getInstance().isCompileIf(o2)) {
                        continue;
                    }
                    if (o2 instanceof Element) {
                        if (!searchCSV(((Element) o2).getProperties(), "useinplot") && !searchCSV(((Element) o2).getProperties(), "individual") && (((Element) o2).getGraph() == null)) {

                            if (!checkMutuallyExclusiveOptions((Element) o2)) {
                                xLog.error("Filename: " + fName + " element Name: " + ((Element) o2).getName() + " cpval and iterate cannot exist together ");
                                return false;
                            }
                            // A sortable element (sort equal to yes, any case) needs the repeat to
                            // carry both sort lists with the same number of | separated entries;
                            // ids a|b with orders asc|desc pass, while ids a|b with order asc
                            // fail.
                            if ((((Element) o2).getSort() != null) && ((((Element) o2).getSort()).equalsIgnoreCase("yes"))) {
                                if ((defaultsortidList != null) && (defaultsortorderList != null) && (isDefaultsortidListAndDefaultsortorderListSame(defaultsortidList, defaultsortorderList))) {
                                    // sort lists match, continue with the remaining checks
                                } else {
                                    xLog.error("DefaultsoridList and DefaultSortorderList must be specified in the repeat if sorting is required");
                                    return false;
                                }
                            }

                            eleList.add((Element) o2);

                        } else {
                            xLog.error("Filename: " + fName + " cannot be saved- As " + "The graph feature is depricated in the current release. The element properties cannot be set to either \"useinplot\" or \"individual\" or the \"graph\" attribute cannot be used for an element.Please avoid using the graph feature in web XMLs.");
                            return false;
                        }
                    } else if (o2 instanceof Button) {
                        Button btn = (Button) o2;
                        // The scope must equal repeat exactly; the comparison is case-sensitive,
                        // so Repeat fails.
                        if (!(btn.getScope().equals("repeat"))) {
                            xLog.error("Filename: " + fName + " cannot be saved - as " + " Repeat cannot have a button of any other scope other than scope \"repeat\" ");
                            return false;
                        }
                    }

                }

            }


        }

    }

    // Every accepted element has been collected at this point; the result lists depends targets
    // that none of these elements supplies as a key object.
    ArrayList refObjs = checkWebElementList(fName, eleList);


    if (refObjs.size() > 0) {
        String errMessage = null;


        if (refObjs.size() == 1) {
            errMessage = "Failed to save : " + fName + ". key object necessary: ";

        } else {
            errMessage = "Failed to save : " + fName + ". key objects necessary: ";

        }


        // Lists each missing object with the elements that need it. For one missing key K needed
        // by element E in file f, the logged text reads: Failed to save : f. key object necessary:
        // K[expected by E  ] is not added to the web xml.
        for (int i = 0; i < refObjs.size(); i++) {
            if (isFirst == 1) {
                errMessage += ",";


            }
            errMessage = errMessage + " " + ((xObject) refObjs.get(i)).getObjRef();
            errMessage = errMessage + getExpectedBy(eleList, (xObject) refObjs.get(i));
            isFirst = 1;

        }

        if (refObjs.size() == 1) {
            errMessage += " is not added to the web xml";
        } else {
            errMessage += " are not added to the web xml";
        }


        xLog.error(errMessage);


        return false;
    }

    String uiObjNotFound = "";
    if (uiObjList.size() >= 1) {
        ArrayList<xuiObject> objList = uiObjList.get(0).getModule().getObjects();
        Iterator it = objList.iterator();


        while (it.hasNext()) {
            xuiObject obj1 = (xuiObject) it.next();
            if (!uiObjList.contains(obj1)) {
                uiObjNotFound = uiObjNotFound + obj1.getObjRef() + "'";
            }
        }
    }
    if (!uiObjNotFound.equals("")) {
        xLog.error("UI objects  [ " + uiObjNotFound + " ] Are missing in webxml " + fName);
        return false;
    }

    return true;
}

/**
 * Resolves each element's object name first in the object catalog, then in the UI object
 * container. A catalog object that is a key goes into keys, and one with a depends list goes into
 * deps. When only a UI object is found, the key objects among its module's reference and copy
 * objects are added, each once. The result holds every dependent object whose name matches no
 * collected key.
 */
private ArrayList<xObject> checkWebElementList(String fName, ArrayList<Element> list) {
    boolean _lookUp = true;

    ArrayList keys = new ArrayList();
    ArrayList deps = new ArrayList();
    ArrayList dependentList;


    for (Element obj : list) {

        xuiObject uiObj = null;
        xObject xObj = xSite.getSite().getObjCatalog().findObject(obj.getObjName());

        if (_lookUp) {
            // The UI lookup runs for every element, but its result is used only when the catalog
            // has no object of that name.
            uiObj = (xSite.getSite().getObjCatalog().getUiObjContainer()).findObject(obj.getObjName());
        }

        if (xObj != null) {
            if (xObj.isKey()) {
                keys.add(xObj);
            }

            if (xObj.getObj().getDepends() != null) {
                deps.add(xObj);
            }

        } else if (uiObj != null) {

            ArrayList<xObject> objList = uiObj.getModule().getRefObjects();
            Iterator it2 = objList.iterator();
            while (it2.hasNext()) {
                xObject getObj = (xObject) it2.next();
                if (getObj.isKey() && !keys.contains(getObj)) {
                    keys.add(getObj);
                }
            }
            objList = uiObj.getModule().getCopyObjects();
            Iterator it3 = objList.iterator();
            while (it3.hasNext()) {
                xObject getObj = (xObject) it3.next();
                if (getObj.isKey() && !keys.contains(getObj)) {

                    keys.add(getObj);
                }
            }
        }
    }

    ArrayList dependentKeys = new ArrayList();
    dependentList = prepareDependentList(deps);

    // Dependents are matched against keys by name, not by identity; keys K1 and K2 with dependents
    // K2 and K3 return only K3.
    for (int i = 0; i < dependentList.size(); i++) {
        xObject dep = (xObject) dependentList.get(i);

        int isContained = 0;
        Iterator it2 = keys.iterator();
        while (it2.hasNext()) {
            xObject key = (xObject) it2.next();

            if (dep.getName().equals(key.getName())) {

                isContained = 1;
                break;
            }
        }

        if (isContained == 0) {

            dependentKeys.add(dep);

        }
    }
    return dependentKeys;
}

/**
 * Merges the dependents of all objects in list into one list with no repeated names. Objects are
 * grouped by their exact depends string: only the first object with a given string has its
 * dependents resolved, and later objects with the same string add nothing.
 */
private ArrayList<xObject> prepareDependentList(ArrayList<xObject> list) {
    ArrayList dependentList = new ArrayList();

    ArrayList uniqueTracker = new ArrayList();
    int needToAdd = 1;
    int isContained = 0;
    String tracker;


    for (int i = 0; i < list.size(); i++) {
        needToAdd = 1;
        isContained = 0;

        xObject obj = list.get(i);
        tracker = obj.getObj().getDepends();
        int j = 0;

        while (j < uniqueTracker.size()) {
            if ((((String) uniqueTracker.get(j))).equals(tracker)) {
                isContained = 1;

                // this is to avoid duplicate objects from the tracker list
                break;
            }
            j++;

        }
        if (isContained == 0) {

            uniqueTracker.add(tracker);

            ArrayList<xObject> lst = getDepObjList(obj);

// Here augment all the dependents that need to be added


            Iterator it = lst.iterator();
            while (it.hasNext()) {

                xObject searchObj = (xObject) it.next();
                j = 0;
                needToAdd = 1;
                // A linear scan by name keeps each dependent once, even when several depends
                // strings name it.
                while (j < dependentList.size()) {
                    if (searchObj.getName().equals(((xObject) dependentList.get(j)).getName())) {
// Need not be added as it is already present

                        needToAdd = 0;
                        break;
                    }
                    j++;
                }
                if (needToAdd == 1) {

                    dependentList.add(searchObj);

                }
            }
        }
    }


    return dependentList;
}

/**
 * Turns the object's depends CSV into catalog objects by prefixing each entry with the module's
 * category name, the module name and an underscore; for category C, module M and depends a,b it
 * looks up CM_a and CM_b. Names not found are logged as warnings and left out. A computed list is
 * cached per object, while an object without depends gets a new empty list that is not cached.
 */
public ArrayList<xObject> getDepObjList(xObject obj) {
    if (xObjMap.containsKey(obj)) {
        return (ArrayList<xObject>) xObjMap.get(obj);
    }
    String tracker = obj.getObj().getDepends();
    ArrayList list = new ArrayList();

    if (tracker == null) {
        return list;
    }
    xModule mod = obj.getModule();
    String assignedId = mod.getCatagory().getName() + mod.getName() + "_";
    xObject found = null;
    StringTokenizer st = new StringTokenizer(tracker, comma);
    while (st.hasMoreTokens()) {
        String str = assignedId + st.nextToken();


        found = findObject(str);

        if (found == null) {
            xLog.warn("1: Dependent object '" + str + "' not found .Can cause issues if not compiled-Out");
            continue;
        }


        list.add(found);
    }


    xObjMap.put(obj, list);
    return list;
}
//Use this instead of the xObject.findObject as is cache also work!!!!!

public xObject findObject(String key) {
    // A name looked up before returns its stored result, even a stored null, so each name is asked
    // of the catalog only once per instance.
    if (name2XObjMap.containsKey(key)) {
        return (xObject) name2XObjMap.get(key);
    }

    xObject obj = xSite.getSite().getObjCatalog().findObject(key);
    name2XObjMap.put(key, obj);
    return obj;
}

/**
 * True when object equals, ignoring case, one comma-separated entry of csv. Entries are not
 * trimmed, so in the csv iterate, individual the entry with a leading space does not match
 * individual. A null csv gives false.
 */
public boolean searchCSV(String csv, String object) {
    if (csv != null) {
        StringTokenizer st = new StringTokenizer(csv, comma);


        while (st.hasMoreTokens()) {
            if ((object).equalsIgnoreCase(st.nextToken())) {
                return true;
            }
        }
    }

    return false;
}


/**
 * Compares exactly against each enum name in the type container; the loop goes on after a match.
 */
public static boolean checkIfEnumExists(String enumName) {

    boolean isExists = false;
    for (xie.autogen.types.Enum e : xSite.getSite().objCatalog.getTypeContainer().getEnumsList(null)) {
        if (enumName.compareTo(e.getName()) == 0) {
            isExists = true;
        }
    }
    return isExists;
}


/**
 * Same exact-name check as checkIfEnumExists, applied to the row status profiles.
 */
public static boolean checkisRowStatusExists(String rowName) {
    boolean isRowStatusExists = false;
    for (RowStatus rs : xSite.getSite().objCatalog.getTypeContainer().getRowStatusProfilesList(null)) {
        if (rowName.compareTo(rs.getName()) == 0) {
            isRowStatusExists = true;
        }
    }
    return isRowStatusExists;


}

/**
 * Builds the expected-by suffix for the error message from the objRef of each element's catalog
 * object whose depends CSV contains the missing object's name; elements with no catalog object are
 * skipped, and an empty string is returned when none matches.
 */
private String getExpectedBy(ArrayList<Element> list, xObject obj1) {
    xObject xObj;
    String expectedBy = "";

    for (Element obj2 : list) {
        xObj = xSite.getSite().getObjCatalog().findObject(obj2.getObjName());
        if (xObj == null) {
            continue;
        }

        if (searchCSV(xObj.getObj().getDepends(), obj1.getName())) {
            expectedBy += xObj.getObjRef() + " ";
        }
    }
    if (!expectedBy.isEmpty()) {
        expectedBy = "[expected by " + expectedBy + " ]";
    }
    return expectedBy;
}

/**
 * Only the counts of | separated entries are compared, not their contents: a|b and asc|desc give 2
 * and 2, so true. StringTokenizer skips empty entries between adjacent | signs, so they are not
 * counted.
 */
public boolean isDefaultsortidListAndDefaultsortorderListSame(String defaultsortidList, String defaultsortorderList) {
    int defaultsortidListTokenCount = 0;
    int defaultsortorderListTokenCount = 0;
    StringTokenizer sortidListTokenizer = new StringTokenizer(defaultsortidList, "|");
    StringTokenizer sortorderListTokenizer = new StringTokenizer(defaultsortorderList, "|");
    while (sortidListTokenizer.hasMoreTokens() && sortidListTokenizer.nextToken() != null) {
        defaultsortidListTokenCount++;
    }
    while (sortorderListTokenizer.hasMoreTokens() && sortorderListTokenizer.nextToken() != null) {
        defaultsortorderListTokenCount++;
    }
    if (defaultsortidListTokenCount == defaultsortorderListTokenCount) {
        return true;
    } else {
        return false;
    }

}

/**
 * Scans the pagination properties of each styles file in order, matching IDs ignoring case. The
 * found flag is never cleared, so after a match every later file passes. The method returns false
 * as soon as a file has been scanned with no match in it or in any earlier file, and true when
 * there are no styles files.
 */
public boolean ispaginationIdValid(String paginationStylingID) {
    ArrayList<xStyleXmlFile> stylesContainer = (xSite.getSite().getStylesContainer().getStylesXmlFileList());
    int isidvlaid = 0;
    for (xStyleXmlFile obj : stylesContainer) {
        for (PaginationProperties paginationpro : obj.getFastpath().getWebStyles().getPaginationProperties()) {
            if (paginationpro.getId().equalsIgnoreCase(paginationStylingID)
                    ) {
                isidvlaid = 1;
            }
        }

        if (isidvlaid
                != 1) {
            xLog.error("Paginationstyling Id is not matching with that of the pagination Id in web styles");
            return false;
        }


    }
    return true;
}
}

/*
 * Builds, for a generated web page or a repeat block, a dependency list, a list of key elements
 * and the key list filtered by those dependencies, and resolves enum, row-status and button text
 * and element values for code generation. prepareFinalKeyListWebPage drives the main path.
 * prepareDepListWebPage walks the page's groups and nodes, or the repeat's objects, gathering
 * depends strings, key combos and key objects, and checkWithUIObjects then appends UI key objects.
 * prepareKeyListWebPage collects the key elements, and the two lists are matched by object
 * reference. The enum and row-status lookups share the typeContainer field.
 */
package xie.core.generate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import xie.autogen.types.Option;
import xie.autogen.types.RowStatus;
import xie.autogen.types.RowStatusOption;
import xie.autogen.web.styles.ButtonStyle;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.types.xTypeContainer;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xeType;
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
   * Separator that splits a module's key combo into object tokens in isObjectPresent.
   */
  private static String comma = ",";
  /**
   * Empty string used as the starting reference id in isObjectPresent and as the prefix argument
   * handed to getOrderedKeyList.
   */
  private static String nullstr = "";
  /**
   * Doubled to form the "$$" string that getRadioElementValue falls back to.
   */
  private static String dollar = "$";
  
  /**
   * Source of enum and row-status profiles; the methods reading it dereference it directly, so it
   * must be set before getEnumWebNames, getRowStatusWebNames or the row-status add/delete methods
   * run.
   */
  xTypeContainer typeContainer = null;
  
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
          Option opt = (Option)en.getOption().get(i);
          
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
          RowStatusOption rso = (RowStatusOption)rs.getRowStatusOption().get(i);
          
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
          if (((RowStatusOption)rrs.getRowStatusOption().get(i)).getType() != null) {
              rr2 = ((RowStatusOption)rrs.getRowStatusOption().get(i)).getType();
              if (rr2.equalsIgnoreCase("add")) {
                  rs = ((RowStatusOption)rrs.getRowStatusOption().get(i)).getMacro();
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
          if (((RowStatusOption)rrs.getRowStatusOption().get(i)).getType() != null) {
              rr2 = ((RowStatusOption)rrs.getRowStatusOption().get(i)).getType();
              if (rr2.equalsIgnoreCase("delete")) {
                  rs = ((RowStatusOption)rrs.getRowStatusOption().get(i)).getMacro();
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
          RowStatusOption rso = (RowStatusOption)rrs.getRowStatusOption().get(i);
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
}

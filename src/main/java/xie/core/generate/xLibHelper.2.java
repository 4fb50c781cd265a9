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
package xie.core.generate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;

public class xLibHelper {

	private static String quote = "\"";
	private static String comma = ",";
	private static String nullstr = "";
	/**
	 * Cache for getCompilationDepObjList(xObject), keyed by the object itself. Entries are only
	 * added, never removed, so a helper keeps returning the list it first built for an object.
	 */
	private HashMap xObjMap = new HashMap();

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
				Object mo = (Object) al.get(i);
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
					runIfTagStart = (String) undiscardedEnumOptionsRunIfOptionList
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
				String runIfTagStart_New = (String) undiscardedEnumOptionsRunIfActionList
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
			Object next = (Object) i.next();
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
						ArrayList<xuiObject> ordKeyList = (ArrayList<xuiObject>) getOrderedKeyList(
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

}

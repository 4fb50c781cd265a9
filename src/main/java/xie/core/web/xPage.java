/*
 * Wraps one page definition file whose name ends in -web.xml: it loads the file or creates it with
 * default name, title and version, checks the page name, and turns each valid XML group into an
 * xGroup that holds nodes and repeats of elements and buttons. A map from each button to its
 * parent chain is built as groups load, and the scope queries read that map. Several lists and the
 * xid map are built lazily on first request and then cached, so later group changes are not
 * reflected in them. save, setName and createPage write the model back through xWebXmlFile.
 */
package xie.core.web;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import xie.autogen.web.FastPathXML;
import xie.autogen.web.Group;
import xie.autogen.web.Webxml;
import xie.core.obj.xObject;
import xie.core.ui.xuiObject;
import xie.core.util.RegularExpressions;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.gui.core.Application;

/**
 * xpage -> manages a -web.xml file
 * 
 * page contains xgroups -> which contain xnodes and xrepeats -> which contain
 * xelements and xbuttons
 * 
 **/
public class xPage {
	/**
	 * Backing file for this page. It is null only if nothing was loaded or written; save then
	 * returns false.
	 */
	xWebXmlFile pageXmlFile;

	/**
	 * Parsed XML model. Title, level, compile and run conditions are read from and written to it
	 * directly, so edits reach the file on the next save.
	 */
	public Webxml webxml;
	public boolean navShown = false;
	/**
	 * Built by prepareElemwithXidHash or on the first getElemForXid call. Keys are group, node or
	 * repeat, and element ids joined by underscores.
	 */
	public HashMap<String, Object> mapXidElemHash = null;
	/**
	 * This field and the three below stay null until their getters first fill them.
	 */
	public ArrayList<xObject> xobjList = null;
	public ArrayList<xuiObject> xuiobjList = null;
	public ArrayList<xElement> compilationElemList = null;
	public ArrayList<xButton> compilationButtonList = null;
 
	String title;

	String name;

	/**
	 * Groups in file order, minus those rejected by isValid in the constructor.
	 */
	ArrayList<xGroup> groupList = new ArrayList<xGroup>();

	/**
	 * Maps each button to a list holding its group, then its node or repeat parent, then its scope
	 * value.
	 */
	HashMap<xButton, ArrayList> buttonMap = new HashMap<xButton, ArrayList>();

	String xmlFileName = null;
	boolean hasFileControl = false;
	static String undefPage = "";

	/**
	 * Takes the largest per-group count, and returns 0 when there are no groups. For example,
	 * groups reporting 2 and 5 give 5.
	 */
	public int getMaxInfoElemCount() {
		int val = 0; 
		for (xGroup grp : groupList) {
			int cnt = grp.getMaxInfoElemCount();
			val = cnt > val ? cnt : val;
		}
		return val;
	}

	public xWebXmlFile getPageXmlFile() {
		return pageXmlFile;
	}

	public String getBaseName() {
		return webxml.getName();
	}

	/**
	 * Refreshes the cached title from the XML model each time, so a title changed in the model
	 * directly is still returned.
	 */
	public String getTitle() {
		title = webxml.getTitle();
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		webxml.setTitle(title);
	}

	public String getCompileIf() {
		return webxml.getCompileIf();
	}

	public void setCompileIf(String ciff) {
		webxml.setCompileIf(ciff);
	}

	public String getRunIf() {
		return webxml.getRunIf();
	}

	public void setRunIf(String riff) {
		webxml.setRunIf(riff);
	}

	public String getLevel() {
		return webxml.getLevel();
	}

	public void setLevel(String level) {
		webxml.setLevel(level);
	}

	/**
	 * A missing refresh attribute means 0. A value that is not an integer makes parseInt throw
	 * NumberFormatException.
	 */
	public int getRefreshTime() {
		String tstr = webxml.getRefresh();
		if (tstr == null)
			return 0;
		int val = Integer.parseInt(tstr);
		return val;
	}

	/**
	 * Returns the first element of any node or repeat that has a refresh
	 * profile set, or null if there is none.
	 **/
	public xElement getRefreshElement() {
		// Searches groups, then nodes and repeats, then elements, in list order, so the first
		// match in document order wins.
		for (xGroup grp : groupList) {
			for (Object nodeOrRep : grp.nodeList) {
				if (nodeOrRep instanceof xNode) {
					ArrayList<Object> elemorbList = ((xNode) nodeOrRep)
							.getElemList();
					for (Object elemorb : elemorbList) {
						if (elemorb instanceof xElement) {
							xElement elem = (xElement) elemorb;
							if (elem.element.getRefreshProfile() != null)
								return elem;
						}
					}

				} else if (nodeOrRep instanceof xRepeat) {
					ArrayList<Object> elemorbList = ((xRepeat) nodeOrRep)
							.getElemList();
					for (Object elemorb : elemorbList) {
						if (elemorb instanceof xElement) {
							xElement elem = (xElement) elemorb;
							if (elem.element.getRefreshProfile() != null)
								return elem;
						}
					}
				}
			}
		}
		return null;
	}

	public String toString() {
		return this.getReadableName();
	}

	public String getName() {
		return name;
	}

	/**
	 * Builds the path from dir and newf with the -web.xml suffix and writes the current model to
	 * it. The name and XML name change even when the write fails, but pageXmlFile moves to the new
	 * file only after a successful write.
	 */
	public boolean setName(String dir, String newf) {
		String fileName = dir + System.getProperty("file.separator")
				+ checkAddExtn(newf);
		this.name = fileName;
		this.webxml.setName(getReadableName());
		xWebXmlFile file = new xWebXmlFile(fileName);
		FastPathXML fpath = new FastPathXML();
		fpath.setWebxml(this.webxml);
		file.setObj(fpath);
		try {
			file.write();
		} catch (java.io.FileNotFoundException e) {
			return false;
		}
		pageXmlFile = file;
		return true;
	}

	public ArrayList<xGroup> getGroupList() {
		return groupList;
	}

	/**
	 * Validation runs before anything is written, so a bad name throws IllegalArgumentException
	 * and creates no file. An unwritable path returns false instead of throwing.
	 */
	public static boolean createPage(String dir, String newf) {
		String fileName = dir + System.getProperty("file.separator")
				+ checkAddExtn(newf);
		xWebXmlFile file = new xWebXmlFile(fileName);
		String fName = file2ReadableName(fileName);
		if (RegularExpressions.isValidWithUnderScore(fName) == false) {
			xLog.error("Invalid WebXml Name : " + fName);
			throw new IllegalArgumentException();
		}
		FastPathXML fpath = new FastPathXML();
		Webxml webxml = new Webxml();
		webxml.setName(fName);
		webxml.setTitle(fName);
		webxml.setVersion(xie.gui.core.Application.webXmlVersion);
		fpath.setWebxml(webxml);
		file.setObj(fpath);
		try {
			file.write(fileName);
			return true;
		} catch (java.io.FileNotFoundException e) {
			return false;
		}
	}

	/**
	 * The filename is normalised to the -web.xml form first, because file2ReadableName needs that
	 * suffix to get the page name.
	 */
	public xPage(String filename) throws java.io.FileNotFoundException {
		xLog.response("Adding web xml file :" + filename);
		filename = checkAddExtn(filename);
		this.name = filename;
		String fName = file2ReadableName(filename);
		this.title = new String(fName);

		pageXmlFile = new xWebXmlFile(filename);
		FastPathXML fxml = pageXmlFile.getFastpath();
		// An unreadable or empty file is handled the same way as a new one: a default model is
		// built and written straight away.
		if (fxml == null || fxml.getWebxml() == null) {
			fxml = new FastPathXML();
			fxml.setWebxml(null);
		}
		if (fxml.getWebxml() == null) {
			this.webxml = new Webxml();
			this.webxml.setName(fName);
			this.webxml.setTitle(fName);
			this.webxml.setVersion(xie.gui.core.Application.webXmlVersion);
			fxml.setWebxml(this.webxml);
			pageXmlFile.setObj(fxml);
			pageXmlFile.write(filename);
		} else {
			this.webxml = fxml.getWebxml();
		}

		// Runs on both the loaded and the new model, so a file whose stored name breaks the
		// pattern fails construction.
		if (RegularExpressions.isValidWithUnderScore(this.webxml.getName()) == false) {
			xLog.error("Invalid WebXml Name : " + this.webxml.getName());
			throw new IllegalArgumentException();
		}
		for (Group grp : this.webxml.getGroup()) {
			xGroup xgrp = new xGroup(this);
			// Invalid groups are reported to the application and skipped rather than failing the
			// whole page.
			if (xgrp.isValid(grp, this.webxml) == false) {
				Application.getInance().setError(
						"Invalid Group '" + grp.getHeading() + "' in '"
								+ webxml.getName() + "' :: Ignoring");
				continue;
			}
			xgrp.setGroup(grp, this.webxml);
			this.groupList.add(xgrp);
			// Rebuilds the whole button map after each added group. Entries are overwritten each
			// time, so the map ends up covering all loaded groups.
			prepareHashMapForButtonsinPage();
		}
	}

	/**
	 * Walks every group's buttons and records a parent chain per button. For a button inside node
	 * n of group g with scope "node", the entry is [g, n, "node"]. Buttons whose parent is neither
	 * a node nor a repeat get [g, scope].
	 */
	public void prepareHashMapForButtonsinPage() {
		ArrayList<xButton> bList = new ArrayList<xButton>();
		ArrayList tempList = new ArrayList();
		Iterator itr = groupList.iterator();
		while (itr.hasNext()) {
			xGroup grp = (xGroup) itr.next();
			ArrayList<xButton> gbList = new ArrayList<xButton>();
			gbList = grp.getButtonListForGroup();
			Iterator itr1 = gbList.iterator();
			while (itr1.hasNext()) {
				xButton button = (xButton) itr1.next();
				ArrayList bpList = new ArrayList();
				bpList.add(grp);
				Object bparent = button.getParent();
				if (bparent instanceof xNode)
					bpList.add((xNode) bparent);
				else if (bparent instanceof xRepeat)
					bpList.add((xRepeat) bparent);
					bpList.add(button.getButton().getScope());
				buttonMap.put(button, bpList);
			}
		}
	}

	/**
	 * This method and the three below filter buttonMap keys by an exact scope string. HashMap keys
	 * have no set order, so neither do the results.
	 */
	public ArrayList getButtonsOfScopePage() {
		ArrayList pList = new ArrayList();
		Set set = buttonMap.keySet();
		Iterator itr = set.iterator();
		while (itr.hasNext()) {
			xButton button = (xButton) itr.next();
			if (button.getButton().getScope().equals("page"))
				pList.add(button);
		}
		return pList;
	}

	public ArrayList getButtonsOfScopeGroup() {
		ArrayList grList = new ArrayList();
		Set set = buttonMap.keySet();
		Iterator itr = set.iterator();
		while (itr.hasNext()) {
			xButton button = (xButton) itr.next();
			if (button.getButton().getScope().equals("group"))
				grList.add(button);
		}
		return grList;
	}

	public ArrayList getButtonsOfScopeNode() {
		ArrayList nList = new ArrayList();
		Set set = buttonMap.keySet();
		Iterator itr = set.iterator();
		while (itr.hasNext()) {
			xButton button = (xButton) itr.next();
			if (button.getButton().getScope().equals("node"))
				nList.add(button);
		}
		return nList;
	}

	public ArrayList getButtonsOfScopeRepeat() {
		ArrayList rList = new ArrayList();
		Set set = buttonMap.keySet();
		Iterator itr = set.iterator();
		while (itr.hasNext()) {
			xButton button = (xButton) itr.next();
			if (button.getButton().getScope().equals("repeat"))
				rList.add(button);
		}
		return rList;
	}

	/**
	 * Rebuilds the map when the button is unknown. If the button is in no group, the result is
	 * still null.
	 */
	public ArrayList getParentsListForButton(xButton button) {
		ArrayList pList = new ArrayList();
		if (!buttonMap.containsKey(button))
			prepareHashMapForButtonsinPage();
		pList = buttonMap.get(button);
		return pList;
	}

	/**
	 * Checks the group against the given model. A valid group is added to both the in-memory list
	 * and the XML group list so that save persists it. Cached lists and the button map are not
	 * updated here.
	 */
	public boolean add(xGroup grp, Webxml page) throws FileNotFoundException {
		if (!grp.isValid(grp.getGroup(), page))
			return false;
		groupList.add(grp);
		this.webxml.getGroup().add(grp.getGroup());
		return true;
	}

	public boolean remove(xGroup grp) {
		if (groupList.contains(grp) == false)
			return false;
		// Iterating over a copy keeps the loop valid if grp.remove changes grp.nodeList.
		ArrayList nrList = new ArrayList();
		nrList.addAll(grp.nodeList);
		for (Object nr : nrList) {
			if (nr instanceof xNode)
				grp.remove((xNode) nr);
			else if (nr instanceof xRepeat)
				grp.remove((xRepeat) nr);
		}

		groupList.remove(grp);
		webxml.getGroup().remove(grp.getGroup());
		return true;
	}

	public boolean save() throws java.io.FileNotFoundException {
		if (pageXmlFile == null)
			return false;
		return pageXmlFile.write();
	}

	/**
	 * Normalises to the -web.xml suffix. "home" and "home-web" become "home-web.xml", and
	 * "home.xml" becomes "home-web.xml". Because it cuts at the first ".xml", "a.xml.xml" also
	 * becomes "a-web.xml".
	 */
	private static String checkAddExtn(String file) {
		if (file.endsWith("-web.xml"))
			return file;
		if (file.endsWith("-web"))
			return file + ".xml";
		if (file.endsWith(".xml")) {
			String rem = file.substring(0, file.indexOf(".xml"));
			return rem + "-web.xml";
		}
		return file + "-web.xml";
	}

	public String getWebXmlName() {
		return webxml.getName();
	}

	public String getJsName() {
		return webxml.getJavaScript();
	}

	/**
	 * Keeps only the file's base name and cuts off the suffix, so "/pages/home-web.xml" gives
	 * "home". A name without "-web.xml" makes indexOf return -1, and substring then throws.
	 */
	public static String file2ReadableName(String fileName) {
		File file = new File(fileName);
		String read = file.getName();
		return read.substring(0, read.indexOf("-web.xml"));
	}

	public String getReadableName() {
		return file2ReadableName(this.name);
	}

	/**
	 * Caches the bare file name on first use. A later change of pageXmlFile through setName does
	 * not update it.
	 */
	String getFile() {
		if (xmlFileName == null) {
			File file = new File(pageXmlFile.getFileName());
			xmlFileName = file.getName();
			return xmlFileName;
		} else {
			return xmlFileName;
		}
	}

	public boolean hasFileControlGet() {
		return hasFileControl;
	}

	public void hasFileControlSet(boolean set) {
		hasFileControl = set;
	}

	/**
	 * Includes elements only from groups that pass the compile condition; nodes, repeats and
	 * elements are not checked separately. The contains check keeps each UI object once, with
	 * first-seen order kept.
	 */
	public ArrayList<xuiObject> getxuiObjList() {
		if (xuiobjList == null) {
			xuiobjList = new ArrayList<>();
			for (xGroup grp : groupList) {
				boolean compil = xieHelper.isCompileIf(grp);
				if (compil == false)
					continue;
				for (Object nodRep : grp.nodeList) {
					if (nodRep instanceof xNode) {

						ArrayList<Object> elemorbList = ((xNode) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xElement) {
								xElement elem = (xElement) elemorb;
								if (elem.getXuiObj() != null) {
									if (xuiobjList.contains(elem.getXuiObj()) == false)
										xuiobjList.add(elem.getXuiObj());
								}
							}
						}
					} // if (nodRep instanceof xNode)
					if (nodRep instanceof xRepeat) {

						ArrayList<Object> elemorbList = ((xRepeat) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xElement) {
								xElement elem = (xElement) elemorb;
								if (elem.getXuiObj() != null) {
									if (xuiobjList.contains(elem.getXuiObj()) == false)
										xuiobjList.add(elem.getXuiObj());
								}
							}
						}
					} // if (nodRep instanceof xRepeat)
				}
			}
		}
		return xuiobjList;
	}

	/**
	 * Uses the same walk as getxuiObjList. An element's object is added only when the element also
	 * has a UI object, so elements without one are left out.
	 */
	public ArrayList<xObject> getxObjList() {
		if (xobjList == null) {
			xobjList = new ArrayList<>();
			for (xGroup grp : groupList) {
				boolean compil = xieHelper.isCompileIf(grp);
				if (compil == false)
					continue;
				for (Object nodRep : grp.nodeList) {
					if (nodRep instanceof xNode) {

						ArrayList<Object> elemorbList = ((xNode) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xElement) {
								xElement elem = (xElement) elemorb;
								if (elem.getXuiObj() != null) {
									if (xobjList.contains(elem.getXObj()) == false)
										xobjList.add(elem.getXObj());
								}
							}
						}
					} // if (nodRep instanceof xNode)
					if (nodRep instanceof xRepeat) {

						ArrayList<Object> elemorbList = ((xRepeat) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xElement) {
								xElement elem = (xElement) elemorb;
								if (elem.getXuiObj() != null) {
									if (xobjList.contains(elem.getXObj()) == false)
										xobjList.add(elem.getXObj());
								}
							}
						}
					} // if (nodRep instanceof xRepeat)
				}
			}
		}
		return xobjList;
	}

	/**
	 * navigate the data structure of groups, node & repeats and cache the
	 * compiled list of elements with XID prepare hash map of HashMap<xid,
	 * elemOrRepeat>
	 **/
	public void prepareElemwithXidHash() {
		// The map is reused and never cleared, so calling this again adds entries on top of the
		// old ones and keeps stale ones.
		if (mapXidElemHash == null) {
			mapXidElemHash = new HashMap<String, Object>();
		}
		for (xGroup grp : this.getGroupList()) {
			boolean compil = xieHelper.isCompileIf(grp);
			if (compil == false)
				continue;
			String GrpId = grp.group.getId();
			for (Object nodRep : grp.getNodeOrRepeatList()) {
				ArrayList<Object> elemorbList = new ArrayList<>();
				String rnExt = "";
				String NodRepid = "";
				if (nodRep instanceof xNode) {
					compil = xieHelper.isCompileIf(nodRep);
					if (compil == false)
						continue;
					elemorbList = ((xNode) nodRep).getElemList();
					NodRepid = ((xNode) nodRep).node.getId();
				} else if (nodRep instanceof xRepeat) {
					compil = xieHelper.isCompileIf(nodRep);
					if (compil == false)
						continue;
					elemorbList = ((xRepeat) nodRep).getElemList();
					NodRepid = ((xRepeat) nodRep).repeat.getId();
				} else
					continue;
				for (Object elemorb : elemorbList) {
					String ElemId = "";
					if (elemorb instanceof xElement) {
						compil = xieHelper.isCompileIf(elemorb);
						if (compil == false)
							continue;
						xElement elem = (xElement) elemorb;
						ElemId = elem.element.getId();
					} else if (elemorb instanceof xButton) {
						compil = xieHelper.isCompileIf(elemorb);
						if (compil == false)
							continue;
						xButton but = (xButton) elemorb;
						ElemId = but.getButton().getId();
					} else {
						continue;
					}
					// For example, group "g1", node "n2" and element "e3" give the key "g1_n2_e3".
					// Equal ids in the same group and parent collide, and the later entry replaces
					// the earlier one.
					String xid = GrpId + "_" + NodRepid + "_" + ElemId;
					mapXidElemHash.put(xid, elemorb);
				}
			}
		}
	}

	/**
	 * Builds the map on first use. An unknown xid returns null.
	 */
	public Object getElemForXid(String xid) {
		if (this.mapXidElemHash == null) {
			prepareElemwithXidHash();
		}
		return this.mapXidElemHash.get(xid);
	}

	/**
	 * Only each element's own compile condition is checked here. Unlike prepareElemwithXidHash,
	 * elements under a non-compiled group or node are still included.
	 */
	public ArrayList<xElement> getCompilationElemList() {
		if (compilationElemList == null) {
			this.compilationElemList = new ArrayList<>();
			for (xGroup grp : this.getGroupList()) {
				for (Object nodRep : grp.getNodeOrRepeatList()) {
					if (nodRep instanceof xNode) {
						ArrayList<Object> elemorbList = ((xNode) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xElement) {
								boolean compil = xieHelper
										.isCompileIf(elemorb);
								if (compil == false)
									continue;
								xElement elem = (xElement) elemorb;
								compilationElemList.add(elem);
							}
						}
					}

					if (nodRep instanceof xRepeat) {
						ArrayList<Object> elemorbList = ((xRepeat) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xElement) {
								boolean compil = xieHelper
										.isCompileIf(elemorb);
								if (compil == false)
									continue;
								xElement elem = (xElement) elemorb;
								compilationElemList.add(elem);
							}
						}
					}
				}
			}
		}
		return this.compilationElemList;
	}

	/**
	 * Collects buttons from nodes only; buttons inside repeats are not included. Each button
	 * passes only its own compile condition.
	 */
	public ArrayList<xButton> getCompilationButtonList() {
		if (compilationButtonList == null) {
			this.compilationButtonList = new ArrayList<>();
			for (xGroup grp : this.getGroupList()) {
				for (Object nodRep : grp.getNodeOrRepeatList()) {
					if (nodRep instanceof xNode) {
						ArrayList<Object> elemorbList = ((xNode) nodRep)
								.getElemList();
						for (Object elemorb : elemorbList) {
							if (elemorb instanceof xButton) {
								boolean compil = xieHelper
										.isCompileIf(elemorb);
								if (compil == false)
									continue;
								xButton elem = (xButton) elemorb;
								compilationButtonList.add(elem);
							}
						}
					}

				}
			}
		}
		return this.compilationButtonList;
	}

}

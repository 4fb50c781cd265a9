/*
 * Indexes the ProductIf trees of ifdef misc XML files so compile-time and run-time conditions can
 * be browsed, edited and evaluated. prepareHashForIfs rebuilds flat per-type lists plus ifHash,
 * which maps each file and each node to its child list; it reruns after each successful add and
 * each save with regen, keeping them in step with the files. add, remove and updateIf edit the
 * bound objects in place and then save. checkCompileIf evaluates a named CompileIf through
 * travCompileList and checkFeat against the site's feature catalog and caches each result by name.
 */
package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import xie.autogen.misc.CompileIf;
import xie.autogen.misc.CompileIfAnd;
import xie.autogen.misc.CompileIfCond;
import xie.autogen.misc.CompileIfOr;
import xie.autogen.misc.CompileIfUse;
import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Feature;
import xie.autogen.misc.Misc;
import xie.autogen.misc.ProductIf;
import xie.autogen.misc.RunIf;
import xie.autogen.misc.RunIfAnd;
import xie.autogen.misc.RunIfCond;
import xie.autogen.misc.RunIfOr;
import xie.autogen.misc.RunIfUse;
import xie.core.obj.xCatalog;
import xie.core.util.xLog;
import xie.core.web.xSite;
import xie.gui.core.Application;

/*
 *     <ProductIf name="prodifcond1">
      <CompileIfCond name="compif1" macro="myMacro1" />
      <CompileIf name="compifcond6"></CompileIf>
         <CompileIf name="compif_1">
         <CompileIfCond name="compif1" macro="daa" />
	         <CompileIfUse name="compifuse1" cond="compif1" />
	     	      <CompileIfUse name="compifuse1" cond="compif1" />
          </CompileIf>
         <CompileIfUse name="compifuse2" />
         <CompileIfUse name="compifuse3" />
      <CompileIfAnd name="compiland1"></CompileIfAnd>
   </ProductIf>
   
 */
public class xIfContainer extends xMiscContainer {

	/**
	 * These lists and ifHash stay null until prepareHashForIfs first runs, on a successful add or
	 * a save with regen, so the getters, findParent and findIf need a file to have been loaded
	 * first.
	 */
	ArrayList<RunIfCond> runIfConditions;
	ArrayList<RunIf> runIfs;

	ArrayList<CompileIf> compileIfs;
	ArrayList<CompileIfCond> compileIfConditions;

	ArrayList<ProductIf> productIfs;

	ArrayList<CompileIfOr> compileIfOrs;
	ArrayList<CompileIfAnd> compileIfAnds;
	ArrayList<RunIfOr> runIfOrs;
	ArrayList<RunIfAnd> runIfAnds;

	ArrayList<CompileIfUse> compileIfUses;
	ArrayList<RunIfUse> runIfUses;

	//These are cached copies that are used as they are without needing to regenerate all the time
	LinkedHashMap<Object, ArrayList> ifHash;

	//cache for compile ifs.
	LinkedHashMap<String, String> compileIfHash = new LinkedHashMap<String, String>();

	/**
	 * Overwritten by every checkFeat call.
	 */
	ArrayList<Feature> featList;
	xCatalog catalog;

	public xIfContainer() {
		super("Ifdefs");
		// The catalog is read once here, whereas checkFeat fetches its feature list afresh from
		// the site on each call.
		catalog = xSite.getSite().getObjCatalog();
	}

	public boolean addNewFile(File file, Object parent) throws FileNotFoundException {
		FastPathXML fxml = new FastPathXML();
		Misc misc = new Misc();
		misc.setVersion(Application.miscXmlVersion);
		fxml.setMisc(misc);
		misc.setProductIf(new ProductIf());
		xMiscXmlFile xmiscfile = new xMiscXmlFile(file.getAbsolutePath());
		xmiscfile.setObj(fxml);
		// Written without regen because the file is not registered yet, so a rebuild would not see
		// it.
		save(xmiscfile, false);

		// The base add bypasses this class's own add, so no rebuild happens here and its result is
		// ignored; the save with regen that follows writes the file again and rebuilds the lists
		// so the new empty ProductIf appears in ifHash.
		super.add(file.getAbsolutePath(), parent);
		save(xmiscfile, true);
		return true;
	}

	public boolean add(String filename, Object parent) {
		xLog.response("Adding ifdef xml file :" + filename);
		if (!super.add(filename, parent))
			return false;

		//this is done on each add so the changes can be reflected.
		prepareHashForIfs();
		return true;
	}

	public ArrayList<CompileIf> getCompileIfs() {
		return compileIfs;
	}

	public ArrayList<CompileIfCond> getCompileIfConditions() {
		return compileIfConditions;
	}

	public ArrayList<RunIf> getRunIfs() {
		return runIfs;
	}

	public ArrayList<RunIfCond> getRunIfConditions() {
		return runIfConditions;
	}

	/**
	 * Returns the live map; each rebuild replaces it with a new one, so a caller holding an older
	 * map keeps seeing the tree as it was.
	 */
	public LinkedHashMap getHashForIfs() {
		return ifHash;
	}

	//this hash is rearranged and regenerated only when a file is added or saved.
	//it cuts down the overhead overall

	public void prepareHashForIfs() {

		//all lists are rebuilt from scratch on each call.

		runIfConditions = new ArrayList();
		runIfs = new ArrayList();
		compileIfs = new ArrayList();
		compileIfConditions = new ArrayList();

		productIfs = new ArrayList();

		compileIfOrs = new ArrayList();
		compileIfAnds = new ArrayList();
		runIfOrs = new ArrayList();
		runIfAnds = new ArrayList();

		compileIfUses = new ArrayList();
		runIfUses = new ArrayList();

		ArrayList<Object> xcompileList = new ArrayList<Object>();

		//this ifHash contains the tree structure with the first level items being the ifdefxmlfile tags.
		//the childs of this are the productif items
		//the children of that are compileif items or runif items
		//the children of compileif/runif items are their and/or/use items.

		ArrayList<Object> xrunAnds = null;

		// Keys are files and tree nodes, so lookups rely on their equals and hashCode; a file
		// whose ProductIf is null never gets a key.
		ifHash = new LinkedHashMap<Object, ArrayList>();
		ArrayList<Object> tmpif = null;

		ProductIf pif = null;

		xMiscXmlFile miscxml = null;

		for (Iterator xfit = miscXmlFileList.iterator(); xfit.hasNext();) {

			miscxml = (xMiscXmlFile) xfit.next();
			tmpif = new ArrayList();
			// This comparison is case-sensitive; files of other types are skipped without entering
			// ifHash.
			if (!miscxml.getType().equals(xMiscXmlFile.TYPE_IFDEFXML))
				continue;

			pif = miscxml.getFastPath().getMisc().getProductIf();
			if (pif == null) {
				xLog.warn("Empty Product if section in " + miscxml.getFileName());
				continue;
			}

			// A file already keyed in this pass keeps its list, so a file listed twice gets its
			// ProductIf appended a second time.
			if (ifHash.get(miscxml) != null)
				tmpif = ifHash.get(miscxml);

			ifHash.put(miscxml, tmpif);
			// A per-file work list seeded with the top-level CompileIf and RunIf nodes, while the
			// per-type lists keep collecting across all files.
			xrunAnds = new ArrayList();
			productIfs.add(pif);

			tmpif = ifHash.get(miscxml);
			tmpif.add(pif);
			ifHash.put(miscxml, tmpif);

			// The ProductIf's child list holds only CompileIf and RunIf; conditions go only to the
			// flat condition lists and get no ifHash key.
			tmpif = new ArrayList();
			ifHash.put(pif, tmpif);

			//compile ifs and run ifs go into the tree; conditions are only collected.
			for (Iterator cit = pif.getCompileIfOrRunIfOrCompileIfCondOrRunIfCond().iterator(); cit.hasNext();) {
				Object obj = cit.next();
				if (obj instanceof CompileIf) {
					tmpif.add(obj);
					xrunAnds.add(obj);
				} else if (obj instanceof RunIf) {
					tmpif.add(obj);
					xrunAnds.add(obj);
				} else {
					if (obj instanceof CompileIfCond) {
						compileIfConditions.add((CompileIfCond) obj);
					}
					if (obj instanceof RunIfCond) {
						runIfConditions.add((RunIfCond) obj);
					}
				}
			}

			Object objx = null;
			Object objtmp = null;
			ArrayList<Object> xchilds = null;
			// Breadth-first walk: size() is read on every pass, so children appended below are
			// visited in turn. For CompileIf A holding CompileIfAnd B holding CompileIfUse C, the
			// list grows [A], [A,B], [A,B,C], giving A to [B], B to [C], C to [].
			for (int cnt = 0; cnt < xrunAnds.size(); cnt++) {
				objx = xrunAnds.get(cnt);
				xchilds = new ArrayList();
				if (objx instanceof RunIf) {
					for (Iterator rit = ((RunIf) objx).getRunIfAndOrRunIfOr().iterator(); rit.hasNext();) {
						objtmp = rit.next();
						xrunAnds.add(objtmp);
						xchilds.add(objtmp);
					}
					runIfs.add((RunIf) objx);
				} else if (objx instanceof CompileIf) {
					for (Iterator cit = ((CompileIf) objx).getCompileIfAndOrCompileIfOr().iterator(); cit.hasNext();) {
						objtmp = cit.next();
						xrunAnds.add(objtmp);
						xchilds.add(objtmp);
					}
					compileIfs.add((CompileIf) objx);
				} else if (objx instanceof RunIfOr) {
					for (Iterator rit = ((RunIfOr) objx).getRunIfUseOrRunIfAndOrRunIfOr().iterator(); rit.hasNext();) {
						objtmp = rit.next();
						xrunAnds.add(objtmp);
						xchilds.add(objtmp);
					}
					runIfOrs.add((RunIfOr) objx);
				} else if (objx instanceof RunIfAnd) {
					for (Iterator ait = ((RunIfAnd) objx).getRunIfUseOrRunIfAndOrRunIfOr().iterator(); ait.hasNext();) {
						objtmp = ait.next();
						xrunAnds.add(objtmp);
						xchilds.add(objtmp);
					}
					runIfAnds.add((RunIfAnd) objx);
				} else if (objx instanceof CompileIfOr) {
					for (Iterator cit = ((CompileIfOr) objx).getCompileIfUseOrCompileIfAndOrCompileIfOr().iterator(); cit.hasNext();) {
						objtmp = cit.next();
						xrunAnds.add(objtmp);
						xchilds.add(objtmp);
					}
					compileIfOrs.add((CompileIfOr) objx);
				} else if (objx instanceof CompileIfAnd) {
					for (Iterator cit = ((CompileIfAnd) objx).getCompileIfUseOrCompileIfAndOrCompileIfOr().iterator(); cit.hasNext();) {
						objtmp = cit.next();
						xrunAnds.add(objtmp);
						xchilds.add(objtmp);
					}
					compileIfAnds.add((CompileIfAnd) objx);
				} else if (objx instanceof CompileIfUse) {
					compileIfUses.add((CompileIfUse) objx);
				} else if (objx instanceof RunIfUse) {
					runIfUses.add((RunIfUse) objx);
				}
				// Every visited node is keyed, use items included, with an empty list when it has
				// no children.
				ifHash.put(objx, xchilds);
			} //for loop
		} //for xmiscxml file loop

	} //prepareHash

	//These updates need to be updated to xmisc file too.
	public void updateIf(Object fromObj, Object toObj, xMiscXmlFile xmiscxml) {

		// Copying happens only for matching types: the macro for compile conditions, or func and
		// arg for run conditions; a mismatched pair changes nothing and saves nothing.
		if (fromObj instanceof CompileIfCond && toObj instanceof CompileIfCond) {
			((CompileIfCond) fromObj).setMacro(((CompileIfCond) toObj).getMacro());
			save(xmiscxml, true);
		} else if (fromObj instanceof RunIfCond && toObj instanceof RunIfCond) {
			((RunIfCond) fromObj).setFunc(((RunIfCond) toObj).getFunc());
			((RunIfCond) fromObj).setArg(((RunIfCond) toObj).getArg());
			save(xmiscxml, true);
		}

	}

	public void save(xMiscXmlFile xmiscxml, boolean regen) {
		try {
			// Writes to the file's own name. Any exception is printed and swallowed, so callers
			// see no failure, and the rebuild is skipped when the write throws.
			xmiscxml.write(xmiscxml.getFileName());
			if (regen)
				prepareHashForIfs();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	//This gets parent of an object: the enclosing ifdef element, or the xmiscxml file for a productif.
	public Object findParent(Object obj) {

		int found = 0;
		int cnt = 0;
		// Walks every list with one shared index until cnt passes the longest list, so the search
		// interleaves the lists; with 2 ProductIfs and 5 CompileIfs it checks cnt 0 to 4 and stops
		// at 5.
		do {
			found = 0;
			if (cnt < miscXmlFileList.size()) {
				found = 1;
				ProductIf filePif = miscXmlFileList.get(cnt).getFastPath().getMisc().getProductIf();
				if (filePif != null && filePif.equals(obj))
					return miscXmlFileList.get(cnt);
			}
			if (cnt < productIfs.size()) {
				found = 1;
				if (productIfs.get(cnt).getCompileIfOrRunIfOrCompileIfCondOrRunIfCond().contains(obj))
					return productIfs.get(cnt);
			}
			if (cnt < compileIfs.size()) {
				found = 1;
				if (compileIfs.get(cnt).getCompileIfAndOrCompileIfOr().contains(obj))
					return compileIfs.get(cnt);
			}

			if (cnt < compileIfOrs.size()) {
				found = 1;
				if (compileIfOrs.get(cnt).getCompileIfUseOrCompileIfAndOrCompileIfOr().contains(obj))
					return compileIfOrs.get(cnt);
			}

			if (cnt < compileIfAnds.size()) {
				found = 1;
				if (compileIfAnds.get(cnt).getCompileIfUseOrCompileIfAndOrCompileIfOr().contains(obj))
					return compileIfAnds.get(cnt);
			}

			if (cnt < runIfs.size()) {
				found = 1;
				if (runIfs.get(cnt).getRunIfAndOrRunIfOr().contains(obj))
					return runIfs.get(cnt);
			}

			if (cnt < runIfOrs.size()) {
				found = 1;
				if (runIfOrs.get(cnt).getRunIfUseOrRunIfAndOrRunIfOr().contains(obj))
					return runIfOrs.get(cnt);
			}
			if (cnt < runIfAnds.size()) {
				found = 1;
				if (runIfAnds.get(cnt).getRunIfUseOrRunIfAndOrRunIfOr().contains(obj))
					return runIfAnds.get(cnt);
			}

			// No list has an element at this index, so every candidate has been checked.
			if (found == 0)
				break;
			cnt++;

		} while (true);

		System.out.println("returning null ob...........");
		return null;
	}

	public Object findIf(String name) {
		int found = 0;
		int cnt = 0;
		// Same interleaved scan as findParent, but over conditions, CompileIfs and RunIfs only;
		// and, or and use items are never matched.
		do {
			found = 0;

			if (cnt < runIfConditions.size()) {
				found = 1;
				// matches treats name as a regular expression that must cover the whole stored
				// name, so a name containing pattern characters such as a dot can match other
				// entries.
				if (runIfConditions.get(cnt).getName().matches(name))
					return runIfConditions.get(cnt);
			}

			if (cnt < compileIfs.size()) {
				found = 1;
				if (compileIfs.get(cnt).getName().matches(name))
					return compileIfs.get(cnt);
			}

			if (cnt < compileIfConditions.size()) {
				found = 1;
				if (compileIfConditions.get(cnt).getName().matches(name))
					return compileIfConditions.get(cnt);
			}

			if (cnt < runIfs.size()) {
				found = 1;
				if (runIfs.get(cnt).getName().matches(name))
					return runIfs.get(cnt);
			}

			if (found == 0)
				break;
			cnt++;

		} while (true);

		System.out.println("returning null ob...........");
		return null;
	}

	//This adds an object to ifdef super object in this hierarchy
	//Also it adds it to the xmlfile specified.

	public boolean add(Object child, Object parent, xMiscXmlFile xmiscxml) {
		// Only these parent and child pairings are accepted, following the element nesting; a
		// CompileIf, for instance, takes an and or an or but no use item. Any other pairing
		// returns false without saving.
		if ((child instanceof CompileIf || child instanceof CompileIfCond) && parent instanceof ProductIf) {
			((ProductIf) parent).getCompileIfOrRunIfOrCompileIfCondOrRunIfCond().add(child);
		} else if ((child instanceof CompileIfOr || child instanceof CompileIfAnd) && parent instanceof CompileIf) {
			((CompileIf) parent).getCompileIfAndOrCompileIfOr().add(child);
		} else if ((child instanceof CompileIfUse || child instanceof CompileIfOr || child instanceof CompileIfAnd)
				&& parent instanceof CompileIfOr) {
			((CompileIfOr) parent).getCompileIfUseOrCompileIfAndOrCompileIfOr().add(child);
		} else if ((child instanceof CompileIfUse || child instanceof CompileIfOr || child instanceof CompileIfAnd)
				&& parent instanceof CompileIfAnd) {
			((CompileIfAnd) parent).getCompileIfUseOrCompileIfAndOrCompileIfOr().add(child);
		}

		else if ((child instanceof RunIf || child instanceof RunIfCond) && parent instanceof ProductIf) {
			((ProductIf) parent).getCompileIfOrRunIfOrCompileIfCondOrRunIfCond().add(child);
		} else if ((child instanceof RunIfOr || child instanceof RunIfAnd) && parent instanceof RunIf) {
			((RunIf) parent).getRunIfAndOrRunIfOr().add(child);
		}

		else if ((child instanceof RunIfUse || child instanceof RunIfOr || child instanceof RunIfAnd) && parent instanceof RunIfOr) {
			((RunIfOr) parent).getRunIfUseOrRunIfAndOrRunIfOr().add(child);
		}

		else if ((child instanceof RunIfUse || child instanceof RunIfOr || child instanceof RunIfAnd) && parent instanceof RunIfAnd) {
			((RunIfAnd) parent).getRunIfUseOrRunIfAndOrRunIfOr().add(child);
		} else
			return false;

		// xmiscxml is the file written and is not checked against the file holding parent; the
		// save then rebuilds every list.
		save(xmiscxml, true);
		return true;
	} //add

	//This removes an object to ifdef super object in this hierarchy
	//Also it removes it to the xmlfile specified.
	public boolean remove(xMiscXmlFile xml, Object child, Object parent) {
		// The child type is not checked; List.remove drops the first equal entry, and the file is
		// saved and rebuilt even if nothing was removed. An unknown parent type returns false
		// without saving.
		if (parent instanceof ProductIf) {
			((ProductIf) parent).getCompileIfOrRunIfOrCompileIfCondOrRunIfCond().remove(child);
		} else if (parent instanceof CompileIf) {
			((CompileIf) parent).getCompileIfAndOrCompileIfOr().remove(child);
		} else if (parent instanceof CompileIfOr) {
			((CompileIfOr) parent).getCompileIfUseOrCompileIfAndOrCompileIfOr().remove(child);
		} else if (parent instanceof CompileIfAnd) {
			((CompileIfAnd) parent).getCompileIfUseOrCompileIfAndOrCompileIfOr().remove(child);
		} else if (parent instanceof RunIf) {
			((RunIf) parent).getRunIfAndOrRunIfOr().remove(child);
		} else if (parent instanceof RunIfOr) {
			((RunIfOr) parent).getRunIfUseOrRunIfAndOrRunIfOr().remove(child);
		} else if (parent instanceof RunIfAnd) {
			((RunIfAnd) parent).getRunIfUseOrRunIfAndOrRunIfOr().remove(child);
		} else
			return false;

		save(xml, true);
		return true;
	}

	public boolean checkCompileIf(String compileIf) {

		//a missing compile if always passes.

		if (compileIf == null)
			return true;

		// Results are cached as the strings true or false; prepareHashForIfs and save leave this
		// cache as it is, so a name evaluated once keeps its result after later edits.
		if (compileIfHash.containsKey(compileIf)) {
			if (compileIfHash.get(compileIf).matches("true"))
				return true;
			else
				return false;
		}

		ArrayList noTrue = new ArrayList();
		boolean ingoing = false;
		ArrayList children = null;
		CompileIf cif = null;

		boolean revObj = false;

		children = getCompileIfs();
		// Every CompileIf with exactly this name is scanned, and each top-level and/or result
		// overwrites ingoing, so the last one decides: children [Or true, And false] give false.
		// An unknown name or a CompileIf without children yields false, which is cached too.
		for (int i = 0; i < children.size(); i++) {
			cif = (CompileIf) children.get(i);
			if (cif.getName().compareTo(compileIf) != 0)
				continue;

			for (Iterator mit = cif.getCompileIfAndOrCompileIfOr().iterator(); mit.hasNext();) {
				revObj = false;
				Object cobj = mit.next();

				revObj = travCompileList(cobj);
				ingoing = revObj;
			}
		}

		if (ingoing)
			compileIfHash.put(compileIf, "true");
		else
			compileIfHash.put(compileIf, "false");

		return ingoing;
	}

	//Evaluates nested and/or items first, then the use items of the same level.
	public boolean travCompileList(Object cobj) {
		Object nobj = null;
		boolean revObj = false;
		boolean doneObj = false;
		boolean featObj = false;
		boolean doneFeat = false;

		// Nested and/or items are checked first in document order and use items afterwards,
		// whatever their order in the file; the first false ends the call. For And[Use a=yes,
		// Or[Use b=no, Use c=yes]] the Or gives true, then a gives true, so the And is true.
		if (cobj instanceof CompileIfAnd) {
			//If And, its gotta be all true.
			ArrayList<CompileIfUse> ccList = new ArrayList<CompileIfUse>();
			for (Iterator mit = ((CompileIfAnd) cobj).getCompileIfUseOrCompileIfAndOrCompileIfOr().iterator(); mit.hasNext();) {
				nobj = mit.next();
				if (nobj instanceof CompileIfUse) {
					ccList.add((CompileIfUse) nobj);
					continue;
				}

				doneObj = false;
				doneObj = travCompileList(nobj);
				revObj = doneObj;
				doneObj = true;
				if (revObj == false)
					return false;
			}
			for (int ix = 0; ix < ccList.size(); ix++) {
				CompileIfUse ccu = ccList.get(ix);
				featObj = false;
				featObj = checkFeat(ccu);
				doneFeat = true;
				if (featObj == false)
					return false;
			}
		}

		//This is OR condition
		if (cobj instanceof CompileIfOr) {
			//If Or, the first true one is enough
			ArrayList<CompileIfUse> ccList = new ArrayList<CompileIfUse>();
			// Nested items come first here too, and the first true nested item, then the first
			// true use item, returns true at once.
			for (Iterator mit = ((CompileIfOr) cobj).getCompileIfUseOrCompileIfAndOrCompileIfOr().iterator(); mit.hasNext();) {
				nobj = mit.next();
				if (nobj instanceof CompileIfUse) {
					ccList.add((CompileIfUse) nobj);
					continue;
				}

				doneObj = false;
				doneObj = travCompileList(nobj);
				revObj = doneObj;
				doneObj = true;
				if (revObj == true)
					return revObj;
			}
			for (int ix = 0; ix < ccList.size(); ix++) {
				CompileIfUse ccu = ccList.get(ix);
				featObj = false;
				featObj = checkFeat(ccu);
				doneFeat = true;
				if (featObj == true)
					return featObj;
			}
		}

		// Reached only without an early return: for an And every item passed, for an Or every item
		// failed. An empty And or Or, or an object of any other type, gives false.
		if (doneObj == true) {
			if (doneFeat == true) {
				if (revObj && featObj)
					return true;
				else
					return false;
			} else {
				if (revObj)
					return true;
				else
					return false;
			}
		} else {
			if (doneFeat == true) {
				if (featObj)
					return true;
				else
					return false;
			}
			return false;
		}

	}

	public boolean checkFeat(CompileIfUse ccu) {
		boolean retv = false;

		// Fetched anew from the site's catalog on every call, so feature changes show up without a
		// rebuild.
		featList = xSite.getSite().getObjCatalog().getFeatureContainer().getFeatures(null);

		ArrayList children = null;
		children = getCompileIfConditions();
		assert children != null;

		for (int i = 0; i < children.size(); i++) {
			CompileIfCond cifcond = (CompileIfCond) children.get(i);
			// Only the first condition whose name equals the use item's cond is consulted; a cond
			// matching no condition gives false.
			if (ccu.getCond().compareTo(cifcond.getName()) != 0)
				continue;
			String strval = cifcond.getMacro();
			Feature featLocal;
			retv = false;
			//the first feature with the macro's name decides
			for (Iterator xfit = featList.iterator(); xfit.hasNext();) {
				featLocal = (Feature) xfit.next();
				if (strval.compareTo(featLocal.getName()) == 0) {
					// True only when the value is exactly the lowercase string yes; a macro naming
					// no feature leaves the result false.
					retv = featLocal.getYesOrNo().compareTo("yes") == 0;
					break;
				}
			}
			return retv;
		}
		return false;
	}

	/**
	 * Collects only the direct RunIfUse children of a RunIfAnd or RunIfOr; nested and/or items are
	 * skipped, and any other object gives an empty list.
	 */
	public ArrayList<RunIfUse> getRunUseList(Object oobj) {
		ArrayList<RunIfUse> list = new ArrayList<RunIfUse>();

		if (oobj instanceof RunIfAnd) {
			for (Iterator it = ((RunIfAnd) oobj).getRunIfUseOrRunIfAndOrRunIfOr().iterator(); it.hasNext();) {
				Object obj = it.next();
				if (obj instanceof RunIfUse)
					list.add((RunIfUse) obj);
			}
		}
		else if (oobj instanceof RunIfOr) {
			for (Iterator it = ((RunIfOr) oobj).getRunIfUseOrRunIfAndOrRunIfOr().iterator(); it.hasNext();) {
				Object obj = it.next();
				if (obj instanceof RunIfUse)
					list.add((RunIfUse) obj);
			}
		}

		return list;
	}

	public int getRunUseListSize(Object oobj) {
		ArrayList<RunIfUse> list = new ArrayList<RunIfUse>();

		if (oobj instanceof RunIfAnd) {
			for (Iterator it = ((RunIfAnd) oobj).getRunIfUseOrRunIfAndOrRunIfOr().iterator(); it.hasNext();) {
				Object obj = it.next();
				if (obj instanceof RunIfUse)
					list.add((RunIfUse) obj);
			}
		}
		else if (oobj instanceof RunIfOr) {
			for (Iterator it = ((RunIfOr) oobj).getRunIfUseOrRunIfAndOrRunIfOr().iterator(); it.hasNext();) {
				Object obj = it.next();
				if (obj instanceof RunIfUse)
					list.add((RunIfUse) obj);
			}
		}

		return list.size();
	}

	/**
	 * Returns the first run condition whose name equals cond exactly, or null when none does.
	 */
	public RunIfCond getRunCond(String cond) {
		ArrayList<RunIfCond> retarry = new ArrayList<RunIfCond>();
		ArrayList children = getRunIfConditions();
		RunIfCond rf = null;
		for (int i = 0; i < children.size(); i++) {
			rf = (RunIfCond) children.get(i);
			if (rf.getName().compareTo(cond) == 0)
				return rf;
		}
		return null;
	}

	public boolean isRunAnd(Object obj) {
		if (obj instanceof RunIfAnd)
			return true;
		return false;
	}

	public boolean isRunOr(Object obj) {
		if (obj instanceof RunIfOr)
			return true;
		return false;
	}

}

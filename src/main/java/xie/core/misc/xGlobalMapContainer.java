/*
 * Registers global-map misc XML files with the shared misc container and flattens the Gmap entries
 * of their Global sections into one list. New files are written to disk with an empty Misc before
 * they are registered, and each add or remove of an entry saves its file straight away.
 */
package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Global;
import xie.autogen.misc.Gmap;
import xie.autogen.misc.Misc;
import xie.core.util.xLog;
import xie.gui.core.Application;

public class xGlobalMapContainer extends xMiscContainer {

	/**
	 * Rebuilt from scratch on every getGlobalMapList call; it holds the same Gmap objects the
	 * files hold, not copies.
	 */
	ArrayList<Gmap> globalmapList;

	public xGlobalMapContainer() {
		super("GlobalMap");
	}

	public boolean add(String filename, Object parent) {
		xLog.response("Adding global map xml file :" + filename);
		if (!super.add(filename, this))
			return false;
		return true;
	}

	public boolean addNewFile(File file, Object parent) throws FileNotFoundException {
		FastPathXML fxml = new FastPathXML();
		Misc misc = new Misc();
		misc.setVersion(Application.miscXmlVersion);
		fxml.setMisc(misc);
		xMiscXmlFile xmiscfile = new xMiscXmlFile(file.getAbsolutePath());
		xmiscfile.setObj(fxml);
		// Written first, so the file exists on disk when add registers it by its absolute path.
		xmiscfile.save();
		return add(file.getAbsolutePath(), parent);
	}

	public ArrayList<Gmap> getGlobalMapList() {

		globalmapList = new ArrayList<Gmap>();

		xMiscXmlFile xmisc;
		Iterator xgit;

		// Every registered file is walked, whatever its type; a file with two Global sections of
		// one Gmap each adds two entries.
		Iterator it = miscXmlFileList.iterator();
		while (it.hasNext()) {
			xmisc = (xMiscXmlFile) it.next();

			for (xgit = xmisc.getFastPath().getMisc().getGlobal().iterator(); xgit.hasNext();) {
				Global global = (Global) xgit.next();
				for (Gmap gmap : global.getGmap()) {
					globalmapList.add(gmap);
				}
			}
		}
		return globalmapList;
	}

	public boolean add(xMiscXmlFile xmiscxml, Global global) {
		// The type check ignores letter case; a file of another type is left untouched and
		// unsaved.
		if (!xmiscxml.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_GLOBAL_MAP))
			return false;

		xmiscxml.getFastPath().getMisc().getGlobal().add(global);
		xmiscxml.save();
		return true;
	}

	public boolean remove(xMiscXmlFile xmiscxml, Gmap gmap) {
		if (!xmiscxml.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_GLOBAL_MAP))
			return false;

		// map entries live inside the Global sections, not in the Global list itself
		for (Global global : xmiscxml.getFastPath().getMisc().getGlobal()) {
			// List.remove drops only the first equal entry in each section, and the file is saved
			// even when no section held the gmap.
			global.getGmap().remove(gmap);
		}
		xmiscxml.save();
		return true;
	}

	public void save(xMiscXmlFile xml) {
		xml.save();
	}
}

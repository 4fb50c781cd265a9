/*
 * Keeps level-mapping misc XML files and offers lookups over the Level entries they hold. Files
 * are registered through add, which hands this container to the base add so that isValid rejects a
 * file whose level names collide with names already loaded or repeat inside the file itself.
 * addNewFile first writes an empty Misc document at the current version, so the base existence
 * check passes. getLevels rebuilds a flat list from every registered file on each call, and
 * findLevel and isCodeMapped scan that list. The Level-taking add and remove edit one file's
 * parsed tree and save it at once.
 */
package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Level;
import xie.autogen.misc.Misc;
import xie.core.util.xLog;
import xie.gui.core.Application;

/**
 * Level Container holds all the Levels Mapping Xml Files
 * 
 * controls add/edit/delete Levels Mapping Xml
 * 
 */

public class xLevelContainer extends xMiscContainer {

	/**
	 * Refilled by getLevels on every call, so it holds only what the last call collected.
	 */
	ArrayList<Level> levels = new ArrayList<Level>();

	public xLevelContainer() {
		super("Levels");
	}

	public boolean addNewFile(File file, Object container)
			throws FileNotFoundException {
		// Saving comes before add because the base add rejects a path whose file does not exist
		// yet.
		FastPathXML obj = new FastPathXML();
		Misc m = new Misc();
		m.setVersion(Application.miscXmlVersion);
		obj.setMisc(m);
		xMiscXmlFile xmlf = new xMiscXmlFile(file.getAbsolutePath());
		xmlf.setObj(obj);
		xmlf.save();
		return add(file.getAbsolutePath(), container);
	}

	@Override
	public boolean add(String filename, Object container) {
		xLog.response("Adding levels xml file :" + filename);
		// Passes this rather than the caller's container, so the base add always runs this class's
		// duplicate-name check.
		if (!super.add(filename, this))
			return false;

		return true;
	}

	public boolean add(xMiscXmlFile currentFile, Level level) {
		// Refuses any file whose type is not level, which needs a valid tree and a name ending in
		// -level.xml.
		if (!currentFile.getType().equalsIgnoreCase(
				xMiscXmlFile.TYPE_LEVELSXML)) {
			return false;
		}
		FastPathXML fp = currentFile.getFastPath();
		fp.getMisc().getLevel().add(level);
		currentFile.save();
		return true;
	}

	public boolean isValid(xMiscXmlFile newFile) {
		List list = new ArrayList();
		Iterator it = getmiscXmlFileList().iterator();
		while (it.hasNext()) {
			xMiscXmlFile file = (xMiscXmlFile) it.next();
			FastPathXML fp = file.getFastPath();
			for (Level l : fp.getMisc().getLevel()) {
				list.add(l.getName());
			}
		}
		FastPathXML fp = newFile.getFastPath();
		// verify new levels from one file are not duplicated
		for (Level l : fp.getMisc().getLevel()) {
			list.add(l.getName());
		}

		for (Level l : fp.getMisc().getLevel()) {
			// A name that appears once has equal first and last indexes. For [low, high, low],
			// indexOf(low) is 0 and lastIndexOf(low) is 2, so the file is rejected.
			if (list.indexOf(l.getName()) != list.lastIndexOf(l.getName())) {
				xLog
						.error("xLevelContainer : Invalid Validations File with Duplicate Validation "
								+ l.getName());
				return false;
			}
		}
		return true;
	}

	public Level findLevel(String name) {
		for (Level lvl : getLevels()) {
			if (lvl.getName().equalsIgnoreCase(name))
				return lvl;

		}
		return null;
	}

	public ArrayList<Level> getLevels() {
		levels = new ArrayList<Level>();
		for (Iterator<xMiscXmlFile> itr = getmiscXmlFileList().iterator(); itr
				.hasNext();) {
			xMiscXmlFile listFileObj = itr.next();
			FastPathXML fastpath = listFileObj.getFastPath();
			for (Level level : fastpath.getMisc().getLevel()) {
				levels.add(level);
			}
		}
		return levels;
	}

	public boolean isCodeMapped(String levelName) {
		for (Level lvl : getLevels()) {
			// Matches each level's value, not its name, ignoring case; null entries and levels
			// with no value are skipped.
			if (lvl != null && lvl.getValue() != null
					&& lvl.getValue().equalsIgnoreCase(levelName))
				return true;
		}
		return false;
	}

	public void save(xMiscXmlFile file) {
		file.save();
	}

	public boolean remove(xMiscXmlFile currentFile, Level c) {
		if (!currentFile.getType().equalsIgnoreCase(
				xMiscXmlFile.TYPE_LEVELSXML)) {
			return false;
		}
		FastPathXML fp = currentFile.getFastPath();
		fp.getMisc().getLevel().remove(c);
		currentFile.save();
		return true;
	}

}

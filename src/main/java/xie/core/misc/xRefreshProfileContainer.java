/*
 * Keeps refresh-profile misc XML files and a cached view of their profiles and options. After each
 * successful add, prepareHashMapForRefProfiles rebuilds the profile list and a profile-to-options
 * map from every registered file whose type is refresh-profile. Lookups therefore see only what
 * the files held at the last add. findRefreshProfiles and getRefreshProfileOptions read those
 * caches without touching the files.
 */
package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Misc;
import xie.autogen.misc.RefreshProfile;
import xie.autogen.misc.RefreshProfileOption;
import xie.core.util.xLog;
import xie.gui.core.Application;

/**
 * Summary: Handles List of RefreshProfiles. And RefreshProfileOptions
 */
public class xRefreshProfileContainer extends xMiscContainer {

	ArrayList<RefreshProfileOption> refProOptions;
	LinkedHashMap<Object, ArrayList> refHash;
	ArrayList<RefreshProfile> refProList;

	public xRefreshProfileContainer() {
		super("RefreshProfils");
		// Created here so getRefreshProfiles returns an empty list, and getRefreshProfileOptions
		// null, before any file is added.
		refProList = new ArrayList<RefreshProfile>();
		refHash = new LinkedHashMap<Object, ArrayList>();
	}

	public boolean addNewFile(File file, Object container)
			throws FileNotFoundException {
		// Writes an empty Misc document stamped with the current version before registering it,
		// since the base add rejects a path that does not exist.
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
		xLog.response("Adding refresh profiles xml file :" + filename);
		// Passes the caller's container on, so the base add validates only when that object is one
		// of its three checked container types; the rebuild runs only on success.
		if (!super.add(filename, container))
			return false;
		prepareHashMapForRefProfiles();
		return true;
	}

	public void prepareHashMapForRefProfiles() {
		refHash = new LinkedHashMap<Object, ArrayList>();
		ArrayList<RefreshProfile> refPro = new ArrayList<RefreshProfile>();
		ArrayList<RefreshProfileOption> refProOption = new ArrayList<RefreshProfileOption>();
		// rebuilt from all files, so drop what earlier calls collected
		refProList.clear();
		for (xMiscXmlFile file : getmiscXmlFileList()) {
			if (file.getType().equals(xMiscXmlFile.TYPE_REFRESH_PROFILE) == false) {
				continue;
			}
			FastPathXML fastPathObj = file.getFastPath();
			for (RefreshProfile rpObj : fastPathObj.getMisc()
					.getRefreshProfile()) {
				refProList.add(rpObj);
				// Each profile maps to its own copy of its option list, so later changes to the
				// parsed tree's list are not seen here until the next rebuild.
				refHash.put(rpObj, new ArrayList<RefreshProfileOption>(rpObj.getRefreshProfileOption()));
			}
		}
	}

	public ArrayList<RefreshProfile> getRefreshProfiles() {
		return refProList;
	}
	
	public RefreshProfile findRefreshProfiles(String id) {
		RefreshProfile profile = null;
		// Linear scan by exact id; returns the first match, or null when none matches.
		for (int i = 0; i < refProList.size(); i++) {
			profile = refProList.get(i);
			if (profile.getId().equals(id))
				return profile;
		}
		return null;
	}

	public ArrayList<RefreshProfileOption> getRefreshProfileOptions(
			RefreshProfile profile) {
		ArrayList list = new ArrayList<RefreshProfileOption>();
		// Returns null for a profile that was not in the map as of the last rebuild.
		list = refHash.get(profile);
		return list;
	}
}

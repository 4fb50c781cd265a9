package xie.core.misc;

import xie.autogen.misc.FastPathXML;
import xie.core.util.xLog;
import xie.core.util.xmlFile;

/**
 * Loading and Parsing of XML files of different types. Type Can be .....
 * LevelsXml, FeaturesXml
 * 
 * 
 */

public class xMiscXmlFile extends xmlFile {

	public static String TYPE_FEATXML = "feature";
	public static String TYPE_LEVELSXML = "level";
	public static String TYPE_IFDEFXML = "ifdef";
	public static String TYPE_VALIDATION = "validation";
	public static String TYPE_ERROR = "error";
	public static String TYPE_ERROR_MAP = "errormap";
	public static String TYPE_ERROR_LEVEL = "errorlevel";
	public static String TYPE_GLOBAL_MAP = "globalmap";
	public static String TYPE_VALUE_MAP = "valuemap";
	public static String TYPE_REFRESH_PROFILE = "refresh-profile";

	FastPathXML fastpath;	
	String fileName;

	/**
	 * Constructs an instance of MiscXmlFile
	 * 
	 * @param fileName
	 *            Name of the misc file to be created
	 */
	public xMiscXmlFile(String fileName) {
		// Binds the file to the misc DTD and its generated classes in xie.autogen.misc.
		super("xie.autogen.misc", "misc.dtd", fileName);
		this.fileName = fileName;
	}

	/**
	 * Fetches FastPathXML object from the file
	 * 
	 * @return FastPathXML gets the misc file context as xml dom object.
	 */
	public FastPathXML getFastPath() {
		// Reread on every call and cached in the field, so callers get the object the base file
		// currently holds.
		fastpath = (FastPathXML) super.getObj();
		return fastpath;
	}

	/**
	 * Validates Misc File with Misc schema file
	 * 
	 * @return true if valid. false in case of invalid
	 */
	public boolean isValid() {
		if (super.getObj() != null && !(super.getObj() instanceof FastPathXML))
			return false;
		fastpath = (FastPathXML) super.getObj();
		if (isValid("xie.autogen.misc.FastPathXML", fastpath) == false)
			return false;
		else
			return true;
	}

	@Override
	public String getType() {
		// A file that fails the schema check is unknown whatever its name.
		if (this.isValid() == false)
			return TYPE_UNKNOWN;
		// Checks run in order and the first match wins, e.g. "a-level.xml" gives level.
		if (fileName.endsWith("-level.xml")) {
			return TYPE_LEVELSXML;
		}
		if (fileName.endsWith("-ifdef.xml")) {
			return TYPE_IFDEFXML;
		}
		if (fileName.endsWith("-feature.xml")) {
			return TYPE_FEATXML;
		}
		if (fileName.endsWith("-validation.xml")) {
			return TYPE_VALIDATION;
		}
		if (fileName.endsWith("-error_codes.xml")) {
			return TYPE_ERROR;
		}
		// From here the tests use contains, so the marker may sit anywhere in the path, not only
		// at the end.
		if (fileName.contains("-errmap.xml")) {
			return TYPE_ERROR_MAP;
		}
		if (fileName.contains("-error_levels.xml")) {
			return TYPE_ERROR_LEVEL;
		}
		if (fileName.contains("-global_map.xml")) {
			return TYPE_GLOBAL_MAP;
		}
		if (fileName.contains("-valmap.xml")) {
			return TYPE_VALUE_MAP;
		}
		if (fileName.contains("-refProfiles.xml")) {
			return TYPE_REFRESH_PROFILE;
		}
		xLog.warn("unknown type.................");
		return TYPE_UNKNOWN;
	}

}

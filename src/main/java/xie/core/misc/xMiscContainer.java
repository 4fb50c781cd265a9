package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import xie.autogen.misc.FastPathXML;
import xie.core.util.xContainer;
import xie.core.util.xLog;

/**
 * xMiscContainer Holds all dtd 'misc' container files. Feature, Level, Mapping,
 * Error Xml files
 * 
 * 
 */

public class xMiscContainer implements xContainer {

	/**
	 * Name of xMiscContainer.
	 */
	String name;

	/**
	 * List containing MiscXmlFile objects.
	 */
	ArrayList<xMiscXmlFile> miscXmlFileList = new ArrayList<xMiscXmlFile>();

	/**
	 * Constructs instance of xMiscContainer.
	 * 
	 * @param containerName
	 *            name of Misc Container
	 */
	public xMiscContainer(String containerName) {
		this.name = new String(containerName);
	}

	/**
	 * Returns list of MiscXmlFile Objects.
	 * 
	 * @return list of MiscXmlFile Objects
	 */
	public ArrayList<xMiscXmlFile> getmiscXmlFileList() {
		// Returns the live list, not a copy; subclasses iterate and read it directly.
		return miscXmlFileList;
	}

	/**
	 * Gets the number of MiscXmlFile Objects present in list.
	 * 
	 * @return Number of MiscXmlFile Objects
	 */
	@Override
	public int size() {
		return miscXmlFileList.size();
	}

	/**
	 * Adds a new MiscXmlFile Object to the miscXmlFileList.
	 * 
	 * @param filename
	 *            name of the file to be added
	 * @param container
	 *            Instance of xMISCConainer
	 * @return <code>true</code> if MiscXmlFile was successfully added to list,
	 *         <code>false</code>
	 */
	@Override
	public boolean add(String filename, Object container) {
		// Steps run in order: existence, duplicate, parse, type-specific validation, then append.
		// A file is added only if it passes all of them.
		xLog.trace("xMiscContainer : add(filename) : Container : " + this.name
				+ " adding new misc xml file :" + filename);

		File f = new File(filename);
		if (!f.exists()) {
			xLog.error("xMiscContainer : add(filename) : Container : "
					+ this.name + " file not found:" + filename);
			return false;
		}
		// Paths compare as exact strings, so the same file given by another spelling of its path
		// is loaded a second time.
		Iterator itr = miscXmlFileList.iterator();
		while (itr.hasNext()) {
			xMiscXmlFile items = (xMiscXmlFile) itr.next();
			if (items.getFileName().equals(filename)) {
				xLog.warn("xMiscContainer : add(filename) : Container : "
						+ this.name + " file already added:" + filename);
				// A repeat add counts as success, so subclasses that rebuild caches after add
				// still do so.
				return true;
			}
		}

		xMiscXmlFile xmlFile = new xMiscXmlFile(filename);

		FastPathXML newFastpath = xmlFile.getFastPath();
		// Null means the file could not be read as a misc document.
		if (newFastpath == null) {
			xLog
					.error("xMiscContainer : add(filename) : Container : "
							+ this.name + " error reading file :" + filename);
			return false;
		}

		// The container argument, not this object's class, picks the validation; any other
		// container adds the file unchecked.
		if (container instanceof xValidationContainer) {
			if (((xValidationContainer) container).isValid(xmlFile) == false) {
				return false;
			}
		} else if (container instanceof xLevelContainer) {
			if (((xLevelContainer) container).isValid(xmlFile) == false) {
				return false;
			}
		} else if (container instanceof xErrorMapContainer) {
			if (((xErrorMapContainer) container).isValid(xmlFile) == false) {
				System.out
						.println("\n------------------------------------------------------");
				System.out
						.println("!ERROR : Cannot add the error mapping file " + filename);
				System.out
						.println("------------------------------------------------------\n");
				return false;
			}
		}
		miscXmlFileList.add(xmlFile);
		return true;
	}

	/**
	 * Removing files is not supported.
	 * 
	 * @param filename
	 *            name of the file to be removed
	 * @throws UnsupportedOperationException
	 *             always
	 */
	@Override
	public boolean remove(String filename) throws FileNotFoundException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Saves all the MiscXmlFile Objects from miscXmlFileList. Failures are
	 * logged.
	 * 
	 * @return always <code>true</code>
	 */
	@Override
	public boolean save() {
		Iterator itr = miscXmlFileList.iterator();
		while (itr.hasNext()) {
			xMiscXmlFile items = (xMiscXmlFile) itr.next();
			try {
				// One failing file is logged and skipped so the rest are still written; the result
				// is true regardless.
				items.write();
			} catch (FileNotFoundException ex) {
				xLog.error("xMiscContainer : save() : Container : " + this.name
						+ " Failed for file :" + items.getFileName());
			}
		}
		return true;
	}
}

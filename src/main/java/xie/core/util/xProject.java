/*
 * Keeps one project's descriptive fields as strings and a list of member file paths. Both
 * constructors stamp the created and last-updated dates with today's date, formatted in the
 * default locale's medium style. add goes through isValid, which accepts a path only if it exists
 * on disk and is not already in the list, so the list never holds the same string twice. remove
 * accepts only paths already in the list, and each of the three logs through xLog.
 */
package xie.core.util;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class xProject {

	String name, owner, folder, customer, base, dateCreated, dateLastUpdated;
	ArrayList<String> fileList = new ArrayList<String>();

	public String getName() {
		// Cuts at the first dot, so "alpha.proj.xml" returns "alpha"; a name with no dot is
		// returned whole.
		if (name.indexOf(".") != -1)
			return name.substring(0, name.indexOf("."));
		return name;
	}

	public String getOwner() {
		return owner;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public void setCustomer(String name) {
		customer = name;
	}

	public void setBase(String name) {
		base = name;
	}

	public void setDateCreated(String name) {
		dateCreated = name;
	}

	public void setDateLastUpdated(String name) {
		dateLastUpdated = name;
	}

	public String getFolder() {
		return folder;
	}

	public String getCustomer() {
		return customer;
	}

	public String getBase() {
		return base;
	}

	public String getDateCreated() {
		return dateCreated;
	}

	public String getDateLastUpdated() {
		return dateLastUpdated;
	}

	public xProject(String n) {
		name = n;
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		dateCreated = df.format(new Date());
		dateLastUpdated = df.format(new Date());
	}

	public xProject(String n, String o, String f) {
		name = n;
		owner = o;
		folder = f;
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		dateCreated = df.format(new Date());
		dateLastUpdated = df.format(new Date());
	}

	public boolean add(String file) {
		xLog.trace("xProject:add(file) adding file to project : " + file);
		if (!isValid(file)) {
			return false;
		}
		fileList.add(file);
		return true;
	}

	public boolean isValid(String file) {
		xLog.trace("xProject:isValid(file) Validating File : " + file);
		// The path resolves against the process working directory when it is relative.
		File f = new File(file);
		if (!f.exists()) {
			xLog.error("xProject:isValid(file) File : " + file + " doesn't exist");
			return false;
		}
		// The check compares exact strings, so one file given under two different path spellings
		// passes twice.
		if (fileList.contains(file)) {
			xLog.warn("xProject:isValid(file) File : " + file + " already added");
			return false;
		}
		return true;
	}

	public boolean remove(String file) {
		xLog.trace("xProject:remove(file) removing file from project : " + file);
		if (!fileList.contains(file)) {
			xLog.error("xProject:remove(file) File : " + file + " doesn't belong here");
			return false;
		}
		// Because add blocks duplicates, removing the first match clears the path completely.
		fileList.remove(file);
		return true;
	}

}

package xie.core.ui;

import java.util.ArrayList;

import xie.autogen.ui.CopyTo;
import xie.autogen.ui.ReferTo;
import xie.core.obj.xObject;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.core.web.xSite;

public class xReferTo {
	public ReferTo reference = null;
	public xuiModule xmod = null;
	public xObject xobj = null;

	public ArrayList<xCopyTo> xCopyList = new ArrayList<>();
	public ArrayList<xObject> copyObjList = new ArrayList<>();

	public xReferTo(ReferTo reference, xuiModule xmod) {

		// Set before isValid, which reads this field.
		xobj = xSite.getSite().objCatalog.findObject(reference.getObjName());
		if (!isValid(reference)) {
			throw new IllegalArgumentException();
		}
		this.xmod = xmod;
		xobj.setUsed(true, null);
		this.reference = reference;
		for (CopyTo ct : this.reference.getCopyTo()) {

			// CopyTo entries excluded by the compile-if check are ignored entirely.
			if (!xieHelper.isCompileIf(ct)) {
				continue;
			}

			xObject obj = xSite.getSite().getObjCatalog().findObject(ct.getObjName());
			// A missing copy target is logged and skipped rather than failing the whole reference.
			if (obj == null) {
				xLog.error("xReferTo(): Attempting to add non existing object " + ct.getObjName());
			}
			else {
				xCopyTo xct = new xCopyTo(ct, this);
				xCopyList.add(xct);
				copyObjList.add(obj);
			}
		}
	}

	public ArrayList<xObject> getCopyToObjects() {
		return copyObjList;
	}

	public boolean isList() {
		return getProperty(reference, xReferenceProperties.LIST);
	}

	public void setList(boolean list) {
		setProperty(reference, xReferenceProperties.LIST, list);
	}

	public ArrayList<xCopyTo> getxCopyList() {
		return xCopyList;
	}

	private static boolean getProperty(ReferTo ref, xReferenceProperties field) {
		String prop = ref.getProperties();
		if (prop == null) { // if there are no fields to check
			return false;
		}
		// A name counts only at the start or right after a comma. For example, "list" and "a,list"
		// match, but "xlist" does not.
		if (prop.contains(field.getName())) { // if the property exists at all
			int index = prop.indexOf(field.getName());
			if (index == 0) { // if its the first property
				return true;
			}
			char before = prop.charAt(index - 1);
			if (before == ',') { // and if its preceded by a ','
				return true;
			}
		}
		return false; // otherwise false
	}

	public boolean isValid(ReferTo reference) {
		//check if object to refer to exists
		if (xobj == null) {
			return false;
		}

		// check conditions to set list property
		if (getProperty(reference, xReferenceProperties.LIST)) {
			if (!xobj.isDynamic()) {
				xLog.error("Refernce " + reference.getObjName() + " Cannot have list property for non-dynamic object "
						+ reference.getObjName());
				return false;
			}
		}
		return true;
	}

	public static void commitProperty(ReferTo reference) {
		String string = reference.getProperties();
		if (string != null) {
			string = string.toString().trim();
			// A string that is empty or only a comma after trimming is cleared to null.
			if (string.equalsIgnoreCase(",") || string.isEmpty()) {
				reference.setProperties(null);
			}
		}
	}

	/*
	 * Adds the field to or removes it from the comma separated properties string of 'reference'.
	 */
	private static void setProperty(ReferTo reference, xReferenceProperties field, boolean set) {
		String prop = reference.getProperties(); // get current property
		if ((prop == null) && !set) { // if its null and we want to set it false (will be a nop)
			commitProperty(reference);
			return;
		}

		if (prop != null) {// if a property exists
			if (!set && !prop.contains(field.getName())) { // attemping to disable a property that DNE
				commitProperty(reference);
				return;
			}
			if (set && prop.contains(field.getName())) { // attemping to enable a property that exists
				commitProperty(reference);
				return;
			}
		}

		if (!set) {
			// prop is non-null here, because the null-and-unset case returned above.
			StringBuffer sb = new StringBuffer(prop);
			int index = sb.indexOf(field.getName());
			if (index == -1) { // field not found
				return;
			}
			// Deleting the name can leave stray commas, for example "a,list" becomes "a,". Only an
			// empty string or a lone comma is cleared by commitProperty.
			sb.delete(index, index + field.getName().length());
			reference.setProperties(sb.toString());
			commitProperty(reference);
			return;
		}

		// setting property
		StringBuffer sb;
		if ((prop == null) || prop.isEmpty()) {
			sb = new StringBuffer();
		}
		else {
			// Starting from "a", this builds "a,list". The check after the comma stops a second
			// copy.
			sb = new StringBuffer(prop);
			// append a ',' to current field if current field isn't empty
			sb.append(",");
			// if the property already exists before we attempting to append it
			int index = sb.indexOf(field.getName());
			if (index != -1) {
				commitProperty(reference);
				return;
			}
		}
		sb.append(field.getName());//append value
		reference.setProperties(sb.toString());//set the property string
		commitProperty(reference);
	}

	public xObject getRefObject() {
		return xobj;
	}

}

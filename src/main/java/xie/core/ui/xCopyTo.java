/*
 * Resolves a copy-to entry's object name through the site object catalog, rejects unknown names
 * and marks the found object as used while linking back to its owning reference.
 */
package xie.core.ui;

import xie.autogen.ui.CopyTo;
import xie.core.obj.xObject;
import xie.core.util.xLog;
import xie.core.web.xSite;

public class xCopyTo {
	public CopyTo copy = null;
	public xObject xobj = null;
	public xReferTo xref = null;

	public xCopyTo(CopyTo copy, xReferTo xrefobj) {
		xobj = xSite.getSite().objCatalog.findObject(copy.getObjName());
		// isValid reads xobj, so the catalog lookup must come first.
		if (!isValid(copy)) {
			throw new IllegalArgumentException();
		}
		xref = xrefobj;
		xobj.setUsed(true, null);
		this.copy = copy;
	}

	//check if object to refer to exists
	public boolean isValid(CopyTo copy) {
		if (xobj == null) {
			xLog.error("xCoptTo:isValid() " + "Trying to refer to non existing object "
					+ copy.getObjName());
			return false;
		}
		return true;
	}
	
	public xObject getCopyObject() {
		return xobj;
	}

}

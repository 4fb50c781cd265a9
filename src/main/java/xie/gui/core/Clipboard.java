/*
 * Holds one xObject reference, replaced by each setXObj call.
 */
package xie.gui.core;

import xie.core.obj.xObject;

public class Clipboard {

	xObject xObj;

	public xObject getXObj() {
		return xObj;
	}

	public void setXObj(xObject xObj) {
		this.xObj = xObj;
	}
}

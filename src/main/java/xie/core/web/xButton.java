/*
 * Wraps a generated Button together with its parent, which is expected to be an xNode or xRepeat.
 * Each constructor takes the page from that parent's group and then resolves the object named by
 * the button through the site's catalogs. getObj prefers the UI object over the plain object when
 * both are found. modifyShedElemList can later replace the button's Action with one built from
 * string fields.
 */
package xie.core.web;

import xie.autogen.web.Action;
import xie.autogen.web.Button;
import xie.autogen.web.Elemgroup;
import xie.core.obj.xObject;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xieHelper;

public class xButton {
	public Button button;
	public Object parent;
	public xNode node;
	public xRepeat repeat;
	public xObject xobj = null;
	public xuiObject xuiobj = null;
	public xPage page = null;
	public Elemgroup elegrp;

	public boolean isFirstElem;
	public boolean isLastElem;

	public xButton(final Button b, final Object p) {
		super();
		button = b;
		parent = p;
		elegrp = null;
		isLastElem = false;
		isFirstElem = false;

		// If the parent is neither an xNode nor an xRepeat, node, repeat and page stay null, and
		// xObjectCheck then passes a null page to setUsed.
		if (parent instanceof xNode) {
			node = (xNode) parent;
			page = node.getGroup().page;
		}
		if (parent instanceof xRepeat) {
			repeat = (xRepeat) parent;
			page = repeat.getGroup().page;
		}

		xObjectCheck();
	}

	/**
	 * i encodes the position in the element group: 1 sets isFirstElem, 2 sets isLastElem, and any
	 * other value leaves both false.
	 */
	public xButton(final Button b, final Object parent, final Elemgroup eg, final int i) {
		super();
		button = b;
		this.parent = parent;
		elegrp = eg;

		if (this.parent instanceof xNode) {

			node = (xNode) this.parent;
			page = node.getGroup().page;
		}
		if (this.parent instanceof xRepeat) {
			repeat = (xRepeat) this.parent;
			page = repeat.getGroup().page;
		}
		xObjectCheck();

		isLastElem = false;
		isFirstElem = false;
		if (i == 1)
			isFirstElem = true;
		if (i == 2)
			isLastElem = true;
	}

	public boolean isFirstElemInGroup() {
		return isFirstElem;
	}

	public boolean isElemGroupExist() {
		if (elegrp != null) {
			return true;
		}
		return false;
	}

	public boolean isLastElementInGroup() {
		return isLastElem;
	}

	public Button getButton() {
		return button;
	}

	public Action getAction() {

		return button.getAction();
	}

	/**
	 * Turns the empty string into null and returns anything else unchanged, so blank fields are
	 * left unset on the Action; s must not be null.
	 */
	private String blank2Null(final String s) {
		if (s.equalsIgnoreCase("")) {
			return null;
		}
		return s;
	}

	/**
	 * Only a type equal to "button", ignoring case, builds a new Action and replaces the button's
	 * current one; any other type or null changes nothing. invoke is not passed through
	 * blank2Null, so an empty invoke is kept as an empty string.
	 */
	public void modifyShedElemList(final String type, final String show, final String hide, final String disable, final String enable, final String setvalids, final String setvalasgs, final String runif,
			final String invoke) {
		if (type != null && type.equalsIgnoreCase("button")) {

			final Action action = new Action();
			action.setType(type);
			action.setShow(blank2Null(show));
			action.setHide(blank2Null(hide));
			action.setDisable(blank2Null(disable));
			action.setEnable(blank2Null(enable));
			action.setSetvalIds(blank2Null(setvalids));
			action.setSetvalArgs(blank2Null(setvalasgs));
			action.setRunIf(blank2Null(runif));
			action.setInvoke(invoke);
			button.setAction(action);
		}
	}

	public Object getParent() {
		return parent;
	}

	public xNode getNode() {
		return node;
	}

	public xRepeat getRepeat() {
		return repeat;
	}

	public xObject getXObj() {
		return xobj;
	}

	public xuiObject getXuiObj() {
		return xuiobj;
	}

	// should use xuiObjects whenever available
	public Object getObj() {
		if (xuiobj != null) {
			return xuiobj;
		}
		return xobj;
	}

	/**
	 * Runs only while xobj is unset and the button names an object. It looks the name up in both
	 * the object catalog and the UI object container, and marks each object it finds as used. An
	 * error is logged only when neither lookup succeeds and xieHelper.isCompileIf accepts this
	 * button.
	 */
	private void xObjectCheck() {
		if (xobj == null && button.getObjName() != null) {
			xobj = xSite.getSite().getObjCatalog().findObject(
					button.getObjName());
			if (xobj != null) {
				xobj.setUsed(true, page);
			}

			xuiobj = xSite.getSite().objCatalog.getUiObjContainer()
					.findObject(button.getObjName());
			if (xuiobj != null) {
				xuiobj.setUsed(true);
			}
			if (xobj == null && xuiobj == null && xieHelper.isCompileIf(this)) {
				xLog.error("xButton : Failed to find object with name : "
						+ button.getObjName());
			}
		}
	}

	/**
	 * Never returns null: a button without a name gives the empty string.
	 */
	public String getLabel() {
		if (button.getName() != null)
			return button.getName();

		return "";
	}
}

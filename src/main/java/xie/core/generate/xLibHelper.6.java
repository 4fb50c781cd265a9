/*
 * Turns the generator's model objects into strings for its output templates. It supplies CLI
 * defaults from the branding settings, EMWEB_IF access-level and run-if tags for web markup,
 * C-style run-if blocks for CLI code, and true/false compile-if checks for each object kind. Level
 * lookups go through levelsContainer, enum lookups through typeContainer, and CLI and button
 * settings come from branding, so these fields must be set before the methods that read them are
 * called. The tag-printing start methods push each EMWEB_IF tag they emit onto emwebIfStartList
 * and the matching end methods pop one, so start and end calls must be paired and properly nested.
 */
package xie.core.generate;
import java.util.ArrayList;

import xie.autogen.branding.Branding;
import xie.autogen.cli.Element;
import xie.autogen.cli.Token;
import xie.autogen.misc.Level;
import xie.autogen.types.Option;
import xie.autogen.types.RowStatus;
import xie.autogen.types.RowStatusOption;
import xie.autogen.web.Group;
import xie.autogen.web.container.Node;
import xie.core.misc.xLevelContainer;
import xie.core.types.xTypeContainer;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;

/**
 * Builds generated markup and tag strings for CLI defaults, access levels,
 * run-if conditions and compile-if checks.
 */
public class xLibHelper {
	/**
	 * Empty starting value that emwebIfEnd and emwebIfStart append to, so with no open tags they
	 * return an empty string.
	 */
	private static String nullstr = "";

	// Element refs
	Branding branding = null;
	/**
	 * Used only by getEnumer; it stays null until assigned, and these fields are package-private,
	 * so only code in this package can set them.
	 */
	xTypeContainer typeContainer = null;
	/**
	 * Every level method calls findLevel on this without a null check, so it must be assigned
	 * before any level tag, value or condition is requested.
	 */
	xLevelContainer levelsContainer = null;

	// List to store EMWEB_IF starting tags. These tags have to get terminated
	// in reverse order.
	private ArrayList<String> emwebIfStartList = new ArrayList<String>();

	/**
	 * Resolves the branding's default CLI level name through getLevel. It falls back to "128" when
	 * branding, its CLI section or the default level is absent.
	 */
	public String getDefaultCliLevel() {
		if (branding != null && branding.getCli() != null) {
			if (branding.getCli().getDefaultLevel() != null)
				return getLevel(branding.getCli().getDefaultLevel());
			else
				return "128";
		} else {
			return "128";
		}
	}

	/**
	 * Each of the three null checks falls back to the same literal "privilaged", so a partly
	 * filled branding gives the same result as none.
	 */
	public String getDefaultCliMode() {
		if (branding != null && branding.getCli() != null) {
			if (branding.getCli().getDefaultMode() != null)
				return branding.getCli().getDefaultMode();
			else
				return "privilaged";
		} else {
			return "privilaged";
		}
	}

	/**
	 * Uses the same fallback chain as getDefaultCliMode, with "Privilaged#" as the fallback
	 * prompt.
	 */
	public String getDefaultCliPrompt() {
		if (branding != null && branding.getCli() != null) {
			if (branding.getCli().getDefaultPrompt() != null)
				return branding.getCli().getDefaultPrompt();
			else
				return "Privilaged#";
		} else {
			return "Privilaged#";
		}
	}

	/**
	 * Both objects are read in turn and XuiObj is checked second, so when both exist its type and
	 * xtype overwrite XObj's. With neither object, both stay null and the method returns null.
	 */
	public String getDataType(xElement element) {
		String mytype = null;
		String myxtype = null;

		if (element.getXObj() != null) {
			mytype = element.getXObj().getObj().getCore().getType();
			myxtype = element.getXObj().getObj().getCore().getXtype();
		}

		if (element.getXuiObj() != null) {
			mytype = element.getXuiObj().getObj().getCore().getType();
			myxtype = element.getXuiObj().getObj().getCore().getXtype();
		}

		// Xtype is preferred over type. For example, type "uint32" with a null xtype returns
		// "uint32", while any non-null xtype is returned as is.
		return (myxtype == null ? mytype : myxtype);
	}

	/**
	 * Answers two different questions depending on the argument types; any other pair of types
	 * falls through and returns true.
	 */
	public boolean canCloseDiv(Object o1, Object o2) {
		// Check if node can be closed
		// Check if this is last node in the page
		if (o1 instanceof xNode && o2 instanceof xPage) {
			xNode node = (xNode) o1;
			xPage page = (xPage) o2;
			// For a node and a page, every group is scanned. The result is false only when the
			// node is directly followed by another xNode in the same group. With a group [n1, n2,
			// r1], n1 gives false and n2 gives true, because its next entry is an xRepeat.
			for (xGroup group : page.getGroupList()) {
				for (int i = 0; i < group.getNodeOrRepeatList().size(); i++) {
					if (group.getNodeOrRepeatList().get(i).equals(node)) {
						if ((i + 1) < group.getNodeOrRepeatList().size() && group
								.getNodeOrRepeatList().get(i + 1) instanceof xNode) {
							// there is more nodes after me. dont close
							return false;
						}
						// Only the inner loop is left here, so the remaining groups of the page
						// are still scanned.
						break;
					}
				}
			}
		}

		// This flag is shared across every node and repeat of the group, so a button in any later
		// entry also counts as coming after the given one.
		boolean foundGlobalButton = false;
		// check if button can be closed
		if (o1 instanceof xButton && o2 instanceof xGroup) {
			xButton button = (xButton) o1;
			xGroup group = (xGroup) o2;
			for (Object o : group.getNodeOrRepeatList()) {
				if (o instanceof xNode) {
					for (Object element : ((xNode) o).getElemList()) {
						if (element instanceof xButton && element.equals(button)) {
							foundGlobalButton = true;
							// Skipping the check below keeps the matched button itself from
							// counting as a later button.
							continue;
						}
						if (foundGlobalButton == true && element instanceof xButton) {
							return false;
						}
					}
				}
				if (o instanceof xRepeat) {
					for (Object element : ((xRepeat) o).getElemList()) {
						if (element instanceof xButton && element.equals(button)) {
							foundGlobalButton = true;
							continue;
						}
						if (foundGlobalButton == true && element instanceof xButton) {
							return false;
						}
					}

				}

			}
		}
		return true;
	}

	private void emwebIfPush(String tag) {
		// Records a tag that has just been emitted, so emwebIfStart can reopen it after a split.
		emwebIfStartList.add(new String(tag));
	}

	/**
	 * Removes the most recently opened tag. An empty list is ignored, so an end call without a
	 * matching push does not throw.
	 */
	private void emwebIfPop() {
		if (emwebIfStartList.size() > 0) {
			emwebIfStartList.remove(emwebIfStartList.size() - 1);
		}
	}

	/**
	 * Emits one closing tag, each followed by the split marker, for every open condition. Two open
	 * tags give "</EMWEB_IF><!-- split -->\n" twice. The list is not changed, so the same
	 * conditions can be reopened afterwards.
	 */
	public String emwebIfEnd() {
		String tag = nullstr;
		for (int i = 0; i < emwebIfStartList.size(); i++) {
			tag += "</EMWEB_IF>";
			tag += "<!-- split -->\n";
		}
		return tag;
	}

	/**
	 * Re-emits the stored start tags in push order, outermost first, each followed by the split
	 * marker. Called after emwebIfEnd, this reopens exactly the conditions that were closed. The
	 * list itself is left unchanged.
	 */
	public String emwebIfStart() {
		String tag = nullstr;
		for (int i = 0; i < emwebIfStartList.size(); i++) {
			tag += emwebIfStartList.get(i);
			tag += "<!-- split -->\n";
		}
		return tag;
	}

	/**
	 * Reads the level name from whichever wrapper or model type is given and looks it up. It then
	 * builds an access tag from the level's condition and value. A level with condition "Greater"
	 * and value "15" gives <EMWEB_IF ID="XLIB_ACCESS_ALLOW_GREATER" VALUE="15">.
	 */
	public String checkAndPrintLevelTag(Object node) {
		String level = null;
		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			String tag;
			// The condition is compared case-insensitively, and a found level must have a non-null
			// condition for this comparison to run.
			if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("greater")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_GREATER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("lesser")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_LESSER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("equal")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_EQUAL\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else
				return " ";
			// The tag is pushed only when one is returned, keeping the stack in step with the
			// markup actually emitted.
			this.emwebIfPush(tag);

			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Builds the same tag as checkAndPrintLevelTag but leaves emwebIfStartList untouched. This is
	 * for output that must not be counted as an open condition.
	 */
	public String getLevelTag(Object node) {
		String level = null;

		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			String tag;
			if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("greater")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_GREATER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("lesser")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_LESSER\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("equal")) {
				tag = "<EMWEB_IF ID=\"XLIB_ACCESS_ALLOW_EQUAL\" VALUE=\""
						+ xlevel.getValue() + "\"" + ">";
			} else
				return " ";

			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Returns the configured value of the object's level, or a single space when the object has no
	 * level or the name is not found.
	 */
	public String getValueForLevel(Object node) {
		String level = null;

		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			if (xlevel != null)
				return xlevel.getValue();
			else
				return " ";
		} else {
			return " ";
		}
	}

	/**
	 * Produces a condition name joined to the level value instead of a full tag. For example,
	 * condition "lesser" with value "5" gives "XLIB_ACCESS_ALLOW_LESSER,5".
	 */
	public String getPrintLevelCondition(Object node) {
		String level = null;
		if (node instanceof Group) {
			level = ((Group) node).getLevel();
		} else if (node instanceof xGroup) {
			level = ((xGroup) node).getGroup().getLevel();
		} else if (node instanceof xRepeat) {
			level = ((xRepeat) node).getRepeat().getLevel();
		} else if (node instanceof xNode) {
			level = ((xNode) node).getNode().getLevel();
		} else if (node instanceof xElement) {
			level = ((xElement) node).getElement().getLevel();
		} else if (node instanceof xPage) {
			level = ((xPage) node).getLevel();
		} else if (node instanceof xButton) {
			level = ((xButton) node).getButton().getLevel();
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			Level xlevel = levelsContainer.findLevel(level);
			String tag;
			if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("greater")) {
				tag = "XLIB_WEB2_ACCESS_GREATER" + xlevel.getValue();
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("lesser")) {
				tag = "XLIB_ACCESS_ALLOW_LESSER," + xlevel.getValue();
			} else if (xlevel != null && xlevel.getCondition().equalsIgnoreCase("equal")) {
				tag = "XLIB_ACCESS_ALLOW_EQUAL," + xlevel.getValue();
			} else
				return " ";
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Maps a level name to an XLIB_WEB2_ACCESS_* name. EQUAL is returned for a null name, an
	 * unknown level or an unrecognised condition.
	 */
	public String getConditionForLevel(String level) {
		String conditionTag = "XLIB_WEB2_ACCESS_EQUAL";
		if (level == null)
			return conditionTag;
		Level xlevel = levelsContainer.findLevel(level);
		if (xlevel == null)
			return conditionTag;
		String condition = xlevel.getCondition();

		if (condition.equalsIgnoreCase("greater"))
			conditionTag = "XLIB_WEB2_ACCESS_GREATER";
		else if (condition.equalsIgnoreCase("equal"))
			conditionTag = "XLIB_WEB2_ACCESS_EQUAL";
		else if (condition.equalsIgnoreCase("lesser"))
			conditionTag = "XLIB_WEB2_ACCESS_LESSER";
		return conditionTag;
	}

	/**
	 * Most types pass their level through getLevel, but Node uses its raw user level. The pop and
	 * the closing tag depend only on that result being non-null, not on the level's condition.
	 */
	public String printLevelEndTag(Object node) {
		String level = null;
		if (node instanceof Group) {
			level = getLevel(((Group) node).getLevel());
		} else if (node instanceof xGroup) {
			level = getLevel(((xGroup) node).getGroup().getLevel());
		} else if (node instanceof xRepeat) {
			level = getLevel(((xRepeat) node).getRepeat().getLevel());
		} else if (node instanceof xNode) {
			level = getLevel(((xNode) node).getNode().getLevel());
		} else if (node instanceof xElement) {
			level = getLevel(((xElement) node).getElement().getLevel());
		} else if (node instanceof xPage) {
			level = getLevel(((xPage) node).getLevel());
		} else if (node instanceof xButton) {
			level = getLevel(((xButton) node).getButton().getLevel());
		} else if (node instanceof Node) {
			level = ((Node) node).getUserLevel();
		}

		if (level != null) {
			this.emwebIfPop();
			return "</EMWEB_IF>";
		} else {
			return " ";
		}
	}

	/**
	 * Prefers the element's own uienum name. Otherwise it uses the xtype of XuiObj, falling back
	 * to XObj, and resolves that name in typeContainer.
	 */
	public xie.autogen.types.Enum getEnumer(xElement element) {
		// First check local enum
		String str;

		if (element.element.getUienum() == null) {
			// When there is no uienum and no XuiObj, XObj must be present here, or this call
			// fails.
			str = (element.getXuiObj() == null ? element.getXObj().getObj().getCore().getXtype() : element
					.getXuiObj().getObj().getCore().getXtype());
		} else {
			str = element.element.getUienum();
		}
		return typeContainer.findEnum(str);
	}

	/**
	 * Uses the object's run-if name directly as the EMWEB_IF ID. For example, "featureOn" gives
	 * <EMWEB_IF ID = "featureOn" > with a trailing space. The tag is pushed so printRunIfEndTag
	 * can pop it.
	 */
	public String checkAndPrintRunIfTag(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runif != null) {
			String tag = "<EMWEB_IF ID = \"" + runif + "\"" + " > ";
			// Pushing here keeps the tag in emwebIfStartList until printRunIfEndTag pops it, so
			// emwebIfStart can reopen it after a split.
			this.emwebIfPush(tag);
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Builds the same run-if tag without touching the open-tag list.
	 */
	public String getRunIfTag(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}
		if (runif != null) {
			String tag = "<EMWEB_IF ID = \"" + runif + "\"" + " > ";
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Returns the raw run-if name, or a single space when the object has none.
	 */
	public String checkAndGetPrintRunIfCond(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runif != null)
			return runif;
		else
			return " ";
	}

	/**
	 * The closing tag carries a trailing space. The pop pairs with the push in
	 * checkAndPrintRunIfTag for the same node.
	 */
	public String printRunIfEndTag(Object node) {
		String runif = null;
		if (node instanceof Group) {
			runif = ((Group) node).getRunIf();
		} else if (node instanceof xGroup) {
			runif = ((xGroup) node).getGroup().getRunIf();
		} else if (node instanceof xRepeat) {
			runif = ((xRepeat) node).getRepeat().getRunIf();
		} else if (node instanceof xNode) {
			runif = ((xNode) node).getNode().getRunIf();
		} else if (node instanceof xElement) {
			runif = ((xElement) node).getElement().getRunIf();
		} else if (node instanceof xPage) {
			runif = ((xPage) node).getRunIf();
		} else if (node instanceof xButton) {
			runif = ((xButton) node).getButton().getRunIf();
		} else if (node instanceof Node) {
			runif = ((Node) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runif = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runif = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runif = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runif != null) {
			String tag = "</EMWEB_IF> ";
			this.emwebIfPop();
			return tag;
		} else {
			return " ";
		}
	}

	/**
	 * Used for generated CLI code. Only CLI tokens and elements, actions, enums and options are
	 * recognised, and the run-if name is called as a function, so "featureOn" gives
	 * "if(featureOn()){".
	 */
	public String checkAndPrintRunIfStartTag(Object node) {
		String runIf = null;
		if (node instanceof Token) {
			runIf = ((Token) node).getRunIf();
		} else if (node instanceof Element) {
			runIf = ((Element) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runIf = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runIf = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runIf = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runIf != null) {
			return "if(" + runIf + "()){";
		} else {
			// Returns an empty string rather than the space the web-tag methods use, and nothing
			// is pushed, because these blocks close with a brace, not a tag.
			return "";
		}
	}

	/**
	 * Supplies the brace that closes the block opened by checkAndPrintRunIfStartTag for the same
	 * object.
	 */
	public String checkAndPrintRunIfEndTag(Object node) {
		String runIf = null;
		if (node instanceof Token) {
			runIf = ((Token) node).getRunIf();
		} else if (node instanceof Element) {
			runIf = ((Element) node).getRunIf();
		} else if (node instanceof xie.autogen.web.Action) {
			runIf = ((xie.autogen.web.Action) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Enum) {
			runIf = ((xie.autogen.types.Enum) node).getRunIf();
		} else if (node instanceof xie.autogen.types.Option) {
			runIf = ((xie.autogen.types.Option) node).getRunIf();
		}

		if (runIf != null) {
			return "}";
		} else {
			return "";
		}
	}

	/**
	 * Each of these type-specific checks returns false for any other type and otherwise delegates
	 * to isCompileIf.
	 */
	public boolean isRepeatCompileIf(Object node) {
		if (node instanceof xRepeat) {
			return isCompileIf(node);
		}
		return false;
	}

	/**
	 * A repeat must also be editable; a non-editable one gives false even when isCompileIf is
	 * true.
	 */
	public boolean isRepeatEditableCompileIf(Object node) {
		if (!(node instanceof xRepeat)) {
			return false;
		}

		if (isCompileIf(node)) {
			xRepeat r = (xRepeat) node;
			return r.isEditable();
		} else {
			return false;
		}
	}

	public boolean isNodeCompileIf(Object node) {
		if (node instanceof xNode) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isElementCompileIf(Object node) {
		if (node instanceof xElement) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isElementHtmlCompileIf(Object node) {
		if (node instanceof xElement) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isButtonCompileIf(Object node) {
		if (node instanceof xButton) {
			return isCompileIf(node);
		}
		return false;
	}

	/**
	 * isCompileIf is consulted only for buttons for which hasObject returns true.
	 */
	public boolean isButtonObjCompileIf(Object node) {
		if (node instanceof xButton) {
			xButton button = (xButton) node;
			if (hasObject(button))
				return isCompileIf(node);
			else
				return false;
		}
		return false;
	}

	public boolean isEnumCompileIf(Object node) {
		if (node instanceof xie.autogen.types.Enum) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isRowStatusCompileIf(Object node) {
		if (node instanceof RowStatus) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isEnumOptionCompileIf(Object node) {
		if (node instanceof Option) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isRowStatusOptionCompileIf(Object node) {
		if (node instanceof RowStatusOption) {
			return isCompileIf(node);
		}
		return false;
	}

	public boolean isNavigationNodeCompileIf(Object node) {
		if (node instanceof Node) {
			return isCompileIf(node);
		}
		return false;
	}

	/**
	 * Case-insensitive comparison; getObjAccess must not return null.
	 */
	public boolean isObjWriteOnly(xElement element) {
		return element.getObjAccess().equalsIgnoreCase("write-only");
	}

	/**
	 * For any xButton, branding and its buttons section must be present. The display-method check
	 * runs first, so isCompileIf is skipped when the method is not "inline".
	 */
	public boolean isInlineButtonCompileIf(Object node) {
		if (node instanceof xButton) {
			return (branding.getButtons().getDisplaymethod().equalsIgnoreCase("inline") && isCompileIf(node));
		} else {
			return false;
		}
	}

	/**
	 * Mirrors the inline check with "global". Since there is only one display method, a button can
	 * pass at most one of the two checks.
	 */
	public boolean isGlobalButtonCompileIf(Object node) {
		if (node instanceof xButton) {
			return (branding.getButtons().getDisplaymethod().equalsIgnoreCase("global") && isCompileIf(node));
		} else {
			return false;
		}

	}

}

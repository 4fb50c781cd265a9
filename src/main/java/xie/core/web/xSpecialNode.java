package xie.core.web;

import java.util.ArrayList;

import xie.autogen.web.Element;
import xie.autogen.web.Node;
import xie.core.util.xLog;

/**
 * This class is for the Special Node.
 *
 *
 */
public class xSpecialNode extends xNode {
	ArrayList<xNode> affectedNodeList = new ArrayList<xNode>();

	/**
	 * Initializes the object for the class
	 *
	 * @param xmlNode
	 * @param parent
	 */
	public xSpecialNode(Node xmlNode, xGroup parent) {
		super(xmlNode, parent);
	}

	/**
	 * Makes sure the node Has one elementsNode who's action is not missing
	 */
	@Override
	public boolean isValid(Node xmlNode, xGroup parent) {

		// The base checks run first; if they fail, the element checks below are skipped.
		if (!super.isValid(xmlNode, parent)) {
			return false;
		}

		if (xmlNode.getViewOrMessageOrElementOrButtonOrElemgroup().size() > 1) {
			xLog.error("xSpecialNode:isValid(node) : node has more than one elementsNode : " + xmlNode.getId());
			return false;
		}

		// This throws IndexOutOfBoundsException when the list is empty. It throws
		// ClassCastException when the single entry is not an Element.
		Element elementNode = (Element) xmlNode.getViewOrMessageOrElementOrButtonOrElemgroup().get(0);
		if (elementNode.getAction().size() == 0) {
			xLog.error("xSpecialNode:isValid(node) : node zero actions Node : " + xmlNode.getId());
			return false;
		}

		return true;

	}
}

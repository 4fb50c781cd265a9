package xie.core.web;

import xie.autogen.web.Element;
import xie.autogen.web.Node;
import xie.core.util.xLog;

/**
 * This class is for the Table.
 *
 *
 */
public class xTable extends xMultiElementNode {

    /**
     * Initializes the object for the class
     *
     *
     * @param xmlNode
     * @param parent
     */
    public xTable(Node xmlNode, xGroup parent) {
        super(xmlNode, parent);
    }

    /**
     * Validates the node and its elementnode. A table must have exactly one
     * element of the iterate type.
     */
    @Override
    public boolean isValid(Node xmlNode, xGroup parent) {

        xLog.trace("xTable:isValid(node) : Validating Node " + xmlNode.getId());

        // The base checks run first, so these table checks see only nodes that already passed
        // them.
        if (!super.isValid(xmlNode, parent)) {
            return false;
        }

        // There is only one iterate type 
        int itCount = 0;
        for (Object e : xmlNode.getViewOrMessageOrElementOrButtonOrElemgroup()) {
            if (e instanceof Element && xElement.isIterate((Element) e))
                itCount++;
        }


        // The node is accepted only when itCount is exactly one.
        if (itCount != 1) {
            xLog.error("xTable:isValid(node) : node has no iterate elementsNode : " + xmlNode.getId());
            return false;
        }

        return true;

    }
}

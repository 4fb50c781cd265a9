/*
 * Adds one rule to the base node check: the node must have more than one child. The base
 * constructor reaches this override through setNode, where a failed check is only logged.
 */
package xie.core.web;

import xie.autogen.web.Node;
import xie.core.util.xLog;

public class xMultiElementNode extends xNode{

    public xMultiElementNode(Node node, xGroup group) {
        super(node, group);
    }


    public boolean isValid(Node node, xGroup group){
        if(!super.isValid(node, group))return false;

        if(node.getViewOrMessageOrElementOrButtonOrElemgroup().size() <= 1) {
            xLog.error("xMultiElementNode:isValid(node) : node should have more than one elementNode : " + node.getId());
            return false;
        }

        return true;
    }
}

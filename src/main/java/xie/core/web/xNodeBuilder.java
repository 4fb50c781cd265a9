/*
 * Static factory that builds a validated xNode from a Node and its group.
 */
package xie.core.web;

import xie.autogen.web.Node;

public class xNodeBuilder{

    private xNodeBuilder(){

    }

    public static xNode createXNode(Node node, xGroup group){
        return new xNode ( node , group);
    }
}

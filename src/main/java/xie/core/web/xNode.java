/*
 * Wraps a Node model and its owning group, turning the node's mixed child list into the wrappers
 * xElement, xMessage and xButton. setNode validates the node and then rebuilds three lists from
 * its children. elemList holds the wrappers in child order, butList holds the buttons, and objList
 * holds the objects that elements refer to. add, remove and the bean-based add keep the Node's
 * child list in step with these lists, and setObjectUsage marks the objects of removed children as
 * unused. isValid and the bean-based add throw when the site has no object catalog.
 */
package xie.core.web;

import java.util.ArrayList;

import xie.autogen.web.Button;
import xie.autogen.web.Element;
import xie.autogen.web.Elemgroup;
import xie.autogen.web.Message;
import xie.autogen.web.Node;
import xie.autogen.web.View;
import xie.core.beans.xElementBean;
import xie.core.obj.xCatalog;
import xie.core.obj.xObject;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xeControl;
import xie.core.util.xieHelper;

public class xNode {
    public Node node;
    public xGroup group;
    public Elemgroup elemgrp ;
    /**
     * Objects reached through elements: each non-null xObject and xuiObject that an element
     * reports, plus the catalog object looked up by the bean-based add, which may be null.
     */
    ArrayList<Object> objList = new ArrayList<Object>();
    /**
     * Wrappers in child order, with the members of each element group flattened in place; message
     * and button wrappers are kept here too.
     */
    ArrayList<Object> elemList = new ArrayList<Object>();
    /**
     * Button wrappers only; setNode and add also put each of them into elemList.
     */
    ArrayList<Object> butList = new ArrayList<Object>();


    /**
     * Counts only element wrappers, so message and button wrappers in elemList are not counted.
     */
    public int getXElementCount(){
        int i =0;
        for(Object o : elemList){
            if (o instanceof xElement){
                i++;
            }
        }
        return i;
    }

    public boolean hasMessage() {
        for (Object o : elemList){
            if(o instanceof xMessage) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<Object> getObjList() {
        return objList;
    }

    public Node getNode() {
        return node;
    }

    public xGroup getGroup() {
        return group;
    }

    /**
     * The group is assigned before setNode runs because isValid, which setNode calls, passes it to
     * the compile check.
     */
    public xNode(Node node, xGroup group){
        this.group = group;
        if(!setNode(node, this.group)) {
            throw new IllegalArgumentException ( "xNode() : Not a valid Node " );
        }
    }

    /**
     * Skips setNode, so no validation runs and all three lists start empty, with an empty Node.
     */
    public xNode(xGroup group ){
        node = new Node ();
        this.group = group;
    }


    public boolean setNode(Node node, xGroup group){

        this.node = node;
        // A failed check is only logged; the lists are still rebuilt from the node's children.
        if(!isValid(node, group)) {
            xLog.error("xNode:setNode(node) : invalid node " + node.getId());
        }

        // objList, elemList and butList are rebuilt here, so calling setNode again starts
        // from empty lists.
        objList = new ArrayList<> ();
        elemList = new ArrayList<> ();
        butList = new ArrayList<> ();

        // Only the first child is checked for a View, because isValid requires a View to be the
        // only child. An empty child list skips this check.
        if (
                !node.getViewOrMessageOrElementOrButtonOrElemgroup().isEmpty()
                && node.getViewOrMessageOrElementOrButtonOrElemgroup().get(0) instanceof View
        ) {
            // By the time this is thrown, this.node has already been replaced with the rejected
            // node.
            throw new UnsupportedOperationException ( "Not supported yet." );

        } else {
            // Only Element, Message, Button and Elemgroup children are wrapped; children of other
            // types are passed over without a message here, since isValid is where they are
            // reported.
            for (Object o : node.getViewOrMessageOrElementOrButtonOrElemgroup()){

                if(o instanceof Element){
                    // Each element adds its wrapper to elemList and up to two objects to objList.
                    xElement el = new xElement ( (Element) o, this );
                    elemList.add ( el );
                    if (el.getXObj() != null) {
                        objList.add ( el.getXObj() );
                    }
                    if(el.getXuiObj() != null){
                        objList.add ( el.getXuiObj() );
                    }
                } else if(o instanceof Message) {
                    xMessage xm = new xMessage ( (Message) o, this );
                    elemList.add ( xm );

                } else if(o instanceof Button) {
                    xButton xbut = new xButton ( (Button) o, this );
                    butList.add ( xbut );
                    elemList.add ( xbut );

                } else if(o instanceof Elemgroup){
                    // elcount is the 1-based position inside the group, and multocc marks it as 1
                    // for first, 2 for last and 0 otherwise. For three members the marks are 1, 0,
                    // 2. A one-member group gets 2, because the last check runs after the first
                    // one.
                    int elcount =0;
                    Elemgroup el = (Elemgroup) o; // we have group
                    for(Object eo : el.getElementOrButton ()){
                        int multocc=0; // neither first nor last
                        elcount++;
                        if(eo instanceof Element){
                            if(elcount == 1) multocc=1; // first occurrence
                            if(el.getElementOrButton().size() == elcount) multocc=2; // last occurrence

                            xElement xel = new xElement ((Element) eo , this, (Elemgroup) o, multocc );

                            elemList.add ( xel );

                            if (xel.getXObj() != null) {
                                objList.add(xel.getXObj());
                            }
                            if(xel.getXuiObj() != null){
                                objList.add ( xel.getXuiObj() );
                            }

                        } else if(eo instanceof Button) {
                            if(elcount == 1) multocc=1; // first occurrence
                            if (el.getElementOrButton().size() == elcount) multocc=2; // last occurence

                            xButton xbut = new xButton ( (Button) eo, this, (Elemgroup) o, multocc );
                            butList.add ( xbut );
                            elemList.add ( xbut );

                        }
                    }

                }

            }

            return true;
            }
    }


    /**
     * Returns the field itself rather than a copy, so changes a caller makes to it also change
     * this node.
     */
    public ArrayList getElemList(){
        return this.elemList;
    }

    /**
     * Checks the id only against direct Element and Button children, so ids inside an Elemgroup
     * are not seen.
     */
    public boolean idInUse(String id){
        for (Object o : node.getViewOrMessageOrElementOrButtonOrElemgroup ()) {
            if ((o instanceof Element && id.equals ( ((Element) o).getId () ))
                    || (o instanceof Button && id.equals ( ((Button) o).getId () ))) return true;
        }
        return false;
    }

    public ArrayList getButtonListForNode(){
        return butList;
    }


    /**
     * Accepts View, Element, Button, Message and Elemgroup children, and stops at the first child
     * of any other type, logging it. A View is allowed only as the only child: a View in a node
     * with two children fails. The catalog check runs before the compile check, so it can throw
     * even for a node that is not compiled in.
     */
    public boolean isValid(Node node, xGroup group) {
       xLog.trace("xNode:isValid(node) : Validating Node " + node.getId ());

        if (xSite.getSite ().getObjCatalog() == null) {
            throw new  UnsupportedOperationException ( "Object catalog not defined");
        }

        // Sub-nodes are only checked when both the node and its group are compiled in.
        if (!(xieHelper.isCompileIf (  node )  && xieHelper.isCompileIf (group)))
        {
            return true;
        }


        for (Object o : node.getViewOrMessageOrElementOrButtonOrElemgroup()){
            boolean ret = true;
            if  (o instanceof View){
                ret = true;
                if(node.getViewOrMessageOrElementOrButtonOrElemgroup ().size() > 1){
                    xLog.error ( "xNode:isValid(node) : Node contains a view but more than 1 subnodes"
                            + "Node : " + node.getId() );
                    return false;
                }
            } else if (o instanceof Element){
                ret = true;

            } else if (o instanceof Button) {
                ret = true;

            } else if (o instanceof Message) {
                ret = true;
            } else if (o instanceof Elemgroup) {
                ret = true; // element groups are expanded in setNode
            }
            else {
                ret = false;
                xLog.error ( "xNode:isValid(node) : object is neither an element or a view Node : "
                        + node.getId () + " subnode : " + o.toString ());

                return false;
            }
            if(!ret) return false;

        }






        return true;
    }


    /**
     * Appends the wrapper's model object to the Node's children and the wrapper to elemList, and
     * for buttons also to butList. An object that is already in elemList, or of another type,
     * changes nothing. objList is not updated here, unlike in setNode.
     */
    public void add(Object o){

        if(elemList.contains ( o )) return;

        if(o instanceof xElement){
            node.getViewOrMessageOrElementOrButtonOrElemgroup ().add ( ((xElement) o).getElement() );
        } else if(o instanceof xMessage) {
            node.getViewOrMessageOrElementOrButtonOrElemgroup ().add ( ((xMessage) o).getMessage() );
        } else if (o instanceof xButton) {
            node.getViewOrMessageOrElementOrButtonOrElemgroup ().add ( ((xButton) o).getButton() );
            butList.add ( o );
        } else {
            return;
        }
        elemList.add ( o );

    }

    public void remove(Object o){
        // Usage is cleared before the lists change, because a raw Button is looked up in butList.
        // A failed mark is only traced and does not stop the removal.
        if( !setObjectUsage(o)){
            xLog.trace("xNode: remove(java.lang.Object): Unable to set the object usage to false when element is deleted");
        }
        elemList.remove( o );
        butList.remove( o );
        // As in add, the node holds the wrapper's model object.
        Object model = o instanceof xElement ? ((xElement) o).getElement() : o instanceof xMessage ? ((xMessage) o).getMessage()
                : o instanceof xButton ? ((xButton) o).getButton() : o;
        node.getViewOrMessageOrElementOrButtonOrElemgroup ().remove ( model );



    }


    /**
     * Marks the object behind a child as unused and returns whether it found one. Raw Element and
     * Button models are matched by a case-insensitive object name against objList or butList, and
     * the search stops at the first match. Wrappers use their own object directly. Messages always
     * return true because they carry no object, and any other type returns false. xObject marks
     * pass the group's page; xuiObject marks take no page.
     */
    public boolean setObjectUsage(Object o){

        boolean ret = false;
        if(o instanceof Element) {
            Element e = (Element) o;
            for (Object ob : objList) {
                if (ob instanceof xObject) {
                    xObject obj = (xObject)ob;
                    if (obj.getObjRef().equalsIgnoreCase( e.getObjName() )) {
                        ( obj).setUsed(false, group.page);
                        ret = true;
                        break;
                    }
                } else if (ob instanceof xuiObject) {
                    xuiObject obj = (xuiObject)ob;
                    if (obj.getObjRef().equalsIgnoreCase( e.getObjName() )) {
                        obj.setUsed(false);
                        ret = true;
                        break;
                    }
                }
            }
        } else if(o instanceof Button){
            Button b = (Button) o;
            for (Object ob : butList){
                if(ob instanceof xButton){
                    xButton xb = (xButton)ob;
                    // When a button wrapper holds both kinds of object, only its xObject is
                    // compared.
                    if(xb.getXObj() != null) {
                        xObject obj = xb.getXObj();
                        if (obj.getObjRef().equalsIgnoreCase( b.getObjName() )) {
                           obj.setUsed(false, group.page);
                            ret = true;
                            break;
                        }
                    } else if(xb.getXuiObj() != null) {
                        xuiObject xuiobj = xb.getXuiObj();
                        if (xuiobj.getObjRef().equalsIgnoreCase( b.getObjName() )) {
                            xuiobj.setUsed(false);
                            ret = true;
                            break;
                        }
                    }


                }
            }


        } else if(o instanceof Message){
            ret =true;
        } else if (o instanceof xElement) {
            Object ob = ((xElement) o).getObj();
            if (ob instanceof xObject) {
                ((xObject) ob).setUsed(false, group.page);
                ret = true;
            } else if (ob instanceof xuiObject) {
                ((xuiObject) ob).setUsed(false);
                ret = true;
            }
        } else if (o instanceof xButton) {
            Object ob = ((xButton) o).getObj();
            if (ob instanceof xObject) {
                ((xObject) ob).setUsed(false, group.page);
                ret = true;
            } else if (ob instanceof xuiObject) {
                ((xuiObject) ob).setUsed(false);
                ret = true;
            }
        } else if (o instanceof xMessage) {
            ret = true;
        }


        return ret;


    }


    /**
     * Fills an element from the bean and appends it to the Node's children, elemList and objList,
     * returning true whenever it does not throw. It throws when the catalog is missing, or when
     * the catalog has no object for the bean's object name and el passes the compile check.
     */
    public boolean add(xElementBean bean, xElement el){

        xElement xel = el;
        // With a null el, a new wrapper over an empty Element is created; otherwise the Element
        // taken from the given wrapper is filled in place.
        if(xel == null) xel = new xElement ( new Element (), this);

        xLog.trace ( "xNode:add(elementBean : adding an elememt to Node " + node.getId () );

        xLog.response ( "Adding an elememt to Node " + node.getId () );

        /* Add an element to a node. We will get the appropriate object from catalog
        and populate it from data from xElementBean
         */

        xCatalog cat = xSite.getSite ().getObjCatalog ();
        if (cat == null) {
            throw new  UnsupportedOperationException ( "Object catalog not defined");
        }
        /* Get the matching objName from catalog */

        String objectname = bean.getObjName ();

        xObject obj = cat.findObject ( objectname );
        if(obj == null){
            /* A missing object is only an error when the given element is compiled in */
            xieHelper.getInstance();
            if(xieHelper.isCompileIf(el)) {
                throw new IllegalArgumentException ( "No object corresponding to this element " + objectname );
            }
        }

        /* Create an Element with values that can be set in Node and add it */

        Element newEl = xel.getElement();
        newEl.setObjName ( objectname );
        String name = bean.getName ();
        if(name != null) newEl.setName ( name );
        String help = bean.getHelp ();
        if(help != null) newEl.setHelp ( help );
        xeControl control = bean.getControl ();
        if(control != null ) newEl.setControl ( control.getName() );
        // noname is applied after the bean's name, so it replaces any name set just above.
        if(bean.isNoname()) {
            newEl.setName ( "yes" );
        }
        // Each flag is written in both directions, so a reused element loses any flag the bean
        // leaves unset.
        if(bean.isFilter()) {
            xElement.setFilter ( newEl, true );
        }else {
            xElement.setFilter( newEl, false );
        }
        if(bean.isIterate()) {

            xElement.setIterate ( newEl, true );

        } else {
            xElement.setIterate(newEl, false);
        }
        if(bean.isList()) {
            xElement.setList ( newEl, true );

        } else {
            xElement.setList(newEl, false);
        }
        if(bean.isCollate()) {
            xElement.setCollate ( newEl, true );

        } else {
            xElement.setCollate(newEl, false);
        }
        if(bean.isShowDefaults()) {
            xElement.setShowDefaults ( newEl, true );

        } else {
            xElement.setShowDefaults(newEl, false);
        }
        if(bean.isShowRange()) {
            xElement.setShowRange ( newEl, true );

        } else {
            xElement.setShowRange ( newEl, false );
        }


            // The id starts at the child count plus one before adding, so a node with three children
            // gives "4", and moves up past any id already in use.
            int n = node.getViewOrMessageOrElementOrButtonOrElemgroup ().size () + 1;
            while (idInUse ( Integer.toString ( n ) )) n++;
            newEl.setId ( Integer.toString ( n ) );
        node.getViewOrMessageOrElementOrButtonOrElemgroup ().add ( newEl );
        // obj may be null here, but only when the compile check let a missing catalog object
        // through.
        objList.add ( obj );
        elemList.add ( xel );

        return true;
    }

    /* Determine the maximum number of text nodes in a node */

    public int getMaxInfoElemCount(){
        // Each noname element counts as one text node and each named element as two. For example,
        // one noname and two named elements give 1 + 2 + 2 = 5. Messages and buttons add nothing.
        int ret = 0;
        for (Object xe : elemList){
            if(xe instanceof xElement) {
                if(xElement.isNoName ( ((xElement) xe).getElement () )){
                    ret ++;
                } else {
                    ret += 2;
                }
            }
        }
        return ret;
    }


    String getFile() {
        return group.getFile();
    }
}

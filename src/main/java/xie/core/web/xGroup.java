/*
 * Wraps one web-xml Group for an xPage and keeps its children as xNode and xRepeat wrappers in
 * nodeList, mirroring the Group's own node-or-repeat list. setGroup validates the Group and builds
 * the wrappers; the add and remove methods validate, then change both lists together and call
 * regenerateIds, which renumbers every child's id by position. Removal also releases the objects
 * the child used. Button lists and info-element counts are gathered by walking nodeList in order.
 */
package xie.core.web;

import java.util.ArrayList;

import xie.autogen.web.Element;
import xie.autogen.web.Group;
import xie.autogen.web.Node;
import xie.autogen.web.Repeat;
import xie.autogen.web.Webxml;
import xie.core.obj.xObject;
import xie.core.util.xLog;
import xie.core.util.xieHelper;

public class xGroup {
	Group group;
	xPage page;
	ArrayList<Object> childElemList = new ArrayList<Object>();   
	/**
	 * Holds xNode and xRepeat instances in display order; ids are rewritten from this order, so it
	 * has to stay aligned with group.getNodeOrRepeat().
	 */
	ArrayList<Object> nodeList = new ArrayList<Object>();
	/**
	 * Reused by getButtonListForGroup, which clears and refills it on each call, so a caller
	 * holding an earlier result sees it change.
	 */
	ArrayList<xButton> butList= new ArrayList<xButton>(); 	
	public Group getGroup() {
		return group;
	}

	/**
	 * Returns the same live list as getNodeOrRepeatList; changes made through it skip validation
	 * and id renumbering.
	 */
	public ArrayList<Object> getGroupChildren() {
		return nodeList;
	}
	
	public ArrayList<Object> getNodeOrRepeatList(){
		return nodeList;
	}

	public xGroup(xPage page) { 
		// Starts with an empty Group so getGroup and the add methods have a list to update before
		// setGroup is called.
		group = new Group();
		this.page = page;
	}
	
	public xPage getPage(){
		return this.page;
	}
	public boolean isRepeat(Object object){
		
		if(object instanceof xRepeat)
			return true;
			return false;
	}
	public boolean isNode(Object object){
		
		if(object instanceof xNode)
			return true;
			return false;
	}
	/**
	 * @param group
	 * @param parent the webxml that owns the group
	 * @return status
	 */
	public boolean setGroup(Group group, Webxml parent) {
		// An invalid group leaves this object untouched and returns false.
		if (!isValid(group, parent))
			return false;
		this.group = group;
		// Wrappers are appended without clearing nodeList and without renumbering, so ids keep the
		// values they had in the document.
		for(Object object : group.getNodeOrRepeat()){
			if(object instanceof Node){
				xNode node = xNodeBuilder.createXNode((Node) object, this);
				nodeList.add(node);
			}
			if(object instanceof Repeat){
				xRepeat repeat = new xRepeat((Repeat) object, this);
				nodeList.add(repeat);
			}
		}
		return true;
	}

	/**
	 * Anything that is neither an xNode nor an xRepeat, including null, is refused with false.
	 */
	public boolean remove(Object object){
		if(object instanceof xNode){
			return remove((xNode) object, true);
		} else if(object instanceof xRepeat){
		 return remove((xRepeat) object);
		}
		return false;
	}
	
	public boolean add(Object object){
		if(object instanceof xNode){
			return add((xNode) object);
		} else if(object instanceof xRepeat){
		 return add((xRepeat) object) ;
		}
		return false;
	}
	
	public boolean add(xRepeat repeat){
		// FIRST make sure the name is unique.
		if (!repeat.isValid(repeat.getRepeat(), this))
			return false;
		/*
		 *  The repeat goes into both nodeList (an arraylist of Objects
		 *  and the corresponding array list of Repeat.
		 */
		nodeList.add(repeat);
		// repeats only if valid.
		group.getNodeOrRepeat().add(repeat.getRepeat());
		// Renumbering after every change keeps ids equal to 1-based positions: adding a third
		// child gives it id 3.
		regenerateIds();
		return true;
	}
	public boolean add(xNode node){
		if(!node.isValid(node.getNode(), this))
			return false;
		nodeList.add(node);
		group.getNodeOrRepeat().add(node.getNode());
		regenerateIds();
		return true;

	}

	/**
	 * Returns false when the repeat is not a child; otherwise the objects in its object list are
	 * marked unused for this page before it leaves both lists.
	 */
	public boolean remove(xRepeat xrepeat){
		if(!nodeList.contains(xrepeat))
			return false;
		nodeList.remove(xrepeat);
		if(xrepeat instanceof xRepeat){
			for(xObject xobj:xrepeat.getObjList()){
				//make xobjs free
				xobj.setUsed(false,page);
			}
		}
		if(group.getNodeOrRepeat().contains(xrepeat.getRepeat())){
			group.getNodeOrRepeat().remove(xrepeat.getRepeat());
		}
		// After removing the second of three children, the remaining two get ids 1 and 2.
		regenerateIds();
		return true;

		
	}

	/**
	 * Validates the node against grp, but stores it in this group's lists.
	 */
	public boolean add(xNode xnode,xGroup grp){
		if(!xnode.isValid(xnode.getNode(), grp))
			return false;
		nodeList.add(xnode);
		group.getNodeOrRepeat().add(xnode.getNode());
		regenerateIds();
		return true;

	}

	/**
	 * The per-element setObjectUsage pass runs only when regen is true, and remove(Object) always
	 * passes true; the Group entry is dropped and ids are renumbered either way.
	 */
	public boolean remove(xNode xnode, boolean regen){
		
		if(!nodeList.contains(xnode))
			return false;
		nodeList.remove(xnode);
		if(xnode instanceof xNode){
			 if(regen){
					 for(Object element : xnode.getElemList()){
						 //make xobjs free
						 xnode.setObjectUsage(element);
				}
			 }
			if(group.getNodeOrRepeat().contains(xnode.getNode())){
				group.getNodeOrRepeat().remove(xnode.getNode()); 
			}
			regenerateIds();
		}
		return true;
	}
	
	/**
	 * Is the group valid? Check if the group is conditionally compiled in/out.
	 * Do the nodes have unique ids? Are key elements of tables free of
	 * conditions?
	 * @param group
	 * @param parent
	 * @return if its valid.
	 */
	public boolean isValid(Group group, Webxml parent) {

		// A compiled-out webxml or group is not checked and counts as valid.
		if (!xieHelper.isCompileIf(parent))
			return true;
		if (!xieHelper.isCompileIf(group))
			return true;

		// make sure the nodeList does not have duplicate names (do this only if
		// the group exists..)
		if (group.getNodeOrRepeat().size() == 1)
			return true;
		// With one child the method has already returned, so the key checks below are not reached.
		// Pairs are compared only when both are compiled in, and only Node with Node or Repeat
		// with Repeat, so a Node and a Repeat may share an id.
		for (int i = 0; i < group.getNodeOrRepeat().size(); i++) {
			if (!xieHelper.isCompileIf(group.getNodeOrRepeat().get(i)))
				continue;

			for (int j = i + 1; j < group.getNodeOrRepeat().size(); j++) {
				if (!xieHelper.isCompileIf(group.getNodeOrRepeat().get(j)))
					continue;

				Object o1 = group.getNodeOrRepeat().get(i);
				Object o2 = group.getNodeOrRepeat().get(j);
				if ((o1 instanceof Node) && (o2 instanceof Node)) {
					if (((Node) o1).getId().equals(((Node) o2).getId())) {
						return false;
					}
				}
				if ((o1 instanceof Repeat) && (o2 instanceof Repeat)) {
					if (((Repeat) o1).getId().equals(((Repeat) o2).getId())) {
						return false;
					}
				}
			}

			// For each compiled-in Repeat, a key element may carry neither a compile-if nor a
			// run-if condition; the first one found logs an error and fails validation.
			if (group.getNodeOrRepeat().get(i) instanceof Repeat) {
				for (Object o : ((Repeat) group.getNodeOrRepeat().get(i))
						.getElementOrButtonOrRowSelectElement()) {
					if (!xieHelper.isCompileIf(o))
						continue;
					if (!(o instanceof Element))
						continue;

					Element e = (Element) o;
					if (xElement.isKey(e)) {
						if (e.getCompileIf() != null) {
							xLog.error("Key Element in table Associated with If : "
									+ e.getObjName());
							return false;
						}else if(e.getRunIf() != null){
							xLog.error("Key Element in table Associated with If : "
									+ e.getObjName());
							return false;
						}
					}

				}
			}
		}
		return true;
	}
	
	private void regenerateIds(){
		for(int i=0;i<nodeList.size();i++){
			// Ids are 1-based position strings: the first child gets "1".
			String id = new Integer(i+1).toString();
			Object object = nodeList.get(i);
			if(object instanceof xNode){
				xNode node = (xNode)object;
				node.getNode().setId(id);
			}
			if(object instanceof xRepeat){
				xRepeat repeat = (xRepeat)object;
				repeat.getRepeat().setId(id);
			}
		}
		
	}

	String getFile(){
		return page.getFile();
	}

	public ArrayList<xButton> getButtonListForGroup() {
		butList.clear();
		for(Object obj: nodeList){
			if(obj instanceof xNode){
				xNode node = (xNode)obj;
				butList.addAll(node.getButtonListForNode());
			}else if(obj instanceof xRepeat){
				xRepeat repeat = (xRepeat)obj;
				butList.addAll(repeat.getButtonListForRepeat());
			}
		}
		
		return butList;
	}
	
	/**
	 * Only xNode children count; repeats are skipped, and a group with no nodes yields 0.
	 */
	public int getMaxInfoElemCount(){
		int max = 0;
		for(Object obj: nodeList){
			if(obj instanceof xNode){
				xNode node = (xNode) obj;
				int x = node.getMaxInfoElemCount();
				max = x>max?x:max;
			}
		}
		return max;
	}
	
}

/*
 * Keeps the child indices reported by the most recent tree model event, and offers breadth-first
 * lookups of DefaultMutableTreeNodes by user object, recursive path expansion and recursive node
 * removal. The three lookups share the same queue walk: the start node is checked first, then its
 * children in order, level by level, comparing each user object with equals.
 */
package xie.gui.core.util;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeAccessHelper implements TreeModelListener 
{
  /**
   * Overwritten by every event, so it reflects only the last one; null until the first event
   * arrives.
   */
  int modified_nodes[];
	
  public  void treeNodesChanged(TreeModelEvent e) 
  {
    modified_nodes = e.getChildIndices();
  }

  public  void treeNodesInserted(TreeModelEvent e) 
  {
    modified_nodes = e.getChildIndices();
  }

  public  void treeNodesRemoved(TreeModelEvent e) 
  {
    modified_nodes = e.getChildIndices();
  }

  public  void treeStructureChanged(TreeModelEvent e) 
  {
    modified_nodes = e.getChildIndices();
  }

  public int[] getModifiedIndices()
  {
    return modified_nodes;
  }

  public DefaultMutableTreeNode getNode(DefaultMutableTreeNode ParentNode, Object Value)
  {
	int base=0;
	ArrayList nodes = new ArrayList();
	boolean more = false;
    nodes.add(ParentNode);
    for(int i=base; i < nodes.size(); i++)
	{
      DefaultMutableTreeNode obj = (DefaultMutableTreeNode)nodes.get(i);
      more = false;
      if (obj.getUserObject().equals(Value))
      {
        return obj;
      }
      for(int j=0; j<obj.getChildCount();j++)
      {
		  nodes.add(obj.getChildAt(j));
          more = true;
      }
    }
    return null;
  }
  
  /**
   * Returns the position of the match in the breadth-first visit order, not its index among its
   * siblings: for root R with children A and B, and C under A, the order is R, A, B, C, so finding
   * C gives 3; 0 means the start node itself and -1 no match.
   */
  public int getIndex(DefaultMutableTreeNode ParentNode, Object Value)
  {
	int base=0;
	ArrayList nodes = new ArrayList();
	boolean more = false;
    nodes.add(ParentNode);
    for(int i=base; i < nodes.size(); i++)
	{
      DefaultMutableTreeNode obj = (DefaultMutableTreeNode)nodes.get(i);
      more = false;
      if (obj.getUserObject().equals(Value))
      {
        return i;
      }
      for(int j=0; j<obj.getChildCount();j++)
      {
		  nodes.add(obj.getChildAt(j));
          more = true;
      }
    }
    return -1;
  }

  /**
   * Returns the node just before the match in preorder (DefaultMutableTreeNode.getPreviousNode),
   * or null if no node matches.
   */
  public DefaultMutableTreeNode getParent(DefaultMutableTreeNode ParentNode, Object Value)
  {
	  int base=0;
	  ArrayList nodes = new ArrayList();
	  boolean more = false;
	  nodes.add(ParentNode);
	  for(int i=base; i < nodes.size(); i++){
		  DefaultMutableTreeNode obj = (DefaultMutableTreeNode)nodes.get(i);
		  more = false;
		  if (obj.getUserObject().equals(Value)){
			  return obj.getPreviousNode();
		  }
		  for(int j=0; j<obj.getChildCount();j++){
			  nodes.add(obj.getChildAt(j));
			  more = true;
		  }
	  }
	  return null;
  }
  	
  /**
   * Expands every node under root, children before their parent, but returns at once at each level
   * when the given row is already expanded.
   */
  public void expandAll(JTree tree, TreePath root, Object obj, boolean expand, int row) 
  { 
    TreeNode node = (TreeNode)root.getLastPathComponent(); 
	if(tree.isExpanded(tree.getPathForRow(row)))
		return;
	
	if (node.getChildCount() >=0  ) 
	{ 	  
	  for (Enumeration e=node.children(); e.hasMoreElements(); ) 
	  { 
	    DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement(); 
	    TreePath path = root.pathByAddingChild(n); 	    
	    expandAll(tree, path, obj, true, row); 
	  } 
	} 
	tree.expandPath(root); 
  } 
  
  public void removeChildren(DefaultMutableTreeNode root)
  {
	  // the child list shrinks on each removal, so always take the current first child
	  while (root.children().hasMoreElements()) 
	  { 
	    removeNode((DefaultMutableTreeNode)root.children().nextElement());
	  } 
  }

  /**
   * Removes descendants depth-first before detaching the node itself; the changes go straight to
   * the nodes, so no TreeModelEvent reaches a model or its listeners.
   */
  public void removeNode(DefaultMutableTreeNode obj)
  {
	  while (obj.children().hasMoreElements()) 
	  { 
	    removeNode((DefaultMutableTreeNode)obj.children().nextElement());
	  } 
	  obj.removeFromParent();
  }
  
  
  
}

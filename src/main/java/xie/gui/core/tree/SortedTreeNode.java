/*
 * Tree node that re-sorts its children by their string form after every add, and carries a tooltip
 * text settable at construction or later.
 */
package xie.gui.core.tree;

import java.util.Collections;
import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/***
 * SortedTreeNode
 * 
 * Tree node that keeps its children sorted by their string form.
 *
 */

public class SortedTreeNode extends DefaultMutableTreeNode 

{	private String toolTipText = "";
	
	public String getToolTipText() {
		return toolTipText;
	}
	
	public void setToolTipText(String tt) {
		toolTipText = tt;
	}
	public SortedTreeNode(Object r)

	{

		super(r);

	}
	public SortedTreeNode(Object r, String toolTipText) {
		super(r);
		this.toolTipText = toolTipText;
	}


	/**
	 * Only add sorts, so a child put in through insert keeps its index; n adds cost n full sorts.
	 */
	public void add(MutableTreeNode node)

	{

		super.add(node);

		Collections.sort(this.children, nodeComparator);

	}


	private static Comparator nodeComparator = new Comparator()

	{
		public int compare(Object o1, Object o2)

		{
			// Nodes compare by toString, which shows the user object, and case-sensitively, so
			// "Zeta" sorts before "alpha".
			return o1.toString().compareTo(o2.toString());

		}


		public boolean equals(Object otherComparator)

		{
			return false;

		}


		public int hashCode()

		{
			return 3;

		}

	};

}

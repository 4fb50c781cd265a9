/*
 * Shows the site's styles as a flat, sorted, single-selection tree under a node for the site,
 * taken from the application or, when that is null, the global site. The renderer labels each
 * style by name with a tooltip naming its control. Double-clicking a style asks the user to pick
 * one of the controls offered by xeControl.getPossibleOverrides for that style's name, and stores
 * the chosen control's name on the style.
 */
package xie.gui.core.tree;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import xie.autogen.web.styles.Style;
import xie.core.util.xeControl;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class StyleTree {	
	xSite site;
	JTree styeTree;
	Application app;

	public StyleTree(Application app) {
		this.app = app;
		if (this.app.getSite() != null) {
			this.site = this.app.getSite();
		} else {
			this.site = xSite.getSite();
		}		
		this.styeTree = makeTree();
	}

	public JTree getTree() {
		return this.styeTree;
	}

	/**
	 * Builds the tree once from the current styles list; later changes to that list are not
	 * reflected unless a new StyleTree is made.
	 */
	private JTree makeTree() {
		
		ArrayList stylesList = site.getStylesContainer().getStylesList();
		SortedTreeNode top = new SortedTreeNode(site);

		Iterator it = stylesList.iterator();
		while(it.hasNext()) {
			Style style = (Style) it.next();
			SortedTreeNode node = new SortedTreeNode(style);
			top.add(node);
		}		
		this.styeTree = new JTree(top);
		this.styeTree.setCellRenderer(new styleTreeRenderer());
		this.styeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    	this.styeTree.setShowsRootHandles(true);
        // Needed so the renderer's tooltips actually appear.
        ToolTipManager.sharedInstance().registerComponent(this.styeTree);
        this.styeTree.addMouseListener(new MouseAdapter()  {
        	public void mousePressed(MouseEvent e) {
                // Reacts on the press of the second click; the first click has already selected
                // the node, so the selection read below is the double-clicked style.
                if (e.getClickCount() == 2) {
                	SortedTreeNode node = (SortedTreeNode) styeTree.getLastSelectedPathComponent();                	
                	if (node == null) return;                	
                	Object o = node.getUserObject();
                	if (o instanceof Style) {
                		Style style = (Style) o;
                		String message = "Please select a HTMl control for the style '" + style + "'\n";
                		// With an array of choices the dialog returns the chosen element, or null
                		// on cancel.
                		Object temp = JOptionPane.showInputDialog(app.getFrame(), message, 
                				"Modify Style", JOptionPane.PLAIN_MESSAGE, null, 
                				xeControl.getPossibleOverrides(style.getName()), null);
                		if (temp == null) {
                			System.out.println("Cancelled");
                			return;
                		}
                		// Only an xeControl choice is stored; anything else leaves the style
                		// unchanged.
                		if (!(temp instanceof xeControl)) {
                			System.out.println("Unknown input");
                			return;
                		}
                		xeControl control = (xeControl) temp;
                		style.setControl(control.getName());
                		System.out.println("Double click on " + o);
                	}
                }
        	}
        });
		return this.styeTree;
	}

	/* Used by styeTree. */
	private class styleTreeRenderer extends DefaultTreeCellRenderer {

		public styleTreeRenderer() {
		}

		public Component getTreeCellRendererComponent(
				JTree tree,
				Object value,
				boolean sel,
				boolean expanded,
				boolean leaf,
				int row,
				boolean hasFocus) {

			super.getTreeCellRendererComponent(
					tree, value, sel,
					expanded, leaf, row,
					hasFocus);

			SortedTreeNode node = (SortedTreeNode) value;
			Object o = node.getUserObject();			
			
			if (o instanceof Style) {
				Style style = (Style) o;
				// Replaces the text set by the superclass, which came from the node's string form;
				// siblings are still ordered by that string form, not by the name shown.
				setText(style.getName());
				setIcon(Image.getImage("style"));
				setToolTipText("Style : " + o + " has " + style.getControl() + " as control");
				return this;
			}
			return this;

		}
	}

}

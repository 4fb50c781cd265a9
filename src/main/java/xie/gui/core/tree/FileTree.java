/*
 * Builds a standalone JTree of the current site. The root holds the xSite, and three group nodes
 * hold its pages, object XML files and enumeration XML files. A mouse listener selects the node
 * under the pointer on a popup trigger, opens a page on double-click, and offers Show XML for
 * pages and object files. actionPerformed then reads that file's text and hands it to
 * app.setInfoMessage. A private renderer picks each node's icon from the type of its user object.
 */
package xie.gui.core.tree;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import thirdparty.ReadWriteTextFile;

import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.obj.xObjectXmlFile;
import xie.core.types.xDataTypeXmlFile;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class FileTree implements ActionListener {

	Application app;
	xCatalog catalog;
	JTree fileTree;
	/**
	 * This field has no initializer, so it is always null when the constructor runs, and the site
	 * always comes from xSite.getSite().
	 */
	xSite curSite;
	/**
	 * A single menu is reused: it is emptied and refilled before each show.
	 */
	JPopupMenu popupMenu = new JPopupMenu();
	JMenuItem showXmlItem = new JMenuItem("Show XML", Image
			.getImage("show-xml"));

	public FileTree(Application app) {
		this.app = app;
		if (curSite == null)
			curSite = xSite.getSite();
		catalog = curSite.getObjCatalog();
		showXmlItem.addActionListener(this);
		fileTree = makeTree();
		;
	}

	public JTree getTree() {
		return this.fileTree;
	}

	private void addToParentNode(SortedTreeNode parentNode, String treePath) {

		// tree path is parent path
		// tree path or any substring of it can be equal to parent node
		// parent node contains file paths as strings

		String sep = System.getProperty("file.separator");
		int childIndex = 0; // index of the current parent's child
		// first token in parentsPath must equal parent name(i.e. root)
		StringTokenizer st = new StringTokenizer(treePath, sep);
		SortedTreeNode currentNode = parentNode;
		Enumeration<?> e = parentNode.depthFirstEnumeration();

		while (st.hasMoreTokens()) {
			String tok = st.nextToken();
			// if a token is found that already exists at tree depth, ignore it
			SortedTreeNode childNode = new SortedTreeNode(tok);
			if (parentNode.getChildCount() == 0
					|| parentNode.getChildCount() < childIndex) {
				parentNode.add(childNode);
				childIndex++;
			} else {
				SortedTreeNode nextChild = new SortedTreeNode(parentNode
						.getChildAt(childIndex));
				// advances the depth first enumeration of the parent node
				if (e.nextElement() != null) {
					// search only the children of the current child
					boolean found = false;
					for (int i = 0; i < nextChild.getChildCount(); i++) {
						SortedTreeNode tmpNode = new SortedTreeNode(nextChild
								.getChildAt(i));
						String childName = (String) tmpNode.getUserObject();
						if (childName.matches(tok)) {
							found = true;
							break;
						}
					}
					if (!found)
						nextChild.add(childNode);

				} else {
					// we reached a leaf i.e this path is new...add it
					nextChild.add(childNode);
				}
				childIndex++;
			}
		}
	}// add to parent node

	private JTree makeTree() {

		// The three lists are read only here, so the tree reflects them as they were at
		// construction; nothing in this class rebuilds it.
		ArrayList<xObjectXmlFile> oXmlFileList = catalog.getObjContainer()
				.getOXmlFileList();
		ArrayList<xDataTypeXmlFile> tXmlFileList = catalog.getTypeContainer()
				.getDataTypeXmlFileList();
		ArrayList<xPage> pageList = curSite.getPageList();

		SortedTreeNode top = new SortedTreeNode(curSite);
		SortedTreeNode htmlgbl = new SortedTreeNode("HTML  Files");
		SortedTreeNode oXml = new SortedTreeNode("Object  Files");
		SortedTreeNode tXml = new SortedTreeNode("Enumeration Files");

		for (xPage page : pageList) {
			htmlgbl.add(new SortedTreeNode(page));
		}

		for (xObjectXmlFile file : oXmlFileList) {
			oXml.add(new SortedTreeNode(file));
		}
		for (xDataTypeXmlFile file : tXmlFileList) {
			tXml.add(new SortedTreeNode(file));
		}

		top.add(htmlgbl);
		top.add(oXml);
		top.add(tXml);

		fileTree = new JTree(top);
		// With single selection, getLastSelectedPathComponent names the one node that the popup
		// and actionPerformed act on.
		fileTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		fileTree.setShowsRootHandles(true);
		fileTree.setCellRenderer(new FileTreeRenderer());
		// Both press and release are handled because Swing reports the popup trigger on different
		// events on different platforms.
		fileTree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				maybeShowPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybeShowPopup(e);
			}

			// A popup trigger first selects the node under the pointer.
			private void maybeShowPopup(MouseEvent e) {
				if (e.isPopupTrigger()) {
					TreePath clickedPath = fileTree.getPathForLocation(e.getX(), e.getY());
					if (clickedPath != null)
						fileTree.setSelectionPath(clickedPath);
				}
				SortedTreeNode selectedNode;
				selectedNode = (SortedTreeNode) fileTree
						.getLastSelectedPathComponent();
				if (selectedNode == null)
					return;
				Object nodeInfo = selectedNode.getUserObject();
				// A double-click opens a page only on the press, so the release of the same click
				// does not open it again.
				if (nodeInfo instanceof xPage && e.getClickCount() == 2
						&& e.getID() == MouseEvent.MOUSE_PRESSED) {
					app.showPage((xPage) nodeInfo);

				} else if ((e.isPopupTrigger())
						&& (nodeInfo instanceof xPage || nodeInfo instanceof xObjectXmlFile)) {
					popupMenu.removeAll();
					popupMenu.add(showXmlItem);
					popupMenu.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		});

		return fileTree;
	}

	public void actionPerformed(ActionEvent e) {

		// The cast relies on showXmlItem being the only component this listener is added to in
		// this class.
		JMenuItem source = (JMenuItem) (e.getSource());
		if (source != this.showXmlItem) {
			System.out.println("actionPerformed: Unknown source");
			return;
		}

		SortedTreeNode selectedNode = (SortedTreeNode) fileTree
				.getLastSelectedPathComponent();

		if (selectedNode == null)
			return;
		Object nodeInfo = selectedNode.getUserObject();

		if (nodeInfo instanceof xPage) {

			// A page node shows its page XML file, while an object-file node shows its own file.
			showXmlFile((((xPage) nodeInfo).getPageXmlFile().getFileName()));

		} else if (nodeInfo instanceof xObjectXmlFile) {
			showXmlFile(((xObjectXmlFile) nodeInfo).getFileName());
		}

	}// action performed

	private void showXmlFile(String fileName) {
		File inFile = new File(fileName);
		String content;
		content = ReadWriteTextFile.getContents(inFile);
		app.setInfoMessage(content);
	}// show XML File

	/** A TreeCellRenderer for a File. */
	private class FileTreeRenderer extends DefaultTreeCellRenderer {

		/**
		 * returns The Tree-Cell renderer.
		 */
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {

			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
					row, hasFocus);

			// The cast requires every node in this tree to be a SortedTreeNode, which makeTree
			// ensures.
			SortedTreeNode node = (SortedTreeNode) value;
			Object nodeData = node.getUserObject();

			// The renderer component is reused for every cell, so the tooltip is cleared first to
			// stop a site's tooltip showing on other rows.
			setToolTipText("");

			if (nodeData instanceof xSite) {
				xSite site = (xSite) nodeData;
				setIcon(Image.getImage("web_site"));
				setToolTipText("Web Catalog : " + site.getName());
			}

			if (nodeData instanceof xPage) {
				setIcon(Image.getImage("web_page"));

			}
			if (nodeData instanceof xObjectXmlFile) {
				setIcon(Image.getImage("object-xml"));
			}

			if (nodeData instanceof xMiscXmlFile) {
				setIcon(Image.getImage("enumeration-xml"));
			}

			return this;
		}

	}// file renderer
	
	

}// class

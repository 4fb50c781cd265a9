/*
 * Moves Node objects inside a JTree by drag and drop, keeping the Swing tree and the Node lists of
 * Container and Node objects in step. createTransferable records the dragged tree node and its
 * parent in fields, and canImport vets the drop target. importData then inserts a new tree node at
 * the drop point, adds the Node to its new parent through the site's navigation container and
 * records dstParentNode. exportDone runs after the drop: it removes the old tree node, removes the
 * Node from its old siblings when the parent changed, reloads the model and refreshes the
 * navigation tab. The fields hold one drag at a time.
 */
package xie.gui.core.dnd;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import xie.autogen.web.container.Container;
import xie.autogen.web.container.Node;
import xie.gui.core.Application;

public class fileExportHandler extends TransferHandler {
    /**
     * Used to reach the site's navigation container in importData and to refresh the navigation
     * tab in exportDone.
     */
    Application app;
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }
    /**
     * Nodes move by drag and drop only. The tree's copy and cut keys put nothing on the clipboard,
     * as a paste is refused, and leave the Node where it is.
     */
    public void exportToClipboard(JComponent c, Clipboard clip, int action) {
    }
    /**
     * If the Node class named here cannot be loaded, fileDataFlavor stays null and canImport
     * refuses every drop.
     */
    String mimeType = DataFlavor.javaJVMLocalObjectMimeType+";class=xie.autogen.web.container.Node";
    DataFlavor fileDataFlavor;
    /**
     * The two source fields are set in createTransferable and dstParentNode in importData;
     * exportDone reads all three. A new drag overwrites them.
     */
    DefaultMutableTreeNode parentSourceNode,sourceNode,dstParentNode;
    int sourceIndex;
    public fileExportHandler(Application app) {
        super();

        try {
            fileDataFlavor = new DataFlavor(mimeType);

        } catch (ClassNotFoundException ex) {
            System.out.println("Exception in fileExportHandler constructor"+ex);
        }
        this.app = app;
        
    }
    public Transferable createTransferable(JComponent c) {
        
        if( ! (c instanceof JTree) )return null;
        JTree tree = (JTree) c;
        DefaultMutableTreeNode dm = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        Object o = dm.getUserObject();
        // Returning null starts no drag, so only tree nodes holding a Node can be dragged.
        if( ! (o instanceof Node))return null;
        // The old location is recorded now, because exportDone runs after importData has already
        // changed the tree.
        parentSourceNode = (DefaultMutableTreeNode) dm.getParent();
        sourceNode = dm;
        sourceIndex = parentSourceNode.getIndex(sourceNode);
        
        Node obj = (Node) o;
        return new fileTransferable(obj);
    }
    /**
     * Runs after the drop. A refused or cancelled drop comes with NONE and leaves the tree as it was.
     */
    public void exportDone(JComponent c, Transferable data, int action) {
        if (action == NONE) return;
        Node n = null;
        try {
            // Gets back the same Node object that createTransferable wrapped.
            n = (Node)data.getTransferData(fileDataFlavor);
        } catch (UnsupportedFlavorException ex) {
            System.out.println("Unsupported Flavor");
            return;
        } catch (IOException ex) {
            System.out.println("IOEx");
            return;
        }
        if(n == null) return;
        Object parentSourceNodeObj = parentSourceNode.getUserObject();
        // A top-level Node's parent is the container; nothing changes when it is neither.
        List<Node> siblings;
        if(parentSourceNodeObj instanceof Container) siblings = ((Container) parentSourceNodeObj).getNode();
        else if(parentSourceNodeObj instanceof Node) siblings = ((Node) parentSourceNodeObj).getNode();
        else return ;
        // When the drop stays under the same parent, importData has already taken the Node out of
        // this list and put it back at its new place. Removing it here would drop it from the list
        // altogether.
        if(dstParentNode!=parentSourceNode){
            siblings.remove(n);
        }
        JTree ob = (JTree)c;
        // Only the old tree node goes; the new one that importData inserted stays in place.
        parentSourceNode.remove(sourceNode);
        System.out.println(n.getName());
        DefaultTreeModel dm = (DefaultTreeModel)ob.getModel();
        
        // Reloading the old parent, the new parent and the moved node makes the JTree redraw the
        // changed parts.
        dm.reload(parentSourceNode);
        dm.reload(dstParentNode);
        dm.reload(sourceNode);
        app.refreshNavigationTab();
        
    }
    
    public boolean canImport(TransferHandler.TransferSupport support) {
        if (fileDataFlavor == null) return false;
        
        // Refusing everything but drops also refuses clipboard pastes.
        if (!support.isDrop()) return false;
        JTree.DropLocation loc = (JTree.DropLocation) support.getDropLocation();
        TreePath path = loc.getPath();
        if (path == null) return false;
        int childIndex =loc.getChildIndex();
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)path.getLastPathComponent();
        // isNodeAncestor is true when sourceNode is the target itself or any node above it. For
        // example, dragging A onto its own child B is refused, so a node can never be dropped into
        // its own subtree.
        if (sourceNode != null && parent.isNodeAncestor(sourceNode)) return false;
        Object o = parent.getUserObject();
        // A target whose user object is not a Node, such as the tree node holding the Container,
        // cannot receive a drop.
        if(!(o instanceof Node)) return false;
        
        return true;
        
        
    }
    
    public boolean importData(TransferHandler.TransferSupport info) {
        JTree tree = (JTree) info.getComponent();
        if (!info.isDrop()) return false;
        JTree.DropLocation loc = (JTree.DropLocation) info.getDropLocation();
        TreePath path = loc.getPath();
        int childIndex =loc.getChildIndex();
        System.out.println("child index......" + childIndex);
        // A child index of -1 means the drop landed on the node itself, not between its children,
        // so the Node is appended. With three children the index becomes 3.
        if (childIndex == -1) {
            childIndex = tree.getModel().getChildCount(path.getLastPathComponent());
        }
        DefaultMutableTreeNode dm = (DefaultMutableTreeNode)path.getLastPathComponent();
        Object o = dm.getUserObject();
        if(!(o instanceof Node)) return false;
        Node parentNode = (Node) o;
        
        Node n = null;
        try {
            n = (Node)info.getTransferable().getTransferData(fileDataFlavor);
        } catch (UnsupportedFlavorException ex) {
            System.out.println("Unsupported Flavor");
            return false;
        } catch (IOException ex) {
            System.out.println("IOEx");
            return false;
        }
        if(n==null)return false;
        
        // The new tree node wraps the same Node object, not a copy.
        DefaultMutableTreeNode m = new DefaultMutableTreeNode(n);
        DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)path.getLastPathComponent();
        // Recorded so exportDone can tell whether the parent changed and can reload the new
        // parent.
        dstParentNode = targetNode;
        
        
        DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
        model.insertNodeInto(m, targetNode, childIndex);
        Object v = targetNode.getUserObject();
        if(v instanceof Node){
            Node n1 = (Node)v;
            // The moved Node and the Nodes under it take the levels of their new depth.
            setLevel(n, new Integer(n1.getLevel()) + 1);
            // When the target already holds the Node, it is taken out before being re-added at
            // the drop position, so reordering does not add it twice.
            if(n1.getNode().contains(n)){
                
                int oldIndex = n1.getNode().indexOf(n);
                n1.getNode().remove(n);
                // Taking the Node out shifts every later slot down by one. A Node at index 1
                // dropped into gap 4 goes to index 3, while a drop into gap 0 stays at 0.
                app.getSite().getNavigationContainer().add(n, n1, null, oldIndex < childIndex ? childIndex - 1 : childIndex);
                
            }
            else {
                System.out.println("children for dragged node"+n.getNode().size());
                // A Node from another parent is added at the drop gap as it stands.
                app.getSite().getNavigationContainer().add(n, n1, null, childIndex);
                
            }
        }
        
        return true;
        
        
    }

    /** Gives the Node that level, and each Node under it one more than its parent. */
    void setLevel(Node n, int level) {
        // The level is stored as a string, so 2 becomes "2".
        n.setLevel(Integer.toString(level));
        for (Node child : n.getNode()) setLevel(child, level + 1);
    }
    
    
}

/*
 * Starts drags from a JTree whose last selected tree node holds an xObject. The object goes into
 * an ObjTransferable, which offers it under a JVM-local flavor for the xObject class. Copy and
 * move are both offered, and nothing in the source tree changes once the drag ends.
 */
package xie.gui.core.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.obj.xObject;

public class ObjExportHandler extends TransferHandler {
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }
    String mimeType = DataFlavor.javaJVMLocalObjectMimeType+";class=xie.core.obj.xObject";
    DataFlavor objDataFlavor;
    public ObjExportHandler() {
        super();

        try {
            objDataFlavor = new DataFlavor(mimeType);

        } catch (ClassNotFoundException ex) {
            System.out.println("Exception in ObjTransferHandler constructor"+ex);
        }
        
    }
    public Transferable createTransferable(JComponent c) {
        
        // Returning null starts no transfer, so only a JTree whose last selected node holds an
        // xObject can be dragged.
        if( ! (c instanceof JTree) )return null;
        JTree tree = (JTree) c;
        DefaultMutableTreeNode dm = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        Object o = dm.getUserObject();
        if( ! (o instanceof xObject)) return null;
        xObject obj = (xObject) o;
        return new ObjTransferable(obj);
    }
    /**
     * Left empty on purpose: after a copy or a move the source tree is left as it is.
     */
    public void exportDone(JComponent c, Transferable data, int action) {
    
    }
}

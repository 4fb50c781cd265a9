/*
 * Carries one Node through a drag under a single JVM-local flavor. It returns the very object it
 * was given, so the receiver works on the same Node as the source tree.
 */
package xie.gui.core.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import xie.autogen.web.container.Node;

class fileTransferable implements Transferable {
    String mimeType = DataFlavor.javaJVMLocalObjectMimeType + ";class=xie.autogen.web.container.Node";
    DataFlavor objDataFlavor;
    Node xobj;
    public fileTransferable(Node obj) {
        this.xobj = obj;
        try {
            objDataFlavor = new DataFlavor(mimeType);
        } catch (ClassNotFoundException ex) {
        }
    }
    
    public DataFlavor[] getTransferDataFlavors() {
        // The list has one entry, which is null when the constructor could not build the flavor.
        return new DataFlavor[]{objDataFlavor};
    }
    
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        if (objDataFlavor.equals(flavor)) return true;
        return false;
    }
    
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Any other flavor throws UnsupportedFlavorException, as the Transferable contract
        // requires.
        if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
        else return xobj;
    }
}

/*
 * Carries one xObject through a drag under a single JVM-local flavor. It hands back the very
 * object it was given, not a serialized form.
 */
package xie.gui.core.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import xie.core.obj.xObject;

public class ObjTransferable implements Transferable{
    String mimeType = DataFlavor.javaJVMLocalObjectMimeType+";class=xie.core.obj.xObject";
    DataFlavor objDataFlavor;
    xObject xobj;
    public ObjTransferable(xObject obj){
        this.xobj = obj;
        try {
            // Building the flavor loads the class named in the MIME type; if that fails,
            // objDataFlavor stays null.
            objDataFlavor = new DataFlavor(mimeType);

        } catch (ClassNotFoundException ex) {
            
        }
    }
    
    public DataFlavor[] getTransferDataFlavors() {
        // The list has one entry, which is null when the constructor could not build the flavor.
        return new DataFlavor[]{objDataFlavor};
    }
    
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        if (objDataFlavor.equals(flavor))return true;
        return false;
        
    }
    
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Any other flavor throws UnsupportedFlavorException, as the Transferable contract
        // requires.
        if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
        else return xobj;
    }
    
}

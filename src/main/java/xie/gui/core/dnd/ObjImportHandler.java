/*
 * Accepts a transfer only when one of the flavors offered is the JVM-local xObject flavor built in
 * the constructor.
 */
package xie.gui.core.dnd;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ObjImportHandler extends TransferHandler {
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }
    String mimeType = DataFlavor.javaJVMLocalObjectMimeType+";class=xie.core.obj.xObject";
    DataFlavor objDataFlavor;
    public ObjImportHandler() {
        super();

        try {
            objDataFlavor = new DataFlavor(mimeType);

        } catch (ClassNotFoundException ex) {
            
        }
        
    }
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        // If the xObject class could not be loaded, the flavor stays null and every transfer is
        // refused.
        if (objDataFlavor == null) return false;
        for(int i=0;i< flavors.length;i++){
            if(!flavors[i].equals(objDataFlavor)) continue;
            return true;
        }
        
        return false;
    }
        
}

/*
 * Holds one generated row status definition and a counter that callers adjust through
 * setRowStatusReference, in the same way xEnum tracks its enum.
 */
package xie.core.types;

import xie.autogen.types.RowStatus;
import xie.core.util.xLog;

public class xRowStatus {

    RowStatus robj;
    protected int reference = 0;

    /**
     * Function for getting Row Status.
     * @return Function returns Row Status.
     */
    public RowStatus getRowStatusObj() {
        return robj;
    }

    /**
     * The name is logged before the row status is stored, so a null robj throws
     * NullPointerException here.
     */
    public xRowStatus(RowStatus robj) {
        xLog.trace("xRowStatus() :Creating an Row Status object" + robj.getName());
        this.setRowStatusObj(robj);

    }

    public void setRowStatusObj(RowStatus robj) {
        xLog.trace("xRowStatus : setRowStatusObj()Adding a live object" + robj.getName());
        this.robj = robj;
    }

    /**
     * True increments and false decrements the counter, which starts at zero.
     */
    public void setRowStatusReference(boolean x) {
        if (x) {
            this.reference++;
        } else {
            this.reference--;
        }
    }

    public int getRowStatusReference() {
        return this.reference;
    }
}

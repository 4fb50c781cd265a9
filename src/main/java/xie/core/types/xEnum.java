/*
 * Holds one generated enum definition, with a reference counter that starts at zero and that
 * callers raise or lower.
 */
package xie.core.types;

import xie.core.util.xLog;

public class xEnum {
    xie.autogen.types.Enum eobj;
    protected int enumReference = 0;

    /**
     * Function for getting Enums.
     * @return Function returns Enum object.
     */
    public xie.autogen.types.Enum getEnum() {
        return eobj;
    }

    /**
     * The name is logged before the enum is stored, so a null eobj throws NullPointerException
     * here.
     */
    public xEnum(xie.autogen.types.Enum eobj) {
        xLog.trace("xEnum() :Creating an Enum object" + eobj.getName());
        this.setEnum(eobj);
    }

    public void setEnum(xie.autogen.types.Enum eobj) {
        xLog.trace("xEnum : setObj()Adding a live object" + eobj.getName());
        this.eobj = eobj;
    }

    public void setEnumReference() {
        enumReference++;
    }

    /**
     * Raises the counter when add is true and lowers it otherwise, so paired calls cancel out.
     */
    public void setEnumReference2(boolean add) {
        if (add) {
            enumReference++;
        } else {
            enumReference--;
        }
    }

    public int getEnumReference() {
        return enumReference;
    }
}

package xie.core.obj.delegate;

import xie.autogen.obj.delegate.UiObject;

public class xDelegate {

    /** Stores a UiObject. */
    UiObject uiObj;
    /** Stores a file. */
    String delegateFileName;

    /**
     * Function for getting the delegate file name.
     * @return Function returns the delegate file name.
     */
    public String getDelegateFileName() {
        return delegateFileName;
    }

    /**
     * Function for constructing a Delegate object.
     * @param delegateObj Indicates the reference of UiObject.
     * @param filename Indicates the reference of the file(path+filename).
     */
    public xDelegate (UiObject delegateObj, String filename) {
        // Both values are stored as given; neither is checked for null, and the file is not opened
        // or required to exist.
        uiObj = delegateObj;
        delegateFileName = filename;
    }
}

/*
 * Splits a reference at its first underscore: for "m_a_b", getModuleName gives "m" and
 * getObjectName gives "a_b", and both return null when there is no underscore.
 */
package xie.core.obj;

public class xObjectName
 {
     public static String getModuleName(String objectName) {

        int pos = objectName.indexOf("_");
        if (pos == -1)
            return (null);

        return (objectName.substring(0, pos));
    }

    public static String getObjectName(String objectName) {

        int pos = objectName.indexOf("_");
        if (pos == -1)
            return (null);

        return (objectName.substring(pos + 1));
    }
 }

/*
 * Lists access modes, each tied to a hyphenated text name. isValid and getAccess find a mode by
 * exact, case-sensitive equality with that text.
 */
package xie.core.util;

public enum xeAccess {


	READONLY("read-only"),
 	READWRITE("read-write"),
 	WRITEONLY("write-only");

    String name;
    
    xeAccess(String n) {
        name = n;
    }
    
    public String getName() {
        return name;
    }
    
    public static boolean isValid (String name) {
        xeAccess[] access = xeAccess.values();
        for (xeAccess a : access) {
            if (a.name.equals(name)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns null rather than throwing when no name matches, for example for "READONLY" or
     * "Read-Only".
     */
    public static xeAccess getAccess(String name) {
        for (xeAccess a : xeAccess.values()) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }
    
    
}

/*
 * Lists the value types, each tied to a distinct lowercase text name, with lookups by exact,
 * case-sensitive match on that text.
 */
package xie.core.util;

public enum xeType {

	// simple types
	SINT("int"), UINT("uint"), STRING("string"), IPV4("ipv4"), IPV6("ipv6"), MAC("mac"), BOOLEAN("boolean"),
	// complex types
	ENUM("enum"), 
	USER_DEFINED("user"), 
	//Row status 
	ROW_STATUS("row-status");
	private String name;
	public String getName() {
		return name;
	}

	
	
	xeType(String n) {
		name = n;
	}

    public static boolean isValid (String name) {
        xeType[] types = xeType.values();
        for (xeType type : types) {
            if (type.name.equals(name)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns null when no name matches.
     */
    public static xeType getType (String name) {
        for (xeType type : xeType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
    
    /**
     * Since every name is distinct, the search always finds e itself, so the result equals
     * e.getName(); a null e throws NullPointerException.
     */
    public static String getEnumName (xeType e) {
    	xeType[] types = xeType.values();
        for (xeType type : types) {
            if (type.name.equals(e.name)) {
                return type.name;
            }
        }
        return null;
}
}

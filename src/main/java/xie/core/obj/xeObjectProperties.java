/*
 * Lists the property tokens that xObject keeps in an object's comma-separated properties string,
 * each with display text. isValid and getStyle match the token, not the constant name:
 * "pseudo-key" finds PSEUDOKEY, while "PSEUDOKEY" finds nothing.
 */
package xie.core.obj;

public enum xeObjectProperties
{
    KEY("key","will determine if the object can be a dimension in a table"),
    DYNAMIC("dynamic","denotes that the object can take values from a list of dynamic values"),
    RANGE("range","denotes that the object support multiple values"),
	PSEUDOKEY("pseudo-key","denotes that this object can be used as key");
    
    String property;
    String displayText;
    
    xeObjectProperties(String property,String displayText) 
    {
        this.property = property;
        this.displayText = displayText;	
    }
	
	public String getName()
	{
		return this.property;
	}

    // check if a string is equal to a name from the xeObjectProperties set

    public static boolean isValid(String name)
    {
        xeObjectProperties[] styles = xeObjectProperties.values();
        for (xeObjectProperties i : styles){
            if(i.property.equals(name))
                return true;
        }
        return false;
    }
	
	public static xeObjectProperties getStyle(String name)
	{
		// Returns null when no token matches, and also for a null name.
		xeObjectProperties[] styles = xeObjectProperties.values();
		for (xeObjectProperties i : styles)
			if(i.property.equals(name))
				return i;
		return null;
	}	


}

/*
 * Enumerates the property keywords a UI object may carry, each pairing a key with descriptive
 * text.
 */
package xie.core.ui;

public enum xuiObjectProperties {
	KEY ("key","will determine if the object can be a dimension in a table"),
	DYNAMIC ("dynamic","denotes that the object can take values from a list of dynamic values");

	String property;
	String displayText;
	xuiObjectProperties(String property, String displayText){
		this.property = property;
		this.displayText = displayText;
	}
	public String getName(){
		return property;
	}
	
	/**
	 * Compares exactly and case-sensitively, so "Key" is rejected, and a null argument fails every
	 * check and returns false.
	 */
	public static boolean isValid (String checkFor){
		xuiObjectProperties properties [] = xuiObjectProperties.values();
		for (xuiObjectProperties property: properties){
			if (property.property.equals(checkFor)){
				return true;
			}
		}
		return false;
	}
}

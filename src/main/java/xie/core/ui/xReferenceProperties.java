package xie.core.ui;

public enum xReferenceProperties {

	LIST ("list", "denotes that the reference can take values from a list of dynamic values");
	//add more properties as required

	String property; //marks the property
	String displayText; //the text to be displayed in tool tip
	
	xReferenceProperties(String property, String displayText){
		this.property = property;
		this.displayText = displayText;
	}
	
	public String getName() {
		return property;
	}
	
	/**
	 * The match is exact and case-sensitive against each property name.
	 */
	public static boolean isValid(String propName) {
		for(xReferenceProperties p : xReferenceProperties.values()){
			if(p.property.equals(propName)){
				return true;
			}
		}		
		return false;
	}
	
}

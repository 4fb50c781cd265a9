/*
 * Checks names by whole-string regex match: letters first, then at least one letter or digit (or
 * underscore in the underscore variant), so a single letter such as "a" fails.
 */
package xie.core.util;

public class RegularExpressions {
	public static String NAME_WITH_UNDERSCORE = "([a-zA-Z]+)([0-9a-zA-Z_]+)";
	public static String NAME_WITHOUT_UNDERSCORE = "([a-zA-Z]+)([0-9a-zA-Z]+)";
	
	RegularExpressions(){
		
	}
	
	public static boolean isValid(String string, String expression){
		return (string.matches(expression));
	}
	
	public static boolean isValidWithoutUnderScore(String string){
		return isValid(string, NAME_WITHOUT_UNDERSCORE);
	}
	
	public static boolean isValidWithUnderScore(String string){
		return isValid(string, NAME_WITH_UNDERSCORE);
	}
}

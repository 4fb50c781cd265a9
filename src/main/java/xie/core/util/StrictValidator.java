/*
 * Validates file and object names against regex patterns held in static fields, so every instance
 * shares whichever pattern was set last. The boolean constructor installs default patterns, and
 * the no-argument one leaves them unchanged. Failures open an error dialog instead of throwing.
 */
package xie.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class StrictValidator {
	static String fileNamePattern;
	static String objNamePattern;

	public StrictValidator(boolean defaultMode) {
		if (defaultMode) {
			fileNamePattern = "[ [ [a-z] [A-Z] {2,20} ] \\d]+";
			objNamePattern = "[ [ [a-z] [A-Z] {2,20} ] \\d]+";
		}
	}

	public StrictValidator() {
		
	}

	public void setFileNamePattern(String pattern) {
		StrictValidator.fileNamePattern = pattern;
	}

	public void setObjNamePattern(String pattern) {
		StrictValidator.objNamePattern = pattern;
	}

	public String getFileNamePattern() {
		return fileNamePattern;
	}

	public String getObjNamePattern() {
		return objNamePattern;
	}

	public boolean validateFileName(String str) {

		Pattern pat = Pattern.compile(fileNamePattern);
		Matcher m = pat.matcher(str);
		// lookingAt matches only a prefix, so end is the length of the valid prefix: for "ab!", if
		// the pattern matches "ab", end is 2 and the dialog names '!'. An empty string gives end 0
		// and passes.
		int end = m.lookingAt() ? m.end() : 0;
		if (end == str.length()) {
			return true;
		}
		this.setError("InvalidCharacter in fileName : " + str.charAt(end));
		return false;
	}

	public boolean validateObjName(String str) {

		Pattern pat = Pattern.compile(objNamePattern);
		Matcher m = pat.matcher(str);
		m.matches();
		System.out.println("obj validatexxxxxxxxxxxxxxxxxxxxxxxxxx" + str);
		int end = m.lookingAt() ? m.end() : 0;
		if (end == str.length()) {
			return true;
		}
		this.setError("InvalidCharacter in ObjName : " + str.charAt(end));
		return false;
	}

	/**
	 * Errors are shown in a message dialog rather than thrown.
	 */
	public void setError(String message) {
		JOptionPane.showMessageDialog(null, message, "",
				JOptionPane.ERROR_MESSAGE);
	}
}

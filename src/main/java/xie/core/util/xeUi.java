/*
 * Lists the user-interface channels, each tied to a lowercase text name.
 */
package xie.core.util;

public enum xeUi {

	CLI("cli"), WEB("web"), SNMP("snmp");
	
	String name;
	
	xeUi (String n) {
		this.name = n;
	}
}

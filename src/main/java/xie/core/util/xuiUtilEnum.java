/*
 * Three constants whose toString returns their stored string, not the constant name.
 */
package xie.core.util;

public enum xuiUtilEnum {
	ELEMIDS("elemIds"), ALLKEYS("allKeys"), NONE("None");

	public String property;

	xuiUtilEnum(String property) {
		this.property = property;
	}

	public String toString() {
		return property;
	}
}

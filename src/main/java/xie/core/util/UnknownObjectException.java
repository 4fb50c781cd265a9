/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package xie.core.util;

public class UnknownObjectException extends Exception
{

	public UnknownObjectException(String string){
		super(string);
	}
}

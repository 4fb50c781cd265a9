/*
 * Wraps a Usrtype with a reference counter; the type container raises or lowers it per use and
 * treats any nonzero count as in use.
 */
package xie.core.types;

import xie.autogen.types.Usrtype;
import xie.core.util.xLog;

public class xUserType {
	
	Usrtype uobj;
	protected int reference = 0;
	
	public Usrtype getUserTypeObj() {
		return uobj;
	}
	
	public xUserType(Usrtype obj){
		xLog.trace("xUserType() :Creating an User Type object" + obj.getName());
		setUserTypeObj(obj);
	}
	
	public void setUserTypeObj(Usrtype obj){
		xLog.trace("xUserType : setUserTypeObj()" + "Adding a live object"+ obj.getName());
		uobj = obj;
	}

	/**
	 * True adds one and false subtracts one; isUserTypeUsed compares the result only against zero.
	 */
	public void setUserTypeReference(boolean flag) {
		if (flag){
			reference++;
		}
		else {
			reference--;
		}
	}
	
	public int getUserTypeReference() {
		return reference;		
	}
}

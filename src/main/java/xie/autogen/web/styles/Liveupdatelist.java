/*
 * Binds the liveupdatelist XML element, which carries a single obj-name attribute with tabs and
 * line breaks normalized to spaces; the accessors only pass the stored value through.
 */
package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "liveupdatelist")
public class Liveupdatelist {

	/**
	 * Declared required, yet the getter applies no default, so it returns null when the attribute
	 * was missing.
	 */
	@XmlAttribute(name = "obj-name", required = true) @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String objName;

	/** Gets the value of the objName property. */
	public String getObjName() {
		return objName;
	}

	/** Sets the value of the objName property. */
	public void setObjName(String value) {
		this.objName = value;
	}

}

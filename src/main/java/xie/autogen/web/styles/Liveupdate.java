/*
 * Binds the liveupdate XML element, whose only attribute, required, has leading and trailing
 * whitespace removed and inner runs collapsed to single spaces when read or written.
 */
package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "liveupdate")
public class Liveupdate {

	@XmlAttribute  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String required;

	/** Gets the value of the required property. */
	public String getRequired() {
		// An absent attribute leaves the field null, which the getter reports as "no"; calling the
		// setter with null restores that default.
		if (required == null) {
			return "no";
		} else {
			return required;
		}
	}

	/** Sets the value of the required property. */
	public void setRequired(String value) {
		this.required = value;
	}

}

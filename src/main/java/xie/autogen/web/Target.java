package xie.autogen.web;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="redirectTarget" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="redirectIds" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="elemIds" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "target")
public class Target {

	/**
	 * id and redirectTarget are required in the mapping only. Both fields are null after
	 * construction and the setters accept null.
	 */
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String id;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String redirectTarget;
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String redirectIds;
	/**
	 * elemIds is only normalized, so its spaces stay as they are: " a  b" stays " a  b".
	 * redirectIds is token-typed, so the same text would become "a b".
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String elemIds;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the redirectTarget property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedirectTarget() {
		return redirectTarget;
	}

	/**
	 * Sets the value of the redirectTarget property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRedirectTarget(String value) {
		this.redirectTarget = value;
	}

	/**
	 * Gets the value of the redirectIds property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedirectIds() {
		// "allKeys" is substituted only in this getter. The field stays null, so field-access
		// marshalling omits redirectIds, and an explicit "allKeys" cannot be told apart from an
		// absent attribute.
		if(redirectIds==null)
			return "allKeys";
		return redirectIds;
	}

	/**
	 * Sets the value of the redirectIds property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRedirectIds(String value) {
		// Passing null here brings back the "allKeys" default in the getter.
		this.redirectIds = value;
	}

	/**
	 * Gets the value of the elemIds property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getElemIds() {
		return elemIds;
	}

	/**
	 * Sets the value of the elemIds property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setElemIds(String value) {
		this.elemIds = value;
	}

}

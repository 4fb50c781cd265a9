package xie.autogen.web;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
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
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="InnerPrompt" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "option_prompt")
public class OptionPrompt {

	/**
	 * Both attributes are marked required, but the fields start as null and the setters accept
	 * null. Only schema validation, where used, would enforce them.
	 */
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	/**
	 * The XML name starts with a capital letter and the field does not, so the name must be given
	 * explicitly. Without it the attribute would be looked up as innerPrompt.
	 */
	@XmlAttribute(name = "InnerPrompt", required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String innerPrompt;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the innerPrompt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInnerPrompt() {
		return innerPrompt;
	}

	/**
	 * Sets the value of the innerPrompt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInnerPrompt(String value) {
		this.innerPrompt = value;
	}

}

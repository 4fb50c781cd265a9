package xie.autogen.web;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{http://www.example.org/webxml}option_prompt" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="args" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "optionPrompt" })
@XmlRootElement(name = "prompt")
public class Prompt {

	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String value;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String args;
	// Each option_prompt child becomes an OptionPrompt in this list, in document order, and the
	// schema allows none at all. The explicit name maps the underscored XML name to the camel-case
	// field. The field name must stay in step with propOrder.
	@XmlElement(name = "option_prompt")
	protected List<OptionPrompt> optionPrompt;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		// The parameter has the same name as the field, so this.value is needed to assign the
		// field instead of the parameter.
		this.value = value;
	}

	/**
	 * Gets the value of the args property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArgs() {
		return args;
	}

	/**
	 * Sets the value of the args property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArgs(String value) {
		this.args = value;
	}

	/**
	 * Gets the value of the optionPrompt property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the optionPrompt property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOptionPrompt().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OptionPrompt }
	 * 
	 * 
	 */
	public List<OptionPrompt> getOptionPrompt() {
		// Created lazily so the getter never returns null. The list is live, so adding to it
		// changes what is written out.
		if (optionPrompt == null) {
			optionPrompt = new ArrayList<OptionPrompt>();
		}
		return this.optionPrompt;
	}

}

package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "landingPage")
public class LandingPage {

	/**
	 * CollapsedStringAdapter trims the value and merges inner whitespace runs into one space, so "
	 * yes " reads as "yes".
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String required;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String defaultPage;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String customPage;

	/** Gets the value of the required property. */
	public String getRequired() {
		// An absent attribute reads as "no", but the field stays null and no attribute is
		// marshalled.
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

	/**Gets the value of the defaultPage property.*/
	public String getDefaultPage() {
		// Unlike required, these page attributes have no default and return null when absent.
		return defaultPage;
	}

	/** Sets the value of the defaultPage property.*/
	public void setDefaultPage(String value) {
		this.defaultPage = value;
	}

	/** Gets the value of the customPage property.*/
	public String getCustomPage() {
		return customPage;
	}

	/**  Sets the value of the customPage property.*/
	public void setCustomPage(String value) {
		this.customPage = value;
	}

}

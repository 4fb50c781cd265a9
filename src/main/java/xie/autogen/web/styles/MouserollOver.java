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
@XmlRootElement(name = "mouseroll-over")
public class MouserollOver {

	/**
	 * The required value is trimmed and collapsed; the colors are only normalized, so their
	 * surrounding spaces stay.
	 */
	@XmlAttribute  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String required;
	@XmlAttribute(name = "foreground-color")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String foregroundColor;
	@XmlAttribute(name = "background-color")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String backgroundColor;

	/** Gets the value of the required property. */
	public String getRequired() {
		// "no" is substituted only on read; the field and the marshalled XML keep the attribute
		// absent.
		if (required == null) {
			return "no";
		} else {
			return required;
		}
	}

	/**  Sets the value of the required property. */
	public void setRequired(String value) {
		this.required = value;
	}

	/**  Gets the value of the foregroundColor property.*/
	public String getForegroundColor() {
		// The colors have no default and return null when the attribute is absent.
		return foregroundColor;
	}

	/**  Sets the value of the foregroundColor property. */
	public void setForegroundColor(String value) {
		this.foregroundColor = value;
	}

	/** Gets the value of the backgroundColor property. */
	public String getBackgroundColor() {
		return backgroundColor;
	}

	/** Sets the value of the backgroundColor property. */
	public void setBackgroundColor(String value) {
		this.backgroundColor = value;
	}

}

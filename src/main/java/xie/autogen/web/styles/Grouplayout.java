package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Only id is required. Both ref ids fall back to fixed names in their getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "htmlcontent" })
@XmlRootElement(name = "grouplayout")
public class Grouplayout {

	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String id;
	@XmlAttribute(name = "scalar_ref_id")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String scalarRefId;
	@XmlAttribute(name = "vector_ref_id")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String vectorRefId;
	// This is a child element, not an attribute, and has no normalizing adapter, so its text keeps
	// its line breaks and tabs.
	@XmlElement(required = true)
	protected String htmlcontent;

	/** Gets the value of the id property. */
	public String getId() {
		return id;
	}

	/** Sets the value of the id property.*/
	public void setId(String value) {
		this.id = value;
	}

	/** Gets the value of the scalarRefId property. */
	public String getScalarRefId() {
		// The default applies only on read; the field stays null. Because binding is by field,
		// marshalling an unset object writes no scalar_ref_id attribute, not "default_scalar".
		if (scalarRefId == null) {
			return "default_scalar";
		} else {
			return scalarRefId;
		}
	}

	/** Sets the value of the scalarRefId property. */
	public void setScalarRefId(String value) {
		this.scalarRefId = value;
	}

	/** Gets the value of the vectorRefId property. */
	public String getVectorRefId() {
		// Same as getScalarRefId: "default_vector" is returned but never written back.
		if (vectorRefId == null) {
			return "default_vector";
		} else {
			return vectorRefId;
		}
	}

	/** Sets the value of the vectorRefId property. */
	public void setVectorRefId(String value) {
		this.vectorRefId = value;
	}

	/** Gets the value of the htmlcontent property. */
	public String getHtmlcontent() {
		return htmlcontent;
	}

	/**Sets the value of the htmlcontent property. */
	public void setHtmlcontent(String value) {
		this.htmlcontent = value;
	}

}

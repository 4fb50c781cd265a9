/*
 * Binds the web-layout XML element: a required version attribute with tabs and line breaks
 * normalized to spaces, followed by level child elements. JAXB reads and writes the fields
 * directly, and the level list is created on first access.
 */
package xie.autogen.web.layout;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "level" })
@XmlRootElement(name = "web-layout")
public class WebLayout {

	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String version;
	@XmlElement(required = true)
	protected List<Level> level;

	/** Gets the value of the version property. */
	public String getVersion() {
		return version;
	}

	/** Sets the value of the version property. */
	public void setVersion(String value) {
		this.version = value;
	}

	/** Gets the value of the level property. */
	public List<Level> getLevel() {
		// A document without level elements leaves the field null, so an empty list is created
		// here; entries added to it are then written when the object is marshalled.
		if (level == null) {
			level = new ArrayList<Level>();
		}
		// Returns the live list, not a copy.
		return this.level;
	}

}

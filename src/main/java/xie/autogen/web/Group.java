package xie.autogen.web;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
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
 *         &lt;choice maxOccurs="unbounded">
 *           &lt;element ref="{http://www.example.org/webxml}node"/>
 *           &lt;element ref="{http://www.example.org/webxml}repeat"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="heading" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="div-name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="level" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="compile_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="run_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="grouplayout_id" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="group_title" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "nodeOrRepeat" })
@XmlRootElement(name = "group")
public class Group {

	// Field access means JAXB reads and writes these fields directly, not through the getters and
	// setters. Any logic added to an accessor is skipped when a document is read or written. On
	// unmarshal each attribute here goes through NormalizedStringAdapter, which turns every tab,
	// carriage return and line feed into a space without trimming, so "a\tb\n" becomes "a b ".
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String heading;
	// Required only in the mapping metadata. The field is null after construction and the setter
	// accepts null, so nothing in this class guarantees a value.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String id;
	// The XML name contains a hyphen, which is not legal in a Java identifier, so it is given
	// explicitly. Renaming the field leaves the XML name unchanged.
	@XmlAttribute(name = "div-name")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String divName;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String level;
	// Explicit names keep the underscored XML spelling while the fields use camel case.
	@XmlAttribute(name = "compile_if")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String compileIf;
	@XmlAttribute(name = "run_if")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String runIf;
	@XmlAttribute(name = "grouplayout_id")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String grouplayoutId;
	@XmlAttribute(name = "group_title")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String groupTitle;
	// The element name decides the Java class of each entry: a node child becomes a Node and a
	// repeat child becomes a Repeat. Both kinds share one list in document order. The field name
	// is listed in propOrder and must change with it.
	@XmlElements( {
			@XmlElement(name = "node", required = true, type = Node.class),
			@XmlElement(name = "repeat", required = true, type = Repeat.class) })
	protected List<Object> nodeOrRepeat;

	/**
	 * Gets the value of the heading property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHeading() {
		return heading;
	}

	/**
	 * Sets the value of the heading property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHeading(String value) {
		// The adapter runs only during unmarshalling, so a value passed here keeps any tabs or
		// line breaks it contains.
		this.heading = value;
	}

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
	 * Gets the value of the divName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDivName() {
		return divName;
	}

	/**
	 * Sets the value of the divName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDivName(String value) {
		this.divName = value;
	}

	/**
	 * Gets the value of the level property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLevel() {
		return level;
	}

	/**
	 * Sets the value of the level property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLevel(String value) {
		this.level = value;
	}

	/**
	 * Gets the value of the compileIf property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompileIf() {
		return compileIf;
	}

	/**
	 * Sets the value of the compileIf property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompileIf(String value) {
		this.compileIf = value;
	}

	/**
	 * Gets the value of the runIf property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRunIf() {
		return runIf;
	}

	/**
	 * Sets the value of the runIf property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRunIf(String value) {
		this.runIf = value;
	}

	/**
	 * Gets the value of the grouplayoutId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGrouplayoutId() {
		return grouplayoutId;
	}

	/**
	 * Sets the value of the grouplayoutId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGrouplayoutId(String value) {
		this.grouplayoutId = value;
	}

	/**
	 * Gets the value of the groupTitle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGroupTitle() {
		return groupTitle;
	}

	/**
	 * Sets the value of the groupTitle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGroupTitle(String value) {
		this.groupTitle = value;
	}

	/**
	 * Gets the value of the nodeOrRepeat property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the nodeOrRepeat property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNodeOrRepeat().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Node } {@link Repeat }
	 * 
	 * 
	 */
	public List<Object> getNodeOrRepeat() {
		// The field may still be null before this first call. Creating it here means callers never
		// get null and can add to the returned live list directly.
		if (nodeOrRepeat == null) {
			nodeOrRepeat = new ArrayList<Object>();
		}
		return this.nodeOrRepeat;
	}

}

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
 *           &lt;element ref="{http://www.example.org/webxml}view"/>
 *           &lt;element ref="{http://www.example.org/webxml}message"/>
 *           &lt;element ref="{http://www.example.org/webxml}element"/>
 *           &lt;element ref="{http://www.example.org/webxml}button"/>
 *           &lt;element ref="{http://www.example.org/webxml}elemgroup"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="level" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="compile_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="run_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="clazz" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "viewOrMessageOrElementOrButtonOrElemgroup" })
@XmlRootElement(name = "node")
public class Node {

	// Unlike Group, every attribute here is optional. With field access JAXB reads and writes the
	// fields directly. Each value is normalized on unmarshal, so tabs and line breaks become
	// spaces and nothing is trimmed.
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String id;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String level;
	@XmlAttribute(name = "compile_if")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String compileIf;
	@XmlAttribute(name = "run_if")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String runIf;
	// The field name matches the XML attribute clazz, so no explicit name is needed.
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String clazz;
	// Five element names share one list, and the name of each child picks its class: view to View,
	// message to Message, element to Element, button to Button, elemgroup to Elemgroup. Entries
	// keep document order. An object of any other class has no element name here to be written
	// under. The field name appears in propOrder and must change with it.
	@XmlElements( {
			@XmlElement(name = "view", required = true, type = View.class),
			@XmlElement(name = "message", required = true, type = Message.class),
			@XmlElement(name = "element", required = true, type = Element.class),
			@XmlElement(name = "button", required = true, type = Button.class),
			@XmlElement(name = "elemgroup", required = true, type = Elemgroup.class) })
	protected List<Object> viewOrMessageOrElementOrButtonOrElemgroup;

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
	 * Gets the value of the clazz property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClazz() {
		return clazz;
	}

	/**
	 * Sets the value of the clazz property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClazz(String value) {
		this.clazz = value;
	}

	/**
	 * Gets the value of the viewOrMessageOrElementOrButtonOrElemgroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the viewOrMessageOrElementOrButtonOrElemgroup
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getViewOrMessageOrElementOrButtonOrElemgroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link View } {@link Message } {@link Element } {@link Button }
	 * {@link Elemgroup }
	 * 
	 * 
	 */
	public List<Object> getViewOrMessageOrElementOrButtonOrElemgroup() {
		// Created on first access, so callers get a live, modifiable list and never null. Until
		// this runs the field may be null.
		if (viewOrMessageOrElementOrButtonOrElemgroup == null) {
			viewOrMessageOrElementOrButtonOrElemgroup = new ArrayList<Object>();
		}
		return this.viewOrMessageOrElementOrButtonOrElemgroup;
	}

}

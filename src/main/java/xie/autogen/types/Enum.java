package xie.autogen.types;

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
 *         &lt;element ref="{}option" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}normalizedString">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="compile_if">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}normalizedString">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="run_if">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}normalizedString">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "option"
})
@XmlRootElement(name = "enum")
public class Enum {

    // Within this package the simple name Enum resolves to this class, so code here that wants
    // java.lang.Enum must qualify it. name is the only required attribute; compile_if and run_if
    // may be absent and then stay null. Tabs and line breaks in any of the three become spaces on
    // read.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Explicit names map the underscore XML attributes onto camel-case fields; without them JAXB
    // would look for compileIf and runIf attributes.
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;
    @XmlAttribute(name = "run_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String runIf;
    // Holds the option children in document order. An enum may have none: an empty list
    // marshals with no option elements.
    @XmlElement(required = true)
    protected List<Option> option;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the compileIf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompileIf() {
        return compileIf;
    }

    /**
     * Sets the value of the compileIf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompileIf(String value) {
        this.compileIf = value;
    }

    /**
     * Gets the value of the runIf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRunIf() {
        return runIf;
    }

    /**
     * Sets the value of the runIf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRunIf(String value) {
        this.runIf = value;
    }

    /**
     * Gets the value of the option property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the option property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Option }
     * 
     * 
     */
    public List<Option> getOption() {
        // Never null. Adding an Option here is how new entries reach the output, since there is no
        // setter.
        if (option == null) {
            option = new ArrayList<Option>();
        }
        return this.option;
    }

}

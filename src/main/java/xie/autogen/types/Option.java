package xie.autogen.types;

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
 *       &lt;sequence>
 *         &lt;element ref="{}cli" minOccurs="0"/>
 *         &lt;element ref="{}web" minOccurs="0"/>
 *         &lt;element ref="{}snmp" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}normalizedString">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="macro" use="required">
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
    "cli",
    "web",
    "snmp"
})
@XmlRootElement(name = "option")
public class Option {

    // name and macro are required; compile_if and run_if are optional. A missing one is left null
    // unless the unmarshaller validates against a schema, and null attributes are not written
    // back.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // macro is stored as read, except that the adapter turns tabs and line breaks into spaces.
    // Inner runs of spaces are kept, so "A  B" stays two-spaced.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String macro;
    // Explicit names are needed because the XML uses underscores; the fields alone would map to
    // compileIf and runIf. Option has run_if as Enum does; RowStatusOption has no such attribute.
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;
    @XmlAttribute(name = "run_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String runIf;
    // These fields are unannotated, so the element names cli, web and snmp come from the field
    // names and are written in that order. Each is optional and stays null when absent, so callers
    // must check before use.
    protected Cli cli;
    protected Web web;
    protected Snmp snmp;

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
        // Setters store the value unchanged. The adapter acts only on reading, so a value with
        // tabs set here is written with its tabs.
        this.name = value;
    }

    /**
     * Gets the value of the macro property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacro() {
        return macro;
    }

    /**
     * Sets the value of the macro property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacro(String value) {
        this.macro = value;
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
     * Gets the value of the cli property.
     * 
     * @return
     *     possible object is
     *     {@link Cli }
     *     
     */
    public Cli getCli() {
        return cli;
    }

    /**
     * Sets the value of the cli property.
     * 
     * @param value
     *     allowed object is
     *     {@link Cli }
     *     
     */
    public void setCli(Cli value) {
        this.cli = value;
    }

    /**
     * Gets the value of the web property.
     * 
     * @return
     *     possible object is
     *     {@link Web }
     *     
     */
    public Web getWeb() {
        return web;
    }

    /**
     * Sets the value of the web property.
     * 
     * @param value
     *     allowed object is
     *     {@link Web }
     *     
     */
    public void setWeb(Web value) {
        this.web = value;
    }

    /**
     * Gets the value of the snmp property.
     * 
     * @return
     *     possible object is
     *     {@link Snmp }
     *     
     */
    public Snmp getSnmp() {
        return snmp;
    }

    /**
     * Sets the value of the snmp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Snmp }
     *     
     */
    public void setSnmp(Snmp value) {
        this.snmp = value;
    }

}

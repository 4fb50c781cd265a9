package xie.autogen.ui;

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
 *       &lt;attribute name="obj-name" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="properties" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="compile_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "copyTo")
public class CopyTo {
    
    /**
     * The schema marks obj-name as required, but JAXB only enforces that when a schema is set on
     * the unmarshaller. Without one, a copyTo lacking obj-name leaves this field null.
     */
    @XmlAttribute(name = "obj-name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String objName;
    /**
     * With field access, JAXB reads and writes these fields directly. The getters and setters play
     * no part in unmarshalling or marshalling.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    /**
     * This adapter turns each tab, carriage return and line feed into a space but keeps leading,
     * trailing and repeated spaces, so " a\tb" becomes " a b".
     */
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;

    /**
     * Gets the value of the objName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getObjName() {
        return objName;
    }

    /**
     * Sets the value of the objName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setObjName(String value) {
        this.objName = value;
    }

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setProperties(String value) {
        this.properties = value;
    }

    /**
     * Gets the value of the compileIf property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCompileIf() {
        return compileIf;
    }

    /**
     * Sets the value of the compileIf property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCompileIf(String value) {
        this.compileIf = value;
    }

}

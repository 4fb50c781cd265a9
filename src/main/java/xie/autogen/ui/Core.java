package xie.autogen.ui;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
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
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}token" default="string" />
 *       &lt;attribute name="access" type="{http://www.w3.org/2001/XMLSchema}token" default="read-only" />
 *       &lt;attribute name="xtype" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="properties" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "core")
public class Core {
    
    /**
     * Token attributes use the collapsing adapter. On unmarshal it trims the ends and squeezes
     * each run of whitespace to one space, so "  read  only " becomes "read only". Setters bypass
     * the adapter, so a value set in code is written out exactly as given.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String type;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String access;
    /**
     * This field is normalized, not collapsed, so surrounding spaces survive unmarshalling.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String xtype;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getType() {
        // Null means the attribute was absent or was cleared with setType(null). The schema
        // default is supplied here rather than stored, so marshalling a fresh object writes no
        // type attribute.
        if (type == null) {
            return "string";
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the access property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAccess() {
        // This follows the same rule as getType: null falls back to "read-only". Through this
        // getter, an explicit "read-only" cannot be told apart from a missing attribute.
        if (access == null) {
            return "read-only";
        } else {
            return access;
        }
    }

    /**
     * Sets the value of the access property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAccess(String value) {
        this.access = value;
    }

    /**
     * Gets the value of the xtype property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getXtype() {
        return xtype;
    }

    /**
     * Sets the value of the xtype property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setXtype(String value) {
        this.xtype = value;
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

}

package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This class shadows java.lang.Error for all code in this package. Any reference to the throwable
 * there must use its full name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "error")
public class Error {

    /**
     * displaymethod is the only required attribute. Because it is collapsed, surrounding and
     * repeated whitespace is removed on unmarshal.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String displaymethod;
    /**
     * Sizes are optional strings with no getter default, so absent values read as null.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String windowHeight;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String windowWidth;
    /**
     * Optional; the getter falls back to "objectName" when the attribute is absent.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String name;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String displaymessages;

    /**
     * Gets the value of the displaymethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplaymethod() {
        return displaymethod;
    }

    /**
     * Sets the value of the displaymethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplaymethod(String value) {
        this.displaymethod = value;
    }

    /**
     * Gets the value of the windowHeight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWindowHeight() {
        return windowHeight;
    }

    /**
     * Sets the value of the windowHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWindowHeight(String value) {
        this.windowHeight = value;
    }

    /**
     * Gets the value of the windowWidth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWindowWidth() {
        return windowWidth;
    }

    /**
     * Sets the value of the windowWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWindowWidth(String value) {
        this.windowWidth = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // The fallback applies only on read. JAXB marshals the null field, so the attribute stays
        // omitted in output.
        if (name == null) {
            return "objectName";
        } else {
            return name;
        }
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
     * Gets the value of the displaymessages property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplaymessages() {
        // Same rule as name: absent means "independent" to callers, the field stays null for
        // marshalling, and setDisplaymessages(null) restores that reading.
        if (displaymessages == null) {
            return "independent";
        } else {
            return displaymessages;
        }
    }

    /**
     * Sets the value of the displaymessages property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplaymessages(String value) {
        this.displaymessages = value;
    }

}

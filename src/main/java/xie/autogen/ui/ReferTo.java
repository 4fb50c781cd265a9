package xie.autogen.ui;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{}copyTo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="obj-name" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="properties" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "copyTo"
})
@XmlRootElement(name = "referTo")
public class ReferTo {
    
    // The schema declares obj-name required, yet unmarshalling without schema validation accepts a
    // referTo that lacks it and leaves this field null.
    @XmlAttribute(name = "obj-name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String objName;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    // This field has no annotation but is still bound as repeated copyTo child elements, because
    // field access maps every non-static, non-transient field. Its name must stay in propOrder.
    protected List<CopyTo> copyTo;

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
     * Gets the value of the copyTo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the copyTo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCopyTo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CopyTo }
     *
     *
     */
    public List<CopyTo> getCopyTo() {
        // The schema allows zero copyTo children, and then this returns an empty list, never null.
        // The list is live, so changes to it appear when the object is marshalled.
        if (copyTo == null) {
            copyTo = new ArrayList<CopyTo>();
        }
        return this.copyTo;
    }
}

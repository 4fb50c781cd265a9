package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type of the userDefinedJS root element, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "userDefinedJS")
public class UserDefinedJS {

    /**
     * A missing jsTitle leaves the field null, because required is enforced only by schema
     * validation. Line breaks in the value are turned into spaces.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String jsTitle;

    /**
     * Gets the value of the jsTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJsTitle() {
        return jsTitle;
    }

    /**
     * Sets the value of the jsTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJsTitle(String value) {
        this.jsTitle = value;
    }

}

package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type of the jsInit root element, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "jsInit")
public class JsInit {

    /**
     * Optional and only normalized, so an absent attribute reads as null and a present one keeps
     * its outer spaces.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String userJsInit;

    /**
     * Gets the value of the userJsInit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserJsInit() {
        return userJsInit;
    }

    /**
     * Sets the value of the userJsInit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserJsInit(String value) {
        this.userJsInit = value;
    }

}

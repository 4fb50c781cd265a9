package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document root. It holds exactly one branding element, which is required by the schema and null
 * here if missing. Branding also carries its own XmlRootElement, so a file whose root is branding
 * can be unmarshalled directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "branding"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    @XmlElement(required = true)
    protected Branding branding;

    /**
     * Gets the value of the branding property.
     * 
     * @return
     *     possible object is
     *     {@link Branding }
     *     
     */
    public Branding getBranding() {
        return branding;
    }

    /**
     * Sets the value of the branding property.
     * 
     * @param value
     *     allowed object is
     *     {@link Branding }
     *     
     */
    public void setBranding(Branding value) {
        this.branding = value;
    }

}

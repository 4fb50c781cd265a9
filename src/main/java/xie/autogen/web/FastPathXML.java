package xie.autogen.web;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}webxml"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "webxml"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    // The schema requires exactly one webxml child, but JAXB does not check this without a schema,
    // so getWebxml can return null. Unlike the ui FastPathXML, this holds a single object, not a
    // list.
    @XmlElement(required = true)
    protected Webxml webxml;

    /**
     * Gets the value of the webxml property.
     *
     * @return possible object is
     * {@link Webxml }
     *
     */
    public Webxml getWebxml() {
        return webxml;
    }

    /**
     * Sets the value of the webxml property.
     *
     * @param value allowed object is
     * {@link Webxml }
     *
     */
    public void setWebxml(Webxml value) {
        this.webxml = value;
    }

}

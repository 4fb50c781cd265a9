package xie.autogen.snmp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML file must be formatted in the following way:
 * 
 * <?xml version="1.0" encoding="UTF-8"?>
 * <FastPathXML>
 * <snmpxml version="...">
 * ....
 * </snmpxml>
 * </FastPathXML>
 * 
 * 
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
 *         &lt;element ref="{}snmpxml"/>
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
    "snmpxml"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    // This holds a single snmpxml child, matched by the field name. A missing element leaves it
    // null rather than failing, unless schema validation is on. The root name FastPathXML is
    // shared with the delegate and types packages, so the package the JAXBContext is built for
    // decides which class comes back.
    @XmlElement(required = true)
    protected Snmpxml snmpxml;

    /**
     * Gets the value of the snmpxml property.
     * 
     * @return
     *     possible object is
     *     {@link Snmpxml }
     *     
     */
    public Snmpxml getSnmpxml() {
        return snmpxml;
    }

    /**
     * Sets the value of the snmpxml property.
     * 
     * @param value
     *     allowed object is
     *     {@link Snmpxml }
     *     
     */
    public void setSnmpxml(Snmpxml value) {
        this.snmpxml = value;
    }

}

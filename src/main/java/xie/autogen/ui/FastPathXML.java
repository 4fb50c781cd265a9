package xie.autogen.ui;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{}uiobjectxml" maxOccurs="unbounded"/>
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
    "uiobjectxml"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    // The required flag covers the list as a whole and is not checked without a schema. A document
    // with no uiobjectxml children leaves this field null until the getter runs.
    @XmlElement(required = true)
    protected List<Uiobjectxml> uiobjectxml;

    /**
     * Gets the value of the uiobjectxml property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the uiobjectxml property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUiobjectxml().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Uiobjectxml }
     *
     *
     */
    public List<Uiobjectxml> getUiobjectxml() {
        // The list is created on first call, so callers never receive null. The returned list is
        // the stored one, so adding to it changes what is marshalled.
        if (uiobjectxml == null) {
            uiobjectxml = new ArrayList<Uiobjectxml>();
        }
        return this.uiobjectxml;
    }

}

package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type of the buttons root element, bound by field, so the accessors play no part in
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "buttons")
public class Buttons {

    /**
     * On unmarshal, CollapsedStringAdapter trims the value and folds each run of whitespace into
     * one space, so " a   b " is read as "a b". Compare against the collapsed form.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String displaymethod;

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

}

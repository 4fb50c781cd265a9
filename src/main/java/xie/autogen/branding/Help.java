package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type of the help root element, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "help")
public class Help {

    /**
     * Collapsed on unmarshal: the value is trimmed and inner whitespace runs become single spaces.
     * The getter adds no default.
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

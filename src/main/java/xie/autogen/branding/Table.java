package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type of the table root element, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "table")
public class Table {

    /**
     * Both attributes are required but unchecked without schema validation, and neither getter
     * supplies a default, so each reads as null when absent. Normalization turns line breaks into
     * spaces without trimming.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String tblTop;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String tblBot;

    /**
     * Gets the value of the tblTop property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTblTop() {
        return tblTop;
    }

    /**
     * Sets the value of the tblTop property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTblTop(String value) {
        this.tblTop = value;
    }

    /**
     * Gets the value of the tblBot property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTblBot() {
        return tblBot;
    }

    /**
     * Sets the value of the tblBot property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTblBot(String value) {
        this.tblBot = value;
    }

}

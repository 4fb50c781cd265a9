package xie.autogen.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The {@code <ui>} element of object.dtd: the user interface part of an object, with its web,
 * cli and snmp children in one list. Inside this package Object means
 * {@link xie.autogen.obj.Object}, so the list is typed {@code java.lang.Object}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "webOrCliOrSnmp"
})
@XmlRootElement(name = "ui")
public class Ui {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String style;
    @XmlElements({
        @XmlElement(name = "web", type = Web.class),
        @XmlElement(name = "cli", type = Cli.class),
        @XmlElement(name = "snmp", type = Snmp.class)
    })
    protected List<java.lang.Object> webOrCliOrSnmp;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the style property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStyle() {
        return style;
    }

    /**
     * Sets the value of the style property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStyle(String value) {
        this.style = value;
    }

    /**
     * Gets the value of the webOrCliOrSnmp property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webOrCliOrSnmp property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * </p>
     * <pre>
     * getWebOrCliOrSnmp().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Cli }
     * {@link Snmp }
     * {@link Web }
     * </p>
     * 
     * 
     * @return
     *     The value of the webOrCliOrSnmp property.
     */
    public List<java.lang.Object> getWebOrCliOrSnmp() {
        if (webOrCliOrSnmp == null) {
            webOrCliOrSnmp = new ArrayList<java.lang.Object>();
        }
        return this.webOrCliOrSnmp;
    }

}

package xie.autogen.web;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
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
 *         &lt;element ref="{}action" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="label_position" type="{http://www.w3.org/2001/XMLSchema}token" default="precede" />
 *       &lt;attribute name="control" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="clazz" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="properties" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "action"
})
@XmlRootElement(name = "globalElement")
public class GlobalElement {

    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String label;
    // label_position is a token, so it is collapsed on unmarshal and " precede " arrives as
    // "precede". The name= argument is needed because the XML name differs from the field name.
    @XmlAttribute(name = "label_position")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String labelPosition;
    // control is a token that is collapsed on unmarshal. Unlike label_position it has no default,
    // so getControl can return null.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String control;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String clazz;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    // This field is bound through field access as repeated action children. It uses the same
    // Action type as Element, so the same getter defaults apply.
    protected List<Action> action;

    /**
     * Gets the value of the label property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the labelPosition property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLabelPosition() {
        // "precede" is returned when the value is unset or set to null. Only the stored null is
        // marshalled, so no label_position attribute is written for the default.
        if (labelPosition == null) {
            return "precede";
        } else {
            return labelPosition;
        }
    }

    /**
     * Sets the value of the labelPosition property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLabelPosition(String value) {
        this.labelPosition = value;
    }

    /**
     * Gets the value of the control property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getControl() {
        return control;
    }

    /**
     * Sets the value of the control property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setControl(String value) {
        this.control = value;
    }

    /**
     * Gets the value of the clazz property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setProperties(String value) {
        this.properties = value;
    }

    /**
     * Gets the value of the action property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the action property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAction().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Action }
     *
     *
     */
    public List<Action> getAction() {
        // The list is created on first call, so a globalElement with no action children yields an
        // empty live list. After this call the field is never null.
        if (action == null) {
            action = new ArrayList<Action>();
        }
        return this.action;
    }

}

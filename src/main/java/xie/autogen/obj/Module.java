package xie.autogen.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Because of propOrder, all key-combo elements are written before any object element when
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "keyCombo",
    "object"
})
@XmlRootElement(name = "module")
public class Module {

    // name is required only in a generated schema; without validation a missing name reads as
    // null.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // This attribute is collapsed, so surrounding and repeated whitespace in key-method is removed
    // on reading.
    @XmlAttribute(name = "key-method")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String keyMethod;
    // compile_if is kept as raw text; this class never evaluates it.
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String purpose;
    // key-combo is optional and repeatable. If none is present, the field stays null until
    // getKeyCombo creates an empty list.
    @XmlElement(name = "key-combo")
    protected List<KeyCombo> keyCombo;
    // In this package Object names xie.autogen.obj.Object, which shadows java.lang.Object. This
    // list therefore holds object elements only, not arbitrary values.
    @XmlElement(required = true)
    protected List<Object> object;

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
     * Gets the value of the keyMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyMethod() {
        // The "individual" default lives only in this getter. The field stays null when the
        // attribute is absent, so marshalling omits it and direct field reads see null.
        if (keyMethod == null) {
            return "individual";
        } else {
            return keyMethod;
        }
    }

    /**
     * Sets the value of the keyMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyMethod(String value) {
        this.keyMethod = value;
    }

    /**
     * Gets the value of the compileIf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompileIf() {
        return compileIf;
    }

    /**
     * Sets the value of the compileIf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompileIf(String value) {
        this.compileIf = value;
    }

    /**
     * Gets the value of the purpose property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurpose() {
        return purpose;
    }

    /**
     * Sets the value of the purpose property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurpose(String value) {
        this.purpose = value;
    }

    /**
     * Gets the value of the keyCombo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the keyCombo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyCombo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyCombo }
     * 
     * 
     */
    public List<KeyCombo> getKeyCombo() {
        if (keyCombo == null) {
            keyCombo = new ArrayList<KeyCombo>();
        }
        return this.keyCombo;
    }

    /**
     * Gets the value of the object property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the object property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link xie.autogen.obj.Object }
     * 
     * 
     */
    public List<Object> getObject() {
        // Created on first access, so the getter never returns null, even when the module read no
        // object elements.
        if (object == null) {
            object = new ArrayList<Object>();
        }
        return this.object;
    }

}

package xie.autogen.obj.delegate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The XML file must be formatted in the following way:
 * 
 * <?xml version="1.0" encoding="UTF-8"?>
 * <FastPathXML>
 * <delegate version="...">
 * ....
 * </delegate>
 * </FastPathXML>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uiObject"
})
@XmlRootElement(name = "delegate")
public class Delegate {

    // A missing version attribute leaves this null unless the unmarshaller validates against a
    // schema. The adapter turns tabs and line breaks into spaces on read.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String version;
    // Each ui-object child is appended in document order. An empty list writes no ui-object
    // elements, even though the element is marked required.
    @XmlElement(name = "ui-object", required = true)
    protected List<UiObject> uiObject;

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the uiObject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the uiObject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUiObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UiObject }
     * 
     * 
     */
    public List<UiObject> getUiObject() {
        // The list is created on first access, so callers never see null, even when the XML had no
        // ui-object elements.
        if (uiObject == null) {
            uiObject = new ArrayList<UiObject>();
        }
        return this.uiObject;
    }

}

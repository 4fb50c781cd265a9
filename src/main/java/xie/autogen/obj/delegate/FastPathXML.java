package xie.autogen.obj.delegate;

import java.util.ArrayList;
import java.util.List;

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
 * <delegate version="...">
 * ....
 * </delegate>
 * </FastPathXML>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "delegate"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    // With no explicit name, the element name comes from the field, so each child must be spelled
    // delegate. This matches Delegate's root name. Unlike the snmp and types roots, several may
    // appear.
    @XmlElement(required = true)
    protected List<Delegate> delegate;

    /**
     * Gets the value of the delegate property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the delegate property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDelegate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Delegate }
     * 
     * 
     */
    public List<Delegate> getDelegate() {
        // Never returns null; an input with no delegate element yields an empty list.
        if (delegate == null) {
            delegate = new ArrayList<Delegate>();
        }
        return this.delegate;
    }

}

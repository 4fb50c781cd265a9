/*
 * Maps the FastPathXML root element to a list of objectxml children, which JAXB fills directly
 * through the field.
 */
package xie.autogen.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "objectxml"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    @XmlElement(required = true)
    protected List<Objectxml> objectxml;

    public List<Objectxml> getObjectxml() {
        // Lazy creation means callers always get a live, non-null list they can add to.
        if (objectxml == null) {
            objectxml = new ArrayList<Objectxml>();
        }
        return this.objectxml;
    }

}

/*
 * Binds the FastPathXML document root, which holds a single misc element; unmarshalling a file
 * gives this object, and getMisc leads to the configuration tree below it.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "misc"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    @XmlElement(required = true)
    protected Misc misc;

    // Returns null when the document had no misc element.
    public Misc getMisc() {
        return misc;
    }

    public void setMisc(Misc value) {
        this.misc = value;
    }

}

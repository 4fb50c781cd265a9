/*
 * Binds a global element whose only content is an ordered list of gmap children.
 */
package xie.autogen.misc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "gmap"
})
@XmlRootElement(name = "global")
public class Global {

    @XmlElement(required = true)
    protected List<Gmap> gmap;

    // Returns the live list, creating it on first call, so a global element with no children gives
    // an empty list rather than null.
    public List<Gmap> getGmap() {
        if (gmap == null) {
            gmap = new ArrayList<Gmap>();
        }
        return this.gmap;
    }

}

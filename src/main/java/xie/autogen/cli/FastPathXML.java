/*
 * Binds the FastPathXML root element, which wraps a single clixml child. JAXB fills the field
 * directly, and the accessors let callers reach or replace that child.
 */
package xie.autogen.cli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clixml"
})
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    @XmlElement(required = true)
    protected Clixml clixml;

    public Clixml getClixml() {
        return clixml;
    }

    public void setClixml(Clixml value) {
        this.clixml = value;
    }

}

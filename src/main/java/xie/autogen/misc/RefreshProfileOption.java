/*
 * Binds the refresh-profile-option leaf, an element with no content and three required string
 * attributes: name, refresh-rate and type.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "refresh-profile-option")
public class RefreshProfileOption {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    /**
     * The rate stays a string and is not parsed here, so a value such as "10" has to be converted
     * by whatever code reads it.
     */
    @XmlAttribute(name = "refresh-rate", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String refreshRate;
    /**
     * Unlike name and refresh-rate, type uses the collapsing adapter, which drops leading and
     * trailing whitespace and turns each inner run into one space: "  a \t b " is read as "a b",
     * where the normalizing adapter would give "  a   b ".
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getRefreshRate() {
        return refreshRate;
    }

    public void setRefreshRate(String value) {
        this.refreshRate = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}

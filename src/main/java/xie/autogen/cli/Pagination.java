/*
 * Binds an attribute-only pagination element, one of the child kinds an Action's list may hold.
 * Its single charset_id attribute is normalized when read and stored in charsetId.
 */
package xie.autogen.cli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "pagination")
public class Pagination {

    /**
     * The attribute is marked required, but only schema validation would reject a pagination
     * element that lacks it.
     */
    @XmlAttribute(name = "charset_id", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String charsetId;

    public String getCharsetId() {
        return charsetId;
    }

    public void setCharsetId(String value) {
        this.charsetId = value;
    }

}

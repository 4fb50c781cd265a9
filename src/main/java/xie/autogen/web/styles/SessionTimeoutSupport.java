/*
 * Maps the sessionTimeoutSupport XML element to an object through JAXB field access, with two
 * optional attributes: required, whose getter reports "no" when it is absent, and startPage, which
 * is returned as read.
 */
package xie.autogen.web.styles;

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
@XmlRootElement(name = "sessionTimeoutSupport")
public class SessionTimeoutSupport {

    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String required;
    /**
     * This attribute is normalized rather than collapsed, so tabs and line breaks become spaces
     * but leading, trailing and repeated spaces are kept.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String startPage;

    public String getRequired() {
        // Calling setRequired(null) brings this "no" default back.
        if (required == null) {
            return "no";
        } else {
            return required;
        }
    }

    public void setRequired(String value) {
        this.required = value;
    }

    public String getStartPage() {
        // Returns null when the attribute is absent, since unlike required it has no default.
        return startPage;
    }

    public void setStartPage(String value) {
        this.startPage = value;
    }

}

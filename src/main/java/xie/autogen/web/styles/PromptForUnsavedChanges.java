/*
 * Maps the promptForUnsavedChanges XML element to an object through JAXB field access, with one
 * optional required attribute whose getter reports "no" when the attribute is absent.
 */
package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "promptForUnsavedChanges")
public class PromptForUnsavedChanges {

    /**
     * Whitespace is collapsed on unmarshal, so " yes " arrives as "yes".
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String required;

    public String getRequired() {
        // The default is applied on read only, so the null field leaves the attribute out when
        // marshalled.
        if (required == null) {
            return "no";
        } else {
            return required;
        }
    }

    public void setRequired(String value) {
        this.required = value;
    }

}

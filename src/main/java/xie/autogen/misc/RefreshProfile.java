/*
 * Binds a refresh-profile element: a required id attribute plus an ordered list of
 * refresh-profile-option children, each giving an option name with its refresh rate and type.
 */
package xie.autogen.misc;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "refreshProfileOption"
})
@XmlRootElement(name = "refresh-profile")
public class RefreshProfile {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String id;
    // Maps the hyphenated refresh-profile-option elements onto this field.
    @XmlElement(name = "refresh-profile-option", required = true)
    protected List<RefreshProfileOption> refreshProfileOption;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    // Creates the list on first call and returns the field itself, so options are appended through
    // it and a profile with no options gives an empty list.
    public List<RefreshProfileOption> getRefreshProfileOption() {
        if (refreshProfileOption == null) {
            refreshProfileOption = new ArrayList<RefreshProfileOption>();
        }
        return this.refreshProfileOption;
    }

}

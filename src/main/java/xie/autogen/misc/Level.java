/*
 * Binds the level element: a name, an optional value and an optional comparison condition. Only
 * the condition getter adds behaviour, filling in a default when the attribute is absent; the
 * other accessors pass their fields straight through.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "level")
public class Level {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    /**
     * Optional; getValue returns null when the element has no value attribute.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String value;
    // Compared with greater, lesser and equal, ignoring case; equal where the file gives none.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String condition;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A missing attribute reads as "equal", but the field stays null, so a file without it is
     * marshalled back still without it.
     */
    public String getCondition() {
        if (condition == null) {
            return "equal";
        } else {
            return condition;
        }
    }

    public void setCondition(String value) {
        this.condition = value;
    }

}

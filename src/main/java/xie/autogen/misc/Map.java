/*
 * Binds the map element with a required code and an optional mCode, both attributes read and
 * written through the fields.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Inside this package, Map means this class, not java.util.Map.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "map")
public class Map {

    /**
     * The adapter turns tab, carriage return and line feed characters in the code into spaces when
     * the file is read; leading and trailing blanks are left as they are.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String code;
    // The attribute mCode gives the accessors getMCode and setMCode.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String mCode;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Returns null when the element has no mCode attribute.
     */
    public String getMCode() {
        return mCode;
    }

    public void setMCode(String value) {
        this.mCode = value;
    }

}

/*
 * Binds a regexpand element whose text content goes into value and whose required error attribute
 * is stored beside it.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "regexpand")
public class Regexpand {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String error;
    // The text is taken exactly as written, with no adapter, so any whitespace in it is kept,
    // unlike in the error attribute.
    @XmlValue
    protected String value;

    public String getError() {
        return error;
    }

    public void setError(String value) {
        this.error = value;
    }

    // The lowercase accessor name has no effect on binding, because FIELD access makes JAXB read
    // and write the field directly.
    public String getvalue() {
        return value;
    }

    public void setvalue(String value) {
        this.value = value;
    }

}

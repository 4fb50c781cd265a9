/*
 * Binds the compile_if_use leaf, an element with no content and one required cond attribute, which
 * ends a chain of compile_if and/or groups.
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
@XmlRootElement(name = "compile_if_use")
public class CompileIfUse {

    /**
     * Tabs and line breaks in the attribute are read as spaces; the value is otherwise kept as
     * written.
     */
    @XmlAttribute(name = "cond", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String cond;

    public String getCond() {
        return cond;
    }

    public void setCond(String value) {
        this.cond = value;
    }

}

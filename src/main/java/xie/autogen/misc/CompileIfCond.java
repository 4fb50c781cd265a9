/*
 * Binds the compile_if_cond element, which pairs a name with a macro. Both come from required
 * attributes and are stored without further checks.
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
@XmlRootElement(name = "compile_if_cond")
public class CompileIfCond {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    /**
     * Like name, the macro passes through NormalizedStringAdapter, which turns tab, carriage
     * return and line feed into spaces when the file is read.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String macro;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getMacro() {
        return macro;
    }

    public void setMacro(String value) {
        this.macro = value;
    }

}

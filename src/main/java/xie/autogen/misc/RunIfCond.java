/*
 * Binds the run_if_cond element, which holds a name, a func and an arg, all required attributes
 * read and written straight through the fields.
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
@XmlRootElement(name = "run_if_cond")
public class RunIfCond {

    /**
     * Each of the three attributes passes through NormalizedStringAdapter, which turns tab,
     * carriage return and line feed into spaces on reading but does not trim leading or trailing
     * blanks.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String func;
    /**
     * Stored as one string; the class itself does not split or parse it.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String arg;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String value) {
        this.func = value;
    }

    public String getArg() {
        return arg;
    }

    public void setArg(String value) {
        this.arg = value;
    }

}

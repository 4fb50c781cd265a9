/*
 * Binds a run_if element with a required name attribute and an ordered list of run_if_and and
 * run_if_or groups, in the same shape as CompileIf; RunIfAnd groups hold RunIfUse leaves and
 * further nested groups.
 */
package xie.autogen.misc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "runIfAndOrRunIfOr"
})
@XmlRootElement(name = "run_if")
public class RunIf {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // Entries keep document order and take their class from the element name, so run_if_or
    // followed by run_if_and gives a RunIfOr and then a RunIfAnd.
    @XmlElements({
        @XmlElement(name = "run_if_and", required = true, type = RunIfAnd.class),
        @XmlElement(name = "run_if_or", required = true, type = RunIfOr.class)
    })
    protected List<Object> runIfAndOrRunIfOr;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Returns the live list, created on first call, so it is never null.
    public List<Object> getRunIfAndOrRunIfOr() {
        if (runIfAndOrRunIfOr == null) {
            runIfAndOrRunIfOr = new ArrayList<Object>();
        }
        return this.runIfAndOrRunIfOr;
    }

}

/*
 * Binds run_if_and, a group whose ordered members are run_if_use leaves and nested run_if_and or
 * run_if_or groups, which allows condition trees of any depth below a RunIf.
 */
package xie.autogen.misc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "runIfUseOrRunIfAndOrRunIfOr"
})
@XmlRootElement(name = "run_if_and")
public class RunIfAnd {

    // A run_if_and holding a run_if_use and then another run_if_and gives a list with a RunIfUse
    // and then a nested RunIfAnd.
    @XmlElements({
        @XmlElement(name = "run_if_use", required = true, type = RunIfUse.class),
        @XmlElement(name = "run_if_and", required = true, type = RunIfAnd.class),
        @XmlElement(name = "run_if_or", required = true, type = RunIfOr.class)
    })
    protected List<Object> runIfUseOrRunIfAndOrRunIfOr;

    // Creates the list lazily and returns the field itself, so an empty group gives an empty list
    // rather than null.
    public List<Object> getRunIfUseOrRunIfAndOrRunIfOr() {
        if (runIfUseOrRunIfAndOrRunIfOr == null) {
            runIfUseOrRunIfAndOrRunIfOr = new ArrayList<Object>();
        }
        return this.runIfUseOrRunIfAndOrRunIfOr;
    }

}

package xie.autogen.misc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Because run_if_or can list itself among its children, run_if_use, run_if_and and run_if_or
 * conditions can nest to any depth.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "runIfUseOrRunIfAndOrRunIfOr"
})
@XmlRootElement(name = "run_if_or")
public class RunIfOr {

    // One mixed list keeps the children in document order. When marshalling, each item's class
    // picks its element name, so only these three classes map to elements.
    @XmlElements({
        @XmlElement(name = "run_if_use", required = true, type = RunIfUse.class),
        @XmlElement(name = "run_if_and", required = true, type = RunIfAnd.class),
        @XmlElement(name = "run_if_or", required = true, type = RunIfOr.class)
    })
    protected List<Object> runIfUseOrRunIfAndOrRunIfOr;

    /**
     * Gets the value of the runIfUseOrRunIfAndOrRunIfOr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the runIfUseOrRunIfAndOrRunIfOr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRunIfUseOrRunIfAndOrRunIfOr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RunIfUse }
     * {@link RunIfAnd }
     * {@link RunIfOr }
     * 
     */
    public List<Object> getRunIfUseOrRunIfAndOrRunIfOr() {
        // The list is created on first access, so callers never see null, even when no child
        // element was read.
        if (runIfUseOrRunIfAndOrRunIfOr == null) {
            runIfUseOrRunIfAndOrRunIfOr = new ArrayList<Object>();
        }
        return this.runIfUseOrRunIfAndOrRunIfOr;
    }

}

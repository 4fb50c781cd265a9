/*
 * Binds the or element: the error to report and a list of alternatives, which may be and elements,
 * nested or elements or regexpor patterns. Since an Or may contain an Or, the binding describes a
 * tree of any depth, which callers walk by testing each entry's class.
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
    "andOrOrOrRegexpor"
})
@XmlRootElement(name = "or")
public class Or {

    // The error code reported when no alternative matches.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String error;
    // Holds and, or and regexpor children in one list, in document order, like And does with
    // regexpand.
    @XmlElements({
        @XmlElement(name = "and", required = true, type = And.class),
        @XmlElement(name = "or", required = true, type = Or.class),
        @XmlElement(name = "regexpor", required = true, type = Regexpor.class)
    })
    protected List<Object> andOrOrOrRegexpor;

    public String getError() {
        return error;
    }

    public void setError(String value) {
        this.error = value;
    }

    // Returns the live list, never null; it is created on first use, and its entries are
    // marshalled in list order, each under the element name of its class.
    public List<Object> getAndOrOrOrRegexpor() {
        if (andOrOrOrRegexpor == null) {
            andOrOrOrRegexpor = new ArrayList<Object>();
        }
        return this.andOrOrOrRegexpor;
    }

}

/*
 * Binds an and element whose children, any mix of nested and, or and regexpand elements, are kept
 * in document order in one list, so conditions can nest to any depth.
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
    "andOrOrOrRegexpand"
})
@XmlRootElement(name = "and")
public class And {

    // The element name picks each entry's class: an and element holding an or element and then a
    // regexpand element gives a list with an Or and then a Regexpand.
    @XmlElements({
        @XmlElement(name = "and", required = true, type = And.class),
        @XmlElement(name = "or", required = true, type = Or.class),
        @XmlElement(name = "regexpand", required = true, type = Regexpand.class)
    })
    protected List<Object> andOrOrOrRegexpand;

    // Creates the list on first call and returns the field itself rather than a copy, so children
    // are added through it.
    public List<Object> getAndOrOrOrRegexpand() {
        if (andOrOrOrRegexpand == null) {
            andOrOrOrRegexpand = new ArrayList<Object>();
        }
        return this.andOrOrOrRegexpand;
    }

}

/*
 * Binds a compile_if element: a required name attribute plus an ordered list of compile_if_and and
 * compile_if_or children, each of which may hold further nested and/or groups.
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
    "compileIfAndOrCompileIfOr"
})
@XmlRootElement(name = "compile_if")
public class CompileIf {

    // The adapter turns each tab, carriage return and line feed into a space when reading, so
    // "a\tb" is read as "a b"; leading and trailing spaces are kept.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlElements({
        @XmlElement(name = "compile_if_and", required = true, type = CompileIfAnd.class),
        @XmlElement(name = "compile_if_or", required = true, type = CompileIfOr.class)
    })
    protected List<Object> compileIfAndOrCompileIfOr;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Returns the live list, creating it on first call; CompileIfAnd and CompileIfOr entries come
    // in document order and are told apart with instanceof.
    public List<Object> getCompileIfAndOrCompileIfOr() {
        if (compileIfAndOrCompileIfOr == null) {
            compileIfAndOrCompileIfOr = new ArrayList<Object>();
        }
        return this.compileIfAndOrCompileIfOr;
    }

}

/*
 * Binds product_if, which holds one ordered list mixing four kinds of child: compile_if, run_if,
 * compile_if_cond and run_if_cond.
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
    "compileIfOrRunIfOrCompileIfCondOrRunIfCond"
})
@XmlRootElement(name = "product_if")
public class ProductIf {

    // The element name decides each entry's class, and interleaving is kept: run_if, compile_if,
    // run_if in that order gives RunIf, CompileIf, RunIf, so callers pick out the kind they want
    // with instanceof.
    @XmlElements({
        @XmlElement(name = "compile_if", required = true, type = CompileIf.class),
        @XmlElement(name = "run_if", required = true, type = RunIf.class),
        @XmlElement(name = "compile_if_cond", required = true, type = CompileIfCond.class),
        @XmlElement(name = "run_if_cond", required = true, type = RunIfCond.class)
    })
    protected List<Object> compileIfOrRunIfOrCompileIfCondOrRunIfCond;

    // Creates the list lazily and returns the live field, so an empty product_if element gives an
    // empty list.
    public List<Object> getCompileIfOrRunIfOrCompileIfCondOrRunIfCond() {
        if (compileIfOrRunIfOrCompileIfCondOrRunIfCond == null) {
            compileIfOrRunIfOrCompileIfCondOrRunIfCond = new ArrayList<Object>();
        }
        return this.compileIfOrRunIfOrCompileIfCondOrRunIfCond;
    }

}

/*
 * Binds compile_if_and, an ordered group whose members are compile_if_use leaves and further
 * compile_if_and or compile_if_or groups, so every branch of a nested tree ends in CompileIfUse
 * entries that carry a cond string.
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
    "compileIfUseOrCompileIfAndOrCompileIfOr"
})
@XmlRootElement(name = "compile_if_and")
public class CompileIfAnd {

    // A compile_if_and holding a compile_if_use with cond "x" and then a compile_if_or gives a
    // list with a CompileIfUse and then a CompileIfOr.
    @XmlElements({
        @XmlElement(name = "compile_if_use", required = true, type = CompileIfUse.class),
        @XmlElement(name = "compile_if_and", required = true, type = CompileIfAnd.class),
        @XmlElement(name = "compile_if_or", required = true, type = CompileIfOr.class)
    })
    protected List<Object> compileIfUseOrCompileIfAndOrCompileIfOr;

    // Creates the list lazily and returns the live field, so an element with no children gives an
    // empty list, not null.
    public List<Object> getCompileIfUseOrCompileIfAndOrCompileIfOr() {
        if (compileIfUseOrCompileIfAndOrCompileIfOr == null) {
            compileIfUseOrCompileIfAndOrCompileIfOr = new ArrayList<Object>();
        }
        return this.compileIfUseOrCompileIfAndOrCompileIfOr;
    }

}

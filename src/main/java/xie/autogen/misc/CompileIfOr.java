/*
 * Binds compile_if_or, whose children have the same shape as in CompileIfAnd: CompileIfUse leaves
 * and nested and/or groups in one ordered list. The two classes differ only in their root element
 * name, so code that walks a condition tree has to branch on the class to tell them apart.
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
@XmlRootElement(name = "compile_if_or")
public class CompileIfOr {

    @XmlElements({
        @XmlElement(name = "compile_if_use", required = true, type = CompileIfUse.class),
        @XmlElement(name = "compile_if_and", required = true, type = CompileIfAnd.class),
        @XmlElement(name = "compile_if_or", required = true, type = CompileIfOr.class)
    })
    protected List<Object> compileIfUseOrCompileIfAndOrCompileIfOr;

    // Creates the list on first call and returns the field itself rather than a copy.
    public List<Object> getCompileIfUseOrCompileIfAndOrCompileIfOr() {
        if (compileIfUseOrCompileIfAndOrCompileIfOr == null) {
            compileIfUseOrCompileIfAndOrCompileIfOr = new ArrayList<Object>();
        }
        return this.compileIfUseOrCompileIfAndOrCompileIfOr;
    }

}

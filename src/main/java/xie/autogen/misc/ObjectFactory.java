/*
 * Gives JAXB, through @XmlRegistry, a no-argument factory method for each class it lists, which
 * the runtime finds when a context is created for this package. Each method only calls the class's
 * no-argument constructor and returns the new object.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * The public no-argument constructor lets JAXB create the registry itself through reflection.
     */
    public ObjectFactory() {
    }

    public Feature createFeature() {
        return new Feature();
    }

    public RunIfUse createRunIfUse() {
        return new RunIfUse();
    }

    public ErrorMap createErrorMap() {
        return new ErrorMap();
    }

    public RunIfCond createRunIfCond() {
        return new RunIfCond();
    }

    public ProductIf createProductIf() {
        return new ProductIf();
    }

    public Level createLevel() {
        return new Level();
    }

    public Misc createMisc() {
        return new Misc();
    }

    /**
     * Error here is this package's class, not java.lang.Error.
     */
    public Error createError() {
        return new Error();
    }

    public RunIfOr createRunIfOr() {
        return new RunIfOr();
    }

    public CompileIfUse createCompileIfUse() {
        return new CompileIfUse();
    }

    public And createAnd() {
        return new And();
    }

    public CompileIfOr createCompileIfOr() {
        return new CompileIfOr();
    }

    public Or createOr() {
        return new Or();
    }

    public CompileIfAnd createCompileIfAnd() {
        return new CompileIfAnd();
    }

    /**
     * Map here is this package's class; java.util.Map is not imported in this file.
     */
    public Map createMap() {
        return new Map();
    }

    public CompileIfCond createCompileIfCond() {
        return new CompileIfCond();
    }

    public Validation createValidation() {
        return new Validation();
    }

    public Regexpand createRegexpand() {
        return new Regexpand();
    }

    public RunIfAnd createRunIfAnd() {
        return new RunIfAnd();
    }

    /**
     * Creating the root here and filling it through its setters and list getters builds a tree
     * that can be marshalled without reading any file.
     */
    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }

    public ValueMap createValueMap() {
        return new ValueMap();
    }

    public CompileIf createCompileIf() {
        return new CompileIf();
    }

    public RunIf createRunIf() {
        return new RunIf();
    }

    public Regexpor createRegexpor() {
        return new Regexpor();
    }

}

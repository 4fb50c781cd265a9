/*
 * Registry JAXB uses to learn the element classes of this package; each method returns a fresh,
 * empty instance of one bound class with no fields set.
 */
package xie.autogen.obj;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Ui createUi() {
        return new Ui();
    }

    public Cli createCli() {
        return new Cli();
    }

    public Module createModule() {
        return new Module();
    }

    public Snmp createSnmp() {
        return new Snmp();
    }

    public KeyCombo createKeyCombo() {
        return new KeyCombo();
    }

    public Core createCore() {
        return new Core();
    }

    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }

    public Web createWeb() {
        return new Web();
    }

    public Objectxml createObjectxml() {
        return new Objectxml();
    }

    /**
     * Object here is the package's own object element class, not java.lang.Object.
     */
    public Object createObject() {
        return new Object();
    }

}

package xie.autogen.obj.delegate;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xie.autogen.obj.delegate package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Default no-argument constructor
     * 
     */
    public ObjectFactory() {
    }
    

    /**
     * Listing Web, Snmp and Cli here lets a JAXBContext built for this package bind them, even
     * though neither Delegate nor FastPathXML refers to them.
     */
    public Web createWeb() {
        return new Web();
    }

    public Snmp createSnmp() {
        return new Snmp();
    }

    public Cli createCli() {
        return new Cli();
    }

    public Delegate createDelegate() {
        return new Delegate();
    }

    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }


    public UiObject createUiObject() {
        return new UiObject();
    }


}

package xie.autogen.snmp;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xie.autogen.snmp package.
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: xie.autogen.snmp
     * 
     */
    public ObjectFactory() {
    }
    
    /**
     * Returns a fresh instance whose version is null and whose SnmpObject list is created lazily
     * by its getter. Set version before marshalling, or the attribute is not written.
     */
    public Snmpxml createSnmpxml() {
        return new Snmpxml();
    }
    
    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }

    public SnmpObject createSnmpObject() {
        return new SnmpObject();
    }

}

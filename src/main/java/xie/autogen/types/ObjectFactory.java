package xie.autogen.types;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xie.autogen.types package.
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: xie.autogen.types
     * 
     */
    public ObjectFactory() {
    }

    
    /**
     * Listing a class here lets a JAXBContext built for this package bind it; each method only
     * calls the no-argument constructor.
     */
    public Usrtype createUsrtype() {
        return new Usrtype();
    }

    public DataTypes createDataTypes() {
        return new DataTypes();
    }

    public Enum createEnum() {
        return new Enum();
    }

    /**
     * Snmp, Web and Cli resolve to classes in this package, not to the ones of the same names in
     * the delegate package, since nothing is imported.
     */
    public Snmp createSnmp() {
        return new Snmp();
    }

    public RowStatus createRowStatus() {
        return new RowStatus();
    }

    public Web createWeb() {
        return new Web();
    }

    public Cli createCli() {
        return new Cli();
    }

    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }

 
    public RowStatusOption createRowStatusOption() {
        return new RowStatusOption();
    }

    public Type createType() {
        return new Type();
    }

    public Option createOption() {
        return new Option();
    }


}

package xie.autogen.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML file must be formatted in the following way:
 * 
 * <?xml version="1.0" encoding="UTF-8"?>
 * <FastPathXML>
 * <data-types version="...">
 * ....
 * </data-types>
 * </FastPathXML>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataTypes" })
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

    // The explicit name maps the hyphenated element; the default would be dataTypes, the child
    // would not be found, and this would stay null. A single data-types child is held, not a list.
    @XmlElement(name = "data-types", required = true)
    protected DataTypes dataTypes;

    /**
     * Gets the value of the dataTypes property.
     * 
     * @return
     *     possible object is
     *     {@link DataTypes }
     *     
     */
    public DataTypes getDataTypes() {
        return dataTypes;
    }

    /**
     * Sets the value of the dataTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataTypes }
     *     
     */
    public void setDataTypes(DataTypes value) {
        this.dataTypes = value;
    }

}

package xie.autogen.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}enum" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}row-status" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}usrtype" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}normalizedString">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_enum",
    "rowStatus",
    "type",
    "usrtype"
})
@XmlRootElement(name = "data-types")
public class DataTypes {

    // A missing version leaves this null unless the unmarshaller validates against a schema;
    // required alone does not make JAXB reject the input.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String version;
    // The field is named _enum because enum is a reserved word in Java. The propOrder entry must
    // use this field name, while the XML element stays enum. Within this package, Enum means the
    // local class, not java.lang.Enum.
    @XmlElement(name = "enum")
    protected List<Enum> _enum;
    // The explicit name is needed because the field name rowStatus would otherwise map to an
    // element called rowStatus.
    @XmlElement(name = "row-status")
    protected List<RowStatus> rowStatus;
    // With no annotation, the element names type and usrtype come straight from the field names,
    // so renaming either field changes the XML. Marshalling writes all enum elements first, then
    // row-status, type and usrtype, following propOrder, whatever order they were read in.
    protected List<Type> type;
    protected List<Usrtype> usrtype;

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the enum property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the enum property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEnum().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Enum }
     * 
     * 
     */
    public List<Enum> getEnum() {
        // All four lists are optional in the schema, so these getters are the null-safe way to
        // read them. Each returns an empty list when that section was absent.
        if (_enum == null) {
            _enum = new ArrayList<Enum>();
        }
        return this._enum;
    }

    /**
     * Gets the value of the rowStatus property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the rowStatus property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRowStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RowStatus }
     * 
     * 
     */
    public List<RowStatus> getRowStatus() {
        if (rowStatus == null) {
            rowStatus = new ArrayList<RowStatus>();
        }
        return this.rowStatus;
    }

    /**
     * Gets the value of the type property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the type property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Type }
     * 
     * 
     */
    public List<Type> getType() {
        if (type == null) {
            type = new ArrayList<Type>();
        }
        return this.type;
    }

    /**
     * Gets the value of the usrtype property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the usrtype property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUsrtype().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Usrtype }
     * 
     * 
     */
    public List<Usrtype> getUsrtype() {
        if (usrtype == null) {
            usrtype = new ArrayList<Usrtype>();
        }
        return this.usrtype;
    }

}

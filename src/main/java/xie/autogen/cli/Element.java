/*
 * Binds one XML element entry, an attribute-only node found among an Action's children. Every
 * field is a string attribute that JAXB reads and writes directly through field access, and each
 * one passes through the normalized string adapter.
 */
package xie.autogen.cli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "element")
public class Element {

    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    /**
     * id and obj-name are marked required in the binding. Without schema validation on the
     * unmarshaller, a missing one leaves the field null instead of failing.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String id;
    /**
     * The Java name objName is bound to the hyphenated attribute obj-name, and the input must use
     * that XML spelling.
     */
    @XmlAttribute(name = "obj-name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String objName;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String value;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String level;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    /**
     * No name is given here, so this field binds to an attribute spelled errorMap, exactly like
     * the field.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String errorMap;
    /**
     * compile_if and run_if keep their underscores in XML, while the fields use camel case.
     */
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;
    @XmlAttribute(name = "run_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String runIf;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String cpval;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String validation;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String value) {
        this.objName = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters store the string as given, because the adapter only changes values when XML is read.
     * A tab set here is written out as a tab.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String value) {
        this.level = value;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String value) {
        this.properties = value;
    }

    public String getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(String value) {
        this.errorMap = value;
    }

    public String getCompileIf() {
        return compileIf;
    }

    public void setCompileIf(String value) {
        this.compileIf = value;
    }

    public String getRunIf() {
        return runIf;
    }

    public void setRunIf(String value) {
        this.runIf = value;
    }

    public String getCpval() {
        return cpval;
    }

    public void setCpval(String value) {
        this.cpval = value;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String value) {
        this.validation = value;
    }

}

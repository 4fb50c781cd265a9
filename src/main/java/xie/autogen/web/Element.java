package xie.autogen.web;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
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
 *         &lt;element ref="{}action" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}globalElement" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="obj-name" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="help" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="properties" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="level" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="compile_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="run_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="validation" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="errorMap" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="arghelp" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="uienum" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="cpval" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="ignoreVal" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="control" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="graph" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="maxLength" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="clazz" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="refresh-profile" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="extnHeader" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="sort" type="{http://www.w3.org/2001/XMLSchema}token" default="no" />
 *       &lt;attribute name="tooltip" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="key-inValidation_JsFunction" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "action",
    "globalElement"
})
@XmlRootElement(name = "element")
public class Element {
    
    // Attributes without name= take their XML name from the field, for example errorMap, maxLength
    // and extnHeader. Renaming such a field changes which attribute it reads and writes.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    // id and obj-name are required only in the schema. Without validation, a missing value leaves
    // the field null rather than failing the unmarshal.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String id;
    @XmlAttribute(name = "obj-name", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String objName;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String help;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String value;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String level;
    // compile_if and run_if hold raw condition text. The adapter only replaces tabs and line
    // breaks with spaces, so a condition spread over several lines arrives on one line with its
    // spacing otherwise intact.
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;
    @XmlAttribute(name = "run_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String runIf;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String validation;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String errorMap;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String arghelp;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String uienum;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String cpval;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String ignoreVal;
    // control, graph and sort are tokens and are collapsed on unmarshal: the ends are trimmed and
    // inner runs become one space, so " a  b " reads as "a b". All other attributes here are only
    // normalized and keep their spaces.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String control;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String graph;
    // maxLength is kept as a string, so any number parsing happens in callers. Because this field
    // is only normalized, a value like " 20" keeps its leading space.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String maxLength;
    // The XML attribute is literally named clazz, taken from the field name.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String clazz;
    @XmlAttribute(name = "refresh-profile")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String refreshProfile;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String extnHeader;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String sort;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String tooltip;
    // The explicit name is needed because the XML name contains a hyphen, which a Java field name
    // cannot.
    @XmlAttribute(name = "key-inValidation_JsFunction")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String keyInValidationJsFunction;
    // This field is unannotated and bound as repeated action children through field access.
    // propOrder places all action elements before globalElement, matching the schema sequence.
    protected List<Action> action;
    // There is at most one globalElement child, and this field is null when it is absent. Unlike
    // action, it gets no lazily created default.
    protected GlobalElement globalElement;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the objName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getObjName() {
        return objName;
    }

    /**
     * Sets the value of the objName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setObjName(String value) {
        this.objName = value;
    }

    /**
     * Gets the value of the help property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getHelp() {
        return help;
    }

    /**
     * Sets the value of the help property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setHelp(String value) {
        this.help = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setProperties(String value) {
        this.properties = value;
    }

    /**
     * Gets the value of the level property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLevel() {
        return level;
    }

    /**
     * Sets the value of the level property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLevel(String value) {
        this.level = value;
    }

    /**
     * Gets the value of the compileIf property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCompileIf() {
        return compileIf;
    }

    /**
     * Sets the value of the compileIf property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCompileIf(String value) {
        this.compileIf = value;
    }

    /**
     * Gets the value of the runIf property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getRunIf() {
        return runIf;
    }

    /**
     * Sets the value of the runIf property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setRunIf(String value) {
        this.runIf = value;
    }

    /**
     * Gets the value of the validation property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getValidation() {
        return validation;
    }

    /**
     * Sets the value of the validation property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setValidation(String value) {
        this.validation = value;
    }

    /**
     * Gets the value of the errorMap property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getErrorMap() {
        return errorMap;
    }

    /**
     * Sets the value of the errorMap property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setErrorMap(String value) {
        this.errorMap = value;
    }

    /**
     * Gets the value of the arghelp property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getArghelp() {
        return arghelp;
    }

    /**
     * Sets the value of the arghelp property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setArghelp(String value) {
        this.arghelp = value;
    }

    /**
     * Gets the value of the uienum property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getUienum() {
        return uienum;
    }

    /**
     * Sets the value of the uienum property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setUienum(String value) {
        this.uienum = value;
    }

    /**
     * Gets the value of the cpval property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCpval() {
        return cpval;
    }

    /**
     * Sets the value of the cpval property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCpval(String value) {
        this.cpval = value;
    }

    /**
     * Gets the value of the ignoreVal property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIgnoreVal() {
        return ignoreVal;
    }

    /**
     * Sets the value of the ignoreVal property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIgnoreVal(String value) {
        this.ignoreVal = value;
    }

    /**
     * Gets the value of the control property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getControl() {
        return control;
    }

    /**
     * Sets the value of the control property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setControl(String value) {
        this.control = value;
    }

    /**
     * Gets the value of the graph property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getGraph() {
        return graph;
    }

    /**
     * Sets the value of the graph property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setGraph(String value) {
        this.graph = value;
    }

    /**
     * Gets the value of the maxLength property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getMaxLength() {
        return maxLength;
    }

    /**
     * Sets the value of the maxLength property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setMaxLength(String value) {
        this.maxLength = value;
    }

    /**
     * Gets the value of the clazz property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the refreshProfile property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getRefreshProfile() {
        return refreshProfile;
    }

    /**
     * Sets the value of the refreshProfile property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setRefreshProfile(String value) {
        this.refreshProfile = value;
    }

    /**
     * Gets the value of the extnHeader property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getExtnHeader() {
        return extnHeader;
    }

    /**
     * Sets the value of the extnHeader property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setExtnHeader(String value) {
        this.extnHeader = value;
    }

    /**
     * Gets the value of the sort property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getSort() {
        // "no" is returned when sort is unset or set to null. The default is not stored, so it is
        // not written back when the object is marshalled.
        if (sort == null) {
            return "no";
        } else {
            return sort;
        }
    }

    /**
     * Sets the value of the sort property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setSort(String value) {
        this.sort = value;
    }

    /**
     * Gets the value of the tooltip property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Gets the value of the keyInValidationJsFunction property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getKeyInValidationJsFunction() {
        return keyInValidationJsFunction;
    }

    /**
     * Sets the value of the keyInValidationJsFunction property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setKeyInValidationJsFunction(String value) {
        this.keyInValidationJsFunction = value;
    }

    /**
     * Gets the value of the action property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the action property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAction().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Action }
     *
     *
     */
    public List<Action> getAction() {
        // The first call creates the list, so an element with no action children gives an empty
        // list rather than null. Additions go into the object itself.
        if (action == null) {
            action = new ArrayList<Action>();
        }
        return this.action;
    }

    /**
     * Gets the value of the globalElement property.
     *
     * @return possible object is
     * {@link GlobalElement }
     *
     */
    public GlobalElement getGlobalElement() {
        // This can return null, since the schema allows zero globalElement children and nothing is
        // created on demand.
        return globalElement;
    }

    /**
     * Sets the value of the globalElement property.
     *
     * @param value allowed object is
     * {@link GlobalElement }
     *
     */
    public void setGlobalElement(GlobalElement value) {
        // Passing null removes the globalElement child from marshalled output.
        this.globalElement = value;
    }

}

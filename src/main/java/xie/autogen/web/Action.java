package xie.autogen.web;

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
 *       &lt;attribute name="show" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="hide" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="disable" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="enable" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="invoke" type="{http://www.w3.org/2001/XMLSchema}token" default="both" />
 *       &lt;attribute name="setval_ids" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="setval_args" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="web_name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="position" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="discard" type="{http://www.w3.org/2001/XMLSchema}token" default="no" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}token" default="enum" />
 *       &lt;attribute name="run_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="target" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="js_function" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="js_args" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="copy_from" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="copy_to" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "action")
public class Action {
    
    /**
     * Every field here is an attribute set directly by JAXB, so the getter defaults never reach
     * marshalled output. Normalized fields keep their spacing; only tabs, carriage returns and
     * line feeds become spaces, so "a\nb" reads as "a b".
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String show;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String hide;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String disable;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String enable;
    @XmlAttribute(name = "setval_ids")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String setvalIds;
    @XmlAttribute(name = "setval_args")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String setvalArgs;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String value;
    @XmlAttribute(name = "web_name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String webName;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String position;
    /**
     * The token attributes discard, type and invoke use the collapsing adapter. On unmarshal, "
     * no " becomes "no", so values compare equal to the default strings once stray whitespace is
     * stripped. Values passed to setters skip the adapter and are stored as given.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String discard;
    /**
     * Despite its name, this is an ordinary attribute. A missing attribute leaves the field null,
     * and getType then reports "enum".
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String type;
    @XmlAttribute(name = "run_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String runIf;
    /**
     * This field sits after runIf although the schema lists invoke earlier. Attribute order
     * carries no meaning in XML, and propOrder only governs child elements.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String invoke;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String target;
    @XmlAttribute(name = "js_function")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String jsFunction;
    @XmlAttribute(name = "js_args")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String jsArgs;
    @XmlAttribute(name = "copy_from")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String copyFrom;
    /**
     * The copy_to attribute is a plain string. It has no link to the CopyTo class in the ui
     * package despite the shared name.
     */
    @XmlAttribute(name = "copy_to")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String copyTo;

    /**
     * Gets the value of the show property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getShow() {
        return show;
    }

    /**
     * Sets the value of the show property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setShow(String value) {
        this.show = value;
    }

    /**
     * Gets the value of the hide property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getHide() {
        return hide;
    }

    /**
     * Sets the value of the hide property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setHide(String value) {
        this.hide = value;
    }

    /**
     * Gets the value of the disable property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDisable() {
        return disable;
    }

    /**
     * Sets the value of the disable property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setDisable(String value) {
        this.disable = value;
    }

    /**
     * Gets the value of the enable property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getEnable() {
        return enable;
    }

    /**
     * Sets the value of the enable property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setEnable(String value) {
        this.enable = value;
    }

    /**
     * Gets the value of the setvalIds property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getSetvalIds() {
        return setvalIds;
    }

    /**
     * Sets the value of the setvalIds property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setSetvalIds(String value) {
        this.setvalIds = value;
    }

    /**
     * Gets the value of the setvalArgs property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getSetvalArgs() {
        return setvalArgs;
    }

    /**
     * Sets the value of the setvalArgs property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setSetvalArgs(String value) {
        this.setvalArgs = value;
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
     * Gets the value of the webName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getWebName() {
        return webName;
    }

    /**
     * Sets the value of the webName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setWebName(String value) {
        this.webName = value;
    }

    /**
     * Gets the value of the position property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setPosition(String value) {
        this.position = value;
    }

    /**
     * Gets the value of the discard property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDiscard() {
        // Null covers both an absent attribute and setDiscard(null); in either case "no" is
        // returned. Callers therefore cannot tell an explicit "no" from a missing one.
        if (discard == null) {
            return "no";
        } else {
            return discard;
        }
    }

    /**
     * Sets the value of the discard property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setDiscard(String value) {
        // Passing null resets the value to the default that getDiscard reports.
        this.discard = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getType() {
        // The "enum" default exists only in this getter. Code that reads the field directly sees
        // null, and marshalling omits the attribute.
        if (type == null) {
            return "enum";
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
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
     * Gets the value of the invoke property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getInvoke() {
        // "both" is the schema default for invoke. As with the other defaults it is not stored, so
        // an object without an explicit value marshals with no invoke attribute.
        if (invoke == null) {
            return "both";
        } else {
            return invoke;
        }
    }

    /**
     * Sets the value of the invoke property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setInvoke(String value) {
        this.invoke = value;
    }

    /**
     * Gets the value of the target property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setTarget(String value) {
        this.target = value;
    }

    /**
     * Gets the value of the jsFunction property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJsFunction() {
        return jsFunction;
    }

    /**
     * Sets the value of the jsFunction property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJsFunction(String value) {
        this.jsFunction = value;
    }

    /**
     * Gets the value of the jsArgs property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJsArgs() {
        return jsArgs;
    }

    /**
     * Sets the value of the jsArgs property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setJsArgs(String value) {
        this.jsArgs = value;
    }

    /**
     * Gets the value of the copyFrom property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCopyFrom() {
        return copyFrom;
    }

    /**
     * Sets the value of the copyFrom property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCopyFrom(String value) {
        this.copyFrom = value;
    }

    /**
     * Gets the value of the copyTo property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCopyTo() {
        return copyTo;
    }

    /**
     * Sets the value of the copyTo property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCopyTo(String value) {
        this.copyTo = value;
    }

}

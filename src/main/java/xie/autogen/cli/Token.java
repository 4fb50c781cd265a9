/*
 * Binds a token element, the recursive node of the command tree. Its attributes become string
 * fields, and its children, nested tokens and actions, share one list in document order. A
 * TokensContainer holds the top-level tokens, each of which can nest further tokens to any depth,
 * and Action entries carry element, prompt and pagination children. JAXB reads and writes the
 * fields directly, and callers walk the tree through getTokenOrAction.
 */
package xie.autogen.cli;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tokenOrAction"
})
@XmlRootElement(name = "token")
public class Token {

    // name and help are marked required. If either is absent, it reads as null unless the
    // unmarshaller validates against a schema.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String modes;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String help;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String argobj;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String validation;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String level;
    @XmlAttribute(name = "compile_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String compileIf;
    @XmlAttribute(name = "run_if")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String runIf;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    // Bound to the hyphenated error-map attribute, so the XML spelling differs from the field
    // name.
    @XmlAttribute(name = "error-map")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String errorMap;
    // The field has a leading underscore because enum is a reserved word in Java. The XML
    // attribute is still named enum, and getEnum and setEnum keep the plain name for callers.
    @XmlAttribute(name = "enum")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String _enum;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String tokenGroup;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String options;
    @XmlAttribute(name = "option_value")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String optionValue;
    // Unlike the other attributes, this one is collapsed, so a value of "  yes\n" arrives as
    // "yes".
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String deprecated;

    // This list keeps document order: a token, then an action, then a token unmarshal as [Token,
    // Action, Token]. When writing, each entry's class chooses between the token and action tag.
    // Because Token can hold Token, the structure nests without limit.
    @XmlElements({
        @XmlElement(name = "token", type = Token.class),
        @XmlElement(name = "action", type = Action.class)
    })
    protected List<Object> tokenOrAction;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getModes() {
        return modes;
    }

    public void setModes(String value) {
        this.modes = value;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String value) {
        this.help = value;
    }

    public String getArgobj() {
        return argobj;
    }

    public void setArgobj(String value) {
        this.argobj = value;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String value) {
        this.validation = value;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String value) {
        this.level = value;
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

    public String getEnum() {
        return _enum;
    }

    public void setEnum(String value) {
        this._enum = value;
    }

    public String getTokenGroup() {
        return tokenGroup;
    }

    public void setTokenGroup(String value) {
        this.tokenGroup = value;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String value) {
        this.options = value;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String value) {
        this.optionValue = value;
    }

    public String getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(String value) {
        this.deprecated = value;
    }

    // Created on first access and returned live, so adding to this list is how callers attach
    // children. A token with no children yields an empty list, not null.
    public List<Object> getTokenOrAction() {
        if (tokenOrAction == null) {
            tokenOrAction = new ArrayList<>();
        }
        return this.tokenOrAction;
    }

}

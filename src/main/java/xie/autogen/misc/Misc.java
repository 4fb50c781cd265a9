/*
 * Binds the misc element, the body of a FastPathXML document: a required version attribute plus
 * ten optional kinds of child, nine held as repeatable lists and one as a single product_if block.
 * Every list getter creates its list on first call and returns the field itself, so callers read
 * and append through the returned list; only version and productIf have setters.
 */
package xie.autogen.misc;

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
 * The propOrder sets the order in which children are written when marshalling, with each kind
 * written as a group, so every feature element comes before any level element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "validation",
    "feature",
    "level",
    "error",
    "productIf",
    "errorMap",
    "valueMap",
    "refreshProfile",
    "errorLevel",
    "global"
})
@XmlRootElement(name = "misc")
public class Misc {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String version;
    // Fields without @XmlElement map to child elements named after the field, so this list is
    // filled from validation elements.
    protected List<Validation> validation;
    protected List<Feature> feature;
    protected List<Level> level;
    // Error resolves to the class in this package, which shadows java.lang.Error in this file.
    protected List<Error> error;
    // In XML the element is product_if; without this name the field would bind to an element
    // called productIf.
    @XmlElement(name = "product_if")
    protected ProductIf productIf;
    protected List<ErrorMap> errorMap;
    protected List<ValueMap> valueMap;
    // Maps the hyphenated refresh-profile elements onto this list in the same way.
    @XmlElement(name = "refresh-profile")
    protected List<RefreshProfile> refreshProfile;
    protected List<ErrorLevel> errorLevel;
    protected List<Global> global;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public List<Validation> getValidation() {
        if (validation == null) {
            validation = new ArrayList<Validation>();
        }
        return this.validation;
    }

    public List<Feature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<Feature>();
        }
        return this.feature;
    }

    public List<Level> getLevel() {
        if (level == null) {
            level = new ArrayList<Level>();
        }
        return this.level;
    }

    public List<Error> getError() {
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }

    // Returns null when the document has no product_if element, unlike the list getters, which
    // never return null.
    public ProductIf getProductIf() {
        return productIf;
    }

    public void setProductIf(ProductIf value) {
        this.productIf = value;
    }

    public List<ErrorMap> getErrorMap() {
        if (errorMap == null) {
            errorMap = new ArrayList<ErrorMap>();
        }
        return this.errorMap;
    }

    public List<ValueMap> getValueMap() {
        if (valueMap == null) {
            valueMap = new ArrayList<ValueMap>();
        }
        return this.valueMap;
    }

    public List<RefreshProfile> getRefreshProfile() {
        if (refreshProfile == null) {
            refreshProfile = new ArrayList<RefreshProfile>();
        }
        return this.refreshProfile;
    }

    public List<ErrorLevel> getErrorLevel() {
        if (errorLevel == null) {
            errorLevel = new ArrayList<ErrorLevel>();
        }
        return this.errorLevel;
    }

    public List<Global> getGlobal() {
        if (global == null) {
            global = new ArrayList<Global>();
        }
        return this.global;
    }

}

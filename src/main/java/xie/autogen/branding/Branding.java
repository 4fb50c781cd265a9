package xie.autogen.branding;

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
 * Fields are bound directly, so JAXB reads and writes these fields and never calls the accessors
 * below. propOrder sets the order of child elements on output. It must list every element field,
 * or creating the JAXBContext fails. The empty type name makes this an anonymous type owned by the
 * branding root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "product",
    "language",
    "edit",
    "help",
    "buttons",
    "error",
    "preloadscreen",
    "style",
    "cli",
    "userDefinedJS",
    "errDisplayStyles"
})
@XmlRootElement(name = "branding")
public class Branding {

    // Attributes are unordered in XML, so version and title are left out of propOrder. On
    // unmarshal, NormalizedStringAdapter turns each tab, carriage return and line feed into a
    // space but keeps leading and trailing spaces, so "a\tb" is read as "a b".
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String version;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String title;
    // required = true shapes a generated schema. Without schema validation, a document lacking
    // this element still unmarshals and leaves the field null, so callers must check before use.
    // The same applies to every required member here.
    @XmlElement(required = true)
    protected Product product;
    @XmlElement(required = true)
    protected Language language;
    @XmlElement(required = true)
    protected Edit edit;
    @XmlElement(required = true)
    protected Help help;
    @XmlElement(required = true)
    protected Buttons buttons;
    // Error here is this package's class, not java.lang.Error, because a type in the same package
    // shadows the java.lang one.
    @XmlElement(required = true)
    protected Error error;
    @XmlElement(required = true)
    protected Preloadscreen preloadscreen;
    @XmlElement(required = true)
    protected Style style;
    @XmlElement(required = true)
    protected Cli cli;
    @XmlElement(required = true)
    protected UserDefinedJS userDefinedJS;
    // Each repeated errDisplayStyles child becomes one list entry, kept in document order. With no
    // such children, the field stays null until the getter creates the list.
    @XmlElement(required = true)
    protected List<ErrDisplayStyles> errDisplayStyles;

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
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the product property.
     * 
     * @return
     *     possible object is
     *     {@link Product }
     *     
     */
    public Product getProduct() {
        return product;
    }

    /**
     * Sets the value of the product property.
     * 
     * @param value
     *     allowed object is
     *     {@link Product }
     *     
     */
    public void setProduct(Product value) {
        this.product = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link Language }
     *     
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link Language }
     *     
     */
    public void setLanguage(Language value) {
        this.language = value;
    }

    /**
     * Gets the value of the edit property.
     * 
     * @return
     *     possible object is
     *     {@link Edit }
     *     
     */
    public Edit getEdit() {
        return edit;
    }

    /**
     * Sets the value of the edit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Edit }
     *     
     */
    public void setEdit(Edit value) {
        this.edit = value;
    }

    /**
     * Gets the value of the help property.
     * 
     * @return
     *     possible object is
     *     {@link Help }
     *     
     */
    public Help getHelp() {
        return help;
    }

    /**
     * Sets the value of the help property.
     * 
     * @param value
     *     allowed object is
     *     {@link Help }
     *     
     */
    public void setHelp(Help value) {
        this.help = value;
    }

    /**
     * Gets the value of the buttons property.
     * 
     * @return
     *     possible object is
     *     {@link Buttons }
     *     
     */
    public Buttons getButtons() {
        return buttons;
    }

    /**
     * Sets the value of the buttons property.
     * 
     * @param value
     *     allowed object is
     *     {@link Buttons }
     *     
     */
    public void setButtons(Buttons value) {
        this.buttons = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link Error }
     *     
     */
    public Error getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link Error }
     *     
     */
    public void setError(Error value) {
        this.error = value;
    }

    /**
     * Gets the value of the preloadscreen property.
     * 
     * @return
     *     possible object is
     *     {@link Preloadscreen }
     *     
     */
    public Preloadscreen getPreloadscreen() {
        return preloadscreen;
    }

    /**
     * Sets the value of the preloadscreen property.
     * 
     * @param value
     *     allowed object is
     *     {@link Preloadscreen }
     *     
     */
    public void setPreloadscreen(Preloadscreen value) {
        this.preloadscreen = value;
    }

    /**
     * Gets the value of the style property.
     * 
     * @return
     *     possible object is
     *     {@link Style }
     *     
     */
    public Style getStyle() {
        return style;
    }

    /**
     * Sets the value of the style property.
     * 
     * @param value
     *     allowed object is
     *     {@link Style }
     *     
     */
    public void setStyle(Style value) {
        this.style = value;
    }

    /**
     * Gets the value of the cli property.
     * 
     * @return
     *     possible object is
     *     {@link Cli }
     *     
     */
    public Cli getCli() {
        return cli;
    }

    /**
     * Sets the value of the cli property.
     * 
     * @param value
     *     allowed object is
     *     {@link Cli }
     *     
     */
    public void setCli(Cli value) {
        this.cli = value;
    }

    /**
     * Gets the value of the userDefinedJS property.
     * 
     * @return
     *     possible object is
     *     {@link UserDefinedJS }
     *     
     */
    public UserDefinedJS getUserDefinedJS() {
        return userDefinedJS;
    }

    /**
     * Sets the value of the userDefinedJS property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserDefinedJS }
     *     
     */
    public void setUserDefinedJS(UserDefinedJS value) {
        this.userDefinedJS = value;
    }

    /**
     * Gets the value of the errDisplayStyles property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the errDisplayStyles property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErrDisplayStyles().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ErrDisplayStyles }
     * 
     * 
     */
    public List<ErrDisplayStyles> getErrDisplayStyles() {
        // Lazy creation means this getter never returns null. A null field and an empty list both
        // marshal to no errDisplayStyles elements.
        if (errDisplayStyles == null) {
            errDisplayStyles = new ArrayList<ErrDisplayStyles>();
        }
        return this.errDisplayStyles;
    }

}

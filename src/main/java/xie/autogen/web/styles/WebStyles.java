package xie.autogen.web.styles;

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
 * propOrder fixes the order of child elements when marshalling and must name every element-mapped
 * field exactly. Adding or renaming a field without updating this list makes JAXB reject the class
 * when the context is built. version is an attribute, so it is not listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "style",
    "buttonStyle",
    "layout",
    "landingPage",
    "sessionTimeoutSupport",
    "promptForUnsavedChanges",
    "liveupdate",
    "liveupdatelist",
    "mouserollOver",
    "paginationProperties",
    "grouplayout"
})
@XmlRootElement(name = "web-styles")
public class WebStyles {

    // This attribute is required only in the schema. JAXB leaves it null when the attribute is
    // absent unless the unmarshaller validates against a schema.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String version;
    // Without @XmlElement this maps to an optional, repeatable "style" element, unlike the lists
    // below, which are marked required.
    protected List<Style> style;
    // The XML element name is "button-style". It contains a hyphen, which a Java field name
    // cannot, so the name must stay explicit here.
    @XmlElement(name = "button-style", required = true)
    protected List<ButtonStyle> buttonStyle;
    // Single required children can still be null after unmarshalling when the element is missing
    // and no schema validation runs. Callers reading them must handle null.
    @XmlElement(required = true)
    protected Layout layout;
    @XmlElement(required = true)
    protected LandingPage landingPage;
    @XmlElement(required = true)
    protected SessionTimeoutSupport sessionTimeoutSupport;
    @XmlElement(required = true)
    protected PromptForUnsavedChanges promptForUnsavedChanges;
    @XmlElement(required = true)
    protected Liveupdate liveupdate;
    // The list fields have no setters and may stay null until a getter runs. A null list and an
    // empty list both marshal to no elements.
    @XmlElement(required = true)
    protected List<Liveupdatelist> liveupdatelist;
    // The XML element name is "mouseroll-over". It contains a hyphen, so the name must stay
    // explicit here.
    @XmlElement(name = "mouseroll-over", required = true)
    protected MouserollOver mouserollOver;
    @XmlElement(required = true)
    protected List<PaginationProperties> paginationProperties;
    @XmlElement(required = true)
    protected List<Grouplayout> grouplayout;

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     *         {@link String }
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
     * Gets the value of the style property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the style property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getStyle().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Style }
     *
     */
    public List<Style> getStyle() {
        // This getter never returns null, even when the document had no style elements. Reading
        // alone can therefore allocate an empty list on this object.
        if (style == null) {
            style = new ArrayList<>();
        }
        return this.style;
    }

    /**
     * Gets the value of the buttonStyle property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the buttonStyle property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getButtonStyle().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ButtonStyle }
     *
     */
    public List<ButtonStyle> getButtonStyle() {
        // This getter creates the list on first read in the same way, so it never returns null.
        if (buttonStyle == null) {
            buttonStyle = new ArrayList<>();
        }
        return this.buttonStyle;
    }

    /**
     * Gets the value of the layout property.
     *
     * @return possible object is
     *         {@link Layout }
     *
     */
    public Layout getLayout() {
        return layout;
    }

    /**
     * Sets the value of the layout property.
     *
     * @param value
     *     allowed object is
     *     {@link Layout }
     *
     */
    public void setLayout(Layout value) {
        this.layout = value;
    }

    /**
     * Gets the value of the landingPage property.
     *
     * @return possible object is
     *         {@link LandingPage }
     *
     */
    public LandingPage getLandingPage() {
        return landingPage;
    }

    /**
     * Sets the value of the landingPage property.
     *
     * @param value
     *     allowed object is
     *     {@link LandingPage }
     *
     */
    public void setLandingPage(LandingPage value) {
        this.landingPage = value;
    }

    /**
     * Gets the value of the sessionTimeoutSupport property.
     *
     * @return possible object is
     *         {@link SessionTimeoutSupport }
     *
     */
    public SessionTimeoutSupport getSessionTimeoutSupport() {
        return sessionTimeoutSupport;
    }

    /**
     * Sets the value of the sessionTimeoutSupport property.
     *
     * @param value
     *     allowed object is
     *     {@link SessionTimeoutSupport }
     *
     */
    public void setSessionTimeoutSupport(SessionTimeoutSupport value) {
        this.sessionTimeoutSupport = value;
    }

    /**
     * Gets the value of the promptForUnsavedChanges property.
     *
     * @return possible object is
     *         {@link PromptForUnsavedChanges }
     *
     */
    public PromptForUnsavedChanges getPromptForUnsavedChanges() {
        return promptForUnsavedChanges;
    }

    /**
     * Sets the value of the promptForUnsavedChanges property.
     *
     * @param value
     *     allowed object is
     *     {@link PromptForUnsavedChanges }
     *
     */
    public void setPromptForUnsavedChanges(PromptForUnsavedChanges value) {
        this.promptForUnsavedChanges = value;
    }

    /**
     * Gets the value of the liveupdate property.
     *
     * @return possible object is
     *         {@link Liveupdate }
     *
     */
    public Liveupdate getLiveupdate() {
        return liveupdate;
    }

    /**
     * Sets the value of the liveupdate property.
     *
     * @param value
     *     allowed object is
     *     {@link Liveupdate }
     *
     */
    public void setLiveupdate(Liveupdate value) {
        this.liveupdate = value;
    }

    /**
     * Gets the value of the liveupdatelist property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the liveupdatelist property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getLiveupdatelist().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Liveupdatelist }
     *
     */
    public List<Liveupdatelist> getLiveupdatelist() {
        // This getter creates the list on first read in the same way, so it never returns null.
        if (liveupdatelist == null) {
            liveupdatelist = new ArrayList<>();
        }
        return this.liveupdatelist;
    }

    /**
     * Gets the value of the mouserollOver property.
     *
     * @return possible object is
     *         {@link MouserollOver }
     *
     */
    public MouserollOver getMouserollOver() {
        return mouserollOver;
    }

    /**
     * Sets the value of the mouserollOver property.
     *
     * @param value
     *     allowed object is
     *     {@link MouserollOver }
     *
     */
    public void setMouserollOver(MouserollOver value) {
        this.mouserollOver = value;
    }

    /**
     * Gets the value of the paginationProperties property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paginationProperties property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPaginationProperties().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaginationProperties }
     *
     */
    public List<PaginationProperties> getPaginationProperties() {
        // This getter creates the list on first read in the same way, so it never returns null.
        if (paginationProperties == null) {
            paginationProperties = new ArrayList<>();
        }
        return this.paginationProperties;
    }

    /**
     * Gets the value of the grouplayout property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the grouplayout property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getGrouplayout().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Grouplayout }
     *
     */
    public List<Grouplayout> getGrouplayout() {
        // This getter creates the list on first read in the same way, so it never returns null.
        if (grouplayout == null) {
            grouplayout = new ArrayList<>();
        }
        return this.grouplayout;
    }

}

package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds the paginationProperties element. With field access JAXB reads and writes the fields
 * directly, so the getter defaults below never reach marshalled XML. An unset control attribute is
 * left out rather than written as its default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "paginationProperties")
public class PaginationProperties {

    /**
     * This attribute is required only in the schema. Unless the unmarshaller validates against a
     * schema, a missing id leaves this field null.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String id;
    /**
     * The value is kept as text. Nothing here parses or range-checks it, so a non-numeric value
     * passes straight through to callers.
     */
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String defaultRowsPerPage;
    /**
     * The *_Control attributes use the collapsing adapter, which drops leading and trailing
     * whitespace and turns inner runs into one space, so " yes \n" reads as "yes". The XML names
     * keep their underscores and differ from the field names, so renaming a field does not change
     * the attribute name.
     */
    @XmlAttribute(name = "itemCountList_Control")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String itemCountListControl;
    @XmlAttribute(name = "rowsPerPage_Control")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String rowsPerPageControl;
    /**
     * The normalizing adapter only turns tab, CR and LF into spaces and keeps surrounding blanks,
     * so "\t10 " reads as " 10 ". Callers parsing this must trim it themselves.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String maxRowsPerPageList;
    @XmlAttribute(name = "prevNext_Control")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String prevNextControl;
    @XmlAttribute(name = "firstLast_Control")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String firstLastControl;
    @XmlAttribute(name = "jumpToPage_Control")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String jumpToPageControl;
    /**
     * Unlike the other *_Control attributes, this one is normalized rather than collapsed, and its
     * getter has no default. Surrounding spaces survive, and an absent attribute reads as null.
     */
    @XmlAttribute(name = "pageLinks_Control")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String pageLinksControl;
    /**
     * Labels and tooltips are normalized: line breaks become spaces but other whitespace stays as
     * written. Each one reads as null when absent.
     */
    @XmlAttribute(name = "itemCountList_label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String itemCountListLabel;
    @XmlAttribute(name = "rowsPerPage_label")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String rowsPerPageLabel;
    @XmlAttribute(name = "jumpToPage_prefixlabel")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String jumpToPagePrefixlabel;
    @XmlAttribute(name = "jumpToPage_suffixlabel")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String jumpToPageSuffixlabel;
    @XmlAttribute(name = "itemCountList_tooltip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String itemCountListTooltip;
    @XmlAttribute(name = "rowsPerPage_tooltip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String rowsPerPageTooltip;
    @XmlAttribute(name = "prevNext_tooltip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String prevNextTooltip;
    @XmlAttribute(name = "firstLast_tooltip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String firstLastTooltip;
    @XmlAttribute(name = "jumpToPage_tooltip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String jumpToPageTooltip;
    @XmlAttribute(name = "pageLinks_tooltip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String pageLinksTooltip;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the defaultRowsPerPage property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getDefaultRowsPerPage() {
        return defaultRowsPerPage;
    }

    /**
     * Sets the value of the defaultRowsPerPage property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDefaultRowsPerPage(String value) {
        this.defaultRowsPerPage = value;
    }

    /**
     * Gets the value of the itemCountListControl property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getItemCountListControl() {
        // An absent attribute reads as "no". The field itself stays null, so reading never changes
        // what gets marshalled.
        if (itemCountListControl == null) {
            return "no";
        } else {
            return itemCountListControl;
        }
    }

    /**
     * Sets the value of the itemCountListControl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setItemCountListControl(String value) {
        // Passing null brings back the "no" default on read and drops the attribute on write.
        this.itemCountListControl = value;
    }

    /**
     * Gets the value of the rowsPerPageControl property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getRowsPerPageControl() {
        // The default here is "None", not the "no" used by the other controls. Code testing for an
        // off state has to match this exact string.
        if (rowsPerPageControl == null) {
            return "None";
        } else {
            return rowsPerPageControl;
        }
    }

    /**
     * Sets the value of the rowsPerPageControl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRowsPerPageControl(String value) {
        this.rowsPerPageControl = value;
    }

    /**
     * Gets the value of the maxRowsPerPageList property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getMaxRowsPerPageList() {
        return maxRowsPerPageList;
    }

    /**
     * Sets the value of the maxRowsPerPageList property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMaxRowsPerPageList(String value) {
        this.maxRowsPerPageList = value;
    }

    /**
     * Gets the value of the prevNextControl property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPrevNextControl() {
        // This uses the same "no" default as itemCountListControl, and only the getter applies it.
        if (prevNextControl == null) {
            return "no";
        } else {
            return prevNextControl;
        }
    }

    /**
     * Sets the value of the prevNextControl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPrevNextControl(String value) {
        this.prevNextControl = value;
    }

    /**
     * Gets the value of the firstLastControl property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getFirstLastControl() {
        // This uses the same "no" default, and only the getter applies it.
        if (firstLastControl == null) {
            return "no";
        } else {
            return firstLastControl;
        }
    }

    /**
     * Sets the value of the firstLastControl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFirstLastControl(String value) {
        this.firstLastControl = value;
    }

    /**
     * Gets the value of the jumpToPageControl property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getJumpToPageControl() {
        // This uses the same "no" default, and only the getter applies it.
        if (jumpToPageControl == null) {
            return "no";
        } else {
            return jumpToPageControl;
        }
    }

    /**
     * Sets the value of the jumpToPageControl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJumpToPageControl(String value) {
        this.jumpToPageControl = value;
    }

    /**
     * Gets the value of the pageLinksControl property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPageLinksControl() {
        return pageLinksControl;
    }

    /**
     * Sets the value of the pageLinksControl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPageLinksControl(String value) {
        this.pageLinksControl = value;
    }

    /**
     * Gets the value of the itemCountListLabel property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getItemCountListLabel() {
        return itemCountListLabel;
    }

    /**
     * Sets the value of the itemCountListLabel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setItemCountListLabel(String value) {
        this.itemCountListLabel = value;
    }

    /**
     * Gets the value of the rowsPerPageLabel property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getRowsPerPageLabel() {
        return rowsPerPageLabel;
    }

    /**
     * Sets the value of the rowsPerPageLabel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRowsPerPageLabel(String value) {
        this.rowsPerPageLabel = value;
    }

    /**
     * Gets the value of the jumpToPagePrefixlabel property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getJumpToPagePrefixlabel() {
        return jumpToPagePrefixlabel;
    }

    /**
     * Sets the value of the jumpToPagePrefixlabel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJumpToPagePrefixlabel(String value) {
        this.jumpToPagePrefixlabel = value;
    }

    /**
     * Gets the value of the jumpToPageSuffixlabel property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getJumpToPageSuffixlabel() {
        return jumpToPageSuffixlabel;
    }

    /**
     * Sets the value of the jumpToPageSuffixlabel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJumpToPageSuffixlabel(String value) {
        this.jumpToPageSuffixlabel = value;
    }

    /**
     * Gets the value of the itemCountListTooltip property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getItemCountListTooltip() {
        return itemCountListTooltip;
    }

    /**
     * Sets the value of the itemCountListTooltip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setItemCountListTooltip(String value) {
        this.itemCountListTooltip = value;
    }

    /**
     * Gets the value of the rowsPerPageTooltip property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getRowsPerPageTooltip() {
        return rowsPerPageTooltip;
    }

    /**
     * Sets the value of the rowsPerPageTooltip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRowsPerPageTooltip(String value) {
        this.rowsPerPageTooltip = value;
    }

    /**
     * Gets the value of the prevNextTooltip property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPrevNextTooltip() {
        return prevNextTooltip;
    }

    /**
     * Sets the value of the prevNextTooltip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPrevNextTooltip(String value) {
        this.prevNextTooltip = value;
    }

    /**
     * Gets the value of the firstLastTooltip property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getFirstLastTooltip() {
        return firstLastTooltip;
    }

    /**
     * Sets the value of the firstLastTooltip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFirstLastTooltip(String value) {
        this.firstLastTooltip = value;
    }

    /**
     * Gets the value of the jumpToPageTooltip property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getJumpToPageTooltip() {
        return jumpToPageTooltip;
    }

    /**
     * Sets the value of the jumpToPageTooltip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJumpToPageTooltip(String value) {
        this.jumpToPageTooltip = value;
    }

    /**
     * Gets the value of the pageLinksTooltip property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPageLinksTooltip() {
        return pageLinksTooltip;
    }

    /**
     * Sets the value of the pageLinksTooltip property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPageLinksTooltip(String value) {
        this.pageLinksTooltip = value;
    }

}

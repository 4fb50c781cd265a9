package xie.autogen.web;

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
 *         &lt;choice maxOccurs="unbounded">
 *           &lt;element ref="{http://www.example.org/webxml}element"/>
 *           &lt;element ref="{http://www.example.org/webxml}button"/>
 *           &lt;element ref="{http://www.example.org/webxml}row_select_element"/>
 *         &lt;/choice>
 *         &lt;element ref="{http://www.example.org/webxml}extnHeaders" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="heading" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="split" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="page_size" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="max_page_links" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="level" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="compile_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="run_if" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="clazz" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="graph" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="template" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="edit" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="present" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="globalRowClazz" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="default_sortid_list" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="default_sortorder_list" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="emptyTableMessage" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="displayrowMessage_ontop" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="displayrowMessage_onbottom" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="selectall" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="properties" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="paginationStylingID" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="ScrollBars" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="table_height" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="table_width" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="columnRe-size" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "elementOrButtonOrRowSelectElement",
    "extnHeaders"
})
@XmlRootElement(name = "repeat")
public class Repeat {

    // Field access means JAXB reads and writes these fields directly, so the defaults supplied by
    // some getters below never reach the XML. Two adapters are used. Attributes typed
    // normalizedString use NormalizedStringAdapter, which only turns tabs and line breaks into
    // spaces. Attributes typed token use CollapsedStringAdapter: graph, edit, present, selectall,
    // properties, ScrollBars and columnRe-size. That adapter trims and collapses whitespace runs,
    // so "  a \t b " becomes "a b".
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String id;
    // heading is required in the mapping, but the field is null after construction and nothing
    // here checks it.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String heading;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String split;
    // page_size and max_page_links are held as strings and this class does no parsing or range
    // check. Normalizing does not trim, so " 10" stays " 10" and any numeric use has to cope with
    // surrounding spaces.
    @XmlAttribute(name = "page_size")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String pageSize;
    @XmlAttribute(name = "max_page_links")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String maxPageLinks;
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
    protected String clazz;
    // graph is token-typed, so surrounding whitespace is removed and inner runs are collapsed to
    // one space on unmarshal.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String graph;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String template;
    // edit and present are the other required attributes. Both are token-typed, so their values
    // arrive trimmed and collapsed, but they can still be null.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String edit;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String present;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String globalRowClazz;
    // The sort id list and sort order list are each kept as a single string, and this class does
    // not split them.
    @XmlAttribute(name = "default_sortid_list")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String defaultSortidList;
    @XmlAttribute(name = "default_sortorder_list")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String defaultSortorderList;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String emptyTableMessage;
    @XmlAttribute(name = "displayrowMessage_ontop")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String displayrowMessageOntop;
    @XmlAttribute(name = "displayrowMessage_onbottom")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String displayrowMessageOnbottom;
    // The raw field may be null. getSelectall substitutes a default, but that value is never
    // stored here.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String selectall;
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String properties;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String paginationStylingID;
    // The capitalised XML name needs an explicit mapping because the field is lower camel case.
    @XmlAttribute(name = "ScrollBars")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String scrollBars;
    @XmlAttribute(name = "table_height")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String tableHeight;
    @XmlAttribute(name = "table_width")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String tableWidth;
    // The XML name contains a hyphen, which is not legal in a Java identifier, so it is given
    // explicitly.
    @XmlAttribute(name = "columnRe-size")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String columnReSize;
    // Three element names share one list, and each child's name picks its class: element to
    // Element, button to Button, row_select_element to RowSelectElement. Entries keep document
    // order. propOrder puts this list before extnHeaders, matching the schema sequence, so
    // swapping them would reorder the written output.
    @XmlElements({
        @XmlElement(name = "element", required = true, type = Element.class),
        @XmlElement(name = "button", required = true, type = Button.class),
        @XmlElement(name = "row_select_element", required = true, type = RowSelectElement.class)
    })
    protected List<Object> elementOrButtonOrRowSelectElement;
    // This field has no annotation, so field access maps it to an element named after the field,
    // extnHeaders, which matches the schema reference. Renaming the field would rename the XML
    // element. It is optional and stays null when no such child is present.
    protected ExtnHeaders extnHeaders;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     * Gets the value of the heading property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHeading() {
        return heading;
    }

    /**
     * Sets the value of the heading property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHeading(String value) {
        this.heading = value;
    }

    /**
     * Gets the value of the split property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSplit() {
        return split;
    }

    /**
     * Sets the value of the split property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSplit(String value) {
        this.split = value;
    }

    /**
     * Gets the value of the pageSize property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPageSize() {
        return pageSize;
    }

    /**
     * Sets the value of the pageSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPageSize(String value) {
        this.pageSize = value;
    }

    /**
     * Gets the value of the maxPageLinks property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaxPageLinks() {
        return maxPageLinks;
    }

    /**
     * Sets the value of the maxPageLinks property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaxPageLinks(String value) {
        this.maxPageLinks = value;
    }

    /**
     * Gets the value of the level property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLevel() {
        return level;
    }

    /**
     * Sets the value of the level property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLevel(String value) {
        this.level = value;
    }

    /**
     * Gets the value of the compileIf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompileIf() {
        return compileIf;
    }

    /**
     * Sets the value of the compileIf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompileIf(String value) {
        this.compileIf = value;
    }

    /**
     * Gets the value of the runIf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRunIf() {
        return runIf;
    }

    /**
     * Sets the value of the runIf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRunIf(String value) {
        this.runIf = value;
    }

    /**
     * Gets the value of the clazz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the graph property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraph() {
        return graph;
    }

    /**
     * Sets the value of the graph property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraph(String value) {
        this.graph = value;
    }

    /**
     * Gets the value of the template property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplate() {
        return template;
    }

    /**
     * Sets the value of the template property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplate(String value) {
        this.template = value;
    }

    /**
     * Gets the value of the edit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEdit() {
        return edit;
    }

    /**
     * Sets the value of the edit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEdit(String value) {
        // The setter does not collapse whitespace. setEdit(" x ") keeps its spaces, while
        // unmarshalling the same attribute would give "x".
        this.edit = value;
    }

    /**
     * Gets the value of the present property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPresent() {
        return present;
    }

    /**
     * Sets the value of the present property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPresent(String value) {
        this.present = value;
    }

    /**
     * Gets the value of the globalRowClazz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGlobalRowClazz() {
        return globalRowClazz;
    }

    /**
     * Sets the value of the globalRowClazz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGlobalRowClazz(String value) {
        this.globalRowClazz = value;
    }

    /**
     * Gets the value of the defaultSortidList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultSortidList() {
        return defaultSortidList;
    }

    /**
     * Sets the value of the defaultSortidList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultSortidList(String value) {
        this.defaultSortidList = value;
    }

    /**
     * Gets the value of the defaultSortorderList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultSortorderList() {
        return defaultSortorderList;
    }

    /**
     * Sets the value of the defaultSortorderList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultSortorderList(String value) {
        this.defaultSortorderList = value;
    }

    /**
     * Gets the value of the emptyTableMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmptyTableMessage() {
        return emptyTableMessage;
    }

    /**
     * Sets the value of the emptyTableMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmptyTableMessage(String value) {
        this.emptyTableMessage = value;
    }

    /**
     * Gets the value of the displayrowMessageOntop property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayrowMessageOntop() {
        return displayrowMessageOntop;
    }

    /**
     * Sets the value of the displayrowMessageOntop property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayrowMessageOntop(String value) {
        this.displayrowMessageOntop = value;
    }

    /**
     * Gets the value of the displayrowMessageOnbottom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayrowMessageOnbottom() {
        return displayrowMessageOnbottom;
    }

    /**
     * Sets the value of the displayrowMessageOnbottom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayrowMessageOnbottom(String value) {
        this.displayrowMessageOnbottom = value;
    }

    /**
     * Gets the value of the selectall property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectall() {
    	// The default applies only to reads through this getter. The field stays null, so
    	// marshalling writes no selectall attribute, and callers cannot tell an explicit "disable"
    	// from an absent one. An attribute that is present but empty is not null and is returned
    	// unchanged.
    	if(selectall == null)
    		return "disable";
        return selectall;
    }

    /**
     * Sets the value of the selectall property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectall(String value) {
        // Passing null here makes the getter fall back to "disable" again.
        this.selectall = value;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProperties(String value) {
        this.properties = value;
    }

    /**
     * Gets the value of the paginationStylingID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaginationStylingID() {
        return paginationStylingID;
    }

    /**
     * Sets the value of the paginationStylingID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaginationStylingID(String value) {
        this.paginationStylingID = value;
    }

    /**
     * Gets the value of the scrollBars property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScrollBars() {
    	// Same pattern as getSelectall. "none" is returned only while the field is null and is
    	// never written back to the field or the XML.
    	if(scrollBars == null)
    		return "none";
        return scrollBars;
    }

    /**
     * Sets the value of the scrollBars property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScrollBars(String value) {
        this.scrollBars = value;
    }

    /**
     * Gets the value of the tableHeight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableHeight() {
        return tableHeight;
    }

    /**
     * Sets the value of the tableHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableHeight(String value) {
        this.tableHeight = value;
    }

    /**
     * Gets the value of the tableWidth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableWidth() {
        return tableWidth;
    }

    /**
     * Sets the value of the tableWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableWidth(String value) {
        this.tableWidth = value;
    }

    /**
     * Gets the value of the columnReSize property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColumnReSize() {
    	// Same pattern: "no" stands in for a missing attribute only in this getter. Marshalling
    	// still omits columnRe-size while the field is null.
    	if(columnReSize == null)
    		return "no";
        return columnReSize;
    }

    /**
     * Sets the value of the columnReSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColumnReSize(String value) {
        this.columnReSize = value;
    }

    /**
     * Gets the value of the elementOrButtonOrRowSelectElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elementOrButtonOrRowSelectElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElementOrButtonOrRowSelectElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Element }
     * {@link Button }
     * {@link RowSelectElement }
     * 
     * 
     */
    public List<Object> getElementOrButtonOrRowSelectElement() {
        // Created on first access, so callers never get null and can add entries to the live list
        // directly.
        if (elementOrButtonOrRowSelectElement == null) {
            elementOrButtonOrRowSelectElement = new ArrayList<Object>();
        }
        return this.elementOrButtonOrRowSelectElement;
    }

    /**
     * Gets the value of the extnHeaders property.
     * 
     * @return
     *     possible object is
     *     {@link ExtnHeaders }
     *     
     */
    public ExtnHeaders getExtnHeaders() {
        // Unlike the list getter, this creates nothing and returns null when the document had no
        // extnHeaders element.
        return extnHeaders;
    }

    /**
     * Sets the value of the extnHeaders property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtnHeaders }
     *     
     */
    public void setExtnHeaders(ExtnHeaders value) {
        this.extnHeaders = value;
    }

}

package xie.autogen.web;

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
 * Fields are bound directly, not through the getters. propOrder fixes the marshalled child order:
 * every group first, then every radio-group, then every target.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "group", "radioGroup", "target" })
@XmlRootElement(name = "webxml")
public class Webxml {

	// NormalizedStringAdapter turns each tab, carriage return and line feed into a space but does
	// not trim or merge spaces. title, name and version are marked required, yet the getters still
	// return null until a value is set or read.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String title;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String name;
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String version;
	@XmlAttribute(name = "java-script")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String javaScript;
	@XmlAttribute(name = "page-help")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String pageHelp;
	@XmlAttribute(name = "help-file")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String helpFile;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String comment;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String level;
	// The names compile_if, run_if, def_button_func and def_button_id_list use underscores, unlike
	// the hyphenated names above. The XML must match each spelling exactly.
	@XmlAttribute(name = "compile_if")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String compileIf;
	@XmlAttribute(name = "run_if")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String runIf;
	@XmlAttribute(name = "target-page")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String targetPage;
	@XmlAttribute
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String refresh;
	@XmlAttribute(name = "def_button_func")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String defButtonFunc;
	@XmlAttribute(name = "def_button_id_list")
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String defButtonIdList;
	// There is no @XmlElement here, so the element name is taken from the field, "group". The same
	// holds for "target" below.
	protected List<Group> group;
	// The XML name is hyphenated, unlike the field name.
	@XmlElement(name = "radio-group")
	protected List<RadioGroup> radioGroup;
	protected List<Target> target;

	/** Gets the value of the title property. */
	public String getTitle() {
		// Optional attributes have no default here. An absent attribute reads as null, unlike the
		// styles classes, which substitute "no".
		return title;
	}

	/** Sets the value of the title property. */
	public void setTitle(String value) {
		this.title = value;
	}

	/** Gets the value of the name property.
	 */
	public String getName() {
		return name;
	}

	/** Sets the value of the name property. */
	public void setName(String value) {
		this.name = value;
	}

	/** Gets the value of the version property. 
	 */
	public String getVersion() {
		return version;
	}

	/** Sets the value of the version property. */
	public void setVersion(String value) {
		this.version = value;
	}

	/** Gets the value of the javaScript property. */
	public String getJavaScript() {
		return javaScript;
	}
	
	/** Sets the value of the javaScript property.
	 */
	public void setJavaScript(String value) {
		this.javaScript = value;
	}

	/** Gets the value of the pageHelp property.
	 */
	public String getPageHelp() {
		return pageHelp;
	}

	/** Sets the value of the pageHelp property.
	 */
	public void setPageHelp(String value) {
		this.pageHelp = value;
	}

	/** Gets the value of the helpFile property. */
	public String getHelpFile() {
		return helpFile;
	}

	/** Sets the value of the helpFile property.
	 */
	public void setHelpFile(String value) {
		this.helpFile = value;
	}

	/** Gets the value of the comment property. */
	public String getComment() {
		return comment;
	}

	/** Sets the value of the comment property.
	 */
	public void setComment(String value) {
		this.comment = value;
	}

	/** Gets the value of the level property.
	 */
	public String getLevel() {
		return level;
	}

	/** Sets the value of the level property. */
	public void setLevel(String value) {
		this.level = value;
	}

	/**
	 * Gets the value of the compileIf property. 

	 *     {@link String }

	 */
	public String getCompileIf() {
		return compileIf;
	}

	/**
	 * Sets the value of the compileIf property.
	 */
	public void setCompileIf(String value) {
		this.compileIf = value;
	}

	/** Gets the value of the runIf property.
	 */
	public String getRunIf() {
		return runIf;
	}

	/** Sets the value of the runIf property.
	 */
	public void setRunIf(String value) {
		this.runIf = value;
	}

	/**
	 * Gets the value of the targetPage property.
	 */
	public String getTargetPage() {
		return targetPage;
	}

	/** Sets the value of the targetPage property. */
	public void setTargetPage(String value) {
		this.targetPage = value;
	}

	/**
	 * Gets the value of the refresh property.
	 */
	public String getRefresh() {
		return refresh;
	}

	/** Sets the value of the refresh property.
	 */
	public void setRefresh(String value) {
		this.refresh = value;
	}

	/**
	 * Gets the value of the defButtonFunc property.
	 */
	public String getDefButtonFunc() {
		return defButtonFunc;
	}

	/** Sets the value of the defButtonFunc property. */
	public void setDefButtonFunc(String value) {
		this.defButtonFunc = value;
	}

	/**
	 * Gets the value of the defButtonIdList property.
	 *     {@link String }
	 */
	public String getDefButtonIdList() {
		return defButtonIdList;
	}

	/**
	 * Sets the value of the defButtonIdList property.
	 */
	public void setDefButtonIdList(String value) {
		this.defButtonIdList = value;
	}

	/**
	 * Gets the value of the group property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the group property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Group }
	 * 
	 */
	public List<Group> getGroup() {
		// The list is created on first access, so callers never get null. A built object that
		// never calls this getter keeps a null field, which marshals the same as an empty list: no
		// group elements.
		if (group == null) {
			group = new ArrayList<Group>();
		}
		return this.group;
	}

	/**
	 * Gets the value of the radioGroup property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the radioGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getRadioGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RadioGroup }
	 * 
	 */
	public List<RadioGroup> getRadioGroup() {
		// Same lazy creation as getGroup. An empty list writes no radio-group elements.
		if (radioGroup == null) {
			radioGroup = new ArrayList<RadioGroup>();
		}
		return this.radioGroup;
	}

	/**
	 * Gets the value of the target property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the target property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getTarget().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Target }
	 * 
	 */
	public List<Target> getTarget() {
		// Same lazy creation as getGroup. An empty list writes no target elements.
		if (target == null) {
			target = new ArrayList<Target>();
		}
		return this.target;
	}
}

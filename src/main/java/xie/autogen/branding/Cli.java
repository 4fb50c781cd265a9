package xie.autogen.branding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type of the cli root element. JAXB reads and writes the fields directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cli")
public class Cli {

    /**
     * The XML attribute names are fixed by name=, so renaming a Java field leaves the file format
     * unchanged, while editing a name string stops existing files from binding. These adapters
     * only turn tabs and line breaks into spaces; they do not trim.
     */
    @XmlAttribute(name = "print-func", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String printFunc;
    /**
     * No getter here supplies a default, so a missing attribute reads as null even though it is
     * marked required.
     */
    @XmlAttribute(name = "default_level", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String defaultLevel;
    @XmlAttribute(name = "default_mode", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String defaultMode;
    @XmlAttribute(name = "default_prompt", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String defaultPrompt;

    /**
     * Gets the value of the printFunc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrintFunc() {
        return printFunc;
    }

    /**
     * Sets the value of the printFunc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrintFunc(String value) {
        this.printFunc = value;
    }

    /**
     * Gets the value of the defaultLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultLevel() {
        return defaultLevel;
    }

    /**
     * Sets the value of the defaultLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultLevel(String value) {
        this.defaultLevel = value;
    }

    /**
     * Gets the value of the defaultMode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultMode() {
        return defaultMode;
    }

    /**
     * Sets the value of the defaultMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultMode(String value) {
        this.defaultMode = value;
    }

    /**
     * Gets the value of the defaultPrompt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultPrompt() {
        return defaultPrompt;
    }

    /**
     * Sets the value of the defaultPrompt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultPrompt(String value) {
        this.defaultPrompt = value;
    }

}

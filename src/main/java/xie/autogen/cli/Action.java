/*
 * Binds one XML action element: its attributes map to string fields, and its element, prompt and
 * pagination children share one list in document order. JAXB reads and writes the fields directly,
 * so the getters and setters serve Java callers. A Token keeps Action objects among its own
 * children.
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
    "elementOrPromptOrPagination"
})
@XmlRootElement(name = "action")
public class Action {

    // With the normalized adapter, each tab, carriage return and line feed becomes one space when
    // the XML is read. For example, "Show\tall" arrives as "Show all" and keeps its length.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String heading;
    // This attribute is collapsed rather than normalized: leading and trailing whitespace is
    // dropped and inner runs shrink to one space, so " show  run " reads as "show run".
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String type;
    @XmlAttribute(name = "target-mode")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String targetMode;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String textMessage;
    @XmlAttribute(name = "target-func")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String targetFunc;
    @XmlAttribute(name = "print-func")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String printFunc;
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String properties;
    // Each child is unmarshalled as the class tied to its tag, and when writing, each entry's
    // class picks the tag. For example, an element, then a prompt, then an element give the list
    // [Element, Prompt, Element].
    @XmlElements({
        @XmlElement(name = "element", type = Element.class),
        @XmlElement(name = "prompt", type = Prompt.class),
        @XmlElement(name = "pagination", type = Pagination.class)
    })
    protected List<Object> elementOrPromptOrPagination;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String value) {
        this.heading = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getTargetMode() {
        return targetMode;
    }

    public void setTargetMode(String value) {
        this.targetMode = value;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String value) {
        this.textMessage = value;
    }

    public String getTargetFunc() {
        return targetFunc;
    }

    public void setTargetFunc(String value) {
        this.targetFunc = value;
    }

    public String getPrintFunc() {
        return printFunc;
    }

    public void setPrintFunc(String value) {
        this.printFunc = value;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String value) {
        this.properties = value;
    }

    // Creates the list on the first call and returns the live list rather than a copy. There is no
    // setter, so callers add children through this list, and what they add is what gets
    // marshalled.
    public List<Object> getElementOrPromptOrPagination() {
        if (elementOrPromptOrPagination == null) {
            elementOrPromptOrPagination = new ArrayList<>();
        }
        return this.elementOrPromptOrPagination;
    }

}

package xie.autogen.web;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The {@code <elemgroup>} element of web.dtd: elements and buttons grouped inside a node, kept
 * in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "elementOrButton"
})
@XmlRootElement(name = "elemgroup")
public class Elemgroup {

    @XmlElements({
        @XmlElement(name = "element", required = true, type = Element.class),
        @XmlElement(name = "button", required = true, type = Button.class)
    })
    protected List<Object> elementOrButton;

    /**
     * Gets the value of the elementOrButton property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elementOrButton property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * </p>
     * <pre>
     * getElementOrButton().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Button }
     * {@link Element }
     * </p>
     * 
     * 
     * @return
     *     The value of the elementOrButton property.
     */
    public List<Object> getElementOrButton() {
        if (elementOrButton == null) {
            elementOrButton = new ArrayList<Object>();
        }
        return this.elementOrButton;
    }

}

/*
 * Binds a feature element holding two required string attributes, name and YesOrNo, and no child
 * content.
 */
package xie.autogen.misc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "feature")
public class Feature {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String name;
    /**
     * In XML the attribute is spelled YesOrNo with a capital Y, while the field is yesOrNo; the
     * value stays a plain string, and nothing here limits it to a fixed set of values.
     */
    @XmlAttribute(name = "YesOrNo", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String yesOrNo;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getYesOrNo() {
        return yesOrNo;
    }

    public void setYesOrNo(String value) {
        this.yesOrNo = value;
    }

}

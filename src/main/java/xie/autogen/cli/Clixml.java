/*
 * Binds the clixml root element: an optional version attribute and one mixed list of
 * tokensContainer, mode and tokenGroup children. JAXB picks the class of each list entry from the
 * child's element name. The getter creates the list on first use, so callers can add to it
 * directly.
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
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tokensContainerOrModeOrTokenGroup"
})
@XmlRootElement(name = "clixml")
public class Clixml {

    // Optional, so getVersion returns null when the file gives no version.
    @XmlAttribute
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String version;
    // tokensContainer, mode and tokenGroup children in document order; callers test each
    // entry's class.
    @XmlElements({
        @XmlElement(name = "tokensContainer", type = TokensContainer.class),
        @XmlElement(name = "mode", type = Mode.class),
        @XmlElement(name = "tokenGroup", type = TokenGroup.class)
    })
    protected List<Object> tokensContainerOrModeOrTokenGroup;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    // Returns the live list, never null; entries added here are marshalled in list order, each
    // under its own element name.
    public List<Object> getTokensContainerOrModeOrTokenGroup() {
        if (tokensContainerOrModeOrTokenGroup == null) {
            tokensContainerOrModeOrTokenGroup = new ArrayList<Object>();
        }
        return this.tokensContainerOrModeOrTokenGroup;
    }

}

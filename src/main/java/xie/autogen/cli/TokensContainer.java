/*
 * Binds the tokensContainer element, which carries one required modes attribute and a sequence of
 * top-level token children kept in order in a list. Each Token can nest further tokens and
 * actions.
 */
package xie.autogen.cli;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "token"
})
@XmlRootElement(name = "tokensContainer")
public class TokensContainer {

    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String modes;
    // Each repeated token child adds one entry. getToken creates the list on the first call and
    // returns it live, so callers build the sequence by adding to it.
    @XmlElement(required = true)
    protected List<Token> token;

    public String getModes() {
        return modes;
    }

    public void setModes(String value) {
        this.modes = value;
    }

    public List<Token> getToken() {
        if (token == null) {
            token = new ArrayList<>();
        }
        return this.token;
    }

}

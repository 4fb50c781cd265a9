/*
 * JAXB reads this registry when a context is built for the package. It gives JAXB a no-argument
 * factory method for each bound class, including Clixml, Mode and TokenGroup, and each method
 * returns a new instance from that class's no-argument constructor.
 */
package xie.autogen.cli;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public TokenGroup createTokenGroup() {
        return new TokenGroup();
    }

    public Pagination createPagination() {
        return new Pagination();
    }

    public Token createToken() {
        return new Token();
    }

    public Mode createMode() {
        return new Mode();
    }

    public TokensContainer createTokensContainer() {
        return new TokensContainer();
    }

    public Clixml createClixml() {
        return new Clixml();
    }

    public Prompt createPrompt() {
        return new Prompt();
    }

    public Element createElement() {
        return new Element();
    }

    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }

    public Action createAction() {
        return new Action();
    }

}

package xie.autogen.ui;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xie.autogen.ui package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: xie.autogen.ui
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Ui }
     *
     */
    public Ui createUi() {
        // JAXB finds this factory through @XmlRegistry when a context is built for the package.
        // Each method only calls the no-argument constructor, so new objects have every field null
        // and their getters report schema defaults.
        return new Ui();
    }

    /**
     * Create an instance of {@link Uiobject }
     *
     */
    public Uiobject createUiobject() {
        return new Uiobject();
    }

    /**
     * Create an instance of {@link FastPathXML }
     *
     */
    public FastPathXML createFastPathXML() {
        // This is distinct from xie.autogen.web.FastPathXML, which shares the root element name
        // FastPathXML but holds a single webxml child instead of a uiobjectxml list.
        return new FastPathXML();
    }

    /**
     * Create an instance of {@link Uiobjectxml }
     *
     */
    public Uiobjectxml createUiobjectxml() {
        return new Uiobjectxml();
    }

    /**
     * Create an instance of {@link CopyTo }
     *
     */
    public CopyTo createCopyTo() {
        return new CopyTo();
    }

    /**
     * Create an instance of {@link ReferTo }
     *
     */
    public ReferTo createReferTo() {
        return new ReferTo();
    }

    /**
     * Create an instance of {@link Core }
     *
     */
    public Core createCore() {
        return new Core();
    }

    /**
     * Create an instance of {@link Uimodule }
     *
     */
    public Uimodule createUimodule() {
        return new Uimodule();
    }

}

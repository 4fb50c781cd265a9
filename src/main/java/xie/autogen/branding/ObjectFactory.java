package xie.autogen.branding;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * XmlRegistry marks this as the factory JAXB looks for when a context is built from the package
 * name. Every creator returns a new instance with all fields null and no defaults filled in, so
 * required members must be set before marshalling.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: xie.autogen.branding
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Preloadscreen }
     * 
     */
    public Preloadscreen createPreloadscreen() {
        return new Preloadscreen();
    }

    /**
     * Create an instance of {@link UserDefinedJS }
     * 
     */
    public UserDefinedJS createUserDefinedJS() {
        return new UserDefinedJS();
    }

    /**
     * Create an instance of {@link Error }
     * 
     */
    public Error createError() {
        return new Error();
    }

    /**
     * Create an instance of {@link FastPathXML }
     * 
     */
    public FastPathXML createFastPathXML() {
        return new FastPathXML();
    }

    /**
     * Create an instance of {@link JsInit }
     * 
     */
    public JsInit createJsInit() {
        return new JsInit();
    }

    /**
     * Create an instance of {@link Product }
     * 
     */
    public Product createProduct() {
        return new Product();
    }

    /**
     * Create an instance of {@link Branding }
     * 
     */
    public Branding createBranding() {
        return new Branding();
    }

    /**
     * Create an instance of {@link Edit }
     * 
     */
    public Edit createEdit() {
        return new Edit();
    }

    /**
     * Create an instance of {@link Cli }
     * 
     */
    public Cli createCli() {
        return new Cli();
    }

    /**
     * Create an instance of {@link Style }
     * 
     */
    public Style createStyle() {
        return new Style();
    }

    /**
     * Create an instance of {@link Language }
     * 
     */
    public Language createLanguage() {
        return new Language();
    }

    /**
     * Create an instance of {@link Buttons }
     * 
     */
    public Buttons createButtons() {
        return new Buttons();
    }

    /**
     * Create an instance of {@link Help }
     * 
     */
    public Help createHelp() {
        return new Help();
    }

}

package xie.autogen.web;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xie.autogen.web package.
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
	 * schema derived classes for package: xie.autogen.web
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Prompt }
	 * 
	 */
	public Prompt createPrompt() {
		// JAXB finds this registry when a context is built for the package. The return types of
		// these create methods tell it which classes belong to the package, so dropping a method
		// can leave its class unknown to such a context. Each call returns a new instance with
		// every field null and no list created yet. Required attributes still have to be set by
		// the caller.
		return new Prompt();
	}

	/**
	 * Create an instance of {@link Header }
	 * 
	 */
	public Header createHeader() {
		return new Header();
	}

	/**
	 * Create an instance of {@link Custom }
	 * 
	 */
	public Custom createCustom() {
		return new Custom();
	}

	/**
	 * Create an instance of {@link RadioGroup }
	 * 
	 */
	public RadioGroup createRadioGroup() {
		return new RadioGroup();
	}

	/**
	 * Create an instance of {@link Element }
	 * 
	 */
	public Element createElement() {
		return new Element();
	}

	/**
	 * Create an instance of {@link ExtnHeaders }
	 * 
	 */
	public ExtnHeaders createExtnHeaders() {
		return new ExtnHeaders();
	}

	/**
	 * Create an instance of {@link OptionPrompt }
	 * 
	 */
	public OptionPrompt createOptionPrompt() {
		return new OptionPrompt();
	}

	/**
	 * Create an instance of {@link GlobalElement }
	 * 
	 */
	public GlobalElement createGlobalElement() {
		return new GlobalElement();
	}

	/**
	 * Create an instance of {@link FastPathXML }
	 * 
	 */
	public FastPathXML createFastPathXML() {
		return new FastPathXML();
	}

	/**
	 * Create an instance of {@link Group }
	 * 
	 */
	public Group createGroup() {
		return new Group();
	}

	/**
	 * Create an instance of {@link Target }
	 * 
	 */
	public Target createTarget() {
		return new Target();
	}

	/**
	 * Create an instance of {@link View }
	 * 
	 */
	public View createView() {
		return new View();
	}

	/**
	 * Create an instance of {@link Message }
	 * 
	 */
	public Message createMessage() {
		return new Message();
	}

	/**
	 * Create an instance of {@link Button }
	 * 
	 */
	public Button createButton() {
		return new Button();
	}

	/**
	 * Create an instance of {@link Webxml }
	 * 
	 */
	public Webxml createWebxml() {
		// Nothing is shared or cached, so two calls give two independent objects.
		return new Webxml();
	}

	/**
	 * Create an instance of {@link Node }
	 * 
	 */
	public Node createNode() {
		return new Node();
	}

	/**
	 * Create an instance of {@link Repeat }
	 * 
	 */
	public Repeat createRepeat() {
		return new Repeat();
	}

	/**
	 * Create an instance of {@link Action }
	 * 
	 */
	public Action createAction() {
		return new Action();
	}

}

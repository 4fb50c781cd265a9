/*
 * JAXB registry for the styles package; each method returns a new, empty ButtonStyle, WebStyles,
 * Style or FastPathXML.
 */
package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public ButtonStyle createButtonStyle() {
		return new ButtonStyle();
	}

	public WebStyles createWebStyles() {
		return new WebStyles();
	}

	public Style createStyle() {
		return new Style();
	}

	public FastPathXML createFastPathXML() {
		return new FastPathXML();
	}
}

/*
 * JAXB registry for the layout types; each factory method returns a new, empty Level, FastPathXML
 * or WebLayout.
 */
package xie.autogen.web.layout;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public Level createLevel() {
		return new Level();
	}

	public FastPathXML createFastPathXML() {
		return new FastPathXML();
	}

	public WebLayout createWebLayout() {
		return new WebLayout();
	}

}

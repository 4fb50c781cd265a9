/*
 * JAXB registry whose no-argument methods each build and return a new, empty instance of one bound
 * type.
 */
package xie.autogen.web.container;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public Container createContainer() {
		return new Container();
	}

	public FastPathXML createFastPathXML() {
		return new FastPathXML();
	}

	public Node createNode() {
		return new Node();
	}

}

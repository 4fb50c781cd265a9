package xie.autogen.web.styles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root wrapper holding one required web-styles child. The layout package uses the same root name
 * with a different child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "webStyles" })
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

	@XmlElement(name = "web-styles", required = true)
	protected WebStyles webStyles;

	/**
	 * Gets the value of the webStyles property.
	 */
	public WebStyles getWebStyles() {
		return webStyles;
	}

	/** Sets the value of the webStyles property.*/
	public void setWebStyles(WebStyles value) {
		this.webStyles = value;
	}

}

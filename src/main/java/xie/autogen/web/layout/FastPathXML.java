package xie.autogen.web.layout;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root wrapper holding one required web-layout child. The styles package uses the same root name
 * with a different child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "webLayout" })
@XmlRootElement(name = "FastPathXML")
public class FastPathXML {

	@XmlElement(name = "web-layout", required = true)
	protected WebLayout webLayout;

	/** Gets the value of the webLayout property.*/
	public WebLayout getWebLayout() {
		return webLayout;
	}

	/** Sets the value of the webLayout property.*/
	public void setWebLayout(WebLayout value) {
		this.webLayout = value;
	}

}

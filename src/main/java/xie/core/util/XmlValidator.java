/*
 * Validates an XML file against a named DTD using XMLUnit's assertXMLValid, inherited from
 * XMLTestCase, turning an assertion failure into a false result plus a stored message that
 * getMessage returns.
 */
package xie.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import junit.framework.AssertionFailedError;

import org.custommonkey.xmlunit.XMLTestCase;
import org.xml.sax.InputSource;

public class XmlValidator extends XMLTestCase {

    String msg = "";
    String dtd = null;
    String dtdPath = null;

    public XmlValidator(String name, String dtdName) {
        super(name);
        dtd = dtdName;
    }

    public boolean isXmlValid(File xmlFile) {
        boolean isXmlValid = true;
        String dtdLocation = xmlFile.getParent() +

        System.getProperty("file.separator") + dtd;
        InputSource xml;
        FileInputStream in = null;
        try {
            in = new FileInputStream(xmlFile);
            xml = new InputSource(in);
            // The system ID points at the DTD file in the XML file's own folder, so the document's
            // DTD reference resolves there.
            xml.setSystemId(new File(dtdLocation).toURI().toURL().toString());
            assertXMLValid(xml);
        } catch (AssertionFailedError ae) {
            msg = extractErrorFromExceptionMsg(ae.getMessage());
            isXmlValid =
                    false;
        } catch (Exception e) {
            // Other failures, such as a file that cannot be opened, are logged and leave msg as it
            // was.
            xLog.error(e.getMessage());
            isXmlValid = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return isXmlValid;
    }

    public boolean isXmlValid(String Vuifile) {
        return isXmlValid(new File(Vuifile));
    }

    private String extractErrorFromExceptionMsg(String msg) {
        String errMsg =

                "";
        StringTokenizer st = new StringTokenizer(msg, ":");
        st.nextToken();
        while (st.hasMoreTokens()) {
            errMsg += st.nextToken();
        }
        return errMsg;
    }

    public String getMessage() {
        return msg;
    }
}

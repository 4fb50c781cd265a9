/*
 * Wraps one CLI XML file, read through the xmlFile base with the "xie.autogen.cli" package and
 * "cli.dtd", and exposes its root as a FastPathXML.
 */
package xie.core.cli;

import xie.autogen.cli.FastPathXML;
import xie.core.util.xmlFile;

public class xCliXmlFile extends xmlFile {

    public static String TYPE_CLI = "cli";
    String fileName;
    FastPathXML fastpath;

    public xCliXmlFile(String fileName) {
        super("xie.autogen.cli", "cli.dtd", fileName);
        this.fileName = fileName;
    }

    public FastPathXML getFastPath() {
        // No checkings for performance..
        this.fastpath = (FastPathXML) super.getObj();
        return this.fastpath;
    }

    public boolean isValid() {

        Object obj = super.getObj();
        // A null root passes here and is judged by the two-argument isValid.
        if (obj != null && !(obj instanceof FastPathXML)) {
            return false;
        }
        this.fastpath = (FastPathXML) obj;
        // Check whether the object is a FastPathXML object or not.
        if (isValid(
                "xie.autogen.cli.FastPathXML",
                this.fastpath) == false) {
            return false;
        }

        return true;
    }

    public String getType() {
        if (isValid() == false) {
            return TYPE_UNKNOWN;
        }

        return TYPE_CLI;
    }
}

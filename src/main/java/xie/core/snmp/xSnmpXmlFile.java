/*
 * Wraps one SNMP XML file on the xmlFile base, which is bound to the SNMP generated package and
 * snmp.dtd. getFastPath returns the loaded root, and getType reports snmp only when isValid
 * accepts that root.
 */
package xie.core.snmp;

import xie.autogen.snmp.FastPathXML;
import xie.core.util.xmlFile;

public class xSnmpXmlFile extends xmlFile{
    String fileName;
    FastPathXML fastpath;
    public static String TYPE_SNMP = "snmp";

    public xSnmpXmlFile(String filename) {
        super("xie.autogen.snmp", "snmp.dtd", filename);
        this.fileName = filename;
    }

    /**
     * Function for getting snmp.
     * @return Fastpath xml.
     */
    public FastPathXML getFastPath() {
        fastpath = (FastPathXML) super.getObj();
        return fastpath;
    }
    
    public boolean isValid() {
        // A loaded object of another class fails here, so the cast below cannot throw; a null root
        // goes on to the base check.
        if (super.getObj() != null && !(super.getObj() instanceof FastPathXML)) {
            return false;
        }
        fastpath = (FastPathXML) super.getObj();
        if (!isValid("xie.autogen.snmp.FastPathXML", fastpath)) {
            return false;
        }
        return true;
    }
    
    @Override
    public String getType() {
        /** Identify the file type. */
        if (!isValid()) {
            return TYPE_UNKNOWN;
        }
        return TYPE_SNMP;
    }
}

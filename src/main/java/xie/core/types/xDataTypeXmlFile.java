/*
 * Wraps one types XML file on the xmlFile base and tells which kind of types data it holds.
 * getType first validates the loaded root, then picks the kind from the file name's suffix. The
 * container uses that kind to choose whether to build enums, user types or row statuses.
 */
package xie.core.types;

import xie.autogen.types.FastPathXML;
import xie.core.util.xmlFile;

public class xDataTypeXmlFile extends xmlFile{

    FastPathXML fastpath;
    String fileName;
    public static String TYPE_TYPEXML = "type";
    public static String TYPE_ENUMXML = "enum";
    public static String TYPE_USRTYPEXML = "usrtype";
    public static String TYPE_ROWSTATUSXML = "rowstatus";
    
    public xDataTypeXmlFile(String filename) {
        super("xie.autogen.types", "types.dtd", filename);
        // The path is kept exactly as given, so getFileName returns this same string, which the
        // container compares when it looks for duplicates.
        this.fileName = filename;
    }
    
    public FastPathXML getFastPath() {
        fastpath = (FastPathXML) super.getObj();
        return fastpath;
    }
    
    public boolean isValid() {
        if (super.getObj() != null && !(super.getObj() instanceof FastPathXML)) {
            return false;
        }
        fastpath = (FastPathXML) super.getObj();

        if (!isValid("xie.autogen.types.FastPathXML", fastpath)) {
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
        // Suffixes are tested in this order; for example "ports-enum.xml" fails the first test and
        // matches the second, giving "enum".
        if (this.fileName.endsWith("-usrtype.xml")) {
            return TYPE_USRTYPEXML;
        } else if (this.fileName.endsWith("-enum.xml")) {
            return TYPE_ENUMXML;
        } else if (this.fileName.endsWith("-type.xml")) {
            return TYPE_TYPEXML;
        } else if (this.fileName.endsWith("-row_status.xml")) {
            return TYPE_ROWSTATUSXML;
        }
        System.out.println("unknown type.................");
        return TYPE_UNKNOWN;
    }
    
    @Override
    public String getFileName() {
        return this.fileName;
    }

}

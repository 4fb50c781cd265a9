/*
 * Reads an object XML file through xmlFile, with the generated package "xie.autogen.obj" and
 * "object.dtd", and keeps the parsed FastPathXML root. read stores that root, and isValid and
 * getType judge whatever it last stored, which is null before any read.
 */
package xie.core.obj;

import xie.autogen.obj.FastPathXML;
import xie.core.util.xmlFile;

public class xObjectXmlFile extends xmlFile
 {


    FastPathXML fastpath;
    String fileName ;

    public FastPathXML getFastpath() {
        return fastpath;
    }
    
    public String toString()
    {
        // Drops the directory part at the last platform separator and then a trailing
        // "-object.xml"; for example, "cfg/ports-object.xml" gives "ports" when the separator is
        // '/'.
        String file = new String(fileName);
        String separator = System.getProperty("file.separator");
        int index = file.lastIndexOf(separator);
        
        if(index != -1)
            file = file.substring(index +1);
        
        if(file.endsWith("-object.xml"))
           return file.substring(0, file.indexOf("-object.xml"));
        else
            return file;
    }
    
                
    public static String TYPE_OBJECTXML = "Objectxml";

    public xObjectXmlFile(String filePath)
     {

        super("xie.autogen.obj","object.dtd", filePath);

        fileName = new String(filePath); 
    }
    
    public String getFile()
    {
        return this.fileName;
    }

    public FastPathXML read()
     {

        Object object;
        object =  super.read();
        fastpath  = (FastPathXML) object;

        return fastpath;
    }

    public boolean isValid()
     {

        return isValid("xie.autogen.obj.FastPathXML",this.fastpath);
    }

    public String getType()
     {

        if (this.isValid())
         {

            return TYPE_OBJECTXML;
        }

        return TYPE_UNKNOWN;
    }
}

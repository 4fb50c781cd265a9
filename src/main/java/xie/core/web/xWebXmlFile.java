/*
 * Wraps a web XML file parsed by xmlFile from package xie.autogen.web against web.dtd, keeping its
 * own copy of the file name and a cached FastPathXML. setObj updates both the cache and the
 * parent's object, while getFastpath and isValid refresh the cache from the parent.
 */
package xie.core.web;

import xie.autogen.web.FastPathXML;
import xie.core.util.xmlFile;

// functionality to read a web xml file

public class xWebXmlFile extends xmlFile
{
    String fileName;

    FastPathXML fastpath;

    static public String TYPE_WEBXML = "Webxml";

    public xWebXmlFile(String fileName)
    {
        super("xie.autogen.web", "web.dtd", fileName);
        this.fileName = new String(fileName);
    }

    public FastPathXML getFastpath()
    {
        fastpath = (FastPathXML) super.getObj();
        return fastpath;
    }

    public void setObj(FastPathXML fastpath)
    {
        this.fastpath = fastpath;
        super.setObj(fastpath);
    }

    public boolean isValid()
    {
        // A parsed object of any other type is invalid before the cast is tried. A null object
        // passes this check and is left to the xmlFile check.
        if (super.getObj() != null && !(super.getObj() instanceof FastPathXML))
            return false;
        fastpath = (FastPathXML) super.getObj();

        if (isValid("xie.autogen.web.FastPathXML", fastpath) == false)
            return false;
        return true;
    }

    public String getType()
    {
        if (isValid())
            return TYPE_WEBXML;

        return TYPE_UNKNOWN;
    }

    /**
     * Returns the name exactly as passed to the constructor.
     */
    public String getFileName()
    {
        return fileName;
    }
}

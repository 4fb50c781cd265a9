/*
 * Wraps one branding XML file, parsed by xmlFile from package xie.autogen.branding against
 * branding.dtd. getFastPath refreshes the cached fastpath field from the parsed object, and
 * isValid tests that cached field, so isValid depends on a prior getFastPath call.
 */
package xie.core.web.branding;

import xie.autogen.branding.FastPathXML;
import xie.core.util.xmlFile;

public class xBrandingXmlFile extends xmlFile
{
    String fileName;

    FastPathXML fastpath;

    public static String TYPE_BRANDINGXML = "branding";

    public xBrandingXmlFile(String fileName)
    {
        super("xie.autogen.branding", "branding.dtd", fileName);
        this.fileName = new String(fileName);
    }

    public FastPathXML getFastPath()
    {
        fastpath = (FastPathXML) super.getObj();
        return fastpath;
    }

    public boolean isValid()
    {
        return isValid("xie.autogen.branding.FastPathXML", fastpath);
    }

    public String getType()
    {
        if (isValid())
            return TYPE_BRANDINGXML;
        return TYPE_UNKNOWN;
    }
}

/*
 * Specialises the shared XML file helper for web-styles documents, binding it to the generated
 * styles package and web-styles.dtd. It keeps a typed FastPathXML copy of the parsed object, which
 * read fills and getType validates.
 */
package xie.core.web.styles;

import xie.autogen.web.styles.FastPathXML;
import xie.core.util.xmlFile;

public class xStyleXmlFile extends xmlFile{
    
    String fileName;
    FastPathXML fastpath;
    public static String TYPE_WEBSTYLESXML ="Webxml";

    public FastPathXML getFastpath() {
        return fastpath;
    }

    public void setObj(FastPathXML obj) {
        this.fastpath = obj;
        // Both the typed field and the base object are updated so getFastpath agrees with what the
        // base class holds.
        super.setObj(obj);
    }
    
    

    public xStyleXmlFile(String fileName){
    super("xie.autogen.web.styles", "web-styles.dtd", fileName);
    this.fileName = new String(fileName);
    }
       
    @Override
    public FastPathXML read(){
        // With an empty file name the fetch is skipped and the previously held value, possibly
        // null, is returned.
        if(fileName.length()>0)
            fastpath = (FastPathXML) super.getObj();
        return fastpath;
    }
    
   public boolean isValid(){
           return super.isValid("xie.autogen.web.styles.FastPathXML", fastpath);
   }
   
   @Override
   public String getType(){
       if(isValid())
        return TYPE_WEBSTYLESXML;
       else
       return TYPE_UNKNOWN;
   }
    
}

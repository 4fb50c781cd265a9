/*
 * Wraps one web layout XML file parsed against web-layout.dtd. Each getFastPath call fetches the
 * parsed root again and caches it, and isValid and getType read that cache, so they see null until
 * getFastPath has run once.
 */
package xie.core.web.layout;

import xie.autogen.web.layout.FastPathXML;
import xie.core.util.xmlFile;

public class xLayoutXmlFile extends xmlFile {

	  String fileName;
	  FastPathXML fastpath;
	  
	  public static String 
	  TYPE_LAYOUTXML = "layout";
	  
	  public
	  xLayoutXmlFile    ( String fileName
	                    )
	    {
	    	super ("xie.autogen.web.layout", 
	    			"web-layout.dtd", fileName);
	    	this.fileName = new String ( fileName );
	    }
	  
	  public FastPathXML getFastPath()
	  {
		  this.fastpath =(FastPathXML) super.getObj();
		  return this.fastpath;
	  }
	  
	  public boolean isValid ()
	  {
		  return super.isValid ( "xie.autogen.web.layout.FastPathXML", 
		  			this.fastpath );
	  }
	  
	  @Override
	  public String getType()
	  {
		  if ( isValid() )
		  {
			  return TYPE_LAYOUTXML  ;
		  }
		  
		  return TYPE_UNKNOWN;
	  }
}

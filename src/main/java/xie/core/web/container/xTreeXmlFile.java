/*
 * Wraps one navigation tree XML file, parsed against container.dtd, and caches its parsed
 * FastPathXML root. The cache is filled only by read(), so getFastpath, isValid and getType all
 * see null until read() has been called. save writes back to the same path given to the
 * constructor.
 */
package xie.core.web.container;

import java.io.FileNotFoundException;
import java.util.logging.Level;
import java.util.logging.Logger;

import xie.autogen.web.container.FastPathXML;
import xie.core.util.xmlFile;

public class xTreeXmlFile extends xmlFile
{
	  FastPathXML fastpath;
	  public static String 
	  TYPE_WEBTREEXML = "WebTreexml";
	  String fileName;
	  
	  public
	  xTreeXmlFile    ( String       fileName
	                    )
    {
    	super ("xie.autogen.web.container", 
    			"container.dtd", 
    			fileName);
    	this.fileName = fileName;
    }
	  
	  public FastPathXML getFastpath()
		  { return this.fastpath; }
	  
	  @Override
	  public FastPathXML read ()
	  {
		  this.fastpath =  (FastPathXML )
		  super.getObj()
		  ;
		  return this.fastpath;
	  }
	  
	  public boolean isValid ()
	  {
		  return super.isValid ( 
				  "xie.autogen.web.container.FastPathXML",
		  			this.fastpath );
	  }
	  
	  @Override
	  public String getType()
	  {
		  if ( isValid() )
		  {
			  return TYPE_WEBTREEXML  ;
		  }
		  
		  return TYPE_UNKNOWN;
	  }

	@Override
	public void save()
	{
		try {
				// A FileNotFoundException is logged at SEVERE and not rethrown, so callers are not
				// told the save failed.
				this.write (this.fileName);
			} catch (FileNotFoundException ex) {
				Logger.getLogger (Logger.GLOBAL_LOGGER_NAME)
				.log (Level.SEVERE, null,
						ex);
			}
	}
}

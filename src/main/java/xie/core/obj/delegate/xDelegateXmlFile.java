/*
 * Loads a delegate XML file through the xmlFile base and keeps the parsed root for later use.
 */
package xie.core.obj.delegate;

import xie.autogen.obj.delegate.FastPathXML;
import xie.core.util.xmlFile;

public class xDelegateXmlFile extends xmlFile{
    
    FastPathXML fastpath;

    public xDelegateXmlFile(String filename) {
        super("xie.autogen.obj.delegate", "delegate.dtd", filename);
    }
    
    @Override
    public FastPathXML read() {
        // The cast throws ClassCastException if the base returns a root of another type.
        fastpath = (FastPathXML) super.read();
        return fastpath;
    }
    
    public boolean isValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}

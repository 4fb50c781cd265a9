/*
 * Wraps a UI-object XML file, giving the parent reader package xie.autogen.ui and uiobject.dtd and
 * caching the FastPathXML root that read returns; isValid and getType inspect that cached root, so
 * read must run first.
 */
package xie.core.ui;

import xie.autogen.ui.FastPathXML;
import xie.core.util.xmlFile;

public class xuiObjectXmlFile extends xmlFile {
	FastPathXML fastpath;
	String fileName;
	public FastPathXML getFastpath(){
		return fastpath;
	}
	/**
	 * Keeps only the part after the last separator and cuts the -uiobject.xml suffix, e.g.
	 * /data/menu-uiobject.xml gives menu.
	 */
	public String toString(){
		String st = new String(fileName);
		int p = st.lastIndexOf(System.getProperty("file.separator"));
		if (p != -1){
			st = st.substring(p+1);
		}
		if(st.endsWith("-uiobject.xml")){
			return st.substring(0, st.indexOf("-uiobject.xml"));
		}
		else
			return st;
	}
	public xuiObjectXmlFile(String file){
		super("xie.autogen.ui","uiobject.dtd",file);
		fileName = new String(file);
	}
	public String getFile(){
		return fileName;
	}
	public FastPathXML read(){
		fastpath = (FastPathXML)super.read();
		return fastpath;
	}
	public boolean isValid(){
		return isValid("xie.autogen.ui.FastPathXML",fastpath);
	}
	public String getType(){
		if(isValid()){
			return TYPE_UIOBJECTXML;
		}
		return TYPE_UNKNOWN;
	}
	public static String TYPE_UIOBJECTXML = "uiObjectxml";
}

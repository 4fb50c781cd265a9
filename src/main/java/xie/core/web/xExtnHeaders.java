/*
 * Collects the Header entries of an ExtnHeaders definition as xHeader wrappers owned by this
 * object, in document order; the constructor builds them at once through setExtnHeaders.
 */
package xie.core.web;

import java.util.ArrayList;

import xie.autogen.web.ExtnHeaders;
import xie.autogen.web.Header;

public class xExtnHeaders {

	ArrayList<xHeader> headerList = new ArrayList<xHeader>();
	public ExtnHeaders extnHeader;
	public xRepeat repeat;

	public xExtnHeaders(ExtnHeaders extnHeader,xRepeat repeat){
		this.extnHeader = extnHeader;
		this.repeat = repeat;
		if(!setExtnHeaders(this.extnHeader, this.repeat)){
			throw new IllegalArgumentException("xExtnHeaders() : Not a valid repeat");
		}
	}
	public void add(Object header){
		if(header instanceof xHeader){
			headerList.add((xHeader) header);
		}
	}
	
	public ArrayList<xHeader> getHeaders(){
		return headerList;
	}
	
	public boolean setExtnHeaders(ExtnHeaders extnHeader,xRepeat repeat){
		xSite.getSite().getObjCatalog();
		// Entries that are not Header objects are skipped; calling this again appends further
		// wrappers, since headerList is never cleared.
		for(Object object: extnHeader.getHeader()){
			if(object instanceof Header){
				Header header = (Header)object;
				xHeader xhdr  = new xHeader(header,this);
				headerList.add(xhdr);
			}
		}
		return true;
	}
}

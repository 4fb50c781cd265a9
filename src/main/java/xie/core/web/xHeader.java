package xie.core.web;

import xie.autogen.web.Header;

public class xHeader {
		
		public xExtnHeaders extnHeader;
		public Header header;
		public int colspan; // Column span to be shown for multi column components
		public int rowspan; // Row span to be shown for multi row components
		public int hdrlevel; // Specifies level of the header in multi header
		public  boolean isaddedtohdr;
		/**
		 * Starts with the same span defaults as xElement: rowspan 1 and colspan 0.
		 */
		public xHeader(Header header,xExtnHeaders extnHeader){
			this.extnHeader = extnHeader;
			this.header = header;
			rowspan = 1;
			colspan = 0;
			// The header level must be a decimal integer string, or parseInt throws
			// NumberFormatException.
			hdrlevel = Integer.parseInt(header.getLevel());
			isaddedtohdr = false;
		}
		
		public Header getHeader(){
			return this.header;
		}
		
		/**
		 * The flag is only ever set, never cleared, so a header counts as added from then on.
		 */
		public boolean  markAsAddedToHeader(){
			isaddedtohdr = true;
			return isaddedtohdr;
		}
		
		public boolean  isAddedToHeader(){
			return isaddedtohdr;
		}

		public int getColSpan() {
			return colspan;
		}

		public int getRowSpan() {
			return rowspan;
		}
		public int getHdrLevelInMultiHdr() {
			return hdrlevel;
		}
		
		public void setColSpan(int colspan) {
			this.colspan = colspan;
		}
		
		public void setRowSpan(int rowspan) {
			this.rowspan = rowspan;
		}
		
		public void setEleLevelInMultiHdr(int hdrlevel) {
			this.hdrlevel = hdrlevel;
		}
		// The header's own class, or the given one if the header has none
		public String getMultiHdrClazz(String clazzname){
			return  getHeader().getClazz()!=null?getHeader().getClazz():clazzname;
		}
		
		
}

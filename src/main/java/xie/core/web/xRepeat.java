/*
 * Wraps a Repeat definition from a group and mirrors its mixed child list of elements, buttons,
 * row-select elements and externalized headers as wrapper objects. The main constructor hands the
 * Repeat to setRepeat. setRepeat logs when isValid rejects it, then walks the child list once. It
 * resolves each element or button object name in the site's object catalog into objList and builds
 * xElement and xButton wrappers in elemList, with buttons also kept in butList. add and remove
 * keep the Repeat's child list and these wrapper lists in step, while add(xElementBean) appends a
 * new Element to the Repeat and objList only. The getters turn the Repeat's string attributes into
 * rendering values, and the branding container also gates the edit modes.
 */
package xie.core.web;

import java.util.ArrayList;
import java.util.Iterator;

import xie.autogen.web.Button;
import xie.autogen.web.Element;
import xie.autogen.web.ExtnHeaders;
import xie.autogen.web.Repeat;
import xie.autogen.web.RowSelectElement;
import xie.core.beans.xElementBean;
import xie.core.obj.xCatalog;
import xie.core.obj.xObject;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xeControl;
import xie.core.util.xieHelper;
import xie.core.web.branding.xBrandingContainer;

/*
 *  <repeat ...>
 */
public class xRepeat {

	   /**
	    * Catalog objects resolved for elements and buttons, filled by setRepeat and
	    * add(xElementBean); add(Object) and remove leave it unchanged.
	    */
	   ArrayList<xObject> objList = new ArrayList<xObject>();

	   /**
	    * Holds the xElement and xButton wrappers in the order children were read or added; add and
	    * remove consult it to skip duplicates and unknown items.
	    */
	   ArrayList<Object> elemList = new ArrayList<Object>();
	   /**
	    * Holds only the xButton wrappers from elemList; setRepeat, add and remove update it
	    * alongside elemList.
	    */
	   ArrayList<Object> butList = new ArrayList<Object>();

       public Repeat  repeat;
	   public xGroup       group;
	   public xExtnHeaders extnHeaders; // for externalized headers

	   String      edit;
	   /**
	    * Set by setRepeat when it meets either a RowSelectElement or an ExtnHeaders child.
	    */
	   private boolean isContainRowSelectElement = false;

       /**
        * Read from the site singleton when the object is created; getEdit asks it which edit modes
        * are enabled.
        */
       xBrandingContainer branding = xSite.getSite().getBrandingContainer();;

       /**
        * Gives 0 when pageSize is unset; a non-numeric value makes Integer.parseInt throw
        * NumberFormatException.
        */
       public int getPageSizeValue() {
           String sizeValue = repeat.getPageSize();
           if(sizeValue != null) {
               return Integer.parseInt(sizeValue);
           }
           return 0;

       }

       public int getJSPageSizeValue() {
           return 0;
       }

	   public ArrayList<xObject> getObjList() {
	       return objList;
	   }

       /**
        * Builds a fresh list on each call, so one xElement can add two entries (its xObj and its
        * xuiObj) while an xButton adds only its xObj; null objects and other entry types are
        * skipped.
        */
       public ArrayList<Object> getObjList2() {
           Iterator<Object> i = elemList.iterator();
           ArrayList<Object> xObjList = new ArrayList<Object>();
           while(i.hasNext()) {
               Object elem = i.next();
               if(elem instanceof xElement) {
                   xElement e = (xElement)elem;
                   if(e.getXObj() != null)
                    xObjList.add(e.getXObj());
                   if(e.getXuiObj() != null)
                    xObjList.add(e.getXuiObj());
               } else if(elem instanceof xButton) {
                   xButton e = (xButton)elem;
                   if(e.getXObj() != null)
                       xObjList.add(e.getXObj());
               }
           }
           return xObjList;
       }

	   /**
	    * Tests the modes in the fixed order inline, global, hybrid, and returns the first one that
	    * occurs anywhere in the edit attribute and is also enabled by branding. For example,
	    * "global hybrid" with global disabled and hybrid enabled gives "hybrid"; if no mode
	    * qualifies the result is "no".
	    */
	   public String getEdit() {

           String seinline = new String("inline");
           String seglobal = new String("global");
           String sehybrid = new String("hybrid");
           String se       = new String("no");

           String editAttr = repeat.getEdit();

           if(editAttr.indexOf(seinline) != -1) {
               if(branding.isInlineEdit()) {
                    return seinline;
               }
           }

           if(editAttr.indexOf(seglobal) != -1) {
               if(branding.isGlobalEdit()) {
                    return seglobal;
               }
           }

           if(editAttr.indexOf(sehybrid) != -1) {
               if(branding.isHybridEdit()) {
                    return sehybrid;
               }
           }

		   return se;
	   }

	   public Repeat getRepeat() {
	       return  repeat;
	   }

	   public xGroup getGroup() {
	       return group;
	   }

	   /**
	    * Gives "yes" only when split parses to a positive integer, so "3" gives yes while "0" or
	    * an unset attribute gives no; a non-numeric value throws NumberFormatException.
	    */
	   public String getIsSplit() {
		   if (repeat.getSplit() == null)
		       return "no";
		   else if (new Integer(repeat.getSplit()).intValue() > 0)
		       return "yes";
		   else
		       return "no";
	   }

	   /**
	    * Follows getEdit, so a mode named in the attribute but disabled by branding still makes
	    * the repeat non-editable.
	    */
	   public boolean isEditable() {

		if (getEdit().equals("no"))
		    return false;
		return true;
	   }

	   /**
	    * Turns an unset template into the empty string so callers do not need a null check; the
	    * three message getters below use the same pattern.
	    */
	   public String getTemplate() {

		   String tmpl = "";

		  if(repeat.getTemplate()!=null) {
        		tmpl = repeat.getTemplate();
		  }

		  return tmpl;
	   }

	   public String getEmptyTableMessage() {

		   String emptyTableText = "";

		   if (repeat.getEmptyTableMessage() != null) {
			   emptyTableText =  repeat.getEmptyTableMessage();
		   }
		   return emptyTableText;
	   }

	   public String getDisplayrowMessageOntop() {

		   String displayTextOnTop = "";

		   if (repeat.getDisplayrowMessageOntop() != null) {
			   displayTextOnTop =  repeat.getDisplayrowMessageOntop();
		   }
		   return displayTextOnTop;

		 }

	   public String getDisplayrowMessageOnbottom() {

		   String displayTextOnBottom = "";

		   if (repeat.getDisplayrowMessageOnbottom() != null) {
			   displayTextOnBottom =  repeat.getDisplayrowMessageOnbottom();
		   }
		   return displayTextOnBottom;
	   }

	   /**
	    * Returns the raw parsed value, which can be zero or negative; getIsSplit reports both of
	    * those as "no".
	    */
	   public int getSplitCount() {
		   if (repeat.getSplit() == null)
		       return 0;
		   else
		       return Integer.parseInt(repeat.getSplit());
	   }

	   /**
	    * Sets the group before setRepeat runs; setRepeat assigns the Repeat and fills the lists,
	    * and the exception is thrown only if setRepeat reports false.
	    */
	   public xRepeat(Repeat repeat, xGroup group) {

	       this.group  = group;

	       if (setRepeat(repeat, group) == false)
	           throw new IllegalArgumentException("xRepeat() : Not a valid repeat");
	   }

	   /**
	    * Starts with an empty Repeat and empty lists so children can be appended later through
	    * add.
	    */
	   public xRepeat(xGroup group) {

		   this.repeat = new Repeat();
		   this.group  = group;
	   }

	   public xGroup getGorup() {
	           return group;
	   }

	   public ArrayList getElemList() {

	       return  elemList;
	   }
	   
	   public ArrayList getButtonListForRepeat() {
		   return butList;
	   }

	   /**
	    * Returns true at once when the repeat or its group is compiled out, logging that it is
	    * ignored. Otherwise every Element child must resolve through findObject2 unless it is
	    * compiled out itself. When present is "plain", each resolved object must also have UI
	    * style plainText or use the label control. Other child types are not checked.
	    */
	   public boolean isValid(Repeat _repeat, xGroup group) {

	       if (xieHelper.isCompileIf(_repeat) == false ||
	           xieHelper.isCompileIf(group)   == false) {

	           xLog.trace("xRepeat : isValid()  : Ignoring the compiled-out repeat with Id " + _repeat.getId() +
	                        "In file " + group.getFile());
	           xLog.response("Ignoring the compiled-out repeat with Id " + _repeat.getId() +
                           "In file " + group.getFile());
	           return true;
	       }

	       xSite     site         = xSite.getSite();
	       xCatalog    objCatalog = site.getObjCatalog();

	       if (objCatalog == null)
	           throw new UnsupportedOperationException("Object catalog not defined");


           Iterator i = _repeat.getElementOrButtonOrRowSelectElement().iterator();

           while (i.hasNext() ) {

               Object obj = i.next();

               if (!(obj instanceof Element))
                   continue;
			   else {
				   Element element = (Element)obj;
				   if (( objCatalog.findObject2(element.getObjName())) == null) {
					  if (xieHelper.getInstance().isCompileIf(obj)){
                           xLog.error("xRepeat:isValid(_repeat) : " +
                                   "Repeat contains an element but no corresponding object could be found " +
                                   "object name : " + element.getObjName());
                           return false;
                       }
				   }
				   // For example, an object styled plainText passes with any control, while one
				   // with another style passes only with control "label"; an unresolved,
				   // compiled-out element skips this check because element1 is null.
				   if(_repeat.getPresent().equals("plain")){
					   Object element1 = objCatalog.findObject2(element.getObjName());
					   String tempStyle = "";
					   // findObject2 can return either an xuiObject or an xObject, and both reach
					   // the style through getObj().getUi().
					   if(element1 instanceof xuiObject){
						   tempStyle =((xuiObject)element1).getObj().getUi().getStyle();
					   }else if(element1 != null){
						  tempStyle= ((xObject)element1).getObj().getUi().getStyle();
					   }
						  
					   if(element1!=null){
						   if (tempStyle.equals("plainText") || element.getControl().equals("label"))
						   {
							   continue;
						   }else{
							   xLog.error("xRepeat:isValid(_repeat) : " +
				                       "Repeat with ATTRiBUTE present set to 'plain' contains an element whose corresponding object " +
				                       "object name : " + element.getObjName() +
				                       "" +
				                       " has style other then 'plainText' or " +
	                                    "control is not set to 'label' ");
				               return false;
						   }
					   }
				   }
			   }
           }

	       return true;
	   }

	   /**
	    * Appends the underlying Element or Button to the Repeat's own child list before recording
	    * the wrapper, so the model and the wrappers hold the same items.
	    */
	   public void add(Object obj) {

           if(elemList.contains(obj)) {
               return;
           }

		   if ( obj instanceof xElement) {
               xElement elem = (xElement) obj;
               repeat.getElementOrButtonOrRowSelectElement().add(elem.getElement());
		   } else if ( obj instanceof xButton) {
               xButton button = (xButton) obj;
               repeat.getElementOrButtonOrRowSelectElement().add(button.getButton());
               butList.add(obj);
		   } else {
               return;
           }

		   elemList.add(obj);
	   }

	   /**
	    * Mirrors add: only wrappers already in elemList are removed, together with their Element
	    * or Button in the Repeat's child list.
	    */
	   public void remove(Object obj) {
           if(!elemList.contains(obj)) {
               return;
           }

           elemList.remove(obj);
           if (obj instanceof xElement) {
               repeat.getElementOrButtonOrRowSelectElement().remove(((xElement) obj).getElement());
           } else if (obj instanceof xButton) {
               repeat.getElementOrButtonOrRowSelectElement().remove(((xButton) obj).getButton());
               butList.remove(obj);
           }
	   }

	   public boolean setRepeat(Repeat _repeat, xGroup group) {

	       // Assigned before validation and wrapping, because the xElement and xButton
	       // constructors receive this and can reach the Repeat through it.
	       repeat = _repeat;

	       // A failed validation is only logged here; wrapping goes ahead anyway.
	       if (isValid(_repeat, group) == false)
	           xLog.error("xRepeat:setRepeat(repeat) : invalid repeat " + _repeat.getId());

	       xCatalog      objCatalog = xSite.getSite().getObjCatalog();

		   for (Object obj : repeat.getElementOrButtonOrRowSelectElement()) {
		       if (obj instanceof Element) {

		           xObject xobj = objCatalog.findObject(((Element)obj).getObjName());
		           if (xobj != null)
		               objList.add(xobj);

		           xElement elem = new xElement((Element)obj, this);
		           elemList.add(elem);
		       } else if (obj instanceof Button) {

		           Button bt = (Button) obj;

		           // A button without an object name is still wrapped but adds nothing to objList.
		           xObject xobj = bt.getObjName() == null ?
		               null: objCatalog.findObject(bt.getObjName());

		           if (xobj != null)
		               objList.add(xobj);

		           xButton button = new xButton(bt, this);

		           this.elemList.add(button);

		           this.butList.add(button);
		       }
		       else if (obj instanceof RowSelectElement) {
		    	   // Wraps a row-select child in a synthetic Element with id "rs", a dummy object
		    	   // name, a blank name and sorting off, copying only the control and class from
		    	   // the RowSelectElement.
		    	   RowSelectElement rowselect = (RowSelectElement) obj;
		    	   Element element = new Element();
		    	   element.setId("rs");
		    	   element.setControl(rowselect.getControl());
		    	   element.setClazz(rowselect.getClazz());
		    	   element.setUienum("enable_t");
		    	   element.setObjName("xLibObjects_dummy");
		    	   element.setName(" ");
		    	   element.setSort("no"); // by default it is false
		    	   xElement xelement = new xElement(element, this,rowselect);
		    	   this.elemList.add(xelement);
		    	   this.isContainRowSelectElement = true;
   	          
		       }else if(obj instanceof ExtnHeaders){
		    	   ExtnHeaders extnHeaders = (ExtnHeaders) obj;
		    	   this.extnHeaders = new xExtnHeaders(extnHeaders, this);
		    	   // An ExtnHeaders child also sets the row-select flag, so
		    	   // isRepeatContainsRowSelectElement reports true for it as well.
		    	   this.isContainRowSelectElement=true;
		       }
		   }
		   // A repeat-level ExtnHeaders value, when present, replaces any wrapper built from an
		   // ExtnHeaders child in the loop above.
		   if(repeat.getExtnHeaders()!=null) // extn headers are present
		   {
			   this.extnHeaders = new xExtnHeaders(repeat.getExtnHeaders(), this);
		   }
		   return  true;
	   }

	   /**
	    * Throws when the catalog is missing or the bean's object name does not resolve. Otherwise
	    * it copies the optional name, help and control, and writes every boolean flag explicitly
	    * as true or false. No wrapper is added to elemList or butList.
	    */
	   public boolean add(xElementBean elem) {

           Element _elem = new Element();

           xLog.trace("xRepeat:add(elementBean : adding an elememt to repeat " + repeat.getId());
           xLog.response("Adding an elememt to repeat " + repeat.getId());

           xSite     site         = xSite.getSite();
           xCatalog    objCatalog = site.getObjCatalog();

           if (objCatalog == null)
               throw new UnsupportedOperationException("Object catalog not defined");

           String objName = elem.getObjName();

           xObject xobj = objCatalog.findObject(objName);

           if (xobj == null) {
               throw new IllegalArgumentException("No object corresponding to this element");
           }

           _elem.setObjName(objName);

           String name = elem.getName();
           if (name != null)
               _elem.setName(name);

           String help =  elem.getHelp();
           if (help != null)
               _elem.setHelp(help);

           xeControl control = elem.getControl();
           if (control != null)
               _elem.setControl(control.getName());

           /* Name is to be overridden */

           if (elem.isNoname() == true)
               _elem.setName("yes");

           if (elem.isFilter() == true)
               xElement.setFilter(_elem, true);
           else
               xElement.setFilter(_elem, false);

           if (elem.isIterate() == true)
               xElement.setIterate(_elem, true);
           else
               xElement.setIterate(_elem, false);

           if (elem.isList() == true)
               xElement.setList(_elem, true);
           else
               xElement.setList(_elem, false);

           if (elem.isCollate() == true)
               xElement.setCollate(_elem, true);
           else
               xElement.setCollate(_elem, false);

           if (elem.isShowDefaults() == true)
               xElement.setShowDefaults(_elem, true);
           else
               xElement.setShowDefaults(_elem, false);
           
           if (elem.isShowRange() == true)
               xElement.setShowRange(_elem, true);
           else
               xElement.setShowRange(_elem, false);

           // The new id is one past the current child count, so adding to a repeat that already
           // has two children gives "3".
           _elem.setId(
           new Integer(repeat.getElementOrButtonOrRowSelectElement().size() + 1).toString()
           );

           repeat.getElementOrButtonOrRowSelectElement().add(_elem);
           objList.add(xobj);

           return true;
	   }

	   String getFile() {
	       return group.getFile();
	   }

	   /**
	    * True only when selectall is exactly "enable"; other values give false.
	    */
	   public boolean isSelectAllRowsRequired(){
		   return this.repeat.getSelectall().contentEquals("enable");
	   }

	   public boolean  isRepeatContainsRowSelectElement() {
		   return (this.isContainRowSelectElement);
	   }
	   
	   public xExtnHeaders getExtnHeaders() {
		   return this.extnHeaders;
	   }
}

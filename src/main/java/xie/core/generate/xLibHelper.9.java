/*
 * Answers the code generator's presentation questions: which image a button shows, how a repeat is
 * sorted, how error levels are displayed, which layout a group uses, what kind of group it is,
 * where each column sits in a repeat, and which pagination controls appear. It also reads
 * site-wide style settings, file contents and a page's default-button settings. Most methods read
 * from the site returned by xSite.getSite(), through its styles container or object catalog.
 * Missing values become an empty string, "empty", -1 or false, so callers can emit output without
 * checking for null. The error-display methods need the branding and errContainer fields, which
 * nothing in this class assigns. formFirstAndLastColFlagsInRepeat must run on a repeat before
 * getElePositionInRepeatFlag reads the positions it writes.
 */
package xie.core.generate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import xie.autogen.branding.Branding;
import xie.autogen.branding.ErrDisplayStyles;
import xie.autogen.misc.ErrorLevel;
import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.Gmap;
import xie.autogen.web.styles.ButtonStyle;
import xie.autogen.web.styles.PaginationProperties;
import xie.core.misc.xErrorContainer;
import xie.core.obj.xObject;
import xie.core.util.xLog;
import xie.core.web.styles.xStyleXmlFile;
import xie.core.web.xButton;
import xie.core.web.xElement;
import xie.core.web.xGroup;
import xie.core.web.xNode;
import xie.core.web.xPage;
import xie.core.web.xRepeat;
import xie.core.web.xSite;

public class xLibHelper
{
	/**
	 * Value returned by the getters below when their source is null; getButtonBaseImage also
	 * compares against it to decide whether to rewrite slashes.
	 */
	private static String nullstr = "";
	/**
	 * Supplies the ErrDisplayStyles list for getErrImage, getWindowTitle, getErrIgnore and
	 * getErrLevelInfo; it must be set from outside before any of them runs, or they throw
	 * NullPointerException.
	 */
	Branding branding = null;
	/**
	 * Read only by getErrorLevel, which needs it set from outside in the same way.
	 */
	xErrorContainer errContainer = null;

	/**
	 * Subpart of the button model.
	 * 	
<doc>
	Get image in case disabled.

Context
	Buttons
<doc>
	 * */
	public String getButtonDisabledImage(xButton btn)
	{
		// The button style list is shared by the whole site; the loop looks for the first style
		// whose type equals this button's type, ignoring case.
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		String disabledImage = "";
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;

			// With an "image" style, the button's own disabled image wins over the style's one.
			// With any other style, an image set on the button is ignored and only logged, and the
			// result stays "".
			if(btnstyle.getStyle().equalsIgnoreCase("image")
					&& btn.getButton().getDisabledImage()!= null){
				disabledImage = btn.getButton().getDisabledImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getDisabledImage()!= null){				
				disabledImage = btnstyle.getDisabledImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getDisabledImage()!= null){
				// The page XML file name is logged so the misconfigured page can be found; the
				// method still returns "".
				xLog.error("Buttonstyle should be image in web-styles xml to consider DisabledImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		// "" when no style has this button's type, or when neither the button nor its style names
		// a disabled image.
		return disabledImage;
		
	}

	/**
	 * 
	<doc>
	Get base image.

Context
	Buttons
	
<doc>
	 * */
	public String getButtonBaseImage(xButton btn)
	{
		// Same precedence as getButtonDisabledImage: button image first, then the style's image,
		// and only when the matching style is "image".
		String baseImage = "";
		
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;
			
			if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getBaseImage()!= null){
				baseImage = btn.getButton().getBaseImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getBaseImage()!= null){				
				baseImage = btnstyle.getBaseImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getBaseImage()!= null){
				xLog.error("Buttonstyle should be image in web-styles xml to consider BaseImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		// Backslashes become forward slashes, so "img\btn\ok.gif" is returned as "img/btn/ok.gif";
		// the other image getters in this class return their paths unchanged.
		if(!baseImage.equalsIgnoreCase(nullstr))
			baseImage = baseImage.replace('\\', '/');
		return baseImage;
		
		
	}
	/**
	 * 
<doc>
	Get image for Mouse rollover.

Context
	Buttons
<doc>
	 * */
	public String getMouseOverImage(xButton btn)
	{
		// Follows the same type match and image precedence as getButtonDisabledImage, using the
		// mouseover image fields.
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		String mouseOverImage = "";
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;

			if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMouseoverImage()!= null){
				mouseOverImage = btn.getButton().getMouseoverImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getMouseoverImage()!= null){				
				mouseOverImage = btnstyle.getMouseoverImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMouseoverImage()!= null){
				xLog.error("Buttonstyle should be image in web-styles xml to consider MouseoverImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		return mouseOverImage;


	}

	/**
	 *
	 * <doc>
	Get image while clicking button.
Context
	Buttons

	<doc>

	 * */
	public String getMousePressedImage(xButton btn)
	{
		// Follows the same type match and image precedence as getButtonDisabledImage, using the
		// mouse-pressed image fields.
		ArrayList<ButtonStyle> buttonStylesList = xSite.getSite().getStylesContainer().getButtonStylesList();
		String mousePressedImage = "";
		for(ButtonStyle btnstyle : buttonStylesList)
		{
			if(!btnstyle.getType().equalsIgnoreCase(btn.getButton().getType())) continue;

			if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMousepressedImage()!= null){
				mousePressedImage = btn.getButton().getMousepressedImage();
			}
			else if(btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btnstyle.getMousepressedImage()!= null){				
				mousePressedImage = btnstyle.getMousepressedImage();;
			}
			else if(!btnstyle.getStyle().equalsIgnoreCase("image") 
					&& btn.getButton().getMousepressedImage()!= null){
				xLog.error("Buttonstyle should be image in web-styles xml to consider MousePressedImage in file : "+btn.getNode().getGroup().getPage().getPageXmlFile().getFileName());
			}
			// only the first style of the button's type is considered
			break;
		}
		
		return mousePressedImage;

	}
	
	/**
	 * Subpart of the repeat model.
	<doc>
	Gets Sort ID List.
	Context
	Repeat
<doc>
	 * */
	public ArrayList<String> getSortIds(xRepeat rep)
	{
		// The default sort id list is pipe-separated, so "name|date" gives ["name", "date"];
		// StringTokenizer drops empty tokens, so "a||b" also gives two entries.
		String defaultSortidList= rep.repeat.getDefaultSortidList();
		ArrayList<String> sortidList = new ArrayList<String>();
		StringTokenizer strTok = new StringTokenizer(defaultSortidList,"|");
		while(strTok.hasMoreTokens()){
			sortidList.add(strTok.nextToken());
		}
		return sortidList;
	}
	
	/**
	 * Get the integer value of the sort order of each sort id in a Repeat.
	<doc>
	Get Sort order for a Sort ID
	Context
	Repeat
	<doc>
	 * */
	public int getSortOrder(String id, xRepeat rep )
	{
		ArrayList<String> sortidList = new ArrayList<String>();
		ArrayList<String> sortOrderList = new ArrayList<String>();
		String xSiteSortOrder = "";
		
		// -1 is returned when the order list is absent, when the id is not in the sort id list, or
		// when its order is neither "asc" nor "desc".
		int SortOrder = -1;
		String defaultSortorderList= rep.repeat.getDefaultSortorderList();
		if(defaultSortorderList == null){
			xLog.error("sort_id_order attribute is missing");
			return SortOrder;
		}
		// Orders are paired with sort ids by position: ids "name|date" with orders "asc|desc" make
		// getSortOrder("DATE", rep) return 1. The order list needs at least as many tokens as the
		// id list, or get throws IndexOutOfBoundsException for a later id.
		StringTokenizer strTok = new StringTokenizer(defaultSortorderList,"|");
		while(strTok.hasMoreTokens()){
			sortOrderList.add(strTok.nextToken());
		}
		sortidList = getSortIds(rep);
		
		for(int x=0; x<sortidList.size(); x++)
		{
			// Ids are compared ignoring case, and the first match decides.
			if(id.equalsIgnoreCase(sortidList.get(x))){
				xSiteSortOrder = sortOrderList.get(x);
				break;
			}
		}
		// 0 is ascending, 1 is descending
		if(xSiteSortOrder.equalsIgnoreCase("asc"))SortOrder = 0;
		else if(xSiteSortOrder.equalsIgnoreCase("desc"))SortOrder = 1;
		
		return SortOrder;
		
	}

	/**
	 * Subpart of the error model.
	 * */	
	public String getErrorLevel(String errLevel)
	{
		// "0" is returned when the container has no level for the given name.
		String errFlag = "0";
		String errlevel = errContainer.getErrLevel(errLevel);
		if(errlevel!= null)
			return errlevel;
		return errFlag;
	}

	public Integer getErrorLevelId(String errLevel)
	{
		if(errLevel == "0")
			return 0;

		// The map is built fresh on every call, so the null check below always passes and levels
		// are numbered from 1 in catalog order. For example, levels [error, warning, info] give
		// warning the number 2.
		HashMap <String, Integer> levelmap = new HashMap <String, Integer>();
		
		ArrayList<ErrorLevel> errorlevels = xSite.getSite().getObjCatalog().getErrorLevelContainer().getErrorLevelsList();
		
		Integer Levelid = 1;
		
		if(levelmap.get(errLevel) == null){
			for(ErrorLevel level: errorlevels)
				levelmap.put(level.getId(),Levelid++);
		}
		
		
		// The argument is matched against each id as a regular expression, but the number is then
		// looked up by the argument itself. An exact id therefore returns its number, and a
		// pattern that matches an id without equalling it returns null. 0 is returned when nothing
		// matches.
		for(ErrorLevel level: errorlevels){
			if(level.getId().matches(errLevel)){
				return levelmap.get(errLevel);
			}
		}
		
		return 0;
	}
	
	public ArrayList<Gmap> getGmapList(){
		// Returns the catalog's own list object.
		ArrayList<Gmap> gmapList = xSite.getSite().getObjCatalog().getGlobalMapContainer().getGlobalMapList();
		return gmapList;
		
		
	}
	public ArrayList<ErrorMap> getErrmapList(){
		// Returns the catalog's own list object.
		ArrayList<ErrorMap> errmapList = xSite.getSite().getObjCatalog().getErrorMapContainer().getErrorMapList();
		return errmapList;
		
		
	}
	public String getErrImage(String errorLevel){
		
		// The first display style whose error level matches the argument, taken as a regular
		// expression, supplies the image; null is returned when none matches.
		ArrayList<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			if(errdispstyles.getErrorLevel().matches(errorLevel))
				return errdispstyles.getErrDisplayImage();
		}
		return null;
	}
	public String getWindowTitle(String errorLevel){
		
		// Uses the same first-match lookup as getErrImage, returning the window title.
		ArrayList<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			if(errdispstyles.getErrorLevel().matches(errorLevel))
				return errdispstyles.getWindowTitle();
		}
		return null;
	}
	public String getErrIgnore(String errorLevel){
		
		// Uses the same first-match lookup as getErrImage, returning the ignore flag.
		ArrayList<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			if(errdispstyles.getErrorLevel().matches(errorLevel))
				return errdispstyles.getIgnore();
		}
		return null;
	}
	/*This is kind of 2 dimentional array, returned as a JavaScript array literal.*/
	public String getErrLevelInfo(){
		
		// The table is only scratch space; the output string is built from the locals. Its ten
		// rows limit this method to ten display styles, and an eleventh throws
		// ArrayIndexOutOfBoundsException.
		String [][] errorLevelInfo = new String[10][10];
		String errLevel = null;
		String imageName = null;
		String winTitle = null;
		String ignore = null;
		String winHeight = null;
		String winWidth = null;
		int j = 0;
		Object obj = null;
		String errInfo = "[ ";
		ArrayList<ErrDisplayStyles> errdispStylesList = branding.getErrDisplayStyles();
		for(ErrDisplayStyles errdispstyles :errdispStylesList){
			// The body runs twice, with i reaching 3 and then 6, and writes the same values both
			// times. When it ends, the locals hold this style's six fields.
			for(int i = 0;i < 6;){
				errorLevelInfo[j][i] = errdispstyles.getErrorLevel();
				errLevel = errorLevelInfo[j][i++];
				errorLevelInfo[j][i] = errdispstyles.getErrDisplayImage();
				imageName = errorLevelInfo[j][i++];
				errorLevelInfo[j][i] = errdispstyles.getWindowTitle();
				winTitle = errorLevelInfo[j][i++];
				errorLevelInfo[j][i] = errdispstyles.getIgnore();
				ignore = errorLevelInfo[j][i];
				/*winHeight and winWidth are taken from errdispstyles*/
				errorLevelInfo[j][i] = errdispstyles.getWindowHeight();
				winHeight = errdispstyles.getWindowHeight();;
				errorLevelInfo[j][i] = errdispstyles.getWindowWidth();
				winWidth = errdispstyles.getWindowWidth();
			}
			// Each style becomes one quoted six-field array, such as
			// ["error","err.gif","Error","no","200","300"]; a null field appears as the quoted
			// text "null".
			String infovalue = "[\""+errLevel+"\",\""+imageName+"\",\""+winTitle+"\",\""+ignore+"\""+",\""+winHeight+"\",\""+winWidth+"\"]";
			
			// The closing bracket is added only after the last style, so two styles give "[
			// [...],[...] ]".
			if(j == branding.getErrDisplayStyles().size()-1)
				{errInfo = errInfo + infovalue+ " ]";}
			else
				{errInfo = errInfo + infovalue+",";}
			j++;
		}
		// With no display styles only "[ " was built, so "" is returned instead of an unclosed
		// literal.
		if(errInfo.equalsIgnoreCase("[ ")){
			return "";
		}
		else
			return errInfo;
	}
	
	/**
	 * Get the key-in validation JavaScript function of an element.
		<doc>
		 It is used for element which has static validation message and java script function .
Context
	Element
		<doc>
	 * */
	public String getElementKeyinJS(xElement elem)
	{
		// "" is returned when the element has no key-in validation function.
		String jsFunction= elem.getElement().getKeyInValidationJsFunction();
		if(jsFunction != null)
			return jsFunction;

		return nullstr;
	}
	/**
	 * Prompt for unsaved data.
	 * */
	public String ispromptForUnsavedChanges() 
	{
		// "yes" is returned as soon as any styles file has a prompt setting whose required value
		// is "yes", ignoring case; "no" is returned when none does or the list is empty.
		ArrayList<xStyleXmlFile> styleFilesList = xSite.getSite().getStylesContainer().getStylesXmlFileList();
		for(xStyleXmlFile objStyleXmlFile : styleFilesList)
		{
			if(objStyleXmlFile.getFastpath().getWebStyles().getPromptForUnsavedChanges()!= null
					&& objStyleXmlFile.getFastpath().getWebStyles().getPromptForUnsavedChanges().getRequired().equalsIgnoreCase("yes")){
				
				
				return "yes";
			}

		}
		
		return "no";
	}
		
	/**
	 * The layout for scalar reference groups.
	 * */
	public String getScalarRefGroupLayout(xGroup grp, String layout) 
	{
		// The group's own layout id takes precedence. If it is absent or resolves to no layout,
		// the layout argument is looked up instead, and "" is returned when both fail.
		String grpLayout = null;
		//if a layout id is set on the group, look it up; otherwise look up the layout passed in.
		if(grp.getGroup().getGrouplayoutId()!= null){
			grpLayout = xSite.getSite().getStylesContainer().getScalarRefGroupLayout(grp.getGroup().getGrouplayoutId());
		}
		if(grpLayout == null){
			grpLayout = xSite.getSite().getStylesContainer().getScalarRefGroupLayout(layout);
		}
		if(grpLayout != null){
			return grpLayout;
		}
		
		return nullstr;
	}
	/**
	 * The layout for vector reference groups.
	 * */
	public String getVectorRefGroupLayout(xGroup grp, String layout) 
	{
		// Same fallback order as getScalarRefGroupLayout, using the vector layout lookup.
		String grpLayout = null;
		//if a layout id is set on the group, look it up; otherwise look up the layout passed in.
		if(grp.getGroup().getGrouplayoutId()!= null){
			grpLayout = xSite.getSite().getStylesContainer().getVectorRefGroupLayout(grp.getGroup().getGrouplayoutId());
		}
		if(grpLayout == null){
			grpLayout = xSite.getSite().getStylesContainer().getVectorRefGroupLayout(layout);
		}
		if(grpLayout != null){
			return grpLayout;
		}
		
		return nullstr;
	}
	/**
	 * The layout for rest of the groups.
	 * */
	public String getGroupLayout(xGroup grp, String layout) 
	{
		// Same fallback order as getScalarRefGroupLayout, using the general group layout lookup.
		String grpLayout = null;
		//if a layout id is set on the group, look it up; otherwise look up the layout passed in.
		if(grp.getGroup().getGrouplayoutId()!= null){
			grpLayout = xSite.getSite().getStylesContainer().getGroupLayout(grp.getGroup().getGrouplayoutId());
		}
		if(grpLayout == null){
			grpLayout = xSite.getSite().getStylesContainer().getGroupLayout(layout);
		}
		if(grpLayout != null){
			return grpLayout;
		}
		
		return nullstr;
	}

	/**
	 * Group Model.
	 * */
	public String getGroupTitle(xGroup grp) 
	{
		// "" is returned when the group has no title.
		String grpTitle= grp.getGroup().getGroupTitle();
		if(grpTitle != null)
			return grpTitle;
		return nullstr;
	}

	/**
	 * Checks if the group is a Vector Group.
	 * */
	public boolean isGroupVector(xGroup grp) 
	{
		// Nodes holding only scoped buttons are not counted. One repeat plus such a node is a
		// vector group, while one repeat plus any other node is not.
		int repeatCount = 0, nodeCount = 0;
		//a group which contains one repeat and NO nodes is a vector group.
		for(Object obj : grp.getNodeOrRepeatList()){
			if(grp.isRepeat(obj))
				repeatCount++;
			else{
				xNode node = (xNode)obj;
				if(!isNodeHavingOnlyScopedButtons(node))
				{
					nodeCount++;
				}
			}
		}

		// Only exactly one repeat with no counted nodes gives true; no repeats, two or more
		// repeats, or a mix of repeat and nodes all give false.
		if(repeatCount > 1
				|| (repeatCount > 0 && nodeCount > 0))
			return false;
		
		if(repeatCount == 1  
				&& nodeCount ==0)
			return true;		

		return false;
	}

	/**
	 * Checks for Scalar Group.
	 * */
	public boolean isGroupScalar(xGroup grp) 
	{
		// Any repeat makes the group non-scalar, so a group with no entries counts as scalar.
		for(Object obj : grp.getNodeOrRepeatList())
		{
			if(grp.isRepeat(obj))return false;
		}
		return true;

	}

	/**
	 * Checks if the group contains a repeat.
	 * */
	public boolean isGroupContainsRepeat(xGroup grp) 
	{
		// The result becomes true at the first repeat; counting continues only to print the page's
		// web XML name to standard output when a second repeat is found.
		int repeatCount = 0;
		boolean isGroupContainsRepeat = false;
		for(Object obj : grp.getNodeOrRepeatList()){
			if(grp.isRepeat(obj)){
				isGroupContainsRepeat = true;
				repeatCount++;
				if(repeatCount > 1){
					System.out.print("\nWEB XML: "+grp.getPage().getWebXmlName());
					break;
				}
			}
				
		}
		return isGroupContainsRepeat;
	}

	/**
	 * Checks if the MouseRollover is Required.
	 * */
	public boolean isMouseRolloverIsRequired(xRepeat rpt) 
	{
		// Returns true for every repeat, without reading it.
		return true;
	}

	/**
	 * Positions the element in the repeat.
	 * */
	public boolean formFirstAndLastColFlagsInRepeat(xRepeat rpt) 
	{
		// Only visible columns get a position: row-select elements always count, while other
		// elements count only if isElementHtmlCompileIf passes and their control is not "hidden".
		// Entries that are not elements are skipped.
		int repeatElementIndex = 0;
		xElement lastElemInRepeat = null, firstElemInRepeat = null;
		
		for(Object obj : rpt.getElemList()){
			xElement elem = null;
			
			if(isRowSelectElement(obj)){
				elem = (xElement)obj;				
			}
			else if(obj instanceof xElement){
				elem = (xElement)obj;
				
				
				if(!isElementHtmlCompileIf(elem)
						|| elem.getControl().contentEquals("hidden"))
				{
					elem = null;
					continue;
				}
			}
			else
				continue;
			// 1 marks the first element, 0 a middle one
			elem.eleposition = (repeatElementIndex == 0) ? 1 : 0;
			if(repeatElementIndex == 0)
				firstElemInRepeat = elem;
			lastElemInRepeat = elem;
			repeatElementIndex++;
		}
		
		// With visible elements A, B and C, A gets 1, B gets 0 and C gets 2, while a single
		// visible element gets 3. When nothing is visible, no element is changed, and the method
		// returns true in every case.
		if(firstElemInRepeat != null
				&& (firstElemInRepeat == lastElemInRepeat))
		{
			// the only element
			firstElemInRepeat.eleposition = 3;
		}
		else if(lastElemInRepeat != null)
		{
			// the last element
			lastElemInRepeat.eleposition = 2;
		}
		return true;
	}
	
	/**
	 * Get the number of the position elements.
	 - 1: first
	 - 0: middle
	 - 2: last
	 - 3: only
	 * */
	public int getElePositionInRepeatFlag(xElement elem) 
	{
		// Returns whatever formFirstAndLastColFlagsInRepeat last stored, so that method must run
		// on the element's repeat first.
		return elem.eleposition;
	}
	
	/**
	 * Get the object which defines the style of pagination.
	 - It also checks for the validity of the provided attributes.
	 * */
	
	public PaginationProperties getPaginationInfo(xRepeat rpt) 
	{
		// Every pagination getter below starts here, so a null result makes each of them fall back
		// to its default.
		PaginationProperties properties = null;
		String id =  rpt.getRepeat().getPaginationStylingID();
				
		// The styling entry is found by the repeat's pagination id. An error is logged and null
		// returned when that id is null or the entry lacks default rows per page.
		properties = xSite.getSite().getStylesContainer().getPaginationListForID(id);
		if(id == null){
			xLog.error("Enter the pagination id which is required");
			return null;
		}
		if(properties.getDefaultRowsPerPage() == null){
			xLog.error("Enter the default rows to be displayed per page which is required");
			return null;
		}
		return properties;
		
	}
		
		/**
		 * Get the default number of rows for each page.
		<doc>
		getPaginationDefaultRowsPerPage signifies the default number of rows that will appear in each page when pagination controls is on
		<doc>
		 * 
		 * */
		
		public int getPaginationDefaultRowsPerPage(xRepeat rpt) 
		{
			// This method bypasses getPaginationInfo, so it checks default rows itself and returns
			// -1 when they are missing. Integer.parseInt throws NumberFormatException on text that
			// is not a number.
			PaginationProperties properties = xSite.getSite().getStylesContainer().getPaginationListForID(rpt.getRepeat().getPaginationStylingID());
			if(properties.getDefaultRowsPerPage()== null)
			{
				xLog.error("Enter the default rows to be displayed per page which is required");
				return -1;
			}
			return Integer.parseInt(properties.getDefaultRowsPerPage());
		}
		
		/**
		 * Get the label for the item count on top of the repeat.
		<doc>
		 * */
		
		public String getItemCountListControlLabel(xRepeat rpt) 
		{
			PaginationProperties properties = getPaginationInfo(rpt); 
			
			// "empty" is the marker for no label; it is returned when no pagination info exists,
			// the item count control is not "yes", or no label is set.
			if(properties == null || (!properties.getItemCountListControl().equalsIgnoreCase("yes"))){
				return "empty";
			}
			else{
				 if(properties.getItemCountListLabel()!= null){		
					 return properties.getItemCountListLabel();	
				 }				
			}
			return "empty";			
		}
		
		/**
		 * Get the label for 'Rows per page' dropdown list.
		<doc>
		 * */
		
		public String getRowsPerPageControlLabel(xRepeat rpt) 
		{
			PaginationProperties properties = getPaginationInfo(rpt);
			
			// Any rows-per-page control other than "None", ignoring case, shows the label when one
			// is set.
			if(properties == null || (properties.getRowsPerPageControl().equalsIgnoreCase("None")))
			{
				return "empty";
			}
		    else
		    {
		    	if(properties.getRowsPerPageLabel()!= null){		
					 return properties.getRowsPerPageLabel();	
				 }
		    }
			return "empty";
		}
		
		/**
		 * Get the 'Rows per page' control flag.
		 * */
		
		public String getRPPControl(xRepeat rpt) 
		{
			// The control value, such as "combo", is returned as configured. For "combo", both the
			// maximum rows list and the default rows must be present, or an error is logged and ""
			// returned.
			String rPPControl = "";
			PaginationProperties properties = getPaginationInfo(rpt);
			
			 if(properties != null )
			 {
				 rPPControl = properties.getRowsPerPageControl();
				 if(rPPControl.equalsIgnoreCase("combo"))
				 {
					 if(properties.getMaxRowsPerPageList() == null){
							xLog.error("Enter MaxRowsPerPageList attribute which is required");
							return "";
					 }
					 if(properties.getDefaultRowsPerPage() == null){
							xLog.error("Enter Default Rows Per Page attribute which is required");
							return "";
					}
				 }
			}
			 return rPPControl;
		}
	
		/**
		 * If rows per page control is on , get the options for it.
		<doc>
		 * */
		
		public String getRPPComboList(xRepeat rpt) 
		{
			// The options string is passed through as configured and is null when that attribute
			// is absent.
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null){
				return properties.getMaxRowsPerPageList();
			}
			return "";
		}
		
		/**
		 * Get the flags to show the prev, next buttons flag.
		<doc>
		 * */
		
		public boolean getPrevNextControl(xRepeat rpt) 
		{
			// True only when pagination info exists and the control reads "yes", ignoring case.
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null 
					&& (properties.getPrevNextControl().equalsIgnoreCase("yes")))
			{
				return true;
			}
			
				return false;			 
		}
		
		/**
		 * Get the flags to show the first, last  buttons flag.
		 * */
		
		public boolean getFirstLastControl(xRepeat rpt) 
		{
			// Same rule as getPrevNextControl, using the first/last control flag.
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null 
					&& (properties.getFirstLastControl().equalsIgnoreCase("yes")))
			{
				return true;
			}
			
				return false;			 
		}
		
		/**
		 * Get the number of page links to be displayed along with pagination controls.
		 * */
		public int getPageLinksControl(xRepeat rpt) 
		{
			PaginationProperties properties = getPaginationInfo(rpt);
			
			if(properties != null  )
			{
				// "5" gives 5, while a missing value or exactly "0" gives -1; matches compares the
				// whole string, so "00" still parses and returns 0.
				if(properties.getPageLinksControl() != null 
						&& (!properties.getPageLinksControl().matches("0"))){
				
					return Integer.parseInt(properties.getPageLinksControl());
				}
				
			}
			
			return -1;			 
		}	
		
		/**
		 * If JumpToPage control is on the, gets the label for the prefix.
		<doc>
		 * */
		
		public String getJumpToPagePrefixLabel(xRepeat rpt) 
		{
			// When jump-to-page is "yes", the prefix label is returned, or "" if unset. Otherwise
			// "empty" is returned, with an error logged if either label was set without the
			// control.
			PaginationProperties properties = getPaginationInfo(rpt); 
			
			if(properties != null)
			{
				if(properties.getJumpToPageControl().equalsIgnoreCase("yes")){
					return (properties.getJumpToPagePrefixlabel()!= null ? properties.getJumpToPagePrefixlabel() : "");
				}
				else{
					if(properties.getJumpToPageSuffixlabel()!=null ||properties.getJumpToPagePrefixlabel()!=null)
						xLog.error("Enter JumpToPagecontrol which is required");
				}				
					return "empty";
			}
			return "empty";			 
		}
		
		
		/**
		 * If JumpToPage control is on , gets the label for the suffix.
		<doc>
		 * */
		
		public String getJumpToPageSuffixLabel(xRepeat rpt) 
		{
			// Mirrors getJumpToPagePrefixLabel for the suffix: a label or "" when the control is
			// "yes", otherwise "empty", with an error logged if any label is set.
			PaginationProperties properties = getPaginationInfo(rpt); 
			
			if(properties != null)
			{
				if(properties.getJumpToPageControl().equalsIgnoreCase("yes"))
				{
					return (properties.getJumpToPageSuffixlabel()!= null ? properties.getJumpToPageSuffixlabel() :"");
				}
				else {
					if(properties.getJumpToPagePrefixlabel()==null &&properties.getJumpToPageSuffixlabel()==null){
						
						return "empty";
					}
					else{
						
						xLog.error("Enter JumpToPageControl which is required");
						return "empty";
					}
				 }				
				
			}
			return "empty";
		}
		
		/**
		*Get whether mouse rollover is required or not.
		*/
		public String isMouserollOverRequired() {
			// Passed through unchanged, so unlike the getters below it may return null.
			return xSite.getSite().getStylesContainer().isMouserollOverRequired();	
		}		
			
		public String getForeground() {
			// The color getters and page getters below turn a null setting into "".
			String foreground = xSite.getSite().getStylesContainer().getForeground();
			if(foreground != null)
				return foreground;
			return nullstr;			
		}
		public String getBackground() {
			String background = xSite.getSite().getStylesContainer().getBackground();
			if(background != null)
				return background;
			return nullstr;			
		}
		public String getCustomPage() {
			String cstmPage = xSite.getSite().getStylesContainer().getCustomPage();
			if(cstmPage != null)
				return cstmPage;
			return nullstr;			
		}
		
		public String getDefaultPage() {
			String defPage = xSite.getSite().getStylesContainer().getDefaultPage();
			if(defPage != null)
				return defPage;
			return nullstr;			
		}
		public String getSessionTimeOut() {
			String sessionTimeOut = xSite.getSite().getStylesContainer().getSessionTimeOut();
			if(sessionTimeOut != null)
				return sessionTimeOut;
			return nullstr;			
		}
		
		/**
		 * Passed through unchanged and may return null.
		 */
		public String isLandingPageRequired() {
			return xSite.getSite().getStylesContainer().isLandingPageRequired();
					
		}
		public String getStartPage() {
			String startPage =  xSite.getSite().getStylesContainer().getStartPage();
			if(startPage != null)
				return startPage;
			return nullstr;
		}
		public ArrayList<xObject> getLiveUpdateObjectsList(){
			
			ArrayList<xObject> liveUpdateObjectsList = new ArrayList<xObject>();
			// The new list is replaced at once, so the caller receives the styles container's own
			// list.
			liveUpdateObjectsList = xSite.getSite().getStylesContainer().getLiveUpdateObjectsList();
			return liveUpdateObjectsList;

		}
		
		/**
		 * Get the content of the passed file as string.
		<doc>
		 * */
		public String getFileContent(String file)
		{
			// A missing file returns "" without logging. Each line read gets "\n" appended, so
			// Windows line endings come back as "\n" and any non-empty content ends with a
			// newline.
			String content = "";
			File f = new File(file);
			if(!f.exists())return "";
			BufferedReader fp;
			try
			{
				// FileReader decodes with the platform's default charset.
				fp = new BufferedReader(new FileReader(file));
				try
				{
					String line = null;
					while((line = fp.readLine()) != null)
					{
						content = content + line + "\n";
					}

				}
				finally
				{
					// a read failure still returns what was read so far
					fp.close();
					// Because the return sits in finally, the catch below is reached only when
					// opening or closing the file fails.
					return content;
				}
			}
			catch(IOException ioe)
			{
				xLog.error("Fail to read file: "+file);
				return "";
			}
		}
		
		/**
		 *This will tell whether the Default button IdList is provided in webxml as plugin
		<doc>
		 * */
		public boolean isDefButtonListProvided(xPage p_xPage)
		{
			// True when the page's web XML supplies a default button id list.
			if(p_xPage.webxml.getDefButtonIdList()== null)
				return false;
			else
			return true;
		}
		
		/*this will give the default button list */
		public String getDefButtonList(xPage p_xPage)
		{
			// "" when no default button id list is set, otherwise the list text.
			if(p_xPage.webxml.getDefButtonIdList()== null)
				return "";
			else
			return p_xPage.webxml.getDefButtonIdList();
		}
		
		/**
		 *This will tell whether the java script function specyfing the default button is provided in webxml as plugin
		<doc>
		 * */
		public boolean isDefButtonJSProvided(xPage p_xPage)
		{
			// True when the page's web XML names a default-button JavaScript function.
			if(p_xPage.webxml.getDefButtonFunc()== null)
				return false;
			else
			return true;
		}
		
		/*this will give the default button java script function */
		public String getDefButtonJsFunc(xPage p_xPage)
		{
			// "" when no such function is set, otherwise the function text.
			if(p_xPage.webxml.getDefButtonFunc()== null)
				return "";
			else
			return p_xPage.webxml.getDefButtonFunc();
		}
		
	}

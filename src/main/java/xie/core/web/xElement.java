package xie.core.web;

import xie.autogen.web.Element;
import xie.autogen.web.Elemgroup;
import xie.autogen.web.RowSelectElement;
import xie.core.misc.xRefreshProfileContainer;
import xie.core.obj.xObject;
import xie.core.ui.xuiObject;
import xie.core.util.xCSV;
import xie.core.util.xLog;
import xie.core.util.xeControl;
import xie.core.util.xieHelper;
import xie.core.web.branding.xBrandingContainer;
import xie.gui.core.actions.CoreActions;

/**
 * An Element is a subset of an Object.The subset may
 * or may not contain all properties of an Object.
 *
 */
public class xElement {
	/**
	 * The intra object
	 */
	public Element element;
	/**
	 * A reference to the xNode that uses this element.
	 */
	public xNode node;
	/**
	 * A reference to the xRepeat that uses this element.
	 */
	public xRepeat repeat;
	/**
	 * The reference to the parent xNode/xRepeat of this xElement.
	 */
	public Object parent;
	/**
	 * The xGroup of this xElement.
	 */
	public xGroup group;
	/**
	 * the xPage of this xElement.
	 */
	public xPage page;
	/**
	 * If the Element of this xElement refers to an xObject,
	 * the xObject.
	 */
	public xObject xobj;
	/**
	 * If the Element of this xElement refers to an xuiObject,
	 * the xuiObject.
	 */
	public xuiObject xuiobj;
	/**
	 * The site's branding container.
	 */
	xBrandingContainer branding = xSite.getSite().getBrandingContainer();
	/**
	 * cookie if any
	 */
	public int cookie;
	/**
	 * Indicates whether this element refers to an object
	 * that cannot be found.
	 */
	private boolean isMissing = false;
	/**
	 * Reference to the refresh container
	 */
	xRefreshProfileContainer refProContainer = xSite.getSite()
			.getObjCatalog().getRefreshProfileContainer();
		
	public Elemgroup elegrp ;
	public boolean isFirstElem;
	public boolean isLastElem;
	public RowSelectElement rowSelectElement ;
	public int eleposition; //Position of the element in the row
	public int rowspan; // Row span to be shown for multi row components
	public int colspan; // Column span to be shown for multi column components
	public int hdrlevel; // Specifies level of the element in multi header (for multi row components)
	
	/** Create an xElement for an Element and assign it  to a parent.
	 * - get an object reference - make it used.
	 * - if a web enum is required for the styling, get one
	 * @param element - the Element
	 * @param parent - the parent
	 */
	public xElement(Element element, Object parent) {

		// The parent must be an xNode or xRepeat; any other type leaves group null, and reading
		// group.page then throws a NullPointerException.
		this.element = element;
		this.parent = parent;

		if (this.parent instanceof xNode) {
			node = (xNode) this.parent;
			group = node.group;
		} else if (this.parent instanceof xRepeat) {
			repeat = (xRepeat) this.parent;
			group = repeat.group;
		}
		page = group.page;
		// The object lookup must come after page is set, because it marks the found xObject as
		// used on that page, and before validateElement, which reads xobj and isMissing.
		xObjectCheck();
		
		validateElement();

		// A UI enum named on the element is registered as used in the type container, so it is
		// kept even when no object refers to it.
		if (this.element.getUienum() != null) {
			// get an enumref and hack it by making it used.
			xSite.getSite().getObjCatalog().getTypeContainer()
					.setEnumReference2(this.element.getUienum(), true);
		}

		// Layout defaults shared by all constructors: no element group or row-select element,
		// position 0, rowspan 1, colspan 0, header level 1.
		elegrp = null;
		isLastElem = false;
		isFirstElem = false;
		rowSelectElement = null;
		eleposition = 0;
		rowspan = 1;
		colspan = 0;
		hdrlevel = 1;
	}
	
	/**
	 * Create an xElement belonging to an element group.
	 * elemTag 1 marks the first element of the group, 2 the last one.
	 */
	public xElement(Element element, Object parent,Elemgroup elegrp,int elemTag) {
		// The element group is stored before the common setup. Any elemTag other than 1 or 2
		// leaves the element neither first nor last.
		this.elegrp = elegrp;
		this.element = element;
		this.parent = parent;

		if (this.parent instanceof xNode) {
			node = (xNode) this.parent;
			group = node.group;
		} else if (this.parent instanceof xRepeat) {
			repeat = (xRepeat) this.parent;
			group = repeat.group;
		}
		page = group.page;
		xObjectCheck();
		
		validateElement();

		if (this.element.getUienum() != null) {
			// get an enumref and hack it by making it used.
			xSite.getSite().getObjCatalog().getTypeContainer()
					.setEnumReference2(this.element.getUienum(), true);
		}
		
		isLastElem = false;
		isFirstElem = false;
		if(elemTag==1) 
			isFirstElem = true;
		if(elemTag==2)
			isLastElem = true;
		eleposition = 0;
		rowspan = 1;
		colspan = 0;
		hdrlevel = 1;
	
	}
	
	/**
	 * Same setup as the plain constructor, but keeps the given row-select element and has no
	 * element group.
	 */
	public xElement(Element element, Object parent, RowSelectElement rowSelectElement) {
	
		this.element = element;
		this.parent = parent;

		if (this.parent instanceof xNode) {
			node = (xNode) this.parent;
			group = node.group;
		} else if (this.parent instanceof xRepeat) {
			repeat = (xRepeat) this.parent;
			group = repeat.group;
		}
		page = group.page;
		xObjectCheck();
		
		validateElement();

		if (this.element.getUienum() != null) {
			// get an enumref and hack it by making it used.
			xSite.getSite().getObjCatalog().getTypeContainer()
					.setEnumReference2(this.element.getUienum(), true);
		}
		
		elegrp = null;
		isLastElem = false;
		isFirstElem = false;
		this.rowSelectElement = rowSelectElement;
		eleposition = 0;
		rowspan = 1;
		colspan = 0;
		hdrlevel = 1;
		
	}
	
	public boolean isFirstElemInGroup(){
		return isFirstElem;
	}
	
	public boolean isElemGroupExist() {
		return !(elegrp ==null);
	}
	
	public boolean isLastElementInGroup(){

		return isLastElem;
	}

	/**
	 * Checks the element's property combinations and logs an error for each bad one. It never
	 * throws, and it returns without checking when the element is compiled out.
	 */
	public void validateElement() {
		String fileName = getFile();
		if (!xieHelper.isCompileIf(this))
			return;

		if (xobj != null) {

			// Check If List is applied for non dynamic non range objects
			String objRef = xobj.getObjRef();
			// The list property is only accepted on dynamic objects. A missing placeholder object
			// is never reported.
			if (isList(element) && !isMissing && (!xobj.isDynamic())) {
				xLog.error("List property can be applied only for dynamic objects in '"
						+ fileName
						+ "' for element '"
						+ getLabel()
						+ "' : object '"
						+ objRef + "'");
			}

			// A range object must carry the collate property explicitly. isCollate() would treat
			// range as collate on its own, but this check looks only at the property.
			if ((!isMissing) && (xobj.isRange()) && (!isCollate(element))) {
				xLog.error("Collate property should be specified for range objects in '"
						+ fileName
						+ "' for"
						+ " element '"
						+ getLabel()
						+ "' : object '" + objRef + "'");

			}
			// An element that iterates a table (repeat) cannot also be a list.
			if (!isMissing && isList(element)
					&& (getParent() instanceof xRepeat) && isIterate(element)) {
				xLog.error("Table Iterator  cannot have List Property in '"
						+ fileName + "' for element '" + getLabel()
						+ "' : object '" + objRef + "'");
			}

			// A refresh profile must be defined in the refresh profile container, and it excludes
			// a UI enum on the same element.
			if (!isMissing && element.getRefreshProfile() != null) {
				String refreshProfile = element.getRefreshProfile();
				if ((refProContainer.findRefreshProfiles(refreshProfile) == null)) {
					xLog.error("Element '"
							+ getLabel()
							+ "' has refresh profile associated but definition of refresh profile '"
							+ element.getRefreshProfile() + "' is not found.");
				}

				if ((element.getUienum() != null)) {
					xLog.error("Element shall have either UIEnum or refresh-profile associated but not both. "
							+ "Element '"
							+ getLabel()
							+ "' has both UIenum '"
							+ element.getUienum()
							+ "' and refresh-profile '"
							+ element.getRefreshProfile() + "' associated.");

				}

			}
			// Checkbox controls, plain or negated, need exactly two undiscarded enum options.
			// getControl() here may fall back to the object's style.
			if ((getControl().equals(xeControl.CHECK_BOX.getName())||getControl().
					equals(xeControl.CHECK_BOX_NEG.getName()))
					&& xieHelper.getInstance().getUnDiscardedEnumOptions(this).size()!=2)
					xLog.error("The checkbox control should have two options in '"
								+ fileName + "' for element '" + getLabel()
								+ "' : object '" + objRef + "'");

			
		} else {
			
			// Elements bound to a UI object reject these four settings. isCollate() returns false
			// for UI objects, so only the other three can trigger this error.
			if (xuiobj!=null && (isCollate()|| isForcedWriteOnly(element)||isGenerateSequence()||isLabelControl(element))){
				xLog.error("Properties supported for Element referring to ui Object are :"
						+ " list|filter|iterate|hidden|noname|read-only|optional. Check with the element :"+ getXid()+" In file "+fileName);

			}

		}

	}

	/**
	 * Gets the intra object xobj, after asserting it. Use this if you are
	 * going to use the returned object to do something, expecting no exception
	 * or an exception if the ref is invalid.
	 * 
	 * @return
	 * 		  the objRef
	 * 
	 */
	public xObject getXObjAsserted() {
		// Throws IllegalArgumentException when neither object was found and the element is not
		// marked missing.
		xObjectAssert();
		return this.xobj;
	}
	
	public xuiObject getXuiObj(){
		return this.xuiobj;
	}
	
	public xObject getXObj(){
		return this.xobj;
	}
	
	public Object getObj(){
		// When a UI object is bound it takes priority. xObjectCheck only looks one up when no
		// xObject was found.
		return xuiobj==null?xobj:xuiobj;
	}

	/**
	 * Get the parent reference.
	 * 
	 * @return the xNode /xRepeat of this element.
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * <grpId>_<NodeOrRepeatId>_<eleId>
	 * 
	 * @return xid as above.
	 */
	public String getXid() {
		// Needs either node or repeat to be set. Example: group id "g1", node id "3", element id
		// "name" gives "g1_3_name".
		String groupId = ((node == null) ? (repeat.group.group
				.getId()) : (node.group.group.getId()));
		String nodeId = ((node == null) ? (repeat.getRepeat().getId()) : (node
				.getNode().getId()));
		return groupId + "_" + nodeId + "_" + element.getId();
	}

	public xNode getNode() {
		return node;
	}

	public xRepeat getRepeat() {
		return repeat;
	}

	public Element getElement() {
		return element;
	}

	/**
	 * Get the inObj's val-map value. NOTE : NO ASSERTING.
	 * @return the value
	 */
	public String getObjValue() {
		// With the use-valmap property set, the raw value is looked up in the val-map. Otherwise
		// it is returned as given.
		if (isUseValMap(element)){
		return  CoreActions.getValMapValue(element.getValue());
		}
		else{
		return element.getValue();

	}
	}

	/**
	 * Get the control of this element - either from the element or from the
	 * style of the object.
	 * 
	 * @return the control
	 */
	public String getControl() {
		// The hidden property overrides any control. Next comes the element's own control. Only
		// then is the object's UI style mapped through the styles container.
		if (isHidden(element))
			return "hidden";
		String ctrl = element.getControl();
		if (ctrl != null)
			return (ctrl);
		xObjectAssert();
		String style = xuiobj != null?xuiobj.getObj().getUi().getStyle():xobj.getObj().getUi().getStyle();
		return xeControl.getControl(
				xSite.getSite().getStylesContainer().getControl(style))
				.getName();

	}

	/**
	 * Get the object name.
	 * 
	 * @return the objName .
	 */
	public String getObjName() {
		return element.getObjName();
	}

	public String getId() {
		return element.getId();
	}

	/**
	 * Gets the access of the element. If it is forcedreadonly, it returns
	 * read-only, if it is forcedwriteonly, it returns write-only, else gets
	 * the access from the object (obj.core.access)
	 * 
	 * @return the access
	 */
	public String getObjAccess() {
		// Forced read-only is checked first, so it wins when both forced properties are set.
		if (isForcedReadOnly(element))
			return "read-only";
		if(isForcedWriteOnly(element)){
			return "write-only";
		}
		xObjectAssert();
		return (xuiobj==null? xobj.getObj().getCore().getAccess():xuiobj.getObj().getCore().getAccess());
	}

	/**
	 * get a property from an element.element.
	 * 
	 * @param element
	 *            the element
	 * @param property
	 *            the property
	 * @return true if found.
	 */
	private static boolean getProperty(Element element,
			xeElementProperties property) {
		
		// Null properties mean no property is set. The match is a plain substring test on the
		// whole comma-separated text, not a test per entry.
		String propertyValue = element.getProperties();
		
		if (propertyValue == null) 
			return false;

		// CAREFUL NOT TO ADD ANY PROPERTY NAME WHICH IS A SUBSTRING OF ANOTHER
		// PROP.
		if (propertyValue.contains(property.getName())) {
			return true;
		}
		return false;
	}

	/**
	 * If there's no continuing property , make it null. It also trims.
	 * 
	 * @param element
	 *            the element
	 */
	public static void commitProperty(Element element) {
		// After trimming, a lone "," or an empty string is replaced by null, so later property
		// reads see no properties at all.
		String prop = element.getProperties();
		if (prop != null) {
			prop = prop.toString().trim();
			if (prop.equalsIgnoreCase(",") || ((prop).isEmpty())) {
				element.setProperties(null);
			}
		}
	}

	/**
	 * set a property in an element true or false
	 * 
	 * @param element
	 *            the element
	 * @param property
	 *            the property
	 * @param value
	 *            the true or false value
	 */
	private static void setProperty(Element element,
			xeElementProperties property, boolean value) {
		// Adds or removes the property name in the comma-separated list. The result is then
		// normalized so an emptied list becomes null.
		if (value) {
			element.setProperties(xCSV.add(element.getProperties(),
					property.getName()));
		} else {
			element.setProperties(xCSV.remove(element.getProperties(),
					property.getName()));
		}
		commitProperty(element);
	}

	/**
	 * Is this an element of key-type.
	 * 
	 * @param element
	 *            - the element
	 * @return true/false.
	 */
	public static boolean isKey(Element element) {
		// The xObject catalog is searched first. The UI object container is searched only when no
		// xObject has that name.
		xObject x = xSite.getSite().getObjCatalog()
				.findObject(element.getObjName());
		xuiObject xui = null;
		if(x==null){
			xui = xSite.getSite().objCatalog.getUiObjContainer().findObject(element.getObjName());
		}
		
		// An unknown object is logged as a warning and treated as not a key, rather than throwing.
		if ((x == null) && (xui == null)){
			xLog.warn("Object '" + element.getObjName() + "' is missing . can cause issues if not compiled out");
			return false;
		}
		return x!=null?x.isKey():xui.isKey();
	}

	/**
	 * Is this an element to be hidden.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isHidden(Element element) {
		return getProperty(element, xeElementProperties.HIDDEN);
	}

	/**
	 * set the hidden property to an element.
	 * 
	 * @param element
	 *            the object
	 * @param hidden
	 *            true/false
	 */
	public static void setHidden(Element element, boolean hidden) {
		setProperty(element, xeElementProperties.HIDDEN, hidden);
	}

	/**
	 * get the useValMap property from an element.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isUseValMap(Element element) {
		return getProperty(element, xeElementProperties.USE_VALMAP);
	}

	/**
	 * set the useValMap property in an element
	 * 
	 * @param element
	 *            the element
	 * @param hidden
	 *            true/false
	 */
	public static void setUseValMap(Element element, boolean hidden) {
		setProperty(element, xeElementProperties.USE_VALMAP, hidden);
	}

	/**
	 * get the noname property from an element.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isNoName(Element element) {
		return getProperty(element, xeElementProperties.NONAME);
	}

	public boolean isNoName() {
		return isNoName(element);
	}
	
	public static boolean isUseinplot(Element element) {
		return getProperty(element, xeElementProperties.USEINPLOT);
	}
	public boolean isUseinplot() {
		return isUseinplot(element);
	}
	
	public static boolean isIndividual(Element element) {
		return getProperty(element, xeElementProperties.INDIVIDUAL);
	}
	public boolean isIndividual() {
		return isIndividual(element);
	}

	/**
	 * set the noname property in an element
	 * 
	 * @param element
	 *            the element
	 * @param noname
	 *            true/false
	 */
	public static void setNoName(Element element, boolean noname) {
		setProperty(element, xeElementProperties.NONAME, noname);
	}

	/**
	 * get the filter property from an element.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isFilter(Element element) {
		return getProperty(element, xeElementProperties.FILTER);
	}

	/**
	 * set the filter property in an element
	 * 
	 * @param element
	 *            the element
	 * @param filter
	 *            true/false
	 */
	public static void setFilter(Element element, boolean filter) {
		setProperty(element, xeElementProperties.FILTER, filter);
	}

	/**
	 * get the showRange property from an element.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isShowRange(Element element) {
		return getProperty(element, xeElementProperties.SHOW_RANGE);
	}

	/**
	 * set the showRange property in an element
	 * 
	 * @param element
	 *            the element
	 * @param showRange
	 *            true/false
	 */
	public static void setShowRange(Element element, boolean showRange) {
		setProperty(element, xeElementProperties.SHOW_RANGE, showRange);
	}
	
	/**
	 * get the showdefault property from an element.
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isShowDefaults(Element element) {
		return getProperty(element, xeElementProperties.SHOW_DEFAULT);
	}
	
	/**
	 * set the showdefault property in an element
	 * 
	 * @param element
	 *            the element
	 * @param z
	 *            true/false
	 */
	public static void setShowDefaults(Element element, boolean z) {
		setProperty(element, xeElementProperties.SHOW_DEFAULT, z);
	}

	/**
	 * get the iterate property from an element.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isIterate(Element element) {
		return getProperty(element, xeElementProperties.ITERATE);
	}

	/**
	 * set the iterate property in an element
	 * 
	 * @param element
	 *            the element
	 * @param iterate
	 *            true/false
	 */
	public static void setIterate(Element element, boolean iterate) {
		setProperty(element, xeElementProperties.ITERATE, iterate);
	}

	/**
	 * get the labelcontrol property from an element.
	 * 
	 * @param element
	 *            the object
	 * @return true/false.
	 */
	public static boolean isLabelControl(Element element) {
		return getProperty(element, xeElementProperties.LABELCONTROL);
	}

	/**
	 * set the labelcontrol property in an element
	 * 
	 * @param element
	 *            the element
	 * @param labelcontrol
	 *            true/false
	 */
	public static void setLabelControl(Element element, boolean labelcontrol) {
		setProperty(element, xeElementProperties.LABELCONTROL, labelcontrol);
	}

	public static boolean isForcedReadOnly(Element element) {
		return getProperty(element, xeElementProperties.FORCEDREADONLY);
	}
	
	public static void setForcedReadOnly(Element element,boolean forcedreadonly){
		setProperty(element, xeElementProperties.FORCEDREADONLY, forcedreadonly);
	}
	
	public static boolean isForcedWriteOnly(Element element) {
		return getProperty(element, xeElementProperties.FORCEDWRITEONLY);
	}
	
	public static void setForcedWriteOnly(Element element,boolean forcedwriteonly){
		setProperty(element, xeElementProperties.FORCEDWRITEONLY, forcedwriteonly);
	}
	
	/**
	 * get the list property of this element.
	 * 
	 * @return true/false.
	 */

	public boolean isList() {
		return isList(this.element);
	}

	public static boolean isList(Element element) {
		return getProperty(element, xeElementProperties.LIST);
	}

	/**
	 * set the list property in an element
	 * 
	 * @param element
	 *            the element
	 * @param list
	 *            true/false
	 */
	public static void setList(Element element, boolean list) {
		setProperty(element, xeElementProperties.LIST, list);
	}
	
	/**
	 * Is this element to be collated
	 * 
	 * @return true if collate property of Element is set or object is a range object
	 */

	public boolean isCollate() {
		// UI objects never collate. Otherwise the explicit collate property wins, then the
		// object's range flag. A missing object counts as not a range.
		if(xuiobj!=null)
			return false;
			
		boolean collateElement = isCollate(element);
		return collateElement ? collateElement :
				isMissing ? false :xobj.isRange();
	}

	public static boolean isCollate(Element element) {
		return getProperty(element, xeElementProperties.COLLATE);
	}

	/**
	 * set the collate property in an element
	 * 
	 * @param element
	 *            the element
	 * @param collate
	 *            true/false
	 */
	public static void setCollate(Element element, boolean collate) {
		setProperty(element, xeElementProperties.COLLATE, collate);
	}

	/**
	 * get the generateSequence property of this element.
	 * 
	 * @return true/false.
	 */
	public boolean isGenerateSequence() {
		return getProperty(element, xeElementProperties.GENERATE_SEQUENCE);
	}

	/**
	 * set the generateSequence property in this element
	 * 
	 * @param generateSequence
	 *            true/false
	 */
	public void setGenerateSequence(boolean generateSequence) {
		setProperty(element, xeElementProperties.GENERATE_SEQUENCE,
				generateSequence);
	}

	/**
	 * get the optional property of this element.
	 * 
	 * @return true/false.
	 */
	public boolean isOptional() {
		return getProperty(element, xeElementProperties.OPTIONAL);
	}

	/**
	 * set the optional property in this element
	 * 
	 * @param optional
	 *            true/false
	 */
	public void setOptional(boolean optional) {
		setProperty(element, xeElementProperties.OPTIONAL, optional);
	}
	
	/**
	 * Asserts that an xObject or xuiObject is associated with this xElement,
	 * unless the object is marked missing.
	 * 
	 * @throws IllegalArgumentException
	 * 		if there's no object.
	 */
	private void xObjectAssert() {
		// A missing placeholder passes, so callers may get the placeholder object instead of an
		// exception.
		if ((xobj == null) &&( xuiobj == null) && (!isMissing)) {
			throw new IllegalArgumentException(
					"xElement : Unable to find an object with name "
							+ element.getObjName());
		}
	}

	/**
	 * Find the xObject (or else the xuiObject) corresponding to xElement.
	 * Usage of the object is also marked as true. If no object is found and
	 * the element is compiled out, it is marked missing and the missing
	 * object is used instead.
	 * 
	 */
	private void xObjectCheck() {
		// Search order is xObject catalog first, then UI object container. Whatever is found is
		// marked as used: xObjects against this page.
		if (xobj == null) {
			xobj = xSite.getSite().getObjCatalog()
					.findObject(element.getObjName());
			if (xobj != null) {
				xobj.setUsed(true, page);
			}
			isMissing = false;
		}
		//xui obj ?
		if (xobj == null) {
			xuiobj = xSite.getSite().objCatalog.getUiObjContainer()
									.findObject(element.getObjName());
			if (xuiobj != null) {
				xuiobj.setUsed(true);
			}
			isMissing = false;
		}
		// An object that cannot be found and is compiled out is replaced by the shared missing
		// object and flagged. If it is compiled in, the assert below throws.
		if (xobj == null && xuiobj==null && !CoreActions.isCompileIf(this)) {
			// i.e. object missing but will be compiled out. use our missing
			// one!
			xobj = xObject.getMissingObject();
			isMissing = true;
		}
		xObjectAssert();
	}
	
	public boolean isMissing() {
		return isMissing;
	}
	
	public String getLabel(){
		// An explicit element name wins over the object's label.
		if(element.getName()!=null){
			return element.getName();
		}
		xObjectAssert();
		return xobj!=null?xobj.getLabel():xuiobj.getLabel();
	}
	
	/**
	 * Returns "unknown" when the element belongs to neither a node nor a repeat.
	 */
	public String getFile(){
		if(node!=null){
			return node.getFile();
		}else if(repeat!=null){
			return repeat.getFile();
		}
		return "unknown";
	}
	
	public int getColSpan() {
		return this.colspan;
	}
	
	public int getRowSpan() {
		return this.rowspan;
	}
	
	public int getEleLevelInMultiHdr() {
		return this.hdrlevel;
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

	
}

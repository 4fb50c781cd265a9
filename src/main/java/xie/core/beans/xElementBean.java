/*
 * Builds the display settings for one page element out of its Element description and the catalog
 * object behind it, and edits that element's list of Action entries. The object's key and range
 * flags give the first values for iterate, filter and collate, and the element's own flags then
 * raise or replace them. When the element names no control, the control comes from the object's UI
 * style. getAction looks up an action, modifyShedElemList updates or appends one, and removeAction
 * deletes them. All three work straight on the list that elem.getAction() returns.
 */
package xie.core.beans;

import java.util.Iterator;
import java.util.List;

import xie.autogen.web.Action;
import xie.autogen.web.Element;
import xie.core.obj.xObject;
import xie.core.util.xeControl;
import xie.core.web.branding.xBrandingContainer;
import xie.core.web.xElement;
import xie.core.web.xSite;
import xie.gui.core.Application;

public class xElementBean 
{
  String objName;
  String uiEnum;
  String id;
  String name;
  String help;
  boolean noname;
  boolean showRange;
  boolean showDefault;
  String value;

  /**
   * Start false and are set first by readObjInfo, then adjusted by the element's own flags in the
   * element constructor.
   */
  boolean iterate;
  boolean filter;
  boolean hidden;
  boolean collate;
  boolean list;
  xeControl control;

  /**
   * Read from the site singleton as each bean is built, so a site must exist before any bean is
   * constructed.
   */
  xBrandingContainer  branding = xSite.getSite().getBrandingContainer();
  xObject xobj;
  /**
   * Stays null for beans built from an xObject alone; only the element constructor and setXElement
   * fill it.
   */
  xElement xelem = null;

  public void setObjName(String string) 
  {
    objName = string;
  }

  /**
   * Key objects iterate; key objects that are not ranges also filter; collate just copies the
   * range flag. For example, a key range object gives iterate=true, filter=false, collate=true.
   */
  private void readObjInfo(xObject obj) 
  {
    if (obj.isKey())
    {
      iterate = true;
    }
    if (obj.isKey() && !obj.isRange())
    {
      filter = true;
    }
    collate = obj.isRange();
  }

  /**
   * The object-derived flags must be read before the element flags, because the element can only
   * turn iterate and filter on, never off.
   */
  public xElementBean(Application app, xElement element) 
  {
    Element elem = element.getElement();
    objName = new String(elem.getObjName());
    id = new String(elem.getId());
    // xElement has resolved the catalog object or the missing placeholder; an element bound to a
    // UI object has neither and is shown as a UI element.
    xobj = element.getXObj() != null ? element.getXObj() : xObject.getPvtObject();
    xelem = element;
    readObjInfo(xobj);

    String lel = elem.getName();
    if (lel != null)
      name = new String(lel);
    lel = elem.getHelp();
    if (lel != null)
      help = new String(lel);
    noname = xElement.isNoName(elem);                
    showRange = xElement.isShowRange(elem);
    showDefault = xElement.isShowDefaults(elem);
    lel = elem.getValue();
    if (lel != null)
      value = new String(lel);
    // Element flags can only add: a key object stays iterable even if the element does not ask for
    // it.
    iterate = (xElement.isIterate(elem)) ? true : iterate;
    filter = (xElement.isFilter(elem)) ? true : filter;
    hidden = xElement.isHidden(elem);
    list = xElement.isList(elem);
    // Unlike iterate and filter, collate is taken from the element alone and replaces the value
    // readObjInfo derived from the range flag.
    collate = xElement.isCollate(elem);

    String controlName = elem.getControl();
    // With no explicit control, the site's styles container maps the object's UI style to a
    // control name; control stays null if that also yields null.
    if (controlName == null) 
    {
      controlName = xSite.getSite().getStylesContainer().getControl (xobj.getObj().getUi().getStyle());
    }
    if (controlName != null)
      control = xeControl.getControl(controlName);

    uiEnum = elem.getUienum();
  }

  /**
   * Value-only lookup; -1 tells the three-argument form to skip index selection.
   */
  public Action getAction(Element elem, String value) 
  {
	return getAction(elem, value, -1);
  }
  
  /**
   * Index-only lookup; a null value makes the search fall back to the first "default" action when
   * the index is out of range.
   */
  public Action getAction(Element elem, int index) 
  {
	return getAction(elem, null, index);
  }

  /**
   * Returns the action at index when index is not -1 and below the list size; otherwise returns
   * the first action that matches value, or null.
   */
  public Action getAction(Element elem, String value, int index) 
  {
    Iterator itr;
    List list;
    Action action;
    
    list = elem.getAction();
    
    //a valid index selects the action directly
    if (index != -1 && index < list.size()) 
	{
	  // Index selection ignores value entirely.
	  action = (Action) list.get(index);
      return action;
    }

    // First match in list order wins, so an earlier matching action hides any later duplicate.
    itr= list.iterator();
    while (itr.hasNext()) 
    {
      action = (Action) itr.next();
      // A "default" action matches a null value or the literal "default" in any case. Example:
      // with actions [value "on", default], a null value returns the default action and "on"
      // returns the first.
      if (action.getType().equalsIgnoreCase ("default")) 
      {
        if (value != null) 
        {
          if (value.equalsIgnoreCase("default"))
            return action;
        }
        else
          return action;
      }
      else if (action.getType().equalsIgnoreCase ("value") ||
        action.getType().equalsIgnoreCase ("extn"))
      {
        // "value" and "extn" actions compare their stored value case-insensitively, so "ON"
        // matches "on"; with a null value this test is false.
        if (action.getValue().equalsIgnoreCase (value))
          return action;        
      }
    }
	// Also reached when the list is empty.
	return null;
  }
  
  /**
   * Turns "" into null so that empty form fields clear an action attribute; the argument must be
   * non-null since it is dereferenced.
   */
  private String blank2Null(String lel)
  {
    if (lel.equalsIgnoreCase(""))
      return null;
    else
      return lel;
  }
  
  /**
   * Finds the action that type selects, or starts a new one, then overwrites its attributes; a new
   * action is appended only when no existing one was matched. Callers must pass non-null type and
   * attribute strings, because they are dereferenced.
   */
  public void modifyShedElemList(Element elem,
    String show, String hide, String disable, String enable, 
    String setvalId, String value, String setvalArgs, 
    int NavTreeItemIndex, String type, String webName, String runIf,
    String invoke, String discard)
  {
    Iterator itr;
    List list;
    Action action;
    Action candidate;
    boolean newAction = true;
    
    list = elem.getAction();
    action = new Action();
    
    // Nothing is changed for a null value, whatever the type.
    if (value == null)
      return;

    // For "enum" the index picks the action; an out-of-range index (or -1) makes a new action that
    // is appended.
    if (type.equalsIgnoreCase("enum"))        
    {
      //a valid index selects an existing action to modify
      if (NavTreeItemIndex != -1 && NavTreeItemIndex < list.size()) 
      {
        action = (Action) list.get(NavTreeItemIndex);
        newAction = false;
      }
    }
    else if (type.equalsIgnoreCase("default"))  
    {
      // Only the first "default" action is reused; any later ones are left untouched.
      itr= list.iterator();
      while (itr.hasNext()) 
      {
        candidate = (Action) itr.next();
        if (candidate.getType().equalsIgnoreCase ("default")) 
        {
          action = candidate;
          newAction = false;
          break;
        }
      }
    }
    else if (type.equalsIgnoreCase("value")||
      type.equalsIgnoreCase("extn")) 
    {
      // Matching here is case-sensitive, unlike getAction, so "On" and "on" become separate
      // actions.
      for (itr = list.iterator();  itr.hasNext(); ) 
      {
        candidate = (Action) itr.next();

        if (candidate.getValue() != null)
        {
          if (candidate.getValue().equals(value)) 
          {
            action = candidate;
            newAction = false;
            break;
          }
        }
      }
      // Only value and extn actions get their value set; actions of the other types keep whatever
      // value they had.
      action.setValue(value);
    }
    else if(type.equalsIgnoreCase("mandate")) 
    {
      // Like "default": the first "mandate" action is reused, or a new one is made.
      itr= list.iterator();
      while (itr.hasNext()) 
      {
        candidate = (Action) itr.next();
        if (candidate.getType().equalsIgnoreCase ("mandate")) 
        {
          action = candidate;
          newAction = false;
          break;
        }
      }            
    }
    else
      return;
            
    // Any other type has already returned, so only the four handled types reach this point.
    action.setType(type);
    action.setShow(blank2Null(show));
    action.setHide(blank2Null(hide));
    action.setDisable(blank2Null(disable));
    action.setEnable(blank2Null(enable));
    action.setSetvalIds(blank2Null(setvalId));
    action.setSetvalArgs(blank2Null(setvalArgs));
    action.setWebName(blank2Null(webName));
    action.setRunIf(blank2Null(runIf));
    // invoke and discard are stored as given, without blank2Null, so an empty string stays empty.
    action.setInvoke(invoke);
    action.setDiscard(discard);
    
    if (newAction)
      elem.getAction().add(action);
  }

  /**
   * Deletes every value-less action of the given type, plus the first action whose value equals
   * value exactly; a null value leaves the list unchanged.
   */
  public void removeAction(Element elem, String type, String value) 
  {
    Action action;
    List list;
    Iterator itr;
    
    list = elem.getAction();
    
    if (value == null)
      return;
            
    // Value-less actions are removed through the iterator so that the loop can go on safely.
    for (itr = list.iterator(); itr.hasNext(); ) 
    {
      action = (Action) itr.next();
      if (action.getValue() == null)
      {
        if (action.getType().equals(type))
          itr.remove();
      }
      else if (action.getValue().equals(value)) 
      {
        // This removes through the list rather than the iterator, so the loop must stop right
        // after; going on would risk a ConcurrentModificationException.
        elem.getAction().remove(action);
        break;
      }
    }
  }

  /**
   * Sets only the object name and the key and range flags; name, control and the element flags
   * keep their defaults, and xelem stays null.
   */
  public xElementBean(Application app, xObject xobj) 
  {
    this.xobj = xobj;
    objName = new String(xobj.getName());
    readObjInfo(xobj);
  }

  public xObject getXObj() 
  {
    return xobj;
  }

  /**
   * Falls back to the catalog object's label when no element name was set.
   */
  public String getName() 
  {
    if (name == null)
      return xobj.getLabel();
    else
      return name;
  }

  public void setName(String name) 
  {
    this.name = name;
  }

  public String getHelp() 
  {
    return help;
  }

  public void setHelp(String help) 
  {
    this.help = help;
  }

  public boolean isNoname() 
  {
    return noname;
  }

  public void setNoname(boolean noname) 
  {
    this.noname = noname;
  }

  public boolean isShowRange() 
  {
    return showRange;
  }

  public void setShowRange(boolean showRange) 
  {
    this.showRange = showRange;
  }

  public boolean isShowDefaults() 
  {
    return showDefault;
  }

  public void setShowDefaults(boolean showDefault) 
  {
    this.showDefault = showDefault;
  }

  public String getValue() 
  {
    return value;
  }

  public void setValue(String value) 
  {
    this.value = value;
  }

  public boolean isIterate() 
  {
    return iterate;
  }

  public void setIterate(boolean iterate) 
  {
    this.iterate = iterate;
  }

  public boolean isFilter() 
  {
    return filter;
  }

  public boolean isHidden() 
  {
    return hidden;
  }

  public String getObjName() 
  {
    return objName;
  }

  public void setFilter(boolean filter) 
  {
    this.filter = filter;
  }

  public boolean isList() 
  {
    return list;
  }

  public void setList(boolean list) 
  {
    this.list = list;
  }

  public boolean isCollate() 
  {
    return collate;
  }

  public void setCollate(boolean collate) 
  {
    this.collate = collate;
  }

  public void setHidden(boolean hidden) 
  {
    this.hidden = hidden;
  }

  public xeControl getControl() 
  {
    return control;
  }

  public void setControl(xeControl control) 
  {
    this.control = control;
  }
  public String getUiEnum()
  {
    return uiEnum;
  }
  /**
   * Null for beans built straight from an xObject unless setXElement was called.
   */
  public xElement getXElement()
  {
      return xelem;
  } 
  public void setXElement(xElement xe)
  {
      this.xelem = xe;
  }
}

package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import xie.autogen.misc.And;
import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Misc;
import xie.autogen.misc.Or;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Regexpor;
import xie.autogen.misc.Validation;
import xie.gui.core.Application;

/**
 * Holds the validation rule files. valHash maps each file and each rule node to the list of its
 * direct children, rebuilt by prepareHashForVal.
 */
public class xValidationContainerDupe extends xMiscContainer
{
	LinkedHashMap<Object,ArrayList> valHash = new LinkedHashMap<Object,ArrayList>();
	ArrayList<Validation> valList = new ArrayList<Validation>();
	ArrayList<And> andList = new ArrayList<And>();
	ArrayList<Or> orList = new ArrayList<Or>();
	ArrayList<Regexpand> rpAndList = new ArrayList<Regexpand>();
	ArrayList<Regexpor> rpOrList = new ArrayList<Regexpor>();
	
	public xValidationContainerDupe()
	{
		super("Valdefs");
	}
	
	/**
	 * The file is written to disk with an empty Misc stamped with the application version before
	 * it is registered by its absolute path.
	 */
	public boolean addNewFile(File f , Object parentObj) throws FileNotFoundException
	 {
		FastPathXML fx = new FastPathXML();
		Misc misc = new Misc();
		misc.setVersion(Application.miscXmlVersion);
		fx.setMisc(misc);
		xMiscXmlFile fxf = new xMiscXmlFile(f.getAbsolutePath());
		fxf.setObj(fx);
		fxf.save();
		return add(f.getAbsolutePath(), parentObj);
	 }
	
	public boolean add(String fileName, Object parentObj)
	{
		if(super.add(fileName, parentObj)==false)return false;
		return true;
	}
	
	
	public ArrayList<Validation> getValList(){return valList;}
	public ArrayList<And> getAndList(){return andList;}
	public ArrayList<Or> getOrList(){return orList;}
	public ArrayList<Regexpand> getRegExpAndList(){return rpAndList;}
	public ArrayList<Regexpor> getRegExpOrList(){return rpOrList;}
	
	/**
	 * Rebuilds valHash and the validation, and, or and regexp lists from all
	 * validation xml files. Must be called before valHash is used, since the
	 * hash changes whenever the rules change.
	 */
	public void prepareHashForVal()
	{
		// Every list is replaced rather than appended to, so repeated calls do not collect
		// duplicates.
		valHash = new LinkedHashMap<Object,ArrayList>();
		valList = new ArrayList<Validation>();
		andList = new ArrayList<And>();
		orList = new ArrayList<Or>();
		rpAndList = new ArrayList<Regexpand>();
		rpOrList = new ArrayList<Regexpor>();
		
		for(int j=0;j<miscXmlFileList.size();j++)//file parent loop
		{
			xMiscXmlFile fxf = miscXmlFileList.get(j);
			FastPathXML fxml = (FastPathXML)fxf.getObj();
			// A file whose object is null is skipped, and only TYPE_VALIDATION files contribute.
			if(fxml == null) continue;
			ArrayList childList = new ArrayList();
			if(fxf.getType().equals(xMiscXmlFile.TYPE_VALIDATION))
			{
				valHash.put(fxf, childList); //add filename as key
				for(Validation currentValidation : fxml.getMisc().getValidation())
				{
					ArrayList der =new ArrayList();
					// childList was replaced after the previous validation, so the file's own list
					// is fetched again to keep adding to it.
					if(valHash.get(fxf)!=null)
					childList = valHash.get(fxf); //add still file list . already contains other validation
					valList.add(currentValidation);
					childList.add(currentValidation);
					childList = new ArrayList();
					// Each validation is keyed to the And and Or groups directly under it.
					valHash.put(currentValidation, childList ); //add the currentValidation as a key to an empty list .
					//now look for heirarchy
					
					for(Object tempObj : currentValidation.getAndOrOr())
					{
						if(tempObj instanceof And)
						{
							der.add((And)tempObj);
							childList.add((And)tempObj);
						}
						if(tempObj instanceof Or)
						{
							der.add((Or)tempObj);
							childList.add((Or)tempObj);
						}
					}//and or loop
					
					//iterate the der list, which grows while it is walked, and add each element as a key with its children
					for(int m = 0 ; m<der.size();m++)
					{
						// The walk is breadth first: children appended to der are reached later in
						// this loop because the size is checked on every pass.
						childList = new ArrayList();//childList for derivative
						Object derEle;
						derEle = der.get(m);
						
						if(derEle instanceof And)
						{
							for(Object tempObj :((And)derEle).getAndOrOrOrRegexpand())
							{
								der.add(tempObj);
								childList.add(tempObj);
							}
							andList.add((And)derEle);
						}
						if(derEle instanceof Or)
						{
							for(Object tempObj :((Or)derEle).getAndOrOrOrRegexpor())
							{
								der.add(tempObj);
								childList.add(tempObj);
							}
							orList.add((Or)derEle);
						}
						if(derEle instanceof Regexpand)
						{
							rpAndList.add((Regexpand)derEle);
						}
						if(derEle instanceof Regexpor)
						{
							rpOrList.add((Regexpor)derEle);
						}
					
						// Every node gets a key, including Regexpand and Regexpor leaves, which
						// map to an empty list.
						valHash.put(derEle, childList);	
					}
				}//valdations loop
			}//validation check condition
}//file loop
			return;
}
public boolean isValidation(Object o)
{
	if(o instanceof Validation) return true;
	return false;
}
public boolean isAnd(Object o)
{
	if(o instanceof And) return true;
	return false;
}
public boolean isOr(Object o)
{
	if(o instanceof Or) return true;
	return false;
}
public boolean isRegexpand(Object o)
{
	if(o instanceof Regexpand) return true;
	return false;
}
public boolean isRegexpor(Object o)
{
	if(o instanceof Regexpor) return true;
	return false;
}
//checks if they are terminating the group.
public boolean isCloseOr(Object s)
{
	// s must be a String; any other object throws ClassCastException.
	if((((String)s).compareTo("cOr"))==0) return true;
	return false;
}
public boolean isCloseAnd(Object s)
{
	if((((String)s).compareTo("cAnd"))==0) return true;
	return false;
}
public ArrayList<Object> getNodes(Object parent)
{//returns the flattened tree of a validation, groups closed by "cAnd" / "cOr"
	 ArrayList nodes = new ArrayList();
	 ArrayList parents = new ArrayList();//means parents those are either and or or.
	// Only a Validation parent yields nodes; for any other object the list is empty.
	if(parent instanceof Validation)
	{
			for(Object tempObj : ((Validation)parent).getAndOrOr())
			{
				if(tempObj instanceof And)
				{
					parents.add((And)tempObj);
				}
				else if(tempObj instanceof Or)
				{
					parents.add((Or)tempObj);
				}
			}//and or loop
	   
			//look for each parent if it has any child groups
			ArrayList newNodes = new ArrayList();
			ArrayList genchildParents = new ArrayList();
			boolean derive = false;
			for(int m = 0 ; m<parents.size() ; m++)
			{
				Object desParent = parents.get(m);
				nodes.add(desParent);
				newNodes = new ArrayList();
				genchildParents = new ArrayList();
				derive = false;
				if(desParent instanceof And)
				{
					for(Object tempObj :((And)desParent).getAndOrOrOrRegexpand())
					{
						if((tempObj instanceof And) || tempObj instanceof Or)//if first child is not termintaing keep this going.
						{
							genchildParents.add(tempObj);
							derive = true; //iterate inside it.
						}
						else if(tempObj instanceof Regexpand)
						{
							nodes.add(tempObj);
						}
						
					}
					if(derive) newNodes = traverseChildList(genchildParents);
					nodes.addAll(newNodes);
					nodes.add("cAnd");	
				}
				else if(desParent instanceof Or)
				{
					for(Object tempObj :((Or)desParent).getAndOrOrOrRegexpor())
					{
						if((tempObj instanceof And) || tempObj instanceof Or)//if first child is not termintaing keep this going.
						{
							genchildParents.add(tempObj);
							derive = true;
						}
						else if(tempObj instanceof Regexpor)
						{
							nodes.add(tempObj);
						}
					}//regexpor loop
					if(derive) newNodes = traverseChildList(genchildParents);
					nodes.addAll(newNodes);
					nodes.add("cOr");	
				}
					
			}//parent loop
	}//validation loop
	return nodes;
	

}//function ending;

/**
 * Each parent is emitted, then its regexp leaves, then its nested groups flattened recursively,
 * then "cAnd" or "cOr". For example, And{R1, Or{R2}} gives And, R1, Or, R2, cOr, cAnd. Recursion
 * depth equals nesting depth.
 */
public ArrayList<Object> traverseChildList(ArrayList parents)
{
	int count=0;
	ArrayList genchildParents = new ArrayList();
	ArrayList nodes = new ArrayList();
	ArrayList newNodes = new ArrayList();
	boolean derive = false;
	for(int m = 0 ; m<parents.size() ; m++)
	{
		Object desParent = parents.get(m);
		nodes.add(desParent);
		newNodes = new ArrayList();
		genchildParents = new ArrayList();
		derive = false;
		if(desParent instanceof And)
		{
			for(Object tempObj :((And)desParent).getAndOrOrOrRegexpand())
			{
				if((tempObj instanceof And) || tempObj instanceof Or)//if first child is not termintaing keep this going.
				{
					genchildParents.add(tempObj);
					derive = true; //iterate inside it.
				}
				else if(tempObj instanceof Regexpand)
				{
					nodes.add(tempObj);
				}
				
			}
			if(derive) newNodes = traverseChildList(genchildParents);
		nodes.addAll(newNodes);
		nodes.add("cAnd");	
		}//and loop
		if(desParent instanceof Or)
		{
			for(Object tempObj :((Or)desParent).getAndOrOrOrRegexpor())
			{
				if((tempObj instanceof And) || tempObj instanceof Or)
				{
					genchildParents.add(tempObj);
					derive = true;
				}
				else if(tempObj instanceof Regexpor) {nodes.add(tempObj);}//terminating conditions
			}//regexpor loop
			if(derive) newNodes = traverseChildList(genchildParents);
			nodes.addAll(newNodes);
			nodes.add("cOr");	
		
		}//or loop
	}//parent loop
	return nodes;
}
public boolean hasNext(Object parent, Object ref)
{
	//checks whether ref is the last node of the parent's tree
	ArrayList hasNexts = new ArrayList();
	ArrayList list = getNodes(parent);
			// The check is by identity against the last flattened node. An empty list from
			// getNodes makes get(-1) throw, so parent must be a Validation with at least one
			// group.
			if(ref ==  list.get(list.size()-1))
			return false;
			return true;
}
public Object findParent(Object ref) //gives the immidiate parent
{
	Object referredParent = null;
	// One index walks the file, validation, And and Or lists together. The loop ends only once i
	// is past the longest of them. These lists come from the last prepareHashForVal call, so nodes
	// added after it are not found.
	for(int i=0;;i++)
	{
		boolean available = false;
		if(i<miscXmlFileList.size())
		{
			available = true;
			if(miscXmlFileList.get(i).getFastPath().getMisc().getValidation().contains(ref))
				{referredParent = (Object)miscXmlFileList.get(i);return referredParent;}
			
		}
		  
		  if(i<valList.size())
		  {
			available = true;
		  	if(valList.get(i).getAndOrOr().contains(ref))
		  		{referredParent = (Object)valList.get(i);return referredParent;}
		  	
		  }
		  if(i<andList.size())
		  {
			available = true;
		  	if(andList.get(i).getAndOrOrOrRegexpand().contains(ref))
		  		{referredParent = (Object)andList.get(i);return referredParent;}
		  	
		  }
		  if(i<orList.size())
		  {
			available = true;
		  	if(orList.get(i).getAndOrOrOrRegexpor().contains(ref))
		  		{referredParent = (Object)orList.get(i);return referredParent;}
		  	
		  }
		  if(!available) break;//stop once every list has been walked to its end
	  }//loop
	return null;
}
public boolean hasParent(Object ref) //tells if there is an immidiate parent
{
	for(int i=0;;i++)
	{
		boolean available = false;
		if(i<miscXmlFileList.size())
		{
			available = true;
			if(miscXmlFileList.get(i).getFastPath().getMisc().getValidation().contains(ref))
				{return true;}
			
		}
		  
		  if(i<valList.size())
		  {
			available = true;
		  	if(valList.get(i).getAndOrOr().contains(ref))
		  		{return true;}
		  	
		  }
		  if(i<andList.size())
		  {
			available = true;
		  	if(andList.get(i).getAndOrOrOrRegexpand().contains(ref))
		  		{return true;}
		  	
		  }
		  if(i<orList.size())
		  {
			available = true;
		  	if(orList.get(i).getAndOrOrOrRegexpor().contains(ref))
		  		{return true;}
		  	
		  }
		  if(!available) break;//stop once every list has been walked to its end
	  }//loop
	System.out.println("returning null ob...........");
	return false;
}
public Object findIf(String refIf)
{//finds a validation whose name matches refIf
	for(int i=0;;)
	{
		boolean available = false;
		  if(i<valList.size())
		  {
			available = true;
			 String elementName = valList.get(i).getName();
		  	// refIf is used as a regular expression that must match the whole name. The first
		  	// match in valList order is returned.
		  	if(elementName.matches(refIf))
		  		{
		  		Object validation = valList.get(i);
		  		return validation;
		  		}
		  	
		  }
		  
		  if(!available) break; 
		  i++;
	  }//loop
	System.out.println("returning null ob...........");
	return null;
}
/**
 * o is attached only when its type fits under the parent's type. A Validation goes into fxf
 * regardless of parent. Otherwise false is returned and nothing is written. Call prepareHashForVal
 * again before findParent or hasParent can see the new node.
 */
public boolean add(Object o , Object parent, xMiscXmlFile fxf)
{ 
	FastPathXML fx = (FastPathXML)fxf.getObj();
	
	if((o instanceof Validation))
		{
		
		fx.getMisc().getValidation().add((Validation)o);
		}
	else if(((o instanceof And) || (o instanceof Or)) && parent instanceof Validation)
		{
			((Validation)parent).getAndOrOr().add(o);
		}
	else if((o instanceof And || o instanceof Or || o instanceof Regexpand) && parent instanceof And){
		((And)parent).getAndOrOrOrRegexpand().add(o);
	}
else if((o instanceof And || o instanceof Or || o instanceof Regexpor) && parent instanceof Or){
		((Or)parent).getAndOrOrOrRegexpor().add(o);
	}
	else return false;
	
		// A write failure is printed and returns false. The in-memory change stays.
		try{return fxf.write(fxf.getFileName());}
		catch(Exception e){System.out.println(e);return false;}
}

/**
 * The type of refParent chooses which child list obj is removed from. fxf is only the file that
 * gets rewritten.
 */
public boolean remove(xMiscXmlFile fxf, Object obj, Object refParent)
{ 
	if((refParent instanceof xMiscXmlFile))
	{
	 ((xMiscXmlFile)refParent).getFastPath().getMisc().getValidation().remove(obj);
	}
	else if(refParent instanceof Validation){
		((Validation)refParent).getAndOrOr().remove(obj);
	}
	else if(refParent instanceof And){
	((And)refParent).getAndOrOrOrRegexpand().remove(obj);
	}
else if(refParent instanceof Or){
		((Or)refParent).getAndOrOrOrRegexpor().remove(obj);
	}
	else {
		return false;
	}
		try{return fxf.write(fxf.getFileName());}
		catch(Exception e){System.out.println(e);return false;}
}
	
}

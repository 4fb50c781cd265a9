/*
 * Registers validation definition XML files with the container and keeps an index over the
 * validation trees they hold, where a Validation holds And and Or nodes, an And holds And, Or and
 * Regexpand children, and an Or holds And, Or and Regexpor children. prepareHashForVal rebuilds
 * flat lists of each node kind plus a map from each file or node to its direct children, and
 * save(mf, true), add and remove trigger it after writing. Lookups such as findParent, findLevel
 * and findVal read those lists, so they reflect only the last rebuild. getNodes flattens one
 * validation into a display order closed by "cAnd" and "cOr" marker strings.
 */
package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import xie.autogen.misc.And;
import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Misc;
import xie.autogen.misc.Or;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Regexpor;
import xie.autogen.misc.Validation;
import xie.core.util.xLog;
import xie.gui.core.Application;

public class xValidationContainer extends xMiscContainer{
	
	 /**
	  * Maps each validation file to its Validations and each Validation, And, Or, Regexpand or
	  * Regexpor to the list of its direct children; leaves map to empty lists.
	  */
	 LinkedHashMap<Object,ArrayList> valHash = new LinkedHashMap<Object,ArrayList>() ;
	 /**
	  * Filled by prepareHashForVal in breadth-first order per validation; replaced, not cleared,
	  * on each rebuild, so callers holding an old list keep stale contents.
	  */
	 ArrayList<Validation> valList = new ArrayList<Validation>();
	 ArrayList<And>  andList = new ArrayList<And>();
	 ArrayList<Or>  orList = new ArrayList<Or>();
	 ArrayList<Regexpand> rpAndList = new ArrayList<Regexpand>();
	 ArrayList<Regexpor> rpOrList= new ArrayList<Regexpor>();
	 
	 
	 
	 public xValidationContainer() {
		super("Valdefs") ;
	}

	 /**
	  * Writes an empty Misc document stamped with the application's misc version to the file, so
	  * the file exists on disk before it is registered, then saves again with tree set so the new
	  * file enters the index.
	  */
	 public  boolean addNewFile(File fn,Object o) throws FileNotFoundException{
			
			
			FastPathXML fpx = new FastPathXML();
			Misc m = new Misc();
			m.setVersion(Application.miscXmlVersion);
			fpx.setMisc(m);
			xMiscXmlFile mf= new xMiscXmlFile(fn.getAbsolutePath());
			mf.setObj(fpx);
			save(mf, false);
			
			super.add(fn.getAbsolutePath(),o);
			save(mf,true);
			return true;
		}

	 @Override
	 public  boolean add(String fn,Object o){
			xLog.response("Adding validation xml file :"+fn);
			if(!super.add(fn, this))return false;
			return true;
		}
	 
	 /**
	  * Collects validation names from every registered file plus the candidate file, then rejects
	  * the candidate if any of its names occurs more than once. Example: registered names [A] and
	  * candidate names [A, B] give [A, A, B]; for A indexOf is 0 and lastIndexOf is 1, so the
	  * result is false.
	  */
	 public boolean isValid(xMiscXmlFile mf){
		 ArrayList<String> valNL = new ArrayList<String>();//ValName List
		 Iterator it = this.getmiscXmlFileList().iterator();
		 while(it.hasNext()){
			 xMiscXmlFile mFile= (xMiscXmlFile)it.next();
			 List<Validation> val = (mFile.getFastPath().getMisc().getValidation());
			 for(Validation v : val){
				 valNL.add(v.getName());
			 }
		 }
		 FastPathXML fpx = mf.getFastPath();
		 List<Validation> val = fpx.getMisc().getValidation();
		 for(Validation v : val){
			 valNL.add(v.getName());
		 }
		 
		 for(Validation v : val){
			 if( valNL.indexOf(v.getName()) !=  valNL.lastIndexOf(v.getName()) ){
				xLog.error("xValidationContainer : Invalid Validations File with Duplicate Validation "
				 										+v.getName());
				 return false;
			 }
		 }
		 return true;
	 }
	 
	 public  ArrayList<Validation> getValList(){
		 return valList;
	 }
	 public  ArrayList<And> getAndList(){
		 return andList;
	 }
	 public  ArrayList<Or> getOrList(){
		 return orList;
	 }
	 
	 public  ArrayList<Regexpand> getRegExpAndList(){
		 return rpAndList;
	 }
	 
	 public  ArrayList<Regexpor> getRegExpOrList(){
		 return rpOrList;
	 }
	 
	 public LinkedHashMap getHashForVal(){
		 return valHash;
	 }
	 
	/**
	 * Resets every index first so nodes from removed or edited files do not linger; files without
	 * a parsed object or not of validation type are skipped.
	 */
	public void prepareHashForVal(){
		 valHash = new LinkedHashMap<Object,ArrayList>() ;
		 valList = new ArrayList<Validation>();
		 andList = new ArrayList<And>();
		 orList = new ArrayList<Or>();
		 rpAndList = new ArrayList<Regexpand>();
		 rpOrList= new ArrayList<Regexpor>();
		 for(xMiscXmlFile mf : this.miscXmlFileList){
			 FastPathXML obj = (FastPathXML)mf.getObj();
			 if(obj == null) continue;
			 ArrayList<Object> vl = new ArrayList<Object>();
			 if(!mf.getType().equals(xMiscXmlFile.TYPE_VALIDATION)) continue; 
			 valHash.put(mf, vl);
			 for(Validation vt : obj.getMisc().getValidation()){
				 ArrayList<Object> ol = new ArrayList<Object>();
				 // vl still holds the file's list here only for the first validation; later
				 // iterations reset vl to the previous validation's list, so the file's list is
				 // fetched back from the map before appending.
				 if(valHash.get(mf) != null){
					 vl = valHash.get(mf);
				 }
				 valList.add(vt);
				 vl.add(vt);
				 vl = new ArrayList<Object>();
				 valHash.put(vt, vl);
				 List<Object> obs = vt.getAndOrOr();

				 // direct And/Or children of the validation
				 for(Object  ob : obs){
					
					 if(ob instanceof And){
							ol.add((And)ob);
						 	vl.add((And)ob);
					 }
					 if(ob instanceof Or){
							 ol.add((Or)ob);
							 vl.add((Or)ob);
					 }
				 }
				 // breadth-first walk: children are appended to ol while iterating
				 for(int i =0;i<ol.size();i++){ 
					 vl = new ArrayList<Object>();
					 Object ol_ob = ol.get(i);
					
					 if(ol_ob instanceof And){
						 And a = (And)ol_ob;
						 List<Object> fail = a.getAndOrOrOrRegexpand();
						 
						 for( Object f : fail){
								 ol.add(f);
								 vl.add(f);
						 }
						 andList.add((And)ol_ob);

					 }
					 if(ol_ob instanceof Or){
						 Or o = (Or)ol_ob;
						 
						 List<Object> fail = o.getAndOrOrOrRegexpor();
						 
						 for(Object f : fail){
								 ol.add(f);
								 vl.add(f);
						 }
						 orList.add((Or)ol_ob);
					 }
					 if(ol_ob instanceof Regexpand){
						
						 rpAndList.add((Regexpand)ol_ob);
					 }
					 if(ol_ob instanceof Regexpor){
						
						 rpOrList.add((Regexpor)ol_ob);
					 }
					 valHash.put(ol_ob, vl);
				 }
			 }
		 }
	 }
	 
	 /**
	  * Any exception from writing is printed and swallowed, and the index is then not rebuilt, so
	  * a failed write leaves the index as it was.
	  */
	 public void save(xMiscXmlFile mf,boolean tree){
			  
			try{
			 mf.write(mf.getFileName());
				  if(tree){
						prepareHashForVal();
				  }
	
			}catch(Exception e){System.out.println(e);
	
			}
		} 
	 
		public boolean isValidation(Object o){
			 if(o instanceof Validation ){
				 return true;
			 }
			return false;
		}
		
		public boolean isAnd(Object o){
			 if( o instanceof And){
				 return true;
			 }
			return false;
		}
		
		public boolean isOr(Object o){
			if( o instanceof Or){
				 return true; 
			}
			return false;
		}
		
		public boolean isRegexpand(Object o){
			if( o instanceof Regexpand){
				 return true; 
			}
			return false;
		}
		
		public boolean isRegexpor(Object o){
			if( o instanceof Regexpor){
				 return true; 
			}
			return false;
		}
		
		/**
		 * o must be a String; any other type makes the cast throw ClassCastException.
		 */
		public boolean isCloseOr(Object o){
			if( ((String)o).compareTo("cOr") == 0){
				 return true; 
			}
			return false;
		}
		
		public boolean isCloseAnd(Object o){
			if( ((String)o).compareTo("cAnd") == 0){
				 return true; 
			}
			return false;
		}
		
		/**
		 * Builds a pre-order list for one Validation: each direct And/Or is followed by its own
		 * regexp leaves, then its nested And/Or subtree, then its close marker. Example: And a
		 * holding Regexpand r1 and Or o holding Regexpor r2 yields [a, r1, o, r2, "cOr", "cAnd"].
		 * Anything other than a Validation returns an empty list.
		 */
		public ArrayList<Object> getNodes(Object o){
			ArrayList<Object> al = new ArrayList<Object>();
			ArrayList<Object> cl = new ArrayList<Object>();
			if(o instanceof Validation){
				List<Object> fail = ((Validation)o).getAndOrOr();
				for(Object f : fail ){
					if(f instanceof And){
						cl.add((And)f);
						al.add((And)f);
					}
					if(f instanceof Or){
						cl.add((Or)f);
						al.add((Or)f);
					}
				}
				
				int i = 0;
				boolean hasChild = false;
				// hasChild is set once any node has And/Or children and is not reset for later
				// siblings; traverseChildList on an empty list then simply returns an empty list.
				for(i=0;i<cl.size();i++){
					Object c = cl.get(i);
					if(c instanceof And ){
						ArrayList<Object> tmpList = new ArrayList<Object>();
						ArrayList<Object> retList= new ArrayList<Object>();
						
						List<Object> fail1 =  ((And)c).getAndOrOrOrRegexpand();
						for(Object f1 : fail1 ){
							if(f1 instanceof And){
								tmpList.add((And)f1);
								hasChild=true;
							}
							if(f1 instanceof Or){
								tmpList.add((Or)f1);
								hasChild=true;
							}
							if(f1 instanceof Regexpand){
									al.add(f1);
							}
						}
						if(hasChild == true){
							retList = traverseChildList(tmpList);
							if(retList.size() != 0 ) al.addAll(retList);
						}
						al.add("cAnd");
					}
					else if(c instanceof Or){
						ArrayList<Object> tmpList = new ArrayList<Object>();
						ArrayList<Object> retList= new ArrayList<Object>();
						
						List<Object> fail1 =  ((Or)c).getAndOrOrOrRegexpor();
						for(Object f1 : fail1 ){
							if(f1 instanceof And){
								tmpList.add((And)f1);
								hasChild=true;
							}
							if(f1 instanceof Or){
								tmpList.add((Or)f1);
								hasChild=true;
							}
							if(f1 instanceof Regexpor){
									al.add(f1);
							}
						}
						if(hasChild == true){
							retList = traverseChildList(tmpList);
							if(retList.size() != 0 ) al.addAll(retList);
						}
						al.add("cOr");
					}
				}
			}
			return al;
		}
		
		/**
		 * Recursive helper for getNodes: emits each node, its regexp leaves, its nested subtree
		 * and then its close marker, so leaves always precede nested And/Or children regardless of
		 * XML order.
		 */
		public ArrayList<Object> traverseChildList(ArrayList cl){
			int i = 0;
			boolean hasChild = false;
			ArrayList<Object> al = new ArrayList<Object>(); 
			for(i=0;i<cl.size();i++){
				Object c = cl.get(i);
				al.add(c);
				if(c instanceof And){
					ArrayList<Object> tmpList = new ArrayList<Object>();
					ArrayList<Object> retList= new ArrayList<Object>();

					List<Object> fail1 =  ((And)c).getAndOrOrOrRegexpand();
					for(Object f1 : fail1 ){
						if(f1 instanceof And){
							tmpList.add((And)f1);
							hasChild=true;
						}
						if(f1 instanceof Or){
							tmpList.add((Or)f1);
							hasChild=true;
						}
						if(f1 instanceof Regexpand){
								al.add(f1);
						}
					}
					if(hasChild == true){
						retList = traverseChildList(tmpList);
						if(retList.size() != 0 ) al.addAll(retList);
					}
					
					al.add("cAnd");
				}
				if(c instanceof Or){
					ArrayList<Object> tmpList = new ArrayList<Object>();
					ArrayList<Object> retList= new ArrayList<Object>();
					
					List<Object> fail1 =  ((Or)c).getAndOrOrOrRegexpor();
					for(Object f1 : fail1 ){
						if(f1 instanceof And){
							tmpList.add((And)f1);
							hasChild=true;
						}
						if(f1 instanceof Or){
							tmpList.add((Or)f1);
							hasChild=true;
						}
						if(f1 instanceof Regexpor){
								al.add(f1);
						}
					}
					if(hasChild == true){
						retList = traverseChildList(tmpList);
						if(retList.size() != 0 ) al.addAll(retList);
					}
					
					al.add("cOr");
					
				}
				
			}
			return al;
		}
		
	/**
	 * Compares by reference against the last element of the flattened list, which is a close
	 * marker string whenever the validation has any And/Or. A validation with no And/Or children
	 * yields an empty list, and al.get(-1) throws.
	 */
	public boolean hasNext(Object val,Object o){
			
			ArrayList<Object> al = new ArrayList<Object>();
			
			
			al = getNodes(val);
			if(o == al.get(al.size()-1)){
				return false;
			}
			return true;	
		}
	
	
	/**
	 * Depth is counted by walking up through findParent: a Validation is 0, an And directly under
	 * it is 1, and a Regexpand inside that And is 2. Objects that are not tree nodes give -1, and
	 * a node with no parent found ends with findLevel(null) = -1, so it scores 0.
	 */
	public int  findLevel(Object o){
		if(o instanceof Validation){
			return 0;
		}
		if(! (o instanceof And) && !(o instanceof Or) && !(o instanceof Regexpand) && !(o instanceof Regexpor)){
			return -1;
		}
		Object oparent = findParent(o);
		int j=1;
		 j += findLevel(oparent) ;
		return j;
	}
	
	/**
	 * Scans the file list and the three container lists in lockstep by index i until i passes the
	 * longest list, returning the first file or node whose child list contains o; needs a current
	 * index from prepareHashForVal.
	 */
	public Object findParent(Object o){
			int i = 0;
			while(true){
			boolean f = false;
			if(i < miscXmlFileList.size()){
				if(miscXmlFileList.get(i).getFastPath().getMisc().getValidation().contains(o)) return miscXmlFileList.get(i);
				f = true;
			}
			if(i < valList.size()){
				if(valList.get(i).getAndOrOr().contains(o)) return valList.get(i);
				f = true;
			}
			if(i < andList.size()){
				if(andList.get(i).getAndOrOrOrRegexpand().contains(o)) return andList.get(i);
				f =  true;
			}
			if(i < orList.size()){
				if(orList.get(i).getAndOrOrOrRegexpor().contains(o)) return orList.get(i);
				f = true;
			}
			
			if(f==false)
				break;
			i++;
			}
			return null;
		
	}
	public boolean hasParent(Object o){
		int i = 0;
		while(true){
		boolean f = false;
		if(i < miscXmlFileList.size()){
			if(miscXmlFileList.get(i).getFastPath().getMisc().getValidation().contains(o)) return true;
			f = true;
		}
		if(i < valList.size()){
			if(valList.get(i).getAndOrOr().contains(o)) return true;
			f = true;
		}
		if(i < andList.size()){
			if(andList.get(i).getAndOrOrOrRegexpand().contains(o)) return true;
			f =  true;
		}
		if(i < orList.size()){
			if(orList.get(i).getAndOrOrOrRegexpor().contains(o)) return true;
			f = true;
		}
		
		if(f==false)
			break;
		i++;
		}
		System.out.println("returning null ob...........");
		return false;
	
}
	
	/**
	 * The argument is used as a regular expression against validation names, and the first match
	 * in index order is returned.
	 */
	public Object findIf(String and){
		int i = 0;
		while(true){
		boolean f = false;
		
			if(i < valList.size()){
				
				if(valList.get(i).getName().matches(and)) return valList.get(i);			
				f = true;
			}
		if(f==false)
			break;
		i++;
		}
		System.out.println("returning null ob...........");
		return null;
	}
	
	/**
	 * Accepted pairs follow the tree rules: a Validation goes into the file whatever v is, And/Or
	 * under a Validation, And/Or/Regexpand under an And, and And/Or/Regexpor under an Or. Other
	 * pairs return false without saving.
	 */
	public boolean add(Object o,Object v,xMiscXmlFile mf){
		FastPathXML obj = (FastPathXML)mf.getObj();
		if(o instanceof Validation){
			obj.getMisc().getValidation().add((Validation)o);
		}
		else if((o instanceof And || o instanceof Or) && v instanceof Validation){
				((Validation)v).getAndOrOr().add(o);
		}
		else if ((o instanceof And || o instanceof Or || o instanceof Regexpand) && v instanceof And){
				((And)v).getAndOrOrOrRegexpand().add(o);
		}
		else if ((o instanceof And || o instanceof Or || o instanceof Regexpor) && v instanceof Or){
				((Or)v).getAndOrOrOrRegexpor().add(o);
		}
		else return false;
		
		save(mf,true);
		return true;
	}
	
	/**
	 * v is the parent that currently holds o, while mf is the file that gets rewritten and
	 * reindexed afterwards.
	 */
	public boolean remove(xMiscXmlFile mf,Object o,Object v ){
			if(v instanceof xMiscXmlFile ){
				((xMiscXmlFile)v).getFastPath().getMisc().getValidation().remove( o);
				
			}
			else if((v instanceof Validation) ){
				((Validation)v).getAndOrOr().remove(o);
			}
			else if (v instanceof And ){
				((And)v).getAndOrOrOrRegexpand().remove(o)	;	
			}
			else if (v instanceof Or ){
				((Or)v).getAndOrOrOrRegexpor().remove(o)	;
					
			}
			else return false;
			
			save(mf,true);
			return true;
		
		
	}
	
	public boolean checkValHasChild(Object val){
		if(val instanceof Validation ){
			 Iterator<Object> it = ((Validation)val).getAndOrOr().iterator();
		 	 if(it.hasNext()){
		 		it.next();
		 		return true;
		 	}
		 	return false;
		}
		return false;
	}
	
	/**
	 * Exact name match against the index, so it finds only validations present at the last
	 * prepareHashForVal.
	 */
	public Validation findVal(String set){
		ArrayList<Validation> vl = new ArrayList<Validation>();
		vl = this.getValList();
		for(Validation v : vl){
			if(set.equals(v.getName())){
				return v;
			}
		}
		return null;
	}
}

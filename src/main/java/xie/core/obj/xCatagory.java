/*
 * Groups modules loaded from one or more Objectxml documents under a validated category name. It
 * keeps two views in step: xModule wrappers in moduleList and the raw documents in objXmlList,
 * along with the distinct source file names. Constructors only check the name and, for the
 * Objectxml form, the document; modules arrive through add(Objectxml, xContainer). Later calls
 * that add, rename or remove modules also change the backing documents' module lists. Modules that
 * xieHelper.isCompileIf rejects are skipped, and a repeated module name is allowed only when the
 * repeat is compiled out.
 */
package xie.core.obj;

import java.util.ArrayList;

import xie.autogen.obj.Module;
import xie.autogen.obj.Objectxml;
import xie.core.util.RegularExpressions;
import xie.core.util.xContainer;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.gui.core.Application;

public class xCatagory{
	/**
	 * Each wrapper holds a Module taken from a document in objXmlList; remove methods match
	 * wrappers to documents through getMod().
	 */
	ArrayList<xModule> moduleList = new ArrayList<xModule>();
	ArrayList<Objectxml> objXmlList = new ArrayList<Objectxml>(); 
	ArrayList<String> fileList = new ArrayList<String>();
	String name = null;
	xContainer container=null;
	/**
	 * Overwritten by every successful add(Objectxml), so it reflects only the most recently added
	 * document being named "xLib".
	 */
	public boolean isPvt=false;

	public String getName() {
		return name;
	}
	
	public ArrayList<String> getFileList(){
		return fileList;
	}
	
	@Override
	public String toString() {
		return getName();
	}
	public xCatagory(String name, String fileName){
		this.name = name;
		setFileName(fileName);
		boolean valid = RegularExpressions.isValidWithoutUnderScore(this.name);
		if(!valid){
			xLog.error("Invalid Catagory Name : "+this.name);
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Validates but does not load any modules, so a caller still has to pass the same document to
	 * add() to populate the category.
	 */
	public xCatagory(Objectxml objectxml, String fileName){
		name = objectxml.getName();
		setFileName(fileName);
		boolean valid = RegularExpressions.isValidWithoutUnderScore(this.name);
		if(!valid){
			xLog.error("Invalid Catagory Name : "+this.name);
			throw new IllegalArgumentException();
		}
		xLog.trace("xCategory : Creating a new category with name "+name);
		if(!isValid(objectxml)){
			xLog.error("xCategory : Category creation failed. ");
			throw new IllegalArgumentException();
		}
		xLog.trace("xCategory : New Category : "+name+" contains "+objectxml.getModule().size()+" modules");
	}
	
	/**
	 * Linear scan keeps names distinct, for example setting "a.xml" twice leaves one entry.
	 */
	public void setFileName(String fileName){
		boolean found=false;
		for(int i=0;i<fileList.size();i++){
			if(fileList.get(i).equals(fileName)){
				found=true;
				break;
			}
		}
		if(!found) {
			fileList.add(fileName);
		}
	}

	/**
	 * Compiled-out modules are never validated themselves. A compiled-in module fails on a
	 * same-named peer unless that peer is compiled out, so modules A (in), A (out) and B pass,
	 * while two compiled-in A modules fail.
	 */
	public boolean isValid(Objectxml objectxml){
		boolean valid = true;
		if(!objectxml.getName().equals(name)){
			xLog.error("xCatagory:isValid() : "
					+name+" is differnt from parameter : "+objectxml.getName());
			return false;
		}
		outer:
		for (Module module : objectxml.getModule()) {
			if(!xieHelper.isCompileIf(module)){
				continue outer;
			}
			valid = xModule.isValid(module);
			if(!valid){
				xLog.error("xCatagory:isValid() : "
						+name+" sub module : "
						+module.getName()+" is not valid");
				return false;
			}
			for (Module compareModule : objectxml.getModule()) {
				if(module.equals(compareModule)) continue;
				if(compareModule.getName().equals(module.getName()) && !xieHelper.isCompileIf(compareModule)){
					xLog.trace("xCatagory : isValid() : Duplicate module "+compareModule.getName()+" compiled-out");
					continue;
				}
				if(compareModule.getName().equals(module.getName())){
					xLog.error("xCatagory:isValid() : "
							+name+" sub module with name : "
							+module.getName()+" is already in this category ");
					return false;
				}
			}
		}
		// Still true when the document has no compiled-in modules, since valid starts as true.
		return valid;
	}
	
	public boolean add(Objectxml objectxml,xContainer container){
		// Stored before validation, so it is kept even when the add fails.
		this.container=container;
		xLog.trace("xCategory:add(oxml) : "+name+" attempting to"
				+ " add objectxml "+objectxml.getName());
		if(!isValid(objectxml)){
			xLog.error("xCategory:add(oxml) : "+name+" attempting to"
					+ " add invalid objectxml '"+objectxml.getName()+"'");
			return false;
		}
		xLog.trace("xCategory : New ObjectXML : "+objectxml.getName()+" contains "+objectxml.getModule().size()+" modules");

		for (Module module : objectxml.getModule()) {
			if(!xieHelper.isCompileIf(module)){
				xLog.trace("xCatagory : Ignoring the compiled-out module "+module.getName());
				continue;
			}
			xLog.trace("xCategory : Adding New Module : "+module.getName()+" to Category : "+name);
			xModule xmodule = new xModule(module,this);
			moduleList.add(xmodule);
		}
		objXmlList.add(objectxml);
		// Version stamping happens only after the document passed validation and its modules were
		// wrapped.
		objectxml.setVersion(Application.objXmlVersion);
		if(objectxml.getName().compareTo("xLib")==0) {
			isPvt=true;
		}else {
			isPvt=false;
		}
		return true;
	}

	/**
	 * Unlike the other checks, a duplicate name here throws rather than returning false; only
	 * compiled-out duplicates are tolerated.
	 */
	public boolean add(xModule xMod){
		xLog.trace("xCategory:add(mod) : "+name+" attempting to add new module "+xMod.getName());
		if(!xieHelper.isCompileIf(xMod)){
			xLog.trace("xCatagory : ignoring the compiled-out module "+xMod.getName());
			return false;
		}
		boolean valid = xModule.isValid(xMod);
		if(!valid){
			xLog.error("xCategory:add(mod) : "+name+" attempting to add invalid module "+xMod.getName());
			return false;
		}
		xLog.trace("xCategory : Adding New Module : "+xMod.getName()+" to Category : "+name);
		for (Objectxml objectxml : objXmlList) {
			for (Module module : objectxml.getModule()) {
				if(module.getName().equals(xMod.getName()) && !xieHelper.isCompileIf(module)){
					xLog.trace("Duplicate module : "+module.getName()+" compiled out");
					continue;
				}
				if(module.getName().equals(xMod.getName())){
					throw new IllegalArgumentException("Duplicate Module name");
				}
			}
		}
		moduleList.add(xMod);
		// The new Module always goes into the first stored document, so at least one document must
		// have been added or get(0) throws IndexOutOfBoundsException.
		objXmlList.get(0).getModule().add(xMod.getMod());
		return true;
	}
	
	public boolean rename(xModule module,String newName){
		xLog.trace("xCategory:rename(mod) : "+name+" attempting rename a module "
				+module.getName()+" to : "+newName);
		if(!moduleList.contains(module)){
			xLog.error("xCategory:rename() : "+name+" the Module : "
					+module.getName()+" doesn't belong here");
			return false;
		}
		// The module being renamed is included in this scan, so renaming a module to its current
		// name returns false.
		for(xModule xMod : moduleList){
			if(xMod.getName().equals(newName)){
				xLog.error("xCategory:rename() : "+name+" contains another module with the same proposed name : "
						+newName);
				return false;
			}
		}
		module.rename(newName);
		return true;
	}
	
	/**
	 * No name check is made here, unlike the constructors; every document is renamed so that
	 * isValid's name comparison keeps matching.
	 */
	public boolean rename(String name){
		xLog.trace("xCategory:rename(mod) : "+this.name+" renaming to "+name);
		for(Objectxml objxml : objXmlList){
			objxml.setName(name);
		}
		this.name = name;
		return true;
	}

	public boolean remove(xModule xMod) {
		xLog.trace("xCategory:remove() : deleting module "+xMod.getName());
		if(!moduleList.contains(xMod)){
			xLog.error("xCategory:remove() : "+name+" the Module : "
					+xMod.getName()+" doesn't belong here");
			return false;
		}
		for(Objectxml oxml : objXmlList){
			if(oxml.getModule().contains(xMod.getMod())){
				// A module still in use is left in place in both lists and the call returns false.
				if(xMod.isUsed()) return false;
				oxml.getModule().remove(xMod.getMod());
				moduleList.remove(xMod);
				return true;
			}
		}
		xLog.error("xCategory:remove() : "+name+" the Module : "
				+xMod.getName()+" UNKNOWN ERROR");
		return false;
	}

	public void removeDependencies(xObject object) {
		for(xModule xMod : moduleList){
			xMod.removeDependencies(object);
		}
	}

	public boolean remove(Objectxml oxml) {
		xLog.trace("xCategory:remove() : deleting objectxml "+oxml.getName());
		if(!objXmlList.contains(oxml)){
			xLog.error("xCategory:remove() : "+name+" the oxml : "
					+oxml.getName()+" doesn't belong here");
			return false;
		}
		// Wrappers are gathered by identity first because remove(xModule) changes both moduleList
		// and oxml's module list, which would disturb these loops.
		ArrayList<xModule> stack = new ArrayList<xModule>();
		for(Module mod : oxml.getModule()){
			for(xModule xmod :moduleList){
				if(mod==xmod.getMod()){
					stack.add(xmod);
					break;
				}
			}
		}
		xLog.trace("xCategory:remove(oxml) :  deleting "+stack.size()+" xmodules for "+oxml.getModule().size()+" modules");
		for(xModule xMod : stack){
			boolean result = remove(xMod);
			// Stops at the first module that cannot be removed; modules removed before it stay
			// removed and oxml stays in objXmlList.
			if(result==false) return false;
		}
		objXmlList.remove(oxml);
		return true;
	}

	public xObject findObject(String oName) {
		String mName = xObjectName.getModuleName(oName);
		String oObjName = xObjectName.getObjectName(oName);
		for (xModule xMod : moduleList) {
			// The concatenation is used as a regex: with category "Net" and module "Ip" the module
			// part must match "NetIp". The first match decides the result, which is whatever
			// getObject returns; null means no module matched.
			if(mName.matches(name+xMod.getName())){
				return xMod.getObject(oObjName);
			}
		}
		return null;
	}

	/**
	 * Returns the live list, so changes made by callers affect the category directly.
	 */
	public ArrayList<xModule> getModuleList() {
		return moduleList;
	}

	public ArrayList<Objectxml> getObjXmlList() {
		return objXmlList;
	}
}

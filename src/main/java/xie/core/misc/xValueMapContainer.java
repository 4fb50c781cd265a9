/*
 * Gathers value-map entries from every misc XML file in this container, looks them up by value or
 * by id, and adds or removes entries in one chosen file. Lookups go through getValueMapList, which
 * rebuilds its list from the loaded files on each call. Add and remove first reject files whose
 * type is not the value-map type, then change the file's in-memory tree and save it.
 */
package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Map;
import xie.autogen.misc.Misc;
import xie.autogen.misc.ValueMap;
import xie.core.util.xLog;
import xie.gui.core.Application;

public class xValueMapContainer extends xMiscContainer
{
	
	public xValueMapContainer()
	{
		super("ValueMap");
		
	}
	
	/**
	 * Writes an empty Misc tree stamped with the application's misc XML version to f, then
	 * registers the path as an existing file.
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
		xLog.response("Adding valmap xml file :"+fileName);
		if(super.add(fileName, parentObj)==false) return false;
		return true;
	}
	
	
	public boolean add(xMiscXmlFile fxf, ValueMap vm)
	{
		// The type check ignores case; a file of another type is left untouched and false is
		// returned.
		if(fxf.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_VALUE_MAP)==false)return false;
		fxf.getFastPath().getMisc().getValueMap().add(vm);
		save(fxf);
		return true;
	}
	
	public void save(xMiscXmlFile fxf)
	{
		fxf.save();
	}
	
	public boolean isCodeMapped(String code)
	{
		Iterator it = getValueMapList().iterator();
		while(it.hasNext())
		{
			ValueMap vm = (ValueMap)it.next();
			if(vm==null)continue;
			if(vm.getValue()==null)continue;
			// Entries match on value, ignoring case, and entries with a null value are skipped.
			if(vm.getValue().equalsIgnoreCase(code))return true;
		}
		return false;
	}
	
	public ValueMap findValueMap(String codeName)
	{
		Iterator it = getValueMapList().iterator();
		while(it.hasNext())
		{
			// Returns the first entry, in file order, whose id equals codeName exactly.
			ValueMap vm = (ValueMap)it.next();
			if(vm==null)continue;
			else if(vm.getId().equals(codeName))return vm;
		}
		return null;
	}
	
	public boolean remove(xMiscXmlFile fxf, ValueMap vm)
	{
		if(fxf.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_VALUE_MAP)==false)return false;
		fxf.getFastPath().getMisc().getValueMap().remove(vm);
		save(fxf);
		return true;
	}
	
	public boolean remove(xMiscXmlFile fxf, ValueMap vm, Map m)
	{
		if(fxf.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_VALUE_MAP)==false)return false;
		// Unlike the two-argument remove, this returns false without saving when vm is not in this
		// file.
		if(!fxf.getFastPath().getMisc().getValueMap().contains(vm))return false;
		else{
			fxf.getFastPath().getMisc().getValueMap().remove(vm);
			save(fxf);
			return true;
		}
	}
	
	
	public ArrayList<ValueMap> getValueMapList()
	{
		//collect all the value map here and then return it
		ArrayList<ValueMap> vmlist = new ArrayList<ValueMap>();
		// A new list is built on each call, so adding to or removing from it does not change any
		// file.
		Iterator it = getmiscXmlFileList().iterator();
		while(it.hasNext())
		{
			xMiscXmlFile fxf = (xMiscXmlFile)it.next();
			FastPathXML fpx = fxf.getFastPath();
			Iterator it2 = fpx.getMisc().getValueMap().iterator();
			while(it2.hasNext())
			{
				ValueMap next = (ValueMap)it2.next();
				vmlist.add(next);
			}
		}
		return vmlist;
	}
	
}

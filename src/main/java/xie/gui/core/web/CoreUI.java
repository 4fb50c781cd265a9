/*
 * Fills Swing menus with check-box items for the compile and run conditions, value maps, levels,
 * enums, validations and error maps held in the application site's object catalog. Each collect
 * method gives its items a fixed action command, such as "CompileIf" or "ValMap", so one shared
 * listener can tell which kind was chosen, and pre-selects the item matching the current value.
 * toggleMenu then keeps the selection in such a menu consistent after a click, and two static
 * helpers add or strip an "<HTML>" prefix on label text.
 */
package xie.gui.core.web;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import xie.autogen.misc.CompileIf;
import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.Level;
import xie.autogen.misc.RunIf;
import xie.autogen.misc.Validation;
import xie.autogen.misc.ValueMap;
import xie.gui.core.Application;

public class CoreUI 
{
	Application app;	
	public CoreUI(Application app)
	{
		this.app = app;

	}
	
	/**
	 * Either menu may be null to skip that list; cond and cond1 are used as regular expressions
	 * against each name, so cond "debug.*" selects both "debug" and "debugVerbose", and several
	 * items can start out selected.
	 */
	public void collectIfs(JMenu compile, JMenu run, String cond, String cond1, ActionListener listener)
	{
		ArrayList i = app.getSite().getObjCatalog().getConditionsContainer().getCompileIfs();
		if (compile != null && i != null)
		{
			Iterator<CompileIf> iter = i.iterator();
			while (iter.hasNext()) 
			{
				CompileIf iff = iter.next();
				JCheckBoxMenuItem elem =  new JCheckBoxMenuItem(iff.getName());
				elem.setText(iff.getName());
				elem.setActionCommand("CompileIf");
				elem.addActionListener(listener);
				if (cond != null && iff.getName().matches(cond))
				{
					elem.setSelected(true);
				}
				compile.add(elem);
			}
		}
		i = app.getSite().getObjCatalog().getConditionsContainer().getRunIfs();
		if (run != null && i != null)
		{
			Iterator<RunIf> iter1 = i.iterator();
			while (iter1.hasNext()) 
			{
				RunIf iff = iter1.next();
				JCheckBoxMenuItem elem =  new JCheckBoxMenuItem(iff.getName());
				elem.setText(iff.getName());
				elem.setActionCommand("RunIf");
				elem.addActionListener(listener);
				if (cond1 != null && iff.getName().matches(cond1))
				{
					elem.setSelected(true);
				}

				run.add(elem);
			}
		}

	}
	
	/**
	 * Here the roles are reversed: each map id is the pattern and curmap the text it must fully
	 * match; ids already in the menu, compared ignoring case, are skipped, so repeated calls add
	 * no duplicates.
	 */
	public void collectValMaps(JMenu menu, String curmap, ActionListener listener)
	{
		List<ValueMap> maps = app.getSite().getObjCatalog().getValueMapContainer().getValueMapList();
		
		if (maps == null) return;
		Iterator<ValueMap> iter = maps.iterator();

		while (iter.hasNext()) 
		{
			ValueMap vmap = iter.next();	
			if (isCheckBoxMenuItemPresent(menu, vmap.getId())) continue;
			JCheckBoxMenuItem vmap_item =  new JCheckBoxMenuItem(vmap.getId());
			vmap_item.addActionListener(listener);
			vmap_item.setActionCommand("ValMap");
			if (curmap != null)
			{
				if (curmap.matches(vmap.getId()))
					vmap_item.setSelected(true);
			}			
			menu.add(vmap_item);
		}
	}
	
	
	/**
	 * Only check-box items count; separators and other components in the menu are passed over.
	 */
	public boolean isCheckBoxMenuItemPresent(JMenu menu, String name)
	{
		Component component = null;
		int count = menu.getItemCount();
		for (int i=0; i < count; i++) 
		{
			component = menu.getItem(i);
			if (!(component instanceof JCheckBoxMenuItem))
				continue;
			if (((JCheckBoxMenuItem)component).getText().equalsIgnoreCase(name))
				return true;
		}
		return false;
	}
	
	public void collectLevels(JMenu menu, String curlevel, ActionListener listener)
	{
		ArrayList<Level> levels_list = app.getSite().getObjCatalog().getLevelsContainer().getLevels();
		if (levels_list == null) return;
		Iterator<Level> iter = levels_list.iterator();
		
		while (iter.hasNext()) 
		{
			Level level = iter.next();
			if (isCheckBoxMenuItemPresent(menu, level.getName())) continue;
			JCheckBoxMenuItem item =  new JCheckBoxMenuItem(level.getName());
			item.addActionListener(listener);
			item.setActionCommand("Level");
			if (curlevel != null)
			{
				if (curlevel.matches(level.getName()))
					item.setSelected(true);
			}			
			menu.add(item);
		}
	}

	/**
	 * Makes the menu act like a radio group that can be cleared: every other check-box item is
	 * deselected, and ChosenItem is selected unless it equals curItem ignoring case, in which case
	 * it is deselected too. With curItem "L1", choosing "l1" leaves nothing selected and choosing
	 * "L2" selects only L2.
	 */
	public void toggleMenu(JMenu menu, String curItem, String ChosenItem)
	{
		int item_count = menu.getItemCount();
		Component component = null;
	    JCheckBoxMenuItem item = null;

		for (int j=0; j < item_count; j++) 
		{
			component = menu.getItem(j);
			if (!(component instanceof JCheckBoxMenuItem))
				continue;
			item = (JCheckBoxMenuItem)component;
			
			if (item.getText().equalsIgnoreCase(ChosenItem))
			{
				if (curItem != null && curItem.equalsIgnoreCase(ChosenItem))
				{
					item.setSelected(false);
				}
				else
				{
					item.setSelected(true);
				}
			}
			else
				item.setSelected(false);
		}

	}

	/**
	 * Unlike collectValMaps and collectLevels, this method and the two after it add items without
	 * checking for existing ones, so calling them twice on one menu lists every entry twice.
	 */
	public void collectEnums(JMenu menu, String curItem, ActionListener listener)
	{
		List<xie.autogen.types.Enum> enums = app.getSite().getObjCatalog().getTypeContainer().getEnumsList(null);
		if (enums == null) return;
		Iterator<xie.autogen.types.Enum> iter = enums.iterator();
		
		while (iter.hasNext()) 
		{
			xie.autogen.types.Enum curEnum = iter.next();	
			JCheckBoxMenuItem item =  new JCheckBoxMenuItem(curEnum.getName());
			item.addActionListener(listener);
			item.setActionCommand("Enum");
			if (curItem != null)
			{
				if (curItem.matches(curEnum.getName()))
					item.setSelected(true);
			}			
			menu.add(item);
		}
	}
	
	public void collectValidations(JMenu menu, String curval, ActionListener listener)
	{
		ArrayList<Validation> valList = app.getSite().getObjCatalog().getValidationContainer().getValList();
		if (valList == null) return;
		Iterator<Validation> iter = valList.iterator();

		while (iter.hasNext()) 
		{
			Validation val = iter.next();	
			JCheckBoxMenuItem item =  new JCheckBoxMenuItem(val.getName());
			item.addActionListener(listener);
			item.setActionCommand("Validation");
			if (curval != null)
			{
				if (curval.matches(val.getName()))
					item.setSelected(true);
			}			
			menu.add(item);
		}
	}

	public void collectErrorMaps(JMenu menu, String curErrMap, ActionListener listener)
	{
		ArrayList<ErrorMap> errorMaps = app.getSite().getObjCatalog().getErrorMapContainer().getErrorMapList();
		if (errorMaps == null) return;
		Iterator<ErrorMap> iter = errorMaps.iterator();
		
		while (iter.hasNext()) 
		{
			ErrorMap errMap = iter.next();	
			JCheckBoxMenuItem item =  new JCheckBoxMenuItem(errMap.getId());
			item.addActionListener(listener);
			item.setActionCommand("ErrorMap");
			if (curErrMap != null)
			{
				if (curErrMap.matches(errMap.getId()))
					item.setSelected(true);
			}			
			menu.add(item);
		}
	}



	/**
	 * Null stays null and text already starting with "<HTML>" is returned as is, so calling it
	 * twice adds the prefix only once.
	 */
	public static String prefixHtml(String text)
	{
		String html1 = "<HTML>";
		if (text == null)
			return null;
		if (text.startsWith(html1))
			return text;
		else
			return (html1 + text);
	}

	/**
	 * Matching is case-sensitive and removes one prefix only: "<HTML>Save" becomes "Save", while
	 * "<html>Save" is returned unchanged.
	 */
	public static String stripHtml(String str)
	{
		String html1 = "<HTML>";
		if (str == null)
			return null;
		if (str.startsWith(html1))
			return str.substring(html1.length());
		else
			return str;	
	}


}

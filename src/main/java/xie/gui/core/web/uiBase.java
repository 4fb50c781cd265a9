package xie.gui.core.web;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.TransferHandler;

import xie.core.obj.xObject;
import xie.gui.core.dnd.ObjImportHandler;

/**
 * Base class for panels that display Web-related objects, such as {@link uiButton}.
 * Objects dropped on such a panel are passed to {@link #add(xObject)}.
 */
public abstract class uiBase extends JPanel 
{
	/**
	 * Every subclass accepts drops through this handler.
	 */
	public uiBase()
	{
		 ObjImportHandler obj_handler = new ObjDropHandler();
		 
		 setTransferHandler(obj_handler);
	}
	
	
	/**
	 * Get the internal ID of this Object.
	 * @return ID of this Web Object
	 */
	public String getId()
	{
		// Default id; subclasses return their own.
		return "0_0_0";
	}
	
	/**
	 * get my list of children
	 * @return child list
	 */
	public ArrayList<uiBase> getChildList()
	{
		// A new empty list each call, so adding to it changes nothing.
		return new ArrayList<uiBase>();
	}
	
	/**
	 * Handles an object dropped on this panel
	 * @param obj_name dropped object
	 * @return whether the object was taken
	 */
	public abstract boolean add(xObject obj_name);
	
	
	/**
	 * Accepts only drops onto a uiBase; paste and other transfers are refused.
	 */
	class ObjDropHandler extends ObjImportHandler
	{
		public boolean importData(TransferHandler.TransferSupport supp) 
		{
			
			// A JVM-local flavor: the Transferable must supply the xObject instance itself, from
			// the same JVM.
			String mime2 = "application/x-java-jvm-local-objectref;class=xie.core.obj.xObject";
			DataFlavor objDataFlavor = null;
			try
            {
				objDataFlavor = new DataFlavor(mime2);
             }
		    catch (ClassNotFoundException e) { }

			if (!supp.isDrop())
				return false;
		    
		    
			Component componentAt = supp.getComponent();
			if (!(componentAt instanceof uiBase))
			  return false;

			xObject transferred_object=null;
			
			try
            {
				// Any failure to obtain the data rejects the drop.
				transferred_object = ((xObject) supp.getTransferable().getTransferData(objDataFlavor));
            } 
			catch (Exception e) { return false;}

			

			// perform the action on the uiBase object
			uiBase tc = (uiBase)componentAt;
			return tc.add(transferred_object);
	    }
	}

}

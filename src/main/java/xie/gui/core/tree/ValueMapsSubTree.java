/*
 * Builds a "Value Mappings" subtree with one node per value-map file in the catalog's value-map
 * container and one child per ValueMap in that file, and edits those maps from a context menu.
 * maybeShowPopup fills a fresh popup by node type and reports whether the event was a popup
 * trigger. actionPerformed reads the parent tree's selection, walks up to the enclosing file,
 * adds, renames, removes or re-values a map through the container with that file, and calls
 * app.refreshValueMaps. actionPerformed hides the shared popup field, so it needs maybeShowPopup
 * to have built one first.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import xie.autogen.misc.ValueMap;
import xie.core.misc.xMiscXmlFile;
import xie.core.misc.xValueMapContainer;
import xie.core.obj.xCatalog;
import xie.core.util.xLog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.util.TreeAccessHelper;

public class ValueMapsSubTree implements ActionListener { 
	
	Application app;
	xCatalog catalog;
	xSite curSite;	
	/**
	 * Taken once from the catalog at construction, so all additions, saves and removals go through
	 * this same container.
	 */
	xValueMapContainer container;
	xMiscXmlFile valueMapsFile;
	
	JTree 			parentTree;	
	JPopupMenu 		popup;
	
	
	JMenuItem newFileItem			= new JMenuItem("New File",Image.getImage("new-file")); 
	JMenuItem showXmlItem			= new JMenuItem("Show XML",Image.getImage("show-xml"));
	JMenuItem addValueMapItem		= new JMenuItem("New Value-Map",Image.getImage("value-map"));
	JMenuItem removeValueMapItem	= new JMenuItem("Remove Value-Map",Image.getImage("value-map"));
	JMenuItem renameValueMapItem	= new JMenuItem("Rename",Image.getImage("value-map"));
	JMenuItem editValueMapItem		= new JMenuItem("Map Value",Image.getImage("value-map"));
	
	TreeAccessHelper tree_helper	= new TreeAccessHelper();
	
	String str_valueMaps			= "Value Mappings";
	String str_new_file				= "New File";
	String str_none					= "Empty";
	String str_addValue				= " Add Value";
	String str_editValue			= "Edit Value";
	
	SortedTreeNode top;
	
	
	/**
	 * Listeners are registered once here, so each shared item sends exactly one event per pick.
	 */
	public ValueMapsSubTree(Application app,JTree parentTree){
		
		this.app			= app;
		this.parentTree		= parentTree;
		curSite				= app.getSite();
		catalog				= curSite.getObjCatalog();
		container			= catalog.getValueMapContainer();

		top					= new SortedTreeNode(str_valueMaps);		

			newFileItem.addActionListener(this);
			showXmlItem.addActionListener(this);
			addValueMapItem.addActionListener(this);
			removeValueMapItem.addActionListener(this);
			renameValueMapItem.addActionListener(this);
			editValueMapItem.addActionListener(this);
			
		makeTree();
	}
	
	
	public void	setParentTree(JTree parentTree){
		this.parentTree	= parentTree;
	}
	public SortedTreeNode getValueMapsSubTree(){
		 return top;
	}
	
	
	
	
		
	/**
	 * @param e needed to set the pop up window
	 * @param node the node selected by a mouse in a JTree
	 */
	public boolean maybeShowPopup(MouseEvent e,Object node){
			
		if (!e.isPopupTrigger())
			return false;
				
		popup	= new JPopupMenu();

		if(node instanceof xMiscXmlFile){				
			popup.add(addValueMapItem);
			popup.add(showXmlItem);
			
		}else if(node instanceof String && ((String)node).equalsIgnoreCase(str_valueMaps)){
				
			popup.add(newFileItem);

		}else if(node instanceof ValueMap){				
			
			for(ValueMap vm	:curSite.getObjCatalog().getValueMapContainer().getValueMapList()){
				if(container.isCodeMapped(vm.getValue()))
					;			
			}	
				
			popup.add(renameValueMapItem);
			popup.add(removeValueMapItem);
			popup.add(editValueMapItem);
		}
		
		if(popup.getSubElements().length <= 0 )
			return true;
		
		popup.show(e.getComponent(),e.getX(), e.getY());
			
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		

		ValueMap valueMap;
		
		// The selected node's user object is what the branches below cast to ValueMap, so those
		// items must only be offered on ValueMap nodes.
		Object userObject				= ((SortedTreeNode)parentTree.getLastSelectedPathComponent()).getUserObject();
		SortedTreeNode node				= ((SortedTreeNode)parentTree.getLastSelectedPathComponent());
		SortedTreeNode parentNode		= (SortedTreeNode)((SortedTreeNode)parentTree.getLastSelectedPathComponent()).getParent();
		xMiscXmlFile valueMapsFile		= getvalueMapsFileFromPath(node);
		
		app.getEnumpane().revalidate();
		popup.setVisible(false);
		
		Object val						= null;
		
		if(ae.getSource() == newFileItem){
			// Prompts for a new file path ending in "-valmap.xml", using throwaway widgets and
			// empty config and label strings.
			new CoreActions(app).promptAndGetFilePath(new JTextField(),new JTextField(),"","",new JButton()
						,"-valmap.xml");
			app.refreshValueMaps();
		}else if(ae.getSource() == showXmlItem){
			
			CoreActions.showXmlFile(app.getFrame(), valueMapsFile.getFileName());			
			
		}else if(ae.getSource() == addValueMapItem){
			
			valueMap	= new ValueMap();
			// A new id is "ValueMap" plus the current count plus one, raised until no existing map
			// has that id. For example, three existing maps give "ValueMap4" unless that id is taken;
			// an empty or null list gives "ValueMap1".
			int i		= ( container.getValueMapList() == null )? 0: container.getValueMapList().size();
			while(container.findValueMap("ValueMap" + new Integer(i+1).toString()) != null)
				i++;
			valueMap.setId("ValueMap" + new Integer(i+1).toString());
			
			// The new map goes into the file found from the selection, which is the file node that
			// was right-clicked.
			container.add(valueMapsFile,valueMap);
			app.refreshValueMaps();
			
		}else if(ae.getSource() == renameValueMapItem){
			
			valueMap		= (ValueMap)userObject;			
			String str		= JOptionPane.showInputDialog(app.getFrame(),"ValueMapId  ",valueMap.getId());
			
			// A cancel or an id equal to the current one ignoring case changes nothing; for
			// example, renaming "ValueMap1" to "valuemap1" is skipped. An id already used by
			// another map only logs a warning.
			if(str == null || (valueMap.getId() != null && valueMap.getId().equalsIgnoreCase(str))){
				 return;
			}else if(container.findValueMap(str) != null){
				 xLog.warn("Duplicate Id!");
				 return;
			}
			valueMap.setId(str);
			container.save(valueMapsFile);
			app.refreshValueMaps();
			
		}else if(ae.getSource() == removeValueMapItem){
			
			valueMap	= (ValueMap)userObject;	
			container.remove(valueMapsFile, valueMap);
			app.refreshValueMaps();
	  }else if(ae.getSource() == editValueMapItem){
		  
		  // The prompt is prefilled with the current value, or is blank when there is none.
		  valueMap 			= (ValueMap)userObject;	
		  String str;
		  if(valueMap.getValue() != null)
		     str			= JOptionPane.showInputDialog(app.getFrame(),"Mapping Value",valueMap.getValue());
		  else
			 str            = JOptionPane.showInputDialog(app.getFrame(),"Mapping Value","");
		  
		  // The value is skipped when the map has no id, the dialog is cancelled or the value is
		  // unchanged; an empty entry is stored when it differs from the current value, for
		  // example "" over null.
		  if(valueMap.getId() == null || str == null || str.equals(valueMap.getValue()) ){
				 return;
		  }
		  valueMap.setValue(str);
		  container.save(valueMapsFile);
		  app.refreshValueMaps();
		  
	  }  
	 }
	/**
	 * @param str takes a type of the file and update the display
	 */
	public void	rebuildValueMapsTree(String str){
			
		if(!str.equalsIgnoreCase(str_valueMaps))
			return;
		
		top.removeAllChildren();			
	    
	    buildValueMaps();
	}
	
 /**
  * Each file gets a node even when it holds no maps, and its children follow the order of the
  * file's ValueMap list.
  */
 public void buildValueMaps(){
		
	 top.removeAllChildren();			
	 SortedTreeNode	defNode;
	 
	 System.out.println("levels files....."+curSite.getObjCatalog().getValueMapContainer().getmiscXmlFileList().size());
	 for(xMiscXmlFile miscfile: curSite.getObjCatalog().getValueMapContainer().getmiscXmlFileList()){	

		 defNode= new SortedTreeNode(miscfile);				
				
			for(ValueMap valueMap: miscfile.getFastPath().getMisc().getValueMap()){				
				defNode.add(new SortedTreeNode(valueMap));
			}			
		 top.add(defNode);
		
	 }
}
	

	
	/**
	 * Creates a fresh root and fills it; called once from the constructor.
	 */
	private void makeTree(){
		
		
		top	= new SortedTreeNode(str_valueMaps);		

		buildValueMaps();	
	}
	
	
	/**
	 * @param node takes child node and return its MiscXmlFile
	 */	
	private xMiscXmlFile getvalueMapsFileFromPath(SortedTreeNode node){

		// Starts at the given node and casts each ancestor to SortedTreeNode; it returns null when
		// no node on the path holds an xMiscXmlFile.
		xMiscXmlFile defsfile		= null;
		
		SortedTreeNode lpnode	= node;
		
		while(lpnode != null){
			if( lpnode.getUserObject() instanceof xMiscXmlFile){
				
				defsfile	= (xMiscXmlFile)lpnode.getUserObject();
				
				break;
			}
			
			lpnode			= (SortedTreeNode)lpnode.getParent();
		}
		

		return defsfile;
	}
}

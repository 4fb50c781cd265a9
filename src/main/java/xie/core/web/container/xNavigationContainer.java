/*
 * Keeps an ordered list of navigation tree XML files and edits the node trees they hold. Files
 * join the list through add(String), which reads each one, so later calls can use getFastpath.
 * Node edits work on these in-memory trees. Node removal saves its file, but adding a node under a
 * Container or Node does not, so the caller must call save. Searches walk the files in list order
 * and go depth first through each file's nodes. A node's target can be pushed up to ancestors that
 * have none, and a removed node's page is dropped from the site only when no other node still uses
 * that target.
 */
package xie.core.web.container;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import xie.autogen.web.container.Container;
import xie.autogen.web.container.FastPathXML;
import xie.autogen.web.container.Node;
import xie.core.util.xLog;
import xie.core.web.xSite;
import xie.gui.core.Application;

public class xNavigationContainer {
	String  name;
	/**
	 * Holds files only after a successful read, with no two sharing the same file name string.
	 */
	ArrayList <xTreeXmlFile> navigationFileList = new ArrayList<xTreeXmlFile> ();
	
	public xNavigationContainer (String name)
	{ this.name = name; }
	
	/**
	 * Creates a new tree file holding an empty main container, writes it to disk, then registers
	 * it through add(String), which reads it back.
	 */
	public boolean addNewFile (File file ) throws FileNotFoundException
	{
		FastPathXML newDoc = new FastPathXML ();
		
		Container mainContainer = new Container ();
		mainContainer.setVersion(Application.containerXmlVersion);
		mainContainer.setNumLevels("3");
		// The name must contain "-tree.xml"; for example "main-tree.xml" gives the title "main".
		// Without it, indexOf returns -1 and substring throws.
		mainContainer.setTitle(file.getName().substring(0,
				file.getName().indexOf("-tree.xml"))
			);
		newDoc.setContainer(mainContainer);
		
		xTreeXmlFile xmlFile = new xTreeXmlFile (file.getAbsolutePath());
		xmlFile.setObj(newDoc);
		xmlFile.save();
		
		return this.add(
				file.getAbsolutePath());
	}
	
	/**
	 * Throws if the path does not exist. Returns true for a path already listed, and false,
	 * leaving the list unchanged, when the read yields null.
	 */
	public boolean add (String newFileName ) throws FileNotFoundException
	{
		xLog.trace( "xNavigationContainer : add(filename) : " +name+ " adding new container xml file :" +  newFileName );
		xLog.response( "Adding container xml file :" + newFileName  );
		
		if ( !(new File(newFileName)).exists() )
		{
			xLog.error( "xNavigationContainer : add(filename) : " +name+ " file not found:" + newFileName );
			throw new FileNotFoundException (newFileName);
		}
		
		// Compares the exact path strings, so a relative and an absolute path to the same file
		// both get added.
		for (xTreeXmlFile xmlFile : navigationFileList)
		{
			
			if (xmlFile.getFileName().equals(newFileName) )
			{
				xLog.warn( "xNavigationContainer : add(filename) : " +name+ " file already added:" + newFileName );
				return true; //well, it has been added, so it is fine
			}
		}
		
		xTreeXmlFile xmlFile = new xTreeXmlFile ( newFileName );
		
		// read() caches the parsed tree in the file object, and the getFastpath calls elsewhere
		// rely on that.
		if (xmlFile.read()==null)
		{
			xLog.error( "xNavigationContainer : add(filename) : " +name+ " error reading file :" + newFileName );
			return false;
		}
		
		navigationFileList.add (xmlFile);
		return true;
	}
	
	public ArrayList <xTreeXmlFile> getContainerXmlFileList ()
	{
		return navigationFileList;
	}
	
	/**
	 * Gathers only the direct children of each file's main container, in file order, into a new
	 * list.
	 */
	public ArrayList <Node> getTopLevelNodesList ()
	{
		ArrayList <Node> list = new ArrayList<Node> ();
		
		for (xTreeXmlFile xmlFile : this.navigationFileList)
		{
			
			for ( Node n : ((FastPathXML)xmlFile.getObj()
					).getContainer().getNode())
			{
				list.add (n);
			}
		}

		return list;
	}
	
	public void save ()
	{
		// Each file's size is added to webCatologSize, which xSite.saveSite zeroes first.
		for (xTreeXmlFile xmlFile : navigationFileList)
		{
			
			xmlFile.save();
			
			File file = new File (xmlFile.getFileName());
			String fileName = file.getAbsolutePath();
			
			   try {
			         FileInputStream fis = new FileInputStream(fileName);
			         FileChannel fc = fis.getChannel();
			         
			         try {
			        	 Application.getInance().webCatologSize += fc.size();
			         } catch (IOException ex) {
			        	 System.out.println("exception caught: " + ex);
			         } finally {
			        	 try {
			        		 fis.close();
			        	 } catch (IOException ex) {
			        		 System.out.println("exception caught: " + ex);
			        	 }
			         }
			   }
			   catch (FileNotFoundException e) {
			         System.out.println("File not found: " + file);			
			   }
		}
	}
	
	/**
	 * The name is used as a regular expression by String.matches and must match the whole node
	 * name, so characters like "." or "*" act as patterns.
	 */
	public Node findNode (String name)
	{
		for (xTreeXmlFile xmlFile : this.navigationFileList)
		{
			
			for ( Node n : xmlFile.getFastpath().getContainer().getNode())
			{
				// only top-level nodes are searched
				if (n.getName().matches(name))
					return n;
			}
		}
		
		return null;
	}
	
	/**
	 * An index of -1 appends and any other index inserts at that position, which List.add rejects
	 * when out of range. A parent that is neither a Container nor a Node adds nothing and returns
	 * false.
	 */
	public boolean add ( 
		Node n, 
			Object parent,
		xTreeXmlFile  xmlFile,
			int	index
		)
	{
		if (parent instanceof Container)
		{
			if (index==-1) 
				((Container)parent).getNode().add(n);
			else
				((Container)parent).getNode().add(index, n);
			return true;
		}
		
		if (parent instanceof Node)
		{
			 if (index==-1)
				 ((Node)parent).getNode().add(n);
			 else
				 ((Node)parent).getNode().add(index, n);
			
				 // The new child's target is copied up to the parent and further ancestors, so a
				 // parent without a page of its own points at its child's page.
				 if (n.getTarget()!=null) // forward target if exists
				forwardTarget (
						xmlFile, (Node)parent, n.getTarget() );
			return true;
		}
		
		if (xmlFile!=null)
		       xmlFile.save();  //nothing added..
		return false;
	}
	
	/**
	 * Returns null for a top-level node as well as for one that is not found, because a Container
	 * parent is filtered out.
	 */
	public Node getParent (Node n)
	{
		for (xTreeXmlFile xmlFile : navigationFileList)
		{
		
			Object containerOrNull = getParent (xmlFile, n);
			
			if (containerOrNull!=null && containerOrNull instanceof Node)
			{
				return (Node) containerOrNull;
			}
		}
		
		return null;
	}
	
    /**
     * Returns the main Container when n is top-level, the parent Node when it lies deeper, or null
     * when it is absent from this file.
     */
    public Object getParent (
    		xTreeXmlFile  xmlFile,
    		Node n )
	{
		Container mainContainer = xmlFile.getFastpath().getContainer();
		
		if (mainContainer.getNode().contains(n))
				return mainContainer;
		else
			    return getParent (mainContainer.getNode(), n);
	}
	
	/**
	 * Checks each node's direct children before going down into that node, and returns the first
	 * parent found.
	 */
	public Node getParent (List<Node> nodesList, Node node)
	{
		for (Node n : nodesList)
		{
			if (n.getNode().contains(    node  )       )
			{
				return n;
			}
			else
			{
				Node found = getParent (  n.getNode(), node  );
				if (found != null)
					return found;
			}
		}
		
		return null;
	}
	
	/**
	 * Sets the target only when n has a null or empty one. It then climbs through getParent(Node)
	 * and stops at a top-level node or at the first ancestor whose target is not null.
	 */
	public void forwardTarget ( 
			xTreeXmlFile  xmlFile,
				Node n, String target )
	{
		if (n.getTarget()==null || n.getTarget().length()<=0)
			n.setTarget(target);
		
		Object parent =
			getParent (n);
		if ( !( parent instanceof Node ))
			return ;
		if (    ( ( Node )  parent   )
			      .getTarget()!=null)
			return ;
		
		forwardTarget ( xmlFile, ((Node)parent), target );
	}
	
	/**
	 * Detaches n wherever it sits in this file's tree, then drops the linked site page only if no
	 * other node in any file shares its target. It returns false even when n was removed.
	 */
	public boolean remove ( Node n, xTreeXmlFile  xmlFile)
	{
		remove (xmlFile.getFastpath().getContainer().getNode(),
				n);
		
		if ( n.getTarget()!=null && !isTargetPreserved ( n ) )
		{	
			// Lowercases before stripping the extension: "Page.HTML" becomes "page.html" and then
			// "page".
			String htmlTarget =
				n.getTarget()
					.toLowerCase().replace(".html", "");

			xSite.getSite()
			    .removePage(
			    		xSite.getSite().findPageSimple(
			    				htmlTarget
			    				)
					);
		}
		
		if (xmlFile!=null)
		       xmlFile.save();
		return false;
		
	}
	
	/**
	 * Returns right after the first removal, so the list is not iterated again after it has
	 * changed.
	 */
	public void remove ( List <Node> list, Node n)
	{

		for (Node child : list)
			if (child.equals(n))
			{
				list.remove(n);
				return;
			}
			else
				remove ( child.getNode(), n );

	}
	
	public List <Node> concatLists ( List <Node> f, List <Node> s )
	{
	    List <Node> final_ = new ArrayList<Node> ();
	    
		for (Node n : f)
			final_.add (n);
		for (Node n : s)
			final_.add (n);

		return final_;
	}
	
	/**
	 * True if any node in the subtree, other than n itself, has a target equal to n's target
	 * ignoring case.
	 */
	public boolean isTargetPreserved ( List <Node> list, Node n )
	{
		for (Node child : list)
			
			if (child.getTarget()!=null
				&&
				child.getTarget().equalsIgnoreCase
				( n.getTarget() )
				&&  
				!child.equals(n) 
				)
			{
				return true;
			}
			else
				if ( isTargetPreserved
					 ( child.getNode(), n )
					 )
				return true;
			

		return false;
	}	
	
	public boolean isTargetPreserved ( Node n )
	{
		for (xTreeXmlFile xmlFile : this.navigationFileList)
		{
		
			if (isTargetPreserved
					( xmlFile.getFastpath().getContainer().getNode(), n)
					)
				return true;
		}
		
		return false;
	}	
	
	/**
	 * Allows deletion only of leaf nodes; the file argument does not affect the result.
	 */
	public boolean isDeletionPermitted ( Node n
			, xTreeXmlFile xmlFile)
	{
		if (n.getNode().size()>=1)
			return false;
		else
			return true;
	}
	
	/**
	 * Matches the target exactly with case-sensitive equals, going depth first, and calls
	 * getTarget on every node it visits.
	 */
	public Node findNodeByTargetRecur (List <Node> list, String target )
	{
		for (Node n : list)
		{
			if (n.getTarget().equals(target) )
				return n;
			else
			{
				Node found = findNodeByTargetRecur (n.getNode(), target);
				if (found != null)
					return found;
			}
		}
		return null;
	}
	
	public Node findNodeByTarget (String target )
	{
		for (xTreeXmlFile xmlFile : this.navigationFileList)
		{
		
			Node n = findNodeByTargetRecur
					( xmlFile.getFastpath().getContainer().getNode(), target);
			
			if (n!=null)
				return n;
		}
		return null;
	}
	
	/**
	 * Does nothing when no node has from_target. Otherwise it builds a node carrying the source's
	 * display and condition settings but with no children.
	 */
	public void copyTargetToNewNode (String from_target
			, String to_target)
	{
		Node copyFrom = findNodeByTarget 
				(from_target );
		
		if (copyFrom==null) return ;
		
		Node copyTo = new Node ();
		copyTo.setTarget(to_target);
		// A target of "news.html" gives the name "news"; the replace is case-sensitive.
		copyTo.setName ((new String (to_target))
				.replace(".html", "")
				);
		copyTo.setCompileIf             (copyFrom.getCompileIf()
				);
		copyTo.setLevel                 (copyFrom.getLevel()
				);
		copyTo.setRunIf                 (copyFrom.getRunIf()
				);
		copyTo.setStyle                 (copyFrom.getStyle()
				);
		copyTo.setUserLevel             (copyFrom.getUserLevel()
				);
		copyTo.setVisibility(copyFrom.getVisibility(
				)
				);
		
		// Appends to the main container of the first listed file, so at least one file must be
		// registered.
		if (copyTo!=null)
		this.add (copyTo, this.navigationFileList
				.get(0)
				.getFastpath()
				.getContainer(), 
				this.navigationFileList
				.get(0), 
					-1);
	}


}

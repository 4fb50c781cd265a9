/*
 * Keeps a list of web layout XML files, but only the first one counts as the site layout for
 * reading and changing level styles. Every file is parsed on add, so it can be used afterwards.
 * Calls that reach getWebLayout need at least one file in the list, because an empty list makes
 * getWebLayoutFile return null. save writes every listed file and adds each file's size on disk to
 * the application's catalog size.
 */
package xie.core.web.layout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import xie.autogen.web.layout.Level;
import xie.autogen.web.layout.WebLayout;
import xie.core.util.xLog;
import xie.gui.core.Application;

public class xLayoutContainer {
	String  name;
	ArrayList <xLayoutXmlFile> layoutFileList = new ArrayList<xLayoutXmlFile> ();
	
	public xLayoutContainer (String name)
	{ 
		this.name = name; 
	}
	
	/**
	 * Follows the same rules as the navigation container: a missing path throws, a repeated exact
	 * path returns true, and an unparsable file returns false without being listed.
	 */
	public boolean add (String newFileName ) throws FileNotFoundException
	{
		xLog.trace( "xLayoutContainer : add(filename) : " +name+ " adding new misc xml file :" +  newFileName );
		xLog.response( "Adding xml file :" + newFileName  );
		
		if ( !(new File(newFileName)).exists() )
		{
			xLog.error( "xLayoutContainer : add(filename) : " +name+ " file not found:" + newFileName );
			throw new FileNotFoundException (newFileName);
		}
		
		for (xLayoutXmlFile xfile : layoutFileList)
		{
			
			if (xfile.getFileName().equals(newFileName) )
			{
				xLog.warn( "xLayoutContainer : add(filename) : " +name+ " file already added:" + newFileName );
				return true; //well, it has been added, so it is fine
			}
		}
		
		xLayoutXmlFile xfile = new xLayoutXmlFile ( newFileName );
		
		if (xfile.getFastPath()==null)
		{
			xLog.error( "xMiscContainer : add(filename) : " +name+ " error reading file :" + newFileName );
			return false;
		}
		
		layoutFileList.add (xfile);
		return true;
	}
	
	public ArrayList <xLayoutXmlFile> getLayoutXmlFileList ()
	{
		return this.layoutFileList;
	}
	
	public xLayoutXmlFile getWebLayoutFile ()
	{
		if (layoutFileList.size()==0)
			return null;
		
		return layoutFileList.get(0);
	}
	
	
	/**
	 * Changes only the first level whose name matches ignoring case, and only when its style
	 * differs ignoring case. It saves the first layout file and returns true in that case, and
	 * otherwise returns false without writing.
	 */
	public boolean updateLevelStyle 
		(String levelName, String styleNameNew)
	{
		for ( Level l : getLevelsList()
				)
		{
			if (	l.getName()					
					.equalsIgnoreCase(levelName)
				&&
				!l.getStyle()
				  .equalsIgnoreCase( styleNameNew )
				)
			{
				l.setStyle(
					styleNameNew
					);
				
				if (this.getWebLayoutFile()
						!=null)
				this.getWebLayoutFile()
				      .save();
				return true;
			}
		}
		return false;
	}
	
	
    public List<xie.autogen.web.layout.Level> 
    getLevelsList()
    {
    	return getWebLayout().getLevel();
    }
    
    public WebLayout 
    getWebLayout()  { 
    	return getWebLayoutFile()
    			.getFastPath()
    			.getWebLayout() ; 
    }
	
	
	public void save ()
	{
		for (xLayoutXmlFile xfile : layoutFileList)
		{
			
			try {
				// The size is read after the write, so the total reflects the file just written.
				xfile.write (xfile.getFileName());
				
				File file = new File (xfile.getFileName());
				String fileName = file.getAbsolutePath();
				
				   try {
				         FileChannel fc = new FileInputStream(fileName).getChannel();
				         
				         try {
				        	 Application.getInance().webCatologSize += fc.size();
				         } catch (IOException ex) {
				        	 System.out.println("exception caught: " + ex);
				         } finally {
				        	 try {
				        		 fc.close();
				        	 } catch (IOException ex) {
				        		 System.out.println("exception caught: " + ex);
				        	 }
				         }
				   }
				   catch (FileNotFoundException e) {
				         System.out.println("File not found: " + file);			
				   }
			} catch (FileNotFoundException ex) {
				System.out.println ("File not found: " + ex);
			}
		}
	}
	
	/**
	 * Matches the level name ignoring case and returns null when no level matches.
	 */
	public String getStyleForLevel (String level)
	{	
    for (xie.autogen.web.layout.Level l :
    	this.getWebLayout()
    	.getLevel()
    	)
		{
			if (l.getName().equalsIgnoreCase( level  ))
				return l.getStyle(); 
		}
    return null;
	}

}

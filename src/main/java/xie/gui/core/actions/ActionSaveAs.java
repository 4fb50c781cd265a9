package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import xie.core.util.xLog;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;

/**
 * Description:Saves as a web catalog
 * 
 * 
 */
public class ActionSaveAs extends Action {
	/**
     * Description: creates an instance of this action
     * 
     * @param application
     */
    public ActionSaveAs(Application application) {
        super(application, "SaveAs", "save_as");
        this.putValue(Action.SHORT_DESCRIPTION, "Save As");
    }

    /**
     * Description: Saves the web catalog
     * 
     */
    public void actionPerformed(ActionEvent e) {
    	
    	try {
        String fileName = "";
		String orgPageName = Application.openedPage.getName();
		String orgWebFileLocation = "";
		String wctFileName = "";
		String orgWctFileName = "";
		String orgWctFileLocation = "";

		// get the file name without path
		File orgpage = new File(orgPageName);
		fileName = orgpage.getName();

		// get the original file location
		orgWebFileLocation = orgpage.getAbsolutePath();
		// The directory prefix is everything before the first occurrence of the bare file name in
		// the absolute path, e.g. "/cat/site/page-web.xml" with name "page-web.xml" gives
		// "/cat/site/".
		orgWebFileLocation = orgWebFileLocation.substring(0,
				orgWebFileLocation.indexOf(fileName));

		//get the original wct file location
		File catalogDir = new File(orgWebFileLocation);

		//choose a new file name and location for the web content
		JFileChooser fc = new JFileChooser();
		fc.setSelectedFile(orgpage);
		// Only directories can be chosen, and the chosen path becomes the base name of the new
		// page file.
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showSaveDialog(this.application.getFrame()) != JFileChooser.APPROVE_OPTION)
			return;

		//create any missing directories on the new path
		String newWctFileLocation = fc.getSelectedFile().getAbsolutePath();
		// Selecting "/out/news" yields "/out/news-web.xml"; a path already ending in "-web.xml" is
		// kept as is.
		if(!newWctFileLocation.endsWith("-web.xml")) newWctFileLocation=newWctFileLocation+"-web.xml";
		File newWctFile = new File(newWctFileLocation); // new wct file name
		File newFile = new File(newWctFile.getParent());
		// The parent directories must exist before the page is copied into them.
		newFile.mkdirs(); //this creates any nonexisting directories on the path

		CoreActions.copyFile(orgpage, newWctFile);
		CoreActions ca = new CoreActions(this.application);
		CoreActions.copyDtds(Application.dtdStore, newFile);
		// The page is registered under its path without the "-web.xml" suffix, while the lookup
		// below uses the full path.
		xSite.getSite().addPage(new String(newWctFile.getAbsolutePath()).replace("-web.xml", ""));
		xPage xPage = xSite.getSite().findPage(newWctFile.getAbsolutePath());

		if (xPage==null) {
			xLog.error("Save as failed for :"+newWctFile.getAbsolutePath() );
			return;
		}

		// copy the navigation entry of the original page for the new html name
		
		xSite.getSite().getNavigationContainer().copyTargetToNewNode(Application.openedPage.getWebXmlName()+".html",new String(newWctFile.getName()).replace("-web.xml",".html"));
		//we have successfully create a xPage, set the xPage, and open it for usage
	    xPage.setName(newWctFile.getParent(), newWctFile.getName());

	    application.showPage(xPage);
	    application.refreshNavigationTab();
		} catch (IOException ex) {
			xLog.error("Save as Failed : " + ex.getMessage());
		}
    }
}

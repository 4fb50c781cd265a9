/*
 * Builds and manages an "Error Codes" branch for a tree owned elsewhere: the root holds one child
 * per error-codes XML file, and each file node holds its Error entries. The host tree forwards
 * right-clicks to maybeShowPopup along with the selected node's user object. actionPerformed then
 * reads that tree's current selection to create, rename, edit or remove errors. It saves the
 * owning file through the shared container and asks the application to refresh the error codes.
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

import xie.autogen.misc.Error;
import xie.core.misc.xErrorContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.util.TreeAccessHelper;

public class ErrorCodesSubTree implements ActionListener {

	Application app;
	xCatalog catalog;
	xSite curSite;
	xErrorContainer container;
	xMiscXmlFile errorMapsFile;
	/**
	 * The tree that actually shows this branch; actionPerformed reads its selection, so it must be
	 * set before any menu action fires.
	 */
	JTree parentTree;
	JPopupMenu popup;
	
	JMenuItem newFileItem = new JMenuItem("New File", 	 Image.getImage("new-file"));
	JMenuItem showXmlItem = new JMenuItem("Show XML", Image.getImage("show-xml"));

	JMenuItem addErrorItem = new JMenuItem("New Error-Code", Image.getImage("add-error-code"));
	JMenuItem removeErrorItem = new JMenuItem("Remove Error-Code", Image.getImage("remove-error-map"));
	JMenuItem renameErrorItem = new JMenuItem("Rename", Image.getImage("rename-error-code"));
	JMenuItem configOutputItem = new JMenuItem("Add Message", Image.getImage("add-error-message"));
	JMenuItem configArgsItem = new JMenuItem("Add Arguments", Image.getImage("add-error-code-arguments"));
	TreeAccessHelper tree_helper = new TreeAccessHelper();
	String str_errors = "Error Codes";
	MouseEvent mouseEvent;
	SortedTreeNode top;
					
	public ErrorCodesSubTree( Application app2, JTree custTree1) {

		this.app = app2;
		this.parentTree = custTree1;
		this.curSite = app.getSite();
		
		catalog = curSite.getObjCatalog();
		container = catalog.getErrorContainer();

		// The root's user object is the plain label string, which maybeShowPopup matches, ignoring
		// case, to offer "New File".
		top = new SortedTreeNode( str_errors );

		newFileItem.addActionListener(this);

		showXmlItem.addActionListener(this);
		addErrorItem.addActionListener(this);
		removeErrorItem.addActionListener(this);
		renameErrorItem.addActionListener(this);
		configOutputItem.addActionListener(this);
		configArgsItem.addActionListener(this);

		makeTree();
	}

	public void setParentTree( JTree parentTree) { this.parentTree = parentTree; }
	public SortedTreeNode getErrorCodesSubTree() { return top; }
	
	/**
	 * Returns false only when the event is not a popup trigger; any trigger returns true, even
	 * when the user object matches no case and nothing is shown.
	 */
	public boolean maybeShowPopup(MouseEvent e, Object currentUserObject) {

		if (!e.isPopupTrigger()) return false;
		
		mouseEvent = e;
		
		popup = new JPopupMenu();

		if ( currentUserObject instanceof xMiscXmlFile ) {

			popup.add(addErrorItem);
			popup.add(showXmlItem);
		}
		else if ( currentUserObject instanceof String && ((String)currentUserObject).equalsIgnoreCase( str_errors )) {

			popup.add(newFileItem);
		}	
		else if ( currentUserObject instanceof Error) { 

			popup.add(renameErrorItem);
			popup.add(configOutputItem);
			popup.add(configArgsItem);
			popup.add(removeErrorItem);
		}

		if ( popup.getSubElements().length > 0) // Show only if some item was added
			popup.show(e.getComponent(), e.getX(), e.getY());
		
		return true;
	}

	public void actionPerformed(ActionEvent event) {

		// The selected node is the one right-clicked; the file comes from its nearest file
		// ancestor and is null for the root label node, which only the "New File" item uses.
		Object thisUserObject = ((SortedTreeNode) parentTree.getLastSelectedPathComponent()).getUserObject();
		SortedTreeNode treeNode = (SortedTreeNode) parentTree.getLastSelectedPathComponent();
		SortedTreeNode parentNode = (SortedTreeNode) ((SortedTreeNode) parentTree.getLastSelectedPathComponent()).getParent();
		xMiscXmlFile errorFile = getErrorCodesFileFromPath( treeNode);
				
		app.getEnumpane().revalidate();
		// popup is set by maybeShowPopup, so these actions assume a popup was opened first.
		popup.setVisible(false);
		Object newElement = null; 

		if ( event.getSource() == newFileItem ) {

			new CoreActions(app).promptAndGetFilePath( new JTextField(), new JTextField(), "", "", 
					new JButton(), "-error_codes.xml");

			app.refreshErrorCodes();
		}
		else if ( event.getSource() == showXmlItem) {

			CoreActions.showXmlFile(app.getFrame(), errorFile.getFileName());
		}
		else if ( event.getSource() == addErrorItem ) {

			Error newError = new Error();

			// Uses the count across all files in the container, so with 3 errors the name becomes
			// "ErrorCode4", or the next free number if that name is taken.
			int nErrorslistCount = container.getErrorsList() == null ? 0 : container.getErrorsList().size();
			while ( container.findErrorCode( "ErrorCode" + (nErrorslistCount + 1)) != null)
				nErrorslistCount++;

			newError.setName( "ErrorCode" + ( new Integer(nErrorslistCount + 1).toString()));
			// With the example name this yields "Error Msg _ ErrorCode4".
			newError.setOutput( "Error Msg _" + " " + newError.getName());
			
			container.add( errorFile, newError);
	
			app.refreshErrorCodes();
		}
		else if ( event.getSource() == renameErrorItem ) {

			Error existingError = (Error)thisUserObject;

			String new_error_code = JOptionPane.showInputDialog( app.getFrame(), "ErrorCode  ", existingError.getName());

			if ( new_error_code == null)
				return;

			// A name equal to the current one, ignoring case, is treated as no change and skips
			// the save.
			if (existingError.getName() != null && existingError.getName().equalsIgnoreCase( new_error_code ))
				return;
						
			// Check for Duplicate Error Code
			Error duplicateError = container.findErrorCode( new_error_code);

			// Names are checked across every file in the container, not just this one, and a
			// duplicate is reported without renaming.
			if ( duplicateError != null) {
				
				app.setError("Duplicate Error Code!");
				return;
			}

			existingError.setName( new_error_code );
				
			container.save( errorFile );
			app.refreshErrorCodes();
		}
		else if ( event.getSource() == removeErrorItem) {

			Error existingError = (Error)thisUserObject;
			container.remove(errorFile, existingError);
		
			app.refreshErrorCodes();
		}
		else if ( event.getSource() == configOutputItem ) {

			Error existingError = (Error)thisUserObject;
			String new_output = JOptionPane.showInputDialog( app.getFrame(), "ErrorMessage  ", existingError.getOutput());
			if ( new_output == null)
				return;
			existingError.setOutput( new_output );
			container.save( errorFile );

			app.refreshErrorCodes();
		}
		else if ( event.getSource() == configArgsItem ) {

			Error existingError = (Error)thisUserObject;

			// Missing arguments are shown as an empty field rather than null.
			String str_old_config_args = existingError.getArgs() == null ? "" : existingError.getArgs();
			String new_config_args = JOptionPane.showInputDialog( app.getFrame(), "Arguments  ", str_old_config_args);
			if ( new_config_args == null)
				return;
			existingError.setArgs( new_config_args );
			container.save( errorFile );
			
			app.refreshErrorCodes();
		}
	}

	/**
	 * Rebuilds only when the given type equals the error type, ignoring case; any other type is
	 * ignored.
	 */
	public void rebuildErrorCodesTree(String str_error_codes) {

		if ( !str_error_codes.equalsIgnoreCase( xMiscXmlFile.TYPE_ERROR)) return;

			top.removeAllChildren();
			buildErrorCodes();
	}

	/**
	 * Clears and refills the shared root, adding one node per file and one child per entry in that
	 * file's error list; every entry is cast to Error.
	 */
	public void buildErrorCodes() {

		top.removeAllChildren();
		
		System.out.println( "levels files....." + container.getmiscXmlFileList().size());

		for (xMiscXmlFile errorFile : container.getmiscXmlFileList() ) {
			
			SortedTreeNode fileNode = new SortedTreeNode( errorFile);
			
			for ( Object errorObj: errorFile.getFastPath().getMisc().getError()) {
			
				Error error = (Error)errorObj;
				fileNode.add( new SortedTreeNode(error));
			}

			top.add(fileNode);
		}
	}
	
	private void makeTree() {

		top = new SortedTreeNode(str_errors);
		buildErrorCodes();
	}
	
	/**
	 * Walks up parent links until a node holding an error-codes file is found; if no ancestor has
	 * one, it returns null.
	 */
	private xMiscXmlFile getErrorCodesFileFromPath( SortedTreeNode node) {

		xMiscXmlFile curFile = null;

		while ( node != null) {
			
			if ( node.getUserObject() instanceof xMiscXmlFile) {
				
				curFile =  (xMiscXmlFile)(node.getUserObject());
				break;
			}
			
			node = (SortedTreeNode)node.getParent();
		}
		
		return curFile;
	}
}

package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import xie.gui.core.Application;

public class ActionNewCategory extends Action
{
	Application app;
	JTextField nameField, pathField;
	JButton browse;

	JOptionPane filePrompt;

	File catalog_dir = new File(System.getProperty("user.dir"));
	File save_dir = catalog_dir;

	CoreActions coreActions;

	public ActionNewCategory(Application app)
	{
		super(app, "New Category ", "new_category");
		this.app = app;
		browse = new JButton();
		nameField = new JTextField();
		pathField = new JTextField();
		coreActions = new CoreActions(app);

	}

	public void actionPerformed(ActionEvent e)
	{
		String delimiter = System.getProperty("file.separator");
		// save_dir steps into its first child, or into a new "New" folder when it is empty. This
		// moves it one level deeper on every call, even when the tab check below rejects the
		// action.
		File f[] = save_dir.listFiles();

		if(f!=null && f.length!=0 && f[0] !=null)
			save_dir=f[0];
		else
		{
			save_dir = new File(save_dir+delimiter+"New");
			save_dir.mkdirs();
		}

		if (app.getCatpanel().getSelectedComponent() != app.getObjpane())
		{
			setStatus("This operation is valid only in Objects tab");
			return;
		}

		// The prompt is seeded with the "-object.xml" suffix and the current save_dir.
		coreActions.promptAndGetFilePath(nameField, pathField, "SmartCat", 
				save_dir.getAbsolutePath(),browse, "-object.xml");				
		
		app.refreshObjTab();
		Application.objCatalogSaved = false;
	}
}

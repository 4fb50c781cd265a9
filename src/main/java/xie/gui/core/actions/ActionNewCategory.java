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
		if (app.getCatpanel().getSelectedComponent() != app.getObjpane())
		{
			setStatus("This operation is valid only in Objects tab");
			return;
		}

		// The prompt directory is the first child of save_dir, or a "New" folder in it when it is empty.
		File dir = save_dir;
		File f[] = dir.listFiles();

		if(f!=null && f.length!=0 && f[0] !=null)
			dir=f[0];
		else
		{
			dir = new File(dir+delimiter+"New");
			dir.mkdirs();
		}

		// The prompt is seeded with the "-object.xml" suffix and that directory.
		coreActions.promptAndGetFilePath(nameField, pathField, "SmartCat", 
				dir.getAbsolutePath(),browse, "-object.xml");				
		
		app.refreshObjTab();
		Application.objCatalogSaved = false;
	}
}

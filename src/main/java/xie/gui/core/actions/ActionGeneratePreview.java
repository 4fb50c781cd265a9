/*
 * Builds a new PreviewGenerator around the application on each invocation and runs
 * generatePreview. No open-catalog check is made in this class.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.core.generate.PreviewGenerator;
import xie.gui.core.Application;

public class ActionGeneratePreview extends Action {

	Application app;

	public ActionGeneratePreview(Application app) {
		super(app, "Generate Preview", "generate-preview");
		this.app = app;
		this.putValue(Action.SHORT_DESCRIPTION, "Generate Preview");
	}

	public void actionPerformed(ActionEvent e) {			
		PreviewGenerator generate = new PreviewGenerator(app);
		generate.generatePreview();
	}

}

/*
 * Base class shared by the application's menu and toolbar actions. The three-argument constructor
 * sets the label, a tooltip equal to the label, and an icon looked up by key through
 * Image.getImage. The message helpers forward to the stored Application.
 */
package xie.gui.core.actions;

import javax.swing.AbstractAction;

import xie.gui.core.Application;
import xie.gui.core.Image;

/**
 * Super Class of all Actions
 * 
 */
public abstract class Action extends AbstractAction {

	Application application;

	public Action(Application app, String name, String icon) {
		super(name);
		this.application = app;
		putValue(Action.SHORT_DESCRIPTION, name);
		putValue(Action.SMALL_ICON, Image.getImage(icon));
	}

	/**
	 * Leaves application null, so setError, setInfoMessage and setStatus throw
	 * NullPointerException on an instance built this way.
	 */
	public Action() {
		
	}
	
	public void setError(String message) {
		this.application.setError(message);
	}

	public void setInfoMessage(String message) {
		this.application.setInfoMessage(message);
	}

	public void setStatus(String msg) {
		this.application.setStatus(msg);
	}
}

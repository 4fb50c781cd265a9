package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import xie.gui.core.Application;

/**
 * Description:Displays a message to not implemented
 * 
 * 
 */
public class ActionValidate extends Action {
	/**
     * Description: creates an instance of this action
     * 
     * @param application
     */
    public ActionValidate(Application application) {
        super(application, "Validate", "validate");
        this.putValue(Action.SHORT_DESCRIPTION, "Validate catalog for errors");
    }

    /**
     * Description:Displays a message to not implemented
     * 
     */
    public void actionPerformed(ActionEvent e) {
        // Every invocation only reports this message through setError; nothing in the catalog is
        // read or changed.
        setError("Not Implemented");
    }
}

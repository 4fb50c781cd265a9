package xie.gui.core.actions;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/**
 * Description:toggles a component's file in the save list on mouse press
 * 
 * 
 */
class MouseListener extends MouseAdapter {
	
	/**
     * instance of this component
     */
	Component component;

    /**
     * instance of this file
     */
	File file;

    /**
     * Description:creates an instance of this listener
     * 
     * @param component
     *            Component
     * @param file
     *            File
     */
	public MouseListener(Component component, File file) {
		super();
		this.component = component;
		this.file = file;

	}

    /**
     * Description: Changes color for the selection
     * 
     * @param e
     *            MouseEvent
     */
	public void mousePressed(MouseEvent e) {
		// The background colour records membership: white means the file is not in saveList,
		// orange means it is. A component with any other background is left unchanged.
		if (this.component.getBackground() == Color.WHITE) {
			// The check keeps the shared list free of duplicates.
			if (!CoreActions.saveList.contains(this.file)) {
				CoreActions.saveList.add(this.file);
			}
			this.component.setBackground(Color.ORANGE);
		} else if (this.component.getBackground() == Color.ORANGE) {
			if (CoreActions.saveList.contains(this.file)) {
				CoreActions.saveList.remove(this.file);
			}
			this.component.setBackground(Color.WHITE);
		}
	}

	public void mouseReleased(MouseEvent e) {
	}
}

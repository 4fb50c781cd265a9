/*
 * Displays one message as a bordered white label inside its uiNode, with a right-click menu to
 * edit the text or delete the message. An edit writes the new text to both the xMessage model and
 * the label, and deletion is handed to the owning uiNode. While the application has an action
 * dialog open, a press toggles the background between white and orange instead of showing the
 * menu.
 */
package xie.gui.core.web;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;

import xie.core.obj.xObject;
import xie.core.web.xMessage;
import xie.gui.core.Application;
import xie.gui.core.Image;

public class uiMessage extends uiBase implements ActionListener {
	JLabel msg = new JLabel();
	Application app;
	uiNode unode;
	xMessage coremessage;
	JPopupMenu popupMenu;
	JMenuItem changeText,remove;

	/**
	 * A message holds no children, so every add is refused.
	 */
	public boolean add(xObject view) {
		return false;
	}

	/**
	 * A light gray line with 1px of margin outside and 5px vertical, 20px horizontal padding
	 * inside.
	 */
	private void updateBorder() {
		Border lineBorder = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		super.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1,1,1,1),lineBorder),
				BorderFactory.createEmptyBorder(5,20,5,20)
            	)
    	);
		setBackground(Color.white);
	}

	public uiMessage(Application app, uiNode unode, xMessage coremessage) {
		super();
		this.app = app;
		this.unode = unode;
		this.coremessage = coremessage;
		msg.setText(coremessage.getMessage().getvalue());
		super.add(msg);
		updateBorder();
		createPopup();
	}

	void createPopup () {
		popupMenu = new JPopupMenu();
		changeText = new JMenuItem("Change Text",Image.getImage("new-message"));
		changeText.addActionListener(this);
		popupMenu.add(changeText);
		remove = new JMenuItem("Delete Message",Image.getImage("remove"));
		remove.addActionListener(this);
		popupMenu.add(remove);
		addMouseListener(new PopupListener(popupMenu)); 
	}

	// process menu events.
	public void actionPerformed(ActionEvent e) {
		JMenuItem cmi = (JMenuItem) e.getSource();

		if (cmi == changeText) {
			String name = (String) JOptionPane.showInputDialog(
                                    app.getFrame(), 
                                    "Enter the text for the Message : \n", 
                                    "Message Text", 
                                    JOptionPane.PLAIN_MESSAGE,null,null,
						coremessage.getMessage().getvalue()
					    );
			// Cancelled (null) or empty input leaves both the model and the label unchanged.
			if ((name != null) && (name.length() > 0)) {
				coremessage.getMessage().setvalue(name);
				msg.setText(name);
			}
		} else if (cmi == remove) {
			// The owning uiNode performs the removal.
			unode.remove(this);
		}
	}

	class PopupListener extends MouseAdapter {
		JPopupMenu popup;
		PopupListener(JPopupMenu popupMenu) {
			popup = popupMenu;  
		}
		public void mousePressed(MouseEvent e) {
			if (app.isActionDialog() == true) {
				// Colours are compared by reference, and only white and orange are flipped; any
				// other background is left as it is.
				if (getBackground() == Color.orange) setBackground(Color.WHITE);
				else if (getBackground() == Color.WHITE) setBackground(Color.orange);
			}
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}
		private void maybeShowPopup(MouseEvent e) {
			// No menu is shown while an action dialog is open, on either press or release.
			if (app.isActionDialog() == true) return;
			if (e.isPopupTrigger()) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}  
	}
}

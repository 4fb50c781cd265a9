package xie.gui.core.web;

import com.jgoodies.forms.factories.ButtonBarFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Shows a component in a modal dialog with a Close button. The constructor builds the dialog,
 * shows it centred on its owner and returns once it is closed. Nothing is read back from the
 * content.
 */
public class uiDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JButton bClose = new JButton("Close");

	/**
	 * The content is moved into the dialog, since a Swing component has only one parent.
	 */
	public uiDialog(JComponent content, JFrame owner, String title) {
		super(owner, title, true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JPanel buttonPanel = ButtonBarFactory.buildCloseBar(bClose);
		buttonPanel.setBorder(
				BorderFactory.createCompoundBorder(
						BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
						BorderFactory.createEmptyBorder(5, 4, 5, 4)));
		bClose.addActionListener(this);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(content, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		add(panel);
		getRootPane().setDefaultButton(bClose);

		pack();
		setLocationRelativeTo(owner);
		// Modal, so this call blocks until the dialog is closed.
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bClose) {
			setVisible(false);
			dispose();
		}
	}
}

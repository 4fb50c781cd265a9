/*
 * A panel with a file-name field, a disabled path field, two labels and a browse button, placed on
 * a GridBagLayout. The constructor builds all of it in initComponents, and the handlers for the
 * name field and the button have empty bodies. The components are public fields, so other code can
 * read and set their text and attach its own listeners.
 */
package xie.gui.core.actions;

public class FileNameGetUI extends javax.swing.JPanel {

	/** Creates new form FileNameGetUI */
	public FileNameGetUI() {
		initComponents();
	}

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		// Every component is created before the layout is set and before any of them is added, so
		// each add call below gets a component that already exists.
		nameLabel = new javax.swing.JLabel();
		pathLabel = new javax.swing.JLabel();
		nameField = new javax.swing.JTextField();
		pathField = new javax.swing.JTextField();
		browse = new javax.swing.JButton();

		setLayout(new java.awt.GridBagLayout());

		nameLabel.setText("File Name:");
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		// ipadx and ipady grow the label's minimum size by 10 and 5 pixels, and the 2-pixel insets
		// leave a gap around it; each of the other components repeats these values.
		gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
		gridBagConstraints1.ipadx = 10;
		gridBagConstraints1.ipady = 5;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
		add(nameLabel, gridBagConstraints1);

		pathLabel.setText("File Path:");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		// Pinning the path label to column 0, row 1 puts it in the first column of the second row.
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 10;
		gridBagConstraints1.ipady = 5;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
		add(pathLabel, gridBagConstraints1);

		// Fixes the name field's preferred size at 450 by 25 pixels.
		nameField.setPreferredSize(new java.awt.Dimension(450, 25));
		// Pressing Enter in the field calls nameFieldActionPerformed, whose body is empty, so here
		// the event changes nothing.
		nameField.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				nameFieldActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 10;
		gridBagConstraints1.ipady = 5;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
		add(nameField, gridBagConstraints1);

		// A disabled field takes no typing from the user, but its text can still be changed
		// through setText.
		pathField.setEnabled(false);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		// The path field sits at column 1, row 1 and spans two columns.
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 10;
		gridBagConstraints1.ipady = 5;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
		add(pathField, gridBagConstraints1);

		browse.setText("Browse Path");
		// A click is passed to browseActionPerformed, which is empty, so any browse behaviour must
		// come from a listener added elsewhere.
		browse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				browseActionPerformed(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		add(browse, gridBagConstraints);

	}//GEN-END:initComponents

	 private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nameFieldActionPerformed
	 }//GEN-LAST:event_nameFieldActionPerformed

	 private void browseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_browseActionPerformed
	 }//GEN-LAST:event_browseActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	public javax.swing.JButton browse;
	public javax.swing.JTextField nameField;
	public javax.swing.JLabel nameLabel;
	public javax.swing.JTextField pathField;
	public javax.swing.JLabel pathLabel;
	// End of variables declaration//GEN-END:variables

}

/*
 * A bordered status panel with one text label that starts as "Ready". The single-cell GridLayout
 * stretches the label across the whole panel, and setStatus replaces its text.
 */
package xie.gui.core;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * status panel.
 * 
 */
@SuppressWarnings("serial")
public class StatusBar extends JPanel {

	JLabel status;

	public StatusBar() {
		super(new GridLayout(1, 1));
		status = new JLabel("Ready");
		// The outer lowered etched line gives the inset look, and the inner empty border keeps 2
		// pixels between that line and the text.
		setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED), BorderFactory
				.createEmptyBorder(2, 2, 2, 2)));
		add(status);
	}

	public void setStatus(String msg) {
		status.setText(msg);
	}

	/**
	 * Show a busy icon
	 */
	public void showActivity() {
		// Temp!
	}

	/**
	 * Stop show a busy
	 */
	public void stopShowActivity() {
		// Temp!
	}

}

package xie.gui.core.forms;

import com.jgoodies.forms.factories.ButtonBarFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import xie.core.web.styles.xStyleXmlFile;
import xie.gui.core.Application;
import xie.gui.core.tree.StyleTree;
import xie.gui.core.tree.StylesSubTree;
import xie.gui.core.util.CustomTreeRenderer;

/**
 * Modal dialog of Tools > Customize. It hosts the style editors of the open site:
 * <ul>
 * <li>"Styles": the StyleTree, where a double click on a style chooses its HTML control. The
 * change is made on the loaded style and is written with the catalog's next save.</li>
 * <li>"Styles Files": the StylesSubTree of the site's styles files, with their web and button
 * styles. "Configure Styles" opens the xStylesForm for the selected file (or the first one), whose
 * Apply writes the styles file at once.</li>
 * </ul>
 * A site must be open, since the editors read the site's styles container.
 */
public class CustomizationDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	Application application;

	StyleTree styleTree;
	StylesSubTree stylesSubTree;
	JTree stylesFilesTree;

	JTabbedPane tabbedPane = new JTabbedPane();

	private JButton bConfigure = new JButton("Configure Styles...");
	private JButton bClose = new JButton("Close");

	public CustomizationDialog(JFrame owner, boolean modal, Application app) {
		super(owner, "Customize", modal);
		this.application = app;
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		initComponents();
		registerActions();
		add(buildPanel());
		pack();
	}

	private void initComponents() {
		styleTree = new StyleTree(application);

		stylesSubTree = new StylesSubTree(application, null);
		stylesFilesTree = new JTree(stylesSubTree.getStylesSubTree());
		// The subtree works on the selection of the tree that shows it.
		stylesSubTree.setParentTree(stylesFilesTree);
		stylesFilesTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		stylesFilesTree.setShowsRootHandles(true);
		stylesFilesTree.setCellRenderer(new CustomTreeRenderer());

		boolean hasStylesFile = application.getSite().getStylesContainer().getStylesFile() != null;
		bConfigure.setEnabled(hasStylesFile);
		if (!hasStylesFile) {
			bConfigure.setToolTipText("This catalog has no styles file");
		}
	}

	private void registerActions() {
		bConfigure.addActionListener(this);
		bClose.addActionListener(this);

		// The popup trigger is the press on some platforms and the release on others, so both
		// are passed on. The row under the mouse is selected first, since the subtree acts on
		// the selection.
		stylesFilesTree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				maybeShowPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybeShowPopup(e);
			}

			private void maybeShowPopup(MouseEvent e) {
				if (!e.isPopupTrigger())
					return;
				TreePath path = stylesFilesTree.getPathForLocation(e.getX(), e.getY());
				if (path == null)
					return;
				stylesFilesTree.setSelectionPath(path);
				Object node = path.getLastPathComponent();
				if (node instanceof DefaultMutableTreeNode) {
					stylesSubTree.maybeShowPopup(e, ((DefaultMutableTreeNode) node).getUserObject());
				}
			}
		});
	}

	private JPanel buildPanel() {
		JPanel panel = new JPanel(new BorderLayout());

		tabbedPane.addTab("Styles", null,
				buildTreePanel(styleTree.getTree(), "Double-click a style to choose its HTML control"),
				"Style, Control .....");
		tabbedPane.addTab("Styles Files", null,
				buildTreePanel(stylesFilesTree, "Select a styles file and click Configure Styles"),
				"Styles files, web styles and button styles");

		panel.add(tabbedPane, BorderLayout.CENTER);
		panel.add(buildButtonPanel(), BorderLayout.SOUTH);
		return panel;
	}

	private JPanel buildTreePanel(JTree tree, String hint) {
		JPanel panel = new JPanel(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(tree);
		scrollPane.setPreferredSize(new Dimension(420, 320));
		panel.add(scrollPane, BorderLayout.CENTER);
		JLabel info = new JLabel(hint);
		info.setEnabled(false);
		info.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		panel.add(info, BorderLayout.SOUTH);
		return panel;
	}

	private JPanel buildButtonPanel() {
		JPanel panel;
		// Configure takes the help slot of the bar, and Close takes the close slot.
		panel = ButtonBarFactory.buildHelpCloseBar(/*help*/bConfigure, bClose);
		panel.setBorder(
				BorderFactory.createCompoundBorder(
						BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
						BorderFactory.createEmptyBorder(5, 4, 5, 4)));
		return panel;
	}

	/**
	 * The styles file of the selected node or of its nearest ancestor holding one. Without a
	 * selection in a file, the site's first styles file, which is the one edits are saved to.
	 */
	private xStyleXmlFile getSelectedStylesFile() {
		TreePath path = stylesFilesTree.getSelectionPath();
		if (path != null) {
			Object[] nodes = path.getPath();
			for (int i = nodes.length - 1; i >= 0; i--) {
				Object userObject = ((DefaultMutableTreeNode) nodes[i]).getUserObject();
				if (userObject instanceof xStyleXmlFile) {
					return (xStyleXmlFile) userObject;
				}
			}
		}
		return application.getSite().getStylesContainer().getStylesFile();
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == bConfigure) {
			xStyleXmlFile file = getSelectedStylesFile();
			if (file == null) {
				application.setError("No styles file in this catalog");
				return;
			}
			// The form is modal, so this call returns once it is closed.
			new xStylesForm(application, file).show(file);
			// The trees show the same style objects the form may have changed.
			styleTree.getTree().repaint();
			stylesFilesTree.repaint();
		}

		if (e.getSource() == bClose) {
			setVisible(false);
			dispose();
		}
	}
}

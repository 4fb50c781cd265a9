/*
 * Opens a web catalog file chosen by the user without blocking the UI. It refuses while either
 * progress flag on Application is set and offers to save unsaved changes. A chooser limited to web
 * catalog files picks the file, and the name before its first dot becomes the catalog name. A
 * ProgressMonitor is then made, and a SwingWorker calls CoreActions.performActionOpen and
 * refreshCatalog. The flags progressMonitorOpenCreated and actionOpenWorkerCreated live on the
 * shared Application and guard against a second open running at once.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.SwingWorker;

import xie.gui.core.Application;

public class ActionOpen extends Action {
	private static final long serialVersionUID = 1L;

	public ActionOpen(Application app) {
		super(app, "Open", "open");
		putValue("ShortDescription", "Open a Web catalog");
	}

	public void actionPerformed(ActionEvent e) {
		// Checked first so no save prompt or chooser appears while an open or create is under way.
		if (application.progressMonitorOpenCreated
				|| application.progressMonitorCreated) {
			setInfoMessage("Cannot Open a catalog");
			return;
		}

		if (application.getSite() != null
				&& application.getSite().anyUnsavedChanges()) {
			// Only Yes (equal to OK_OPTION) saves; No and Cancel both still go on to the chooser
			// without saving.
			if (JOptionPane.showConfirmDialog(application.getFrame(),
					"Save Changes") == JOptionPane.OK_OPTION) {
				new CoreActions(application).performSave();
				setInfoMessage("Web Catalog Saved");
			} else
				setInfoMessage("Web Catalog Not Saved");
		}

		File f2 = null;
		String xieldir = System.getProperty("user.dir");
		CustomFileView cfv = new CustomFileView(new File(xieldir), false);
		final JFileChooser fc = new JFileChooser(new File(xieldir), cfv);
		fc.addChoosableFileFilter(new CatalogFilter(CatalogFilter.WEB_CATALOG));
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileView(new CustomView());
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// A double click approves the file at once instead of needing the Open button.
		fc.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.getClickCount() == 2) {
					fc.approveSelection();
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (e.getClickCount() == 2) {
					fc.approveSelection();
				}
			}
		});

		if (fc.showOpenDialog(application.getFrame()) == JFileChooser.APPROVE_OPTION) {
			f2 = fc.getSelectedFile();
		} else
			return;

		final File file = f2;
		// The catalog name is the first dot-separated token, e.g. "shop.wct" gives "shop" and
		// "my.shop.wct" gives "my".
		StringTokenizer st = new StringTokenizer(f2.getName(), ".");
		final String catName = st.nextToken();

		// Rechecked after the modal chooser returns, just before a new monitor is made.
		if (application.progressMonitorOpenCreated
				|| application.progressMonitorCreated) {
			setInfoMessage("Cannot Open a catalog");
			return;
		}

		application.progressMonitorOpen = new ProgressMonitor(Application
				.getInance().getFrame(), "Opening", "Opening Catalog ...", 0,
				100);
		application.progressMonitorOpenCreated = true;
		// Zero delays make the monitor appear at once instead of after ProgressMonitor's default
		// wait.
		application.progressMonitorOpen.setMillisToPopup(0);
		application.progressMonitorOpen.setMillisToDecideToPopup(0);
		application.progressMonitorOpen.setNote("Opening Catalog");
		// When a worker is still flagged, this returns after the monitor was made and its flag
		// set, so no second worker starts.
		if (application.actionOpenWorkerCreated)
			return;

		// The flags are cleared however doInBackground ends; a failed open is reported.
		application.actionOpenWorker = new SwingWorker() {
			@Override
			protected Object doInBackground() throws Exception {
				// Set on the worker thread, so it becomes true only once the worker is running.
				application.actionOpenWorkerCreated = true;
				try {
					new CoreActions(application).performActionOpen(file.getParent(),
							catName);
					application.refreshCatalog();
				} catch (Exception ex) {
					application.setError("Failed to open the catalog " + catName + ": " + ex);
				} finally {
					application.progressMonitorOpenCreated = false;
					application.actionOpenWorkerCreated = false;
				}
				return null;
			}
		};

		application.actionOpenWorker.execute();
	}

}

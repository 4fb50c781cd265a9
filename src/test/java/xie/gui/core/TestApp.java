package xie.gui.core;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import xie.gui.core.actions.CoreActions;

/**
 * Starts the program once per test JVM as a user does (no arguments, in a fresh folder), closes
 * the catalog a test before left open, and answers the newest option pane or file chooser it
 * shows with the next queued answer: a String is typed into an input pane, an Integer is the
 * option pressed, a File is chosen and approved, a Consumer is handed the dialog. An option pane with no answer queued gets OK. What each pane
 * said is kept in messages.
 */
public final class TestApp {
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	private static final LinkedList<Object> answers = new LinkedList<Object>();
	private static Application app;
	public static File home;
	private static volatile long started;

	private TestApp() {
	}

	/** Starts the program with the given arguments the first time, and hands it back after. */
	public static synchronized Application start(String... args) throws Exception {
		started = System.currentTimeMillis();
		if (app == null) {
			home = Files.createTempDirectory("xie").toFile();
			System.setProperty("user.dir", home.getAbsolutePath());
			for (Runnable r : new Runnable[] { TestApp::answerPanes, TestApp::watch }) {
				Thread t = new Thread(r);
				t.setDaemon(true);
				t.start();
			}
			Application.proxyMain(args);
			app = Application.getInance();
		}
		synchronized (answers) {
			answers.clear();
		}
		// a catalog the test before left open
		if (app.getSite() != null) new CoreActions(app).closeCurrentCatalog();
		idle();
		messages.clear();
		return app;
	}

	public static void answer(Object... next) {
		synchronized (answers) {
			Collections.addAll(answers, next);
		}
	}

	/** Fails unless a pane shown since the test began said the text. */
	public static void assertShown(String text) {
		org.junit.Assert.assertTrue("not shown: " + text + " in " + messages, messages.toString().contains(text));
	}

	/** Runs the action on the event thread, as a menu item does. */
	public static void perform(javax.swing.Action action) throws Exception {
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(
				new java.awt.event.ActionEvent(app.getFrame(), java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
	}

	/** Waits until the event queue has run what was put on it. */
	public static void idle() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * Drags with the mouse over the main window, brought to the front, and waits until the drop has
	 * ended. The pointer moves on only once the drag has started, as a slow machine can start it
	 * after a quick release.
	 */
	public static void drag(Point from, Point to) throws Exception {
		CountDownLatch started = new CountDownLatch(1), ended = new CountDownLatch(1);
		DragSourceAdapter watch = new DragSourceAdapter() {
			public void dragMouseMoved(DragSourceDragEvent e) {
				started.countDown();
			}

			public void dragDropEnd(DragSourceDropEvent e) {
				ended.countDown();
			}
		};
		SwingUtilities.invokeAndWait(() -> app.getFrame().toFront());
		DragSource source = DragSource.getDefaultDragSource();
		source.addDragSourceListener(watch);
		source.addDragSourceMotionListener(watch);
		try {
			Robot robot = new Robot();
			robot.setAutoDelay(20);
			robot.mouseMove(from.x, from.y);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			for (int i = 1; i <= 50 && !started.await(100, TimeUnit.MILLISECONDS); i++)
				robot.mouseMove(from.x + i % 2, from.y + 5 + i % 10);
			for (int i = 1; i <= 20; i++)
				robot.mouseMove(from.x + (to.x - from.x) * i / 20, from.y + (to.y - from.y) * i / 20);
			robot.delay(200);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			if (!ended.await(10, TimeUnit.SECONDS)) throw new AssertionError("no drop");
		} finally {
			source.removeDragSourceListener(watch);
			source.removeDragSourceMotionListener(watch);
		}
		idle();
	}

	/** The workspace folder, where catalogs live. */
	public static File workspace() {
		return new File(System.getProperty("user.dir"));
	}

	/** Copies the README's example catalog into a folder of its own and returns it. */
	public static File example() throws Exception {
		File to = Files.createTempDirectory("example").toFile();
		File from = new File("examples/catalog").getAbsoluteFile();
		for (File f : Files.walk(from.toPath()).map(p -> p.toFile()).toArray(File[]::new)) {
			File t = new File(to, from.toPath().relativize(f.toPath()).toString());
			if (f.isDirectory()) t.mkdirs(); else Files.copy(f.toPath(), t.toPath());
		}
		return to;
	}

	/** Tools > Import of a copy of the example folder into a new catalog, as a user does it. */
	public static void importExample(String name, File listing) throws Exception {
		importFolder(example(), name, listing);
		while (Application.getInance().getSite() == null) Thread.sleep(100);
	}

	/** Tools > Import of the folder, or of what the listing names in it, until the import ends. */
	public static void importFolder(File folder, String name, File listing) throws Exception {
		if (listing != null) answer((Consumer<JDialog>) d ->
				((JButton) find(d, JSplitPane.class).getLeftComponent()).doClick(), listing);
		answer(folder, name);
		Application app = Application.getInance();
		perform(app.toolsImport);
		while (!app.actionImportWorker.isDone()) Thread.sleep(100);
		idle();
	}

	/** File > Open of the workspace's catalog of that name, after the answers to the panes before the chooser. */
	public static void openCatalog(String name, Object... before) throws Exception {
		answer(before);
		answer(new File(workspace(), name + ".wct"));
		Application app = Application.getInance();
		perform(app.fileOpen);
		while (app.progressMonitorOpenCreated || app.getSite() == null || !name.equals(app.getSite().getName())) Thread.sleep(100);
		idle();
	}

	@SuppressWarnings("unchecked")
	private static void answer(JDialog d) {
		JOptionPane pane = find(d, JOptionPane.class);
		JFileChooser chooser = find(d, JFileChooser.class);
		Object next;
		synchronized (answers) {
			next = answers.isEmpty() || (pane == null && chooser == null && !(answers.peek() instanceof Consumer))
					? null : answers.poll();
		}
		if (pane != null) {
			javax.swing.text.JTextComponent text = pane.getMessage() instanceof Container
					? find((Container) pane.getMessage(), javax.swing.text.JTextComponent.class) : null;
			messages.add(d.getTitle() + ": " + (text != null ? text.getText() : pane.getMessage()));
		}
		if (next instanceof Consumer) {
			Consumer<JDialog> c = (Consumer<JDialog>) next;
			SwingUtilities.invokeLater(() -> c.accept(d));
		} else if (chooser != null && next instanceof File) {
			chooser.setSelectedFile((File) next);
			chooser.approveSelection();
		} else if (pane != null && next instanceof String) {
			pane.setInputValue(next);
			pane.setValue(JOptionPane.OK_OPTION);
		} else if (pane != null) {
			pane.setValue(next == null ? JOptionPane.OK_OPTION : next);
		}
	}

	/** A progress monitor's dialog, which goes by itself. */
	static boolean isProgress(JDialog d) {
		JOptionPane pane = find(d, JOptionPane.class);
		return pane != null && pane.getClass().getEnclosingClass() == javax.swing.ProgressMonitor.class;
	}

	/** Every component of the given type inside c, in order. */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) found.addAll(all((Container) k, type));
		}
		return found;
	}

	/** The first button of that text inside c. */
	public static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/** The text of a file of the workspace. */
	public static String saved(String path) throws Exception {
		return new String(Files.readAllBytes(new File(workspace(), path).toPath()));
	}

	/** The first component of the given type inside c, or null. */
	public static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) return type.cast(k);
			T t = k instanceof Container ? find((Container) k, type) : null;
			if (t != null) return t;
		}
		return null;
	}

	/** Ends a test JVM that hangs, after printing where each thread stands. */
	private static void watch() {
		while (System.currentTimeMillis() - started < 300000) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
		for (java.lang.management.ThreadInfo t : java.lang.management.ManagementFactory.getThreadMXBean().dumpAllThreads(true, true)) {
			System.out.print(t);
			for (StackTraceElement e : t.getStackTrace()) System.out.println("\tat " + e);
		}
		Runtime.getRuntime().halt(1);
	}

	private static void answerPanes() {
		while (true) {
			try {
				Thread.sleep(50);
				SwingUtilities.invokeAndWait(() -> {
					JDialog top = null;
					int modal = 0;
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && !isProgress((JDialog) w)) top = (JDialog) w;
						if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) modal++;
					}
					// A modal dialog shown from a worker thread is visible a moment before the
					// event thread enters its loop; closed in that moment, the worker waits forever.
					long loops = java.util.Arrays.stream(Thread.currentThread().getStackTrace())
							.filter(e -> e.getClassName().startsWith("java.awt.WaitDispatchSupport")).count();
					if (top != null && loops >= modal) answer(top);
				});
			} catch (Exception e) {
				// keep answering
			}
		}
	}
}

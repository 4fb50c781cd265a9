package xie.gui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;


/** The -xemode build and the GUI preview of the README's example catalog. */
public class GenerationJobsTest {

	/** Runs the program in a JVM of its own, as the README's -xemode line does; returns its output. */
	static String run(int status, String... args) throws Exception {
		// Three slots come before the arguments: the java launcher, -cp and the class path. For
		// example, two arguments give a five-element command.
		String[] command = new String[args.length + 3];
		command[0] = System.getProperty("java.home") + "/bin/java";
		command[1] = "-cp";
		// Under Surefire the test JVM's real class path can sit in surefire.test.class.path;
		// otherwise java.class.path is used, so the child sees the same classes as the test.
		command[2] = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		System.arraycopy(args, 0, command, 3, args.length);
		// Standard error is merged into standard output, so one read collects everything the child
		// prints.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The output is read to end of stream before waitFor, so the child cannot stall on a full
		// output pipe while the test waits for it to exit.
		String out = new String(p.getInputStream().readAllBytes());
		// The child's whole output is the failure message, so a wrong exit status shows what it
		// printed.
		assertEquals(out, status, p.waitFor());
		return out;
	}

	/**
	 * Decodes with the platform default charset; the assertions only look for ASCII text.
	 */
	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	/**
	 * Replaces every occurrence, not just the first; if from is absent the file is rewritten
	 * unchanged, and the missed edit only shows as a later failed assertion.
	 */
	static void edit(File f, String from, String to) throws Exception {
		Files.write(f.toPath(), read(f).replace(from, to).getBytes());
	}

	@Test
	public void xemodeWritesThePagesAndSourcesOfTheCatalog() throws Exception {
		File example = TestApp.example();
		File out = Files.createTempDirectory("out").toFile();
		File listing = new File(out, "listing.txt");
		// The listing file holds only the example catalog's path, with no trailing newline; it is
		// passed to -xemode right after the catalog name.
		Files.write(listing.toPath(), example.getPath().getBytes());
		// a page left in the catalog folder by an earlier run is cleared away
		File stale = new File(out, "workspace/demo/web/stale-web.xml");
		stale.getParentFile().mkdirs();
		Files.copy(new File(example, "web/system-web.xml").toPath(), stale.toPath());
		// an empty table and an enum with no option, as Add Table and Add New Enum make them
		edit(new File(example, "web/system-web.xml"), "</repeat>", "</repeat><repeat id=\"2\" heading=\"Empty\" present=\"vtable\" edit=\"no\"/>");
		edit(new File(example, "types/demo-enum.xml"), "</data-types>", "<enum name=\"noOptions\"/></data-types>");
		// a mandate action with no JS arguments, and a validation on an object's core
		edit(new File(example, "web/system-web.xml"), "errorMap=\"hostNameMap\"/>",
				"errorMap=\"hostNameMap\"><action type=\"mandate\" js_function=\"checkHost\"/></element>");
		edit(new File(example, "obj/demo-object.xml"), "<core type=\"user\" xtype=\"displayString\"",
				"<core validation=\"printable\" type=\"user\" xtype=\"displayString\"");

		// The launcher runs stubs/SunJdk.java in source-file mode, relative to the working
		// directory. Run through Application directly, as in xemodeNeedsASunJdk, the same mode
		// exits with status 3.
		String log = run(0, "stubs/SunJdk.java", "-xemode", "demo", listing.getPath(), out.getPath(), example.getPath());
		assertTrue(log, log.contains("XIE - EXIT 0"));
		// Both the stale copy and the stale.html page it would give must be absent after the
		// build.
		assertFalse(stale.exists());
		assertFalse(new File(out, "content/html/stale.html").exists());

		String page = read(new File(out, "content/html/system.html"));
		assertTrue(page.contains("<h2>System Settings</h2>"));
		assertTrue(page.contains("name=\"settings_values_hostName\""));
		assertTrue(page.contains("value=\"Enable\">Enable"));
		assertTrue(page.contains("value=\"Apply\""));
		assertTrue(page.contains("<EMWEB_IF ID = \"onMaster\" >"));
		String header = read(new File(out, "content/obj.tmp/_xe_demoSys_obj.h"));
		assertTrue(header.contains("fpObjGet_demoSys_hostName"));
		// hostName gets a getter in the object header, while upTime must have no setter function.
		assertFalse(header.contains("fpObjSet_demoSys_upTime"));
		assertTrue(read(new File(out, "content/html/tree.html")).contains("system.html"));
		// Each of the four catalog edits made above is checked in its output: the empty table's
		// caption, the array of the enum with no option, the mandate action with an empty argument
		// string, and the core validation in the CLI source.
		assertTrue(page.contains("<caption>Empty</caption>"));
		assertTrue(read(new File(out, "content/obj.tmp/_xeobj_enum.c")).contains("xeEnum_noOptions[]"));
		assertTrue(read(new File(out, "content/html/scripts/_xe_system.js"))
				.contains("xeActs[\"settings_values_hostName_mandate\"]=[\"checkHost\",\"\"];"));
		assertTrue(read(new File(out, "content/obj.tmp/_xe_cli.c")).contains("xLibCli2ObjUIEleValSet(wap,1,"));
	}

	@Test
	public void xemodeNeedsASunJdk() throws Exception {
		// The listing, out and base arguments name no real files; only the exit status and the
		// message matter.
		String log = run(3, "xie.gui.core.Application", "-xemode", "demo", "listing", "out", "base");
		assertTrue(log.contains("Sun JDK 1.6.0 or later is required"));
	}

	@Test
	public void previewServesTheShownPageWithoutServerMarkup() throws Exception {
		Application app = TestApp.start();
		TestApp.importExample("Demo", null);
		// a button added in the editor is built with the page
		TestApp.answer(ElementJobsTest.buttonNamed("Send"));
		// The Add Button item is taken from the popup menu of the settings_values element on the
		// current page; the answer queued just before fills the form it opens.
		ElementJobsTest.click(ElementJobsTest.item(ElementJobsTest.ui(app.getCurrentUIPage(), "settings_values"), "popupMenu", "Add Button"));
		// Messages are cleared so that only those raised by Generate are counted; any message
		// fails the test, with the list shown.
		TestApp.messages.clear();
		TestApp.perform(app.toolsGenerate);
		assertEquals(TestApp.messages.toString(), 0, TestApp.messages.size());

		String frame = get("http://127.0.0.1:8080/_FPpreview.html?system.html");
		assertTrue(frame.contains("tree.html"));
		// The query string must not stop system.html from being served. The EMWEB markup that the
		// -xemode build keeps in the page must be gone from the preview copy.
		String page = get("http://127.0.0.1:8080/system.html?any=query");
		assertTrue(page.contains("<h2>System Settings</h2>"));
		assertTrue(page.contains("Session Timeout"));
		assertFalse(page.contains("EMWEB"));
		assertTrue(page.contains("value=\"Send\""));
		// The script's enum option list comes from the web names in the catalog's enum file.
		assertTrue(get("http://127.0.0.1:8080/scripts/_xe_system.js").contains("[ \"Enable\",\"Disable\" ]"));

		// the catalog opened next in the same run gives its own enum options
		TestApp.perform(app.fileCloseCatalog);
		edit(new File(TestApp.workspace(), "Demo/types/demo-enum.xml"), "</enum>",
				"<option name=\"auto\" macro=\"DEMO_AUTO\"><web name=\"Automatic\"/></option></enum>");
		TestApp.openCatalog("Demo");
		TestApp.perform(app.toolsGenerate);
		String js = get("http://127.0.0.1:8080/scripts/_xe_system.js");
		assertTrue(js, js.contains("[ \"Enable\",\"Disable\",\"Automatic\" ]"));
	}

	/**
	 * try-with-resources closes the stream even when reading fails.
	 */
	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes());
		}
	}
}

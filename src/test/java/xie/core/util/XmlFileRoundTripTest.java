package xie.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

import xie.core.cli.xCliXmlFile;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.obj.xObjectXmlFile;
import xie.core.snmp.xSnmpXmlFile;
import xie.core.types.xDataTypeXmlFile;
import xie.core.ui.xuiObjectXmlFile;
import xie.core.web.branding.xBrandingXmlFile;
import xie.core.web.container.xTreeXmlFile;
import xie.core.web.layout.xLayoutXmlFile;
import xie.core.web.styles.xStyleXmlFile;
import xie.core.web.xSite;
import xie.core.web.xWebXmlFile;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

/**
 * Every file of the README's example catalog goes through the xmlFile subclass the program uses
 * for its kind: it is read, one value of it is looked at, it is written back with xmlFile.write()
 * (which validates it against its DTD and copies it over the file), and the result is checked
 * against the DTD again and read back. The example files themselves must be valid too.
 */
public class XmlFileRoundTripTest {

	/** How one kind of file is opened, its DTD, and a value that shows its content was bound. */
	private static final class Kind {
		final Function<String, xmlFile> open;
		final String dtd;
		final Function<Object, Object> value;

		Kind(Function<String, xmlFile> open, String dtd, Function<Object, Object> value) {
			this.open = open;
			this.dtd = dtd;
			this.value = value;
		}
	}

	/** The suffixes of CoreActions.sortDirList, tested in this order ("-usrtype" before "-type"). */
	private static final Map<String, Kind> KINDS = new LinkedHashMap<String, Kind>();

	private static void kind(String suffix, Function<String, xmlFile> open, String dtd, Function<Object, Object> value) {
		KINDS.put(suffix, new Kind(open, dtd, value));
	}

	private static xie.autogen.misc.Misc misc(Object o) {
		return ((xie.autogen.misc.FastPathXML) o).getMisc();
	}

	private static xie.autogen.types.DataTypes types(Object o) {
		return ((xie.autogen.types.FastPathXML) o).getDataTypes();
	}

	static {
		kind("-feature.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getFeature().get(0).getName());
		kind("-ifdef.xml", xMiscXmlFile::new, "misc.dtd", o -> ((xie.autogen.misc.CompileIfCond) misc(o)
				.getProductIf().getCompileIfOrRunIfOrCompileIfCondOrRunIfCond().get(0)).getMacro());
		kind("-validation.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getValidation().get(0).getName());
		kind("-level.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getLevel().get(0).getCondition());
		kind("-error_codes.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getError().get(0).getOutput());
		kind("-usrtype.xml", xDataTypeXmlFile::new, "types.dtd", o -> types(o).getUsrtype().get(0).getModel());
		kind("-type.xml", xDataTypeXmlFile::new, "types.dtd", o -> types(o).getType().get(0).getValue());
		kind("-enum.xml", xDataTypeXmlFile::new, "types.dtd", o -> types(o).getEnum().get(0).getOption().get(0).getWeb().getName());
		kind("-row_status.xml", xDataTypeXmlFile::new, "types.dtd", o -> types(o).getRowStatus().get(0).getRowStatusOption().get(0).getType());
		kind("-errmap.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getErrorMap().get(0).getMap().get(0).getMCode());
		kind("-error_levels.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getErrorLevel().get(0).getId());
		kind("-global_map.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getGlobal().get(0).getGmap().get(0).getCode());
		kind("-valmap.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getValueMap().get(0).getValue());
		kind("-refProfiles.xml", xMiscXmlFile::new, "misc.dtd", o -> misc(o).getRefreshProfile().get(0).getId());
		kind("-snmp.xml", xSnmpXmlFile::new, "snmp.dtd", o -> ((xie.autogen.snmp.FastPathXML) o).getSnmpxml().getSnmpObject().get(0).getOid());
		kind("-object.xml", xObjectXmlFile::new, "object.dtd", o -> ((xie.autogen.obj.FastPathXML) o).getObjectxml().get(0)
				.getModule().get(0).getObject().get(0).getCore().getXtype());
		kind("-uiobject.xml", xuiObjectXmlFile::new, "uiobject.dtd", o -> ((xie.autogen.ui.FastPathXML) o).getUiobjectxml().get(0)
				.getUimodule().get(0).getReferTo().get(0).getObjName());
		kind("-cli.xml", xCliXmlFile::new, "cli.dtd", o -> ((xie.autogen.cli.Mode) ((xie.autogen.cli.FastPathXML) o).getClixml()
				.getTokensContainerOrModeOrTokenGroup().get(0)).getName());
		kind("-web.xml", xWebXmlFile::new, "web.dtd", o -> ((xie.autogen.web.Element) ((xie.autogen.web.Node) ((xie.autogen.web.FastPathXML) o)
				.getWebxml().getGroup().get(0).getNodeOrRepeat().get(0)).getViewOrMessageOrElementOrButtonOrElemgroup().get(0)).getObjName());
		kind("branding.xml", xBrandingXmlFile::new, "branding.dtd", o -> ((xie.autogen.branding.FastPathXML) o).getBranding().getProduct().getName());
		kind("-tree.xml", xTreeXmlFile::new, "container.dtd", o -> ((xie.autogen.web.container.FastPathXML) o).getContainer()
				.getNode().get(0).getNode().get(0).getTarget());
		kind("web-layout.xml", xLayoutXmlFile::new, "web-layout.dtd", o -> ((xie.autogen.web.layout.FastPathXML) o).getWebLayout()
				.getLevel().get(0).getStyle());
		kind("web-styles.xml", xStyleXmlFile::new, "web-styles.dtd", o -> ((xie.autogen.web.styles.FastPathXML) o).getWebStyles()
				.getLayout().getTag().get(0).getvalue());
	}

	private static void assertValid(String what, File file, String dtd) {
		XmlValidator validator = new XmlValidator("roundtrip", dtd);
		boolean valid = validator.isXmlValid(file);
		assertTrue(what + " is not valid against " + dtd + ":" + validator.getMessage(), valid);
	}

	@Test
	public void everyExampleFileReadsWritesAndReadsBack() throws Exception {
		File tmp = Files.createTempDirectory("roundtrip").toFile();
		CoreActions.copyResourceDir("dtd/", tmp.getAbsolutePath(), ".dtd");

		// xmlFile.write() runs XUIValidator, which for a web page looks up objects in the site's
		// object catalog, so the site needs one. An empty catalog made in the temp folder will do;
		// the program's own state is put back afterwards.
		String userDir = System.getProperty("user.dir");
		File dtdStore = Application.dtdStore;
		xCatalog catalog = xSite.getSite().getObjCatalog();
		System.setProperty("user.dir", tmp.getAbsolutePath());
		Application.dtdStore = tmp;
		try {
			new xCatalog("roundtrip");

			List<File> examples;
			try (Stream<Path> walk = Files.walk(new File("examples/catalog").toPath())) {
				examples = walk.map(Path::toFile).filter(f -> f.getName().endsWith(".xml")).collect(Collectors.toList());
			}
			Set<String> seen = new HashSet<String>();
			for (File example : examples) {
				String suffix = KINDS.keySet().stream().filter(s -> example.getName().endsWith(s)).findFirst().orElse(null);
				if (suffix == null)
					fail("no kind of catalog file is named like " + example);
				seen.add(suffix);
				Kind kind = KINDS.get(suffix);
				File file = new File(tmp, example.getName());
				Files.copy(example.toPath(), file.toPath());
				assertValid(example.toString(), file, kind.dtd);

				// The constructor reads the file through xmlFile.readFile, which only logs a failure.
				// The containers also call read(), whose failure path calls
				// Application.getInance().setError, and there is no Application here, so the test
				// keeps to the constructor's read and checks getObj() instead.
				xmlFile read = kind.open.apply(file.getAbsolutePath());
				assertNotNull("read " + example, read.getObj());
				Object value = kind.value.apply(read.getObj());
				assertNotNull("value of " + example, value);

				assertTrue("write " + example, read.write());
				assertValid("written " + example, file, kind.dtd);

				xmlFile again = kind.open.apply(file.getAbsolutePath());
				assertNotNull("read back " + example, again.getObj());
				assertEquals("value of " + example + " read back", value, kind.value.apply(again.getObj()));
			}
			assertEquals("the example catalog has a file of every kind", KINDS.keySet(), seen);
		} finally {
			System.setProperty("user.dir", userDir);
			Application.dtdStore = dtdStore;
			xSite.getSite().setObjCatalog(catalog);
			CoreActions.recurDelete(tmp);
		}
	}
}

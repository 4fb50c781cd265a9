package xie.core.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.custommonkey.xmlunit.Diff;
import org.custommonkey.xmlunit.XMLUnit;
import org.xml.sax.InputSource;

import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

/**
 * Wraps one XML file bound through JAXB. obj holds the unmarshalled tree, and fileName is the path
 * it is read from and written back to.
 */
public class xmlFile {
	private JAXBContext jc; // java architecture for xml
	private Unmarshaller unmarshaller; // xml to obj
	private Marshaller marshaller; // obj to xml

	private String pkg; // the package name for java interface classes
	private String dtd; // the xml dtd file used to validate the xml file
	private String fileName; // obj file name
	private Object obj; // obj which stands for the xml file

	private static boolean useJaxbCache = true;
	/**
	 * Keyed by package name. With useJaxbCache set, every xmlFile of the same package shares one
	 * context, one marshaller and one unmarshaller.
	 */
	private static final Map jcCache = new HashMap();
	private static final Map marshallerCache = new HashMap();
	private static final Map unmarshallerCache = new HashMap();

	public static String TYPE_UNKNOWN = "Unknown";

	/** @return Returns the obj. */
	public Object getObj() {
		return obj;
	}

	/** File name without directory, ".xml" suffix and anything after the first '-' */
	public String toString() {
		// Example: "/forms/login-main.xml" and "/forms/login.xml" both give "login", while
		// "/forms/login.txt" keeps its whole base name.
		String cur = new String(getFileName());
		int location = cur.lastIndexOf(System.getProperty("file.separator"));
		if (location != -1)
			cur = cur.substring(location + 1);

		if (cur.endsWith(".xml")) {
			int end = cur.indexOf(".xml");

			if (cur.indexOf("-") != -1) {
				end = cur.indexOf("-");
			}

			cur = cur.substring(0, end);
		}

		return cur;
	}

	/** @param obj The obj to set. */
	public void setObj(Object obj) {
		this.obj = obj;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets up the JAXB context, marshaller and unmarshaller for the package
	 * (cached per package when enabled) and reads the file.
	 */
	public xmlFile(String pkg, String dtd, String fileName) {
		try {
			this.pkg = pkg;
			this.fileName = fileName;
			this.dtd = dtd;

			if (!useJaxbCache) {

				jc = JAXBContext.newInstance(this.pkg);
				unmarshaller = jc.createUnmarshaller();
				marshaller = jc.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						new Boolean(true));
				// JAXB_FRAGMENT leaves out the marshaller's own XML declaration, because
				// buildFileHeader writes the declaration and DOCTYPE first.
				marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
			} else {
				synchronized (jcCache) {
					if (!jcCache.containsKey(pkg)) {
						jcCache.put(pkg, JAXBContext.newInstance(pkg));
					}
				}
				jc = (JAXBContext) jcCache.get(pkg);

				synchronized (marshallerCache) {
					if (!marshallerCache.containsKey(pkg)) {
						marshaller = jc.createMarshaller();
						marshallerCache.put(pkg, marshaller);
						// Properties are set inside the lock, so no constructor reaches the get
						// below before the shared marshaller is configured.
						marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
								new Boolean(true));
						marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
					}
				}
				marshaller = (Marshaller) marshallerCache.get(pkg);

				synchronized (unmarshallerCache) {
					if (!unmarshallerCache.containsKey(pkg)) {
						unmarshaller = jc.createUnmarshaller();
						unmarshallerCache.put(pkg, unmarshaller);
					}
				}
				unmarshaller = (Unmarshaller) unmarshallerCache.get(pkg);

			}
		} catch (JAXBException e) {
			xLog.error(e.getMessage());
		}
		// readFile runs even after a JAXB failure. Its catch-all then logs the error and obj stays
		// null.
		readFile();
	}

	public Object read() {
		Object ret = null;
		try {
			// Failures go to the application error, and obj is assigned only on success.
			ret = obj = unmarshaller.unmarshal(source());
		} catch (Exception e) {
			Application.getInance().setError(e.toString());
		}
		return ret;
	}

	/**
	 * The file as a SAX source with its own URL as system id, so the DOCTYPE's DTD is found next
	 * to the file; the JAXB runtime's own parser refuses external DTDs.
	 */
	private SAXSource source() throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		return new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(new File(fileName).toURI().toString()));
	}

	public Object readFile() {
		Object ret = null;
		try {
			ret = obj = unmarshaller.unmarshal(source());
		} catch (UnmarshalException ue) {
			System.out.println("Empty file..." + fileName);
		} catch (Exception e) {
			xLog.error(e.getMessage());
		}

		return ret;
	}

	private byte[] buildFileHeader(String dtd) {
		String header = "";
		// Written before the marshalled body: the declaration, a DOCTYPE naming this.dtd, and a
		// generated-file notice.
		header += "<?xml version='1.0'?>\n";
		header += "<!DOCTYPE FastPathXML SYSTEM  \"" + this.dtd + "\""
				+ " >\n";
		header += "<!-- This file is generated by XUI Framework. Please don't Modify --> \n\n";
		return header.getBytes();
	}

	public static void close(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			xLog.error(e.getMessage());
		}
	}

	public File createTempFile() {
		// The temp file sits next to the real one, so "a.xml" gives "a.xml.temp.xml". Any earlier
		// copy is deleted first, and the file is returned even if writing failed.
		File file = new File(fileName + ".temp.xml");
		try {
			file.delete();

			file.createNewFile();

			// write the tree to temporarily file to do
			// some comparisons
			FileOutputStream fos = new FileOutputStream(file
					.getAbsolutePath());

			try {
				fos.write(buildFileHeader(dtd));
				marshaller.marshal(obj, fos); // obj to File via Marshal

				fos.close();
			} finally {
				close(fos);
			}
		} catch (Exception e) {
			xLog.error(e.getMessage());
		}

		return file;
	}

	public boolean checkChangeAndCopy(File file, boolean copy) {

		boolean result = false;
		FileInputStream efs = null;
		FileInputStream nfs = null;
		try {
			// Both sources get a system id in the temp file's directory, so a relative DOCTYPE
			// resolves to the DTD there.
			File dtdFile = new File(file.getParent()
					+ System.getProperty("file.separator") + dtd);

			efs = new FileInputStream(new File(fileName));
			InputSource eis = new InputSource(efs);
			eis.setSystemId(dtdFile.toURI().toURL().toString());

			nfs = new FileInputStream(file);
			InputSource nis = new InputSource(nfs);
			nis.setSystemId(dtdFile.toURI().toURL().toString());

			Diff diff = XMLUnit.compareXML(eis, nis);
			// Compare the xml content before write to
			// the actual xml file
			result = !diff.identical();

		} catch (Exception e) {

			xLog.error(e.getMessage());
		} finally {
			close(efs);
			close(nfs);
		}

		// The copy does not depend on the comparison result or on its failure, and the temp file
		// is always deleted afterwards.
		if (copy) {
			try {
				CoreActions.copyFile(file, new File(fileName));
			} catch (Exception e) {

				xLog.error(e.getMessage());
			}
		}

		file.delete();
		return result;
	}

	public boolean isFileModified() {
		File file = createTempFile();
		return isFileModified(file);
	}

	public boolean isFileModified(File file) {
		return checkChangeAndCopy(file, false);
	}

	public boolean write() throws FileNotFoundException {

		File file = createTempFile();

		// An invalid temp file stays on disk, because only checkChangeAndCopy deletes it.
		if (!isValid(file, "save"))
			return false;

		// The real file is overwritten even when nothing changed, and the change flag is
		// discarded.
		checkChangeAndCopy(file, true);

		return true;
	}

	public boolean isValid(String action) {
		File file = createTempFile();

		return isValid(file, action);
	}

	/**
	 * Validates the file against the dtd and the XUI validator.
	 */
	public boolean isValid(File file, String action) {
		XmlValidator val = new XmlValidator("Test", dtd);
		if (!val.isXmlValid(file)) {
			xLog.error("Failed to save : " + getFileName());
			System.out.println("DTD " + dtd + " File " + getFileName()
					+ " Can't Be " + action + "ed" + "\n" + val.getMessage());
			return false;
		} else {
			getFileName();

			// The XUI check runs on this object, not on the temp file.
			if (!XUIValidator.getInstance().isXmlValid(this))
				return false;
		}

		return true;
	}

	/**
	 * Saves the current obj, based on the specified path.
	 */
	public boolean write(String path) throws FileNotFoundException {
		boolean done = true;
		// A FileNotFoundException from opening propagates to the caller, while marshalling errors
		// only return false.
		FileOutputStream mapFileWriter = new FileOutputStream(new File(path));
		try {
			mapFileWriter.write(buildFileHeader(dtd));
			marshaller.marshal(obj, mapFileWriter); // obj to File via Marshal
			mapFileWriter.close();
		} catch (javax.xml.bind.MarshalException ue) {
			done = false;
			xLog.error(ue.getMessage());
		} catch (Exception e) {
			done = false;
			xLog.error(e.getMessage());
		} finally {
			close(mapFileWriter);
		}
		return done;
	}

	public void save() {
		try {
			this.write(fileName);
		} catch (FileNotFoundException e) {
			System.out.println("filed to save ....." + fileName);
		}
	}

	public boolean isValid(String strPos1, Object object) {

		// strPos1 is a regex that must match the whole canonical class name, e.g. ".*Button"
		// matches "xie.autogen.web.Button".
		if (object.getClass().getCanonicalName().matches(strPos1))
			return true;

		return false;
	}

	public String getType() {
		return TYPE_UNKNOWN;
	}
}

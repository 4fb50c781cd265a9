package xie.gui.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;

public class Image {

	// Image URL hash.
	static Properties iconProperties = null;

	// Trace the logic
	static boolean debug = false;

	static String base = null;

	static boolean isJar = false;

	/**
	 * Debug trace it needed
	 */
	private static void dtrace(String s) {
		if (debug) {
			System.out.println(s);
		}
	}

	/**
	 * Return the URL string of an icon (image)
	 */
	private static synchronized String getUrl(String key) {
		// The icon table is loaded once, on the first lookup, and reused after that. The method is
		// synchronized so two first calls cannot both load it.
		if (iconProperties == null) {
			dtrace("Trying at root " + System.getProperty("user.dir"));
			String sep = System.getProperty("file.separator");

			String attempt[] = new String[] { ".", "..", "bin", ".." + sep + "bin",
					"build" + sep + "classes", ".." + sep + "build" + sep + "classes" };

			// Tracing is switched on through the environment
			if (System.getenv("XUIDEBUG") != null)
				debug = true;

			// Load icons.txt and icons in icons/ dir.
			iconProperties = new Properties();
			// Candidate directories are tried in order. The first one with a readable icons.txt
			// becomes the base.
			for (int i = 0; i < attempt.length; i++) {
				base = attempt[i];
				dtrace("Trying at " + base + sep + "icons.txt");
				File f = new File(base + sep + "icons.txt");
				try {
					try (FileInputStream fis = new FileInputStream(f.getCanonicalPath())) {
						iconProperties.load(fis);
					}
				} catch (IOException e) {
					// Reset so that if the last attempt fails, base is null and the classpath
					// lookup below is tried.
					base = null;
					continue;
				}
				break;
			}

			if (base == null) {
				// Try for the JAR file version.
				try {
					InputStream is = Image.class.getResourceAsStream("/icons.txt");
					if (is == null)
						throw new IOException("icons.txt not found");
					iconProperties.load(is);
					isJar = true;

				} catch (IOException e) {
					base = null;
				}
			}

			// For the file-system case, base becomes an absolute path ending in the separator, so
			// an icon file name can be appended directly.
			if (!isJar) {
				if (base == null) {
					dtrace("No icons file found");
					return "default.png";
				}

				// Set the base dir
				File fi = new File(base);
				base = fi.getAbsolutePath() + sep;
				dtrace("Images PATH: " + base);
			}
		}

		String url = iconProperties.getProperty(key);
		// An unknown key falls back to default.png rather than null.
		if (url == null) {
			dtrace("Unable to find image " + key);
			url = new String("default.png");
		}
		return url;

	}

	/**
	 * Get the full pathname for the icon
	 */
	public static String getImagePath(String name) {
		String url = getUrl(name);

		if (isJar) { /* pass */
		}
		try {

			File f = new File(base + url);
			return f.getCanonicalPath();
		} catch (IOException e) {
			return base + new String("default.png");
		}

	}

	/**
	 * Gets the image; Name should be one of the values from the icons.txt file
	 */
	public static ImageIcon getImage(String name) {

		String url = getUrl(name);

		if (!isJar) {
			try {

				File f = new File(base + url);
				return new ImageIcon(f.getCanonicalPath());
			} catch (IOException e) {
			}
		} else {
			// Inside a JAR the icon is looked up as a resource at the classpath root.
			URL imgURL = Image.class.getResource("/" + url);
			if (imgURL != null) {
				return new ImageIcon(imgURL);
			}
		}
		return new ImageIcon("default.png");

	}

}

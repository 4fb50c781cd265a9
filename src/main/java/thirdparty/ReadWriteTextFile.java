package thirdparty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Reads and writes a whole text file as one String. The text is decoded and encoded as UTF-8,
 * the encoding the program writes its XML files in.
 */
public class ReadWriteTextFile {

  private static final Charset CHARSET = Charset.forName("UTF-8");

  private ReadWriteTextFile() {
  }

  /**
   * Returns the whole content of the file, line terminators included, exactly as stored. A
   * missing file or a read failure is printed and gives null, so callers must check for null.
   */
  public static String getContents(File aFile) {
    StringBuilder contents = new StringBuilder();
    Reader reader = null;
    try {
      reader = new InputStreamReader(new FileInputStream(aFile), CHARSET);
      char[] buffer = new char[4096];
      int n;
      while ((n = reader.read(buffer)) != -1) {
        contents.append(buffer, 0, n);
      }
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    } finally {
      try {
        if (reader != null) { reader.close(); }
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
    return contents.toString();
  }

  /**
   * Replaces the whole content of the file with aContents, creating the file if it does not
   * exist. A null text is refused, so that a failed earlier read never empties the file.
   */
  public static void setContents(File aFile, String aContents) throws IOException {
    if (aContents == null) {
      throw new IllegalArgumentException("No content to write to " + aFile);
    }
    if (aFile.isDirectory()) {
      throw new IOException(aFile + " is a directory");
    }
    Writer writer = new OutputStreamWriter(new FileOutputStream(aFile), CHARSET);
    try {
      writer.write(aContents);
    } finally {
      writer.close();
    }
  }
}

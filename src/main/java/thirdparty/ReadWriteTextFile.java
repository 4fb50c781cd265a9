package thirdparty;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes a whole text file as one String. The text is decoded and encoded as UTF-8,
 * the encoding the program writes its XML files in.
 */
public class ReadWriteTextFile {

  private ReadWriteTextFile() {
  }

  /**
   * Returns the whole content of the file, line terminators included, exactly as stored. A
   * missing file or a read failure is printed and gives null, so callers must check for null.
   */
  public static String getContents(File aFile) {
    try {
      return new String(Files.readAllBytes(aFile.toPath()), StandardCharsets.UTF_8);
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Replaces the whole content of the file with aContents, creating the file if it does not
   * exist. A null text throws, so that a failed earlier read never empties the file.
   */
  public static void setContents(File aFile, String aContents) throws IOException {
    Files.write(aFile.toPath(), aContents.getBytes(StandardCharsets.UTF_8));
  }
}

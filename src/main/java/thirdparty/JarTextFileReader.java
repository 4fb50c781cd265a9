/*
 * Reads a classpath resource as text, one list entry per line, and a main method prints two
 * resources this way. Errors are printed rather than thrown, so the caller always gets a list
 * back.
 */
package thirdparty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * open resource files inside jar.
 */
public class JarTextFileReader {
  
  public JarTextFileReader() {
    
  }
  
  public List<String> readTextFromJar(String filePath) {
    InputStream is = null;
    BufferedReader br = null;
    String line;
    List<String> text = new ArrayList<String>();

    try {
      is = getClass().getResourceAsStream(filePath);
      // Bytes are decoded with the platform default charset, since no charset is given.
      br = new BufferedReader(new InputStreamReader(is));
      while ( null != (line = br.readLine())) {
        text.add(line);
      }
    } catch (Exception ex) {
      // Any failure, including a missing resource, lands here, and the lines read so far are still
      // returned.
      ex.printStackTrace();
    } finally {
      try {
        if (br != null) { br.close(); }        
        if (is != null) { is.close(); }
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
    return text;
  }
  
  public static void main(String[] args) throws IOException {
    System.out.println("JarTextFileReader tester");
    JarTextFileReader jtfr = new JarTextFileReader();
    // The leading slash makes each path absolute from the classpath root.
    List<String> l = jtfr.readTextFromJar("/templates/html.ftl");
    for(String s : l) {
      System.out.println(s);
    }
    l = jtfr.readTextFromJar("/test/datafile2.txt");
    for(String s : l) {
      System.out.println(s);
    }
  }
}

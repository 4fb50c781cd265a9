package thirdparty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipReader {

  String outdir = null;
  String infile = null;

  public ZipReader(String infile, String outdir) {
    this.outdir = outdir;
    this.infile = infile;
  }

  public void doit() {
    byte[] buffer = new byte[2048];

    try {
      FileInputStream fis = new FileInputStream(infile);
      ZipInputStream zis = new ZipInputStream(fis);

      try {

        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
          String stats = "Entry: %s len %d added %TD";
          String msg = String.format(stats, ze.getName(), ze.getSize(), new Date(ze.getTime()));
          System.out.println(msg);
          FileOutputStream out = null;
          String filename = outdir + "/" + ze.getName();
          // skip entries whose path would land outside the output directory
          String baseDir = new File(outdir).getCanonicalPath() + File.separator;
          // The canonical path resolves ".." and links, so an entry like "../x" is skipped. The
          // trailing separator stops a sibling such as "out2" from matching "out".
          if (!new File(filename).getCanonicalPath().startsWith(baseDir)) {
            continue;
          }
          int n = 0;
          try {
            // Directory entries, or entries in subdirectories not yet created, throw here. This
            // silently ends the whole extraction.
            out = new FileOutputStream(filename);

            // Reads stop at the end of the current entry only.
            while ((n = zis.read(buffer)) > 0) {
              out.write(buffer, 0, n);
            }
          } finally {
            if (out != null) {
              out.close();
            }
          }
        }
      } finally {
        zis.close();
      }
    } catch (Exception e) {

    }
  }
}

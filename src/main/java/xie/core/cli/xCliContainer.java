package xie.core.cli;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import xie.autogen.cli.Clixml;
import xie.autogen.cli.FastPathXML;
import xie.core.util.xContainer;
import xie.core.util.xLog;

/**
 * Holds the CLI xml files loaded under one name. Each path is kept at most once.
 */
public class xCliContainer implements xContainer {

    String name; // Name for the container
    ArrayList<xCliXmlFile> cliXmlFileList = new ArrayList<xCliXmlFile>();

    public xCliContainer(String name) {
        this.name = new String(name);
    }

    public ArrayList<xCliXmlFile> getCliXmlFileList() {
        return cliXmlFileList;
    }

    public int size() {
        return cliXmlFileList.size();
    }

    /**
     * Returns false when the file is missing or cannot be read. A path already held returns true
     * without being reloaded.
     */
    public boolean add(String sourceName, Object data) {
        xLog.trace("xCliContainer : add(filename) : " + name + " adding new cli xml file :" + sourceName);
        xLog.response("Adding cli xml file :" + sourceName);

        Iterator iter;
        String fileName;
        File file = new File(sourceName);

        if (!file.exists()) {
            xLog.error("xCliContainer : add(filename) : " + name + " file not found:" + sourceName);
            return false;
        }

        // Get the file name
        fileName = sourceName;

        // Check if the container already has that xml file..
        iter = cliXmlFileList.iterator();
        while (iter.hasNext()) {
            // take the xml file object one-by-one and compare it.
            xCliXmlFile obj = (xCliXmlFile) iter.next();
            // Paths are compared as plain strings, so two spellings of one file, such as relative
            // and absolute, are both added.
            if (obj.getFileName().equals(fileName)) {
                xLog.warn("xCliContainer : add(filename) : " + name + " file already added:" + sourceName);
                return true;
            }
        }

        // If we have come here, means the given xml
        // file is unique and it has to be added to
        // our private list of xml file objects
        xCliXmlFile obj = new xCliXmlFile(fileName);
        // A null object means the xml could not be read, so the file is left out of the list.
        if (obj.getFastPath() == null) {
            xLog.error("xCliContainer : add(filename) : " + name + " error reading file :" + sourceName);
            return false;
        }
        cliXmlFileList.add(obj);

        return true;
    }

    /**
     * Writes a file with an empty clixml, then adds it through add.
     */
    public boolean addNewFile(File file, Object obj) throws FileNotFoundException {
        FastPathXML fastpathxml = new FastPathXML();
        fastpathxml.setClixml(new Clixml());
        xCliXmlFile xmlFile = new xCliXmlFile(file.getAbsolutePath());
        xmlFile.setObj(fastpathxml);
        xmlFile.save();
        return this.add(file.getAbsolutePath(), obj);
    }

    public boolean remove(String fileName) throws FileNotFoundException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * A failed write is logged and the loop goes on with the next file. The result is true in
     * every case.
     */
    public boolean save() {
        Iterator iter = cliXmlFileList.iterator();
        while (iter.hasNext()) {
            xCliXmlFile obj = (xCliXmlFile) iter.next();
            try {
                obj.write();
            } catch (FileNotFoundException ex) {
                xLog.error("xCliContainer : save() : " + name + " Failed for file :" + obj.getFileName());
            }
        }
        return true;
    }
}

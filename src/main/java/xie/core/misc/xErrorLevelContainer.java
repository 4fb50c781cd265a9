package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import xie.autogen.misc.ErrorLevel;
import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Misc;
import xie.core.util.xLog;
import xie.gui.core.Application;

/**
 * * Container for the error level xml files
 *
 */
public class xErrorLevelContainer extends xMiscContainer {

    ArrayList<ErrorLevel> errorlevelList;
    public ArrayList<ErrorMap> listErrLevels = null;

    public xErrorLevelContainer() {
        super("ErrorLevel");
    }

    /**
     * The container itself is passed to super.add as the data argument, and obj is not used.
     */
    public boolean add(String fileName, Object obj) {

        xLog.response("Adding error level xml file :" + fileName);
        // Calling super class method to add an xml file
        if (super.add(fileName, this) == false) {
            return false;
        }
        return true;
    }

    /**
     * Writes a blank version-stamped file first, then adds it by absolute path.
     */
    public boolean addNewFile(File file, Object obj) throws FileNotFoundException {
        FastPathXML fastpathxml = new FastPathXML();
        Misc misc = new Misc();

        // here to set version fetch from Application

        misc.setVersion(Application.miscXmlVersion);

        fastpathxml.setMisc(misc);

        // Creating a blank error level xml with current version
        xMiscXmlFile xmlFile = new xMiscXmlFile(file.getAbsolutePath());
        xmlFile.setObj(fastpathxml);
        xmlFile.save();

        // Now add the newly created file to the container
        return add(file.getAbsolutePath(), obj);
    }

    public ArrayList<ErrorLevel> getErrorLevelsList() {

        // Rebuilt on every call by joining the error levels of all loaded files in file order.
        errorlevelList = new ArrayList<ErrorLevel>();

        // Get the error levels list  from xmls.
        Iterator iter = miscXmlFileList.iterator();
        while (iter.hasNext()) {

            xMiscXmlFile f = (xMiscXmlFile) iter.next();

            List<ErrorLevel> arrErrLevel = f.getFastPath().getMisc().getErrorLevel();
            //Iterate to all the xmlfiles and get the errorlevelList from every file and add to errLevel
            for (ErrorLevel err : arrErrLevel) {
                this.errorlevelList.add(err);
            }

        }

        // return it to the caller
        return this.errorlevelList;
    }

    public boolean add(xMiscXmlFile file, ErrorLevel err) {

        // The type is compared ignoring case here, while remove uses a case-sensitive regex match.
        if (file.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_ERROR_LEVEL) == false) {
            return false;
        }

        // An error level needs a non-empty id.
        if ((err.getId() == null) || err.getId().isEmpty()) {
            System.out.println("Trying to add invalid Error Level");
            return false;
        }

        file.getFastPath().getMisc().getErrorLevel().add(err);
        file.save();

        return true;
    }

    /**
     * * This method removes the error level from the xml file and saves
     * automatically
     *
     * @param file Pass the xMiscXmlFile reference
     * @param err Pass the error level object
     *
     * @return Returns true if the file is an error level file
     */
    public boolean remove(xMiscXmlFile file, ErrorLevel err) {

        if (file.getType().matches(xMiscXmlFile.TYPE_ERROR_LEVEL) == false) {
            return false;
        }

        // Remove the error level object from the file
        file.getFastPath().getMisc().getErrorLevel().remove(err);
        // Removal goes by object equality. The file is saved and true is returned even if nothing
        // was removed.
        file.save();
        return true;
    }

    public void save(xMiscXmlFile file) {

        file.save();

    }
}

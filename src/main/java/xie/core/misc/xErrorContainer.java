package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Misc;
import xie.core.util.xLog;
import xie.gui.core.Application;

public class xErrorContainer extends xMiscContainer {

    Application app;
    ArrayList<xie.autogen.misc.Error> errorList;
    HashMap<String, String> errArgsMap = new HashMap();

    public xErrorContainer() {
        super("Errors");
    }

    public boolean add(String fileName, Object obj) {

        xLog.response("Adding error codes xml file :" + fileName);

        // Calling super class method to add an xml file
        if (super.add(fileName, obj) == false) {
            return false;
        }
        return true;
    }

    /**
     * Writes a blank file stamped with the current misc version, then adds it by absolute path.
     */
    public boolean addNewFile(File file, Object obj) throws FileNotFoundException {
        FastPathXML fastpathxml = new FastPathXML();
        Misc misc = new Misc();

        // here to set version fetch from Application
        misc.setVersion(Application.miscXmlVersion);

        fastpathxml.setMisc(misc);

        // Creating a blank error xml with current version
        xMiscXmlFile xmlFile = new xMiscXmlFile(file.getAbsolutePath());
        xmlFile.setObj(fastpathxml);
        xmlFile.save();

        // Now add the newly created file to the container
        return super.add(file.getAbsolutePath(), obj);
    }

    
    // Get all errors for misc

    /**
     * * This method reads all the error codes from the loaded xml files
     *
     * @return Returns the array list of errors
     */
    public ArrayList<xie.autogen.misc.Error> getErrorsList() {

        // Rebuilt on every call by joining the errors of all loaded files in file order.
        errorList = new ArrayList<xie.autogen.misc.Error>();

        for (xMiscXmlFile f : miscXmlFileList) {

            List<xie.autogen.misc.Error> arrError = f.getFastPath().getMisc().getError();


            for (xie.autogen.misc.Error e : arrError) {

                errorList.add(e);
            }

        }


        return errorList;
    }

    public ArrayList<xie.autogen.misc.Error> getArgumentedErrorCodesList() {

        ArrayList<xie.autogen.misc.Error> list = new ArrayList<xie.autogen.misc.Error>();

        for (xie.autogen.misc.Error err : this.getErrorsList()) {

            // Errors whose arguments are null or empty are left out.
            if (err.getArgs() == null || err.getArgs().isEmpty()) {
                continue;
            }

            list.add(err);

        }

        return list;
    }

    public xie.autogen.misc.Error findErrorCode(String name) {

        {
            ArrayList<xie.autogen.misc.Error> listErrors = this.getErrorsList();

            for (xie.autogen.misc.Error err : listErrors) {
                // The name must equal the whole error name. The first match in file order wins.
                if (err.getName().equals(name)) {
                    return err;
                }
            }
            return null;
        }
    }

    public boolean add(xMiscXmlFile file, xie.autogen.misc.Error err) {

        if (!file.getType().matches(xMiscXmlFile.TYPE_ERROR)) {
            return false;
        }

        // An error needs both a non-empty name and a non-empty output.
        if ((err.getName() == null) || err.getName().isEmpty()
                || err.getOutput() == null || err.getOutput().isEmpty()
                ) {
            xLog.error("Trying to Add Invalid Error Object");
            return false;
        }

        file.getFastPath().getMisc().getError().add(err);
        file.save();

        return true;
    }

    public boolean remove(xMiscXmlFile file, xie.autogen.misc.Error err) {

        // Check if we really got a correct file 
        if (!file.getType().matches(xMiscXmlFile.TYPE_ERROR)) {
            return false;
        }

        // remove the error from the list
        file.getFastPath().getMisc().getError().remove(err);
        // The file is saved even when the error was not present, and true is still returned.
        file.save();

        return true;
    }

    public void save(xMiscXmlFile file) {

        file.save();

    }

    /**
     * *
     *
     * This method returns the errorlevel for the given error code in string
     * format
     *
     * @param errCode Takes the errCode like "ERR_CODE_NON_LENGTH_SPACE"
     * @return Returns the error level as a string else null
     */
    public String getErrLevel(String errCode) {

        for (xie.autogen.misc.Error err : this.getErrorsList()) {

            // A matching error with no level does not stop the search, so a later match may still
            // supply one.
            if (err.getName().matches(errCode) && (err.getErrorLevel() != null)) {
                return err.getErrorLevel();
            }

        }

        return null;
    }

}

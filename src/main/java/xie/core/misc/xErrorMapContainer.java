package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Map;
import xie.autogen.misc.Misc;
import xie.core.obj.xCatalog;
import xie.core.util.xLog;
import xie.core.web.xSite;
import xie.gui.core.Application;

public class xErrorMapContainer extends xMiscContainer {

    public ArrayList<ErrorMap> listErrMaps = null;   //Contains the List of ErrorMaps

    public xErrorMapContainer() {
        super("ErrorMap");
    }

    /**
     * Writes a blank version-stamped file, then adds it through this class's add.
     */
    public boolean addNewFile(File file, Object obj) throws FileNotFoundException {
        FastPathXML fastpathxml = new FastPathXML();
        Misc misc = new Misc();

        // here to set version fetch from Application

        misc.setVersion(Application.miscXmlVersion);

        fastpathxml.setMisc(misc);

        // Creating a blank error map xml with current version
        xMiscXmlFile xmlFile = new xMiscXmlFile(file.getAbsolutePath());
        xmlFile.setObj(fastpathxml);
        xmlFile.save();

        // Now add the newly created file to the container
        return this.add(file.getAbsolutePath(), obj);
    }

    /**
     * The container itself is passed to super.add as the data argument, and obj is not used.
     */
    @Override
    public boolean add(String fileName, Object obj) {
        xLog.response("Adding error map xml file :" + fileName);
        // Calling super class method to add an xml file
        if (super.add(fileName, this) == false) {
            return false;
        }
        return true;
    }

    public boolean add(xMiscXmlFile file, ErrorMap errMap) {

        if (file.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_ERROR_MAP) == false) {
            return false;
        }

        // TBD : Check for duplicate error maps

        file.getFastPath().getMisc().getErrorMap().add(errMap);
        // Saved at once. An equal error map already present is added a second time.
        file.save();

        return true;
    }

    public void save(xMiscXmlFile file) {

        file.save();

    }

    public boolean isCodeMapped(String name) {

        // Searches only getErrorMapList, so codes in maps dropped for unknown error codes are not
        // seen. The comparison ignores case.
        for (ErrorMap errMap : this.getErrorMapList()) {
            for (Map map : errMap.getMap()) {
                if (map.getCode().equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isValid(xMiscXmlFile file) {

        // TBD : Check if the best way to check
        // whether the error message is already
        // mapped to a comand or not.

        // Requirement : The requirement is to support error proovering
        // features of the UI. That is if we get an two  
        // error code for the same message number, we shud ask which one to remove   

        return true;
    }

    public ErrorMap findErrorMap(String name) {
        ArrayList<ErrorMap> list = this.getErrorMapList();

        // Only maps kept by getErrorMapList are searched, and ids are compared ignoring case.
        for (ErrorMap err : list) {
            if (err.getId().equalsIgnoreCase(name)) {
                return err;
            }
        }

        return null;

    }

    /**
     * *
     *
     * This method gets a mapped commands list
     *
     * @return Returns the mapped commands, or an empty list if the id is not
     * found
     */
    public ArrayList<Map> getMapList(String id) {

        return getMapList(this.findErrorMap(id));

    }

    /**
     * Returns a new list, so changing it leaves the error map untouched. A null map gives an empty
     * list.
     */
    public ArrayList<Map> getMapList(ErrorMap errMap) {

        ArrayList<Map> list = new ArrayList<Map>();

        if (errMap == null) {
            return list;
        }

        for (Map map : errMap.getMap()) {
            list.add(map);
        }

        return list;
    }

    public boolean add(xMiscXmlFile file, ErrorMap errMap, Map map) {

        if (file.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_ERROR_MAP) == false) {
            return false;
        }

        // The error map must already be in this file's list, checked by equality.
        if (file.getFastPath().getMisc().getErrorMap().contains(errMap) == false) {
            System.out.println("error map not exists");
            return false;
        }

        // TBD : Check for adding exiting command :) 
        errMap.getMap().add(map);
        file.save();

        return true;
    }

    public boolean remove(xMiscXmlFile file, ErrorMap err) {

        if (file.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_ERROR_MAP) == false) {
            return false;
        }

        // TBD : Check whether the object exists or not.

        file.getFastPath().getMisc().getErrorMap().remove(err);
        file.save();

        return true;
    }

    public boolean remove(xMiscXmlFile file, ErrorMap err, Map map) {

        if (file.getType().equalsIgnoreCase(xMiscXmlFile.TYPE_ERROR_MAP) == false) {
            return false;
        }

        // The map entry is removed only when err belongs to this file.
        if (file.getFastPath().getMisc().getErrorMap().contains(err) == false) {
            /*
             * TBD : That this error map not found
             */
            return false;
        }

        err.getMap().remove(map);
        file.save();

        return true;
    }

    /**
     * *
     *
     * This method gets the error maps whose mapped codes are all valid. The
     * list is built anew on each call.
     *
     * @return Returns array list list
     */
    public ArrayList<ErrorMap> getErrorMapList() {

        boolean hasMissingCodes = false;

        // The list is filled anew on each call, so maps added, removed or renamed since are seen.
        listErrMaps = new ArrayList<ErrorMap>();

        // Codes are checked against the error container of the site catalog, so error files must
        // be loaded before the call. Otherwise every map with entries is dropped.
        xCatalog objCatalog = xSite.getSite().getObjCatalog();

        for (xMiscXmlFile fScript : this.getmiscXmlFileList()) {

            for (ErrorMap map : fScript.getFastPath().getMisc().getErrorMap()) {

                {
                    /*
                     * Check whether all the commands mapped in the error map
                     * entry are valid or invalid
                     */
                    for (Map cmds : map.getMap()) {

                        // Both code and mcode must name a known error, and a map with any unknown
                        // one is skipped as a whole. A map with no entries is kept.
                        if (objCatalog.getErrorContainer().findErrorCode(cmds.getCode()) == null) {
                            System.out.println("xLog.Warn : Error code " + cmds.getCode() + " Not found. Ignoring the errorMap " + map.getId());
                            hasMissingCodes = true;
                        }

                        if (cmds.getMCode() == null || objCatalog.getErrorContainer().findErrorCode(cmds.getMCode()) == null) {
                            System.out.println("xLog.Warn : Error mcode " + cmds.getMCode() + " Not found. Ignoring the errorMap " + map.getId());
                            hasMissingCodes = true;
                        }
                    }

                    /*
                     * Don't add the map if there is any error.
                     */
                    if (hasMissingCodes == true) {
                        // Reset the error flag for next iteration.
                        hasMissingCodes = false;
                        // continue - try the next map.
                        continue;
                    }

                    // Here ok
                    listErrMaps.add(map);

                }
            }
        }

        return listErrMaps;
    }
}

package xie.core.misc;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import xie.autogen.misc.FastPathXML;
import xie.autogen.misc.Feature;
import xie.autogen.misc.Misc;
import xie.core.util.xLog;
import xie.gui.core.Application;

public class xFeatureContainer extends xMiscContainer {
    
    
    ArrayList<Feature> allFeatures;

    public xFeatureContainer() {
       super("Features");
    }

    /**
     * Writes a blank version-stamped file, then adds it by absolute path.
     */
    public boolean addNewFile(File file, Object obj) throws FileNotFoundException {
        FastPathXML fastpathxml = new FastPathXML();
        Misc misc = new Misc();

        // here to set version fetch from Application

        misc.setVersion(Application.miscXmlVersion);

        fastpathxml.setMisc(misc);

        // Creating a blank feature xml with current version
        xMiscXmlFile xmlFile = new xMiscXmlFile(file.getAbsolutePath());
        xmlFile.setObj(fastpathxml);
        xmlFile.save();

        // Now add the newly created file to the container
        return add(file.getAbsolutePath(), obj);
    }

    @Override
    public boolean add(String fileName, Object obj) {

        xLog.response("Adding features xml file :" + fileName);

        // Calling super class method to add an xml file
        if (super.add(fileName, obj) == false) {
            return false;
        }
        return true;
    }
    
    
    /**
     * @param scrptXml
     * Pass the reference of xMiscXmlFile, or null for all files
     * @return 
     * Return Features list
     * 
     */
    public ArrayList<Feature> getFeatures(xMiscXmlFile scrptXml) {

        // Rebuilt on every call. A null argument collects from all loaded files.
        this.allFeatures = new ArrayList<Feature>();

        ArrayList<xMiscXmlFile> lst = new ArrayList<xMiscXmlFile>();
        if (scrptXml != null) {
            lst.add(scrptXml);
        } else {
            lst = miscXmlFileList;
        }

        for (xMiscXmlFile sXml : lst) {
            // Files of any other type are skipped, including a file passed in directly.
            if (!sXml.getType().matches(xMiscXmlFile.TYPE_FEATXML)) {
                continue;
            }
            List<Feature> fetures = sXml.getFastPath().getMisc().getFeature();
            for (Feature v : fetures) {
                allFeatures.add(v);
            }
        }
        return allFeatures;
    }
    
    
    /**
     * Returns the first feature across all files whose name matches ignoring case, or null.
     */
    public Feature findFeature(String name) {

        for (Feature val : this.getFeatures(null)) {

            if (val.getName().equalsIgnoreCase(name)) {
                return val;
            }
        }
        return null;
    }
    
    
     /**
     * @param feature
     * pass with the Feature reference
     * @param scrptXmlFile
     * Pass with the xMiscXmlFile reference 
     */
    public void add(Feature feature, xMiscXmlFile scrptXmlFile) {      

        /**
         * add the feature to xml
         */
        scrptXmlFile.getFastPath().getMisc().getFeature().add(feature);
        // The file is saved right after each addition. Its type is not checked here, unlike in
        // getFeatures.
        scrptXmlFile.save();

    }    
    public void remove(Feature feature, xMiscXmlFile scrptXmlFile) {
        // Removal goes by object equality, and the file is saved even if nothing was removed.
        scrptXmlFile.getFastPath().getMisc().getFeature().remove(feature);
        scrptXmlFile.save();
    }

    
}

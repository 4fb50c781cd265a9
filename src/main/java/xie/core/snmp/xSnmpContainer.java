package xie.core.snmp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import xie.autogen.snmp.FastPathXML;
import xie.autogen.snmp.SnmpObject;
import xie.core.util.xContainer;
import xie.core.util.xLog;

public class xSnmpContainer implements xContainer {
    String name;
    
    /**
     * Stores OID.
     */
    private HashMap snmpObjMap = new HashMap();
    
    ArrayList<xSnmpXmlFile> snmpXmlFileList = new ArrayList();

    /**
     * Function for getting the snmp xml files.
     * @return List of xml files.
     */
    public ArrayList<xSnmpXmlFile> getSnmpXmlFileList() {
        return snmpXmlFileList;
    }

    /**
     * Function for constructing xsnmp container obj.
     * @param name Indicates the name of the container.
     */
    public xSnmpContainer(String name) {
        this.name = new String(name);
    }
    
    /**
     * Function for finding whether oid present or not.
     * @param oid Indicates the reference of oid.
     * @return Returns true or false value.
     */
    public boolean isAsnIdSupported(String oid) {
        if (snmpObjMap.containsKey(oid)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int size() {
        // Counts registered files, not OIDs.
        return this.snmpXmlFileList.size();
    }
    
    /**
     * Function for adding xsnmp xml files.
     * @param filename Indicates the reference of file.
     * @param opaque Not used.
     * @return Returns true on success, false on failure,.
     */
    @Override
    public boolean add(String filename, Object opaque) {
        xLog.trace("xSnmpContainer : add(filename) : " + name + " adding new snmp xml file :" + filename);
        xLog.response("Adding snmp xml file :" + filename);

        File file = new File(filename);
        // A missing file is rejected before parsing, so neither the file list nor the OID map
        // changes.
        if (!file.exists()) {
            xLog.error("xSnmpContainer : add(filename) : " + name + " file not found:" + filename);
            return false;
        }
        /** Checking for duplicate entries. */
        for (xSnmpXmlFile x : snmpXmlFileList) {
            // Exact string match, so the same file reached by a different path spelling counts as
            // new. A repeat add reports success without rereading the file.
            if (x.getFileName().equals(filename)) {
                xLog.warn("xSnmpContainer : add(filename) : " + name + " file already added:" + filename);
                return true;
            }
        }

        // Actual operation begins
        xSnmpXmlFile xsnmpfile = new xSnmpXmlFile(filename);
        FastPathXML fastpath = xsnmpfile.getFastPath();
        // An unreadable file is not listed, and none of its OIDs are recorded.
        if (fastpath == null) {
            xLog.error("xSnmpContainer : add(filename) : "+ name + " error reading file :" + filename);
            return false;
        }
        snmpXmlFileList.add(xsnmpfile);
        
        /** Checking for duplicates and adding OID. */
        List<SnmpObject> soObjList = fastpath.getSnmpxml().getSnmpObject();
        Iterator SoIt = soObjList.iterator();
        while (SoIt.hasNext()) {
            SnmpObject snmpObject = (SnmpObject) SoIt.next();
            // An OID defined in several files is kept once, with no record of which file supplied
            // it.
            if (!snmpObjMap.containsKey(snmpObject.getOid())) {
                snmpObjMap.put(snmpObject.getOid(), true);
            }
        }
 
        return true;
    }
    
    @Override
    public boolean remove(String filename) throws FileNotFoundException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public boolean save() {
        Iterator<xSnmpXmlFile> i = snmpXmlFileList.iterator();
        while (i.hasNext()) {
            xSnmpXmlFile file = i.next();
            try {
                // A failed write is logged and the loop goes on to the next file; save() still
                // returns true.
                file.write();
            } catch (FileNotFoundException ex) {
                xLog.error("xSnmpContainer : save() : "+name +" Failed for file :" + file.getFileName());
            }
        }
        return true;
    }
}

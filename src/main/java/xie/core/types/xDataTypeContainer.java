package xie.core.types;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import xie.autogen.types.DataTypes;
import xie.autogen.types.FastPathXML;
import xie.autogen.types.RowStatus;
import xie.autogen.types.Usrtype;
import xie.core.util.xContainer;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.gui.core.Application;

public class xDataTypeContainer implements xContainer {
    String name;
    /** Stores DataType file. */
    ArrayList<xDataTypeXmlFile> dataTypeXmlFileList = new ArrayList();
    /** Stores Enum values. */
    ArrayList<xEnum> xEnumList = new ArrayList();
    /** Stores RowStatus. */
    ArrayList<xRowStatus> xRowStatusList = new ArrayList();
    /** Stores UserType. */
    ArrayList<xUserType> xUserTypeList = new ArrayList();
    
    /**
     * Function used to get the files for a particular container.
     * @param file Type of xml file.
     * @return Function returns the list of files.
     */
    private List<xDataTypeXmlFile> getCurrentFileList(xDataTypeXmlFile file) {
        List<xDataTypeXmlFile> flist = null;
        // A null file means every registered file. The returned list is then the live field, so
        // changing it changes the container.
        if (file == null) {
            flist = this.getDataTypeXmlFileList();
        } else {
            flist = new ArrayList<xDataTypeXmlFile>();
            flist.add(file);
        }
        return flist;
    }
    
    /**
     * Function which returns the DataTypeXmlFile.
     * @return Function returns the list of files.
     */
    public ArrayList<xDataTypeXmlFile> getDataTypeXmlFileList() {
        return dataTypeXmlFileList;
    }

    public xDataTypeContainer(String name) {
        this.name = new String(name);
    }
    @Override
    public int size() {
        return this.dataTypeXmlFileList.size();
    }
    
    /**
     * Function for creating and adding a new empty types file.
     * @param filename Indicates the reference of file.
     * @param parent Passed on to add().
     */
    public void addNewFile(File filename, Object parent) throws FileNotFoundException {
        // Builds an empty types document stamped with Application.typesXmlVersion.
        FastPathXML fa = new FastPathXML();
        DataTypes dataTypes = new DataTypes();
        dataTypes.setVersion(Application.typesXmlVersion);
        fa.setDataTypes(dataTypes);
        xDataTypeXmlFile dataTypeFile = new xDataTypeXmlFile(filename.getAbsolutePath());
        dataTypeFile.setObj(fa);
        // Must be written before add(), which rejects paths that do not exist on disk.
        dataTypeFile.save();
        // The absolute path is used, so a later duplicate check only matches that same spelling.
        // The result of add() is not passed on; a failure is only logged.
        this.add(filename.getAbsolutePath(), parent);
    }
    
    @Override
    public boolean add(String filename, Object parent) {
        xLog.trace("xDataTypeContainer : add(filename) : Container : " + name + " adding new types xml file :" + filename);
        xLog.response("Adding types xml file :" + filename);
        
        File file = new File(filename);
        if (!file.exists()) {
            xLog.error("xDataTypeContainer : add(filename) : Container : " + name + " file not found:" + filename);
            return false;
        }
        
        /** Checking for duplicate entires. */
        for (xDataTypeXmlFile x : dataTypeXmlFileList) {
            // Exact string match. A repeat add returns true without rereading the file.
            if (x.getFileName().equals(filename)) {
                xLog.warn("xDataTypeContainer : add(filename) : Container : " + name + " file already added:" + filename);
                return true;
            }
        }
        
        xDataTypeXmlFile xDataTypeFile = new xDataTypeXmlFile(filename);
        FastPathXML fastpath = xDataTypeFile.getFastPath();
        if (fastpath == null) {
            xLog.error("xDataTypeContainer : add(filename) : Container : " + name + " error reading file :" + filename);
            return false;
        }
        // The file is listed before its contents are sorted by type. Files typed "type" or unknown
        // are listed but fill none of the enum, user type or row status lists. The type constants
        // are plain words, so matches() acts as equality here.
        dataTypeXmlFileList.add(xDataTypeFile);
        /** Add Enums, UserTypes & RowStatus . */
        if (xDataTypeFile.getType().matches(xDataTypeXmlFile.TYPE_ENUMXML)) {
            prepareXenum(xDataTypeFile);
        }
        if (xDataTypeFile.getType().matches(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
            prepareXuserType(xDataTypeFile);
        }
        if (xDataTypeFile.getType().matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
            prepareXRowStatus(xDataTypeFile);
        }
        return true;
    }

    @Override
    public boolean remove(String filename) throws FileNotFoundException {
        xLog.trace("xDataTypeContainer : Remove(filename) : Container : " + name + "exisitng types xml file :" + filename);
        
        File file = new File(filename);
        // A file must still exist on disk to be unregistered; otherwise this returns false and the
        // list is unchanged.
        if (!file.exists()) {
            xLog.error("xDataTypeContainer : add(filename) : Container : " + name + " file not found:" + filename);
            return false;
        }
        /** Finding the entry to remove. */
        for (xDataTypeXmlFile x : dataTypeXmlFileList) {
            if (x.getFileName().equals(filename)) {
                // Returning right after the removal keeps the for-each loop from iterating a
                // modified list. Enums, user types and row statuses taken from this file stay in
                // their lists.
                dataTypeXmlFileList.remove(x);
                return true;
            }
        }
        return false; 
    }

    @Override
    public boolean save() {
        // A failed write is logged and the loop continues; save() still returns true.
        Iterator<xDataTypeXmlFile> i = dataTypeXmlFileList.iterator();
        while (i.hasNext()) {
            xDataTypeXmlFile file = i.next();
            try {
                file.write();
            } catch ( FileNotFoundException ex) {
                xLog.error("xDataTypeContainer : save() : Container : " + name + " Failed for file :" + file.getFileName());
            }
        }
        return true;
    }
    
    /**
     * Function for getting xEnum list.
     * @return Returns Enum object.
     */
    public ArrayList<xEnum> getXEnumList(){
	return xEnumList;
    }

    /**
     * Function for preparing Enums from xDataTypeXmlFile.
     * @param file.
     */
    public void prepareXenum(xDataTypeXmlFile file){
	// getFastPath() is assumed non-null, as add() checked before calling. A file without DataTypes
	// contributes nothing.
	DataTypes data_types = file.getFastPath().getDataTypes();
	// No enums in the xml file.
	if (data_types == null) {
	    return;
	}
	List<xie.autogen.types.Enum> enum_list = data_types.getEnum();
	for (xie.autogen.types.Enum enum_obj : enum_list) {
	    /** Add into Enum data structure. */
	    prepareXenumObject(enum_obj);
	}
    }

    /**
     * Function for preparing xEnum object .
     * @param e Takes Enums as arguments.
     */
    public void prepareXenumObject(xie.autogen.types.Enum e) {
	// Compiled-out enums are dropped before the duplicate check, so they never enter xEnumList.
	if (!xieHelper.isCompileIf(e)) {
	    xLog.trace("Ignoring the compiled-out enum :" + e.getName());
	    return;
	}

	String name = e.getName();
	xEnum exist_enum = getXEnum(name);
	// A clash is an error only if the existing entry also passes isCompileIf. Otherwise the new
	// enum is added beside it, and getXEnum keeps returning the earlier one.
	if (exist_enum != null && xieHelper.isCompileIf(exist_enum)) {
	    xLog.error("Duplicate enum : " + name);
	    return;
	}
	xEnum obj = new xEnum(e);
	xEnumList.add(obj);
    }
    
    /**
     * Function for getting xEnum object .
     * @param string Takes the enum name as argument.
     * @return Function returns enum.
     */
    public xEnum getXEnum(String string) {
	for (xEnum xenum : this.getXEnumList()) {
	    // Linear, case-sensitive search where the first match wins; a null name throws from
	    // compareTo.
	    if (xenum.getEnum().getName().compareTo(string) == 0) {
		return xenum;
	    }
	}
	return null;
    }
        
    /**
     * Function for finding xEnum object .
     * @param name String takes enums as arguments.
     * @return false if not found or true otherwise.
     */
    public boolean findXEnum(String name) {
	xEnum xenum = getXEnum(name);
	if(xenum != null) {
	    return true;
	}
	return false;
    }
    
    /**
     * Function for getting UserType.
     * @return Function returns ArrayList of UserType.
     */
    public ArrayList<xUserType> getXuserTypeList() {
	return xUserTypeList;
    }

    /**
     * Function for preparing xuserType.
     * @param xDataTypeFile takes xml file as arguments.
     */
    public void prepareXuserType(xDataTypeXmlFile xDataTypeFile) {
	DataTypes data_types = xDataTypeFile.getFastPath().getDataTypes();
	// No UserType in the xml file.
	if (data_types == null) {
	    return;
	}
	List<Usrtype> usrtype_list = data_types.getUsrtype();
	for (Usrtype obj : usrtype_list) {
	    /** Add into xUserType data structure. */
	    prepareXuserTypeObject(obj);
	}
    }
    
    /**
     * Function for preparing UserType.
     * @param usrtype takes UserType as arguments.
     */
    public void prepareXuserTypeObject(Usrtype usrtype){
	String name = usrtype.getName();
	xUserType exist_xuserType = getXUserType(name);

	// User types have no compile-if filter: the first definition wins, and later ones with the
	// same name are logged and dropped.
	if (exist_xuserType != null) {
	    xLog.error("Duplicate User Type : " + name);
	    return;
	}

	xUserType new_xUserType = new xUserType(usrtype);
	xUserTypeList.add(new_xUserType);
    }
    
    /**
     * Function of getting User Type.
     * @param userTypeName takes UserType as arguments.
     * @return Function returns UserType of specified type.
     */
    public xUserType getXUserType(String userTypeName) {
	for (xUserType xUSerType : this.getXuserTypeList()) {
	    if (xUSerType.getUserTypeObj().getName().compareTo(userTypeName) == 0) {
		return xUSerType;
	    }
	}
	return null;
    }
    
    /**
     * Function for finding User Type.
     * @param userTypeName takes UserType as arguments.
     * @return false if UserType is not found otherwise true.
     */
    public boolean findXUserType(String userTypeName) {
	xUserType xuserType = getXUserType(userTypeName);
	if (xuserType != null) {
	    return true;
	}
	return false;
    }
    
    /**
     * Function for getting Row Status.
     * @return Function returns ArrayList of Row Status.
     */
    public ArrayList<xRowStatus> getXRowStatusList() {
	return xRowStatusList;
    }
    
    /**
     * Function for preparing Row Status.
     * @param xDataTypeFile takes xDataTypeFile as arguments.
     */
    public void prepareXRowStatus(xDataTypeXmlFile xDataTypeFile){
	DataTypes data_types = xDataTypeFile.getFastPath().getDataTypes();
	// No RowStatus in the xml file.
	if (data_types == null) {
	    return;
	}
	List<RowStatus> RowStatus_list = data_types.getRowStatus();
	for (RowStatus obj : RowStatus_list) {
	    prepareXRowStatusObject(obj);
	}
    }
    
    /**
     * Function for preparing RowStatusObject.
     * @param rowStatus takes Row Status as arguments.
     */
    public void prepareXRowStatusObject(RowStatus rowStatus) {
        String name = rowStatus.getName();
        xRowStatus xRowStatusobj = getXRowStatus(name);
        // The first row status with a given name wins; later ones are logged and dropped.
        if (xRowStatusobj != null) {
            xLog.error("Duplicate User Type : " + name);
            return;
        }
        /** Adding xRowStatus object into RowStatuslist. */
        xRowStatus robj = new xRowStatus(rowStatus);
        xRowStatusList.add(robj);
    }
    
    /**
     * Function for getting Row Status object.
     * @param name takes the Row Status name as argument.
     * @return Function returns Row Status of specified type.
     */
    public xRowStatus getXRowStatus(String name) {
	for (xRowStatus rowStatus : this.getXRowStatusList()) {
	    // Same lookup rule as getXEnum: case-sensitive, first match, and null throws.
	    if (rowStatus.getRowStatusObj().getName().compareTo(name) == 0) {
		return rowStatus;
	    } 
	}
	return null;
    }
    
    /**
     * Function for finding RowStatus object.
     * @param name takes the Row Status name as argument.
     * @return false if Row Status is not found otherwise true.
     */
    public boolean findXRowStatus(String name) {
	xRowStatus xrowStatus = getXRowStatus(name);
	if(xrowStatus != null) {
	    return true;
	}
	return false;   
    }
}

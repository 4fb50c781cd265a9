package xie.core.types;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import xie.autogen.types.DataTypes;
import xie.autogen.types.FastPathXML;
import xie.autogen.types.Option;
import xie.autogen.types.RowStatus;
import xie.autogen.types.RowStatusOption;
import xie.autogen.types.Type;
import xie.autogen.types.Usrtype;
import xie.core.util.xLog;
import xie.core.util.xieHelper;

/**
 *{@code 
 * This class is to lump all the objects realted to type. This container can manage (add and delete) objects of different type. 
 * 
 * }
 *  
 */

public class xTypeContainer extends xDataTypeContainer {

	public xTypeContainer(String n) {
		super(n);
	}

	/**
	 * Get type file list
	 * 
	 * @param xfile
	 * @return List of xml files
	 */
	private List<xDataTypeXmlFile> getCurrentFileList(xDataTypeXmlFile xfile) {
		// A null file means all files the container holds. Otherwise only the given file is
		// searched.
		if (xfile == null) {
			return this.getDataTypeXmlFileList();
		}
		List<xDataTypeXmlFile> ret = new ArrayList<xDataTypeXmlFile>();
		ret.add(xfile);
		return ret;
	}

	/**
	 * Get list of standard type file
	 * 
	 * @return
	 */
	public List<Type> getStdTypesList(xDataTypeXmlFile xfile) {

		List<Type> types = new ArrayList<Type>();
		for (xDataTypeXmlFile file : getCurrentFileList(xfile)) {
			FastPathXML fastpathxml = (FastPathXML) file.getObj();
			if (null != fastpathxml) {
				// Each file holds one kind of object, so only files of the type-xml kind
				// contribute Types.
				if (file.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_TYPEXML)) {
					if (fastpathxml.getDataTypes() != null) {
						for (Type type : fastpathxml.getDataTypes().getType()) {
							types.add(type);
						}
					}
				}
			}
		}
		return types;
	}

	/**
	 * Get list of enums
	 * 
	 * @return
	 */
	public List<xie.autogen.types.Enum> getEnumsList(xDataTypeXmlFile xfile) {
		List<xie.autogen.types.Enum> enums = new ArrayList<xie.autogen.types.Enum>();
		for (xDataTypeXmlFile file : getCurrentFileList(xfile)) {
			FastPathXML fastpathxml = (FastPathXML) file.getObj();
			if (null != fastpathxml) {
				// Only enum-xml files contribute enums. Enums in files of other kinds are never
				// listed.
				if (file.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_ENUMXML)) {
					if (fastpathxml.getDataTypes() != null) {
						for (xie.autogen.types.Enum enu : fastpathxml.getDataTypes().getEnum()) {
							enums.add(enu);
						}
					}
				}
			}
		}
		return enums;
	}

	/**
	 * Get list of user type file
	 * 
	 * @return
	 */
	public List<Usrtype> getUsrTypesList(xDataTypeXmlFile xfile) {
		List<Usrtype> utypes = new ArrayList<Usrtype>();
		for (xDataTypeXmlFile file : getCurrentFileList(xfile)) {
			FastPathXML fastpathxml = (FastPathXML) file.getObj();
			if (null != fastpathxml) {
				// Only user-type xml files contribute user types.
				if (file.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_USRTYPEXML)) {

					if (fastpathxml.getDataTypes() != null) {
						for (Usrtype usrtype : fastpathxml.getDataTypes().getUsrtype()) {
							utypes.add(usrtype);
						}
					}
				}
			}
		}
		return utypes;
	}

	/**
	 * Get list of rowstatus 
	 * 
	 * @return
	 */
	public List<RowStatus> getRowStatusProfilesList(xDataTypeXmlFile xfile) {

		List<RowStatus> rstatus = new ArrayList<RowStatus>();
		for (xDataTypeXmlFile file : getCurrentFileList(xfile)) {
			FastPathXML fastpathxml = (FastPathXML) file.getObj();
			if (null != fastpathxml) {
				// Only row-status xml files contribute row status profiles.
				if (file.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
					if (fastpathxml.getDataTypes() != null) {
						for (RowStatus rs : fastpathxml.getDataTypes().getRowStatus()) {
							rstatus.add(rs);
						}

					}

				}
			}
		}
		return rstatus;
	}

	/**
	 * Find a type object given type name
	 * @param typeName
	 * @return
	 */
	public Type findStdType(String typeName) {
		// Searches every file and compares names ignoring case. The first match in file order
		// wins.
		for (Type type : getStdTypesList(null)) {
			if (type.getName().equalsIgnoreCase(typeName)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Find a user type object given user type name
	 * @param utypeName
	 * @return
	 */
	public Usrtype findUsrType(String utypeName) {
		// Name match ignores case, like findStdType. The first match in file order wins.
		for (Usrtype utype : getUsrTypesList(null)) {
			if (utype.getName().equalsIgnoreCase(utypeName)) {
				return utype;
			}
		}
		return null;
	}

	/**
	 * Find an enum object given enum name
	 * @param enumName
	 * @return
	 */
	public xie.autogen.types.Enum findEnum(String enumName) {
		// Unlike types, the enum name match is case-sensitive. An enum whose compile-if check
		// fails is passed over, so a later entry with the same name can match.
		for (xie.autogen.types.Enum eenum : getEnumsList(null)) {
			if (eenum.getName().compareTo(enumName) == 0) {
				if (xieHelper.isCompileIf(eenum))
					return eenum;
			}
		}
		return null;
	}

	/**
	 * Find an rowstatus profile given profile name
	 * @param profileName
	 * @return
	 */
	public RowStatus findRowStatusProfile(String profileName) {
		// Case-sensitive match. Profiles that fail the compile-if check are skipped, as in
		// findEnum.
		for (RowStatus rstatus : getRowStatusProfilesList(null)) {
			if (rstatus.getName().compareTo(profileName) == 0) {
				if (xieHelper.isCompileIf(rstatus))
					return rstatus;
			}

		}
		return null;
	}

	/**
	 * Returns the model of a user type
	 * 
	 * @param utypeName
	 * @return
	 */
	public String getUserTypeModel(String utypeName) {
		Usrtype utype = findUsrType(utypeName);
		if (utype != null) {
			return utype.getModel();
		}
		return null;
	}

	/**
	 * Retuns base data type
	 * 
	 * @param utypeName
	 * @return
	 */
	public String getUserTypeDType(String utypeName) {
		Usrtype utype = findUsrType(utypeName);
		if (utype != null) {
			return utype.getDtype();
		}
		return null;
	}

	/**
	 * add object to a file
	 * 
	 * @param obj
	 * @param xfile
	 * @return
	 */
	public boolean add(Object obj, xDataTypeXmlFile xfile) {
		// The object is added only when its class matches the file's kind. On a mismatch nothing
		// is added, but the file is still written and the result depends only on that write.
		DataTypes d = xfile.getFastPath().getDataTypes();
		String name;
		if (obj instanceof Type) {
			if (xfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_TYPEXML)) {
				name = ((Type) obj).getName();
				// Type duplicates are checked across all files, ignoring case and compile-if. A
				// duplicate is logged and reported as true without writing.
				if (null != this.findStdType(name)) {
					xLog.error("Duplicate Type : " + name);
					return true;
				}
				d.getType().add((Type) obj);
			}
		}
		else if (obj instanceof Usrtype) {
			if (xfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
				name = ((Usrtype) obj).getName();
				if (null != this.findUsrType(name)) {
					xLog.error("Duplicate Usrtype : " + name);
					return true;
				}
				// The user type is stored in the file data and also given a wrapper by
				// prepareXuserTypeObject.
				d.getUsrtype().add((Usrtype) obj);
				prepareXuserTypeObject((Usrtype) obj);
			}
		}
		else if (obj instanceof xie.autogen.types.Enum) {
			if (xfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_ENUMXML)) {
				name = ((xie.autogen.types.Enum) obj).getName();
				xie.autogen.types.Enum e = this.findEnum(name);
				// An enum name is a duplicate only when both the existing and the new enum pass
				// the compile-if check. This lets same-named enums exist under different compile
				// conditions.
				if (null != e && xieHelper.isCompileIf(e)) {
					if (xieHelper.isCompileIf(obj)) {
						xLog.error("Duplicate enum : " + name);
						return true;
					}

				}				
				d.getEnum().add((xie.autogen.types.Enum) obj);
				// Every stored enum gets an xEnum wrapper. The wrapper carries the reference count
				// used by isEnumUsed.
				xEnum xenuma = new xEnum((xie.autogen.types.Enum) obj);
				xEnumList.add(xenuma);
			}
		}
		else if (obj instanceof RowStatus) {
			if (xfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
				name = ((RowStatus) obj).getName();
				RowStatus rs = this.findRowStatusProfile(name);
				if (null != rs) {
					// Same rule as enums: only a clash between two compiled-in profiles counts as
					// a duplicate.
					if (xieHelper.isCompileIf(obj) && xieHelper.isCompileIf(rs)) {
						xLog.error("Duplicate RowStatus : " + name);
						return true;
					}

				}				
				d.getRowStatus().add((RowStatus) obj);
				prepareXRowStatusObject((RowStatus) obj);
			}
		}

		try {
			// The in-memory list has already changed at this point. A failed write returns false
			// but leaves the object added.
			xfile.write(xfile.getFileName());
		}
		catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
		 * Remove object from a file
		 * 
		 * @param xxmlfile
		 * @param obj
		 * @return
		 */
	public boolean remove(xDataTypeXmlFile xxmlfile, Object obj) {
		// Removal goes by the list's own remove on the object, and only from the given file.
		// Wrapper lists such as xEnumList are not touched here.
		DataTypes d = xxmlfile.getFastPath().getDataTypes();

		if (obj instanceof Type) {

			if (xxmlfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_TYPEXML)) {
				d.getType().remove((Type) obj);
			}
		}
		else if (obj instanceof Usrtype) {
			if (xxmlfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
				d.getUsrtype().remove((Usrtype) obj);
			}
		}
		else if (obj instanceof xie.autogen.types.Enum) {
			if (xxmlfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_ENUMXML)) {
				d.getEnum().remove((xie.autogen.types.Enum) obj);
			}
		}
		else if (obj instanceof RowStatus) {
			if (xxmlfile.getType().equalsIgnoreCase(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
				d.getRowStatus().remove((RowStatus) obj);
			}
		}
		try {
			// As in add, a failed write returns false with the in-memory removal already done.
			xxmlfile.write(xxmlfile.getFileName());
		}
		catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * Get count of enum option or enum list
	 * @return
	 */
	public int getEnumOptCount() {
		// Counts options summed over every enum in all enum files. For example, two enums with 3
		// and 4 options give 7.
		List<xie.autogen.types.Enum> elist = getEnumsList(null);
		int count = 0;
		for (int itr = 0; itr < elist.size(); itr++) {
			for (Iterator<Option> iterator = elist.get(itr).getOption().iterator(); iterator.hasNext();) {
				iterator.next();
				count++;
			}
		}
		return count;
	}
	/**
	 * Get count of row status
	 * @return
	 */
	public int getRowOptCount() {
		// Counts row status options summed over all profiles in all row-status files.
		List<RowStatus> rlist = getRowStatusProfilesList(null);
		int count = 0;
		for (int itr = 0; itr < rlist.size(); itr++) {
			for (Iterator<RowStatusOption> iterator = rlist.get(itr).getRowStatusOption().iterator(); iterator.hasNext();) {
				iterator.next();
				count++;
			}
		}
		return count;
	}

	/**
	 * Set the reference of the named enum
	 * @param name
	 */
	public void setEnumRefernce(String name) {
		// Applies to every wrapper whose enum has this exact name, not just the first.
		for (xEnum xlist : getXEnumList()) {
			if (xlist.getEnum().getName().compareTo(name) == 0) {
				xlist.setEnumReference();
			}
		}
	}
	/**
	 * Update reference 
	 * @param name  - enum name
	 * @param set - status of enum object
	 */
	public void setEnumReference2(String name, boolean set) {
		for (xEnum xlist : getXEnumList()) {
			if (xlist.getEnum().getName().compareTo(name) == 0) {
				xlist.setEnumReference2(set);
			}
		}
	}

	/**
	 * Check if the enum is used. It returns true if reference count is not 0
	 * @param enu
	 * @return
	 */
	public boolean isEnumUsed(xie.autogen.types.Enum enu) {
		// Only the first wrapper with a matching name is consulted. Any nonzero count, including a
		// negative one, counts as used.
		List<xEnum> elist = getXEnumList();
		String name = enu.getName();
		for (xEnum xlist : elist) {
			if (xlist.getEnum().getName().compareTo(name) == 0) {
				if (xlist.getEnumReference() == 0) {
					return false;
				}
				return true;
			}

		}
		return false;
	}

	/**
	 * Update reference 
	 * @param name  - row status profile name
	 * @param set - status of row status profile object
	 */
	public void setRowStatusReference(String name, boolean set) {
		for (xRowStatus xlist : getXRowStatusList()) {
			if (xlist.getRowStatusObj().getName().compareTo(name) == 0) {
				xlist.setRowStatusReference(set);
			}
		}
	}

	/**
	 * Check if the row status is used. It returns true if reference count is not 0
	 * @param rs
	 * @return
	 */
	public boolean isRowStatusUsed(RowStatus rs) {
		// First name match decides. A nonzero count means used.
		List<xRowStatus> rslist = getXRowStatusList();
		String rsname = rs.getName();
		for (xRowStatus rowStatus : rslist) {
			if (rowStatus.getRowStatusObj().getName().compareTo(rsname) == 0) {
				if (rowStatus.getRowStatusReference() == 0) {
					return false;
				}
				return true;
			}

		}

		return false;
	}

	/**
	 * Increase or decrease the reference count 
	 * @param name  - user type name
	 * @param set - true to increase, false to decrease
	 */
	public void setUserTypeReference(String name, boolean set) {
		for (xUserType xlist : getXuserTypeList()) {
			if (xlist.getUserTypeObj().getName().compareTo(name) == 0) {
				xlist.setUserTypeReference(set);
			}
		}
	}

	/**
	 * Check if the user type is used. It returns true if reference count is not 0
	 * @param utype
	 * @return
	 */
	public boolean isUserTypeUsed(Usrtype utype) {
		// First name match decides. A nonzero count means used.
		List<xUserType> usrlist = getXuserTypeList();
		String usrname = utype.getName();
		for (xUserType userType : usrlist) {
			if (userType.getUserTypeObj().getName().compareTo(usrname) == 0) {
				if (userType.getUserTypeReference() == 0) {
					return false;
				}
				return true;
			}

		}

		return false;
	}

}

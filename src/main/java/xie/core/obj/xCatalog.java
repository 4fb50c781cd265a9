/*
 * Builds an object catalog made of many XML file containers, loads it from a properties file with
 * the .oct extension and writes it back. The File constructor checks two keys, then reads one
 * property per file group, each a list of semicolon-terminated file names, and routes every name
 * to an add method that hands it to the matching container. After each group it advances a
 * progress value unless the application is in xeMode. Both constructors register the new catalog
 * with the site object. save reverses the path: it gathers the file names from every container,
 * writes each XML file, and stores the lists under the same keys the loader reads, so a saved
 * catalog can be reopened through the File constructor.
 */
package xie.core.obj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import xie.core.cli.xCliContainer;
import xie.core.cli.xCliXmlFile;
import xie.core.misc.xErrorContainer;
import xie.core.misc.xErrorLevelContainer;
import xie.core.misc.xErrorMapContainer;
import xie.core.misc.xFeatureContainer;
import xie.core.misc.xGlobalMapContainer;
import xie.core.misc.xIfContainer;
import xie.core.misc.xLevelContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.misc.xRefreshProfileContainer;
import xie.core.misc.xValidationContainer;
import xie.core.misc.xValueMapContainer;
import xie.core.snmp.xSnmpContainer;
import xie.core.snmp.xSnmpXmlFile;
import xie.core.types.xDataTypeXmlFile;
import xie.core.types.xTypeContainer;
import xie.core.ui.xuiObjContainer;
import xie.core.ui.xuiObjectXmlFile;
import xie.core.util.xLog;
import xie.core.util.xProject;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

/**
 * getName, inherited from xProject, carries the name given to either constructor and is reused in
 * every log line and as the base of the saved file name.
 */
public class xCatalog extends xProject
{
   /**
    * One container per file group, each filled through the add methods below and read back by
    * save. The type container alone receives four groups: enumerations, standard types, user types
    * and row-status profiles.
    */
   xFeatureContainer featureContainer = new xFeatureContainer();
   xTypeContainer typeContainer = new xTypeContainer("data-types");
   xIfContainer ifContainer = new xIfContainer();
   xLevelContainer levelsContainer = new xLevelContainer();
   xValidationContainer validationContainer = new xValidationContainer();
   xErrorContainer errorContainer = new xErrorContainer();
   xObjContainer objContainer = new xObjContainer("Objects");
   xErrorMapContainer errorMapContainer = new xErrorMapContainer();
   xErrorLevelContainer errorLevelContainer = new xErrorLevelContainer();
   xGlobalMapContainer globalMapContainer = new xGlobalMapContainer();
   xValueMapContainer valueMapContainer = new xValueMapContainer();
   xCliContainer cliContainer = new xCliContainer("Cli");
  xSnmpContainer snmpContainer = new xSnmpContainer("Snmp");
   xRefreshProfileContainer refContainer = new xRefreshProfileContainer();
    xuiObjContainer uiObjContainer = new xuiObjContainer("uiObjects");

    /**
     * The getters return the container fields themselves, so anything a caller adds to them is
     * part of what save later writes.
     */
    public xObjContainer getObjContainer(){return objContainer;}

    public xuiObjContainer getUiObjContainer(){return uiObjContainer;}

    public xTypeContainer getTypeContainer(){return typeContainer;}

    public xIfContainer getConditionsContainer(){return ifContainer;}

    public xLevelContainer getLevelsContainer(){return levelsContainer;}

    public xFeatureContainer getFeatureContainer(){return featureContainer;}

    public xValidationContainer getValidationContainer(){return validationContainer;}

    public xErrorContainer getErrorContainer(){return errorContainer;}

    public xErrorMapContainer getErrorMapContainer(){return errorMapContainer;}

    public xErrorLevelContainer getErrorLevelContainer(){return errorLevelContainer;}

    public xGlobalMapContainer getGlobalMapContainer(){return globalMapContainer;}

    public xValueMapContainer getValueMapContainer(){return valueMapContainer;}

    public xCliContainer getCliContainer(){return cliContainer;}

    public xSnmpContainer getSnmpContainer(){return snmpContainer;}

    public xRefreshProfileContainer getRefreshProfileContainer(){return refContainer;}
    /**
     * Creates a catalog without reading a catalog file; it registers itself first, so the site
     * already points at this catalog when CoreActions.extractXMLs is called.
     */
    public xCatalog(String name)
    {
      super(name);
      register();
      CoreActions.extractXMLs(this);
    }
    /**
     * Sets this instance as the site's object catalog. The File constructor makes the same call
     * inline rather than through this method.
     */
    public void register()
    {
       xSite.getSite().setObjCatalog(this);
    }
    public String toString()
    {
      return "Object Catalog";
    }
    /**
     * Prepares the lookup hashes of the condition and validation containers from their content at
     * that moment. The File constructor calls it once all groups are loaded, and save calls it
     * again before writing.
     */
    public void initHashes()
    {
      ifContainer.prepareHashForIfs();
      validationContainer.prepareHashForVal();
    }
    /**
     * Loads a catalog from a properties file. It throws FileNotFoundException if the file cannot
     * be opened, and IllegalArgumentException if catalog.name is absent or CatalogType is not
     * exactly oct, the two keys save always writes.
     */
    public xCatalog(File f) throws java.io.FileNotFoundException,java.io.IOException
    {
      super(f.getName());
      xSite.getSite().setObjCatalog(this);
      Properties prop = new Properties();
      FileInputStream in = new FileInputStream(f.getAbsolutePath());
      // The stream is closed in finally, so it is released even when load throws on a malformed
      // file.
      try { prop.load(in); } finally { in.close(); }
      if(prop.getProperty("catalog.name")==null)
	throw new IllegalArgumentException("Invalid Object Catalog File :"+f);
      // Comparing from the literal side means a missing CatalogType gives false and the
      // IllegalArgumentException, not a NullPointerException.
      if(!"oct".equals(prop.getProperty("CatalogType")))
	throw new IllegalArgumentException("Invalid Object Catalog File :"+f);
      CoreActions.extractXMLs(this);
      // Groups load in a fixed order, features first and refresh profiles last; save writes the
      // keys in another order, which does not matter because Properties keys carry no order. A
      // missing key only skips that group's loading, and the progress step still runs.
      extractXmlsFromProperties(prop,"feature-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(6);
      extractXmlsFromProperties(prop,"ifdef-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(12);
      extractXmlsFromProperties(prop,"valdef-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(18);
      extractXmlsFromProperties(prop,"level-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(24);
      extractXmlsFromProperties(prop,"error-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(30);
      extractXmlsFromProperties(prop,"std-type-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(36);
      extractXmlsFromProperties(prop,"usr-type-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(42);
      extractXmlsFromProperties(prop,"enum-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(48);
      extractXmlsFromProperties(prop,"row-status-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(54);
      extractXmlsFromProperties(prop,"errormap-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(60);
      extractXmlsFromProperties(prop,"errorlevel-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(66);
      extractXmlsFromProperties(prop,"globalmap-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(72);
      extractXmlsFromProperties(prop,"valuemap-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(78);
      extractXmlsFromProperties(prop,"snmp-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(84);
      extractXmlsFromProperties(prop,"obj-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(90);
      extractXmlsFromProperties(prop,"uiobj-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(96);
      extractXmlsFromProperties(prop,"cli-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(102);
      extractXmlsFromProperties(prop,"refresh-profiles-xml-files");
      if( !Application.getInance().xeMode )
      Application.getInance().setProgressMonitorObj(108);
      // Runs after every group, including the ifdef and valdef files, has been added to its
      // container.
      initHashes();
    }
    /**
     * Splits the group's property on semicolons and dispatches each name. A name counts only when
     * a ';' follows it: for a.xml;b.xml; the loop takes start 0 to end 5 for a.xml, start 6 to end
     * 11 for b.xml, then indexOf from 12 returns -1 and stops. Text after the last ';' is never
     * read, an absent key returns at once, an empty value runs no iteration, and ;; passes an
     * empty name on.
     */
    public void extractXmlsFromProperties(Properties prop,String fileGroup) throws java.io.FileNotFoundException
    {
      String fileList = prop.getProperty(fileGroup);
      if(fileList==null)
      {
	return;
      }
      int end=0;
      int start=0;
      while((end=fileList.indexOf(";",start))!=-1)
      {
         String fileName = fileList.substring(start,end);
	 // matches takes a regular expression, but these patterns hold only letters and hyphens, so
	 // each test is whole-string equality with the group key. The group is fixed for the whole
	 // call, so every name goes to the same add method; a key with no branch is walked but nothing
	 // is added.
	 if(fileGroup.matches("obj-xml-files"))
	 {
	   addObjects(fileName);
	 }
	 else if(fileGroup.matches("uiobj-xml-files"))
	 {
	   addUiObjects(fileName);
	 }
	 else if(fileGroup.matches("enum-xml-files"))
	 {
	   addEnumerations(fileName);
	 }
	 else if(fileGroup.matches("std-type-xml-files"))
	 {
	   addStdTypes(fileName);
	 }
	 else if(fileGroup.matches("usr-type-xml-files"))
	 {
	   addUsrTypes(fileName);
	 }
	 else if(fileGroup.matches("row-status-xml-files"))
	 {
	   addRowStatusProfiles(fileName);
	 }
	 else if(fileGroup.matches("level-xml-files"))
	 {
	   addLevels(fileName);
	 }
	 else if(fileGroup.matches("ifdef-xml-files"))
	 {
	   addIfs(fileName);
	 }
	 else if(fileGroup.matches("valdef-xml-files"))
	 {
	   addVals(fileName);
	 }
	 else if(fileGroup.matches("error-xml-files"))
	 {
	   addError(fileName);
	 }else if(fileGroup.matches("feature-xml-files"))
	 {
	   addFeatures(fileName);
	 }else if(fileGroup.matches("errormap-xml-files"))
	 {
	   addErrorMap(fileName);
	 }else if(fileGroup.matches("errorlevel-xml-files"))
	 {
	   addErrorLevel(fileName);
	 }else if(fileGroup.matches("globalmap-xml-files"))
	 {
	   addGlobalMap(fileName);
	 }else if(fileGroup.matches("valuemap-xml-files"))
	 {
	   addValueMap(fileName);
	 }else if(fileGroup.matches("refresh-profiles-xml-files"))
	 {
	   addRefreshProfiles(fileName);
	 }else if(fileGroup.matches("cli-xml-files"))
	 {
	   addCli(fileName);
	 }else if(fileGroup.matches("snmp-xml-files"))
	 {
	   addSnmp(fileName);
	 }
	 // Moving start past the separator keeps the next indexOf from finding the same ';' again,
	 // which would otherwise loop forever.
	 start=end+1;
      }
    }
    /**
     * The four type groups all land in typeContainer; only the trace text tells them apart here,
     * and save later sorts the files back into groups by each file's own type.
     */
    public boolean addEnumerations(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addEnumerations() : "+getName()+" Trying to add enumerations file "+fileName);
       // Any FileNotFoundException raised here passes up through extractXmlsFromProperties to
       // whoever is loading the catalog.
       typeContainer.add(fileName,this);
       xLog.trace("xCatalog : addEnumerations() : "+getName()+" enumerations file "+fileName+" added successfully");
       return true;
    }
    public boolean addStdTypes(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addStdTypes() : "+getName()+" Trying to add std types file "+fileName);
       typeContainer.add(fileName,this);
       xLog.trace("xCatalog : addStdTypes() : "+getName()+" std types file "+fileName+" added successfully");
       return true;
    }
    public boolean addUsrTypes(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addUsrTypes() : "+getName()+" Trying to add Usrtypes file "+fileName);
       typeContainer.add(fileName,this);
       xLog.trace("xCatalog : addUsrTypes() : "+getName()+" usr types file "+fileName+" added successfully");
       return true;
    }
    /**
     * Unlike the other add methods except addUiObjects, this one checks the container's result; a
     * false result is logged as an error, yet the method still returns true and the success trace
     * is still logged.
     */
    public boolean addObjects(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addObjects() : "+getName()+" Trying to add objects file "+fileName);
       if(!objContainer.add(fileName,this))
       {
	  xLog.error("xCatalog : addObjects() : "+getName()+" objects file "+fileName+" FAILURE");
       }
       xLog.trace("xCatalog : addObjects() : "+getName()+" objects file "+fileName+" added successfully");
       return true;
    }
    /**
     * Same pattern as addObjects, against the UI object container.
     */
    public boolean addUiObjects(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addUiObjects() : "+getName()+" Trying to add objects file "+fileName);
       if(!uiObjContainer.add(fileName,this))
       {
	  xLog.error("xCatalog : addUiObjects() : "+getName()+" objects file "+fileName+" FAILURE");
       }
       xLog.trace("xCatalog : addUiObjects() : "+getName()+" objects file "+fileName+" added successfully");
       return true;
    }
    /**
     * initHashes is not called here; the File constructor calls it once all groups are in, and
     * save calls it again.
     */
    public boolean addIfs(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addIfs() : "+getName()+" Trying to add ifs file "+fileName);
       ifContainer.add(fileName,this);
       xLog.trace("xCatalog : addIfs() : "+getName()+" ifs file "+fileName+" added successfully");
       return true;
    }
    /**
     * As with addIfs, the validation hashes are prepared later by initHashes, not at the moment a
     * file is added.
     */
    public boolean addVals(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addVals() : "+getName()+" Trying to add vals file "+fileName);
       validationContainer.add(fileName,this);
       xLog.trace("xCatalog : addVals() : "+getName()+" vals file "+fileName+" added successfully");
       return true;
    }
    public boolean addFeatures(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addFeatures() : "+getName()+" Trying to add feature file "+fileName);
       featureContainer.add(fileName,this);
       xLog.trace("xCatalog : addFeatures() : "+getName()+" feature file "+fileName+" added successfully");
       return true;
    }
    public boolean addError(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addError() : "+getName()+" Trying to add error file "+fileName);
       errorContainer.add(fileName,this);
       xLog.trace("xCatalog : addError() : "+getName()+" error file "+fileName+" added successfully");
       return true;
    }
    public boolean addErrorMap(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addErrorMap() : "+getName()+" Trying to add error map file "+fileName);
       errorMapContainer.add(fileName,this);
       xLog.trace("xCatalog : addErrorMap() : "+getName()+" error map file "+fileName+" added successfully");
       return true;
    }
    public boolean addErrorLevel(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addErrorLevel() : "+getName()+" Trying to add error level file "+fileName);
       errorLevelContainer.add(fileName,this);
       xLog.trace("xCatalog : addErrorLevel() : "+getName()+" error level file "+fileName+" added successfully");
       return true;
    }
    public boolean addGlobalMap(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addGlobalMap() : "+getName()+" Trying to add global map file "+fileName);
       globalMapContainer.add(fileName,this);
       xLog.trace("xCatalog : addGlobalMap() : "+getName()+" error level file "+fileName+" added successfully");
       return true;
    }
    public boolean addValueMap(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addValueMap() : "+getName()+" Trying to add value map file "+fileName);
       valueMapContainer.add(fileName,this);
       xLog.trace("xCatalog : addValueMap() : "+getName()+" value map file "+fileName+" added successfully");
       return true;
    }
    public boolean addLevels(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addLevels() : "+getName()+" Trying to add levels file "+fileName);
       levelsContainer.add(fileName,this);
       xLog.trace("xCatalog : addLevels() : "+getName()+" levels file "+fileName+" added successfully");
       return true;
    }
    /**
     * Row-status profiles share typeContainer with the three type groups.
     */
    public boolean addRowStatusProfiles(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addRowStatusProfiles() : "+getName()+" Trying to add RowStatus file "+fileName);
       typeContainer.add(fileName,this);
       xLog.trace("xCatalog : addRowStatusProfiles() : "+getName()+" rowStatus file "+fileName+" added successfully");
       return true;
    }
    public boolean addRefreshProfiles(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addRefreshProfiles() : "+getName()+" Trying to add refersh profile file "+fileName);
       refContainer.add(fileName,this);
       xLog.trace("xCatalog : addRefreshProfiles() : "+getName()+" refersh profile file "+fileName+" added successfully");
       return true;
    }
    public boolean addCli(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addCli() : "+getName()+" Trying to add cli file "+fileName);
       cliContainer.add(fileName,this);
       xLog.trace("xCatalog : addCli() : "+getName()+" cli file "+fileName+" added successfully");
       return true;
    }
    public boolean addSnmp(String fileName) throws java.io.FileNotFoundException
    {
       xLog.trace("xCatalog : addSnmp() : "+getName()+" Trying to add snmp file "+fileName);
       snmpContainer.add(fileName,this);
       xLog.trace("xCatalog : addSnmp() : "+getName()+" snmp file "+fileName+" added successfully");
       return true;
    }
    /**
     * Searches only the data object container; findObject2 also covers UI objects.
     */
    public xObject findObject(String name) {
      return objContainer.findObject(name);
    }
    /**
     * Tries the object container first and falls back to the UI object container only on null, so
     * a name present in both resolves to the data object. The result is Object because it may come
     * from either container; null means neither holds the name.
     */
    public Object findObject2( String name ) {
	Object type = null;
	type = objContainer.findObject(name);
	if( type == null ) {
	    type = uiObjContainer.findObject(name);
	}
	return type;
    }
    /**
     * Delegates to objContainer alone; UI objects are not consulted.
     */
    public String getObjName(xObject obj)
    {
      return objContainer.getObjName(obj);
    }
    /**
     * Rebuilds the shared Application.dirListString from scratch, each directory's absolute path
     * followed by ';'. For two directories /a and /b it becomes /a;/b;, and an empty list gives an
     * empty string, the same terminated-list form used for the file groups.
     */
    private void updateDirListString()
    {
      Application.dirListString = "";
      for(int i=0;i<Application.dirList.size();i++)
      {
        Application.dirListString  = Application.dirListString + Application.dirList.get(i).getAbsolutePath() + ";";
      }
    }
    /**
     * Writes the catalog as name.oct in the directory given by user.dir, replacing any existing
     * file, and writes each XML file of every container as its name is recorded. Returns true
     * after the properties are stored; IO failures propagate as exceptions.
     */
    public boolean save() throws FileNotFoundException,IOException
    {
      Properties prop = new Properties();
      String str = System.getProperty("user.dir") + System.getProperty("file.separator") + getName()+".oct";
      File f = new File(str);
      // Deleting and recreating leaves an empty file, so the load below yields no entries and
      // every key is set afresh.
      if(f.exists())
      {
         f.delete();
      }
      f.createNewFile();
      FileInputStream in = new FileInputStream(str);
      try { prop.load(in); } finally { in.close(); }
      // These two keys are exactly what the File constructor checks, so a catalog saved here
      // passes its validation.
      prop.setProperty("catalog.name",getName());
      prop.setProperty("CatalogType","oct");
      // importDir is recorded only when set; otherwise the key is left out of the file.
      if(Application.importDir!=null)
        prop.setProperty("importDir",Application.importDir.getAbsolutePath());
      // dirListString is rebuilt here so the value stored for it matches the current
      // Application.dirList.
      updateDirListString();
      initHashes();
      prop.setProperty("dirListString",Application.dirListString);
      prop.setProperty("dtdStore",Application.dtdStore.getAbsolutePath());
      StringBuilder enumxml = new StringBuilder();
      StringBuilder stdxml = new StringBuilder();
      StringBuilder usrxml = new StringBuilder();
      StringBuilder ifxml = new StringBuilder();
      StringBuilder levelxml = new StringBuilder();
      StringBuilder rowStatusxml = new StringBuilder();
      StringBuilder oxml = new StringBuilder();
      StringBuilder uioxml = new StringBuilder();
      StringBuilder clixml = new StringBuilder();
      StringBuilder snmpxml = new StringBuilder();
      StringBuilder valxml = new StringBuilder();
      StringBuilder errorxml = new StringBuilder();
      StringBuilder errorMapxml = new StringBuilder();
      StringBuilder errorLevelxml = new StringBuilder();
      StringBuilder globalMapxml = new StringBuilder();
      StringBuilder valueMapxml = new StringBuilder();
      StringBuilder featurexml = new StringBuilder();
      StringBuilder refreshxml = new StringBuilder();
      // Files of typeContainer are split by type: the four TYPE constants map back to the enum,
      // std, usr and row-status keys. Every file is written, even one whose type matches none of
      // the four, but such a file's name goes into no list.
      for(xDataTypeXmlFile xdf : typeContainer.getDataTypeXmlFileList())
      {
	if(xdf.getType().matches(xDataTypeXmlFile.TYPE_ENUMXML))
	{
          enumxml.append(xdf.getFileName());
	  enumxml.append(";");
	}
	else if(xdf.getType().matches(xDataTypeXmlFile.TYPE_TYPEXML))
	{
          stdxml.append(xdf.getFileName());
	  stdxml.append(";");
	}
	else if(xdf.getType().matches(xDataTypeXmlFile.TYPE_USRTYPEXML))
	{
          usrxml.append(xdf.getFileName());
	  usrxml.append(";");
	}
	else if(xdf.getType().matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML))
	{
          rowStatusxml.append(xdf.getFileName());
	  rowStatusxml.append(";");
	}
	xdf.write();
      }
      // Each remaining container contributes its file names to its own list, with ';' after each,
      // and writes every file as it goes; a container with no files yields an empty list string.
      for(xMiscXmlFile xmf : ifContainer.getmiscXmlFileList())
      {
          ifxml.append(xmf.getFileName());
	  ifxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : levelsContainer.getmiscXmlFileList())
      {
          levelxml.append(xmf.getFileName());
	  levelxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : validationContainer.getmiscXmlFileList())
      {
          valxml.append(xmf.getFileName());
	  valxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : errorContainer.getmiscXmlFileList())
      {
          errorxml.append(xmf.getFileName());
	  errorxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : errorMapContainer.getmiscXmlFileList())
      {
          errorMapxml.append(xmf.getFileName());
	  errorMapxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : errorLevelContainer.getmiscXmlFileList())
      {
          errorLevelxml.append(xmf.getFileName());
	  errorLevelxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : globalMapContainer.getmiscXmlFileList())
      {
          globalMapxml.append(xmf.getFileName());
	  globalMapxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : valueMapContainer.getmiscXmlFileList())
      {
          valueMapxml.append(xmf.getFileName());
	  valueMapxml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : featureContainer.getmiscXmlFileList())
      {
          featurexml.append(xmf.getFileName());
	  featurexml.append(";");
	  xmf.write();
      }
      for(xMiscXmlFile xmf : refContainer.getmiscXmlFileList())
      {
          refreshxml.append(xmf.getFileName());
	  refreshxml.append(";");
	  xmf.write();
      } for(xObjectXmlFile xsf : objContainer.getOXmlFileList())
      {
          oxml.append(xsf.getFileName());
	  oxml.append(";");
	  xsf.write();
      } for(xuiObjectXmlFile xsf : uiObjContainer.getOXmlFileList())
      {
          uioxml.append( xsf.getFileName( ) );
	  uioxml.append( ";" );
	  xsf.write( );
      } for(xCliXmlFile xsf : cliContainer.getCliXmlFileList())
      {
          clixml.append(xsf.getFileName());
	  clixml.append(";");
	  xsf.write();
      }
      for(xSnmpXmlFile xsnf : snmpContainer.getSnmpXmlFileList())
      {
          snmpxml.append(xsnf.getFileName());
	  snmpxml.append(";");
	  xsnf.write();
      }
      // Each key matches a group read by extractXmlsFromProperties, and every name ends in ';',
      // the form that method requires; an empty group is stored as an empty value, which loads as
      // no files.
      prop.setProperty("enum-xml-files",enumxml.toString());
      prop.setProperty("std-type-xml-files",stdxml.toString());
      prop.setProperty("usr-type-xml-files",usrxml.toString());
      prop.setProperty("ifdef-xml-files",ifxml.toString());
      prop.setProperty("valdef-xml-files",valxml.toString());
      prop.setProperty("level-xml-files",levelxml.toString());
      prop.setProperty("row-status-xml-files",rowStatusxml.toString());
      prop.setProperty("error-xml-files",errorxml.toString());
      prop.setProperty("errormap-xml-files",errorMapxml.toString());
      prop.setProperty("errorlevel-xml-files",errorLevelxml.toString());
      prop.setProperty("globalmap-xml-files",globalMapxml.toString());
      prop.setProperty("valuemap-xml-files",valueMapxml.toString());
      prop.setProperty("feature-xml-files",featurexml.toString());
      prop.setProperty("obj-xml-files",oxml.toString());
      prop.setProperty("uiobj-xml-files", uioxml.toString());
      prop.setProperty("cli-xml-files",clixml.toString());
      prop.setProperty("snmp-xml-files",snmpxml.toString());
      prop.setProperty("refresh-profiles-xml-files",refreshxml.toString());
      // Overwrites the file with the full property set; the header text becomes a comment line at
      // the top of the file.
      FileOutputStream os = new FileOutputStream(str);
      prop.store(os, "---Object Catalog---");
      os.close();
      // Reached only after the store completes, since any exception above leaves the method before
      // this flag is set.
      Application.objCatalogSaved = true;
      return true;
    }
}

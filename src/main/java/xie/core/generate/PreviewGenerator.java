/*
 * Turns the site's object catalog into generated web pages, JavaScript and C support sources by
 * rendering FreeMarker templates, and in preview mode also serves the result over a local HTTP
 * server and opens a browser on it. Both constructors first collect catalog data into shared lists
 * and the token container, then initTemplate copies the templates to disk, merges any custom
 * layout into temp.ftl, rebuilds the output tree and publishes its paths as JVM system properties.
 * generatePreview and generateXLibSupportingData read those properties back, so they depend on
 * initTemplate having run in the same JVM. Every render goes through applyTemplate, which uses the
 * shared cfg.
 */
package xie.core.generate;

import freemarker.cache.FileTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Iterator;
import java.util.Map;

import thirdparty.NanoHTTPD;

import xie.autogen.branding.Product;
import xie.autogen.misc.Validation;
import xie.autogen.misc.ValueMap;
import xie.autogen.types.RowStatus;
import xie.core.obj.xCatalog;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.ui.xuiModule;
import xie.core.ui.xuiObject;
import xie.core.util.xLog;
import xie.core.util.xmlFile;
import xie.core.web.container.xTreeXmlFile;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.actions.CoreActions;

public class PreviewGenerator
{
   private Application app;
   private Configuration cfg;
   /**
    * Static, so it is shared by every instance in the JVM; it is bumped after each successful
    * server start so that the next preview listens on the following port.
    */
   private static int port = 8080;
   /**
    * Static and only ever set to true, so once one instance sees the debug variable, every later
    * instance in the JVM also renders with debug on.
    */
   private static boolean isThisDebug = false;
   /**
    * Chooses preview or build output: it moves obj.tmp under html, adds the bundled html, css and
    * fastpath resources, forces stub generation and starts the server with the browser.
    */
   private boolean isPreview = true;

   private String outputDir = null;
   private xLibHelper xLibHelperObj = null;

   /**
    * The distinct modules that own at least one SNMP object, in first-seen order, filled once in
    * PreviewGeneratorInit and handed to the templates as allSnmpModules.
    */
   ArrayList<xModule> allSnmpModules  = new ArrayList();
   ArrayList<xie.autogen.types.Enum> allEnumsList = new ArrayList();
   ArrayList<RowStatus> allRowStatusProfiles = new ArrayList();
   
   /**
    * Read once per instance. Each of these four is only checked for null, so setting the variable
    * to any value, even an empty one, turns the feature on.
    */
   private String envDebugXe = System.getenv("XIE_ENV_DEBUG_XE");
   private String envIgnoreErrors = System.getenv("XIE_ENV_IGNORE_ERRORS");
   private String envGenerateStubCode = System.getenv("XIE_ENV_GENERATE_STUB");
   private String envGenerateUtCli = System.getenv("XIE_ENV_GENERATE_UT_CLI");

   private String product = null;
   private String layout = null;

   /**
    * Walks the catalog once. It passes every validation, value map, error and compile-enabled
    * object label to the shared MapTokenContainer and discards the returned tokens. It also builds
    * the SNMP module, enum and RowStatus lists that every stage of generateXLibSupportingData
    * hands to the templates.
    */
   private void PreviewGeneratorInit(){
	   if(envDebugXe != null){
		  isThisDebug = true; 
		  System.out.println("XUI_DEBUG_XE is enabled");
	   }
	   
	   xCatalog objCatalog = xSite.getSite().getObjCatalog();
	   // The returned feature list is discarded.
	   objCatalog.getFeatureContainer().getFeatures(null);
	   MapTokenContainer mapTokenContainerObj = app.getSite().getMapTokenContainer();

	   ArrayList<Validation> valList = objCatalog.getValidationContainer().getValList();
	   for(Validation val : valList)
	   {
		  mapTokenContainerObj.getTokenForValidationsMsg(val.getName());
	   }
	   
	   ArrayList<ValueMap> valMaps = objCatalog.getValueMapContainer().getValueMapList();
	   for(ValueMap val : valMaps)
	   {
		mapTokenContainerObj.getTokenForValueMapMsg(val.getValue());
	   }
	   
	   ArrayList<xie.autogen.misc.Error> errList= objCatalog.getErrorContainer().getErrorsList();
	   for(int k =0 ; k< errList.size(); k++)
	   {
		  xie.autogen.misc.Error err = errList.get(k);
		  mapTokenContainerObj.getTokenForErrOutputMsg(err.getName(), err.getOutput());
	   }

	   for(xModule mod : objCatalog.getObjContainer().getModuleList())
	   {
	   	  // Modules and objects that fail their compile-if condition get no token. For UI modules
	   	  // only the module itself is checked, not each UI object.
	   	  if(!CoreActions.isCompileIf(mod)) continue;
          for(xObject obj : mod.getObjects())
	      {
		     if(!CoreActions.isCompileIf(obj)) continue;
			 mapTokenContainerObj.getTokenForObj(obj.getObjRef(),  obj.getLabel());
       	  }
	   }
	   for(xuiModule xuimod : xSite.getSite().objCatalog.getUiObjContainer().getuiModuleList())
	   {
	   	  if(!CoreActions.isCompileIf(xuimod)) continue;
          for(xuiObject uiobj : xuimod.getObjects())
	      {
			 mapTokenContainerObj.getTokenForUiObj(uiobj.getObjRef(),  uiobj.getLabel());
       	  }
	   }

	   // Deduplicates by a linear contains check. For example, SNMP objects in modules A, A and B
	   // give [A, B].
	   ArrayList<xObject> snmpObjList = objCatalog.getObjContainer().getSnmpObjList();
	   for(xObject obj : snmpObjList)
	   {
		  xModule mod = obj.getModule();
		  if(allSnmpModules.contains(mod))
		  {
		   continue;
		  }
		  else
		  {
		   allSnmpModules.add(mod);
		  }
	   }
	
 	   // This single helper filters the enums and RowStatus profiles here and is also passed to
 	   // every template under the key xLibHelper.
 	   xLibHelperObj = new xLibHelper();
	   List<xie.autogen.types.Enum> allEnums = objCatalog.getTypeContainer().getEnumsList(null);
	   for(xie.autogen.types.Enum enm:allEnums)
	   {
	   	   if(!xLibHelperObj.isEnumCompileIf(enm)) continue;
		   allEnumsList.add(enm);
	   } 
	
	   List<RowStatus> rsList = objCatalog.getTypeContainer().getRowStatusProfilesList(null);
	   for(RowStatus rs:rsList)
	   {
	   	   if(!xLibHelperObj.isRowStatusCompileIf(rs)) continue;
		   allRowStatusProfiles.add(rs);
	   } 
   }

   /**
    * Preview mode writes under xe.dir/output and later launches the server and browser.
    */
   public PreviewGenerator(Application app)
   {
      this.app = app;
	  this.isPreview = true;
      this.outputDir = System.getProperty("xe.dir") + System.getProperty("file.separator") + "output";
	  PreviewGeneratorInit();
      initTemplate();
   }
 
   /**
    * Build mode writes to the given directory and skips the server; it differs from the preview
    * constructor only in these two fields.
    */
   public PreviewGenerator(Application app, String outDir)
   {
      this.app = app;
	  this.isPreview = false;
      this.outputDir = outDir;
	  PreviewGeneratorInit();
      initTemplate();
   }

   /**
    * Extracts every bundled .ftl under templates/ into user.dir/TEMPLATES and publishes that path
    * as tmpl.dir before calling replace, because tempfile locates html.ftl through that property.
    * It then deletes and rebuilds output/content with its html, scripts, css, images, obj.tmp and
    * stubs subfolders.
    */
   private void initTemplate()
   {
      cfg = new Configuration();

      String sep = System.getProperty("file.separator");

      File TMPDIR = new File(System.getProperty("user.dir") + sep + "TEMPLATES"+sep);
      CoreActions.createMissingDirectory(TMPDIR);
      String TMPDir = TMPDIR.getAbsolutePath();

      CoreActions.copyResourceDir("templates/", TMPDir, ".ftl");
      System.setProperty("tmpl.dir", TMPDir);
      
	  try
	  {
		// This local shadows the layout field, which stays null. With an empty layout, temp.ftl is
		// not rewritten here, and the page render uses whatever temp.ftl is already in the
		// template directory.
		String layout = (xSite.getSite().getStylesContainer().getLayout());
		if(!layout.equals(""))
		{
			replace(layout);
		}
	  }
	  catch (IOException e) 
	  {
		// A layout write failure is recorded on the application and setup continues.
		app.setError(e.getMessage());
	  }

      try
      {
         cfg.setTemplateLoader(new FileTemplateLoader(TMPDIR));
      }
      catch(IOException e)
      {
		app.setError(e.getMessage());
      }
      cfg.setObjectWrapper(new DefaultObjectWrapper());

      File output = new File(outputDir);
      // mkdir creates only the last path element, so the parent of outputDir must already exist;
      // its result is not checked.
      if(!output.exists() || !output.isDirectory())
      {
         output.mkdir();
      }
      String contentDir = outputDir + sep + "content";
      File contentDirObj = new File(contentDir);
      // Removing content on each run keeps files from an earlier generation out of the new output.
      CoreActions.recurDelete(contentDirObj);

      contentDirObj = new File(contentDir);
      contentDirObj.mkdir();

	  String htmlDir = contentDir + sep + "html" + sep;
      File htmlDirObj = new File(htmlDir);
      htmlDirObj.mkdir();

      // htmlDir already ends with a separator, so these paths contain a doubled separator, for
      // example html//scripts/.
      String jsContentDir = htmlDir + sep + "scripts" + sep;
      File jsContentDirObj = new File(jsContentDir);
      jsContentDirObj.mkdir();

      String cssContentDir = htmlDir + sep + "css" + sep;
      File cssContentDirObj = new File(cssContentDir);
      cssContentDirObj.mkdir();

      String imgContentDir = htmlDir + sep + "images" + sep;
      File imgContentDirObj = new File(imgContentDir);
      imgContentDirObj.mkdir();


	  // In preview mode the generated code sits under html, next to the pages; in build mode it
	  // sits directly under content.
	  String codeContentDir = (isPreview? htmlDir : contentDir) + sep + "obj.tmp" + sep;
      File codeContentDirObj = new File(codeContentDir);
      codeContentDirObj.mkdir();

	  String stubsPath = (isPreview? htmlDir : contentDir) + sep + "obj.tmp" + sep + "stubs" + sep;
      File stubsPathObj = new File(stubsPath);
      stubsPathObj.mkdir();

      // These JVM-wide properties are how generatePreview and generateXLibSupportingData find the
      // folders, so a later instance overwrites the paths an earlier one set.
      System.setProperty("htmlContent.dir", htmlDir);
      System.setProperty("jsContent.dir", jsContentDir);
      System.setProperty("cssContent.dir", cssContentDir);
      System.setProperty("imgContent.dir", imgContentDir);
      System.setProperty("codeContent.dir", codeContentDir);

	  Product prod = xSite.getSite().getBrandingContainer().getBranding().getProduct();
	  // Becomes an empty string when the branding has no product.
	  this.product = (prod == null)? "" : prod.getName();
   }

   /**
    * Stores type under FtlAction in the caller's map, so one template such as xlib.ftl can be
    * rendered with different actions into different files. The value stays in the shared map until
    * the next call. The output path is a plain concatenation, so dirPath must end with a
    * separator. Any failure, including a missing template, is logged and returns false.
    */
   private boolean applyTemplate(String templateId, String dirPath, String fileName, Map dataModel, String type) 
   {
      boolean result = false;
	  dataModel.put("FtlAction", type);
      try
      {
         result = applyTemplate(cfg.getTemplate(templateId), new File(dirPath + fileName), dataModel);
      }
      catch(Exception e)
      {
         xLog.error("1. Error While applying template ('"+templateId+"') to generate '"+fileName+"' " + e.getMessage());
         e.printStackTrace();
      }  
      return result;
   }
		  
   /**
    * Creating the stream truncates or creates the file before rendering, so a failed render can
    * leave a partial file. The writer uses the platform default charset and is closed in every
    * case.
    */
   private boolean applyTemplate(Template templateObj, File file, Map dataMap) 
   {
      Writer outWr = null;
      try
      {
         outWr = new OutputStreamWriter(new FileOutputStream(file));
         templateObj.process(dataMap, outWr);
         outWr.flush();
         return true;
      }
      catch(Exception e)
      {
         xLog.error("2. Error While applying template ('"+templateObj.getName()+"') to generate '"+file.getName()+"' " + e.getMessage()); 
         e.printStackTrace();
		 return false;
      } 
      finally
      {
         xmlFile.close(outWr);
      }
   }

   /**
    * targetDir is the full destination file path, not a folder; copyStaticContent passes the
    * directory plus the file name. The copy runs byte by byte through buffered streams, and I/O
    * errors are only logged.
    */
   public void copyFile(File inputFile, String targetDir)
   {
      File outputFile = new File(targetDir);
      java.io.InputStream inStream = null;
      java.io.OutputStream outStream = null;
      int c;
      outputFile.setWritable(true);
      try
      {
         inStream = new BufferedInputStream(new FileInputStream(inputFile.getAbsolutePath()));
         outStream = new BufferedOutputStream(new FileOutputStream(outputFile));
         while((c = inStream.read()) != -1)
         {  
            outStream.write(c);
         }
         inStream.close();
         outStream.close();
      }
      catch(IOException e)
      {
         xLog.error(e.getMessage());
      }     
      finally
      {
         xmlFile.close(inStream);
         xmlFile.close(outStream);
      }
   }

   /**
    * Walks the tree recursively and flattens it: every file whose path ends with ext lands
    * directly in directory under its own name. Same-named files from different subfolders
    * therefore overwrite each other. Matching is a plain suffix test, so a.html is not taken by
    * ".htm".
    */
   public void copyStaticContent(File inputRoot, String directory, String ext) 
   {
      if (inputRoot.isDirectory()) 
      {
         String[] children = inputRoot.list();
         for (int i=0; i<children.length; i++) 
         {
            copyStaticContent(new File(inputRoot, children[i]), directory, ext);
         }
      }	
      else 
      {
         if(!inputRoot.getAbsolutePath().endsWith(ext)) return;
         copyFile(inputRoot, directory + inputRoot.getName());
      }
   }

	/**
	 * Turns the custom-layout placeholders into FreeMarker markup, then hands the result to
	 * tempfile. In the replacement strings, the backslashes make the dollar sign and braces
	 * literal, so [PAGE_TITLE] becomes ${page.getTitle()}. [PAGE_CONTENTS] expands to five brcm
	 * macro calls on separate lines.
	 */
	public void replace(String layout)  throws IOException
	{
		layout = layout.replaceAll("\\[PAGE\\_TITLE\\]", "\\$\\{page.getTitle()\\}");
		layout = layout.replaceAll("\\[PAGE\\_CONTENTS\\]", "<@brcm.printJsErrorMessages page />\n"
		+"<@brcm.printArgHelpMessages page />\n"
		+"<@brcm.printPageContents page />\n"
	    +"<@brcm.commonFormFields/>\n"
		+"<@brcm.paginationFields/>");
		layout = layout.replaceAll("\\[GLOBAL\\_BUTTONS\\]", "<@brcm.printButtons page.getGroupList()/>");
		layout = layout.replaceAll("\\[PAGE\\_HELP\\]", "\\$\\{xLibHelper.getThisPageHelp(page)\\}");
		tempfile(layout);
	}

    /**
     * Copies tmpl.dir/html.ftl to temp.ftl line by line. Any line that contains the CUSTOM LAYOUT
     * marker is replaced as a whole by content, and every other line is copied unchanged. tmpl.dir
     * must be set beforehand, which initTemplate does.
     */
    public static void tempfile(String content) throws IOException
	{
		String fileContent = null;
		PrintWriter outputFile = null;
		String sep = System.getProperty("file.separator");
		String templateDir = System.getProperty("tmpl.dir") + sep;

		FileInputStream fis = new FileInputStream(templateDir + "html.ftl");
		try
		{
		BufferedInputStream bis = new BufferedInputStream(fis);

		File htmlFTL = new File(templateDir + "temp.ftl");
		htmlFTL.setWritable(true);

		outputFile = new PrintWriter(new FileWriter(htmlFTL));
		BufferedReader bis_r = new BufferedReader(new InputStreamReader(bis));

		while(bis_r.ready())
		{
			String line = bis_r.readLine();
			if(line.indexOf("<#--CUSTOM LAYOUT-->") != -1)
				outputFile.println(content);
			else
				outputFile.println(line);
			outputFile.flush();
		}
		bis_r.close();
		outputFile.close();
		}
		finally
		{
			fis.close();
			if(outputFile != null) outputFile.close();
		}
	 }

   /**
    * Copies matching static files from the user.catalog folder, renders each page with one shared
    * map whose entries are overwritten per page, and runs support-data stage 0 before the pages
    * and stage 1 after them. It runs stage 2 only when allowed. In build mode it returns before
    * the code tree page and the server.
    */
   public boolean generatePreview()
   {
      String sep = System.getProperty("file.separator");
      String data_dir = System.getProperty("user.catalog");
      String base_dir = System.getProperty("xe.dir") + sep;
      String html_dir = System.getProperty("htmlContent.dir");
      String js_dir = System.getProperty("jsContent.dir");
      String css_dir = System.getProperty("cssContent.dir");
      String img_dir = System.getProperty("imgContent.dir");
      String code_dir = System.getProperty("codeContent.dir") + sep;
	  System.out.println("sep = " + sep + " baseDir = " + base_dir);

      copyStaticContent(new File(data_dir), html_dir, ".html");
      copyStaticContent(new File(data_dir), html_dir, ".htm");
      copyStaticContent(new File(data_dir), js_dir, ".js");
      copyStaticContent(new File(data_dir), css_dir, ".css");
      copyStaticContent(new File(data_dir), img_dir, ".gif");
      copyStaticContent(new File(data_dir), img_dir, ".png");

      CoreActions.createMissingDirectory(js_dir);
      CoreActions.copyResourceDir("js/", js_dir, ".js");
      if(isPreview)
      {
          CoreActions.createMissingDirectory(html_dir);
          CoreActions.copyResourceDir("content/html/", html_dir, ".html");
          CoreActions.copyResourceDir("content/html/", html_dir, ".htm");
          CoreActions.createMissingDirectory(css_dir);
          CoreActions.copyResourceDir("css/", css_dir, ".css");
          CoreActions.createMissingDirectory(html_dir+sep+"fastpath");
          String temp_dir = html_dir + sep +"temp";
          CoreActions.createMissingDirectory(temp_dir);
          // Both the fastpath and temp resources go into the temp folder; the fastpath folder
          // created just above is left empty by this method.
          CoreActions.copyResourceDir("content/html/fastpath/", temp_dir, null);
          CoreActions.copyResourceDir("content/html/temp/", temp_dir, null);
      }
      /* Create a data-model */
      xCatalog objCatalog = xSite.getSite().getObjCatalog();
      objCatalog.getFeatureContainer().getFeatures(null);

      Map dataMap = new HashMap();
      generateXLibSupportingData(0);

      for(xPage page : this.app.getSite().getPageList())
      {
         dataMap.put("JSDir", System.getProperty("jsContent.dir"));
         dataMap.put("page", page);
		 dataMap.put("xLibHelper", xLibHelperObj);
	     dataMap.put("baseContentDir", new File(html_dir).toURI());
	     dataMap.put("objCatelog", objCatalog);
		 dataMap.put("isThisPreview", (isPreview ? 1 : 0));
		 dataMap.put("isThisDebug", (isThisDebug ? 1 : 0));
	     dataMap.put("branding", xSite.getSite().getBrandingContainer().getBranding());
		 dataMap.put("webStyles", xSite.getSite().getStylesContainer());
		 dataMap.put("objContainer", objCatalog.getObjContainer());
		 dataMap.put("errMapContainer", objCatalog.getErrorMapContainer());
		 dataMap.put("ifDefCon", objCatalog.getConditionsContainer());
	     dataMap.put("mapTokenContainer", this.app.getSite().getMapTokenContainer());
          String baseName = new File(page.getBaseName()).getName();
          String webXmlName = new File(page.getPageXmlFile().getFileName()).getName();
         xLog.trace("Generating : Information for WEB definations per Page - " + webXmlName);

	 // A page's JavaScript is written before its compile-if check, so disabled pages still get a
	 // .js file. Any failed render breaks out of the whole page loop, but the site-wide files
	 // below are still generated.
	 if (!applyTemplate("js.ftl", js_dir, "_xe_"+baseName+".js", dataMap, "xeWebJs")) {
            break;
         }

         if(!CoreActions.isCompileIf(page))
	 {
		continue;
	 }

	 // temp.ftl is the html.ftl copy with the custom layout spliced in by tempfile.
	 if (!applyTemplate("temp.ftl", html_dir, baseName + ".html", dataMap, "xeWebHtml")) {
            break;
         }
         if (!applyTemplate("_xeweb_form2.ftl", code_dir, "_xeweb_"+baseName+".c", dataMap, "xeWebHandlerSrc")) {
            break;
         }

         xLog.trace("End of Generating : Information for WEB definations per Page - " + webXmlName);
      }

      dataMap.put("ifDefCon", objCatalog.getConditionsContainer());
      dataMap.put("runIfList", objCatalog.getConditionsContainer().getRunIfs());
      applyTemplate("Run_if_html.ftl", html_dir, "_xe_run_if.html", dataMap, "xeWebInit");
      applyTemplate("Run_if_c.ftl", code_dir, "_xeweb_run_if.c", dataMap, "xeWebHandlerSrc");
      applyTemplate("emweb_macros.ftl", html_dir, "_xe_emweb_macros.html", dataMap, "xeEmwebMacros");

      dataMap.put("pages", this.app.getSite().getPageList());
      applyTemplate("_access.ftl", html_dir, "_ACCESS", dataMap, "xeWebInit");

      // Only the first navigation container file is used for the menu
      Iterator iter = xSite.getSite().getNavigationContainer().getContainerXmlFileList().iterator();
      // Both branches break, so at most one menu file is written, and none when the list is empty.
      while(iter.hasNext())
      {
         xTreeXmlFile xTreeXmlFileObj = (xTreeXmlFile)iter.next();
         dataMap.put("pages", this.app.getSite().getPageList());
		 dataMap.put("navContainer", xTreeXmlFileObj.getFastpath().getContainer());
		 dataMap.put("xLibHelper", xLibHelperObj); 
         if(!applyTemplate("navigation.ftl", js_dir, "_xeweb_menu.js", dataMap, "xeWebNav"))
         {
            break;
         }
         break;
      }

      dataMap.put("pages", this.app.getSite().getPageList());
      dataMap.put("objCatelog", objCatalog);
      dataMap.put("branding", xSite.getSite().getBrandingContainer().getBranding());
      // Its path is only the fallback URL when the preview server fails to start.
      File treeFile = new File(html_dir+"tree.html");
      applyTemplate("web_tree.ftl", html_dir, "tree.html", dataMap, "xeWebTree");

      applyTemplate("xui_global_js.ftl", js_dir, "xui_global.js", dataMap, "xeWebJs");

      // Stage 1 runs after the page templates and before xui.js is merged.
      generateXLibSupportingData(1);
      applyTemplate("xlib.ftl", js_dir, "xui.js", dataMap, "mergedXuiJS");

      // In build mode without the ignore-errors variable, the per-module headers and stubs of
      // stage 2 are written only when the application has recorded no errors. Otherwise the
      // warning banner is printed instead.
      if(!isPreview && envIgnoreErrors == null) {
        if(Application.getErrorCount() == 0) {
          generateXLibSupportingData(2);
        }
        else {
          System.out.println("!!!!! BUILD WILL NOT SUCCEED WITHOUT FIXING THE ERRORS IN XML FILES !!!!!");
          System.out.println("!!!!! BUILD WILL NOT SUCCEED WITHOUT FIXING THE ERRORS IN XML FILES !!!!!");
          System.out.println("!!!!! BUILD WILL NOT SUCCEED WITHOUT FIXING THE ERRORS IN XML FILES !!!!!");
          System.out.println("!!!!! BUILD WILL NOT SUCCEED WITHOUT FIXING THE ERRORS IN XML FILES !!!!!");
          System.out.println("!!!!! BUILD WILL NOT SUCCEED WITHOUT FIXING THE ERRORS IN XML FILES !!!!!");
          System.out.println("!!!!! BUILD WILL NOT SUCCEED WITHOUT FIXING THE ERRORS IN XML FILES !!!!!");
        }
      }
      else {
        generateXLibSupportingData(2);
      }

	  // Build mode ends here and reports true even if some templates failed.
	  if(!isPreview) return true;

      /* Code tree page */
      applyTemplate("code_tree.ftl", html_dir, "code.html", dataMap, "xeCodeTree");

      String url = treeFile.getAbsolutePath();
      try{
         // The server serves html_dir. The port only advances on success, so a failed start is
         // retried on the same port next time.
         NanoHTTPD obj = new NanoHTTPD(port, html_dir, "EmwebParser");
		 url = (Application.envIsSP)? "http://127.0.0.1:"+ port +"/_SPpreview.html" : "http://127.0.0.1:"+ port+"/_FPpreview.html";
		 url = url + "?" + Application.openedPage.getWebXmlName()+".html";
         port++;
      } catch (IOException ioe) {
            this.app.setError(ioe.getMessage());
      }
      Runtime runtime = Runtime.getRuntime();
      try{
         // Opens the URL through the Windows cmd start command. True only means the process
         // launched, not that the server came up.
         String commands[]={"cmd.exe","/C","start",url};
         Process proc=runtime.exec( commands);
         return true;
      }catch(IOException e) { 
		this.app.setError(e.getMessage());
		return false;
      }
   }

   /**
    * Builds a fresh map from the catalog and the lists gathered at construction, then renders the
    * file set for the stage: 0 writes the object, type, enum, validation, CLI and button-style
    * files, 1 writes the constants and NLS files, and 2 writes per-module headers and stubs. Any
    * other stage writes nothing. It returns true even when a template fails.
    */
   public boolean generateXLibSupportingData(int stage)
   {
      String sep = System.getProperty("file.separator");
      String code_dir = System.getProperty("codeContent.dir") + sep;
	  xCatalog objCatalog = app.getSite().getObjCatalog();
	  Map dataMap = new HashMap();
	  dataMap.put("xLibHelper", xLibHelperObj); 
	  dataMap.put("catalog", objCatalog); 
	  dataMap.put("allModules", objCatalog.getObjContainer().getModuleList());
	  dataMap.put("allUiModules", objCatalog.getUiObjContainer().getuiModuleList());
	  dataMap.put("objContainer", objCatalog.getObjContainer());
	  dataMap.put("mapTokenContainer", app.getSite().getMapTokenContainer());
	  dataMap.put("allCategories", objCatalog.getObjContainer().getCatagoryList());
	  dataMap.put("allSnmpObjects", objCatalog.getObjContainer().getSnmpObjList());
	  dataMap.put("allSnmpModules", allSnmpModules);
	  dataMap.put("allTypeList", objCatalog.getTypeContainer().getStdTypesList(null));
	  dataMap.put("allEnumList", allEnumsList);
	  dataMap.put("all_xenum_list", objCatalog.getTypeContainer().getXEnumList());
	  dataMap.put("allUserType", objCatalog.getTypeContainer().getUsrTypesList(null));
	  dataMap.put("allRowStatusProfiles", allRowStatusProfiles);
	  dataMap.put("valList", objCatalog.getValidationContainer().getValList());
          dataMap.put("valCon", objCatalog.getValidationContainer());
	  dataMap.put("valMaps", objCatalog.getValueMapContainer().getValueMapList());
	  dataMap.put("errors", objCatalog.getErrorContainer().getErrorsList());
	  dataMap.put("errorContainer", objCatalog.getErrorContainer());
	  dataMap.put("allRefreshProfiles", objCatalog.getRefreshProfileContainer().getRefreshProfiles());
	  dataMap.put("isThisPreview", (isPreview ? 1 : 0));
	  dataMap.put("isThisDebug", (isThisDebug ? 1 : 0));
	  dataMap.put("featCon", objCatalog.getFeatureContainer());
	  dataMap.put("ifDefCon", objCatalog.getConditionsContainer());
	  dataMap.put("buttons", xSite.getSite().getStylesContainer());
	  dataMap.put("liveobject", xSite.getSite().getStylesContainer().getLiveUpdateObjectsList());
	  dataMap.put("branding", xSite.getSite().getBrandingContainer().getBranding());
	  // Unlike code_dir, no separator is added, because the jsContent.dir property already ends
	  // with one.
	  String js_dir = System.getProperty("jsContent.dir");

      xLog.trace("Generating xLib supporting data");
	  if(stage == 0)
	  {
         applyTemplate("_xeobj_xtype_c.ftl", code_dir, "_xeobj_xtype.c", dataMap, "xeObjXTypeSrc");
         applyTemplate("xlib.ftl", code_dir, "obj.dump", dataMap, "xeModObjDump");
         applyTemplate("xlib.ftl", code_dir, "_xecompleteobj.dump", dataMap, "xeModObjDumpComplete");
         applyTemplate("xlib.ftl", code_dir, "_xesnmp_map.mib2c", dataMap, "xeSnmpMap");

         applyTemplate("xlib.ftl", code_dir, "xlib_rc.h", dataMap, "xLibRcHdr");

         applyTemplate("xlib.ftl", code_dir, "_xe_obj.h", dataMap, "xeObjHdr");

         applyTemplate("xlib.ftl", code_dir, "_xeobj_enum.c", dataMap, "xeObjEnumSrc");
         applyTemplate("xlib.ftl", js_dir, "_xeobj_enum.js", dataMap, "xeObjEnumJs");

         applyTemplate("_xe_jsvars.ftl", js_dir, "_xe_jsvars.js", dataMap, "xeWebJsVars");

         applyTemplate("xlib.ftl", js_dir, "_xeobj_refresh_profiles.js", dataMap, "xeRefreshProfiles");

         applyTemplate("xlib.ftl", code_dir, "_xeobj_xtype.h", dataMap, "xeObjXTypeHdr");

         applyTemplate("xlib.ftl", code_dir, "_xe_range.c", dataMap, "xeObjRangeSrc");

         applyTemplate("xlib.ftl", code_dir, "_xe_register.c", dataMap, "xeRegisterSrc");

         applyTemplate("_xe_switch_c.ftl", code_dir, "_xe_switch.c", dataMap, "xeSwitchSrc");
         applyTemplate("_xesnmp_map_c.ftl", code_dir, "_xesnmp_map.c", dataMap, "xeSnmpMapSrc");
         applyTemplate("_xe_validate_c.ftl", code_dir, "_xe_validate.c", dataMap, "xeValidateSrc");
         applyTemplate("_xe_validate_js.ftl", js_dir, "_xe_validate.js", dataMap, "xeValidateJscriptSrc");
         applyTemplate("xlib.ftl", code_dir, "_xe_validate.h", dataMap, "xeValidateHdr");
	 // The unit-test CLI source is produced only when its environment variable is set.
	 if(envGenerateUtCli != null) {
            applyTemplate("utcli.ftl", code_dir, "_xe_utcli.c", dataMap, "xeUtCliSrc");
         }
         applyTemplate("cli.ftl", code_dir, "_xe_cli.c", dataMap, "xeCliSrc");
         applyTemplate("buttonStyles_js.ftl", js_dir, "_xe_buttonStyles.js", dataMap, "xebuttonStylesJs");
      }
      else if(stage == 1)
      {
         applyTemplate("xlib.ftl", code_dir, "_xe_constants.h", dataMap, "xeConstants");
         applyTemplate("_xe_nls_c.ftl", code_dir, "_xe_nls.c", dataMap, "xeNlsSrc");
      }
      else if(stage == 2)
      {
        for(xModule mod : objCatalog.getObjContainer().getModuleList())
        {
	   	  if(!CoreActions.isCompileIf(mod)) continue;
		  // The prefix is category plus name, so a module named Port in category sys yields
		  // _xe_sysPort_obj.h.
		  String objPrefix = mod.getCatagory() + mod.getName();
		  dataMap.put("module", mod);
		  dataMap.put("objPrefix", objPrefix);
          if(!applyTemplate("xlib.ftl", code_dir, "_xe_"+objPrefix+"_obj.h", dataMap, "xeModObjHdr"))
          {
            // A failure stops the remaining object modules, but the UI module loop below still
            // runs.
            break; 
          }
		  // Build mode writes stubs only when the stub variable is set; preview always writes them
		  // into the stubs folder created by initTemplate.
		  if(envGenerateStubCode != null || isPreview == true) {
            System.out.println("Generating : fpobj_"+objPrefix+".c");
            if(!applyTemplate("stub2.ftl", code_dir, "stubs" + sep + "fpobj_"+objPrefix+".c", dataMap, "xeModStubSrc"))
            {
              break; 
            }
          }
        }
        dataMap.put("allUiModules", xSite.getSite().objCatalog.getUiObjContainer().getuiModuleList());
        for(xuiModule mod : xSite.getSite().objCatalog.getUiObjContainer().getuiModuleList())
        {
	   	  if(!CoreActions.isCompileIf(mod)) continue;
		  dataMap.put("xuimod", mod);
		  dataMap.put("uiModPrefix", mod.getModRef());
          if(!applyTemplate("xlib.ftl", code_dir, "_xe_"+mod.getModRef()+"_obj.h", dataMap, "xeUiModObjHdr"))
          {
            break; 
          }
          // UI stubs are written only for modules with references, and go directly into code_dir
          // rather than into stubs.
          if(mod.hasReferences()) {
            if(!applyTemplate("uiobj_stub.ftl", code_dir, "fpobj_"+mod.getModRef()+".c", dataMap, "xeUiModStubSrc"))
            {
              break; 
            }
          }
        }
      }
      xLog.trace("\n Finished generating xLib supporting data");
      return true;
   }

   /**
    * Starts the command without waiting for it or reading its output, so Success only means the
    * process was launched; its exit code is never checked.
    */
   public void runExec(String args[])
   {
       String cmdStr = "Executing: ";
       for(String cmd : args)
       {
           cmdStr += " " + cmd;
       }

       try
       {
           Runtime.getRuntime().exec(args);
       }
       catch(IOException e)
       {
           System.out.println(cmdStr+" "+"Failed");
           return;
       }
       System.out.println(cmdStr+" "+"Success");
   }
}

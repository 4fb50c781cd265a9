package xie.gui.core.actions;

import java.io.File;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import xie.core.util.RegularExpressions;
import xie.gui.core.Application;

/**
 * Description: lets the user pick a name and location for a new file
 * 
 * 
 */

class NewFileRequestListener implements java.awt.event.ActionListener {

    /**
     * javax.swing.JSplitPane topPane
     */
    javax.swing.JSplitPane topPane;

    
    /**
     * javax.swing.JButton browse
     */
    javax.swing.JButton browse;

    
    /**
     * javax.swing.JTextField nameField
     */
    javax.swing.JTextField nameField;

    
    /**
     * javax.swing.JTextField pathField
     */
    javax.swing.JTextField pathField;

    
    /**
     * String expectedFileExtn
     */
    String expectedFileExtn;

    
    /**
     * File selected_file
     */
    File selected_file;

    
    String selectedFilePath;

    
    Application application;

    
    /**
     * String fileType
     */
    String fileType;

    
    /**
     * JFileChooser fc
     */
    JFileChooser fc;

    
    /**
     * mapFileCount
     */
    public static Hashtable<String, String> mapFileCount = new Hashtable<String, String>();

    
    /**
     * mapFilePath
     */
    public static Hashtable<String, String> mapFilePath = new Hashtable<String, String>();

    
    /**
     * deleteFileCount
     */
    public static String deleteFileCount = "";

    
    /**
     * currentFileCount
     */
    public static String currentFileCount = "";

    
    /**
     * String sep
     */
    private String sep = System.getProperty("file.separator");

    
    /**
     * method customizeFileNameAndPath
     */
    public void customizeFileNameAndPath() {
        // The file type is derived from the extension, e.g. "-web.xml" gives "web.xml", then
        // "web", then "webFile". The extension must contain ".xml" after its first character, or
        // substring throws.
        this.fileType = this.expectedFileExtn.substring(1);
        this.fileType = this.fileType.substring(0,
                this.fileType.indexOf(".xml"));
        this.fileType = this.fileType + "File";

        // On the first use of a type, its counter is seeded with "1" and its path with "./". Both
        // maps are static, so these values persist across instances.
        if (getValueForKey(mapFileCount, fileType) == null)
            mapFileCount.put(this.fileType, "1");

        if (getValueForKey(mapFilePath, fileType) == null)
            mapFilePath.put(this.fileType, "./");

        String fileCount;
        // A non-empty deleteFileCount overrides the stored counter for every type. It is set by
        // cacheFileNameAndPath when lastSaved is true.
        if (!deleteFileCount.equals("")) {
            fileCount = deleteFileCount;
        } else {
            fileCount = getValueForKey(mapFileCount, this.fileType);
        }

        // This suggests names such as "webFile1".
        this.nameField.setText(this.fileType + fileCount);

        this.pathField.setText(getValueForKey(mapFilePath, this.fileType));
    }

    /** method getValueForKey */
    public String getValueForKey(Hashtable h, String key) {
        String value = (String) h.get(key);
        return value;
    }

    /** method removeEntry */
    public void removeEntry(Hashtable h, String key) {
        h.remove(key);
    }

    /**
     * method cacheFileNameAndPath
     * 
     * @param selectedFile
     *            File
     * @param lastSaved
     *            boolean
     */
    public void cacheFileNameAndPath(File selectedFile, boolean lastSaved) {
        // for adding the selected path into the map for future uses
        String path = adjustPath(
                adjustPathWithCatalog(selectedFile.getParent(), true, false),
                false, true);
        // now cache it for later reuse.
        removeEntry(NewFileRequestListener.mapFilePath, this.fileType);
        // The path is stored relative to the catalog. With catalog "/u/cat", a parent of
        // "/u/cat/pages" is stored as "/pages", and the catalog itself is stored as "./".
        NewFileRequestListener.mapFilePath.put(this.fileType, path);

        // now let us adjust the fileName cache
        // get the current counter
        String fileCount = getValueForKey(mapFileCount, this.fileType);

        // The counter advances only when the saved name is exactly the suggested one, e.g.
        // "webFile3-web.xml" moves the counter to "4". The pattern is a regular expression, so
        // dots match any character.
        if (!lastSaved) {
            if (selectedFile.getName().matches(
                    this.fileType + NewFileRequestListener.deleteFileCount + this.expectedFileExtn))
                NewFileRequestListener.deleteFileCount = "";
            // Typical save situation with a new counter
            if (selectedFile.getName().matches(
                    this.fileType + fileCount + this.expectedFileExtn)) {
                // remove it from the map
                removeEntry(NewFileRequestListener.mapFileCount, this.fileType);

                // increment the counter
                NewFileRequestListener.currentFileCount = new Integer(
                        new Integer(fileCount).intValue() + 1).toString();

                // put it back
                NewFileRequestListener.deleteFileCount = "";
                NewFileRequestListener.mapFileCount.put(this.fileType,
                        NewFileRequestListener.currentFileCount);
            }
        } else { // take the file count from the filename

            // saved to a file with file type we are seeking
            // reset the count to actual filename
            if (selectedFile.getName().startsWith(this.fileType)) {
                // "webFile7-web.xml" split on "webFile" gives "" and "7-web.xml". Splitting those
                // on the extension leaves "7" as the last part, which wins. If the name does not
                // start with the type, the stored counter is kept.
                String fname = selectedFile.getName();
                String[] croppedname = fname.split(this.fileType);

                for (String name : croppedname) {
                    String[] parts = name.split(this.expectedFileExtn);
                    for (String part : parts) {
                        fileCount = part;
                    }
                }
            }

            NewFileRequestListener.deleteFileCount = fileCount;
        }
    }

    /**
     * method NewFileRequestListener
     * 
     * @param application
     *            Application
     * @param topPane
     *            JSplitPane
     * @param nameField
     *            JTextField
     * @param pathField
     *            JTextField
     * @param browse
     *            JButton
     * @param expectedFileExtn
     *            String
     */
    public NewFileRequestListener(Application application, javax.swing.JSplitPane topPane,
            javax.swing.JTextField nameField, javax.swing.JTextField pathField,
            javax.swing.JButton browse, String expectedFileExtn) {
        this.browse = browse;
        this.nameField = nameField;
        this.pathField = pathField;
        this.topPane = topPane;
        this.expectedFileExtn = expectedFileExtn;
        this.application = application;
        // This seeds the static caches and fills the name and path fields immediately.
        customizeFileNameAndPath();
    }

    /**
     * method NewFileRequestListener
     * 
     * @param application
     *            Application
     * @param expectedFileExtn
     *            String
     */
    public NewFileRequestListener(Application application, String expectedFileExtn) {
        this.application = application;
        this.expectedFileExtn = expectedFileExtn;

        // This form sets no Swing fields and does not seed the static caches.
        this.fileType = this.expectedFileExtn.substring(1);
        this.fileType = this.fileType.substring(0,
                this.fileType.indexOf(".xml"));
        this.fileType = this.fileType + "File";

    }

    /**
     * method adjustPath
     * 
     * @param path
     *            String
     * @param stripCwd
     *            boolean
     * @param addCwd
     *            boolean
     */
    public String adjustPath(String path, boolean stripCwd, boolean addCwd) {

        // this is path from the prompt
        String pathFromPrompt = path.trim();
        System.out.println("Path..." + pathFromPrompt + "......");

        // A path ending in "./" is cut at its first "./", e.g. "/cat/./" becomes "/cat/".
        if (stripCwd)
            if (pathFromPrompt.endsWith("./")) {
                pathFromPrompt = pathFromPrompt.substring(0, pathFromPrompt
                        .indexOf("./"));
            }

        // A lone "." becomes empty.
        if (stripCwd && (pathFromPrompt.indexOf(".") != -1)
                && (pathFromPrompt.length() == 1))
            pathFromPrompt = "";

        // An empty path or a lone separator gets "./" appended, e.g. "" becomes "./".
        if (addCwd && (pathFromPrompt.length() == 0 || pathFromPrompt.equals(this.sep))) {
            pathFromPrompt = pathFromPrompt + "./";
            System.out.println("path add..." + pathFromPrompt);
        } else
            System.out.println("path length...." + pathFromPrompt.length());
        return pathFromPrompt;
    }

    /**
     * method adjustPathWithCatalog
     * 
     * @param path
     *            String
     * @param stripCatalog
     *            boolean
     * @param addCatalog
     *            boolean
     */
    public String adjustPathWithCatalog(String path, boolean stripCatalog,
            boolean addCatalog) {
        String pathFromPrompt = path.trim();
        String systemCatalog = System.getProperty("user.catalog");
        System.out.println("user.catalog" + systemCatalog);

        // Stripping drops the catalog's length from the front, e.g. "/u/cat/pages" becomes
        // "/pages", when the path is the catalog or lies beneath it. "user.catalog" must be set, or
        // startsWith throws.
        if (stripCatalog && (pathFromPrompt.equals(systemCatalog) || pathFromPrompt.startsWith(systemCatalog + this.sep))) {
            pathFromPrompt = pathFromPrompt
                    .substring(systemCatalog.length());
        } else if (addCatalog) {
            // Adding joins the catalog and the path and drops one trailing separator, e.g. ""
            // becomes "/u/cat".
            pathFromPrompt = systemCatalog + this.sep + pathFromPrompt;
            if (pathFromPrompt.endsWith(this.sep))
                pathFromPrompt = pathFromPrompt.substring(0, pathFromPrompt
                        .length() - 1); // strip the .sep at the end
        }

        return pathFromPrompt;
    }

    /**
     * method actionPerformed
     * 
     * @param evt
     *            ActionEvent
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Only events from the browse button are handled.
        if (evt.getSource() == this.browse) {
            String initFilePath;

            File selected_file;
            File selectedPath;
            String fileNameToSave;
            boolean existCheck = false;
            // The loop ends on a name that does not exist yet or on a confirmed overwrite. Cancel
            // returns immediately.
            while (true) {

                // the chosen file was confirmed for over-write
                if (existCheck)
                    break;

                initFilePath = System.getProperty("user.catalog")
                        + this.sep
                        + NewFileRequestListener.mapFilePath
                                .get(this.fileType);

                System.out.println("map file path...... " + initFilePath);

                // If the catalog was deleted, it may no longer exist
                // even though there is a cache entry. Allow for empty catalog
                File rootFile = new File(initFilePath);
                // The cached path may no longer exist, so the chooser falls back to the catalog
                // root.
                if (!rootFile.exists()) {
                    initFilePath = System.getProperty("user.catalog");
                }

                // remove the ./ at end, if indeed there is that
                initFilePath = adjustPath(initFilePath, true, false);

                // The chooser's only root is the catalog directory.
                CustomFileView vcustom = new CustomFileView(new File(System
                        .getProperty("user.catalog")), true);

                this.fc = new JFileChooser(new File(initFilePath), vcustom);
                this.fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                int returnVal = fc.showOpenDialog(this.application.getFrame());

                if (returnVal == JFileChooser.CANCEL_OPTION)
                    return;

                fileNameToSave = nameField.getText();
                selectedPath = new File(this.fc.getSelectedFile()
                        .getAbsolutePath());
                // The path field shows the chosen directory relative to the catalog.
                pathField.setText(adjustPath(adjustPathWithCatalog(selectedPath
                        .getAbsolutePath(), true, false), false, true));
                String checkCatalogPath = adjustPathWithCatalog(pathField
                        .getText(), false, true);

                selected_file = new File(selectedPath.getAbsolutePath()
                        + this.sep + fileNameToSave + this.expectedFileExtn);
                // The instance field selected_file is set only here and in the overwrite case
                // below.
                if (!selected_file.exists()) {
                    // no over write possibility
                    this.selected_file = new File(selected_file
                            .getAbsolutePath());
                    System.out.println("selected path........"
                            + this.selected_file.getAbsolutePath());

                    break;
                }

                // file exists, ask before over-writing it

                int choice = JOptionPane.showConfirmDialog(this.application
                        .getFrame(), "File "
                        + selected_file.getAbsolutePath()
                        + " Already Exists ! \n Over-Write It?");
                switch (choice) {
                // YES deletes the existing file before it is reused. No, Cancel or closing the
                // dialog opens the chooser again.
                case JOptionPane.YES_OPTION: // delete existing and break
                    CoreActions.deleteXmlFile(selected_file.getAbsolutePath());
                    this.selected_file = new File(selected_file.getAbsolutePath());
                    existCheck = true;
                    break;
                default: // continue to select
                    continue;
                }
            }
        }
    }

    /**
     * method getSelectedFileName
     */
    public String getSelectedFileName() {
        // An invalid name is reported through setError and null is returned.
        if (!RegularExpressions.isValidWithUnderScore(this.nameField.getText())) {
            this.application.setError("Invalid File Name : "
                    + this.nameField.getText());
            return null;
        }

        // The field's relative path is resolved back under the catalog, e.g. "./" becomes
        // "/u/cat".
        String path = adjustPathWithCatalog(adjustPath(new String(this.pathField.getText()),
                true, false), false, true);
        File selectedPath = new File(path);
        // Unlike the browse path, no extension is appended here.
        selectedFilePath = selectedPath.getAbsolutePath() + this.sep
                + this.nameField.getText();
        // create the directory up front and put the dtds into it
        if (!Application.dirList.contains(selectedPath)) {
            selectedPath.mkdirs();
            Application.dirList.add(selectedPath);
            // copy the dtds into the newly created directory
            CoreActions.copyDtds(Application.dtdStore, selectedPath);
        }

        return selectedFilePath;
    }
}

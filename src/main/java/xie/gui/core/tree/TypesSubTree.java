/*
 * Builds and maintains the "DataTypes" branch of a Swing tree, grouping the catalog's data-type
 * XML files under four headers: enumerations, standard types, user types and row-status profiles.
 * Each file becomes a node whose children are the entries it declares. Right-clicks go through
 * maybeShowPopup, which builds a context menu for the clicked header or file. The chosen item
 * comes back to actionPerformed, which creates, edits, shows or deletes the file and then asks the
 * Application to refresh that category. The refresh can come back through rebuildTypesTree, which
 * rebuilds one header and reattaches all four under the shared root.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import xie.autogen.types.RowStatus;
import xie.autogen.types.Type;
import xie.autogen.types.Usrtype;
import xie.core.obj.xCatalog;
import xie.core.types.xDataTypeXmlFile;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.forms.xEnumForm;
import xie.gui.core.forms.xRowStatusForm;
import xie.gui.core.forms.xTypeForm;
import xie.gui.core.forms.xUsrTypeForm;
import xie.gui.core.util.TreeAccessHelper;

/**
 * Acts as the ActionListener for every menu item it creates, so all context-menu commands arrive
 * at actionPerformed.
 */
public class TypesSubTree implements ActionListener {
    
    Application app;
    /**
     * Object catalog of the current site, taken from the Application in the constructor; it
     * supplies the file list used by every build method and the "is used" checks before deletion.
     */
    xCatalog catalog;
    xSite curSite;
    xDataTypeXmlFile typesFile;
    JTree parentTree;
    // create tree root(s)
    SortedTreeNode top;
    /**
     * Header labels must match the strings tested in maybeShowPopup, which uses a header node's
     * user object to decide which file type "New File" creates.
     */
    SortedTreeNode enums = new SortedTreeNode("Enumerations");
    SortedTreeNode types = new SortedTreeNode("Types");
    SortedTreeNode usrTypes = new SortedTreeNode("UserTypes");
    SortedTreeNode rowStatusProfiles = new SortedTreeNode("RowStatus-Profiles");
    JPopupMenu popup;
    /**
     * Fixed menu items are wired to this listener once, in preparePopupMenus; of these, only
     * showXmlItem is put into the popups built in maybeShowPopup.
     */
    JMenuItem newFileItem = new JMenuItem("New File", Image.getImage("new-enum-file"));
    JMenuItem showXmlItem = new JMenuItem("Show XML", Image.getImage("show-xml"));
    JMenuItem newEnumItem = new JMenuItem("New Enum", Image.getImage("new-enum"));
    JMenuItem removeEnumItem = new JMenuItem("Remove Enum", Image.getImage("remove-enum"));
    JMenuItem enumPropertiesItem = new JMenuItem("Enum Properties", Image.getImage("enum-properties"));
    JMenuItem newUsrtypeItem = new JMenuItem("New UserType", Image.getImage("new-usrtype"));
    JMenuItem removeUsrtypeItem = new JMenuItem("Remove Usrtype", Image.getImage("remove-usrtype"));
    JMenuItem usrtypePropertiesItem = new JMenuItem("Usrtype Properties", Image.getImage("usrype-properties"));
    JMenuItem newTypeItem = new JMenuItem("New Type", Image.getImage("new-type"));
    JMenuItem removeTypeItem = new JMenuItem("Remove Type", Image.getImage("remove-type"));
    JMenuItem typePropertiesItem = new JMenuItem("Type Properties", Image.getImage("type-properties"));
    JMenuItem newProfileItem = new JMenuItem("New Profile", Image.getImage("row-status"));
    JMenuItem removeProfileItem = new JMenuItem("Remove Profile", Image.getImage("remove-status"));
    JMenuItem profilePropertiesItem = new JMenuItem("Profile Properties", Image.getImage("profile-properties"));
    TreeAccessHelper treeHelper = new TreeAccessHelper();
    /**
     * actionPerformed dispatches on a clicked item's text by comparing it with these labels, so
     * renaming a label here also changes which branch handles it.
     */
    String configText = "Configure";
    String propertiesText = "Properties";
    String newFileText = "New File";
    String removeFileText = "Delete File";
    String noneText = "Empty";
    String runIfText = "Show RunIfConditions";
    String compileIfText = "Show CompileIfConditions";

    /* Constructor */
    public TypesSubTree(Application app, JTree parentTree) {
        
        // The catalog is reached through the site, so app must already have a site when this is
        // constructed.
        this.app = app;
        this.parentTree = parentTree;
        this.curSite = app.getSite();
        this.catalog = curSite.getObjCatalog();
        // makeTree replaces this root with a fresh node, so the node created here is never the one
        // returned by getTypesSubTree.
        top = new SortedTreeNode("DataTypes");
        
        // Listeners are registered before the tree is built; neither step depends on the other.
        preparePopupMenus();
        makeTree();
    }
    
    /* Accessors */
    public void setPrentTree(JTree parentTree) {
        this.parentTree = parentTree;
    }
    
    /**
     * Returns the root that holds the four headers, for the caller to attach into the parent
     * JTree.
     */
    public SortedTreeNode getTypesSubTree() {
        return this.top;
    }
    
    private void preparePopupMenus() {
        newFileItem.addActionListener(this);
        showXmlItem.addActionListener(this);
        newEnumItem.addActionListener(this);
        removeEnumItem.addActionListener(this);
        enumPropertiesItem.addActionListener(this);
        newUsrtypeItem.addActionListener(this);
        removeUsrtypeItem.addActionListener(this);
        usrtypePropertiesItem.addActionListener(this);
        newTypeItem.addActionListener(this);
        removeTypeItem.addActionListener(this);
        typePropertiesItem.addActionListener(this);
        newProfileItem.addActionListener(this);
        removeProfileItem.addActionListener(this);
        profilePropertiesItem.addActionListener(this);
    }
    
    /**
     * Returns false when the event is not a popup trigger or the object is not a recognised file
     * or header, so the caller can handle it elsewhere. Returns true when the object was
     * recognised, even if permissions left nothing to show.
     */
    public boolean maybeShowPopup(final MouseEvent e, Object obj) {
        if (!e.isPopupTrigger()) {
            return false;
        }
        // A new popup is built on every trigger because the items depend on the clicked node and
        // on the permission flags.
        popup = new JPopupMenu();
        JMenuItem newItem = null;
        
        // handle right click for xml files that describe data objects
        if (obj instanceof xDataTypeXmlFile) {
            xDataTypeXmlFile dataTypeFile = (xDataTypeXmlFile) obj;
            // The action command carries the file's type, such as the enum-file type, and
            // actionPerformed uses it to pick the matching form.
            newItem = (Application.canModifyObjCatalog)
                    ? new JMenuItem(configText, Image.getImage("config-item"))
                    : new JMenuItem(propertiesText);
            newItem.addActionListener(this);
            newItem.setActionCommand(dataTypeFile.getType());
            popup.add(newItem);
            // The delete item is only offered when the catalog may be modified; read-only users
            // get Properties and Show XML only.
            if (Application.canModifyObjCatalog) {
                newItem = new JMenuItem(removeFileText, Image.getImage("remove"));
                newItem.addActionListener(this);
                newItem.setActionCommand(dataTypeFile.getType());
                popup.add(newItem);
            }
            // showXmlItem is the shared field instance, which is why actionPerformed recognises it
            // by identity, not by its text.
            popup.add(showXmlItem);
        } // right click for text nodes ---- tree headers
        else if (obj instanceof String) {
            // Headers only offer "New File", so without modify rights there is nothing to show;
            // true still marks the click as handled.
            if (!Application.canModifyObjCatalog) {
                return true;
            }
            String s = (String) obj;
            newItem = new JMenuItem(newFileText);
            newItem.addActionListener(this);
            popup.add(newItem);

            // String.matches needs the whole string to match, so "Types" does not match
            // "UserTypes"; these labels contain no regex metacharacters apart from a literal
            // hyphen.
            if (s.matches("Enumerations")) {
                newItem.setActionCommand(xDataTypeXmlFile.TYPE_ENUMXML);
            } else if (s.matches("Types")) {
                // Adding standard type files needs a second permission; without it the click is
                // treated as handled and no menu appears.
                if (!Application.canAddStandardType) {
                    return true;
                } else {
                    newItem.setActionCommand(xDataTypeXmlFile.TYPE_TYPEXML);
                }
            } else if (s.matches("UserTypes")) {
                newItem.setActionCommand(xDataTypeXmlFile.TYPE_USRTYPEXML);
            } else if (s.matches("RowStatus-Profiles")) {
                // profiles
                newItem.setActionCommand(xDataTypeXmlFile.TYPE_ROWSTATUSXML);
            } else {
                return false;
            }
        } else {
            return false;
        }
        // This guards against showing an empty menu; every path that reaches here has added at
        // least one item.
        if (popup.getSubElements().length > 0) {
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
        return true;
    }
   
    
    /**
     * Handles every popup item. It reads the currently selected tree node, finds the file that
     * node belongs to, then branches on the clicked item's text and, inside each branch, on its
     * action command (the file type).
     */
    public void actionPerformed(ActionEvent e) {
        JTextField parentDirField = new JTextField();
        JTextField fileNameField = new JTextField();
        JButton browseButton = new JButton("Browse");
        String configFileKey = "userConfigFile";
        String lastPath = "";
        // use the object repository as the default dialog box path
        lastPath = System.getProperty("user.catalog");
        Object nodeInfo = ((SortedTreeNode) parentTree.getLastSelectedPathComponent()).getUserObject();
        // For a file node or an entry under one, this gives that file; for a header node it is
        // null, which the "New File" branch does not use.
        xDataTypeXmlFile typesFileToMod = getTypesFileFromPath((SortedTreeNode) parentTree.getLastSelectedPathComponent());
        JMenuItem clicked = null;
        if (e.getSource() instanceof JMenuItem) {
            clicked = (JMenuItem) e.getSource();
        }

        // "New File" items are created fresh in each popup, so they are matched by text and the
        // command tells which file suffix to use.
        if (clicked.getText().matches(newFileText)) {
            if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
                // Create a new usrtype
                String newUsrTypeFileName = new CoreActions(app).promptAndGetFilePath(parentDirField,
                        fileNameField,
                        configFileKey,
                        lastPath,
                        browseButton,
                        "-usrtype.xml");
                
                // A null path means the prompt produced no file, so the tree is only refreshed
                // when a file name came back.
                if (newUsrTypeFileName != null) {
                    app.refreshUsrTypes();
                }
            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_ENUMXML)) {
                // Create a new Enum
                String newEnumFileName = new CoreActions(app).promptAndGetFilePath(parentDirField,
                        fileNameField,
                        configFileKey,
                        lastPath,
                        browseButton,
                        "-enum.xml");                
                if (newEnumFileName != null) {
                    app.refreshEnums();
                }

            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_TYPEXML)) {
                // Create a new type
                String newTypeFileName = new CoreActions(app).promptAndGetFilePath(parentDirField,
                        fileNameField,
                        configFileKey,
                        lastPath,
                        browseButton,
                        "-type.xml");
                if (newTypeFileName != null) {
                    app.refreshStdTypes();
                }
            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
                String newProfileFileName = new CoreActions(app).promptAndGetFilePath(parentDirField,
                        fileNameField,
                        configFileKey,
                        lastPath,
                        browseButton,
                        "-row_status.xml");
                if (newProfileFileName != null) {
                    app.refreshRowStatusProfiles();
                }

            }
        } else if (e.getSource() == showXmlItem) {
            CoreActions.showXmlFile(app.getFrame(), typesFileToMod.getFileName());

        } else if (clicked.getText().matches(configText) || clicked.getText().matches(propertiesText)) {
            if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_TYPEXML)) {
                // The category is refreshed after the form's show call returns, so edits made in
                // the form are reflected in the tree.
                new xTypeForm(app, typesFileToMod).show(typesFileToMod);
                app.refreshStdTypes();
            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
                new xUsrTypeForm(app, typesFileToMod).show(typesFileToMod);
                app.refreshUsrTypes();
            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_ENUMXML)) {
                new xEnumForm(app, typesFileToMod).show(typesFileToMod);
                app.refreshEnums();
            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
                new xRowStatusForm(app, typesFileToMod).show(typesFileToMod);
                app.refreshRowStatusProfiles();
            }
        } // delete file handler
        else if (clicked.getText().matches(removeFileText)) {
            String fileName = typesFileToMod.getFileName();
            // Starts false. An empty file is deletable; otherwise the flag ends true only if no
            // entry is in use. Example: entries A (unused) and B (used) set it true at A, then
            // false at B, where the loop breaks, so nothing is deleted.
            boolean isFileSafeToRemove = false;
            if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_ENUMXML)) {
                if (typesFileToMod.getFastPath().getDataTypes().getEnum().size() > 0) {


                    for (xie.autogen.types.Enum theEnum : typesFileToMod.getFastPath().getDataTypes().getEnum()) {
                        if (catalog.getTypeContainer().isEnumUsed(theEnum)) {
                            isFileSafeToRemove = false;
                            break;
                        } else {
                            isFileSafeToRemove = true;
                        }

                    }
                } else {
                    isFileSafeToRemove = true;
                }
                if (isFileSafeToRemove) {
                    // Only deletes when no declared enum is referenced elsewhere in the catalog's
                    // type container.
                    CoreActions.deleteXmlFile(typesFileToMod.getFileName());
                    app.refreshEnums();
                } else {
                    File tempFile = new File(typesFileToMod.getFileName());
                    fileName = tempFile.getName();
                    // Shows the bare name by cutting the suffix: "/cat/colors-enum.xml" gives
                    // "colors". The error branch still refreshes, so the tree reloads either way.
                    String fileNameToShow = fileName.substring(0, fileName.indexOf("-enum.xml"));
                    app.setError("Enum file \"" + fileNameToShow + "\" cannot be deleted, as the enums decalred in this file are being used");
                    app.refreshEnums();
                }

            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
                // Same rule as the enum branch, but checked against row-status profile usage.
                if (typesFileToMod.getFastPath().getDataTypes().getRowStatus().size() > 0) {
                    for (RowStatus rowStatusProfile : typesFileToMod.getFastPath().getDataTypes().getRowStatus()) {
                        if (catalog.getTypeContainer().isRowStatusUsed(rowStatusProfile)) {
                            isFileSafeToRemove = false;
                            break;
                        } else {
                            isFileSafeToRemove = true;
                        }

                    }
                } else {
                    isFileSafeToRemove = true;
                }
                if (isFileSafeToRemove) {
                    CoreActions.deleteXmlFile(typesFileToMod.getFileName());
                    app.refreshRowStatusProfiles();
                } else {
                    File tempFile = new File(typesFileToMod.getFileName());
                    fileName = tempFile.getName();
                    // "/cat/basic-row_status.xml" is shown as "basic".
                    String fileNameToShow = fileName.substring(0, fileName.indexOf("-row_status.xml"));
                    app.setError("Row Status Profiles file \"" + fileNameToShow + "\" cannot be deleted, as the row status profiles decalred in this file are being used");
                    app.refreshRowStatusProfiles();
                }
            } else if (clicked.getActionCommand().matches(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
                // Same rule again for user types, checked with isUserTypeUsed.
                if (typesFileToMod.getFastPath().getDataTypes().getUsrtype().size() > 0) {
                    for (Usrtype usrType : typesFileToMod.getFastPath().getDataTypes().getUsrtype()) {
                        System.out.println("\n I am at TypeSubTree Line 291 ");
                        if (catalog.getTypeContainer().isUserTypeUsed(usrType)) {
                            System.out.println("\n I am at TypeSubTree Line 307 ");
                            isFileSafeToRemove = false;
                            break;
                        } else {
                            System.out.println("\n I am at TypeSubTree Line 293 ");
                            isFileSafeToRemove = true;
                        }

                    }
                } else {
                    isFileSafeToRemove = true;
                }
                if (isFileSafeToRemove) {
                    System.out.println("\n I am at TypeSubTree Line 305 ");
                    CoreActions.deleteXmlFile(typesFileToMod.getFileName());
                    app.refreshUsrTypes();
                } else {
                    File tempFile = new File(typesFileToMod.getFileName());
                    // "/cat/net-usrtype.xml" is shown as "net".
                    String fileNameToShow = tempFile.getName().substring(0, tempFile.getName().indexOf("-usrtype.xml"));
                    app.setError("User defined data types file \"" + fileNameToShow + "\" cannot be deleted, as the user defined data types decalred in this file are being used");
                    app.refreshUsrTypes();
                }
            }

        }

    }

    
    /**
     * Only the category named by typeToRefresh is rebuilt; the other three headers keep their
     * existing children. An unknown type rebuilds nothing but still reattaches all headers.
     */
    public void rebuildTypesTree(String typeToRefresh) {
        // Detaching the headers first lets them be re-added below in the fixed order:
        // Enumerations, Types, UserTypes, RowStatus-Profiles.
        top.removeAllChildren();
        
        if(typeToRefresh.matches(xDataTypeXmlFile.TYPE_ENUMXML)){
            this.buildEnums();
        } else if(typeToRefresh.matches(xDataTypeXmlFile.TYPE_TYPEXML)) {
            this.buildStdTypes();
        } else if(typeToRefresh.matches(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
            this.buildUsrTypes();
        } else if(typeToRefresh.matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
            this.buildRowStatusProfiles();
        }
        
        top.add(enums);
        top.add(types);
        top.add(usrTypes);
        top.add(rowStatusProfiles);
    }
    
    /**
     * Rebuilds the enum header from scratch. Each enum XML file in the catalog becomes a child
     * node holding the file object, with one grandchild per declared enum, which is what
     * getTypesFileFromPath later climbs to.
     */
    public void buildEnums() {
        enums.removeAllChildren();
        SortedTreeNode subTreeCategory = null;
        for (xDataTypeXmlFile dataTypes : catalog.getTypeContainer().getDataTypeXmlFileList()) {
            // All four build methods scan the same catalog list and keep only files of their own
            // type.
            if (!dataTypes.getType().matches(xDataTypeXmlFile.TYPE_ENUMXML)) {
                continue;
            }
            subTreeCategory = new SortedTreeNode(dataTypes);
            for (xie.autogen.types.Enum enumNode : dataTypes.getFastPath().getDataTypes().getEnum()) {
                subTreeCategory.add(new SortedTreeNode(enumNode));
            }
            enums.add(subTreeCategory);
        }
    }

    /**
     * Same shape as buildEnums, for row-status profile files and their profiles.
     */
    public void buildRowStatusProfiles() {
        rowStatusProfiles.removeAllChildren();
        SortedTreeNode subTreeCategory = null;
        for (xDataTypeXmlFile dataTypes : catalog.getTypeContainer().getDataTypeXmlFileList()) {
            if (!dataTypes.getType().matches(xDataTypeXmlFile.TYPE_ROWSTATUSXML)) {
                continue;
            }
            subTreeCategory = new SortedTreeNode(dataTypes);
            for (RowStatus rowStatusProfile : dataTypes.getFastPath().getDataTypes().getRowStatus()) {
                subTreeCategory.add(new SortedTreeNode(rowStatusProfile));
            }
            rowStatusProfiles.add(subTreeCategory);
        }
    }

    /**
     * Same shape as buildEnums, for standard type files. The header is first passed to
     * treeHelper.removeNode instead of being cleared with removeAllChildren.
     */
    public void buildStdTypes() {
        SortedTreeNode subTreeCategory = null;
        treeHelper.removeNode(types);
        for (xDataTypeXmlFile dataTypes : catalog.getTypeContainer().getDataTypeXmlFileList()) {
            if (!dataTypes.getType().matches(xDataTypeXmlFile.TYPE_TYPEXML)) {
                continue;
            }
            subTreeCategory = new SortedTreeNode(dataTypes);
            for (Type stdType : dataTypes.getFastPath().getDataTypes().getType()) {
                subTreeCategory.add(new SortedTreeNode(stdType));
            }
            types.add(subTreeCategory);
        }
    }

    /**
     * Same shape as buildEnums, for user type files and their user types.
     */
    public void buildUsrTypes() {
        usrTypes.removeAllChildren();
        SortedTreeNode subTreeCategory = null;
        for (xDataTypeXmlFile dataTypes : catalog.getTypeContainer().getDataTypeXmlFileList()) {
            if (!dataTypes.getType().matches(xDataTypeXmlFile.TYPE_USRTYPEXML)) {
                continue;
            }
            subTreeCategory = new SortedTreeNode(dataTypes);
            for (Usrtype usrType : dataTypes.getFastPath().getDataTypes().getUsrtype()) {
                subTreeCategory.add(new SortedTreeNode(usrType));
            }
            usrTypes.add(subTreeCategory);
        }
    }

    
    /**
     * Creates the root and fills all four categories; it is called once from the constructor,
     * while later refreshes go through rebuildTypesTree.
     */
    private void makeTree(){
        top = new SortedTreeNode("DataTypes");

        // fill the header nodes
        buildEnums();
        buildStdTypes();
        buildUsrTypes();
        buildRowStatusProfiles();
        top.add(enums);
        top.add(types);
        top.add(usrTypes);
        top.add(rowStatusProfiles);
    }
    
    /**
     * Walks up from the given node to the nearest node whose user object is a data-type file.
     * Selecting an enum leaf returns its parent file node's file; selecting a file node returns
     * that file. It returns null when no ancestor is a file, as for a header or the root.
     */
    private xDataTypeXmlFile getTypesFileFromPath(SortedTreeNode desiredPath) {
        SortedTreeNode node = desiredPath;
        xDataTypeXmlFile typesFile = null;

        while (node != null) {
            if (node.getUserObject() instanceof xDataTypeXmlFile) {
                typesFile = (xDataTypeXmlFile) node.getUserObject();
                break;
            }
            node = (SortedTreeNode) node.getParent();
        }
        return typesFile;
    }
    
}

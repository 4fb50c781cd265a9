/*
 * Builds and runs the Swing main window of a UI builder: a toolbar and menu bar wired to shared
 * Action objects, a left catalog area with Objects, Miscellaneous and Navigation tree tabs, and a
 * right area with an HTML page tab and a CLI tab. proxyMain parses the command line and creates
 * the shared instance. That instance either builds the window later on the event thread, or in xe
 * mode builds a catalog from a listing file, generates a preview and exits with the fatal error
 * count. Much state is static and shared with actions and core classes: environment and permission
 * flags, version strings, dirList and the dtd store. Refresh and show methods need the panes made
 * by createWebPanel, and the trees they use exist only after refreshCatalog.
 */
package xie.gui.core;

import com.jgoodies.looks.FontPolicies;
import com.jgoodies.looks.FontSets;
import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;

import thirdparty.SimpleInternalFrame;

import xie.core.generate.PreviewGenerator;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.core.types.xDataTypeXmlFile;
import xie.core.util.xLog;
import xie.core.web.xPage;
import xie.core.web.xSite;
import xie.gui.core.actions.ActionAbout;
import xie.gui.core.actions.ActionAddXml;
import xie.gui.core.actions.ActionCloseCatalog;
import xie.gui.core.actions.ActionCopy;
import xie.gui.core.actions.ActionCopyright;
import xie.gui.core.actions.ActionCustomize;
import xie.gui.core.actions.ActionDelete;
import xie.gui.core.actions.ActionDeleteXml;
import xie.gui.core.actions.ActionExit;
import xie.gui.core.actions.ActionExport;
import xie.gui.core.actions.ActionGeneratePreview;
import xie.gui.core.actions.ActionHelp;
import xie.gui.core.actions.ActionImport;
import xie.gui.core.actions.ActionModifyObject;
import xie.gui.core.actions.ActionNewButton;
import xie.gui.core.actions.ActionNewCategory;
import xie.gui.core.actions.ActionNewGroup;
import xie.gui.core.actions.ActionNewHelp;
import xie.gui.core.actions.ActionNewMessage;
import xie.gui.core.actions.ActionNewModule;
import xie.gui.core.actions.ActionNewObject;
import xie.gui.core.actions.ActionNewObjectCatalog;
import xie.gui.core.actions.ActionNewScript;
import xie.gui.core.actions.ActionNewTable;
import xie.gui.core.actions.ActionNewWebPage;
import xie.gui.core.actions.ActionNewWebSite;
import xie.gui.core.actions.ActionOpen;
import xie.gui.core.actions.ActionPackage;
import xie.gui.core.actions.ActionPaste;
import xie.gui.core.actions.ActionProperties;
import xie.gui.core.actions.ActionRename;
import xie.gui.core.actions.ActionReportProblem;
import xie.gui.core.actions.ActionSave;
import xie.gui.core.actions.ActionSaveAs;
import xie.gui.core.actions.ActionValidate;
import xie.gui.core.actions.ActionViewProperties;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.actions.CoreUiActions;
import xie.gui.core.tree.CliTree;
import xie.gui.core.tree.FileTree;
import xie.gui.core.tree.MiscTree;
import xie.gui.core.tree.NavigationTree;
import xie.gui.core.tree.ObjectTree;
import xie.gui.core.tree.StyleTree;
import xie.gui.core.web.uiPage;

public class Application
{
    /**
     * XML format version strings, each "1.0"; they are public static so other classes read them
     * without an instance.
     */
    public static String webXmlVersion = "1.0";
    public static String objXmlVersion = "1.0";
    public static String uiobjXmlVersion = "1.0";
    public static String miscXmlVersion = "1.0";
    public static String typesXmlVersion = "1.0";
    public static String webStyleXmlVersion = "1.0";
    public static String containerXmlVersion = "1.0";
    JFrame frame;
    /**
     * Holds the one copied xObject; getCopiedObject and setCopiedObject read and write it, so a
     * new copy replaces the old one.
     */
    Clipboard clipboard = new Clipboard();
    /**
     * Created only in createAndShowGUI, so setStatus and clearStatus depend on the window already
     * being built; in xe mode they return before touching it.
     */
    StatusBar statusBar;

    /**
     * Two monitors and their workers; nothing in this class assigns them, and the Created flags
     * below tell setProgressMonitorObj and setProgressMonitorNote which monitor is live.
     */
    public ProgressMonitor progressMonitor;
    public ProgressMonitor progressMonitorOpen;
    public SwingWorker actionImportWorker;
    public SwingWorker actionOpenWorker;

    public boolean actionImportWorkerCreated = false;
    public boolean actionOpenWorkerCreated = false;
    public boolean progressMonitorCreated = false;
    public boolean progressMonitorOpenCreated = false;

    Properties prop = new Properties();
    /**
     * Turned on by the XUIDEBUG and XUITRACE environment variables, and only in a GUI run, because
     * the constructor returns before those checks in xe mode.
     */
    private boolean debug = false;
    private boolean trace = false;

    /**
     * Environment flags set at startup: the constructor sets envRemoveUnusedObjects to true unless
     * its variable is present, and -ximode SP sets envIsSP, which picks the title and version text
     * and hides the edit-properties entries.
     */
    public static  boolean   envRemoveUnusedObjects = false;
    public static  boolean   envNoSnmpSupport       = false;
    public static  boolean   envNoCliSupport        = false;
    public static  boolean   envNoWebSupport        = false;
    public static  boolean   envIsSP                = false;
    /**
     * Counters that start at zero; this class never changes them.
     */
    public         int       webXmlFilesSize        = 0;
    public         int       webStylesFilesSize     = 0;
    public         int       brandingFilesSize      = 0;
    public         int       containerFileSize      = 0;

    public        int                webLayOutFileSize      = 0;
    public        int                webCatologSize = 0;
    public        int                treeFileSize   = 0;
    public         int               objectCatalogSize      = 0;
    public         int               directoryCount         = 0;
    /**
     * Current web site; setSite stores it and shows its first page, and showPage does nothing
     * while it is null.
     */
    xSite site;

    // dtdStore is the location where the dtds are installed
    public static File              stylesDir;
    /**
     * Assigned only through setDtdStore, which also publishes its absolute path as the
     * dtdStore.dir system property.
     */
    public static File              dtdStore;
    //stores the directories
    public static ArrayList<File>   dirList          = new ArrayList<File>();
    public static String            dirListString    = "";
    /**
     * Set from the fifth -xemode argument, or from the importDir key of the .oct file read by
     * initApplicationParams.
     */
    public static File              importDir;
    // flag to know if catalog has been saved
    public static boolean  webCatalogSaved                 = false;
    public static boolean  objCatalogSaved                 = false;
    /**
     * Static copy of the page last passed to showPage, readable without an instance.
     */
    public static xPage    openedPage;
    /**
     * Stays "1.0" in xe mode; a GUI run replaces it in the constructor with the banner text chosen
     * by envIsSP.
     */
    public static String   xuiVersionString = "1.0";
    public static String   xmlVersionString = "1.0";
    public static ArrayList  <File>    newWebPages             = new ArrayList <File> ();
    /**
     * Permission flags read when the menus are built: canRemoveXmlFile decides whether the Delete
     * and delete-xml items exist, and canModifyObjCatalog is switched by the -E O and -D O
     * arguments.
     */
    public static  boolean   canModifyObjCatalog           = true; // by default user is expert
    public static  boolean   canAddStandardType            = false; // by default usr cannot add new standard type
    public static  boolean   canRemoveXmlFile              = false; // by default usr cannot remove xml files
    public static  boolean   canEditXML                    = true;
    /**
     * Static and written by every constructor, so the last Application built decides whether
     * status text, dialogs and page display are suppressed.
     */
    public static  boolean   xeMode                        = false;
    public static   boolean  canChangeStyle                = false;
    public static   boolean  allowActionsOnlyOnElement     = true;
    // Actions
    Action fileNewObjectCatalog   = new ActionNewObjectCatalog(this);
    Action fileNewWeb             = new ActionNewWebSite(this);
    Action fileNewPage            = new ActionNewWebPage(this);
    Action fileOpen               = new ActionOpen(this);
    Action fileSave               = new ActionSave(this);
    Action fileSaveAs             = new ActionSaveAs(this);
    Action fileCloseCatalog       = new ActionCloseCatalog(this);
    Action fileExit               = new ActionExit(this);

    Action editCopy               = new ActionCopy(this);
    Action editPaste              = new ActionPaste(this);
    Action editDelete             = new ActionDelete(this);
    Action editProperties         = new ActionProperties(this);
    Action viewProperties         = new ActionViewProperties(this);
    Action editRename             = new ActionRename(this);

    Action objNewObject           = new ActionNewObject(this);
    Action objNewModule           = new ActionNewModule(this);
    Action objNewCategory         = new ActionNewCategory(this);
    Action objModifyObject        = new ActionModifyObject(this);
    /**
     * A separate ActionDelete instance; only editDelete is placed on the menu or toolbar by this
     * class.
     */
    Action objDelete              = new ActionDelete(this);

    Action insGroup               = new ActionNewGroup(this);
    Action insTable               = new ActionNewTable(this);
    Action insScript              = new ActionNewScript(this);
    Action insMessage             = new ActionNewMessage(this);
    Action insButton              = new ActionNewButton(this);
    Action insHelp                = new ActionNewHelp (this);

    Action toolsPackage           = new ActionPackage(this);
    Action toolsImport            = new ActionImport(this);
    Action toolsExport            = new ActionExport(this);
    Action toolsCustomize         = new ActionCustomize(this);
    Action toolsValidate          = new ActionValidate(this);
    Action toolsGenerate          = new ActionGeneratePreview(this);
    Action toolsAddXml            = new ActionAddXml(this);
    Action toolsDelXml            = new ActionDeleteXml(this);

    Action helpHelp               = new ActionHelp(this);
    Action helpReport             = new ActionReportProblem(this);
    Action helpCopyright          = new ActionCopyright(this);
    Action helpAbout              = new ActionAbout(this);

    // UI aspects

    JPanel sWebFrame;
    JPanel sCatalogFrame;
    JTabbedPane catpanel;
    JTabbedPane webpanel;
    JPanel objTabPane;
    JPanel miscTabPane;
    JPanel navigationTabPane;
    JScrollPane objScrollPane = new JScrollPane();
    JScrollPane miscScrollPane = new JScrollPane();
    JScrollPane navigationScrollPane = new JScrollPane();
    /**
     * Null until createWebPanel runs; clearCatalog swaps in a new panel, so getPagepane returns
     * whichever panel is current at the time of the call.
     */
    JPanel pageTabpane = null;

// CLI Page section
    JPanel              cliTabPane       = new JPanel(new BorderLayout());
    JScrollPane         cliScrollPane    = new JScrollPane();
    JPanel              cliCmdPane       = new JPanel(new FlowLayout());
    JTextArea           cliCmdTextArea   = new JTextArea(3, 87);
    JScrollPane         cliCmdTextScrollPane = new JScrollPane(cliCmdTextArea);
    /**
     * The HTML label breaks the button text into two centred lines.
     */
    JButton             cliCmdAddButton  = new JButton("<html><center>ADD<br>Commands");
// CLI Page Section Ends


    boolean navTreeStatus = false; //collapsed
    boolean miscTreeStatus = false;
    boolean objTreeStatus = false;
    boolean cliTreeStatus = false;
    JPanel contentPanel;
    //UI Aspects
    static int           fatalErrorCount = 0;
    /**
     * Set by proxyMain and returned by getInance; null until proxyMain has built an instance.
     */
    private static Application mainInstance = null;
    /**
     * Status text set before the window exists; the runnable queued by the constructor shows it
     * once the status bar has been built.
     */
    String           earlyStatus;
    ObjectTree       objTree;
    FileTree         fileTree;
    StyleTree        styleTree;
    MiscTree         miscTree;
    NavigationTree   navigationTree;
    CliTree          cliTree;
    /**
     * Set together by showPage; clearCatalog sets currentPage to null but leaves currentUIPage as
     * it was.
     */
    xPage            currentPage;
    uiPage           currentUIPage;
    private boolean actionDialogStatus = false;


    /**
     * The button takes its name and icon from the Action; when requireItDisplay is false the text
     * is blanked so only the icon shows, and rollover is turned on for both kinds.
     */
    private JButton makeToolBarButton(Action a, boolean requireItDisplay)
    {
        JButton b = new JButton(a);

        if (!requireItDisplay) b.setText("");
        b.setRolloverEnabled(true);

        return b;
    }

    private JButton makeToolBarButton(Action a)
    {
        return makeToolBarButton(a, false);
    }

    /**
     * Button order here is the toolbar order; separators group file, edit, view, insert,
     * import/export and help buttons, and envIsSP is read at build time, so it must be set before
     * the window is created.
     */
    private JToolBar makeToolBar()
    {
        final JToolBar bar = new JToolBar("Main Toolbar");

        bar.add(makeToolBarButton(fileNewObjectCatalog, false));
        bar.add(makeToolBarButton(fileNewWeb, true));

        bar.add(makeToolBarButton(fileOpen, true));

        bar.add(makeToolBarButton(fileSave));

        bar.add(makeToolBarButton(fileSaveAs));
        bar.add(makeToolBarButton(fileCloseCatalog));
        bar.add(makeToolBarButton(fileExit));
        bar.addSeparator();
        bar.add(makeToolBarButton(editCopy));
        bar.add(makeToolBarButton(editPaste));
        bar.add(makeToolBarButton(editDelete));
        bar.addSeparator();
        if (!envIsSP) {
            bar.add(makeToolBarButton(editProperties, true));
        }
        bar.add(makeToolBarButton(viewProperties, true));
        bar.add(makeToolBarButton(toolsGenerate, false));
        bar.addSeparator();
        bar.add(makeToolBarButton(toolsCustomize, false));
        bar.addSeparator();
        bar.add(makeToolBarButton(insGroup, true));
        bar.add(makeToolBarButton(insTable, true));
        bar.add(makeToolBarButton(insButton, true));
        bar.add(makeToolBarButton(insMessage, true));
        bar.addSeparator();
        bar.add(makeToolBarButton(toolsImport, true));
        bar.add(makeToolBarButton(toolsExport, true));
        bar.addSeparator();
        bar.add(makeToolBarButton(helpHelp, false));
        bar.add(makeToolBarButton(helpAbout, false));

        return bar;
    }

    /**
     * Builds File, Edit, Objects, Insert, Tools and Help menus from the shared Action fields; the
     * menus are added to the bar in that same order at the end.
     */
    private JMenuBar makeMenuBar()
    {
        final JMenuBar bar = new JMenuBar();
        final JMenu    file = new JMenu("File");

        file.setMnemonic(KeyEvent.VK_F);
        file.add(fileNewObjectCatalog);
        file.add(fileNewWeb);
        file.addSeparator();
        file.add(fileOpen);
        file.add(fileSave);
        file.add(fileSaveAs);
        file.addSeparator();
        file.add(fileCloseCatalog);
        file.add(fileExit);

        final JMenu edit = new JMenu("Edit");

        edit.setMnemonic(KeyEvent.VK_E);
        edit.add(editCopy);
        edit.add(editPaste);
        // canRemoveXmlFile is read once while the menu is built, so changing it later does not add
        // or remove Delete from an existing menu.
        if (Application.canRemoveXmlFile) {
            edit.addSeparator();
            edit.add(editDelete);
        }
        edit.addSeparator();
        if (!envIsSP) {
            edit.add(editProperties);
        }
        edit.add(viewProperties);

        final JMenu objects = new JMenu("Objects");

        objects.setMnemonic(KeyEvent.VK_O);
        objects.add(objModifyObject);
        objects.add(objNewObject);
        objects.addSeparator();
        objects.add(objNewCategory);
        objects.add(objNewModule);

        final JMenu insert = new JMenu("Insert");

        insert.setMnemonic(KeyEvent.VK_I);
        insert.add(insGroup);
        insert.add(insTable);
        insert.add(insScript);
        insert.add(insMessage);
        insert.add(insButton);

        final JMenu tools = new JMenu("Tools");

        tools.setMnemonic(KeyEvent.VK_T);
        tools.add(toolsImport);
        tools.add(toolsExport);
        tools.addSeparator();
        tools.add(toolsCustomize);
        tools.add(toolsGenerate);
        JMenuItem item;
        // Logs submenu: setAction takes the item text from the Action name, such as "Error Log",
        // and also resets the icon to the Action's, which has none, so setIcon is called again
        // after it.
        final JMenu errorLogs = new JMenu("Logs");
        tools.add(errorLogs);
        item = new JMenuItem("Error", Image.getImage("error_log"));
        errorLogs.add(item);
        // The name given here is also the key ApplicationLocalAction switches on, so it must match
        // one of the names tested in actionPerformed.
        item.setAction(new ApplicationLocalAction("Error Log"));
        item.setIcon(Image.getImage("error_log"));
        item = new JMenuItem("Warnings", Image.getImage("warning_log"));
        errorLogs.add(item);
        item.setAction(new ApplicationLocalAction("Warning Log"));
        item.setIcon(Image.getImage("warning_log"));
        item = new JMenuItem("Debug", Image.getImage("debug_log"));
        errorLogs.add(item);
        item.setAction(new ApplicationLocalAction("Debug Log"));
        item.setIcon(Image.getImage("debug_log"));

        if (Application.canRemoveXmlFile) {
            tools.add(toolsDelXml);
        }

        final JMenu help = new JMenu("Help");

        help.setMnemonic(KeyEvent.VK_H);
        help.add(helpHelp);
        help.add(helpReport);
        help.add(helpCopyright);
        help.add(helpAbout);
        bar.add(file);
        bar.add(edit);
        bar.add(objects);
        bar.add(insert);
        bar.add(tools);
        bar.add(help);
        return bar;
    }

    public JTabbedPane getCatpanel()
    {
        return catpanel;
    }

    public JTabbedPane getWebpanel()
    {
        return webpanel;
    }

    /**
     * Returns the Objects tab panel that refreshObjTab and refreshCatalog fill.
     */
    public JPanel getObjpane()
    {
        return objTabPane;
    }

    public JPanel getPagepane()
    {
        return pageTabpane;
    }


    /**
     * Builds both side frames and their tabs; catalog tabs use GridLayout(1, 1) so the single
     * scroll pane added later fills the whole tab. It always returns true.
     */
    private boolean createWebPanel()
    {


        sWebFrame = new SimpleInternalFrame(Image.getImage("web_site"), "UI Editor");


        sCatalogFrame = new SimpleInternalFrame(Image.getImage("catalog"), "Catalog");

        catpanel = new JTabbedPane();

        objTabPane = new JPanel(new GridLayout(1, 1));
        miscTabPane = new JPanel(new GridLayout(1, 1));
        navigationTabPane = new JPanel(new GridLayout(1, 1));

        catpanel.addTab("Objects", Image.getImage("object"), objTabPane,
                        "Object Catalog");
        catpanel.addTab("Miscellaneous", Image.getImage("miscelleneous"), miscTabPane,
                        "Miscellaneous");
        catpanel.addTab("Navigation", Image.getImage("Navigation"), navigationTabPane,
                        "Navigation");

        // A double-click on the tabbed pane toggles the tree of the selected tab; the null checks
        // cover the time before refreshCatalog has made the trees.
        catpanel.addMouseListener(new MouseAdapter()
                                   {
                                       @Override
                                       public void mouseClicked(
                MouseEvent e)
                                       {
                                           if (e.getClickCount() == 2)
            {
                if ((navigationTabPane == catpanel.getSelectedComponent()) && (navigationTree != null))
                {

                    navTreeStatus = CoreUiActions.treeExpandOrCollapse(navigationTree.getTree(), navTreeStatus);


                }
                else if ((miscTabPane == catpanel.getSelectedComponent()) && (miscTree != null))
                {
                     miscTreeStatus = CoreUiActions.treeExpandOrCollapse(miscTree.getTree(),miscTreeStatus);
                }

                else if((objTabPane==catpanel.getSelectedComponent())&&(objTree!=null))
                {
                    objTreeStatus = CoreUiActions.treeExpandOrCollapse(objTree.getTree(),objTreeStatus);
                }

            }
                                       }
                                   }
        );

        // The search row is placed at the top of the catalog ("First" is the BorderLayout
        // page-start constraint), with the button to the left of the text field.
        JPanel searchPanel = new JPanel(new BorderLayout());
        JPanel searchTextPanel = new JPanel (new BorderLayout());
        JTextField searchText = new JTextField();
        JButton searchButton = new JButton("Search..");

        searchPanel.add(searchButton, "West");
        searchPanel.add(searchText, "Center");
        JPanel catalog = new JPanel(new BorderLayout());
        catalog.add(searchPanel, "First");
        catalog.add(new JScrollPane(catpanel), "Center");
        sCatalogFrame.add(catalog);

        webpanel = new JTabbedPane();
        pageTabpane = new JPanel(new GridLayout(1, 1));
        // The page tab is added first, at index 0, which is the index showPage renames to the
        // page's XML name; the CLI tab is index 1.
        webpanel.addTab("HTML Page", Image.getImage("web_page"), pageTabpane, "Web Page Builder");
        webpanel.addTab("CLI", null, cliTabPane, "CLI Commands");
        webpanel.addMouseListener(new MouseAdapter()
                                   {
                                       @Override
                                       public void mouseClicked(
                MouseEvent e)
                                       {
                                           if (e.getClickCount() == 2)
            {
                // Only the CLI tab has a tree to toggle in the right-hand pane.
                if ((cliTabPane == webpanel.getSelectedComponent()) && (cliTree != null))
                {
                    cliTreeStatus = CoreUiActions.treeExpandOrCollapse(cliTree.getTree(), cliTreeStatus);
                 
                }

            }
                                       }
                                   }
        );
        sWebFrame.add(new JScrollPane(webpanel));

        return true;
    }

    /**
     * Needs objTree, so refreshCatalog must have run; true is passed as the current state, the
     * result is stored, and then the tree moves to the module's node.
     */
    public void displayObject(xModule o)
    {
        objTreeStatus = CoreUiActions.treeExpandOrCollapse(objTree.getTree(), true);
        objTree.showNode(o);
    }

    /**
     * The Plastic font policy is set first so the fallback theme uses 11 point Tahoma; the Windows
     * theme is tried by class name and throws where it is not available, and a Plastic failure is
     * only printed.
     */
    private void setLookAndFeel()
    {
        PlasticLookAndFeel.setFontPolicy(FontPolicies.createFixedPolicy(
                FontSets.createDefaultFontSet(new Font("Tahoma", Font.PLAIN, 11),
                                              new Font("Tahoma", Font.PLAIN, 11),
                                              new Font("Tahoma", Font.BOLD, 11)
                                             )));

        try
        {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception e)
        {
            try
            {
                UIManager.setLookAndFeel(new Plastic3DLookAndFeel());
            }
            catch (Exception ex)
            {
                System.out.println("Error in LnF" + ex);
            }
        }

        // These flags affect frames and dialogs created afterwards, so this method runs before the
        // JFrame is made in createAndShowGUI.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);

    }

    /**
     * Runs on the event thread from the constructor's runnable; order matters, since
     * createWebPanel must build the two frames before the split pane takes them.
     */
    private void createAndShowGUI()
    {
        final String title;
        setLookAndFeel();
        // The title text is chosen by envIsSP, which proxyMain sets from -ximode before the
        // instance is built.
        if (envIsSP)
        {
        title = "SmartPATH\u00e2\u0084\u00a2 UI Builder - Acme Networks Ltd";
        }
        else
        {
        title = "FASTPATH\u00c2\u00ae UI Builder - Acme Networks Ltd";
        }
        frame = new JFrame(title);
        frame.setIconImage(Image.getImage("broadcom_logo").getImage());

        // Closing the window ends the whole JVM, not just the frame.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setJMenuBar(makeMenuBar());
        frame.add(makeToolBar(), BorderLayout.NORTH);

        statusBar = new StatusBar();
        frame.add(statusBar, BorderLayout.SOUTH);

        createWebPanel();

        JSplitPane sSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                               sCatalogFrame,
                                               sWebFrame);
        // A proportional divider location has no effect before the split pane is shown, so it is
        // set again after setVisible.
        sSplitPane.setDividerLocation(0.35);

        frame.add(sSplitPane, BorderLayout.CENTER);

        // The first pack realizes the frame; the preferred size is then set and pack runs again so
        // the frame takes that size.
        frame.pack();
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = frame.getSize();

        // The frame takes 4/5 of the screen width and 5/6 of the height and is centred; for 1920 x
        // 1080 that gives 1536 x 900 at x = 192, y = 90.
        size.height = (screensize.height * 5) / 6;
        size.width = (screensize.width * 4) / 5;

        int x = (screensize.width - size.width) / 2;
        int y = (screensize.height - size.height) / 2;

        frame.setPreferredSize(size);
        frame.pack();
        frame.setLocation(x, y);
        frame.setVisible(true);

        sSplitPane.setDividerLocation(0.35);

    }

    /** Stuff used by actions */
    public boolean setStatus(String str)
    {
        if (xeMode) return false;

        statusBar.setStatus(str);
        return true;
    }

    /**
     * Resets the status text to "Ready"; setError calls it after its dialog closes.
     */
    public boolean clearStatus()
    {
        if (xeMode) return false;

        statusBar.setStatus("Ready");
        return true;
    }

    /**
     * Static so core classes can count fatal errors without an instance; the count feeds the xe
     * mode exit status.
     */
    public static void incError()
    {
        ++fatalErrorCount;
    }

    public static int getErrorCount()
    {
        return fatalErrorCount;
    }

    /**
     * Always logs and prints the message; only outside xe mode does it show a modal error dialog
     * and then reset the status, and its return value tells whether the dialog was shown.
     */
    public boolean setError(String message)
    {
        xLog.error(message);

        System.out.println("================================ ERROR =======================");
        System.out.println("Error: " + message);
        System.out.println("================================ ERROR =======================");
        if (xeMode) return false;

        JOptionPane.showMessageDialog(frame, message, "Error:", JOptionPane.ERROR_MESSAGE);
        clearStatus();
        return true;
    }

    /**
     * In xe mode the message goes to standard output in place of a dialog and false is returned;
     * otherwise a modal info dialog is shown.
     */
    public boolean setInfoMessage(String message)
    {
        xLog.trace(message);
        if (xeMode)
        {
            System.out.println("Info: " + message);
            return false;
        }

        JOptionPane.showMessageDialog(frame, message, "Info:", JOptionPane.INFORMATION_MESSAGE);
        return true;
    }

    /** Stuff for clipboard */
    public xObject getCopiedObject()
    {
        return clipboard.getXObj();
    }

    public void setCopiedObject(xObject o)
    {
        clipboard.setXObj(o);
    }

    /** end stuff for clipboard */

    public xSite getSite()
    {
        return site;
    }

    /**
     * A null site is stored as is; a non-null site with at least one page shows its page at index
     * 0, while an empty page list leaves the display unchanged.
     */
    public void setSite(xSite newSite)
    {
        this.site = newSite;
        if (site != null)
        {
            if (site.getPageList().size() != 0)
            {
                showPage( site.getPageList().get(0));
            }
        }
    }


    /**
     * Sets the static xeMode, prepares the workspace and DTDs, reads environment flags, and in a
     * GUI run queues window creation on the event thread.
     */
    public Application(boolean xe)
    {
        xeMode = xe;

        // workspace.name is set by proxyMain before any instance is built; for an xe run with
        // output directory /abs/out, dd becomes /abs/out/workspace.
        String userDir = System.getProperty("user.dir");
        String workS = System.getProperty("workspace.name");
        String sep = System.getProperty("file.separator");
        File dd = new File(userDir + sep + workS);
        CoreActions.createMissingDirectory(dd);
        // The log files are made in the workspace, so the first log line waits for it.
        xLog.trace("Application Start");
        xLog.response("XUI Start");
        CoreActions.extractDTDs();
        // Later code that builds paths from user.dir, such as initApplicationParams and
        // createXeCatalog, then works inside the workspace directory.
        System.setProperty("user.dir", dd.getAbsolutePath());

        System.out.println("Current working Directory : " + System.getProperty("user.dir"));

        envRemoveUnusedObjects = true;

        // Only the presence of each variable is tested, whatever its value.
        if (System.getenv("XIE_ENV_NO_REMOVE_UNUSED_OBJECTS") != null)
        {
          System.out.println ("XIE_ENV_NO_REMOVE_UNUSED_OBJECTS enabled !!!");
          envRemoveUnusedObjects = false;
        }
 
        if (System.getenv("XIE_ENV_NO_SNMP_SUPPORT") != null)
        {
          System.out.println ("XIE_ENV_NO_SNMP_SUPPORT enabled !!!");
          envNoSnmpSupport = true;
        }

        if (System.getenv("XIE_ENV_NO_CLI_SUPPORT") != null)
        {
          System.out.println ("XIE_ENV_NO_CLI_SUPPORT enabled !!!");
          envNoCliSupport = true;
        }

        // In xe mode the constructor stops here, so debug, trace, the version text and the window
        // are never set up.
        if (xeMode) return;

        earlyStatus = null;

        if (System.getenv("XUIDEBUG") != null)
        {
            debug = true;
        }

        if (System.getenv("XUITRACE") != null)
        {
            trace = true;
        }

        // envIsSP is read here, which is why -ximode must be parsed before the first instance is
        // created.
        if (envIsSP) xuiVersionString = "SmartPATH\u00e2\u0084\u00a2 UI Builder - Version 1.2  \n(c) 2009 Acme Networks Ltd ";
	else
	xuiVersionString = "FASTPATH\u00c2\u00ae UI Builder - Version 1.2  \n(c) 2009 Acme Networks Ltd ";


        // The window is built later on the event thread and the constructor returns first;
        // earlyStatus is read when the runnable runs, so a value proxyMain sets after construction
        // is shown if it is in place by then.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                createAndShowGUI();
                if (earlyStatus != null) setStatus(earlyStatus);
            }
        });
    }



    /**
     * Builds a catalog from a listing file of paths, one per line: directories are expanded, .xml
     * and .css files are copied under user.dir/objCatalogName and collected in dirList, and the
     * object and web catalogs are then created from them. A null file returns at once; IO errors
     * are counted through incError.
     */
    private void createXeCatalog(File f,
                                 String objCatalogName)
    {
        if (f == null)
        {
            return;
        }

        FileInputStream fis = null;
        try
        {
            // The static dirList is replaced with a new list; it is separate from the local
            // dirlist of path strings used below.
            dirList = new ArrayList<File>();
            CoreActions ca = new CoreActions(this);
            fis = new FileInputStream(f);
            // The buffer is sized to the file length in bytes and each byte read is stored as one
            // char, so a 10-byte file fills all ten slots with no charset decoding.
            char[] array = new char[(int) f.length()];
            int i = 0;
            int totalRead = 0;

            File webDir = new File(System.getProperty("user.dir") + System.getProperty("file.separator") +
                                   objCatalogName);

            // An existing output directory is deleted first so files from an earlier run do not
            // remain in the new catalog.
            if (webDir.exists())
            {
                ca.deleteFileDir(webDir, true);
            }

            CoreActions.createXmlDirectory(webDir.getAbsolutePath());
            while ((i = fis.read()) != -1)
            {
                array[totalRead++] = (char) i;
            }

            String s = new String(array);

            // Splitting on newline and trimming drops a trailing carriage return; a blank line
            // becomes an empty path, which is neither a directory nor a matching file and so is
            // skipped.
            StringTokenizer st = new StringTokenizer(s, "\n");
            java.util.List <String> dirlist = new ArrayList <String>();

            while (st.hasMoreTokens())
            {
                String str = st.nextToken().trim();

                dirlist.add(str);
            }

            // The size is read on every pass and directory children are appended to the same list,
            // so nested directories are walked level by level until no new entries appear;
            // listFiles returns null for an unreadable directory, hence the null guard.
            for (int j = 0; j < dirlist.size(); j++)
            {
                File filesOrDirectoryList = new File(dirlist.get(j));
                if (filesOrDirectoryList.isDirectory())
                {
                    File[] listFiles = filesOrDirectoryList.listFiles();

                    for (int k = 0; (listFiles != null) && (k < listFiles.length); k++)
                    {
                        dirlist.add(listFiles[k].getAbsolutePath());
                    }

                } // xml and css files are copied into the web directory
                else if ((filesOrDirectoryList.isFile() && filesOrDirectoryList.getName().endsWith(".xml"))
                         || (filesOrDirectoryList.getName().endsWith(".css")))
                {
                    //create the impor dir to be stripped and to be appended with web dir

                    File strippedOrDirectoryList = new File(CoreActions.stripImportDir(filesOrDirectoryList.getParent()));
                    // The target keeps the source layout below webDir: if stripImportDir gives
                    // "mod" for the parent of a.xml, the copy goes to webDir/mod/a.xml.
                    File expObjFileOrDirectoryList = new File(webDir.getAbsolutePath() + System.getProperty("file.separator") +
                            strippedOrDirectoryList.getPath() + System.getProperty("file.separator") +
                            filesOrDirectoryList.getName());

                    CoreActions.createXmlDirectory(expObjFileOrDirectoryList.getParent());
                    try
                    {
                        CoreActions.copyFile(filesOrDirectoryList, expObjFileOrDirectoryList);
                    }
                    catch (IOException e1)
                    {
                        // A failed copy is printed and the file is left out of dirList; it is not
                        // counted as a fatal error.
                        System.out.println("could not create file........." + expObjFileOrDirectoryList);
                        continue;
                    }
                    if (expObjFileOrDirectoryList.getAbsolutePath().endsWith(".xml") || expObjFileOrDirectoryList.getAbsolutePath().endsWith(".css"))
                    {
                        dirList.add(expObjFileOrDirectoryList);
                    }
                }

            }

            // The dtd store is pointed at the new directory and dirList is sorted before the
            // object and web catalogs are created.
            setDtdStore(webDir);

            CoreActions.sortDirList();

            ca.createObjCatalog(objCatalogName);
            ca.createWebCatalog(objCatalogName);

        }
        catch (FileNotFoundException e)
        {
            System.out.println(e);
            incError();
        }
        catch (IOException e)
        {
            System.out.println(e);
            incError();

        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    System.out.println(e);
                }
            }
        }
    }

    /**
     * Convenience form that wraps the path in a File.
     */
    public static void setDtdStore(String dir)
    {
        setDtdStore(new File(dir));
    }

    /**
     * Also sets the dtdStore.dir system property to the absolute path, so code that reads only
     * system properties sees the same location.
     */
    public static void setDtdStore(File dir)
    {
        dtdStore = dir;
        System.setProperty("dtdStore.dir", dtdStore.getAbsolutePath());
    }

    public JFrame getFrame()
    {
        return frame;
    }

    /**
     * Returns the instance stored by proxyMain, or null before proxyMain has built one.
     */
    public static Application getInance()
    {
        return mainInstance;
    }



    /**
     * Parses the command line and builds the shared instance returned by getInance. The first
     * matching flag builds it, and later flags use the same instance. The instance is returned
     * only when there are no arguments; with arguments the result is null, or the process exits in
     * xe mode.
     */
    public static Application proxyMain(String[] args)
    {
        // userDir is captured before any constructor moves user.dir into the workspace, so paths
        // built from it below still start at the launch directory.
        String userDir = System.getProperty("user.dir");
        String sep = System.getProperty("file.separator");
        String workS = "workspace";
        System.setProperty("workspace.name", workS);
        System.setProperty("xe.dir", userDir + sep + workS);
        // The check is a substring test on java.version: "1.6.0_20" passes, while "1.8.0" or "11"
        // only triggers the message dialog and the run continues.
        String version = "1.6";
        String jv = System.getProperties().getProperty("java.version");
        System.out.println("Java version of the system is " + jv);

        if ((args != null) && (args.length > 0))
        {
            // -ximode is read first: the instance built at the first flag reads envIsSP.
            for (int p = 0; p < args.length - 1; p++)
                if (args[p].equalsIgnoreCase("-ximode")) envIsSP = args[p + 1].equalsIgnoreCase("SP");
            // Each position is tested against every flag, so one argument list can apply several
            // of them, and the first one met creates the instance.
            for (int p = 0;
                            p < args.length;
                            p++)
            {

                if ((args[p] != null)
                                && (args[p].equalsIgnoreCase("-ximode")))
                {
                    if ((p + 1 < args.length) && (args[p + 1] != null))
                    {
                        if (args[p + 1].equalsIgnoreCase("SP"))
                        {
                           envIsSP = true;
                        }
                        else
                        {
                           envIsSP = false;
                        }
                     }
                    // The instance is created only if none exists, so a later flag cannot replace
                    // it.
                    if (mainInstance == null) mainInstance = new Application(false);

                }

               
                // -wct NAME opens launchDir/workspace/NAME when NAME.wct exists there; for example
                // "-wct proj" started in /home/x looks for /home/x/workspace/proj.wct.
                if ((args[p] != null)
                        && (args[p].equalsIgnoreCase("-wct")))
                {
                    if ((p + 1 < args.length) && (args[p + 1] != null))
                    {
                        String path = userDir + sep + workS + sep + args[p + 1];
                       
                        if (mainInstance == null) mainInstance = new Application(false);
                        if (jv.contains(version))
                        {
                        }
                        else
                        {
                            xLog.error("Required atleast the version " + version + ".x");
                            JOptionPane.showMessageDialog(mainInstance.getFrame(), "Currently this sytem has java version " + jv + "\nTo run this tool java version " + version + ".x_y" + " is required", "Java version", JOptionPane.INFORMATION_MESSAGE);
                        }

                        File eFile = new File(path + ".wct");
                        if (eFile.exists())
                        {
                            // Set on the instance after construction so the window's status bar
                            // can show it once built.
                            mainInstance.earlyStatus = new String("Please Wait While Loading Workspace....");
                            CoreActions ca = new CoreActions(mainInstance);
                            ca.performActionOpen(args[p + 1]);
                        }
                    }

                }

                // An argument "O" sets the user level from the argument before it: -E allows
                // object catalog changes and -D forbids them, and any other predecessor leaves the
                // flag unchanged.
                if ((args[p] != null)
                        && (args[p].equalsIgnoreCase("O")))
                {
                    {
                        if (mainInstance == null) mainInstance = new Application(false);
                        if ((p > 0) && (args[p - 1] != null) && (args[p - 1].equalsIgnoreCase("-E")))
                        {
                            Application.canModifyObjCatalog = true; // expert USR
                        }
                        else if ((p > 0) && (args[p - 1] != null) && (args[p - 1].equalsIgnoreCase("-D")))
                        {
                            Application.canModifyObjCatalog = false; // default USR
                        }

                    }

                }

                // Command line catalog generation
                if ((args.length == 5) && (p + 4 < args.length)
                                && (args[p] != null)
                                && (args[p].equalsIgnoreCase("-xemode")))
                {
                    // Exits with status 3 before any work if the vendor test fails.
                    checkJdk();
                    if (args[p + 1] != null)
                    {
                        String name = args[p + 1];
                        // Listing file
                        if (args[p + 2] != null)
                        {
                            File listingFile = new File(args[p + 2]);
                            if (!listingFile.exists())
                            {
                                // A missing listing file or import base ends the process with
                                // status 1.
                                System.out.println("Listing file does not Exists!" + listingFile.getAbsolutePath());
                                System.exit(1);
                            }

                            if (args[p + 3] != null)
                            {

                                File dirAbsPath = new File(args[p + 3]);

                                String s = dirAbsPath.getAbsolutePath();
                                CoreActions.createMissingDirectory(dirAbsPath);

                                //send the created catalog path as catlog path to core
                                System.setProperty("xe.dir", s);
                                // user.dir is also moved to the output directory, so the xe
                                // constructor creates its workspace below it.
                                System.setProperty("user.dir", s);
                                if (args[p + 4] != null)
                                {
                                    if (!new File(args[p + 4]).exists())
                                    {
                                        System.out.println("FP BASE : " + args[p + 4] + " does not exists!");
                                        System.exit(1);
                                    }

                                    importDir = new File(args[p + 4]);

                                    // Replaces any earlier instance; constructing it sets the
                                    // static xeMode to true, which makes the check after the loop
                                    // exit.
                                    mainInstance = new Application(true);

                                    mainInstance.createXeCatalog(listingFile, name);

                                    // The preview is generated into the output directory after the
                                    // catalog has been built there.
                                    PreviewGenerator pg = new PreviewGenerator(mainInstance, dirAbsPath.getAbsolutePath());
                                    pg.generatePreview();
                                }

                            }
                        }
                    }

                }

            }

            // xeMode is true only if an xe instance was built; the exit status is the fatal error
            // count, so 0 means no counted errors.
            if (xeMode)
            {
                System.out.println("XIE - EXIT " + fatalErrorCount);
                System.exit(fatalErrorCount);
            }

        }
        else
        {
         
            // With no arguments a GUI instance is built and returned after the version check,
            // whose dialog says "recommended" here and "required" in the -wct case.
            mainInstance = new Application(false);
            if (jv.contains(version))
            {
            }
            else
            {
                xLog.error("Required atleast the version " + version + ".x");
                JOptionPane.showMessageDialog(mainInstance.getFrame(), "Currently this sytem has java version " + jv + "\nTo run this tool java version " + version + ".x_y" + " is recommended", "Java version", JOptionPane.INFORMATION_MESSAGE);
            }
            return mainInstance;

        }
        // Reached when arguments were given and no xe run took place; the instance is then
        // reachable only through getInance.
        return null;

    }

    /**
     * Exits with status 3 when the java.vendor property does not contain the substring tested.
     */
    public static void checkJdk()
    {
        if (!System.getProperty("java.vendor").contains("Sun"))
        {
            System.out.print("Sun JDK 1.6.0 or later is required for compiling ");
            System.exit(3);
        }
    }

    /**
     * The result of proxyMain is ignored; a GUI run keeps going on the event thread after main
     * returns.
     */
    public static void main(String[] args)
    {

        proxyMain(args);

    }

    /**
     * Menu action for the Logs submenu: the name given at construction, compared ignoring case,
     * selects which xLog text is fetched and shown in a window owned by the main frame; any other
     * name does nothing.
     */
    class ApplicationLocalAction extends AbstractAction
    {
        private String name;

        public ApplicationLocalAction(String name)
        {
            super(name);
            this.name = name;
        }

        public void actionPerformed(ActionEvent event)
        {
            String temp;

            if (name.equalsIgnoreCase("Error Log"))
            {

                temp = xLog.errorLogDisplay();
                CoreActions.showLogFile(getFrame(), temp, "Error Log");
            }
            else if (name.equalsIgnoreCase("Warning Log"))
            {
                temp = xLog.warnLogDisplay();
                CoreActions.showLogFile(getFrame(), temp, "Warning Log");
            }
            else if (name.equalsIgnoreCase("Debug Log"))
            {
                temp = xLog.traceLogDisplay();
                CoreActions.showLogFile(getFrame(), temp, "Debug Log");
            }

        }
    }

    /**
     * Returns the Miscellaneous tab panel, the one refreshMiscTreeItem fills.
     */
    public JPanel getEnumpane()
    {
        return miscTabPane;
    }

    public FileTree getFileTree()
    {
        return fileTree;
    }

    public ObjectTree getObjTree()
    {
        return objTree;
    }

    public NavigationTree getnavigationTree()
    {
        return navigationTree;
    }

    public StyleTree getStyleTree()
    {
        return styleTree;
    }


    /**
     * Rebuilds the object tree and places it in the shared objScrollPane; hiding and then showing
     * the panel makes Swing lay out and repaint the new content, and the rebuilt tree counts as
     * collapsed.
     */
    public void refreshObjTab()
    {
        objTabPane.removeAll();
        objTree.rebuildObjTree();
        objScrollPane.setViewportView(objTree.getTree());
        objTabPane.add(objScrollPane);
        objTabPane.setVisible(false);
        objTabPane.setVisible(true);
        objTreeStatus = false;
    }

    /**
     * Same steps as refreshObjTab, for the navigation tree and its shared scroll pane.
     */
    public void refreshNavigationTab()
    {
        navigationTabPane.removeAll();
        navigationTree.rebuildNavigationTree();
        navigationScrollPane.setViewportView(navigationTree.getTree());
        navigationTabPane.add(navigationScrollPane);
        navigationTabPane.setVisible(false);
        navigationTabPane.setVisible(true);
        navTreeStatus = false;
    }

    /**
     * Lays out the CLI tab again; allFalse true, used by clearCatalog, skips rebuilding the tree
     * and leaves the scroll pane's view as it was. The right-to-left orientation puts the scroll
     * bar on the left side.
     */
    public void refreshCliTab(boolean allFalse)
    {
        cliTabPane.removeAll();

        if(cliTree!=null)
        {
         cliScrollPane.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
         if(!allFalse)
         {
         cliTree.rebuildCliTree();
         cliScrollPane.setViewportView(cliTree.getTree());
         }
        }
        // CLI Command showing Pane Creation

            if (cliCmdAddButton.getActionListeners().length <= 0)
            {
               cliCmdAddButton.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                  {
                   cliTree.addCliCommands(cliCmdTextArea.getText());
                  }
                 }
               );
            }

            // The command row is emptied before refilling so repeated calls do not add the button
            // and text area twice.
            cliCmdPane.removeAll();
            cliCmdPane.add(cliCmdAddButton);
            cliCmdPane.add(cliCmdTextScrollPane);
            cliTabPane.add(cliCmdPane, BorderLayout.PAGE_START);
            cliTabPane.add(cliScrollPane, BorderLayout.CENTER);
            cliTabPane.setVisible(false);
            cliTabPane.setVisible(true);
            cliTreeStatus = false;

    }

    /**
     * The hide-and-show pair forces the Miscellaneous tab to lay out and repaint, and its tree
     * state is reset to collapsed.
     */
    public void refreshMiscPane()
    {
        miscTabPane.setVisible(false);
        miscTabPane.setVisible(true);
        miscTreeStatus = false;
    }

    /**
     * rebuildMiscTree returns the component to show for the given type key, and it becomes the
     * view of the shared miscScrollPane.
     */
    public void refreshMiscTreeItem(String nodeName)
    {
      miscTabPane.removeAll();
      miscScrollPane.setViewportView(miscTree.rebuildMiscTree(nodeName));
      miscTabPane.add(miscScrollPane);
      refreshMiscPane();

    }

    /**
     * Each of these refresh methods passes one type key to refreshMiscTreeItem.
     */
    public void refreshRowStatusProfiles()
    {
         refreshMiscTreeItem(xDataTypeXmlFile.TYPE_ROWSTATUSXML);

    }

    public void refreshErrorMaps()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_ERROR_MAP);

    }
    public void refreshValueMaps()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_VALUE_MAP);

    }
    public void refreshLevels()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_LEVELSXML);
    }

    public void refreshErrorCodes()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_ERROR);
    }

    public void refreshEnums()
    {
         refreshMiscTreeItem(xDataTypeXmlFile.TYPE_ENUMXML);
    }

    public void refreshStdTypes()
    {
         refreshMiscTreeItem(xDataTypeXmlFile.TYPE_TYPEXML);
    }

    public void refreshUsrTypes()
    {
         refreshMiscTreeItem(xDataTypeXmlFile.TYPE_USRTYPEXML);
    }

    /**
     * Ifdefs, features and validation refreshes also show the current page again, which builds a
     * new uiPage; with no current page showPage returns without change.
     */
    public void refreshIfdefs()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_IFDEFXML);
         showPage( getCurrentPage());
    }

    public void refreshFeatures()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_FEATXML);
         showPage( getCurrentPage());
    }

    public void refreshValdefs()
    {
         refreshMiscTreeItem(xMiscXmlFile.TYPE_VALIDATION);
         showPage( getCurrentPage());
    }
    /**
     * Empties the catalog tabs, putting back their shared scroll panes, and resets the page side;
     * site and openedPage are left as they were.
     */
    public void clearCatalog()
    {
        System.out.println("clearCatalog start : ");
        objTabPane.removeAll();
        miscTabPane.removeAll();
        navigationTabPane.removeAll();
        objTabPane.add(objScrollPane);
        miscTabPane.add(miscScrollPane);
        navigationTabPane.add(navigationScrollPane);

        // A new page panel replaces the old one and holds an empty scroll pane until showPage
        // fills it.
        pageTabpane = new JPanel(new GridLayout(1, 1));
        pageTabpane.removeAll();
        pageTabpane.add(new JScrollPane());
        currentPage = null;
        // All tabs are dropped and the page and CLI tabs are added back. showPage relies on the page
        // tab being at index 0 when it sets the title.
        webpanel.removeAll();
        webpanel.addTab("HTML Page", Image.getImage("web_page"),pageTabpane,
                    "Web Page Builder");
        webpanel.addTab("CLI", null, cliTabPane, "CLI Commands");
        // Passing true lays out the CLI tab again without rebuilding its tree.
        refreshCliTab(true);
        System.out.println("clearCatalog end : ");
    }

    public void refreshCatalog()
    {
        // Does nothing in xe mode, where no window exists.
        if (xeMode) return;

        // New tree objects are made on every call, replacing the old ones that the double-click
        // handlers and refresh methods use.
        objTree = new ObjectTree(this);
        miscTree = new MiscTree(this);
        navigationTree = new NavigationTree(this);
        cliTree = new CliTree(this);
        // The CLI tab is rebuilt with the new cliTree before the other panes are filled.
        refreshCliTab(false);
        objTabPane.removeAll();
        miscTabPane.removeAll();
        navigationTabPane.removeAll();

        // New scroll panes are used here, not the shared ones; right-to-left orientation puts
        // their scroll bars on the left, and a later refreshObjTab or refreshNavigationTab moves
        // its tree back into the shared pane.
        JScrollPane sp = new JScrollPane(objTree.getTree());
        sp.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
        objTabPane.add(sp);

        sp = new JScrollPane(miscTree.getTree());
        sp.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
        miscTabPane.add(sp);

        sp = new JScrollPane(navigationTree.getTree());
        sp.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
        navigationTabPane.add(sp);
    }

    public uiPage getCurrentUIPage()
    {
        return currentUIPage;
    }

    public xPage getCurrentXPage()
    {
        return currentPage;
    }

    /**
     * Returns the same field as getCurrentXPage.
     */
    public xPage getCurrentPage()
    {
        return currentPage;
    }

    /**
     * Only stores the flag; isActionDialog returns it and nothing else in this class reads it.
     */
    public void setActionDialog(boolean val)
    {
        actionDialogStatus = val;
    }

    public boolean isActionDialog()
    {
        return actionDialogStatus;
    }

    /**
     * Uses site.getFirstPage, whereas setSite shows the page at index 0 of the page list.
     */
    public void showFirstPage()
    {
        if (xeMode) return;

        if (  (site != null) && (site.getPageList().size() > 0))
        {
            showPage( site.getFirstPage());
        }
    }

    /**
     * Returns without change in xe mode or when the site or page is null; otherwise it relays out
     * the CLI tab and builds a new uiPage on each call.
     */
    public void showPage(xPage p)
    {
        if (xeMode) return;

        if ((site == null) || (p == null))
        {
            return;
        }
        refreshCliTab(false);
        currentPage = p;
        currentUIPage = new uiPage(this, currentPage);
        // Tab 0 is the page tab, as both createWebPanel and clearCatalog add it first; its title
        // becomes the page's web XML name.
        webpanel.setTitleAt(0,p.getWebXmlName());
        pageTabpane.removeAll();
        pageTabpane.add(currentUIPage);
        webpanel.setSelectedComponent(pageTabpane);
        openedPage = p;

    }

    /**
     * Reads user.dir/<obj.catalog>.oct as a properties file: importDir is optional, dtdStore sets
     * the dtd location, and dirListString is split on ";" into dirList, so "a;b" gives two
     * entries. Errors go to getInance().setError, so an instance must exist first.
     */
    public static void initApplicationParams()
    {
        File file = new File(System.getProperty("user.dir") + System.getProperty("file.separator") +
                             System.getProperty("obj.catalog") + ".oct");
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(fis);
            if (prop.getProperty("importDir") != null)
            {
                importDir = new File(prop.getProperty("importDir"));
            }
            setDtdStore(new File((prop.getProperty("dtdStore"))));
            // dirList is replaced, not added to, so entries from a previous catalog do not carry
            // over.
            dirList = new ArrayList<File>();
            String str = prop.getProperty("dirListString");
            xLog.trace("DIR LIST " + str);
            java.util.StringTokenizer st = new java.util.StringTokenizer(str, ";");
            while (st.hasMoreTokens())
            {
                File temp = new File(st.nextToken());
                dirList.add(temp);
            }
            fis.close();
        }
        catch (FileNotFoundException e)
        {
            getInance().setError(e.getMessage());
        }
        catch (IOException e)
        {
            getInance().setError(e.getMessage());
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    xLog.trace(e.getMessage());
                }
            }
        }
    }

    // Forwards progress to whichever progress monitor is currently active
    public void setProgressMonitorObj(int level)
    {
       // progressMonitor wins when both Created flags are true; when neither is true the value is
       // dropped.
       if(progressMonitorCreated)
       progressMonitor.setProgress(level);
       else if (progressMonitorOpenCreated)
       progressMonitorOpen.setProgress(level);
    }

    /**
     * Picks the monitor in the same order as setProgressMonitorObj, and drops the note when
     * neither is active.
     */
    public void setProgressMonitorNote(String note)
    {
       if(progressMonitorCreated)
       progressMonitor.setNote(note);
       else if (progressMonitorOpenCreated)
       progressMonitorOpen.setNote(note);
    }

}

/*
 * Builds and edits the tree of compile-if and run-if conditions shown under the "Conditions" root,
 * taking its content from the catalog's conditions container. buildIfdefs turns the container's
 * map of condition objects into tree nodes. maybeShowIfdefPopup picks menu entries by the type of
 * the clicked user object, and actionPerformed reads the tree's current selection to learn where
 * to act. Each edit goes to the conditions container together with the xMiscXmlFile found above
 * the selected node, after which the application is asked to refresh. The popup field is shared:
 * actionPerformed hides it, so a popup must have been shown first.
 */
package xie.gui.core.tree;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import xie.autogen.misc.CompileIf;
import xie.autogen.misc.CompileIfAnd;
import xie.autogen.misc.CompileIfCond;
import xie.autogen.misc.CompileIfOr;
import xie.autogen.misc.CompileIfUse;
import xie.autogen.misc.ProductIf;
import xie.autogen.misc.RunIf;
import xie.autogen.misc.RunIfAnd;
import xie.autogen.misc.RunIfCond;
import xie.autogen.misc.RunIfOr;
import xie.autogen.misc.RunIfUse;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.forms.xCompileIfConditionForm;
import xie.gui.core.forms.xRunIfConditionForm;
import xie.gui.core.util.TreeAccessHelper;

@SuppressWarnings("unused")
public class IfdefsSubTree implements ActionListener {
  Application app;
  xCatalog catalog;
  JTree parentTree;
  xSite curSite;
  xMiscXmlFile miscfile;
  SortedTreeNode top;
  /**
   * Replaced by a new menu on every popup trigger and hidden again in actionPerformed, so it is
   * null until the first popup has been shown.
   */
  JPopupMenu popup;

  /**
   * Its action command is set to str_ifdefs when the menu is built for the root node, and
   * actionPerformed checks that command before creating a file.
   */
  JMenuItem newFileItem = new JMenuItem("New File",Image.getImage("new-file"));
  JMenuItem showXmlItem = new JMenuItem("Show XML",Image.getImage("show-xml"));
  JMenuItem newCompileIfCondItem = new JMenuItem(
                "Configure Compile-If-Cond",
                Image.getImage("compile-if-cond"));
  JMenuItem newRunIfCondItem = new JMenuItem(
                "Configure Run-If-Cond",
                Image.getImage("run-if-cond"));

  JMenuItem newCompileIfItem = new JMenuItem(
                "Add Compile-If", Image.getImage("compile-if"));
  JMenuItem newCompileIfOrItem = new JMenuItem(
                "Add Compile-If-Or", Image.getImage("compile-if-or"));
  JMenuItem newCompileIfAndItem = new JMenuItem(
                "Add compile-If-And", Image.getImage("compile-if-and"));
  JMenuItem newCompileIfUseItem = new JMenuItem(
                "Add compile-If-Use", Image.getImage("compile-if-use"));

  JMenuItem newRunIfItem = new JMenuItem(
                "Add Run-If",
                Image.getImage("run-if"));
  JMenuItem newRunIfOrItem = new JMenuItem(
                "Add Run-If-Or",
                Image.getImage("run-if-or"));
  JMenuItem newRunIfAndItem = new JMenuItem(
                "Add Run-If-And",
                Image.getImage("run-if-and"));
  JMenuItem newRunIfUseItem = new JMenuItem(
                "Add Run-If-Use",
                Image.getImage("run-if-use"));


  JMenuItem deleteIfItem = new JMenuItem(
      "Delete",
      Image.getImage("delete"));

  TreeAccessHelper tree_helper = new TreeAccessHelper();
  String str_config = "Configure";
  String str_properties = "Properties";
  String str_new_file = "New File";
  String str_none = "Empty";
  String str_run_if = "Show RunIfConditions";
  String str_compile_if = "Show CompileIfConditions";
  String str_ifdefs = "Conditions";
  String str_yes = "Yes";
  String str_no  = "No";

  CoreActions coreActions = null;

  /**
   * The catalog is taken from the application's current site once, here. Later tree rebuilds read
   * that same catalog reference.
   */
  public IfdefsSubTree(Application app , JTree parentTree)
  {
    this.app = app;
    this.parentTree = parentTree;
    curSite = app.getSite();
    catalog = curSite.getObjCatalog();
    top = new SortedTreeNode(str_ifdefs);
    makeTree();
    preparePopupMenuItems();
    coreActions = new CoreActions(this.app);
  }

  public void setParentTree(JTree parentTree){
    this.parentTree = parentTree;
  }

  public SortedTreeNode getIfdefsSubTree(){
    return top;
  }

  private void preparePopupMenuItems(){
    newFileItem.addActionListener(this);
    showXmlItem.addActionListener(this);
    newCompileIfCondItem.addActionListener(this);
    newCompileIfItem.addActionListener(this);
    newCompileIfOrItem.addActionListener(this);
    newCompileIfAndItem.addActionListener(this);
    newCompileIfUseItem.addActionListener(this);

    newRunIfCondItem.addActionListener(this);
    newRunIfItem.addActionListener(this);
    newRunIfOrItem.addActionListener(this);
    newRunIfAndItem.addActionListener(this);
    newRunIfUseItem.addActionListener(this);

    deleteIfItem.addActionListener(this);
  }

  /**
   * Chooses the menu entries from the runtime type of clickedObj and does nothing unless the mouse
   * event is the platform's popup trigger.
   */
  public void maybeShowIfdefPopup(MouseEvent e, Object clickedObj,xMiscXmlFile file)
  {
    if (e.isPopupTrigger()) {
      popup = new JPopupMenu();
      // When the catalog may not be modified, a ProductIf offers only the two viewer entries.
      // Their action command is unset, so Swing reports their text, which actionPerformed matches
      // against str_run_if and str_compile_if.
      if(!app.canModifyObjCatalog
          && clickedObj instanceof ProductIf) {
        JMenuItem  item = new JMenuItem(str_run_if);
        item.addActionListener(this);
        popup.add(item);
        item = new JMenuItem(str_compile_if);
        item.addActionListener(this);
        popup.add(item);
        popup.show(e.getComponent(), e.getX(), e.getY());
        return;
      }

      // String.matches is a whole-string regex test. "Conditions" has no metacharacters, so this
      // acts as an exact comparison with the root label.
      if(clickedObj instanceof String
          && ((String)clickedObj).matches(str_ifdefs)){
        popup.add(newFileItem);
        newFileItem.setActionCommand(str_ifdefs);
        popup.show(e.getComponent(), e.getX(), e.getY());
        return ;
      }

      JMenu addCombTonews = new JMenu("Add CompileIfUse");
      // With a non-zero row count, GridLayout ignores the column argument and uses ceil(n/50)
      // columns, so 120 condition names lay out as 3 columns.
      GridLayout layout = new GridLayout(50,2);
      addCombTonews.getPopupMenu().setLayout(layout);
      addCombTonews.setIcon(Image.getImage("compile-if-use"));
      for(CompileIfCond ifCond : catalog.getConditionsContainer()
          .getCompileIfConditions()) {
        JMenuItem tmpNewsItem = new JMenuItem(ifCond.getName());
        tmpNewsItem.addActionListener(this);
        // The shared command marks every entry as a condition use. The condition's name travels in
        // the item text, which actionPerformed reads back.
        tmpNewsItem.setActionCommand("CompileIfCond") ;
        tmpNewsItem.setText(ifCond.getName());
        addCombTonews.add(tmpNewsItem);
      }

      if(catalog.getConditionsContainer().getCompileIfConditions().size()<= 0)
      {
        // JMenu.add(String) creates an item that has no listener from this class, so choosing
        // "Empty" does nothing.
        addCombTonews.add(str_none);


      }

      JMenu addCombTonews2 = new JMenu("Add RunIfUse");
      addCombTonews2.setIcon(Image.getImage("run-if-use"));
      GridLayout layout2 = new GridLayout(50,2);
      addCombTonews2.getPopupMenu().setLayout(layout2);
      for(RunIfCond ifCond : catalog.getConditionsContainer()
          .getRunIfConditions()) {
        JMenuItem tmpNewsItem = new JMenuItem(ifCond.getName());
        tmpNewsItem.addActionListener(this);
        tmpNewsItem.setActionCommand("RunIfCond") ;
        tmpNewsItem.setText(ifCond.getName());
        addCombTonews2.add(tmpNewsItem);
      }

      if(catalog.getConditionsContainer().getRunIfConditions().size()<= 0)
      {
        addCombTonews2.add(str_none);
      }

      // Which entries are added depends on the node type. CompileIf and RunIf nodes get Or/And
      // groups only, while Or/And groups also get the list of existing conditions to reference.
      if(clickedObj instanceof String
          && ((String)clickedObj).matches(xMiscXmlFile.TYPE_IFDEFXML)){
        popup.add(showXmlItem);
      } else if (clickedObj instanceof ProductIf){
        popup.add(newCompileIfItem);
        popup.add(newCompileIfCondItem);
        popup.add(newRunIfItem);
        popup.add(newRunIfCondItem);

        popup.add(deleteIfItem);
      } else if (clickedObj instanceof CompileIf){
        popup.add(newCompileIfOrItem);
        popup.add(newCompileIfAndItem);
        popup.add(deleteIfItem);
      } else if (clickedObj instanceof CompileIfOr ||
          clickedObj instanceof CompileIfAnd){
        popup.add(newCompileIfOrItem);
        popup.add(newCompileIfAndItem);
        popup.add(addCombTonews);
        popup.add(deleteIfItem);
      } else if (clickedObj instanceof RunIf){
        popup.add(newRunIfOrItem);
        popup.add(newRunIfAndItem);
        popup.add(deleteIfItem);
      } else if (clickedObj instanceof RunIfOr ||
          clickedObj instanceof RunIfAnd){
        popup.add(newRunIfOrItem);
        popup.add(newRunIfAndItem);
        popup.add(addCombTonews2,Image.getImage("run-if-use"));
        popup.add(deleteIfItem);
      }

      // No branch matched, so the menu is empty and nothing is shown.
      if(popup.getSubElements().length<= 0 ) return;
      popup.show(e.getComponent(), e.getX(), e.getY());
    }
  }

  /**
   * Runs for every menu item registered with this listener. It returns early when nothing is
   * selected, because the target object and its file both come from the selected node.
   */
  public void actionPerformed(ActionEvent event){
    JButton browseButton = new JButton("Browse");
    JTextField mytext = new JTextField();
    JTextField myname = new JTextField();
    String lab = "userConfigFile";
    String defName = System.getProperty("user.catalog");
    if(parentTree.getLastSelectedPathComponent() == null ) return ;
    Object clickedObj = ((DefaultMutableTreeNode)parentTree.getLastSelectedPathComponent()).getUserObject();
    // This is the nearest ancestor node holding an xMiscXmlFile, or null when the node has none
    // above it.
    xMiscXmlFile xmlFile = getMiscFileFromPath((DefaultMutableTreeNode)parentTree.getLastSelectedPathComponent());

    app.getEnumpane().revalidate();
    // Requires a prior maybeShowIfdefPopup call, because popup is only assigned there.
    popup.setVisible(false);
    JMenuItem menuItem = null;
    if(event.getSource() instanceof JMenuItem)
      menuItem = (JMenuItem)event.getSource();


    // Fixed items are matched by identity first. The dynamically built items are recognised
    // afterwards by their action command.
    if(menuItem == newFileItem){
      if(menuItem.getActionCommand().matches(str_ifdefs))
      {
        // Asks for a new file whose name ends in "-ifdef.xml", then refreshes the tree so the file
        // appears.
        coreActions.promptAndGetFilePath(mytext,myname,lab,defName,browseButton,"-ifdef.xml");
        app.refreshIfdefs();
        System.out.println("refreshed.....");
      }
    } else if(event.getSource() == showXmlItem) {
      CoreActions.showXmlFile(app.getFrame(),xmlFile.getFileName());
    }
    else if(event.getSource() == newCompileIfItem)   {

      // A null name means the user cancelled or entered nothing, so nothing is added.
      String name = promptAndGetIfName("CompileIf");
      if(name == null) return ;

      CompileIf ifdef = new CompileIf();
      ifdef.setName(name);
      // The container places the new object under clickedObj within xmlFile. Or/And groups need no
      // name, so they are added directly.
      catalog.getConditionsContainer().add(ifdef,clickedObj,xmlFile);
      app.refreshIfdefs();
      app.setStatus("Compile_If "+name+" Added.");
    }
    else if(event.getSource() == newCompileIfOrItem) {
      CompileIfOr ifdef = new CompileIfOr();
      catalog.getConditionsContainer().add(ifdef,clickedObj,xmlFile);
      app.refreshIfdefs();
    } else if(event.getSource() == newCompileIfAndItem) {
      CompileIfAnd ifdef = new CompileIfAnd();
      catalog.getConditionsContainer().add(ifdef,clickedObj,xmlFile);
      app.refreshIfdefs();
    } else if (event.getSource() == newCompileIfCondItem)  {
      // The cast holds because this item is offered only for ProductIf nodes.
      new xCompileIfConditionForm(app,xmlFile).show(xmlFile,(ProductIf)clickedObj);
    } else if(event.getSource() instanceof JMenuItem
        && ((JMenuItem)event.getSource())
        .getActionCommand().matches("CompileIfCond")) {
      JMenuItem menuItm = (JMenuItem)event.getSource();
      CompileIfUse useIf = new CompileIfUse();
      // The condition's name is taken from the item's text, which was set to the condition's name
      // when the submenu was built.
      useIf.setCond(menuItm.getText());
      catalog.getConditionsContainer().add(useIf,clickedObj,xmlFile);
      app.refreshIfdefs();
    } else if(event.getSource() == newRunIfItem)   {
      String name = promptAndGetIfName("RunIf");
      if(name == null) return ;

      RunIf ifdef = new RunIf();
      ifdef.setName(name);
      catalog.getConditionsContainer().add(ifdef,clickedObj,xmlFile);
      app.refreshIfdefs();
    }
    else if(event.getSource() == newRunIfOrItem) {
      RunIfOr ifdef = new RunIfOr();
      catalog.getConditionsContainer().add(ifdef,clickedObj,xmlFile);
      app.refreshIfdefs();
    } else if(event.getSource() == newRunIfAndItem) {
      RunIfAnd ifdef = new RunIfAnd();
      catalog.getConditionsContainer().add(ifdef,clickedObj,xmlFile);
      app.refreshIfdefs();
    }else if (event.getSource() == newRunIfCondItem)  {
      new xRunIfConditionForm(app,xmlFile).show(xmlFile,(ProductIf)clickedObj);
    }
    else if(event.getSource() instanceof JMenuItem
        && ((JMenuItem)event.getSource())
        .getActionCommand().matches("RunIfCond"))
    {
      JMenuItem menuItm = (JMenuItem)event.getSource();
      RunIfUse useIf = new RunIfUse();
      useIf.setCond(menuItm.getText());
      catalog.getConditionsContainer().add(useIf,clickedObj,xmlFile);
      app.refreshIfdefs();
    } else if(event.getSource() instanceof JMenuItem
        && ((JMenuItem)event.getSource()).getActionCommand().matches(str_compile_if))    {
      new xCompileIfConditionForm(app,xmlFile).show(xmlFile,(ProductIf)clickedObj);

    }
    else if(event.getSource() instanceof JMenuItem
        && ((JMenuItem)event.getSource()).getActionCommand().matches(str_run_if))
    {
      new xRunIfConditionForm(app,xmlFile).show(xmlFile,(ProductIf)clickedObj);
    }
    else if(event.getSource() == deleteIfItem){
      // The container locates the parent of the clicked object itself so that the object can be
      // detached from it in that file.
      catalog.getConditionsContainer().remove(xmlFile,clickedObj,catalog.getConditionsContainer().findParent(clickedObj));
      app.refreshIfdefs();
    }
  }

  /**
   * Loops until the user enters a name that findIf does not know, or cancels. For example,
   * entering an existing name "A" re-opens the dialog with a duplicate-name message, and an empty
   * entry returns null just like Cancel.
   */
  private String promptAndGetIfName(String ifType){
    String msg  = "Enter Name for "+ifType ;
    String reply = "";
    while(true) {
      reply = JOptionPane.showInputDialog(msg);
      if(reply == null || ( reply != null && reply.length() <= 0 )) return null;
      if(catalog.getConditionsContainer().findIf(reply) == null) {
        break;
      }
      msg  = " Duplicate Name .\n" +
          " Enter Another Name for "+ifType ;
    }
    return reply;
  }

  public void rebuildIfdefsTree(String catName ){
    // Ignores any catName other than the ifdef XML type, compared case-insensitively.
    if(!catName.equalsIgnoreCase(xMiscXmlFile.TYPE_IFDEFXML)) return ;
    top.removeAllChildren();
    buildIfdefs();
  }

  /**
   * Walks the container's LinkedHashMap in its insertion order. Each key object becomes a node,
   * and its list values become leaf children. Because top is cleared first, node lookups only find
   * nodes added by earlier iterations.
   */
  public void buildIfdefs() {
    top.removeAllChildren();
    LinkedHashMap comboMap = catalog.getConditionsContainer().getHashForIfs();

    for(Iterator it = comboMap.keySet().iterator() ; it.hasNext(); ) {
      Object oIf = it.next();
      ArrayList ifValues = (ArrayList)comboMap.get(oIf);
      DefaultMutableTreeNode ifNode = tree_helper.getNode(top,oIf);
      // For condition keys, the node used as parent is the one just before the found node in
      // preorder.
      DefaultMutableTreeNode parentNode = tree_helper.getParent(top,oIf); //for use node
      if( oIf instanceof CompileIfCond ||
          oIf instanceof RunIfCond )
        parentNode = parentNode.getPreviousNode();
      if(ifNode == null )
        ifNode = new DefaultMutableTreeNode(oIf);
      if(parentNode == null )
        parentNode = top ;
      // DefaultMutableTreeNode.add first detaches a node from its old parent, so a node found
      // earlier is moved here rather than duplicated.
      parentNode.add(ifNode);

      for(Iterator vt = ifValues.iterator() ; vt.hasNext(); ) {
        DefaultMutableTreeNode valueNode = new DefaultMutableTreeNode(vt.next());
        ifNode.add(valueNode);
      }
    }
  }

  private void makeTree()
  {
    top = new SortedTreeNode(str_ifdefs);
    buildIfdefs();
  }

  /**
   * Climbs parent links from the given node up to the root. It returns the first xMiscXmlFile user
   * object it meets, or null if there is none.
   */
  private xMiscXmlFile getMiscFileFromPath(DefaultMutableTreeNode node){
    xMiscXmlFile  file = null ;
    while(node != null ){
      if(node.getUserObject() instanceof xMiscXmlFile) {
        file = (xMiscXmlFile)node.getUserObject();
        break;
      }
      node = (DefaultMutableTreeNode)node.getParent();
    }
    return file ;
  }
}

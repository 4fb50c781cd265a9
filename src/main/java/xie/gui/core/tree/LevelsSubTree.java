/*
 * Shows the level definitions under a "Levels" root, with one node for each levels XML file and a
 * child node for each Level inside it. maybeShowPopup offers entries that depend on whether a
 * file, the root or a Level was right-clicked. actionPerformed then applies the chosen action to
 * the tree's current selection through the levels container. Edits save the owning file and ask
 * the application to refresh the levels view. As in the conditions tree, the popup field must have
 * been set by a shown popup before any action runs.
 */
package xie.gui.core.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import xie.autogen.misc.Level;
import xie.core.misc.xLevelContainer;
import xie.core.misc.xMiscXmlFile;
import xie.core.obj.xCatalog;
import xie.core.util.xLog;
import xie.core.web.xSite;
import xie.gui.core.Application;
import xie.gui.core.Image;
import xie.gui.core.actions.CoreActions;
import xie.gui.core.util.TreeAccessHelper;

@SuppressWarnings("unused")
public class LevelsSubTree implements ActionListener {
  Application app;
  xCatalog catalog;
  xSite curSite;
  xMiscXmlFile levelsFile;
  JTree parentTree;
  JPopupMenu popup;
  /**
   * The levels container is fetched once in the constructor. It is used for lookups, adds, saves
   * and removals.
   */
  xLevelContainer container;

  JMenuItem newFileItem = new JMenuItem("New File",Image.getImage("new-file"));
  JMenuItem showXmlItem = new JMenuItem("Show XML",Image.getImage("show-xml"));
  JMenuItem addLevelItem = new JMenuItem("New Level",Image.getImage("level"));
  JMenuItem removeLevelItem = new JMenuItem("Remove Level",Image.getImage("level"));
  JMenuItem renameLevelItem = new JMenuItem("Rename",Image.getImage("level"));
  JMenuItem editLevelItem = new JMenuItem("Map Value",Image.getImage("level"));

  TreeAccessHelper tree_helper  = new TreeAccessHelper();
  String str_levels = "Levels";
  String str_config = "Configure";
  String str_properties = "Properties";
  String str_new_file = "New File";
  String str_none = "Empty";
  String str_addValue = " Add Value" ;

  String str_editValue = "Edit Value" ;
  SortedTreeNode top;

  public LevelsSubTree(Application app , JTree parentTree)
  {
    this.app = app;
    this.parentTree = parentTree;
    curSite = app.getSite();
    catalog = curSite.getObjCatalog();
    container =  catalog.getLevelsContainer();
    top = new SortedTreeNode(str_levels);
    newFileItem.addActionListener(this);
    showXmlItem.addActionListener(this);
    addLevelItem.addActionListener(this);
    removeLevelItem.addActionListener(this);
    renameLevelItem.addActionListener(this);
    editLevelItem.addActionListener(this);
    makeTree();
  }

  public void setParentTree(JTree parentTree){
    this.parentTree = parentTree;
  }

  public SortedTreeNode getLevelsSubTree(){
    return top;
  }

  /**
   * Returns false when the event is not a popup trigger or the clicked object is of an unhandled
   * type. It returns true once a menu has been built for the object.
   */
  public boolean  maybeShowPopup(MouseEvent e, Object clickedObj) {

    if (e.isPopupTrigger()) {
      popup = new JPopupMenu();
    } else {
      return false;
    }

    if(clickedObj instanceof xMiscXmlFile)
    {
      popup.add(addLevelItem);
      popup.add(showXmlItem);
    }
    else if (clickedObj instanceof String
        && ((String)clickedObj).equalsIgnoreCase(str_levels) )
    {
      popup.add(newFileItem);
    }
    else if(clickedObj instanceof Level)
    {
      Collection levelsSet = curSite.getObjCatalog().getLevelsContainer().getLevels() ;

      for(Iterator it = levelsSet.iterator(); it.hasNext();) {
        Level lev = (Level)it.next();
        if(container.isCodeMapped(lev.getValue()))
          continue ;
      }

      popup.add(renameLevelItem);
      popup.add(removeLevelItem);
      popup.add(editLevelItem);
    } else {
      return false ;
    }
    if(popup.getSubElements().length > 0 )
      popup.show(e.getComponent(), e.getX(), e.getY());
    return true;
  }

  /**
   * No null check on the selection is made here. The casts also assume that every node in the tree
   * is a SortedTreeNode.
   */
  public void actionPerformed(ActionEvent e){
    Object clickedObj = ((SortedTreeNode)parentTree.getLastSelectedPathComponent()).getUserObject();
    SortedTreeNode clickedNode = (SortedTreeNode)parentTree.getLastSelectedPathComponent();
    SortedTreeNode parentNode = (SortedTreeNode)((SortedTreeNode)parentTree
        .getLastSelectedPathComponent()).getParent();

    xMiscXmlFile xmlFile  = getLevelsFileFromPath(clickedNode);

    app.getEnumpane().revalidate();
    popup.setVisible(false);

    JMenuItem menuItem = null;
    if(e.getSource() == newFileItem )
    {
      // Asks for a new file path with the "-level.xml" suffix. The empty strings leave the label
      // and default name blank.
      new CoreActions(app).promptAndGetFilePath(new JTextField(),new JTextField(),"","",new JButton(),"-level.xml");

      app.refreshLevels();
    }
    else if(e.getSource() == showXmlItem ) {
      CoreActions.showXmlFile(app.getFrame(),xmlFile.getFileName());
    }
    else if(e.getSource() == addLevelItem)   {

      Level newLevel = new Level();
      // Example: with 3 levels and "Level4" already taken, the counter moves to 4 and the new
      // level is named "Level5".
      int totalLevels =
          ( container.getLevels() == null )?
              0:container.getLevels().size() ;
      // A number whose name is already taken is skipped.
      while(container.findLevel("Level"+(totalLevels+1)) != null) totalLevels++;
      newLevel.setName("Level"+new Integer(totalLevels+1).toString());
      container.add(xmlFile,newLevel);
      app.refreshLevels();
    }

    else if(e.getSource() == renameLevelItem ) {
      Level level = (Level)clickedObj;

      // The dialog is pre-filled with the current name. Cancelling, or entering the same name
      // ignoring case, leaves everything unchanged.
      String s = JOptionPane.showInputDialog(app.getFrame(),"LevelId  ", level.getName());
      if(s == null) return ;
      if(level.getName() != null && s != null
          && level.getName().equalsIgnoreCase(s))   return ;
      // A name that findLevel already knows is rejected with a log warning, and the level keeps
      // its old name.
      if(container.findLevel(s) != null ) {
        xLog.warn("Duplicate Id!");
        return ;
      }
      level.setName(s);
      // The rename is only persisted by saving the whole file through the container.
      container.save(xmlFile);
      app.refreshLevels();
    }
    else if(e.getSource() == removeLevelItem ) {

      Level level = (Level)clickedObj;
      container.remove(xmlFile,level);
      app.refreshLevels();
    }

    else if(e.getSource() == editLevelItem ) {
      Level level = (Level)clickedObj;

      String s = null;
      // The dialog shows the current mapping value, or an empty field when the level has none yet.
      if(level.getValue() != null ) {
        s =JOptionPane.showInputDialog(app.getFrame(),"Mapping Value", level.getValue());
      }else {
        s =JOptionPane.showInputDialog(app.getFrame(),"Mapping Value", "");
      }
      // Nothing is saved on cancel, or when the entry equals the level's current value.
      if(s == null
          || s.equals(level.getValue()))   return ;
      level.setValue(s);
      container.save(xmlFile);
      app.refreshLevels();
    }
  }

  public void rebuildLevelsTree(String catName ){
    if(!catName.equalsIgnoreCase(str_levels)) return ;
    top.removeAllChildren();
    buildLevels();
  }

  /**
   * Rebuilds from scratch and prints the file count to standard output. Levels appear in the order
   * their file returns them, although SortedTreeNode may reorder them.
   */
  public void buildLevels()  {
    top.removeAllChildren();
    System.out.println("levels files....."+ curSite.getObjCatalog() .getLevelsContainer().getmiscXmlFileList().size());
    for( xMiscXmlFile xmlFile :  curSite.getObjCatalog() .getLevelsContainer().getmiscXmlFileList() ){
      SortedTreeNode fileNode = new SortedTreeNode(xmlFile);
      for(Level level: xmlFile.getFastPath().getMisc().getLevel()) {
        fileNode.add(new SortedTreeNode(level));
      }
      top.add(fileNode);
    }
  }

  private void makeTree()
  {
    top = new SortedTreeNode(str_levels);
    buildLevels();
  }

  /**
   * Climbs from the node towards the root and returns the first xMiscXmlFile user object it finds,
   * or null if there is none.
   */
  private xMiscXmlFile getLevelsFileFromPath(SortedTreeNode node){
    xMiscXmlFile  file = null ;
    while(node != null ){
      if(node.getUserObject() instanceof xMiscXmlFile) {
        file = (xMiscXmlFile)node.getUserObject();
        break;
      }
      node = (SortedTreeNode)node.getParent();
    }
    return file ;
  }
}

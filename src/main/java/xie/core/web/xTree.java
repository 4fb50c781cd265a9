/*
 * Builds an in-memory tree of xWebContainer and xPage objects from the container XML file named
 * after the tree. The constructor creates that file, holding an empty container titled with the
 * name, if it is missing. populate then reads the nodes in document order and attaches each one
 * under the most recent container of the right level. setTitle writes into fastpath, so populate
 * must have run first, or the file must have just been created.
 */
package xie.core.web;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;

import xie.autogen.web.container.Container;
import xie.autogen.web.container.FastPathXML;
import xie.autogen.web.container.Node;
import xie.core.util.xLevel;
import xie.core.util.xLog;
import xie.core.web.container.xTreeXmlFile;

public class xTree
{
    xTreeXmlFile xmlFile = null;
    FastPathXML fastpath = null;

    xWebContainer root;

    String title;

    public String getTitle()
    {
        return title;
    }
    public void setTitle(String title)
    {
        this.title = new String(title);
        Container c = fastpath.getContainer();
        c.setTitle(title);
    }
    /**
     * fname is given without the ".xml" extension, which is appended both for the file and for the
     * existence check.
     */
    public xTree(String fname)
        throws FileNotFoundException
    {
        xmlFile = new xTreeXmlFile(fname + ".xml");

        // Create a new one if the file doesnt exist
        if (new File(fname + ".xml").exists() == false){

            fastpath = new FastPathXML();
            Container c = new Container();
            fastpath.setContainer(c);
            c.setTitle(fname);

            xmlFile.setObj(fastpath);
            xmlFile.write();
        }

        title = new String(fname);
        root = new xWebContainer(fname, xLevel.toString(xLevel.LEVEL_ONE));
    }
    /**
     * Decides whether a node at childLevel may follow while parentLevel is the current level.
     * Leaves always pass. Under level one only level two passes, and under level two only level
     * one or three. Under level three anything but level five passes, and any other level accepts
     * everything.
     */
    private boolean isLevelValid(int parentLevel, int childLevel)
    {
        if (childLevel == xLevel.LEVEL_LEAF)
            return true;

        if (parentLevel == xLevel.LEVEL_ONE) {

            if (childLevel == xLevel.LEVEL_TWO)
                return true;
            return false;
        } else if (parentLevel == xLevel.LEVEL_TWO) {

            if (childLevel == xLevel.LEVEL_ONE)
                return true;
            if (childLevel == xLevel.LEVEL_THREE)
                return true;
            return false;
        } else if (parentLevel == xLevel.LEVEL_THREE) {

            if (childLevel == xLevel.LEVEL_FIVE)
                return false;
            return true;
        } else
            return true;
    }

    public boolean populate()
        throws FileNotFoundException
    {
        xLog.trace("xTree : Populating the tree from file " + xmlFile.getFileName());

        int currentLevel = xLevel.LEVEL_ONE;
        // Slot i holds the last container seen at level i, sized so that LEVEL_LEAF is a valid
        // index.
        xWebContainer table[] = new xWebContainer[xLevel.LEVEL_LEAF + 1];
        table[currentLevel] = root;

        fastpath = xmlFile.read();

        Iterator it = fastpath.getContainer().getNode().iterator();

        while (it.hasNext()) {

            Node node = (Node) it.next();
            String name = node.getName();
            String level = node.getLevel();
            int levelInt = xLevel.getLevel(level);

            // Check if valid level and correct order
            if (!xLevel.isValid(level) || !isLevelValid(currentLevel, levelInt))
                continue;

            if (levelInt == xLevel.LEVEL_LEAF) {
                xPage p = new xPage(name);
                // A page goes under the most recently added container, which is root before any
                // container node has been read.
                table[currentLevel].add(p);
            } else {

                xWebContainer c = new xWebContainer(name, level);
                // A container attaches to the last container one level up, not to the current one;
                // a level-one container attaches to root.
                (levelInt == xLevel.LEVEL_ONE ? root : table[levelInt - 1]).add(c);
                table[levelInt] = c;
                currentLevel = levelInt;
            }
        }
        return true;
    }
}

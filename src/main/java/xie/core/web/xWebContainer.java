/*
 * One node of the web tree, holding child containers and the pages placed directly under it. A
 * child container is accepted only if its level compares greater than this container's level. A
 * page name is refused if it already appears here or directly in one of the immediate child
 * containers; deeper descendants are not searched.
 */
package xie.core.web;

import java.util.ArrayList;
import java.util.Iterator;

import xie.core.util.xLevel;

public class xWebContainer
{
    ArrayList<xWebContainer> subContainerList = new ArrayList<xWebContainer>();
    ArrayList<xPage> pageList = new ArrayList<xPage>();

    String level;
    String name;

    public xWebContainer(String name, String level)
    {
        this.level = new String(level);
        this.name = new String(name);
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Rejects a child whose level does not compare greater than this one's, and an object already
     * in the list. This class does not override equals, so contains matches the same instance.
     */
    public boolean add(xWebContainer container)
    {
        if (xLevel.compareLevels(container.getLevel(), level) <= 0)
            return false;

        if (subContainerList.contains(container))
            return false;

        subContainerList.add(container);
        return true;
    }

    public boolean remove(xWebContainer container)
    {
        if (!subContainerList.contains(container))
            return false;

        subContainerList.remove(container);
        return true;
    }

    /**
     * Linear search by exact name that returns the first match, or null if there is none.
     */
    public xPage getPage(String name)
    {
        Iterator it = pageList.iterator();

        while (it.hasNext()) {
            xPage page = (xPage) it.next();

            if (name.equals(page.getName()))
                return page;
        }
        return null;
    }

    public boolean add(xPage container)
    {
        // Check if page already exists here or in a sub container
        if (getPage(container.getName()) != null)
            return false;

        // Only immediate sub containers are checked, not their descendants.
        Iterator it = subContainerList.iterator();

        while (it.hasNext()) {
            xWebContainer nextContainer = (xWebContainer) it.next();

            if (nextContainer.getPage(container.getName()) != null)
                return false;
        }

        pageList.add(container);
        return true;
    }

    /**
     * Returns true only if a page with that name exists here and pageList contains the given
     * object. Otherwise nothing is removed.
     */
    public boolean remove(xPage container)
    {
        // if dont find page with that name
        if (getPage(container.getName()) == null)
            return false;

        if (!pageList.contains(container))
            return false;

        pageList.remove(container);
        return true;
    }
}

/*
 * Shows a properties form for the object selected in the Objects tab tree and, when the form
 * returns a bean, swaps that bean into the object's module. actionPerformed hands off to
 * showObjectPropertiesRO, which checks in turn for an open site, the Objects tab and a selected
 * xObject node, reports each failure through setError and stops there.
 */
package xie.gui.core.actions;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;

import xie.core.beans.xObjBean;
import xie.core.obj.xCatagory;
import xie.core.obj.xModule;
import xie.core.obj.xObject;
import xie.gui.core.Application;
import xie.gui.core.forms.ObjectForm;

/**
 * Description:Views properties
 * 
 * 
 */
public class ActionViewProperties extends Action {
	 /**
     * Description: creates an instance of this action
     * 
     * @param application
     */
    public ActionViewProperties(Application application) {
        super(application, "ViewProperties", "properties");
        this.putValue(Action.SHORT_DESCRIPTION, "View properties");
    }

    /**
     * Description:Views the properties
     * 
     */
    public void showObjectPropertiesRO() {
        if (this.application.getSite() == null) {
        	this.setError("No catalog currently Open");
            return;
        }
        if (this.application.getCatpanel().getSelectedComponent() != this.application
                .getObjpane()) {
        	this.setError("This operation is valid only in Objects tab");
            return;
        }

        DefaultMutableTreeNode node = (DefaultMutableTreeNode) this.application
                .getObjTree().getTree().getLastSelectedPathComponent();
        if (node == null) {
        	this.setError("Please select an object to view its properties");
            return;
        }
        Object no1 = node.getUserObject();
        if (!(no1 instanceof xObject)) {
        	this.setError("Please select an object to view its properties");
            return;
        }
        // The selected node's parent is taken as its module and the grandparent as its category,
        // so the casts below expect the object to sit two levels under a category node.
        DefaultMutableTreeNode node1 = (DefaultMutableTreeNode) node
                .getParent();
        Object no2 = node1.getUserObject();
        DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) node1
                .getParent();
        Object no3 = node2.getUserObject();
        xObject obj = (xObject) no1;
        xModule mod = (xModule) no2;
        xCatagory cat = (xCatagory) no3;
        ObjectForm of = new ObjectForm(this.application);
        xObjBean vprop = of.showVProperties(cat, mod, obj);

        // A null result leaves the module as it was; otherwise the old object is removed before
        // the bean is added, and the tab is refreshed so the tree shows the change.
        if (vprop != null) {
            mod.remove(obj, true);
            mod.add(vprop);
            this.application.refreshObjTab();
        }
    }

    /**
     * Description:invokes the view properties functionality
     * 
     * @param e
     *            ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        this.showObjectPropertiesRO();
    }
}

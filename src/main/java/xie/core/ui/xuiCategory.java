/*
 * Groups ui object xmls under one name that has passed the no-underscore check, and turns each
 * compiled-in module of an added xml into an xuiModule. The constructors only check the name (the
 * xml form also checks the xml) and keep neither xml nor modules. add() revalidates, builds and
 * stores the modules, records the xml and stamps it with the application's ui object version.
 * findObject then searches the modules that add() built.
 */
package xie.core.ui;

import java.util.ArrayList;

import xie.autogen.ui.Uimodule;
import xie.autogen.ui.Uiobjectxml;
import xie.core.util.RegularExpressions;
import xie.core.util.xContainer;
import xie.core.util.xLog;
import xie.core.util.xieHelper;
import xie.gui.core.Application;

/*{@code
 * Category of ui object xmls.
 *      Holds the list of ui object xmls and the modules created from them.
 * } 
 * */
public class xuiCategory {

    /*
    *{@code
    * Name of the category
    * }
    */
    String name;
    /**
     * Collection of ui object xmls.
     *{@code
     * List of all the object xmls added to this category.
     * * }
     */
    ArrayList<Uiobjectxml> objXmlList = new ArrayList<Uiobjectxml>();
    /**
     * Filled by add() in the order the modules appear; findObject scans it in that order.
     */
    ArrayList<xuiModule> moduleList = new ArrayList<xuiModule>();
    /**
     * Overwritten on every add() call, even when validation then rejects the xml.
     */
    xContainer container = null;
    /**
     * Set only by the name-and-file constructor; the xml constructor leaves it null.
     */
    xuiObjectXmlFile xmlFile = null;

    public xuiCategory(String name, xuiObjectXmlFile xmlFile) {
        this.name = name;
        // A name that fails the pattern aborts construction with an exception rather than a false
        // return.
        if (!RegularExpressions.isValidWithoutUnderScore(this.name)) {
            xLog.error("Invalid Catagory Name : " + this.name);
            throw new IllegalArgumentException();
        }
        this.xmlFile = xmlFile;
    }

    /*
     *{@code
     * Construct the xCatagory 
     * The modules of this xml are validated
     * }
     */
    public xuiCategory(Uiobjectxml oxml) {
        name = oxml.getName();
        if (!RegularExpressions.isValidWithoutUnderScore(name)) {
            xLog.error("Invalid Catagory Name : " + name);
            throw new IllegalArgumentException();
        }
        xLog.trace("xuiCategory : Creating a new category with name " + this.name);
        // Validates the xml, but unlike add() stores neither it nor its modules.
        if (!isValid(oxml)) {
			xLog.error("xuiCategory : Category creation failed. ");
			throw new IllegalArgumentException();
		}
        xLog.trace("xuiCategory : New Category : " +this.name +" contains " + oxml.getUimodule().size() + " modules");
    }

    /**
     * Returns the first xml recorded by add(); before any successful add() the list is empty and
     * get(0) throws IndexOutOfBoundsException.
     */
    public Uiobjectxml getObjectXml() {
        return objXmlList.get(0);
    }

    public xuiObjectXmlFile getXmlFile() {
        return xmlFile;
    }

    /*
     *{@code
     * The xml must have the name of this category, its modules must be valid and their names unique.
     * }
     */
    public boolean isValid(Uiobjectxml oxml) {
        // Case-sensitive comparison, so a name differing only in letter case is rejected.
        if (!oxml.getName().equals(this.name)) {
            xLog.error("xCatagory:isValid() : " + this.name + " is differnt from parameter : " + oxml.getName());
            return false;
        }
        for (Uimodule module : oxml.getUimodule()) {
			// Modules excluded by their compile condition are neither validated nor counted as
			// duplicates.
			if (!xieHelper.isCompileIf(module)) {
				continue;
			}
            if (!xuiModule.isValid(module)) {
                xLog.error("xuiCategory:isValid() : " + this.name + " sub module : " + module.getName() + " is not valid");
                return false;
            }
            // Pairwise scan within this xml only; equals skips the module itself, so two distinct
            // modules both named "a" fail, while names already held in moduleList from earlier
            // adds are not compared.
            for (Uimodule module2 : oxml.getUimodule()) {
    			if (!xieHelper.isCompileIf(module2)) {
    				continue;
    			}
                if (module.equals(module2))
                    continue;
                if (module2.getName().equals(module.getName())) {
                    xLog.error("xuiCategory:isValid() : " + this.name + " sub module with name : "+ module.getName() + " is already in this category ");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Find a particular object
     * @param objRef
     * @return
     */
    public xuiObject findObject(String objRef) {

        for (xuiModule mod : moduleList) {
            for (xuiObject uiobj : mod.getObjects()) {
                // Exact match; the first hit in module order wins.
                if (uiobj.getObjRef().equals(objRef)) {
                    return uiobj;
                }
            }

        }
        return null;
    }

    public boolean add(Uiobjectxml oxml, xContainer oxmls) {
        this.container = oxmls;
        xLog.trace("xuiCategory:add(oxml) : " + this.name + " attempting to add objectxml " + oxml.getName());
        if (!isValid(oxml)) {
            xLog.error("xuiCategory:add(oxml) : " + this.name + " attempting to add invalid objectxml '" + oxml.getName() + "'");
            return false;
        }
        xLog.trace("xuiCategory : New ObjectXML : " + oxml.getName() + " contains " + oxml.getUimodule().size() + " modules");

        // Uses the same compile-if filter as isValid, so only the modules that were validated get
        // built.
        for (Uimodule module : oxml.getUimodule()) {
			if (!xieHelper.isCompileIf(module)) {
				continue;
			}
            xLog.trace("xuiCategory : Adding New Module : " + module.getName() + " to Category : " + this.name);
            xuiModule xmod = new xuiModule(module, this);
            moduleList.add(xmod);
        }
        objXmlList.add(oxml);
        // The version is stamped only after the xml has been validated and recorded.
        oxml.setVersion(Application.uiobjXmlVersion);//version is updated
        return true;
    }

    public String getName() {
        return name;
    }

    public ArrayList<xuiModule> getModuleList() {
        return moduleList;
    }
}

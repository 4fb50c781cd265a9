package xie.gui.core.actions;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTree;

import xie.autogen.web.Button;
import xie.core.util.RegularExpressions;
import xie.gui.core.Application;
import xie.gui.core.web.uiPromptObjVal;

/**
 * Description:common ui actions needed for file operation. Contains methods to
 * create buttons,create catalog and trees.
 * 
 * 
 */
public class CoreUiActions {
    Application app;

    /**
     * 
     * @param app
     *            Application
     */
    public CoreUiActions(Application app) {
        this.app = app;
    }

    /**
     * prompt/getthe catalogname
     * 
     * @return String
     */
    public String promptAndGetCatName() {

        String cataLogName = "";
        String srcDir = "";

        File srcDirFile = new File(srcDir);
        // The loop repeats only when the overwrite dialog is closed without an answer. Every other
        // outcome breaks out or returns null.
        while (true) {
            JOptionPane jop = new javax.swing.JOptionPane();
            jop.setOptionType(JOptionPane.YES_NO_OPTION);
            cataLogName = (String) JOptionPane.showInputDialog(this.app
                    .getFrame(), "Enter the Catalog Name : \n",
                    "Choose the Catalog Name", JOptionPane.PLAIN_MESSAGE, null,
                    null, "Default");
            // Cancel or empty input falls back to "Default" instead of aborting.
            if ((cataLogName == null) || (cataLogName.length() <= 0)) {
                cataLogName = "Default";
            }
            // A catalog always lives directly under the working directory ("user.dir").
            File catFile = new File(System.getProperty("user.dir")
                    + System.getProperty("file.separator") + cataLogName);
            // The check runs after the fallback, so "Default" must pass it too. A rejected name
            // returns null without asking again.
            if (!RegularExpressions.isValidWithUnderScore(cataLogName)) {
                this.app.setError("Invalid Catalog Name : " + cataLogName);
                return null;
            }
            if (catFile.exists()) {
                int result = JOptionPane
                        .showConfirmDialog(
                                this.app.getFrame(),
                                "A catalog With This Name Exists \n Over-write The Existing catalog(Y/N)",
                                "New Catalog", JOptionPane.YES_NO_OPTION);
                switch (result) {
                case JOptionPane.YES_OPTION: // delete existing catalog
                    // and build new one
                    CoreActions.recurDelete(catFile);
                    break;
                case JOptionPane.NO_OPTION:
                case JOptionPane.CANCEL_OPTION: // abort creation of site
                    return null;
                // Closing the dialog gives CLOSED_OPTION, which lands here and asks for the name
                // again.
                default: // dialog closed, ask again
                    continue;
                }
            }
            break;
        }

        // "user.catalog" holds the full catalog path, and NewFileRequestListener uses it as the
        // root for its choosers and paths. "obj.catalog" holds only the name.
        System.setProperty("user.catalog", System.getProperty("user.dir")
                + System.getProperty("file.separator") + cataLogName);
        System.out.println("cataLogName: " + cataLogName);
        System.setProperty("obj.catalog", cataLogName);

        File catFile = new File(System.getProperty("user.catalog"));
        // This also recreates the directory after a YES deletion.
        catFile.mkdirs();
        return cataLogName;
    }

    /**
     * add a button to xform
     * 
     * @param button
     *            Button
     * @param w
     *            Object
     */
    public void addButton(Button button, Object w) {

    }

    /**
     * expand or collapse a tree
     * 
     * @param tree
     *            JTree
     * @param state
     *            boolean
     * @return boolean
     */
    public static boolean treeExpandOrCollapse(JTree tree, boolean state) {
        // state true means the tree is currently expanded. The return value is the new state,
        // ready for the next call. A null tree returns state unchanged.
        if (tree == null) {
            return state;
        }
        if (state) {
            // Collapsing runs from the last row upward, so rows hidden by a collapse do not shift
            // the indices still to visit.
            for (int i = tree.getRowCount() - 1; i >= 0; i--) {
                tree.collapseRow(i);
            }
            return false;
        } else { // else expand
            // getRowCount is reread on each pass, so rows revealed by an expansion are expanded
            // too and the whole tree opens.
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            return true;
        }
    }

    /**
     * get the name
     * 
     * @param parent
     *            JFrame
     * @param defaultname
     *            String
     * @param msg
     *            String
     * @param title
     *            String
     * @return String
     */
    public static String getName(JFrame parent, String defaultname, String msg,
            String title) {
        String ret = (String) JOptionPane.showInputDialog(parent, msg, title,
                JOptionPane.PLAIN_MESSAGE, null, null, defaultname);
        // Cancel and empty input both come back as null.
        if ((ret == null) || (ret.length() <= 0)) {
            ret = null;
        }
        return ret;
    }

    /**
     * get the name
     * 
     * @param parent
     *            JFrame
     * @param defaultname
     *            String
     * @param msg
     *            String
     * @param title
     *            String
     * @param regexStr
     *            String
     * @return String
     */
    public static String getNameRegex(JFrame parent, String defaultname,
            String msg, String title, String regexStr) {
        String ret = (String) JOptionPane.showInputDialog(parent, msg, title,
                JOptionPane.PLAIN_MESSAGE, null, null, defaultname);
        if ((ret == null) || (ret.length() <= 0)) {
            ret = null;
        } else { // ret not null verify it fits pattern
            // String.matches needs the whole input to match regexStr. A non-matching name returns
            // null, the same as cancel.
            if (!ret.matches(regexStr)) {
                ret = null;
            }
        }
        return ret;
    }

    /**
     * get name
     * 
     * @param parent
     *            JFrame
     * @param defaultname
     *            String
     * @param msg
     *            String
     * @param title
     *            String
     * @param icon
     *            ImageIcon
     * @param regexStr
     *            String
     * @return String
     */
    public static String getNameRegex(JFrame parent, String defaultname,
            String msg, String title, ImageIcon icon, String regexStr) {
        String ret = (String) JOptionPane.showInputDialog(parent, msg, title,
                JOptionPane.PLAIN_MESSAGE, icon, null, defaultname);
        if ((ret == null) || (ret.length() <= 0)) {
            ret = null;

        } else { // ret not null verify it fits pattern

            // The same full-string match applies here; the icon only changes the dialog.
            if (!ret.matches(regexStr)) {
                ret = null;
            }
        }
        return ret;
    }

    /**
     * getLine
     * 
     * @param parent
     *            JFrame
     * @param defaultname
     *            String
     * @param msg
     *            String
     * @param title
     *            String
     * @return String
     */
    public static String getLine(JFrame parent, String defaultname, String msg,
            String title) {
        String ret = (String) JOptionPane.showInputDialog(parent, msg, title,
                JOptionPane.PLAIN_MESSAGE, null, null, defaultname);
        if ((ret == null) || (ret.length() <= 0)) {
            ret = null;
        }
        return ret;
    }

    /**
     * show prompt for file name with default displayed in field
     * 
     * @param parent
     *            JFrame
     * @param defaultname
     *            String
     * @param msg
     *            String
     * @param title
     *            String
     * @return String
     */
    public static String getNameDefault(JFrame parent, String defaultname,
            String msg, String title) {
        String ret = null;
        // The prompt is built on the application instance; the parent argument is not used.
        uiPromptObjVal prmt = new uiPromptObjVal(Application.getInance());
        ret = prmt.getInputText(msg, title, defaultname);
        if (prmt.getIsDefault() || (ret != null)) {
            ret = ret;
        } else {
            ret = null;
        }
        return ret;
    }

    /**
     * getLine
     * 
     * @param parent
     *            JFrame
     * @param defaultname
     *            String
     * @param msg
     *            String
     * @param title
     *            String
     * @return String
     */
    public static String getLineDefault(JFrame parent, String defaultname,
            String msg, String title) {
        String ret = null;
        uiPromptObjVal prmt = new uiPromptObjVal(Application.getInance());
        ret = prmt.getInputText(msg, title, defaultname);
        if (prmt.getIsDefault() || (ret != null)) {
            ret = ret;
        } else {
            ret = null;
        }

        return ret;
    }
}

package xie.gui.core.actions;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

/**
 * Description: class that extends the FileSystemView and customizes the look
 * and feel
 * 
 * 
 */
class CustomFileView extends FileSystemView {
    /**
     * the file handler instance
     */
    File requiredRoot;

    
    /**
     * boolean value for creating directories
     */
    boolean allowDirectories;

    /**
     * contructor that creates customized directory views
     * 
     * @param requiredRoot
     *            File
     * @param allowDirectories
     *            boolean
     */
    public CustomFileView(File requiredRoot, boolean allowDirectories) {
        this.requiredRoot = requiredRoot;
        this.allowDirectories = allowDirectories;
        setCustomFileView();
    }

    /**
     * creates a new folder or directory
     * 
     * @param containingDir
     *            File
     * @throws IOException
     */
    public File createNewFolder(File containingDir) throws IOException {
        // This creates the given directory itself, with any missing parents, and returns it. No
        // new child folder is named.
        containingDir.mkdirs();
        return containingDir;
    }

    /**
     * sets the customized view
     * 
     */
    public FileSystemView setCustomFileView() {
        // The returned root object is not kept; getRoots hands out requiredRoot itself.
        super.createFileSystemRoot(this.requiredRoot);
        return this;
    }

    /**
     * boolean check
     * 
     * @param f
     *            File
     */
    public Boolean isTraversable(File f) {

        // A directory is traversable when its absolute path contains the root's path anywhere,
        // e.g. root "/cat" admits "/cat/news".
        if (f.getAbsolutePath().indexOf(this.requiredRoot.getAbsolutePath()) != -1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * get the root
     * 
     */
    public File[] getRoots() {

        // The chooser sees exactly one root, the catalog directory.
        File roots[] = new File[1];
        roots[0] = this.requiredRoot;
        return roots;
    }

    /**
     * get the files
     * 
     * @param dir
     *            File
     * @param useFileHiding
     *            boolean
     */
    public File[] getFiles(File dir, boolean useFileHiding) {

        // useFileHiding is ignored. File.listFiles returns null when dir is not a directory or
        // cannot be read.
        return dir.listFiles();
    }

}

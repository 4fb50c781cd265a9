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
        // This lets the default view create a new, uniquely named child folder inside the given
        // directory, and returns that child.
        return FileSystemView.getFileSystemView().createNewFolder(containingDir);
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

        // A directory is traversable when it is the root or lies beneath it,
        // e.g. root "/cat" admits "/cat/news".
        String rootPath = this.requiredRoot.getAbsolutePath();
        String path = f.getAbsolutePath();
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (path.equals(rootPath) || path.startsWith(rootPrefix)) {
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

package QuareVo.guiComp;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter for DBFileChooser. Extensions are given with their dot, e.g. ".txt"; the first one is
 * the default extension added to a typed name on save.
 */
public class DBFileFilter extends FileFilter {

    private final String description;
    private final String[] extensions;

    public DBFileFilter(String description, String... extensions) {
        this.description = description;
        this.extensions = extensions;
    }

    /**
     * Folders are always accepted, so the chooser can still walk into them. Case is ignored.
     */
    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName().toLowerCase();
        for (String extension : extensions) {
            if (name.endsWith(extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getDefaultExtension() {
        return extensions[0];
    }
}

/*
 * Orders entries for the storage browser: directories come before regular files, and entries of
 * the same kind sort by lowercased name.
 */
package com.zalrolio.module_chat.fileselector;

import java.io.File;
import java.util.Comparator;

class DirectoryFirstComparator implements Comparator<File> {
    final FileSelectorActivity activity;

    DirectoryFirstComparator(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File f1, File f2) {
        if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        } else {
            // Also reached when an entry is neither a file nor a directory (for example, a path
            // that no longer exists), so such entries fall back to name order.
            return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
        }
    }
}

/*
 * Decides which entries the storage browser lists. Unreadable or hidden entries are dropped, and
 * readable directories always pass so the user can navigate into them. Files are checked against
 * the activity's fileTypes; a null or empty fileTypes means no type restriction.
 */
package com.zalrolio.module_chat.fileselector;

import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;

import java.io.File;
import java.io.FileFilter;

class FileSelectorFilter implements FileFilter {
    final FileSelectorActivity activity;

    FileSelectorFilter(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        if (!file.canRead() || file.isHidden()) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        // Each fileTypes entry is either a category word (image, video, doc, audio), matched
        // through FileTypeUtils, or a bare extension. For example, pdf accepts a.pdf but not
        // a.PDF.
        if (activity.fileTypes != null && activity.fileTypes.size() > 0) {
            String fileName = file.getName();
            for (String s : activity.fileTypes) {
                if (("image".equals(s) && FileTypeUtils.isImage(fileName))
                        || ("video".equals(s) && FileTypeUtils.isVideo(fileName))
                        || ("doc".equals(s) && FileTypeUtils.isDocument(fileName))
                        || ("audio".equals(s) && FileTypeUtils.isAudio(fileName))
                        || fileName.endsWith("." + s)) {
                    return true;
                }
            }
            return false;
        } else {
            // With no type filter, every file passes unless its name is blank after trimming.
            return file.getName().trim().length() != 0;
        }
    }
}

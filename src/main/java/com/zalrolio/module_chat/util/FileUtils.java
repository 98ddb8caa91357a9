/*
 * Builds directory paths under the external storage root and offers small helpers for checking
 * that a file exists and for creating directories.
 */
package com.zalrolio.module_chat.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static final String MAXI_DIR;

    public static final String FILE_DIR;

    public static final String VOICE_DIR;

    static {
        MAXI_DIR = Environment.getExternalStorageDirectory().toString() + "/MAXI/";
        FILE_DIR = Environment.getExternalStorageDirectory().toString() + "/FILE/";
        // MAXI_DIR already ends in a slash, so this path contains "//". java.io.File normalizes
        // the doubled separator.
        VOICE_DIR = MAXI_DIR + "/voice_data/";
    }

    public static boolean exists(File file) {
        return file.exists();
    }

    public static boolean isFileExists(File file) {
        return exists(file);
    }

    /**
     * Creates any missing parent directories too. The result of mkdirs is not checked, so the
     * returned File may still not exist.
     */
    public static File ensureDirectory(String directory) throws IOException {
        File dir = new File(directory);
        if (!exists(dir)) {
            dir.mkdirs();
        }
        return dir;
    }
}

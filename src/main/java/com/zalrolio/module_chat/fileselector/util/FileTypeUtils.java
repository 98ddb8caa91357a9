/*
 * Classifies a file name by its extension against four fixed lists. Every is- method is a lookup
 * in hasExtension, and the paired names (isImageFile, isVideoFile, isPreviewable,
 * isReaderSupported, formatSize) only delegate. Sizes are formatted by StorageUtils.
 */
package com.zalrolio.module_chat.fileselector.util;

import java.util.Locale;

import app.util.StorageUtils;

/**
 * File kinds by extension, and sizes for display. FileTypeChecker, FileUtils and FileSizeUtils are
 * the names other screens use for this class.
 */
public class FileTypeUtils {
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mkv", "mov", "rmvb", "wmv", "flv", "m4v"};
    private static final String[] AUDIO = {"mp3", "amr", "aac", "wav", "m4a", "ogg", "flac"};
    private static final String[] DOCUMENT = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub"};

    private static boolean hasExtension(String name, String[] extensions) {
        // A null name matches no kind.
        if (name == null) return false;
        // Only the part after the last dot counts, so "a.tar.gz" gives "gz". A name with no dot
        // gives false.
        int dot = name.lastIndexOf('.');
        if (dot < 0) return false;
        // Lowercased with Locale.ROOT, so "Photo.JPG" matches "jpg" whatever the device language.
        // A trailing dot gives an empty extension, which matches nothing.
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            if (e.equals(ext)) return true;
        }
        return false;
    }

    public static boolean isImage(String name) {
        return hasExtension(name, IMAGE);
    }

    public static boolean isImageFile(String name) {
        return isImage(name);
    }

    public static boolean isVideo(String name) {
        return hasExtension(name, VIDEO);
    }

    public static boolean isVideoFile(String name) {
        return isVideo(name);
    }

    public static boolean isAudio(String name) {
        return hasExtension(name, AUDIO);
    }

    public static boolean isDocument(String name) {
        return hasExtension(name, DOCUMENT);
    }

    /** Whether the file reader can show the file (documents). */
    public static boolean isPreviewable(String name) {
        return isDocument(name);
    }

    public static boolean isReaderSupported(String name) {
        return isDocument(name);
    }

    public static String formatFileSize(long size) {
        return StorageUtils.formatFileSize(size);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }
}

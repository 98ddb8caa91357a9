package com.zalrolio.module_chat.fileselector.util;

/**
 * FileTypeUtils under the name some screens use.
 */
public class FileSizeUtils extends FileTypeUtils {
}

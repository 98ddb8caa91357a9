/*
 * Names a compressed image as the MD5 of its source path plus the original file's extension, so
 * photo.jpg becomes <md5>.jpg.
 */
package com.zalrolio.common.imsdk;

import app.util.Md5Utils;

import java.io.File;

import top.zibin.luban.OnRenameListener;

class CompressedFileNamer implements OnRenameListener {
    final MessageManager manager;
    final File file;

    CompressedFileNamer(MessageManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public String rename(String filePath) {
        // The name needs a dot: without one, lastIndexOf gives -1 and substring throws.
        return Md5Utils.md5(filePath) + this.file.getName().substring(this.file.getName().lastIndexOf("."));
    }
}

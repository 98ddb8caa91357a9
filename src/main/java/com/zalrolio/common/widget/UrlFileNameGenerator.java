package com.zalrolio.common.widget;

import android.text.TextUtils;

public class UrlFileNameGenerator implements com.danikula.videocache.file.FileNameGenerator {

    private String getFileExtension(String url) {
        String ext;
        int slashIndex = url.lastIndexOf('/');
        int dotIndex = url.lastIndexOf('.');
        // An extension is taken only when the last dot follows the last slash and at most 4
        // characters follow it. For example, ".../v.mp4" gives "mp4".
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            ext = url.substring(dotIndex + 1, url.length());
        } else {
            ext = "";
        }
        return ext;
    }

    @Override
    public String generate(String url) {

        String extension = getFileExtension(url);

        // Every URL is named by the MD5 of the whole URL, so that the name stays unique and
        // contains no path separators. The extension is appended below.
        String fileName = com.danikula.videocache.ProxyCacheUtils.computeMD5(url);
        if (!TextUtils.isEmpty(extension)) {
            fileName = fileName + '.' + extension;
        }
        return fileName;
    }
}

/*
 * Tells Luban which paths to compress: any non-empty path not ending in .gif, in any letter case,
 * so GIF files are left out of compression.
 */
package com.zalrolio.common.imsdk;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class NonGifFilter implements CompressionPredicate {
    final MessageManager manager;

    NonGifFilter(MessageManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean apply(String filePath) {
        return !TextUtils.isEmpty(filePath) && !filePath.toLowerCase().endsWith(".gif") && !filePath.toLowerCase().endsWith(".gif");
    }
}

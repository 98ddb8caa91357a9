package com.zalrolio.common.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolio.common.dao.bean.ChatMessage;

import java.io.File;

import cc.shinichi.library.ImagePreview;

/**
 * Opens an image message full size: its local copy when there is one, else its URL.
 */
public class MessageHelper {

    public static void openMessage(Context context, ChatMessage message) {
        String local = message.getImageLocal();
        String image = !TextUtils.isEmpty(local) && new File(local).exists() ? local : message.getContent();
        ImagePreview.getInstance().setContext(context).setImage(image).setShowDownButton(true).start();
    }
}

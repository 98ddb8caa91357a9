// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit, not on Maven Central): no call UI
// exists, so the float-window flag the app's float windows set goes nowhere.
package com.netease.nim.avchatkit;

public final class AVChatKit {

    private AVChatKit() {
    }

    public static void setIsFloatShow(boolean isFloatShow) {
    }
}

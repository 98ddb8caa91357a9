// Stand-in for the NIM video renderer (com.netease.nimlib, not on Maven Central): a plain
// SurfaceView that nothing draws into.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {

    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}

/*
 * Video variant of the floating call window: refreshContent shows or hides the status text by call
 * state and renders video into the small preview container. Before the call is established the
 * renderer shows local video; after that it shows the remote stream of the bean's account. A
 * single renderer is created on the first refresh and reused, and each refresh moves it into the
 * preview container.
 */
package com.zalrolio.common.utils.helper.floating;

import app.util.DimenUtils;

import android.annotation.SuppressLint;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolio.common.base.R;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

public class FloatVideoWindowService extends FloatAvService {
    private AVChatSurfaceViewRenderer renderer;
    private TextView statusText;
    private LinearLayout smallPreview;

    /**
     * A View can have only one parent, so the renderer is detached from any earlier container
     * first; the container is then emptied so it holds just this surface.
     */
    private void addSurfaceView(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallPreview.removeAllViews();
        smallPreview.addView(surfaceView);
        // Media-overlay Z order places this surface above other regular SurfaceViews in the
        // window.
        surfaceView.setZOrderMediaOverlay(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateCallState() {
        if(floatBean.isCallEstablish()){
            statusText.setVisibility(View.GONE);
        }else {
            // Only an incoming call that is not yet connected sets the AVChatKit float flag;
            // dismiss and addViewToWindow clear it.
            if(floatBean.isInComingCall()){
                AVChatKit.setIsFloatShow(true);
            }
            statusText.setVisibility(View.VISIBLE);
        }

        // A new click listener is set on every refresh; tapping the preview dismisses the window
        // and opens the call screen.
        smallPreview.setOnClickListener(new VideoWindowClickListener(this));
    }

    private void setupVideoRender() {
        if (renderer == null) {
            renderer = new AVChatSurfaceViewRenderer(getApplicationContext());
        }

        // Remote video once the call is connected, local preview before that
        if(floatBean.isCallEstablish()){
            AVChatManager.getInstance().setupRemoteVideoRender(floatBean.getAccount(), renderer, false, 2);
        }else {
            AVChatManager.getInstance().setupLocalVideoRender(renderer, false, 2);
        }

        addSurfaceView(renderer);
    }

    @Override
    protected int getViewWidth() {
        return DimenUtils.dp2px(112.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alert_float_video_layout;
    }

    @Override
    protected void refreshContent() {
        updateCallState();
        setupVideoRender();
    }

    @Override
    protected void setupTouchListener() {
        super.setupTouchListener();

        smallPreview = floatView.findViewById(R.id.small_size_preview);
        statusText = floatView.findViewById(R.id.tv_video_status);
        smallPreview.setOnTouchListener(new DragTouchListener());
    }
}

/*
 * Extends JzvdStd to add a play/pause button, a reset callback and routing of "http" URLs through
 * the application proxy. init finds the extra views and wires the click listener. startVideo and
 * onAutoCompletion branch on whether screen is 1 and then refresh the icon from the inherited
 * state. setUp rewrites the URL before handing it to the base player.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.R;

public class MyVideoPlayer extends JzvdStd {
    /**
     * Kept for the static Jzvd.startFullscreenDirectly call and the proxy lookup.
     */
    private Context context;


    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Found in init; kept public.
     */
    public RelativeLayout touchHelpLayout;//左右触摸控制区域布局控件
    private LinearLayout startLayout;//播放布局控件
    private ImageView startImage;//播放暂停图标


    /**
     * 是否显示播放图标
     */
    final boolean isPlayIconState() {
        // Play icon shows while state is 1, 4 or -1; any other value shows the stop icon.
        return (state == 1 || state == 4 || state == -1);
    }

    /**
     * 更新播放的icon
     */
    final void updatePlayIcon() {
        // The icon is picked only from the inherited state value, so call this after any step that
        // changes state.
        if (isPlayIconState()) {
            startImage.setBackgroundResource(R.drawable.video_play_parse);
        } else {
            startImage.setBackgroundResource(R.drawable.stop);
        }
    }

    /**
     * 继承它,初始化上面几个控件.并重写点击方法
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        super.init(context);
        touchHelpLayout = (RelativeLayout) findViewById(R.id.rl_touch_help);
        startLayout = (LinearLayout) findViewById(R.id.ll_start);
        startImage = (ImageView) findViewById(R.id.iv_start);
        // This must follow the findViewById calls, since updatePlayIcon dereferences startImage.
        updatePlayIcon();

        // Clicks on the start layout go to PlayerClickListener, which receives this player.
        startLayout.setOnClickListener(new PlayerClickListener(this));
    }

    @Override
    public void startVideo() {
        // When screen is 1, the video is started through the static Jzvd.startFullscreenDirectly
        // using the context stored in the constructor, and this view moves to the preparing state;
        // otherwise the base startVideo runs.
        if (screen == 1) {
            Jzvd.startFullscreenDirectly(context, MyVideoPlayer.class, jzDataSource);
            onStatePreparing();
            startLayout.setVisibility(View.VISIBLE);
        } else {
            super.startVideo();
            startLayout.setVisibility(View.VISIBLE);
        }
        // Runs after either branch so the icon matches the state the branch just set.
        updatePlayIcon();
    }

    /**
     * 释放所有视频
     */
    public static void releaseAllVideos() {
        Jzvd.goOnPlayOnPause();
    }

    /**
     * 监听播放重置接口
     */
    public interface PlayStateListener {
        void onReset();
    }

    /**
     * Set only through setOnPlayStateListener; it may be null.
     */
    private PlayStateListener playStateListener;

    public PlayStateListener getOnPlayStateListener() {
        return playStateListener;
    }

    /**
     * 播放重置监听
     */
    public void setOnPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    @Override
    public void onAutoCompletion() {
        // The bottom progress bar is hidden before branching, so both the screen 1 path and the
        // other path start without it.
        bottomProgressBar.setVisibility(GONE);
        if (screen == 1) {
            onStateAutoComplete();
            // Calling setUp again with the current URL and title prepares the player for the same
            // source. It passes through the overriding setUp, so an "http" URL goes to the proxy
            // again.
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 1);
        } else {
            super.onAutoCompletion();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 0);
        }
        updatePlayIcon();
    }

    @Override
    public void reset() {
        // The base reset runs before the listener, so onReset sees the player already reset.
        super.reset();
        // Notifies the listener set through setOnPlayStateListener, if one has been set.
        if (playStateListener != null) {
            playStateListener.onReset();
        }
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        if(url.startsWith("http")){
            super.setUp(BaseApplication.getProxy(context).getProxyUrl(url), title, screen);
        }else{
            super.setUp(url, title, screen);
        }
    }

    @Override
    public void setUp(String url, String title, int screen, Class clazz) {
        // Only strings starting with "http" (which includes "https") are routed through the
        // proxy's getProxyUrl(); any other string goes to super unchanged.
        if(url.startsWith("http")){
            super.setUp(BaseApplication.getProxy(context).getProxyUrl(url), title, screen, clazz);
        }else{
            super.setUp(url, title, screen, clazz);
        }
    }
}

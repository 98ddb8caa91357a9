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
     * Kept for the static Jzvd.a call and the proxy lookup.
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

    public RelativeLayout touchHelpLayout;//左右触摸控制区域布局控件
    private LinearLayout startLayout;//播放布局控件
    private ImageView startImage;//播放暂停图标


    /**
     * 是否显示播放图标
     */
    final boolean isPlayIconState() {
        // Play icon shows while l is 1, 4 or -1; any other value shows the stop icon.
        return (l == 1 || l == 4 || l == -1);
    }

    /**
     * 更新播放的icon
     */
    final void updatePlayIcon() {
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
    public void a(Context context) {
        super.a(context);
        touchHelpLayout = (RelativeLayout) findViewById(R.id.rl_touch_help);
        startLayout = (LinearLayout) findViewById(R.id.ll_start);
        startImage = (ImageView) findViewById(R.id.iv_start);
        // The three findViewById calls must come first, since updatePlayIcon dereferences
        // startImage.
        updatePlayIcon();

        startLayout.setOnClickListener(new PlayerClickListener(this));
    }

    @Override
    public void C() {
        if (m == 1) {
            Jzvd.a(context, MyVideoPlayer.class, n);
            t();
            startLayout.setVisibility(View.VISIBLE);
        } else {
            super.C();
            startLayout.setVisibility(View.VISIBLE);
        }
        // Icon is refreshed after either branch so it follows the state the branch left behind.
        updatePlayIcon();
    }

    /**
     * 释放所有视频
     */
    public void releaseAllVideos() {
        Jzvd.h();
    }

    /**
     * 监听播放重置接口
     */
    public interface PlayStateListener {
        void onReset();
    }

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
    public void l() {
        ga.setVisibility(GONE);
        if (m == 1) {
            o();
            a((String) n.c(), n.c, 1);
        } else {
            super.l();
            a((String) n.c(), n.c, 0);
        }
        updatePlayIcon();
    }

    @Override
    public void p() {
        super.p();
        // Requires a listener set through setOnPlayStateListener before p() runs; it is called
        // without a null check.
        playStateListener.onReset();
    }

    @Override
    public void a(String url, String title, int screen) {
        super.a(url, title, screen);
        if(url.startsWith("http")){
            super.a(BaseApplication.getProxy(context).a(url), title, screen);
        }else{
            super.a(url, title, screen);
        }
    }

    @Override
    public void a(String url, String title, int screen, Class clazz) {
        // Only strings starting with "http" (which includes "https") are routed through the
        // proxy's a(); any other string goes to super unchanged.
        if(url.startsWith("http")){
            super.a(BaseApplication.getProxy(context).a(url), title, screen, clazz);
        }else{
            super.a(url, title, screen, clazz);
        }
    }
}

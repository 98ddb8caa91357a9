/*
 * Full-screen video screen opened by route. It plays the file or URL passed in the VIDEO_PATH
 * extra and finishes when the overlay layout is tapped. onCreate sets the status bar and binds the
 * player with an empty source and the system engine; playVideo then sets the real source,
 * thumbnail and play-state listener. onDestroy releases all videos and the status bar helper.
 */
package com.zalrolio.module_chat.ui.msg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zalrolio.common.widget.MyVideoPlayer;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.widget.JZMediaExo;
import com.zalrolio.module_chat.widget.SystemMediaPlayer;
import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/chat/PrepareActivity")
public class PrepareActivity extends AppCompatActivity {

    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_NAME = "VIDEO_NAME";
    public RelativeLayout rl_touch_help;
    MyVideoPlayer videoPlayer;
    protected ImmersionBar statusBarHelper;

    /**
     * A nonzero color tints the status bar and also enables keyboard-aware resizing with a
     * keyboard listener. A value of 0 only calls init with the helper's defaults.
     */
    protected void setStatusBar(int bgColor) {
        statusBarHelper = ImmersionBar.with(this);

        boolean hasTitleBar = bgColor != 0;
        if (hasTitleBar) {
            statusBarHelper.statusBarColor(bgColor);
            statusBarHelper.statusBarDarkFont(true);
            statusBarHelper.keyboardEnable(true);
            statusBarHelper.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            statusBarHelper.setOnKeyboardListener(new PrepareKeyboardListener(this));
        }
        statusBarHelper.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_prepare);
        setStatusBar(com.zalrolio.common.base.R.color.white);
        videoPlayer = (MyVideoPlayer) findViewById(R.id.mp_video);
        // When VIDEO_PATH is missing or empty, this empty-source setup is the only one the player
        // gets, and nothing plays.
        videoPlayer.setUp("", "", 0, SystemMediaPlayer.class);
        rl_touch_help = (RelativeLayout) findViewById(R.id.rl_touch_help);
        rl_touch_help.setOnClickListener(new PrepareFinishClickListener(this));
        playVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.releaseAllVideos();
        if (statusBarHelper != null) {
            statusBarHelper.destroy();
        }
    }

    private void playVideo() {
        String videoPath = getIntent().getStringExtra(VIDEO_PATH);
        if (!TextUtils.isEmpty(videoPath)) {
            ImageView thumb = (ImageView) findViewById(R.id.thumb);
            // Stops any other video that is playing before this one is set up.
            Jzvd.releaseAllVideos();
            // The "http" prefix also matches https URLs, and those are played with the Exo engine.
            // Any other string, such as a local file path, is loaded by Glide directly and played
            // with the system engine.
            if (videoPath.startsWith("http")) {
                // remote video: thumbnail from an OSS snapshot frame
                Glide.with(this)
                        .load(videoPath + "?x-oss-process=video/snapshot,t_5000,ar_auto,f_jpg,h_420,m_fast")
                        .into(thumb);
                videoPlayer.setUp(videoPath, "饺子快长大", 0, JZMediaExo.class);
            } else {
                Glide.with(this)
                        .load(videoPath)
                        .into(thumb);
                videoPlayer.setUp(videoPath, "饺子快长大", 0, JZMediaSystem.class);
            }
            videoPlayer.setOnPlayStateListener(new PrepareVideoPlayerListener(this));
            // The listener is attached before playback starts so it sees the first state change.
            videoPlayer.startVideo();
        }
    }

}

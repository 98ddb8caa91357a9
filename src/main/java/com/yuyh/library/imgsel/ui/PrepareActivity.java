/*
 * Plays one video full screen and closes either when playback completes or when the touch area is
 * tapped. onCreate sets the layout and status bar, wires CloseClickListener to rl_touch_help, then
 * starts playback from the VIDEO_PATH extra; the player and ImmersionBar are released in
 * onDestroy.
 */
package com.yuyh.library.imgsel.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.widget.MyVideoPlayer;

public class PrepareActivity extends AppCompatActivity {
    protected com.gyf.barlibrary.ImmersionBar immersionBar;

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        // With a color of 0 the bar is initialised without color, dark font or keyboard settings.
        if (color != 0) {
            immersionBar.statusBarColor(color);
            immersionBar.statusBarDarkFont(true);
            immersionBar.keyboardEnable(true);
            immersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            immersionBar.setOnKeyboardListener(new NavigationBarListener(this));
        }
        immersionBar.init();
    }

    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_NAME = "VIDEO_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_activity_prepare);
        // The value passed is a color resource id, handed to ImmersionBar unchanged.
        setStatusBarColor(R.color.bottom_bg);

        videoPlayer = findViewById(R.id.mp_video);
        rl_touch_help = findViewById(R.id.rl_touch_help);
        rl_touch_help.setOnClickListener(new CloseClickListener(this));
        playVideo();
    }

    MyVideoPlayer videoPlayer;

    public RelativeLayout rl_touch_help;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.U();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    private void playVideo() {
        String videoPath = getIntent().getStringExtra(VIDEO_PATH);
        // A missing or empty extra skips playback, leaving the screen open until the touch area is
        // tapped.
        if (!TextUtils.isEmpty(videoPath)) {
            videoPlayer.a(videoPath, videoPath, 0);
            videoPlayer.setVideoCompletionListener(new VideoCompletionFinisher(this));
            videoPlayer.C();
        }
    }
}

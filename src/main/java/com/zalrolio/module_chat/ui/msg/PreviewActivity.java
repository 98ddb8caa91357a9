/*
 * Image preview screen opened for a result, with a pager fed by PreviewLoaderCallbacks, which
 * initViews starts as loader 0. Picks are kept in order in a_2.a. The badge shows each image's
 * 1-based place in that order, and updateSendState switches the send icon. exit copies a_2.a into
 * the result intent under INTENT_RESULT, then clears it and finishes. As a result, the caller gets
 * the picks and a_2.a starts empty next time. onCameraShot and onSingleImageSelected add one path
 * and return at once.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrolio.module_chat.adapter.ImagePagerAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.a_2;
import com.yuyh.library.imgsel.widget.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Extra key under which exit returns the picked paths to the caller.
     */
    public static final String INTENT_RESULT = "result";

    private RelativeLayout titleBar;
    CustomViewPager viewPager;
    private ImageView backIv;
    private FrameLayout confirmBtn;
    private TextView titleTv;
    private ImageView photoCheckedIv, sendIv;
    private FrameLayout checkLayout;
    /**
     * Result buffer that exit refills from a_2.a each time.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    // 当前预览的图片路径
    String currentPath;
    TextView selNumTv;
    boolean initialized = false;
    /**
     * First page, read from the "position" extra in onCreate; 0 when the extra is absent.
     */
    int position;
    /**
     * Images behind the pager; onPageSelected indexes into it, so it must already hold the
     * selected page.
     */
    List<Image> images = new ArrayList<>();
    ImagePagerAdapter previewAdapter;

    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new PreviewLoaderCallbacks(this);


    /**
     * position travels as the "position" extra. The up_in/up_out transition is set on the caller
     * right after the start.
     */
    public static void startForResult(Activity activity, int position, int requestCode) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.up_in, R.anim.up_out);
    }

    /**
     * The copy must come before a_2.a.clear(); reversing the two would return an empty list.
     */
    public void exit() {
        Intent intent = new Intent();
        selectedPaths.clear();
        selectedPaths.addAll(a_2.a);
        intent.putStringArrayListExtra(INTENT_RESULT, selectedPaths);
        setResult(RESULT_OK, intent);
        a_2.a.clear();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the down animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.down_in, R.anim.down_out);
    }

    /**
     * A null file leaves the screen open. Otherwise the shot is appended as the last pick and the
     * screen returns at once.
     */
    public void onCameraShot(File imageFile) {
        if (imageFile != null) {
            a_2.a.add(imageFile.getAbsolutePath());
            exit();
        }
    }

    public void onChangeImmersionBar(String color, String path) {
        // num becomes the 1-based place of path in a_2.a, and the last match wins on duplicates.
        // For example, a_2.a = [x, y] with path y gives 2. It stays 0 when path is absent, which
        // hides the badge below.
        int num = 0;
        for (int i = 0; i < a_2.a.size(); i++) {
            if (a_2.a.get(i).equals(path)) {
                num = i + 1;
            }
        }
        checkLayout.setVisibility(View.VISIBLE);
        selNumTv.setVisibility(View.VISIBLE);
        selNumTv.setText(num + "");
        if (selNumTv.getText().toString().equals("0")) {
            selNumTv.setVisibility(View.GONE);
        }
        // Applies the given status bar colour with dark icons, as initViews does with white.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm returns only when at least one pick exists; with none, the minnum message is
        // shown and the screen stays open.
        if (id == com.zalrolio.module_chat.R.id.btnConfirm) {
            if (a_2.a != null && !a_2.a.isEmpty()) {
                exit();
            } else {
                Toast.makeText(this, getString(com.zalrolio.module_chat.R.string.minnum), Toast.LENGTH_SHORT).show();
            }
        } else if (id == com.zalrolio.module_chat.R.id.ivBack) {
            onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.zalrolio.module_chat.R.layout.chat_preview_layout);
        // Defaults to page 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    public void onImageSelected(String path) {

    }

    public void onImageUnselected(String path) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // images must hold at least position + 1 entries here.
        currentPath = images.get(position).getPath();
        for (int i = 0; i < a_2.a.size(); i++) {
            if (a_2.a.get(i).equals(currentPath)) {
                // i + 1 + "" is evaluated left to right, so it adds before concatenating: for i =
                // 2 the text is "3", not "21".
                selNumTv.setText(i + 1 + "");
            }
        }
        // The badge text may be left over from an earlier page when currentPath is not picked, so
        // visibility is decided separately here.
        if (a_2.a.contains(currentPath)) {
            selNumTv.setVisibility(View.VISIBLE);
        } else {
            selNumTv.setVisibility(View.GONE);
        }
    }

    public void onPreviewChanged(String imagePath, int current, int total, boolean isSelected) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Single-pick flow: the path is appended and returned immediately without confirm.
     */
    public void onSingleImageSelected(String path) {
        a_2.a.add(path);
        exit();
    }

    public void updateSendState() {
        // Chooses ic_send_p when a_2.a holds any entry and ic_send_n when it is empty.
        if (a_2.a.size() > 0) {
            sendIv.setImageResource(com.zalrolio.module_chat.R.drawable.ic_send_p);
        } else {
            sendIv.setImageResource(com.zalrolio.module_chat.R.drawable.ic_send_n);
        }
    }

    /**
     * Sets a white status bar with dark text, finds the views and wires clicks, then starts the
     * loader. updateSendState runs last so the icon matches picks already in a_2.a.
     */
    private void initViews() {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        titleBar = (RelativeLayout) findViewById(com.zalrolio.module_chat.R.id.rlTitleBar);

        titleTv = (TextView) findViewById(com.zalrolio.module_chat.R.id.tvTitle);
        confirmBtn = (FrameLayout) findViewById(com.zalrolio.module_chat.R.id.btnConfirm);

        sendIv = (ImageView) findViewById(com.zalrolio.module_chat.R.id.send_iv);
        selNumTv = (TextView) findViewById(com.zalrolio.module_chat.R.id.sel_num_tv);
        confirmBtn.setOnClickListener(this);
        backIv = (ImageView) findViewById(com.zalrolio.module_chat.R.id.ivBack);
        backIv.setOnClickListener(this);

        photoCheckedIv = (ImageView) findViewById(com.zalrolio.module_chat.R.id.ivPhotoCheaked);

        checkLayout = (FrameLayout) findViewById(com.zalrolio.module_chat.R.id.check_layout);

        checkLayout.setOnClickListener(new PreviewSelectClickListener(this));

        // initLoader with id 0 reuses an existing loader for that id if the LoaderManager still
        // holds one, instead of creating a new one.
        getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
        updateSendState();
    }


    /**
     * Returns 1 for a non-null image and 0 otherwise; position is not read.
     */
    final int hasImage(int position, Image image) {
        if (image != null) {
            return 1;
        } else {
            return 0;
        }
    }

}

/*
 * Hosts the image picker: callers launch it through startForResult with a serialized ISListConfig
 * under the config extra, and fragments report back through the Callback methods. Picked paths
 * build up in the static SelectedImages.imageList, which CheckClickListener also changes; exit
 * copies that list into the result extra, clears it and finishes. A single pick, camera shot or
 * EventBus event can end the screen at once, and cropping detours through the system crop activity
 * on request code 1 with its output path held in cameraPath. onPreviewChanged switches the title
 * bar between a preview look and a list look.
 */
package com.yuyh.library.imgsel.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Event;
import com.yuyh.library.imgsel.common.Callback;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.fragment.AlbumFragment;
import com.yuyh.library.imgsel.ui.fragment.ImageGridFragment;
import com.yuyh.library.imgsel.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IChatSListActivity extends AppCompatActivity implements Callback, View.OnClickListener {

    /**
     * Result key for the ArrayList of picked paths set by exit.
     */
    public static final String INTENT_RESULT = "result";

    private ISListConfig config;

    /**
     * Only set when storage permission was already granted in onCreate; otherwise it stays null,
     * so callers check it.
     */
    AlbumFragment albumFragment;

    /**
     * Copy handed back in the result, needed because exit clears the shared static list right
     * after.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * The third argument is used as the request code; only this Activity variant sets the slide-up
     * transition.
     */
    public static void startForResult(Activity activity, ISListConfig config, int resultCode) {
        Intent intent = new Intent(activity, IChatSListActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, resultCode);
        activity.overridePendingTransition(R.anim.up_in, R.anim.slide_still);
    }

    public static void startForResult(Fragment fragment, ISListConfig config, int resultCode) {
        Intent intent = new Intent(fragment.getActivity(), IChatSListActivity.class);
        intent.putExtra("config", config);
        fragment.startActivityForResult(intent, resultCode);
    }

    public static void startForResult(android.app.Fragment fragment, ISListConfig config, int resultCode) {
        Intent intent = new Intent(fragment.getActivity(), IChatSListActivity.class);
        intent.putExtra("config", config);
        fragment.startActivityForResult(intent, resultCode);
    }

    /**
     * The copy must be taken before the clear, or the caller would receive an empty list; clearing
     * also makes the next launch start with no selection.
     */
    public void exit() {
        Intent data = new Intent();
        selectedPaths.clear();
        selectedPaths.addAll(com.yuyh.library.imgsel.common.SelectedImages.imageList);
        data.putStringArrayListExtra(INTENT_RESULT, selectedPaths);
        setResult(RESULT_OK, data);
        com.yuyh.library.imgsel.common.SelectedImages.imageList.clear();
        finish();
    }

    public ISListConfig getConfig() {
        return config;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and builds a
     * content URI from its _ID; if no row exists but the file does, a new row is inserted and its
     * URI returned, otherwise null. The cursor is closed on both branches.
     */
    public Uri getImageContentUri(File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Set by cropImage to the crop output file and read when the crop result arrives.
     */
    private String cameraPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In this class only cropImage starts an activity with request code 1; a cancelled crop
        // leaves the screen open and the list unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                com.yuyh.library.imgsel.common.SelectedImages.imageList.add(cameraPath);
                config.multiSelect = false;
                exit();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // The album fragment gets the back press first; only if it does not consume it does the
        // activity finish with the slide-down animation.
        if (albumFragment != null && albumFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_still, R.anim.down_out);
    }

    @Override
    public void onCameraShot(File imageFile) {
        // A null file is ignored; with needCrop the shot goes to cropImage instead of being
        // returned.
        if (imageFile != null) {
            if (config.needCrop) {
                cropImage(imageFile.getAbsolutePath());
            } else {
                com.yuyh.library.imgsel.common.SelectedImages.imageList.add(imageFile.getAbsolutePath());
                config.multiSelect = false;
                exit();
            }
        }
    }

    /**
     * path is a status bar color string; #FFFFFF hides the check area and number, any other color
     * shows them with trueTag's 1-based place in the selection.
     */
    @Override
    public void onChangeImmersionBar(String path, String trueTag) {
        int selectedNum = 0;
        for (int i = 0; i < com.yuyh.library.imgsel.common.SelectedImages.imageList.size(); i++) {
            if (com.yuyh.library.imgsel.common.SelectedImages.imageList.get(i).equals(trueTag)) {
                selectedNum = i + 1;
            }
        }
        if ("#FFFFFF".equals(path)) {
            checkLayout.setVisibility(View.GONE);
            selNumView.setVisibility(View.GONE);
            selNumView.setText("0");
        } else {
            checkLayout.setVisibility(View.VISIBLE);
            selNumView.setVisibility(View.VISIBLE);
            selNumView.setText("" + selectedNum);
        }
        // An unselected path yields 0, so the number is hidden even in the colored case.
        if (selNumView.getText().toString().equals("0")) {
            selNumView.setVisibility(View.GONE);
        }
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(path);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both confirm controls need at least one selection; otherwise a toast is shown and the
        // screen stays.
        if (id == R.id.btnConfirm || id == R.id.btn_sure) {
            if (com.yuyh.library.imgsel.common.SelectedImages.imageList == null || com.yuyh.library.imgsel.common.SelectedImages.imageList.isEmpty()) {
                Toast.makeText(this, getString(R.string.minnum), Toast.LENGTH_SHORT).show();
            } else {
                exit();
            }
        } else if (id == R.id.ivBack) {
            onBackPressed();
        }
    }

    private RelativeLayout bottomLayout;
    private FrameLayout checkLayout;
    private ImageView photoChecked;
    /**
     * Package-visible so CheckClickListener can toggle and set it.
     */
    TextView selNumView;
    private Button sureButton;
    private FrameLayout confirmLayout;
    private ImageView sendIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_img_sel);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before initViews, which styles the title bar from config.
        config = (ISListConfig) getIntent().getSerializableExtra("config");

        selNumView = findViewById(R.id.sel_num_tv);
        photoChecked = findViewById(R.id.ivPhotoCheaked);
        checkLayout = findViewById(R.id.check_layout);
        checkLayout.setOnClickListener(new CheckClickListener(this));
        // Without storage permission no fragment is added yet; onRequestPermissionsResult adds the
        // image grid once request 1 is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            albumFragment = AlbumFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fmImageList, albumFragment, null).commit();
        }
        initViews();
        if (!StorageUtils.isSDCardAvailable()) {
            Toast.makeText(this, getString(R.string.sd_disable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so exit can touch views; either action carries a single path
     * as its data, which is appended and returned with any earlier picks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        if (TextUtils.equals(event.getAction(), "chatBgFinish") || TextUtils.equals(event.getAction(), "qrBgFinish")) {
            String path = (String) event.getData();
            com.yuyh.library.imgsel.common.SelectedImages.imageList.add(path);
            exit();
        }
    }

    /**
     * Path of the item being previewed, read by CheckClickListener.
     */
    String currentPath;
    /**
     * Package-visible for AlbumTitleClickListener.
     */
    TextView titleView;
    private RelativeLayout titleBar;

    @Override
    public void onPreviewChanged(String trueTag, int position, int total, boolean fromChooseItem) {
        if (fromChooseItem) {
            titleView.setTextColor(-1);
            // Stored so a later tap on the check area toggles this path.
            currentPath = trueTag;
            titleView.setText(position + "/" + total);
            int selectedNum = 0;
            for (int i = 0; i < com.yuyh.library.imgsel.common.SelectedImages.imageList.size(); i++) {
                if (com.yuyh.library.imgsel.common.SelectedImages.imageList.get(i).equals(trueTag)) {
                    selectedNum = i + 1;
                }
            }
            if (com.yuyh.library.imgsel.common.SelectedImages.imageList.contains(trueTag)) {
                selNumView.setText("" + selectedNum);
                selNumView.setVisibility(View.VISIBLE);
            } else {
                selNumView.setVisibility(View.GONE);
            }
            backView.setImageResource(R.drawable.ic_chat_white_back);
            titleBar.setBackgroundColor(Color.parseColor("#1b1c1d"));
        } else {
            titleView.setTextColor(config.titleColor);
            if (TextUtils.isEmpty(currentTitle)) {
                titleView.setText("所有图片");
            } else {
                titleView.setText(currentTitle);
            }
            titleView.setVisibility(View.VISIBLE);
            backView.setImageResource(R.drawable.ic_chat_back);
            titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled and counts as denied.
        if (requestCode == 1) {
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This path adds ImageGridFragment rather than AlbumFragment, so albumFragment
                // stays null; commitAllowingStateLoss avoids a throw if state was already saved.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fmImageList, ImageGridFragment.newInstance(), null)
                        .commitAllowingStateLoss();
            } else {
                Toast.makeText(this, getString(R.string.permission_storage_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // config is kept in the saved state so changes made to it, such as multiSelect, carry over
        // when the activity is recreated.
        config = (ISListConfig) savedInstanceState.getSerializable("config");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("config", config);
    }

    /**
     * needCrop sends the pick through the crop activity; otherwise it is appended and the screen
     * returns at once.
     */
    @Override
    public void onSingleImageSelected(String path) {
        if (config.needCrop) {
            // 裁图，直接返回数据
            cropImage(path);
        } else {
            com.yuyh.library.imgsel.common.SelectedImages.imageList.add(path);
            exit();
        }
    }

    /**
     * No action is taken for these two Callback notifications.
     */
    @Override
    public void onImageSelected(String path) {

    }

    @Override
    public void onImageUnselected(String path) {

    }

    private void initViews() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        titleBar = findViewById(R.id.rlTitleBar);
        titleView = (TextView) findViewById(R.id.tvTitle);
        bottomLayout = findViewById(R.id.bottom_rl);
        confirmLayout = findViewById(R.id.btnConfirm);
        sendIv = findViewById(R.id.send_iv);
        sureButton = findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        backView = (ImageView) findViewById(R.id.ivBack);
        backView.setOnClickListener(this);

        if (config != null) {
            // Confirm mode 3 uses the separate sure button and its enabled state; other modes
            // signal through the send icon, as in updateSendState.
            if (config.confirmMode == 3) {
                sureButton.setVisibility(View.VISIBLE);
            }

            int height = config.titleBarHeight;
            titleBar.setBackgroundColor(config.titleBgColor);
            titleView.setTextColor(config.titleColor);
            titleView.setText(config.title);

            // Single-select mode hides the bottom bar with its confirm controls.
            if (config.multiSelect) {
                boolean showCheckBox = config.showCheckBox;
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }
        titleView.setOnClickListener(new AlbumTitleClickListener(this));
        // Run once here so the send controls match any entries already in the static list.
        updateSendState();
    }

    private String currentTitle;

    /**
     * Called after every toggle from CheckClickListener and once from initViews; it reads config,
     * so config must be set.
     */
    public void updateSendState() {
        if (com.yuyh.library.imgsel.common.SelectedImages.imageList.size() > 0) {
            if (config.confirmMode == 3) {
                sureButton.setEnabled(true);
            } else {
                sendIv.setImageResource(R.drawable.ic_send_p);
            }
        } else {
            if (config.confirmMode == 3) {
                sureButton.setEnabled(false);
            } else {
                sendIv.setImageResource(R.drawable.ic_send_n);
            }
        }
    }

    private ImageView backView;

    private void cropImage(String path) {
        // Output goes to a new timestamp-named JPEG in the app storage directory.
        File imageFile = new File(StorageUtils.getStorageDir(this) + "/" + System.currentTimeMillis() + ".jpg");
        cameraPath = imageFile.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The input URI comes from getImageContentUri and is null if the source file does not
        // exist.
        intent.setDataAndType(getImageContentUri(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", config.aspectX);
        intent.putExtra("aspectY", config.aspectY);
        intent.putExtra("outputX", config.outputX);
        intent.putExtra("outputY", config.outputY);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        // A file: URI in an intent is refused from Android 7 on, so the output goes through the
        // app's FileProvider, with the crop app allowed to write it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Shares request code 1 with the permission request, but the two arrive through different
        // callbacks.
        startActivityForResult(intent, 1);
    }

}

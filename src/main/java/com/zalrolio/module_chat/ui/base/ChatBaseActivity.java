/*
 * Base screen for one chat conversation, shared by subclasses that supply loading, sending and
 * panels through the abstract methods. onCreate inflates the layout and sets up the status bar. It
 * then runs findViews, initMessageList and initData in that order, because initData attaches
 * listeners to views that the first two assign. The package-private listener classes each keep a
 * reference to this activity and read or change its public view and state fields directly. Results
 * from the media picker, the map screen and the file selector come back through onActivityResult,
 * which passes them to the abstract send methods.
 */
package com.zalrolio.module_chat.ui.base;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.PermissionHelper;
import app.util.TaskExecutor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.core.dimsdk.websoket_core.ws_core.ThreadTask;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalrolio.module_chat.adapter.MessageMenuAdapter;
import com.zalrolio.module_chat.emojicon.EmojiconEvents;
import com.zalrolio.module_chat.emojicon.EmojiconFragment;
import com.zalrolio.module_chat.fileselector.FileSelectorActivity;
import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;
import com.zalrolio.module_chat.ui.fragment.ImageSelectFragment;
import com.zalrolio.module_chat.util.StatusBarUtils;
import com.zalrolio.module_chat.widget.AudioPlayer;
import com.zalrolio.module_chat.widget.AudioRecordButton;
import com.zalrolio.module_chat.widget.ChatBottomView;
import com.facebook.stetho.common.LogUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.common.a_2;
import com.yuyh.library.imgsel.utils.d;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class ChatBaseActivity extends AppCompatActivity implements EmojiconEvents.OnEmojiconClickedListener, EmojiconFragment.EmojiconListener {
    /**
     * Codes shared with subclasses. In this class only REQUEST_LIST_CODE and REQUEST_LOCATION_CODE
     * are checked, in onActivityResult and when starting the map screen.
     */
    public static final int RECERIVE_OK = 4369;
    public static final int SEND_OK = 4368;
    public static final int REFRESH = 0x11;
    public static final int PULL_TO_REFRESH_DOWN = 0x111;
    public static final int CHANGE_STATE = 4370;
    public static final int REQUEST_LIST_CODE = 4371;
    public static final int REQUEST_LOCATION_CODE = 4372;
    public static final int FROM_REFER_TO = 110;
    /**
     * initData compares the "sessionType" intent extra against GROUP to choose between group and
     * single paging.
     */
    public static final String GROUP = "GROUP";
    public static final String SINGLE = "SINGLE";
    public LinearLayout horvoiceview;
    public LinearLayout emoji_group;
    public ImageView emoji;
    public ImageView menu_photo;
    public ImageView menu_picture;
    /*EditText*/
    public EditText mEditTextContent;

    public ImageView mess_iv;
    public ImageView btn_send;

    public TextView send_emoji_icon;

    public PullToRefreshLayout pullList;
    public StringBuilder refertoStr;
    public LinearLayout bottom_container_ll;
    private FrameLayout confirmLayout;
    public FrameLayout photoLayout;
    public int position;
    public ChatBottomView tbbv;
    public int listSlideHeight = 0;
    /**
     * onResume resets this to false, and onStop calls voiceBtn.startPlayback only while it is
     * still false.
     */
    public boolean isToPhoto;
    public Context mContext;
    protected ImmersionBar immersionBar;
    /**
     * Set in initData from StatusBarUtils.getStatusBarHeight.
     */
    public int bottomStatusHeight = 0;
    public View activityRootView;
    public ListView mess_lv;
    public LinearLayout bottom_menu_layout;
    public LinearLayout ll_content_layout;
    public String userName = "test";
    /**
     * Quick-reply phrases that initMessageList shows in mess_lv through MessageMenuAdapter.
     */
    public String[] item = {
            "你好!",
            "我正忙着呢,等等",
            "有啥事吗？",
            "有时间聊聊吗",
            "再见！"
    };
    public List<ChatMessage> tblist = new ArrayList<>();
    public AudioRecordButton voiceBtn;
    public long imId;
    public String displayName;
    public long groupId;
    AppDialog avDialog;
    public ImageView mIvBack;
    public ImageView mIvAvCall;
    public ImageView mIvMore;
    public TextView mTvTitle;
    public TextView mTvActionRight;
    public FrameLayout mFlMsgQuote;
    public TextView mTvQuoteTxt;
    public ImageView mIvQuoteClose;
    /**
     * While true, refreshMessages does not schedule anything.
     */
    public boolean isDown = false;
    /**
     * Page count for the current session from the DAO, computed in initData with number messages
     * per page (100 by default).
     */
    public int page = 0;
    public int number = 100;
    public boolean isLoadGroup;
    public List<ChatMessage> pagelist = new ArrayList<>();
    public ArrayList<String> imageList = new ArrayList<>();
    public HashMap<Integer, Integer> imagePosition = new HashMap<>();
    public HashMap<Long, String> referToList = new HashMap<>();
    /**
     * Taken from ThreadTask.getExecutor when the activity instance is constructed.
     */
    public final ExecutorService EXECUTOR_SERVICE = ThreadTask.getExecutor();
    /**
     * One Toast reused by showToast and cancelled in onDestroy.
     */
    private Toast toast;
    /**
     * Attached to mEditTextContent in initData.
     */
    private View.OnKeyListener keyListener = new NoOpKeyListener(this);
    public int offset;
    public int limit;
    public int total;

    /**
     * 查询服务是否开启
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        // An empty or null class name returns false before the system service is queried.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 1000 running services are scanned, and the match on class name is exact.
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                .getRunningServices(1000);
        for (int i = 0; i < serviceList.size(); i++) {
            Log.i("服务运行1：", serviceList.get(i).service.getClassName().toString() + "");
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Schedules a DelayedActionRunnable on TaskExecutor unless isDown is set, so repeated calls
     * while isDown is true have no effect.
     */
    final void refreshMessages() {
        if (!isDown) {
            TaskExecutor.execute(new DelayedActionRunnable(this));
        }
    }

    /**
     * Called at the end of findViews, after mIvMore and mIvBack have been found, because both are
     * dereferenced here.
     */
    private void bindTopBarListeners() {
        mIvMore.setOnClickListener(new PhotoClickListener(this));
        mIvBack.setOnClickListener(new ToggleClickListener(this));
    }



    /**
     * Puts a new ImageSelectFragment into fmImageList on each call. It is called from initData and
     * again when the media picker returns without RESULT_OK.
     */
    final void initImageListFragment() {
        ImageSelectFragment f = ImageSelectFragment.newInstance();
        f.setListener(new PhotoPickListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fmImageList, f, null).commit();

        // The fragment commit is asynchronous, so the send icon reflects a_2.a as it is at the
        // moment of this call.
        updateSendState();
    }

    @SuppressLint({"NewApi", "InflateParams"})
    private void initMessageList() {
        mess_lv = findViewById(com.zalrolio.module_chat.R.id.mess_lv);
        adapter = new MessageMenuAdapter(this, item);
        mess_lv.setAdapter(adapter);
    }

    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    protected void setTitleText(String title) {
        mTvTitle.setText(title);
    }



    @Override
    public void setTitle(CharSequence title) {

    }

    public void cancelToast() {
        if (null != toast) {
            toast.cancel();
        }
    }

    /**
     * Assigns every view that initData and the listeners use, so it has to run first. It also
     * commits the emoji fragment into the emojicons container.
     */
    protected void findViews() {
        mIvBack = findViewById(com.zalrolio.module_chat.R.id.iv_back);
        mIvMore = findViewById(com.zalrolio.module_chat.R.id.iv_more);
        mTvTitle = findViewById(com.zalrolio.module_chat.R.id.tv_title);
        mIvAvCall = findViewById(com.zalrolio.module_chat.R.id.iv_av_call);
        mTvActionRight = findViewById(com.zalrolio.module_chat.R.id.tv_action_right);
        mFlMsgQuote = findViewById(com.zalrolio.module_chat.R.id.fl_msg_quote);
        mTvQuoteTxt = findViewById(com.zalrolio.module_chat.R.id.tv_quote_txt);
        mIvQuoteClose = findViewById(com.zalrolio.module_chat.R.id.iv_quote_close);
        // The quote close button is bound here, not in initData.
        mIvQuoteClose.setOnClickListener(new ShowPanelClickListener(this));
        pullList = findViewById(com.zalrolio.module_chat.R.id.content_lv);
        activityRootView = findViewById(com.zalrolio.module_chat.R.id.layout_tongbao_rl);
        bottom_menu_layout = findViewById(com.zalrolio.module_chat.R.id.bottom_menu_layout);
        ll_content_layout = findViewById(com.zalrolio.module_chat.R.id.ll_content_layout);
        bottom_container_ll = findViewById(com.zalrolio.module_chat.R.id.bottom_container_ll);
        confirmLayout = findViewById(com.zalrolio.module_chat.R.id.btnConfirm);
        mEditTextContent = findViewById(com.zalrolio.module_chat.R.id.mess_et);
        mess_iv = findViewById(com.zalrolio.module_chat.R.id.mess_iv);
        emoji = findViewById(com.zalrolio.module_chat.R.id.emoji);
        photoLayout = findViewById(com.zalrolio.module_chat.R.id.photo_detail_layout);
        getSupportFragmentManager().beginTransaction()
                .replace(com.zalrolio.module_chat.R.id.emojicons, EmojiconFragment.newInstance(false)).commit();
        voiceBtn = findViewById(com.zalrolio.module_chat.R.id.voice_btn);
        emoji_group = findViewById(com.zalrolio.module_chat.R.id.emoji_group);
        send_emoji_icon = findViewById(com.zalrolio.module_chat.R.id.send_emoji_icon);
        btn_send = findViewById(com.zalrolio.module_chat.R.id.btn_send);
        menu_photo = findViewById(com.zalrolio.module_chat.R.id.menu_photo);
        menu_picture = findViewById(com.zalrolio.module_chat.R.id.menu_picture);
        tbbv = findViewById(com.zalrolio.module_chat.R.id.other_lv);
        
        // Listeners for the confirm button and the voice button, then the top bar listeners, are
        // bound only after their views have been found above.
        confirmLayout.setOnClickListener(new SendFilesClickListener(this));
        voiceBtn.setAudioFinishRecorderListener(new RecordListener(this));
        voiceBtn.setActivity(this);
        bindTopBarListeners();
    }

    /**
     * Attaches the input and panel listeners, reads the session from the intent, computes the page
     * count and calls loadMessages. It then resets the image selection and the send icon.
     */
    protected void initData() {
        mEditTextContent.addTextChangedListener(new AtMentionTextWatcher(this));
        btn_send.setOnClickListener(new SendClickListener(this));
        menu_picture.setOnClickListener(new EmojiCloseClickListener(this));
        menu_photo.setOnClickListener(new MediaPickClickListener(this));
        mEditTextContent.setOnKeyListener(keyListener);
        pullList.setOnPullRefreshListener(new ChatRefreshListener(this));
        pullList.setCanLoadMore(false);
        mess_iv.setOnClickListener(new HideEmojiClickListener(this));
        send_emoji_icon.setOnClickListener(new QuickReplyClickListener(this));
        tbbv.setOnHeadIconClickListener(new HeadIconSelectListener(this));
        emoji.setOnClickListener(new EmojiToggleClickListener(this));
        mEditTextContent.setOnClickListener(new MenuMoreClickListener(this));
        mess_lv.setOnItemClickListener(new ItemClickListener(this));

        bottomStatusHeight = StatusBarUtils.getStatusBarHeight(this);

        // Only the exact value GROUP selects the group path. A missing or other value is treated
        // as a single chat keyed by the "id" extra, or by "imId" for callers that pass only that.
        String isFlag = getIntent().getStringExtra("sessionType");
        // Defaults to 0 when the intent has no "groupId" extra.
        groupId = getIntent().getLongExtra("groupId", 0);
        // If the page count or loadMessages throws, the error is logged. page keeps its last
        // value and no messages are loaded.
        try {
            if (GROUP.equals(isFlag)) {
                page = (int) DaoFactory.getInstance().getChatMessageDao().countSessionPages(groupId, number);
            } else {
                page = (int) DaoFactory.getInstance().getChatMessageDao().countSessionPages(getIntent().getLongExtra("id", getIntent().getLongExtra("imId", 0)), number);
            }
            loadMessages();
        } catch (Exception e) {
            Log.e("ChatBaseActivity", "load messages failed", e);
        }

        // Cleared before initImageListFragment, so updateSendState finds it empty and shows the
        // normal send icon.
        a_2.a.clear();
        initImageListFragment();
    }

    protected void onSetupExtra() {

    }

    protected abstract void loadMessages();

    protected abstract void onMessagesReady();

    protected abstract void onInputReady();

    protected abstract void showMorePanel();

    protected abstract void showQuickReplies();

    /**
     * Builds an unsent ChatMessage stamped with the current time. When imagepath is null, path
     * becomes the local image, so getTbub(t, "", null, null, "/v.mp4", …) stores "/v.mp4" as
     * imageLocal.
     */
    public ChatMessage getTbub(int type, String content, String imagepath, String
            remoteImagePath, String path, String voicepath, String remoteVoicePath,
                               Float vtime, int sendState) {
        ChatMessage tb = new ChatMessage();
        tb.setTime(System.currentTimeMillis());
        tb.setMsgType(type);
        tb.setContent(content);
        tb.setImageLocal(imagepath);
        tb.setImageUrl(remoteImagePath);
        tb.setVoicePath(voicepath);
        tb.setVoiceUrl(remoteVoicePath);
        tb.setVoiceTime(vtime);
        tb.setSendState(sendState);
        if (imagepath == null) {
            tb.setImageLocal(path);
        }
        return tb;
    }

    /**
     * Returns the duration in whole seconds, truncated, so 5999 ms gives 5. Any failure, including
     * missing duration metadata that makes parseInt throw, gives 0. The retriever is released in
     * every case.
     */
    public int getVideoTime(File file) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int timeInMillis = Integer.parseInt(time);
            int duration = timeInMillis / 1000;
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        d.b("requestCode" + requestCode);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LIST_CODE: //请求所有图像文件路径
                    if (resultCode == RESULT_OK && data != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra("result");
                        // A video over 50 MB (52428800 bytes) shows a toast and returns at once.
                        // Files already sent stay sent, later files are skipped and
                        // setSendingState(true) is not called.
                        for (int i = 0; i < paths.size(); i++) {
                            File file = new File(paths.get(i));
                            if (FileTypeUtils.isVideo(file.getName())) {
                                long videoTime = getVideoTime(file);
                                if (file.length() > 50 * 1024 * 1024) {
                                    Toast.makeText(ChatBaseActivity.this, "文件大于50M，不能发送", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                sendVideo(videoTime, file.getPath());
                            } else {
                                sendImage(paths.get(i));
                            }
                        }
                        setSendingState(true);
                    }
                    return;
                // Packs the map screen's extras into a JSON string. Latitude and longitude fall
                // back to 0 when they are absent, and the screenshot path is passed both inside
                // the JSON and as its own argument.
                case REQUEST_LOCATION_CODE:
                    String imagePath = data.getStringExtra("imagePath");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("address", data.getStringExtra("title"));
                    jsonObject.put("full_address", data.getStringExtra("content"));
                    jsonObject.put("screenshots", imagePath);
                    jsonObject.put("latitude", data.getDoubleExtra("latitude", 0));
                    jsonObject.put("longitude", data.getDoubleExtra("longitude", 0));
                    sendLocation(imagePath, jsonObject.toJSONString());
                    d.b("location---" + data.getStringExtra("title") + data.getStringExtra("content")
                            + data.getDoubleExtra("latitude", 0) +
                            data.getDoubleExtra("longitude", 0)
                            + data.getStringExtra("imagePath"));
                    break;

                // Result of selectFile. Paths that don't exist are skipped silently, and an
                // exception while sending one file shows a toast and moves on to the next. An
                // oversized file returns, which stops the whole batch. Image is tested first, then
                // video, and anything else goes through sendFile.
                case 3:
                    if (data != null) {
                        ArrayList<String> filePathList = data.getStringArrayListExtra("file_path_list");
                        for (int i = 0; i < filePathList.size(); i++) {
                            String filePath = filePathList.get(i);
                            try {
                                File file = new File(filePath);
                                if (file.exists()) {
                                    if (file.length() > 50 * 1024 * 1024) {
                                        Toast.makeText(ChatBaseActivity.this, "文件大于50M，不能发送", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    LogUtil.e("longkefilePath" + filePath);
                                    if (FileTypeUtils.isImageFile(file.getName())) {//图片
                                        sendImage(filePath);
                                    } else if (FileTypeUtils.isVideoFile(file.getName())) {//视频
                                        int videoTime = getVideoTime(file);
                                        sendVideo(videoTime, filePath);
                                        LogUtil.e("longke视频");
                                    } else {
                                        sendFile(filePath);
                                        LogUtil.e("longke文件");
                                    }
                                }

                            } catch (Exception ex) {
                                Log.e("ChatBaseActivity", "send file failed: " + filePath, ex);
                                showToast("文件发送失败");
                            }
                        }

                    }
            }
        } else if (requestCode == REQUEST_LIST_CODE) {


            initImageListFragment();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(com.zalrolio.module_chat.R.layout.activity_chat);
        setStatusBarColor(com.zalrolio.common.base.R.color.white);
        EventBusUtils.register(this);

        findViews();
        initMessageList();
        initData();
    }

    @Override
    protected void onDestroy() {
        AudioPlayer.pause();
        AudioPlayer.release();
        cancelToast();
        LogUtil.i("onDestroy");
        EventBusUtils.unregister(this);
        if (null != immersionBar) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }


    /**
     * Cleared in onRequestPermissionsResult when the permission is denied. No code in this class
     * sets them back to true.
     */
    private boolean storageGranted = true;
    private boolean audioGranted = true;


    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map starts with both permissions as granted, so one missing from the result counts
        // as granted. If only RECORD_AUDIO comes back denied, only the audio toast appears.
        if (requestCode == 127) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission Denied
                storageGranted = false;
                Toast.makeText(ChatBaseActivity.this, "禁用图片权限将导致发送图片功能无法使用！", Toast.LENGTH_SHORT)
                        .show();
            }
            if (perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Permission Denied
                audioGranted = false;
                Toast.makeText(ChatBaseActivity.this, "禁用录制音频权限将导致语音功能无法使用！", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isToPhoto = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        d.b("requestCode");
        // While isToPhoto is false when the activity stops, voiceBtn.startPlayback is called.
        if (!isToPhoto)
            voiceBtn.startPlayback();
    }

    /**
     * Opens the file selector for up to 9 files with empty root and type extras. Request code 3 is
     * handled in onActivityResult.
     */
    public void selectFile() {
        Intent selectIntent = new Intent(ChatBaseActivity.this, FileSelectorActivity.class);

        selectIntent.putExtra("multi_select", true);
        selectIntent.putExtra("max_select_count", 9);
        selectIntent.putExtra("file_root", "");
        selectIntent.putExtra("file_type", "");
        startActivityForResult(selectIntent, 3);
    }

    /**
     * The dialog is built once and reused on later calls. Its three buttons are wired only on that
     * first build.
     */
    public void showCallAvDialog() {
        if (avDialog != null) {
            avDialog.showDialog();
            return;
        }
        View dialogView = View.inflate(this, com.zalrolio.module_chat.R.layout.chat_dialog_start_av, null);
        avDialog = new AppDialog(this, 4)
                .withView(dialogView)
                .build();

        dialogView.findViewById(com.zalrolio.module_chat.R.id.tv_start_video).setOnClickListener(new VideoCallClickListener(this));
        dialogView.findViewById(com.zalrolio.module_chat.R.id.tv_start_audio).setOnClickListener(new AudioCallClickListener(this));
        dialogView.findViewById(com.zalrolio.module_chat.R.id.cancel_btn).setOnClickListener(new ResetRecordClickListener(this));

        avDialog.showDialog();
    }

    private MessageMenuAdapter adapter;

    /**
     * Reusing one Toast makes a new message replace the text of the one on screen rather than
     * queue behind it.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(ChatBaseActivity.this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @SuppressLint("CheckResult")
    public void startAvCall(int type) {
        Log.d("testdl", "startAvCall----------imid:" + imId + ", displayName:" + displayName);
        if (type == 1) {
            PermissionHelper.requestPermissions(this, Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if (granted) {
                    NimHelper.getInstance().startOutgoingCall(mContext, String.valueOf(imId), displayName, type);
                }
            });
        } else {
            PermissionHelper.requestPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if (granted) {
                    NimHelper.getInstance().startOutgoingCall(mContext, String.valueOf(imId), displayName, type);
                }
            });
        }
    }

    /**
     * Uses the pressed send icon when a_2.a holds at least one entry, and the normal icon
     * otherwise.
     */
    public void updateSendState() {
        ImageView v = findViewById(com.zalrolio.module_chat.R.id.send_iv);
        if (a_2.a.size() > 0) {
            v.setImageResource(R.drawable.ic_send_p);
        } else {
            v.setImageResource(R.drawable.ic_send_n);
        }
    }

    /**
     * Called from onActivityResult with paths the user picked.
     */
    protected abstract void sendFile(String filepath);

    protected abstract void sendImage(String images);

    protected abstract void sendVideo(float vioToime, String file);

    protected abstract void sendVoice(float voiceTime, String file);

    protected abstract void uploadVoice(float voiceTime, String file);

    /**
     * Called with true after a media batch is sent and by the emoji and panel listeners.
     */
    protected abstract void setSendingState(boolean model);

    protected abstract void sendLocation(String paths, String storeEntity);

    /**
     * With resId 0, only ImmersionBar.with(this) and init() are called, and the keyboard listener is not
     * attached.
     */
    protected void setStatusBarColor(@ColorRes int resId) {
        immersionBar = ImmersionBar.with(this);
        if (resId != 0) {
            immersionBar.statusBarColor(resId);
            immersionBar.statusBarDarkFont(true);
            immersionBar.keyboardEnable(true);
            immersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The keyboard listener is attached only on this non-zero path, with the window set to
            // resize for the soft keyboard.
            immersionBar.setOnKeyboardListener(new KeyboardListener(this));
        }

        immersionBar.init();
    }

    protected void goBack() {
        // When numChat is above 1 and the chat was not opened from search, this goes to the main
        // route. Otherwise it just finishes.
        boolean isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);
        if (BaseApplication.getApplication().numChat > 1 && !isFromSearch) {
            Navigator.navigate("/main/MainActivity");
        } else {
            finish();
        }
    }
}

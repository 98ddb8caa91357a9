/*
 * Screen for a file sent in chat. It shows an icon chosen by file suffix, the name and size from
 * the message content, and one button that either downloads the file or opens it.
 * initParamsAndViews reads fileUrl, chatMessageId, fileName and isUnOpen from the intent. With
 * unOpened false, a tap starts a download whose FileDownloadCallback changes this screen's views
 * and sets unOpened. With unOpened true, the path stored on the message goes to openFileReader,
 * which opens it in the web view screen.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.net.HttpClient;
import app.util.WebViewLauncher;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.fileselector.util.FileUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.xx.roundprogressbar.RoundProgressBar;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewFileActivity extends ActionBarActivity {
    /**
     * The bound views are set by PreviewFileActivity_ViewBinding and changed by
     * FileDownloadCallback, both in this package.
     */
    @BindView(R2.id.btn_down)
    Button btnDown;
    @BindView(R2.id.file_logo_iv)
    ImageView fileLogoIv;
    @BindView(R2.id.down_menu_iv)
    ImageView downMenuIv;
    @BindView(R2.id.file_name_tv)
    TextView fileNameTv;
    @BindView(R2.id.file_size_tv)
    TextView fileSizeTv;
    @BindView(R2.id.rpb)
    RoundProgressBar rpb;
    @BindView(R2.id.progress_layout)
    FrameLayout progressLayout;
    private String fileUrl;
    /**
     * Id used to reload the ChatMessage from the dao at setup and on every tap; 0 when the extra
     * is missing.
     */
    private long chatMessageId;
    private String fileName;
    /**
     * True once the file is on the device, so taps open it instead of downloading. It comes from
     * the isUnOpen extra or is set by FileDownloadCallback.
     */
    boolean unOpened;

    @Override
    protected void initParamsAndViews() {
        actionBar.setLeftButton(R.drawable.ic_back, new PreviewFileCloseClickListener(this));
        fileUrl = getIntent().getStringExtra("fileUrl");
        chatMessageId = getIntent().getLongExtra("chatMessageId", 0);
        fileName = getIntent().getStringExtra("fileName");
        unOpened = getIntent().getBooleanExtra("isUnOpen", false);
        if (unOpened){
            btnDown.setText("用其他应用打开");
        }if (fileName.endsWith(".pdf")){
            fileLogoIv.setImageResource(R.mipmap.chat_pdf_icon);
        }else if (fileName.endsWith(".txt")){
            fileLogoIv.setImageResource(R.mipmap.chat_t_icon);
        }else if (fileName.endsWith(".xlsx") || fileName.endsWith(".xls")){
            fileLogoIv.setImageResource(R.mipmap.chat_x_icon);
        }else if (fileName.endsWith(".docx") || fileName.endsWith(".doc")){
            fileLogoIv.setImageResource(R.mipmap.chat_w_icon);
        }else if (fileName.endsWith(".pptx") || fileName.endsWith(".ppt")){
            fileLogoIv.setImageResource(R.mipmap.chat_p_icon);
        }else {
            fileLogoIv.setImageResource(R.mipmap.chat_u_icon);
        }

        // load2 must find the message, because its content is parsed at once. The header shows
        // that content's name, which the fileName extra used for the icon need not match.
        ChatMessage chatMessage = DaoFactory.getInstance().getChatMessageDao().load2(chatMessageId);
        FileMsg fileMsg = JSON.parseObject(chatMessage.getContent(), FileMsg.class);
        fileNameTv.setText(fileMsg.getFileName());
        fileSizeTv.setText(FileUtils.formatFileSize(fileMsg.getFileSize()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean supportsSwipeBack() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the download and open logic lives in this activity and
        // FileDownloadCallback.
        return null;
    }


    @OnClick(R2.id.btn_down)
    public void onViewClicked() {
        // The message is reloaded on each tap, so a path saved by FileDownloadCallback.onNext is
        // seen here.
        ChatMessage chatMessage = DaoFactory.getInstance().getChatMessageDao().load2(chatMessageId);
        if (unOpened){
            // Reads the path that FileDownloadCallback.onNext stored on the message.
            File file = new File(chatMessage.getImageLocal());
            HashMap<String, String> params2 = new HashMap<>();
            params2.put("local", "true");
            params2.put("entryId", "2");
            params2.put("allowAutoDestory", "true");
            JSONObject fileObj = new JSONObject();
            try {
                fileObj.put("pkgName", this.getApplication().getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params2.put("menuData", fileObj.toString());
            openFileReader(this, file.getAbsolutePath());
        }else {
            // The screen switches to the progress view before the request, and
            // FileDownloadCallback undoes this when the file arrives.
            btnDown.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            downMenuIv.setImageResource(R.mipmap.chat_download_stop);
            FileMsg fileMsg = JSON.parseObject(chatMessage.getContent(), FileMsg.class);
            // Downloads from the fileUrl extra, naming the file from the message content rather
            // than the fileName extra.
            downloadFile(chatMessage, fileUrl, fileMsg.getFileName());
        }

    }

    /**
     * Builds a parameter map and calls QbSdk.getMiniQBVersion with context, then opens path in the
     * web view screen, titled with the file's own name. The screen is launched from this activity,
     * not from context.
     */
    public void openFileReader(Context context, String path) {
        HashMap<String, String> params = new HashMap<>();

        params.put("local", "true");
        JSONObject fileObj = new JSONObject();
        try {
            fileObj.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("menuData", fileObj.toString());

        QbSdk.getMiniQBVersion(context);

        // The served TBS SDK has no openFileReader: its TbsReaderView, in the web view screen, reads the file.
        WebViewLauncher.openWebView(this, path, new File(path).getName());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_file;
    }

    private void downloadFile(ChatMessage chatMessage, String url, String fileName) {
        // Progress and completion come back through FileDownloadCallback, which holds this
        // activity and the message.
        HttpClient.getInstance().downloadFile(url, new FileDownloadCallback(this, fileName, chatMessage));
    }
}

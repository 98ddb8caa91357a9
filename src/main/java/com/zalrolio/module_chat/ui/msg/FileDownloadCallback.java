/*
 * Receives the result of a file download started from PreviewFileActivity and updates that screen
 * from it. When the file arrives, onNext stores the local path on the chat message, saves the
 * message and posts EVENT_CHANGE_CHAT_MESSAGE. It then either hands the file to the web view
 * screen and closes the activity, or switches the activity to its downloaded state and opens the
 * file reader. Progress values are posted to the UI thread as ProgressUpdateTask instances.
 * onError passes the message to d.b, and onCancel does nothing.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.WebViewLauncher;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.fileselector.util.FileUtils;
import com.tamic.novate.callback.RxFileCallBack;
import com.yuyh.library.imgsel.utils.d;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class:FileDownloadCallback 作用:下载文件回调
 */
class FileDownloadCallback extends RxFileCallBack {
    /**
     * Screen whose fields and views onNext and onProgress change directly, so it must stay the
     * activity that started the download.
     */
    final PreviewFileActivity activity;
    /**
     * Message this download belongs to; onNext writes the local path into it and saves it.
     */
    final ChatMessage message;

    FileDownloadCallback(PreviewFileActivity activity, String fileName, ChatMessage message) {
        // fileName is passed on to RxFileCallBack unchanged; onNext takes the displayed name from
        // the message content instead.
        super(fileName);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onCancel(Object tag, com.tamic.novate.Throwable e) {

    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable e) {
        d.b("file-----------" + e.getMessage());
    }

    @Override
    public void onNext(Object tag, File file) {
        // Storing the path here lets a later tap read it back through getImageLocal, which
        // PreviewFileActivity.onViewClicked does once unOpened is true.
        message.setImageLocal(file.getAbsolutePath());
        // The message is saved before the event is posted, so anything reacting to
        // EVENT_CHANGE_CHAT_MESSAGE sees the new local path.
        DaoFactory.getInstance().getChatMessageDao().update2(message);
        EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", message));
        FileMsg fileMsg = JSON.parseObject(message.getContent(), FileMsg.class);
        // When FileUtils.isReaderSupported rejects the name, the file goes to the web view screen
        // and this screen finishes. Otherwise the screen stays open in its downloaded state.
        if (!FileUtils.isReaderSupported(fileMsg.getFileName())) {
            WebViewLauncher.openWebView(activity, file.getAbsolutePath(), fileMsg.getFileName());
            activity.finish();
        } else {
            //有解析器解析
            activity.unOpened = true;
            // With unOpened set just above, the relabelled button opens the stored file on the
            // next tap instead of downloading again.
            activity.btnDown.setText("用其他应用打开");
            activity.btnDown.setVisibility(View.VISIBLE);
            // Hides the progress ring and restores the icon that onViewClicked swapped when the
            // download began.
            activity.progressLayout.setVisibility(View.GONE);
            activity.downMenuIv.setImageResource(R.mipmap.chat_download_start);
            HashMap<String, String> params = new HashMap<>();

            params.put("local", "true");
            params.put("entryId", "2");
            params.put("allowAutoDestory", "true");
            JSONObject fileObj = new JSONObject();
            try {
                fileObj.put("pkgName", activity.getApplication().getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("menuData", fileObj.toString());
            activity.openFileReader(activity, file.getAbsolutePath());
        }

        d.b("file-----------" + file.getAbsolutePath());
    }

    @Override
    public void onProgress(Object tag, float progress, long downloadLength, long totalLength) {
        d.b("file-----------" + progress);
        // View changes for each progress value are queued with runOnUiThread rather than made
        // here.
        activity.runOnUiThread(new ProgressUpdateTask(this, progress));

    }
}

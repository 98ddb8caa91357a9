/*
 * Receives the raw string reply of a group file upload for GroupInfoPresenter, parses it as JSON
 * and passes the extracted token to the view. Upload errors reach the view's onError, and
 * completion dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tamic.novate.callback.RxStringCallback;

/**
 * Reads file_token from the data object of the raw upload response. If data is missing,
 * the response is logged and no token is delivered.
 */
class UploadFileCallback extends RxStringCallback {

    final GroupInfoPresenter presenter;

    UploadFileCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted(Object tag) {
        presenter.getView().dismissLoading();
    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable e) {
        presenter.getView().onError(tag, e.getMessage());
    }

    @Override
    public void onNext(Object tag, String response) {
        Log.e("test003", "uploadFile--------1------" + response);
        // The reply is parsed as a JSON object first; e.g. {"data":{"file_token":"abc"}} yields
        // abc.
        JSONObject data = JSON.parseObject(response).getJSONObject("data");
        if (data == null) {
            Log.e("test003", "uploadFile--------no data------" + response);
            return;
        }
        // If data exists but has no file_token, getString returns null and null is passed to the
        // view.
        String fileToken = data.getString("file_token");
        presenter.getView().onUploadFileSuc(fileToken);
        Log.e("test003", "uploadFile--------2------" + fileToken);
    }

    @Override
    public void onCancel(Object tag, com.tamic.novate.Throwable e) {

    }
}

/*
 * Receives the raw upload reply from HttpClient.uploadFile through the RxStringCallback interface.
 * It parses the reply itself and passes the returned file token to the view.
 */
package com.zalrolio.module.user.ui.account.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tamic.novate.callback.RxStringCallback;

class UploadFileCallback extends RxStringCallback {

    final AccountInfoPresenter presenter;

    UploadFileCallback(AccountInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable throwable) {
        // Only dismisses the loading indicator; no error is passed to the view.
        presenter.getView().dismissLoading();
    }

    @Override
    public void onCompleted(Object tag) {
        // Dismisses the loading indicator that uploadFile showed.
        presenter.getView().dismissLoading();
    }

    @Override
    public void onNext(Object tag, String response) {
        Log.e("test003","uploadFile--------1------"+response);
        JSONObject jsonObject = JSON.parseObject(response);
        // The token sits under data in the parsed reply.
        JSONObject data = jsonObject.getJSONObject("data");
        // When data is missing, the method returns without notifying the view, so onUploadFileSuc
        // is not called.
        if (data == null) {
            return;
        }
        String file_token = data.getString("file_token");
        // file_token may be null if the key is absent under data.
        presenter.getView().onUploadFileSuc(file_token);
        Log.e("test003","uploadFile--------2------"+file_token);
    }

    @Override
    public void onCancel(Object tag, com.tamic.novate.Throwable throwable) {

    }
}

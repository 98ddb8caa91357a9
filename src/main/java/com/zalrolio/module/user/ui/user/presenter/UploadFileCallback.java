/*
 * Receives the raw string reply of a file upload and passes the returned file token to the view.
 * Error, cancel and completion each hide the loading indicator. A successful reply is only logged
 * and parsed.
 */
package com.zalrolio.module.user.ui.user.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tamic.novate.callback.RxStringCallback;

class UploadFileCallback extends RxStringCallback {

    final UserProfilePresenter presenter;

    UploadFileCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable e) {
        Log.e("test003", "uploadFile--------error------" + e);
        presenter.getView().dismissLoading();
    }

    @Override
    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
        Log.e("test003", "uploadFile--------cancel------" + e);
        presenter.getView().dismissLoading();
    }

    @Override
    public void onNext(Object tag, String response) {
        Log.e("test003", "uploadFile--------1------" + response);
        // Expects an object whose data member holds file_token, e.g. {"data":{"file_token":"…"}}.
        JSONObject rspJsonObject = JSON.parseObject(response);
        JSONObject data = rspJsonObject.getJSONObject("data");
        // With no data object the method returns quietly, so the view never hears of the upload
        // result.
        if (data == null) {
            return;
        }
        // A data object without file_token yields null, which is still passed to the view.
        String fileToken = data.getString("file_token");
        presenter.getView().onUploadFileSuc(fileToken);
        Log.e("test003", "uploadFile--------2------" + fileToken);
    }

    @Override
    public void onCompleted(Object tag) {
        presenter.getView().dismissLoading();
    }
}

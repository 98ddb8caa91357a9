/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (the UploadFileCallback classes handed to HttpClient.uploadFile).
 */
package com.tamic.novate.callback;

import okhttp3.ResponseBody;

/**
 * Hands the raw response text to onNext(tag, String).
 */
public abstract class RxStringCallback extends ResponseCallback<String, ResponseBody> {

    @Override
    public String onHandleResponse(ResponseBody response) throws Exception {
        return response.string();
    }
}

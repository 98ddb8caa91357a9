/*
 * Progress listener that HttpClient.uploadFile attaches to upload bodies; onProgress receives each
 * update and takes no action.
 */
package app.net;

import com.tamic.novate.download.UpLoadCallback;

class UploadProgressCallback extends UpLoadCallback {

    final HttpClient client;

    UploadProgressCallback(HttpClient httpClient) {
        client = httpClient;
    }

    @Override
    public void onProgress(Object tag, int progress, long currentLength, boolean done) {
    }

}

/*
 * Forwards each line from HttpClient's body-level logging interceptor to Logcat under the tag
 * OkHttp.
 */
package app.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

class OkHttpLogger implements HttpLoggingInterceptor.Logger {

    final HttpClient client;

    OkHttpLogger(HttpClient httpClient) {
        client = httpClient;
    }

    @Override
    public void log(String message) {
        Log.d("OkHttp", message);
    }

}

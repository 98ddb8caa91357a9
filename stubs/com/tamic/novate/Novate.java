/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (app.net.HttpClient and the callbacks handed to it). Real HTTP over OkHttp 3.12.
 */
package com.tamic.novate;

import android.content.Context;
import android.os.Environment;

import com.tamic.novate.callback.ResponseCallback;
import com.tamic.novate.callback.RxFileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request target: a shared OkHttpClient, a base URL (relative urls resolve against it,
 * absolute ones are used as they are) and the headers added to every request.
 * rx* and async* calls run on OkHttp's threads and report on the main thread; sync* calls run
 * and report on the caller's thread. rx* calls report transport failures through
 * onError/onCancel + onCompleted; async* and sync* calls through the okhttp3.Callback method
 * onFailure(Call, IOException). See ResponseCallback for the order of the callbacks.
 */
public final class Novate {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, String> headers;

    private Novate(Context context, OkHttpClient client, HttpUrl baseUrl, Map<String, String> headers) {
        this.context = context;
        this.client = client;
        this.baseUrl = baseUrl;
        this.headers = headers;
    }

    public void rxGet(String tag, String url, Map<String, ?> params, ResponseCallback callback) {
        send(tag, url, "GET", params, null, callback, true);
    }

    public void rxPost(String tag, String url, Map<String, ?> params, ResponseCallback callback) {
        send(tag, url, "POST", null, form(params), callback, true);
    }

    public void rxPut(String tag, String url, Map<String, ?> params, ResponseCallback callback) {
        send(tag, url, "PUT", null, form(params), callback, true);
    }

    public void rxPatch(String tag, String url, Map<String, ?> params, ResponseCallback callback) {
        send(tag, url, "PATCH", null, form(params), callback, true);
    }

    public void rxJson(String tag, String url, String json, ResponseCallback callback) {
        send(tag, url, "POST", null, json(json), callback, true);
    }

    public void rxJsonPut(String tag, String url, String json, ResponseCallback callback) {
        send(tag, url, "PUT", null, json(json), callback, true);
    }

    public void rxJsonPatch(String tag, String url, String json, ResponseCallback callback) {
        send(tag, url, "PATCH", null, json(json), callback, true);
    }

    public void rxJsonDelete(String tag, String url, String json, ResponseCallback callback) {
        send(tag, url, "DELETE", null, json(json), callback, true);
    }

    public void asyncJson(String tag, String url, String json, ResponseCallback callback) {
        send(tag, url, "POST", null, json(json), callback, false);
    }

    public void asyncGet(String tag, String url, Map<String, ?> params, ResponseCallback callback) {
        send(tag, url, "GET", params, null, callback, false);
    }

    /**
     * POSTs a multipart form holding the one part. Its progress, if it wraps a
     * NovateRequestBody, goes to that body's UpLoadCallback.
     */
    public void rxUploadWithPart(String url, MultipartBody.Part part, ResponseCallback callback) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build();
        send(callback.tag, url, "POST", null, body, callback, true);
    }

    public void rxDownload(String url, RxFileCallBack callback) {
        send(callback.tag, url, "GET", null, null, callback, true);
    }

    /**
     * Runs the GET on the caller's thread and reports there before returning.
     */
    public void syncGet(String tag, String url, Map<String, ?> params, ResponseCallback callback) {
        Request request;
        try {
            request = prepare(tag, url, "GET", params, null, callback);
        } catch (IllegalArgumentException e) {
            callback.fail(null, e);
            return;
        }
        Call call = client.newCall(request);
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            callback.onFailure(call, e);
            return;
        }
        callback.parse(response).run();
    }

    private void send(Object tag, String url, String method, Map<String, ?> query, RequestBody body,
                      final ResponseCallback callback, final boolean rx) {
        Request request;
        try {
            request = prepare(tag, url, method, query, body, callback);
        } catch (final IllegalArgumentException e) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.fail(null, e);
                }
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rx) {
                            callback.fail(call, e);
                        } else {
                            callback.onFailure(call, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                onMain(callback.parse(response));
            }
        });
    }

    private Request prepare(Object tag, String url, String method, Map<String, ?> query, RequestBody body,
                            ResponseCallback callback) {
        callback.tag = tag;
        if (callback instanceof RxFileCallBack) {
            ((RxFileCallBack) callback).setDestFileDir(downloadDir());
        }
        HttpUrl target = baseUrl != null ? baseUrl.resolve(url) : HttpUrl.parse(url);
        if (target == null) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        if (query != null && !query.isEmpty()) {
            HttpUrl.Builder builder = target.newBuilder();
            for (Map.Entry<String, ?> entry : query.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            target = builder.build();
        }
        Request.Builder builder = new Request.Builder().url(target).method(method, body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    private File downloadDir() {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(context.getFilesDir(), "download");
    }

    private static RequestBody form(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    private static RequestBody json(String json) {
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    private static void onMain(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    /**
     * Holds the settings; build() is cheap: the OkHttpClient is made once and made again only
     * after an interceptor, timeout or the cache setting changes.
     */
    public static final class Builder {

        private final Context context;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> networkInterceptors = new ArrayList<>();
        private int connectTimeout = 10;
        private int readTimeout = 10;
        private int writeTimeout = 10;
        private boolean cache;
        private String baseUrl;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public synchronized Builder addHeader(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public synchronized Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            client = null;
            return this;
        }

        public synchronized Builder readTimeout(int seconds) {
            readTimeout = seconds;
            client = null;
            return this;
        }

        public synchronized Builder writeTimeout(int seconds) {
            writeTimeout = seconds;
            client = null;
            return this;
        }

        /**
         * true keeps HTTP responses in a 10 MB cache under the app's cache dir.
         */
        public synchronized Builder addCache(boolean cache) {
            this.cache = cache;
            client = null;
            return this;
        }

        public synchronized Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            client = null;
            return this;
        }

        public synchronized Builder addNetworkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            client = null;
            return this;
        }

        public synchronized Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public synchronized Novate build() {
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS);
                builder.interceptors().addAll(interceptors);
                builder.networkInterceptors().addAll(networkInterceptors);
                if (cache && context != null) {
                    builder.cache(new Cache(new File(context.getCacheDir(), "novate"), 10L * 1024 * 1024));
                }
                client = builder.build();
            }
            HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
            return new Novate(context, client, base, new LinkedHashMap<>(headers));
        }
    }
}

/*
 * Sends requests through one shared Novate builder against a base URL taken from
 * ServerConfig.getRootUrl(). getInstance re-reads that root URL on every call, and each request
 * method calls applyBaseUrl before building a fresh Novate from the builder, so the current base
 * URL applies. The constructor sets version headers, 30-second timeouts, body logging through
 * OkHttpLogger, TokenInterceptor and Stetho. JsonCallback and other ResponseCallback types receive
 * the results.
 */
package app.net;

import app.util.AppUtils;
import app.util.StringUtils;

import android.util.Log;

import app.net.callback.JsonCallback;
import app.net.auth.TokenInterceptor;

import com.zalrolio.common.base.BaseApplication;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.tamic.novate.Novate;
import com.tamic.novate.callback.ResponseCallback;
import com.tamic.novate.callback.RxFileCallBack;
import com.tamic.novate.callback.RxStringCallback;
import com.tamic.novate.request.NovateRequestBody;
import com.tamic.novate.util.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({"unchecked", "unused"})
public class HttpClient {

    // Class initialization creates the single instance once, on the first getInstance call.
    private static class SingletonHolder {
        private static final HttpClient instance = new HttpClient();
    }

    // baseUrl is reset here each time, so a value set through setBaseUrl lasts only until the next
    // getInstance call.
    public static HttpClient getInstance() {
        HttpClient client = SingletonHolder.instance;
        client.baseUrl = ServerConfig.getRootUrl();
        return client;
    }

    private String baseUrl;
    public int mode = 1;
    private Novate.Builder builder = new Novate.Builder(BaseApplication.getApplication());

    // mode selects the request. 0 and unknown values send a GET with form params, 1 sends a POST
    // with form params, and 2 sends params.toJson() as a JSON body.
    private void dispatchRequest(int mode, String url, RequestParams params,
                                 String tag, ResponseCallback callback) {
        applyBaseUrl();
        Log.d("HttpUtils", baseUrl + url + params.toJson());
        switch (mode) {
            case 0:
                builder.build().rxGet(tag, url, params.getParams(), callback);
                break;
            case 1:
                builder.build().rxPost(tag, url, params.getParams(), callback);
                break;
            case 2:
                builder.build().rxJson(tag, url, params.toJson(), callback);
                break;
            case 3:
                builder.build().rxPut(tag, url, params.getParams(), callback);
                builder.build().rxPatch(tag, url, params.getParams(), callback);
                builder.build().rxGet(tag, url, params.getParams(), callback);
                break;
            case 4:
                builder.build().rxPatch(tag, url, params.getParams(), callback);
                builder.build().rxGet(tag, url, params.getParams(), callback);
                break;
            default:
                builder.build().rxGet(tag, url, params.getParams(), callback);
                break;
        }
    }

    private HttpClient() {
        String versionName = AppUtils.getVersionName();
        String[] strings = versionName.split("\\.");

        Map<String, String> headers = new HashMap<>();
        headers.put("version", versionName);
        if (strings.length == 4) {
            headers.put("build", strings[3]);
        }
        builder.addHeader(headers);
        builder.writeTimeout(30);
        builder.readTimeout(30);
        builder.connectTimeout(30);
        builder.addCache(false);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new OkHttpLogger(this));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        // As network interceptors these see the request as it goes on the wire, after the
        // application-level logging interceptor.
        builder.addNetworkInterceptor(new TokenInterceptor(BaseApplication.getApplication()));
        builder.addNetworkInterceptor(new StethoInterceptor());
        // This is only the initial base URL; applyBaseUrl overwrites it before each request.
        builder.baseUrl(ServerConfig.getRootUrl());

    }

    public void get(String url, JsonCallback callback) {
        // Sends no params and a null tag, so the request cannot be tagged.
        dispatchRequest(0, url, new RequestParams(), null, callback);
    }

    public void getWithTag(String url, String tag, JsonCallback callback) {
        dispatchRequest(0, url, new RequestParams(), tag, callback);
    }

    // Despite the name, this sends an empty parameter map; only the tag and url vary.
    public void syncGetWithParams(String tag, String url, ResponseCallback callback) {
        applyBaseUrl();
        builder.build().syncGet(tag, url, new RequestParams().getParams(), callback);
    }

    public void syncGet2(String url, ResponseCallback callback) {
        syncGetWithParams(null, url, callback);
    }

    public void asyncGetWithParams(String tag, String url, ResponseCallback callback) {
        applyBaseUrl();
        builder.build().asyncGet(tag, url, new RequestParams().getParams(), callback);
    }

    public void asyncGet2(String url, ResponseCallback callback) {
        asyncGetWithParams(null, url, callback);
    }

    public HttpClient setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public void postJson(String url, String json, ResponseCallback callback) {
        applyBaseUrl();
        com.orhanobut.logger.Logger.d(baseUrl + url + json);
        builder.build().rxJson(null, url, json, callback);
    }

    // An empty baseUrl, for example after setBaseUrl(""), is refilled from ServerConfig. The
    // builder must hold it before build(), because every request method builds a new Novate right
    // after this call.
    private void applyBaseUrl() {
        if (StringUtils.isNullOrEmpty(baseUrl))
            baseUrl = ServerConfig.getRootUrl();
        builder.baseUrl(baseUrl);
    }

    public void asyncPostJson(String url, String json, ResponseCallback callback) {
        applyBaseUrl();
        builder.build().asyncJson(null, url, json, callback);
    }

    public void deleteJson(String url, String json, ResponseCallback callback) {
        applyBaseUrl();
        builder.build().rxJsonDelete(null, url, json, callback);
    }

    public void patchJson(String url, String json, ResponseCallback callback) {
        applyBaseUrl();
        builder.build().rxJsonPatch(null, url, json, callback);
    }

    public void putJson(String url, String json, ResponseCallback callback) {
        applyBaseUrl();
        builder.build().rxJsonPut(null, url, json, callback);
    }

    // Wraps the file in a multipart/form-data body with an UploadProgressCallback and sends it as
    // form field "file" to the "files" path under the base URL.
    public void uploadFile(File file, RxStringCallback callback) {
        applyBaseUrl();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        NovateRequestBody uploadBody = Utils.createNovateRequestBody(requestBody, new UploadProgressCallback(this));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), uploadBody);
        builder.build().rxUploadWithPart("files", body, callback);
    }

    public void downloadFile(String url, RxFileCallBack callBack) {
        applyBaseUrl();
        com.orhanobut.logger.Logger.d(ServerConfig.getRootUrl() + url);
        builder.build().rxDownload(url, callBack);
    }

}

/*
 * OkHttp interceptor that reads the IM token from UserSession on every request. When the token is
 * non-empty, the request goes on with an "Authorization: JWT <token>" header; otherwise a rebuilt
 * copy with the same method and body goes on unchanged. Before that it logs whether a token
 * exists, masking the value, and the URL, then returns the chain's response.
 */
package app.net.auth;

import app.util.StringUtils;
import app.util.UserSession;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    /**
     * Held only so that UserSession can be queried on each intercepted call.
     */
    Context context;

    public TokenInterceptor( Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Read per request rather than once, so a login or logout changes the header from the next
        // request on without rebuilding the client.
        String token =  UserSession.getImToken(context);
        if (StringUtils.isEmpty(token)){
            Log.d("testdl","intercept-------token为空---");
        }
        // Only "***" or an empty string is logged, never the token itself.
        Log.d("testdl","intercept-------token---"+(StringUtils.isEmpty(token) ? "" : "***"));
        Log.d("testdl","intercept-------url---"+original.url().toString());
        Request.Builder requestBuilder;
        Request request;
        if (StringUtils.isEmpty(token)){
            requestBuilder = original.newBuilder();
            requestBuilder.method(original.method(), original.body());
            request = requestBuilder.build();
        }else {
            requestBuilder = original.newBuilder();
            // header() replaces any Authorization header already on the request instead of adding
            // a second one.
            requestBuilder.header("Authorization", "JWT " + token);
            requestBuilder.method(original.method(),original.body());
            request = requestBuilder.build();
        }
        Response response = chain.proceed(request);
        return response;
    }
}

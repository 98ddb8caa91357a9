/*
 * Parses a JSON envelope of code, msg, ack and data, turning data into the subclass's type
 * argument. onHandleResponse stores code, msg and ack in fields. onNext then passes them to
 * onResult with the parsed value. onError maps errors to a logout event, a network toast or a
 * cleared message id before calling onFailed, and onCompleted finishes with onFinish.
 */
package app.net.callback;

import app.util.NotifyUtils;
import app.util.EventBusUtils;
import app.util.ToastUtils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.google.gson.Gson;
import com.tamic.novate.Throwable;
import com.tamic.novate.callback.RxGenericsCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class AckCallback<T> extends RxGenericsCallback<T, ResponseBody> {

    protected boolean ack;

    /**
     * The type comes from the direct generic superclass, so a subclass must extend
     * AckCallback<Foo> directly. Otherwise the cast throws, the catch swallows it, and whatever
     * dataResponse already held is returned.
     */
    private T parseResponse(String responseText) {
        com.orhanobut.logger.Logger.d(JSON.toJSONString(responseText));
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            code = jsonObject.optInt("code");
            msg = jsonObject.optString("msg");
            ack = jsonObject.optBoolean("ack");
            Object objData = jsonObject.opt("data");
            // A missing data key gives null and throws here, and an empty data string throws on
            // charAt(0). Either way code, msg and ack are already stored.
            dataStr = objData.toString();
            // Non-String object types and arrays go through Gson; arrays use the full Type, so a
            // List<Foo> keeps its element type. Data starting with anything else leaves
            // dataResponse unset.
            if (dataStr.charAt(0) == '{') {
                Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                if (clazz == String.class) {
                    dataResponse = (T) dataStr;
                } else {
                    dataResponse = new Gson().fromJson(dataStr, clazz);
                }
            } else if (dataStr.charAt(0) == '[') {
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                dataResponse = new Gson().fromJson(dataStr, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataResponse;
    }

    public abstract void onFinish();

    @Override
    public void onCancel(Object Tag, Throwable e) {
    }

    @Override
    public void onCompleted(Object Tag) {
        super.onCompleted(Tag);
        onFinish();
    }

    @Override
    public void onError(Object Tag, Throwable e) {
        e.printStackTrace();
        // HTTP 401/403 posts the logout event, and 1002, 404, 1005 and 502 show a "network
        // unavailable" toast. 423 resets the saved message id to 0, and onFailed runs in every
        // case.
        if (e.getCode() == 401 || e.getCode() == 403) {
            Log.d("test9999", "onError------------------------");
            EventBusUtils.postEvent(new Event("EVENT_LOGINOUT_SUCCESS"));
        } else if (e.getCode() == 1002 || e.getCode() == 404 || e.getCode() == 1005 || e.getCode() == 502) {
            String netTips = "当前网络不可用";
            ToastUtils.showPlainToast(BaseApplication.getApplication(), netTips);
        } else if (e.getCode() == 423) {
            NotifyUtils.saveMsgId(BaseApplication.getApplication(), 0L);
        }
        Log.d("test9999", "onError------------------------" + e.getCode());
        onFailed(Tag, e);
    }

    public abstract void onFailed(Object Tag, Exception e);

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp transport failures skip onError's mapping and reach onFailed with this callback's
        // own tag.
        onFailed(this.tag, e);
    }

    @Override
    public T onHandleResponse(ResponseBody response) throws Exception {
        // new String(bytes) decodes with the platform default charset.
        String result = new String(response.bytes());
        return parseResponse(result);
    }

    public abstract void onResult(boolean ack, int code, String msg, Object Tag, T response);

    @Override
    public void onNext(Object Tag, int code, String msg, T t) {
        // Passes the code argument but the msg field set in parseResponse.
        onResult(this.ack, code, this.msg, Tag, t);
    }

}

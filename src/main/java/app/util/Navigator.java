/*
 * Starts screens either by ARouter route path, optionally with typed extras taken from a map, or
 * by Activity class through a plain Intent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面跳转：路由路径走 ARouter，Activity 类走 Intent
 */
public class Navigator {

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Each value is put as an extra of its own type, so the target reads it with the matching
     * getXxxExtra / @Autowired field type.
     */
    public static void navigateWithParams(String path, Map<String, ?> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null value matches no branch and is dropped. The order matters: a value that is both
        // Parcelable and Serializable goes as Parcelable, and types not listed, such as Short, go
        // as Serializable.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);
            } else if (value instanceof Float) {
                postcard.withFloat(key, (Float) value);
            } else if (value instanceof Parcelable) {
                postcard.withParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                postcard.withSerializable(key, (Serializable) value);
            }
        }
        postcard.navigation();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}

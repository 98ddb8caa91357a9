// Stand-in for hjq ToastUtils (com.hjq.toast, not on Maven Central): shows a real android Toast,
// with an optional custom view whose TextView (android:id/message, else the first one) gets the text.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;
    private static View customView;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        context = application;
    }

    /** Later toasts show this view; its text view receives the message. */
    public static void setView(View view) {
        if (context == null) {
            context = view.getContext().getApplicationContext();
        }
        customView = view;
        toast = null;
    }

    public static void show(int resId) {
        show(context().getText(resId));
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        // A null or empty text still builds and shows a toast in this stub, unlike ToastUtils,
        // which returns without showing anything.
        if (toast == null) {
            if (customView == null) {
                toast = Toast.makeText(context(), text, Toast.LENGTH_SHORT);
            } else {
                toast = new Toast(context());
                toast.setView(customView);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
        }
        TextView message = customView == null ? null : findMessageView(customView);
        if (message != null) {
            message.setText(text);
        } else if (customView == null) {
            toast.setText(text);
        }
        toast.show();
    }

    private static Context context() {
        if (context == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        return context;
    }

    private static TextView findMessageView(View view) {
        View byId = view.findViewById(android.R.id.message);
        return byId instanceof TextView ? (TextView) byId : firstTextView(view);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

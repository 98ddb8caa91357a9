package app.util;

import android.app.Activity;

import com.hjq.permissions.a_2;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Passes the permission callback results to the Rx emitter.
 */
final class PermissionRequestCallback implements a_2 {
    final ObservableEmitter emitter;
    final Activity activity;
    boolean denied;
    PermissionRequestCallback(ObservableEmitter emitter, Activity activity) {
        this.emitter = emitter;
        this.activity = activity;
        this.denied = false;
    }

    @Override
    public void a(List<String> permissions, boolean never) {
        // Sets denied, emits false and shows a toast.
        this.denied = true;
        this.emitter.onNext(false);
        ToastUtils.showPlainToast(this.activity, "您必须授权必要权限才可使用该功能！");
    }

    @Override
    public void b(List<String> permissions, boolean all) {
        // Once false has been emitted, b emits nothing. A subscriber never sees true after false.
        // onComplete is never called.
        if (!denied) {
            emitter.onNext(true);
        }
    }
}

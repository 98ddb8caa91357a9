package app.util;

import android.app.Activity;

import com.hjq.permissions.OnPermission;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Passes the permission callback results to the Rx emitter.
 */
final class PermissionRequestCallback implements OnPermission {
    final ObservableEmitter emitter;
    final Activity activity;
    boolean denied;
    PermissionRequestCallback(ObservableEmitter emitter, Activity activity) {
        this.emitter = emitter;
        this.activity = activity;
        this.denied = false;
    }

    @Override
    public void noPermission(List<String> permissions, boolean never) {
        // Sets denied, emits false and shows a toast.
        this.denied = true;
        this.emitter.onNext(false);
        ToastUtils.showPlainToast(this.activity, "您必须授权必要权限才可使用该功能！");
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        // Once false has been emitted, hasPermission emits nothing. A subscriber never sees true after false.
        // onComplete is never called.
        if (all && !denied) {
            emitter.onNext(true);
        }
    }
}

// Stand-in for XXPermissions (com.hjq.permissions, not on Maven Central): checks runtime
// permissions with ContextCompat and requests the missing ones through a headless fragment, then
// reports the granted and denied lists to the OnPermission callback on the main thread.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private String[] permissions = new String[0];

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        return denied(context, permissions).isEmpty();
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(final OnPermission callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String> denied = denied(activity, permissions);
                if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    report(activity, callback, permissions, denied);
                } else {
                    PermissionFragment.request(activity, denied, permissions, callback);
                }
            }
        });
    }

    static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** never is true when a denied permission may no longer be asked for ("don't ask again"). */
    static void report(Activity activity, OnPermission callback, String[] all, List<String> denied) {
        List<String> granted = new ArrayList<>(Arrays.asList(all));
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        boolean never = false;
        for (String permission : denied) {
            never |= !android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        callback.noPermission(denied, never);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
    }
}

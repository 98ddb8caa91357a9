// Part of the XXPermissions stand-in (com.hjq.permissions): a headless fragment that asks for the
// missing permissions, so the result comes back here and not through the host activity.
package com.hjq.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A;
    private List<String> denied;
    private String[] all;
    private OnPermission callback;

    static void request(Activity activity, List<String> denied, String[] all, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.denied = denied;
        fragment.all = all;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // re-created by the system after the request it belonged to was lost
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Activity activity = getActivity();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        XXPermissions.report(activity, callback, all, XXPermissions.denied(activity, all));
        callback = null;
    }
}

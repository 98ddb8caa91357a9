/*
 * Wraps runtime permission requests from the XXPermissions library in RxJava Observables and
 * offers fixed permission sets for common features. Each preset calls requestPermissions. On
 * subscription, that method checks the current grants and either emits true at once or hands the
 * emitter to a PermissionRequestCallback that reports the user's answer. The check runs on the io
 * scheduler, and results are delivered on the main thread.
 */
package app.util;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 权限请求帮助类，提供各种业务场景的组合权限请求
 */
public class PermissionHelper {

    /**
     * 使用RxJava发起权限请求
     *
     * @param activity      当前Activity
     * @param permissions   需要申请的权限数组
     * @return Observable发射权限请求结果，权限已全部授予时直接发射true
     */
    public static Observable<Boolean> requestPermissions(final Activity activity, 
                                                          final String... permissions) {
        // Nothing is checked or requested until a caller subscribes, and each subscription repeats
        // the check.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // When every listed permission is already held, no dialog is shown and a single true
            // is emitted.
            if (XXPermissions.isHasPermission(activity, permissions)) {
                emitter.onNext(true);
            } else {
                XXPermissions permissionRequest = XXPermissions.with(activity);
                permissionRequest.permission(permissions);
                // The callback receives both the emitter and the activity, so whatever it emits on
                // grant or denial reaches this subscriber.
                permissionRequest.request(new PermissionRequestCallback(emitter, activity));
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * 请求存储和相机权限
     */
    public static Observable<Boolean> requestStorageCameraPermissions(Activity activity) {
        // Every preset asks for both storage permissions plus at most one feature permission.
        return requestPermissions(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }
    
    /**
     * 请求存储和位置权限
     */
    public static Observable<Boolean> requestStorageLocationPermissions(Activity activity) {
        return requestPermissions(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    
    /**
     * 请求存储权限
     */
    public static Observable<Boolean> requestStoragePermissions(Activity activity) {
        return requestPermissions(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    
    /**
     * 请求录音和存储权限
     */
    public static Observable<Boolean> requestRecordAudioPermissions(Activity activity) {
        return requestPermissions(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }
}

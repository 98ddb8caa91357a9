/*
 * Broadcast receiver for DownloadManager completion broadcasts, tied to the download id held in
 * DownloadState. It queries the system download service for that id. A failed download is removed,
 * and a successful one opens the system package installer on the file at DownloadState.apkPath.
 */
package com.zalrolio.common.manage.updateApk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

public class UpdateAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("testUpdate", "onReceive----------------------------");
        String action = intent.getAction();
        // Other actions are ignored, and the id check skips all work while no download is recorded
        // (-1).
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            long downloadId = DownloadState.downloadId;
            if (downloadId >= 0){
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Filtering by id leaves at most one row; if the cursor is empty nothing happens,
                // but it is still closed below.
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    Log.d("testUpdate", "onReceive-------------status:" + status);
                    // 下载失败，删除下载
                    if (status == DownloadManager.STATUS_FAILED) {
                        // The failed entry is removed from the download manager.
                        downloadManager.remove(downloadId);
                    // 下载成功，弹出系统安装app界面
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL){
                        // Without a recorded APK path, the install step is skipped even after a
                        // successful download.
                        if (DownloadState.apkPath != null) {

                            Intent i = new Intent(Intent.ACTION_VIEW);
                            File apkFile = new File(DownloadState.apkPath);
                            Log.d("testUpdate", "onReceive-------------apkFile:" + apkFile);
                            if (Build.VERSION.SDK_INT >= 24) { // 记得在manifests中增加对应provider的声明
                                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
                                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else {
                                // Older releases accept the plain file URI.
                                i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            }
                            // NEW_TASK is needed because the activity is started from a receiver
                            // context, not from an activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);

                        }
                    }
                }
                cursor.close();
            }
        }
    }
}

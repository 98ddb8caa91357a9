/*
 * Paths and file helpers on external storage: fixed directories under the package name, a mount
 * check, saving a bitmap as JPEG to a camera folder, snapshotting a view, and formatting byte
 * counts. saveBitmap is the only member that writes files, and after writing it notifies the media
 * scanner and shows a toast.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrolio.common.base.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Sd卡存储管理类
 */
public class StorageUtils {


    /**
     * Built once at class load from BaseApplication.getApplication(), so the application must
     * exist before StorageUtils is first used; the other four directories hang off this root.
     */
    public final static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + BaseApplication.getApplication().getPackageName();
    public final static String imageDir = rootDir + "/Image";
    public final static String tempDir = rootDir + "/Temp";
    public final static String crashDir = rootDir + "/AppCrash";
    public final static String fileDir = rootDir + "/File";

    @Nullable
    public static String getSdcardPath() {
        String path = "";
        if (isSdcardMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // Callers must handle null when storage is not mounted.
            return null;
        }
        return path;
    }

    public static boolean isSdcardMounted() {

        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 保存快照
     */
    public static void saveBitmap(Bitmap mBitmap, String fileName, Context context) {
        if (null == mBitmap) {
            return;
        }
        // Two brand values save into DCIM/Camera and every other brand into DCIM itself; for
        // example, fileName "a.jpg" on another brand gives the external storage path plus
        // "/DCIM/a.jpg".
        String path = "";
        //小米手机
        if (Build.BRAND.equals("xiaomi")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if (Build.BRAND.equals("Huawei")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File saved = new File(path);

        // An existing file with the same name is deleted so the new snapshot replaces it.
        if (saved.exists()) {
            saved.delete();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(saved);
            // JPEG at quality 90. The flush and MediaStore insert run only when compress reports
            // success, the stream is always closed, and the insert adds a second copy through the media store.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                outputStream.flush();
                outputStream.close();
                MediaStore.Images.Media.insertImage(context.getContentResolver(), mBitmap, fileName, null);
            }
        } catch (FileNotFoundException e) {
            // Each caught exception returns before the broadcast, the toast and the recycle below.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知系统刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));

        ToastUtils.showSuccessToast("保存成功");

        // The bitmap is recycled here, so callers must not draw or reuse it after this call
        // returns normally.
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    /**
     * 获得View的快照
     */
    public static Bitmap getViewBitmap(View v) {
        // buildDrawingCache must run first so that getDrawingCache has a bitmap to return.
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long size) {
        // One decimal place: 1536 gives "1.5KB", 512 gives "512 B", and 3145728 gives "3.0MB"; no
        // unit above MB is used, so a GB-sized file still reads in MB.
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = size + " B";
        }
        if (size >= 1024 && size < 1024 * 1024) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size >= 1024 * 1024) {
            fileSizeString = df.format((double) size / (1024 * 1024)) + "MB";
        }
        return fileSizeString;
    }
}

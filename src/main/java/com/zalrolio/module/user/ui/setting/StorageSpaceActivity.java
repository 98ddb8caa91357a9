/*
 * Screen that shows how large one cache directory is and clears it on request. showCacheSize sums
 * the tree with getFolderSize and writes the total through formatFileSize. The clear button opens
 * a LoadingDialog and starts a thread running ClearCacheTask. That task deletes files via
 * deleteFilesOlderThan and clears Glide's disk cache. ClearCacheFinishRunnable and
 * ClearCacheToastRunnable then refresh the size and close the dialog on the UI thread.
 */
package com.zalrolio.module.user.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.yuyh.library.imgsel.utils.c_2;
import com.yuyh.library.imgsel.utils.d;

import java.io.File;
import java.text.DecimalFormat;

/**
 * @ Describe 存储空间
 */
public class StorageSpaceActivity extends ActionBarActivity {

    @BindView(R2.id.size_tv)
    TextView sizeTv;

    /**
     * Picks a unit by threshold: below 1024 it shows whole bytes with a space, below 1024*1024 it
     * shows KB, otherwise MB, each with one decimal. For example 512 gives "512 B", 1536 gives
     * "1.5KB" and 3145728 gives "3.0MB". A negative length falls into the bytes branch.
     */
    public static String formatFileSize(long fileLength) {
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (fileLength < 1024) {
            fileSizeString = fileLength + " B";
        }
        if (fileLength >= 1024 && fileLength < 1024 * 1024) {
            fileSizeString = df.format((double) fileLength / 1024) + "KB";
        } else if (fileLength >= (1024 * 1024)) {
            fileSizeString = df.format((double) fileLength / (1024 * 1024)) + "MB";
        }
        return fileSizeString;
    }

    /**
     * Walks the directory again on each call, so it can serve both at setup and after clearing. It
     * writes to sizeTv, so it must run on the UI thread.
     */
    final void showCacheSize() {
        File cacheDir = new File(c_2.a(this));
        long folderSize = getFolderSize(cacheDir);
        d.b("tester----" + folderSize);
        sizeTv.setText(formatFileSize(folderSize));
    }

    @Override
    protected void initView() {
        showTitle("存储空间");
        showCacheSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_storage_space;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.btn_clear)
    void onClearHostoryClicked() {
        // The dialog goes into ClearCacheTask so that the toast step, one second after the size
        // refresh, can dismiss it.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("正在清除缓存...");
        loadingDialog.show();
        // File deletion and Glide's disk clearing run on a separate thread so the UI thread stays
        // responsive while the dialog is showing.
        new Thread(new ClearCacheTask(this, loadingDialog)).start();

    }

    /**
     * Deletes, depth first, every entry whose lastModified is before expires and returns how many
     * deletes succeeded. A child directory is emptied before its own delete is tried, because
     * File.delete fails on a directory that still has contents.
     */
    final int deleteFilesOlderThan(File dir, long expires) {
        int deletedFiles = 0;
        try {
            if (dir != null && dir.isDirectory()) {
                for (File child : dir.listFiles()) {
                    if(child.isDirectory()){
                       deletedFiles += deleteFilesOlderThan(child,expires);
                    }
                    if (child.lastModified() < expires) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends this level's walk, and the count collected so far is still
            // returned; a nested call catches its own exceptions.
            e.printStackTrace();
        }
        return deletedFiles;
    }


    /**
     * 取得文件夹大小
     */
    private long getFolderSize(File f) {
        // A null or non-directory argument yields 0, so a path that points at a plain file counts
        // as empty.
        long size = 0;
        if (f == null) {
            return 0;
        }
        if (!f.isDirectory()) {
            return 0;
        } else {
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    // A subdirectory adds its own length as reported by the file system, plus the
                    // recursive total of its contents.
                    size = size + flist[i].length();
                    size = size + getFolderSize(flist[i]);
                } else if (flist[i].isFile()) {
                    size = size + flist[i].length();
                }
            }
            return size;
        }
    }
}

/*
 * Handles taps in the storage file list, looking up the tapped File by its position in the
 * activity's files list. A tap on a directory adds a path crumb and then lists that directory. In
 * multi-select mode a tap on a file toggles its selection and refreshes the count label. Otherwise
 * the single file's absolute path goes back to the caller and the activity closes.
 */
package com.zalrolio.module_chat.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.yuyh.library.imgsel.common.a_2;

import java.io.File;
import java.util.ArrayList;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FileSelectorActivity activity;

    FileItemClickListener(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = activity.files.get(position);
        if (file.isDirectory()) {
            FileSelectorActivity.addPathCrumb(activity, file);
            activity.showFiles(file);
        } else if (activity.fileAdapter.isMultiSelect()) {
            if (activity.fileAdapter.getSelectedFiles().contains(file)) {
                activity.fileAdapter.unselectFile(file);
            } else {
                activity.fileAdapter.selectFile(file);
            }
            // The count shown here comes from the size of a_2.b, not from the adapter's
            // getSelectedFiles list.
            activity.selectedCountText.setText("已选" + a_2.b.size() + "个");
        } else {
            // The single path is wrapped in an ArrayList so it travels as a list extra under the
            // file_path_list key.
            ArrayList<String> filePath = new ArrayList<String>();
            filePath.add(file.getAbsolutePath());
            Intent intent = new Intent();
            intent.putExtra("file_path_list", filePath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

/*
 * Serves the activity's files list directly, so it shows whatever showFiles loaded last. It reads
 * and writes the selection in a_2.b, the same structure canSelectMore counts. selectFile and
 * unselectFile change the selection and redraw the list themselves.
 */
package com.zalrolio.module_chat.fileselector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuyh.library.imgsel.common.a_2;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the phone-storage list: a folder or a file with its size and, in multi-select, its
 * check mark. The selection is the shared list a_2.b of paths.
 */
class PhoneFileAdapter extends BaseAdapter {
    private final FileSelectorActivity activity;
    private final boolean multiSelect;

    PhoneFileAdapter(FileSelectorActivity activity, boolean multiSelect) {
        this.activity = activity;
        this.multiSelect = multiSelect;
    }

    boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Builds fresh File objects from the stored paths, in the order a_2.b yields them.
     */
    List<File> getSelectedFiles() {
        List<File> list = new ArrayList<>();
        for (String path : a_2.b) list.add(new File(path));
        return list;
    }

    void selectFile(File file) {
        // At the limit the file is not added, but the list still redraws.
        if (activity.canSelectMore()) {
            a_2.b.add(file.getAbsolutePath());
        }
        notifyDataSetChanged();
    }

    void unselectFile(File file) {
        a_2.b.remove(file.getAbsolutePath());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.files.size();
    }

    @Override
    public File getItem(int position) {
        return activity.files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row may be passed in, so every field below must be set again for each
        // position.
        View view = convertView != null ? convertView : View.inflate(activity, R.layout.item_file_selector_file, null);
        File file = getItem(position);
        ((TextView) view.findViewById(R.id.file_title)).setText(file.getName());
        ((TextView) view.findViewById(R.id.file_size)).setText(file.isDirectory() ? "" : FileTypeUtils.formatFileSize(file.length()));
        ImageView check = (ImageView) view.findViewById(R.id.checkbox);
        // Check marks appear only in multi-select mode and only for regular files, never for
        // folders.
        check.setVisibility(multiSelect && file.isFile() ? View.VISIBLE : View.GONE);
        // The selection is matched by absolute path string.
        check.setImageResource(a_2.b.contains(file.getAbsolutePath()) ? R.drawable.btn_cb_sel : R.drawable.btn_cb_nor);
        return view;
    }
}

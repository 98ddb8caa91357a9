/*
 * Adapts the album folders for a ListView: each row shows the folder's name followed by its item
 * count in parentheses, and the folder's cover drawn through ISNav.displayImage. The adapter keeps
 * the caller's list itself rather than a copy, so every call reads whatever that list holds at the
 * time. For example, a folder named Camera with 12 items reads "Camera (12)".
 */
package com.yuyh.library.imgsel.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Folder;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.List;

/**
 * The album list: each folder's cover, name and number of items.
 */
public class f extends BaseAdapter {

    private final Context context;
    private final List<Folder> folders;

    public f(Context context, List<Folder> folders, ISListConfig config) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Folder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one; inflating with parent and false takes
        // layout params from the list without attaching the row a second time.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_img_sel_folder, parent, false);
        Folder folder = folders.get(position);
        ((TextView) view.findViewById(R.id.tvFolderName)).setText(folder.name + " (" + folder.images.size() + ")");
        // An empty folder has no cover, so no image is requested for its row.
        if (folder.cover != null) {
            ISNav.getInstance().displayImage(context, folder.cover.path, (ImageView) view.findViewById(R.id.ivFolder));
        }
        return view;
    }
}

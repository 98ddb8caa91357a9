/*
 * Binds the picker grid in a RecyclerView: each entry of the images list becomes a cell, drawn
 * through ISNav, with a play mark shown on videos. Taps go to CellClickListener, which calls the
 * c_2 listener: a for a tap on the cell, b for a tap on its check mark. The grid is redrawn when b
 * reports a change. The check state is read from the static SelectedImages.imageList on each bind,
 * so a path selected anywhere shows here the next time the cell is bound.
 */
package com.yuyh.library.imgsel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.SelectedImages;
import com.yuyh.library.imgsel.common.c_2;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.utils.StorageUtils;

import java.util.List;

/**
 * The picker's grid. With needCamera the first entry of images stands for the camera cell. In
 * multi-select a cell shows its 1-based place in the selection, or an empty check mark.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {

    final Context context;
    final List<Image> images;
    final ISListConfig config;
    final c_2 listener;

    public ImageListAdapter(Context context, List<Image> images, ISListConfig config, c_2 listener) {
        this.context = context;
        this.images = images;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the camera cell, only at position 0 and only when the config asks for the
        // camera; every other cell is type 0.
        return position == 0 && config.needCamera ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_img_sel_take_photo : R.layout.chat_item_img_sel;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Image image = images.get(position);
        // The camera cell gets the cell listener too, so a tap at position 0 reaches the c_2
        // listener like any other cell; its placeholder entry is fetched above but never drawn.
        holder.itemView.setOnClickListener(new CellClickListener(this, position, false));
        if (getItemViewType(position) == 1) {
            return;
        }
        ImageView ivImage = holder.itemView.findViewById(R.id.ivImage);
        ISNav.getInstance().displayImage(context, image.path, ivImage);
        holder.itemView.findViewById(R.id.play_iv).setVisibility(StorageUtils.isVideo(image.path) ? View.VISIBLE : View.GONE);
        View checkLayout = holder.itemView.findViewById(R.id.check_layout);
        TextView selNum = holder.itemView.findViewById(R.id.sel_num_tv);
        // In single select no check mark is shown, and only the cell tap acts.
        if (!config.multiSelect) {
            checkLayout.setVisibility(View.GONE);
            return;
        }
        checkLayout.setVisibility(View.VISIBLE);
        checkLayout.setOnClickListener(new CellClickListener(this, position, true));
        // Place in the selection by path: with selection [x, y], the cell for y gets index 1 and
        // shows 2. A path not in the selection gives -1, so the number is hidden and the empty
        // check mark is shown instead.
        int index = SelectedImages.imageList.indexOf(image.path);
        selNum.setText(String.valueOf(index + 1));
        selNum.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.ivPhotoCheaked).setVisibility(index >= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

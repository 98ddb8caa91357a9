/*
 * Grid adapter for the image picker, built on CommonAdapter. convert binds either the camera cell
 * or an image cell and attaches listener objects that hold this adapter and read its
 * package-visible context and selectListener. An image cell gets a thumbnail and a play icon when
 * c_2.b accepts its path. In multi-select mode it also shows either a selection number or the
 * check icon, based on a_2.a.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import base.adapter.CommonAdapter;
import base.adapter.CommonViewHolder;

import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.List;

/**
 * 功能：图片选择器adapter
 */
public class ImageSelectAdapter extends CommonAdapter<Image> {
    /**
     * Package-visible so the listener classes can reach it; ImageCheckClickListener casts it to
     * ChatBaseActivity.
     */
    Context context;
    private ISListConfig config;
    private boolean      showCamera;//是否显示拍照功能
    private boolean      multiSelect;//是否多选
    /**
     * Read by all three cell listeners, and each of them skips its callback while this is null.
     */
    com.yuyh.library.imgsel.common.c_2 selectListener;//图片或者拍照图标点击事件

    /**
     * 功能：构造方法
     */
    public ImageSelectAdapter(Context context, List<Image> datas, ISListConfig config) {
        super(context, datas, R.layout.chat_item_img_sel, R.layout.item_img_sel_take_photo);
        this.context = context;
        this.config = config;
    }

    /**
     * 功能：Item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 1 only while showCamera is true; every other cell is type 0.
        int type = 0;
        if (position == 0 && showCamera) {
            type = 1;
        }
        return type;
    }

    /**
     * 功能：图片选择器渲染
     */
    @Override
    protected void convert(CommonViewHolder holder, int position, final Image image) {
        // The camera cell gets only its take-photo click and then returns, so none of the image or
        // selection views below are touched.
        if (position == 0 && showCamera) {
            ImageView ivTakePhoto = holder.getView(R.id.ivTakePhoto);
            ivTakePhoto.setImageResource(R.drawable.ic_take_photo);
            ivTakePhoto.setOnClickListener(new ImageTakePhotoClickListener(this, position, image));
            return;
        }
        // Only multi-select cells get a check-area listener; the holder is passed to it so a tap
        // can redraw this cell directly.
        if (multiSelect) {
            holder.getView(R.id.check_layout).setOnClickListener(new ImageCheckClickListener(this, image, position, holder));
        }

        //图片
        holder.setOnClickListener(new ImageClickListener(this, image, position));

        ImageView ivImage   = holder.getView(R.id.ivImage);
        ImageView videoView = holder.getView(R.id.play_iv);
        // Both branches load the thumbnail the same way; only the play icon's visibility depends
        // on c_2.b.
        if (com.yuyh.library.imgsel.utils.c_2.b(image.getPath())) {
            videoView.setVisibility(View.VISIBLE);
            com.yuyh.library.imgsel.a_2.a().a(context, image.path, ivImage);
        } else {
            videoView.setVisibility(View.GONE);
            com.yuyh.library.imgsel.a_2.a().a(context, image.path, ivImage);
        }

        // The check icon is shown first, so a cell whose file is missing still shows it without a
        // number.
        if (multiSelect) {
            holder.setVisible(R.id.ivPhotoCheaked, true);
            File imageFile = new File(image.path);
            // A missing file hides the selection number and stops binding here, after the
            // thumbnail; a tap on it shows the toast.
            if (!imageFile.exists()) {
                holder.setVisible(R.id.sel_num_tv, false);
                return;
            }
            if (com.yuyh.library.imgsel.common.a_2.a.contains(image.path)) {
                // 显示该图片在已选列表中的序号（从1开始）
                int index = 0;
                // As in the check handler, the last matching entry sets the one-based number; a
                // match at index 0 shows "1".
                for (int i = 0; i < com.yuyh.library.imgsel.common.a_2.a.size(); i++) {
                    if (com.yuyh.library.imgsel.common.a_2.a.get(i).equals(image.path)) {
                        index = i + 1;
                    }
                }
                holder.setText(R.id.sel_num_tv, index + "");
                holder.setVisible(R.id.sel_num_tv, true);
                holder.setVisible(R.id.ivPhotoCheaked, false);
            } else {
                holder.setVisible(R.id.sel_num_tv, false);
                holder.setVisible(R.id.ivPhotoCheaked, true);
            }
        } else {
            holder.setVisible(R.id.ivPhotoCheaked, false);
        }
    }


    /**
     * 功能：图片选择 是否多选
     */
    public void setMultiSelect(boolean multi_select) {
        // Read only during binding, so a change takes effect once the cells are bound again.
        this.multiSelect = multi_select;
    }


    /**
     * 功能：选择监听
     */
    public void setSelectListener(com.yuyh.library.imgsel.common.c_2 selectListener) {
        this.selectListener = selectListener;
    }
}

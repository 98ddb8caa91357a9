/*
 * Handles taps on an image cell's check area. It does nothing when no selection listener is set,
 * and it shows a toast and stops when the file is missing from disk. Otherwise the listener's b
 * call decides the result. A return of 1 redraws this cell's number or check mark at once, updates
 * the send state of the host activity, which must be a ChatBaseActivity, and refreshes the whole
 * adapter.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;
import android.widget.Toast;

import base.adapter.CommonViewHolder;

import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;

import java.io.File;

class ImageCheckClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final Image              image;
    final int                position;
    final CommonViewHolder   holder;

    ImageCheckClickListener(ImageSelectAdapter adapter, Image image, int position, CommonViewHolder holder) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectListener != null) {
            File imageFile = new File(image.path);
            if (!imageFile.exists()) {
                Toast.makeText(adapter.mContext, "此文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            com.yuyh.library.imgsel.utils.d.b("imageFile.length()" + imageFile.length());
            // Any return value other than 1 leaves this cell, the activity and the adapter
            // unchanged.
            if (adapter.selectListener.b(position, image) == 1) {
                if (com.yuyh.library.imgsel.common.a_2.a.contains(image.path)) {
                    // 显示该图片在已选列表中的序号（从1开始）
                    int index = 0;
                    // The loop never breaks, so the last entry equal to the path sets the number;
                    // a match at index 2 shows "3".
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
                ((ChatBaseActivity) adapter.context).updateSendState();

                // The full refresh reruns convert for every cell, so the numbers on other selected
                // cells are recomputed from a_2.a.
                adapter.notifyDataSetChanged();
            }
        }
    }
}

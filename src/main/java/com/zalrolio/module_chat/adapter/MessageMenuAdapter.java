/*
 * ListView adapter over a fixed String array. Each row is a single text view that shows
 * items[position], and inflated rows are reused through convertView with a holder stored as the
 * view's tag.
 */
package com.zalrolio.module_chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolio.module_chat.R;

/**
 * 菜单列表adapter
 */
public class MessageMenuAdapter extends BaseAdapter {

    private Context  context;
    /**
     * Must not be null, because getCount reads its length directly.
     */
    private String[] items;

    public MessageMenuAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The row position also serves as the id, and it stays stable because the array is never
        // replaced.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MenuItemViewHolder holder;
        if (convertView == null) {
            LayoutInflater     inflater = LayoutInflater.from(context);
            // With a null parent, the root's layout_ attributes are ignored; the lint suppression
            // above covers this call.
            convertView = inflater.inflate(R.layout.layout_mess_iv_listitem, null);

            holder = new MenuItemViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            // A reused row already carries its holder as the tag, so findViewById is not repeated.
            holder = (MenuItemViewHolder) convertView.getTag();
        }

        holder.title.setText(items[position]);

        return convertView;
    }

    class MenuItemViewHolder {
        TextView title;
    }
}

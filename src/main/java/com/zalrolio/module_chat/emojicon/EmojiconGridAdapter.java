/*
 * Feeds an emoji grid from a list of Emojicons. Each cell is an EmojiconTextView built in code,
 * and a cell the grid hands back is reused.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

import java.util.List;

/**
 * The cells of an emoji grid: each shows its emoji through an EmojiconTextView.
 */
class EmojiconGridAdapter extends ArrayAdapter<Emojicon> {

    EmojiconGridAdapter(Context context, List<Emojicon> data) {
        // Resource id 0 because getView builds its views itself and never inflates a layout.
        super(context, 0, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiconTextView view = convertView instanceof EmojiconTextView
                ? (EmojiconTextView) convertView : new EmojiconTextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(26);
        // setTextSize(26) is in sp and getTextSize returns pixels, so the emoji image matches the
        // rendered text height at any screen density.
        view.setEmojiconSize((int) view.getTextSize());
        view.setText(getItem(position).getEmoji());
        return view;
    }
}

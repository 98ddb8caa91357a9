/*
 * View holder for BaseRecyclerAdapter rows that caches child view lookups and offers chainable
 * setters for text, images, visibility, listeners and spans. Each setter fetches its child through
 * getView, which checks a SparseArray before calling findViewById and stores the result.
 * Whole-item click and long-click events are forwarded to listeners that may be set after
 * construction.
 */
package com.zalrolio.common.widget.adapter;

import app.util.ImageLoader2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolio.common.base.R;
import com.zalrolio.common.widget.CircleTextImage;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private OnItemClickListener clickListener;
    private Context context;
    private OnItemLongClickListener longClickListener;
    private View rootView;
    /**
     * Maps a view id to its child view. An id that is not found is stored as null, which reads
     * back as a miss, so it is searched again on the next call.
     */
    private SparseArray<View> views;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view);
    }

    public CommonViewHolder(View itemView, Context context2) {
        super(itemView);
        this.rootView = itemView;
        this.context = context2;
        this.views = new SparseArray<>();
        // ButterKnife binds any annotated fields on this holder or a subclass to views inside
        // itemView.
        ButterKnife.bind(this, itemView);
        // Returning true consumes every long press even when no listener is set, so a click is not
        // also fired after a long press.
        itemView.setOnLongClickListener(v -> {
            OnItemLongClickListener onItemLongClickListener = this.longClickListener;
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v);
            }
            return true;
        });
        // Both lambdas read the listener fields when the event arrives, so listeners set after
        // construction still take effect.
        itemView.setOnClickListener(v -> {
            OnItemClickListener onItemClickListener = this.clickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener2) {
        this.longClickListener = longClickListener2;
    }

    /**
     * The cast to T is unchecked: asking for the wrong view type fails with ClassCastException at
     * the caller's assignment, not inside this method.
     */
    public <T extends View> T getView(int viewId) {
        View v = this.views.get(viewId);
        if (v != null) {
            return (T) v;
        }
        View v2 = this.rootView.findViewById(viewId);
        this.views.put(viewId, v2);
        return (T) v2;
    }

    public CommonViewHolder setText2(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public CommonViewHolder setCircleText(int id, String text) {
        ((CircleTextImage) getView(id)).setText4CircleImage(text);
        return this;
    }

    public CommonViewHolder setHtmlText(int id, String text) {
        TextView textView = (TextView) getView(id);
        textView.setText(Html.fromHtml(text));
        return this;
    }

    public CommonViewHolder setHighlightText(int id, String text, String keyword) {
        TextView textView = (TextView) getView(id);
        // Every occurrence of keyword is replaced with the search_key_color format string filled
        // in with that keyword, and the result is parsed as HTML. For "cat and cat" with keyword
        // "cat", both words are wrapped, and any markup already in text is parsed too.
        textView.setText(Html.fromHtml(text.replace(keyword, String.format(textView.getResources().getString(R.string.search_key_color), keyword))));
        return this;
    }

    public CommonViewHolder setTextRes(int id, int textResId) {
        ((TextView) getView(id)).setText(textResId);
        return this;
    }

    public CommonViewHolder setViewVisibility(int viewId, int visible) {
        getView(viewId).setVisibility(visible);
        return this;
    }

    public CommonViewHolder loadImageWithPlaceholder(int viewId, String url, String placeholder) {
        // Loads the url through ImageLoader2.loadAvatar, passing the placeholder string along with
        // the target view.
        ImageLoader2.loadAvatar((ImageView) getView(viewId), url, placeholder);
        return this;
    }

    public CommonViewHolder loadImage(int id, String url) {
        ImageView imageView = (ImageView) getView(id);
        ImageLoader2.loadImage(imageView, url);
        return this;
    }

    public CommonViewHolder loadImageUrl(int id, String url) {
        ImageView imageView = (ImageView) getView(id);
        ImageLoader2.loadHeadImage(imageView, url);
        return this;
    }

    public CommonViewHolder setImageResource2(int id, int imgId) {
        ((ImageView) getView(id)).setImageResource(imgId);
        return this;
    }

    public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setBackgroundResource2(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    // pos: 1 = left, 2 = top, 3 = right, 4 = bottom
    public CommonViewHolder setCompoundDrawable(int viewId, Drawable d, int pos) {
        TextView textView = (TextView) getView(viewId);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set here
        // from the drawable's minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        // Each branch replaces all four drawables, which clears the other sides. A pos outside 1
        // to 4 leaves the view unchanged.
        if (pos == 1) {
            textView.setCompoundDrawables(d, null, null, null);
        } else if (pos == 2) {
            textView.setCompoundDrawables(null, d, null, null);
        } else if (pos != 3) {
            if (pos == 4) {
                textView.setCompoundDrawables(null, null, null, d);
            }
        } else {
            textView.setCompoundDrawables(null, null, d, null);
        }
        return this;
    }

    public CommonViewHolder clearCompoundDrawables(int viewId) {
        ((TextView) getView(viewId)).setCompoundDrawables(null, null, null, null);
        return this;
    }

    public CommonViewHolder setSelected2(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public CommonViewHolder setHighlightRange(int id, String text, int start, int end) {
        TextView textView = (TextView) getView(id);
        // When start is greater than end, the plain text is shown. Otherwise the characters from
        // start up to end are colored main_red, and indexes beyond the text length make setSpan
        // throw.
        if (start > end) {
            textView.setText(text);
            return this;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // For "hello" with start 1 and end 3, only "el" is colored.
        style.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.main_red)), start, end, 34);
        textView.setText(style);
        return this;
    }

    public CommonViewHolder setSpannableText(int id, SpannableStringBuilder ssb) {
        ((TextView) getView(id)).setText(ssb);
        return this;
    }
}

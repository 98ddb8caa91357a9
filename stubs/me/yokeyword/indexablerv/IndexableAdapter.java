// Stand-in for IndexableRecyclerView's content adapter (me.yokeyword.indexablerv, not on Maven
// Central): the caller makes and binds the index-title and content rows; IndexableLayout sorts the
// items by the pinyin of their index field and lays them out under one title per letter.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private List<T> items = new ArrayList<>();
    OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The list is kept, not copied: change it and call notifyDataSetChanged to show the change. */
    public void setDatas(List<T> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void notifyDataSetChanged() {
        if (layout != null) layout.refresh();
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition: index in the list handed to setDatas; currentPosition: row in the list view. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}

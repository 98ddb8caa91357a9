// Stand-in for IndexableRecyclerView's header adapter (me.yokeyword.indexablerv): rows pinned above
// the indexed list under their own index mark, with an optional title row.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String index;
    final String indexTitle;
    final List<T> datas;
    OnItemHeaderClickListener<T> headerClickListener;
    IndexableLayout layout;

    /** index: the mark in the index bar; indexTitle: the title row's text, none when null. */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The view type of this header's rows: unique among the layout's headers. */
    public abstract int getItemViewType();

    public void setOnItemHeaderClickListener(OnItemHeaderClickListener<T> listener) {
        headerClickListener = listener;
    }

    public void notifyDataSetChanged() {
        if (layout != null) layout.refresh();
    }

    public interface OnItemHeaderClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }
}

// Stand-in for IndexableRecyclerView's SimpleHeaderAdapter (me.yokeyword.indexablerv): a header
// whose rows look like the content rows, and whose taps go to the content click listener.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Reuses the content adapter's view holders and binding for header rows, and reports taps to its
 * content listener with originalPosition -1.
 */
public class SimpleHeaderAdapter<T extends IndexableEntity> extends IndexableHeaderAdapter<T> {
    private final IndexableAdapter<T> adapter;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return adapter.onCreateContentViewHolder(parent);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
        adapter.onBindContentViewHolder(holder, entity);
        holder.itemView.setOnClickListener(v -> {
            if (adapter.contentClickListener != null)
                adapter.contentClickListener.onItemClick(v, -1, holder.getAdapterPosition(), entity);
        });
    }

    @Override
    public int getItemViewType() {
        return IndexableAdapter.TYPE_CONTENT;
    }
}

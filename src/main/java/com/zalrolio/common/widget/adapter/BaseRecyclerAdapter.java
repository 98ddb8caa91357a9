/*
 * Generic RecyclerView adapter that inflates one item layout for every non-null entry and leaves
 * binding to the subclass's convert method. A null entry in the data list marks a load-more
 * footer, which gets its own layout with an indeterminate progress bar. The list passed to the
 * constructor is kept as is, so the add, replace and clear methods here change that same list
 * object.
 */
package com.zalrolio.common.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalrolio.common.base.R;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD_MORE = 1;
    private final Context context;
    private List<T> data;
    private final LayoutInflater inflater;
    private int layoutId;

    public abstract void convert(CommonViewHolder holder, T t, int position);

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.data = data;
        this.layoutId = layoutId;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void addItem(T item) {
        this.data.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        // Unlike clearData, this empties the list without notifying the RecyclerView, so the
        // displayed rows are not updated until a later notify call.
        this.data.clear();
    }

    /**
     * The list is cleared before the new items are copied in, so passing the list returned by
     * getData() as newData leaves the adapter empty.
     */
    public void replaceData(List<T> newData) {
        this.data.clear();
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items. The other methods here use data without a null check.
        List<T> list = this.data;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    // A null item stands for the load-more footer
    @Override
    public int getItemViewType(int position) {
        // For data [a, b, null], positions 0 and 1 give type 0 and position 2 gives the footer
        // type 1.
        return this.data.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonViewHolder) {
            // Item holders get the raw entry and its position. Footer holders only restart their
            // spinner.
            convert((CommonViewHolder) holder, this.data.get(position), position);
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the subclass's item layout wrapped in a CommonViewHolder, and type 1 gets
        // the footer layout. Any other type returns null, which this class's getItemViewType never
        // produces.
        if (viewType == 0) {
            View view = this.inflater.inflate(this.layoutId, parent, false);
            return new CommonViewHolder(view, this.context);
        } else if (viewType != 1) {
            return null;
        } else {
            View view2 = this.inflater.inflate(R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(view2);
        }
    }

    /**
     * Holds the footer's progress bar, looked up once by id when the holder is created.
     */
    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadMoreViewHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}

/*
 * Adapter for an indexable RecyclerView list of countries. The library asks it for two kinds of
 * rows: title rows, which show an index string, and content rows, which show one CountryEntity as
 * its area name followed by a plus sign and its code. Each kind has its own layout and private
 * ViewHolder, created in onCreate*ViewHolder and filled in the matching onBind*ViewHolder. The
 * casts in the bind methods depend on this pairing: title binds only receive holders made by
 * onCreateTitleViewHolder, and content binds only receive holders made by
 * onCreateContentViewHolder.
 */
package com.zalrolio.module.user.adapter.country;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrolio.module.user.R;
import com.zalrolio.module.user.bean.CountryEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CountryAdapter extends IndexableAdapter<CountryEntity>{
    private Context context;
    private LayoutInflater inflater;

    public CountryAdapter(Context context) {
        this.context=context;
        // The inflater is built once here and reused for every row created.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView itself adds the row to its parent.
        View view = inflater.inflate(R.layout.indexable_item_index, parent, false);
        return new CountryAdapter.IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.user_item_country, parent, false);
        return new CountryAdapter.CountryViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexChar) {
        CountryAdapter.IndexViewHolder vh = (CountryAdapter.IndexViewHolder) holder;
        // indexChar is shown as given, for example "A" for the header above entries under A.
        vh.indexView.setText(indexChar);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CountryEntity entity) {
        CountryAdapter.CountryViewHolder vh = (CountryAdapter.CountryViewHolder) holder;
        // An entity with area name "Sample" and code "44" is shown as "Sample +44"; the plus sign
        // is added here, so the code must not carry its own.
        vh.nameView.setText(String.format("%s +%s",entity.getAreaName(),entity.getCode()));
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title layout must contain a TextView with id tv_index, or the cast fails or the
            // field is null.
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The country row layout must contain a TextView with id tv_name.
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}

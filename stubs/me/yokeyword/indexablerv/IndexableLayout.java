// Stand-in for IndexableRecyclerView's layout (me.yokeyword.indexablerv, not on Maven Central): a
// RecyclerView with header rows first, then the adapter's items sorted by the pinyin of their index
// field (pinyin4j) under one title row per letter ("#" for the rest, last), an index bar of those
// letters on the right that scrolls to them, and an overlay showing the letter picked. Sorting is
// synchronous.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Flattens header adapters and an IndexableAdapter's items into one row list shown by an inner
 * RecyclerView. refresh puts each header's optional title row and its items first, then converts
 * each item's index field to pinyin, writes it back through setFieldPinyinIndexBy and sorts the
 * items by upper-case first letter, with "#" last. Each letter gets a title row and a mark in the
 * index bar; tapping a mark scrolls to that row and shows the letter in the overlay for 500 ms.
 * Setting the adapter, adding or removing a header and either adapter's notifyDataSetChanged all
 * rebuild the rows.
 */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Rows rowsAdapter = new Rows();
    private IndexableAdapter adapter;
    private boolean fastCompare = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(0xffffffff);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0xff888888);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        overlay.setBackgroundColor(color);
    }

    /** true: items are ordered by their first letter only, keeping the list's order within a letter. */
    public void setFastCompare(boolean fastCompare) {
        this.fastCompare = fastCompare;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(rowsAdapter);
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        header.layout = this;
        headers.add(header);
        refresh();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> header) {
        header.layout = null;
        headers.remove(header);
        refresh();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Rebuilds the rows from the headers and the adapter's items. */
    @SuppressWarnings("unchecked")
    void refresh() {
        rows.clear();
        List<String> marks = new ArrayList<>();
        List<Integer> markRows = new ArrayList<>();
        for (IndexableHeaderAdapter header : headers) {
            if (header.index != null) { marks.add(header.index); markRows.add(rows.size()); }
            if (header.indexTitle != null) rows.add(new Row(IndexableAdapter.TYPE_TITLE, header.indexTitle, null, -1, null));
            for (Object item : header.datas) rows.add(new Row(header.getItemViewType(), null, item, -1, header));
        }
        if (adapter != null) {
            List<Row> sorted = new ArrayList<>();
            List<IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity item = items.get(i);
                String pinyin = pinyin(item.getFieldIndexBy());
                item.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                Row row = new Row(IndexableAdapter.TYPE_CONTENT, first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", item, i, null);
                row.pinyin = pinyin.toUpperCase();
                sorted.add(row);
            }
            Collections.sort(sorted, (a, b) -> {
                int byLetter = a.title.equals(b.title) ? 0 : "#".equals(a.title) ? 1 : "#".equals(b.title) ? -1 : a.title.compareTo(b.title);
                return byLetter != 0 || fastCompare ? byLetter : a.pinyin.compareTo(b.pinyin);
            });
            String letter = null;
            for (Row row : sorted) {
                if (!row.title.equals(letter)) {
                    letter = row.title;
                    marks.add(letter);
                    markRows.add(rows.size());
                    rows.add(new Row(IndexableAdapter.TYPE_TITLE, letter, null, -1, null));
                }
                rows.add(row);
            }
        }
        indexBar.removeAllViews();
        for (int i = 0; i < marks.size(); i++) {
            TextView mark = new TextView(getContext());
            mark.setText(marks.get(i));
            mark.setPadding(dp(6), dp(1), dp(6), dp(1));
            final String text = marks.get(i);
            final int position = markRows.get(i);
            mark.setOnClickListener(v -> scrollTo(text, position));
            indexBar.addView(mark);
        }
        rowsAdapter.notifyDataSetChanged();
    }

    private void scrollTo(String mark, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        else recyclerView.scrollToPosition(position);
        overlay.setText(mark);
        overlay.setVisibility(VISIBLE);
        removeCallbacks(hideOverlay);
        postDelayed(hideOverlay, 500);
    }

    private final Runnable hideOverlay = () -> IndexableLayout.this.overlay.setVisibility(GONE);

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    static {
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** Each Chinese character becomes its first reading without tone; other characters stay. */
    static String pinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) return "";
        for (char c : text.trim().toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private static class Row {
        final int type;
        final String title;
        final Object item;
        final int originalPosition;
        final IndexableHeaderAdapter header;
        String pinyin;

        Row(int type, String title, Object item, int originalPosition, IndexableHeaderAdapter header) {
            this.type = type;
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == IndexableAdapter.TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            for (IndexableHeaderAdapter header : headers)
                if (header.getItemViewType() == viewType) return header.onCreateContentViewHolder(parent);
            return adapter.onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == IndexableAdapter.TYPE_TITLE) {
                holder.itemView.setOnClickListener(null);
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.header != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (row.header.headerClickListener != null)
                        row.header.headerClickListener.onItemClick(v, holder.getAdapterPosition(), row.item);
                });
                row.header.onBindContentViewHolder(holder, row.item);
            } else {
                holder.itemView.setOnClickListener(v -> {
                    if (adapter.contentClickListener != null)
                        adapter.contentClickListener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.item);
                });
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.item);
            }
        }
    }
}

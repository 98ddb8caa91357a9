/*
 * A grid of emoji cells backed by one list that its adapter reads. setEmojicons refills that list
 * and notifies the adapter, and item clicks are forwarded to the registered listener as the
 * clicked Emojicon. Page 0 shows the array the caller gives, while any other page loads its own
 * array from Emojicon.getEmojicons. For save and restore, the page, array, system-default flag and
 * scroll offsets are packed into SavedState, and restore replays setEmojicons with them to rebuild
 * the grid.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EmojiconGridView extends GridView implements AdapterView.OnItemClickListener {

    private Emojicon[] emojicons;

    /**
     * The adapter holds this same list instance, so it has to be changed in place (clear, addAll)
     * and never replaced.
     */
    private List<Emojicon> emojiconList;

    private EmojiconEvents.OnEmojiconClickedListener emojiconClickListener;

    private boolean useSystemDefault;

    private EmojiconGridAdapter adapter;
    private int page;

    public EmojiconGridView(Context context) {
        this(context, null);
    }

    public EmojiconGridView(Context context, AttributeSet attrs) {
        // Default styling comes from the emojiconGridViewStyle theme attribute.
        super(context, attrs, R.attr.emojiconGridViewStyle);
        setOnItemClickListener(this);
        // Without save enabled, the framework does not call onSaveInstanceState for this view.
        setSaveEnabled(true);
        emojiconList = new ArrayList<>();
        adapter = new EmojiconGridAdapter(context, emojiconList);
        setAdapter(adapter);
    }

    public void setEmojicons(int page, Emojicon[] emojicons, boolean useSystemDefault) {
        this.page = page;
        // For a non-zero page the emojicons argument is ignored. For example, setEmojicons(2, arr,
        // false) shows Emojicon.getEmojicons(2) and discards arr.
        if (this.page != 0) this.emojicons = Emojicon.getEmojicons(page);
        else this.emojicons = emojicons;
        this.useSystemDefault = useSystemDefault;
        // A null array gives an empty grid rather than an exception.
        if (this.emojicons == null) {
            emojiconList.clear();
        } else {
            emojiconList.clear();
            Collections.addAll(emojiconList, this.emojicons);
        }
        // The adapter reads emojiconList directly, so without this notification the grid keeps
        // showing the old cells.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (emojiconClickListener != null) {
            // The item is taken from the adapter at the clicked position, so it matches the
            // displayed cell. Clicks are dropped while no listener is set.
            emojiconClickListener.onEmojiconClicked((Emojicon) adapterView.getItemAtPosition(i));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not built by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.page = ss.page;
        this.emojicons = ss.emojicons;
        this.useSystemDefault = ss.useSystemDefault;
        setScrollX(ss.scrollX);
        setScrollY(ss.scrollY);
        // The list is rebuilt from the restored values: page 0 uses the saved array, and other
        // pages load their array again.
        setEmojicons(page, emojicons,useSystemDefault);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.emojicons = this.emojicons;
        ss.page = this.page;
        ss.useSystemDefault = this.useSystemDefault;
        ss.scrollX = getScrollX();
        ss.scrollY = getScrollY();
        return ss;
    }

    public static class SavedState extends BaseSavedState {
        int page;
        Emojicon [] emojicons;
        boolean useSystemDefault;
        int scrollX;
        int scrollY;


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.page);
            out.writeParcelableArray(this.emojicons, flags);
            // The boolean is written as 1 or 0. The Parcel constructor must read the fields back
            // in exactly this order.
            out.writeInt(this.useSystemDefault?1:0);
            out.writeInt(this.scrollX);
            out.writeInt(this.scrollY);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.page = in.readInt();
            Parcelable[] parcelables = in.readParcelableArray(Emojicon.class.getClassLoader());
            // readParcelableArray returns a Parcelable[], which cannot be cast to Emojicon[], so
            // copyOf builds a correctly typed array. A null array written out comes back as null.
            this.emojicons = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, Emojicon[].class);
            this.useSystemDefault = in.readInt()!=0;
            this.scrollX = in.readInt();
            this.scrollY = in.readInt();
        }


        /**
         * The Parcelable creator that Android uses to rebuild a SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new SavedStateCreator();
    }

    public void setOnEmojiconClickedListener(EmojiconEvents.OnEmojiconClickedListener listener) {
        this.emojiconClickListener = listener;
    }
}

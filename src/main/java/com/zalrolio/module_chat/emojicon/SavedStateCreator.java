/*
 * Rebuilds EmojiconGridView.SavedState from a Parcel when the framework restores state.
 */
package com.zalrolio.module_chat.emojicon;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;

/**
 * Creator of EmojiconGridView.SavedState, through its private Parcel constructor.
 */
class SavedStateCreator implements Parcelable.Creator<EmojiconGridView.SavedState> {

    @Override
    public EmojiconGridView.SavedState createFromParcel(Parcel in) {
        try {
            Constructor<EmojiconGridView.SavedState> c =
                    EmojiconGridView.SavedState.class.getDeclaredConstructor(Parcel.class);
            // The constructor is private, so it must be made accessible. Any reflection failure is
            // rethrown as an unchecked IllegalStateException.
            c.setAccessible(true);
            return c.newInstance(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public EmojiconGridView.SavedState[] newArray(int size) {
        return new EmojiconGridView.SavedState[size];
    }
}

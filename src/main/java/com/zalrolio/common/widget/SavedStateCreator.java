/*
 * Parcelable creator that rebuilds SlideLayout.SavedState objects from a Parcel and allocates
 * arrays of them, for Android's saved view state mechanism.
 */
package com.zalrolio.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlideLayout.SavedState> {
    @Override
    public SlideLayout.SavedState createFromParcel(Parcel in) {
        return new SlideLayout.SavedState(in);
    }

    @Override
    public SlideLayout.SavedState[] newArray(int size) {
        return new SlideLayout.SavedState[size];
    }
}

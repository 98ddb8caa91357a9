package com.zalrolio.module_chat.emojicon.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One emoji: its text (a code point as a string) and the placeholder image that shows it
 * (drawable emoji_&lt;hex code point&gt;).
 */
public class Emojicon implements Parcelable {
    /** The emoji set, one page; every code point has its drawable. */
    static final int[] CODE_POINTS = {
            0x1f600, 0x1f601, 0x1f602, 0x1f603, 0x1f604, 0x1f605, 0x1f606, 0x1f609,
            0x1f60a, 0x1f60b, 0x1f60d, 0x1f60e, 0x1f612, 0x1f613, 0x1f614, 0x1f618,
            0x1f61c, 0x1f620, 0x1f622, 0x1f62d, 0x1f631, 0x1f44d, 0x1f44f, 0x1f389};

    private String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public static Emojicon fromString(String emoji) {
        return new Emojicon(emoji);
    }

    /** The emojicons of a page (1-based); pages past the set are empty. */
    public static Emojicon[] getEmojicons(int page) {
        if (page > 1) return new Emojicon[0];
        Emojicon[] list = new Emojicon[CODE_POINTS.length];
        for (int i = 0; i < list.length; i++) list[i] = fromCodePoint(CODE_POINTS[i]);
        return list;
    }

    /** The name of the drawable for a code point, or null when the set has none. */
    public static String drawableName(int codePoint) {
        for (int c : CODE_POINTS) {
            if (c == codePoint) return "emoji_" + Integer.toHexString(c);
        }
        return null;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emoji);
    }

    public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
        @Override
        public Emojicon createFromParcel(Parcel in) {
            return new Emojicon(in.readString());
        }

        @Override
        public Emojicon[] newArray(int size) {
            return new Emojicon[size];
        }
    };
}

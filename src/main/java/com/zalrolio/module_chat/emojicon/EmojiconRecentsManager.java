/*
 * A process-wide list of recently used emoji, mirrored as one comma-separated string in the
 * "emojicon" shared preferences. The single instance loads that string when it is created. The
 * overridden add methods trim the list to 40 entries, and those methods and remove(Object) write
 * the whole list back after each call. The last opened recents page is stored separately as an
 * int.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class EmojiconRecentsManager extends ArrayList<Emojicon> {
    /**
     * Created on the first getInstance call, and later calls return it whatever context they pass.
     */
    private static EmojiconRecentsManager instance;
    private static final Object lock = new Object();

    private static int maxRecents = 40;

    private Context context;

    private EmojiconRecentsManager(Context context) {
        // 构造函数
        this.context = context.getApplicationContext();
        loadRecents();
    }

    public static EmojiconRecentsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EmojiconRecentsManager(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("emojicon", Context.MODE_PRIVATE);
    }

    // 从 sharedpreferences 中加载最近使用的表情
    private void loadRecents() {
        // A missing key gives an empty string, which yields no tokens and so an empty list.
        String recents = getPrefs().getString("recent_emojis", "");
        StringTokenizer stringTokenizer = new StringTokenizer(recents, ",");
        while (stringTokenizer.hasMoreTokens()) {
            // Each token goes through the overridden add, so the list is trimmed and saved again
            // once per loaded entry.
            add(Emojicon.fromString(stringTokenizer.nextToken()));
        }
    }

    // 每一次添加或删除都会自动保存一次
    private void saveRecents() {
        StringBuilder str = new StringBuilder();
        for (int i = 0, l = size(); i < l; i++) {
            // Entries are joined with commas and no trailing comma, so three emoji A, B and C are
            // stored as "A,B,C".
            str.append(get(i).getEmoji());
            if (i < l-1) {
                str.append(",");
            }
        }
        // commit writes synchronously on the calling thread.
        getPrefs().edit().putString("recent_emojis", str.toString()).commit();
    }

    @Override
    public boolean remove(Object object) {
        boolean val = super.remove(object);
        saveRecents();
        return val;
    }

    public int getRecentPage() {
        return getPrefs().getInt("recent_page", 0);
    }

    public void setRecentPage(int page) {
        getPrefs().edit().putInt("recent_page", page).commit();
    }

    @Override
    public boolean add( Emojicon object) {
        boolean val = super.add(object);
        // Appending drops the oldest entries from index 0. With 40 entries, adding a 41st removes
        // index 0 and leaves 40.
        while (size() > maxRecents) {
            // remove(int) is not overridden, so trimming does not save once per removal. The
            // single save comes after the loop.
            super.remove(0);
        }
        saveRecents();
        return val;
    }

    @Override
    public void add(int location, Emojicon object) {
        super.add(location, object);
        // Inserting at the front trims from the tail. With 40 entries, add(0, e) gives 41, and
        // index 40, the last, is removed. Inserts at any other position trim from the head.
        if (location == 0) {
            while (size() > maxRecents) {
                super.remove(maxRecents);
            }
        } else {
            while (size() > maxRecents) {
                super.remove(0);
            }
        }
        saveRecents();
    }

}

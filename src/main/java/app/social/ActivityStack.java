/*
 * Keeps a set of live Activity objects so that all of them can be finished in one call. Callers
 * register and unregister each activity, and finishAll finishes every registered one and empties
 * the set.
 */
package app.social;

import android.app.Activity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Activity统一管理类
 */
public class ActivityStack {
    /**
     * A HashSet stores a repeated registration only once, and the order in which finishAll visits
     * activities is unspecified.
     */
    private Set<Activity> activities;

    public ActivityStack() {
        activities = new HashSet<Activity>();
    }

    public void register(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
            // Removing through the iterator lets the set empty itself during the loop without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }
}

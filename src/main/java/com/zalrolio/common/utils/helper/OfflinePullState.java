/*
 * Tracks four offline-pull stages as 0/1 flags in a process-wide singleton. markFlag sets one flag
 * and, once all four are 1, sets allPulled and calls NotifyUtils.startAlarm. resetFlags clears
 * every flag for a new round.
 */
package com.zalrolio.common.utils.helper;

import app.util.NotifyUtils;

import android.util.Log;

/**
 * OfflinePullState 离线拉取状态管理器。
 * <p>
 * 职责：跟踪4个离线拉取标志的完成状态，
 * 当全部拉取完成时调用 NotifyUtils.startAlarm()。
 * 单例模式，内置静态内部类实现线程安全。
 * </p>
 */
public class OfflinePullState {

    private final int flagCount = 4;
    private boolean allPulled = false;
    private int[] flags = new int[flagCount];

    private OfflinePullState() {
    }

    private static class InstanceHolder {
        private static final OfflinePullState instance = new OfflinePullState();
    }

    public static OfflinePullState getInstance() {
        return InstanceHolder.instance;
    }

    public void resetFlags() {
        for (int i = 0; i < flagCount; i++) {
            flags[i] = 0;
        }
        allPulled = false;
    }

    public boolean isFlag3Set() {
        return flags[3] == 1;
    }

    public boolean isFlag2Set() {
        return flags[2] == 1;
    }

    public int getFlag(int idx) {
        return flags[idx];
    }

    /**
     * idx must be between 0 and 3, or the array access throws. Once all flags are set, each
     * further markFlag call alarms again; for example, calling markFlag(2) twice after completion
     * alarms twice.
     */
    public void markFlag(int idx) {
        flags[idx] = 1;
        boolean all = true;
        for (int v : flags) {
            if (v == 0) {
                all = false;
                break;
            }
        }
        if (all) {
            allPulled = true;
            Log.d("testnotice", "全部离线拉取完成=========================");
            NotifyUtils.startAlarm();
        }
    }
}

package com.zalrolio.im.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Lets the main looper, the queued sync work and the in-process server run until a condition holds.
 */
public final class Await {
    private Await() {
    }

    public static void until(String what, Callable<Boolean> condition) {
        until(what, 15000, condition);
    }

    public static void until(String what, long timeoutMs, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Jobs.run();
                if (met(condition)) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean met(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (NullPointerException notStoredYet) {
            // the row the condition reads may not be stored yet
            return false;
        }
    }

    /** Runs the app until its syncs are done: twice in a row no sync work queued, no request on its way, nothing due on the looper. */
    public static void synced(String what) {
        int[] quiet = {0};
        until(what, () -> {
            boolean idle = Jobs.WORK.isEmpty() && !Fresh.busy() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 2;
        });
    }

    /** Runs the app until the sync that the socket starts two seconds after it opens has run and its work is done. */
    public static void startUpSynced() {
        until("the start-up sync", () -> Jobs.RAN.contains("getRes"));
        synced("the start-up sync");
    }

    /** Runs the looper and the sync work for a while, for checks that something does not happen. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Jobs.run();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

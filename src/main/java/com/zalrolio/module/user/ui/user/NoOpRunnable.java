/*
 * Runnable whose run method does nothing; it holds the AvatarLoadTask passed in.
 */
package com.zalrolio.module.user.ui.user;

class NoOpRunnable implements Runnable {
    final AvatarLoadTask host;

    NoOpRunnable(AvatarLoadTask host) {
        this.host = host;
    }

    @Override public void run() {
    }
}

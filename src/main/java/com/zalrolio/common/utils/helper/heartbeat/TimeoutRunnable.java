/*
 * Reports a timeout to the timer's error callback with code 1 once the delay runs out.
 */
package com.zalrolio.common.utils.helper.heartbeat;

class TimeoutRunnable implements Runnable {
    final RequestTimer timer;

    TimeoutRunnable(RequestTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.errorCallback.onBusError(1, "请求超时");
    }
}

/*
 * Finishes a submit one second after onSubmitClicked: it hides the loader, shows a success toast
 * and closes with result code 1001, which makes ReportSelActivity close too.
 */
package com.zalrolio.module_chat.ui.report;

import app.util.ToastUtils;

import com.zalrolio.module_chat.R;

class SubmitDoneRunnable implements Runnable {
    final ReportSubmitActivity activity;

    SubmitDoneRunnable(ReportSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
        ToastUtils.showSuccessToastRes(R.string.toast_submitted);
        activity.setResult(1001);
        activity.finish();
    }
}

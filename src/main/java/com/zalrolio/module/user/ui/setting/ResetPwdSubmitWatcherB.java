/*
 * An empty watched field turns submit off at once. Any other text calls updateSubmitState so the
 * activity can weigh all its fields.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.Editable;

import app.util.EditTextUtils;

/**
 * 输入框监听器
 */
class ResetPwdSubmitWatcherB implements EditTextUtils.TextChangeListener {

    final ResetPwdActivity activity;

    ResetPwdSubmitWatcherB(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final Editable editable) {
        if (editable.length() <= 0) {
            activity.mBtnSubmit.setEnabled(false);

        } else {
            activity.updateSubmitState();
        }
    }

}

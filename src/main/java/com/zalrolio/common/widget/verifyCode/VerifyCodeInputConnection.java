/*
 * Input connection that passes the soft keyboard's edits to a VerifyCodeView as key events.
 */
package com.zalrolio.common.widget.verifyCode;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * 输入连接
 *
 */

class VerifyCodeInputConnection extends BaseInputConnection {
    final VerifyCodeView view;

    /**
     * 输入连接
     *
     * @param view        view
     * @param targetView  目标
     * @param fullEditor  编辑
     */
    VerifyCodeInputConnection(VerifyCodeView view, View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
        this.view = view;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Any delete request, whatever its lengths, becomes one Delete press and release, which
        // onKeyDown turns into removal of the last digit; the release is sent only if the press
        // succeeded.
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}

/*
 * Swaps an EditText's hint by focus: a single space while focused, and the hint captured at
 * construction once focus leaves.
 */
package app.util;

import android.view.View;
import android.widget.EditText;

/**
 * 当EditText获取焦点时 隐藏Hint文本（去除其他干扰） 失去焦点时 恢复Hint
 */
final class HintRestoreFocusListener implements View.OnFocusChangeListener {
    final EditText editText;
    final String hint;

    HintRestoreFocusListener(EditText editText, String hint) {
        this.editText = editText;
        this.hint = hint;
    }

    @Override
    public void onFocusChange(View view, boolean fucus) {
        // The view argument is ignored; only the stored editText is changed.
        if (fucus) {
            editText.setHint(" ");
        } else {
            editText.setHint(hint);
        }
    }
}

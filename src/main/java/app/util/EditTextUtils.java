/*
 * Static helpers that wire listeners onto an EditText: a watcher passing each change to a
 * callback, a focus listener that blanks and restores the hint, and a watcher copying text into a
 * TextView.
 */
package app.util;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextUtils {
    /**
     * 文本改变的监听器
     */
    public interface TextChangeListener {

        void onTextChanged(Editable s);
    }

    public static void addTextChangeListener(EditText editText, TextChangeListener textChangeListener) {
        editText.addTextChangedListener(new TextChangeWatcher(textChangeListener));
    }

    /**
     * 当EditText获取焦点时 隐藏Hint文本（去除其他干扰） 失去焦点时 恢复Hint
     */
    public static void keepHintOnFocus(final EditText editText) {
        // The hint is captured once here, so any hint set later is replaced by this value the next
        // time focus is lost.
        final String hint = editText.getHint().toString();
        editText.setOnFocusChangeListener(new HintRestoreFocusListener(editText, hint));
    }

    /***
     * 实时从一个 EditText 中更新一个 TextView 的内容
     */
    public static void bindTextToView(EditText editText, final TextView textView) {
        editText.addTextChangedListener(new TextViewWatcher(textView));
    }
}

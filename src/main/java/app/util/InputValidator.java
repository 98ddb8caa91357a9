package app.util;

import android.content.Context;

/**
 * Checks of user input that show their own toast when the input is refused.
 */
public class InputValidator {

    /**
     * True when the text has at most max characters; otherwise a toast names the limit.
     */
    public static boolean validateLength(String text, Context context, int max) {
        if (text != null && text.length() > max) {
            ToastUtils.showPlainToast(context, "最多输入" + max + "个字");
            return false;
        }
        return true;
    }
}

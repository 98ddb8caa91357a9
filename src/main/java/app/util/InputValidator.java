/*
 * Checks user input and shows a toast itself when a check fails. validatePassword returns true for
 * bad input, while the two length checks return true for good input, so callers must read each one
 * the right way round.
 */
package app.util;

import android.content.Context;

/**
 * 输入校验：不通过时自己提示，调用方只看返回值
 */
public class InputValidator {

    /**
     * 密码规则：6-16 位，同时含字母和数字，不含空白。
     *
     * @return true 表示密码不合规（已提示），调用方应停止
     */
    public static boolean validatePassword(String pwd, Context ctx) {
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showPlainToast(ctx, "密码不能为空");
            return true;
        }
        // Both patterns must match the whole string with no whitespace, one needing a letter and
        // one a digit: "abc123" passes, while "abc 123" and "abcdef" fail.
        if (pwd.length() < 6 || pwd.length() > 16 || !pwd.matches("\\S*[A-Za-z]\\S*") || !pwd.matches("\\S*\\d\\S*")) {
            ToastUtils.showPlainToast(ctx, "密码须为6-16位，包含字母和数字");
            return true;
        }
        return false;
    }

    /**
     * @return true 表示不为空且不超过 max 个字
     */
    public static boolean validateNotEmptyAndLength(String text, Context ctx, int max) {
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showPlainToast(ctx, "内容不能为空");
            return false;
        }
        return validateLength(text, ctx, max);
    }

    /**
     * @return true 表示不超过 max 个字
     */
    public static boolean validateLength(String text, Context ctx, int max) {
        // A null text counts as within the limit; length counts UTF-16 units, so a character
        // outside the BMP counts as two.
        if (text != null && text.length() > max) {
            ToastUtils.showPlainToast(ctx, "最多输入" + max + "个字");
            return false;
        }
        return true;
    }
}

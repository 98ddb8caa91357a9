package app.util;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    /**
     * Escapes the LIKE wildcards % and _ and the escape character / itself, for a LIKE ... escape '/'.
     */
    public static String escapeLike(String s) {
        return s.replace("/", "//").replace("%", "/%").replace("_", "/_");
    }
}

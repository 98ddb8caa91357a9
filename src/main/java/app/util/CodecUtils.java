/*
 * Encodes text as UTF-8 bytes in Base64 with no line breaks.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 编码工具
 */
public class CodecUtils {

    public static String encodeBase64(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}

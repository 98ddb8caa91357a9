/*
 * Computes the lowercase hexadecimal MD5 of a string. md5 digests the string's bytes, and toHex
 * turns each of the 16 digest bytes into two hex digits, giving 32 characters. If MD5 is missing
 * it throws IllegalStateException.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] bytes = digest.digest(s.getBytes());
            String hex = toHex(bytes);

            return hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串

        int digital;
        for (int i = 0, bytesLength = bytes.length; i < bytesLength; i++) {
            digital = bytes[i];
            // Java bytes are signed, so negatives are shifted into 0..255 and short values are
            // zero-padded: byte -1 becomes 255 and gives "ff", and byte 10 gives "0" plus "a",
            // which is "0a".
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }
}
